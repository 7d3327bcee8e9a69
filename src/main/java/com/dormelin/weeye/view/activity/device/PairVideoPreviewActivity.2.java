package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.ZoomStepDetailInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.DeviceManager;
import app.DeviceSession;
import app.callback11.IotCloudManager;
import app.LogHelper;
import app.callback11.UserRequestManager;

import playback.DeviceController;
import app.playback.DeviceStateCallback;
import app.playback.PlayerEventHandler;

import app.zaldavo.PlaybackCallback;
import app.zaldavo.PairVideoPlayPresenter;

import app.bravorio.TestCaseType;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import player.PlaySession;

import app.state.StringSetStore;

import app.text2.MiscUtils;

import app.EmptyStateE;
import eventbus.RxEventBus;
import app.ViewPairD;
import observable.DelayedTask;
import scheduler.UiSchedulers;
import functions.DefaultCallbacks;
import observer.EventSubscriber;
import relay.ApiClientHolder;

/* 一机多眼播放页 */
@Route(path = "/app/device/pair/PairVideoPreviewActivity")
public class PairVideoPreviewActivity extends BaseActivity implements PlaybackCallback {
    @BindView
    ImageView iv_electricity_land;
    @BindView
    protected MultiTextureMotionLayout multiTextureMotionLayout;
    @BindView
    protected PreviewMultipleTextureMotionLayout surfaceMotionLayout;
    @BindView
    ImageView img_black;
    @BindView
    View loadingView;
    @BindView
    TextView loadingStateDescTv;
    @BindView
    TextView tvReconnectionDes;
    public PairVideoPlayPresenter previewController;

    public int netType;
    public int testCaseTimes;
    @BindView
    protected ImageView ivSubmit;
    public DeviceParams deviceParams;// 一机多眼参数

    public int currentVideoId;
    public static PairVideoPreviewActivity instance = null;
    public boolean isActivityPaused;
    @BindView
    protected CameraZoomControl cameraZoomControl;
    @BindView
    LinearLayout ll_input_pwd;
    public CountDownTimer countDownTimer;
    @BindView
    ImageView btn_refresh;
    @BindView
    ImageView iv_electricity;
    public PresetAdapter prefabricationAdapter;
    public PairPreviewToolFragment previewToolFragment;
    public PairLiveControlFragment liveControlFragment;
    public SpeechVolumeDialog loadingDialog6;
    public OrientationListener orientationListener;
    public TestCaseType testCaseType;
    public EventSubscriber firstSubscription;
    public EventSubscriber secondSubscription;


    public final SparseArray pendingRunnables;

