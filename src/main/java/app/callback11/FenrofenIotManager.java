/*
 * Bridges the app and a single IoT SDK instance: one process-wide manager registers itself as the
 * SDK listener, logs in on a background thread, and remembers which device uuids should be
 * subscribed. SD card format and firmware upgrade requests are wrapped in a
 * "req"/"conf"/"settings" JSON and sent with iotSetDeviceParams, after the caller's callback is
 * stored in a static map keyed by normalized serial. Replies arrive through onReceived, which
 * dispatches on message type. Login sets the static loggedIn flag and hands a copy of the
 * remembered uuids to a new thread. Subscribe results go to the device status listener, responses
 * are matched by sid to the stored callbacks, push and notify messages go to the handler or the
 * response listeners, and connection-log events are posted to the main thread.
 */
package app.callback11;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.OooO0o_2;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.listener.FenrofenIotListener;
import com.dormelin.ppsplayer.FenrofenIotDeviceStatusListener;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.utils.FenrofenExecutors;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alibaba.fastjson.JSON;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.handler.PushDispatcher;

import app.cache2.EventReporter;

import app.hunting.listener.TaskRunnable;

import app.nvr.settings.ProgressForwarder;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.state.AppUpdater;

import app.device.DeviceState;
import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.FileLogger;

import app.text2.MiscUtils;

import app.callback.device.CodeCallback;
import app.callback.device.ProgressCallback;
import app.callback.device.TextCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every SDK event reaches onReceived; the fields below are the state those events update or
 * consult.
 */
public final class FenrofenIotManager implements FenrofenIotListener {
    /**
     * Assigned once inside getInstance and also read directly by LoginRunnable when it registers
     * the SDK listener again.
     */
    public static FenrofenIotManager instance;
    public final String TAG = FenrofenIotManager.class.getSimpleName();
    /**
     * Guards deviceStatusListener, so setDeviceStatusListener and the subscribe branch of
     * onReceived never interleave.
     */
    public final Object lock = new Object();
    /**
     * Uuids the app wants subscribed; they are kept across logins so each login event can pass
     * them on again; access is guarded by synchronizing on the set itself.
     */
    public final HashSet subscribedUuids = new HashSet();
    /**
     * Each element is cast to LockConfigListener and given the decoded notify object when a
     * response carries action "notify".
     */
    public final ArrayList responseListeners = new ArrayList();
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    /**
     * Receives push messages as what 1000 with the iot JSON text as obj.
     */
    public final Handler messageHandler = new Handler(new com.dormelin.weeye.view.fragment.HomeMessageHandler(1));
    /**
     * One-shot format callbacks: the first format-806 reply for a serial calls onSuccess and
     * removes the entry.
     */
    public static final HashMap formatCallbacks = new HashMap();
    /**
     * Format progress listeners stay registered and receive the 1004 percent on every format-806
     * reply.
     */
    public static final HashMap formatProgressListeners = new HashMap();
    /**
     * One-shot upgrade callbacks, removed after the first upgrade-803 reply that passes the status
     * check.
     */
    public static final HashMap upgradeCallbacks = new HashMap();
    /**
     * Receive only the 1003 percent of each accepted upgrade-803 reply.
     */
    public static final HashMap upgradeProgressListeners = new HashMap();
    /**
     * Receive the 1003 percent together with the 1001 and 1002 values, or onError when the 128
     * status is above 2.
     */
    public static final HashMap upgradeListeners = new HashMap();
    public FenrofenIotDeviceStatusListener deviceStatusListener;
    /**
     * LoginRunnable reports status 3 to this listener and registers it with the SDK before each
     * login.
     */
    public PushDispatcher loginStatusListener;
    /**
     * Only checked for null, to decide whether subscribeDevices reports the subscribed serial
     * list.
     */
    public AppUpdater cacheStore;
    /**
     * Set true by a login event with extra > 0 and false by a logout event or a temporary logout
     * in LoginRunnable; it gates immediate subscribing and the status query.
     */
    public static boolean loggedIn;

    /**
     * Double-checked creation; the SDK listener is set once when the instance is built, so events
     * reach it from the first use onward.
     */
    public static FenrofenIotManager getInstance() {
        if (instance == null) {
            synchronized(FenrofenIotManager.class) {
                if (instance == null) {
                    instance = new FenrofenIotManager();
                    fenrofenIot.getInstance().setFenrofenIotListener(instance);
                }
            }
        }
        return instance;
    }

