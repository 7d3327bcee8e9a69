package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.PlayFragmentAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.CameraPlaybackCloudToolFragment;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;
import com.dormelin.weeye.view.fragment.PetFoodFragment;
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import java.util.ArrayList;
import java.util.List;

import app.alarm.ui.MessageTypeSelectDialog;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.callback11.DeviceController;
import app.callback11.DeviceManager;
import app.control.view.PlayControlViews;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.event.EventSubscriber;
import app.playback.PlaybackController2;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, ScaleRuleCallback {

    public int deviceStatus;
    public boolean closePreview;
    public boolean isCloudPending;
    public boolean isCloudEnabled;

    public boolean charging;
    public int playMode;

    public MessageTypeSelectDialog cloudTypeDialog;
    public MessageTypeSelectDialog eventTypeDialog;
    public RepeatPostTask cloudSettingBackup;

    @BindView
    LinearLayout ll_input_pwd;

    @BindView
    ImageView btn_refresh;

    @BindView
    View loadingView;

    @BindView
    TextView loadingStateDescTv;

    @BindView
    View layoutActivateCloud;
    @BindView
    TextView tvActivateCloud;
    @BindView
    TextView tvActivateCloudDes;

    @BindView
    ScaleLinearLayout ll_video_view;

    @BindView
    TextView tvFog;


    @BindView
    TextView tv_hum;
    @BindView
    TextView tv_hum_baby;
    @BindView
    TextView tvSleep;
    @BindView
    TextView tvReconnectionDes;
    @BindView
    TextView tvAutoStreamChange;
    @BindView
    TextView tv_time;

    @BindView
    ImageView img_black;

    @BindView
    ImageView iv_scale;

    @BindView
    View ll_rec;

    @BindView
    View ll_tip;

    @BindView
    ConstraintLayout mPreviewInfoLayout;

    public CountDownTimer autoHideCountDownTimer;
    public EventSubscriber controlHelper;
    public int dotCount;
    public PPSGLSurfaceView glSurfaceView;
    public CameraPlayPresenter deviceController;
    public EventSubscriber cloudFragmentHolder;
    public boolean isBabyDevice;
    public boolean isTalking;
    public int curVideoId;
    public int iotMode;

    public boolean isAlarmShown;

    public final SparseArray pendingRunnables;
    public final ActivityActionRunnable2 playbackHandlerCallback;

    public CameraLiveToolFragment liveToolFragment;
    public boolean hasCloudRecord;
    public int pendingOrientation;
    public int bitrateLevel;
    public boolean isLoading;
    public boolean isLandscape;
    public int retryCount;
    public Bundle arguments;
    public BasePlayToolFragment currentToolFragment;
    public TextView extraTextView;
    public boolean deviceTimeShown;
    public boolean isPaused;


    @Override
    public final void showMsgTypeSelectDialog() {
        FileLogger.d("showMsgTypeSelectDialog---", "curEventType---0--1");
        CameraPlayPresenter presenter = this.deviceController;
        if (presenter.cameraInfo != null) {
            if (playMode == 1) {
                // SD card playback keeps its own event filter selection
                PlaybackController2 controller = (PlaybackController2) presenter.getPlaybackController(1);
                if (eventTypeDialog == null) {
                    MessageTypeSelectDialog dialog = eventTypeDialog = new MessageTypeSelectDialog(this,
                            this.deviceController.eventTypeList, new PlaybackEventTypeListener(this, controller));
                    BaseDeviceInfo deviceInfo = this.deviceController.cameraInfo;
                    if (deviceInfo != null) {
                        dialog.setDeviceId(deviceInfo.getDeviceID());
                    }
                    // A new dialog starts with type -1 and empty lists; the real selection is
                    // applied just before it is shown.
                    eventTypeDialog.setSelectedTypes(-1, new ArrayList<>(), new ArrayList<>());
                    eventTypeDialog.setFilterState(this.deviceController.getFilterState());
                    eventTypeDialog.setEventItems(new ArrayList<>());
                }
                if (!eventTypeDialog.isShowing()) {
                    eventTypeDialog.setSelectedTypes(controller.selectedType, controller.selectedEvents,
                            controller.selectedExtras);
                    eventTypeDialog.setFilterState(this.deviceController.getFilterState());
                    eventTypeDialog.show();
                    return;
                }
            } else {
                if (this.cloudTypeDialog == null) {
                    MessageTypeSelectDialog dialog = this.cloudTypeDialog = new MessageTypeSelectDialog(this,
                            this.deviceController.eventTypeList, new CameraPlayDialogListener(this, 7));
                    BaseDeviceInfo deviceInfo = this.deviceController.cameraInfo;
                    if (deviceInfo != null) {
                        dialog.setDeviceId(deviceInfo.getDeviceID());
                    }
                    this.cloudTypeDialog.setSelectedTypes(-1, new ArrayList<>(), new ArrayList<>());
                    this.cloudTypeDialog.setFilterState(this.deviceController.getFilterState());
                }
                if (!this.cloudTypeDialog.isShowing()) {
                    MessageTypeSelectDialog dialog = this.cloudTypeDialog;
                    CameraPlayPresenter cloudPresenter = this.deviceController;
                    // Cloud event items are loaded again before each show, so the list stays
                    // current across repeated opens.
                    cloudPresenter.loadCloudEventItems();
                    dialog.setEventItems(cloudPresenter.cloudEventItems);
                    this.cloudTypeDialog.setSelectedTypes(cloudPresenter.cloudSelectedType,
                            cloudPresenter.cloudSelectedEvents, cloudPresenter.cloudSelectedExtras);
                    this.cloudTypeDialog.show();
                }
            }
        }
    }

    @Override
    public final void onStreamChanged(int streamMode) {
        if (this.isFinishing() || this.isDestroyed() || isPaused) {
            return;
        }
        ll_video_view.setTouchEnable(false);
        // Any delayed task queued for this play mode by an earlier state 3 is dropped first, so a
        // stale post cannot fire after the state has moved on.
        Runnable pendingRunnable = (Runnable) pendingRunnables.get(playMode);
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // State 2 keeps a running countdown; every other state cancels it before possibly starting
        // its own.
        if (streamMode != 2) {
            cancelCountDown();
        }
        if (ll_tip.getVisibility() == View.VISIBLE) {
            ll_tip.setVisibility(View.GONE);
        }

        layoutActivateCloud.setVisibility(View.GONE);
        tvFog.setVisibility(View.GONE);

        switch (streamMode) {
            case 0://loading
            {
                if (playMode == 1) {
                    onBabyMonitorChanged(false);
                    onShowHint();
                }
                ll_input_pwd.setVisibility(View.GONE);
                onWifiChanged(false);
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                // Index 1 is shown while the device controller is connected and index 0 otherwise;
                // cloud playback (playMode 2) always uses index 1 and instead disables the pause
                // button until loading ends.
                int stateIndex = 1;
                if (playMode != 2) {
                    DeviceController controller = DeviceManager.getInstance().controller;
                    if (controller != null && controller.isConnected()) {
                        loadingStateDescTv.setText(buildPlayStateText(1));
                    } else {
                        stateIndex = 0;
                    }
                } else {
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(false);
                    }
                }
                loadingStateDescTv.setText(buildPlayStateText(stateIndex));
                loadingStateDescTv.setVisibility(View.VISIBLE);

                cancelCountDown();
                // Replaces any earlier timer so only one loading countdown runs; 100000 ms here
                // against 30000 ms for the reconnect state.
                autoHideCountDownTimer = new LoadingProgressTimer(this, 100000L, false, 0).start();
                return;
            }
            case 8: {
                if (playMode == 1) {
                    onBabyMonitorChanged(false);
                    onShowHint();
                }
                ll_input_pwd.setVisibility(View.GONE);
                onWifiChanged(false);
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingStateDescTv.setText(getString(R.string.device_trying_connect));
                loadingStateDescTv.setVisibility(View.VISIBLE);
                setRecordProgress(0);
                cancelCountDown();
                // Reconnect state resets the record progress to 0 and uses a shorter 30000 ms
                // countdown.
                autoHideCountDownTimer = new LoadingProgressTimer(this, 30000L, true, 0).start();
                return;
            }
            case 4: {

                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.GONE);
                hideControls();
                // Loading has finished, so the cloud pause button is enabled again.
                if (playMode == 2) {
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                    }
                }
                return;
            }
            case 3: {

                ll_video_view.setTouchEnable(true);
                // One runnable is cached per play mode in pendingRunnables, so repeated state 3
                // events reuse it rather than allocating, and the removeCallbacks at the top can
                // find it.
                Runnable dynamicRunnable = (Runnable) pendingRunnables.get(playMode);
                if (dynamicRunnable == null) {
                    dynamicRunnable = new CameraPlayTask(this, playMode, 1);
                    pendingRunnables.put(playMode, dynamicRunnable);
                }
                // The task runs 200 ms later; a state change before then removes it.
                handler.postDelayed(dynamicRunnable, 200L);
                setRecordProgress(-1);
                loadingStateDescTv.setText(buildPlayStateText(1));
                onOptionChanged(playMode, true);
                layoutActivateCloud.setVisibility(View.GONE);
                tvFog.setVisibility(View.GONE);
                return;
            }
            case 2: {
                FileLogger.d("PlayVideoControlMode", "dealPlayVideoView ");
                if (!isPaused) {
                    if (playMode == 0) {
                        // The landscape tool container is checked first and the stored live tool
                        // fragment is the fallback; with neither there is nothing to start and the
                        // live stream is not started.
                        BasePlayToolFragment toolFragment = (BasePlayToolFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.fl_tools_l);
                        if (toolFragment == null) {
                            toolFragment = liveToolFragment;
                            if (toolFragment == null) {
                                return;
                            }
                        }
                        toolFragment.showRecordView(true, false);
                        curVideoId = toolFragment.getCurVideoId();
                        // Layout is updated before the surface is brought to front and playback
                        // starts, so the stream renders into the final layout.
                        updateVideoLayout(videoLayoutMode);

                        if (glSurfaceView != null) {
                            glSurfaceView.bringToFront();
                            deviceController.startLivePlay(glSurfaceView, curVideoId);
                        }
                        return;
                    } else if (playMode == 1) {
                        deviceController.startPlayback();
                        return;
                    }
                }
                return;
            }
            case 1: {
                // The refresh button shows by default; in cloud mode it shows only when the cloud
                // fragment can replay.
                boolean showRefresh = true;
                if (playMode == 1) {
                    onShowHint();
                } else if (playMode == 2) {
                    BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(playMode);
                    // Only the first screenshot control view is reset; the loop stops after it.
                    for (BasePlayControlView controlView : (ArrayList<BasePlayControlView>) pagerFragment.featureViews) {
                        if (controlView instanceof ScreenShotPlayCloudControlView) {
                            controlView.resetView();
                            break;
                        }
                    }
                    pagerFragment.stopRecordVideo();
                    pagerFragment.showRecordView(false, false);
                    if (ll_rec.getVisibility() == View.VISIBLE) {
                        onAutoChanged(false);
                    }
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                        toolFragment.setPauseIcon(R.drawable.ic_cloud_message_video_play);
                        toolFragment.setPauseTag("1");
                    }
                    CameraInfo cameraInfo = deviceController.cameraInfo;
                    if (cameraInfo != null) {
                        boolean canReplay = pagerFragment instanceof ControlPlayBackCloudFragmentNew
                                && ((ControlPlayBackCloudFragmentNew) pagerFragment).canReplay;
                        // Cloud status 3 counts as active unless a cloud record exists, in which
                        // case an end time earlier than now counts as inactive.
                        boolean cloudInactive = cameraInfo.getCloudStatus() != 3;
                        if (hasCloudRecord) {
                            cloudInactive = deviceController.cameraInfo.getCloudEndTime() < System.currentTimeMillis();
                        }
                        // The upgrade prompt needs all three: no replay available, cloud support,
                        // and an inactive or expired plan.
                        if (!canReplay && CameraInfoUtils.supportsCloud(deviceController.cameraInfo) && cloudInactive) {
                            layoutActivateCloud.setVisibility(View.VISIBLE);
                            tvFog.setVisibility(View.VISIBLE);
                            tvActivateCloud.setOnClickListener(new CameraPlayClickListener(this, 6));
                            tvActivateCloud.setText(R.string.com_upgrade_cloud_storage);
                            tvActivateCloudDes.setText(R.string.com_upgrade_cloud_storage_long_video);
                        }
                        showRefresh = canReplay;
                    }
                }
                onEnableChanged(false);
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);

                if (showRefresh) {
                    btn_refresh.setVisibility(View.VISIBLE);
                }

                tvAutoStreamChange.setVisibility(View.GONE);
                onWifiChanged(false);
                return;
            }
            case 6: {
                btn_refresh.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                img_black.setVisibility(View.VISIBLE);
                return;
            }
            case -1: {
                // Clears the camera-off flag and the iot mode, then reuses the reconnect state (8)
                // for its loading UI and 30000 ms countdown.
                deviceController.isCameraOff = false;
                iotMode = 0;
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setRecordProgress(0);
                tvReconnectionDes.setVisibility(View.GONE);
                // The recursive call repeats the early checks and cancels any timer, so its setup
                // wins over the view changes just made.
                onStreamChanged(8);

                // After the reconnect setup the cloud pause button is left enabled and set to its
                // play icon with tag "1", the same as in the failed state.
                if(playMode == 2){
                    CameraPlaybackCloudToolFragment toolFragment = (CameraPlaybackCloudToolFragment) getToolFragment(playMode);
                    if (toolFragment != null) {
                        toolFragment.setPauseEnabled(true);
                        toolFragment.setPauseIcon(R.drawable.ic_cloud_message_video_play);
                        toolFragment.setPauseTag("1");
                    }
                }
            }

        }
    }

    @Override
    public final void onSurfaceDestroyed() {
        // Only a cloud playback fragment gets notified; the call is posted to the UI thread
        // because the surface callback may arrive on another thread.
        PlayFragmentAdapter pagerAdapter = deviceController.tabAdapter;
        if (pagerAdapter != null) {
            BasePlayFragment pagerFragment = pagerAdapter.getPlayFragment(playMode);
            if (pagerFragment instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new ActionHost((ControlPlayBackCloudFragmentNew) pagerFragment, 1));
            }
        }
    }

    @Override
    public final int getCurrentQuality() {
        return deviceStatus;
    }



    @Override
    public final boolean isRecording3() {
        // True only when a camera is loaded and its getMsc value is non-empty; null camera info
        // returns false.
        BaseDeviceInfo deviceInfo = deviceController.cameraInfo;
        if (deviceInfo == null) {
            return false;
        } else {
            String deviceId = deviceInfo.getMsc();
            boolean isValid = !TextUtils.isEmpty(deviceId);
            return isValid;
        }
    }

    @Override
    public final void onItemsUpdated(List collection, boolean empty) {
        if (playMode == 1) {
            BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(1);

            if (pagerFragment instanceof ControlPlaybackSdFragment) {
                runOnUiThread(new DeviceUiUpdateRunnable((ControlPlaybackSdFragment) pagerFragment, collection, 5));
                return;
            }
        } else {
            BasePlayFragment pagerFragment2 = deviceController.tabAdapter.getPlayFragment(2);
            if (pagerFragment2 instanceof ControlPlayBackCloudFragmentNew) {
                runOnUiThread(new DeviceUiUpdateRunnable((ControlPlayBackCloudFragmentNew) pagerFragment2, collection, 6));
            }
        }
    }

    @Override
    public final PlayVideoControlMode getController() {
        return this.deviceController;
    }

    @Override
    public final void onPopDismissed() {
        iv_scale.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onMicChanged(boolean enabled, boolean closed) {
        // Both the live fragment and the live tool fragment get the same talk state so the two
        // copies of the control stay in step.
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (pagerFragment instanceof ControlLiveFragment) {
            ((ControlLiveFragment) pagerFragment).setVoiceTalkView(enabled, closed);
        }
        if (liveToolFragment != null) {
            liveToolFragment.setVoiceTalkView(enabled, closed);

        }
    }


    @Override
    public final void onCameraChanged(boolean isOff,boolean z2) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);

        if (pagerFragment instanceof ControlLiveFragment) {

            if (!z2 && deviceController.isCameraOff) {
                isOff = true;
                z2 = true;
            }

            // Any running recording for the current mode is stopped before the camera state
            // switches.
            if (isItemSelected(playMode)) {
                deviceController.stopRecordVideo(playMode);
            }

            onTrackChanged(playMode, z2, false);
            ControlLiveFragment liveFragment = (ControlLiveFragment) pagerFragment;
            BasePlayControlView viewRef = PlayControlViews.findViewByFeaturesTag("CloseCamera",
                    liveFragment.featureViews);

            if (viewRef != null && viewRef instanceof CloseCamera) {
                if (!z2){
                    liveFragment.onCameraOpened();
                    BasePlayControlView rgbLight = PlayControlViews.findViewByFeaturesTag("RgbLightSwitchView",
                            liveFragment.featureViews);
                    if (rgbLight != null) {
                        rgbLight.tvPlayControl.setEnabled(true);
                    }
                }else{
                    liveFragment.onCameraClosed();
                }
                ((CloseCamera) viewRef).updateStyle(isOff,z2);
            }

            // This reads cameraInfo without a null check, so cameraInfo must be set by the time
            // this runs.
            if (deviceController.cameraInfo.getPet() == 2 && deviceController.cameraInfo.isAllowControl()) {
                if (pagerFragment instanceof PetFoodFragment) {
                    PetFoodFragment petFragment = (PetFoodFragment) pagerFragment;
                    if (petFragment.feedIconView != null && petFragment.minusView != null && petFragment.addView != null) {
                        petFragment.feedIconView.setEnabled(true);
                        petFragment.minusView.setEnabled(true);
                        petFragment.addView.setEnabled(true);
                    }
                    // Device params are fetched again only when the camera has just been opened.
                    if (!z2) {
                        if (deviceController.cameraInfo != null) {
                            DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
                            DeviceManager.getInstance().getDeviceParams(new CameraPlayCallbacks(this, 12));
                        }
                    }
                }
            }

            onMicChanged(z2, false);
            deviceController.refreshControlViews();
            if (liveToolFragment != null) {
                liveToolFragment.updateCloseState(z2);
            }

            // activationView is called only when the camera is closed.
            if(liveToolFragment != null){
                liveToolFragment.updateToolState(z2);
                if(z2){
                    liveToolFragment.activationView();
                }
            }
        }
    }


    @Override
    public final void onPowerChanged(boolean z) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(0);
        if (pagerFragment instanceof ControlLiveFragment) {
            BasePlayControlView viewRef = PlayControlViews.findViewByFeaturesTag("SoundLightAlarmView",
                    ((ControlLiveFragment) pagerFragment).featureViews);
            if (viewRef != null && viewRef instanceof SoundLightAlarmSwitchView) {
                BasePlayControlView powerView = viewRef;
                ((SoundLightAlarmSwitchView) powerView).applyAlarmState(true, z);

            }

        }
    }

    @Override
    public final void onMessageReceived(String s) {
        tv_time.setText(s);
    }

    @Override
    public final boolean isItemSelected(int i) {
        if (i == 0 || i == 1) {
            BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(i);
            return fragment.isRecording();
        }

        ControlPlayBackCloudFragmentNew fragment = (ControlPlayBackCloudFragmentNew) deviceController.tabAdapter.getPlayFragment(i);
        return false;
    }

    @Override
    public final void onSoundChanged(boolean z) {
        // The preview info row is hidden whenever the screen is landscape; in portrait it hides
        // only while z is true.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            mPreviewInfoLayout.setVisibility(z ? View.GONE : View.VISIBLE);
        } else {
            mPreviewInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDurationChanged(final int i) {
        BasePlayFragment fragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (fragment instanceof ControlLiveFragment) {
            ControlLiveFragment controlLiveFragment = (ControlLiveFragment) fragment;
            controlLiveFragment.setHumidity(i);
        }
        if (deviceController.cameraInfo == null || deviceController.cameraInfo.getHmd() <= 0) {
            tv_hum.setVisibility(View.GONE);
            if (isBabyDevice) {
                tv_hum_baby.setVisibility(View.GONE);
            }
            return;
        }
        tv_hum.setVisibility(View.VISIBLE);
        if (isBabyDevice) {
            tv_hum_baby.setVisibility(View.VISIBLE);
        }
        String str = "";
        if (i != 0) {
            str = OooO00o_2.OooO0oo(i, "%RH");
        } else {
            tv_hum.setVisibility(View.GONE);
            if (isBabyDevice) {
                tv_hum_baby.setVisibility(View.GONE);
            }
        }
        tv_hum.setText(str);
        if (isBabyDevice) {
            tv_hum_baby.setText(str);
        }

    }

    @Override
    public final void onIndexSelected(int n) {
        BasePlayFragment pagerFragment = deviceController.tabAdapter.getPlayFragment(playMode);
        if (pagerFragment instanceof ControlLiveFragment) {
            BasePlayControlView sirenView = PlayControlViews.findViewByFeaturesTag("SirenView",
                    ((ControlLiveFragment) pagerFragment).featureViews);
            if (sirenView != null && sirenView instanceof SirenView) {
                ((SirenView) sirenView).startCountdown(n);
            }
        }
    }
}
