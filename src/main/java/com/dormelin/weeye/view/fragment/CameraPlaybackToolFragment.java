/*
 * Drives the bottom control bar of a camera playback screen. It binds a portrait bar (ll_tool) and
 * a landscape bar (ll_tool_l) with ButterKnife, sets their first state in onCreateView from the
 * camera info and the stored stream choice, and routes taps to the host PlayerListener and the
 * toolData controller. A stream picked in the VideoTypePopup comes back through changeVideoType,
 * which stores the VideoTypeInfo as the tag of both mode labels; getCurVideoId later reads that
 * tag. The visibility toggles end in updateScreenLayout, which posts a CameraPlaybackRunnable so
 * its work runs after layout. scaleToolViews resizes the bar's children against the activity's
 * currentScale.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;
import java.util.HashMap;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.util.CommonUtils2;

/**
 * Implements VideoTypeChangeListener so the popup built in OnClickView can call changeVideoType
 * back on this fragment.
 */
public class CameraPlaybackToolFragment extends BasePlayToolFragment implements VideoTypeChangeListener {

    @BindView(R.id.tv_mode) TextView tv_mode;
    @BindView(R.id.iv_record_l) ImageView iv_record_l;
    @BindView(R.id.iv_full_screen) ImageView iv_full_screen;
    @BindView(R.id.tv_mode_l) TextView tv_mode_l;
    @BindView(R.id.iv_snap_l) ImageView iv_snap_l;
    @BindView(R.id.iv_voice) ImageView iv_voice;
    @BindView(R.id.iv_voice_l) ImageView iv_voice_l;
    @BindView(R.id.iv_calendar) View iv_calendar;
    @BindView(R.id.iv_speed) TextView speedIv;
    @BindView(R.id.iv_speed_l) TextView speedIvLand;
    @BindView(R.id.ll_tool) View ll_tool;
    @BindView(R.id.ll_tool_l) ViewGroup ll_tool_l;
    @BindView(R.id.iv_reset_screen) ImageView iv_reset_screen;

    /**
     * Created on the first mode-label tap and reused after that, so it stays null until then.
     */
    public VideoTypePopup videoTypePopup;
    /**
     * Read from the "type" argument; the value 2 makes hasPlaybackSupport false and always shows
     * the speed labels.
     */
    public int playType;
    /**
     * Set to 2 in onCreateView; setVoiceView uses it to choose which icon set iv_voice gets.
     */
    public int displayMode;
    public ArrayList<VideoTypeInfo> videoTypes;
    /**
     * Starts as "0"; onCreateView replaces it with the stored playback stream id, or with the
     * first listed type's id when the stored one is not in the list.
     */
    public String selectedStreamId = "0";
    /**
     * Set when the popup opens from a mode label. Cleared on dismiss, on a type pick, or when a
     * bar becomes visible. While it is true, hideToolView does nothing.
     */
    public boolean videoTypePopupShown = false;
    /**
     * Holds each view's margins as first seen, so repeated scaling works from the originals and
     * does not compound: a start margin of 20 at scale 0.5 gives 10 every time, not 10 and then 5.
     */
    public final HashMap<View, Integer> startMargins = new HashMap<>();
    public final HashMap<View, Integer> endMargins = new HashMap<>();