    // Maps the SDK status text to 1 online, 3 dormant, 2 offline and 0 for anything else.
    public static int parseStatus(String raw) {
        // TextUtils.equals is null-safe, so a null status text falls through to 0.
        if (TextUtils.equals(raw, "online")) {
            return 1;
        } else if (TextUtils.equals(raw, "dormancy")) {
            return 3;
        } else {
            return TextUtils.equals(raw, "offline") ? 2 : 0;
        }
    }

    /**
     * Does nothing unless AppConfig2.logEnabled is set and the list is non-null. When at least one
     * uuid is new and the SDK is logged in, the whole passed list is subscribed, not only the new
     * ones: with {a} stored and [a, b] passed, addAll returns true and both a and b are
     * subscribed. When logged out, the uuids wait for the next login event.
     */
    public final void addSubscriptions(List uuids) {
        if (AppConfig2.logEnabled && uuids != null) {
            boolean added;
            synchronized (this.subscribedUuids) {
                added = this.subscribedUuids.addAll(uuids);
            }
            if (added && loggedIn) {
                // The copy into a HashSet also drops duplicate uuids from the list.
                this.subscribeDevices(new HashSet(uuids));
            }
        }

    }

    /**
     * Reads uuid and the "t" timestamp with fastjson; a missing "t" gives 0. If parsing fails the
     * error is logged and uuid stays null, so nothing is posted. Otherwise a TaskRunnable carrying
     * the flag, timestamp and raw payload runs on the main thread.
     */
    public final void postDeviceLog(int flag, String payload) {
        long timestamp = 0L;
        String uuid = null;

        try {
            com.alibaba.fastjson.JSONObject params = JSON.parseObject(payload);
            uuid = params.getString("uuid");
            timestamp = params.getLongValue("t");
        } catch (Exception error) {
            error.printStackTrace();
            String message = "callbackDeviceLog err..." + payload;
            FileLogger.logDebug(this.TAG, message);
        }

        if (!TextUtils.isEmpty(uuid)) {
            FenrofenExecutors.runOnMainThread(new TaskRunnable(this, uuid, flag, timestamp, payload));
        }

    }

    /**
     * The callback is stored before the request is sent, so an early reply can find it. The
     * payload is ["806"], mode is passed as seq and is only included when above 0, and the channel
     * is always 0.
     */
    public final void formatSdcard(String deviceUuid, TextCallback callback, int mode) {
        formatCallbacks.put(SdkUtils.normalizeSerial(deviceUuid), callback);
        SafeJsonArray payload = new SafeJsonArray();
        payload.put("806");
        this.sendDeviceParams("format-806", SdkUtils.normalizeSerial(deviceUuid), payload, mode, 0);
    }

    /**
     * Needs AppConfig2.logEnabled and a non-empty serverUrl. The user id and country code come
     * from DeviceManager2's current user only when CommonHelper returns user info; with an empty
     * id nothing is sent. The finished JSON is logged and handed to a LoginRunnable on a new
     * thread, which logs out first when restart is true.
     */
    public final void login(boolean restart) {
        if (AppConfig2.logEnabled && !TextUtils.isEmpty(AppConfig2.serverUrl)) {
            String fenrofenAppKey = AppConfig2.language;
            UserInfo userInfo = CommonHelper.getUserInfo();
            String userId = "";
            String countryCode = "";
            if (userInfo != null) {
                DeviceManager2.getInstance();
                userId = String.valueOf(DeviceManager2.getCurrentUser().getUserID());
                DeviceManager2.getInstance();
                countryCode = DeviceManager2.getCurrentUser().getCountryCode();
            }

            if (!TextUtils.isEmpty(userId)) {
                DeviceManager2.getInstance();
                // Joins the app uuid, the letter a and the Android release: uuid "X" on release
                // "13" gives "Xa13".
                String extraParams = DeviceManager.getAppUuid() + "a" + Build.VERSION.RELEASE;
                SafeJsonObject request = OooOo00.OooOO0o("server_ip", fenrofenAppKey);
                SafeJsonObject extras = new SafeJsonObject();
                extras.put("brand", AppConfig2.deviceType);
                extras.put("clientid", userId);
                extras.put("v", extraParams);
                extras.put("c", countryCode);
                // extras is stored as serialized text, so extra_params is a JSON string nested in
                // the request rather than an object.
                request.put("extra_params", extras.toString());
                String domain = "";
                // The first matching substring wins, checked in the order as, cn, eu, us; a value
                // that matches none leaves domain empty.
                if (!TextUtils.isEmpty(AppConfig2.userId)) {
                    if (AppConfig2.userId.contains("apis-as")) {
                        domain = "as";
                    } else if (AppConfig2.userId.contains("apis-cn")) {
                        domain = "cn";
                    } else if (AppConfig2.userId.contains("apis-eu")) {
                        domain = "eu";
                    } else if (AppConfig2.userId.contains("apis-us")) {
                        domain = "us";
                    }
                }

                request.put("domain", domain);
                String json = request.toString();
                String logMessage = "fenrofenIot--loginFenrofenIot--json: " + json;
                FileLogger.logWarn(this.TAG, logMessage);
                (new Thread(new LoginRunnable(this, restart, json))).start();
            }
        }

    }

