package alarm;

import android.os.Handler;
import android.os.Looper;

import app.adddevice.SmartWiFiPresenter;
import app.ble.BleErrorListener;
import app.ble.NetConfigManager;

/**
 * The Bluetooth net-config errors of the smart Wi-Fi page (SmartWiFiPresenter kind 26, set on the
 * scanner that auto-connects to read the device's error code): on the main thread, the code and
 * message are kept and the page goes to the search-failed result, which shows them.
 */
public final class AlarmQueryParams implements BleErrorListener {

    public final int kind;
    public final SmartWiFiPresenter presenter;
    public final NetConfigManager netConfigManager;

    public AlarmQueryParams(int kind, SmartWiFiPresenter presenter, NetConfigManager netConfigManager) {
        this.kind = kind;
        this.presenter = presenter;
        this.netConfigManager = netConfigManager;
    }

    @Override
    public void onError(int errorCode, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            this.presenter.btErrorMsg = String.valueOf(errorCode);
            this.presenter.btErrorMsg2 = message;
            this.presenter.navigateToResult();
        });
    }
}