    /**
     * One handler serves every toolbar button; both orientation variants of a control share one
     * branch.
     */
    @OnClick({R.id.tv_mode, R.id.tv_mode_l, R.id.iv_calendar, R.id.iv_record_l,
            R.id.iv_voice_l, R.id.iv_voice, R.id.iv_full_screen, R.id.iv_snap_l,
            R.id.iv_speed, R.id.iv_speed_l,
            R.id.iv_reset_screen
    })
    public void OnClickView(View view) {
        int id = view.getId();

        if (id == R.id.tv_mode || id == R.id.tv_mode_l) { //选择码流
            // The popup is built once with the video types known at that moment; later taps reuse
            // it with that list.
            if (videoTypePopup == null) {
                videoTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(),
                        this, R.layout.pop_video_type_down_1);
                videoTypePopup.setVideoTypes(selectedStreamId, videoTypes);
                videoTypePopup.displayMode = 1;
                videoTypePopup.setOutsideTouchable(false);
            }
            // A second tap on a mode label while the popup shows closes it, so the label works as
            // a toggle.
            if (!videoTypePopup.isShowing()) {
                videoTypePopup.showLater(view);
                videoTypePopupShown = true;
            } else {
                videoTypePopupShown = false;
                videoTypePopup.dismiss();
            }
        } else if (id == R.id.iv_calendar) { //日历
            // Passes playType so the controller opens the date picker for this playback type.
            toolData.showDatePickerDialog(playType);
        } else if (id == R.id.iv_snap_l) { //截屏
            if (toolData != null) {
                toolData.pauseCurrentVideo(playType);
            }
        } else if (id == R.id.iv_record_l) { //录屏
            // The tag is the Boolean that showRecordView stores as its pressed state. onCreateView
            // calls showRecordView, so a tag exists before any tap.
            if (((Boolean) iv_record_l.getTag())) {
                // When pressed, it stops recording and reports false to the host; otherwise it
                // reports true and calls notifyPositionChanged.
                toolData.stopRecordVideo(playType);
                host.onAutoChanged(false);
                getContext();
                host.onTrackChanged(playType, true, false);
            } else {
                host.onAutoChanged(true);
                host.onTrackChanged(playType, true, true);
                getContext();
                toolData.notifyPositionChanged(playType);
            }

        } else if (id == R.id.iv_voice_l || id == R.id.iv_voice) { //声音开关
            // Both voice buttons go through onVoiceClick, which reads only iv_voice's tag.
            onVoiceClick();
        } else if (id == R.id.iv_full_screen) { //横竖屏
            if (host != null) {
                host.onVideoStopped();
            }
        } else if (id == R.id.iv_speed || id == R.id.iv_speed_l) {
            // Hands the tapped view itself to the host along with playType.
            host.onItemViewClicked(playType, view);
        } else if (id == R.id.iv_reset_screen) {
            if (host != null) {
                host.onFavoriteToggled();
            }
            // Reads the activity's isFullScreen after notifying the host. It shows or hides the
            // landscape snapshot, record and calendar buttons like updateScreenLayout, but without
            // checking orientation.
            if (((CameraPlayActivity) getActivity()).isFullScreen) {
                iv_snap_l.setVisibility(View.VISIBLE);
                iv_record_l.setVisibility(View.VISIBLE);
                iv_calendar.setVisibility(View.VISIBLE);
                iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);
            } else {
                iv_snap_l.setVisibility(View.GONE);
                iv_record_l.setVisibility(View.GONE);
                iv_calendar.setVisibility(View.GONE);
                iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
            }
            if (getView() != null) {
                // Posting runs the mode-0 runnable after the current layout pass; getView is null
                // once the view is destroyed.
                getView().post(new CameraPlaybackRunnable(this, 0));
            }
        }
    }

    @Override
    public final void activationView() {
        showRecordView(true, false);
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        iv_snap_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_calendar.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice.setEnabled(true);

        // A view holds one click listener, so this replaces the ButterKnife binding. After
        // activation, full-screen taps go to ToolFragmentClickListener mode 3 and no longer reach
        // OnClickView.
        iv_full_screen.setOnClickListener(new ToolFragmentClickListener(this, 3));

        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
    }

    @Override
    public final void changeVideoType(VideoTypeInfo videoTypeInfo) {
        if (toolData == null) {
            return;
        }
        videoTypePopupShown = false;
        host.onStreamChanged(0);
        host.onStartCapture();
        // The stream id is parsed as an int, so a non-numeric id throws NumberFormatException.
        host.onIndexChanged(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());

        // Both labels carry the chosen type; getCurVideoId reads it back from tv_mode.
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
    }

    @Override
    public final void dealToolsView() {
        if (((CameraPlayActivity) getActivity()).screenOrientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                host.onEnableChanged(false);
                host.onSwitchChanged(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
                host.onSwitchChanged(true);
            }

            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else { //竖屏
            host.onSwitchChanged(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                host.onEnableChanged(false);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
            }
        }

        // Whenever a bar ends up visible, the popup flag is cleared and the host's onStartCapture
        // is called.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            videoTypePopupShown = false;
            host.onStartCapture();
        }

        updateScreenLayout();
    }

    @Override
    public final int getCurVideoId() {
        int videoId = 0;
        if (toolData != null && toolData.getCameraInfo() != null) {
            CameraInfo cameraInfo = toolData.getCameraInfo();
            if (!CameraInfoUtils.hasPbr(cameraInfo)) {
                videoId = CameraInfoUtils.getSnNumber(cameraInfo);
            } else {
                VideoTypeInfo typeInfo = (VideoTypeInfo) tv_mode.getTag();
                if (typeInfo != null) {
                    videoId = Integer.parseInt(typeInfo.getStreamId());
                }
            }
        }
        return videoId;
    }

    @Override
    public final void hideToolView() {
        if (!videoTypePopupShown) {
            ll_tool_l.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            host.onSwitchChanged(false);
            host.onEnableChanged(false);

            if (videoTypePopup != null) {
                if (videoTypePopup.isShowing()) {
                    videoTypePopup.dismiss();
                }
            }
        }
    }


    @Override
    public final View getModeView() {
        // Returns the same label views whose tags hold the selected VideoTypeInfo.
        return tv_mode;
    }

    @Override
    public final View getLandModeView() {
        return tv_mode_l;
    }

    @Override
    public final void setVoiceTalkView(boolean isActivation, boolean isPressed) {

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            ll_tool.setVisibility(View.VISIBLE);
        }

        // One bar was just made visible, so this condition holds and onStartCapture runs on every
        // configuration change.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            host.onStartCapture();
        }

        updateScreenLayout();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_playback_tool, container, false);

        // The arguments must exist; getInt returns 0 when "type" is absent.
        playType = getArguments().getInt("type");
        getActivity();
        displayMode = 2;
        ButterKnife.bind(this, view);

        // Takes the host and controller from the activity when none was set. Later lines use
        // toolData without null checks, so it must be available by now.
        if (toolData == null && getActivity() instanceof PlayerListener) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }

        // The stream list and the stored choice load only when hasPlaybackSupport holds: playType
        // is not 2 and the camera info has pbr.
        if (hasPlaybackSupport()) {
            videoTypes = new ArrayList<>();
            if (getActivity() != null && toolData != null) {
                videoTypes = CommonUtils2.getVideoTypeList(getActivity(), toolData.getCameraInfo());
            }
            if (getActivity() != null) {
                // The stored playback stream id is kept per camera in the private
                // "videoType_Preference" file.
                SharedPreferences preferences = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
                if (preferences != null) {
                    selectedStreamId = "" + CommonUtils2.getPlaybackStreamId(preferences, toolData.getCameraInfo());
                }
            }
        }

        // Looks up the stored id in the list and falls back to the first entry, so the list needs
        // at least one entry. With ids "0" and "1", a stored "1" picks the second entry and a
        // stored "3" picks the first.
        String streamId = selectedStreamId;
        VideoTypeInfo playVideoType = null;
        if (hasPlaybackSupport()) {
            for (VideoTypeInfo typeInfo : videoTypes) {
                if (typeInfo.getStreamId().equals(streamId)) {
                    playVideoType = typeInfo;
                    break;
                }
            }
            if (playVideoType == null)
                playVideoType = videoTypes.get(0);

            FileLogger.logWarn("TAG", "playback-videoId = initPlayVideoType" + playVideoType.getStreamId());

            tv_mode.setVisibility(View.VISIBLE);
            tv_mode_l.setVisibility(View.VISIBLE);

            // Brings selectedStreamId in line with the entry actually shown.
            selectedStreamId = playVideoType.getStreamId();
            tv_mode_l.setText(playVideoType.getVideoTypeName());
            tv_mode_l.setTag(playVideoType);

            tv_mode.setText(playVideoType.getVideoTypeName());
            tv_mode.setTag(playVideoType);
        } else {
            tv_mode.setVisibility(View.GONE);
            tv_mode_l.setVisibility(View.GONE);
        }

        // Record, snapshot, calendar and speed start disabled until activationView enables them.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);

        // Draws the voice icons from the current sound state; onResume redraws them later through
        // setVoiceView.
        if (toolData.isSoundOn()) {
            iv_voice_l.setImageResource(R.drawable.ic_open_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_open_voice_new_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_close_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_close_voice_new_n);
        }

        // The tags hold the sound state as a Boolean, which onVoiceClick casts back.
        iv_voice_l.setTag(toolData.isSoundOn());
        iv_voice.setTag(toolData.isSoundOn());

        // Since && binds tighter than ||, the voice buttons hide when vtk is 0 or 1, or when
        // permission is 3 and speakerEnable is not 1.
        if (toolData.getCameraInfo().getVtk() == 0
                || toolData.getCameraInfo().getVtk() == 1
                ||
                toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }

        // The speed label starts from the controller's play mode for this playType.
        updateSpeedView(toolData.getPlayModeAt(playType).getPlaySpeed());

        // Type 2 always shows the speed labels; other types show them only when the camera info
        // yields a non-null speed list.
        if (playType == 2) {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        } else {
            if (CameraInfoUtils.parsePlaybackSpeeds(toolData.getCameraInfo()) == null) {
                speedIv.setVisibility(View.GONE);
                speedIvLand.setVisibility(View.GONE);
            } else {
                speedIv.setVisibility(View.VISIBLE);
                speedIvLand.setVisibility(View.VISIBLE);
            }
        }

        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);

        updateScreenLayout();

        host.onSoundChanged(true);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }

        // Sound shows as off when toolData is missing.
        setVoiceView(true, toolData != null && toolData.isSoundOn());
    }

    @Override
    public final void onVoiceClick() {
        boolean isClose = (boolean) iv_voice.getTag();
        setVoiceView(true, !isClose);
        toolData.setSoundEnabled(!isClose);
        host.onQualitySwitched(playType, !isClose);
    }

    @Override
    public final void showHideChangeScreenBtn(boolean show) {
        if (iv_full_screen != null && !isDetached()) {
            iv_full_screen.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs the popup to exist, which only happens after a mode-label tap.
     */
    public final void dismissVideoTypePopup() {
        videoTypePopup.dismiss();
        videoTypePopupShown = false;
    }

    @Override
    public final VideoTypePopup getVideoTypePopup() {
        return videoTypePopup;
    }

    /**
     * Hides only the portrait bar, and only for orientation values of -1 or more; the landscape
     * bar is never touched.
     */
    public final void hideBottomTool(int orientation) {
        if (orientation >= -1) {
            if (ll_tool != null && ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        }
    }

    public final boolean hasPlaybackSupport() {
        // Type 2 and a missing controller or camera info both report no support; otherwise the
        // answer comes from CameraInfoUtils.hasPbr.
        if (playType == 2) {
            return false;
        }
        PlayVideoControlMode mode = toolData;
        if (mode == null || mode.getCameraInfo() == null) {
            return false;
        }
        return CameraInfoUtils.hasPbr(mode.getCameraInfo());
    }

    @Override
    public final void updateSpeedView(double speed) {
        if (!isDetached()) {
            if ((speed * 2) == 1.0) { //上面的*2是变成x是整数
                speedIv.setText("0.5x");
                speedIvLand.setText("0.5x");
            } else if (speed == 1.0) {
                speedIv.setText("1.0x");
                speedIvLand.setText("1.0x");
            } else if (speed == 2.0) {
                speedIv.setText("2.0x");
                speedIvLand.setText("2.0x");
            } else if (speed == 4.0) {
                speedIv.setText("4.0x");
                speedIvLand.setText("4.0x");
            } else if (speed == 8.0) {
                speedIv.setText("8.0x");
                speedIvLand.setText("8.0x");
            } else if (speed == 16.0) {
                speedIv.setText("16.0x");
                speedIvLand.setText("16.0x");
            }
        }
    }

    @Override
    public final void showRecordView(boolean isActive, boolean isPressed) {
        if (iv_record_l == null) {
            return;
        }
        iv_record_l.setEnabled(isActive);
        iv_record_l.setTag(isPressed);
        if (isActive) {
            if (isPressed) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    @Override
    public final void showSpeedView(boolean isShow) {
        if (!isDetached()) {
            speedIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            speedIvLand.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVoiceView(boolean isActivation, boolean isOpen) {
        // Both tags get isOpen, which onVoiceClick later inverts.
        iv_voice_l.setTag(isOpen);
        iv_voice.setTag(isOpen);
        if (isOpen) {
            iv_voice_l.setImageResource(R.drawable.ic_close_voice_new_n);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);

            // With displayMode 2, as set in onCreateView, iv_voice gets the "new" icon set; any
            // other value picks the plain set.
            if (displayMode == 2) {
                iv_voice.setImageResource(R.drawable.ic_close_voice_new_n);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_open_voice_new_n);

            if (displayMode == 2) {
                iv_voice.setImageResource(R.drawable.ic_open_voice_new_n);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
        }
    }

    public final void updateScreenLayout() {
        // Expects to be hosted in CameraPlayActivity and attached. The button visibility changes
        // only in landscape, but the mode-1 runnable is posted in both orientations whenever the
        // view exists.
        if (((CameraPlayActivity) getActivity()).screenOrientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            if (((CameraPlayActivity) getActivity()).isFullScreen) {
                iv_snap_l.setVisibility(View.VISIBLE);
                iv_record_l.setVisibility(View.VISIBLE);
                iv_calendar.setVisibility(View.VISIBLE);
                iv_reset_screen.setImageResource(R.drawable.ic_small_screen_white);
            } else {
                iv_snap_l.setVisibility(View.GONE);
                iv_record_l.setVisibility(View.GONE);
                iv_calendar.setVisibility(View.GONE);
                iv_reset_screen.setImageResource(R.drawable.ic_big_screen_white);
            }
        }
        if (getView() != null) {
            getView().post(new CameraPlaybackRunnable(this, 1));
        }
    }

    public final void scaleToolViews() {
        if (getActivity() != null) {
            // The scale is the inverse of the activity's currentScale, shrunk by 24/29 when it is
            // not 1. A currentScale of 2 gives 0.5 × 24/29 ≈ 0.414; a currentScale of 1 keeps 1,
            // which restores the original margins.
            float scale = 1 / ((CameraPlayActivity) getActivity()).currentScale;
            if (scale != 1f) {
                scale = scale * 24f / 29f;
            }
            // Walks two levels: plain children are scaled directly, while a child ViewGroup has
            // its own children scaled but not itself.
            for (int i = 0; i < ll_tool_l.getChildCount(); i++) {
                View child = ll_tool_l.getChildAt(i);
                if (child instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) child;
                    for (int j = 0; j < viewGroup.getChildCount(); j++) {
                        View grandchild = viewGroup.getChildAt(j);
                        grandchild.setScaleX(scale);
                        grandchild.setScaleY(scale);
                        scaleMargins(grandchild, scale);
                    }
                } else {
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    scaleMargins(child, scale);
                }
            }

            // Unlike ll_tool_l above, the portrait bar is null-checked before it is walked.
            if (ll_tool != null && ll_tool instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) ll_tool).getChildCount(); i++) {
                    View child = ((ViewGroup) ll_tool).getChildAt(i);
                    if (child instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) child;
                        for (int j = 0; j < viewGroup.getChildCount(); j++) {
                            View grandchild = viewGroup.getChildAt(j);
                            grandchild.setScaleX(scale);
                            grandchild.setScaleY(scale);
                            scaleMargins(grandchild, scale);
                        }
                    } else {
                        child.setScaleX(scale);
                        child.setScaleY(scale);
                        scaleMargins(child, scale);
                    }
                }
            }
        }
    }

    public final void scaleMargins(View view, float scale) {
        // Acts only on views with margin layout params; other views keep their margins.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Saves the original margins the first time a view is seen, so each call scales from
            // them.
            if (!startMargins.containsKey(view)) {
                startMargins.put(view, marginLayoutParams.getMarginStart());
                endMargins.put(view, marginLayoutParams.getMarginEnd());
            }
            int startMargin = startMargins.get(view);
            int endMargin = endMargins.get(view);
            // The int cast truncates toward zero: a margin of 15 at scale 0.414 becomes 6.
            int scaledMarginStart = (int) (startMargin * scale);
            marginLayoutParams.setMarginStart(scaledMarginStart);
            int scaledMarginEnd = (int) (endMargin * scale);
            marginLayoutParams.setMarginEnd(scaledMarginEnd);
            // Left and right are set to the same values as start and end.
            marginLayoutParams.leftMargin = scaledMarginStart;
            marginLayoutParams.rightMargin = scaledMarginEnd;
            // Setting the params again makes the view lay out with the new margins.
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
