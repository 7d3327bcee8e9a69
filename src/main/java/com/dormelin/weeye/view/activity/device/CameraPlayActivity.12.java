package com.dormelin.weeye.view.activity.device;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.MqttScreenConnectStatusBean;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.fragment.CameraLiveToolFragment;
import com.dormelin.weeye.view.fragment.LiveToolState;
import com.dormelin.weeye.view.pop.PopupCloseListener;
import com.vc.audio.MwAudioSdk;
import java.util.ArrayList;
import java.util.Timer;

import app.callback11.DeviceController;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;

import app.callbacks.ResultFlagHandler;

import api.config.ApiConfig;

import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.PlayerListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.alarm.ui.MessageTypeSelectDialog;

import app.bravorio.TestCaseType;

import app.devicesetup.adapter.CommonHelper;

import app.broadcast.LocalBroadcaster;

import app.util.DisplayUtils;
import app.common.PreferenceStore;
import app.common.PreviewHelper;
import app.common.StatusBarStyle;
import app.common.StatusBarTint;
import app.common.StringUtil;

import app.dialog.DialogClickListener;

import app.events.CloudEvent;
import app.events.ConnectionEvent;
import app.events.DelayInitEvent;
import app.events.DeviceInfoEvent;
import app.events.DeviceStatusEvent;
import app.EventBus;
import app.events.TestCaseEvent;

import app.rx.android.SchedulerProvider;
import app.rx.bus.ApiClientHolder;
import app.rx.disposables.DeviceUtils;
import app.rx.functions.RxDefaults;
import app.rx.observers.EventSubscriber;
import app.rx.schedulers.BackgroundSchedulers;

import app.tasks.AlarmImageLoader;

@Route(path = "/app/device/camera/play/activity")
public class CameraPlayActivity extends BaseActivity implements PlayerListener, PopupCloseListener {

    public static CameraPlayActivity instance;

    @BindView(R.id.layoutCloudTrial)
    View cloudEncryptedLl;

    @BindView(R.id.expand_focus_layout)
    ExpandableLayout expand_focus_layout;

    @BindView(R.id.expand_zoom_layout)
    ExpandableLayout expand_zoom_layout;

    @BindView(R.id.float_toolbar)
    View floatToolbar;

    @BindView(R.id.ll_baby_status_view)
    LinearLayout ll_baby_status_view;

    @BindView(R.id.ll_data_plan_date)
    LinearLayout ll_data_plan_date;

    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;

    @BindView(R.id.ll_video_view)
    ScaleLinearLayout ll_video_view;

    public boolean created;

    public CameraLiveToolFragment liveToolFragment;

    public boolean isPaused;

    public EventSubscriber deviceStatusListener;

    public boolean isDevTypeThree;

    public boolean isBabyDevice;

    public EventSubscriber deviceInfoSubscription;

    public EventSubscriber controlHelper;

    public EventSubscriber cloudListener;

    public Bundle arguments;

    public boolean hasStarted;

    public CameraPlayReceiver localReceiver;

    public LocalBroadcaster localBroadcaster;

    public EventSubscriber cloudFragmentHolder;

    public int playMode;

    public CameraOrientationListener orientationListener;

    public CameraPlayReceiver alarmSettingBackup;

    public Timer hideControlsTimer;

    public HideTipTask hideTipTask;

    public boolean isDataPlanChecked;

    public AlarmImageLoader alarmImageDisposable;

    public EventSubscriber connectionSubscription;

    public boolean paramsReady;

    public CameraPlayPresenter deviceController;

    public MessageTypeSelectDialog cloudTypeDialog;

    public EventSubscriber deviceStatusSubscription;

    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;

    @BindView(R.id.tv_scale_tab)
    TextView tv_scale_tab;

    public float currentZoomScale = 1.0F;

    public boolean needsRefresh;

    public boolean skipNextResume;

    public boolean isFromMessage;

    public String statusText;

    public final Handler mainHandler;

