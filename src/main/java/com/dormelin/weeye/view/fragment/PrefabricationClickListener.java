/*
 * Click handler for LiveFragment's preset and tour controls, with the action chosen by type; it
 * works directly on the fragment's views, preset adapter and presenter. Type 0, and type 1 when
 * the clicked view's tag is 0, put the preset list into edit mode. Type 1 with any other tag
 * collects points whose type is 0, renumbers them and saves them through DeviceManager. Type 2
 * starts a tour and disables the tour button until a three-second timer lets
 * LiveFragmentPtzCallback type 0 restore it. Types 3 to 6 scroll to the next preset, show the
 * calibration dialog or hide cloud control. Every other type opens WatchPositionActivity with the
 * preset list.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.nvr.WatchPositionActivity;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import tools.DeviceUtils;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import io.reactivex.internal.functions.Functions;
import app.callback11.DeviceManager;
import subscribers.EventSubscriber;
import app.dispatch3.ThreadLocalHolder;
import app.comparators.PresetComparator;
import app.util.CommonUtils;

public final class PrefabricationClickListener implements View.OnClickListener {
    public final int type;
    public final LiveFragment fragment;

    public PrefabricationClickListener(LiveFragment liveFragment, int i) {
        this.type = i;
        this.fragment = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // z starts true and is cleared when the camera's zmf is not 1, so setPresetLayoutVisible
        // receives true only for zmf == 1.
        boolean z = true;
        if (i != 0) {
            // Used as the option label instead of the save text when the camera hasMotionZone.
            String str = "";
            if (i == 1) {
                LiveFragment liveFragment = this.fragment;
                // The tag records the button's state: 0 enters edit mode, and any other value
                // saves. The edit branch sets the tag to 1, so the next click saves. A missing or
                // non-Integer tag throws here.
                if (((Integer) view.getTag()).intValue() == 0) {
                    liveFragment.prefabricationAdapter.resetSelection();
                    liveFragment.prefabricationAdapter.setEditMode(true);
                    liveFragment.tv_prefabrication_opt.setText(!CameraInfoUtils.hasMotionZone(liveFragment.presenter.getCameraInfo()) ? liveFragment.getResources().getString(R.string.com_save) : str);
                    liveFragment.tv_prefabrication_opt.setTag(1);
                    liveFragment.rv_prefabrication.setVisibility(0);
                    liveFragment.rv_cloud_preset.setVisibility(0);
                    liveFragment.setTourVisible(false);
                    liveFragment.tv_watch_slot.setVisibility(8);
                    liveFragment.tv_next_prefabrication.setVisibility(8);
                    liveFragment.tv_add_prefabrication.setVisibility(8);
                    // The target is the last point; with 5 points the list scrolls to position 4.
                    liveFragment.rv_prefabrication.smoothScrollToPosition(liveFragment.prefabricationAdapter.points.size() - 1);
                    if (liveFragment.presenter.getCameraInfo().getZmf() != 1) {
                        z = false;
                    }
                    liveFragment.setPresetLayoutVisible(z);
                    liveFragment.tv_cloud_control_back.setVisibility(0);
                    liveFragment.rl_cloud_control_back.setVisibility(8);
                    return;
                }
                // presetSaveList is shared, so it is cleared first and earlier saves leave nothing
                // in it. Only points whose getType() is 0 are sent.
                ArrayList<PrefabricationPointBean> arrayList = liveFragment.presetSaveList;
                arrayList.clear();
                ArrayList arrayList2 = liveFragment.prefabricationAdapter.points;
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    if (((PrefabricationPointBean) arrayList2.get(i2)).getType().intValue() == 0) {
                        arrayList.add((PrefabricationPointBean) arrayList2.get(i2));
                    }
                }
                Collections.sort(arrayList, new PresetComparator(18));
                // Cameras with hasMotionZone keep their existing idx and uid. For other cameras,
                // three sorted points get idx and uid 1, 2 and 3.
                if (!CameraInfoUtils.hasMotionZone(liveFragment.presenter.getCameraInfo())) {
                    // points are numbered from 1 in their sorted order
                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                        ((PrefabricationPointBean) arrayList.get(i3)).setIdx(i3 + 1);
                        ((PrefabricationPointBean) arrayList.get(i3)).setUid(i3 + 1);
                    }
                }
                String jsonOrNull = CommonUtils.toJsonOrNull(arrayList);
                FileLogger.logError("wwk", "--->savePresetPointList = " + jsonOrNull);
                // The points are sent as JSON together with the device ID and the NVR channel.
                // LiveFragmentListener type 7 receives the outcome.
                DeviceManager.getInstance().savePresetPoints(liveFragment.presenter.getCameraInfo().getDeviceID(), liveFragment.presenter.getCameraInfo().getNvrChannelId(), jsonOrNull, new LiveFragmentListener(liveFragment, 7));
                // The back controls switch right after the request is issued, without waiting for
                // its result.
                liveFragment.tv_cloud_control_back.setVisibility(8);
                liveFragment.rl_cloud_control_back.setVisibility(0);
            } else if (i != 2) {
                if (i == 3) {
                    LiveFragment liveFragment2 = this.fragment;
                    liveFragment2.rv_prefabrication.smoothScrollToPosition(liveFragment2.prefabricationAdapter.nextPreset());
                } else if (i == 4) {
                    this.fragment.showPtzCalibrationDialog();
                } else if (i == 5) {
                    // Types 5 and 6 do the same thing: both hide the cloud control panel.
                    this.fragment.setCloudControlVisible(false);
                } else if (i != 6) {
                    // Any type outside 0 to 6 reaches this branch. The fragment's
                    // prefabricationList is passed under the key presetPointList.
                    Intent intent = new Intent(this.fragment.requireContext(), WatchPositionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("presetPointList", this.fragment.prefabricationList);
                    intent.putExtras(bundle);
                    this.fragment.requireContext().startActivity(intent);
                } else {
                    this.fragment.setCloudControlVisible(false);
                }
            } else {
                // A timer from an earlier click is disposed first. A second click within three
                // seconds then restarts the wait, and the first timer cannot re-enable the button
                // early.
                if (this.fragment.voiceTalkListener != null) {
                    DeviceUtils.dispose(this.fragment.voiceTalkListener);
                }
                this.fragment.tv_tour.setEnabled(false);
                Resources resources = this.fragment.getResources();
                ThreadLocal local = ThreadLocalHolder.threadLocal;
                this.fragment.tv_tour.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, resources.getDrawable(R.drawable.ic_single_360_tour_p, (Resources.Theme) null), (Drawable) null, (Drawable) null);
                this.fragment.tv_tour.setTextColor(this.fragment.getResources().getColor(R.color.color_main));
                // the tour button is enabled again once the timer fires
                Observable timer = Observable.timer(3L, TimeUnit.SECONDS, schedulers.Schedulers.mainThread());
                // accept of LiveFragmentPtzCallback type 0 restores the button when the timer
                // emits. Errors go to Functions.ON_ERROR_MISSING, and completion does nothing.
                EventSubscriber subscriber = new EventSubscriber(new LiveFragmentPtzCallback(this.fragment, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                timer.subscribe(subscriber);
                // The subscriber is kept in voiceTalkListener so the next type-2 click can dispose
                // it.
                this.fragment.voiceTalkListener = subscriber;
                this.fragment.startTour();
            }
        } else {
            LiveFragment liveFragment3 = this.fragment;
            liveFragment3.tv_prefabrication_opt.setVisibility(0);
            liveFragment3.tv_prefabrication_opt.setText(!CameraInfoUtils.hasMotionZone(liveFragment3.presenter.getCameraInfo()) ? liveFragment3.getResources().getString(R.string.com_save) : "");
            liveFragment3.tv_prefabrication_opt.setTag(1);
            liveFragment3.rv_prefabrication.setVisibility(0);
            liveFragment3.rv_cloud_preset.setVisibility(0);
            liveFragment3.setTourVisible(false);
            liveFragment3.tv_watch_slot.setVisibility(8);
            liveFragment3.tv_next_prefabrication.setVisibility(8);
            liveFragment3.tv_add_prefabrication.setVisibility(8);
            liveFragment3.prefabricationAdapter.resetSelection();
            liveFragment3.prefabricationAdapter.setEditMode(true);
            if (liveFragment3.presenter.getCameraInfo().getZmf() != 1) {
                z = false;
            }
            liveFragment3.setPresetLayoutVisible(z);
            liveFragment3.tv_cloud_control_back.setVisibility(0);
            liveFragment3.rl_cloud_control_back.setVisibility(8);
        }
    }
}
