/*
 * Handles button clicks on the pair video preview screen, with an action code picking the control.
 * The controls are preset editing and saving, the 360 tour, stepping to the next preset, the cloud
 * package and device settings pages, the watch position page, the stop-preview prompt, PTZ
 * correction and the password dialog. Every branch reads and writes PairVideoPreviewActivity
 * fields directly, so the visibilities, tags and flags set here are shared state for the whole
 * screen. Saving presets and starting a tour go through DeviceManager with a PairPreviewCallback
 * that reports back to the same activity.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.device.nvr.WatchPositionActivity;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.device.FileLogger;
import app.device.CameraInfoUtils;

import subscribers.EventSubscriber;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tools.DeviceUtils;

import app.comparators.PresetComparator;

import app.cloud.callback.CloudPackageUtils;

import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.core.GsonUtil;

public final class PairVideoPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final PairVideoPreviewActivity activity;

    public PairVideoPreviewClickListener(PairVideoPreviewActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Label shown in place of the save text on motion-zone cameras.
        String empty = "";
        PairVideoPreviewActivity pairVideoPreviewActivity = this.activity;
        switch (i) {
            case 0:
                // switch the preset panel into editing mode
                pairVideoPreviewActivity.tv_prefabrication_opt.setVisibility(View.VISIBLE);
                // A motion-zone camera gets an empty label, so the save action shows no text even
                // though the panel still enters editing mode.
                pairVideoPreviewActivity.tv_prefabrication_opt.setText(
                        !CameraInfoUtils.hasMotionZone(pairVideoPreviewActivity.previewController.cameraInfo)
                                ? pairVideoPreviewActivity.getResources().getString(R.string.com_save) : empty);
                // Case 1 reads this tag from the clicked view. A tag of 0 enters editing, and any
                // other value saves the presets.
                pairVideoPreviewActivity.tv_prefabrication_opt.setTag(Integer.valueOf(1));
                pairVideoPreviewActivity.rv_prefabrication.setVisibility(View.VISIBLE);
                pairVideoPreviewActivity.rv_cloud.setVisibility(View.VISIBLE);
                pairVideoPreviewActivity.tv_tour.setVisibility(View.GONE);
                pairVideoPreviewActivity.tv_watch_slot.setVisibility(View.GONE);
                pairVideoPreviewActivity.tv_next_prefabrication.setVisibility(View.GONE);
                pairVideoPreviewActivity.tv_add_prefabrication.setVisibility(View.GONE);
                // Any earlier selection is cleared before edit mode is turned on, so editing
                // starts with nothing chosen.
                pairVideoPreviewActivity.prefabricationAdapter.resetSelection();
                pairVideoPreviewActivity.prefabricationAdapter.setEditMode(true);
                // While editing, the cloud control panel is hidden and the short back label
                // replaces the full back bar. Saving in case 1 swaps them back.
                pairVideoPreviewActivity.setCloudControlVisible(false);
                pairVideoPreviewActivity.tv_cloud_control_back.setVisibility(View.VISIBLE);
                pairVideoPreviewActivity.rl_cloud_control_back.setVisibility(View.GONE);
                return;
            case 1:
                {
                    // The clicked view's tag must already hold an Integer. A missing tag throws
                    // NullPointerException on unboxing, and a tag of another type throws
                    // ClassCastException.
                    if (((Integer) view.getTag()).intValue() == 0) {
                        pairVideoPreviewActivity.prefabricationAdapter.resetSelection();
                        pairVideoPreviewActivity.prefabricationAdapter.setEditMode(true);
                        pairVideoPreviewActivity.tv_prefabrication_opt.setText(
                                !CameraInfoUtils.hasMotionZone(pairVideoPreviewActivity.previewController.cameraInfo)
                                        ? pairVideoPreviewActivity.getResources().getString(R.string.com_save) : empty);
                        pairVideoPreviewActivity.tv_prefabrication_opt.setTag(Integer.valueOf(1));
                        pairVideoPreviewActivity.rv_prefabrication.setVisibility(View.VISIBLE);
                        pairVideoPreviewActivity.rv_cloud.setVisibility(View.VISIBLE);
                        pairVideoPreviewActivity.tv_tour.setVisibility(View.GONE);
                        pairVideoPreviewActivity.tv_watch_slot.setVisibility(View.GONE);
                        pairVideoPreviewActivity.tv_next_prefabrication.setVisibility(View.GONE);
                        pairVideoPreviewActivity.tv_add_prefabrication.setVisibility(View.GONE);
                        // Differs from case 0 only in this scroll to the last preset, index size
                        // minus 1; with an empty list that index is -1.
                        pairVideoPreviewActivity.rv_prefabrication.smoothScrollToPosition(
                                pairVideoPreviewActivity.prefabricationAdapter.points.size() - 1);
                        pairVideoPreviewActivity.setCloudControlVisible(false);
                        pairVideoPreviewActivity.tv_cloud_control_back.setVisibility(View.VISIBLE);
                        pairVideoPreviewActivity.rl_cloud_control_back.setVisibility(View.GONE);
                    } else {
                        // collect the preset points of type 0 and save them to the device
                        ArrayList savedPresetPoints = pairVideoPreviewActivity.focusEndList;
                        // The shared list is cleared first so points from an earlier save are not
                        // sent again.
                        savedPresetPoints.clear();
                        ArrayList presetList = pairVideoPreviewActivity.prefabricationAdapter.points;
                        for (int index = 0; index < presetList.size(); index++) {
                            // Only points of type 0 are kept. A null type would throw
                            // NullPointerException on unboxing.
                            if (((PrefabricationPointBean) presetList.get(index)).getType().intValue() == 0) {
                                savedPresetPoints.add((PrefabricationPointBean) presetList.get(index));
                            }
                        }
                        // The list is sorted with PresetComparator code 9 before it is serialised,
                        // so the JSON order follows that comparator, not the adapter order.
                        Collections.sort(savedPresetPoints, new PresetComparator(9));
                        String json = GsonUtil.toJson(savedPresetPoints);
                        FileLogger.debug("dev", "savePresetPointList = " + json);
                        // Sent for the previewed camera's device ID and NVR channel;
                        // PairPreviewCallback code 16 receives the result.
                        DeviceManager.getInstance().savePresetPoints(
                                pairVideoPreviewActivity.previewController.cameraInfo.getDeviceID(), pairVideoPreviewActivity.previewController.cameraInfo.getNvrChannelId(), json,
                                new PairPreviewCallback(pairVideoPreviewActivity, 16));
                        // The back controls are restored at once, without waiting for the save
                        // result.
                        pairVideoPreviewActivity.tv_cloud_control_back.setVisibility(View.GONE);
                        pairVideoPreviewActivity.rl_cloud_control_back.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 2:
                {
                    // Any earlier reset timer is disposed first so only one is pending.
                    EventSubscriber tourSubscriber = pairVideoPreviewActivity.tourSubscriber;
                    if (tourSubscriber != null) {
                        DeviceUtils.dispose(tourSubscriber);
                    }
                    // The button stays disabled and shows its pressed look until the timer
                    // restores it.
                    pairVideoPreviewActivity.tv_tour.setEnabled(false);
                    TextView tvTour = pairVideoPreviewActivity.tv_tour;
                    Resources resources = pairVideoPreviewActivity.getResources();
                    tvTour.setCompoundDrawablesWithIntrinsicBounds(null,
                            resources.getDrawable(R.drawable.ic_360_tour_p, null), null, null);
                    pairVideoPreviewActivity.tv_tour.setTextColor(
                            pairVideoPreviewActivity.getResources().getColor(R.color.color_main));
                    // restore the tour button after 3 seconds
                    Observable timer = Observable.timer(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                    // PairVideoPreviewCallbacks code 0 runs when the timer emits. Errors go to
                    // RxJava's global error handler.
                    PairVideoPreviewCallbacks resetConsumer = new PairVideoPreviewCallbacks(pairVideoPreviewActivity, 0);
                    EventSubscriber subscriber = new EventSubscriber(resetConsumer, Functions.ERROR_CONSUMER,
                            Functions.EMPTY_ACTION);
                    timer.subscribe(subscriber);
                    // The subscriber is kept on the activity so that the next tap can dispose it.
                    pairVideoPreviewActivity.tourSubscriber = subscriber;
                    // The tour request starts alongside the timer, so the button re-enables after
                    // 3 seconds whatever the tour result.
                    DeviceManager.getInstance().startTour(new PairPreviewCallback(pairVideoPreviewActivity, 5));
                    return;
                }
            case 3:
                {
                    // nextPreset returns the adapter position to show, and the list scrolls to it.
                    int position = pairVideoPreviewActivity.prefabricationAdapter.nextPreset();
                    pairVideoPreviewActivity.rv_prefabrication.smoothScrollToPosition(position);
                    return;
                }
            case 4:
                {
                    // Always passes true here, whereas case 8 passes whether the camera's evt
                    // equals 1. The package bundle is built the same way in both cases.
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(pairVideoPreviewActivity, true);
                    intent.putExtras(CloudPackageUtils.buildPackageBundle(pairVideoPreviewActivity.previewController.cameraInfo,
                            DeviceManager.getInstance().deviceParams, 0, true, 2));
                    pairVideoPreviewActivity.startActivity(intent);
                    return;
                }
            case 5:
                {
                    Intent intent = new Intent(pairVideoPreviewActivity, WatchPositionActivity.class);
                    Bundle bundle = new Bundle();
                    // The activity's preset list is passed whole as a Serializable extra under the
                    // key presetPointList.
                    bundle.putSerializable("presetPointList", pairVideoPreviewActivity.prefabricationPoints);
                    intent.putExtras(bundle);
                    pairVideoPreviewActivity.startActivity(intent);
                    return;
                }
            case 6:
                // Taps that CommonUtils3.isFastClick reports as too quick are ignored.
                if (!CommonUtils3.isFastClick()) {
                    pairVideoPreviewActivity.tourHelper.dismiss();
                    // Continuing restarts the stop-preview countdown from its full value.
                    pairVideoPreviewActivity.currentPresetIndex = pairVideoPreviewActivity.longPressDelay;
                }
                return;
            case 7:
                if (!CommonUtils3.isFastClick()) {
                    pairVideoPreviewActivity.tourHelper.dismiss();
                    // Stopping closes the prompt and then finishes the activity.
                    pairVideoPreviewActivity.finish();
                }
                return;
            case 8:
                {
                    Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(pairVideoPreviewActivity,
                            pairVideoPreviewActivity.previewController.cameraInfo.getEvt() == 1);
                    intent.putExtras(CloudPackageUtils.buildPackageBundle(pairVideoPreviewActivity.previewController.cameraInfo,
                            DeviceManager.getInstance().deviceParams, 0, true, 2));
                    pairVideoPreviewActivity.startActivity(intent);
                    return;
                }
            case 9:
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", pairVideoPreviewActivity.previewController.cameraInfo);
                    // DeviceManager's current controller is reused when present; otherwise one is
                    // built for this camera. Either way it is set on DeviceManager before the
                    // settings page opens with request code 8.
                    FenrofenDeviceController current = DeviceManager.getInstance().deviceController2;
                    FenrofenDeviceController controller = current == null
                            ? new FenrofenDeviceController(pairVideoPreviewActivity.previewController.cameraInfo) : current;
                    DeviceManager.getInstance().setDeviceController(controller);
                    CommonUtils3.navigateForResult("/app/device/set/activity", bundle, pairVideoPreviewActivity, 8);
                    return;
                }
            case 10:
                pairVideoPreviewActivity.showPtzCorrectDialog();
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // The flag is set before the dialog so a wrong password is toasted once.
                    pairVideoPreviewActivity.isSurfaceReady = true;
                    pairVideoPreviewActivity.showPasswordDialog(null);
                }
                return;
        }
    }
}
