/*
 * Drives the tool bars laid over a paired-camera live preview: a normal and a simple portrait bar
 * plus a landscape bar, with voice, record, snapshot, stream-quality, intercom, PTZ,
 * picture-in-picture, split and preset buttons. Clicks arrive in OnClickView, which reads the
 * current state from view tags, updates the icons and forwards the action to the shared presenter
 * or to PairVideoPreviewActivity through callback. Both presenter and callback are set in
 * onAttach, which must run before onCreateView because that method reads presenter.cameraInfo. The
 * public setters (dealToolsView, setPreviewStyle, setToolsEnabled, setSingleModeView,
 * showRecordView and others) are the entry points for keeping the bars in step with playback,
 * style and orientation. toolKeys, rebuilt by updateToolButtons, decides which landscape tools
 * show directly and which move into the more-tools panel.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.widget.ApplyDialog;
import com.fenrofen.base.view.widget.BottomSelectDialog;
import com.fenrofen.base.view.widget.PairPreviewClickListener;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.VideoTypeAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;

import app.dispatch2.TaskDispatcher;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlaybackCallback;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.playback.DeviceController;
import app.callback11.DeviceManager;
import app.util4.PlaybackTask;
import app.util.CommonUtils2;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed on DeviceInfoHolder as the presenter and PlaybackCallback as the callback; both fields
 * come from the base class and are filled in onAttach.
 */
public class PairPreviewToolFragment extends BasePairToolFragment<DeviceInfoHolder, PlaybackCallback> {

    // 分屏模式切换按钮
    @BindView(R.id.iv_split_l)
    ImageView iv_split_l;

    @BindView(R.id.ll_tool_portrait_des)
    View ll_tool_portrait_des;

    @BindView(R.id.ll_tool_land)
    ConstraintLayout mToolLand;

    @BindView(R.id.ll_tool_portrait)
    LinearLayout mToolPortrait;

    @BindView(R.id.ll_tool_portrait_simple)
    LinearLayout mToolPortraitSimple;

    @BindView(R.id.iv_full_screen_simple)
    ImageView mFullScreenSimpleBtn;

    @BindView(R.id.iv_full_screen)
    ImageView mFullScreenBtn;

    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;

    @BindView(R.id.iv_voice_simple)
    ImageView iv_voice_simple;

    @BindView(R.id.tv_voice)
    TextView tv_voice;


    @BindView(R.id.iv_snap)
    ImageView iv_snap;

    @BindView(R.id.iv_snap_simple)
    ImageView iv_snap_simple;

    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;

    @BindView(R.id.iv_record)
    ImageView iv_record;

    @BindView(R.id.iv_record_simple)
    ImageView iv_record_simple;

    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;

    @BindView(R.id.tv_mode)
    TextView tv_mode;


    @BindView(R.id.tv_pip_switch)
    ImageView tv_pip_switch;



    @BindView(R.id.iv_intercom_l)
    ImageView iv_intercom_l;

    @BindView(R.id.iv_mode)
    ImageView modeView;

    @BindView(R.id.iv_mode_l)
    ImageView modeViewL;

    @BindView(R.id.iv_style)
    ImageView iv_style;

    @BindView(R.id.iv_preset_l)
    ImageView iv_preset_l;


    @BindView(R.id.iv_ptz_l)
    ImageView iv_ptz_l;
    @BindView(R.id.iv_single_mode_l)
    ImageView iv_single_mode_l;
    @BindView(R.id.iv_more_tool)
    ImageView iv_more_tool;

    /**
     * Stream-quality choices for the camera; filled in onCreateView and rebuilt by
     * showVideoTypeList, and getVideoTypeByStreamId falls back to its first entry.
     */
    public ArrayList<VideoTypeInfo> videoTypes;
    /**
     * Kept so dealToolsView can dismiss an open more-tools panel when the bars change.
     */
    public ApplyDialog moreToolDialog;
    /**
     * Latest stream-quality dialog, kept so dealToolsView can dismiss it.
     */
    public BottomSelectDialog typeDialog;
    /**
     * When true, the PTZ button shows a low-battery notice instead of toggling PTZ.
     */
    public boolean lowBattery = false;
    /**
     * Chooses between the normal and simple portrait bars in dealToolsView and hideToolView;
     * written by setPreviewStyle.
     */
    public boolean isNormalStyle = true;
    /**
     * Ordered keys of the landscape tools the camera supports; updateToolButtons rebuilds it, and
     * showMoreToolDialog hands this same list object to the panel.
     */
    public final ArrayList toolKeys = new ArrayList();
    private final Map<String, View[]> toolViewMap = new HashMap<>();
    public final ArrayList pendingKeys = new ArrayList();
    /**
     * The preset (prefabrication) points last loaded for this camera; the preview screen refills it
     * from the preset adapter and hands it to the live control's preset list.
     */
    public final ArrayList presetList = new ArrayList();
    // 横屏工具项标识
    private static final String KEY_INTERCOM = "iv_intercom_l";
    /**
     * These strings are the entries of toolKeys and are matched with equals in updateToolButtons
     * and showMoreToolDialog.
     */
    private static final String KEY_PTZ = "iv_ptz_l";
    private static final String KEY_RESOLUTION = "tv_mode_l";
    private static final String KEY_PRESET = "iv_preset_l";

    /**
     * Stream id as a string; getDefaultStreamId replaces it from preferences and onCreateView
     * normalises it to an id present in videoTypes.
     */
    public String videoTypeId = "1";

