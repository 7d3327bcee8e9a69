/*
 * Backs the router Wi-Fi step of adding a device. It keeps the SSID and password fields in step
 * with the phone's current connection, from polling, scan results and connectivity broadcasts.
 * When Next is pressed, it checks the input and then either sends the credentials through
 * switchWifi or starts the pairing flow chosen by distributionType. Most flows confirm in a
 * dialog, save the password, fetch a token if none is stored and hand a Bundle to the view. The
 * order of setup matters: initData, then getUtilsSharedPreference, then initWifiHelper must run
 * before any field refresh or flow, because those paths dereference context, sp, wifiHelper and
 * wifiManager.
 */
package com.elvifen.module_add_device.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.config.BtAddConfig;
import com.elvifen.module_add_device.contract.RouterWiFiContract;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.UtilsSharedPreference;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.fenrofen.base.receiver.WifiReceiver;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.RomUtil;
import com.fenrofen.base.util.WifiConnectHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;

import java.util.List;

import javax.inject.Inject;

public class RouterWiFiPresenter implements RouterWiFiContract.Presenter {
    /**
     * Used only as the log tag in clickNext.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * Security code that getWifiMode returns for WPA-PSK networks, on Android 10 and later, and
     * whenever no saved configuration matches.
     */
    private final int SECURITY_PSK = 2;
    RouterWiFiContract.View view;
    Context context;
    /**
     * Read from Preference in initSoundPlay before initSoundPool runs; it decides whether the
     * prompt plays once loading completes.
     */
    private boolean isPlay;
    WifiConnectHelper wifiHelper;
    /**
     * The same Bundle object the caller passed to initData. The light, QR, AP and chime-reset
     * flows write their keys into it and forward it, so values accumulate across presses.
     */
    Bundle bundle;
    private Dialog dialog;

    private WifiReceiver wifiReceiver;
    private ExitAppReceiver quitReceiver;
    /**
     * Defaults to 2 when the launching Bundle lacks the key. It is sent with every token request
     * and to BtAddConfig.
     */
    int deviceTypeID;
    private boolean isApMode = false;
    /**
     * Chooses the flow in goDistribution. With the default of 2 the AP flow runs.
     */
    int distributionType;
    /**
     * Security code of the connected network (0 open, 1 WEP, 2 PSK, 3 EAP, as getSecurity maps
     * them). It stays 0 until getWifiInfo or the Wi-Fi receiver sees a new SSID.
     */
    int wifiMode = 0;
    private WifiManager wifiManager;
    /**
     * Loop condition for refreshThread. It is set by stopRefreshWifi.
     */
    private boolean stop = false;
    private Thread refreshThread;
    /**
     * Incremented by each goDistribution before dispatch, so the band check in isUnsupportedWifi
     * runs only on the first press (count 1 <= 1); from the second press on it is skipped.
     */
    private int clickCount = 0;
    private final int CLICKCOUNT_LIMIT = 1;
    private int soundResId;
    private int soundID;
    private int streamID;
    private SoundPool soundPool;
    /**
     * Becomes true once the user acknowledges the empty-password dialog, so a second Next press
     * with an empty password goes through.
     */
    private boolean allowEmptyPwd = false;

    /**
     * Milliseconds to wait after joining the chime hotspot before sending setAp.
     */
    private static final int chimeApDelayTime = 6000;
    /**
     * setAp failures are retried while the counter is below 3, so up to four attempts are made
     * before giving up.
     */
    private static final int chimeRetryMaxCount = 3;
    /**
     * Same limit for rejoining the router after the chime step: up to four connection attempts.
     */
    private static final int chimeWifiRetryMaxCount = 3;
    /**
     * Bound to the looper of the thread that builds the presenter. Callbacks from worker threads
     * and SDK listeners post view updates through it.
     */
    Handler handler = new Handler(Looper.myLooper());
    private int chimeRetryCount = 0;
    private int chimeWifiRetryCount = 0;
    /**
     * From CHIME_FLAG_WIFI_INFO. In case 4 it chooses between handing the credentials to
     * goChimeReset and driving the chime hotspot directly through connectChime.
     */
    private boolean isFromAndroidqConnectChime;
    private String connectWifiName, connectWifiPwd;
    /**
     * Hotspot SSID the phone joins in connectChime, taken from DEVICE_SNNUM.
     */
    String chimeWifiName;
    /**
     * Set when setAp has exhausted its retries. The rejoin that follows then only dismisses the
     * loading view instead of starting pairing.
     */
    private boolean chimeApFailed = false;

    /**
     * True while connectCheckWifi verifies a password. During that time, scan results, getWifiInfo
     * and changeWifi broadcasts leave the fields alone, so the fields don't flip while the phone
     * hops networks. Timeout, poll success, connectTraffic and disPwd clear it.
     */
    private boolean isLoadingCheck = false;
    /**
     * SSID under verification, stored exactly as passed to connectCheckWifi, including any
     * "#relay" suffix, and used in the result toasts.
     */
    private String checkSsid = "";
    /**
     * When true, isUnsupportedWifi skips its band checks. goBtActivity and goSmartWifiActivity
     * still require a 2.4 GHz scan entry through isAvailableWifi.
     */
    private boolean isSupport5G = false;
    /**
     * When true, clickNext sends the credentials through switchWifi instead of any pairing flow.
     */
    public boolean isSwitchWifi = false;

    //获取不到 SSID 时系统返回的占位值
    public static final String WIFISSID_UNKNOW = "unknown ssid";
    /**
     * Tap counter for onCenterClick, kept in 0..4.
     */
    private int mCount;

    //region 在线蓝牙配网
    private RouterWiFiContract.BtStateCallback btStateCallback;
    private boolean enableAutoBtSearch = false;
    /**
     * 0 while the BLE search view is open and 1 otherwise. showBtSearch refuses to open a second
     * search while it is 0.
     */
    private int curStep = 1;
    //endregion

    @Inject
    public RouterWiFiPresenter(RouterWiFiContract.View view) {
        // context and bundle arrive later through initData, so nothing that touches them may run
        // before initData.
        this.view = view;
    }

