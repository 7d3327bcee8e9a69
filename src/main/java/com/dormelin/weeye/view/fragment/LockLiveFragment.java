/*
 * Runs the live-view screen for a smart lock. onCreateView builds the lock control buttons from a
 * tag list, keeping only those the camera's capabilities and permissions allow, and places them in
 * a bottom sheet: the top row holds up to five and the bottom row holds the rest. The lock switch
 * is bound either from presenter.lockControlInfo, with later changes arriving as
 * LockMqttMessageBean events on RxBus, or, when that info is missing, through a DeviceManager
 * status subscription. The voice-change dialog hands each option a sound type, and applySoundType
 * pushes that type to the device controller, the control button, the presenter and the dialog
 * icons. controlViews is filled once in onCreateView, and every setter that looks up a button by
 * its feature tag reads from it.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.QuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSirenView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockSoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.lockplaycontrol.LockVoiceMailView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter3;

import java.util.ArrayList;

import app.callback.SoundTouchCallback;
import app.playcontrol.click.PlayControlClickListener;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;
import app.dialog2.BottomDialog;
import app.dialog2.DismissableDialog;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import app.playback.PlaybackController2;
import app.control.view.PlayControlViews;
import app.control.view.PlayMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import subscribers.EventSubscriber;
import app.util.CommonUtils2;
import schedulers.Schedulers;

public class LockLiveFragment extends LiveFragment {
    /**
     * Controls the sliding menu that holds the control buttons; onClick and onCreateView switch it
     * between expanded and collapsed.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public LockSwitchProgressBar lockSwitchBar;
    public ImageView sheetControlIcon;
    public TextView lockSwitchText;
    /**
     * Kept so onDestroyView can dispose the RxBus subscription that bindLockStatus creates; it
     * stays null when lock info was missing in onCreateView.
     */
    public EventSubscriber lockStatusSubscription;
    public LinearLayout menuTopLayout;
    public LinearLayout menuBottomLayout;

    public BottomDialog petSoundDialog;
    public VoiceMailAdapter3 petSoundAdapter;
    /**
     * Cached voice-message entries. onCallStart fills the adapter from this list when it has any,
     * and otherwise requests the list from DeviceManager.
     */
    public ArrayList petSounds = new ArrayList();
    public DismissableDialog soundTouchDialog;
    public CameraInfo cameraInfo;
    /**
     * The voice-change type currently selected, starting at 0, which updateSoundTouchSelection
     * draws as the original voice.
     */
    public int soundType2 = 0;
    /**
     * Assigned only when showSoundDialog inflates the dialog. Until then they are null, so
     * updateSoundTouchSelection and applySoundType must not run before the dialog has been shown
     * once.
     */
    public ImageView originalSoundIcon2, jokerSoundIcon2, uncleSoundIcon2;
    public TextView uncleSoundText2, originalSoundText2, jokerSoundText2;
    public boolean soundListLoaded = false;
    public final Handler uiHandler = new Handler(new FragmentMessageHandler(this, 3));

    // 选择变声类型并同步到设备
    public static void applySoundType(LockLiveFragment fragment, LockSoundTouchView soundTouchView, int soundType) {
        // Stores the type first, so the device call, the button, the presenter and the icons below
        // all read the same value.
        fragment.soundType2 = soundType;
        // If there is no playback session or device controller, the device call is skipped, but
        // the button, presenter and dialog icons below are still updated.
        PlaybackController2 session = fragment.presenter.videoMode;
        if (session != null) {
            FenrofenDeviceController controller = session.deviceController;
            if (controller != null) {
                controller.startChangeVoice(soundType, new SoundTouchCallback(29));
            }
        }
        if (soundTouchView != null) {
            soundTouchView.setSoundType(fragment.soundType2);
            FileLogger.logError("dbg", "finalSoundTouchView = " + soundTouchView.hashCode());
        }
        fragment.presenter.setAiPosition(fragment.soundType2);
        fragment.updateSoundTouchSelection(fragment.soundType2);
    }

    @Override
    public final void setSirenState(int time) {
        // Finds the siren button by its feature tag. The result is null when onCreateView did not
        // add one because the camera lacked siren support or control rights, and the method then
        // does nothing.
        BasePlayControlView sirenView = PlayControlViews.findViewByFeaturesTag("SirenView", controlViews);
        if (sirenView != null && sirenView instanceof LockSirenView) {
            LockSirenView lockSirenView = (LockSirenView) sirenView;
            if (null != lockSirenView.sirenTimeView && !lockSirenView.sirenTimeView.isEnabled()) {
                lockSirenView.sirenTimeView.setEnabled(true);
            }
            // A positive time starts a countdown of that many seconds. For example, time = 30
            // creates a timer of 30 * 1000 = 30000 ms and shows "30" in place of the normal
            // button.
            if (time > 0) {
                if (null != lockSirenView.sirenTimer) {
                    // Any running countdown is cancelled before a new timer replaces it, so two
                    // timers never update the same view at once.
                    lockSirenView.sirenTimer.cancel();
                }
                lockSirenView.setSirenView(false);
                lockSirenView.tvPlayControl.setEnabled(false);
                lockSirenView.sirenTimer = new CollectCountDownTimer(lockSirenView, 6, time * 1000);
                lockSirenView.tvPlayControl.setVisibility(View.GONE);
                lockSirenView.sirenTimeLayout.setVisibility(View.VISIBLE);
                lockSirenView.sirenTimeView.setText(String.valueOf(time));
                lockSirenView.sirenTimeView.setEnabled(true);
                lockSirenView.sirenTimer.start();
            } else {
                lockSirenView.sirenTimeView.setEnabled(false);
                lockSirenView.setSirenView(true);
                lockSirenView.tvPlayControl.setEnabled(true);
                lockSirenView.sirenTimeLayout.setVisibility(View.GONE);
                lockSirenView.tvPlayControl.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public final void showSoundDialog() {
        // Stops a second dialog from opening on top of one already showing. A dismissed dialog is
        // rebuilt from scratch on the next call.
        if (soundTouchDialog != null && soundTouchDialog.isShowing())
            return;
        LockSoundTouchView soundTouchView = null;
        BasePlayControlView soundView = PlayControlViews.findViewByFeaturesTag("SoundTouchView", controlViews);
        // When a voice-change button exists, its stored type takes over soundType2, so the dialog
        // opens with the button's current choice highlighted.
        if (soundView != null && soundView instanceof LockSoundTouchView) {
            soundTouchView = (LockSoundTouchView) soundView;
            soundType2 = soundTouchView.getSoundType();
            FileLogger.logError("tag", "soundTouchView = " + soundTouchView.hashCode());
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_sound_touch, null);
        soundTouchDialog = new DismissableDialog(getContext(), dialogView, false);
        RelativeLayout rlTop = dialogView.findViewById(R.id.rl_top);
        ImageView tvClose = dialogView.findViewById(R.id.tv_x);
        LinearLayout originalLayout = dialogView.findViewById(R.id.ll_original);
        originalSoundIcon2 = dialogView.findViewById(R.id.iv_original_sound);
        LinearLayout jokerLayout = dialogView.findViewById(R.id.ll_joker);
        jokerSoundIcon2 = dialogView.findViewById(R.id.iv_joker_sound);
        LinearLayout uncleLayout = dialogView.findViewById(R.id.ll_uncle);
        uncleSoundIcon2 = dialogView.findViewById(R.id.iv_uncle_sound);
        originalSoundText2 = dialogView.findViewById(R.id.tv_original_sound);
        jokerSoundText2 = dialogView.findViewById(R.id.tv_joker_sound);
        uncleSoundText2 = dialogView.findViewById(R.id.tv_uncle_sound);
        // Must run after the icon and text fields above are assigned, because
        // updateSoundTouchSelection dereferences them.
        updateSoundTouchSelection(soundType2);
        presenter.setAiPosition(soundType2);
        rlTop.setOnClickListener(new LockLiveClickListener(this, 1));
        tvClose.setOnClickListener(new LockLiveClickListener(this, 2));
        // Each option listener receives the button (which may be null) and a fixed type: 0 for the
        // original row, 1 for the joker row and 2 for the uncle row.
        originalLayout.setOnClickListener(new LockLiveOptionClickListener(this, soundTouchView, 0));
        jokerLayout.setOnClickListener(new LockLiveOptionClickListener(this, soundTouchView, 1));
        uncleLayout.setOnClickListener(new LockLiveOptionClickListener(this, soundTouchView, 2));
        soundTouchDialog.show();
    }

    /**
     * Colours one of the three options as selected and the other two as unselected. Type 0 selects
     * original, type 2 selects joker, and any other value, including 1, selects uncle.
     */
    public final void updateSoundTouchSelection(int type2) {
        if (type2 == 0) {
            originalSoundIcon2.setImageResource(R.drawable.ic_original_sound_call_selected);
            jokerSoundIcon2.setImageResource(R.drawable.ic_joker_call_unselected_white);
            uncleSoundIcon2.setImageResource(R.drawable.ic_uncle_call_unselected_white);
            originalSoundText2.setTextColor(getResources().getColor(R.color.color_main));
            jokerSoundText2.setTextColor(getResources().getColor(R.color.font_des));
            uncleSoundText2.setTextColor(getResources().getColor(R.color.font_des));
        } else if (type2 == 2) {
            originalSoundIcon2.setImageResource(R.drawable.ic_original_sound_call_unselected_white);
            jokerSoundIcon2.setImageResource(R.drawable.ic_joker_call_selected);
            uncleSoundIcon2.setImageResource(R.drawable.ic_uncle_call_unselected_white);
            originalSoundText2.setTextColor(getResources().getColor(R.color.font_des));
            jokerSoundText2.setTextColor(getResources().getColor(R.color.color_main));
            uncleSoundText2.setTextColor(getResources().getColor(R.color.font_des));
        } else {
            originalSoundIcon2.setImageResource(R.drawable.ic_original_sound_call_unselected_white);
            jokerSoundIcon2.setImageResource(R.drawable.ic_joker_call_unselected_white);
            uncleSoundIcon2.setImageResource(R.drawable.ic_uncle_call_selected);
            originalSoundText2.setTextColor(getResources().getColor(R.color.font_des));
            jokerSoundText2.setTextColor(getResources().getColor(R.color.font_des));
            uncleSoundText2.setTextColor(getResources().getColor(R.color.color_main));
        }
    }

    //自定义声音dialog
    @Override
    public final void onCallStart() {
        // The dialog is built only on the first call. Later calls just show it again with whatever
        // the adapter already holds.
        if (petSoundDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog_pet_sound_list, null, false);
            petSoundDialog = new BottomDialog(getContext(), view, true);
            RecyclerView list = view.findViewById(R.id.list_pet_sound);
            TextView txt_pet_sound_cancel = view.findViewById(R.id.txt_pet_sound_cancel);
            TextView tv_voice = view.findViewById(R.id.tv_voice);
            txt_pet_sound_cancel.setOnClickListener(new LockLiveClickListener(this, 3));
            // 宠物语音
            petSoundAdapter = new VoiceMailAdapter3(R.layout.item_setting_sound2, new ArrayList());
            // A position of -1 means no entry is selected, so nothing starts highlighted.
            petSoundAdapter.selectedPosition = -1;
            petSoundAdapter.playing = false;
            list.setLayoutManager(new LinearLayoutManager(getContext()));

            list.setAdapter(petSoundAdapter);
            petSoundAdapter.clickListener = new LockLiveCallback(this, 2);
            tv_voice.setOnClickListener(new LockLiveClickListener(this, 0));
            petSoundDialog.setOnDismissListener(new EmptyDismissListener());
            // Uses the cached list when it has entries. Otherwise a progress dialog is shown and
            // the list is requested for this device and channel, with LockLiveCallback handling
            // the reply.
            if (petSounds != null && petSounds.size() > 0) {
                petSoundAdapter.items = petSounds;
                petSoundAdapter.selectedPosition = -1;
                petSoundAdapter.notifyDataSetChanged();
            } else {
                startProgressDialog();
                DeviceManager.getLeaveMessageList(presenter.getCameraInfo().getDeviceID(), presenter.getCameraInfo().getNvrChannelId(), LockLiveFragment.this, new LockLiveCallback(this, 0));
            }
        }
        petSoundDialog.show();
    }


    @Override
    public final void onPlayBackSdStart() {
        ((SingleVideoPlayActivity) getActivity()).applyPlayMode(1);
    }

    //初始化PlayControlViews
    @Override
    public final void initPlayControls() {
        // Dims and disables the lock switch first, then tears down and resets every control button
        // to its idle look. The switch stays disabled until setLockControlsEnabled(true) is
        // called.
        setLockControlsEnabled(false);
        PlayControlViews.destroyViews(controlViews);
        // The type checks run one after another with no else. The recording, intercom,
        // voice-change, motion and voicemail buttons get resetState, while playback and album get
        // showNormalState.
        for (BasePlayControlView playControlView : (ArrayList<BasePlayControlView>) controlViews) {
            if (playControlView instanceof LockRecordVideoView) {
                ((LockRecordVideoView) playControlView).resetState();
            }
            if (playControlView instanceof LockBellIntercomView) {
                ((LockBellIntercomView) playControlView).resetState();
            }
            if (playControlView instanceof LockSoundTouchView) {
                ((LockSoundTouchView) playControlView).resetState();
            }
            if (playControlView instanceof LockMotionAlarmView) {
                ((LockMotionAlarmView) playControlView).resetState();
            }
            if (playControlView instanceof LockVoiceMailView) {
                ((LockVoiceMailView) playControlView).resetState();
            }
            if (playControlView instanceof LockPlayBackView) {
                ((LockPlayBackView) playControlView).showNormalState();
            }
            if (playControlView instanceof LockPictureVideoView) {
                ((LockPictureVideoView) playControlView).showNormalState();
            }
        }
    }

    @Override
    public final void activationCommonView() {
        // Shows the intercom button in its not-talking state, then lets PlayControlViews refresh
        // every button from the current camera info.
        setVoiceTalkView(true, false);
        PlayControlViews.refreshViews(presenter.getCameraInfo(), controlViews);
    }

    /**
     * Status 1 gives the long-press-to-lock text. Status 2 and any other value, including unknown
     * ones, fall back to the long-press-to-unlock text.
     */
    public final String getLockButtonText(int status) {
        String text = getString(R.string.device_long_to_unlock);
        if (status == 1) {
            text = getString(R.string.device_long_to_lock);
        } else if (status == 2) {
            text = getString(R.string.device_long_to_unlock);
        }
        return text;
    }

    public final void bindLockStatus(LockControlInfo lockControlInfo) {
        // Needs lockSwitchBar and lockSwitchText, so this may only run after onCreateView has
        // looked them up.
        lockSwitchBar.setLockStatus(lockControlInfo.getLock().getStatus());
        lockSwitchText.setText(getLockButtonText(lockControlInfo.getLock().getStatus()));
        lockSwitchBar.setLockStatusChangeListener(new CallbackDispatcher(this, 15));
        // The subscription work runs on the io scheduler and events are delivered on the main
        // thread, so the handler can update views directly.
        Observable stream = RxBus.getInstance().toObservable(LockMqttMessageBean.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // The handler keeps the lockControlInfo passed in here, and each incoming MQTT lock
        // message is handled against that object.
        EventSubscriber subscriber = new EventSubscriber(new FragmentActionHandler(15, this, lockControlInfo), ObjectHelper.errorConsumer, ObjectHelper.COMPLETE_ACTION);
        stream.subscribe(subscriber);
        // Saved so onDestroyView can dispose it; without that, events would keep reaching a
        // fragment whose views are gone.
        lockStatusSubscription = subscriber;
    }


    /**
     * Enabled means full opacity; disabled means 0.3 alpha on both the bar and its label, so the
     * switch looks greyed out.
     */
    public final void setLockControlsEnabled(boolean enable) {
        lockSwitchBar.setEnable(enable);
        if (enable) {
            lockSwitchBar.setAlpha(1.0f);
            lockSwitchText.setAlpha(1.0f);
        } else {
            lockSwitchBar.setAlpha(0.3f);
            lockSwitchText.setAlpha(0.3F);
        }
    }

    @Override
    public final void setVoiceTalkView(boolean isShow, boolean isVoiceTalking) {
        // Does nothing when no intercom button was created, for example when vtk is not 4.
        BasePlayControlView intercomView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (intercomView != null && intercomView instanceof LockBellIntercomView) {
            LockBellIntercomView voiceTalkView = (LockBellIntercomView) intercomView;
            voiceTalkView.setTalk(isVoiceTalking);
            voiceTalkView.updateButtonState(isShow, isVoiceTalking);
        }
    }

    //移动侦测
    @Override
    public final void setMotionAlarm(boolean isShow, boolean isAlarmOn) {
        // The show flag passed to updateMotionState is always true here; only the alarm state
        // comes from the caller.
        BasePlayControlView motionView = PlayControlViews.findViewByFeaturesTag("MotionAlarmView", controlViews);
        if (motionView != null && motionView instanceof LockMotionAlarmView) {
            LockMotionAlarmView motionAlarmView = (LockMotionAlarmView) motionView;
            motionAlarmView.updateMotionState(true, isAlarmOn);
        }
    }

    @Override
    public final void setPetCall(boolean petState) {
        BasePlayControlView petCallView = PlayControlViews.findViewByFeaturesTag("PetCallView", controlViews);
        if (petCallView != null && petCallView instanceof LockVoiceMailView) {
            LockVoiceMailView voiceMailView = (LockVoiceMailView) petCallView;
            voiceMailView.setPetCallView(true);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the sheet toggle icon is handled. Clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.img_sheet_control:
                // The icon points the way the next tap will move the sheet: down while the sheet
                // is expanded, up while it is collapsed.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    sheetControlIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_pull_up));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    sheetControlIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_pull_down));
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lock_live, container, false);
        rootView = root;
        // getArguments() must not be null here. A missing "type" key gives playType 0.
        playType = getArguments().getInt("type", 0);
        sheetControlIcon = root.findViewById(R.id.img_sheet_control);
        lockSwitchText = root.findViewById(R.id.tv_lock_switch);
        bottomSheetBehavior = BottomSheetBehavior.from(root.findViewById(R.id.ll_menu));
        lockSwitchBar = root.findViewById(R.id.btn_lock_switch);
        menuTopLayout = root.findViewById(R.id.ll_menu_top);
        menuBottomLayout = root.findViewById(R.id.ll_menu_bottom);
        // The button rules below read this snapshot of the camera info, so later changes to it do
        // not add or remove buttons.
        cameraInfo = presenter.getCameraInfo();
        Context context = requireContext();
        // 按标签创建门锁控制按钮
        ArrayList<BasePlayControlView> lockViews = new ArrayList<>();
        // Only the first 9 tags are read, so sirenPetViewTags must have at least 9 entries. Their
        // order sets the order of the buttons.
        for (int i = 0; i < 9; i++) {
            String tag = PlayControlViews.sirenPetViewTags[i];
            PlayMode mode = PlayMode.NORMAL;
            switch (tag) {
                case "play_back": {
                    // Shared devices get the playback button only when they also have playback
                    // permission; device owners always get it.
                    if (cameraInfo.isShare() && !CameraInfoUtils.hasPlaybackPermission(cameraInfo)) {
                        break;
                    }
                    LockPlayBackView playBackView = new LockPlayBackView(context, "play_back", mode, this);
                    playBackView.tvPlayControl.setText(R.string.playback);
                    ColorStateList textColors = CommonUtils2.getThemeColorState(0, playBackView.getContext());
                    playBackView.tvPlayControl.setTextColor(textColors);
                    // Each button gets its label, theme colour and a top icon that shows above the
                    // text.
                    Resources resources = playBackView.getContext().getResources();
                    playBackView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            resources.getDrawable(R.drawable.img_lock_playback, null), null, null);
                    playBackView.tvPlayControl.setEnabled(true);
                    playBackView.tvPlayControl.setOnClickListener(new PlayControlClickListener(playBackView, 10));
                    lockViews.add(playBackView);
                    break;
                }
                case "ScreenshotView": {
                    LockScreenshotView screenshotView = new LockScreenshotView(context, "ScreenshotView", mode, this);
                    screenshotView.tvPlayControl.setText(screenshotView.getContext().getString(R.string.com_take_photo));
                    ColorStateList textColors = CommonUtils2.getThemeColorState(0, screenshotView.getContext());
                    screenshotView.tvPlayControl.setTextColor(textColors);
                    Resources resources = screenshotView.getResources();
                    screenshotView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            resources.getDrawable(R.drawable.img_lock_screenshots, null), null, null);
                    screenshotView.tvPlayControl.setOnClickListener(new PlayControlClickListener(screenshotView, 12));
                    lockViews.add(screenshotView);
                    break;
                }
                case "PictureVideoView": {
                    LockPictureVideoView pictureVideoView = new LockPictureVideoView(context, "PictureVideoView", mode, this);
                    pictureVideoView.tvPlayControl.setText(R.string.com_device_album);
                    ColorStateList textColors = CommonUtils2.getThemeColorState(0, pictureVideoView.getContext());
                    pictureVideoView.tvPlayControl.setTextColor(textColors);
                    Resources resources = pictureVideoView.getContext().getResources();
                    pictureVideoView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            resources.getDrawable(R.drawable.img_lock_device_album, null), null, null);
                    pictureVideoView.tvPlayControl.setEnabled(true);
                    pictureVideoView.tvPlayControl.setOnClickListener(new PlayControlClickListener(pictureVideoView, 9));
                    lockViews.add(pictureVideoView);
                    break;
                }
                case "IntercomView":
                    // A user with permission 3 gets the intercom only when vtk is 4 and video
                    // calls are enabled (1). Everyone else needs only vtk 4.
                    if (cameraInfo.getPermission() == 3) {
                        if (cameraInfo.getVtk() == 4 && cameraInfo.getVideoCallEnable() == 1) {
                            lockViews.add(new LockBellIntercomView(context, this));
                        }
                        break;
                    }
                    if (cameraInfo.getVtk() == 4) {
                        lockViews.add(new LockBellIntercomView(context, this));
                    }
                    break;
                case "SirenView":
                    // Firmware version 56 and later reports siren support in sir; older versions
                    // report it in flt. Both cases also require control rights.
                    if (cameraInfo.getVer() >= 56) {
                        if (cameraInfo.isAllowControl() && cameraInfo.getSir() > 0) {
                            lockViews.add(new LockSirenView(context, this));
                        }
                        break;
                    }
                    if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                        lockViews.add(new LockSirenView(context, this));
                    }
                    break;
                case "RecordVideoView": {
                    LockRecordVideoView recordVideoView = new LockRecordVideoView(context, "RecordVideoView", mode, this);
                    recordVideoView.tvPlayControl.setText(recordVideoView.getContext().getString(R.string.com_recording));
                    // Starts in the not-recording state so the button does not show a stale
                    // recording look.
                    recordVideoView.updateRecordState(false, false);
                    recordVideoView.tvPlayControl.setOnClickListener(new PlayControlClickListener(recordVideoView, 11));
                    lockViews.add(recordVideoView);
                    break;
                }
                case "MotionAlarmView": {
                    LockMotionAlarmView motionAlarmView = new LockMotionAlarmView(context, "MotionAlarmView", mode, this);
                    motionAlarmView.tvPlayControl.setText(motionAlarmView.getContext().getString(R.string.device_setting_motion_detection));
                    motionAlarmView.updateMotionState(false, false);
                    motionAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener(motionAlarmView, 8));
                    lockViews.add(motionAlarmView);
                    break;
                }
                case "PetCallView": {
                    LockVoiceMailView voiceMailView = new LockVoiceMailView(context, "PetCallView", mode, this);
                    voiceMailView.tvPlayControl.setText(voiceMailView.getContext().getString(R.string.device_setting_voicemail));
                    ColorStateList textColors = CommonUtils2.getThemeColorState(0, voiceMailView.getContext());
                    voiceMailView.tvPlayControl.setTextColor(textColors);
                    Resources resources = voiceMailView.getResources();
                    voiceMailView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null,
                            resources.getDrawable(R.drawable.img_lock_call, null), null, null);
                    voiceMailView.tvPlayControl.setOnClickListener(new PlayControlClickListener(voiceMailView, 14));
                    lockViews.add(voiceMailView);
                    break;
                }
                case "SoundTouchView":
                    // Uses the same permission 3 and vtk 4 rules as the intercom, so the
                    // voice-change button appears exactly when the intercom button does.
                    if (cameraInfo.getPermission() == 3) {
                        if (cameraInfo.getVtk() == 4 && cameraInfo.getVideoCallEnable() == 1) {
                            lockViews.add(new LockSoundTouchView(context, this));
                        }
                        break;
                    }
                    if (cameraInfo.getVtk() == 4) {
                        lockViews.add(new LockSoundTouchView(context, this));
                    }
                    break;
                case "quick_reply":
                    // Quick reply is added only when CameraInfoUtils.hasHms reports support for
                    // this camera.
                    if (CameraInfoUtils.hasHms(cameraInfo)) {
                        lockViews.add(new QuickReplyView(context, mode, this));
                    }
                    break;
                default:
                    break;
            }
        }
        // Becomes the list that every feature-tag lookup and reset in this class reads from.
        controlViews = lockViews;
        viewList = new ArrayList<>();

        if (!controlViews.isEmpty()) {
            // With more than five buttons, the first five fill the top row and the rest go to the
            // bottom row. For example, 7 buttons give 5 on top and 2 below.
            if (controlViews.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    if (menuTopLayout != null) {
                        BasePlayControlView playControlView = (BasePlayControlView) controlViews.get(i);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.weight = 1;
                        playControlView.setLayoutParams(layoutParams);
                        menuTopLayout.addView(playControlView);
                    }
                }
                for (int i = 5; i < controlViews.size(); i++) {
                    if (menuBottomLayout != null) {
                        BasePlayControlView playControlView = (BasePlayControlView) controlViews.get(i);
                        // Width 0 with weight 1 gives each bottom button an equal share of the
                        // row, so 2 buttons take half the width each.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        menuBottomLayout.addView(playControlView, layoutParams);
                    }
                }
            } else {
                // With five or fewer buttons, everything goes in the top row. The bottom row is
                // made INVISIBLE, so it still keeps its space, and the sheet toggle is hidden
                // because there is nothing to expand. With no buttons at all, neither branch runs.
                if (menuBottomLayout != null)
                    menuBottomLayout.setVisibility(View.INVISIBLE);
                for (View playControlView : (java.util.List<View>) controlViews) {
                    if (menuTopLayout != null) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.weight = 1;
                        playControlView.setLayoutParams(layoutParams);
                        menuTopLayout.addView(playControlView);
                    }
                }
                if (sheetControlIcon != null)
                    sheetControlIcon.setVisibility(View.GONE);

            }
        }


        // Sends taps on the toggle icon to onClick.
        sheetControlIcon.setOnClickListener(this);
        bottomSheetBehavior.addBottomSheetCallback(new FragmentCallbackHolder(this, 0));
        // With lock info already present, the switch is bound straight away. Otherwise the cached
        // device whose serial number matches becomes the selected device, and status updates come
        // through the DeviceManager subscription.
        if (null != presenter.lockControlInfo) {
            bindLockStatus(presenter.lockControlInfo);
        } else {
            // The loop does not stop at the first match, so if several cached entries share a
            // serial number, the last one wins.
            for (CameraInfo item : (ArrayList<CameraInfo>) DeviceState.INSTANCE.items) {
                if (item.getSnNum().equals(presenter.getCameraInfo().getSnNum())) {
                    presenter.cameraInfo = item;
                    //设置选中
                    DeviceManager.getInstance().cameraInfo = item;
                }
            }
            DeviceManager.getInstance().subscribeStatus(new LockLiveCallback(this, 1));

        }
        // Asks the presenter to refresh the device state after the buttons and lock binding are in
        // place.
        presenter.refreshDeviceState();
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The subscription is disposed before super.onDestroyView(), while the fragment still
        // holds it, and only if it exists and is still active.
        if (lockStatusSubscription != null && !lockStatusSubscription.isDisposed()) {
            DeviceUtils.dispose(lockStatusSubscription);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The voice list is requested on every resume and the controls are reset to their idle state,
        // so the list is fetched again after returning to the screen.
        DeviceManager.getLeaveMessageList(presenter.getCameraInfo().getDeviceID(), presenter.getCameraInfo().getNvrChannelId(), LockLiveFragment.this, new LockLiveCallback(this, 0));
        // Also dims and disables the lock switch on every resume, as initPlayControls does.
        initPlayControls();
    }
}