    /**
     * Sets all three voice icons: the close set when soundClose is true, the open set otherwise,
     * with the grey variants on the normal portrait button. The flag is also stored as the tag of
     * iv_voice and iv_voice_l, and iv_voice's tag is what the voice click flips.
     */
    public final void setVoiceView(boolean isHasAduioVideoPermission, boolean soundClose) {
            if (soundClose) {
                iv_voice_l.setImageResource(R.drawable.ic_btn_voice_close);
                iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_close);
                iv_voice.setImageResource(R.drawable.ic_btn_voice_close_grey);

            } else {
                iv_voice_l.setImageResource(R.drawable.ic_btn_voice_open);
                iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_open);
                iv_voice.setImageResource(R.drawable.ic_btn_voice_open_grey);
            }
            iv_voice.setTag(soundClose);
            iv_voice_l.setTag(soundClose);

    }

    /**
     * Enables iv_record and stores isRecord in its tag, which OnClickView, onVideoTypeSelected and
     * isRecording read to decide whether a recording is running; red icons mean recording, white
     * or grey mean idle.
     */
    public final void showRecordView(boolean isEnableSpeaker, boolean isRecord) {
            iv_record.setEnabled(true);
            iv_record.setTag(isRecord);
            if (isRecord) {
                iv_record_l.setImageResource(R.drawable.ic_btn_record_red);
                iv_record_simple.setImageResource(R.drawable.ic_btn_record_red);
                iv_record.setImageResource(R.drawable.ic_btn_record_red_grey);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_btn_record_white);
                iv_record_simple.setImageResource(R.drawable.ic_btn_record_white);
                iv_record.setImageResource(R.drawable.ic_btn_record_grey);
            }
    }

    /**
     * One click handler for all bound buttons, branching on view id; the portrait, simple and
     * landscape copies of the same tool share one branch.
     */
    @OnClick
    public void OnClickView(View view) {
        if (view.getId() == R.id.iv_full_screen || view.getId() == R.id.iv_full_screen_simple) {
            if (callback != null) {
                PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
                // The button toggles orientation. orientation is 1 for portrait and 2 for
                // landscape. When leaving portrait, the portrait-only cloud banner is hidden
                // before the rotation request.
                if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    act.orientation = 1;
                } else {
                    act.showCloudEntryPreview(false);
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    act.orientation = 2;
                }
                Log.e("onChangeScreen", "-----切换全屏 success");
            }
            Log.e("onChangeScreen", "-----切换全屏");
        }else if(view.getId() == R.id.iv_split_l){
            //分屏模式切换
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            // The split button passes the inverse of presenter.hasPendingUpgrade to the activity;
            // updateSplitIcon picks its icon from the same flag.
            act.setSmallPreviewVisible(!presenter.hasPendingUpgrade);

        } else if (view.getId() == R.id.iv_voice_l || view.getId() == R.id.iv_voice || view.getId() == R.id.iv_voice_simple) {
            // When both device params and camera info exist, getMen is above zero and
            // getMicrophone is 0, a confirm dialog is shown and the toggle is abandoned; otherwise
            // the toggle goes ahead, and the log line tells the two paths apart.
            DeviceParams param = DeviceManager.getInstance().deviceParams;
            BaseDeviceInfo info = presenter.cameraInfo;
            if (param != null && info != null) {
                if (info.getMen() > 0 && param.getMicrophone() == 0) {
                    CommonUtils2.showConfirmDialog(getContext(), getContext().getString(R.string.alert_tips),
                            getContext().getString(R.string.alert_device_cant_mic),
                            getContext().getString(R.string.com_ok), new VoiceDialogCallback(this, 0),
                            getString(R.string.com_cancel), new DialogDismissListener(4), false);
                    return;
                }
                FileLogger.info("sound----", "3");
            } else {
                FileLogger.info("sound----", "4");
            }
            // All three voice buttons read iv_voice's tag, so that tag holds the current state;
            // the flipped value goes to the icons, presenter.setSoundOn and the activity's stream
            // state.
            boolean soundClose = !(Boolean) iv_voice.getTag();
            setVoiceView(true, soundClose);
            presenter.setSoundOn(soundClose);
            ((PairVideoPreviewActivity) callback).setStreamPlayingState(0, soundClose);
        } else if (view.getId() == R.id.iv_snap || view.getId() == R.id.iv_snap_l || view.getId() == R.id.iv_snap_simple) {
            if (presenter != null) {
                // Snapshots need an open connection; without one the click does nothing.
                DeviceController controller = presenter.player;
                if (controller.connection != null) {
                    DeviceInfoHolder owner = controller.cameraHolder;
                    String[] paths;
                    // The snapshot target set depends on the device: one path per channel on
                    // multi-channel devices, the dual camera ids when pair view mode is 1,
                    // otherwise the single camera id. One snapshot is taken per path, with the
                    // index as the player slot.
                    if (CameraInfoUtils.hasFourMscEntries(owner.cameraInfo)) {
                        paths = controller.buildSdImagePaths(owner.cameraInfo.getDeviceID(), controller.quadCameraIds);
                    } else if (DeviceManager.getInstance().deviceParams.getPairViewMode() == 1) {
                        paths = controller.buildImagePaths(owner.cameraInfo.getDeviceID(), controller.dualCameraIds);
                    } else {
                        paths = controller.buildImagePaths(owner.cameraInfo.getDeviceID(), controller.singleCameraIds);
                    }
                    for (int i = 0; i < paths.length; i++) {
                        controller.connection.multiSnapshot(i, paths[i], new PlaybackTask(controller, 0, i, 6));
                    }
                }
            }

        } else if (view.getId() == R.id.iv_record || view.getId() == R.id.iv_record_l || view.getId() == R.id.iv_record_simple) {

            // iv_record's tag decides start or stop. Stopping calls presenter.stopRecord before
            // the activity updates its animation and record view; starting updates the activity
            // first, then calls setSpeed2 with the stream id from getCurVideoId. Neither branch
            // writes the tag; that is left to showRecordView.
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            if((Boolean) iv_record.getTag()){ //停止录视频
                presenter.stopRecord();
                act.showRecordAnimation(false);
                act.showRecordView(getCurVideoId(), true, false);
            }else {
                act.showRecordAnimation(true);
                act.showRecordView(getCurVideoId(), true, true);
                FileLogger.debug("wwk", "startRecordVideo startRecordVideo = ");
                DeviceController controller = presenter.player;
                if (controller != null) {
                    controller.setSpeed2(getCurVideoId());
                }
            }
        } else if (view.getId() == R.id.iv_mode) {
            // showType 0 is passed from the portrait mode button and 1 from the landscape one; it
            // reaches the dialog as its type.
            showVideoTypeList(0);

        } else if (view.getId() == R.id.iv_mode_l) {
            showVideoTypeList(1);
        } else if (view.getId() == R.id.tv_pip_switch) {
            togglePip();
        } else if (view.getId() == R.id.iv_ptz_l) {
            // With lowBattery set, the PTZ click shows a notice in place of toggling PTZ, with a
            // highlighted 20% substituted for the prompt's %s placeholder.
            if(lowBattery){
                FileLogger.info("tttt----","lowbattery");
                String promptText = getString(R.string.com_limit_battery_tips);
                CharSequence lowbatteryBuildertip = promptText;
                // split takes a regex, and "%s" has no special characters in it. Example: "Battery
                // below %s, PTZ locked" gives two parts, so the notice reads "Battery below " +
                // orange "20%" + ", PTZ locked". If the placeholder is missing, repeated or at the
                // very end (split drops trailing empty strings), the count differs from 2 and the
                // raw string, placeholder included, is shown.
                String[] parts = promptText.split("%s");
                if(parts.length == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    lowbatteryBuildertip = builder;
                    appendStyled(builder, parts[0]);
                    appendStyled(builder, "20%", new ForegroundColorSpan(Color.parseColor("#FF945E")));
                    appendStyled(builder, parts[1]);
                }
                CommonUtils2.showMessage(getContext(), lowbatteryBuildertip, new DismissDialogListener(15));
                return;
            }
            // The PTZ tag is written in onCreateView through switchPtz(false) and setPtzIcon, so
            // it holds a Boolean by the time this button can be clicked.
            boolean ptz = (boolean) iv_ptz_l.getTag();
            switchPtz(!ptz);

        } else if (view.getId() == R.id.iv_more_tool) {
            showMoreToolDialog();
        }else if (view.getId() == R.id.iv_style) {
            if (callback != null) {
                PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
                act.togglePresetMode();
            }
        }else if (view.getId() == R.id.iv_single_mode_l) {
            // The single-mode state comes from the tag setSingleModeView writes; the activity
            // receives the opposite value to switch to.
            boolean isSingle = (Boolean) iv_single_mode_l.getTag();
            ((PairVideoPreviewActivity) callback).switchPreviewSingleMode(!isSingle);
        }else if (view.getId() == R.id.iv_preset_l) {
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            act.showPresetPanel(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and bound first, since every later step writes to the bound
        // views.
        View rootView = inflater.inflate(R.layout.fragment_tools_preview_pair, container, false);
        ButterKnife.bind(this, rootView);

        // Fallback empty list for when there is no activity or presenter; otherwise the camera's
        // types replace it.
        videoTypes = new ArrayList<>();
        if(getActivity() != null && presenter != null) {
            videoTypes = CommonUtils2.getVideoTypes(getActivity(), presenter.cameraInfo);
        }
        // Loads the saved stream id into videoTypeId before the lookups below use it.
        getDefaultStreamId();
        boolean soundClose = false;
        // The voice tag is seeded from presenter.soundOn; with no presenter it starts false.
        if (presenter != null) {
            soundClose = presenter.soundOn;

        }
        if (soundClose) {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_open);
            iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_open_grey);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_close);
            iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_close);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_close_grey);
        }
        iv_voice_l.setTag(soundClose);
        iv_voice.setTag(soundClose);


        // Tags the portrait mode button with the type for the saved id, so getCurVideoId has a
        // value before any selection.
        VideoTypeInfo r = getVideoTypeByStreamId(videoTypeId);
        if (r != null) {
            modeView.setTag(r);
        }

        // This lookup normalises videoTypeId: a match keeps the id, a miss falls back to the first
        // entry. Example: saved id "5" with types "1" and "2" leaves videoTypeId "1" and modeView
        // tagged with that type. An empty list makes the get(0) fallback throw.
        VideoTypeInfo videoType = getVideoTypeByStreamId(videoTypeId);
        if (videoType != null) {
            videoTypeId = videoType.getStreamId();
            modeView.setTag(videoType);
        }
        // Starts idle: not recording and intercom off, so both tags hold false before any click
        // reads them.
        showRecordView(true, false);
        setVoiceTalkView(true, false);
        // With getVtk equal to 4 the intercom button reacts to a click; for other values it works
        // through a long-press listener plus a touch listener.
        if(presenter.cameraInfo.getVtk() ==4){
            iv_intercom_l.setOnClickListener(new ToolFragmentClickListener(this, 2));
        }else{
            iv_intercom_l.setOnLongClickListener(new FragmentLongClickListener(3, this));
            iv_intercom_l.setOnTouchListener(new TalkTouchListener(3, this));
        }
        mFullScreenBtn.setEnabled(true);
        tv_pip_switch.setImageResource(R.drawable.ic_pip_switch_off);


        // A PiP tag of true pairs with the off icon; togglePip flips tag and icon together.
        tv_pip_switch.setTag(true);
        // Must come after the PiP tag is set, because switchPtz unboxes that tag; it also writes
        // the PTZ tag that later clicks read.
        switchPtz(false);
        if (CameraInfoUtils.hasPtzControl(presenter.cameraInfo)) {
            iv_ptz_l.setVisibility(View.VISIBLE);
        }
        // The PiP switch stays hidden while presenter.isPlaying is set; updatePipVisibility
        // applies the same override.
        if(presenter.isPlaying) tv_pip_switch.setVisibility(View.GONE);
        // Voice buttons and label are hidden when getVtk is 0 or 1, or when getPermission is 3 and
        // getSpeakerEnable is not 1.
        if (presenter.cameraInfo.getVtk() == 0 || presenter.cameraInfo.getVtk() == 1
                || (presenter.cameraInfo.getPermission() == 3 && presenter.cameraInfo.getSpeakerEnable() != 1)) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
            iv_voice_simple.setVisibility(View.GONE);
            tv_voice.setVisibility(View.GONE);
        }

        FileLogger.debug("PairPreviewToolFragment", "initView isShowText : " + presenter.isUpgrading);
        // The portrait description row shows while presenter.isUpgrading is set; bell calling also
        // shows it and hides the mode controls.
        if(presenter.isUpgrading) ll_tool_portrait_des.setVisibility(View.VISIBLE);
        if (presenter.isBellCalling) {
            modeView.setVisibility(View.GONE);
            ll_tool_portrait_des.setVisibility(View.VISIBLE);
            tv_mode.setVisibility(View.GONE);
        }

        // 初始化横屏工具项
        if (CameraInfoUtils.hasVideoCallType3(presenter.cameraInfo)
                || CameraInfoUtils.hasVideoCallType4(presenter.cameraInfo)) {
            // updateToolButtons below clears toolKeys and rebuilds it, so the keys added here are
            // replaced; the visibility changes made here stay.
            toolKeys.add(KEY_INTERCOM);
            iv_intercom_l.setVisibility(View.VISIBLE);
        }
        if (CameraInfoUtils.hasPtzControl(presenter.cameraInfo)) {
            iv_ptz_l.setVisibility(View.VISIBLE);
            toolKeys.add(KEY_PTZ);
        }
        toolKeys.add(KEY_RESOLUTION);
        // The single-mode switch is made visible when getVns is above zero, the pair view mode is
        // 0 and the camera supports single mode.
        if (presenter.cameraInfo.getVns() > 0 && DeviceManager.getInstance().deviceParams.getPairViewMode() == 0
                && presenter.cameraInfo.getVns() > 0 && CameraInfoUtils.supportsSingleMode(presenter.cameraInfo)) {
                iv_single_mode_l.setVisibility(View.VISIBLE);
        }

        // Builds the landscape tool set as in single mode, so the resolution key is included.
        updateToolButtons(true);

        return rootView;
    }

    /**
     * Appends text and applies each span to exactly the appended range: start is the builder
     * length before the append, end the length after. Example: with "Battery below " (14 chars)
     * already present, appending "20%" spans 14 to 17. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
     * inserted at either edge unstyled; with no spans the text is only appended.
     */
    public static void appendStyled(SpannableStringBuilder builder, String text, Object... spans) {
        int start = builder.toString().length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * type 2 is landscape, matching the orientation value 2 set by the full-screen button; any
     * other value is handled as portrait. In landscape the landscape bar is forced visible while
     * presenter.isPlaying is set and toggled otherwise, with the activity told whether it is
     * hidden, and every portrait bar and the description row are hidden.
     */
    public final void dealToolsView(int type) {
        if(type==2) {
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            if (((DeviceInfoHolder) presenter).isPlaying) {
                mToolLand.setVisibility(View.VISIBLE);
                act.setLandToolbarHidden(false);
            } else {
                if (mToolLand.getVisibility() == View.VISIBLE) {
                    mToolLand.setVisibility(View.GONE);
                    act.setLandToolbarHidden(true);
                } else {
                    mToolLand.setVisibility(View.VISIBLE);
                    act.setLandToolbarHidden(false);
                }

            }
            mToolPortrait.setVisibility(View.GONE);
            FileLogger.debug("PairPreviewToolFragment", "dealToolsView ll_tool_portrait_des gone");
            ll_tool_portrait_des.setVisibility(View.GONE);
            mToolPortraitSimple.setVisibility(View.GONE);
        }else {
            // Portrait: while isPlaying is set, isNormalStyle chooses between the normal bar with
            // preview info and the simple bar with the landscape toolbar flag cleared; otherwise
            // the normal bar is made visible. The landscape bar is hidden in every portrait case.
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            if (((DeviceInfoHolder) presenter).isPlaying) {
                FileLogger.debug("wwk", "toolFragment dealToolsView isFourImageCamera = " + presenter.isPlaying);
                if (isNormalStyle) {
                    FileLogger.debug("wwk", "toolFragment dealToolsView mToolPortraitSimple = GONE");
                    act.showPreviewInfo();
                    mToolPortrait.setVisibility(View.VISIBLE);
                    mToolPortraitSimple.setVisibility(View.GONE);
                    act.setLandToolbarHidden(true);
                    if(presenter.isUpgrading) ll_tool_portrait_des.setVisibility(View.VISIBLE);
                } else {
                    FileLogger.debug("wwk", "toolFragment dealToolsView mToolPortraitSimple = VISIBLE");
                    act.updatePreviewInfoVisibility();
                    mToolPortrait.setVisibility(View.GONE);
                    mToolPortraitSimple.setVisibility(View.VISIBLE);
                    act.setLandToolbarHidden(false);
                    ll_tool_portrait_des.setVisibility(View.GONE);
                }
            } else {
                if (mToolPortrait.getVisibility() == View.VISIBLE) {
                    act.updatePreviewInfoVisibility();
                } else {
                    mToolPortrait.setVisibility(View.VISIBLE);
                    act.updatePreviewInfoVisibility();
                }
                if(presenter.isUpgrading) ll_tool_portrait_des.setVisibility(View.VISIBLE);
            }
            mToolLand.setVisibility(View.GONE);
            FileLogger.debug("PairPreviewToolFragment", "dealToolsView ll_tool_portrait_des VISIBLE isShowText : " + presenter.isUpgrading);
        }
        // The activity's auto-hide timer restarts whenever at least one bar ends up visible.
        if (mToolPortrait.getVisibility() == View.VISIBLE || mToolLand.getVisibility() == View.VISIBLE || mToolPortraitSimple.getVisibility() == View.VISIBLE) {
            ((PairVideoPreviewActivity) callback).resetTimeoutTimer();
        }
        // Open dialogs are closed on every call, so none outlive an orientation or visibility
        // change.
        if(moreToolDialog != null){
            moreToolDialog.dismiss();
        }
        if(typeDialog != null){
            typeDialog.dismiss();
        }
    }

    /**
     * callback is set when the context implements PlaybackCallback, and presenter is taken from
     * the activity's previewController, so the fragment and activity share one presenter object.
     * onCreateView and the click paths rely on both being set here.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlaybackCallback) {
            this.callback = (PlaybackCallback) context;
        }
        presenter = ((PairVideoPreviewActivity) callback).previewController;
    }

    /**
     * Opens the stream-quality picker. When getVns is above zero, videoTypes is rebuilt: with an
     * empty getDbps the camera's default types are used; otherwise a bitrate string is chosen and
     * parsed together with the names and stream ids from the bps2 resource arrays.
     */
    public final void showVideoTypeList(int showType) {

        if (presenter.cameraInfo.getVns() > 0) {


            int mViewType = DeviceManager.getInstance().deviceParams.getPairViewMode();
            String[] videoTypeNames = getResources().getStringArray(R.array.device_video_type_name_bps2);
            String[] videoStreamIds = getResources().getStringArray(R.array.device_video_stream_id_bps2);
            if(TextUtils.isEmpty(presenter.cameraInfo.getDbps())){
                videoTypes = CommonUtils2.getVideoTypes(getActivity(), presenter.cameraInfo);
            }else{
                String bps21;
                if (mViewType == 1) {
                    bps21 = presenter.cameraInfo.getDbps();
                } else {
                    bps21 = presenter.cameraInfo.getDbps();
                    // In pair view modes other than 1, the bitrate string of a stream whose getVId
                    // matches the selected lens replaces getDbps.
                    List<MscInfo> streams = CameraInfoUtils.parseMscList(presenter.cameraInfo);
                    // If several streams match the selected lens, the last match wins. If none
                    // match, getDbps is kept.
                    for (MscInfo s : streams) {
                        if (s.getVId() == presenter.cameraInfo.getCurrentSelectedVid()) {
                            bps21 = s.getBps2();
                        }
                    }
                }
                videoTypes = CommonUtils2.buildVideoTypesFromJson(requireContext(), videoTypeNames, videoStreamIds, bps21, presenter.cameraInfo ,false);
            }
        }

            // Re-reads the saved stream id so the check mark matches the current preference.
            getDefaultStreamId();

            // Stored in typeDialog so dealToolsView can dismiss it later.
            typeDialog = new BottomSelectDialog(getActivity(), presenter.cameraInfo, videoTypes, showType, this);

            FileLogger.debug("wwk", "mVideoType = " + videoTypeId);
            // 按当前码流标记选中项，倒序填充列表
            ArrayList<VideoTypeInfo> checkList = new ArrayList<>();
            List<VideoTypeInfo> typeList = typeDialog.items;
            // Example: items with ids "1", "2", "3" and videoTypeId "2" give checkList "3", "2",
            // "1" with only "2" checked. New objects are built, so the dialog's own items keep
            // their check state.
            for (int i = typeList.size() - 1; i >= 0; i--) {
                VideoTypeInfo item = new VideoTypeInfo();
                item.setStreamId(typeList.get(i).getStreamId());
                item.setCheck(typeList.get(i).getStreamId().equals(videoTypeId));
                item.setVideoTypeName(typeList.get(i).getVideoTypeName());
                checkList.add(item);
                FileLogger.debug("wwk", item.toString());
            }
            // The adapter is wired by hand onto the dialog's recycler view: vertical layout, the
            // reversed list, and a listener that holds the same checkList.
            VideoTypeAdapter adapter = new VideoTypeAdapter();
            adapter.context = typeDialog.getContext();
            adapter.items = checkList;
            adapter.horizontal = typeDialog.type;
            typeDialog.adapter = adapter;
            typeDialog.recyclerView.setLayoutManager(new LinearLayoutManager(typeDialog.getContext(), RecyclerView.VERTICAL, false));
            typeDialog.recyclerView.setAdapter(typeDialog.adapter);
            typeDialog.adapter.listener = new TaskDispatcher(17, typeDialog, checkList);
            typeDialog.adapter.notifyDataSetChanged();
            typeDialog.closeText.setOnClickListener(new ClickActionListener(typeDialog, 5));

            typeDialog.show();
    }

    /**
     * Applies a new stream quality. Returns at once without a presenter. A running recording is
     * stopped first, so no recording continues across the quality change; then the activity resets
     * its video view status and timer and switches quality. The stream id must be numeric or
     * parseInt throws. modeView's tag is updated last, so getCurVideoId reports the new stream
     * from then on.
     */
    public final void onVideoTypeSelected(VideoTypeInfo selectedType) {
        if (presenter == null) return;
        PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
        if((Boolean) iv_record.getTag()){ //停止录视频
            presenter.stopRecord();
            act.showRecordAnimation(false);
            act.showRecordView(getCurVideoId(), true, false);
        }
        act.updateVideoViewStatus(0);
        act.resetTimeoutTimer();

        int videoId = Integer.parseInt(selectedType.getStreamId());

        act.changeVideoQuality(videoId);
        modeView.setTag(selectedType);

    }

    /**
     * Reads the stream from modeView's tag and returns 0 when no tag was set. Example: a tag with
     * stream id "2" returns 2.
     */
    public final int getCurVideoId() {
        VideoTypeInfo tag = (VideoTypeInfo) modeView.getTag();
        if (tag == null) {
            return 0;
        }
        return Integer.parseInt(tag.getStreamId());
    }

    /**
     * Returns the first entry whose stream id equals the argument; if none matches, the first
     * entry of videoTypes, and on an empty list get(0) throws IndexOutOfBoundsException.
     */
    public final VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        for (VideoTypeInfo type : videoTypes) {
            if (type.getStreamId().equals(streamId)) {
                return type;
            }
        }
        return videoTypes.get(0); // 默认返回第一个
    }

    /**
     * Reads the saved stream id for this camera from the "videoType_Preference" file (mode 0 is
     * MODE_PRIVATE) and stores it as text, so 2 becomes "2". Without an activity videoTypeId keeps
     * its value.
     */
    public final void getDefaultStreamId() {
        if (getActivity() != null) {
            SharedPreferences settings = getActivity().getSharedPreferences("videoType_Preference", 0);
            if (settings != null) {
                int id = CommonUtils2.getCurrentStreamId(settings, presenter.cameraInfo);
                videoTypeId = id + "";
            }
        }
    }

    /**
     * Each resume starts with the tools disabled and half transparent, then re-syncs the voice
     * icons from presenter.soundOn (false with no presenter) and the split icon.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setToolsEnabled(false);
        setVoiceView(true, presenter != null && presenter.soundOn);
        updateSplitIcon();
    }



    /**
     * Without permission the intercom button is disabled with its grey icon and tag false; with
     * permission it is enabled and its tag records whether talk is on.
     */
    public final void setVoiceTalkView(boolean isHasAudioVideoPermission, boolean isOn) {
        FileLogger.debug("wwk", "setVoiceTalkView isEnable = " + isHasAudioVideoPermission + " isTalk = " + isOn);
        if (isHasAudioVideoPermission) {
            iv_intercom_l.setEnabled(true);
            if (isOn) {
                iv_intercom_l.setImageResource(R.drawable.ic_pair_pronunciation_p);
                iv_intercom_l.setTag(true);
            } else {
                iv_intercom_l.setImageResource(R.drawable.ic_btn_intercom_white);
                iv_intercom_l.setTag(false);
            }
        } else {
            iv_intercom_l.setEnabled(false);
            iv_intercom_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_intercom_l.setTag(false);
        }
    }

    /**
     * Stores the style for dealToolsView and hideToolView, then swaps the normal and simple
     * portrait bars. The description row shows only in normal style during an upgrade, and the
     * activity's landscape toolbar flag is set to isNormal.
     */
    public final void setPreviewStyle(boolean isNormal) {
        isNormalStyle = isNormal;
        FileLogger.debug("wwk","toolFragment setPreviewStyle isNormal = " +isNormal);
        mToolPortrait.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        mToolPortraitSimple.setVisibility(isNormal ? View.GONE : View.VISIBLE);
        if (isNormal && presenter.isUpgrading) ll_tool_portrait_des.setVisibility(View.VISIBLE);
        else ll_tool_portrait_des.setVisibility(View.GONE);
        if (!isNormal) ((PairVideoPreviewActivity) callback).updatePreviewInfoVisibility();
        ((PairVideoPreviewActivity) callback).setLandToolbarHidden(isNormal);
    }

    /**
     * Enables or disables the tool buttons of all three bars; disabled buttons are drawn at alpha
     * 0.5.
     */
    public final void setToolsEnabled(boolean isEnabled) {
        DeviceParams param = DeviceManager.getInstance().deviceParams;
        iv_voice.setEnabled(isEnabled);
        iv_voice_simple.setEnabled(isEnabled);
        iv_voice_l.setEnabled(isEnabled);
        iv_record.setEnabled(isEnabled);
        iv_record_simple.setEnabled(isEnabled);
        iv_record_l.setEnabled(isEnabled);
        iv_intercom_l.setEnabled(isEnabled);
        modeView.setEnabled(isEnabled);
        modeViewL.setEnabled(isEnabled);
        iv_split_l.setEnabled(isEnabled);
        iv_snap.setEnabled(isEnabled);
        iv_snap_simple.setEnabled(isEnabled);
        iv_snap_l.setEnabled(isEnabled);
        iv_more_tool.setEnabled(isEnabled);
        iv_single_mode_l.setEnabled(isEnabled);
        // 隐私遮蔽开启时，云台设置为禁用状态
        if (param != null && param.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(param.getPolygonPrivacy())) {
            iv_ptz_l.setEnabled(false);
            iv_ptz_l.setAlpha(0.5f);
        }else{
            // Without an active privacy polygon, PTZ follows isEnabled like the other buttons.
            iv_ptz_l.setEnabled(isEnabled);
            iv_ptz_l.setAlpha(isEnabled ? 1f : 0.5f);
        }
        // 禁用时半透明显示
        iv_voice.setAlpha(isEnabled ? 1f : 0.5f);
        iv_voice_simple.setAlpha(isEnabled ? 1f : 0.5f);
        iv_voice_l.setAlpha(isEnabled ? 1f : 0.5f);
        iv_record.setAlpha(isEnabled ? 1f : 0.5f);
        iv_record_simple.setAlpha(isEnabled ? 1f : 0.5f);
        iv_record_l.setAlpha(isEnabled ? 1f : 0.5f);
        iv_intercom_l.setAlpha(isEnabled ? 1f : 0.5f);
        modeView.setAlpha(isEnabled ? 1f : 0.5f);
        modeViewL.setAlpha(isEnabled ? 1f : 0.5f);
        iv_split_l.setAlpha(isEnabled ? 1f : 0.5f);
        iv_snap.setAlpha(isEnabled ? 1f : 0.5f);
        iv_snap_simple.setAlpha(isEnabled ? 1f : 0.5f);
        iv_snap_l.setAlpha(isEnabled ? 1f : 0.5f);
        iv_more_tool.setAlpha(isEnabled ? 1f : 0.5f);
    }



    /**
     * Hides the landscape bar, and the simple portrait bar when the simple style is active; the
     * normal portrait bar is left as it is. The activity then updates its preview info.
     */
    public final void hideToolView(){
        FileLogger.debug("wwk", "toolFragment hideToolView isNormal = " + isNormalStyle);
        mToolLand.setVisibility(View.GONE);
        if (!isNormalStyle) {
            mToolPortraitSimple.setVisibility(View.GONE);
        }
        ((PairVideoPreviewActivity) callback).updatePreviewInfoVisibility();
    }

    /**
     * 检查是否正在录制
     * @return 正在录制返回true，否则返回false
     */
    public final boolean isRecording() {
        // Unboxes iv_record's tag written by showRecordView; onCreateView calls
        // showRecordView(true, false), so it reads false until recording starts.
        return (Boolean) iv_record.getTag();
    }


    /**
     * Stores the PTZ state as the tag read by the PTZ click and togglePip, and swaps the icon to
     * match.
     */
    public final void setPtzIcon(boolean state) {
        iv_ptz_l.setTag(state);
        iv_ptz_l.setImageResource(state ? R.drawable.ic_pair_ptz_control_p : R.drawable.ic_pair_ptz_control_d);
    }

    /**
     * 根据分屏状态更新分屏切换按钮图标
     */
    public final void updateSplitIcon() {
        // Split icon while presenter.hasPendingUpgrade is set, combine icon otherwise; the split
        // click sends the inverse of the same flag.
        if (presenter.hasPendingUpgrade) {
            iv_split_l.setImageResource(R.drawable.ic_btn_split_white);
        } else {
            iv_split_l.setImageResource(R.drawable.ic_btn_combine_white);
        }
    }

    /**
     * mainCameraType 为 1 时显示画中画按钮，否则隐藏
     */
    public final void updatePipVisibility(int mainCameraType) {
        if (mainCameraType == 1) {
            tv_pip_switch.setVisibility(View.VISIBLE);
        } else {
            tv_pip_switch.setVisibility(View.GONE);
        }
        // Playing overrides the camera type: the switch is hidden whenever presenter.isPlaying is
        // set.
        if(presenter.isPlaying)tv_pip_switch.setVisibility(View.GONE);
    }

    /**
     * Stores the mode as the tag read by the single-mode click, shows the portrait stream button
     * only in single mode, and rebuilds the landscape tools so the resolution key is present only
     * in single mode.
     */
    public final void setSingleModeView(boolean isSingleMode){
        iv_single_mode_l.setTag(isSingleMode);
        modeView.setVisibility(isSingleMode ? View.VISIBLE : View.GONE);
        iv_single_mode_l.setImageResource(isSingleMode ?R.drawable.btn_camera_single_mode_fixed_pair_w:R.drawable.btn_camera_single_mode_zoom_pair_w);
        updateToolButtons(isSingleMode);
    }

    /**
     * Builds the more-tools panel on the end edge in landscape: 240dp wide, full height,
     * transparent window, with immersive and full-screen flags so the system bars stay hidden over
     * the video. The panel gets the same toolKeys list object, shows its stream row when the
     * resolution key is present and its preset row when the preset key is present, and is kept in
     * moreToolDialog so dealToolsView can close it.
     */
    private void showMoreToolDialog() {
        FragmentActivity context = getActivity();
        ArrayList videoTypes = this.videoTypes;
        CameraInfo cameraInfo = presenter.cameraInfo;
        CallbackDispatcher it = new CallbackDispatcher(this, 21);
        ApplyDialog dialog = new ApplyDialog(context, R.style.custom_dialog);
        dialog.parentFragment = it;
        ArrayList members = toolKeys;
        dialog.memberList = members;
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_land_more_tool, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.END);
        layoutParams.width = DisplayUtils.dpToPx(context, 240f);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        Drawable background = dialog.getContext().getResources().getDrawable(R.drawable.shape_bg_black_alpha_90, null);
        view.setBackground(background);
        window.setWindowAnimations(R.style.horizontal_style);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The stream row's title is the name of the type whose id equals the saved stream id; if
        // several match the last wins, and if none match no title is set here.
        int currentStreamId = CommonUtils2.getCurrentStreamId(
                context.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE), cameraInfo);
        dialog.statusIcon = (ImageView) view.findViewById(R.id.iv_stream_mode);
        dialog.titleText = (TextView) view.findViewById(R.id.tv_stream_mode);
        dialog.closeIcon = (ImageView) view.findViewById(R.id.iv_preset);
        dialog.rootLayout = (ConstraintLayout) view.findViewById(R.id.cl_stream_mode);
        dialog.contentLayout = (ConstraintLayout) view.findViewById(R.id.cl_preset);
        if (videoTypes != null) {
            for (int i = 0; i < videoTypes.size(); i++) {
                if (((VideoTypeInfo) videoTypes.get(i)).getStreamId().equals("" + currentStreamId)) {
                    dialog.titleText.setText(((VideoTypeInfo) videoTypes.get(i)).getVideoTypeName());
                }
            }
        }
        for (int i = 0; i < members.size(); i++) {
            if (((String) members.get(i)).equals(KEY_RESOLUTION)) {
                dialog.rootLayout.setVisibility(View.VISIBLE);
            } else if (((String) members.get(i)).equals(KEY_PRESET)) {
                dialog.contentLayout.setVisibility(View.VISIBLE);
            }
        }
        dialog.statusIcon.setOnClickListener(new PairPreviewClickListener(dialog, 0));
        dialog.closeIcon.setOnClickListener(new PairPreviewClickListener(dialog, 1));
        moreToolDialog = dialog;
        dialog.show();
    }

    /**
     * 更新横屏工具按钮显示：工具项不超过 3 个时全部显示，
     * 否则只显示前 2 个，其余放入更多菜单
     */
    public final void updateToolButtons(boolean isSingleMode) {
        // Keys are rebuilt in fixed order: intercom, PTZ, resolution (single mode only), preset.
        // Example: a camera meeting the intercom, PTZ and preset conditions in single mode yields
        // four keys, so the more button appears, intercom and PTZ show directly, and resolution
        // and preset are reached through the more-tools panel.
        toolKeys.clear();

        if (CameraInfoUtils.hasVideoCallType3(presenter.cameraInfo)
                || CameraInfoUtils.hasVideoCallType4(presenter.cameraInfo)) {
            toolKeys.add(KEY_INTERCOM);
            iv_intercom_l.setVisibility(View.VISIBLE);
        }
        if (CameraInfoUtils.hasPtzControl(presenter.cameraInfo)) {
            iv_ptz_l.setVisibility(View.VISIBLE);
            toolKeys.add(KEY_PTZ);
        }
        if (isSingleMode) {
            toolKeys.add(KEY_RESOLUTION);
        }
        // The preset key needs a master camera with PTZ, hasPcrFlag1 true and hasFourMscEntries
        // false; its button is hidden first and shown again below only if it lands in a direct
        // slot.
        if (presenter.cameraInfo.isMaster() &&  CameraInfoUtils.hasPtzControl(presenter.cameraInfo)&&CameraInfoUtils.hasPcrFlag1(presenter.cameraInfo)
                && !CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
                iv_preset_l.setVisibility(View.GONE);
                toolKeys.add(KEY_PRESET);
        }
        // Apart from iv_more_tool and iv_preset_l, this method only turns views on, so a button
        // shown by an earlier call keeps its visibility.
        if (toolKeys.size() <= 3) {
            // 直接显示所有工具按钮
            iv_more_tool.setVisibility(View.GONE);
            for (int i = 0; i < toolKeys.size(); i++) {
                if(((String) toolKeys.get(i)).equals(KEY_RESOLUTION)){
                    modeViewL.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_INTERCOM)){
                    iv_intercom_l.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_PTZ)){
                    iv_ptz_l.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_PRESET)){
                    iv_preset_l.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // 显示更多按钮，只直接展示前 2 个工具项
            iv_more_tool.setVisibility(View.VISIBLE);
            // With the conditions above the list holds at most four keys, so overflow means
            // exactly four and indexes 0 and 1 are in range.
            for (int i = 0; i < 2; i++) {
                if(((String) toolKeys.get(i)).equals(KEY_RESOLUTION)){
                    modeViewL.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_INTERCOM)){
                    iv_intercom_l.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_PTZ)){
                    iv_ptz_l.setVisibility(View.VISIBLE);
                }else if( ((String) toolKeys.get(i)).equals(KEY_PRESET)){
                    iv_preset_l.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Writes the PTZ tag and icon and tells the activity to show or hide PTZ control. Turning PTZ
     * on while PiP is on (tag false) and getPipMode is 1 switches PiP off through togglePip;
     * togglePip only calls back with switchPtz(false), so the two never loop.
     */
    public final void switchPtz(boolean isOn) {
        setPtzIcon(isOn);
        // onCreateView sets this tag before its first switchPtz call; with the order reversed the
        // unboxing would hit a null tag.
        boolean isPipOff = (Boolean) tv_pip_switch.getTag();
        if(callback != null) {
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            act.setPtzControlVisible(isOn);
            if (!isPipOff && isOn && act.getPipMode() == 1) {
                // 打开云台时，如果画中画处于开启状态则关闭
                togglePip();
            }
        }
    }

    // 画中画开关
    public final void togglePip() {
        // The PiP tag is true while the off icon shows. A true tag passes true to
        // setSurfaceMotionEnabled, shows the on icon and stores false; a false tag does the
        // reverse. When PiP is being turned on while PTZ is on and the small texture view's getPtz
        // is 1, PTZ is switched off.
        if (callback != null) {
            PairVideoPreviewActivity act = (PairVideoPreviewActivity) callback;
            boolean isPipOn = (Boolean) tv_pip_switch.getTag();
            boolean isPtzOn = (Boolean) iv_ptz_l.getTag();

            // 设置画中画状态
            act.setSurfaceMotionEnabled(isPipOn);

            // 更新UI
            boolean newPipStatus = !isPipOn;
            tv_pip_switch.setImageResource(isPipOn ? R.drawable.ic_pip_switch_on : R.drawable.ic_pip_switch_off);
            tv_pip_switch.setTag(newPipStatus);

            // 自动适配ptz开关
            if(isPipOn && isPtzOn && act.getSmallPairTextureView().getPtz() == 1) {
                switchPtz(false);
            }
        }
    }

    /**
     * Returns false after showing a can't-speak dialog when device params and camera info both
     * exist and either getMen is above zero with getMicrophone 0 or getSen is above zero with
     * getSpeaker 0; returns true otherwise, including when either object is null. Unlike the voice
     * click it also checks the speaker, and it builds the dialog on presenter.pairActivity.
     */
    public final boolean setVoiceDialog() {
        DeviceParams param = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo info =  presenter.cameraInfo;
        if (param != null && info != null && ((info.getMen() > 0 && param.getMicrophone() == 0) || (info.getSen() > 0 &&  param.getSpeaker() == 0))) {
            CommonUtils2.showConfirmDialog(presenter.pairActivity, presenter.pairActivity.getString(R.string.alert_tips),
                    presenter.pairActivity.getString(R.string.alert_device_cant_speak),
                    presenter.pairActivity.getString(R.string.com_ok), new VoiceDialogCallback(this, 1),
                     presenter.pairActivity.getString(R.string.com_cancel), new DialogDismissListener(5), false);
            return false;
        }
        return true;
    }
}
