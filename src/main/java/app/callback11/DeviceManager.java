package app.callback11;

import app.text2.MiscUtils;

import app.core2.DayRecordTask;
import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;
import androidx.lifecycle.o000O_2;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.weeye.view.activity.device.ActivityActionListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import app.params.RequestParams;

import app.devicesetup.adapter.LogUtil;

import app.fenrofen.http.ActivityHolder;
import app.fenrofen.http.StringResponseHandler;

import app.request.HttpRequest;
import app.request.HttpRequestBase;
import app.request.HttpRequest2;
import app.json.SafeJsonObject;

import app.mqtt.MqttConnectionManager;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.callbacks.CallbackEntry;
import app.callbacks.CallbackEntryImpl;
import app.signing.RequestSigner;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.ListenerHub;

public final class DeviceManager {
    public static DeviceManager instance;
    public final String tag = DeviceManager.class.getSimpleName();
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public boolean pending = false;
    public FenrofenDevice fenrofenDevice;
    public ActivitySettingCallback deviceHelper;
    public CameraPlayerHolder deviceController;
    public CameraPlayerHolder deviceController2;
    /**
     * Each construction starts a new java.util.Timer with its own thread repeating the
     * DeferredActionTask. getInstance constructs only while instance is null.
     */
    public DeviceManager() {
        // runs every 10 seconds after an initial 10 second delay
        Timer timer = new Timer();
        timer.schedule(new DeferredActionTask(this, 28), 10000L, 10000L);
    }

    /**
     * Runs every pending callback, then every active one, in that order. Each entry is cast to
     * CallbackEntryImpl, so an entry of any other CallbackEntry type throws ClassCastException.
     */
    public static void dispatchCallbacks() {
        // Called only for its effect; the returned instance is not used.
        ModuleContext.getInstance();
        DayRecordTask recordTask = ActivityHolder.dayRecordTask;
        for (CallbackEntry entry : (List<CallbackEntry>) recordTask.getRegistry().callbacks.getPending()) {
            ((CallbackEntryImpl) entry).dispatch();
        }
        for (CallbackEntry entry : (List<CallbackEntry>) recordTask.getRegistry().callbacks.getActive()) {
            ((CallbackEntryImpl) entry).dispatch();
        }
    }

    public static void releaseRequests() {
        ModuleContext.getInstance()
            .clearUserCache();
    }

    /**
     * Tears down every MQTT connection and then clears the saved session. Handlers are emptied
     * before any client is disconnected, so no queued message or callback runs against a client
     * that is being closed. Each client is set to null after disconnect, so a second call skips
     * the client blocks and only repeats the flag and session resets.
     */
    public static void logout() {
        MqttConnectionManager connectionManager = MqttConnectionManager.getInstance();
        // Set before any teardown step, so it already holds while the handlers and clients below
        // are being cleared.
        connectionManager.loggedInElsewhere = true;
        // With a null token, removeCallbacksAndMessages drops every pending Runnable and Message
        // on the handler, not just those with a given token.
        connectionManager.iotHandler.removeCallbacksAndMessages(null);
        connectionManager.secondaryHandler.removeCallbacksAndMessages(null);
        connectionManager.fenrofenHandler.removeCallbacksAndMessages(null);
        connectionManager.customerHandler.removeCallbacksAndMessages(null);
        if (connectionManager.mqttIotClient != null) {
            // The login and connecting flags are reset before disconnect, so they are already
            // false even if disconnect throws.
            connectionManager.iotLoggedIn = false;
            connectionManager.iotConnecting = false;
            FileLogger.logWarn("tag", "mqttIot服务--退出登录：");
            connectionManager.mqttIotClient.disconnect();
            // Only the IoT client is closed after disconnecting; the Fenrofen and customer clients
            // below are disconnected and dropped without close.
            connectionManager.mqttIotClient.close();
            connectionManager.mqttIotClient = null;
        }

        if (connectionManager.mqttFenrofenClient != null) {
            connectionManager.fenrofenLoggedIn = false;
            connectionManager.fenrofenConnecting = false;
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--退出登录：");
            connectionManager.mqttFenrofenClient.disconnect();
            connectionManager.mqttFenrofenClient = null;
        }

        if (connectionManager.mqttCustomerClient != null) {
            connectionManager.customerLoggedIn = false;
            connectionManager.customerConnecting = false;
            FileLogger.logWarn("tag", "fenrofen mqttIot服务--退出登录：");
            connectionManager.mqttCustomerClient.disconnect();
            connectionManager.mqttCustomerClient = null;
        }
        // The Fenrofen IoT layer is logged out after all MQTT clients. Subscribed uuids are forgotten
        // locally before the server logout, and the static loggedIn flag is cleared after it.
        FenrofenIotManager manager = FenrofenIotManager.getInstance();
        FileLogger.logWarn(manager.TAG, "fenrofenIot--logoutFenrofenIot");
        manager.subscribedUuids.clear();
        fenrofenIot.getInstance().iotServerLogout();
        FenrofenIotManager.loggedIn = false;
        // Session values are cleared last, once every connection is down. They become empty
        // strings, not null.
        AppConfig2.password = "";
        AppConfig2.sessionId = "";
        AppConfig2.cloudKey = "";
        AppConfig2.regionCode = "";
    }

