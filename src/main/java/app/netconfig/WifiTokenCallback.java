/*
 * Handles the reply to the token request. On success, once the page is still alive and Wi-Fi is
 * connected, it stores the session key and opens the smart Wi-Fi page with the confirmed name and
 * password plus the presenter's security type, pending count and connect state. On failure it
 * hides the loading view and shows the text for the error code.
 */
package app.netconfig;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;

import app.AppSession;
import app.adddevice.RouterWiFiPresenter;
import app.callback.device.RangeCallback;
import app.util.CommonUtils;
import app.util.CommonUtils2;

/**
 * The token answer of the router Wi-Fi page's confirm dialog (DialogClickHandler kind 2, which
 * always asks for a token first): the session key is kept and the smart Wi-Fi page opens with the
 * credentials the dialog confirmed, as ActionDispatcher kind 22 does with the page's fields.
 */
public final class WifiTokenCallback implements RangeCallback {

    public final RouterWiFiPresenter presenter;
    public final String wifiName;
    public final String wifiPwd;
    public final int kind;

    public WifiTokenCallback(RouterWiFiPresenter presenter, String wifiName, String wifiPwd, int kind) {
        this.presenter = presenter;
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
        this.kind = kind;
    }

    @Override
    public void onRange(int first, int second, String sessionKey) {
        RouterWiFiActivity activity = this.presenter.activity;
        // An answer that arrives after the page closed is dropped, so no toast or navigation
        // reaches a dead activity.
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        activity.dismissLoading();
        // This check runs before the key is stored, so with Wi-Fi off the session key from this
        // answer is discarded.
        if (!CommonUtils.isWifiConnected(this.presenter.hostContext)) {
            activity.showToastMessage(this.presenter.hostContext.getString(R.string.add_nvr_connect_wifi_des));
            return;
        }
        AppSession.getInstance().sessionKey = sessionKey;
        // The key is stored before this check, so an empty name stops navigation but leaves the
        // new session key in place.
        if (TextUtils.isEmpty(this.wifiName)) {
            activity.showToastMessage(this.presenter.hostContext.getString(R.string.toast_ssid_null));
            return;
        }
        // SmartWiFiActivity receives these values under exactly these keys.
        Bundle bundle = new Bundle();
        bundle.putString("wifi_name", this.wifiName);
        bundle.putString("wifi_pwd", this.wifiPwd);
        bundle.putInt("wifi_mode", this.presenter.securityType);
        bundle.putInt("deviceTypeID", this.presenter.pendingCount);
        bundle.putInt("DistributionType", this.presenter.connectState);
        activity.startActivityDelayed(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public void onFailure(int code, String message) {
        RouterWiFiActivity activity = this.presenter.activity;
        activity.dismissLoading();
        activity.showToastMessage(CommonUtils2.getErrorMessage(code, this.presenter.hostContext));
    }
}
