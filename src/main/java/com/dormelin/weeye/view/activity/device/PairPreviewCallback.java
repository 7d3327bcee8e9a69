/*
 * Routes callbacks from views, dialogs, the guide overlay and device requests into
 * PairVideoPreviewActivity, reading and writing the activity's fields directly rather than keeping
 * state of its own. Zoom handling splits on the camera's zmf value: above 0, commands go to the
 * device through DeviceInfoHolder; otherwise zoom is applied locally by a task held in
 * touchHelper, which onStateChanged posts and onStart2 removes. Preset state lives in the
 * activity's prefabricationPoints list, which onLayoutUpdated refills from prefabricationMap for
 * the selected vId and onSuccess resets from focusStartList, each time handing it to
 * prefabricationAdapter. onShown and onDismiss set and clear the guide flags as a pair.
 */
package com.dormelin.weeye.view.activity.device;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.FrameLayoutCallback;
import com.fenrofen.base.view.widget.MotionStateListener;
import com.fenrofen.base.view.widget.MultiFrameLayout;
import com.fenrofen.base.view.widget.PreviewCallbackMarker;
import com.fenrofen.base.view.widget.EmptyMarkerE;
import com.fenrofen.base.view.widget.CameraClickListener;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LinkageBean;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.WatchPosition;
import com.fenrofen.sdk.bean.ZoomStepInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.dormelin.weeye.view.adapter.ZoomStepAdapter;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.dormelin.weeye.view.fragment.PairPreviewToolFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemsCallback;
import app.callback.device.ModeCallback;
import app.callback.device.ResultCallback;
import app.util.function.ValueConsumer;
import tools.DeviceUtils;
import app.EmptyStateE;
import io.reactivex.internal.functions.Functions;
import app.util.ChoiceDialogListener;
import app.core.GsonUtil;
import app.util.ToastLogUploader;
import app.util.CommonUtils2;
import app.encoding.StringFormatter;
import app.heartbeat.DismissListener;
import app.callback11.DeviceManager;
import subscribers.EventSubscriber;
import app.zaldavo.DeviceInfoHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.zoom.ZoomScaleCallback;

/**
 * Shared callback for PairVideoPreviewActivity; caseId selects the behaviour of each registration.
 */
public final class PairPreviewCallback implements GuideBuilder.OnVisibilityChangedListener, FrameLayoutCallback, PreviewCallbackMarker, MotionStateListener, DeviceParamsCallback, ResultCallback, ItemsCallback, ValueConsumer, EmptyMarkerE, ModeCallback, CameraClickListener, ZoomScaleCallback, CompleteCallback, ChoiceDialogListener {
    public final int caseId;
    public final PairVideoPreviewActivity activity;

