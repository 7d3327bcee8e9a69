/*
 * Builds, connects and tears down the app's MQTT clients, and routes their JSON messages to the
 * app's message handler. createIotClient, createCustomerClient and createFallbackClient configure
 * an MqttConnector, store the result in a field and post that client's ReconnectTask on its own
 * Handler. The schedule methods re-post the task after a delay. disconnectType cancels the posts
 * and closes the clients. handleMessage drops messages older than the user's login time, and a
 * msgid of 104 turns on a logged-in-elsewhere state that blocks scheduling and later messages
 * until a create method clears it. requestCheck1023 sends a signed HTTP request whose reply
 * reaches a Check1023Callback.
 */
package app.mqtt;

import app.text2.MiscUtils;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.SnackbarMessageCallback;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;

import com.elvifen.module_add_device.view.lock.Check1023Callback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.core.GsonUtil;
import app.core.HmacUtil;

import app.callback11.AppConfig2;
import app.callback11.AppManager;
import app.callback11.CallbackDispatcher;
import app.callback11.CallbackDispatcher3;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.ReleaseTask;
import app.callback11.MultiCallback2;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;

import app.json.SafeJsonObject;

import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import app.devicesetup.adapter.CommonHelper;

import org.json.JSONException;

/**
 * Holds up to three MQTT connections (iot, fenrofen and customer), each with its own handler,
 * connecting flag, logged-in flag and retry state. A connection is only scheduled when its
 * connecting flag is false, and that flag is set before the post so repeated calls in the meantime
 * do nothing.
 */
public final class MqttConnectionManager {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    public static MqttConnectionManager sharedInstance;
    /**
     * Each client has its own Handler, so removeCallbacksAndMessages(null) on one of them cancels
     * only that client's pending reconnect and leaves the others' posts in place.
     */
    public final Handler iotHandler = new Handler(new SnackbarMessageCallback(7));
    public final Handler secondaryHandler = new Handler(new SnackbarMessageCallback(8));
    public final Handler fenrofenHandler = new Handler(new SnackbarMessageCallback(9));
    public final Handler customerHandler = new Handler(new SnackbarMessageCallback(10));
    /**
     * Overwritten by every create method.
     */
    public Application application;
    public MqttIotInfo iotInfo;
    public MqttInfo mqttInfo;
    public ListCallback mqttCustomerClient;
    public ListCallback mqttIotClient;
    public ListCallback mqttFenrofenClient;
    /**
     * The client of the type-2 session. connectByType only raises secondaryConnecting for type 2 and
     * builds no client, so this stays null and a network change clears the type-2 flags.
     */
    public ListCallback secondaryClient;
    public final CallbackRouter routerTask = new CallbackRouter(this, 12);
    public final ReleaseTask releaseTask = new ReleaseTask(this, 14);
    public final CallbackDispatcher callbackTask = new CallbackDispatcher(this, 8);
    public boolean customerConnecting = false;

    public boolean customerLoggedIn = false;

    public int customerRetryCount = 0;

    public int customerRetryInterval = 3;
    public final ReconnectTask customerReconnectTask = new ReconnectTask(this, 1);

    public boolean iotConnecting = false;

    public boolean iotLoggedIn = false;

    public boolean fenrofenConnecting = false;

    public boolean fenrofenLoggedIn = false;

    /**
     * Counters start at 0 and intervals at 3. resetRetryCount restores the iot and fenrofen pairs,
     * and createCustomerClient restores the customer pair directly.
     */
    public int iotRetryCount = 0;

    public int iotRetryInterval = 3;
    public long lastConnectTime = 0L;
    public final ReconnectTask iotReconnectTask = new ReconnectTask(this, 2);

    public int fenrofenRetryCount = 0;

    public int fenrofenRetryInterval = 3;
    public final ReconnectTask fenrofenReconnectTask = new ReconnectTask(this, 0);

