/*
 * Drives the live-view control strip of a paired camera preview. Control views are built from the
 * camera's feature tags, laid out five per page in a ViewPager with a dot indicator, and reset to
 * an idle state on every resume. Their callbacks land here. Most callbacks cast previewCallback,
 * the host set in onAttach, to PairVideoPreviewActivity and drive its tool fragment, preset and
 * calibration state, or dialogs. Others send device commands through the DeviceManager singleton
 * and deviceSession.player. onResume and most callbacks read deviceSession without a null check,
 * so it must be set before the fragment resumes.
 */
package com.dormelin.weeye.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAovVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAutoCalibrateView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairIntercomLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMicrophoneLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPetCallView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPreviewSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairQuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSMBVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairTourView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairZoomControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.SplitScreenView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;
import com.dormelin.weeye.view.activity.device.PairVideoItemClickListener;
import com.dormelin.weeye.view.activity.device.PtzClickListener;
import com.dormelin.weeye.view.activity.device.PairVideoPlayBackActivity;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.PairVideoResultCallback;
import com.dormelin.weeye.view.activity.device.PresetListRefreshListener;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.setting.DetectionSettingActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter5;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter3;

import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.PlaybackCallback;
import app.callback.SoundTouchCallback;
import app.playback.ui.ClickDispatcher;
import app.control.view.PlayControlViews;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.dialog2.BottomDialog;
import app.dialog2.DismissableDialog;
import app.dispatch6.ChimeRingCallback;
import app.encoding.StringFormatter;
import app.list.AngleSelectionAdapter;
import app.playback.DeviceCallback;
import app.playback.PlaybackController;
import app.popup.DevicePickerPopup;
import ui.overlay.FormatTimeoutRunnable;
import app.device.upgrade.CallbackDispatcher;
import logging.LogHelper;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.util.CommandMessage;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DisplayUtils;
import app.util.ActivityHolder;
import app.util.ToastLogUploader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * controlViews and viewList are used here without being declared, so they come from the base
 * class; buildControlPages replaces both.
 */
public class PairLiveControlFragment extends BasePairControlFragmentNew {
    /** A voice mail is playing (set when one starts). */
    public boolean isPlayingVoiceMail;


    /**
     * Container for the page dots. buildControlPages looks it up again and empties it on every
     * build.
     */
    public LinearLayout                       indicatorLayout;
    /**
     * The inflater handed to onCreateView, kept after the view is created.
     */
    public LayoutInflater             layoutInflater;
    /**
     * The inflated fragment layout. buildControlPages finds the ViewPager and the dot container in
     * it, so onCreateView assigns it before building pages.
     */
    public View                       rootView;
    /**
     * Shared device state read by nearly every method: camera info, player, pending voice mails
     * and the pair activity used as a dialog context.
     */
    public DeviceInfoHolder   deviceSession;
    /**
     * The host context, accepted by onAttach only if it implements PlaybackCallback. Many paths
     * cast it to PairVideoPreviewActivity, so those paths need that activity as the host.
     */
    public PlaybackCallback previewCallback;

    /**
     * Built the first time onQuickReply finds two or more pending replies, then reused; only its
     * adapter data is refreshed on later calls.
     */
    public BottomDialog            quickReplyDialog;
    public VoiceMailAdapter3 quickReplyAdapter;
    /**
     * One dot per control page, with index i matching ViewPager page i. It is cleared on each
     * build and stays empty when there is a single page.
     */
    public final ArrayList<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Voice-changer selection. updateSoundIcons highlights "original" for 0, "joker" for 2 and
     * "uncle" for any other value.
     */
    public int soundType = 0;

    /**
     * Messages posted here go to FragmentMessageHandler; onDestroy drops any that are still
     * pending.
     */
    public final Handler            mHandler        = new Handler(new FragmentMessageHandler(this, 4));
    /**
     * Set before the single pending reply plays, so further taps in that branch of onQuickReply do
     * nothing while it stays true.
     */
    public boolean quickReplySent = false;

    /**
     * Cameras with idt2 above 0 open the combined detection settings; others open the motion
     * settings screen. Nothing starts while the fragment has no activity.
     */
    @Override
    public void onMotionAlarm() {
        CameraInfo cameraInfo = deviceSession.cameraInfo;

        if (cameraInfo.getIdt2() > 0) {
            if(getActivity() != null) {
                Intent intent = new Intent(getActivity(), DetectionSettingActivity.class);
                getActivity().startActivity(intent);
            }
        } else {
            if(getActivity() != null) {
                Intent intent = new Intent(getActivity(), MotionActivity.class);
                getActivity().startActivity(intent);
            }
        }

    }

    /**
     * The host's step slider is visible only while audio is open; with no host nothing changes.
     */
    @Override
    public void onAudioChanged(boolean isAudioOpen) {
        if (previewCallback != null) {
            ((PairVideoPreviewActivity) previewCallback).setStepSliderVisible(isAudioOpen);
        }
    }
    /**
     * Mirrors the PTZ state into the landscape controls and, when the tool fragment exists, into
     * its PTZ icon.
     */
    @Override
    public void onPtzChanged(boolean isPtzEnable) {
        if (previewCallback != null) {
            ((PairVideoPreviewActivity) previewCallback).updateLandscapeControls(isPtzEnable);
            PairPreviewToolFragment previewToolFragment = ((PairVideoPreviewActivity) previewCallback).
                    previewToolFragment;
            if (previewToolFragment != null) {
                previewToolFragment.setPtzIcon(isPtzEnable);
            }
        }
    }

