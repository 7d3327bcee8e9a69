package app.callback11;

import app.callback.device.ResultCallback;
import app.callback13.StringCallback;
import com.fenrofen.sdk.FenrofenDeviceController;

/**
 * The day/night mode sent once the controller has connected (DeviceManager.setDayNightMode hands
 * it to runWhenReady); a failed connection is reported to the callback with code 102.
 */
public final class DayNightModeTask implements StringCallback {
    public final FenrofenDeviceController device;
    public final int mode;
    public final ResultCallback callback;
    public final int kind;

    public DayNightModeTask(FenrofenDeviceController device, int mode, ResultCallback callback, int kind) {
        this.device = device;
        this.mode = mode;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String json) {
        this.device.setDayNightMode(this.mode, this.callback);
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }
}
