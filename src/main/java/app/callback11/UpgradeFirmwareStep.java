package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback13.StringCallback;

/**
 * The connection step of DeviceManager2.upgradeFirmware's local path when the controller isn't
 * connected yet: once the controller is ready the upgrade is sent, as the connected path sends it;
 * a failed connection is reported to the dispatcher with code 102, as the other connection steps
 * (DisconnectCallback, MultiResultListener) report theirs.
 */
public final class UpgradeFirmwareStep implements StringCallback {
    public final FenrofenDeviceController controller;
    public final String url;
    public final String version;
    public final app.device.upgrade.CallbackDispatcher dispatcher;

    public UpgradeFirmwareStep(FenrofenDeviceController controller, String url, String version, app.device.upgrade.CallbackDispatcher dispatcher) {
        this.controller = controller;
        this.url = url;
        this.version = version;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(String msg) {
        controller.upgradeFirmware(url, version, dispatcher);
    }

    @Override
    public void onName(String msg) {
        dispatcher.onError2(102, msg);
    }
}
