/*
 * Connects the pet-food preset list to the device. Selecting a preset sends its index as a JSON
 * config through the fragment's presenter. Adding a preset shows a loading view and requests the
 * device list, with PetFoodPtzCallback handling the reply.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PtzIndexBean;
import com.dormelin.weeye.view.adapter.PresetActionListener;

import app.util.CommonUtils;
import app.callback11.DeviceManager;
import app.device.FileLogger;

public final class PetFoodItemListener implements PresetActionListener {
    public final PetFoodFragment fragment;

    public PetFoodItemListener(PetFoodFragment petFoodFragment) {
        this.fragment = petFoodFragment;
    }

    @Override
    public final void onPresetSelected(int position, String presetName) {
        PtzIndexBean ptzIndexBean = new PtzIndexBean();
        // The list position is used directly as the preset index, so the list order must match the
        // device's preset numbering.
        ptzIndexBean.setIdx(position);
        String json = CommonUtils.toJsonOrNull(ptzIndexBean);
        FileLogger.logError("onItemSelect", json);
        this.fragment.presenter.sendConfig(json);
    }

    @Override
    public final void onAddPreset() {
        this.fragment.presenter.playerView.showLoadingView(true);
        DeviceManager.getInstance().getDeviceList("1034", new PetFoodPtzCallback(this));
    }
}