    /**
     * Both fields are fixed here; every callback method reads the activity through them, so one
     * instance serves one registration for the activity's lifetime.
     */
    public PairPreviewCallback(PairVideoPreviewActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    private final void logEvent(int i, String str) {
    }

    private final void recordEvent(int i, String str) {
    }

    private final void notifyStatus(int i, String str) {
    }

    private final void showMessage(int i, String str) {
    }

    private final void onIdle() {
    }

    /**
     * Case 0 is the hand-track guide being shown: the focus guide of the vId 3 window is shown and the
     * pending flag is set until onDismiss clears both.
     */
    @Override
    public void onShown() {
        switch (this.caseId) {
            case 0:
                PairVideoPreviewActivity p = this.activity;
                p.multiTextureMotionLayout.updateFocusGuide(true);
                p.handTrackGuidePending = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void onError2(int i, String str) {
        switch (this.caseId) {
        }
    }

    @Override
    public void onCode(int i) {
        // Only code 0 triggers work: DeviceActionRunnable case 13 is posted to the UI thread,
        // because this callback may arrive off it; any other code is ignored.
        if (i == 0) {
            DeviceActionRunnable task = new DeviceActionRunnable(this, 13);
            this.activity.runOnUiThread(task);
        }
    }

    @Override
    public void onStart2() {
        PairVideoPreviewActivity p = this.activity;
        // Optical PTZ (zmf above 0) gets an explicit stop command; digital PTZ is driven locally
        // by the repeating task, so only that task needs cancelling.
        if (p.previewController.cameraInfo != null && p.previewController.cameraInfo.getZmf() > 0) {
            DeviceInfoHolder.sendSettingValue(1, "stop");
        }
        // touchHelper stays null until onStateChanged first posts a task, hence the null check
        // before removing it.
        CountdownViewState runnable = p.touchHelper;
        if (runnable != null) {
            p.handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onFailure(int i, String str) {
        int caseId = this.caseId;
        PairVideoPreviewActivity p = this.activity;
        switch (caseId) {
            case 6:
                // A failed order lookup still shows the tip, with a null list in place of the list
                // that onSuccess(List) passes.
                PairVideoPreviewActivity.showOrderProcessingTip(p, null);
                return;
            case 11:
                break;
            case 15:
                ToastLogUploader.getInstance().sendToastMessage(0, p.getResources().getString(R.string.save_fail));
                break;
            default:
                // Any case other than 6, 11 and 15 refreshes the preset UI so it reflects the
                // failed change.
                p.updatePrefabricationUi();
                return;
        }
    }

    public void handleBack() {
        PairVideoPreviewActivity p = this.activity;
        // Visibility 0 is View.VISIBLE: an open preset panel is closed first; only when it is
        // already hidden is the tool layout rebuilt for the current orientation.
        if (p.cl_preset_land.getVisibility() != 0) {
            PairPreviewToolFragment pairPreviewToolFragment = p.previewToolFragment;
            if (pairPreviewToolFragment != null) {
                pairPreviewToolFragment.dealToolsView(p.getResources().getConfiguration().orientation);
                return;
            }
            return;
        }
        p.showPresetPanel(false);
    }

    @Override
    public void onLayoutUpdated(MultiFrameLayout multiFrameLayout) {
        PairVideoPreviewActivity p = this.activity;
        String tag = p.className;
        ArrayList<PrefabricationPointBean> points = p.prefabricationPoints;
        // While the preset panel is visible, tapping a frame only closes the panel and changes no
        // selection.
        if (p.cl_preset_land.getVisibility() == 0) {
            p.showPresetPanel(false);
            return;
        }
        p.previewController.frameLayout = multiFrameLayout;
        PairPreviewToolFragment pairPreviewToolFragment = p.previewToolFragment;
        if (pairPreviewToolFragment != null) {
            pairPreviewToolFragment.dealToolsView(p.getResources().getConfiguration().orientation);
        }
        // The tapped frame's child texture view becomes the current view, and its vId becomes the
        // selected channel that the preset and step lookups below use as their key.
        p.previewController.textureView = multiFrameLayout.getChildTextureView();
        PPSGLSurfaceView childTextureView = multiFrameLayout.getChildTextureView();
        p.updateLandscapeControls(p.previewController.isRecording);
        p.previewController.cameraInfo.setCurrentSelectedVid(childTextureView.getvId());
        FileLogger.debug("ptz---", "tOnVideoClick CurrentSelectedVid = " + childTextureView.getvId());
        PairLiveControlFragment liveControlFragment = p.liveControlFragment;
        if (liveControlFragment != null) {
            // The preset-point control is enabled only when the tapped channel reports a ptz
            // value above 0.
            liveControlFragment.setPrefabricationPointEnabled(childTextureView.getPtz() > 0);
        }
        // The shared points list is cleared and refilled from prefabricationMap for the new vId;
        // with no entry for that vId, the adapter gets an empty list. The two loops only log the
        // source and result lists.
        if (p.previewController.isStopping) {
            p.multiTextureMotionLayout.setPresetMode(true);
            points.clear();
            FileLogger.debug(tag, "tOnVideoClick CurrentSelectedVid = " + p.previewController.cameraInfo.getCurrentSelectedVid());
            ArrayList<PrefabricationPointBean> list = (ArrayList<PrefabricationPointBean>) p.prefabricationMap.get(p.previewController.cameraInfo.getCurrentSelectedVid());
            if (list != null) {
                for (PrefabricationPointBean bean : list) {
                    FileLogger.debug(tag, "tOnVideoClick prefabricationPointBean = " + bean.toString());
                }
                points.addAll(list);
            }
            for (PrefabricationPointBean bean : points) {
                FileLogger.debug(tag, "tOnVideoClick list prefabricationPointBean = " + bean.toString());
            }
            p.prefabricationAdapter.setData(points);
            // 8 is View.GONE and 0 is View.VISIBLE, so the text back control is swapped for the
            // layout back control while presets are shown.
            p.tv_cloud_control_back.setVisibility(8);
            p.rl_cloud_control_back.setVisibility(0);
            p.updatePrefabricationUi();
        }
        if (p.previewController.isSnapshotting) {
            p.setStepSliderVisible(true);
            // setStepSliderVisible shows the slider with this lens's total and stored step (0 when
            // none); the stored step is applied again here.
            Integer step = (Integer) p.presetStates.get(p.previewController.cameraInfo.getCurrentSelectedVid());
            if (step != null) {
                p.mStepSliderView.setCurrentStep(step);
            }
        }
    }

    @Override
    public void onStop3() {
        this.activity.expand_focus_layout.expand();
    }

    @Override
    public void onProgress(int i) {
        PairVideoPreviewActivity p = this.activity;
        // A camera with no info or zmf of 0 or below zooms locally by the progress value;
        // otherwise the raw progress is sent to the device as its "scale" setting.
        if (p.previewController.cameraInfo == null || p.previewController.cameraInfo.getZmf() <= 0) {
            PairVideoPreviewActivity.adjustZoomStep(p, i, false);
            return;
        }
        DeviceInfoHolder.sendSettingValue(i, "scale");
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        switch (this.caseId) {
            case 4:
                // A null params object leaves the privacy mode unchanged.
                if (deviceParams != null) {
                    String polygonPrivacy = deviceParams.getPolygonPrivacy();
                    int privacyAreaEnable = deviceParams.getPrivacyAreaEnable();
                    PairVideoPreviewActivity p = this.activity;
                    // Privacy mode is on when the privacy area flag is 1 and a polygon string is
                    // present, or whenever currentVideoId is 100, regardless of the params; e.g.
                    // flag 1 with an empty polygon on video 50 turns it off.
                    if ((privacyAreaEnable == 1 && !TextUtils.isEmpty(polygonPrivacy)) || p.currentVideoId == 100) {
                        p.cameraZoomControl.setPrivacyMode(true);
                    } else {
                        p.cameraZoomControl.setPrivacyMode(false);
                    }
                }
                return;
            default:
                // Every case other than 4 ignores the params and only re-checks the solar panel
                // alarm.
                this.activity.checkSolarPanelAlarm();
                return;
        }
    }

    @Override
    public void onStateChanged(int i) {
        PairVideoPreviewActivity p = this.activity;
        // Repeated state changes replace touchHelper with a new task each time, so onStart2
        // removes only the latest one.
        if (p.previewController.cameraInfo == null || p.previewController.cameraInfo.getZmf() <= 0) {
            // The task is stored in touchHelper so onStart2 can remove it from the handler.
            CountdownViewState task = p.touchHelper = new CountdownViewState(this, i, 2);
            p.handler.post(task);
        }
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        switch (this.caseId) {
            case 17:
                // strArr[0] must exist; "1" means the user opted out, and that choice is saved as
                // the current time plus a fixed offset under "DEVICE_4G_NO_SIGNAL" followed by the
                // camera serial.
                boolean equals = strArr[0].equals("1");
                PairVideoPreviewActivity p = this.activity;
                if (equals) {
                    StringBuilder builder = new StringBuilder("DEVICE_4G_NO_SIGNAL");
                    String key = StringFormatter.appendSerialNumber(p.previewController.cameraInfo, builder);
                    PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, key);
                }
                // Case 17 opens network diagnosis with the screen's launch arguments whatever the
                // choice was; other cases only store the opt-out and dismiss.
                p.startActivityWithBundle(NetworkDiagnosticActivity.class, p.launchArguments);
                dialogInterface.dismiss();
                return;
            default:
                if (strArr[0].equals("1")) {
                    StringBuilder builder = new StringBuilder("DEVICE_4G_NO_SIGNAL");
                    String key = StringFormatter.appendSerialNumber(this.activity.previewController.cameraInfo, builder);
                    PreferenceStore.putLong(System.currentTimeMillis() + 1471228928L, key);
                }
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * The tapped point (i, i2) is sent for the small view's vId, together with the screen width
     * and height in pixels as the limits of those coordinates.
     */
    public void sendLinkage(int i, int i2) {
        LinkageBean linkageBean = new LinkageBean();
        linkageBean.setVId(this.activity.surfaceMotionLayout.getSmallTextureView().getvId());
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(i));
        arrayList.add(Integer.valueOf(i2));
        linkageBean.setPoints(arrayList);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        arrayList2.add(Integer.valueOf(this.activity.getResources().getDisplayMetrics().widthPixels));
        arrayList2.add(Integer.valueOf(this.activity.getResources().getDisplayMetrics().heightPixels));
        linkageBean.setLimit(arrayList2);
        String str = GsonUtil.toJson(linkageBean);
        androidx.core.provider.OooO0o_2.OooOoOO("linkageJson\uff1a ", str, "pvlog");
        // Pattern {0, 1000} with repeat -1 vibrates once for one second right away, before the
        // command is sent.
        CommonUtils2.vibratePattern(this.activity, new long[]{0L, 1000L}, -1);
        DeviceInfoHolder.sendCommand(str);
    }

    /**
     * The upper zoom bound is parsed from currentDeviceUid as a float, so that string must be
     * numeric or parseFloat throws.
     */
    public void onZoomStep(double d) {
        PairVideoPreviewActivity p = this.activity;
        float parseFloat = Float.parseFloat(p.currentDeviceUid);
        double scaleX = p.surfaceMotionLayout.getScaleX();
        // The scale is derived as tempSpace / 4 / view width + current scaleX, then
        // digitalZoomScale is added; e.g. tempSpace 400, width 1000, scaleX 1.0 and ratio 0 give
        // 1.1.
        p.zoomScale = (float) (p.tempSpace / 4.0d / p.surfaceMotionLayout.getWidth() + scaleX);
        FileLogger.debug("pvlog", "onZoomStepListener space = " + d + " tempSpace = " + p.tempSpace + " scale = " + p.zoomScale + " realtimeRatio = " + p.digitalZoomScale);
        float scale = p.zoomScale + (float) p.digitalZoomScale;
        p.zoomScale = scale;
        // The step is accepted inside [1, max], or outside that range only when d moves back
        // toward it; e.g. scale 0.8 with d 5 is accepted, while 0.8 with d -5 is ignored and
        // tempSpace stays unchanged.
        if ((scale < 1.0f && d > 0.0d) || (scale > parseFloat && d < 0.0d) || (scale >= 1.0f && scale <= parseFloat)) {
            p.tempSpace = d + p.tempSpace;
            Object[] formatArgs = new Object[1];
            String format = String.format(Locale.US, "%.1f", Float.valueOf(scale));
            DeviceInfoHolder.sendStringSetting(format);
            ZoomStepAdapter adapter = p.zoomStepAdapter;
            int i = 0;
            adapter.useRawValue = false;
            adapter.currentValue = format;
            // The adapter row is chosen by the whole-number part: scale 2.37 formats to "2.4",
            // floors to 2.0, and matches the item whose value is "2.0"; if several rows match, the
            // last one wins.
            formatArgs[0] = Math.floor(Float.parseFloat(format));
            String stepValue = String.format(Locale.US, "%.1f", formatArgs);
            for (; i < adapter.items.size(); i++) {
                if (((ZoomStepInfo) adapter.items.get(i)).getValue().equals(stepValue)) {
                    adapter.selectedIndex = i;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onZoomChanged(float f) {
        PairVideoPreviewActivity p = this.activity;
        FileLogger.debug(p.className, "Current Zoom: " + f);
        String valueOf = String.valueOf(f);
        // The raw float is sent unrounded, unlike onZoomStep, which sends one decimal place.
        DeviceInfoHolder.sendStringSetting(valueOf);
    }

    @Override
    public void accept(Object obj) {
        EmptyStateE event = (EmptyStateE) obj;
        PairVideoPreviewActivity p = this.activity;
        // The action is sent only when both the preview controller and the device controller
        // exist; the event itself is not read. The event follows a new video password
        // (VideoEncryptActivity): the connection is closed, so the preview connects again under
        // that password and asks for it (4352); the close's own answer is not needed.
        if (p.previewController != null && DeviceManager.getInstance().deviceController != null) {
            DeviceManager.getInstance().deviceController.disconnect(new DismissListener(5));
        }
    }

    @Override
    public void onDismiss() {
        switch (this.caseId) {
            case 0:
                PairVideoPreviewActivity p = this.activity;
                // Closing the guide clears the focus guide and pending flag that onShown set, and
                // stores SHOW_PAIR_HAND_TRACK_GUIDE as true.
                p.multiTextureMotionLayout.updateFocusGuide(false);
                p.handTrackGuidePending = false;
                PreferenceStore.putBoolean("SHOW_PAIR_HAND_TRACK_GUIDE", true);
                return;
            default:
                // Every case other than 0 re-checks the device status.
                this.activity.checkDeviceStatus();
                return;
        }
    }

    @Override
    public void onSuccess(List list) {
        PairVideoPreviewActivity.showOrderProcessingTip(this.activity, list);
    }

    @Override
    public void onSuccess() {
        int caseId = this.caseId;
        PairVideoPreviewActivity p = this.activity;
        switch (caseId) {
            case 5:
                // The tour tip fades in over 300 ms; any earlier 2-second timer is disposed first,
                // so repeated successes restart the wait rather than stacking, and the new
                // subscriber is kept in presetTask for the next call.
                ObjectAnimator animator = ObjectAnimator.ofFloat(p.tv_tour_tip, "alpha", 0.0f, 1.0f);
                animator.setDuration(300L);
                animator.start();
                p.tv_tour_tip.setVisibility(0);
                EventSubscriber eventSubscriber = p.presetTask;
                if (eventSubscriber != null) {
                    DeviceUtils.dispose(eventSubscriber);
                }
                Observable delayedTask = Observable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                PlaybackActionHandler playbackActionHandler = new PlaybackActionHandler(this, 1);
                EventSubscriber eventSubscriber2 = new EventSubscriber(playbackActionHandler, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
                // After 2 seconds on the main thread, PlaybackActionHandler case 1 runs; errors go
                // to the default RxJava error consumer.
                delayedTask.subscribe(eventSubscriber2);
                p.presetTask = eventSubscriber2;
                return;
            case 15:
                // Only while editing presets: a preset number of -1 is written for the selected
                // channel's watch positions on four-MSC (multi-lens) devices, or for the single
                // watch slot otherwise.
                if (p.prefabricationAdapter.editMode) {
                    if (CameraInfoUtils.hasFourMscEntries(p.previewController.cameraInfo)) {
                        List<WatchPosition> watchPositionList = DeviceManager.getInstance().deviceParams.getWatchPositionList();
                        for (WatchPosition watchPosition : watchPositionList) {
                            if (watchPosition.getVid() == p.previewController.cameraInfo.getCurrentSelectedVid()) {
                                watchPosition.setPresetNo(-1);
                            }
                        }
                        DeviceManager.getInstance().setWatchPositions(watchPositionList, new PreviewStateCallback(this, 0));
                    } else {
                        WatchPosition watchSlot = DeviceManager.getInstance().deviceParams.getWatchSlot();
                        watchSlot.setPresetNo(-1);
                        DeviceManager.getInstance().setWatchPosition(watchSlot, new PreviewStateCallback(this, 1));
                    }
                }
                return;
            default:
                // Presets are restored from focusStartList; addAll copies references, so clearing
                // temp and selected here also changes the beans held in focusStartList.
                ArrayList<PrefabricationPointBean> arrayList = p.prefabricationPoints;
                arrayList.clear();
                arrayList.addAll(p.focusStartList);
                for (PrefabricationPointBean prefabricationPointBean : arrayList) {
                    prefabricationPointBean.setTemp(false);
                    prefabricationPointBean.setSelected(false);
                }
                p.prefabricationAdapter.setData(arrayList);
                // The tool fragment's presetList gets the same entries, which keeps both panels in
                // step; previewToolFragment must be non-null on this path.
                ArrayList presetList = p.previewToolFragment.presetList;
                presetList.clear();
                presetList.addAll(arrayList);
                p.prefabricationAdapter.resetSelection();
                p.updatePrefabricationUi();
                return;
        }
    }
}