    /**
     * Uses the same idt2 split as onMotionAlarm. The PIR branch starts through the fragment itself
     * instead of checking getActivity first.
     */
    @Override
    public void onPirAlarm() {
        CameraInfo cameraInfo = deviceSession.cameraInfo;
        if (cameraInfo.getIdt2() > 0) {
            if(getActivity() != null) {
                Intent intent = new Intent(getActivity(), DetectionSettingActivity.class);
                getActivity().startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), PirActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void setSingleMode(boolean isEnable) {
        if (previewCallback != null) {
            ((PairVideoPreviewActivity) previewCallback).switchPreviewSingleMode(isEnable);
        }
    }

    @Override
    public void onEnabledChanged(boolean isEnable) {
        if (previewCallback != null) {
            ((PairVideoPreviewActivity) previewCallback).updateHandTrackGuide(isEnable);
        }
    }


    /**
     * Returns the PTZ user interface to its off state: landscape controls, tool icon, the PTZ
     * control hidden with updatePtzState(true), hand tracking set with updateState(true, false),
     * and the guide hidden. Then it picks the preset or calibration path described below.
     */
    @Override
    public void onPirOff(){
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            activity.updateLandscapeControls(false);
            PairPreviewToolFragment previewToolFragment = activity.previewToolFragment;
            if (previewToolFragment != null) {
                previewToolFragment.setPtzIcon(false);
            }
            BasePairControlFragmentNew controlFragment = activity.liveControlFragment;
            if (controlFragment != null) {
                // findViewByFeaturesTag can return null when no control carries the tag, and the
                // instanceof check also skips a control of another type registered under it.
                BasePlayControlView ptzView = PlayControlViews.findViewByFeaturesTag("PtzControlView", controlFragment.controlViews);
                if (ptzView != null && ptzView instanceof PairPtzControlView) {
                    PairPtzControlView ptzControlView = (PairPtzControlView) ptzView;
                    ptzControlView.setPtzShow(false);
                    ptzControlView.updatePtzState(true);
                }
            }
            BasePairControlFragmentNew handTrackFragment = activity.liveControlFragment;
            if (handTrackFragment != null) {
                BasePlayControlView handTrackView = PlayControlViews.findViewByFeaturesTag("HandTracking", handTrackFragment.controlViews);
                if (handTrackView != null && handTrackView instanceof PairHandTrackView) {
                    ((PairHandTrackView) handTrackView).updateState(true, false);
                }
            }
            activity.updateHandTrackGuide(false);
            // After the PIR turns off, zoom-capable devices (zmf 1) load their preset list and enter
            // calibration, and devices with ppl > 0 check feature "265" for their preset list. Each of these paths
            // returns early; only devices with neither feature fall through to calibration mode.
            if (activity.previewController.cameraInfo.getZmf() == 1) {
                // The preset list arrives asynchronously; PresetListRefreshListener is given the
                // activity to deliver it to.
                DeviceManager.getInstance().getPresetPoints(activity.previewController.cameraInfo.getDeviceID(),
                        activity.previewController.cameraInfo.getNvrChannelId(), new PresetListRefreshListener(activity));
                return;
            }
            if (activity.previewController.cameraInfo.getPpl() > 0) {
                CameraInfo cameraInfo = activity.previewController.cameraInfo;
                String snNum = cameraInfo.getSnNum();
                // The reply to device request "265" is handled by PairVideoResultCallback in mode
                // 1.
                PairVideoResultCallback callback = new PairVideoResultCallback(activity, 1);
                DeviceManager.getInstance().sendDeviceRequest(cameraInfo, "265", snNum, true, callback);
                return;
            }
            // The calibrating flag is set together with tour mode; stopMap clears both.
            activity.isCalibrating = true;
            activity.setTourMode(true);
        }
    }

    /**
     * Asks the user to confirm activating the siren. Confirming goes to
     * PairLiveDialogClickListener case 0 and cancelling to DialogDismissListener(2).
     */
    @Override
    public void stopPtz() {
        CommonUtils2.createAlarmDialog(getActivity(),
                getString(R.string.alert_siren_activate_title),
                getString(R.string.alert_siren_activate_warning),
                getString(R.string.alert_siren_activate),
                new PairLiveDialogClickListener(this, 0),
                getString(R.string.com_cancel), new DialogDismissListener(2),
                true);
    }

    /**
     * Passes state 2 to the player; without a player this does nothing.
     */
    @Override
    public void stopNightColor() {
        app.playback.DeviceController player = deviceSession.player;
        if (player != null) {
            player.onStateChanged(2);
        }
    }

    /**
     * Returns false to refuse turning the light on when the battery is low. For example,
     * chargeStatus 0, a battery-type camera and 15 percent give a toast and false. Turning the
     * light off skips the battery check.
     */
    @Override
    public boolean onNightModeToggle(boolean mode) {
        CameraInfo cameraInfo = deviceSession.cameraInfo;
        if (mode) {
            // deviceParams may still be null, and a chargeStatus of -1 skips the battery rule.
            DeviceParams para = DeviceManager.getInstance().deviceParams;
            if (para != null && para.getChargeStatus() > -1 && CameraInfoUtils.isPowerOrBattery(cameraInfo, para) &&
                    para.getBatteryPercent() < 20) {
                showToast(R.string.toast_light_lowpower);
                return false;
            }
        }
        // With no player, no command is sent but the method still returns true.
        app.playback.DeviceController player = deviceSession.player;
        if (player != null) {
            // The light state is sent as 1 for on and 0 for off; DeviceCallback case 0 handles the
            // reply.
            DeviceManager.getInstance().setFlightLightStatus(mode ? 1 : 0, new DeviceCallback(player, 0));
        }
        return true;
    }
    /**
     * Reverses the calibration and tour mode that onPirOff enters.
     */
    @Override
    public void stopMap() {
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            activity.isCalibrating = false;
            activity.setTourMode(false);
        }
    }

