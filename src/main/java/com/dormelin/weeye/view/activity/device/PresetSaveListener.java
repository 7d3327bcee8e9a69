/*
 * Moves the device to a selected preset by sending its index and video id as JSON, in the same way
 * as PresetPanelListener. Adding a preset does nothing here.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.PtzIndexBean;
import com.dormelin.weeye.view.adapter.PresetActionListener;

import app.callback11.DeviceManager;

import app.util.CommonUtils;

import app.zaldavo.PlayVideoControlMode;

/**
 * Preset action listener of PairVideoPreviewActivity that only moves to the selected preset.
 */
public final class PresetSaveListener implements PresetActionListener {

    public final PairVideoPreviewActivity activity;

    public PresetSaveListener(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPresetSelected(int index, String ptzAnglesJson) {
        PrefabricationPointBean.PtzDTO ptzDTO = (PrefabricationPointBean.PtzDTO) CommonUtils.fromJsonSafe(
                PrefabricationPointBean.PtzDTO.class, ptzAnglesJson);
        PtzIndexBean ptzIndexBean = new PtzIndexBean();
        ptzIndexBean.setIdx(index);
        ptzIndexBean.setV_id(ptzDTO.getVId());
        String str = CommonUtils.toJsonOrNull(ptzIndexBean);
        androidx.core.provider.OooO0o_2.OooOoOO("indexJson = ", str, activity.className);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Missing device params stop the command after it has been logged, and no error is shown.
        if (deviceParams == null) {
            return;
        }
        PlayVideoControlMode.sendConfig(str);
    }

    /**
     * Left empty, so an add request from the panel shows no loading view and sends nothing.
     */
    @Override
    public final void onAddPreset() {
    }

}