    public int iotMode;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (needsRefresh) {
            refreshOnResume();
        }
        // The new orientation is reported before screenOrientation is overwritten.
        onOrientationApplied(newConfig.orientation);
        screenOrientation = newConfig.orientation;
        // Landscape hides the page chrome and trial banners and shows only the back buttons and
        // title over the video.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true);
            setOrientationMode(1);
            findViewById(R.id.layout_cloud_trial_tips).setVisibility(View.GONE);
            findViewById(R.id.layoutCloudTrial).setVisibility(View.GONE);
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tool_title).setVisibility(View.VISIBLE);
            floatToolbar.setVisibility(View.GONE);
            ll_baby_status_view.setVisibility(View.GONE);
            setTopBarOffset(-1);
            updateToolFragment(-1);
        } else {
            setFullScreen(false);
            setOrientationMode(0);
            if (deviceController.extendedMode){
                StatusBarTint.setContentBackground(this, R.color.color_preview_black_2);
                setLightStatusBar(false);
                setWindowBackground(R.color.black);
                setTransparentToolbar(R.color.black);
            }else {
                StatusBarStyle.setDefaultStatusBar(this);
            }
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            // This empty branch leaves the camera tools as they are. The tools are hidden only
            // when the device is not controllable, lacks pan/tilt, baby and las features, or when
            // playMode is not 0.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.isAllowControl()
                    && (deviceController.cameraInfo.getPtf() > 0 || CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo)
                    || deviceController.cameraInfo.getLas() > 0) && playMode == 0) {
            } else {
                findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            }
            findViewById(R.id.iv_tool_back).setVisibility(View.GONE);
            findViewById(R.id.tv_tool_title).setVisibility(View.GONE);
            rl_cloud_control.setVisibility(View.GONE);
            // Adaptive-preview devices swap the normal toolbar for the floating one in portrait.
            if (PreviewHelper.isAdaptPreview(deviceController.cameraInfo)) {
                toolbarLayout.setVisibility(View.GONE);
                floatToolbar.setVisibility(View.VISIBLE);
            }
            if (deviceController.cameraInfo != null && CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo)) {
                ll_baby_status_view.setVisibility(View.VISIBLE);
            }
        }
        dismissPopup();
        int orientation = screenOrientation;
        // Rotation discards any pinch zoom. The scale fields are reset to 1.0 after the label is
        // moved.
        ll_video_view.resetScale();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_scale_tab.getLayoutParams();
        // In portrait the scale label sits top-right, 18dp down and 15dp in from the end. In
        // landscape it sits top-left at 16dp in and 65dp down, below the landscape controls.
        if (orientation == Configuration.ORIENTATION_PORTRAIT){
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            layoutParams.setMargins(0,DisplayUtils.dpToPx(this, 18.0f), DisplayUtils.dpToPx(this, 15.0f),0);
        }
        else {
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.setMargins(DisplayUtils.dpToPx(this, 16.0f), DisplayUtils.dpToPx(this, 65.0f),0,0);
        }
        tv_scale_tab.setLayoutParams(layoutParams);
        currentZoomScale = 1.0f;
        applyZoomScale(1.0f);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Drop saved fragment state so the fragments are built again from scratch
        if (savedInstanceState != null) {
            if (savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null)
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            // IS_DELAY_INIT is removed because a restored Bundle becomes "arguments" below.
            // Without this, a recreated activity would wait a second time for a DelayInitEvent
            // instead of calling runAfterLoad().
            savedInstanceState.remove("IS_DELAY_INIT");
        }

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        useDefaultToolbar = false;
        created = true;
        setContentView(R.layout.activity_camera_play);
        StatusBarStyle.setDefaultStatusBar(this);
        // The presenter starts with no selected channel (-1), no recording and zero retries. Its
        // list fields start empty rather than null.
        CameraPlayPresenter presenter = new CameraPlayPresenter(this);
        presenter.firstPlay = true;
        presenter.selectedChannel = -1;
        presenter.recording = false;
        presenter.retryCount = 0;
        presenter.toolState = new LiveToolState(0, (byte) 0);
        presenter.pendingTasks = new ArrayList<>();
        presenter.recordItems = new ArrayList<>();
        deviceController = presenter;
        // The static instance is cleared again at the end of onDestroy.
        instance = this;
        new Thread(new PlayerInitRunnable(this, 1)).start();

        // On recreation the saved Bundle already holds the original extras, since
        // onSaveInstanceState copies "arguments" into it. Either source gives the same keys.
        if (savedInstanceState != null) {
            arguments = savedInstanceState;
        } else
            arguments = getIntent().getExtras();
        EmptyActionCallback emptyAction = RxDefaults.EMPTY_ACTION;
        ErrorConsumer errorConsumer = RxDefaults.ERROR_CONSUMER;
        // With no extras or no logged-in user the page cannot be set up, so it finishes. The block
        // further down checks the same condition, so no event subscriptions are made in that case.
        if (arguments != null &&
                CommonHelper.getUserInfo() != null) {
            isFromMessage = arguments.getBoolean("isFromMessage", false);
            deviceController.isFromMessage = isFromMessage;
            deviceController.preparePlayParams(this, arguments);
            paramsReady = true;
            if (deviceController.cameraInfo != null) {
                isDevTypeThree = deviceController.cameraInfo.getDevTypeID() == 3;
            }

            if (arguments.getSerializable("test_case_type") != null) {
                TestCaseType testCaseType = (TestCaseType) arguments.getSerializable("test_case_type");
                if (testCaseType != null && testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                    EventSubscriber testCaseSubscriber = new EventSubscriber(new CameraPlayListener(this, 5), errorConsumer, emptyAction);
                    ((ApiClientHolder) EventBus.getInstance().client).service(TestCaseEvent.class)
                            .subscribeOn(BackgroundSchedulers.io())
                            .subscribe(testCaseSubscriber);
                    cloudFragmentHolder = testCaseSubscriber;
                }
            }
            ll_input_pwd.setOnClickListener(new CameraPlayClickListener(this, 7));
            cloudEncryptedLl.setOnClickListener(new CameraPlayClickListener(this, 0));
            // The zoom strip appears for zmf > 0, for the "CN" country code, or for zoom support.
            // Its scale control is shown only for zmf > 0 or zoom support, not for the country
            // rule alone.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.getZmf() > 0 || "CN".equals(DeviceManager.getUser().getCountryCode()) || CameraInfoUtils.supportsZoom(deviceController.cameraInfo)) {
                expand_zoom_layout.setVisibility(View.VISIBLE);
                expand_zoom_layout.setScaleVisible(deviceController.cameraInfo.getZmf() > 0 || CameraInfoUtils.supportsZoom(deviceController.cameraInfo));
                expand_zoom_layout.setOnItemTouchListener(new CameraPlayCallbacks(this, 0));
            }
            // The focus strip depends only on zmf > 0.
            if (deviceController.cameraInfo != null && deviceController.cameraInfo.getZmf() > 0) {
                expand_focus_layout.setVisibility(View.VISIBLE);
                expand_focus_layout.setOnItemTouchListener(new PlayerControlCallback(this, 0));
            }
            deviceController.setSelectedIndex(1);
            EventSubscriber infoSubscriber = new EventSubscriber(new CameraPlayListener(this, 6), errorConsumer, emptyAction);
            ((ApiClientHolder) EventBus.getInstance().client).service(DeviceInfoEvent.class)
                    .subscribeOn(BackgroundSchedulers.io()).subscribe(infoSubscriber);
            deviceInfoSubscription = infoSubscriber;
        } else {
            finish();
        }
        // This runs only when the page did not finish above. Each subscriber is kept in a field so
        // onDestroy can unsubscribe it.
        if (arguments != null &&
                CommonHelper.getUserInfo() != null) {
            EventSubscriber statusSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 8), errorConsumer, emptyAction);
            ((ApiClientHolder) EventBus.getInstance().client).service(DeviceStatusEvent.class)
                    .subscribeOn(BackgroundSchedulers.io()).subscribe(statusSubscriber);
            deviceStatusSubscription = statusSubscriber;
            EventSubscriber connectionSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 9), errorConsumer, emptyAction);
            ((ApiClientHolder) EventBus.getInstance().client).service(ConnectionEvent.class)
                    .subscribeOn(BackgroundSchedulers.io()).subscribe(connectionSubscriber);
            connectionSubscription = connectionSubscriber;
            // Screen-connect status changes views, so it is delivered on the UI scheduler. The
            // other buses here stay on the io scheduler.
            EventSubscriber screenSubscriber = new EventSubscriber(new CameraPlayCallbacks(this, 10), errorConsumer, emptyAction);
            ((ApiClientHolder) EventBus.getInstance().client).service(MqttScreenConnectStatusBean.class)
                    .observeOn(SchedulerProvider.ui)
                    .subscribeOn(BackgroundSchedulers.io()).subscribe(screenSubscriber);
            controlHelper = screenSubscriber;
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
            boolean isDelayInit = arguments.getBoolean("IS_DELAY_INIT", false);
            // Without delayed init, loading runs at once. With it, the page frame is built now and
            // loading waits for the DelayInitEvent.
            if (!isDelayInit) {
                runAfterLoad();
            } else {
                initCameraPage();
                EventSubscriber delayInitSubscriber = new EventSubscriber(new CameraPlayListener(this, 0), errorConsumer, emptyAction);
                ((ApiClientHolder) EventBus.getInstance().client).service(DelayInitEvent.class)
                        .observeOn(SchedulerProvider.ui)
                        .subscribeOn(BackgroundSchedulers.io())
                        .subscribe(delayInitSubscriber);
                deviceStatusListener = delayInitSubscriber;
            }
            if (deviceController.cameraInfo != null && CameraInfoUtils.hasMrdaFeature(deviceController.cameraInfo))
                isBabyDevice = true;
            handler.postDelayed(new ActivityActionRunnable2(this, 1), 1000L);
            EventSubscriber cloudSubscriber = new EventSubscriber(new CameraPlayListener(this, 1), errorConsumer, emptyAction);
            ((ApiClientHolder) EventBus.getInstance().client).service(CloudEvent.class)
                    .subscribeOn(BackgroundSchedulers.io())
                    .subscribe(cloudSubscriber);
            cloudListener = cloudSubscriber;
        }
    }

    @Override
    public final void onDestroy() {
        // The orientation listener is disabled before super.onDestroy(), so no rotation callback
        // reaches a page that is being torn down.
        if (orientationListener != null) orientationListener.disable();
        super.onDestroy();
        FileLogger.logError("tag", "CameraPlayActivity onDestroy");
        // Resetting pageCount to 0 undoes the value of 1 that onResume sets in extended mode.
        PreviewHelper.pageCount = 0;
        if (null != alarmImageDisposable) {
            alarmImageDisposable.cancel();
        }
        if (deviceInfoSubscription != null) {
            DeviceUtils.unsubscribe(deviceInfoSubscription);
        }
        FenrofenIotManager.getInstance();
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        deviceController.releaseResources();
        if (localBroadcaster != null) {
            localBroadcaster.unregister(localReceiver);
        }
        if (null != alarmSettingBackup) {
            unregisterReceiver(alarmSettingBackup);
        }
        if (null != hideTipTask) {
            hideTipTask.cancel();
            hideTipTask = null;
        }
        // Cancel stops the timer thread and purge drops its queued tasks. The field is then nulled
        // so later code cannot reuse a cancelled Timer.
        if (null != hideControlsTimer) {
            hideControlsTimer.cancel();
            hideControlsTimer.purge();
            hideControlsTimer = null;
        }
        cancelTimers();
        cancelCountDown();
        if (deviceStatusSubscription != null) {
            DeviceUtils.unsubscribe(deviceStatusSubscription);
        }
        if (connectionSubscription != null) {
            DeviceUtils.unsubscribe(connectionSubscription);
        }
        // controlHelper is unsubscribed only while still active. The other subscribers are
        // unsubscribed whenever they are non-null.
        if (null != controlHelper && !controlHelper.isUnsubscribed()) {
            DeviceUtils.unsubscribe(controlHelper);
        }
        runOnUiThread(new ActivityActionRunnable2(this, 0));
        // The static reference is dropped last, after all cleanup has run.
        instance = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        DeviceController controller = DeviceManager.getInstance().controller;
        // 24 and 25 are Android's KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN. When the controller
        // has flag bit 16 set, volume goes to MwAudioSdk and the key is consumed.
        if (24 == keyCode) {
            if (controller != null && (controller.getFlags() & 16) == 16) {
                MwAudioSdk.addAudioVolume(new ResultFlagHandler(5));
                return true;
            }
            if (controller != null) {
                return super.onKeyDown(keyCode, event);
            }
            // With no controller the key is still consumed, so the system volume is left
            // unchanged.
            return true;
        } else if (25 == keyCode) {
            if (controller != null && (controller.getFlags() & 16) == 16) {
                MwAudioSdk.downAudioVolume(new DialogClickListener(5));
                return true;
            }
            if (controller != null) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The device status listener is cleared while paused. onResume installs it again only for
        // IoT type 3 devices.
        isPaused = true;
        FenrofenIotManager.getInstance().setDeviceStatusListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceStore.init();
        PreferenceStore.preferences.getBoolean("first_preview", true);
        isPaused = false;
        PreviewService.stopFloating(this);
        if (deviceController.cameraInfo != null && deviceController.cameraInfo.getIotType() == 3) {
            // An IoT mode of -1 marks the state as unknown until the status listener reports.
            iotMode = -1;
            FenrofenIotManager.getInstance().setDeviceStatusListener(new CameraPlayCallbacks(this, 6));
        }
        if (needsRefresh) {
            refreshOnResume();
        }
        // skipNextResume suppresses the data-plan and pageCount work for exactly one resume, then
        // resets itself.
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            // The data-plan request runs only for the special device type, only for the master
            // account, and only when a SIM ID is present. The date row stays hidden until the
            // reply arrives.
            if (deviceController.cameraInfo != null
                    && ApiConfig.isSpecialDeviceType(deviceController.cameraInfo.getDevTypeID()) && deviceController.cameraInfo.isMaster() && !StringUtil.isEmptyOrNullString(deviceController.cameraInfo.getSimID())) {
                String uuid = deviceController.cameraInfo.getDeviceID();
                isDataPlanChecked = false;
                ll_data_plan_date.setVisibility(View.GONE);
                DeviceManager.getInstance().requestDeviceInfo(uuid, new DeviceRequestCallback(this, 1));
            }
            if (deviceController.extendedMode) PreviewHelper.pageCount = 1;
        }
        if (deviceController.extendedMode) setTransparentToolbar(R.color.black);
        // An open message-type dialog gets its items refreshed, since they may have changed while
        // the page was in the background.
        if (cloudTypeDialog != null && cloudTypeDialog.isShowing()) {
            deviceController.refreshMessageItems();
            cloudTypeDialog.setMessageItems(deviceController.messageItems);
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The arguments are copied before super, so the restore path in onCreate finds the
        // original extras.
        if (arguments != null)
            outState.putAll(arguments);
        super.onSaveInstanceState(outState);
    }


    @Override
    public final void onClose() {
        // When the popup closes with sound off, sound is switched on automatically. This happens
        // only if the device has men > 0 and the microphone parameter is 0.
        if (liveToolFragment != null) {
            boolean isSoundOn = liveToolFragment.cameraController != null && liveToolFragment.cameraController.isSoundOn();
            if (!isSoundOn) {
                DeviceParams params = DeviceManager.getInstance().deviceParams;
                BaseDeviceInfo cameraInfo = liveToolFragment.cameraController.getCameraInfo();
                if (params != null && cameraInfo != null && cameraInfo.getMen() > 0
                        && params.getMicrophone() == 0) {
                    FileLogger.logInfo("sound----", "5");
                    liveToolFragment.setVoiceView(true, true);
                    liveToolFragment.cameraController.setSoundEnabled(true);
                    // Quality index 0 is reported as switched, together with turning sound on.
                    liveToolFragment.host.onQualitySwitched(0, true);
                    isSoundOn = true;
                }
            }
            // The voice view is always refreshed, using the final sound state.
            liveToolFragment.setVoiceView(true, isSoundOn);
        }
    }

}
