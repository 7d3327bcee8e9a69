/*
 * Handles the phone's side of putting a camera onto Wi-Fi through the camera's own access point.
 * The constructor sets up a WifiConnectHelper that turns Wi-Fi on, listens for Wi-Fi changes and
 * starts a scan. It also builds a DeviceNetConfigNet configurator aimed at the AP address on port
 * 8091, which start and stop control. Callers first join the device AP (setConnectAp, then
 * startConnectAp, then setApConnect, with a dialog that opens system Wi-Fi settings as the
 * fallback). They then send the home network credentials by HTTP or over the configurator, and can
 * ask the device for its Wi-Fi list or its failure cause. Every result comes back through a
 * FenrofenDeviceListener callback.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.fenrofen.base.R;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.entity.add_device.ApConnectGetFailBean;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.DeviceWifiListBean;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.DeviceNetConfigNet;

import java.util.ArrayList;
import java.util.List;

public class ApConnectManager {
    /**
     * These codes are what the two credential-sending methods pass to onSuccess and onFailed, so
     * the caller can tell which path ("1" for HTTP, "2" for the configurator) reported.
     */
    private final String SET_WIFI_INFO_HTTP = "1";
    private final String SET_WIFI_INFO_TCP = "2";
    /**
     * The SSID prefix that marks a device access point. setApConnect, getApName and dealWifiList
     * all test or build names with it.
     */
    private  String wifiPrefix = "STRN_";

    private WifiConnectHelper wifiHelper;

    /**
     * The request code goWifiSetting1 uses for the settings screen. goWifiSetting uses 0, so the
     * caller's onActivityResult can tell the two dialogs apart.
     */
    public static final int ACTION_WIFI_SETTINGS_RESULT = 0x80001;

    private Context context;
    public final int SINGLE_TIME = 1000;
    public static final int MAX_TIME = 5;

    private WifiManager wifiManager;
    private FenrofenDeviceController deviceController;
    private DeviceNetConfigNet deviceNetConfigNet;
    private int apServerStyle = 0;
    /**
     * These hold the last SSID and password handed to setWifiInfoHttp or setWifiInfoTCP.
     */
    private String mSsid, mPwd;
    private Handler mHandler = new Handler();

    /**
     * The band labels match the literals that getB returns when it merges duplicate networks.
     */
    public final String Wifi4 = "2.4";
    public final String Wifi5 = "5";
    public final String Wifi45 = "2.4/5";

    public ApConnectManager(Context context) {
        // The context must be set before initWifiHelper runs, because the helper and the string
        // resources both use it.
        this.context = context;
        initWifiHelper();
        // The camera's own access point address: a stored "ap_device_ip" (sp_common) overrides it.
        deviceNetConfigNet = DeviceNetConfigNet.newConfigurator(1, context.getSharedPreferences("sp_common", Context.MODE_PRIVATE).getString("ap_device_ip", "192.168.0.1"), 8091);
    }

    public void stop(){
        deviceNetConfigNet.stop();
    }
    public void start(){
        deviceNetConfigNet.start();

    }
    public WifiConnectHelper getWifiHelper() {
        return wifiHelper;
    }

    /**
     * Wi-Fi is opened before the manager is read and before the scan starts. The constructor calls
     * this, and each call replaces the helper and wifiManager.
     */
    public void initWifiHelper() {
        wifiHelper = new WifiConnectHelper(context);
        wifiHelper.openWifi();
        wifiManager = wifiHelper.getWifiManager();
        wifiHelper.registerWifiChange();
        wifiHelper.startScan();
    }


    /**
     * needScan is false here, so an SSID missing from the current scan results fails at once with
     * "-1".
     */
    public void setConnectAp(String ssid, FenrofenDeviceListener deviceListener) {
        setConnectAp(ssid, false, deviceListener);
    }

    public void setConnectAp(final String ssid, boolean needScan, final FenrofenDeviceListener deviceListener) {
        if (wifiHelper == null)
            return;
        Logger.i("tag", "--->ap---4----" + ssid);
        // If the SSID is already visible, the connection starts at once. Otherwise a fresh scan
        // happens only when needScan is set. A scan error reports a failure to deviceListener.
        if (wifiHelper.isAvailableWifi(ssid)) {
            startConnectAp(ssid, deviceListener);
        } else if (needScan) {
            wifiHelper.startScan(new WifiConnectHelper.IWifiScanCallBack() {
                @Override
                public void onSuccess() {
                    // The check runs again on the refreshed scan results, because the first check
                    // had already missed the SSID.
                    if (wifiHelper.isAvailableWifi(ssid))
                        startConnectAp(ssid, deviceListener);
                    else
                        deviceListener.onFailed("-1");
                }

                @Override
                public void onError() {
                    deviceListener.onFailed("-1");
                }
            });
        } else {
            deviceListener.onFailed("-1");
        }
    }

    /**
     * Success only means the phone is on some network whose name starts with wifiPrefix, not
     * necessarily ssid. If not, the dialog shows the string resource followed by ssid. Tapping OK
     * also reports onSuccess(""), so success can mean the user was sent to settings rather than
     * connected.
     */
    public void startConnectAp(String ssid, FenrofenDeviceListener deviceListener) {
        if (setApConnect())
            deviceListener.onSuccess(ssid);
        else
            showConnectApDialog(context.getString(R.string.com_need_connect_ap) + ssid, deviceListener);
    }


    public void setConnectWifi(final String wifiName, String wifiPwd, FenrofenDeviceListener deviceListener) {
        if (wifiHelper == null)
            return;
        // On Android 10 (Q) and later no connection attempt is made, and the user is only asked
        // through the dialog. Below that, the dialog appears only if connectByWifiName reports an
        // error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showConnectWifiDialog(context.getString(R.string.com_hostpot_alert), deviceListener);
            Logger.i("tag", "--->ap---7----");
        } else {
            wifiHelper.connectByWifiName(wifiName, wifiPwd, 3, new WifiConnectHelper.IWifiConnectCallBack() {
                @Override
                public void onSuccess(String ssid) {
                    deviceListener.onSuccess(ssid);
                }

                @Override
                public void onError() {
                    showConnectWifiDialog(context.getString(R.string.com_hostpot_alert), deviceListener);
                }
            });
        }


    }

    /**
     * This overload never tries to connect. It only shows the hotspot prompt, provided the helper
     * exists.
     */
    public void setConnectWifi( FenrofenDeviceListener deviceListener) {
        if (wifiHelper == null)
            return;
            showConnectWifiDialog(context.getString(R.string.com_hostpot_alert), deviceListener);
    }

    public void setConnectWifi(final String wifiName, String wifiPwd) {
        if (wifiHelper == null)
            return;
        // The callbacks are empty, so this overload gives the caller no sign of whether the
        // connection worked.
        wifiHelper.connectByWifiName(wifiName, wifiPwd, 3, new WifiConnectHelper.IWifiConnectCallBack() {
            @Override
            public void onSuccess(String ssid) {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Returns true only when NetUtil reports a connection and the current SSID starts with
     * wifiPrefix. Every other case returns false.
     */
    public boolean setApConnect() {
        Logger.i("TAG", "APConnect--setApConnect--调用");
        // 判断网络断开
        if (NetUtil.isConnected(context)) {
            WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();
            if (wifiInfo != null) {
                String sid = wifiInfo.getSSID();
                if (!TextUtils.isEmpty(sid) && sid.length() > 1) {
                    // WifiInfo reports the SSID wrapped in double quotes, so the first and last
                    // characters are dropped: "\"STRN_A1\"" becomes STRN_A1.
                    sid = sid.substring(1, sid.length() - 1);
                }
                Logger.i("TAG", "APConnect--setApConnect--sid: " + sid);
                if (sid.startsWith(wifiPrefix))
                    return true;
                else {
                    Logger.i("TAG", "APConnect--setApConnect--setAp--未连接STRN的wifi");
                }
            }
        }
        return false;
    }

    /**
     * Works like setApConnect() but needs an exact match with ssid after the quotes are stripped,
     * instead of a prefix match.
     */
    public boolean setApConnect(String ssid) {
        Logger.i("TAG", "APConnect--setApConnect--调用");
        // 判断网络断开
        if (NetUtil.isConnected(context)) {
            WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();
            if (wifiInfo != null) {
                String sid = wifiInfo.getSSID();
                if (!TextUtils.isEmpty(sid) && sid.length() > 1) {
                    sid = sid.substring(1, sid.length() - 1);
                }
                Logger.i("TAG", "APConnect--setApConnect--sid: " + sid);
                if (sid.equals(ssid))
                    return true;
                else {
                    Logger.i("TAG", "APConnect--setApConnect--setAp--未连接STRN的wifi");
                }
            }
        }
        return false;
    }

    //配网1
    public void setWifiInfoHttp(String ssid, String pwd, boolean manual, FenrofenDeviceListener deviceListener) {
        // The controller is created lazily and shared with getWifiList and getFailCause.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController();
        }
        mSsid = ssid;
        mPwd = pwd;
        // The stored token is pushed into the controller before setAp, so the request carries the
        // current login token.
        deviceController.updateToken(Preference.getPreference().getToken());
        Logger.i("TAG","APConnect--setApRunnable--setAp--start");
        deviceController.setAp(ssid, pwd, manual, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String response) {
                Logger.i("TAG", "APConnect--setApRunnable--setAp--success: "+response);
                // The device response is only logged. The listener receives just the path code
                // "1".
                deviceListener.onSuccess(SET_WIFI_INFO_HTTP);
            }

            @Override
            public void onFailed(String response) {
                Logger.i("TAG", "APConnect--setApRunnable--setAp--failed: "+ response);
                deviceListener.onFailed(SET_WIFI_INFO_HTTP);
            }
        });
    }
     //配网2
    public void setWifiInfoTCP(String ssid, String pwd, boolean manual, FenrofenDeviceListener deviceListener) {
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController();
        }
        mSsid = ssid;
        mPwd = pwd;
        // The payload sent over the configurator is a JSON object with keys s (SSID), p (password)
        // and t (token).
        JsonObject jsonObject =new JsonObject();
        jsonObject.addProperty("s",ssid);
        jsonObject.addProperty("p",pwd);
        jsonObject.addProperty("t", Preference.getPreference().getToken());
        Logger.i("TAG","APConnect--setApRunnable--setAp--start");

        deviceNetConfigNet.requestDeviceBind(GsonUtil.toJson(jsonObject), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i("TAG", "APConnect--setApRunnable--setAp--start"+s);
                // Any reply whose text contains "200" anywhere counts as success. For example, a
                // reply holding "rsp":200 passes, while any other reply is reported as failure
                // with "2".
                if (s.contains("200"))
                    deviceListener.onSuccess(SET_WIFI_INFO_TCP);
                else
                    deviceListener.onFailed(SET_WIFI_INFO_TCP);

            }

            @Override
            public void PPFailureError(String s) {
                deviceListener.onFailed(SET_WIFI_INFO_TCP);

            }
        });
    }
    //获取设备wifi列表
    public  void getWifiList(FenrofenDeviceListener deviceListener){
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController();
        }
        // The token goes to the controller, but the list request itself goes through
        // deviceNetConfigNet. The raw reply string is passed on without parsing.
        deviceController.updateToken(Preference.getPreference().getToken());
        Logger.i("TAG","APConnect--getWifiList--setAp--start");
        deviceNetConfigNet.requestDeviceWifiList( new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i("TAG", "APConnect--getWifiList--setAp--start"+s);
                deviceListener.onSuccess(s);
            }

            @Override
            public void PPFailureError(String s) {
                Logger.i("TAG", "APConnect--getWifiList--setAp--fail"+s);
                deviceListener.onFailed(s);
            }
        });
    }

    //获取失败原因
    public  void getFailCause(FenrofenDeviceListener deviceListener){
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController();
        }
        deviceController.updateToken(Preference.getPreference().getToken());
        Logger.i("TAG","APConnect--setApRunnable--setAp--start");
        deviceNetConfigNet.requestDeviceFail( new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                Logger.i("TAG", "APConnect--setApRunnable--setAp--start"+s);
                // The reply is parsed into ApConnectGetFailBean. When rsp is 200, the listener
                // gets the error code from getErr(). Otherwise it gets the raw reply through
                // onFailed.
                ApConnectGetFailBean apConnectGetFailBean = GsonUtil.fromJson(s, ApConnectGetFailBean.class);
                if (apConnectGetFailBean.getRsp()==200){
                    deviceListener.onSuccess(apConnectGetFailBean.getErr().getCode());
                }else {
                    deviceListener.onFailed(s);
                }
            }

            @Override
            public void PPFailureError(String s) {
                deviceListener.onFailed(s);
            }
        });
    }

    //提示连接ap
    public void showConnectApDialog(String msg, FenrofenDeviceListener deviceListener) {
        // OK dismisses the dialog, opens Wi-Fi settings with request code 0 and reports
        // onSuccess(""). Cancel dismisses it and reports onFailed("").
        CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg,
                context.getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    goWifiSetting();
                    deviceListener.onSuccess("");
                }, context.getString(R.string.com_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deviceListener.onFailed("");
                    }
                }, false);
    }
   private  void showConnectWifiDialog(String msg, FenrofenDeviceListener deviceListener){
       // This works like showConnectApDialog, but OK opens settings through goWifiSetting1, so the
       // result comes back under ACTION_WIFI_SETTINGS_RESULT.
       CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg,
               context.getString(R.string.com_ok), (dialog, which) -> {
                   dialog.dismiss();
                   goWifiSetting1();
                   deviceListener.onSuccess("");
               }, context.getString(R.string.com_cancel),
               new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                       deviceListener.onFailed("");
                   }
               }, false);
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException when a
     * dialog's OK is tapped.
     */
    public void goWifiSetting() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ((Activity) context).startActivityForResult(intent, 0);
    }
    public void goWifiSetting1() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ((Activity) context).startActivityForResult(intent, ACTION_WIFI_SETTINGS_RESULT);
    }

    /**
     * Returns the fixed placeholder name when the device or its serial is missing. Otherwise it
     * adds the serial to the prefix, so serial "A1B2" gives "STRN_A1B2".
     */
    public String getApName(GetScanCodeDeviceStatus deviceDetail) {
        String apName = "STRN_XXXXXXXXX";
        if (deviceDetail == null || TextUtils.isEmpty(deviceDetail.getSn())) {
            return apName;
        }
        apName = wifiPrefix + deviceDetail.getSn();
        return apName;
    }

    // Drops the device's own AP entries and merges duplicate SSIDs into one entry
    public List<DeviceWifiListBean >dealWifiList(List<DeviceWifiListBean> list){
        // Walks every index, so a device-AP entry in any slot is dropped. Each removal
        // decrements the index so the element shifted into that slot is
        // checked next; an empty list skips the loop.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getS().startsWith(wifiPrefix)){
                    list.remove(list.get(i));
                    i--;
            }else {
                // The group starts with entry i. Each later entry with the same SSID is added to
                // the group and removed from the list, and j is stepped back so the entry that
                // shifted into that slot is compared too.
                List<DeviceWifiListBean> deleteWifiList = new ArrayList<>();
                deleteWifiList.add(list.get(i));
                for (int j = i + 1; j < list.size(); j++) {
                    if (list.get(i).getS().equals(list.get(j).getS())) {
                        deleteWifiList.add(list.get(j));
                        list.remove(list.get(j));
                        j--;
                    }
                }
                if (deleteWifiList.size() > 1) {
                    // Q becomes the largest value in the group. For entries with Q of 40, 70 and
                    // 55, entry i ends with 70.
                    int maxq = list.get(i).getQ();
                    for (DeviceWifiListBean w : deleteWifiList)
                        maxq = w.getQ() > maxq ? w.getQ() : maxq;
                    // Band and A are merged only when entry i has a band of its own. Otherwise
                    // only Q is updated.
                    if (!TextUtils.isEmpty(list.get(i).getB())) {
                        String B = list.get(i).getB();
                        int A = list.get(i).getA();
                        for (int k = 0; k < deleteWifiList.size(); k++) {
                            maxq = deleteWifiList.get(k).getQ() > maxq ? deleteWifiList.get(k).getQ() : maxq;
                            // Each non-empty band is combined with the running band, so "5" and
                            // "5" stay "5" while "2.4" and "5" become "2.4/5".
                            if (!TextUtils.isEmpty(deleteWifiList.get(k).getB()))
                                B = getB(B, deleteWifiList.get(k).getB());
                            // When entry i's A is 0, it takes the first non-zero A found in the
                            // group. A non-zero A on entry i is kept.
                            if (A == 0 && deleteWifiList.get(k).getA() != 0)
                                A = deleteWifiList.get(k).getA();
                        }
                        list.get(i).setB(B);
                        list.get(i).setA(A);
                    }
                    list.get(i).setQ(maxq);
                }
            }
        }
        return list;
    }

    /**
     * Combines two band labels into one. An empty input gives "2.4", and "2.4/5" as the first
     * argument wins outright. Pairs not listed fall through to "2.4", so b="5" with B1="2.4/5"
     * returns "2.4".
     */
    private  String getB(String b,String B1){
        if (TextUtils.isEmpty(b)||TextUtils.isEmpty(B1))
            return "2.4";
        if (b.equals("2.4/5"))
            return b;
        if ((b.equals("2.4") && B1.equals("5")))
            return "2.4/5";
        if ((b.equals("2.4") && B1.equals("2.4")))
            return "2.4";
        if ((b.equals("5") && B1.equals("2.4")))
            return "2.4/5";
        if ((b.equals("5") && B1.equals("5")))
            return "5";
        return "2.4";
    }

    public boolean isConnecting() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // A missing ConnectivityManager or a null active network both lead to false.
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true when the active network reports isConnected or has state
            // CONNECTING.
            if (netInfo != null && (netInfo.isConnected() || netInfo.getState() == NetworkInfo.State.CONNECTING)) {
                return true;
            }
        }
        return false;
    }



}
