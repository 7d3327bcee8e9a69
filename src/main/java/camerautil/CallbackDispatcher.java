package camerautil;

import app.AppSession;
import app.adddevice.SmartWiFiPresenter;
import app.callback.device.RangeCallback;
import app.device.FileLogger;
import app.util.CommonUtils;

import com.fenrofen.sdk.FenrofenDeviceController;

/**
 * The answer of sdk.DeviceApi's calls. Kind 26 (TaskDispatcher kind 25, a license device's
 * channel): target is the add presenter and argument the wired device's LAN address; the add token
 * is kept as the session key and, on Wi-Fi, given to the wired device at that address
 * (FenrofenDeviceController.bindDevice), unless the add screen has closed.
 */
public final class CallbackDispatcher implements RangeCallback {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onRange(int first, int second, String token) {
        SmartWiFiPresenter presenter = (SmartWiFiPresenter) target;
        if (presenter.finished) {
            return;
        }
        AppSession.getInstance().sessionKey = token;
        // The wired set-up runs only on Wi-Fi, where the device is reached on the LAN.
        if (CommonUtils.isWifiConnected(presenter.activity3)) {
            new FenrofenDeviceController().bindDevice((String) argument, null, token, null);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        FileLogger.logWarn("=====SmartWiFiPresenter", "addChannel token failed: " + code + " " + message);
    }
}
