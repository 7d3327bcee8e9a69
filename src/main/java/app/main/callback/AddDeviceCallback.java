package app.main.callback;

import app.callback.device.TextCallback;

import app.device.CloudTracker;

/**
 * One callback class serves two outcomes chosen by state; the server reply text and any error are
 * ignored.
 */
public final class AddDeviceCallback implements TextCallback {
    public final int state;

    public AddDeviceCallback(int i) {
        this.state = i;
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String str) {
        int i = this.state;
        // State 0 clears the failure-cause entry; any other value clears the loading entry
        // instead.
        if (i == 0) {
            CloudTracker.putString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE", "");
        } else {
            CloudTracker.putString("ADD_DEVICE_TO_SERVER_LOADING", "");
        }
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int i, String str) {
    }
}
