/*
 * Drives the playback toolbar for a video screen, in a portrait bar and a landscape bar whose
 * buttons mirror each other. onCreateView reads the playback type from the arguments, takes the
 * controller from a PlayerListener activity as toolData, picks the current stream type, and leaves
 * most buttons disabled until activationView runs. Every click goes through OnClickView, which
 * forwards to toolData or the host listener, toggles the stream-type popups or builds an alarm
 * list dialog. The popupShowing flag is shared by the popup handlers, hideToolView, hideDialog and
 * dealToolsView, so the toolbars are not hidden while a popup is open. View tags carry state:
 * iv_record_l holds its selected flag, the voice buttons hold the sound flag, and tv_mode holds
 * the current VideoTypeInfo.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.adapter.AlarmRecordAdapter;
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.pop.VideoTypeChangeListener;
import com.dormelin.weeye.view.pop.VideoTypePopup;

import java.util.ArrayList;

import app.playback.PlaybackCloudControlMode;
import app.playback.PlaybackController2;
import app.playback.VideoRecordListener;

import app.alarm.ui.AlarmListDialog;
import app.alarm.ui.AlarmListDialog2;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

/**
 * Acts as the VideoTypeChangeListener for its own VideoTypePopup instances, so a choice made in
 * either popup comes back through changeVideoType.
 */