    /**
     * Always replaces DeviceState's cache with the returned map, which is empty while logged out.
     * The SDK dump holds a nested object whose "status" field is itself JSON text, so it is parsed
     * a second time. Entries are filled only when iotlogin is 1, each uuid mapped through
     * parseStatus; for a repeated uuid the last entry wins. A JSONException partway through keeps
     * the entries read before it.
     */
    public final HashMap queryDeviceStatuses() {
        HashMap statuses = new HashMap();
        if (!loggedIn) {
            DeviceState.INSTANCE.cache = statuses;
            return statuses;
        } else {
            try {
                String allDevices = fenrofenIot.getInstance().iotPrintAllDevices();
                String statusText = new SafeJsonObject(allDevices, 0).optSafeJSONObject("fenrofen").optString("status");
                SafeJsonObject status = new SafeJsonObject(statusText, 0);
                if (status.optInt("iotlogin", 0) == 1) {
                    SafeJsonArray devices = status.optSafeJSONArray("iot");

                    for(int index = 0; index < devices.length(); ++index) {
                        JSONObject device = devices.getJSONObject(index);
                        String uuid = device.optString("uuid");
                        statuses.put(uuid, parseStatus(device.optString("status")));
                    }
                }
            } catch (JSONException error) {
                error.printStackTrace();
            }

            // Logs the count and then each entry, e.g. "deviceStatus--key: abc; value: 1".
            if (statuses.size() > 0) {
                String sizeMessage = "deviceStatus--size: " + statuses.size();
                FileLogger.logWithLevel(2, this.TAG, (String)null, sizeMessage);
                Iterator keys = statuses.keySet().iterator();

                while(keys.hasNext()) {
                    String key = (String)keys.next();
                    StringBuilder builder = MiscUtils.newBuilderTriple("deviceStatus--key: ", key, "; value: ");
                    builder.append(statuses.get(key));
                    String entryMessage = builder.toString();
                    FileLogger.logWithLevel(2, this.TAG, (String)null, entryMessage);
                }
            }

            DeviceState.INSTANCE.cache = statuses;
            return statuses;
        }
    }

    /**
     * Builds params with code 100001 and name "iot". For upgrade-803 the action is "set", iot is
     * payload element 0 as an object, and channel is added only when above 0. For format-806 the
     * action is "get", seq is added only when above 0, and iot is the whole array. Any other
     * serviceId gets only code and name.
     */
    public final void sendDeviceParams(String serviceId, String deviceUuid, SafeJsonArray payload, int seq, int channel) {
        SafeJsonObject paramsObject = new SafeJsonObject();
        paramsObject.put("code", 100001);
        paramsObject.put("name", "iot");
        if (serviceId.equals("upgrade-803")) {
            paramsObject.put("action", "set");
            paramsObject.put("iot", payload.getJSONObject(0));
            if (channel > 0) {
                paramsObject.put("channel", channel);
            }
        } else if (serviceId.equals("format-806")) {
            paramsObject.put("action", "get");
            if (seq > 0) {
                paramsObject.put("seq", seq);
            }

            paramsObject.put("iot", payload);
        }

        SafeJsonObject requestObject = OooO0o_2.OooOo0o("sid", serviceId, "uuid", deviceUuid);
        // onReceived routes replies by whether their sid contains format-806 or upgrade-803, the
        // same strings passed here as serviceId.
        requestObject.put("action", "req");
        requestObject.put("cmd", "conf");
        requestObject.put("method", "settings");
        requestObject.put("params", paramsObject);
        fenrofenIot.getInstance().iotSetDeviceParams(requestObject.toString());
        String logMessage = "fenrofenIot--setDeviceParams--json: " + requestObject.toString();
        FileLogger.logWarn(this.TAG, logMessage);
    }

