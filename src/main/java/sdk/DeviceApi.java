package sdk;

import app.callback.device.RangeCallback;
import app.callback11.DeviceManager;

/**
 * The SDK's device calls of the add flow. addChannel is the last step of adding a license device
 * (TaskDispatcher kind 25: the wired device that the scan-code search found under the license ID):
 * the cloud's add token for the device type goes to the callback, which hands it to the wired
 * device over the LAN, so that it comes in as a channel (camerautil.CallbackDispatcher kind 26).
 * The other add presenter (com.elvifen.module_add_device.presenter.SmartWiFiPresenter) takes the
 * same step as isToken and addWiredDevice.
 */
public final class DeviceApi {

    private static final DeviceApi INSTANCE = new DeviceApi();

    public static DeviceApi getInstance() {
        return INSTANCE;
    }

    /** Asks the cloud for the add token of the device type; callback gets it (onRange) or the error. */
    public void addChannel(RangeCallback callback, int deviceTypeId) {
        DeviceManager.getInstance().getTokenRelay(callback, deviceTypeId);
    }
}
