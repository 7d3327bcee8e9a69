package com.google.firebase.messaging;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.DeviceNetConfigNet;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.util.ApConnectManager;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.bean.DeviceWifiListBean;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.google.gson.JsonObject;
import com.velrizo.smarteye.R;

import java.util.List;

import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.AppSession;
import app.callback13.StringCallback;
import app.ui.adapter.OnIndexClickListener;
import app.util.WifiConnector;

/**
 * The add-device screens' helper for a device's own access point (the "STRN_" hotspot): whether
 * the phone is on it, joining it, and talking to the device over it (its Wi-Fi list, the Wi-Fi
 * credentials). The phone-side steps are {@link ApConnectManager}'s; the device requests go over
 * {@link #OoooOoO}, which the screen starts and stops.
 */
public class o00Ooo_2 implements OnIndexClickListener {
    /** Prefix of every device access point's name. */
    private static final String AP_PREFIX = "STRN_";
    /** The name used when the device's serial is not known. */
    private static final String ANY_AP = "STRN_XXXXXXXXX";

    /** The screen (an Activity: the Wi-Fi settings are opened for its result). */
    public Object OoooOOO;
    /** The phone's Wi-Fi ({@link WifiConnector}). */
    public Object OoooOOo;
    /** The device link over its access point ({@link DeviceNetConfigNet}). */
    public Object OoooOoO;
    /** The device controller of the failure query (ScanSearchDeviceFailedActivity), made on first use. */
    public Object OoooOo0;
    private final ApConnectManager manager;

    public o00Ooo_2(Context context) {
        this.OoooOOO = context;
        this.OoooOOo = new WifiConnector(context);
        // The camera's own access point address: a stored "ap_device_ip" (sp_common) overrides it.
        this.OoooOoO = DeviceNetConfigNet.newConfigurator(DeviceNetConfigNet.WAY_TCP, context.getSharedPreferences("sp_common", Context.MODE_PRIVATE).getString("ap_device_ip", "192.168.0.1"), 8091);
        this.manager = new ApConnectManager(context);
    }

    /** The access point name of the scanned device: the prefix and its serial. */
    public static String OooOoO0(GetScanCodeDeviceStatus status) {
        if (status == null || TextUtils.isEmpty(status.getSn())) {
            return ANY_AP;
        }
        return AP_PREFIX + status.getSn();
    }

    /**
     * Tidies the device's Wi-Fi list in place: drops device access points and merges entries of
     * one name into the first (strongest signal, and both bands where they differ).
     */
    public static void OooOo00(List<DeviceWifiListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            DeviceWifiListBean kept = list.get(i);
            if (kept.getS() == null || kept.getS().startsWith(AP_PREFIX)) {
                list.remove(i);
                i--;
                continue;
            }
            for (int j = i + 1; j < list.size(); j++) {
                DeviceWifiListBean other = list.get(j);
                if (kept.getS().equals(other.getS())) {
                    kept.setQ(Math.max(kept.getQ(), other.getQ()));
                    if (kept.getA() == 0) {
                        kept.setA(other.getA());
                    }
                    if (!TextUtils.isEmpty(other.getB()) && !other.getB().equals(kept.getB())) {
                        kept.setB(TextUtils.isEmpty(kept.getB()) ? other.getB() : "2.4/5");
                    }
                    list.remove(j);
                    j--;
                }
            }
        }
    }

    /** Whether Wi-Fi is on and the location permission (which reading network names needs) is granted. */
    public boolean OoooOOo() {
        Context context = (Context) OoooOOO;
        return ((WifiConnector) OoooOOo).wifiManager.isWifiEnabled()
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the phone is on the access point ssid (any device access point for the generic name). */
    public boolean OoooOoO(String ssid) {
        return ANY_AP.equals(ssid) ? manager.setApConnect() : manager.setApConnect(ssid);
    }

    /** Asks the device for the Wi-Fi networks it sees: the JSON to onSuccess, the failure to onName. */
    public void OooOoo(StringCallback callback) {
        ((DeviceNetConfigNet) OoooOoO).requestDeviceWifiList(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                callback.onSuccess(successMsg);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                callback.onName(errorMsg);
            }
        });
    }

    /** Hands the Wi-Fi name, password and the add token that the screen holds to the device over the TCP link. */
    public void OoooOoo(String ssid, String password, StringCallback callback) {
        JsonObject request = new JsonObject();
        request.addProperty("s", ssid);
        request.addProperty("p", password);
        request.addProperty("t", AppSession.getInstance().sessionKey);
        ((DeviceNetConfigNet) OoooOoO).requestDeviceBind(request.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                // The device answers with its status code in the text; 200 is success.
                if (successMsg != null && successMsg.contains("200")) {
                    callback.onSuccess(successMsg);
                } else {
                    callback.onName(successMsg);
                }
            }

            @Override
            public void PPFailureError(String errorMsg) {
                callback.onName(errorMsg);
            }
        });
    }

    /** Hands the Wi-Fi name and password to the device over its HTTP server. */
    public void Ooooo00(String ssid, String password, StringCallback callback) {
        manager.setWifiInfoHttp(ssid, password, false, listenerOf(callback));
    }

    /**
     * Joins the access point ssid: onSuccess with its name when the phone is on it (or the user
     * went to the Wi-Fi settings), onName("-1") when it is not in range.
     */
    public void OooooO0(String ssid, StringCallback callback) {
        manager.setConnectAp(ssid, true, listenerOf(callback));
    }

    /**
     * Shows the alert (message) to join the hotspot in the Wi-Fi settings: OK opens them
     * (onSuccess), cancel gives onName.
     */
    public void Ooooo0o(String message, StringCallback callback) {
        Context context = (Context) OoooOOO;
        CommonUtils.showDlg(context, context.getString(R.string.alert_tips), message, context.getString(R.string.com_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS),
                            ApConnectManager.ACTION_WIFI_SETTINGS_RESULT);
                    callback.onSuccess("");
                }, context.getString(R.string.com_cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.onName("");
                }, false);
    }

    private static FenrofenDeviceListener listenerOf(StringCallback callback) {
        return new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                if (callback != null) {
                    callback.onSuccess(successMsg);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (callback != null) {
                    callback.onName(errorMsg);
                }
            }
        };
    }

    /**
     * Kind 7: the click on a card of a camera row's live card list (HomeSimplifyAdapter's
     * HomeCardAdapter): the home screen opens what the tapped card's id stands for
     * (ActionCallback.onCardAction: music, health, baby, sleep, feed, feed plan). The other
     * constructor's role never uses these.
     */
    public int kind;
    public HomeSimplifyAdapter cardOwner;
    public CameraInfo cardCamera;
    public List cards;
    public DeviceParams cardParams;

    public o00Ooo_2(HomeSimplifyAdapter adapter, CameraInfo cameraInfo, List cards, DeviceParams params, int kind) {
        this.kind = kind;
        this.cardOwner = adapter;
        this.cardCamera = cameraInfo;
        this.cards = cards;
        this.cardParams = params;
        this.manager = null;
    }

    @Override
    public void onIndexClick(int position) {
        ActionCallback callback = cardOwner.homeFragment;
        // Nothing happens without the home screen's callback or for a position past the cards.
        if (callback == null || position < 0 || position >= cards.size()) {
            return;
        }
        callback.onCardAction(cardCamera, ((HomeCardBean) cards.get(position)).getCardId(), cardParams);
    }
}