public class HuntPlaybackToolFragment extends BasePlayToolFragment
        implements VideoTypeChangeListener {

    @BindView(R.id.tv_mode)
    TextView tv_mode;

    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;

    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;

    @BindView(R.id.iv_calendar)
    View iv_calendar;

    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;

    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;

    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;

    @BindView(R.id.iv_speed)
    ImageView speedIv;

    @BindView(R.id.iv_speed_l)
    ImageView speedIvLand;

    @BindView(R.id.ll_tool)
    View ll_tool;

    @BindView(R.id.ll_tool_l)
    View ll_tool_l;


    @BindView(R.id.iv_alarm_list)
    ImageView iv_alarm_list;

    /**
     * Read from the "type" argument; the value 2 hides the stream-type selector, always shows the
     * speed button and sends the alarm list down the PlaybackCloudControlMode path.
     */
    public int playbackType;
    public VideoTypePopup typePopup;
    public VideoTypePopup landTypePopup;

    public boolean isBaby;
    /**
     * Starts as "0", may be replaced from preferences in onCreateView, and is then set to the
     * stream id of the type actually shown.
     */
    public String selectedStreamId = "0";
    /**
     * Fixed to 2 in onCreateView; setVoiceView uses it to choose the "_2" variant of the portrait
     * voice icon.
     */
    public int screenType;
    //当前是否有弹窗显示
    public boolean popupShowing = false;
    /**
     * Raw list of VideoTypeInfo entries, filled only when isCloudVideoAvailable is true; each
     * entry is cast back to VideoTypeInfo when read.
     */
    public ArrayList videoTypeList;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools_playback_hunt, null);
        Bundle arg = getArguments();
        // getArguments must be non-null here, so the fragment has to be created with an arguments
        // Bundle.
        playbackType = arg.getInt("type");
        screenType = 2;

        ButterKnife.bind(this, view);

        // toolData is taken from the activity only when it is still unset; later code dereferences
        // toolData without checks, so the host activity is expected to implement PlayerListener.
        if ((toolData == null) && (getActivity() instanceof PlayerListener)) {
            host = (PlayerListener) getActivity();
            toolData = host.getController();
        }

        // isBaby is true whenever ConfigUtils.isRegionTest returns false, and it switches several
        // icons below and in setVoiceView.
        if (!ConfigUtils.isRegionTest()){//正式服
            isBaby = true;
        }

        if (isCloudVideoAvailable()) {
            videoTypeList = new ArrayList();
            if (getActivity() != null && toolData != null){
                videoTypeList = CommonUtils2.getVideoTypeList(getActivity(), toolData.getCameraInfo());
            }

            if (getActivity() != null){
                // The saved stream id comes from the "videoType_Preference" file and is turned
                // into a String so it can be compared with VideoTypeInfo.getStreamId.
                SharedPreferences sp = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
                if(sp != null)
                    selectedStreamId = CommonUtils2.getPlaybackStreamId(sp, toolData.getCameraInfo()) + "";
            }
        }

        String videoId = selectedStreamId;
        VideoTypeInfo curVideoType = null;

        if (isCloudVideoAvailable()) {
            // Looks for the type whose stream id equals the saved one by string equality; the
            // first match wins.
            for (Object o : videoTypeList) {
                VideoTypeInfo info = (VideoTypeInfo) o;
                if (info.getStreamId().equals(videoId)) {
                    curVideoType = info;
                    break;
                }
            }

            // Falls back to the first entry when nothing matches, which needs videoTypeList to be
            // non-empty whenever cloud video is available.
            if (curVideoType == null)
                curVideoType = (VideoTypeInfo) videoTypeList.get(0);

            FileLogger.logWarn(
                    "TAG", "playback-videoId = initPlayVideoType"+ curVideoType.getStreamId());

            tv_mode.setVisibility(View.VISIBLE);
            tv_mode_l.setVisibility(View.VISIBLE);
            selectedStreamId = curVideoType.getStreamId();
            tv_mode_l.setText(curVideoType.getVideoTypeName());
            tv_mode_l.setTag(curVideoType);
            tv_mode.setText(curVideoType.getVideoTypeName());
            tv_mode.setTag(curVideoType);
        } else {
            tv_mode.setVisibility(View.GONE);
            tv_mode_l.setVisibility(View.GONE);
        }

        // Record, snapshot, calendar, alarm list and speed buttons start disabled; activationView
        // enables them once playback can be controlled.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);

        iv_alarm_list.setEnabled(false);
        // Sets the starting voice icons from the controller's sound state; the Boolean tags set
        // next are what onVoiceClick flips.
        if (toolData.isSoundOn()) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }
        iv_voice_l.setTag(toolData.isSoundOn());
        iv_voice.setTag(toolData.isSoundOn());
        // Since && binds tighter than ||, both voice buttons are hidden when vtk is 0 or 1, or
        // when permission is 3 and the speaker is not enabled.
        if (toolData.getCameraInfo().getVtk() == 0
                || toolData.getCameraInfo().getVtk() == 1
                || toolData.getCameraInfo().getPermission() == 3 && toolData.getCameraInfo().getSpeakerEnable() != 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }

        // Seeds the speed icon from the play mode for this playback type before the speed buttons
        // are shown or hidden.
        double curSpeed = toolData.getPlayModeAt(playbackType).getPlaySpeed();
        updateSpeedView(curSpeed);

        // Type 2 always shows the speed buttons; other types show them only when
        // CameraInfoUtils.parsePlaybackSpeeds returns a non-null value.
        if(playbackType == 2){
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        } else {
            if(CameraInfoUtils.parsePlaybackSpeeds(toolData.getCameraInfo()) == null) {
                speedIv.setVisibility(View.GONE);
                speedIvLand.setVisibility(View.GONE);
            } else {
                speedIv.setVisibility(View.VISIBLE);
                speedIvLand.setVisibility(View.VISIBLE);
            }
        }
        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);

        if (isBaby) {//宝宝版
            iv_full_screen.setImageResource(R.drawable.ic_full_screen_baby);
            tv_mode.setBackground(null);
            tv_mode.setTextSize(15);
            tv_mode.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the record button as enabled but not selected only if it was enabled before,
        // so it stays disabled until activationView.
        if(iv_record_l.isEnabled())
            showRecordView(true, false);
        // Refreshes the voice icons and tags from the current sound state; a null toolData is
        // treated as sound off.
        setVoiceView(true, toolData != null && toolData.isSoundOn());
    }

    /**
     * True only when playbackType is not 2, toolData and its camera info are both present, and
     * CameraInfoUtils.hasPbr accepts the camera.
     */
    public final boolean isCloudVideoAvailable() {
        return !(playbackType == 2) &&
                !(toolData == null || toolData.getCameraInfo() == null || !CameraInfoUtils.hasPbr(toolData.getCameraInfo()));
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
        // Replaces the full-screen button's click listener with one that still routes into
        // OnClickView, so both paths run the same handler.
        iv_full_screen.setOnClickListener(v -> OnClickView(v));
        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
        iv_alarm_list.setEnabled(true);
    }

    @OnClick({R.id.tv_mode, R.id.tv_mode_l, R.id.iv_calendar, R.id.iv_snap_l,
            R.id.iv_record_l, R.id.iv_voice, R.id.iv_voice_l, R.id.iv_full_screen,
            R.id.iv_speed, R.id.iv_speed_l, R.id.iv_alarm_list})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.iv_calendar:
                toolData.showDatePickerFullscreen(playbackType);
                break;
            case R.id.tv_mode:
                // The popup is built once, lazily, and gets selectedStreamId and videoTypeList
                // only at that moment; later clicks only toggle it.
                if(typePopup == null){
                    typePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_1);
                    typePopup.setVideoTypes(selectedStreamId, videoTypeList);
                    typePopup.displayMode = 1;
                    typePopup.setOutsideTouchable(false);
                }
                if (!typePopup.isShowing()) {
                    typePopup.showLater(view);
                    // Marks a popup as open so that hideToolView leaves the toolbars visible until
                    // the popup closes.
                    popupShowing = true;
                } else {
                    popupShowing =false;
                    typePopup.dismiss();
                }
                break;

            case R.id.tv_mode_l:
                if(landTypePopup == null){
                    landTypePopup = new VideoTypePopup(getActivity(), toolData.getCameraInfo(), this, R.layout.pop_video_type_down_new);
                    landTypePopup.setVideoTypes(selectedStreamId, videoTypeList);
                    landTypePopup.displayMode = 1;
                    landTypePopup.setOutsideTouchable(false);
                    // The landscape popup fills the screen and is shown at Gravity.END against its
                    // own content view rather than anchored to the button.
                    landTypePopup.fillScreen();
                }
                if (!landTypePopup.isShowing()) {
                    landTypePopup.showAtLocation(landTypePopup.contentView, Gravity.END, 0, 0);
                    popupShowing = true;
                } else {
                    popupShowing =false;
                    landTypePopup.dismiss();
                }
                break;

            case R.id.iv_snap_l:
                if (toolData != null)
                    toolData.pauseCurrentVideo(playbackType);

                break;

            case R.id.iv_record_l:
                // The tag was set by showRecordView and is cast straight to boolean, so
                // showRecordView must have run before a click (onCreateView does this).
                if((boolean)iv_record_l.getTag()){
                    // A selected button stops recording and reports false to the host; an
                    // unselected one reports true and asks toolData to notify the position change.
                    toolData.stopRecordVideo(playbackType);
                    host.onAutoChanged(false);
                    host.onTrackChanged(playbackType, true, false);
                } else {
                    host.onAutoChanged(true);
                    host.onTrackChanged(playbackType, true, true);
                    toolData.notifyPositionChanged(playbackType);
                }
                break;

            case R.id.iv_voice_l:
            case R.id.iv_voice:
                onVoiceClick();
                break;

            case R.id.iv_full_screen:
                if (host != null)
                    host.onVideoStopped();
                break;

            case R.id.iv_speed:
            case R.id.iv_speed_l:
                host.onItemViewClicked(playbackType, view);
                break;

            case R.id.iv_alarm_list:
                if (playbackType != 2) {
                    // Non-cloud path: rebuilds the alarm adapter and an AlarmListDialog2 on every
                    // click, preselecting the alarm closest to the current playback time.
                    PlaybackController2 videoMode = toolData.videoMode;
                    if (videoMode != null) {
                        PlayVideoControlMode controlMode = videoMode.controlMode;
                        try {
                            Dialog alarmDialog = videoMode.alarmDialog;
                            // Any earlier dialog is dismissed first, so at most one alarm dialog
                            // from this controller is visible.
                            if (alarmDialog != null) {
                                alarmDialog.dismiss();
                            }
                            // The current hour, minute and second from the control mode are packed
                            // into a VideoTimeRecord used only to choose the closest alarm.
                            VideoTimeRecord record = new VideoTimeRecord();
                            record.StartSecond = controlMode.second;
                            record.StartHour = controlMode.hour;
                            record.StartMinute = controlMode.minute;
                            // The old adapter's records are cleared and the field nulled before a
                            // fresh adapter is filled from videoMode.alarmList.
                            if (videoMode.alarmAdapter != null) {
                                videoMode.alarmAdapter.records.clear();
                                videoMode.alarmAdapter = null;
                            }
                            AlarmRecordAdapter adapter = videoMode.alarmAdapter = new AlarmRecordAdapter(videoMode.activity,
                                    new VideoRecordListener(videoMode), controlMode.isPwmDevice(), false);
                            adapter.records.addAll(videoMode.alarmList);
                            videoMode.alarmAdapter.selectClosest(record);
                            videoMode.alarmDialog = new AlarmListDialog2(videoMode.activity, videoMode.alarmAdapter);
                            // Size example: a portrait 1080x2160 screen gives setLayout(1080,
                            // 2160*465/540 = 1860); integer division drops any remainder.
                            int widthPixels = videoMode.activity.getResources().getDisplayMetrics().widthPixels;
                            int heightPixels = videoMode.activity.getResources().getDisplayMetrics().heightPixels;
                            // 横屏时以较短边为准
                            if (videoMode.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                                // In landscape, heightPixels becomes the shorter side, so a
                                // 2160x1080 screen gives a square-based width of 1080 and a height
                                // of 1080*465/540 = 930.
                                if (widthPixels < heightPixels) {
                                    heightPixels = widthPixels;
                                }
                                videoMode.alarmDialog.getWindow().setLayout(heightPixels, heightPixels * 465 / 540);
                            } else {
                                videoMode.alarmDialog.getWindow().setLayout(widthPixels, heightPixels * 465 / 540);
                            }
                            videoMode.alarmDialog.setCanceledOnTouchOutside(true);
                            Window window = videoMode.alarmDialog.getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The attributes read back include the size from setLayout; setting
                            // height to WRAP_CONTENT replaces that height, leaving only the width
                            // in force, and the dialog is pinned to the bottom end.
                            attributes.gravity = Gravity.BOTTOM | Gravity.END;
                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(attributes);
                            window.setWindowAnimations(R.style.mystyle);
                            videoMode.alarmDialog.show();
                        } catch (Exception e) {
                            System.err.println(e.getMessage());
                        }
                    }
                } else {
                    // Cloud path (type 2): reuses the existing message adapter, only selects the
                    // record nearest the current time, and runs only when the context is a
                    // HuntVideoPlayActivity.
                    PlaybackCloudControlMode playbackMode = toolData.playbackMode;
                    if (playbackMode != null) {
                        NewPlaybackCloudAlarmMsgAdapter alarmMsgAdapter = playbackMode.adapter;
                        if (playbackMode.context instanceof HuntVideoPlayActivity) {
                            try {
                                Dialog alarmDialog = playbackMode.session;
                                if (alarmDialog != null) {
                                    alarmDialog.dismiss();
                                }
                                VideoTimeRecord record = new VideoTimeRecord();
                                PlayVideoControlMode controlMode = playbackMode.device;
                                record.StartSecond = controlMode.second;
                                record.StartHour = controlMode.hour;
                                record.StartMinute = controlMode.minute;
                                // alarmMsgAdapter is used without a null check, so the cloud mode
                                // is expected to have its adapter set before this button is
                                // enabled.
                                alarmMsgAdapter.selectNearestRecord(record);
                                playbackMode.session = new AlarmListDialog(playbackMode.context, alarmMsgAdapter);
                                int widthPixels = playbackMode.context.getResources().getDisplayMetrics().widthPixels;
                                int heightPixels = playbackMode.context.getResources().getDisplayMetrics().heightPixels;
                                // 横屏时以较短边为准
                                if (playbackMode.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                                    if (widthPixels < heightPixels) {
                                        heightPixels = widthPixels;
                                    }
                                    playbackMode.session.getWindow().setLayout(heightPixels, heightPixels * 465 / 540);
                                } else {
                                    playbackMode.session.getWindow().setLayout(widthPixels, heightPixels * 465 / 540);
                                }
                                playbackMode.session.setCanceledOnTouchOutside(true);
                                Window window = playbackMode.session.getWindow();
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.gravity = Gravity.BOTTOM | Gravity.END;
                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                window.setAttributes(attributes);
                                window.setWindowAnimations(R.style.mystyle);
                                playbackMode.session.show();
                            } catch (Exception e) {
                                System.err.println(e.getMessage());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onVoiceClick() {
        // The new sound state is the inverse of iv_voice's Boolean tag; the same value goes to the
        // icons, to toolData and to the host.
        boolean voiceTag = (boolean) iv_voice.getTag();
        setVoiceView(true, !voiceTag);
        toolData.setSoundEnabled(!voiceTag);
        host.onQualitySwitched(playbackType, !voiceTag);
    }

    @Override
    public final View getModeView(){
        return tv_mode;
    }

    @Override
    public final View getLandModeView(){
        return tv_mode_l;
    }

    @Override
    public final void changeVideoType(VideoTypeInfo curVideoType) {
        if(toolData == null)
            return;

        popupShowing = false;
        host.onStreamChanged(0);
        host.onStartCapture();

        // Stream ids must parse as integers, otherwise Integer.parseInt throws
        // NumberFormatException.
        int videoId = Integer.parseInt(curVideoType.getStreamId());
        host.onIndexChanged(videoId);
        tv_mode.setText(curVideoType.getVideoTypeName());
        tv_mode_l.setText(curVideoType.getVideoTypeName());
        // The tag on tv_mode, not selectedStreamId, is what getCurVideoId reads afterwards.
        tv_mode.setTag(curVideoType);
        tv_mode_l.setTag(curVideoType);
    }

    @Override
    public final int getCurVideoId(){
        // Returns 0 when there is no controller or camera info, and also when the camera supports
        // playback stream types but no type has been tagged yet.
        if ((toolData == null) || (toolData.getCameraInfo() == null))
            return 0;


        CameraInfo cam = toolData.getCameraInfo();

        // With hasPbr the id is the stream id of the VideoTypeInfo tagged on tv_mode; without it
        // the id comes from CameraInfoUtils.getSnNumber.
        if(CameraInfoUtils.hasPbr(cam)){
            VideoTypeInfo type = (VideoTypeInfo) tv_mode.getTag();
            if (type != null)
                return Integer.parseInt(type.getStreamId());
            else
                return 0;
        }else
            return CameraInfoUtils.getSnNumber(cam);
    }

    /**
     * 设置回放对讲按钮显示
     */
    @Override
    public final void setVoiceTalkView(boolean visible, boolean isPlayVoice){

    }

    @Override
    public final void showHideChangeScreenBtn(boolean isShow) {
        // Skips the update when the view is not bound or the fragment is detached.
        if(iv_full_screen == null || isDetached())
            return;
        iv_full_screen.setVisibility(
            isShow ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public final void showRecordView(boolean isEabled, boolean isSelected) {
       // Does nothing before views are bound; otherwise the tag always mirrors isSelected, even
       // when the button is disabled.
       if(iv_record_l == null) return;
       iv_record_l.setEnabled(isEabled);
       iv_record_l.setTag(isSelected);

        // Three icon states: disabled, enabled and not selected, enabled and selected.
        if (isEabled) {
            if (isSelected) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    @Override
    public final void showSpeedView(boolean isEabled) {
        // Both orientations' speed buttons are shown or hidden together; this does not change
        // whether they are enabled.
        if(isDetached())
            return;
        speedIv.setVisibility(
            isEabled ? View.VISIBLE : View.GONE
        );
        speedIvLand.setVisibility(
                isEabled ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public final void updateSpeedView(double forwardSpeed) {
        if(isDetached())
            return;
        // Speeds that match none of the cases leave lastResumId at 0, so the current icon is kept;
        // for example 0.5 passes the first test because 0.5*2 equals 1.
        int lastResumId = 0;

        if ((forwardSpeed * 2) == 1) {
            lastResumId = R.drawable.ic_video_fast_forward;
        } else if (forwardSpeed == 1) {
            lastResumId = R.drawable.ic_video_fast_forward;
        } else if (forwardSpeed == 2) {
            lastResumId = R.drawable.ic_video_fast_forward_2x;
        } else if (forwardSpeed == 4) {
            lastResumId = R.drawable.ic_video_fast_forward_4x;
        } else if (forwardSpeed == 8) {
            lastResumId = R.drawable.ic_video_fast_forward_8x;
        } else if (forwardSpeed == 16) {
            lastResumId = R.drawable.ic_video_fast_forward_4x;
        }

        if (lastResumId != 0){
            // Only the portrait speed button's icon is changed here.
            speedIv.setImageResource(lastResumId);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape shows only the landscape bar and any other orientation shows only the portrait
        // bar.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            if(ll_tool.getVisibility() == View.VISIBLE)
                ll_tool.setVisibility(View.GONE);
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if(ll_tool_l.getVisibility() == View.VISIBLE)
                ll_tool_l.setVisibility(View.GONE);
            ll_tool.setVisibility(View.VISIBLE);
        }

        // One bar has just been made visible, so this host call runs on every configuration
        // change.
        if(ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE)
            host.onStartCapture();
    }

    /**
     * 隐藏所有工具栏
     */
    @Override
    public final void hideToolView(){
        //关闭弹窗时view全消失
        if (!popupShowing){
            // Reached only when no popup is open; both bars are hidden and the host is told both
            // states are now false.
            ll_tool_l.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            host.onSwitchChanged(false);
            host.onEnableChanged(false);

            if(typePopup != null && typePopup.isShowing())
                typePopup.dismiss();

            if(landTypePopup != null && landTypePopup.isShowing())
                landTypePopup.dismiss();
        }
    }

    @Override
    public final void hideDialog() {
        if (typePopup != null)
            typePopup.dismiss();
        if (landTypePopup != null)
            landTypePopup.dismiss();
        popupShowing =false;
    }

    /**
     * 处理工具栏点击
     */
    @Override
    public final void dealToolsView(){
        // Casts the activity to SingleVideoPlayActivity, so this must only run inside that
        // activity; when its OoooOoO field is 2 the landscape bar toggles, otherwise the portrait
        // bar toggles.
        if(((SingleVideoPlayActivity)getActivity()).OoooOoO == 2){
            if (ll_tool_l.getVisibility() == View.VISIBLE){
                ll_tool_l.setVisibility(View.GONE);
                host.onEnableChanged(false);
                host.onSwitchChanged(false);
            }else{
                ll_tool_l.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
                host.onSwitchChanged(true);
            }

            // The bar of the other orientation is always forced hidden, so at most one bar is
            // visible afterwards.
            if(ll_tool.getVisibility() == View.VISIBLE)
                ll_tool.setVisibility(View.GONE);
        }
        else{
            host.onSwitchChanged(false);
            if(ll_tool_l.getVisibility() == View.VISIBLE)
                ll_tool_l.setVisibility(View.GONE);
            if(ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                host.onEnableChanged(false);
            }else{
                ll_tool.setVisibility(View.VISIBLE);
                host.onEnableChanged(true);
            }
        }

        // Whenever a bar ends up visible, the popup flag is cleared and the host is notified.
        if(ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            popupShowing = false;
            host.onStartCapture();
        }
    }

    public final void setVoiceView(final boolean isUp, final boolean voiceEnable) {

        // Both voice buttons carry the same Boolean tag, which onVoiceClick later reads from
        // iv_voice.
        iv_voice_l.setTag(voiceEnable);
        iv_voice.setTag(voiceEnable);

        if(voiceEnable){
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            // The portrait icon is picked by screenType, and isBaby then overrides that choice
            // with its own icon.
            if (screenType == 2){
                iv_voice.setImageResource(R.drawable.ic_voice_close_n_2);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }
            if(isBaby)
                iv_voice.setImageResource(R.drawable.ic_voice_close_baby);

        } else{
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            if (screenType == 2){
                iv_voice.setImageResource(R.drawable.ic_voice_open_n_2);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
            if(isBaby)
                iv_voice.setImageResource(R.drawable.ic_voice_open_baby);
        }
    }

    @Override
    public final VideoTypePopup getVideoTypePopup() {
        // Returns the landscape popup only inside a HuntVideoPlayActivity whose OoooOoO field is
        // 2; in every other case it returns the portrait popup, which may still be null.
        if (getActivity() instanceof HuntVideoPlayActivity){
            if (((HuntVideoPlayActivity)getActivity()).OoooOoO == 2){
                return landTypePopup;
            }
        }
        return typePopup;
    }
}
