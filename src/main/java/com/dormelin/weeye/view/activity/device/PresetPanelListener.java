/*
 * Handles the preset panel actions of PairVideoPreviewActivity. Selecting a preset sends its index
 * to the device as a command, and clearing saves presets on motion zone devices. Adding a preset
 * first shows loading, then requests a key whose number and request path depend on whether the
 * device has four MSC entries.
 */
package com.dormelin.weeye.view.activity.device;

import app.zaldavo.PlayVideoControlMode;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.PtzIndexBean;
import com.dormelin.weeye.view.adapter.PresetActionListener;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.ResultDispatchCallback;

import app.device.CameraInfoUtils;

import app.devicesetup.adapter.CommonHelper;

import app.util.CommonUtils;

/**
 * Preset actions of PairVideoPreviewActivity: moving to a preset, saving presets and adding a preset.
 */
public final class PresetPanelListener implements PresetActionListener {

    public final PairVideoPreviewActivity activity;

    public PresetPanelListener(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPresetSelected(int index, String ptzAnglesJson) {
        // The preset's stored PTZ JSON is parsed only for its video id. The command then carries
        // both index and video id, so presets with equal indexes on different video ids stay
        // distinct.
        PrefabricationPointBean.PtzDTO ptzDTO = (PrefabricationPointBean.PtzDTO) CommonUtils.fromJsonSafe(
                PrefabricationPointBean.PtzDTO.class, ptzAnglesJson);
        PtzIndexBean ptzIndexBean = new PtzIndexBean();
        ptzIndexBean.setIdx(index);
        ptzIndexBean.setV_id(ptzDTO.getVId());
        String str = CommonUtils.toJsonOrNull(ptzIndexBean);
        androidx.core.provider.OooO0o_2.OooOoOO("indexJson = ", str, activity.className);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device params, the command is built and logged but never sent.
        if (deviceParams == null) {
            return;
        }
        PlayVideoControlMode.sendConfig(str);
    }

    @Override
    public final void onClear() {
        if (CameraInfoUtils.hasMotionZone(activity.previewController.cameraInfo)) {
            activity.savePresets();
        }
    }

    @Override
    public final void onAddPreset() {
        activity.setLoadingVisible(true);
        // Both checks below test the same condition, so 1038 always goes with the key list request
        // and 1034 always goes with getDeviceList.
        String s = "1034";
        if (CameraInfoUtils.hasFourMscEntries(activity.previewController.cameraInfo)) {
            s = "1038";
        }
        if (CameraInfoUtils.hasFourMscEntries(activity.previewController.cameraInfo)) {
            // these devices request the key through a key list
            DeviceManager manager = DeviceManager.getInstance();
            PtzNoOpCallback callback = new PtzNoOpCallback(this);
            ArrayList list = CommonHelper.wrapInList(s);
            // The key is wrapped in a one-item list, and the reply goes through
            // ResultDispatchCallback with code 7 to a PtzNoOpCallback.
            DeviceManager.sendDeviceShare(manager.cameraInfo, list, manager, new ResultDispatchCallback(7, s, callback));
        } else {
            DeviceManager.getInstance().getDeviceList(s, new PtzCallback(this));
        }
    }

}
