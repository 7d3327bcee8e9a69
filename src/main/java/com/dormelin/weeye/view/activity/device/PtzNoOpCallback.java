/*
 * PTZ callback with empty bodies: failures and returned PTZ data are both discarded, and neither
 * method uses the stored preset panel listener.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import app.callback.device.PtzCallback;

/**
 * PtzCallback that ignores both the error and the PTZ result.
 */
public final class PtzNoOpCallback implements PtzCallback {

    public final PresetPanelListener listener;

    public PtzNoOpCallback(PresetPanelListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(int code, String message) {
    }

    @Override
    public final void onPtz(PrefabricationPointBean.PtzDTO ptz) {
    }
}