    /**
     * Taken under lock so the change cannot happen while onReceived is delivering a subscribe
     * result.
     */
    public final void setDeviceStatusListener(FenrofenIotDeviceStatusListener listener) {
        synchronized(this.lock) {
            this.deviceStatusListener = listener;
        }
    }

    /**
     * An empty set does nothing. With cacheStore set, the raw uuids are joined into the sn value
     * sent with EVENT_030104, e.g. {a, b} gives "(a-b)" in HashSet order. Each uuid is then
     * normalized and subscribed on its own.
     */
    public final void subscribeDevices(HashSet uuids) {
        if (uuids.size() > 0) {
            if (this.cacheStore != null) {
                StringBuilder buffer = MiscUtils.newBuilderOf("(");
                Iterator iterator = uuids.iterator();

                while(iterator.hasNext()) {
                    String uuid = (String)iterator.next();
                    buffer.append(uuid);
                    buffer.append("-");
                }

                if (buffer.length() > 0) {
                    // Removes the trailing dash: "(a-b-" becomes "(a-b".
                    buffer.deleteCharAt(buffer.length() - 1);
                }

                buffer.append(")");
                String snList = buffer.toString();
                OooOo00.OooOo00(EventReporter.EVENT_030104, "sn", snList);
            }

            Iterator uuidIterator = uuids.iterator();

            while(uuidIterator.hasNext()) {
                String uuid = (String)uuidIterator.next();
                String logMessage = "subscribeDeviceNow: " + uuid;
                FileLogger.logWarn(this.TAG, logMessage);
                fenrofenIot.getInstance().iotSubscribeDeviceWithCheckStatus(SdkUtils.normalizeSerial(uuid));
            }
        }

    }

    /**
     * Sends [{"803": firmwareUrl}] with seq 0; sendDeviceParams takes element 0 as the iot object
     * and adds channelId only when it is above 0.
     */
    public final void upgradeFirmware(String deviceUuid, int channelId, String firmwareUrl, TextCallback callback) {
        upgradeCallbacks.put(SdkUtils.normalizeSerial(deviceUuid), callback);
        SafeJsonArray payload = new SafeJsonArray();
        SafeJsonObject upgradeObject = new SafeJsonObject();
        upgradeObject.put("803", firmwareUrl);
        payload.put(upgradeObject);
        this.sendDeviceParams("upgrade-803", SdkUtils.normalizeSerial(deviceUuid), payload, 0, channelId);
    }

