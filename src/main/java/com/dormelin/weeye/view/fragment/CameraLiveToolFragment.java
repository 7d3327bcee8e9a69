/*
 * Drives the portrait and landscape tool bars shown over a live camera stream. It enables, hides
 * and scales buttons according to the camera's capability fields, and forwards taps to the host
 * listener and to the controller held in toolData. onCreateView binds the views, resolves host and
 * toolData, and restores the saved stream id, sound state and fish-eye mode before applying the
 * current orientation; activationView later enables the buttons that start disabled. Quality and
 * AOV choices go through popups, and the popupShowing and aovPopupRequested flags stop
 * hideToolView from collapsing the bars while a popup is requested. Orientation changes,
 * full-screen toggles and the activity's currentScale feed updateForOrientation and
 * applyToolScale, which shrink the buttons and their cached margins.
 */
package com.dormelin.weeye.view.fragment;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoAOVTypeInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;
import com.dormelin.weeye.view.pop.VideoAovTypePopup;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.CommandMessage;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.guide.GuideLayoutFactory;
import app.zaldavo.PlayerListener;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;

/**
 * Implements VideoTypeChangeListener so the quality popup can call back into changeVideoType and
 * ask for the landscape label and the current popup.
 */
public class CameraLiveToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;

    /**
     * The tags of tv_mode, tv_mode_l and modeTextView hold the selected VideoTypeInfo, and all
     * three are always written together.
     */
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;


    /**
     * The Boolean tag on iv_voice and iv_voice_l records whether sound is on; onVoiceClick flips
     * it by unboxing it, so it must be set before the first tap.
     */
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.ll_tool_l)
    ViewGroup ll_tool_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_reset_screen)
    ImageView iv_reset_screen;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_unlock_l)
    ImageView iv_unlock_l;
    @BindView(R.id.iv_weather_l)
    ImageView iv_weather_l;
    @BindView(R.id.iv_map_l)
    ImageView iv_map_l;
    /**
     * A new popup is built on every quality tap, so this field only holds the most recent one,
     * which other methods dismiss.
     */
    public VideoTypePopup videoTypePopup;
    public ArrayList videoTypeList;
    /**
     * Stream id string that is matched against VideoTypeInfo.getStreamId(). It starts as "1", is
     * replaced by the stored preference in onCreateView, and becomes "HD" when the camera's vst is
     * 1.
     */
    public String selectedStreamId = "1";
    @BindView(R.id.tv_aov)
    TextView tv_aov;
    @BindView(R.id.tv_aov_l)
    TextView tv_aov_l;
    public ArrayList aovTypeList;
    public VideoAovTypePopup aovTypePopup;

    /**
     * Index into aovTypeList: 0 selects the common-fps entry and 1 the low-fps entry, chosen from
     * toolData.aovEnabled.
     */
    public int aovIndex = 0;
    /**
     * Label owned by the activity rather than this layout; getCurVideoId reads its tag.
     */
    public TextView modeTextView;
    @BindView(R.id.iv_fish_eye_cal)
    ImageView iv_fish_eye_cal;
    public boolean fishEyeEnabled = false;
    /**
     * Flipped by each quality-label tap, and cleared by changeVideoType, updateToolLayout,
     * dealToolsView, onConfigurationChanged and the cloud tap, so the next quality tap opens a
     * popup instead of closing one.
     */
    public boolean popupShowing = false; // 清晰度弹窗是否已请求显示
    /**
     * Set when the AOV popup is posted and cleared only in dealToolsView when a bar becomes
     * visible; while it is set, hideToolView does nothing.
     */
    public boolean aovPopupRequested = false; // AOV弹窗是否已请求显示

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_camera_live_tool, container, false);
        ButterKnife.bind(this, view);

        // Looks up the controller through the activity when none was supplied; within this class
        // host is assigned only on this path.
        if (toolData == null && (getActivity() instanceof PlayerListener)) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }

        modeTextView = ((CameraPlayActivity) getActivity()).getModeTextView();
        modeTextView.setOnClickListener(new CameraLiveToolClickListener(this, 1));
        // Starts as an empty list, replaced by CommonUtils2.getVideoTypes when both the activity
        // and the controller exist.
        videoTypeList = new ArrayList<VideoTypeInfo>();
        if (getActivity() != null && toolData != null) {
            videoTypeList = CommonUtils2.getVideoTypes(getActivity(), toolData.getCameraInfo());
        }

        // 初始化pvm
        aovTypeList = new ArrayList<VideoAOVTypeInfo>();
        // The fixed insertion order makes aovIndex 0 and 1 map to the common and low frame-rate
        // entries.
        aovTypeList.add(new VideoAOVTypeInfo(0, getString(R.string.device_play_video_common_fps)));
        aovTypeList.add(new VideoAOVTypeInfo(1, getString(R.string.device_play_video_low_fps)));
        // 根据 Controller 的 aovEnabled 状态设置初始 aovIndex 和 UI 显示
        if (toolData.aovEnabled) {
            aovIndex = 1; // 低帧率
        } else {
            aovIndex = 0; // 标准帧率
        }
        tv_aov.setText(((VideoAOVTypeInfo) aovTypeList.get(aovIndex)).getVideoAOVTypeName());
        tv_aov_l.setText(((VideoAOVTypeInfo) aovTypeList.get(aovIndex)).getVideoAOVTypeName());
        //获取设置的streamId
        if (getActivity() != null) {
            // Mode 0 is Context.MODE_PRIVATE. The stored id is turned into a string by
            // concatenation, so a stored 2 becomes "2".
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("videoType_Preference", 0);
            if (sharedPreferences != null) {
                selectedStreamId = CommonUtils2.getCurrentStreamId(sharedPreferences, toolData.getCameraInfo()) + "";
            }
        }
        // Defaults to sound off when no controller is present. When sound is on, the close-voice
        // drawable is shown, and when it is off, the open-voice drawable is shown.
        boolean isSoundOn = false;
        if (toolData != null) {
            isSoundOn = toolData.isSoundOn();
        }
        //声音
        if (isSoundOn) {
            iv_voice_l.setImageResource(R.drawable.ic_close_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_close_voice_new_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_open_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_open_voice_new_n);
        }
        iv_voice_l.setTag(Boolean.valueOf(isSoundOn));
        iv_voice.setTag(Boolean.valueOf(isSoundOn));

        //main fragment 传来的默认设置。
        curVideoId = getArguments().getInt("mode");
        //视频清晰度
        VideoTypeInfo videoType = findVideoTypeById(selectedStreamId);
        FileLogger.logWarn("TAG", "deviceController-videoId = initVideoType" + videoType.getStreamId());
        tv_mode.setText(videoType.getVideoTypeName());
        tv_mode.setTag(videoType);
        tv_mode_l.setText(videoType.getVideoTypeName());
        tv_mode_l.setTag(videoType);
        modeTextView.setText(videoType.getVideoTypeName());
        modeTextView.setTag(videoType);

        videoType = findVideoTypeById(selectedStreamId);
        FileLogger.logWarn("TAG", "deviceController-videoId = initPlayVideoType" + videoType.getStreamId());
        // This second lookup also writes the resolved id back. Example: a saved "5" that is not in
        // a list starting with "1" leaves selectedStreamId as "1".
        selectedStreamId = videoType.getStreamId();
        tv_mode_l.setText(videoType.getVideoTypeName());
        tv_mode_l.setTag(videoType);
        tv_mode.setText(videoType.getVideoTypeName());
        tv_mode.setTag(videoType);
        modeTextView.setText(videoType.getVideoTypeName());
        modeTextView.setTag(videoType);

        //录制视频
        showRecordView(false, false);
        //对讲
        setVoiceTalkView(false, false);

        //对讲按钮监听
        if (toolData.getCameraInfo().getVtk() == 4) {
            // With vtk 4, talk uses a single click listener; any other value uses a long-press
            // listener plus a touch listener instead.
            iv_pronunciation_l.setOnClickListener(new ToolFragmentClickListener(this, 1));
        } else {
            iv_pronunciation_l.setOnLongClickListener(new FragmentLongClickListener(1, this));
            iv_pronunciation_l.setOnTouchListener(new TalkTouchListener(2, this));
        }

        // These buttons start disabled until activationView runs. The earlier
        // showRecordView(false, false) call also seeds the Boolean tag on iv_record_l, which the
        // record tap and changeVideoType unbox.
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_unlock_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);
        // Special devices show the weather and map buttons, disabled for now, in place of the
        // cloud button.
        if (toolData.specialDevice) {
            iv_weather_l.setVisibility(View.VISIBLE);
            iv_map_l.setVisibility(View.VISIBLE);
            iv_cloud_l.setVisibility(View.GONE);
            iv_weather_l.setEnabled(false);
            iv_map_l.setEnabled(false);
        }

        //是不是有云台
        if (!CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
            // This block runs after the special-device block, so at this point PTZ capability
            // alone decides whether iv_cloud_l is shown.
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }
        //锁
        if (toolData.getCameraInfo().getRel() <= 0) {
            // The unlock button stays hidden when rel is 0 or less; showUnlockButton can reveal it
            // later.
            iv_unlock_l.setVisibility(View.GONE);
        }

        //只要hd
        if (toolData.getCameraInfo() != null) {
            // A vst of 1 pins the stream id to "HD" and hides all three quality labels.
            if (toolData.getCameraInfo().getVst() == 1) {
                selectedStreamId = "HD";
                tv_mode.setVisibility(View.GONE);
                tv_mode_l.setVisibility(View.GONE);
                modeTextView.setVisibility(View.GONE);
            }
        }

        //aov
        if (toolData.getCameraInfo() != null) {
            // The AOV labels are shown only when CameraInfoUtils.hasPvmOrSfi accepts the camera.
            if (CameraInfoUtils.hasPvmOrSfi(toolData.getCameraInfo())) {
                tv_aov.setVisibility(View.VISIBLE);
                tv_aov_l.setVisibility(View.VISIBLE);
            } else {
                tv_aov.setVisibility(View.GONE);
                tv_aov_l.setVisibility(View.GONE);
            }
        }
        //没有声音
        if ((toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 1) ||
                (toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1)) {
            // The sound buttons are hidden when vtk is 0 or 1, or when permission is 3 and
            // speakerEnable is anything other than 1.
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
        //没有对讲
        if (toolData.getCameraInfo().getVtk() == 0 || toolData.getCameraInfo().getVtk() == 2) {
            // The talk button is hidden for vtk 0 or 2; updateToolLayout and updateForOrientation
            // repeat the same test when they re-show buttons.
            iv_pronunciation_l.setVisibility(View.GONE);
        }
        //魚眼校正按鈕
        if (toolData != null && toolData.getCameraInfo() != null && CameraInfoUtils.hasFey(toolData.getCameraInfo())) {
            // The key is the camera serial followed by "FISH_EYE_MODE", and any positive stored
            // value counts as enabled. The button's selected state and host.onTorchChanged both
            // receive that flag.
            int mode = PreferenceStore.getInt(toolData.getCameraInfo().getSnNum() + "FISH_EYE_MODE");
            fishEyeEnabled = mode > 0;
            iv_fish_eye_cal.setVisibility(View.VISIBLE);
            iv_fish_eye_cal.setSelected(fishEyeEnabled);
            if (host != null) host.onTorchChanged(fishEyeEnabled);
            iv_fish_eye_cal.setOnClickListener(new CameraLiveToolClickListener(this, 0));
        }


        // Applies the activity's current orientation so the landscape buttons match full-screen
        // state from the start.
        int m = ((CameraPlayActivity) getActivity()).orientation;
        updateForOrientation(m);

        return view;
    }

    //单击事件
    @OnClick({R.id.iv_snap_l,
            R.id.iv_record_l,
            R.id.iv_cloud_l,
            R.id.iv_full_screen,
            R.id.tv_mode,
            R.id.tv_mode_l,
            R.id.tv_aov,
            R.id.tv_aov_l,
            R.id.iv_reset_screen,
            R.id.iv_unlock_l,
            R.id.iv_weather_l,
            R.id.iv_map_l,
            R.id.iv_voice_l,
            R.id.iv_voice})
    public void OnClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_snap_l) { // 抓拍
            if (toolData != null)
                toolData.pauseCurrentVideo(curVideoId);
        } else if (id == R.id.iv_record_l) { // 录像
            // The tag set by showRecordView decides the action: true stops recording through the
            // controller and notifies host with false; otherwise host is notified with true and
            // notifyPositionChanged is called.
            if ((boolean) iv_record_l.getTag()) {
                toolData.stopRecordVideo(curVideoId);
                host.onAutoChanged(false);
                host.onTrackChanged(curVideoId, true, false);
            } else {
                host.onAutoChanged(true);
                host.onTrackChanged(curVideoId, true, true);
                toolData.notifyPositionChanged(curVideoId);
            }
        } else if (id == R.id.iv_voice || id == R.id.iv_voice_l) { // 关闭/打开声音
            onVoiceClick();
        } else if (id == R.id.iv_full_screen) {
            if (host != null) host.onVideoStopped();
        } else if (id == R.id.iv_reset_screen) {
            updateToolLayout();
        } else if (id == R.id.iv_cloud_l) { //云台
            // 显示时关闭清晰度悬浮窗，避免重叠
            if (videoTypePopup != null) {
                // Dismisses the quality popup and clears its flag before toggling cloud control,
                // so the two panels never overlap.
                popupShowing = false;
                videoTypePopup.dismiss();
            }
            ((CameraPlayActivity) getActivity()).toggleCloudControl();
        } else if (id == R.id.iv_unlock_l) {
            if (toolData != null) {
                // Asks for confirmation first; only the positive listener built with index 0 acts
                // on the device.
                CameraToolDialogClickListener positiveListener = new CameraToolDialogClickListener(this, 0);
                DialogClickAction negativeAction = new DialogClickAction(22);
                CommonUtils2.showConfirmDialog(getContext(), getString(R.string.alert_tips)
                        , getString(R.string.source_38_activate_device), getString(R.string.com_ok),
                        positiveListener, getString(R.string.com_cancel), negativeAction).show();
            }
        } else if (id == R.id.iv_weather_l) {
            // In full screen, updateToolLayout runs first to leave full screen before host opens
            // the panel; the map tap does the same.
            if (((CameraPlayActivity) getActivity()).isFullScreen) updateToolLayout();
            host.onDoorStateChanged(true);
        } else if (id == R.id.iv_map_l) {
            if (((CameraPlayActivity) getActivity()).isFullScreen) updateToolLayout();
            host.onPtzStateChanged(true);
        } else if (id == R.id.tv_mode || id == R.id.tv_mode_l) { // 视频模式: 选择 超清/高清/普清
            if (isInSleepMode()) return;  //  休眠状态不显示视频清晰度切换提示框
            ((CameraPlayActivity) getActivity()).onControlBarVisibilityChanged(false);
            // Any previous popup is dismissed and replaced; popupShowing, not the new popup's own
            // state, decides whether this tap shows or hides.
            if (videoTypePopup != null) {
                videoTypePopup.dismiss();
            }
            // 检测设备是否横屏
            if (getContext().getResources().getConfiguration().orientation == 2 && ((CameraPlayActivity) getActivity()).isFullScreen) {
                videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_end);
                videoTypePopup.setVideoTypes(selectedStreamId, videoTypeList);
                videoTypePopup.setOutsideTouchable(false);
                videoTypePopup.fillScreen();
                // Toggle example: the first tap shows the popup and sets the flag to true; a
                // second tap with the flag still true dismisses it and resets the flag.
                if (!popupShowing) {
                    videoTypePopup.showAtLocation(videoTypePopup.contentView, Gravity.END, 0, 0);
                    popupShowing = true;
                } else {
                    popupShowing = false;
                    videoTypePopup.dismiss();
                }

            } else {
                videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_1);
                videoTypePopup.setVideoTypes(selectedStreamId, videoTypeList);
                videoTypePopup.setOutsideTouchable(false);
                if (!popupShowing) {
                    videoTypePopup.showLater(view);
                    popupShowing = true;
                } else {
                    popupShowing = false;
                    videoTypePopup.dismiss();
                }

            }
        } else if (id == R.id.tv_aov || id == R.id.tv_aov_l) {
            // Built once and reused, so the AOV index passed to setVideoAovTypes is the one
            // current at first creation.
            if (aovTypePopup == null) {
                aovTypePopup = new VideoAovTypePopup(getActivity(), toolData.getCameraInfo(),
                        new AiSummaryListCallback(this, 1));
                aovTypePopup.setVideoAovTypes(aovIndex, aovTypeList);
            }
            if (!aovTypePopup.isShowing()) {
                // 延迟到锚点视图布局完成后再显示
                view.post(new com.google.common.util.concurrent.o0000O0_2(11, aovTypePopup, view, false));
                aovPopupRequested = true;
            }
        }
    }

    /**
     * 选择摄像头画质
     *
     * @param videoTypeInfo
     */
    @Override
    public final void changeVideoType(VideoTypeInfo videoTypeInfo) {
        // Ignored without a controller. Otherwise an active recording is stopped first, then
        // host.onStreamChanged(0), onStartCapture and onProgressSet run in that order.
        if (toolData == null) return;
        popupShowing = false; // 弹窗关闭
        // The stream id must parse as an int further down; for example, stream "2" leads to
        // onProgressSet(2).
        selectedStreamId = videoTypeInfo.getStreamId();
        //停止录像
        if ((boolean) iv_record_l.getTag()) {
            toolData.stopRecordVideo(curVideoId);
            host.onAutoChanged(false);
            host.onTrackChanged(curVideoId, true, false);
        }
        //重置以前的视频
        host.onStreamChanged(0);
        //开始的时候会关闭以前的视频
        host.onStartCapture();
        //重新播放当前的视频
        host.onProgressSet(Integer.parseInt(videoTypeInfo.getStreamId()));
        // Updating all three labels and tags keeps getCurVideoId, which reads modeTextView, in
        // step with the new choice.
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
        //全屏状态下的清晰度文本同步更新
        modeTextView.setText(videoTypeInfo.getVideoTypeName());
        modeTextView.setTag(videoTypeInfo);

    }

    /**
     * 观看操作View的变化
     */
    @Override
    public final void dealToolsView() {
        // In landscape this toggles ll_tool_l and always hides ll_tool; in portrait it hides
        // ll_tool_l and toggles ll_tool, passing host the opposite of the new visibility through
        // onSoundChanged.
        if (((CameraPlayActivity) getActivity()).orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                host.onSwitchChanged(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                host.onSwitchChanged(true);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) ll_tool.setVisibility(View.GONE);

        } else {
            host.onSwitchChanged(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) ll_tool_l.setVisibility(View.GONE);
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                host.onSoundChanged(true);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                host.onSoundChanged(false);
            }

        }
        // Whenever a bar ends up visible, both popup flags are cleared and host.onStartCapture is
        // called.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            popupShowing = false;
            aovPopupRequested = false;
            host.onStartCapture();
        }
        int m = ((CameraPlayActivity) getActivity()).orientation;
        updateForOrientation(m);

    }

    /**
     * 获取当前视频的多清晰度
     */
    @Override
    public final int getCurVideoId() {
        // Returns 0 when no type has been tagged yet; otherwise it parses the tagged stream id, so
        // stream "3" gives 3.
        VideoTypeInfo videoTypeInfo = (VideoTypeInfo) modeTextView.getTag();
        if (videoTypeInfo == null) {
            return 0;
        }
        return Integer.parseInt(videoTypeInfo.getStreamId());

    }

    /**
     * 开启监控，操作栏默认隐藏
     */
    @Override
    public final void hideToolView() {
        // 清晰度悬浮窗/AOV悬浮窗显示期间不隐藏工具栏
        if (popupShowing || aovPopupRequested) {
            // Returning early keeps both bars and host state unchanged while a quality or AOV
            // popup is requested.
            return;
        }
        // Hides both bars, notifies host through onSoundChanged(true), onSwitchChanged(false) and
        // onEnableChanged(false), and then closes a visible quality popup.
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        host.onSoundChanged(true);
        host.onSwitchChanged(false);
        host.onEnableChanged(false);

        if (videoTypePopup != null && videoTypePopup.isShowing()) {
            videoTypePopup.dismiss();
        }

    }

    /**
     * 按 streamId 查找清晰度，找不到时返回第一个
     */
    public final VideoTypeInfo findVideoTypeById(String streamId) {
        // Requires a non-empty videoTypeList: when nothing matches, get(0) is returned, which
        // throws on an empty list.
        for (VideoTypeInfo info : (ArrayList<VideoTypeInfo>) videoTypeList) {
            if (info.getStreamId().equals(streamId)) {
                return info;
            }
        }
        return (VideoTypeInfo) videoTypeList.get(0);
    }

    /**
     * 切换全屏状态并更新横屏工具栏
     */
    public final void updateToolLayout() {
        // host.onFavoriteToggled must run before isFullScreen is read below.
        if (host != null) {
            host.onFavoriteToggled();
        }
        // Reads isFullScreen after onFavoriteToggled, so the branch reflects the new state.
        if (((CameraPlayActivity) getActivity()).isFullScreen) {
            iv_snap_l.setVisibility(View.VISIBLE);
            iv_record_l.setVisibility(View.VISIBLE);
            if (toolData.getCameraInfo().getVtk() != 0 && toolData.getCameraInfo().getVtk() != 2) {
                iv_pronunciation_l.setVisibility(View.VISIBLE);
            } else {
                iv_pronunciation_l.setVisibility(View.GONE);
            }
            if (!toolData.specialDevice && CameraInfoUtils.hasPtzControl(toolData.getCameraInfo())) {
                iv_cloud_l.setVisibility(View.VISIBLE);
            } else {
                iv_cloud_l.setVisibility(View.GONE);
            }
            if (toolData.specialDevice) {
                iv_weather_l.setVisibility(View.VISIBLE);
                iv_map_l.setVisibility(View.VISIBLE);
            }
            // The reset button shows the small-screen icon in full screen and the big-screen icon
            // otherwise.
            iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);
        } else {
            iv_snap_l.setVisibility(View.GONE);
            iv_record_l.setVisibility(View.GONE);
            iv_pronunciation_l.setVisibility(View.GONE);
            iv_cloud_l.setVisibility(View.GONE);
            iv_weather_l.setVisibility(View.GONE);
            iv_map_l.setVisibility(View.GONE);
            iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
        }
        // Any quality popup is closed on a layout switch, and its flag is reset so the next tap
        // reopens it.
        if (videoTypePopup != null) {
            popupShowing = false;
            videoTypePopup.dismiss();
        }
        // Special devices also close their door and PTZ panels through host on every toggle.
        if (toolData.specialDevice) {
            host.onDoorStateChanged(false);
            host.onPtzStateChanged(false);
        }
        View rootView = getView();
        if (rootView != null) {
            // Scaling is posted so it runs on the view's queue after the visibility changes above.
            rootView.post(this::applyToolScale);
        }
    }

    @Override
    public final void setChangeScreenVisible(boolean visible) {
        // Toggles only the snap button; activationView uses snap's enabled state as its guard, so
        // disabling it here lets activation run again.
        if (iv_snap_l != null) iv_snap_l.setEnabled(visible);
    }

    @Override
    public final void onVoiceClick() {
        // 1. 获取设备并检查声音状态
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo baseDeviceInfo = toolData.getCameraInfo();

        if (deviceParams != null && baseDeviceInfo != null) {
            // At player position 0, the microphone check can block the toggle with a dialog; any
            // other position, or missing params or camera info, toggles directly.
            if (toolData.playerView.getCurrentPosition() == 0) {
                // 检查设备麦克风是否可用
                if (baseDeviceInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) {
                    //整一个弹框
                    CameraToolDialogClickListener positiveListener = new CameraToolDialogClickListener(this, 2);
                    DialogClickAction negativeAction = new DialogClickAction(23);
                    CommonUtils2.createMessageDialog(getContext(), getContext().getString(R.string.alert_tips),
                            getContext().getString(R.string.alert_device_cant_mic),
                            getContext().getString(R.string.com_ok),
                            positiveListener, getString(R.string.com_cancel), negativeAction, false);
                    return;
                }
                FileLogger.logInfo("sound----", "3");
                // 切换声音状态
                final boolean newSoundState = !(boolean) iv_voice.getTag();
                setVoiceView(true, newSoundState);
                toolData.setSoundEnabled(newSoundState);
                host.onQualitySwitched(0, newSoundState);
            } else {
                FileLogger.logInfo("sound----", "4");
                // 切换声音状态
                final boolean newSoundState3 = !(boolean) iv_voice.getTag();
                setVoiceView(true, newSoundState3);
                toolData.setSoundEnabled(newSoundState3);
                host.onQualitySwitched(0, newSoundState3);
            }
        } else {
            FileLogger.logInfo("sound----", "4");
            final boolean newSoundState2 = !(boolean) iv_voice.getTag();
            setVoiceView(true, newSoundState2);
            toolData.setSoundEnabled(newSoundState2);
            host.onQualitySwitched(0, newSoundState2);
        }
    }

    public final boolean isInSleepMode() {
        // Sleep mode counts only when the device params report a non-zero sleep mode; missing
        // params count as awake.
        if (DeviceManager.getInstance().deviceParams != null
                && DeviceManager.getInstance().deviceParams.getSleepMode() != 0) {
            return true;
        }
        return false;
    }

    /**
     * When enable is true, both buttons get the close-voice drawable, otherwise the open-voice
     * drawable; the tags keep enable for the next onVoiceClick.
     */
    public final void setVoiceView(boolean status, boolean enable) {
        if (enable) {
            iv_voice_l.setImageResource(R.drawable.ic_close_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_close_voice_new_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_open_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_open_voice_new_n);
        }
        iv_voice.setTag(enable);
        iv_voice_l.setTag(enable);

    }

    /**
     * Runs only while the fragment is added and not detached. It highlights iv_reset_screen with
     * overlay alpha 200 out of 255 and dismisses automatically.
     */
    public final void showGuideView() {
        if (isAdded() && !isDetached()) {
            GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(iv_reset_screen);//设置目标view
            builder.setAlpha(200);
            builder.setHighTargetPadding(0);
            builder.setAutoDismiss(true);
            builder.setHighTargetGraphStyle(1);
            builder.setOnVisibilityChangedListener(new CommandMessage(8));
            builder.addComponent(new GuideLayoutFactory(11));
            builder.createGuide().show(getActivity());
        }
    }

    // ── VideoTypeChangeListener 实现 ──

    @Override
    public final android.view.View getLandModeView() {
        return tv_mode_l;
    }

    @Override
    public final VideoTypePopup getVideoTypePopup() {
        return videoTypePopup;
    }

    @Override
    public final void hideDialog() {
    }

    @Override
    public final void setSpeedVisible(boolean visible) {
        // Does nothing unless the fragment is added and not detached, so late callbacks cannot
        // touch iv_cloud_l.
        if (isDetached()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        iv_cloud_l.setEnabled(visible);
    }

    @Override
    public final void setVoiceTalkView(boolean visible, boolean enable) {
        // Three states: not visible disables the button with the _d drawable and a false tag;
        // visible with enable uses _p and a true tag; visible without enable uses _n and a false
        // tag.
        if (iv_pronunciation_l == null) {
            return;
        }
        if (!visible) {
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
        } else {
            iv_pronunciation_l.setEnabled(true);
            if (enable) {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                iv_pronunciation_l.setTag(true);
            } else {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
            }
        }
    }

    @Override
    public final void showRecordView(boolean visible, boolean isRecording) {
        // The tag always stores isRecording; the drawable is _d when disabled, _p while recording
        // and _n when idle.
        if (iv_record_l == null) {
            return;
        }
        iv_record_l.setEnabled(visible);
        iv_record_l.setTag(isRecording);
        if (visible) {
            if (isRecording) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }

    }

    @Override
    public final void activationView() {
        // Runs its body only while snap is disabled, so repeated calls are no-ops until
        // setChangeScreenVisible(false) disables snap again.
        if (!iv_snap_l.isEnabled()) {
            tv_mode.setEnabled(true);
            tv_mode_l.setEnabled(true);
            tv_aov.setEnabled(true);
            tv_aov_l.setEnabled(true);
            modeTextView.setEnabled(true);
            //录制置可用
            showRecordView(true, false);
            //抓拍可用
            iv_snap_l.setEnabled(true);
            //对讲恢复可用
            setVoiceTalkView(true, false);
            //云台可用
            iv_cloud_l.setEnabled(true);

            //全屏可用
            iv_full_screen.setEnabled(true);
            iv_voice_l.setEnabled(true);
            iv_voice.setEnabled(true);
            iv_record_l.setEnabled(true);
            iv_pronunciation_l.setEnabled(true);
            iv_unlock_l.setEnabled(true);
            // The unlock button switches to its normal drawable once enabled.
            iv_unlock_l.setImageResource(R.drawable.ic_unlock_n);
            if (toolData.specialDevice) {
                iv_weather_l.setEnabled(true);
                iv_map_l.setEnabled(true);
            }
        }
    }

    public final void showUnlockButton() {
        iv_unlock_l.setVisibility(View.VISIBLE);
    }


    /**
     * Returns false and shows a dialog when the camera has a microphone (men > 0) with microphone
     * 0 in params, or a speaker (sen > 0) with speaker 0. Otherwise it returns true, including
     * when params or camera info is missing.
     */
    public final boolean setVoiceDialog() {
        boolean result;

        // 1. 获取设备并检查声音状态
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo baseDeviceInfo = toolData.getCameraInfo();

        boolean needShowDialog = false;

        if (deviceParams != null && baseDeviceInfo != null) {
            // 检查设备是否有麦克风或扬声器权限
            if ((baseDeviceInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) ||
                    (baseDeviceInfo.getSen() > 0 && deviceParams.getSpeaker() == 0)) {
                needShowDialog = true;
            }
        }

        if (needShowDialog) {
            //整一个弹框
            CameraToolDialogClickListener positiveListener = new CameraToolDialogClickListener(this, 1);
            DialogClickAction negativeAction = new DialogClickAction(21);
            CommonUtils2.createMessageDialog(toolData.context, toolData.context.getString(R.string.alert_tips),
                    toolData.context.getString(R.string.alert_device_cant_speak),
                    toolData.context.getString(R.string.com_ok),
                    positiveListener, toolData.context.getString(R.string.com_cancel), negativeAction, false);

            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 根据屏幕方向控制工具栏内部元素显隐。
     */
    public final void updateForOrientation(int orientation) {

        // Only landscape changes button visibility, following isFullScreen just as
        // updateToolLayout does; portrait leaves the buttons as they are but still reschedules
        // scaling.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (((CameraPlayActivity)getActivity()).isFullScreen) {
                iv_snap_l.setVisibility(View.VISIBLE);
                iv_record_l.setVisibility(View.VISIBLE);
                if (toolData.getCameraInfo().getVtk() != 0 && toolData.getCameraInfo().getVtk() != 2) {
                    iv_pronunciation_l.setVisibility(View.VISIBLE);
                } else {
                    iv_pronunciation_l.setVisibility(View.GONE);
                }
                final boolean showCloudFull = !toolData.specialDevice && CameraInfoUtils.hasPtzControl(toolData.getCameraInfo());
                if (showCloudFull) {
                    iv_cloud_l.setVisibility(View.VISIBLE);
                } else {
                    iv_cloud_l.setVisibility(View.GONE);
                }
                if (toolData.specialDevice) {
                    iv_weather_l.setVisibility(View.VISIBLE);
                    iv_map_l.setVisibility(View.VISIBLE);
                }
                iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);
            } else {
                iv_snap_l.setVisibility(View.GONE);
                iv_record_l.setVisibility(View.GONE);
                iv_pronunciation_l.setVisibility(View.GONE);
                iv_cloud_l.setVisibility(View.GONE);
                iv_weather_l.setVisibility(View.GONE);
                iv_map_l.setVisibility(View.GONE);
                iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
            }
        }
        View rootView = getView();
        if (rootView != null) {
            rootView.post(this::applyToolScale);
        }
    }

    /**
     * 根据缩放比例缩小/恢复工具栏按钮。
     * 缩放时只改 scale 和 margin。
     */
    public final void applyToolScale() {

        final CameraPlayActivity activity = (CameraPlayActivity) getActivity();
        if (activity == null) return;
        // Example: a currentScale of 2 gives 0.5, which becomes 0.5 × 24 / 29 ≈ 0.414; a scale of
        // exactly 1 is left unchanged, so buttons return to full size.
        float s = 1.0f / activity.currentScale;
        if (s != 1.0f) s = s * 24f / 29f;
        // 缩小全屏工具栏各子项（复用 marginStartMap 缓存 margin 缩放）
        for (int i = 0; i < ll_tool_l.getChildCount(); i++) {
            View child = ll_tool_l.getChildAt(i);
            child.setScaleX(s);
            child.setScaleY(s);
            scaleMargins(child, s);
        }
        // 缩小小屏工具栏按钮（含容器级别的 margin）
        if (ll_tool != null && ll_tool instanceof ViewGroup) {
            // The portrait bar is walked one level deeper: children of nested groups are scaled
            // individually, and a plain child is scaled itself.
            ViewGroup vg = (ViewGroup) ll_tool;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    ViewGroup inner = (ViewGroup) child;
                    for (int j = 0; j < inner.getChildCount(); j++) {
                        View button = inner.getChildAt(j);
                        button.setScaleX(s);
                        button.setScaleY(s);
                        scaleMargins(button, s);
                    }
                } else {
                    child.setScaleX(s);
                    child.setScaleY(s);
                    scaleMargins(child, s);
                }
            }
        }
    }

    /**
     * Original margins per view, recorded the first time a view is scaled, so repeated scaling
     * starts from the unscaled values instead of compounding.
     */
    public final HashMap<View, Integer> marginStartMap = new HashMap<>();
    public final HashMap<View, Integer> marginEndMap = new HashMap<>();

    public final void scaleMargins(View view, float scale) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams marginParams = (android.view.ViewGroup.MarginLayoutParams) params;

            // Only the first visit records margins. Without this cache, two passes at 0.5 would
            // shrink a 20 px margin to 10 and then to 5.
            if (!marginStartMap.containsKey(view)) {
                marginStartMap.put(view, marginParams.getMarginStart());
                marginEndMap.put(view, marginParams.getMarginEnd());
            }

            int originalStart = marginStartMap.get(view);
            int originalEnd = marginEndMap.get(view);

            // Scaled values are truncated: a 29 px margin at 0.414 becomes 12. Start/end and
            // left/right margins are all written, so the result holds whichever pair the layout
            // uses.
            marginParams.setMarginStart((int) (originalStart * scale));
            marginParams.setMarginEnd((int) (originalEnd * scale));
            marginParams.leftMargin = (int) (originalStart * scale);
            marginParams.rightMargin = (int) (originalEnd * scale);
            view.setLayoutParams(marginParams);
        }
    }

    /**
     * 状态码不小于 -1 时隐藏竖屏工具栏。
     */
    public final void hideToolIfVisible(int statusCode) {
        // A status code of -1 or above hides a visible portrait bar and notifies host with
        // onSoundChanged(true); -2 and below leave it unchanged.
        if (statusCode >= -1 && ll_tool != null && ll_tool.getVisibility() == View.VISIBLE) {
            ll_tool.setVisibility(View.GONE);
            host.onSoundChanged(true);
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Landscape forces the landscape bar on and the portrait bar off; portrait does the
        // opposite, and host.onSoundChanged receives true or false to match.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (ll_tool.getVisibility() == View.VISIBLE) ll_tool.setVisibility(View.GONE);

            ll_tool_l.setVisibility(View.VISIBLE);
            host.onSoundChanged(true);
            //横屏状态下 第一次的引导页  only once

            if (!PreferenceStore.defaultStore.getBoolean("IS_SHOW_CAMERA_GUIDE_FULL", false)) {
                // The flag is stored before the delayed runnable is posted, so further rotations
                // never schedule it again, even within the one-second delay.
                PreferenceStore.putBoolean("IS_SHOW_CAMERA_GUIDE_FULL", true);
                Handler handler = new Handler();
                handler.postDelayed(new ViewUpdateRunnable(this, 0), 1000);
            }
        } else {

            if (ll_tool_l.getVisibility() == View.VISIBLE) ll_tool_l.setVisibility(View.GONE);

            ll_tool.setVisibility(View.VISIBLE);
            host.onSoundChanged(false);
        }
        // A visible bar triggers host.onStartCapture, just as it does in dealToolsView.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }
        // The quality popup is closed and its flag reset, because its layout depends on
        // orientation.
        if (videoTypePopup != null) {
            popupShowing = false;
            videoTypePopup.dismiss();
        }
        // Button visibility and scaling are then refreshed for the new orientation.
        updateForOrientation(newConfig.orientation);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // 录制按钮可用时重置为未录制状态
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
    }
}
