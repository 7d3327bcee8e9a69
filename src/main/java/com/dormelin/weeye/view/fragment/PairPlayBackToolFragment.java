/*
 * Runs the tool overlay for paired-camera playback. It has a full portrait bar, a simple portrait
 * bar and a landscape bar, and each bar's voice, snapshot and record buttons lead to the same
 * actions. The PlaybackManager presenter is taken from the host BasePlayBackFragment in onAttach,
 * and onCreateView reads mute state, camera info and channel layout from it to decide which
 * buttons appear. Every click goes through OnClickView, which either forwards to the
 * PlaybackController for the current type or calls back into the host fragment. Toggle state lives
 * in view tags (muted on iv_voice, recording on iv_record, fixed mode on iv_single_mode_l,
 * picture-in-picture on tv_pip_switch), so each tag must hold a Boolean before a click reads it.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.BottomSpeedDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.callback11.DeviceManager;
import app.callback11.MultiPlayerController;
import app.util.DisplayUtils;
import app.zaldavo.PlaybackManager;
import app.zaldavo.PlaybackView;
import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackController;
import app.playback.DeviceController2;
import app.playback.RecordCallback;
import android.transition.TransitionManager;
import app.device.CameraInfoUtils;
import app.device.FileLogger;

/**
 * The presenter is always cast to PlaybackManager. The callback is cast to BasePlayBackFragment
 * almost everywhere, and changeSpeed casts it to PlaybackView, so the host object must satisfy
 * both casts.
 */
public class PairPlayBackToolFragment extends BasePairToolFragment<PlaybackManager, PlaybackView> {
    /** The playback kind from the arguments: 0 is the SD card, any other value the cloud. */
    public int type;

    /**
     * Every bound view below is filled by ButterKnife.bind in onCreateView, so no method that
     * touches them may run before the view is created.
     */
    @BindView(R.id.iv_style)
    ImageView iv_style;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;//横屏

    @BindView(R.id.iv_voice_simple)
    ImageView iv_voice_simple;//简版

    @BindView(R.id.iv_full_screen)
    ImageView mFullScreenBtn;
    @BindView(R.id.iv_full_screen_simple)
    ImageView mFullScreenSimpleBtn;

    @BindView(R.id.ll_tool_portrait_simple)
    LinearLayout mToolPortraitSimple;
    @BindView(R.id.ll_tool_portrait)
    LinearLayout mToolPortrait;
    @BindView(R.id.ll_tool_land)
    ConstraintLayout mToolLand;

    @BindView(R.id.iv_snap_simple)
    ImageView iv_snap_simple;

