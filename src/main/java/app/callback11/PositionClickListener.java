package app.callback11;

import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import com.fenrofen.sdk.FenrofenDeviceController;

/**
 * The speaker value sent once the controller has connected (DeviceManager's local route hands it
 * to runWhenReady); a failed connection is reported to the callback with code 102.
 */
public final class PositionClickListener implements StringCallback {
    public final FenrofenDeviceController device;
    public final int value;
    public final ResultCallback callback;

    public PositionClickListener(FenrofenDeviceController device, int value, ResultCallback callback) {
        this.device = device;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        this.device.sendSpeaker(this.value, this.callback);
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }
}
