/*
 * Routes the results of device-parameter reads and settings writes into fields on the shared
 * NvrController. Loaded params, null included, go to deviceInfoLive, and a successful write sets
 * settingsLive true for every kind. On error, kind 0 clears deviceInfoLive to null and any other
 * kind sets settingsLive false.
 */
package app.nvr.settings;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;

public final class DeviceInfoCallback implements DeviceParamsCallback, ResultCallback {
    /**
     * Only onError2 reads this selector: 0 picks the deviceInfoLive path, and any other value
     * picks the settingsLive path.
     */
    public final int kind;
    public final NvrController presenter;

    public DeviceInfoCallback(NvrController watchPositionViewModel, int i) {
        this.kind = i;
        this.presenter = watchPositionViewModel;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        this.presenter.deviceInfoLive.setValue(deviceParams);
    }

    @Override
    public final void onError2(int errorCode, String message) {
        switch (this.kind) {
            case 0:
                this.presenter.deviceInfoLive.setValue(null);
                return;
            default:
                this.presenter.settingsLive.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onSuccess() {
        this.presenter.settingsLive.setValue(Boolean.TRUE);
    }
}
