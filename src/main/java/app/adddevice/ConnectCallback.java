/*
 * Passes the result of a Bluetooth network-config connection back to SmartWiFiPresenter. A failure
 * reposts the presenter's retryTask after 100 ms. Success turns off auto-connect on the
 * NetConfigManager, moves the presenter to state 6 and cancels any retry still pending.
 */
package app.adddevice;

import app.ble.BleSuccessCallback;
import app.ble.NetConfigManager;


public final class ConnectCallback implements BleSuccessCallback {

    public final SmartWiFiPresenter presenter;

    public final NetConfigManager connector;

    public ConnectCallback(SmartWiFiPresenter addDevicePresenter, NetConfigManager netConfigClient) {
        this.presenter = addDevicePresenter;
        this.connector = netConfigClient;
    }

    @Override // app.ble.BleSuccessCallback
    public final void onFail(int code, String msg) {
        SmartWiFiPresenter addDevicePresenter = this.presenter;
        // Each failure queues one more retry on the presenter's UI handler; onSuccess removes any
        // retry that is still queued.
        addDevicePresenter.uiHandler.postDelayed(addDevicePresenter.retryTask, 100L);
    }

    @Override // app.ble.BleSuccessCallback
    public final void onSuccess() {
        this.connector.setAutoConnect(false);
        SmartWiFiPresenter addDevicePresenter = this.presenter;
        addDevicePresenter.setState(6);
        addDevicePresenter.uiHandler.removeCallbacks(addDevicePresenter.retryTask);
    }
}
