/*
 * Receives the current PTZ position for the pet food fragment. A position of (-1, -1) hides the
 * loading view and shows a rotating toast. Any other position becomes a temporary type-0 preset on
 * the fragment, which the play controller then saves.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.util.ToastLogUploader;
import app.callback.device.PtzCallback;

public final class PetFoodPtzCallback implements PtzCallback {
    public final PetFoodItemListener owner;

    public PetFoodPtzCallback(PetFoodItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onPtz(PrefabricationPointBean.PtzDTO ptzDTO) {
        PetFoodFragment fragment = this.owner.fragment;
        if (ptzDTO.getP().intValue() == -1 && ptzDTO.getT().intValue() == -1) {
            // (-1, -1) means the PTZ is still rotating
            fragment.playController.playerView.showLoadingView(false);
            ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.device_setting_ptz_rotating));
        } else {
            // A new temporary point replaces any earlier editingPoint before
            // savePrefabricationPoint runs.
            fragment.editingPoint = new PrefabricationPointBean();
            fragment.editingPoint.setType(0);
            fragment.editingPoint.setTemp(true);
            fragment.editingPoint.setPtz(ptzDTO);
            fragment.playController.savePrefabricationPoint();
        }
    }

    @Override
    public final void onFailure(int code, String msg) {
        // On failure only the loading view is hidden, and no message is shown.
        this.owner.fragment.playController.playerView.showLoadingView(false);
    }
}
