package app.adddevice;

import com.elvifen.module_add_device.view.QRCodeActivity;

import java.util.Locale;

import app.callback.device.RangeCallback;
import app.core.QrCodeUtils;
import app.dispatch3.DispatchRunnable;

/**
 * The add-device token of the Wi-Fi QR code (QRCodePresenter.showQrCode's camera case): the token
 * is kept on the presenter, the code s:"ssid",p:"password",t:"token" (the SDK's createQRCode
 * layout) is shown, and DispatchRunnable 9 starts the device search with that token for the
 * token's lifetime. A failed request shows its error and the refresh button.
 */
public final class QrTokenCallback implements RangeCallback {
    public final QRCodePresenter presenter;

    public QrTokenCallback(QRCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRange(int expire, int smartSwitch, String token) {
        QRCodePresenter presenter = this.presenter;
        QRCodeActivity view = presenter.qrActivity;
        presenter.token = token;
        // The refresh button is hidden while a code is shown
        view.showRefreshButton(true);
        String content = String.format(Locale.CHINA, "s:\"%s\",p:\"%s\",t:\"%s\"", presenter.wifiName, presenter.wifiPassword, token);
        view.showQrCode(QrCodeUtils.encodeWithLogo(content, 284, 284, null));
        view.runOnUiThread(new DispatchRunnable(expire, presenter, 9));
    }

    @Override
    public void onFailure(int code, String message) {
        QRCodeActivity view = this.presenter.qrActivity;
        view.showRefreshButton(false);
        view.showRequestErrorDesc(code);
    }
}
