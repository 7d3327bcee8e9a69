/*
 * Receives a PTZ position for the live fragment and saves it as a temporary preset point; failures
 * only clear the motion state on the player view.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.callback.device.PtzCallback;
import app.util.ToastLogUploader;

public final class PtzChangeCallback implements PtzCallback {
    public final ControlLiveCallback owner;

    public PtzChangeCallback(ControlLiveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.owner.fragment.playController.playerView.onMotionChanged(false);
    }

    @Override
    public void onPtz(PrefabricationPointBean.PtzDTO ptz) {
        int p = ptz.getP().intValue();

        ControlLiveFragment fragment = this.owner.fragment;
        // When P and T are both -1, nothing is saved: the motion state is cleared and a rotating
        // toast appears instead. Any other pair becomes a type 0 temporary bean on the fragment,
        // which is set before savePrefabricationPoint is called.
        if (p == -1 && ptz.getT().intValue() == -1) {
            fragment.playController.playerView.onMotionChanged(false);
            ToastLogUploader.getInstance().sendToastMessage(0, fragment.getString(R.string.device_setting_ptz_rotating));
        } else {
            fragment.prefabricationBean = new PrefabricationPointBean();
            fragment.prefabricationBean.setType(0);
            fragment.prefabricationBean.setTemp(true);
            fragment.prefabricationBean.setPtz(ptz);
            fragment.playController.savePrefabricationPoint();
        }
    }
}
