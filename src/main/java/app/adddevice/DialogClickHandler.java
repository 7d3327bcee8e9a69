/*
 * Handles dialog button clicks for RouterWiFiPresenter, with the branch chosen by the type fixed
 * at construction. Each branch dismisses the dialog and carries on with the Wi-Fi name and
 * password captured when the listener was made. Presenter fields go into the extras under shared
 * keys: pendingCount as deviceTypeID, connectState as DistributionType and securityType as
 * wifi_mode. Branches 1, 3 and the default first check the session key. When it is empty they show
 * loading and request a token through getTokenRelay, so the callback object resumes the flow;
 * otherwise they navigate at once.
 */
package app.adddevice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;

import app.callback11.DeviceManager;

import app.AppSession;

import app.dispatch6.CallbackAdapter2;

import app.dispatch.ActionDispatcher;

import app.devicecontrol.MultiTypeHandler;

import app.netconfig.WifiTokenCallback;

import app.devicesetup.adapter.CommonHelper;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * 0 saves the credentials and opens device operation, 1 and 3 open smart Wi-Fi, 2 always
     * fetches a token first, and any other value goes to AP connect.
     */
    public final int type;

    public final String wifiName;

    public final String wifiPwd;

    public final RouterWiFiPresenter presenter;

    public DialogClickHandler(RouterWiFiPresenter routerWiFiPresenter, String str, String str2, int i) {
        this.type = i;
        this.presenter = routerWiFiPresenter;
        this.wifiName = str;
        this.wifiPwd = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        RouterWiFiPresenter routerWiFiPresenter = this.presenter;
        switch (this.type) {
            case 0:
                String str = this.wifiName;
                String str2 = this.wifiPwd;
                dialogInterface.dismiss();
                // Case 0 stores the credentials through wifiCallback, then writes into the
                // presenter's own extras, so keys already in that bundle carry over to
                // DeviceOperationActivity.
                routerWiFiPresenter.wifiCallback.savePassword(str, str2);
                routerWiFiPresenter.extras.putString("wifi_name", str);
                routerWiFiPresenter.extras.putString("wifi_pwd", str2);
                routerWiFiPresenter.extras.putInt("wifi_mode", routerWiFiPresenter.securityType);
                routerWiFiPresenter.extras.putInt("deviceTypeID", routerWiFiPresenter.pendingCount);
                routerWiFiPresenter.extras.putInt("DistributionType", routerWiFiPresenter.connectState);
                routerWiFiPresenter.activity.startActivityDelayed(DeviceOperationActivity.class, routerWiFiPresenter.extras, 57);
                return;
            case 1:
                String str4 = this.wifiName;
                String str5 = this.wifiPwd;
                RouterWiFiActivity routerWiFiActivity = routerWiFiPresenter.activity;
                dialogInterface.dismiss();
                // With no session key a token is requested first and the callback continues the
                // flow; otherwise the smart Wi-Fi screen opens straight away with a new bundle,
                // which carries the Bluetooth device that the Wi-Fi screen was opened for.
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    routerWiFiActivity.showLoading(true);
                    DeviceManager.getInstance().getTokenRelay(new CallbackAdapter2(routerWiFiPresenter, 21), routerWiFiPresenter.pendingCount);
                    return;
                }
                Bundle createBundle = CommonHelper.createBundle("wifi_name", str4, "wifi_pwd", str5);
                createBundle.putInt("wifi_mode", routerWiFiPresenter.securityType);
                createBundle.putInt("deviceTypeID", routerWiFiPresenter.pendingCount);
                createBundle.putInt("DistributionType", routerWiFiPresenter.connectState);
                createBundle.putParcelable("data", routerWiFiPresenter.extras.getParcelable("data"));
                routerWiFiActivity.startActivityDelayed(SmartWiFiActivity.class, createBundle, 35);
                return;
            case 2:
                String str6 = this.wifiName;
                String str7 = this.wifiPwd;
                dialogInterface.dismiss();
                routerWiFiPresenter.activity.showLoading(true);
                // Case 2 requests a token whatever the session key holds; WifiTokenCallback is
                // handed the name and password to continue with.
                DeviceManager.getInstance().getTokenRelay(new WifiTokenCallback(routerWiFiPresenter, str6, str7, 12), routerWiFiPresenter.pendingCount);
                return;
            case 3:
                String str8 = this.wifiName;
                String str9 = this.wifiPwd;
                RouterWiFiActivity routerWiFiActivity2 = routerWiFiPresenter.activity;
                dialogInterface.dismiss();
                // Same as case 1 except that the new bundle gets no data parcelable.
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    routerWiFiActivity2.showLoading(true);
                    DeviceManager.getInstance().getTokenRelay(new ActionDispatcher(routerWiFiPresenter, 22), routerWiFiPresenter.pendingCount);
                    return;
                }
                Bundle createBundle2 = CommonHelper.createBundle("wifi_name", str8, "wifi_pwd", str9);
                createBundle2.putInt("wifi_mode", routerWiFiPresenter.securityType);
                createBundle2.putInt("deviceTypeID", routerWiFiPresenter.pendingCount);
                createBundle2.putInt("DistributionType", routerWiFiPresenter.connectState);
                routerWiFiActivity2.startActivityDelayed(SmartWiFiActivity.class, createBundle2, 35);
                return;
            default:
                String str10 = this.wifiName;
                String str11 = this.wifiPwd;
                dialogInterface.dismiss();
                RouterWiFiActivity routerWiFiActivity3 = routerWiFiPresenter.activity;
                // The default branch first reports the values currently in the activity's fields,
                // which may differ from the name and password captured in this listener.
                routerWiFiPresenter.onWifiCommand(routerWiFiActivity3.getWifiName(), routerWiFiActivity3.getWifiPassword());
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    routerWiFiActivity3.showLoading(true);
                    // Only the captured Wi-Fi name is passed to MultiTypeHandler.
                    DeviceManager.getInstance().getTokenRelay(new MultiTypeHandler(25, routerWiFiPresenter, str10), routerWiFiPresenter.pendingCount);
                    return;
                }
                routerWiFiPresenter.extras.putString("wifi_name", str10);
                routerWiFiPresenter.extras.putString("wifi_pwd", str11);
                // Unlike the other branches, wifi_mode is fixed at 0 rather than securityType,
                // smartConfig is set, and no distribution type is written.
                routerWiFiPresenter.extras.putInt("wifi_mode", 0);
                routerWiFiPresenter.extras.putBoolean("smartConfig", true);
                routerWiFiPresenter.extras.putInt("deviceTypeID", routerWiFiPresenter.pendingCount);
                routerWiFiActivity3.startActivityDelayed(ApConnectActivity.class, routerWiFiPresenter.extras, 0);
                return;
        }
    }
}
