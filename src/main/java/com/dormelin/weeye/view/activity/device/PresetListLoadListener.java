/*
 * Receives the preset list for the current device and publishes it to PairVideoPreviewActivity. It
 * may sort the presets, marks the one matching the watch slot and, on devices with four MSC
 * entries, keeps only the presets of the selected video id. The result replaces the contents of
 * prefabricationPoints, which feeds the preset adapter, and is copied into the tool fragment's
 * preset list. Failures are ignored.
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
 * Fills the preset lists of PairVideoPreviewActivity and its tool fragment.
 */
public final class PresetListLoadListener implements ShareListCallback {
    public final PairVideoPreviewActivity activity;

    public PresetListLoadListener(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onList(ArrayList shareList) {
        // Both containers belong to the activity and are changed in place, so the adapter and
        // later readers see the new contents.
        HashMap map = activity.prefabricationMap;
        ArrayList pre = activity.prefabricationPoints;
        if (CameraInfoUtils.hasMotionZone(activity.previewController.cameraInfo)) {
            Collections.sort(shareList, new PresetComparator(7));
        }
        // Marks the preset whose index equals the watch slot preset number, only when
        // deviceParams and its watch slot are present.
        if (DeviceManager.getInstance().deviceParams != null
                && DeviceManager.getInstance().deviceParams.getWatchSlot() != null) {
            // Example: a watch slot preset number of 3 marks every preset whose idx is 3. The flag
            // is only ever set here, never cleared.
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
                // Each parsed video id gets a fresh empty group, which drops presets grouped by an
                // earlier load. Keys that are not in this parse stay in the map.
                map.put(((MscInfo) it.next()).getVId(), new ArrayList());
            }
            for (PrefabricationPointBean next3 : (List<PrefabricationPointBean>) shareList) {
                // A preset whose video id is not among the parsed MSC entries has no group and is
                // skipped.
                if (next3.getPtz().getVId() != null && map.get(next3.getPtz().getVId()) != null) {
                    ((ArrayList) map.get(next3.getPtz().getVId())).add(next3);
                }
            }
            // Every group is handed to VideoListConsumer with mode 1 before the selected group is
            // copied out.
            map.forEach(new VideoListConsumer(this, 1));
            pre.clear();
            // If the selected video id has no group, the preset list is left empty.
            ArrayList next4 = (ArrayList) map.get(activity.previewController.cameraInfo.getCurrentSelectedVid());
            if (next4 != null) {
                pre.addAll(next4);
            }
        } else {
            pre.clear();
            pre.addAll(shareList);
        }
        activity.prefabricationAdapter.setData(pre);
        // The tool fragment gets its own copy of the entries, so later changes to
        // prefabricationPoints do not reach it.
        ArrayList toolPresets = activity.previewToolFragment.presetList;
        toolPresets.clear();
        toolPresets.addAll(pre);
    }

    @Override
    public final void onFailure(int i, String str) {
    }
}
