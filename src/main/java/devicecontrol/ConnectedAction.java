package devicecontrol;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback.device.ResultCallback;
import app.callback13.StringCallback;

/**
 * A device command that waits for the controller's connection (FenrofenDeviceController.runWhenReady);
 * kind 0 is the battery unlock: once connected the controller unlocks the battery, answering the
 * given callback; a failed connection fails the callback with -1 and the controller's text.
 */
public final class ConnectedAction implements StringCallback {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final ResultCallback callback;

    public ConnectedAction(int kind, FenrofenDeviceController controller, ResultCallback callback) {
        this.kind = kind;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        controller.unlockBattery(callback);
    }

    @Override
    public void onName(String message) {
        callback.onError2(-1, message);
    }
}
