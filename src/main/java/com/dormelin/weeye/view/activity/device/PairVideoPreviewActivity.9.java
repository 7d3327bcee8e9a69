package com.dormelin.weeye.view.activity.device;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MultiAngleBean;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.SettingsHelper;
import app.playback.DeviceController;
import app.playback.CloseCallback;

import app.zaldavo.PlaybackCallback;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import app.zaldavo.PairVideoPlayPresenter;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.bravorio.TestCaseType;
import app.text2.MiscUtils;
import app.text2.PreviewAndExitTask;
import app.hunting.listener.ActivityMessageCallback;
import app.hunting.listener.DispatchTask;
import app.util.AppUtils;
import app.util.CommonUtils2;
import app.bus.AppBus;
import app.EmptyStateU;
import app.observer.EventSubscriber;
import app.scheduler.SchedulerProvider;
import app.api.ApiClientHolder;
import app.disposal.DeviceUtils;
import app.observable.DelayedTask;
import app.schedulers.SchedulerFactory;
import app.functions.DefaultCallbacks;

@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {
    public Bundle launchArguments;
    public PairPreviewToolFragment previewToolFragment;
    public static PairVideoPreviewActivity instance;
    public ArrayList multiAngleList;
    public boolean isActivityPaused;
    public PairVideoPlayPresenter previewController;
    public OrientationListener orientationListener;   // 横竖屏监听

    public TestCaseType testCaseType;                      // 预览设备测试使用
    public int testCaseTimes;                              //  预览设备测试使用
    public int testCaseInterval;                           //  预览设备测试使用
    public CaseEntity testCaseEntity;                      // 预览设备测试使用
    public EventSubscriber firstSubscription;
    public EventSubscriber secondSubscription;
    public DeferredActionTask addDeviceHelper;
    public EventSubscriber deviceInfoSubscription;
    public EventSubscriber pauseSubscription,presetTask;
    public DeviceParams deviceParams;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Timer refreshTimer;
    public CountDownTimer countDownTimer;
    public final ArrayList focusStartList = new ArrayList();

    @BindView
    
    protected CameraZoomControl cameraZoomControl;
    @BindView
    
    LinearLayout ll_input_pwd;
    @BindView
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView
    public View rl_cloud_control;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fragment state is dropped from the restored bundle before super.onCreate, so the
        // framework does not rebuild old fragments; the screen creates its fragments fresh.
        // IS_DELAY_INIT is removed for the same reason.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null) {
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
            }
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            savedInstanceState.remove("IS_DELAY_INIT");
        }
        super.onCreate(savedInstanceState);
        instance = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pair_video_play);
        AppUtils.setContentBackground(this, R.color.white);
        PairVideoPlayPresenter presenter = new PairVideoPlayPresenter();
        // These are the presenter's defaults before launch data is read. It starts in the stopping
        // state with stream 0, volume 0 and sound not muted.
        presenter.firstPlay = true;
        presenter.hasPendingUpgrade = false;
        presenter.muted = false;
        presenter.streamIndex = 0;
        presenter.isStopping = true;
        presenter.isPtzRunning = false;
        new ArrayList<>();
        presenter.dataSource = null;
        presenter.uiHandler = new Handler(Looper.getMainLooper());
        presenter.isDestroyed = false;
        // Play messages are routed through this handler to the presenter.
        Handler playHandler = new Handler(new ActivityMessageCallback(presenter, 27));
        presenter.playHandler = playHandler;
        presenter.volume = 0;
        presenter.lastVideoId = 0;
        presenter.dialogListener = new androidx.preference.OooO_2(presenter, 12);
        presenter.confirmListener = new ChimeDialogClickListener(presenter, 15);
        presenter.pairActivity = this;
        presenter.previewActivity = this;
        previewController = presenter;

        // onSaveInstanceState copies every launch extra into the saved bundle, so a restored
        // bundle carries the same keys as the original intent and can stand in for it.
        if (savedInstanceState != null) {
            launchArguments = savedInstanceState;
        } else {
            launchArguments = getIntent().getExtras();
        }

        if (launchArguments != null) {
            PairVideoPlayPresenter presenter1 = previewController;
            presenter1.player = new DeviceController(presenter1, presenter1.previewActivity, this);
            presenter1.cameraInfo = (CameraInfo) launchArguments.getSerializable("cameraInfo");
            presenter1.preferences = getSharedPreferences("SOUNDINFOS", MODE_PRIVATE);
            // Sound on/off is remembered per device serial number and defaults to off for a device
            // not seen before.
            presenter1.soundOn = presenter1.preferences.getBoolean(presenter1.cameraInfo.getSnNum(), false);
            if (presenter1.pendingList == null) {
                presenter1.pendingList = new ArrayList();
            }

            // 播放标识
            presenter1.isPlaying = CameraInfoUtils.hasFourMscEntries(presenter1.cameraInfo);
            Handler uiHandler = presenter1.uiHandler;
            Serializable serializable = launchArguments.getSerializable("test_case_type");
            // 使用默认监听器
            EmptyActionCallback emptyActionCallback = DefaultCallbacks.EMPTY_ACTION;
            ErrorConsumer errorConsumer = DefaultCallbacks.ERROR_HANDLER;
            if (serializable != null) {
                presenter1.dataSource = (TestCaseType) launchArguments.getSerializable("test_case_type");
                CaseEntity caseEntity = (CaseEntity) launchArguments.getSerializable("test_case_entity");
                if (presenter1.dataSource != null && caseEntity != null) {
                    caseEntity.getCreateTime();
                    TestCaseType caseType = presenter1.dataSource;
                    if (caseType == TestCaseType.PREVIEW_STABILITY) {
                        // The "duration" value is passed straight to postDelayed, so it is read as
                        // milliseconds.
                        long millis = launchArguments.getLong("duration");
                        String msg = "开始预览稳定性测试，请勿离开预览页面";
                        CommonUtils2.showToast(msg, true);
                        uiHandler.postDelayed(new DispatchTask(14, presenter1, caseEntity), millis);
                    } else if (caseType == TestCaseType.PREVIEW_AND_EXIT) {
                        int intExtra = launchArguments.getInt("test_case_times");
                        int intExtra2 = launchArguments.getInt("test_case_interval");
                        // test_case_interval is in seconds. For example, an interval of 5 gives 5
                        // * 1000L = 5000 ms before the first run. The 1000L keeps the
                        // multiplication in long.
                        uiHandler.postDelayed(new PreviewAndExitTask(presenter1, intExtra, caseEntity, 12), intExtra2 * 1000L);
                    } else if (caseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                        int i = launchArguments.getInt("test_case_times");
                        long interval = launchArguments.getInt("test_case_interval");
                        // This ticks every interval seconds, and the first tick also waits one
                        // full interval. The subscriber is kept in mediaHandler so onDestroy can
                        // cancel it.
                        DelayedTask intervalTask = DelayedTask.interval(interval, interval, TimeUnit.SECONDS, SchedulerProvider.computation)
                                .onError(SchedulerProvider.errorAction);
                        com.facebook.imagepipeline.producers.o0OoOo0 playbackTask =
                                new com.facebook.imagepipeline.producers.o0OoOo0(presenter1, i, caseEntity, 5);
                        EventSubscriber playbackSubscriber = new EventSubscriber(playbackTask, errorConsumer, emptyActionCallback);
                        intervalTask.subscribe(playbackSubscriber);
                        presenter1.mediaHandler = playbackSubscriber;
                    }
                }
            }

            if (CameraInfoUtils.hasPvmOrSfi(presenter1.cameraInfo)) {
                boolean aovFlag = false;
                SharedPreferences preferences = getSharedPreferences("videoType_AOV_Preference", MODE_PRIVATE);
                if (preferences != null) {
                    String cameraKey = CommonUtils2.getCameraKey(presenter1.cameraInfo);
                    // The AOV flag counts only when the stored value is exactly "1"; a missing key
                    // reads as "0" and leaves muted false.
                    if (preferences.getString(cameraKey + "extend", "0").equals("1")) {
                        aovFlag = true;
                    }
                }
                presenter1.muted = aovFlag;
            }

            if (presenter1.cameraInfo.getBrc() > 0) {
                presenter1.isBellCalling = true;
            }
            if (presenter1.cameraInfo.getDts() > 0) {
                presenter1.isUpgrading = true;
            }

            if (CameraInfoUtils.hasMezOrMzr(presenter1.cameraInfo)) {
                // A non-empty mzr string takes priority over mez. It sets lastVideoId to 0, and
                // the stream index is picked from the end of the parsed list. An empty parsed list
                // keeps streamIndex at 0.
                if (!TextUtils.isEmpty(presenter1.cameraInfo.getMzr())) {
                    presenter1.lastVideoId = 0;
                    ArrayList mzrList = CameraInfoUtils.parseIntList(presenter1.cameraInfo);
                    if (!mzrList.isEmpty()) {
                        presenter1.streamIndex = (Integer) MiscUtils.listItemFromEnd(1, mzrList);
                    }
                } else if (presenter1.cameraInfo.getMez() > 0) {
                    presenter1.lastVideoId = 1;
                    presenter1.streamIndex = CameraInfoUtils.getMezLevel(presenter1.cameraInfo);
                }
            }

            BaseDeviceInfo info = previewController.cameraInfo;
            ArrayList list = new ArrayList();
            if (info != null) {
                int psd = info.getPsd();
                // psd is a bit mask of the available angles: bit 1 gives angle 0, bit 2 gives
                // angle 1, and bit 4 gives angle 2. For example, psd = 5 yields angles 0 and 2,
                // and psd = 0 yields an empty list.
                if ((psd & 1) > 0) {
                    list.add(new MultiAngleBean(0));
                }
                if ((psd & 2) > 0) {
                    list.add(new MultiAngleBean(1));
                }
                if ((psd & 4) > 0) {
                    list.add(new MultiAngleBean(2));
                }
            }
            multiAngleList = list;

            if (launchArguments.getSerializable("test_case_type") != null) {
                testCaseType = (TestCaseType) launchArguments.getSerializable("test_case_type");
                testCaseTimes = launchArguments.getInt("test_case_times");
                testCaseInterval = launchArguments.getInt("test_case_interval");
                testCaseEntity = (CaseEntity) launchArguments.getSerializable("test_case_entity");
                // 当前用例类型为预览，播放用例
                if (testCaseType != null && testCaseType == TestCaseType.PREVIEW_AND_PLAYBACK) {
                    // For the preview-and-playback case, the activity also schedules its own task
                    // after testCaseInterval seconds, alongside the presenter's interval task.
                    handler.postDelayed(new PairVideoPreviewTask(PairVideoPreviewActivity.this, 5), testCaseInterval * 1000L);
                }
            }

            // 输入密码
            ll_input_pwd.setOnClickListener(new PairVideoPreviewClickListener(PairVideoPreviewActivity.this, 11));
            DelayedTask deviceInfoTask = ((ApiClientHolder) AppBus.getInstance().apiClient)
                    .getService(EmptyStateU.class)
                    .subscribeOn(SchedulerFactory.io());
            EventSubscriber deviceInfoSubscriber = new EventSubscriber(
                    new PairVideoPreviewCallbacks(PairVideoPreviewActivity.this, 24), errorConsumer, emptyActionCallback);
            deviceInfoTask.subscribe(deviceInfoSubscriber);
            deviceInfoSubscription = deviceInfoSubscriber;
            surfaceMotionLayout.setSupportEleZoomQuickSetting(CameraInfoUtils.hasMzs(previewController.cameraInfo));
        }
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        FenrofenIotManager.getInstance().getClass();
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).cancel();
        clearInstance();
        if (addDeviceHelper != null) {
            addDeviceHelper.cancel();
            addDeviceHelper = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        cancelCountDownTimer();
        PairVideoPlayPresenter presenter = previewController;
        presenter.uiHandler.removeCallbacksAndMessages(null);
        DeviceController deviceController = presenter.player;
        if (deviceController != null) {
            deviceController.handler.removeCallbacks(deviceController.secondaryListener);
        }

        if (presenter.mediaHandler != null) {
            DeviceUtils.cancelSubscription(presenter.mediaHandler);
        }
        DeviceController deviceController2 = presenter.player;
        if (deviceController2 != null) {
            if (deviceController2.subscription != null && !deviceController2.subscription.isUnsubscribed()) {
                DeviceUtils.cancelSubscription(deviceController2.subscription);
            }
            // The player is marked as preparing and its handler is cleared before the connection
            // is closed. Any later step that checks these fields therefore sees a stopped player.
            deviceController2.preparing = true;
            deviceController2.handler.removeCallbacksAndMessages(null);
            deviceController2.handler = null;
            // The device connection is closed only when one was opened. The close is logged first
            // with the controller tag.
            if (deviceController2.connection != null) {
                String str = deviceController2.tag;
                SettingsHelper.appendObjectAndLog(new StringBuilder("deviceController-开始关洞"), deviceController2.connection, str);
                deviceController2.connection.close(new CloseCallback(deviceController2, 1));
            }
        }
        if (pauseSubscription != null) {
            DeviceUtils.cancelSubscription(pauseSubscription);
        }
        if (presetTask != null) {
            DeviceUtils.cancelSubscription(presetTask);
        }
        if (firstSubscription != null) {
            DeviceUtils.cancelSubscription(firstSubscription);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (secondSubscription != null) {
            DeviceUtils.cancelSubscription(secondSubscription);
        }
        if (deviceInfoSubscription != null) {
            DeviceUtils.cancelSubscription(deviceInfoSubscription);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is set right after super.onPause, so code that checks isActivityPaused sees the
        // paused state before the player and recording are stopped.
        isActivityPaused = true;
        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.setPaused(2);
        }
        // A recording in progress is stopped and its UI reset when the screen leaves the
        // foreground. A missing tool fragment counts as not recording.
        boolean recording = previewToolFragment != null ? previewToolFragment.isRecording() : false;
        if (recording) {
            showRecordAnimation(false);
            showRecordView(0, true, false);
            previewController.stopRecord();
        }
        PairVideoPlayPresenter presenter = previewController;
        Activity activity = presenter.pairActivity;
        // Volume is silenced only while the owning activity is absent or not yet destroyed.
        if (activity == null || !activity.isDestroyed()) {
            DeviceController deviceController2 = presenter.player;
            if (deviceController2 != null) {
                deviceController2.setVolume(0);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PairVideoPlayPresenter presenter = previewController;
        // If playback is already flagged, only the preview and the timeout timer are resumed. The
        // view binding below is skipped.
        if (presenter.isPlaying) {
            isActivityPaused = false;
            presenter.resumePreview();
            resetTimeoutTimer();
            return;
        }
        if (presenter.cameraInfo.getPms() > 0) {
            requestPairPreview();
        }
        isActivityPaused = false;
        PairTextureView[] surfaceViews = surfaceMotionLayout.getSurfaceViews();
        ArrayList mscInfos = CameraInfoUtils.parseMscList(previewController.cameraInfo);
        String logMessage = "mscInfos: " + mscInfos.size();
        FileLogger.logWarn(className, logMessage);
        deviceParams = DeviceManager.getInstance().cachedParams;
        // Without cached device params, stream ids are assigned to the views in the device-data
        // callback. Otherwise they are assigned at once.
        if (deviceParams == null) {
            DeviceManager.getInstance().requestDeviceData(new DeviceDataCallback(this, mscInfos, surfaceViews));
        } else {
            assignVidsToViews(mscInfos, surfaceViews);
        }
        PairVideoPlayPresenter presenter2 = previewController;
        DeviceController deviceController = presenter2.player;
        if (deviceController != null) {
            // The player gets the current surface views before resumePreview, so the preview
            // renders into this layout.
            deviceController.previewViews = surfaceViews;
        }
        presenter2.resumePreview();
        resetTimeoutTimer();
        DeviceParams params = DeviceManager.getInstance().cachedParams;
        if (params != null) {
            if (previewController.cameraInfo.getVns() > 0) {
                String polygonPrivacy = params.getPolygonPrivacy();
                // Privacy mode is on only when the area flag equals 1 and a polygon is present. In
                // that case a visible cloud control panel is hidden.
                boolean z = params.getPrivacyAreaEnable() == 1 && !TextUtils.isEmpty(polygonPrivacy);
                cameraZoomControl.setPrivacyMode(z);
                if (rl_cloud_control.getVisibility() == View.VISIBLE && z) {
                    setCloudControlVisible(false);
                }
            }
        }
        adjustLayoutForOrientation(orientation);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (launchArguments != null) {
            // The launch extras are added to the bundle before super saves it, so the same keys
            // come back in onCreate.
            bundle.putAll(launchArguments);
        }
        super.onSaveInstanceState(bundle);
    }
}