    @BindView(R.id.iv_snap)
    ImageView iv_snap;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_record_simple)
    ImageView iv_record_simple;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.tv_calendar_l)
    TextView tv_calendar_l;
    @BindView(R.id.iv_play_turn)
    ImageView mVideoRefresh;
    @BindView(R.id.tv_pip_switch)
    ImageView tv_pip_switch;
    @BindView(R.id.iv_alarm_l)
    ImageView iv_alarm_l;
    @BindView(R.id.iv_speed_l)
    ImageView iv_speed_l;
    @BindView(R.id.iv_single_mode_l)
    ImageView iv_single_mode_l;
    @BindView(R.id.iv_reset_screen)
    ImageView iv_reset_screen;


    /**
     * Its right margin is the one that updateLandMargins switches between 60dp and 10dp, mirroring
     * the left margin of iv_voice_l.
     */
    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    /**
     * Kept in a field so onOrientationChanged can dismiss it when the bars are rebuilt;
     * changeSpeed replaces it with a new dialog on every tap.
     */
    public BottomSpeedDialog speedDialog;

    //1:竖屏，2：横屏
    public int lastOrientation = 1;
    //竖屏工具条是否显示
    public boolean portraitToolsShown = true; // 初始状态为显示
    //横屏控制状态
    public boolean landControlsShown = true; // 横屏时初始显示

    /**
     * Only the landscape snapshot, record and calendar buttons follow landControlsShown; voice,
     * speed, alarm and the other landscape buttons keep their own visibility. GONE rather than
     * INVISIBLE lets the remaining buttons take up the freed space.
     */
    public final void updateLandControlsVisibility() {
        if (landControlsShown) {
            iv_snap_l.setVisibility(View.VISIBLE);
            iv_record_l.setVisibility(View.VISIBLE);
            tv_calendar_l.setVisibility(View.VISIBLE);

        } else {
            iv_snap_l.setVisibility(View.GONE);
            iv_record_l.setVisibility(View.GONE);
            tv_calendar_l.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the presenter's year, month and day with hyphens, in the form their values append, and
     * shows the result on the landscape calendar button. The presenter must already be set,
     * because it is cast and read without a null check.
     */
    public final void updateDateText() {
        Object obj = this.presenter;

        getActivity();
        StringBuilder builder = new StringBuilder();
        builder.append(((PlaybackManager) obj).year);
        builder.append("-");
        builder.append(((PlaybackManager) obj).month);
        builder.append("-");
        builder.append(((PlaybackManager) obj).day);
        tv_calendar_l.setText(builder.toString());
    }

    /**
     * In reset mode the voice button and the right-hand column are pushed 60dp in from the screen
     * edges, otherwise 10dp. Both casts require the two views to sit directly in a
     * ConstraintLayout.
     */
    public final void updateLandMargins(boolean isReset) {
        ViewGroup.MarginLayoutParams voiceParams = (ConstraintLayout.LayoutParams) iv_voice_l.getLayoutParams();
        ViewGroup.MarginLayoutParams rightParams = (ConstraintLayout.LayoutParams) ll_right.getLayoutParams();
        if (isReset) {
            voiceParams.leftMargin = DisplayUtils.dpToPx(requireActivity(), 60.0f);
            rightParams.rightMargin = DisplayUtils.dpToPx(requireActivity(), 60.0f);
        } else {
            voiceParams.leftMargin = DisplayUtils.dpToPx(requireActivity(), 10.0f);
            rightParams.rightMargin = DisplayUtils.dpToPx(requireActivity(), 10.0f);
        }
        // The margins were changed on the existing params objects, so setting them back is what
        // asks the views to lay out again.
        iv_voice_l.setLayoutParams(voiceParams);
        ll_right.setLayoutParams(rightParams);
    }

    /**
     * Disabled buttons are dimmed to half opacity so they look inert. iv_single_mode_l is enabled
     * and disabled here but never dimmed. The full-screen, picture-in-picture, speed and alarm
     * buttons are not touched. onResume calls this with false, so the listed buttons stay off
     * until something calls it with true.
     */
    public final void setControlsEnabled(boolean enable) {
        iv_voice.setEnabled(enable);
        iv_voice_l.setEnabled(enable);
        iv_snap.setEnabled(enable);
        iv_snap_l.setEnabled(enable);
        iv_record.setEnabled(enable);
        iv_record_l.setEnabled(enable);
        mVideoRefresh.setEnabled(enable);
        tv_calendar_l.setEnabled(enable);
        iv_single_mode_l.setEnabled(enable);

        iv_voice_simple.setEnabled(enable);
        iv_record_simple.setEnabled(enable);
        iv_snap_simple.setEnabled(enable);

        iv_voice.setAlpha(enable ? 1.0f : 0.5f);
        iv_voice_l.setAlpha(enable ? 1.0f : 0.5f);
        iv_snap.setAlpha(enable ? 1.0f : 0.5f);
        iv_snap_l.setAlpha(enable ? 1.0f : 0.5f);
        iv_record.setAlpha(enable ? 1.0f : 0.5f);
        iv_record_l.setAlpha(enable ? 1.0f : 0.5f);
        mVideoRefresh.setAlpha(enable ? 1.0f : 0.5f);
        tv_calendar_l.setAlpha(enable ? 1.0f : 0.5f);

        iv_voice_simple.setAlpha(enable ? 1.0f : 0.5f);
        iv_record_simple.setAlpha(enable ? 1.0f : 0.5f);
        iv_snap_simple.setAlpha(enable ? 1.0f : 0.5f);
    }

    // 抽离横竖屏切换逻辑
    public final void onOrientationChanged(int newOrientation) {
        // Only a real rotation restores the hidden landscape buttons; a repeat call with the same
        // orientation keeps the user's choice. lastOrientation starts at 1, which equals
        // Configuration.ORIENTATION_PORTRAIT, so the first landscape call resets the flag.
        if (lastOrientation != newOrientation) {
            // 重置横屏状态
            landControlsShown = true;
        }
        // Applied before branching, so the landscape buttons are updated even when the call is for
        // portrait.
        updateLandControlsVisibility();
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏逻辑
            if (((PlaybackManager) presenter).isFourChannel) {
                // With four channels the landscape bar is forced visible and the host's bottom
                // toolbar hidden, whatever the bar's earlier state.
                mToolLand.setVisibility(View.VISIBLE);
                ((BasePlayBackFragment) callback).setBottomToolbarVisible(false);
            } else {
                //相同状态
                if (mToolLand.getVisibility() == View.VISIBLE) {
                    // With one or two channels, a call in landscape flips the bar. A visible bar
                    // goes GONE and the host's bottom toolbar comes back; a hidden bar shows and
                    // the toolbar is hidden. Repeated calls therefore act as a show/hide toggle.
                    mToolLand.setVisibility(View.GONE);
                    ((BasePlayBackFragment) callback).setBottomToolbarVisible(true);
                } else {
                    mToolLand.setVisibility(View.VISIBLE);
                    ((BasePlayBackFragment) callback).setBottomToolbarVisible(false);
                }
            }
            // Both portrait bars are always hidden in landscape, whichever branch ran above.
            mToolPortrait.setVisibility(View.GONE);
            mToolPortraitSimple.setVisibility(View.GONE);
        } else {
            // 竖屏逻辑
            if (((PlaybackManager) presenter).isFourChannel) {
                //跟新当前状态
                mToolPortrait.setVisibility(portraitToolsShown ? View.VISIBLE : View.GONE);
                // With four channels, portraitToolsShown picks exactly one portrait bar: true
                // shows the full bar, false the simple one. The host's toolbar is shown only in
                // the false case. Nothing in this fragment changes portraitToolsShown.
                mToolPortraitSimple.setVisibility(portraitToolsShown ? View.GONE : View.VISIBLE);
                ((BasePlayBackFragment) callback).setToolbarVisible(!portraitToolsShown);
            } else {
                //相同状态
                if (mToolPortrait.getVisibility() == View.VISIBLE) {
                    // Toggles only the full portrait bar and shows the host's toolbar in its
                    // place; the simple bar keeps whatever visibility it had.
                    mToolPortrait.setVisibility(View.GONE);
                    ((BasePlayBackFragment) callback).setToolbarVisible(true);
                } else {
                    mToolPortrait.setVisibility(View.VISIBLE);
                    ((BasePlayBackFragment) callback).setToolbarVisible(false);
                }
            }
            // The landscape bar is always hidden in portrait.
            mToolLand.setVisibility(View.GONE);
        }

        // The host's refresh task is started only when at least one of the three bars ended up
        // visible; when all are hidden it is not started from here.
        if (mToolPortrait.getVisibility() == View.VISIBLE || mToolLand.getVisibility() == View.VISIBLE || mToolPortraitSimple.getVisibility() == View.VISIBLE) {
            ((BasePlayBackFragment) callback).startRefreshTask();
        }
        if (speedDialog != null) {
            // A speed dialog opened before the change is closed, since the bar it was opened from
            // may now be hidden.
            speedDialog.dismiss();
        }

        // 记录当前方向
        lastOrientation = newOrientation;


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and with no arguments the field keeps its
            // default 0, so both cases take the SD card paths.
            type = getArguments().getInt("type");
        }
        View root = inflater.inflate(R.layout.fragment_tools_play_back_pair, container, false);
        // Binding must come before any view access below, since every view field is null until
        // this call.
        ButterKnife.bind(this, root);
        // When the presenter is null, isMuted falls back to false.
        boolean isMuted = presenter != null && ((PlaybackManager) presenter).isMuted;
        if (isMuted) {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_open);
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_close);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_close);
        }
        // The muted flag is stored on both full and landscape voice buttons; OnClickView later
        // negates iv_voice's tag to get the new state. iv_voice_simple gets no tag.
        iv_voice_l.setTag(isMuted);
        iv_voice.setTag(isMuted);
        tv_pip_switch.setImageResource(R.drawable.ic_pip_switch_off);
        // The switch starts with tag true and the off icon. The first tap passes true to the host,
        // then sets the on icon and tag false; the next tap reverses both.
        tv_pip_switch.setTag(true);
        // Must run after binding, since it writes to tv_calendar_l.
        updateDateText();

        // White record icons and an iv_record tag of false, so the first record tap takes the
        // start-recording branch.
        showRecordView(true, false);


        // 四画面时隐藏画中画和报警按钮
        if (((PlaybackManager) presenter).isFourChannel) {
            tv_pip_switch.setVisibility(View.GONE);
            iv_alarm_l.setVisibility(View.GONE);
        }
        // Voice is hidden when getVtk is 0 or 1, or when getPermission is 3 and getSpeakerEnable
        // is not 1. For example, vtk 2, permission 3 and speaker 0 hides it, while the same values
        // with speaker 1 leave it visible.
        if (((PlaybackManager) presenter).cameraInfo.getVtk() == 0 || ((PlaybackManager) presenter).cameraInfo.getVtk() == 1 || (((PlaybackManager) presenter).cameraInfo.getPermission() == 3 && ((PlaybackManager) presenter).cameraInfo.getSpeakerEnable() != 1)) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
            iv_voice_simple.setVisibility(View.GONE);
        }
        // Only the SD card type decides the speed button here; for cloud playback, or a null
        // cameraInfo, it keeps its layout visibility.
        if (type == 0 && presenter != null) {
            CameraInfo cameraInfo = ((PlaybackManager) presenter).cameraInfo;
            if (cameraInfo != null) {
                // A null speed list from the camera info means no speed choices, so the button is
                // removed.
                if (CameraInfoUtils.parsePlaybackSpeeds(cameraInfo) == null) {
                    iv_speed_l.setVisibility(View.GONE);
                } else {
                    iv_speed_l.setVisibility(View.VISIBLE);
                }
            }
        }


        // The single-mode button is only ever made visible here, never hidden. It needs getVns
        // above 0, the current device's pair view mode 0, and bit 0 of getSpc set.
        if (((PlaybackManager) presenter).cameraInfo.getVns() > 0) {
            DeviceParams deviceParams = DeviceManager.getCurrentDevice().deviceParams;
            if (deviceParams != null && deviceParams.getPairViewMode() == 0) {
                BaseDeviceInfo baseDeviceInfo = ((PlaybackManager) presenter).cameraInfo;
                if (baseDeviceInfo != null) {
                    // Tests bit 0 only. For example, getSpc 3 gives 3 & 1 = 1 and shows the
                    // button, while getSpc 2 gives 0 and leaves it as laid out.
                    if ((baseDeviceInfo.getSpc() & 1) > 0) {
                        iv_single_mode_l.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        PlaybackManager manager = (PlaybackManager) presenter;
        // A positive notifyControllerIndex sets the single-mode icon and tag from whether vId
        // matches it. For example, index 2 with vId 2 gives the fixed icon and tag true. A value
        // of 0 or less leaves the tag unset.
        int fixedViewMode = manager.notifyControllerIndex;
        if (fixedViewMode > 0) {
            setSingleModeIcon(manager.vId == fixedViewMode);
        }
        // The reset-screen button appears only with four channels; otherwise it keeps its layout
        // visibility.
        if (((PlaybackManager) presenter).isFourChannel) iv_reset_screen.setVisibility(View.VISIBLE);

        return root;
    }

    /**
     * The tag is the state toggleSingleMode reads and flips, so the icon and tag are set together
     * here to stay in step.
     */
    public final void setSingleModeIcon(boolean isSingleFixedMode) {
        iv_single_mode_l.setTag(isSingleFixedMode);
        iv_single_mode_l.setImageResource(isSingleFixedMode ? R.drawable.btn_camera_single_mode_fixed_pair_w : R.drawable.btn_camera_single_mode_zoom_pair_w);

    }

    @Override
    public final void onResume() {
        // On every resume the listed controls are disabled and dimmed. The voice icons are rebuilt
        // from the presenter's mute flag, and the host is told to show the non-playing icon for
        // this type.
        super.onResume();
        setControlsEnabled(false);
        setVoiceView(true, presenter != null && ((PlaybackManager) presenter).isMuted);
        ((BasePlayBackFragment) callback).setPlayIcon(type, false);
    }

    @OnClick()
    public void OnClickView(View v) {
        // Each action is reachable from up to three ids, one per bar, so a new button needs its id
        // added to the matching branch.
        int id = v.getId();
        if (id == R.id.iv_full_screen || id == R.id.iv_full_screen_simple) {
            onChangeScreen();
        } else if (id == R.id.iv_split_l) {
            // The presenter and the host's playBackState are the same object, assigned in
            // onAttach, so writing the negated value there flips this flag. For example, false
            // becomes true, which hides the small preview layout and the first two surface views;
            // the array must hold at least two views.
            boolean isEnabled = ((PlaybackManager) presenter).isEnabled;
            BasePlayBackFragment fragment = (BasePlayBackFragment) callback;
            PairPPSGLSurfaceView[] surfaceViews = fragment.surfaceViews;
            fragment.playBackState.isEnabled = !isEnabled;
            fragment.mPreviewSmallLayout.setVisibility(!isEnabled ? View.GONE : View.VISIBLE);
            surfaceViews[0].setVisibility(!isEnabled ? View.GONE : View.VISIBLE);
            surfaceViews[1].setVisibility(!isEnabled ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_voice_l || id == R.id.iv_voice || id == R.id.iv_voice_simple) {
            // 获取设备参数
            DeviceParams deviceParams = DeviceManager.getCurrentDevice().deviceParams;

            // 切换声音状态
            FileLogger.logInfo("sound----", "4");
            // The new muted state is the negation of iv_voice's tag, which must already hold a
            // Boolean. The icons are updated first, then the flag is saved, then the host is
            // informed with the same value.
            boolean isMuted = !(boolean) iv_voice.getTag();
            setVoiceView(true, isMuted);
            updateMuteState(isMuted);
            ((BasePlayBackFragment) callback).setRecordState(type, isMuted);

        } else if (id == R.id.iv_play_turn) {
            // 刷新视频播放
            refreshVideo();


        } else if (id == R.id.iv_snap || id == R.id.iv_snap_l || id == R.id.iv_snap_simple) {
            // 截图
            takeSnapshot();

        } else if (id == R.id.iv_record || id == R.id.iv_record_l || id == R.id.iv_record_simple) {
            // 录像
            onRecordVideoClick();

        } else if (id == R.id.tv_calendar_l) {
            // 显示日历
            showCalendar();

        } else if (id == R.id.iv_alarm_l) {
            // 显示警报
            if (callback != null) {
                ((BasePlayBackFragment) callback).onAlarmButtonClick();
            }

        } else if (id == R.id.iv_speed_l) {
            // 切换播放速度
            changeSpeed();
        } else if (id == R.id.tv_pip_switch) {
            // Delegates to onPip, which does nothing while callback is null.
            onPip();
        } else if (id == R.id.iv_single_mode_l) {
            // Delegates to toggleSingleMode, which needs the single-mode tag to be set.
            toggleSingleMode();
        } else if (id == R.id.iv_style) {
            if (callback != null) {
                ((BasePlayBackFragment) callback).toggleNormalStyle();
            }
        } else if (id == R.id.iv_reset_screen) {
            // toggleLandControls runs even when callback is null, so landControlsShown flips
            // on every tap.
            if (callback != null) {
                resetScreen();
            }
            toggleLandControls();
        }
    }


    /**
     * Flips the flag and applies it at once, so the three landscape buttons match the flag right
     * after each tap.
     */
    private void toggleLandControls() {
        landControlsShown = !landControlsShown;
        updateLandControlsVisibility();
    }

    // 切换横屏回放画面的全屏/分屏布局
    private void resetScreen() {
        BasePlayBackFragment fragment = (BasePlayBackFragment) callback;
        // The old value picks the branch: false enters the edge-to-edge layout below, true
        // restores the split layout with the alarm list. The host's field keeps the new value for
        // the next tap.
        boolean wasReset = fragment.resetScreenMode;
        boolean isReset = fragment.resetScreenMode = !wasReset;
        fragment.mRootView.setBackgroundColor(fragment.getResources().getColor(R.color.black));
        // Goes through the host's playBackToolFragment reference, which must point at a bound tool
        // fragment. In reset mode the margins become 60dp, otherwise 10dp.
        fragment.playBackToolFragment.updateLandMargins(isReset);
        // 约束边: 3 上, 4 下, 6 起始, 7 结束；0 为父布局
        if (!wasReset) {
            // Starting from a clone of the root's current constraints keeps every view not cleared
            // here where it was. The playback area is pinned to all four parent edges with
            // horizontal bias 1.0. The alarm panel sits between the playback's end and the
            // parent's end. The tools strip spans the parent width, bottom-aligned with the
            // playback, 100dp high.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(fragment.mRootView);
            constraintSet.clear(R.id.ll_sd_play_back);
            constraintSet.connect(R.id.ll_sd_play_back, 6, 0, 6);
            constraintSet.connect(R.id.ll_sd_play_back, 7, 0, 7);
            constraintSet.connect(R.id.ll_sd_play_back, 3, 0, 3);
            constraintSet.connect(R.id.ll_sd_play_back, 4, 0, 4);
            constraintSet.getConstraint(R.id.ll_sd_play_back);
            constraintSet.getConstraint(R.id.ll_sd_play_back).layout.horizontalBias = 1.0f;
            constraintSet.clear(R.id.cl_alarm_layout_land);
            constraintSet.connect(R.id.cl_alarm_layout_land, 6, R.id.ll_sd_play_back, 7);
            constraintSet.connect(R.id.cl_alarm_layout_land, 7, 0, 7);
            constraintSet.connect(R.id.cl_alarm_layout_land, 3, 0, 3);
            constraintSet.connect(R.id.cl_alarm_layout_land, 4, 0, 4);
            constraintSet.clear(R.id.fl_tools_sd);
            constraintSet.connect(R.id.fl_tools_sd, 6, 0, 6);
            constraintSet.connect(R.id.fl_tools_sd, 7, 0, 7);
            constraintSet.connect(R.id.fl_tools_sd, 4, R.id.ll_sd_play_back, 4);
            // A width of 0 means match-constraint, so the strip stretches between the two edges it
            // was just connected to.
            constraintSet.constrainWidth(R.id.fl_tools_sd, 0);
            constraintSet.constrainHeight(R.id.fl_tools_sd, DisplayUtils.dpToPx(fragment.requireActivity(), 100.0f));
            // Must come before applyTo so the constraint change is animated; a null transition
            // uses the default automatic one.
            TransitionManager.beginDelayedTransition(fragment.mRootView, null);
            constraintSet.applyTo(fragment.mRootView);
            // The alarm list and, when present, the four-channel ruler are hidden in this mode.
            fragment.alarmMsgRecyclerView.setVisibility(View.GONE);
            View mFlRulerFour = fragment.mFlRulerFour;
            if (mFlRulerFour != null) {
                mFlRulerFour.setVisibility(View.GONE);
            }
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(fragment.mRootView);
            constraintSet.clear(R.id.ll_sd_play_back);
            // The playback area sits 45dp from the parent's start and 15dp before the alarm
            // panel's start, centred with bias 0.5.
            constraintSet.connect(R.id.ll_sd_play_back, 6, 0, 6, DisplayUtils.dipToPx(fragment.requireActivity(), 45));
            constraintSet.connect(R.id.ll_sd_play_back, 7, R.id.cl_alarm_layout_land, 6, DisplayUtils.dipToPx(fragment.requireActivity(), 15));
            constraintSet.connect(R.id.ll_sd_play_back, 3, 0, 3);
            constraintSet.connect(R.id.ll_sd_play_back, 4, 0, 4);
            constraintSet.getConstraint(R.id.ll_sd_play_back);
            constraintSet.getConstraint(R.id.ll_sd_play_back).layout.horizontalBias = 0.5f;
            constraintSet.clear(R.id.cl_alarm_layout_land);
            constraintSet.connect(R.id.cl_alarm_layout_land, 6, R.id.ll_sd_play_back, 7);
            constraintSet.connect(R.id.cl_alarm_layout_land, 7, 0, 7);
            constraintSet.connect(R.id.cl_alarm_layout_land, 3, 0, 3);
            constraintSet.connect(R.id.cl_alarm_layout_land, 4, 0, 4);
            // Height 0 with top and bottom tied to the parent makes the alarm panel fill the full
            // height.
            constraintSet.constrainHeight(R.id.cl_alarm_layout_land, 0);
            constraintSet.clear(R.id.fl_tools_sd);
            // In this layout the tools strip is as wide as the playback area and 50dp high,
            // instead of full width and 100dp.
            constraintSet.connect(R.id.fl_tools_sd, 6, R.id.ll_sd_play_back, 6);
            constraintSet.connect(R.id.fl_tools_sd, 7, R.id.ll_sd_play_back, 7);
            constraintSet.connect(R.id.fl_tools_sd, 4, R.id.ll_sd_play_back, 4);
            constraintSet.constrainWidth(R.id.fl_tools_sd, 0);
            constraintSet.constrainHeight(R.id.fl_tools_sd, DisplayUtils.dpToPx(fragment.requireActivity(), 50.0f));
            // The alarm list is constrained to fill the alarm panel on all four sides.
            constraintSet.clear(fragment.alarmMsgRecyclerView.getId());
            constraintSet.connect(fragment.alarmMsgRecyclerView.getId(), 6, R.id.cl_alarm_layout_land, 6);
            constraintSet.connect(fragment.alarmMsgRecyclerView.getId(), 7, R.id.cl_alarm_layout_land, 7);
            constraintSet.connect(fragment.alarmMsgRecyclerView.getId(), 3, R.id.cl_alarm_layout_land, 3);
            constraintSet.connect(fragment.alarmMsgRecyclerView.getId(), 4, R.id.cl_alarm_layout_land, 4);
            constraintSet.constrainHeight(fragment.alarmMsgRecyclerView.getId(), 0);
            constraintSet.constrainWidth(fragment.alarmMsgRecyclerView.getId(), 0);
            TransitionManager.beginDelayedTransition(fragment.mRootView, null);
            constraintSet.applyTo(fragment.mRootView);
            // The alarm list is refreshed after the new constraints take effect, since it was
            // hidden in the other mode.
            fragment.refreshAlarmList();
            ViewGroup.LayoutParams layoutParams = fragment.alarmMsgRecyclerView.getLayoutParams();
            // Set after applyTo, so this fixed width replaces the 0 match-constraint width. For
            // example, a 2400px-wide screen gives 1200px.
            layoutParams.width = DisplayUtils.getScreenWidth(fragment.getActivity()) / 2;
            fragment.alarmMsgRecyclerView.setLayoutParams(layoutParams);
            ImageView iv_camera_playback_event_switch_ruler = fragment.iv_camera_playback_event_switch_ruler;
            if (iv_camera_playback_event_switch_ruler != null) {
                // The ruler switch shows only with four channels, the event sort button only with
                // four channels when the host's currentType is 0, and the four-screen type button
                // is always hidden here.
                iv_camera_playback_event_switch_ruler.setVisibility(fragment.playBackState.isFourChannel ? View.VISIBLE : View.GONE);
            }
            ImageView iv_event_sort_four = fragment.iv_event_sort_four;
            if (iv_event_sort_four != null && fragment.currentType == 0) {
                iv_event_sort_four.setVisibility(!fragment.playBackState.isFourChannel ? View.GONE : View.VISIBLE);
            }
            ImageView iv_type_screen_four = fragment.iv_type_screen_four;
            if (iv_type_screen_four != null) {
                iv_type_screen_four.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the tag as a Boolean, so setSingleModeIcon must have run first. The host and the
     * control fragment get the new mode, then the tag is stored; the icon is not changed here.
     */
    private void toggleSingleMode() {
        if (callback != null) {
            boolean currentMode = (boolean) iv_single_mode_l.getTag();
            boolean newMode = !currentMode;
            BasePlayBackFragment fragment = (BasePlayBackFragment) callback;
            fragment.setPlaying(newMode);
            PairPlayBackControlFragmentNew controlFragment = fragment.playBackControlFragment;
            if (controlFragment != null) {
                controlFragment.updateSwitchModeView(newMode);
            }
            iv_single_mode_l.setTag(newMode);
        }

    }

    private void onPip() {
        if (callback != null) {
            // The tag is read before it is flipped, so the small picture-in-picture view is hidden
            // or shown from the old value; the icon chosen matches the new value (!isEnabled).
            boolean isEnabled = (boolean) tv_pip_switch.getTag();
            ((BasePlayBackFragment) callback).setSoundEnabled(isEnabled);
            tv_pip_switch.setImageResource(!isEnabled ? R.drawable.ic_pip_switch_off : R.drawable.ic_pip_switch_on);
            tv_pip_switch.setTag(!isEnabled);
        }

    }

    /**
     * Reads the orientation from the host fragment's resources. Landscape requests portrait, and
     * any other value, including undefined, requests landscape. The second log line runs even when
     * callback is null.
     */
    private void onChangeScreen() {
        if (callback != null) {
            if (((BasePlayBackFragment) callback).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((BasePlayBackFragment) callback).requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                ((BasePlayBackFragment) callback).requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            Log.e("onChangeScreen", "-----切换全屏 success");

        }
        Log.e("onChangeScreen", "-----切换全屏");

    }


    /**
     * The controller for this type must not be null here. The dialog opens at the controller's
     * current rate, with the range that the callback reports as a PlaybackView.
     */
    private void changeSpeed() {
        PlaybackController controller = ((PlaybackManager) presenter).getController(type);

        double speed = controller.getPlaybackRate();
        speedDialog = new BottomSpeedDialog(getContext(), ((PlaybackView) callback).getRange(), speed, 1, new ActionCallback(17, this, controller));
        speedDialog.show();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // callback must already be set before attach, because the manager is taken from its
        // playBackState here, and onCreateView uses it right away.
        presenter = ((BasePlayBackFragment) callback).playBackState;
    }

    /**
     * Uses the host's currentType rather than this fragment's type to pick the controller. The
     * button's tag must hold a Boolean, and it is passed on as the paused flag. A null controller
     * makes the tap do nothing.
     */
    public final void refreshVideo() {
        boolean refresh = (boolean) mVideoRefresh.getTag();
        PlaybackController controller = ((BasePlayBackFragment) callback).playBackState.getController(((BasePlayBackFragment) callback).currentType);
        if (controller != null) {
            controller.setPaused(refresh);
        }


    }

    /**
     * Does nothing when the presenter or the controller for this type is missing; otherwise it
     * asks the controller to reload the days.
     */
    private void showCalendar() {
        if (presenter == null) return;
        PlaybackController controller = ((PlaybackManager) presenter).getController(type);
        if (controller != null) {
            controller.refreshDays();
        }
    }

    /**
     * Muted shows the closed-voice icon on all three buttons, and unmuted shows the open one. Only
     * iv_voice and iv_voice_l get the tag, and the click handler reads iv_voice's.
     */
    public final void setVoiceView(boolean flag, boolean isMuted) {
        if (isMuted) {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_close);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_close);
            iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_close);//静音关闭
        } else {
            iv_voice_l.setImageResource(R.drawable.ic_btn_voice_open);
            iv_voice_simple.setImageResource(R.drawable.ic_btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_btn_voice_open);
        }
        iv_voice.setTag(isMuted);
        iv_voice_l.setTag(isMuted);
    }

    /**
     * The tag always takes isRecording, even when show is false. In that case the icons are forced
     * white, so (false, true) shows white icons while the next tap takes the stop branch. (true,
     * true) gives red icons.
     */
    public final void showRecordView(boolean show, boolean isRecording) {
        iv_record.setTag(isRecording);
        if (show) {
            if (isRecording) {
                iv_record_l.setImageResource(R.drawable.ic_btn_record_red);
                iv_record_simple.setImageResource(R.drawable.ic_btn_record_red);
                iv_record.setImageResource(R.drawable.ic_btn_record_red);
                return;
            }
            iv_record_l.setImageResource(R.drawable.ic_btn_record_white);
            iv_record_simple.setImageResource(R.drawable.ic_btn_record_white);
            iv_record.setImageResource(R.drawable.ic_btn_record_white);
            return;
        }
        iv_record_l.setImageResource(R.drawable.ic_btn_record_white);
        iv_record.setImageResource(R.drawable.ic_btn_record_white);
        iv_record_simple.setImageResource(R.drawable.ic_btn_record_white);
    }

    /**
     * The in-memory flag and the stored value change together. The value is saved under the
     * camera's getSnNum key, and apply writes it asynchronously.
     */
    private void updateMuteState(boolean isMuted) {
        FileLogger.logInfo("sound----", "1");
        ((PlaybackManager) presenter).isMuted = isMuted;
        ((PlaybackManager) presenter).preferences.edit().putBoolean(((PlaybackManager) presenter).cameraInfo.getSnNum(), isMuted).apply();
    }


    private void onRecordVideoClick() {
        // The tag decides stop or start. This method never changes it; it changes only when this
        // fragment's showRecordView is called.
        boolean isRecording = (boolean) iv_record.getTag();
        FileLogger.logError("wwk", "onRecordVideoClick isRecording = " + isRecording);
        if (isRecording) {
            // 結束錄製
            PlaybackController controller = ((PlaybackManager) presenter).getController(type);
            // A missing controller skips stopping, but the host indicator and record view are
            // still reset below.
            if (controller != null) {
                controller.stopRecordVideo();
            }

            ((BasePlayBackFragment) callback).showRecordingIndicator(false);
            ((BasePlayBackFragment) callback).showRecordView(type, true, false);
        } else {
            // 開始錄製
            ((BasePlayBackFragment) callback).showRecordingIndicator(true);
            ((BasePlayBackFragment) callback).showRecordView(type, true, true);
            // The host UI is switched to recording before the controller call, so it changes even
            // when no controller exists for this type.
            PlaybackController controller = ((PlaybackManager) presenter).getController(type);
            if (controller != null) {
                controller.setSpeed2(type);
            }
        }
    }


    /**
     * The SD card type uses the main device controller, and any other type uses the cloud player;
     * both cast their view to PlaybackManager for the camera info. Paths come from the quad
     * channel list when the camera has four msc entries, else the dual list when the pair view
     * mode is 1, else the single list.
     */
    private void takeSnapshot() {
        if (presenter == null) return;

        PlaybackManager manager = (PlaybackManager) presenter;
        if (type == 0) {
            DeviceController2 controller = manager.mainController;
            Object owner = controller.view;
            if (controller.playerController != null) {
                PlaybackManager ownerManager = (PlaybackManager) owner;
                String[] snapshotPaths;
                if (CameraInfoUtils.hasFourMscEntries(ownerManager.cameraInfo)) {
                    snapshotPaths = controller.buildSdImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.quadChannels);
                } else if (DeviceManager.getCurrentDevice().deviceParams.getPairViewMode() == 1) {
                    snapshotPaths = controller.buildImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.dualChannels);
                } else {
                    snapshotPaths = controller.buildImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.singleChannel);
                }
                // 每个画面各截一张
                for (int i = 0; i < snapshotPaths.length; i++) {
                    String path = snapshotPaths[i];
                    // One snapshot per path, with the loop index as the picture slot. For example,
                    // four paths give calls for slots 0 to 3, each with its own RecordCallback.
                    controller.playerController.multiSnapshot(i, path, new RecordCallback(controller, i, 0));
                }
            }
        } else {
            CloudPlaybackPresenter controller = manager.cloudPlayer;
            Object owner = controller.view;
            MultiPlayerController player = controller.player;
            if (player != null) {
                PlaybackManager ownerManager = (PlaybackManager) owner;
                String[] snapshotPaths;
                if (CameraInfoUtils.hasFourMscEntries(ownerManager.cameraInfo)) {
                    snapshotPaths = controller.buildSdImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.quadChannelIndexes);
                } else if (DeviceManager.getCurrentDevice().deviceParams.getPairViewMode() == 1) {
                    snapshotPaths = controller.buildImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.dualChannelIndexes);
                } else {
                    snapshotPaths = controller.buildImagePaths(ownerManager.cameraInfo.getDeviceID(), controller.singleChannelIndexes);
                }
                // Cloud snapshots all come from the first video view in one call with every path.
                // If that view or its media player is missing or not playing, nothing is captured
                // and no error is raised.
                IjkVideoView videoView = player.videoViews[0];
                if (videoView != null && videoView.getMediaPlayer() != null
                        && player.videoViews[0].getMediaPlayer().isPlaying()) {
                    player.videoViews[0].getMediaPlayer().snapShotJepg(snapshotPaths);
                }
            }
        }
    }


}