    /**
     * extra > 0 controls logging and, for login, logout, response and connection-log events,
     * whether anything else happens. Subscribe results reach the status listener whatever extra
     * is. Types not listed are ignored.
     */
    @Override
    public final void onReceived(int messageType, String payload, int extra) {
        String logMessage;
        switch(messageType) {
        case 1:
            Log.i(this.TAG, "fenrofenIot--------------------Login:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Login: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                loggedIn = true;
                HashSet uuids;
                // The copy is taken under the set's lock so the new thread never iterates while
                // addSubscriptions is adding.
                synchronized (this.subscribedUuids) {
                    uuids = new HashSet(this.subscribedUuids);
                }
                (new Thread(new IndexedClickListener2(this, uuids, 3))).start();
            }
            break;
        case 2:
            Log.i(this.TAG, "fenrofenIot--------------------Logout:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Logout: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                loggedIn = false;
            }
            break;
        case 3:
            Log.i(this.TAG, "fenrofenIot--------------------Subscribe:");
            if (extra > 0) {
                logMessage = "fenrofenIot--------------------Subscribe:";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }

            // The listener is called while lock is held, so setDeviceStatusListener blocks until
            // delivery ends. "result" is JSON text holding an array of uuid and status objects;
            // any JSONException means the listener is not called.
            synchronized(this.lock) {
                if (this.deviceStatusListener != null) {
                    try {
                        HashMap<String, Integer> statusMap = new HashMap<>();
                        String resultText = (new SafeJsonObject(payload, 0)).optString("result");
                        SafeJsonArray devices = new SafeJsonArray(resultText, 0);

                        for(int index = 0; index < devices.length(); ++index) {
                            JSONObject device = devices.getJSONObject(index);
                            String uuid = device.optString("uuid");
                            statusMap.put(uuid, parseStatus(device.optString("status")));
                        }

                        logMessage = "fenrofenIot--onReceived--deviceStatusListener: " + statusMap.toString();
                        FileLogger.logWarn(this.TAG, logMessage);
                        this.deviceStatusListener.onFenrofenIotDeviceStatusListener(statusMap);
                    } catch (JSONException ignored) {
                    }
                }
            }

            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Subscribe: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 4:
            Log.i(this.TAG, "fenrofenIot---------------------Data:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Data: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 5:
            Log.i(this.TAG, "fenrofenIot---------------------Error:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Error: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 6:
            Log.i(this.TAG, "fenrofenIot---------------------Notify:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Notify: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 7:
            Log.i(this.TAG, "fenrofenIot---------------------Device_P2P_Connect:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceivedt--Device_P2P_Connect: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 8:
            Log.i(this.TAG, "fenrofenIot---------------------Device_P2P_Close:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Device_P2P_Close: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 9:
            Log.i(this.TAG, "fenrofenIot---------------------Request:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Request: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
            }
            break;
        case 10:
            Log.i(this.TAG, "fenrofenIot---------------------Response:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--Response: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                ArrayList listeners = this.responseListeners;
                HashMap upgradeListenerMap = upgradeListeners;

                try {
                    SafeJsonObject response = new SafeJsonObject(payload, 0);
                    // "result" is JSON text, so it is parsed again into its own object.
                    if (response.has("result")) {
                        String resultText = response.optString("result");
                        SafeJsonObject result = new SafeJsonObject(resultText, 0);
                        if (result.has("sid")) {
                            String sid = result.optString("sid");
                            String uuid;
                            // Matched with contains, so any sid that includes the service id is
                            // routed here.
                            if (sid.contains("format-806")) {
                                uuid = result.optString("uuid");
                                // The percent comes from key 1004 and is 0 when absent.
                                int formatPercent = result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("1004");
                                logMessage = "fenrofenIot--formatSdcardPercent1: " + formatPercent;
                                FileLogger.logWarn(this.TAG, logMessage);
                                // The one-shot callback gets the whole raw payload and is then
                                // removed, so later replies reach only the progress listener.
                                if (formatCallbacks.containsKey(uuid) && formatCallbacks.get(uuid) != null) {
                                    logMessage = "fenrofenIot--formatSdcardPercent2: " + formatPercent;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    TextCallback formatCallback = (TextCallback)formatCallbacks.get(uuid);
                                    formatCallback.onSuccess(payload);
                                    formatCallbacks.remove(uuid);
                                }

                                if (formatProgressListeners.containsKey(uuid) && formatProgressListeners.get(uuid) != null) {
                                    logMessage = "fenrofenIot--formatSdcardPercent3: " + formatPercent;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    ProgressForwarder progressForwarder = (ProgressForwarder)formatProgressListeners.get(uuid);
                                    progressForwarder.dispatchProgress(formatPercent);
                                }
                            }

                            if (sid.contains("upgrade-803")) {
                                uuid = result.optString("uuid");
                                // With status key 128 present: a value above 2 goes to
                                // upgradeListeners as onError and returns, e.g. 4 gives onError(4,
                                // ""); 0 and 2 also return. These returns skip the rest of the
                                // handling, including the action branch.
                                if (result.optSafeJSONObject("params").optSafeJSONObject("iot").has("128")) {
                                    int otaStatus = result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("128");
                                    logMessage = "fenrofenIot--upgradeFirmwarePercent--OTAUpgradeStatus: " + otaStatus;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    if (otaStatus > 2) {
                                        ProgressCallback statusCallback = (ProgressCallback)upgradeListenerMap.get(uuid);
                                        if (statusCallback != null) {
                                            statusCallback.onError(otaStatus, "");
                                        }
                                        return;
                                    }
                                    // Progress values follow only while the status is 1.
                                    if (otaStatus != 1) {
                                        return;
                                    }
                                }

                                // Example: iot {1001: 2, 1002: 5, 1003: 40} gives onCode(40) and
                                // onProgress(40, 2, 5).
                                int progressFirst = result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("1001");
                                int progressSecond = result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("1002");
                                int upgradePercent = result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("1003");
                                result.optSafeJSONObject("params").optSafeJSONObject("iot").optInt("1003");
                                if (upgradeCallbacks.containsKey(uuid) && upgradeCallbacks.get(uuid) != null) {
                                    logMessage = "fenrofenIot--upgradeFirmwarePercent--remove: " + upgradePercent;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    TextCallback upgradeCallback = (TextCallback)upgradeCallbacks.get(uuid);
                                    upgradeCallback.onSuccess(payload);
                                    upgradeCallbacks.remove(uuid);
                                }

                                if (upgradeProgressListeners.containsKey(uuid) && upgradeProgressListeners.get(uuid) != null) {
                                    logMessage = "fenrofenIot--upgradeFirmwarePercent--1: " + upgradePercent;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    CodeCallback codeCallback = (CodeCallback)upgradeProgressListeners.get(uuid);
                                    codeCallback.onCode(upgradePercent);
                                }

                                if (upgradeListenerMap.containsKey(uuid) && upgradeListenerMap.get(uuid) != null) {
                                    logMessage = "fenrofenIot--upgradeFirmwarePercent--2: " + progressFirst + ";" + progressSecond + ";" + upgradePercent;
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    ProgressCallback progressCallback = (ProgressCallback)upgradeListenerMap.get(uuid);
                                    progressCallback.onProgress(upgradePercent, progressFirst, progressSecond);
                                }
                            }
                        }

                        // Checked after the sid routing, so one reply can pass through both.
                        if (result.has("action")) {
                            String action = result.optString("action");
                            if ("push".equals(action)) {
                                if (result.has("params")) {
                                    SafeJsonObject pushParams = result.optSafeJSONObject("params");
                                    logMessage = "fenrofenIot--push--message: " + pushParams.toString();
                                    FileLogger.logWarn(this.TAG, logMessage);
                                    if (pushParams.has("iot")) {
                                        SafeJsonObject iot = pushParams.optSafeJSONObject("iot");
                                        SafeJsonObject data = iot.optSafeJSONObject("data");
                                        logMessage = data.optString("deviceName");
                                        // deviceName goes through Base64Codec.decodeOrSelf before
                                        // the handler sees it.
                                        data.put("deviceName", Base64Codec.decodeOrSelf(logMessage));
                                        iot.putOpt("data", data);
                                        // Message.obtain takes a message from the platform pool
                                        // instead of allocating one.
                                        Message message = Message.obtain();
                                        message.what = 1000;
                                        message.obj = iot.toString();
                                        this.messageHandler.sendMessage(message);
                                    }
                                }
                            } else if (action.equals("notify")) {
                                // Gson maps result onto the notify bean. Each param's content is
                                // Base64-decoded and replaced with its UTF-8 text in place; a
                                // decode that gives null or no bytes keeps the original text. The
                                // loop stops at the first null or empty content and leaves later
                                // params unchanged.
                                MeaiIotCustomerNotify notify = (MeaiIotCustomerNotify)GsonUtil.fromJson(MeaiIotCustomerNotify.class, result.toString());

                                for (MeaiIotCustomerNotify.Param.InnerParam param : notify.params.params) {
                                    String content = param.content;
                                    if (content == null || content.isEmpty()) {
                                        break;
                                    }

                                    byte[] decoded = Base64Codec.decode(param.content);
                                    if (decoded != null && decoded.length > 0) {
                                        String text = new String(decoded, Charset.forName("UTF-8"));
                                        param.content = text;
                                    }
                                }

                                // Every response listener receives the same notify object.
                                for(int index = 0; index < listeners.size(); ++index) {
                                    ((LockConfigListener)listeners.get(index)).onConfig(notify);
                                }
                            }
                        }
                    }
                } catch (JSONException error) {
                    // A JSONException stops the remaining response handling; only the stack trace
                    // is printed.
                    error.printStackTrace();
                }
            }
            break;
        case 14:
            Log.i(this.TAG, "fenrofenIot---------------------connect-log:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--START_AWAKE: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                // Connection-log types 14, 15 and 16 map to postDeviceLog flags 0, 1 and 2.
                this.postDeviceLog(0, payload);
            }
            break;
        case 15:
            Log.i(this.TAG, "fenrofenIot---------------------connect-log:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--START_CONNECT: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                this.postDeviceLog(1, payload);
            }
            break;
        case 16:
            Log.i(this.TAG, "fenrofenIot---------------------connect-log:");
            if (extra > 0) {
                logMessage = "fenrofenIot--onReceived--START_PREVIEW: ";
                CommonHelper.sendConcat(logMessage, payload, this.TAG);
                this.postDeviceLog(2, payload);
            }
        }

    }
}