    @Override
    public void initData(Context ctx, Bundle bd) {
        this.context = ctx;
        this.bundle = bd;
        // With a null Bundle every field keeps its declared default, and 5G support stays off.
        if (bd != null) {
            isApMode = bd.getBoolean("ApMode", false);
            deviceTypeID = bd.getInt("deviceTypeID", 2);
            distributionType = bd.getInt("DistributionType", 2);
            chimeWifiName = bd.getString("DEVICE_SNNUM");
            isFromAndroidqConnectChime = bd.getBoolean("CHIME_FLAG_WIFI_INFO", false);
            isSwitchWifi = bd.getBoolean("isSwitchWifi", false);

            if (BtAddConfig.support(deviceTypeID)) {
                enableAutoBtSearch = true;
            }
        }

        // 用来判断是否支持5G模块，5G模块默认返回的工作频率字段为 “5G”
        if (bd != null && bd.getString("DEVICE_SUPPORT_2_5HZ", "2.4G").equals("5G")) {
            isSupport5G = true;
        }
    }

    //region 在线蓝牙配网
    public void showBtSearch() {
        // Blocks re-entry while a search is open. The state-0 callback resets curStep to 1 and
        // allows the next open.
        if (curStep == 0) return;
        curStep = 0;

        if (btStateCallback == null) {
            // Built once and reused on later opens, so its curState and isScanning survive between
            // searches.
            btStateCallback = new RouterWiFiContract.BtStateCallback() {
                // -1 means no state has arrived yet. Until then, scanning changes are only
                // recorded, and the next onStateChange applies them.
                private int curState = -1;
                private boolean isScanning = false;

                @Override
                public void onStateChange(int state) {
                    if (view.isViewClose()) return;
                    curState = state;
                    // State 0 closes the search and returns curStep to 1; state 1 shows the result
                    // title. Any state then re-applies the last known scanning flag.
                    if (state == 0) {
                        curStep = 1;
                        view.closeBtSearch();
                    } else if (state == 1 && !view.isViewClose()) {
                        view.showBtResultTitle();
                    }
                    view.showHideBtScanningFlag(isScanning);
                }

                @Override
                public void onDeviceSearched(FenrofenBleDevice fenrofenBleDevice) {
                    if (view.isViewClose()) return;
                    // Devices are added to the view only while curStep is 0, which is while the
                    // search is open. Results that arrive after a state-0 close, when curStep is
                    // back to 1, are dropped.
                    if (curStep == 0)
                        view.addBtDevice(fenrofenBleDevice);
                }

                @Override
                public void onScanChanged(boolean value) {
                    isScanning = value;
                    if (curState != -1)
                        view.showHideBtScanningFlag(value);
                }
            };
        }
        // A fresh Bundle carries only deviceTypeID to the search, unlike the flows that reuse the
        // launch bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("deviceTypeID", deviceTypeID);
        view.showBtSearch(btStateCallback, bundle);
    }
    //endregion

    @Override
    public void getUtilsSharedPreference() {
        // Must run before getPwd, saveSSIDPassword or any field refresh, since all of them read
        // sp.
        sp = new UtilsSharedPreference(context);
    }

    private UtilsSharedPreference sp;

    //读取已保存的 WiFi 密码
    public String getPwd(String SSID) {
        // Returns whatever password savaWifiInfo last stored under this exact SSID.
        return sp.getWifipwd(SSID);
    }

    @Override
    public void setWifiByScanResult(ScanResult result) {
        Logger.d("wifiReceiver", "刷新1");
        // Ignored during a password check so the check's temporary connection doesn't overwrite
        // what the user typed.
        if (result != null && !isLoadingCheck) {
            String tmpSSID = result.SSID;
            // The password lookup uses the raw scan SSID, before dealSSID can replace it.
            String pwd = sp.getWifipwd(tmpSSID);

            // Compares the raw SSID with the field, so only a changed network rewrites name and
            // password. Unlike getWifiInfo, this path leaves wifiMode unchanged.
            if (!view.getWifiName().equals(tmpSSID)) {
                Logger.d("ssid---", tmpSSID);
                tmpSSID = dealSSID(tmpSSID);
                // When the name can't be resolved, the fields are left as they were instead of
                // showing the placeholder.
                if (WIFISSID_UNKNOW.equalsIgnoreCase(tmpSSID.trim())) {
                    return;
                }
                view.setWifiName(tmpSSID);
                // An empty field is written when nothing is saved, so a previous network's
                // password is never carried over.
                if (pwd != null && !pwd.isEmpty()) {
                    view.setWifiPwd(pwd);
                } else {
                    view.setWifiPwd("");
                }
            }
        }
    }