    @Override
    public void onStateChanged(int i, boolean z) {
        // Levels map to icons on the bands <10, <20, <45, <70, <90 and the rest, so 44 shows the
        // 40 icon and 45 shows the 60 icon. The same bands apply whether or not the device is
        // charging.
        if (z) {
            if (i < 10) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_10_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_10_2);
            } else if (i < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_20_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_20_2);
            } else if (i < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_40_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_40_2);
            } else if (i < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_60_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_60_2);
            } else if (i < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_80_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_80_2);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_100_2);
                iv_electricity_land.setImageResource(R.drawable.battery_ico_charging_100_2);
            }
        } else if (i < 10) {
            iv_electricity.setImageResource(R.drawable.battery_ico_10_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_10_2);
        } else if (i < 20) {
            iv_electricity.setImageResource(R.drawable.battery_ico_20_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_20_2);
        } else if (i < 45) {
            iv_electricity.setImageResource(R.drawable.battery_ico_40_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_40_2);
        } else if (i < 70) {
            iv_electricity.setImageResource(R.drawable.battery_ico_60_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_60_2);
        } else if (i < 90) {
            iv_electricity.setImageResource(R.drawable.battery_ico_80_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_80_2);
        } else {
            iv_electricity.setImageResource(R.drawable.battery_ico_100_2);
            iv_electricity_land.setImageResource(R.drawable.battery_ico_100_2);
        }
        // The elt threshold is used only when it is positive. A level below it checks the
        // controls, a level at or above it unchecks them.
        if (previewController.cameraInfo.getElt() > 0) {
            if (i < previewController.cameraInfo.getElt()) {
                previewController.cameraInfo.getDeviceID();
                setControlsChecked(true);
            } else {
                setControlsChecked(false);
            }
        }
        // Low-power reminders show only when not charging, once per device in each set. Below 10
        // the device is added to both set 2 and set 0, so a later level between 10 and 19 does not
        // raise the 20 reminder again.
        if (!z) {
            if (i < 10) {
                String deviceID2 = previewController.cameraInfo.getDeviceID();
                if (!StringSetStore.contains(2, deviceID2)) {
                    showLowPowerReminder(10);
                    StringSetStore.add(2, deviceID2);
                    StringSetStore.add(0, deviceID2);
                }
            } else if (i < 20) {
                String deviceID3 = previewController.cameraInfo.getDeviceID();
                if (!StringSetStore.contains(0, deviceID3)) {
                    showLowPowerReminder(20);
                    StringSetStore.add(0, deviceID3);
                }
            }
        }
        iv_electricity.setVisibility(View.VISIBLE);
        iv_electricity_land.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created lazily on first use and shown only if it is not already showing.
     */
    public final void setLoadingDialogVisible(boolean isShow) {
        if (loadingDialog6 == null) {
            loadingDialog6 = new SpeechVolumeDialog(this);
        }
        if (isShow) {
            if (!loadingDialog6.isShowing()) {
                loadingDialog6.show();
            }
        } else {
            loadingDialog6.dismiss();
        }
    }

    /**
     * Only the mute flag is passed on. The stream index argument is not used.
     */
    public final void setStreamPlayingState(int i, boolean z) {
        DeviceController deviceController = previewController.player;
        if (deviceController != null) {
            deviceController.setMuted2(z);
        }
    }

    @Override
    public void onMuteChanged(boolean isMuted) {
        // 判断是否允许预览控制
        boolean isControlEnabled = previewController.cameraInfo.isAllowControl() && isMuted;
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.btn_camera_setting_4);
        ivSubmit.setOnClickListener(new PairVideoPreviewClickListener(this, 9));

        // The event bus subscriptions are stored in fields so they can be disposed later. Calling
        // this again replaces the stored references, but the earlier subscriptions stay
        // subscribed.
        RxEventBus instance = RxEventBus.getInstance();
        Class<ViewPairD> cls = ViewPairD.class;
        DelayedTask observable = instance.toObservable(cls);
        EventSubscriber subscriber1 = new EventSubscriber(new PairVideoPreviewCallbacks(this, 11),
                DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION);
        observable.subscribe(subscriber1);
        firstSubscription = subscriber1;

        RxEventBus instance2 = RxEventBus.getInstance();
        Class<EmptyStateE> cls2 = EmptyStateE.class;
        ApiClientHolder apiClientHolder = (ApiClientHolder) instance2.relay;
        DelayedTask observable2 = apiClientHolder.ofType(cls2).observeOn(UiSchedulers.mainThread());
        EventSubscriber subscriber2 = new EventSubscriber(new PairPreviewCallback(this, 8),
                DefaultCallbacks.ERROR_CONSUMER, DefaultCallbacks.EMPTY_ACTION);
        observable2.subscribe(subscriber2);
        secondSubscription = subscriber2;
        if (isControlEnabled) {
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_baby);
        } else {
            ivSubmit.setImageResource(R.drawable.btn_camera_setting_baby);
        }
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result carries the camera info and the test-case count back to the caller, with
        // closePreview set to false. The result code -1 is RESULT_OK.
        bundle.putSerializable("cameraInfo", previewController.cameraInfo);
        bundle.putInt("test_case_times", testCaseTimes);
        bundle.putBoolean("closePreview", false);
        intent.putExtras(bundle);
        setResult(-1, intent);
        super.finish();
        // Snapshots are captured after super.finish(), so the presenter must still be usable at
        // that point.
        this.previewController.captureSnapshots();
    }

    public final void updateVideoViewStatus(int i) {
        String className_ = className;
        FileLogger.logInfo(className_, MiscUtils.appendInt(i, "videoViewStatus status = ", " loadingView visible = ")
                .append(loadingView.getVisibility()).toString());
        // Any delayed status-3 task still pending is dropped before the new status is applied.
        Runnable runnable = (Runnable) pendingRunnables.get(0);
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // The loading timer is kept only for status 2. Every other status stops it, and statuses 0
        // and 8 then start a new one.
        if (i != 2) {
            cancelCountDownTimer();
        }
        // Status -1 is handled last, after this whole chain: it clears recording and the loading
        // UI, then re-enters this method with status 8, so it ends up showing the "trying to
        // connect" state with a 30 second timer.
        if (i != -1) {
            boolean z = false;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 6) {
                                // Status 8: the "trying to connect" text is shown with a 30 second
                                // progress timer. Statuses not handled here (4, 5, 7, 9 and up)
                                // change nothing beyond the timer cancel above.
                                if (i == 8) {
                                    ll_input_pwd.setVisibility(View.GONE);
                                    btn_refresh.setVisibility(View.GONE);
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingStateDescTv.setText(getString(R.string.device_trying_connect));
                                    loadingStateDescTv.setVisibility(View.VISIBLE);
                                    setZoomValue(0);
                                    cancelCountDownTimer();
                                    countDownTimer = new LoadingProgressTimer(this, 30 * 1000, true, 1).start();
                                    return;
                                }
                                return;
                            }
                            // Status 6: all loading and refresh views are hidden and the black
                            // cover image is shown.
                            btn_refresh.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                            loadingStateDescTv.setVisibility(View.GONE);
                            setZoomValue(0);
                            tvReconnectionDes.setVisibility(View.GONE);
                            img_black.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Status 3 (playing): the runnable in slot 0 of pendingRunnables is
                        // reused, so at most one delayed task is queued. Every call to this method
                        // first removes it, so a later status change within 200 ms cancels it.
                        Runnable runnable2 = (Runnable) pendingRunnables.get(0);
                        if (runnable2 == null) {
                            pendingRunnables.put(0, runnable2 = new PairVideoPreviewTask(this, 2));
                        }
                        this.handler.postDelayed(runnable2, 200L);
                        setZoomValue(-1);
                        if (previewToolFragment != null) {
                            currentVideoId = previewToolFragment.getCurVideoId();
                            // Fixed-lens mode is only pushed to the tool fragment when the device
                            // reports vns > 0 and has spc flag 4. It is always on in pair view
                            // mode 1; otherwise it is on only when the current vId (snapshotCount)
                            // equals the fixed lens vId (retryCount).
                            if (previewController.cameraInfo.getVns() <= 0 || previewToolFragment == null || !CameraInfoUtils.hasSpcFlag4(previewController.cameraInfo)) {
                                return;
                            }
                            int pairViewMode = deviceParams.getPairViewMode();
                            PairPreviewToolFragment pairPreviewToolFragment = previewToolFragment;
                            if (pairViewMode != 1) {
                                PairVideoPlayPresenter pairVideoPlayPresenter = previewController;
                                if (pairVideoPlayPresenter.snapshotCount != pairVideoPlayPresenter.retryCount) {
                                    pairPreviewToolFragment.setFixedLensMode(z);
                                    return;
                                }
                            }
                            z = true;
                            pairPreviewToolFragment.setFixedLensMode(z);
                            return;
                        } else {
                            return;
                        }
                    }

                    // Status 2 (start preview): the lens ids are worked out from the camera info
                    // before the surfaces are bound.
                    if (previewToolFragment != null) {
                        currentVideoId = previewToolFragment.getCurVideoId();
                        if (previewController.cameraInfo.getVns() > 0) {
                            CameraZoomControl cameraZoomControl = this.cameraZoomControl;
                            PairVideoPlayPresenter pairVideoPlayPresenter2 = this.previewController;
                            boolean z2 = false;
                            // Privacy mode is on when video id 100 is selected or the current lens
                            // is the fixed lens.
                            if (this.currentVideoId == 100 || pairVideoPlayPresenter2.snapshotCount == pairVideoPlayPresenter2.retryCount) {
                                z2 = true;
                            }
                            cameraZoomControl.setPrivacyMode(z2);
                            ZoomStepDetailInfo parseZoomStepDetail = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo);
                            ArrayList<MscInfo> parseMscList = CameraInfoUtils.parseMscList(this.previewController.cameraInfo);
                            // snapshotCount and recordTimeout both hold the zoom-step vId.
                            // retryCount takes the vId of an msc entry that differs from it. If
                            // several entries differ, the last one in the list wins. If none
                            // differ, retryCount keeps its old value.
                            this.previewController.snapshotCount = parseZoomStepDetail.getV_id();
                            this.previewController.recordTimeout = parseZoomStepDetail.getV_id();
                            Iterator<MscInfo> it = parseMscList.iterator();
                            while (it.hasNext()) {
                                MscInfo next = it.next();
                                if (!Objects.equals(next.getVId(), parseZoomStepDetail.getV_id())) {
                                    this.previewController.retryCount = next.getVId();
                                }
                            }
                            FileLogger.logError(className_, "preview currentVid = " + previewController.snapshotCount);
                            LogHelper.appendAndLog(new StringBuilder("preview 固定镜头vId = "), className_,
                                    this.previewController.retryCount);
                            PairLiveControlFragment pairLiveControlFragment = this.liveControlFragment;
                            if (pairLiveControlFragment != null) {
                                PairVideoPlayPresenter pairVideoPlayPresenter6 = this.previewController;
                                pairLiveControlFragment.onMuteChanged(pairVideoPlayPresenter6.snapshotCount == pairVideoPlayPresenter6.retryCount);
                            }
                            if (previewToolFragment != null && CameraInfoUtils.hasSpcFlag4(previewController.cameraInfo)) {

                                int pairViewMode2 = deviceParams.getPairViewMode();
                                PairPreviewToolFragment pairPreviewToolFragment2 = previewToolFragment;
                                boolean z4;
                                if (pairViewMode2 == 1) {
                                    z4 = true;
                                } else {
                                    PairVideoPlayPresenter pairVideoPlayPresenter7 = previewController;
                                    z4 = pairVideoPlayPresenter7.snapshotCount == pairVideoPlayPresenter7.retryCount;
                                }
                                pairPreviewToolFragment2.setFixedLensMode(z4);
                            }
                        }
                    }
                    PPSGLSurfaceView[] surfaceViews;
                    if (this.previewController.useMultiTexture) {
                        surfaceViews = multiTextureMotionLayout.getSurfaceViews();
                    } else {
                        surfaceViews = surfaceMotionLayout.getSurfaceViews();
                    }
                    DeviceParams params = DeviceManager.getInstance().deviceParams;
                    ArrayList list = CameraInfoUtils.parseMscList(this.previewController.cameraInfo);
                    FileLogger.logDebug(className_, "mscInfos: " + list.size());
                    // In pair view mode 0 only the zoom-step lens is bound, and always to surface
                    // 0. In other modes, or when params are missing or vns is 0, each lens vId
                    // from 1 to 4 gets a fixed surface slot. Any other vId is ignored. The
                    // surfaceViews array must have at least four entries for this branch.
                    if (params != null && this.previewController.cameraInfo.getVns() > 0 && params.getPairViewMode() == 0) {
                        ZoomStepDetailInfo zoomStepDetail = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo);
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            Integer vId = ((MscInfo) list.get(i3)).getVId();
                            Integer ptz2 = ((MscInfo) list.get(i3)).getPtz2();
                            if (Objects.equals(vId, zoomStepDetail.getV_id())) {
                                PPSGLSurfaceView view = surfaceViews[0];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[0].setPtz(ptz2);
                                }
                            }
                        }
                    } else {
                        // lens vId 1..4 are laid out on surfaces 2, 3, 0, 1
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            Integer vId = ((MscInfo) list.get(i3)).getVId();
                            Integer ptz2 = ((MscInfo) list.get(i3)).getPtz2();
                            if (vId.intValue() == 1) {
                                PPSGLSurfaceView view = surfaceViews[2];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[2].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 2) {
                                PPSGLSurfaceView view = surfaceViews[3];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[3].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 3) {
                                PPSGLSurfaceView view = surfaceViews[0];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[0].setPtz(ptz2);
                                }
                            } else if (vId.intValue() == 4) {
                                PPSGLSurfaceView view = surfaceViews[1];
                                if (view != null) {
                                    view.setvId(vId);
                                    surfaceViews[1].setPtz(ptz2);
                                }
                            }
                        }
                    }
                    // The layout is updated for the current orientation before the surfaces are
                    // handed to the player, so preview starts on the final layout.
                    updateLayoutForOrientation(screenOrientation);
                    PairVideoPlayPresenter pairVideoPlayPresenter8 = this.previewController;
                    DeviceController player = pairVideoPlayPresenter8.player;
                    if (player != null) {
                        player.surfaceViews = surfaceViews;
                    }
                    int videoId = this.currentVideoId;
                    PlaySession playSession = pairVideoPlayPresenter8.playSession;
                    // no new preview while the page is paused or a session is already playing
                    boolean skipPreview = false;
                    if (playSession != null) {
                        PairVideoPreviewActivity activity = pairVideoPlayPresenter8.activity;
                        // A null static instance counts as paused, so a preview is never started
                        // for a page that is already gone.
                        boolean paused = instance == null || activity.isActivityPaused;
                        skipPreview = paused || playSession.isPlaying();
                    }
                    if (!skipPreview && pairVideoPlayPresenter8.player != null) {
                        // Each surface's stream tag is set to its vId before startPreview. This
                        // loop does not null-check entries, unlike the binding loops above.
                        for (PPSGLSurfaceView view : surfaceViews) {
                            view.setStreamTag(view.getvId());
                            FileLogger.logDebug("startPreview3",
                                    "vid = " + view.getvId() + "  ptz = " + view.getPtz() + " streamTag = "
                                    + view.getStreamTag());
                        }
                        pairVideoPlayPresenter8.player.startPreview(surfaceViews, videoId);
                    }
                    DeviceController player2 = this.previewController.player;
                    // Device params are refreshed only while the player is not released. IoT
                    // devices fetch them through the cloud manager, keyed by the serial number;
                    // other devices fetch them through DeviceManager.
                    if (player2 != null && !player2.released) {
                        if (CameraInfoUtils.isIotDevice(((PairVideoPlayPresenter) player2.presenter).cameraInfo)) {
                            DeviceManager deviceManager = DeviceManager.getInstance();
                            PlayerEventHandler eventHandler = new PlayerEventHandler(player2, 1);
                            UserRequestManager.getInstance();
                            String snNum = deviceManager.cameraInfo.getSnNum();
                            IotCloudManager.getInstance().fetchDeviceParams(DeviceManager.getInstance().cameraInfo,
                                    snNum, false, 0, eventHandler, null, 0);
                        } else {
                            DeviceManager.getInstance().fetchDeviceParams(new DeviceStateCallback(player2));
                        }
                    }
                    PairVideoPlayPresenter pairVideoPlayPresenter9 = this.previewController;
                    // With multi-texture rendering, the selected texture and the vId recorded in
                    // the camera info follow the layout's child texture view.
                    if (pairVideoPlayPresenter9.useMultiTexture) {
                        MultiFrameLayout layout = pairVideoPlayPresenter9.multiFrameLayout;
                        pairVideoPlayPresenter9.selectedTextureView = layout.getChildTextureView();
                        this.previewController.cameraInfo.setCurrentSelectedVid(layout.getChildTextureView().getvId());
                    }
                    if (CameraInfoUtils.isSupportEleZoomQuickSetting(this.previewController.cameraInfo)) {
                        DeviceManager.getInstance().registerCallback(new PairPreviewCallback(this, 4));
                        int intValue = CameraInfoUtils.parseZoomStepDetail(this.previewController.cameraInfo).getV_id();
                        PPSGLSurfaceView view = surfaceViews[0];
                        if (view != null) {
                            // lensSwitched is true when surface 0 does not show the zoom-step
                            // lens. For example, zoom-step vId 1 with surface 0 holding vId 3
                            // gives true.
                            this.previewController.lensSwitched = view.getvId() != intValue;
                        }
                    }
                    boolean hasShow = PreferenceStore.getBoolean("SHOW_PAIR_TOOL_BAR_GUIDE");
                    FileLogger.logError(className_,
                            "dealPlayVideoView hasShow = " + hasShow + " isSupportEleZoomQuickSetting = "
                            + CameraInfoUtils.isSupportEleZoomQuickSetting(this.previewController.cameraInfo));
                    // The tool-bar guide is shown once, 500 ms after preview starts, and only
                    // while its preference flag is unset and electronic zoom quick settings are
                    // supported.
                    if (!hasShow && CameraInfoUtils.isSupportEleZoomQuickSetting(this.previewController.cameraInfo)) {
                        this.handler.postDelayed(new PairVideoPreviewTask(this, 1), 500L);
                    }
                    return;
                }
                // Status 1: the loading views are hidden and only the refresh button is left.
                loadingView.setVisibility(View.GONE);
                loadingStateDescTv.setVisibility(View.GONE);
                setZoomValue(0);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
                return;
            }
            // Status 0: the loading text depends on whether the current device session exists and
            // is active. A 100 second progress timer is started.
            boolean z3 = true;
            ll_input_pwd.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            DeviceSession deviceSession = DeviceManager.getInstance().currentSession;
            if (deviceSession == null || !deviceSession.isActive()) {
                z3 = false;
            }
            loadingStateDescTv.setText(getStateText(z3 ? 1 : 0));
            loadingStateDescTv.setVisibility(View.VISIBLE);
            cancelCountDownTimer();
            countDownTimer = new LoadingProgressTimer(this, 100 * 1000, false, 1).start();
            return;
        }
        previewController.recordingEnabled = false;
        loadingView.setVisibility(View.GONE);
        loadingStateDescTv.setVisibility(View.GONE);
        setZoomValue(0);
        tvReconnectionDes.setVisibility(View.GONE);
        updateVideoViewStatus(8);
    }

}
