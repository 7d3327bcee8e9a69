package app.task;

import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RoiInfo;

/**
 * The answer of a command sent over a device's local controller. Kind 20, the ROI (RoiActivity's
 * save, "177"): on success the ROI becomes the cached one, as ChimeSongCallback kind 9 does for the
 * IoT routes, and the result goes on to the screen's callback either way.
 */
public final class DeviceCommandCallback implements ResultCallback {
    public final int kind;
    public final DeviceManager manager;
    public final Object value;
    public final ResultCallback callback;

    public DeviceCommandCallback(DeviceManager manager, Object value, ResultCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        DeviceParams params = this.manager.deviceParams;
        if (params != null) {
            params.roiInfo = (RoiInfo) this.value;
        }
        this.callback.onSuccess();
    }

    @Override
    public final void onError2(int code, String message) {
        this.callback.onError2(code, message);
    }
}