    //检测gps位置服务是否开启
    @Override
    public boolean isLocationEnabled() {
        // On API 19 and later a missing LOCATION_MODE setting counts as disabled. Older releases
        // count location as on when any provider is allowed.
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                String className;
                String msg;
                className = getClass().getName();
                msg = e.getMessage();
                Logger.e(className, msg);
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    public void initSoundPlay() {
        // soundResId and isPlay must be set before initSoundPool, which loads and may play them.
        // An existing pool is kept, so the prompt does not replay.
        soundResId = getSoundResId();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    @Override
    public void initWifiHelper() {
        // Turns Wi-Fi on and caches the WifiManager that the band and security checks use. The
        // change registration made here is undone in finish.
        wifiHelper = new WifiConnectHelper(context);
        wifiHelper.openWifi();
        wifiManager = wifiHelper.getWifiManager();
        wifiHelper.registerWifiChange();
    }

    public boolean isSupport5G() {
        return isSupport5G;
    }


    @Override
    public void getWifiInfo() {
        // Needs a connected Wi-Fi network and initWifiHelper having run. Nothing is refreshed
        // during a password check.
        if (isWifiConnected(context) && wifiHelper != null && wifiManager != null) {
            Logger.d("wifiReceiver", "刷新2");
            if (isLoadingCheck) {
                return;
            }

            WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();

            //OPPO/vivo 上 BSSID 为空时提示开启定位
            if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().length() == 0 && (RomUtil.isOppo() || RomUtil.isVivo())) {
                view.showLocationDialog();
                return;
            }

            String tmpSSID = wifiManager.getConnectionInfo().getSSID();
            // Drops the first and last characters. A quoted name "Home" becomes Home, and an
            // unquoted <unknown ssid> becomes "unknown ssid", which the placeholder check below
            // then catches.
            tmpSSID = tmpSSID.substring(1, tmpSSID.length() - 1);
            String pwd = sp.getWifipwd(tmpSSID);
            if (!view.getWifiName().equals(tmpSSID)) {
                Logger.d("ssid---1", tmpSSID);
                tmpSSID = dealSSID(tmpSSID);
                if (WIFISSID_UNKNOW.equalsIgnoreCase(tmpSSID.trim())) {
                    return;
                }
                view.setWifiName(tmpSSID);
                if (pwd != null && !pwd.isEmpty()) {
                    view.setWifiPwd(pwd);
                } else {
                    view.setWifiPwd("");
                }
                // The security code is refreshed only when the displayed network changes.
                wifiMode = getWifiMode(wifiManager.getConnectionInfo());
            }
        }
    }

    @Override
    public void postDistributionTokenData() {
        // Stores the token for later flows. Unlike onSuccess, the error toast is shown without
        // checking whether the view is closed.
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int deviceID, int familyId) {
                if (view.isViewClose()) return;
                Preference.getPreference().setToken(token);
            }

            @Override
            public void onError(int error_code, String desc) {
                view.showToast(CommonUtils.getRequestDesc(context, error_code));
            }
        }, deviceTypeID);
    }

    public boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the Wi-Fi transport's own state, not whether Wi-Fi is the active network.
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }


    //光波配网
    private void goLightDistributionActivity() {
        // Starts a scan so later scan reads have fresh data. This flow has no confirmation dialog:
        // it saves and launches at once.
        wifiHelper.startScan();
        String wifiName = view.getWifiName();
        String wifiPwd = view.getWifiPwd();
        if (wifiName != null && !wifiName.isEmpty()) {
            if (isUnsupportedWifi(wifiName)) {
                return;
            }
            saveSSIDPassword(wifiName, wifiPwd);
            bundle.putString("wifi_name", wifiName);
            bundle.putString("wifi_pwd", wifiPwd);
            bundle.putInt("wifi_mode", wifiMode);
            bundle.putInt("deviceTypeID", deviceTypeID);
            bundle.putInt("DistributionType", distributionType);
            view.goLightDistributionActivity(bundle);
        } else {
            view.showToast(context.getString(R.string.toast_ssid_null));
        }
    }

    public void goScanQrActivity() {
        wifiHelper.startScan();
        // String.valueOf turns a null field into the text "null", so the emptiness check below
        // only catches a truly empty name.
        final String wifiName = String.valueOf(view.getWifiName());
        final String wifiPwd = String.valueOf(view.getWifiPwd());
        if (wifiName != null && !wifiName.isEmpty()) {
            if (isUnsupportedWifi(wifiName)) {
                return;
            }
            // The confirmation shows name and password in plain text so the user can catch typos
            // before the device is given them.
            String msg = context.getString(R.string.add_reconfirm_wifi_pwd_title) +
                    "\n" +
                    context.getString(R.string.add_reconfirm_wifi) +
                    wifiName + "\n" +
                    context.getString(R.string.add_reconfirm_pwd) + wifiPwd;
            CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg, context.getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        saveSSIDPassword(wifiName, wifiPwd);
                        bundle.putString("wifi_name", wifiName);
                        bundle.putString("wifi_pwd", wifiPwd);
                        bundle.putInt("wifi_mode", wifiMode);
                        bundle.putInt("deviceTypeID", deviceTypeID);
                        bundle.putInt("DistributionType", distributionType);
                        view.goDeviceOperationActivity(bundle);
                    }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
        } else {
            view.showToast(context.getResources().getString(R.string.toast_ssid_null));
        }
    }

    /**
     * Returns true after showing the network dialog, and the caller then aborts. It only checks on
     * the first press and when 5G isn't supported. Example: the phone is on Home at 5180 MHz and
     * the scan has no 2.4 GHz Home, so it returns true. If the typed name differs from the
     * connected one, only the scan is checked.
     */
    private boolean isUnsupportedWifi(String wifiName) {
        if (TextUtils.isEmpty(wifiName)) return false;
        //判断2.4g频段
        if (isSupport5G) return false;
        WifiInfo info = wifiManager.getConnectionInfo();
        // The length of at least 3 keeps the quote-stripping substring valid, so a quoted
        // one-character SSID is the shortest case handled.
        if (clickCount <= CLICKCOUNT_LIMIT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !TextUtils.isEmpty(info.getSSID()) && info.getSSID().length() >= 3) {
            if (wifiName.equals(info.getSSID().substring(1, info.getSSID().length() - 1))) {
                // A connected 5 GHz network passes only if the same SSID also shows a 2.4 GHz
                // entry in the scan.
                if (!is24GHz(info.getFrequency()) && !isAvailableWifi(wifiName)) {
                    view.showNetworkDialog();
                    return true;
                }
            } else if (!isAvailableWifi(wifiName)) {
                view.showNetworkDialog();
                return true;
            }
        }
        return false;
    }

    private boolean is24GHz(int frequency) {
        // 2.4 GHz channels (2412–2484 MHz) fall in this range and 5 GHz ones such as 5180 MHz do
        // not.
        return frequency >= 2000 && frequency <= 3000;
    }

    public int getWifiMode(WifiInfo wifiInfo) {
        // On Android 10 and later PSK is assumed without reading saved configurations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return SECURITY_PSK;
        WifiConfiguration config = null;
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        if (wifiConfigurations == null) return 2;

        // Picks the saved configuration whose quote-stripped SSID and networkId both match the
        // connection. If none matches, the result is 2.
        for (WifiConfiguration configuration : wifiConfigurations) {
            String SSID = configuration.SSID;
            if (SSID == null || SSID.length() == 0) continue;

            SSID = SSID.replace("\"", "");
            String SSID1 = wifiInfo.getSSID();
            if (SSID1 == null || SSID1.length() == 0) continue;

            SSID1 = SSID1.replace("\"", "");
            if (SSID1.equals(SSID) && wifiInfo.getNetworkId() == configuration.networkId) {
                config = configuration;
                break;
            }
        }
        return config != null ? getSecurity(config) : 2;
    }


    private int getSecurity(WifiConfiguration configuration) {
        // PSK is tested first, so a configuration allowing both PSK and EAP yields 2. Without
        // either, a WEP key in slot 0 gives 1 and otherwise 0 (open).
        if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        } else if (configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || configuration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        } else {
            return configuration.wepKeys[0] != null ? 1 : 0;
        }
    }

    //AP 配网
    public void goApActivity() {
        // After OK, the password from the field is saved. If no token is stored, one is fetched
        // under a loading view before moving on. This flow sends wifi_mode 0 and smartConfig true
        // and does not write DistributionType, so the launch value stays in the bundle.
        wifiHelper.startScan();
        final String wifiName = String.valueOf(view.getWifiName());
        final String wifiPwd = String.valueOf(view.getWifiPwd());

        if (wifiName != null && !wifiName.isEmpty()) {
            if (isUnsupportedWifi(wifiName)) {
                return;
            }
            String msg = context.getString(R.string.add_reconfirm_wifi_pwd_title) +
                    "\n" +
                    context.getString(R.string.add_reconfirm_wifi) +
                    wifiName + "\n" +
                    context.getString(R.string.add_reconfirm_pwd) + wifiPwd;
            CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg, context.getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        saveSSIDPassword(view.getWifiName(), view.getWifiPwd());
                        if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
                            view.showLoading();
                            FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
                                @Override
                                public void onSuccess(String token, int userDeviceId, int familyId) {
                                    if (view.isViewClose()) return;
                                    view.stopProgressDialog();
                                    // The phone may have left Wi-Fi while the token was fetched.
                                    // If it has, the flow stops with a toast after the token
                                    // arrives but before it is stored.
                                    if (!NetUtil.isWifi(context)) {
                                        view.showToast(context.getString(R.string.add_nvr_connect_wifi_des));
                                        return;
                                    }
                                    Preference.getPreference().setToken(token);
                                    String curWifiName = String.valueOf(view.getWifiName());
                                    String wifiPwd = String.valueOf(view.getWifiPwd());
                                    if (curWifiName != null && !curWifiName.isEmpty()) {
                                        // The bundle gets the name captured before the dialog,
                                        // while the password is re-read from the field at this
                                        // point.
                                        bundle.putString("wifi_name", wifiName);
                                        bundle.putString("wifi_pwd", wifiPwd);
                                        bundle.putInt("wifi_mode", 0);
                                        bundle.putBoolean("smartConfig", true);
                                        bundle.putInt("deviceTypeID", deviceTypeID);
                                        view.goApConnectActivity(bundle);
                                    } else {
                                        view.showToast(context.getString(R.string.toast_ssid_null));
                                    }
                                }

                                @Override
                                public void onError(int error_code, String desc) {
                                    view.stopProgressDialog();
                                    view.showToast(CommonUtils.getRequestDesc(context, error_code));
                                }
                            }, deviceTypeID);
                            return;
                        }
                        bundle.putString("wifi_name", wifiName);
                        bundle.putString("wifi_pwd", wifiPwd);
                        bundle.putInt("wifi_mode", 0);
                        bundle.putBoolean("smartConfig", true);
                        bundle.putInt("deviceTypeID", deviceTypeID);
                        view.goApConnectActivity(bundle);
                    }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
        } else {
            view.showToast(context.getString(R.string.toast_ssid_null));
        }

    }


    //蓝牙配网
    private void goBtActivity() {
        // Saves before the availability check and the dialog, so the credentials stay saved even
        // if the user cancels.
        saveSSIDPassword(view.getWifiName(), view.getWifiPwd());
        final String wifiName = String.valueOf(view.getWifiName());
        final String wifiPwd = String.valueOf(view.getWifiPwd());
        if (wifiName != null && !wifiName.isEmpty()) {
            // Requires a 2.4 GHz scan entry with this exact name on every press, whatever
            // isSupport5G or clickCount hold.
            if (!isAvailableWifi(wifiName)) {
                view.showNetworkDialog();
                return;
            }
            String msg = context.getString(R.string.add_reconfirm_wifi_pwd_title) +
                    "\n" +
                    context.getString(R.string.add_reconfirm_wifi) +
                    wifiName + "\n" +
                    context.getString(R.string.add_reconfirm_pwd) + wifiPwd;
            CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg, context.getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
                            view.showLoading();
                            FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
                                @Override
                                public void onSuccess(String token, int deviceId, int familyId) {
                                    if (view.isViewClose()) return;
                                    view.stopProgressDialog();
                                    if (!NetUtil.isWifi(context)) {
                                        view.showToast(context.getString(R.string.add_nvr_connect_wifi_des));
                                        return;
                                    }
                                    Preference.getPreference().setToken(token);
                                    // A fresh Bundle, so only these five keys reach the Bluetooth
                                    // flow, none from the launch bundle.
                                    Bundle bundle = new Bundle();
                                    String wifiName = String.valueOf(view.getWifiName());
                                    String wifiPwd = String.valueOf(view.getWifiPwd());
                                    if (wifiName != null && !wifiName.isEmpty()) {
                                        bundle.putString("wifi_name", wifiName);
                                        bundle.putString("wifi_pwd", wifiPwd);
                                        bundle.putInt("wifi_mode", wifiMode);
                                        bundle.putInt("deviceTypeID", deviceTypeID);
                                        bundle.putInt("DistributionType", distributionType);
                                        view.goBtConfigNetActivity(bundle);
                                    } else {
                                        view.showToast(context.getResources().getString(R.string.toast_ssid_null));
                                    }
                                }

                                @Override
                                public void onError(int error_code, String desc) {
                                    view.stopProgressDialog();
                                    view.showToast(CommonUtils.getRequestDesc(context, error_code));
                                }
                            }, deviceTypeID);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("wifi_name", wifiName);
                        bundle.putString("wifi_pwd", wifiPwd);
                        bundle.putInt("wifi_mode", wifiMode);
                        bundle.putInt("deviceTypeID", deviceTypeID);
                        bundle.putInt("DistributionType", distributionType);
                        view.goBtConfigNetActivity(bundle);
                    }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
        } else {
            view.showToast(context.getString(R.string.toast_ssid_null));
        }
    }

    private void goSmartWifiActivity() {
        // Same sequence as goBtActivity: save first, require a 2.4 GHz scan hit, confirm, fetch a
        // token if missing, then open smart Wi-Fi pairing with a fresh Bundle.
        saveSSIDPassword(view.getWifiName(), view.getWifiPwd());
        final String wifiName = String.valueOf(view.getWifiName());
        final String wifiPwd = String.valueOf(view.getWifiPwd());
        if (wifiName != null && !wifiName.isEmpty()) {
            if (!isAvailableWifi(wifiName)) {
                view.showNetworkDialog();
                return;
            }
            String msg = context.getString(R.string.add_reconfirm_wifi_pwd_title) +
                    "\n" +
                    context.getString(R.string.add_reconfirm_wifi) +
                    wifiName + "\n" +
                    context.getString(R.string.add_reconfirm_pwd) + wifiPwd;

            CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg, context.getString(R.string.com_ok),
                    (dialog, which) -> {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(Preference.getPreference().getToken())) {
                            view.showLoading();
                            FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
                                @Override
                                public void onSuccess(String token, int deviceId, int familyId) {
                                    if (view.isViewClose()) return;
                                    view.stopProgressDialog();
                                    if (!NetUtil.isWifi(context)) {
                                        view.showToast(context.getString(R.string.add_nvr_connect_wifi_des));
                                        return;
                                    }
                                    Preference.getPreference().setToken(token);
                                    Bundle bundle = new Bundle();
                                    String wifiName = String.valueOf(view.getWifiName());
                                    String wifiPwd = String.valueOf(view.getWifiPwd());
                                    if (wifiName != null && !wifiName.isEmpty()) {
                                        bundle.putString("wifi_name", wifiName);
                                        bundle.putString("wifi_pwd", wifiPwd);
                                        bundle.putInt("wifi_mode", wifiMode);
                                        bundle.putInt("deviceTypeID", deviceTypeID);
                                        bundle.putInt("DistributionType", distributionType);
                                        view.goSmartWiFiActivity(bundle);
                                    } else {
                                        view.showToast(context.getResources().getString(R.string.toast_ssid_null));
                                    }
                                }

                                @Override
                                public void onError(int error_code, String desc) {
                                    view.stopProgressDialog();
                                    view.showToast(CommonUtils.getRequestDesc(context, error_code));
                                }
                            }, deviceTypeID);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("wifi_name", wifiName);
                        bundle.putString("wifi_pwd", wifiPwd);
                        bundle.putInt("wifi_mode", wifiMode);
                        bundle.putInt("deviceTypeID", deviceTypeID);
                        bundle.putInt("DistributionType", distributionType);
                        view.goSmartWiFiActivity(bundle);
                    }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
        } else {
            view.showToast(context.getString(R.string.toast_ssid_null));
        }
    }

    public boolean isAvailableWifi(String wifiName) {
        // Reads the helper's scan list right after asking for a new scan. An empty list on OPPO or
        // vivo also brings up the location prompt, and the method then returns false.
        wifiHelper.startScan();
        List<ScanResult> list = wifiHelper.getWifiList();
        if (list.size() == 0 && (RomUtil.isOppo() || RomUtil.isVivo())) {
            view.showLocationDialog();
        }
        for (ScanResult scanResult : list) {
            // Needs an exact, case-sensitive SSID match on a 2.4 GHz frequency. A 5 GHz entry with
            // the same name does not count.
            if (scanResult != null && scanResult.SSID.equals(wifiName) && is24GHz(scanResult.frequency)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveSSIDPassword(String ssid, String password) {
        // Keyed by SSID. A later save for the same SSID replaces the stored password that getPwd
        // and the refresh paths read.
        sp.savaWifiInfo(ssid, password);
    }

    public void registerQuitChangeReceiver() {
        quitReceiver = new ExitAppReceiver();
        IntentFilter wifiFilter = new IntentFilter();
        context.registerReceiver(quitReceiver, wifiFilter);
    }

    /**
     * Each receiver that was registered is removed from the same context. This is separate from
     * finish, which only releases the helper's own listener.
     */
    public void unRegisterReceiver() {
        if (quitReceiver != null) {
            context.unregisterReceiver(quitReceiver);
        }

        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
        }
    }

    public void registerWiFiChangeReceiver() {
        // The listener drives the password-check results as well as keeping the fields in step
        // with the network.
        wifiReceiver = new WifiReceiver(new WifiReceiver.WifiChangeListener() {

            @Override
            public void changeWifi(WifiInfo wifiInfo) {
                Logger.d("wifiReceiver", "刷新3");
                if(wifiInfo == null || isLoadingCheck){
                    return;
                }
                String tmpSSID = wifiInfo.getSSID();
                // Same quote stripping as getWifiInfo. Unlike setWifiByScanResult, the comparison
                // with the field happens after dealSSID resolves the name.
                tmpSSID = tmpSSID.substring(1, tmpSSID.length() - 1);
                String pwd = sp.getWifipwd(tmpSSID);
                String ssid = view.getWifiName();
                Logger.d("ssid---3", tmpSSID);
                tmpSSID = dealSSID(tmpSSID);
                if (WIFISSID_UNKNOW.equalsIgnoreCase(tmpSSID.trim())) {
                    return;
                }

                if (ssid.equals(tmpSSID)) {
                    return;
                }
                view.setWifiName(tmpSSID);
                if (pwd != null && !pwd.isEmpty()) {
                    view.setWifiPwd(pwd);
                } else {
                    view.setWifiPwd("");
                }
                // Security is read from the broadcast's WifiInfo for the newly shown network.
                wifiMode = getWifiMode(wifiInfo);
            }

            @Override
            public void disConnected() {
                if(isLoadingCheck){
                    return;
                }
               // Fields are cleared only if the phone is really off Wi-Fi, so a momentary
               // disconnect that already recovered keeps them.
               if(!NetUtil.isWifi(context)){
                   view.setWifiName("");
                   view.setWifiPwd("");
               }
            }

            @Override
            public void connectTraffic() {
                Logger.d("wifiReceiver","connect");
                // Connecting to the SSID under check ends the check with the success toast. The
                // 1-second poll in mHandler may find it first, and whichever runs first clears
                // isLoadingCheck so the other does nothing.
                if(isLoadingCheck && wifiHelper.isCurrentWifi(checkSsid)){
                    isLoadingCheck = false;
                    final String rightSsid = checkSsid;
                    checkSsid = "";
                    handler.post(()->view.showToast(rightSsid+context.getString(R.string.toast_password_right)));

                }
                if(!NetUtil.isWifi(context)){
                    view.setWifiName("");
                    view.setWifiPwd("");
                }
            }

            @Override
            public void disPwd() {
                // checkSsid is cleared inside the posted runnable, after the toast text is built,
                // so the message still names the network.
                if(isLoadingCheck){
                    isLoadingCheck = false;
                    handler.post(()->{
                        view.showToast(checkSsid+context.getString(R.string.device_setting_video_encryption_wrong_pwd));
                        checkSsid = "";
                    });
                }

            }
        });
        // Connectivity changes feed changeWifi, disConnected and connectTraffic, and supplicant
        // state changes feed the wrong-password path.
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiReceiver, wifiFilter);
    }


    /**
     * Fallback chain: the given name, then the active network's extra info with quotes removed,
     * then the saved configuration matching the current networkId, and finally the placeholder.
     * Example: "unknown ssid" with extra info "\"Home\"" resolves to Home.
     */
    public String dealSSID(String sSSID) {
        if (TextUtils.isEmpty(sSSID) || WIFISSID_UNKNOW.equalsIgnoreCase(sSSID.trim())) {
            NetworkInfo info = getNetworkInfo(context);
            if (info.isConnected() && info.getExtraInfo() != null) {
                sSSID = info.getExtraInfo().replace("\"", "");
            }
        }
        if (TextUtils.isEmpty(sSSID) || WIFISSID_UNKNOW.equalsIgnoreCase(sSSID.trim())) {
            sSSID = getSSIDByNetworkId(context);
        }
        return sSSID;
    }

    /**
     * Returns null when the service is missing or throws, and otherwise whatever the active
     * network info is, which may itself be null.
     */
    public NetworkInfo getNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                return cm.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getSSIDByNetworkId(Context context) {
        // Matches the connection's networkId against saved configurations. Without a match it
        // returns the placeholder, which callers treat as unresolved.
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            int currentNetworkId = mWifiManager.getConnectionInfo().getNetworkId();
            List<WifiConfiguration> listConfigur = mWifiManager.getConfiguredNetworks();
            for (WifiConfiguration configuration : listConfigur) {
                if (configuration.networkId == currentNetworkId) {
                    // The surrounding quotes are stripped, like the values from the other paths.
                    return configuration.SSID.replace("\"", "");
                }
            }
        }
        return WIFISSID_UNKNOW;
    }

    private void goDistribution() {
        // Counted before dispatch, so the first press reaches isUnsupportedWifi with a count of 1.
        clickCount++;
        Logger.i("tag", "--->scan--RounterWifiActivity---" + distributionType);
        // 0 smart Wi-Fi, 1 QR, 2 AP, 4 chime, 6 online Bluetooth. Every other value, 3 and 5
        // included, takes the light flow.
        switch (distributionType) {
            case 0:
                goSmartWifiActivity();
                break;
            case 1:
                goScanQrActivity();
                break;
            case 2:
                goApActivity();
                break;
            case 4:
                if (isFromAndroidqConnectChime) {
                    bundle.putString("CHIME_WIFI_NAME", view.getWifiName());
                    bundle.putString("CHIME_WIFI_PWD", view.getWifiPwd());
                    view.goChimeReset(bundle);
                } else {
                    connectChime();
                }
                break;
            case 6:
                //在线蓝牙配网
                goBtActivity();
                break;
            default:
                goLightDistributionActivity();

        }
        // Recorded on every dispatch, including presses where the flow stopped at a check or the
        // user later cancels the dialog.
        EventRecorder.recordActionRouterWifiNext((view.getWifiName()), view.getWifiPwd());
    }


    /**
     * 连接 Chime 热点并下发路由器 WiFi 信息
     */
    private void connectChime() {
        // Name and password are read once here, and the chime sequence below works from these
        // copies.
        String wifiName = view.getWifiName();
        String wifiPwd = view.getWifiPwd();
        connectWifiName = wifiName;
        connectWifiPwd = wifiPwd;
        String msg = context.getString(R.string.add_reconfirm_wifi_pwd_title) +
                "\n" +
                context.getString(R.string.add_reconfirm_wifi) +
                wifiName + "\n" +
                context.getString(R.string.add_reconfirm_pwd) + wifiPwd;

        CommonUtils.showDlg(context, context.getString(R.string.alert_tips), msg, context.getString(R.string.com_ok), (dialog, which) -> {
            dialog.dismiss();
            view.showLoadView();
            FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
                @Override
                public void onSuccess(String token, int deviceId, int familyId) {
                    // 新建MeariDeviceController对象
                    final FenrofenDeviceController controller = new FenrofenDeviceController();
                    controller.updateToken(token);

                    // The hotspot join runs on a worker thread. Its success waits chimeApDelayTime
                    // on the handler before sending setAp with "#relay" appended to the router
                    // name.
                    new Thread(() -> {
                        wifiHelper.startScan();
                        // Joins the device hotspot named by DEVICE_SNNUM with an empty password.
                        wifiHelper.connectByWifiName(chimeWifiName, "", 1, new WifiConnectHelper.IWifiConnectCallBack() {
                            @Override
                            public void onSuccess(String connectedSsid) {
                                handler.postDelayed(() -> setChimeAP(controller, wifiName + "#relay", wifiPwd), chimeApDelayTime);

                            }

                            @Override
                            public void onError() {
                                connectChimeFailed();
                            }
                        });
                    }).start();
                }

                @Override
                public void onError(int error_code, String desc) {
                    // Posted because the SDK callback may arrive off the handler's thread.
                    handler.post(() -> {
                        view.dismissLoading();
                        view.showToast(CommonUtils.getRequestDesc(context, error_code));
                    });
                }
            }, deviceTypeID);

        }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }

    /**
     * Each failure re-posts the same call while chimeRetryCount is below 3. Example: failures at
     * counts 0, 1 and 2 retry, and the fourth failure gives up. Whether it succeeds or gives up,
     * the phone then rejoins the router.
     */
    final void setChimeAP(FenrofenDeviceController deviceController,String wifiName, String pwd) {
        deviceController.setAp(wifiName, pwd, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String data) {
                connectLastWifi(wifiName, pwd);
            }

            @Override
            public void onFailed(String data) {
                if (chimeRetryCount < chimeRetryMaxCount) {
                    handler.post(() -> setChimeAP(deviceController, wifiName, pwd));
                    chimeRetryCount++;
                } else {
                    // connectChimeFailed resets chimeApFailed to false, so the flag must be set
                    // after it for the rejoin to skip pairing.
                    connectChimeFailed();
                    chimeApFailed = true;
                    connectLastWifi(wifiName, pwd);
                }
            }
        });

    }

    private void connectLastWifi(String wifiName, String pwd) {

        // Removes the "#relay" marker that connectChime appended, leaving the router SSID the
        // phone should rejoin.
        final String WSSID = wifiName.replace("#relay", "");

        // The phone rejoins the router. On success, smart-Wi-Fi pairing starts with
        // DistributionType forced to 2, unless setAp had failed.
        wifiHelper.connectByWifiName(WSSID, pwd, 3, new WifiConnectHelper.IWifiConnectCallBack() {
            @Override
            public void onSuccess(String wifiName) {
                handler.post(() -> {
                    view.dismissLoading();
                    // After a failed setAp the failure view is already shown, so the rejoin only
                    // clears the flag and stops here.
                    if (chimeApFailed) {
                        chimeApFailed = false;
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("wifi_name", WSSID);
                    bundle.putString("wifi_pwd", pwd);
                    // The chime path always sends wifi_mode 0 and smartConfig false with the
                    // router credentials.
                    bundle.putInt("wifi_mode", 0);
                    bundle.putBoolean("smartConfig", false);
                    bundle.putInt("deviceTypeID", deviceTypeID);
                    bundle.putInt("DistributionType", 2);
                    view.goSmartWiFiActivity(bundle);
                });
            }

            @Override
            public void onError() {
                // Up to three re-posted attempts. After the fourth failure connectChimeFailed
                // resets all chime retry state.
                if (chimeWifiRetryCount < chimeWifiRetryMaxCount) {
                    handler.post(() -> connectLastWifi(WSSID, pwd));
                    chimeWifiRetryCount++;
                } else {
                    connectChimeFailed();
                }
            }
        });
    }

    /**
     * Handles the two messages queued by connectCheckWifi: 200 ends the check on timeout and 300
     * polls the connection. Built without an explicit looper, so it uses the looper of the thread
     * that creates the presenter.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 200:
                    // 校验超时，结束校验
                    isLoadingCheck = false;
                    checkSsid = "";
                    break;
                case 300:
                    // 已连上待校验的 WiFi 则提示密码正确，否则 1 秒后再查
                    if (!isLoadingCheck) {
                        return false;
                    }
                    if (wifiHelper != null && wifiHelper.isCurrentWifi(checkSsid)) {
                        // When the poll finds the SSID connected, the check ends, polling stops
                        // and the success toast is shown.
                        isLoadingCheck = false;
                        final String rightSsid = checkSsid;
                        checkSsid = "";
                        handler.post(()->view.showToast(rightSsid + context.getString(R.string.toast_password_right)));
                    } else {
                        mHandler.sendEmptyMessageDelayed(300, 1000);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Timeline: the first poll at 2 s, then one every second until the SSID matches, and the
     * timeout at 10 s. Only the connect request drops "#relay"; checkSsid keeps the name as given.
     */
    public void connectCheckWifi(String ssid, String password) {
        isLoadingCheck = true;
        checkSsid = ssid;
        mHandler.sendEmptyMessageDelayed(200, 10000);
        mHandler.sendEmptyMessageDelayed(300, 2000);
        ssid = ssid.replace("#relay", "");
        if (wifiHelper != null) {
            wifiHelper.connectByWifiNameCheck(ssid, password);
        }
    }

    /**
     * Resets every chime retry counter and flag so a later attempt starts from zero. The failure
     * view is posted because callers include SDK and Wi-Fi callbacks.
     */
    final void connectChimeFailed() {
        chimeRetryCount = 0;
        chimeWifiRetryCount = 0;
        chimeApFailed = false;
        handler.post(() -> view.showConnectChimeFailed());

    }

    /**
     * Saved configurations keep their surrounding quotes, so wifiName is compared with that quoted
     * form, by prefix when isStartFilter is set. Only the first match is used. A non-empty
     * password is written in quoted passphrase form, then the phone disconnects and reconnects to
     * that network alone.
     */
    private void changeWifi(String wifiName, String pwd, boolean isStartFilter) {
        WifiManager wifiManage = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        final List<WifiConfiguration> existingConfigs = wifiManage.getConfiguredNetworks();
        for (WifiConfiguration existingConfig : existingConfigs) {
            String existingSSID = existingConfig.SSID;
            if (isStartFilter ? !existingSSID.startsWith(wifiName) : !existingSSID.equals(wifiName)) {
                continue;
            }
            if (!TextUtils.isEmpty(pwd)) {
                existingConfig.preSharedKey = "\"" + pwd + "\"";
            }
            wifiManage.disconnect();
            wifiManage.enableNetwork(existingConfig.networkId, true);
            wifiManage.reconnect();
            break;
        }
    }

    private int getSoundResId() {
        return R.raw.voice_0003_select_wireless_network;
    }

    public void initSoundPool() {
        // One stream at a time. From API 21 the builder tags it as music, and older releases use
        // the system stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
            soundPoolBuilder.setMaxStreams(1);
            final AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            soundPoolBuilder.setAudioAttributes(attrBuilder.build());
            soundPool = soundPoolBuilder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }

        soundID = soundPool.load(context, soundResId, 1);
        // Playback waits for the load-complete callback, since playing a sample before it finishes
        // loading has no effect. No listener is set when the preference is off.
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) ->
                    streamID = soundPool.play(soundID, (float) 1.0, (float) 1.0, 0, 0, 1.0f));
        }
    }

    @Override
    public void clickNext() {
        // Checks run in this order: location on, then a one-time empty-password prompt, then hard
        // length limits that block, then soft limits that warn and continue once dismissed.
        if (!isLocationEnabled()) {
            view.showGPSDialog();
            return;
        }
        final String ssid = String.valueOf(view.getWifiName());
        final String pwd = String.valueOf(view.getWifiPwd());
        Logger.i(TAG, "addDevice-RouterWiFi-ssid: " + ssid);
        if (!allowEmptyPwd && TextUtils.isEmpty(pwd)) {
            CommonUtils.getDlg(context, context.getString(R.string.alert_tips), context.getString(R.string.com_camera_enter_wifi), context.getString(R.string.alert_know),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            allowEmptyPwd = true;
                        }
                    }, null, null, true).show();
            return;
        }
        // Lengths are counted in encoded bytes, so multibyte characters count more than one. A
        // name over 32 bytes or a password over 63 bytes is refused outright.
        if (pwd.getBytes().length > 63 || ssid.getBytes().length > 32) {
            CommonUtils.getDlg(context, context.getString(R.string.alert_warn_wifi_length_title), context.getString(R.string.alert_warn_wifi_length), context.getString(R.string.alert_know),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null, true).show();
            return;
        }
        /*WiFi名超过30字节或者密码超过31字节时，先弹窗提示再继续*/
        if (pwd.getBytes().length > 31 || ssid.getBytes().length > 30) {
            CommonUtils.getDlg(context, context.getString(R.string.alert_warn_wifi_length_title), context.getString(R.string.alert_warn_wifi_length), context.getString(R.string.alert_know),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (isSwitchWifi) {
                                switchWifi(ssid, pwd);
                            } else {
                                goDistribution();
                            }
                        }
                    }, null, null, true).show();
            return;
        }
        if (isSwitchWifi) {
            switchWifi(ssid, pwd);
        } else {
            goDistribution();
        }
    }

    private void switchWifi(String ssid, String pwd) {
        view.showLoading();
        // Sends the credentials to the SDK's switchWifi and reports the result with a toast. No
        // pairing flow runs on this path.
        FenrofenUser.getInstance().switchWifi(ssid, pwd, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                view.stopProgressDialog();
                view.showToast(context.getString(R.string.toast_operation_success));
            }

            @Override
            public void onFailed(int code, String msg) {
                view.stopProgressDialog();
                view.showToast(context.getString(R.string.toast_fail));
            }
        });
    }

    @Override
    public void onCenterClick() {
        // Every fifth tap toggles auto-add and toasts the new mode. Taps 1–4 only advance the
        // counter.
        mCount++;
        mCount = mCount % 5;
        if (mCount == 0) {
            Preference.getPreference().setIsAutoAdd();
            if (Preference.getPreference().isAutoAdd) {
                view.showToast(context.getString(R.string.add_auto_add_on));
            } else {
                view.showToast(context.getString(R.string.add_manual_add_on));
            }
        }
    }


    @Override
    public void releasePool() {
        if (soundPool != null) {
            // Stops the running prompt before release, and clears the field so initSoundPlay
            // builds a new pool next time.
            soundPool.stop(streamID);
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void finish() {
        // Undoes only the registration from initWifiHelper. Receivers registered on the context
        // are removed in unRegisterReceiver.
        if (wifiHelper != null) {
            wifiHelper.unRegisterWifiChange();
        }
    }

    public void openGPSSettings() {
        // Only shows the GPS dialog. Opening the settings is left to the view.
        if (!isLocationEnabled()) {
            view.showGPSDialog();
        }
    }

    public void getWifiList() {
        // Fills the picker dialog from the helper's current list together with the connection
        // info, so the view can mark the network in use.
        wifiHelper.startScan();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        view.refreshDialogWifiList(wifiHelper.getWifiList(), wifiInfo);
    }


    public void startScanWifi() {
        wifiHelper.startScan();
        // The thread is created and started here. stop is never reset, so after
        // stopRefreshWifi a new loop would end at once. view.refreshWifiList is posted back to
        // the presenter's thread.
        refreshThread = new Thread(() -> {
            while (!stop) {
                try {
                    wifiHelper.startScan();
                    // The 2-second pause lets the scan just requested finish before the list is
                    // read. An interrupt from stopRefreshWifi wakes it, is caught, and the loop
                    // then sees stop and exits.
                    Thread.sleep(2000);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    List<ScanResult> wifiList = wifiHelper.getWifiList();
                    handler.post(() -> view.refreshWifiList(wifiList, wifiInfo));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        refreshThread.start();
    }

    public void stopRefreshWifi() {
        // stop is set before the interrupt so the woken loop exits instead of scanning again.
        stop = true;
        if (refreshThread != null && refreshThread.isAlive()) {
            refreshThread.interrupt();
        }
    }

    private void getList() {
        // Stores the account's device list in Preference on success. Errors are ignored.
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                Preference.setFenrofenDevice(fenrofenDevice);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


}