    /**
     * Builds the pet-sound bottom sheet once and stores it on the activity (presetHelper,
     * petSoundAdapter), so later calls only show it again. The cancel and voice buttons route to
     * PtzClickListener cases 8 and 9.
     */
    @Override
    public void onCallStart(){
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            if (activity.presetHelper == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_pet_sound_list, null, false);
                activity.presetHelper = new BottomDialog(activity, view, true);
                RecyclerView rvPetSound = view.findViewById(R.id.list_pet_sound);
                TextView tvCancel = view.findViewById(R.id.txt_pet_sound_cancel);
                tvCancel.setVisibility(View.VISIBLE);
                TextView tvVoice = view.findViewById(R.id.tv_voice);
                tvCancel.setOnClickListener(new PtzClickListener(activity, 8));
                activity.petSoundAdapter = new VoiceMailAdapter5(false);
                androidx.core.provider.OooO0o_2.OooOoO0(rvPetSound);
                rvPetSound.setAdapter(activity.petSoundAdapter);
                activity.petSoundAdapter.clickListener = new PairVideoItemClickListener(activity);
                tvVoice.setOnClickListener(new PtzClickListener(activity, 9));
                activity.presetHelper.setOnDismissListener(new EmptyDismissListener());
                // If the activity already holds points, the adapter is filled at once. Otherwise
                // the loading dialog is shown and requestPairPreview is called instead of filling
                // the adapter.
                List petSoundList = activity.pointList;
                if (petSoundList != null && petSoundList.size() > 0) {
                    activity.petSoundAdapter.setData(-1, activity.pointList);
                } else {
                    activity.setLoadingDialogVisible(true);
                    activity.requestPairPreview();
                }
            }
            // The sheet is shown whether or not its list was filled.
            activity.presetHelper.show();
        }
    }

    /**
     * The stream id comes from the tool fragment when one exists; otherwise the activity's
     * previous currentVideoId is sent.
     */
    @Override
    public void onPlayBackSdStart() {
        if (previewCallback != null){
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            PairPreviewToolFragment previewToolFragment = activity.previewToolFragment;
            if (previewToolFragment != null) {
                activity.currentVideoId = previewToolFragment.getCurVideoId();
                String tag = activity.className;
                LogHelper.appendAndLog(activity.currentVideoId, tag, new StringBuilder("playBack videoStreamId = "));
            }
            //跳转到playback界面
            Intent intent = new Intent(activity, PairVideoPlayBackActivity.class);
            intent.putExtra("cameraInfo", activity.previewController.cameraInfo);
            intent.putExtra("CAMERA_STREAM_ID", activity.currentVideoId);
            // Only cameras with vns above 0 also pass snapshotCount and retryCount as CAMERA_V_ID
            // and CAMERA_FIXED_V_ID.
            if (activity.previewController.cameraInfo.getVns() > 0) {
                intent.putExtra("CAMERA_V_ID", activity.previewController.snapshotCount);
                intent.putExtra("CAMERA_FIXED_V_ID", activity.previewController.retryCount);
            }
            // Request code 99 routes the playback screen's result back to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onPlayBackCloudStart() {
        if ( previewCallback!= null) {
            PairVideoPreviewActivity activity = (PairVideoPreviewActivity) previewCallback;
            // The list type is 1 when hasLasOrPet holds for the camera and 0 otherwise.
            // PairVideoResultCallback mode 5 receives the result.
            DeviceManager.getInstance().getVoicePetMailList(CameraInfoUtils.hasLasOrPet(activity.previewController.cameraInfo) ? 1 : 0, activity, activity.previewController.cameraInfo.getDeviceID(), new PairVideoResultCallback(activity, 5));
        }
    }

    /**
     * Three cases by pending reply count. With none, a shared camera gets a toast and an owned
     * camera opens LeaveMessageActivity, both behind the fast-click guard. With exactly one, it
     * plays directly once. With two or more, a list dialog appears.
     */
    @Override
    public void onQuickReply() {
        ArrayList<VoiceMailInfo> pendingList = deviceSession.pendingList;
        if (pendingList.isEmpty()) {
            if(!CommonUtils3.isFastClick()) {
                if (deviceSession.cameraInfo.isShare()) {
                    ToastLogUploader.getInstance().sendToastMessage(0, getString(R.string.com_bell_quick_reply_is_null));
                } else {
                    startActivity(LeaveMessageActivity.class);
                }
            }
        } else {
            if (pendingList.size() != 1) {
                if (quickReplyDialog == null) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog_quick_reply_list, null, false);
                    quickReplyDialog = new BottomDialog(getContext(), view, true);
                    RecyclerView rv_list = view.findViewById(R.id.rv_voice_list);
                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new ScreenTrackerState(this,9));
                    quickReplyAdapter = new VoiceMailAdapter3();
                    rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_list.setAdapter(quickReplyAdapter);
                    // The adapter is bound to deviceSession.pendingList when created; the reuse
                    // branch sets it again so newly added replies appear.
                    quickReplyAdapter.setData(deviceSession.pendingList);
                    quickReplyAdapter.clickListener = new AiSummaryListCallback(this,25);
                } else {
                    if (quickReplyAdapter != null) {
                        quickReplyAdapter.setData(deviceSession.pendingList);
                    }
                }
                quickReplyDialog.show();
            } else {
                if (!quickReplySent) {
                    quickReplySent = true;
                    deviceSession.playVoiceMail(pendingList.get(0));
                    // Message 1004 reaches FragmentMessageHandler one second after the voice mail
                    // starts.
                    mHandler.sendEmptyMessageDelayed(1004, 1000);
                }
            }
        }
    }


    /**
     * destroyViews runs first, then each control is put back into its idle state according to its
     * type. A view matching several instanceof checks gets each reset. onResume calls this on
     * every resume.
     */
    public void refreshControlViews() {
        PlayControlViews.destroyViews(controlViews);
        for (BasePlayControlView playControlView : (ArrayList<BasePlayControlView>) controlViews) {

            if (playControlView instanceof PlayBackView) {
                PlayBackView backView = (PlayBackView) playControlView;
                backView.reset();
            }
            if (playControlView instanceof PairPtzControlView) {
                PairPtzControlView ptzControlView = (PairPtzControlView) playControlView;
                ptzControlView.disablePtz();
            }
            if (playControlView instanceof PairPreviewSwitchSingleMode) {
                PairPreviewSwitchSingleMode previewSwitchSingleMode = (PairPreviewSwitchSingleMode) playControlView;
                previewSwitchSingleMode.disableZoom();
            }
            if (playControlView instanceof PairZoomControlView) {
                PairZoomControlView zoomControlView = (PairZoomControlView) playControlView;
                zoomControlView.reset();
            }
            if (playControlView instanceof PanoramicDefenseView) {
                PanoramicDefenseView zoomControlView = (PanoramicDefenseView) playControlView;
                zoomControlView.reset();
            }
            if (playControlView instanceof PairQuickReplyView) {
                PairQuickReplyView zoomControlView = (PairQuickReplyView) playControlView;
                zoomControlView.reset();
            }
            if (playControlView instanceof PairMicrophoneLargeView) {
                PairMicrophoneLargeView microphoneLargeView = (PairMicrophoneLargeView) playControlView;
                microphoneLargeView.disableButton();
            }
            if (playControlView instanceof PairSoundTouchView) {
                PairSoundTouchView soundTouchView = (PairSoundTouchView) playControlView;
                soundTouchView.reset();
            }
            if (playControlView instanceof PairTourView) {
                PairTourView soundTouchView = (PairTourView) playControlView;
                soundTouchView.reset();
            }
            if (playControlView instanceof PairAutoCalibrateView) {
                PairAutoCalibrateView ptzControlView = (PairAutoCalibrateView) playControlView;
                ptzControlView.refresh();
            }
            if (playControlView instanceof PairHandTrackView) {
                PairHandTrackView handTrackView = (PairHandTrackView) playControlView;
                handTrackView.refresh();
            }
            if (playControlView instanceof PairAovVideoTypeView){
                PairAovVideoTypeView pairAovVideoTypeView = (PairAovVideoTypeView) playControlView;
                pairAovVideoTypeView.refresh();
            }
            if(playControlView instanceof PairSMBVideoTypeView){
                PairSMBVideoTypeView pairSMBVideoTypeView = (PairSMBVideoTypeView) playControlView;
                pairSMBVideoTypeView.reset();
            }
            if (playControlView instanceof PairPrefabricationPointView){
                PairPrefabricationPointView pairPrefabricationPointView = (PairPrefabricationPointView) playControlView;
                pairPrefabricationPointView.disableState();
            }
            if (playControlView instanceof SplitScreenView){
                SplitScreenView splitScreenView = (SplitScreenView) playControlView;
                // The split-screen control is reset with the session's pending-upgrade flag.
                splitScreenView.reset(deviceSession.hasPendingUpgrade);
            }
            if(playControlView instanceof PairCloseCamera){
                PairCloseCamera pairCloseCamera = (PairCloseCamera) playControlView;
                pairCloseCamera.refresh();
            }
            if (playControlView instanceof PairLightSwitchView){
                PairLightSwitchView lightSwitchView = (PairLightSwitchView) playControlView;
                lightSwitchView.refresh();
            }
            if(playControlView instanceof PairMotionAlarmView){
                PairMotionAlarmView motionAlarmView = (PairMotionAlarmView) playControlView;
                motionAlarmView.disableAlarm();
            }
            if(playControlView instanceof PairPirAlarmView){
                PairPirAlarmView motionAlarmView = (PairPirAlarmView) playControlView;
                motionAlarmView.disableAlarm();
            }
            if(playControlView instanceof PairPictureVideoView){
                PairPictureVideoView image_3_Click = (PairPictureVideoView) playControlView;
                image_3_Click.showNormalState();
            }
            if(playControlView instanceof PairSirenView){
                PairSirenView pairSirenView = (PairSirenView) playControlView;
                pairSirenView.reset();
            }
            if(playControlView instanceof PairPetCallView){
                PairPetCallView petCallView = (PairPetCallView) playControlView;
                petCallView.disableCall();
            }
        }
    }



    /**
     * Does nothing when no control is tagged "AOV_SMB_TYPE". Otherwise the type list is set before
     * refreshView is called at index.
     */
    public void setSmbVideoType(int index,ArrayList videoTypeLists) {
        BasePlayControlView mTypeSmbTag = PlayControlViews.findViewByFeaturesTag("AOV_SMB_TYPE", controlViews);
        if (mTypeSmbTag != null) {
            if (mTypeSmbTag instanceof  PairSMBVideoTypeView){
                PairSMBVideoTypeView typeSMB = (PairSMBVideoTypeView) mTypeSmbTag;
                typeSMB.setVideoTypeLists(videoTypeLists);
                typeSMB.refreshView(index,true);
            }
        }
    }


    /**
     * Shared by showPresetList and refreshChannel. Does nothing when no control is tagged
     * "PairPrefabricationPoint".
     */
    public void setPrefabricationPointEnabled(boolean isEnable) {
        BasePlayControlView prefabricationPointView = PlayControlViews.findViewByFeaturesTag("PairPrefabricationPoint", controlViews);
        if (prefabricationPointView != null) {
            if (prefabricationPointView instanceof PairPrefabricationPointView) {
                PairPrefabricationPointView pairPrefabricationPointView = (PairPrefabricationPointView) prefabricationPointView;
                pairPrefabricationPointView.updatePrefabState(isEnable);
            }
        }
    }

    /**
     * The preset points that the preview screen loaded for the selected stream (anchor: its stream id, -1 none;
     * PairVideoPreviewActivity.showPresetList): the preset control is usable while there are some.
     */
    public void showPresetList(int anchor, ArrayList list) {
        // list must be non-null, since its size is read for the log.
        FileLogger.logInfo("preset---", "stream " + anchor + " presets " + list.size());
        // For example, an empty list disables the preset control and three points enable it.
        setPrefabricationPointEnabled(!list.isEmpty());
    }

    /** The lens (vId) that the live controls act on; refreshChannel sets it (0 until then). */
    public int currentChannel;

    /**
     * Points the live controls at a lens (vId; 0 or less: the camera's selected lens) once the views got their
     * lenses again: it becomes the camera's selected lens, and the preset control follows that lens's PTZ
     * (ptz2 above 0), as a tap on a lens does (PairPreviewCallback.onLayoutUpdated).
     */
    public void refreshChannel(int channel) {
        // For example, channel 0 with selected vid 3 makes currentChannel 3, and the preset
        // control follows lens 3's ptz2. If no msc entry has that vid, the preset state is left
        // unchanged.
        CameraInfo cameraInfo = deviceSession.cameraInfo;
        if (channel <= 0) {
            channel = cameraInfo.getCurrentSelectedVid();
        }
        currentChannel = channel;
        cameraInfo.setCurrentSelectedVid(channel);
        for (com.fenrofen.sdk.bean.MscInfo mscInfo : CameraInfoUtils.parseMscList(cameraInfo)) {
            // getVId returns a boxed value, and the null check keeps the == comparison from
            // unboxing null. The first matching entry wins.
            if (mscInfo.getVId() != null && mscInfo.getVId() == channel) {
                setPrefabricationPointEnabled(mscInfo.getPtz2() != null && mscInfo.getPtz2() > 0);
                return;
            }
        }
    }


    /**
     * Each span object covers the range from the builder's old length to the end returned by
     * appendAndAdvance. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
     * span. With no span objects, only the text is appended.
     */
    public static void appendSpan(SpannableStringBuilder builder, String text, Object... what) {
        String tmp = builder.toString();
        int start = tmp.length();
        int end = StringFormatter.appendAndAdvance(text, start, builder, text);

        for (Object object : what) {
            builder.setSpan(object, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
    /**
     * All controls are refreshed from camera info first. Only when the privacy area is enabled (1)
     * and a polygon is set are the movement controls disabled: PTZ, tour, calibrate, hand tracking
     * and presets. Without params, only the refresh happens.
     */
    public void applyPrivacyAreaSettings() {
        PlayControlViews.refreshViews(this.deviceSession.cameraInfo, this.controlViews);

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            String polygonPrivacy = deviceParams.getPolygonPrivacy();
            int privacyAreaEnable = deviceParams.getPrivacyAreaEnable();
            if (privacyAreaEnable == 1 &&
                    !TextUtils.isEmpty(polygonPrivacy)) {

                for (BasePlayControlView view : (ArrayList<BasePlayControlView>) controlViews) {
                    if (view instanceof PairPtzControlView) {
                        PairPtzControlView ptzControlView = (PairPtzControlView) view;
                        ptzControlView.disablePtz();
                    }

                    if (view instanceof PairTourView) {
                        PairTourView tourView = (PairTourView) view;
                        tourView.reset();
                    }
                    if (view instanceof PairAutoCalibrateView) {
                        PairAutoCalibrateView test358View =
                                (PairAutoCalibrateView) view;
                        test358View.refresh();
                    }
                    if (view instanceof PairHandTrackView) {
                        PairHandTrackView handTrackView = (PairHandTrackView) view;
                        handTrackView.refresh();
                    }
                    if (view instanceof PairPrefabricationPointView) {
                        PairPrefabricationPointView pairPrefabricationPointView = (PairPrefabricationPointView) view;
                        pairPrefabricationPointView.disableState();
                    }
                }
            }
        }
    }

    /**
     * Applies a voice-changer type in four places: the stream (startChangeVoice), the sound-touch
     * control, the activity's soundTouchType and the dialog icons. updateSoundIcons uses the icon
     * fields that onSoundTouch fills, so this method needs that dialog to have been built first.
     */
    public void setSoundType(PairSoundTouchView soundTouchView, int type) {
        this.soundType = type;
        app.playback.DeviceController player = deviceSession.player;
        if (player != null) {
            FenrofenDeviceController streamPlayer = player.connection;
            if (streamPlayer != null) {
                streamPlayer.startChangeVoice(type, new SoundTouchCallback(28));
            }
        }
        if (soundTouchView != null) {
            soundTouchView.setSoundType(this.soundType);
        }
        PlaybackController controller = deviceSession.player;
        if (controller != null) {
            ((PairVideoPreviewActivity) controller.presenter).soundTouchType = soundType;
        }
        updateSoundIcons(soundType);
    }
    /**
     * These icon and label fields are replaced each time onSoundTouch inflates a new dialog, and
     * they are null before the first call.
     */
    public ImageView originalSoundIcon;
    public ImageView jokerSoundIcon;
    public ImageView uncleSoundIcon;
    public TextView originalSoundText;
    public TextView jokerSoundText;
    public TextView uncleSoundText;
    public DismissableDialog soundTouchDialog;
    /**
     * Highlights one option: 0 highlights "original", 2 highlights "joker", and every other value,
     * 1 included, highlights "uncle".
     */
    public void updateSoundIcons(int soundType) {
        switch (soundType) {
            case 0:
                originalSoundIcon.setImageResource(R.drawable.ic_pair_original_sound_selected);
                jokerSoundIcon.setImageResource(R.drawable.ic_pair_joker_unselected);
                uncleSoundIcon.setImageResource(R.drawable.ic_pair_uncle_unselected);
                originalSoundText.setTextColor(getResources().getColor(R.color.color_main));
                jokerSoundText.setTextColor(getResources().getColor(R.color.font_des));
                uncleSoundText.setTextColor(getResources().getColor(R.color.font_des));
                break;
            case 2: // JOKER
                originalSoundIcon.setImageResource(R.drawable.ic_pair_original_sound_unselected);
                jokerSoundIcon.setImageResource(R.drawable.ic_pair_joker_selected);
                uncleSoundIcon.setImageResource(R.drawable.ic_pair_uncle_unselected);
                originalSoundText.setTextColor(getResources().getColor(R.color.font_des));
                jokerSoundText.setTextColor(getResources().getColor(R.color.color_main));
                uncleSoundText.setTextColor(getResources().getColor(R.color.font_des));
                break;
            default: // UNCLE
                originalSoundIcon.setImageResource(R.drawable.ic_pair_original_sound_unselected);
                jokerSoundIcon.setImageResource(R.drawable.ic_pair_joker_unselected);
                uncleSoundIcon.setImageResource(R.drawable.ic_pair_uncle_selected);
                originalSoundText.setTextColor(getResources().getColor(R.color.font_des));
                jokerSoundText.setTextColor(getResources().getColor(R.color.font_des));
                uncleSoundText.setTextColor(getResources().getColor(R.color.color_main));
                break;
        }
    }

    /**
     * The current type is taken from the sound-touch control when one exists; otherwise the
     * soundType field is kept. A new dialog is inflated on every call. The top area and the close
     * label both dismiss it, and each option passes its index and the control, which may be null,
     * to PairLiveSelectListener.
     */
    @Override
    public void onSoundTouch() {
        PairSoundTouchView soundTouchView = null;
        BasePlayControlView mPtzTag = PlayControlViews.findViewByFeaturesTag("SoundTouchView", controlViews);
        if (mPtzTag instanceof PairSoundTouchView) {
            soundTouchView = (PairSoundTouchView) mPtzTag;
            soundType = soundTouchView.getSoundType();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pair_sound_touch, null);
        soundTouchDialog = new DismissableDialog(getContext(), view, false);
        RelativeLayout rlTop = view.findViewById(R.id.rl_top);
        TextView tvClose = view.findViewById(R.id.tv_close);
        LinearLayout llOriginal = view.findViewById(R.id.ll_original);
        originalSoundIcon = view.findViewById(R.id.iv_original_sound);
        LinearLayout llJoker = view.findViewById(R.id.ll_joker);
        jokerSoundIcon = view.findViewById(R.id.iv_joker_sound);
        LinearLayout llUncle = view.findViewById(R.id.ll_uncle);
        uncleSoundIcon = view.findViewById(R.id.iv_uncle_sound);
        originalSoundText = view.findViewById(R.id.tv_original_sound);
        jokerSoundText = view.findViewById(R.id.tv_joker_sound);
        uncleSoundText = view.findViewById(R.id.tv_uncle_sound);

        updateSoundIcons(soundType);
        PlaybackController controller = deviceSession.player;
        if (controller != null) {
            ((PairVideoPreviewActivity) controller.presenter).soundTouchType = soundType;
        }
        rlTop.setOnClickListener(new PairLiveDismissListener(this, 0));
        tvClose.setOnClickListener(new PairLiveDismissListener(this, 1));
        PairSoundTouchView finalSoundTouchView = soundTouchView;
        llOriginal.setOnClickListener(new PairLiveSelectListener(this, finalSoundTouchView, 0));
        llJoker.setOnClickListener(new PairLiveSelectListener(this, finalSoundTouchView, 1));
        llUncle.setOnClickListener(new PairLiveSelectListener(this, finalSoundTouchView, 2));
        soundTouchDialog.show();
    }


    /**
     * Chooses a tag set, creates the controls, splits them into pages of five and adds the dots.
     * Device type 2 uses zoom tags only with four msc entries, type 4 uses split tags, and other
     * types use zoom tags when four msc entries exist. pairAovViewTags is the fallback.
     */
    public void buildControlPages(LayoutInflater inflater) {
        if (deviceSession != null) {
            CameraInfo cameraInfo = deviceSession.cameraInfo;//获取deviceitem的对象
            Context   context  = getContext();
            String[]  features = PlayControlViews.pairAovViewTags;
            if (cameraInfo.getDevTypeID() == 2) {
                if (CameraInfoUtils.hasFourMscEntries(cameraInfo)) {
                    features = PlayControlViews.pairZoomViewTags;
                }
            } else if (cameraInfo.getDevTypeID() == 4) {
                features = PlayControlViews.pairSplitViewTags;
            } else if (CameraInfoUtils.hasFourMscEntries(cameraInfo)) {
                features = PlayControlViews.pairZoomViewTags;
            }
            controlViews = PlayControlViews.createPairControlViews(context, cameraInfo, features, this);
            viewList = new ArrayList<>();

            if (controlViews != null && controlViews.size() != 0) {
                int size = controlViews.size();
                int plusNum = 0;
                if (size % 5 != 0) {
                    plusNum = 5 - size % 5;
                }
                for (int i = 0; i < plusNum; i++) {
                }
                // The loop does not stop early, so the last talk control wins. For example, a
                // microphone at 0 and an intercom at 4 give index 4.
                int microphoneIndex = -1;
                for (int i = 0; i < controlViews.size(); i++) {
                    if (controlViews.get(i) instanceof PairMicrophoneLargeView || controlViews.get(i) instanceof PairIntercomLargeView ) {
                        microphoneIndex = i;
                    }
                }
                // The talk control is moved to index 2, the middle of five slots, so it sits at
                // the center of the first page. This swap needs at least three controls; with
                // fewer, index 2 does not exist and the order is left as it is.
                if (microphoneIndex != -1 && controlViews.size() > 2) {
                    Collections.swap(controlViews, microphoneIndex, 2);
                }
                // On a single short page (under five controls) the microphone at the center slot
                // is replaced with a fresh instance built with the true flag. This check also
                // reads index 2, so it only runs with three or more controls.
                if (controlViews.size() < 5 && controlViews.size() > 2 && controlViews.get(2) instanceof PairMicrophoneLargeView) {
                    controlViews.set(2, new PairMicrophoneLargeView(getContext(), this, R.layout
                            .item_pair_play_control, true));
                }
                // For example, 7 controls give ceil(7 / 5.0) = 2 pages.
                int controlPager = (int) Math.ceil(controlViews.size() / 5.0);
                for (int i = 0; i < controlPager; i++) {
                    viewList.add(inflater.inflate(R.layout.item_pair_control_feature, null));
                }
                for (int i = 0; i < controlViews.size(); i++) {
                    // i / 5 picks the page, so i = 6 lands on page 1 as its second control.
                    int layoutIndex = i / 5;
                    if (layoutIndex >= viewList.size()) {
                        continue;
                    }
                    View layout = (View) viewList.get(layoutIndex);
                    LinearLayout commonLayout = layout.findViewById(R.id.ll_common_features);
                    BasePlayControlView view = (BasePlayControlView) controlViews.get(i);
                    // MATCH_PARENT with weight 1 shares the page evenly, so a last page with two
                    // controls spreads them over the whole row.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                            .LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    params.weight = 1;
                    view.setLayoutParams(params);
                    commonLayout.addView(view);
                }

            }
        }
        // The dots are rebuilt even when deviceSession is null, using whatever viewList holds
        // then.
        if (viewList != null) {
            int pageCount = viewList.size();
            indicatorViews.clear();
            indicatorLayout = rootView.findViewById(R.id.ll_indicator);
            indicatorLayout.removeAllViews();
            // Zero pages or one page leave the dot container empty. Otherwise every dot is 16 by 3
            // dp, the first uses the selected shape, and later dots get a 6 dp left margin.
            if (pageCount != 1) {
                for (int i = 0; i < pageCount; i++) {///底部圆点（个数=设置界面的屏数）
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams params;
                    if (i == 0) {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                .LayoutParams.WRAP_CONTENT);
                        params.width = DisplayUtils.dpToPx(getContext(), 16);
                        params.height = DisplayUtils.dpToPx(getContext(), 3);
                        imageView.setLayoutParams(params);
                        imageView.setBackgroundResource(R.drawable.shape_indicator_control_selected);
                    } else {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                                .LayoutParams.WRAP_CONTENT);
                        params.width = DisplayUtils.dpToPx(getContext(), 16);
                        params.height = DisplayUtils.dpToPx(getContext(), 3);
                        params.setMargins(DisplayUtils.dpToPx(getContext(), 6), 0, 0, 0);
                        imageView.setLayoutParams(params);
                        imageView.setBackgroundResource(R.drawable.shape_indicator_control_unselected);
                    }
                    indicatorViews.add(imageView);
                    if (indicatorLayout != null) {
                        indicatorLayout.addView(imageView);
                    }
                }
            }
        }
        // The adapter is given this fragment and 10; page changes go to IndicatorPageListener.
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, 10);
        ViewPager viewPager = rootView.findViewById(R.id.vp_pair_control);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this, 9));
    }



    /**
     * The host check runs before super.onAttach, and a host that does not implement
     * PlaybackCallback makes attachment throw.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof PlaybackCallback) {
            previewCallback = (PlaybackCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pair_control, null);
        layoutInflater = inflater;
        rootView = view;
        // getArguments() is dereferenced, so the fragment must be created with an arguments
        // Bundle.
        getArguments().getInt("type", 0);
        ButterKnife.bind(this, rootView);
        // Runs after rootView is assigned, because building pages looks up the ViewPager and dots
        // in it.
        buildControlPages(inflater);
        return view;
    }

    /**
     * Removing every callback and message keeps the delayed 1004 from reaching the handler after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Hides the loading dialog, passes state 1 to the player when there is one, then updates the
     * talk view.
     */
    @Override
    public void stopSound() {
        ((PairVideoPreviewActivity) previewCallback).setLoadingDialogVisible(false);
        app.playback.DeviceController player = deviceSession.player;
        if (player != null) {
            player.onStateChanged(1);
        }
        ((PairVideoPreviewActivity) previewCallback).updateVoiceTalkView(true, true);
    }

    /** Recording runs on the activity's tool fragment (the record button lives there). */
    @Override
    public boolean isRecording() {
        // Returns false when there is no host or no tool fragment.
        PairPreviewToolFragment toolFragment = previewCallback != null
                ? ((PairVideoPreviewActivity) previewCallback).previewToolFragment : null;
        return toolFragment != null && toolFragment.isRecording();
    }

    /**
     * Goes through the same two gates as startIntercom: setVoiceDialog, then the RECORD_AUDIO
     * permission. When the permission is missing, it is requested and the method returns false, so
     * the caller has to act again after it is granted.
     */
    @Override
    public boolean isRecording2() {
        if (setVoiceDialog()) {
            if (permissionIsGranted(Manifest.permission.RECORD_AUDIO)) {
                app.playback.DeviceController player = deviceSession.player;
                if (player != null) {
                    player.switchMode(2);
                }
                ((PairVideoPreviewActivity) previewCallback).updateVoiceTalkView(true, true);
                return true;
            } else {
                requestPermission(new ActivityHolder(10), Manifest.permission.RECORD_AUDIO);
            }
        }
        return false;
    }

    @Override
    public void stopPicture() {
        // The screenshots screen receives the device id under the "deviceID" extra.
        if(getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", deviceSession.cameraInfo.getDeviceID());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /*
    对讲
     */
    @Override
    public void stopRecordVoice() {
        // Shows the loading dialog on the player's presenter when one exists, then sends
        // siren-enable 0; DeviceCallback case 1 handles the reply.
        app.playback.DeviceController player = deviceSession.player;
        if (player != null) {
            if (player.presenter != null)
                ((PairVideoPreviewActivity) player.presenter).setLoadingDialogVisible(true);
            DeviceManager localStreamCenter = DeviceManager.getInstance();
            localStreamCenter.setFlightSirenEnable(0, new DeviceCallback(player, 1));
        }

    }

    /*
        一键通话
     */
    @Override
    public boolean startIntercom() {
        // When both gates pass, the loading dialog is shown before startTalk and the talk view is
        // updated after it. The method returns true only on that path.
        if (setVoiceDialog()) {
            if (permissionIsGranted(Manifest.permission.RECORD_AUDIO)) {
                ((PairVideoPreviewActivity) previewCallback).setLoadingDialogVisible(true);
               deviceSession.startTalk();
                ((PairVideoPreviewActivity) previewCallback).updateVoiceTalkView(true, true);
                return true;
            } else {
                requestPermission(new ActivityHolder(10), Manifest.permission.RECORD_AUDIO);
            }
        }
        return false;
    }

    //开启录像
    @Override
    public void onRecordToggle(boolean record) {
        PlaybackController playbackController = deviceSession.player;
        if (playbackController == null) {
            return;
        }
        // The camera info here comes from the controller's view, not from deviceSession.
        CameraInfo cameraInfo = ((DeviceInfoHolder)playbackController.view).cameraInfo;
            DeviceManager localStreamCenter = DeviceManager.getInstance();
            int value ;
            // The sleep-mode value is the inverse of record: record true sends 0 and record false
            // sends 1. FormatTimeoutRunnable case 11 gets the original flag along with the
            // controller and camera.
            if (!record){
                value = 1;
            }else {
                value = 0;
            }
            localStreamCenter.setSleepMode(value, new FormatTimeoutRunnable(11, playbackController, cameraInfo, record));
    }

    /**
     * Cameras with ivr above 0 fetch the doorbell reply list through ChimeRingCallback; others
     * bind the device callback. Controls are reset after either branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(deviceSession.cameraInfo.getIvr() > 0){
            DeviceManager.getInstance().getDoorBellReplyList(deviceSession.cameraInfo.getDeviceID(), deviceSession,
                    new ChimeRingCallback(deviceSession,4));
        }else{
            deviceSession.bindDeviceCallback();
        }
        refreshControlViews();
    }


    /**
     * Returns false and shows a "device can't speak" dialog when the camera declares a microphone
     * (men above 0) that params report as 0, or likewise a speaker (sen, speaker). For example,
     * men 1 with microphone 0 gives the dialog and false. With params or info null, it returns
     * true without checking.
     */
    public boolean setVoiceDialog() {
        DeviceParams para = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo info = deviceSession.cameraInfo;
        if (para != null && info != null) {
            // Check microphone availability
            boolean micMissing = (info.getMen() > 0 && para.getMicrophone() == 0);

            // Check speaker availability
            boolean speakerMissing = (info.getSen() > 0 && para.getSpeaker() == 0);

            if (micMissing || speakerMissing) {
                // The dialog and its strings use the session's pair activity as context, not this
                // fragment. OK goes to PairLiveDialogClickListener case 1.
                Context pairActivity = deviceSession.pairActivity;
                int messageResId = R.string.alert_device_cant_speak;
                int okResId = R.string.com_ok;
                int cancelResId = R.string.com_cancel;
                PairLiveDialogClickListener okClickListener3 = new PairLiveDialogClickListener(this, 1);
                int dialogState = 3;
                DialogDismissListener cancelClickListener = new DialogDismissListener(dialogState);
                CommonUtils2.createMessageDialog(pairActivity, pairActivity.getString(R.string
                        .alert_tips), pairActivity.getString(messageResId), pairActivity.getString(okResId),
                        okClickListener3, pairActivity.getString(cancelResId),
                        cancelClickListener, false);

                return false;
            }
        }
        return true;
    }



    /**
     * Builds the low-battery tip by splitting the resource on "%s" and coloring "20%" between the
     * two parts. Java's split drops trailing empty strings, so a placeholder at the very end gives
     * one part, and the raw text is shown instead.
     */
    @Override
    public void onTapAction() {
        FileLogger.logInfo("tttt----", "lowbattery");

        CharSequence msg;
        String tipsStr = getString(R.string.com_limit_battery_tips);
        String[] tipsArray = tipsStr.split("%s");
        if (tipsArray.length == 2) {
            SpannableStringBuilder tipsString = new SpannableStringBuilder();
            appendSpan(tipsString, tipsArray[0]);
            // The same 20 is the battery cutoff that onNightModeToggle applies before turning the
            // light on.
            appendSpan(tipsString, "20%", new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendSpan(tipsString, tipsArray[1]);
            msg = tipsString;
        } else {
            msg = tipsStr;
        }
        // DismissDialogListener case 14 handles the close action.
        CommonUtils2.showMessage(
                this.getContext(),
                msg,
                new DismissDialogListener(14));
    }
}
