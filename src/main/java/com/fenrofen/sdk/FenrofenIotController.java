/*
 * Connects the app to the IoT server through the native fenrofenIot client. It logs in, keeps the
 * set of device serials to subscribe, sends SD-card format and firmware upgrade requests, and
 * turns server answers into callbacks. Before a request goes out, its callback is stored in a
 * static map under the formatted serial. dealCallback later finds it by the uuid in the server's
 * response packet. onReceived tracks the connection state, replays the saved subscriptions after a
 * login, reports device status to the single status listener and passes response packets to
 * dealCallback. getInstance must run once before any server callback can reach this object,
 * because its first call registers the singleton with the native client.
 */
package com.fenrofen.sdk;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IDeviceUpgradeAllPercentCallback;
import com.fenrofen.sdk.callback.IDeviceUpgradePercentCallback;
import com.fenrofen.sdk.callback.ISDCardFormatPercentCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import app.device.SdkUtils;
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.dormelin.ppsplayer.FenrofenIotLoginStatusListener;
import com.dormelin.ppsplayer.fenrofenIot;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * @Description: IOT服务器控制类
 */
public class FenrofenIotController implements com.dormelin.listener.FenrofenIotListener {
    
    /**
     * Parses a response whose result field is itself JSON text. A result with an sid is routed to
     * the callbacks stored under its uuid; the format or upgrade sid is matched as a substring.
     * Separately, a result with a push or notify action is sent on to listeners, so one result can
     * take both paths. A JSONException at any level is printed and dropped, so a malformed packet
     * reaches no callback.
     */
    private void dealCallback(String response) {
        try {
            BaseJSONObject respObj = new BaseJSONObject(response);
            // 回调
            if (respObj.has("result")) {
                String result = respObj.optString("result");
                // result is nested JSON text and is parsed a second time; if it is not valid JSON,
                // the exception ends the whole method.
                BaseJSONObject resultObj = new BaseJSONObject(result);
                if (resultObj.has("sid")) {
                    String sid = resultObj.optString("sid");
                    // contains rather than equals, so any sid that includes format-806 matches.
                    if (sid.contains(FORMAT_SDCARD_SID)) {
                        String uuid = resultObj.optString("uuid");
                        int percent = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("1004");//1004为格式化进度百分比
                        Logger.i(TAG, "fenrofenIot--formatSdcardPercent1" + ": " + percent);
                        if (formatSdcardCallback.containsKey(uuid) && formatSdcardCallback.get(uuid) != null) {
                            Logger.i(TAG, "fenrofenIot--formatSdcardPercent2" + ": " + percent);
                            // The one-shot result callback fires on the first matching response
                            // and is then removed, so later progress packets for this uuid reach
                            // only the percent callback.
                            formatSdcardCallback.get(uuid).onSuccess(response);
                            formatSdcardCallback.remove(uuid);
                        }
                        if (formatSdcardPercentCallback.containsKey(uuid) && formatSdcardPercentCallback.get(uuid) != null) {
                            Logger.i(TAG, "fenrofenIot--formatSdcardPercent3" + ": " + percent);
                            // The percent callback is never removed here; it gets every progress
                            // packet until a new registration for the same serial replaces it.
                            formatSdcardPercentCallback.get(uuid).onSuccess(percent);
                        }
                    }

                    if (sid.contains(UPGRADE_FIRMWARE_SID)) {
                        String uuid = resultObj.optString("uuid");
                        // When key 128 is present, it gates the rest of the branch. A value above
                        // 2 is reported as a failure to the all-percent callback and the method
                        // returns. Any other value except 1, for example 0 or 2, returns silently.
                        // Only state 1, or a packet without key 128, goes on to read the progress
                        // keys.
                        if(resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").has("128")) {
                            int OTAUpgradeStatus = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("128");//128表示OTA过程中的状态
                            Logger.i(TAG, "fenrofenIot--upgradeFirmwarePercent--OTAUpgradeStatus" + ": " + OTAUpgradeStatus);
                            if (OTAUpgradeStatus > 2) {
                                if (upgradeFirmwareAllPercentCallback.get(uuid) != null) {
                                    upgradeFirmwareAllPercentCallback.get(uuid).onFailed(OTAUpgradeStatus,"");
                                }
                                return;
                            }
                            // 只有状态为1时才继续回调进度
                            if (OTAUpgradeStatus != 1) {
                                return;
                            }
                        }

                        // status1001 and status1002 are passed only to the all-percent callback,
                        // together with the percent.
                        int status1001 = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("1001");

                        int status1002 = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("1002");

                        int percent = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("1003");//1003为百分比
                        percent = resultObj.optBaseJSONObject("params").optBaseJSONObject("iot").optInt("1003");
                        // Like the format result, the upgrade result callback is one-shot and is
                        // removed after its first response.
                        if (upgradeFirmwareCallback.containsKey(uuid) && upgradeFirmwareCallback.get(uuid) != null) {
                            Logger.i(TAG, "fenrofenIot--upgradeFirmwarePercent--remove" + ": " + percent);
                            upgradeFirmwareCallback.get(uuid).onSuccess(response);
                            upgradeFirmwareCallback.remove(uuid);
                        }
                        if (upgradeFirmwarePercentCallback.containsKey(uuid) && upgradeFirmwarePercentCallback.get(uuid) != null) {
                            Logger.i(TAG, "fenrofenIot--upgradeFirmwarePercent--1" + ": " + percent);
                            upgradeFirmwarePercentCallback.get(uuid).onSuccess(percent);
                        }
                        // The all-percent callback also stays registered, so the same object
                        // receives later progress and any failure state.
                        if (upgradeFirmwareAllPercentCallback.containsKey(uuid) && upgradeFirmwareAllPercentCallback.get(uuid) != null) {
                            Logger.i(TAG, "fenrofenIot--upgradeFirmwarePercent--2" + ": "+status1001+";"+status1002+";"+ percent);
                            upgradeFirmwareAllPercentCallback.get(uuid).onSuccess(percent,status1001,status1002);
                        }
                    }
                }
                // Checked independently of the sid branch above, on the same parsed result.
                if (resultObj.has("action")) {
                    String action = resultObj.optString("action");
                    if ("push".equals(action)) {
                        if (resultObj.has("params")) {
                            BaseJSONObject params = resultObj.optBaseJSONObject("params");
                            Logger.i(TAG, "fenrofenIot--push--message" + ": " +params.toString());
                            if(params.has("iot")){
                                BaseJSONObject iot = params.optBaseJSONObject("iot");
                                BaseJSONObject data = iot.optBaseJSONObject("data");
                                // deviceName is replaced with its BaseUtils-decoded text, and data
                                // is written back into iot before iot is serialized for
                                // forwarding.
                                data.put("deviceName",BaseUtils.getDecodeString(data.optString("deviceName")));
                                iot.putOpt("data",data);
                                // The push goes through mHandler, so messageArrived runs on the
                                // Looper of the thread that created this instance, not on the
                                // thread that delivered the response.
                                Message message = Message.obtain();
                                message.what = MSG_PUSH;
                                message.obj = iot.toString();
                                mHandler.sendMessage(message);
                            }
                        }
                    } else if (action.equals("notify")) {

                        // Gson maps the whole result onto the notify bean; each inner param's
                        // content is then decoded in place to UTF-8 text.
                        MeaiIotCustomerNotify notify = GsonUtil.fromJson(resultObj.toString(), MeaiIotCustomerNotify.class);
                        List<MeaiIotCustomerNotify.Param.InnerParam> params = notify.params.params;
                        for (MeaiIotCustomerNotify.Param.InnerParam param : params) {
                            if (param.content != null && !param.content.isEmpty()){
                                byte[] bytes = BaseUtils.decode(param.content);
                                // If decoding yields null or no bytes, the raw content is kept.
                                if (bytes != null && bytes.length > 0){
                                    param.content = new String(bytes, Charset.forName("UTF-8"));
                                }
                            } else {
                                // The loop stops at the first param whose content is null or
                                // empty, so params after it keep their raw content.
                                break;
                            }
                        }

                        // Listeners are called in registration order, on the thread that delivered
                        // the response.
                        for (int i = 0; i < listeners.size(); i++) {
                            CustomerMsgListener listener = listeners.get(i);
                            listener.onMsgReceive(notify);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only message code that mHandler acts on; all other codes are ignored.
     */
    private static final int MSG_PUSH = 1000;
    /**
     * Both sids are used twice: dealCallback matches them as substrings, and setDeviceParams picks
     * the request shape by them.
     */
    private static final String UPGRADE_FIRMWARE_SID = "upgrade-803";
    private static final String FORMAT_SDCARD_SID = "format-806";
    
    /**
     * Like the four maps below, keyed by SdkUtils.formatSn of the serial. Registering again for
     * the same serial replaces the earlier callback.
     */
    private static Map<String, IStringResultCallback> formatSdcardCallback = new HashMap<>();
    
    /**
     * Filled only by getFormatSdcardPercent; dealCallback reads from it but never removes entries.
     */
    private static Map<String, ISDCardFormatPercentCallback> formatSdcardPercentCallback = new HashMap<>();

    /**
     * One-shot: dealCallback removes the entry after the first upgrade response for that uuid.
     */
    private static Map<String, IStringResultCallback> upgradeFirmwareCallback = new HashMap<>();

    /**
     * Receives only the 1003 percent for each upgrade progress packet.
     */
    private static Map<String, IDeviceUpgradePercentCallback> upgradeFirmwarePercentCallback = new HashMap<>();

    /**
     * Receives the percent with the 1001 and 1002 values, and is the only upgrade callback told
     * about failure states above 2.
     */
    private static Map<String, IDeviceUpgradeAllPercentCallback> upgradeFirmwareAllPercentCallback = new HashMap<>();
    

    /*** 未知 */
    public static final int DEVICE_STATUS_UNKNOWN = 0;
    /*** 在线 */
    public static final int DEVICE_ONLINE = 1;
    /*** 离线 */
    public static final int DEVICE_OFFLINE = 2;
    /*** 休眠 */
    public static final int DEVICE_DORMANCY = 3;

    private final String TAG = getClass().getSimpleName();
    /**
     * Guards deviceStatusListener, so the setter cannot swap it while onReceived is delivering a
     * status map.
     */
    private final Object lock = new Object();

    // 全局变量
    private static FenrofenIotController instance;
    /**
     * Set true by a positive login result. Set false by a logout result or by either logout
     * method. Gates immediate subscription and status queries.
     */
    public static boolean isConnected;

    private SubscribeCallback subscribeCallback;
    private FenrofenIotDeviceStatusListener deviceStatusListener;
    private FenrofenIotLoginStatusListener loginStatusListener;
    /**
     * The set of serials that should be subscribed, replayed after each login; it is guarded by
     * its own monitor.
     */
    private Set<String> subscribeDeviceList = new HashSet<>();

    /**
     * Filled and emptied by add/removeCustomerMsgListener; dealCallback walks it for notify
     * messages.
     */
    private List<CustomerMsgListener> listeners = new ArrayList<>();

    private FenrofenIotController() {
    }

    /**
     * Double-checked creation. The first call also registers the instance as the fenrofenIot
     * listener, so server responses reach onReceived only after getInstance has been called once.
     */
    public static FenrofenIotController getInstance() {
        if (instance == null) {
            synchronized (FenrofenIotController.class) {
                if (instance == null) {
                    instance = new FenrofenIotController();
                    fenrofenIot.getInstance().setFenrofenIotListener(instance);
                }
            }
        }
        return instance;
    }

    /**
     * 服务器回调
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PUSH:
                    // Passes the forwarded iot object to the SDK callback as JSON text.
                    FenrofenSdk.getInstance().getCallback().messageArrived((String) msg.obj);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Message codes that the native client passes to onReceived. As final fields with constant
     * values, they can be used as switch case labels there.
     */
    public final int RES_IOT_LOGIN = 1;//登入服务器
    public final int RES_IOT_LOGOUT = 2;//登出服务器
    public final int RES_DEVICE_SUBSCRIBE = 3;//订阅设备
    public final int RES_DATA_RECV = 4;//数据回包
    public final int RES_ERROR_RECV = 5;//错误消息
    public final int RES_NOTIFY_RECV = 6;//服务器通知消息
    public final int RES_DEVICE_P2P_CONNECT = 7;//设备P2P连接
    public final int RES_DEVICE_P2P_CLOSE = 8;//设备P2P断开
    public final int RES_REQUEST_RECV = 9;//请求数据回包
    public final int RES_RESPONSE_RECV = 10;//服务器返回数据回包

    public void setSubscribeCallback(SubscribeCallback callback) {
        subscribeCallback = callback;
    }

    public void addCustomerMsgListener(CustomerMsgListener listener) {
        listeners.add(listener);
    }

    public void removeCustomerMsgListener(CustomerMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * 服务器连接状态回调监听
     * @param listener
     */
    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener listener) {
        // A null listener clears only this field; a listener already handed to the native client
        // stays registered there.
        this.loginStatusListener = listener;
        if (loginStatusListener != null) {
            fenrofenIot.getInstance().setFenrofenIotLoginStatusListener(loginStatusListener);
        }
    }

    /**
     * 设备在线状态回调监听，只允许一个
     * @param listener
     */
    public void setFenrofenIotDeviceStatusListener(FenrofenIotDeviceStatusListener listener) {
        // Takes the same lock onReceived holds while delivering a status map, so the swap waits
        // until the current delivery ends.
        synchronized (lock) {
            this.deviceStatusListener = listener;
        }
    }

    /**
     * Builds the login JSON from SDK settings and the current user, then logs in on a new thread.
     * It returns without action if IoT support is off, the open-API server is empty or no user ID
     * is available. The login outcome arrives later in onReceived as RES_IOT_LOGIN.
     */
    public void loginFenrofenIot(final boolean isNeedCloseLogin) {
        if (!FenrofenSmartSdk.isSupportFenrofenIot) {
            return;
        }

        if (TextUtils.isEmpty(FenrofenSmartSdk.fenrofenPlatOpenApiServer)) {
            return;
        }

        final String fenrofenPlatDomain = FenrofenSmartSdk.fenrofenPlatDomain;
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // With no user info, clientid is empty and the next check ends the call.
        String clientid = userInfo != null ? String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()) : "";
        String countryCode = userInfo != null ? FenrofenUser.getInstance().getUserInfo().getCountryCode() : "";
        if (TextUtils.isEmpty(clientid)) {
            return;
        }
        // Joins the app version and the Android release with the letter a; version 2.1.0 on
        // Android 13 gives 2.1.0a13.
        String v = FenrofenUser.getInstance().getAppVersionName() + "a" + Build.VERSION.RELEASE;
        BaseJSONObject json = new BaseJSONObject();
        json.put("server_ip", fenrofenPlatDomain);
        json.put("authcode", "xEEo6x7Edn/s4kSPQfpyNKMgpeeC+G5L0fZhD4G8fe9oqwdrRtqxt2dk90Fvtm0P9tBcW4F1fw1vsW2Hl9s8Zzu6zqAEsra92gJbO4E7mt4ilD2Cx0f6Cu7Jo6TQfDgBsPTh1c6Lkt70ypAphRAxFe7Xc5CXaMbH9oFxR3N0vy0Io7JgOQ4/t3efmEYQryyl/Saloh278QoylX7Na8s4Ta==");
        BaseJSONObject extra_params = new BaseJSONObject();
        extra_params.put("brand", FenrofenSmartSdk.partnerId);
        extra_params.put("clientid", clientid);
        extra_params.put("v", v);
        extra_params.put("c", countryCode);
        // extra_params is sent as a JSON string inside the login JSON, not as a nested object.
        json.put("extra_params", extra_params.toString());//额外消息
        json.put("domain", getApiServerDomain());
        final String jsonStr = json.toString();
        Logger.i(TAG, "fenrofenIot--loginFenrofenIot--json: " + jsonStr);
        new Thread(new Runnable() {
            @Override
            public synchronized void run() {
                // logoutTemporary runs its completion callback synchronously, so the logout
                // finishes before the listener is set and login starts.
                if (isNeedCloseLogin) {
                    logoutTemporary(new FenrofenIotListener() {
                        @Override
                        public void complete() {
                        }
                    });
                }
                // Registers this controller with the native client again before login, so the
                // login result reaches onReceived.
                fenrofenIot.getInstance().setFenrofenIotListener(FenrofenIotController.getInstance());
                if (loginStatusListener != null) {
                    // Tells the login listener status 3 before the login request is sent.
                    loginStatusListener.onFenrofenIotLoginStatusListener(3);
                }
                if (loginStatusListener != null)
                    fenrofenIot.getInstance().setFenrofenIotLoginStatusListener(loginStatusListener);
                fenrofenIot.getInstance().iotServerLogin(jsonStr);
            }
        }).start();
    }

    /**
     * 判断连接的服务器ID
     * @return
     */
    private String getApiServerDomain() {
        // Picks a region code from apiServer by substring, checked in the order as, cn, eu, us. A
        // host containing apis-eu gives eu. No match or an empty apiServer gives an empty string.
        if (!TextUtils.isEmpty(FenrofenSmartSdk.apiServer)) {
            if (FenrofenSmartSdk.apiServer.contains("apis-as")) {
                return "as";
            }
            if (FenrofenSmartSdk.apiServer.contains("apis-cn")){
                return "cn";
            }
            if (FenrofenSmartSdk.apiServer.contains("apis-eu")) {
                return "eu";
            }
            if (FenrofenSmartSdk.apiServer.contains("apis-us")) {
                return "us";
            }
        }
        return "";

    }

    /**
     * 订阅设备,设备在线状态监听开始
     * @param deviceSnList
     */
    public void subscribeDevice(List<String> deviceSnList) {
        // Adds the serials to the wanted set and subscribes at once only when connected; otherwise
        // the login callback later subscribes the whole set.
        if (!FenrofenSmartSdk.isSupportFenrofenIot) {
            return;
        }
        
        if (deviceSnList == null)
            return;

        boolean added;
        synchronized (subscribeDeviceList) {
            // addAll returns true if at least one serial was not in the set yet.
            added = subscribeDeviceList.addAll(deviceSnList);
        }
        // When every serial is already known, nothing is sent, even while connected.
        if (!added)
            return;
        if (isConnected) {
            // Sends the full given list, not just the new serials: with A already known, [A, B]
            // subscribes both A and B.
            subscribeDeviceNow(new HashSet<>(deviceSnList));
        }
    }

    /**
     * True when the list is longer than the set or holds a serial the set lacks. [A, C] against
     * {A, B} is true because of C.
     */
    private boolean hasNewDevice(List<String> deviceSnList) {
        if (deviceSnList.size() > subscribeDeviceList.size()) {
            return true;
        }
        for (String item : deviceSnList) {
            if (!subscribeDeviceList.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 真正的订阅
     * @param deviceSnList
     */
    private void subscribeDeviceNow(Set<String> deviceSnList) {
        // A null or empty set sends nothing and skips the subscribe callback.
        if (deviceSnList != null && deviceSnList.size() > 0) {
            // The subscribe callback is told the raw serials before any native request is sent.
            callbackSubscribe(deviceSnList);
            for (String item : deviceSnList) {
                Logger.i(TAG, "subscribeDeviceNow: "+item);
                // Each serial goes out through SdkUtils.formatSn, the same form used as the key in
                // the callback maps.
                fenrofenIot.getInstance().iotSubscribeDeviceWithCheckStatus(SdkUtils.formatSn(item));
            }
        }
    }

    /**
     * Joins the serials as a dash-separated list in parentheses. The only caller passes a
     * non-empty set, so the deleted character is the trailing dash: {A, B} gives (A-B), in HashSet
     * order.
     */
    private void callbackSubscribe(Set<String> deviceSnList) {
        if (subscribeCallback != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            for (String item : deviceSnList) {
                sb.append(item);
                sb.append("-");
            }
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            sb.append(")");
            subscribeCallback.callback(sb.toString());
        }
    }

    /***
     * 列出订阅设备的在线状态
     *
     * @return 设备状态集合
     */
    public Map<String, Integer> queryDeviceStatus() {
        // Asks the native client for all devices and maps uuid to status code. When disconnected,
        // it returns an empty map. The status field inside fenrofen is JSON text; its iot array is
        // read only when iotlogin is 1. On a parse error, the map keeps whatever entries were
        // added before it. Every path stores the returned map in SdkCacheUtil.
        Map<String, Integer> map = new HashMap<>();
        if (!isConnected) {
            SdkCacheUtil.getInstance().setStatusMap(map);
            return map;
        }
        int ret = 0;
        try {
            String s = fenrofenIot.getInstance().iotPrintAllDevices();
            BaseJSONObject json = new BaseJSONObject(s).optBaseJSONObject("fenrofen");
            String status = json.optString("status");
            // status holds nested JSON text and is parsed a second time.
            json = new BaseJSONObject(status);

            ret = json.optInt("iotlogin", 0);
            if (ret == 1) {
                BaseJSONArray jIot = json.optBaseJSONArray("iot");
                for (int i = 0; i < jIot.length(); i++) {
                    BaseJSONObject item = jIot.getJSONObject(i);
                    map.put(item.optString("uuid"), parseStatus(item.optString("status")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (map.size() > 0) {
            Logger.v(TAG, "deviceStatus--size: " + map.size());
            for (String key : map.keySet()) {
                Logger.v(TAG, "deviceStatus--key: " + key + "; value: " + map.get(key));
            }
        }
        SdkCacheUtil.getInstance().setStatusMap(map);
        return map;
    }

    /**
     * 解析设备状态
     * @param status
     * @return
     */
    static int parseStatus(String status) {
        // online gives 1, offline 2, dormancy 3; anything else, including null, gives 0. These
        // match the DEVICE_* constants.
        return TextUtils.equals(status, "online") ? 1 : (TextUtils.equals(status, "dormancy") ? 3 : (TextUtils.equals(status, "offline") ? 2 : 0));
    }

    private int reconnectServerNow() {
        // Returns the native result code; reconnect does not use it.
        return fenrofenIot.getInstance().iotReconnectServer();
    }

    /**
     * 永久登出服务器
     */
    public void logoutFenrofenIot() {
        // Unlike logoutTemporary, this also clears the wanted set, so the next login subscribes
        // nothing until subscribeDevice is called again.
        if (TextUtils.isEmpty(FenrofenSmartSdk.fenrofenPlatOpenApiServer)) {
            return;
        }
        Logger.i(TAG, "fenrofenIot--logoutFenrofenIot");
        synchronized (subscribeDeviceList) {
            subscribeDeviceList.clear();
        }
        fenrofenIot.getInstance().iotServerLogout();
        // Cleared right away, without waiting for the logout result in onReceived.
        isConnected = false;
    }

    /**
     * 临时登出服务器
     */
    public void logoutTemporary(FenrofenIotListener callback) {
        Log.e("mearisdk", "call logoutTemporary");
        // Keeps the wanted set, so the next login replays it. An empty open-API server returns
        // without calling the callback.
        if (TextUtils.isEmpty(FenrofenSmartSdk.fenrofenPlatOpenApiServer)) {
            return;
        }
        Logger.i(TAG, "fenrofenIot--logoutTemporary");
        fenrofenIot.getInstance().iotServerLogout();
        isConnected = false;
        if (callback != null) {
            callback.complete();
        }
    }

    // <-------------------------网络监听服务器重连逻辑-------------------------------
    private int reconnecting;

    public void reconnect() {
        // USE_NEW_IOT_RECONNECT is a constant true, so the native client's own reconnect is used.
        if (USE_NEW_IOT_RECONNECT) {
            reconnectServerNow();
        } else {
            // The guard stops overlapping logout and login cycles. It is cleared once
            // loginFenrofenIot has started its thread, not when login succeeds.
            if (reconnecting == 0) {
                // reconnecting is 1 while a logout-and-login cycle is running and 0 when idle.
                reconnecting = 1;
                reconnectLogoutTemporary();
            }
        }
    }

    private static final boolean USE_NEW_IOT_RECONNECT = true;

    private void reconnectLogoutTemporary() {
        // logoutTemporary calls the callback synchronously, so the login thread has started and
        // the guard is reset before this method returns.
        logoutTemporary(() -> {
            loginFenrofenIot(false);
            reconnecting = 0;
        });
    }
    // -------------------------网络监听服务器重连逻辑----------------------------->

    /**
     * 格式化门铃存储卡
     * @param uuid 门铃SN
     * @param callback 回调sid=="format-806"的格式化设备指令结果
     */
    public void formatSdcard(String uuid, IStringResultCallback callback) {
        // Tag 0 means no seq field is sent.
        formatSdcard(uuid, callback, 0);
    }

    /**
     * 格式化门铃存储卡
     * @param uuid 门铃SN
     * @param callback 回调sid=="format-806"的格式化设备指令结果
     * @param tag
     */
    public void formatSdcard(String uuid, IStringResultCallback callback, int tag) {
        // Stored before sending, so a quick response can already find the callback.
        formatSdcardCallback.put(SdkUtils.formatSn(uuid), callback);
        BaseJSONArray array = new BaseJSONArray();
        // The array holds only the string 806 and becomes the iot value of the get request.
        array.put("806");

        // The tag argument becomes seq in setDeviceParams and is sent only if positive.
        setDeviceParams(FORMAT_SDCARD_SID, SdkUtils.formatSn(uuid), array,tag,0);
    }

    /**
     * 格式化SD卡进度百分比回调
     * @param uuid 门铃SN
     * @param callback
     */
    public void getFormatSdcardPercent(String uuid, ISDCardFormatPercentCallback callback) {
        // Only registers the callback; no request is sent.
        formatSdcardPercentCallback.put(SdkUtils.formatSn(uuid), callback);
    }

    /**
     * 升级门铃固件
     * @param uuid 门铃SN
     * @param url 升级包url
     * @param callback 回调sid=="upgrade-803"的升级设备指令结果
     */
    public void upgradeFirmware(String uuid, String url, IStringResultCallback callback) {
        upgradeFirmware(uuid,0,url,callback);
    }

    /**
     * 升级门铃固件
     * @param uuid 门铃SN
     * @param channel 通道号
     * @param url 升级包url
     * @param callback 回调sid=="upgrade-803"的升级设备指令结果
     */
    public void upgradeFirmware(String uuid, int channel, String url, IStringResultCallback callback) {
        upgradeFirmwareCallback.put(SdkUtils.formatSn(uuid), callback);
        BaseJSONArray array = new BaseJSONArray();
        BaseJSONObject json = new BaseJSONObject();
        // The upgrade params are a single object keyed 803 with the package url; setDeviceParams
        // uses the first array element.
        json.put("803", url);
        array.put(json);

        // The channel fills the tag position and is sent as a channel field only if positive.
        setDeviceParams(UPGRADE_FIRMWARE_SID, SdkUtils.formatSn(uuid), array,0,channel);
    }

    /**
     * 升级门铃固件百分比回调
     * @param uuid 门铃SN
     * @param callback
     */
    public void getUpgradeFirmwarePercent(String uuid, IDeviceUpgradePercentCallback callback) {
        // The two overloads choose the map by callback type, so a serial can have both kinds of
        // progress callback at once.
        upgradeFirmwarePercentCallback.put(SdkUtils.formatSn(uuid), callback);
    }


    /**
     * 升级门铃固件百分比回调
     * @param uuid 门铃SN
     * @param callback
     */
    public void getUpgradeFirmwarePercent(String uuid, IDeviceUpgradeAllPercentCallback callback) {
        upgradeFirmwareAllPercentCallback.put(SdkUtils.formatSn(uuid), callback);
    }

    public void setDeviceParams(String sid, String uuid, BaseJSONArray params) {
        // seq and tag of 0 mean neither field is sent.
        setDeviceParams(sid,uuid,params,0,0);
    }

    /**
     * 设置门铃参数
     * @param sid
     * @param uuid 门铃SN
     * @param params 各个sid对应的params数据
     * @param seq 序号，大于0时才下发
     * @param tag 通道号，大于0时才下发
     */
    public void setDeviceParams(String sid, String uuid, BaseJSONArray params, int seq, int tag) {
        // Wraps the params in the request envelope. Only the upgrade and format sids add action
        // and iot fields; any other sid sends only code and name, and its params argument is not
        // used.
        BaseJSONObject paramsJson = new BaseJSONObject();
        paramsJson.put("code", 100001);
        paramsJson.put("name", "iot");

        if (sid.equals(UPGRADE_FIRMWARE_SID)) {
            paramsJson.put("action", "set");
            try {
                // The upgrade sends the first array element as the iot object; seq is not used on
                // this path.
                paramsJson.put("iot", params.getJSONObject(0));
            } catch (JSONException e) {
                // An upgrade request without its parameter object is not sent.
                Logger.e(TAG, "fenrofenIot--setDeviceParams--" + e.getMessage());
                return;
            }
            if(tag>0) {
                // Only the upgrade request carries a channel; the format path does not use tag.
                paramsJson.put("channel", tag);
            }
        } else if (sid.equals(FORMAT_SDCARD_SID)) {
            // The format path sends the whole array as iot, with action get.
            paramsJson.put("action", "get");
            if(seq >0) {
                paramsJson.put("seq", seq);
            }
            paramsJson.put("iot", params);
        }

        BaseJSONObject json = new BaseJSONObject();
        json.put("sid", sid);
        json.put("uuid", uuid);
        json.put("action", "req");
        json.put("cmd", "conf");
        json.put("method", "settings");
        json.put("params", paramsJson);

        // No reply is waited for; the answer arrives as RES_RESPONSE_RECV and is routed by
        // dealCallback.
        fenrofenIot.getInstance().iotSetDeviceParams(json.toString());
        Logger.i(TAG, "fenrofenIot--setDeviceParams--json: " + json.toString());
    }

    /**
     * 服务器回调监听
     * @param msgCode {@link #RES_IOT_LOGIN}
     *                {@link #RES_IOT_LOGOUT}
     *                {@link #RES_DEVICE_SUBSCRIBE}
     *                {@link #RES_DATA_RECV}
     *                {@link #RES_ERROR_RECV}
     *                {@link #RES_NOTIFY_RECV}
     *                {@link #RES_DEVICE_P2P_CONNECT}
     *                {@link #RES_DEVICE_P2P_CLOSE}
     *                {@link #RES_REQUEST_RECV}
     *                {@link #RES_RESPONSE_RECV}
     * 
     * @param response
     * @param ret
     */
    @Override
    public void onReceived(int msgCode, String response, int ret) {
        // Every case logs. Only login, logout, subscribe and response change state or call out;
        // the other codes are only logged.
        switch (msgCode) {
            case RES_IOT_LOGIN:
                Log.i(TAG, "fenrofenIot--------------------Login:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Login: " + response);
                    // Set before resubscribing, so a subscribeDevice call from now on sends at
                    // once.
                    isConnected = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Set<String> snapshot;
                            synchronized (subscribeDeviceList) {
                                // The snapshot is copied under the set's lock, so subscribeDevice
                                // can change the set while this pass is sending.
                                snapshot = new HashSet<>(subscribeDeviceList);
                            }
                            subscribeDeviceNow(snapshot);
                        }
                    }).start();
                }
                break;
            case RES_IOT_LOGOUT:
                Log.i(TAG, "fenrofenIot--------------------Logout:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Logout: " + response);
                    isConnected = false;
                }
                break;
            case RES_DEVICE_SUBSCRIBE:
                Log.i(TAG, "fenrofenIot--------------------Subscribe:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--------------------Subscribe:"+response);
                }
                // Runs whatever the value of ret. result must be JSON array text of uuid and
                // status entries; on a parse error the exception is swallowed and the listener is
                // not called.
                synchronized (lock) {
                    if (deviceStatusListener != null) {
                        try {
                            Map<String, Integer> map = new HashMap<>();
                            String result = new BaseJSONObject(response).optString("result");
                            BaseJSONArray array = new BaseJSONArray(result);
                            for (int i = 0; i < array.length(); i++) {
                                BaseJSONObject item = array.getJSONObject(i);
                                map.put(item.optString("uuid"), parseStatus(item.optString("status")));
                            }
                            Logger.i(TAG, "fenrofenIot--onReceived--deviceStatusListener: " + map.toString());
                            deviceStatusListener.onFenrofenIotDeviceStatusListener(map);
                        } catch (JSONException e) {
                        }
                    }
                }
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Subscribe: " + response);
                }
                break;
            case RES_DATA_RECV:
                Log.i(TAG, "fenrofenIot---------------------Data:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Data: " + response);
                }
                break;
            case RES_ERROR_RECV:
                Log.i(TAG, "fenrofenIot---------------------Error:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Error: " + response);
                }
                break;
            case RES_NOTIFY_RECV:
                Log.i(TAG, "fenrofenIot---------------------Notify:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Notify: " + response);
                }
                break;
            case RES_DEVICE_P2P_CONNECT:
                Log.i(TAG, "fenrofenIot---------------------Device_P2P_Connect:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceivedt--Device_P2P_Connect: " + response);
                }
                break;
            case RES_DEVICE_P2P_CLOSE:
                Log.i(TAG, "fenrofenIot---------------------Device_P2P_Close:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Device_P2P_Close: " + response);
                }
                break;
            case RES_REQUEST_RECV:
                Log.i(TAG, "fenrofenIot---------------------Request:");
                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Request: " + response);
                }
                break;
            case RES_RESPONSE_RECV:
                Log.i(TAG, "fenrofenIot---------------------Response:");

                if (ret > 0) {
                    Logger.i(TAG, "fenrofenIot--onReceived--Response: " + response);
                    // Only a positive ret passes the packet on for routing to the stored
                    // callbacks.
                    dealCallback(response);
                }
                break;
            default:
                break;

        }
    }
    
    /**
     * Receives the serials in parentheses joined by dashes, for example (A-B).
     */
    public interface SubscribeCallback {
        void callback(String str);
    }
    
    /**
     * Completion hook for logoutTemporary, called synchronously after the logout request.
     */
    public interface FenrofenIotListener {
        void complete();
    }

    /**
     * Receives each notify message after its param contents have been decoded.
     */
    public interface CustomerMsgListener {
        void onMsgReceive(MeaiIotCustomerNotify msg);
    }
}
