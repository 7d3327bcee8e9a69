/*
 * Does the same preset sorting, watch marking and grouping by video id as the load listener, but
 * with comparator mode 6 and consumer mode 0. It fills only the activity's preset list and
 * adapter, then sets isCalibrating and switches the activity into tour mode. On failure it only
 * dismisses the loading view.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.callback11.DeviceManager;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.callback.device.ShareListCallback;

import app.comparators.PresetComparator;

/**
 * Fills the preset list of PairVideoPreviewActivity and then switches on the tour mode.
 */
public final class PresetListRefreshListener implements ShareListCallback {
    public final PairVideoPreviewActivity activity;

    public PresetListRefreshListener(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onList(ArrayList shareList) {
        // The activity's map and list are refilled in place rather than replaced.
        HashMap map = activity.prefabricationMap;
        ArrayList pre = activity.prefabricationPoints;
        if (CameraInfoUtils.hasMotionZone(activity.previewController.cameraInfo)) {
            Collections.sort(shareList, new PresetComparator(6));
        }
        // The watch position is only marked when deviceParams and its watch slot are present.
        if (DeviceManager.getInstance().deviceParams != null
                && DeviceManager.getInstance().deviceParams.getWatchSlot() != null) {
            // A preset is marked when its idx equals the slot's preset number. Markings are only
            // added here, never removed.
            int i = DeviceManager.getInstance().deviceParams.getWatchSlot().getPresetNo();
            FileLogger.logWarn(activity.className, "--->PresetNo: " + i);
            for (PrefabricationPointBean next : (List<PrefabricationPointBean>) shareList) {
                if (next.getIdx().intValue() == i) {
                    next.setWatchPosition(true);
                }
            }
        }
        if (CameraInfoUtils.hasFourMscEntries(activity.previewController.cameraInfo)) {
            // group the presets by video id
            Iterator it = CameraInfoUtils.parseMscList(activity.previewController.cameraInfo).iterator();
            while (it.hasNext()) {
                // Fresh empty groups replace the lists of each parsed video id, so presets from an
                // earlier refresh do not stay in them.
                map.put(((MscInfo) it.next()).getVId(), new ArrayList());
            }
            for (PrefabricationPointBean next3 : (List<PrefabricationPointBean>) shareList) {
                // Presets without a video id, or with one that has no group, are left out of the
                // grouped view.
                if (next3.getPtz().getVId() != null) {
                    ArrayList group = (ArrayList) map.get(next3.getPtz().getVId());
                    if (group != null) {
                        group.add(next3);
                    }
                }
            }
            map.forEach(new VideoListConsumer(this, 0));
            pre.clear();
            // When the selected video id has no group, the list stays empty, but tour mode is
            // still switched on below.
            ArrayList next4 = (ArrayList) map.get(activity.previewController.cameraInfo.getCurrentSelectedVid());
            if (next4 != null) {
                pre.addAll(next4);
            }
        } else {
            pre.clear();
            pre.addAll(shareList);
        }
        // Unlike the load listener, this leaves the tool fragment's preset list untouched.
        activity.prefabricationAdapter.setData(pre);
        activity.isCalibrating = true;
        activity.setTourMode(true);
    }

    @Override
    public final void onFailure(int i, String str) {
        activity.dismissLoading();
    }
}
