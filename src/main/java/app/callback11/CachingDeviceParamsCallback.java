/*
 * Wraps a caller's DeviceParamsCallback so that a successful params fetch is cached on the
 * DeviceManager before the caller sees it. A null result is turned into error 101 "Parse json
 * error" and is not cached, and errors from below are passed through unchanged. Both id branches
 * currently do the same work.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

public final class CachingDeviceParamsCallback implements app.callback.device.DeviceParamsCallback {
    public final int id;
    public final app.callback.device.DeviceParamsCallback callback;
    public final DeviceManager holder;

    public CachingDeviceParamsCallback(DeviceManager deviceManager, app.callback.device.DeviceParamsCallback deviceParamsCallback, int i) {
        this.id = i;
        this.holder = deviceManager;
        this.callback = deviceParamsCallback;
    }

    @Override // app.callback.device.DeviceParamsCallback
    public final void onError2(int i, String str) {
        switch (this.id) {
            case 0:
                this.callback.onError2(i, str);
                return;
            default:
                this.callback.onError2(i, str);
                return;
        }
    }

    @Override // app.callback.device.DeviceParamsCallback
    public final void onDeviceParams(DeviceParams deviceParams) {
        switch (this.id) {
            case 0:
                // Null never reaches the cache or onDeviceParams, so a null result leaves the
                // earlier deviceParams on the manager in place.
                if (deviceParams == null) {
                    this.callback.onError2(101, "Parse json error");
                    return;
                }
                // cache the received params on the manager before passing them on
                this.holder.deviceParams = deviceParams;
                this.callback.onDeviceParams(deviceParams);
                return;
            default:
                if (deviceParams == null) {
                    this.callback.onError2(101, "Parse json error");
                    return;
                }
                this.holder.deviceParams = deviceParams;
                this.callback.onDeviceParams(deviceParams);
                return;
        }
    }
}