    /**
     * Fetches the alarm voice list for one device. The user token, id and country code headers are
     * added only when LogUtil.checkFlag() is true. The common app headers, timestamp and sourceApp
     * are always added. The full header map is built before RequestSigner.sign turns it, with the
     * params, into the request body.
     */
    public static void getAlarmVoiceList(String deviceID, BaseActivity activity, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = SettingsHelper.appendAndLog(new StringBuilder("--->getAlarmVoiceList: "),
            AppConfig2.userId, "/v2/app/alarm/voice/list---", deviceID, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/alarm/voice/list", response);
        HttpRequest request = new HttpRequest(url);
        HashMap headers = new HashMap();

        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String userId = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", userId);
        }
        FenrofenApplication app = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(app, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        // Every header must already be in the map here, since the body is signed from the map as
        // it stands at this call.
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = activity;

        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler3(moduleContext, callback, 13));
        request.execute(responseHandler);
    }

    /**
     * Fetches alert messages for one device and day. The channel parameter is sent only for
     * channelId > 0; zero or a negative value leaves it out, though the log line always shows it.
     */
    public static void getAlertMessages(Object owner, long deviceId, int channelId, String date, ListenerHub.CameraAndListCallback callback) {
        RequestParams params = LogUtil.newParams(5);
        params.put("deviceID", String.valueOf(deviceId));
        if (channelId > 0) {
            params.put("channel", String.valueOf(channelId));
        }
        StringBuilder builder = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params, "day", date, "--->getAlertMsg--deviceID:").append(deviceId).append("; channel: ").append(channelId), "; day: ", date, "tag");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/list", builder);
        HttpRequest2 request = new HttpRequest2(url);
        String signature = LogUtil.signRequest("/v1/app/msg/alert/list", request, params);
        request.setBody(signature);
        request.tag = owner;
        // The device id is handed to the response handler as well as sent in the request.
        AlertMsgHandler handler = new AlertMsgHandler(deviceId, callback, 1);
        StringResponseHandler responseHandler = new StringResponseHandler(handler);
        request.execute(responseHandler);
    }

    /**
     * Looks up APN info by IMSI and SIM id. The body comes from OooO0o_2.OooOo00 on the path and
     * params, not from a header map. The request is tagged with the module context rather than a
     * screen.
     */
    public static void getApnInfo(String imsi, String simID, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "imsi", imsi);
        StringBuilder s = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params, "simID", simID, "--->getApnInfo: url--"),
            AppConfig2.userId, "/v1/app/apns/info/get", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/apns/info/get", s);
        HttpRequest request = new HttpRequest(url);
        String signature = OooO0o_2.OooOo00("/v1/app/apns/info/get", request, params);
        request.setBody(signature);
        request.tag = moduleContext;
        request.execute(new StringResponseHandler(
            new ApiResponseHandler(moduleContext, callback, 13)));
    }

    /**
     * Returns the version name that SdkUtils.getAppVersionName gives for the application.
     */
    public static String getAppUuid() {
        FenrofenApplication application = (FenrofenApplication) AppManager.getInstance().application;
        return SdkUtils.getAppVersionName(application);
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList, tagged with the given owner. The
     * response goes to ApiResponseHandler2.
     */
    public static void getBabyMusicList(String deviceId, Object owner, ListenerHub.CameraListCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceId);
        StringBuilder builder = SettingsHelper.appendAndLog(new StringBuilder("--->getBabyMusicList: "),
            AppConfig2.userId, "/v1/app/baby/music/list---", deviceId, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/music/list", builder);
        HttpRequest request = new HttpRequest(url);

        HashMap headers = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String phoneCode = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", phoneCode);
        }
        FenrofenApplication application = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(application, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ApiResponseHandler2(moduleContext, callback, 1));
        request.execute(handler);
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList, tagged with the given owner. The
     * response goes to ResultDispatcher2.
     */
    public static void getBabyVoiceList(Object owner, String deviceId, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceId);
        StringBuilder builder = SettingsHelper.appendAndLog(new StringBuilder("--->getBabyVoiceList: "),
            AppConfig2.userId, "/v1/app/baby/voice/list---", deviceId, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/voice/list", builder);
        HttpRequest request = new HttpRequest(url);
        HashMap headers = new HashMap();

        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String userId = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", userId);
        }
        FenrofenApplication application = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(application, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ResultDispatcher2(moduleContext, callback, 6));
        request.execute(handler);
    }

    /**
     * Asks for the current config of one device, limited to the single key "1052".
     * Collections.singletonList is immutable, so the callee cannot add keys to this list.
     */
    public static void queryDeviceFeature(String deviceId, ListenerHub.TextCallback callback) {
        // Called only for its effect; the returned instance is not used.
        ModuleContext.getInstance();
        IotCloudManager iotManager = IotCloudManager.getInstance();
        iotManager.getDeviceConfigOfCurrent(deviceId,
            Collections.singletonList("1052"),
            false,
            new DeviceConfigCallback(4, callback));
    }

    /**
     * Dispatches on type. 1 creates an AI order code with a plain encoded body and signed headers.
     * 2 creates a 4G traffic order code with a signed body. Any other value is passed to
     * ModuleContext.requestActivation. uuid is read only by type 2.
     */
    public static void requestActivationCode(int type, String actCode, String deviceId, String uuid, ListenerHub.CompleteCallback callback, o000O_2 owner) {
        if (type == 1) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "actCode", actCode);
            params.put("deviceID", deviceId);
            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder()
                .append("--->requestActiveAi: deviceID: ").append(deviceId), "; actCode: ", actCode, "UserRequestManager");
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/order/code/create", builder);
            HttpRequestBase request = new HttpRequest(url);
            request.setBody(params.encode());
            request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/ai/order/code/create"));
            request.tag = owner;
            request.execute(new StringResponseHandler(new ApiResponseHandler4(4, moduleContext, callback)));
        } else if (type == 2) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            ResponseHandler2 handler = new ResponseHandler2(callback, 9);
            RequestParams params = new RequestParams(5);
            // the device id is preferred; the uuid is sent only when no device id is given
            if (!TextUtils.isEmpty(deviceId)) {
                params.put("deviceID", deviceId);
            } else {
                params.put("uuid", uuid);
            }
            StringBuilder builder = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params, "actCode", actCode, "--->getTrafficCode: url--"),
                AppConfig2.userId, "/v1/app/4g/traffic/order/code/create", "UserRequestManager");
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/4g/traffic/order/code/create", builder);
            HttpRequest request = new HttpRequest(url);
            request.setBody(OooO0o_2.OooOo00("/v1/app/4g/traffic/order/code/create", request, params));
            request.tag = owner;
            // TrafficCodeHandler receives the ResponseHandler2, which wraps the caller's callback.
            request.execute(new StringResponseHandler(new TrafficCodeHandler(21, moduleContext, handler)));
        } else {
            ModuleContext moduleContext = ModuleContext.getInstance();
            moduleContext.requestActivation(owner, actCode, deviceId, callback);
        }
    }

    /**
     * Lazily creates the shared instance. It is synchronized so that two threads calling at once
     * cannot both construct one and start two timers.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public static void requestIotInfo(ListenerHub.CompleteCallback callback, int flag) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        moduleContext.requestIotInfo(flag,"getIotInfoTag",callback);
    }

    public static MqttIotInfo getMqttIotInfo() {
        ModuleContext moduleContext = ModuleContext.getInstance();
        return moduleContext.getFenrofenIotInfo();
    }
    /**
     * Same header and signing sequence as getAlarmVoiceList, with both deviceID and day as params.
     */
    public static void getMrdaMovementData(String deviceID, String date, BaseFragment owner, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "day", date, "--->getMrdaMovementData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/body/movement---", deviceID, ";day---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder url = new StringBuilder();
        // Built from a new empty builder. The log line for this request was already written above,
        // whereas the other requests pass their log builder here.
        String endpoint = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/body/movement", url);
        HttpRequest request = new HttpRequest(endpoint);
        HashMap headers = new HashMap();

        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String userToken = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", userToken);
        }
        FenrofenApplication application = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(application, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(
            new ResultDispatcher2(moduleContext, callback, 9));
        request.execute(handler);
    }
    /**
     * Same header and signing sequence as getAlarmVoiceList, with both deviceID and day as params.
     */
    public static void getMrdaOverviewData(String deviceID, String date, BaseFragment owner, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "day", date, "--->getMrdaOverviewData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/overview/get---", deviceID, ";day---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/overview/get", builder);
        HttpRequest request = new HttpRequest(url);
        HashMap headers = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String phoneCode = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", phoneCode);
        }
        FenrofenApplication application = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(application, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ApiResponseHandler(moduleContext, callback, 1));
        request.execute(handler);
    }
    /**
     * The body is signed from the path and params. The request is tagged with the module context,
     * not the listener.
     */
    public static void getOperationActivity(String activityId, ActivityActionListener listener) {
        ModuleContext context = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(context, 5, "activityId", activityId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getOperationActivity: "),
            AppConfig2.userId, "/v1/app/operation/activity/get", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/operation/activity/get", builder);
        HttpRequest request = new HttpRequest(url);
        request.setBody(OooO0o_2.OooOo00("/v1/app/operation/activity/get", request, params));
        request.tag = context;
        StringResponseHandler handler = new StringResponseHandler(new OperationActivityHandler(2, context, listener));
        request.execute(handler);
    }
    // returns the parsed object without its "sn" entry, or the input itself when it is not valid JSON
    public static Object parseDeviceJson(String json) {
        // Callers get a JSONObject on success and the original String on failure, so they must
        // check the runtime type.
        try {
            JSONObject obj = new SafeJsonObject(json, 0);
            if (obj.has("sn")) {
                obj.remove("sn");
            }
            return obj;
        } catch (JSONException e) {
            return json;
        }
    }
    public static void checkScreenLayout() {
        FenrofenApplication application = (FenrofenApplication) AppManager.getInstance().application;
        int layoutSize = application.getResources().getConfiguration().screenLayout;
    }

    public static UserInfo getUserInfo() {
        ModuleContext moduleContext = ModuleContext.getInstance();
        return moduleContext.getUserInfo();
    }
    /**
     * Adds no request-specific parameters. It is tagged with the module context, like getApnInfo.
     */
    public static void getStoreUrl(ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0(moduleContext, 5);
        StringBuilder urlBuilder = OooO0o_2.OooOOo(new StringBuilder("--->getStoreUrl: url--"),
            AppConfig2.userId, "/v1/app/shop/mall/get", "UserRequestManager");
        String fullUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/shop/mall/get", urlBuilder);
        HttpRequest request = new HttpRequest(fullUrl);
        String signature = OooO0o_2.OooOo00("/v1/app/shop/mall/get", request, params);
        request.setBody(signature);
        request.tag = moduleContext;
        request.execute(new StringResponseHandler(
            new ApiResponseHandler3(moduleContext, callback, 11)));
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList. The params carry deviceID, day and
     * typeName, and all three appear in the log line.
     */
    public static void getMrdaMonitorData(String deviceId, String dateStr, String typeName, BaseFragment owner, ListenerHub.TextCallback callback) {
        ModuleContext moduleContext = ModuleContext.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceId);
        params.put("day", dateStr);
        params.put("typeName", typeName);
        StringBuilder urlBuilder = new StringBuilder("--->getMrdaMonitorData: ");
        OooO0o_2.OooOoo(urlBuilder, AppConfig2.userId, "/v1/app/monitor/data/get---", deviceId, ";day---");
        StringBuilder endpoint = SettingsHelper.appendAndLog(urlBuilder, dateStr, ";typeName---", typeName, "UserRequestManager");
        String baseUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/get", endpoint);
        HttpRequest request = new HttpRequest(baseUrl);
        HashMap headers = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            String userId = LogUtil.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode");
            headers.put("phoneCode", userId);
        }
        FenrofenApplication application = (FenrofenApplication) LogUtil.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application;
        LogUtil.putTimestampAndId(application, headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
        String signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(
            new ApiResponseHandler(moduleContext, callback, 0));
        request.execute(handler);
    }
}
