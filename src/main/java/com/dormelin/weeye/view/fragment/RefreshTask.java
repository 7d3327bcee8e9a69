package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TokenCallback;
import app.callback11.DeviceManager;

/**
 * Answer of the pet feeder's once-a-second poll of data point 1049 (ViewUpdateRunnable kind 17):
 * the value is kept on the current device's parameters, as the device-params parser keeps 1049.
 * A failed poll keeps the previous value; the next tick asks again.
 */
public final class RefreshTask implements TokenCallback {
    public final ValviViaFragment fragment;

    public RefreshTask(ValviViaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String value) {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // The answer is dropped once the screen is gone or before the device params are loaded.
        if (fragment.isFragmentGone() || params == null) {
            return;
        }
        params.setMealCallState(value);
    }

    @Override
    public final void onFailure(int code, String message) {
    }
}
