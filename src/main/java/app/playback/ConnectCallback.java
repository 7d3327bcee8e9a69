/*
 * Turns device-SDK callbacks into empty messages on the handler of a DeviceController2, one
 * message code per callback. Device-parameter and error results are dropped while the controller's
 * dayChanging flag is set; name and success results are posted whatever that flag says.
 */
package app.playback;

import android.os.Handler;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;

import app.callback13.StringCallback;

public final class ConnectCallback
        implements StringCallback, DeviceParamsCallback {

    /**
     * The handler is read from here on every callback rather than kept, so a handler set or
     * cleared on the controller later takes effect.
     */
    public final DeviceController2 target;

    public ConnectCallback(DeviceController2 controller) {
        this.target = controller;
    }

    @Override
    public void onDeviceParams(DeviceParams cb) {
        // Checked before the handler, so no message goes out during a day change even when a
        // handler exists.
        if (!target.dayChanging) {
            Handler h = target.handler;
            if (h != null) {
                h.sendEmptyMessage(4208);
            }
        }
    }

    @Override
    public void onError2(int code, String msg) {
        if (!target.dayChanging) {
            Handler h = target.handler;
            if (h != null) {
                h.sendEmptyMessage(4209);
            }
        }
    }

    @Override
    public void onName(String result) {
        Handler h = target.handler;
        if (h == null) {
            return;
        }
        // onName checks the handler for null, as onSuccess does, so neither throws if the
        // handler is already null.
        h.sendEmptyMessage(4152);
    }

    @Override
    public void onSuccess(String result) {
        Handler h = target.handler;
        if (h != null) {
            h.sendEmptyMessage(4148);
        }
    }
}