    public boolean secondaryConnecting = false;
    /**
     * Set by createIotClient, createCustomerClient and createFallbackClient, but not by
     * createMqttClient.
     */
    public UserInfo userInfo;
    public boolean secondaryLoggedIn = false;
    public boolean secondaryReconnecting = false;
    /**
     * Raised by a 104 message in handleMessage. While it is true, all three schedule methods
     * return early and non-customer-service messages are dropped. The three create methods that
     * post a connect reset it to false.
     */
    public boolean loggedInElsewhere = false;
    // Set when a broker refuses the connection with reason 32111: further connect failures of that
    // session are ignored until its delayed retry connects again (iot / fenrofen session).
    public boolean stopSubscription = false;
    public boolean reconnectSuspended = false;

    /**
     * Sends the 1023 check request for the current user and passes the reply, through
     * StringResponseHandler and CallbackDispatcher3, to a Check1023Callback built from this
     * manager and delay. Without a user, the callback gets failure 104 with "UserInfo is null" and
     * no request is sent.
     */
    public static void requestCheck1023(MqttConnectionManager manager, int delay) {

        DeviceManager deviceManager = DeviceManager.getInstance();
        Check1023Callback callback = new Check1023Callback(manager, delay, 3);
        deviceManager.getClass();

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        UserInfo userInfo = userRequestManager.getUserInfo();
        if (userInfo == null) {
            callback.onFailure(104, "UserInfo is null");
            return;
        }
        // These are the plain parameters: the user fields only when CommonHelper.checkFlag() is
        // true, then the common app fields, timestamp and sourceApp.
        HashMap params = new HashMap<>();
        userInfo = UserRequestManager.getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken"
                    , "userID", "countryCode"));
        }

        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
        params.put("sourceApp", AppConfig2.deviceType);

        StringBuilder append = OooO0o_2.OooOOo(new StringBuilder("--->check1023--start: "), AppConfig2.userId, "/fenrofen/app/1023", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/fenrofen/app/1023", append);


        HttpRequestBase request = new HttpRequest(url);

        FileLogger.logWarn("请求参数:", GsonUtil.toJson(params));
        request.setParams(params);

        UserInfo info = CommonHelper.getUserInfo();

        // A second map is filled the same way, then encrypted with the user's token by
        // buildEncryptedParams into the signed parameters sent alongside the plain ones.
        HashMap hashMap = new HashMap();

        if (CommonHelper.checkFlag()) {

            hashMap.put("phoneCode", CommonHelper.fillUserParams(info, hashMap, "userToken", "userID", "countryCode"));
        }

        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "请求参数:");
        String userToken = userRequestManager.getUserInfo().getUserToken();
        request.setSignedParams(SdkUtils.buildEncryptedParams(hashMap, userToken));
        request.owner = deviceManager;
        request.execute(new StringResponseHandler(new CallbackDispatcher3(26, userRequestManager, callback)));

    }

    /**
     * Re-posts the iot connect task only when no connect is in flight, the session is logged in
     * neither here nor elsewhere, and the client exists but is disconnected. The delay is in
     * seconds, so a delay of 3 posts iotReconnectTask 3000 ms later.
     */
    public static void scheduleIotReconnect(MqttConnectionManager manager, int delay) {
        Handler handler = manager.iotHandler;
        if (manager.iotConnecting) return;
        if (manager.iotLoggedIn || manager.loggedInElsewhere) return;
        ListCallback client = manager.mqttIotClient;
        if (client != null && !client.isConnected() && manager.iotRetryCount < Integer.MAX_VALUE) {
            // Clearing the handler first leaves at most one pending task. Raising iotConnecting
            // before the post makes further calls stop at the first check until the flag is
            // lowered again, as disconnectType does.
            handler.removeCallbacksAndMessages(null);
            manager.iotConnecting = true;
            FileLogger.logWarn("tag", "mqttIot服务--reConnectIot");
            handler.postDelayed(manager.iotReconnectTask, delay * 1000);
        }
    }

    /**
     * Same rules as the iot reconnect, applied to the fenrofen client and its own handler, flags and
     * counters.
     */
    public static void scheduleFenrofenReconnect(MqttConnectionManager manager, int delay) {
        Handler handler = manager.fenrofenHandler;
        if (manager.fenrofenConnecting) return;
        if (manager.fenrofenLoggedIn || manager.loggedInElsewhere) return;
        ListCallback client = manager.mqttFenrofenClient;
        if (client != null && !client.isConnected() && manager.fenrofenRetryCount < Integer.MAX_VALUE) {
            handler.removeCallbacksAndMessages(null);
            manager.fenrofenConnecting = true;
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--reConnectIot");
            handler.postDelayed(manager.fenrofenReconnectTask, delay * 1000);
        }
    }

    /**
     * Same rules for the customer client, with its handler, customerConnecting and
     * customerRetryCount. createCustomerClient posts the same task with no delay.
     */
    public static void scheduleCustomerReconnect(MqttConnectionManager manager, int delay) {
        Handler handler = manager.customerHandler;
        if (manager.customerConnecting) return;
        if (manager.customerLoggedIn || manager.loggedInElsewhere) return;
        ListCallback client = manager.mqttCustomerClient;
        if (client != null && !client.isConnected() && manager.customerRetryCount < Integer.MAX_VALUE) {
            handler.removeCallbacksAndMessages(null);
            manager.customerConnecting = true;
            FileLogger.logWarn("tag", "fenrofen Custmoer mqttIot服务--reConnectIot");
            handler.postDelayed(manager.customerReconnectTask, delay * 1000);
        }
    }

    /**
     * The static synchronized method already holds the class lock, so the inner block re-enters
     * that same lock. The first call creates the instance.
     */
    public static synchronized MqttConnectionManager getInstance() {
        if (sharedInstance == null) {
            synchronized (MqttConnectionManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new MqttConnectionManager();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Builds the iot client from MqttIotInfo and, when it is not yet connected, posts
     * iotReconnectTask at once. It does not check iotConnecting itself; connectByType raises that
     * flag before calling it.
     */
    public final void createIotClient(UserInfo userInfo, MqttIotInfo iotInfo, Application application) {
        this.userInfo = userInfo;
        this.application = application;
        this.iotInfo = iotInfo;

        int port;
        try {
            port = Integer.valueOf(iotInfo.getPort());
        } catch (Exception exception) {
            port = 1883;
        }
        MqttConnector connector = new MqttConnector();
        // Paho's automatic reconnect is off, so retries depend on the posted ReconnectTask.
        connector.automaticReconnect = false;
        connector.clientId = iotInfo.getClientId();
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append("ssl://").append(iotInfo.getHost()).append(":").append(port);
        connector.serverUri = uriBuilder.toString();
        connector.keepAliveInterval = 300;
        connector.username = iotInfo.getIotId();
        connector.password = iotInfo.getIotToken();
        connector.cleanSession = false;
        connector.connectionTimeout = 20;
        connector.socketFactory = SdkUtils.createSslSocketFactory(application, true);
        mqttIotClient = connector.createConnection(application);
        FileLogger.logWarn("tag", "mqttIot服务--重新创建mqttService--User: " + userInfo.getUserAccount() + "--" + userInfo.getUserID() + "; Host: " + iotInfo.getHost() + "; Port: " + port + "; ClientId: " + iotInfo.getClientId());
        // A rebuilt client clears the logged-in-elsewhere state, so scheduling and handleMessage
        // work again.
        loggedInElsewhere = false;
        resetRetryCount(1);

        // Posting with zero delay runs the first connect from the handler's message queue rather
        // than inside this call.
        ListCallback client = mqttIotClient;
        if (client != null && !client.isConnected()) {
            Handler handler = iotHandler;
            handler.removeCallbacksAndMessages(null);
            iotConnecting = true;
            FileLogger.logWarn("tag", "mqttIot服务--connectIot");
            handler.postDelayed(iotReconnectTask, 0L);
        }
    }

    /**
     * Entry point for connecting by type: 1 is iot, 2 only sets the secondary flag, and any other
     * value is fenrofen. Nothing happens without a logged-in user. An existing client is disconnected
     * and closed before it is replaced, so two clients of the same type never run together.
     */
    public final synchronized void connectByType(int iotType, UserInfo userInfo, MqttIotInfo iotInfo, Application application) {
        // This only checks that a current user exists. The clients are built from the userInfo
        // argument.
        DeviceManager instance = DeviceManager.getInstance();
        instance.getClass();
        UserInfo info = DeviceManager.getUser();
        if (info == null) return;
        if (iotType == 1) {
            // A connect already in flight takes precedence. The existing client is torn down only
            // when no connect is in flight.
            if (this.iotConnecting) return;
            if (mqttIotClient != null) {
                FileLogger.logWarn("tag", "mqttIot服务--连接入口--先置空--iotType: " + iotType);
                mqttIotClient.disconnect();
                mqttIotClient.close();
                mqttIotClient = null;
            }
            FileLogger.logWarn("tag", "mqttIot服务--连接入口--iotType: " + iotType);
            iotConnecting = true;
            createIotClient(userInfo, iotInfo, application);
        } else if (iotType == 2) {
            if (this.secondaryConnecting) return;
            FileLogger.logWarn("tag", "mqttIot服务--连接入口--iotType: " + iotType);
            secondaryConnecting = true;
        } else {

            boolean fenrofenLoggedIn2 = this.fenrofenLoggedIn;
            ListCallback client = mqttFenrofenClient;
            // A fenrofen client that is already logged in and connected is kept rather than rebuilt.
            if (fenrofenConnecting || (fenrofenLoggedIn2 && client != null && client.isConnected())) {
                return;
            }
            if (mqttFenrofenClient != null) {
                FileLogger.logWarn("tag", "fenrofen mqttIot服务--连接入口--先置空--iotType: " + iotType);
                mqttFenrofenClient.disconnect();
                mqttFenrofenClient.close();
                mqttFenrofenClient = null;
            }
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--连接入口--iotType: " + iotType);
            fenrofenConnecting = true;
            createFallbackClient(userInfo, iotInfo, application);

        }
    }

    /**
     * Builds a replacement into mqttIotClient and registers MultiCallback2 on it, but raises no
     * flags and posts no connect task. The old iot client is closed without being disconnected
     * first.
     */
    public final void createMqttClient(UserInfo userInfo, MqttInfo mqttInfo, Application application) {
        if (mqttIotClient != null) {
            mqttIotClient.close();
        }
        this.application = application;
        this.mqttInfo = mqttInfo;

        // "/" followed by four random digits
        String randomDigits = "/";
        for (int i = 0; i < 4; i++) {
            // Each pass appends one digit from 0 to 9 (Math.random() is below 1, times 10,
            // truncated), for example "/", "/4", "/40", "/407", "/4071".
            randomDigits = MiscUtils.newBuilderOf(randomDigits).append(String.valueOf((int) (Math.random() * 10.0))).toString();
        }

        // Without MqttInfo, the credentials come from the user: clientId is "<clientID>-/dddd",
        // username is "<clientID>-<now>-/dddd", and the password is the Base64 HMAC of that
        // username keyed by the user token.
        if (mqttInfo == null) {
            long now = System.currentTimeMillis();
            String mqttana = "";
            StringBuilder sb = new StringBuilder();
            sb.append(userInfo.getClientID());
            sb.append("-");
            // The username uses the same millisecond value, so the HMAC input matches it exactly.
            sb.append(now);
            sb.append("-");
            sb.append(randomDigits);
            // If the HMAC fails, the stack trace is printed and the password stays empty.
            try {
                mqttana = Base64Codec.encode(HmacUtil.computeHmac(sb.toString(), userInfo.getUserToken()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            MqttConnector mqttConnector = new MqttConnector();
            mqttConnector.automaticReconnect = true;
            mqttConnector.clientId = userInfo.getClientID() + "-" + randomDigits;
            mqttConnector.serverUri = "ssl://mqtts.fenrofen.com.cn:8883";
            mqttConnector.keepAliveInterval = 60;
            mqttConnector.username = userInfo.getClientID() + "-" + now + "-" + randomDigits;
            mqttConnector.password = mqttana;
            mqttConnector.cleanSession = false;
            mqttConnector.connectionTimeout = 20;
            mqttIotClient = mqttConnector.createConnection(application);
        } else {
            // With MqttInfo, the identity is iot-dev/<productKey>/<deviceName>. The password is
            // the Base64 HMAC of "productKey|deviceName" keyed by the iot secret, and the client
            // id is built from the identity and the random suffix.
            StringBuilder iotBuilder = new StringBuilder();
            iotBuilder.append("iot-dev/");
            iotBuilder.append(mqttInfo.getProductKey());
            iotBuilder.append("/");
            iotBuilder.append(mqttInfo.getDeviceName());
            String iotId = iotBuilder.toString();
            String mqttana = "";
            try {
                mqttana = Base64Codec.encode(HmacUtil.computeHmac(mqttInfo.getProductKey() + "|" + mqttInfo.getDeviceName(), mqttInfo.getIotSecret()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int port;
            // A TLS port that is missing or not a number falls back to 8883.
            try {
                port = Integer.valueOf(mqttInfo.getTlsport());
            } catch (Exception exception) {
                port = 8883;
            }
            MqttConnector connector = new MqttConnector();
            // Both branches of this builder turn automatic reconnect on, while the other three
            // builders leave it off.
            connector.automaticReconnect = true;
            connector.clientId = MiscUtils.concat(iotId, randomDigits);
            connector.serverUri = "ssl://" + mqttInfo.getHostname() + ":" + port;
            connector.keepAliveInterval = Integer.valueOf(mqttInfo.getKeepalive());
            connector.username = iotId;
            connector.password = mqttana;
            connector.cleanSession = false;
            connector.connectionTimeout = 20;
            mqttIotClient = connector.createConnection(application);
        }
        mqttIotClient.setStatusCallback(new MultiCallback2(this, 3));
    }

    /**
     * Builds the customer client only when a token is stored under mqtt_token plus the user id.
     * Without one, it lowers customerConnecting and returns, and any earlier customer client stays
     * in place.
     */
    public final void createCustomerClient(UserInfo userInfo, Application application) {
        this.userInfo = userInfo;
        this.application = application;

        if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString("mqtt_token" + userInfo.getUserID(), ""))) {
            customerConnecting = false;
        } else {
            MqttConnector connector = new MqttConnector();
            connector.automaticReconnect = false;
            connector.clientId = String.valueOf(userInfo.getUserID());
            // The whole region code string is used as the server URI.
            connector.serverUri = AppConfig2.regionCode;
            connector.keepAliveInterval = 120;
            StringBuilder sb = new StringBuilder();
            // For example, device type T and user id 42 give the username 2_T-user-42.
            sb.append("2_").append(AppConfig2.deviceType).append("-user-").append(userInfo.getUserID());
            connector.username = sb.toString();
            connector.password = PreferenceStore.defaultStore.decodeString("mqtt_token" + userInfo.getUserID(), "");
            // The customer and fenrofen clients use a clean session, while the iot client keeps its
            // session.
            connector.cleanSession = true;
            connector.connectionTimeout = 20;
            connector.socketFactory = SdkUtils.createSslSocketFactory(application, false);
            mqttCustomerClient = connector.createConnection(application);
            StringBuilder sb2 = new StringBuilder();
            // The log masks the password as ***.
            sb2.append("fenrofen Customer mqttIot服务--重新创建mCustomerMqttService--User: ").append(userInfo.getUserAccount()).append("; clientId: ").append(userInfo.getUserID()).append("; userName: ").append(AppConfig2.appVersion).append("; password: ").append("***").append("; Host: ");
            CommonHelper.appendAndSend(AppConfig2.regionCode, "tag", sb2);
            loggedInElsewhere = false;
            // The customer counters are reset here directly, because resetRetryCount has no
            // customer branch.
            customerRetryCount = 0;
            customerRetryInterval = 3;

            // Posts the first connect with no delay, as createIotClient does.
            ListCallback client = mqttCustomerClient;
            if (client != null && !client.isConnected()) {
                Handler handler = customerHandler;
                handler.removeCallbacksAndMessages(null);
                customerConnecting = true;
                FileLogger.logWarn("tag", "fenrofen Customer mqttIot服务--connectIot");
                handler.postDelayed(customerReconnectTask, 0L);
            }
        }
    }

    /**
     * Builds the fenrofen client from AppConfig2 values. The iotInfo argument is only stored, not
     * used for the connection.
     */
    public final void createFallbackClient(UserInfo userInfo, MqttIotInfo iotInfo, Application application) {
        this.userInfo = userInfo;
        this.application = application;
        this.iotInfo = iotInfo;

        try {
            Base64Codec.encode(HmacUtil.computeHmac(AppConfig2.appVersion,
                    AppConfig2.pushToken));
        } catch (Exception e) {
            FileLogger.logError(MqttConnectionManager.class.getName(), e.getMessage());
        }
        MqttConnector connector = new MqttConnector();
        connector.automaticReconnect = false;
        connector.clientId = String.valueOf(userInfo.getUserID());
        connector.serverUri = "ssl://" + AppConfig2.password + ":" + AppConfig2.sessionId;
        connector.keepAliveInterval = 120;
        connector.username = AppConfig2.appVersion;
        connector.password = AppConfig2.cloudKey;
        connector.cleanSession = true;
        connector.connectionTimeout = 20;
        connector.socketFactory = SdkUtils.createSslSocketFactory(application, false);
        mqttFenrofenClient = connector.createConnection(application);
        if (mqttFenrofenClient != null) {
            // The fenrofen session's listener: its connect subscribes this client, its messages go to handleMessage.
            mqttFenrofenClient.setStatusCallback(new MultiCallback2(this, 3));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("fenrofen mqttIot服务--重新创建mqttService--User: ").append(userInfo.getUserAccount()).append("; clientId: ").append(userInfo.getUserID()).append("; userName: ").append(AppConfig2.appVersion).append("; password: ").append("***").append("; Host: ").append(AppConfig2.password).append("; Port: ");
        CommonHelper.appendAndSend(AppConfig2.sessionId, "tag", sb);
        loggedInElsewhere = false;
        // Resets the fenrofen retry count and interval. Any argument other than 1 or 2 selects fenrofen.
        resetRetryCount(3);

        // The first connect is posted at once. fenrofenConnecting was already raised by
        // connectByType.
        ListCallback client = mqttFenrofenClient;
        if (client != null && !client.isConnected()) {
            Handler handler = fenrofenHandler;
            handler.removeCallbacksAndMessages(null);
            fenrofenConnecting = true;
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--connectIot");
            handler.postDelayed(fenrofenReconnectTask, 0L);
        }
    }

    /**
     * Cancels pending reconnects and tears down the client for the given type. Any type other than
     * 1 or 2 tears down both the fenrofen and customer clients. Each client is disconnected and
     * closed before its reference is dropped.
     */
    public final void disconnectType(int iotType) {
        // Pending reconnects are removed before the client is closed, so a queued task cannot run
        // against it afterwards.
        if (iotType == 1) {
            iotHandler.removeCallbacksAndMessages(null);
            if (mqttIotClient != null) {
                // Flags are lowered only when a client exists; with no client they keep their
                // values.
                iotLoggedIn = false;
                iotConnecting = false;
                FileLogger.logWarn("tag", "mqttIot服务--退出登录：");
                mqttIotClient.disconnect();
                mqttIotClient.close();
                mqttIotClient = null;
            }
        } else if (iotType == 2) {
            // Type 2 only cancels its handler, and its flags stay as they are.
            secondaryHandler.removeCallbacksAndMessages(null);
        } else {
            fenrofenHandler.removeCallbacksAndMessages(null);
            if (mqttFenrofenClient != null) {
                fenrofenLoggedIn = false;
                fenrofenConnecting = false;
                FileLogger.logWarn("tag", "fenrofen mqttIot服务--退出登录：");
                mqttFenrofenClient.disconnect();
                mqttFenrofenClient.close();
                mqttFenrofenClient = null;
            }
            customerHandler.removeCallbacksAndMessages(null);
            if (mqttCustomerClient != null) {
                customerLoggedIn = false;
                customerConnecting = false;
                FileLogger.logWarn("tag", "fenrofen mqttIot服务--退出登录：");
                mqttCustomerClient.disconnect();
                mqttCustomerClient.close();
                mqttCustomerClient = null;
            }
        }
    }

    /**
     * Decodes one JSON message and passes it as a string to the MqttMessageHandler held by
     * AppManager. Only a JSONException is caught; it is printed and the message is dropped.
     */
    public final void handleMessage(String payload) {
        try {
            SafeJsonObject json = new SafeJsonObject(payload, 0);
            // Customer-service messages, which carry both sId and msgId, are forwarded unchanged
            // and skip the login-time and 104 checks.
            if (json.has("sId") && json.has("msgId")) {
                FileLogger.logWarn("tag", "mqttIot服务--客服消息");
                MqttMessageHandler messageHandler = (MqttMessageHandler) AppManager.getInstance().source;
                messageHandler.handleMessage(json.toString());
                return;
            }
            // Other messages may wrap their body in msg. From here on the inner object is used, so
            // t and msgid are read from it.
            if (json.has("msg")) {
                json = json.optSafeJSONObject("msg");
            }
            DeviceManager deviceManager = DeviceManager.getInstance();
            deviceManager.getClass();
            UserInfo info = DeviceManager.getUser();
            // Messages older than the user's login time are dropped, and a missing t counts as 0.
            // With login time "5000", a message with t 4000 or no t is dropped, while t 5000
            // passes. With no user or no login time, nothing is dropped here.
            long timestamp = json.optLong("t", 0L);
            if (info == null || info.getLoginTime() == null) {
                // no action
            } else {
                deviceManager = DeviceManager.getInstance();
                deviceManager.getClass();
                if (timestamp < Long.valueOf(DeviceManager.getUser().getLoginTime())) {
                    return;
                }
            }

            // Once a 104 has arrived, every later message that reaches this point is dropped until
            // a create method clears the flag.
            if (loggedInElsewhere) return;

            String msgid = json.optString("msgid");
            // The 104 message itself is still forwarded. It gets invalidtype, an invalidtime that
            // is t formatted to milliseconds, and an empty url added.
            if (msgid.equals("104")) {
                FileLogger.logWarn("tag", "mqttIot服务--异地登录104");
                loggedInElsewhere = true;
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(timestamp);
                json.put("invalidtype", "MQTT返回");
                json.put("invalidtime", format);
                json.put("url", "");
            }
            MqttMessageHandler messageHandler = (MqttMessageHandler) AppManager.getInstance().source;
            messageHandler.handleMessage(json.toString());
            return;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Argument 1 resets iot, 2 does nothing, and any other value resets fenrofen. The counters go
     * back to 0 and the interval back to 3.
     */
    public final void resetRetryCount(int n) {

        if (n == 1) {
            this.iotRetryCount = 0;
            this.iotRetryInterval = 3;
        } else if (n == 2) {
            return;
        } else {
            this.fenrofenRetryCount = 0;
            this.fenrofenRetryInterval = 3;
        }

    }
}
