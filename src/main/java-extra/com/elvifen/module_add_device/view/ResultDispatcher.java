/*
 * Passes a text request's result on by selector, and only selector 11 acts. An error goes to
 * data's OooO00o with its code and message. Success stores index as the base sound in the
 * DeviceManager's params, then calls data's onSuccess.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;

/**
 * Second copy of ResultDispatcher, outside the build: selector 11 (the base station's sound
 * setting), which nothing constructs.
 */
public final class ResultDispatcher implements TextCallback {

    public void onError(int code, String errorMsg) {
        switch (selector) {
            case 11: {
                ((androidx.constraintlayout.widget.o00oO0o_2)data).OooO00o(code, errorMsg);
                return;
            }
        }
    }

    public void onSuccess(String resultJson) {
        switch (selector) {
            case 11:
            {
                final DeviceParams mDeviceParams9 = ((DeviceManager) target).deviceParams;
                // With no params the sound is not stored, yet data is still told of success.
                if (mDeviceParams9 != null) {
                    mDeviceParams9.setBaseSound(index);
                }
                ((androidx.constraintlayout.widget.o00oO0o_2) data).onSuccess();
                return;
            }
        }
    }
}
