package app.callback11;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.fenrofen.sdk.FenrofenDeviceController;

import app.text2.MiscUtils;

import app.core2.DayRecordTask;
import android.text.TextUtils;
import android.os.Handler;
import android.os.HandlerThread;
import java.util.concurrent.Executor;
import androidx.core.provider.OooO0o_2;
import androidx.lifecycle.ViewModel;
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
import java.util.Map;
import java.util.Timer;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.LogUtil;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import app.json.SafeJsonObject;

import app.mqtt.MqttConnectionManager;
import app.device.SdkUtils;
import app.device.FileLogger;
import sign.RequestSigner;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import com.fenrofen.sdk.http.RequestParams;
import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;
import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import app.json.SafeJsonArray;
import app.mqtt.MqttMessageHandler;
import app.callback.device.DeviceListCallback;
import app.callback.device.ResultCallback;
import app.callback.device.CodeMessageCallback;
import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.VersionCallback;
import app.callback.device.ThirdLoginCallback;
import org.json.JSONArray;
import android.app.Application;
import androidx.camera.camera2.internal.o000O00O_2;
import com.google.gson.Gson;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.MqttInfo;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import app.mqtt.ListCallback;
import app.device.CameraInfoUtils;
import app.callback.device.TextCallback;
import app.callback.device.FileCallback;
import app.callback17.ModeStateUpdater;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import java.util.Iterator;
import com.fenrofen.sdk.http.RequestParams;
import app.nvr.settings.ProgressForwarder;
import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import com.fenrofen.sdk.http.RequestParams;
import app.adddevice.BackgroundJobTask;
import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import app.callback.device.CodeErrorCallback;
import app.callback.device.GroupListCallback;
import app.callback.device.ListResponseCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.PositionCallback;
import app.callback.device.RangeCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.ShareListCallback;
import app.callback.device.StringResultCallback;
import app.callback.device.TrialCallback;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.handler.CallbackHandler;
import app.messaging.RequestTask;
import app.callback11.RemoteCallback;
import app.callback8.CallbackAdapter;
import app.core.helper.AddTaskNameBinding;
import http.ApiRequest;
import http.HttpRequest;
import app.device.wrapper.TaggedHolder;
import app.callback3.CallbackRouter;
import app.params.RequestParamsHelper;
import bitmappool.BitmapPool;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import app.encoding.StringFormatter;
import http.HttpRequest2;
import app.params.RequestParamHelper;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import com.fenrofen.sdk.http.RequestParams;
import com.elvifen.module_add_device.view.ChimeClickListener;
import app.device.Base64Codec;
import app.device.ui.DeviceActionHandler;
import app.callback.device.StringCallback;
import app.callback5.MultiListener;
import app.device.DeviceJsonParser;
import com.fenrofen.sdk.bean.AiModel;
import app.wifi.ResultForwarder;
import com.fenrofen.sdk.bean.WatchPosition;
import com.fenrofen.sdk.bean.WifiBean;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import androidx.camera.camera2.internal.o00O0O_2;
import com.google.android.gms.internal.measurement.u6;
import com.dormelin.weeye.view.fragment.HostConfig;
import java.util.regex.Pattern;
import app.cache4.ResultCode;
import app.core.HmacUtil;
import app.player.callback.PlayerCallbackHub;
import com.fenrofen.sdk.utils.Md5;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import provider.SchedulerProvider;
import app.util5.BatteryTask;
import app.callback.device.CodeCallback;
import app.callback.device.CountCallback;
import app.callback.device.DeviceCallback;
import app.callback.device.StringListResultCallback;
import app.json.JsonObjectWrapper;

/**
 * 设备管理器（单例）
 */
/**
 * Issues account-scoped device, message, event and cloud-video requests, and opens the MQTT
 * connections for the signed-in user. Each request method sets this instance as the pre-execute
 * listener before executing.
 */
/**
 * Singleton entry point for device operations.
 * Delegates to UserRequestManager (cloud requests) and FenrofenDeviceController (P2P).
 */
// Device and account requests: preset points, upload tokens, promotions, device properties,
// STS tokens, system messages, share lists and API tokens.
/**
 * Holds the current camera and its local controller. Each call sends a cloud request or routes to
 * deviceController2; a null controller means there is no local path.
 */
// Setters that push one camera's settings over IoT, HTTP or the device controller.
/**
 * Applies device settings over one of two routes. When canUseCameraFeature(cameraInfo) holds, the
 * value goes through the cloud, chosen by cameraInfo.getIotType(): 2 runs a shadow task in the
 * background, 3 goes through IotManager, and any other type is posted over HTTP to iot/model/set
 * with iotType=4 in the query. Otherwise the value goes straight to deviceController2, or is
 * queued on it until it connects.
 */
/**
 * Each setter picks its route from cameraInfo.getIotType(). Type 2 runs a BackgroundJobTask, type
 * 3 writes the property through IotCloudManager.setDeviceConfigOfCurrent, and every other type
 * posts to the iot model set path. When canUseCameraFeature is false, the brightness, full-color,
 * PIR and siren setters fall back to deviceController2, but the two feed methods do nothing.
 */
/**
 * Applies single camera settings. Each setter reads cameraInfo, deviceController2 and deviceParams
 * at call time, so they must be assigned before a setter runs. cameraInfo is dereferenced with no
 * null check.
 */
// This file shows one section of the class, covering the setters that send device settings through IoT or HTTP.
// Members used here but declared elsewhere:
//   public static boolean canUseCameraFeature(CameraInfo info)
//   public final void setDeviceParam(int paramId, String json, ResultCallback callback)
/*
 * Device setters. Each sends its setting over the IoT channel (iotType 2 or 3)
 * or through the HTTP request path; some fall back to the device controller
 * when the camera is not handled there.
 */
/**
 * Sends single device settings to the camera held in cameraInfo. A setting goes by one of three
 * cloud routes chosen by the camera's iotType, or straight to deviceController2. Both fields are
 * read fresh on every call, so they must be set before any setter runs.
 */
// Pushes device settings (recording type, sleep time, smart detection, AI models, polygon areas and
// soothing music) to the camera over IoT or HTTP.
/**
 * 云平台设备相关信息
 *
 */
/**
 * Routes each device operation either to the IoT cloud path, when canUseCameraFeature holds, or to
 * the local controller in deviceController2.
 */
/*
 * Sends device setting commands (watch position, LED, animal detection sensitivity,
 * chime plans, playback pause) through the IoT cloud, the HTTP API or the local
 * device controller, and requests the device weather forecast.
 */
public final class DeviceManager extends DeviceManager2 {
    public static DeviceManager instance;
    public final String tag = DeviceManager.class.getSimpleName();
    public boolean pending = false;
    public FenrofenDevice fenrofenDevice;
    public CameraController deviceHelper;
    /** The current camera's controller over the PRTP player (set by the device list). */
    public CameraController cameraController;
    /** Runs the manager's queued jobs one after another on its own background thread. */
    public final Handler taskHandler;
    /** The same queue as taskHandler, for callers that hand it a Runnable to execute. */
    public final Executor runner;
    /**
     * Each construction starts a new java.util.Timer with its own thread repeating the
     * DeferredActionTask. getInstance constructs only while instance is null.
     */
    public DeviceManager() {
        // runs every 10 seconds after an initial 10 second delay
        Timer timer = new Timer();
        timer.schedule(new DeferredActionTask(this, 28), 10000L, 10000L);
        HandlerThread taskThread = new HandlerThread("DeviceManager-task");
        taskThread.start();
        taskHandler = new Handler(taskThread.getLooper());
        runner = taskHandler::post;
    }

    /** Queues task on taskHandler's background thread. */
    public final void post(Runnable task) {
        taskHandler.post(task);
    }

    /**
     * Cancels every queued HTTP request, then every running one, in that order.
     */
    public static void dispatchCallbacks() {
        // Called only for its effect; the returned instance is not used.
        UserRequestManager.getInstance();
        HttpRequestBase.cancelAll();
    }

    public static void releaseRequests() {
        UserRequestManager.getInstance()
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
        synchronized (manager.subscribedUuids) {
            manager.subscribedUuids.clear();
        }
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
    public static void getAlarmVoiceList(String deviceID, BaseActivity activity, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = activity;

        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler3(moduleContext, callback, 13));
        request.execute(responseHandler);
    }

    /**
     * Fetches alert messages for one device and day. The channel parameter is sent only for
     * channelId > 0; zero or a negative value leaves it out, though the log line always shows it.
     */
    public static void getAlertMessages(Object owner, long deviceId, int channelId, String date, app.callback.device.CameraAndListCallback callback) {
        RequestParams params = LogUtil.newParams(5);
        params.put("deviceID", String.valueOf(deviceId));
        if (channelId > 0) {
            params.put("channel", String.valueOf(channelId));
        }
        StringBuilder builder = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params, "day", date, "--->getAlertMsg--deviceID:").append(deviceId).append("; channel: ").append(channelId), "; day: ", date, "tag");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/list", builder);
        HttpRequest2 request = new HttpRequest2(url);
        Map signature = LogUtil.signRequest("/v1/app/msg/alert/list", request, params);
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
    public static void getApnInfo(String imsi, String simID, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "imsi", imsi);
        StringBuilder s = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(params, "simID", simID, "--->getApnInfo: url--"),
            AppConfig2.userId, "/v1/app/apns/info/get", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/apns/info/get", s);
        HttpRequest request = new HttpRequest(url);
        java.util.Map<String, String> signature = OooO0o_2.OooOo00("/v1/app/apns/info/get", request, params);
        request.setBody(signature);
        request.tag = moduleContext;
        request.execute(new StringResponseHandler(
            new ApiResponseHandler(moduleContext, callback, 13)));
    }

    /**
     * Returns the version name that SdkUtils.getAppVersionName gives for the application.
     */
    public static String getAppUuid() {
        FenrofenApplication application = FenrofenApplication.getInstance();
        return SdkUtils.getAppVersionName(application);
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList, tagged with the given owner. The
     * response goes to MusicListCallback.
     */
    public static void getBabyMusicList(String deviceId, Object owner, app.callback.device.CameraListCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new MusicListCallback(moduleContext, callback, 1));
        request.execute(handler);
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList, tagged with the given owner. The
     * response goes to ResultDispatcher2.
     */
    public static void getBabyVoiceList(Object owner, String deviceId, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ResultDispatcher2(moduleContext, callback, 6));
        request.execute(handler);
    }

    /**
     * Asks for the current config of one device, limited to the single key "1052".
     * Collections.singletonList is immutable, so the callee cannot add keys to this list.
     */
    public static void queryDeviceFeature(String deviceId, app.callback.device.TextCallback callback) {
        // Called only for its effect; the returned instance is not used.
        UserRequestManager.getInstance();
        IotCloudManager iotManager = IotCloudManager.getInstance();
        iotManager.getDeviceConfigOfCurrent(deviceId,
            Collections.singletonList("1052"),
            false,
            new FailRelay(4, callback));
    }

    /**
     * Dispatches on type. 1 creates an AI order code with a plain encoded body and signed headers.
     * 2 creates a 4G traffic order code with a signed body. Any other value is passed to
     * UserRequestManager.requestActivation. uuid is read only by type 2.
     */
    public static void requestActivationCode(int type, String actCode, String deviceId, String uuid, app.callback.device.CompleteCallback callback, ViewModel owner) {
        if (type == 1) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "actCode", actCode);
            params.put("deviceID", deviceId);
            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder()
                .append("--->requestActiveAi: deviceID: ").append(deviceId), "; actCode: ", actCode, "UserRequestManager");
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/order/code/create", builder);
            HttpRequestBase request = new HttpRequest(url);
            request.setBody(params.encode());
            request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/ai/order/code/create"));
            request.tag = owner;
            request.execute(new StringResponseHandler(new ShareRequestCallback(4, moduleContext, callback)));
        } else if (type == 2) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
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
            request.execute(new StringResponseHandler(new DeviceEventCallback(21, moduleContext, handler)));
        } else {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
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

    public static DeviceManager getManager() {
        return getInstance();
    }

    public static DeviceManager getCurrentDevice() {
        return getInstance();
    }

    public static DeviceManager getDeviceState() {
        return getInstance();
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }


    /** The camera that the account is acting on. */
    public CameraInfo getAccount() {
        return cameraInfo;
    }

    /** Whether the camera's settings go through the cloud rather than its local connection. */
    public static boolean isIotDevice(CameraInfo info) {
        return DeviceManager2.canUseCameraFeature(info);
    }

    public static boolean canUseCameraFeature(CameraInfo info) {
        return DeviceManager2.canUseCameraFeature(info);
    }

    public static boolean isServiceAvailable(CameraInfo info) {
        return DeviceManager2.canUseCameraFeature(info);
    }

    public static DeviceManager getShareManager() {
        return getInstance();
    }

    public static UserInfo getCurrentUserInfo() {
        return getUserInfo();
    }

    public static void requestIotInfo(app.callback.device.CompleteCallback callback, int flag) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        moduleContext.requestIotInfo(flag,"getIotInfoTag",callback);
    }

    public static MqttIotInfo getMqttIotInfo() {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        return moduleContext.getMqttIotInfo();
    }
    /**
     * Same header and signing sequence as getAlarmVoiceList, with both deviceID and day as params.
     */
    public static void getMrdaMovementData(String deviceID, String date, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(
            new ResultDispatcher2(moduleContext, callback, 9));
        request.execute(handler);
    }
    /**
     * Same header and signing sequence as getAlarmVoiceList, with both deviceID and day as params.
     */
    public static void getMrdaOverviewData(String deviceID, String date, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ApiResponseHandler(moduleContext, callback, 1));
        request.execute(handler);
    }
    /**
     * Same header and signing sequence as getMrdaOverviewData, with deviceID and day as params.
     */
    public static void getMrdaOverviewWeekData(String deviceID, String date, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "day", date, "--->getMrdaOverviewWeekData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/overview/week---", deviceID, ";day---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/overview/week", builder);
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ResultDispatcher2(moduleContext, callback, 14));
        request.execute(handler);
    }

    /**
     * Same header and signing sequence as getMrdaOverviewData, with deviceID and day as params.
     */
    public static void getMrdaSleepWeekData(String deviceID, String date, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "day", date, "--->getMrdaSleepWeekData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/sleep/week---", deviceID, ";day---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/sleep/week", builder);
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ResultDispatcher2(moduleContext, callback, 12));
        request.execute(handler);
    }

    /**
     * Same header and signing sequence as getMrdaOverviewData, with deviceID and day as params.
     */
    public static void getMrdaMovementWeekData(String deviceID, String date, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "day", date, "--->getMrdaMovementWeekData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/body/movement/week---", deviceID, ";day---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/body/movement/week", builder);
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new ResultDispatcher2(moduleContext, callback, 13));
        request.execute(handler);
    }

    /**
     * Same header and signing sequence as getMrdaOverviewData, with deviceID and month as params.
     */
    public static void getMrdaCalendarData(String deviceID, String date, BaseFragment owner, app.callback.device.ObjectCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(moduleContext, 5, "deviceID", deviceID);
        StringBuilder response = OooO0o_2.OooOOoo(params, "month", date, "--->getMrdaCalendarData: ");
        OooO0o_2.OooOoo(response, AppConfig2.userId, "/v1/app/monitor/data/calendar---", deviceID, ";month---");
        FileLogger.logWarn("UserRequestManager", response.append(date).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/monitor/data/calendar", builder);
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(new RequestResponseHandler2(callback, 13));
        request.execute(handler);
    }

    /**
     * The body is signed from the path and params. The request is tagged with the module context,
     * not the listener.
     */
    public static void getOperationActivity(String activityId, ActivityActionListener listener) {
        UserRequestManager context = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(context, 5, "activityId", activityId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getOperationActivity: "),
            AppConfig2.userId, "/v1/app/operation/activity/get", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/operation/activity/get", builder);
        HttpRequest request = new HttpRequest(url);
        request.setBody(OooO0o_2.OooOo00("/v1/app/operation/activity/get", request, params));
        request.tag = context;
        StringResponseHandler handler = new StringResponseHandler(new ApiResponseHandler2(2, context, listener));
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
        FenrofenApplication application = FenrofenApplication.getInstance();
        int layoutSize = application.getResources().getConfiguration().screenLayout;
    }

    /**
     * Adds no request-specific parameters. It is tagged with the module context, like getApnInfo.
     */
    public static void getStoreUrl(app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(moduleContext, 5);
        StringBuilder urlBuilder = OooO0o_2.OooOOo(new StringBuilder("--->getStoreUrl: url--"),
            AppConfig2.userId, "/v1/app/shop/mall/get", "UserRequestManager");
        String fullUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/shop/mall/get", urlBuilder);
        HttpRequest request = new HttpRequest(fullUrl);
        java.util.Map<String, String> signature = OooO0o_2.OooOo00("/v1/app/shop/mall/get", request, params);
        request.setBody(signature);
        request.tag = moduleContext;
        request.execute(new StringResponseHandler(
            new ApiResponseHandler3(moduleContext, callback, 11)));
    }

    /**
     * Same header and signing sequence as getAlarmVoiceList. The params carry deviceID, day and
     * typeName, and all three appear in the log line.
     */
    public static void getMrdaMonitorData(String deviceId, String dateStr, String typeName, BaseFragment owner, app.callback.device.TextCallback callback) {
        UserRequestManager moduleContext = UserRequestManager.getInstance();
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
        Map<String, String> signature = RequestSigner.sign(moduleContext, headers, request, params);
        request.setBody(signature);
        request.tag = owner;
        StringResponseHandler handler = new StringResponseHandler(
            new ApiResponseHandler(moduleContext, callback, 0));
        request.execute(handler);
    }

    /**
     * 检查设备状态 - 批量检查多个设备的状态
     * @param deviceInfos 设备信息列表
     * @param netType 设备类型ID
     * @param deviceListCallback 回调接口
     */
    public final void checkDeviceStatus(ArrayList<CameraInfo> deviceInfos, int netType, DeviceListCallback deviceListCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        HashMap map = new HashMap<>();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
        map.put("sourceApp", AppConfig2.deviceType);
        // The same hashMap instance goes to buildDeviceJsonArray and to CallbackRouter. Replacing
        // either reference separates what the response handler receives from what the builder was
        // given.
        HashMap hashMap = new HashMap<>();
        String valueOf = String.valueOf(netType);
        if (valueOf != null) {
            map.put("deviceTypeID", valueOf);
        }
        // deviceList is added only when the builder returns non-null. Otherwise the request goes
        // out without that key.
        String buildDeviceJsonArray = UserRequestManager.buildDeviceJsonArray(deviceInfos, hashMap);
        if (buildDeviceJsonArray != null) {
            map.put("deviceList", buildDeviceJsonArray);
        }
        FileLogger.logWarn("UserRequestManager", "--->checkDeviceStatus--deviceTypeID: " + netType + "; deviceList" + UserRequestManager.buildDeviceJsonArray(deviceInfos, hashMap));
        String sb = new StringBuilder().append(AppConfig2.userId).append("/ppstrongs/getDeviceStatus.action").toString();
        HttpRequestBase httpRequestBase = new HttpRequest2(sb);
        // The path given to the signed headers must match the path appended to the URL above, or
        // the headers describe a different endpoint.
        httpRequestBase.setSignedHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/getDeviceStatus.action"));
        // 日志中不输出用户令牌
        HashMap logMap = new HashMap<>(map);
        // Removing the token from the copy only. map, which setParams sends below, still carries
        // userToken.
        logMap.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(logMap));
        httpRequestBase.setParams(map);
        httpRequestBase.caller = this;
        httpRequestBase.send(new StringResponseHandler(new callbacks.CallbackRouter(userRequestManager, hashMap, deviceListCallback, 25)));
    }

    /**
     * 检查套餐活动
     *
     * @param serverType  服务类型（0/1/2）
     * @param payType     支付方式
     * @param payMoney    支付金额
     * @param packageId   套餐ID
     * @param deviceIdList  设备ID列表
     * @param currencySymbol 支付币别（如 "US$"）
     * @param activityId    活动ID
     * @param callback     回调函数
     */
    public final void checkActivity(int serverType, int payType, String payMoney, String packageId,                              ArrayList<String> deviceIdList, String currencySymbol, String activityId, TextCallback callback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(userRequestManager, 5);
        String sign = "";
        // serverTime is sent for every serverType except 2 (4G traffic).
        if (serverType != 2) {
            params.put("serverTime", "1");
        }
        params.put("payType", String.valueOf(payType));
        params.put("payMoney", payMoney);
        params.put("packageId", packageId);
        // deviceID and deviceIdList are mutually exclusive. An empty list sends deviceID "", one
        // ID sends it as deviceID, and two or more send deviceIdList as a JSON array string such
        // as ["a","b"]. A null list throws.
        if (deviceIdList.isEmpty()) {
            params.put("deviceID", "");
        } else if (deviceIdList.size() == 1) {
            params.put("deviceID", deviceIdList.get(0));
        } else {
            org.json.JSONArray idArray = new SafeJsonArray();
            for (int i = 0; i < deviceIdList.size(); i++) {
                idArray.put(deviceIdList.get(i));
            }
            params.put("deviceIdList", idArray.toString());
        }
        String symbol = currencySymbol;
        // Only the exact string "US$" is rewritten to "$". Every other symbol, including null, is
        // passed on unchanged.
        if ("US$".equals(symbol)) {
            symbol = "$";
        }
        params.put("currencySymbol", symbol);
        params.put("activityId", activityId);
        // serverType values outside 0..2 leave sign empty, so the URL becomes AppConfig2.userId
        // alone and the empty path is also handed to the params call.
        if (serverType == 0) {
            sign = "/v4/cloud/order/activity/check";
        } else if (serverType == 1) {
            sign = "/v3/ai/order/activity/check";
        } else if (serverType == 2) {
            sign = "/v3/app/4g/traffic/activity/check";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->activityCheck--serverType: ", serverType + "; " + "payType" + ": " + payType + "; " + "payMoney" + ": " + payMoney + "; " + "serverTime" + ": 1; "  + "packageId" + ": " + packageId + "; " + "deviceIdList" + ": " + deviceIdList + "; " + "currencySymbol" + ": " + symbol + "; " + "activityId" + ": " + activityId);
        String url = urlBuilder.append(AppConfig2.userId).append(sign).toString();
        HttpRequest httpRequest = new HttpRequest(url);
        // The path passed here must be the same one appended to the URL above.
        httpRequest.setParams(OooO0o_2.OooOo00(sign, httpRequest, params));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 25)));
    }

    /**
     * 添加设备
     */
    public final void addDevice(CameraInfo cameraInfo, int netType, CodeMessageCallback messageCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        Object[] objArr = new Object[2];
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        // region carries the zone ID itself, for example "Asia/Shanghai", so the server receives
        // the zone name alongside the numeric offset string.
        String timeZoneId = timeZone.getID();
        // getRawOffset() is in milliseconds and excludes daylight saving, so /1000/3600 gives
        // whole hours, truncated toward zero. For example, 28,800,000 ms gives 8 and UTC+5:30
        // (19,800,000 ms) gives 5.
        objArr[0] = Integer.valueOf(rawOffset / 1000 / 3600);
        objArr[1] = Integer.valueOf(Math.abs(rawOffset / 60000 % 60));
        // Locale.CHINA pins %d to ASCII digits whatever the device locale is. A negative offset
        // prints as, for example, "UTC-3:30".
        String timeZoneStr = String.format(Locale.CHINA, "UTC%d:%d", objArr);
        RequestParams requestParams = new RequestParams(1, false);
        requestParams.put("deviceUUID", cameraInfo.getDeviceUUID());
        requestParams.put("deviceTypeID", String.valueOf(netType));
        requestParams.put("snNum", cameraInfo.getSnNum());
        requestParams.put("capability", cameraInfo.getCapability());
        requestParams.put("deviceName", cameraInfo.getDeviceName());
        // deviceVersionID is always the literal "TL_0". The camera's own getDeviceVersionID()
        // value is sent under deviceVersion.
        requestParams.put("deviceVersionID", "TL_0");
        requestParams.put("deviceVersion", cameraInfo.getDeviceVersionID());
        requestParams.put("hostKey", cameraInfo.getHostKey());
        requestParams.put("mac", cameraInfo.getMac());
        requestParams.put("produceAuth", cameraInfo.getProduceAuth());
        requestParams.put("timeZone", timeZoneStr);
        requestParams.put("region", timeZoneId);
        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
            messageCallback.onFailure(-1, "tp is null");
        } else {
            requestParams.put("tp", cameraInfo.getTp());
        }
        String url = AppConfig2.userId + "/ppstrongs/addDeviceByUserID.action";
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        // The signed-header path must stay identical to the one in url above.
        httpRequestBase.setSignedHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/addDeviceByUserID.action"));
        httpRequestBase.setParams(requestParams.build());
        httpRequestBase.caller = this;
        // The router receives the same cameraInfo whose fields were sent, so the response can be
        // matched to that camera.
        StringResponseHandler responseHandler = new StringResponseHandler(new callbacks.CallbackRouter(userRequestManager, cameraInfo, messageCallback, 27));
        httpRequestBase.send(responseHandler);
    }

    /**
     * 分配设备到房间
     */
    public final void addDevicesToRoom(String familyId, String roomId, List<CameraInfo> devices, TextCallback callback) {
        ArrayList<String> distributionList = new ArrayList<>();
        org.json.JSONArray distributionArray = new SafeJsonArray();
        // A null or empty list still sends deviceIDList as "[]". Duplicate IDs are dropped and
        // first-seen order is kept, so a, b, a becomes ["a","b"].
        if (devices != null && devices.size() > 0) {
            for (CameraInfo cameraInfo : devices) {
                // ArrayList.contains is a linear scan, so deduplication is quadratic in the list
                // size.
                if (!distributionList.contains(cameraInfo.getDeviceID())) {
                    distributionList.add(cameraInfo.getDeviceID());
                    distributionArray.put(cameraInfo.getDeviceID());
                }
            }
        }

        distributeDevices(familyId, roomId, distributionArray, callback);
    }

    /** Sends the room-distribution request of addDevicesToRoom and assignDevice. */
    private void distributeDevices(String familyId, String roomId, org.json.JSONArray distributionArray, TextCallback callback) {
        RequestParams requestParams = SettingsHelper.createWithPairs("homeID", familyId, 5, "roomID", roomId);
        requestParams.put("deviceIDList", distributionArray.toString());

        StringBuilder urlBuilder = new StringBuilder();

        StringBuilder sb = new StringBuilder();
        sb.append("--->addDeviceToRoom--start:");
        sb.append(AppConfig2.userId).append("/v1/app/home/room/device/distribution");
        sb.append("; familyId-").append(familyId);
        sb.append("; roomId-").append(roomId);
        sb.append("; deviceIDList-").append(distributionArray.toString());
        // The endpoint path is written out separately for the log, the URL and the params call.
        // All three copies must change together.
        FileLogger.logWarn("tag", sb.toString());
        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v1/app/home/room/device/distribution");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/room/device/distribution", httpRequest, requestParams));
        httpRequest.caller = this;
        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler(25, callback));
        httpRequest.send(responseHandler);
    }

    /** addDevicesToRoom for device ids already joined with commas (DeviceAssignmentActivity.deviceId). */
    public final void assignDevice(String familyId, String roomId, String deviceIds, TextCallback callback) {
        org.json.JSONArray distributionArray = new SafeJsonArray();
        if (!TextUtils.isEmpty(deviceIds)) {
            for (String deviceId : deviceIds.split(",")) {
                distributionArray.put(deviceId);
            }
        }
        distributeDevices(familyId, roomId, distributionArray, callback);
    }

    /**
     * 添加房间
     */
    public final void addRoom(String familyId, String roomName, TextCallback callback) {
        RequestParams requestParams = SettingsHelper.createWithPairs("homeID", familyId, 5, "roomName", roomName);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--->addRoom--start:");
        stringBuilder.append(AppConfig2.userId);
        stringBuilder.append("/v1/app/home/room/add");
        stringBuilder.append("; familyId-").append(familyId);
        stringBuilder.append("; roomName-").append(roomName);
        // As in addDevicesToRoom, the path literal appears in the log, the URL and the params
        // call, and the copies must be kept in sync.
        FileLogger.logWarn("tag", stringBuilder.toString());

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v1/app/home/room/add");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/room/add", httpRequest, requestParams));
        httpRequest.caller = this;
        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler(5, callback));
        httpRequest.send(responseHandler);
    }

    /**
     * 获取设备状态
     */
    public final void fetchDeviceState(ResultCallback callback) {
        // When this branch applies, the request goes through UserRequestManager with the camera's
        // iotType and snNum, and the controller path below is never reached.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            userRequestManager.bindWirelessChime(iotType, cameraInfo.getSnNum(), this, new IndexedCallback(1, callback));
            return;
        }
        // The field is read once into a local, so the null check and the later calls see the same
        // controller even if deviceController2 is reassigned meanwhile.
        FenrofenDeviceController deviceController = deviceController2;
        if (deviceController != null) {
            app.camera.dispatch.CallbackDispatcher dispatcher = new app.camera.dispatch.CallbackDispatcher(callback, 18);
            // A connected controller binds at once (bindWirelessChime, as the cloud path). Otherwise
            // runWhenReady connects first and its listener, which holds both the controller and the
            // dispatcher, fires.
            if (deviceController.isConnected()) {
                deviceController.bindWirelessChime(dispatcher);
                return;
            } else {
                deviceController.runWhenReady(new MultiResultListener(2, deviceController, dispatcher));
                return;
            }
        }
        // Reached only when the camera branch does not apply and no controller is set. The caller
        // gets error 101 and no request is sent.
        callback.onError2(101, "FenrofenDeviceController is null");
    }

    /**
     * 取消分享
     * 调用 /v1/app/share/cancel 接口，指定 deviceID 和受分享人账号
     *
     * @param toAccount    被分享人账号
     * @param deviceId      设备ID
     * @param callback 完成/错误回调，用于处理请求结果或异常
     */
    public final void cancelShare(String toAccount, String deviceId, CompleteCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // toLowerCase() without a Locale follows the device default locale. A null toAccount
        // throws here, before any request is built.
        String lowerCaseAccount = toAccount.toLowerCase();
        RequestParams requestParams = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        // A single clock read feeds both localTime and encryptParam. Reading the clock twice could
        // send a timestamp that differs from the one used for encryption.
        long currentTime = System.currentTimeMillis();

        requestParams.put("localTime", String.valueOf(currentTime));
        requestParams.put("shareAccount", SdkUtils.encryptParam(currentTime, lowerCaseAccount, "/v1/app/share/cancel"));

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v1/app/share/cancel");
        HttpRequest2 httpRequest = new HttpRequest2(urlBuilder.toString());
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/share/cancel", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ShareRequestCallback(6, this, callback)));
    }

    /**
     * 支付
     * <p>
     * 完成(Capture) PayPal 订单
     *
     * @param type          请求类型（0→V4、1→V3、2→V3/4G）
     * @param orderId       订单号
     * @param payType       支付方式
     * @param activityId    活动编号
     * @param callback      回调函数
     */
    public final void capturePayment(int type, String orderId, int payType, String activityId, TextCallback callback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "orderId", orderId);

        params.put("payType", String.valueOf(payType));

        // saleId 与 activityId 二选一：传谁写谁；都空则不写
        String saleId = "";
        // A non-empty activityId always takes priority, and saleId is only considered when
        // activityId is null or empty.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        } else if (!TextUtils.isEmpty(saleId)) {
            params.put("saleId", saleId);
        }
        String capturePath = "";
        // Any type other than 0, 1 or 2 leaves capturePath empty, with the same effect on the URL
        // and params as in checkActivity.
        if (type == 0) {
            capturePath = "/v4/app/order/paypal/capture";
        } else if (type == 1) {
            capturePath = "/v3/app/paypal/ai/order/capture";
        } else if (type == 2) {
            capturePath = "/v3/app/4g/traffic/order/capture";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(
                4,
                "UserRequestManager",
                "--->capturePaymentOrder--serverType: ",
                type + "; " +
                        "orderId" + ": " + orderId + "; " +
                        "payType" + ": " + payType + "; " +
                        "saleId" + ": " + saleId + "; " +
                        "activityId" + ": " + activityId
        );

        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append(capturePath);
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00(capturePath, httpRequest, params));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 12)));
    }


    /**
     * 获取设备版本信息
     */
    public final void getDeviceVersion(String versionID, String licenseID, String tp, DeviceUpgradeCallback callback){
        UserRequestManager userRequestManager = UserRequestManager.getInstance();

        RequestParams requestParams = OooO0o_2.OooOo0O(userRequestManager, 5, "licenseID", licenseID);
        requestParams.put("tp", tp);
        requestParams.put("versionID", versionID);
        FileLogger.logWarn("UserRequestManager", "--->getDeviceVersion: "+licenseID+"--"+tp+"---"+versionID);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v3/app/device/upgrade/version/get");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/device/upgrade/version/get", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler(26, userRequestManager, callback)));
    }

    /**
     * 查询三方登录是否绑定邮箱
     *
     * @param thirdUserId 用户ID
     * @param userCallback 回调接口，用于处理查询结果或错误信息
     */

    public final void checkThirdLoginEmail(String thirdUserId, ThirdLoginCallback userCallback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "userID", thirdUserId);
        params.put("encryStatus", "1");

        FileLogger.logWarn("tag", "--->checkThirdLoginEmailStatus: userID--" + thirdUserId);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v2/app/third/login/bind/email/state");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        java.util.Map<String, String> paramMap = OooO0o_2.OooOo00("/v2/app/third/login/bind/email/state", httpRequest, params);
        httpRequest.setParams(paramMap);
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler(21, userRequestManager, userCallback)));
    }


    /**设备告警推送控制
     * @param deviceID      设备ID
     * @param closePush     是否关闭推送
     * @param customePush   自定义推送，为空则不传
     * @param userCallback  回调
     */
    public final void closeAlarmPush(String deviceID, int closePush, String customePush, VersionCallback userCallback) {
        UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceID);
        requestParams.put("closePush", String.valueOf(closePush));
        // TextUtils.isEmpty treats null and "" alike, so customePush is omitted in both cases.
        if (!TextUtils.isEmpty(customePush)) {
            requestParams.put("customePush", customePush);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--->closeDeviceAlarmPush--start:");
        stringBuilder.append(AppConfig2.userId);
        stringBuilder.append("/v1/app/home/room/remove");
        stringBuilder.append("; deviceId-").append(deviceID);
        stringBuilder.append("; status-").append(closePush);
        FileLogger.logWarn("tag", stringBuilder.toString());

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append("/v1/app/push/ctrl");
        HttpRequest2 httpRequest = new HttpRequest2(urlBuilder.toString());
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/push/ctrl", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new SessionTimer(userCallback, 1)));
    }

    /** The push switch of a device: the same request as closeAlarmPush, answered as a ResultCallback. */
    public final void setAlarmPush(String deviceID, int closePush, String customePush, final ResultCallback callback) {
        closeAlarmPush(deviceID, closePush, customePush, new VersionCallback() {
            @Override
            public void onCode(int code) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError2(code, message);
            }
        });
    }

    /** Drops the device listeners (its screen closes). */
    public final void release() {
        releaseListeners();
    }

    //移除设备监听事件
    public final void releaseListeners() {
        // Listeners are cleared only when the camera feature applies. The cast throws
        // ClassCastException if AppManager's source is not an MqttMessageHandler.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).refreshInfoListener = null;
            ((MqttMessageHandler) AppManager.getInstance().source).sdCardListener = null;
        }
    }

    /**
     *关闭订单
     * @param payType：支付枚举
     * @param serverType：请求枚举
     * @param orderID 订单号
     */
    public final void closeOrder(int payType, int serverType, String orderID, TextCallback userCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(userRequestManager, 5);
        requestParams.put("payType", String.valueOf(payType));
        requestParams.put("orderId", orderID);
        String str = "";
        // serverType outside 0..2 leaves str empty, so the order is posted to AppConfig2.userId
        // with no path.
        if (serverType == 0) {
            str = "/v3/app/order/wechat/close";
        } else if (serverType == 1) {
            str = "/v2/app/ai/order/wechat/close";
        } else if (serverType == 2) {
            str = "/v2/app/4g/order/wechat/close";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->closeOrder--payType: ", payType + "; " + "serverType" + ": " + serverType + "; " + "orderId" + ": " + orderID);
        urlBuilder.append(AppConfig2.userId);
        urlBuilder.append(str);
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00(str, httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, userCallback, 7)));
    }

    /**
     * Runs up to two independent connects: the customer-service connection first, then the one
     * chosen by AppManager's index. A failed or skipped first step does not stop the second.
     */
    public final void connectMqttIot(Application context) {
        MqttInfo mqttInfo = null;
        // customer service mqtt
        if (getUserInfo() != null && getUserInfo().getUserID() > 0) {
            CommonHelper.appendAndSend(AppConfig2.regionCode, tag, new StringBuilder("acme mqttIot客服服务--连接客服mqtt"));
            if (!TextUtils.isEmpty(AppConfig2.regionCode)) {
                MqttConnectionManager connectionManager = MqttConnectionManager.getInstance();
                ListCallback customerClient;
                // This is a lock-free early exit when a customer client is already live. It is
                // re-checked under the lock below, because another caller may connect in between.
                if (getUserInfo() != null && (customerClient = connectionManager.mqttCustomerClient) != null
                        && customerClient.isMqttConnected() && !MqttConnectionManager.getInstance().loggedInElsewhere) {
                    FileLogger.logWarn(tag, "acme mqttIot客服服务--停止登录--自研IOT已连接");
                } else {
                    MqttConnectionManager customerManager = MqttConnectionManager.getInstance();
                    UserInfo userInfo = getUserInfo();
                    // Locking on the singleton manager means the connecting flag and the client
                    // field are read and written by one caller at a time. Two simultaneous calls
                    // therefore cannot both start a customer connection.
                    synchronized (customerManager) {
                        if (getUserInfo() != null) {
                            FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--状态-- "
                                    + customerManager.customerConnecting + "---isAcmeCustomerConnected==" + customerManager.customerLoggedIn);
                            ListCallback client;
                            // only connect when not already connecting and no live customer connection exists
                            if (!customerManager.customerConnecting
                                    && (!customerManager.customerLoggedIn || (client = customerManager.mqttCustomerClient) == null || !client.isMqttConnected())) {
                                // A stale client is disconnected and closed before the field is
                                // cleared, so the replaced connection is shut down rather than
                                // only dropped.
                                if (customerManager.mqttCustomerClient != null) {
                                    FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--先置空--iotType: ");
                                    customerManager.mqttCustomerClient.disconnect();
                                    customerManager.mqttCustomerClient.close();
                                    customerManager.mqttCustomerClient = null;
                                }
                                FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--iotType: ");
                                // Setting the flag before connectCustomer makes any later caller
                                // skip while this connect is in progress.
                                customerManager.customerConnecting = true;
                                customerManager.createCustomerClient(userInfo, context);
                            }
                        }
                    }
                }
            }
        }
        // Index 0 connects with no MqttInfo, index 1 with the cached MqttInfo, and index 2 with
        // MqttIotInfo by connection type. Any other value opens nothing beyond the customer
        // connection.
        int index = AppManager.getInstance().index;
        if (index == 0) {
            // Both the index 0 and index 1 paths connect only when no client exists or the
            // existing one is disconnected. This keeps repeated calls from stacking clients.
            if (getUserInfo() != null && getUserInfo().getUserID() != 0 && (MqttConnectionManager.getInstance().mqttIotClient == null || !MqttConnectionManager.getInstance().mqttIotClient.isMqttConnected())) {
                MqttConnectionManager.getInstance().createMqttClient(getUserInfo(), null, context);
            }
        } else if (index == 1) {
            o000O00O_2 userCache = UserRequestManager.getInstance().userCache;
            if (userCache != null) {
                mqttInfo = userCache.OooOo00();
            }
            // Index 1 needs a cached MqttInfo with a non-empty hostname. Without a cache entry,
            // this path does nothing.
            if (mqttInfo != null && getUserInfo() != null && getUserInfo().getUserID() != 0 && !mqttInfo.getHostname().equals("") && (MqttConnectionManager.getInstance().mqttIotClient == null || !MqttConnectionManager.getInstance().mqttIotClient.isMqttConnected())) {
                MqttConnectionManager.getInstance().createMqttClient(getUserInfo(), mqttInfo, context);
            }
        } else if (index == 2) {
            boolean errorTips = false;
            // Type 1 is wanted only when loginType is 1. Otherwise a connected type 1 client is
            // torn down below.
            if (AppConfig2.loginType == 1) {
                //阿里 mqtt
                if (getUserInfo() == null || getUserInfo().getUserID() <= 0) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--UserInfo为空");
                }
                MqttIotInfo mqttIotInfo = getMqttIotInfo();
                if (!errorTips && mqttIotInfo == null) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--MqttIotInfo为空");
                }
                // mqttIotInfo is non-null here, because a null value would already have set
                // errorTips. The literal text "null" is treated the same as an empty host.
                if (!errorTips && (TextUtils.isEmpty(mqttIotInfo.getHost()) || mqttIotInfo.getHost().equals("null"))) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--阿里IOT信息为空");
                }
                if (!errorTips) {
                    if (!isServiceAvailable(1)) {
                        MqttConnectionManager.getInstance().connectByType(1, getUserInfo(), mqttIotInfo, context);
                    } else {
                        FileLogger.logWarn(tag, "mqttIot服务--停止登录--阿里IOT已连接");
                    }
                }
            } else {
                if (isServiceAvailable(1))
                    MqttConnectionManager.getInstance().disconnectType(1);
            }

            //自研 mqtt
            if (getUserInfo() != null &&
                    getUserInfo().getUserID() > 0) {
                MqttIotInfo mqttIotInfo1 = getMqttIotInfo();
                if (mqttIotInfo1 != null) {
                    // Type 3 needs all four config values. If any one is empty, the user cache is
                    // cleared instead of connecting.
                    if (!TextUtils.isEmpty(AppConfig2.password) && !TextUtils.isEmpty(AppConfig2.sessionId) && !TextUtils.isEmpty(AppConfig2.cloudKey) && !TextUtils.isEmpty(AppConfig2.appVersion)) {
                        if (!isServiceAvailable(3)) {
                            MqttConnectionManager.getInstance().connectByType(3, getUserInfo(), mqttIotInfo1, context);
                        } else {
                            FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--自研IOT已连接");
                        }
                    } else {
                        UserRequestManager.getInstance().clearUserCache();
                        FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--自研IOT信息为空");
                    }
                } else {
                    FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--MqttIotInfo为空");
                }
            } else {
                FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--UserInfo为空");
            }
        }
    }

    /**
     * msgIDList is sent as a Gson JSON array, so an empty list sends "[]". The signed headers are
     * built from the same path as the URL.
     */
    public final void dealHomeShareMessage(List msgIDList, int dealFlag, CompleteCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0(userRequestManager, 5);
        newRequest.put("msgIDList", new Gson().toJson(msgIDList));
        newRequest.put("dealFlag", dealFlag + "");
        FileLogger.logWarn("tag", "--->dealHomeShareMessage-" +
                "-start:" + AppConfig2.userId + "/v1/app/home/message/deal" + "; " +
                "msgIDList-" + new Gson().toJson(msgIDList) + "; " +
                "dealFlag-" + dealFlag);
        HttpRequestBase httpRequestBase = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/message/deal", new StringBuilder()));
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/home/message/deal"));
        httpRequestBase.preExecuteListener = this;
        httpRequestBase.setParams(newRequest.build());
        httpRequestBase.execute(new StringResponseHandler(new ShareRequestCallback(5, userRequestManager, callback)));
    }

    public final void requestAddDevice(int simNo, String deviceVersion, int userID, String regionCode, ArrayList addedList, String pageSign, String patter, String cameraPwdV2, TextCallback callback) {
        UserRequestManager.getInstance().createPaymentOrder(simNo, deviceVersion, userID, regionCode, addedList, pageSign, patter, "1", "", "", "", cameraPwdV2, callback, this);
    }

    public final void dealShareMessage(long msgID, int dealFlag, int shareAccessSign, CompleteCallback callback) {
        String msgIDText = String.valueOf(msgID);
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("msgID", msgIDText);
        newRequest.put("dealFlag", String.valueOf(dealFlag));
        newRequest.put("shareAccessSign", String.valueOf(shareAccessSign));
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/message/deal", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/share/message/deal", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(8, this, callback)));
    }

    public final void removeCloudVideoPart(String deviceID, String startTime, String endTime, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
        newRequest.put("startTime", startTime);
        newRequest.put("endTime", endTime);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/cloud/manage/remove-video/part", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/cloud/manage/remove-video/part", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 24)));
    }

    public final void deleteEventsByDevice(String deviceID, CompleteCallback callback) {
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("deviceID", deviceID);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/delete/device", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/device", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 12)));
    }

    public final void deleteEventsByDay(String deviceID, String day, CompleteCallback callback) {
        RequestParams signParams = SettingsHelper.createWithPairs("deviceID", deviceID, 5, "day", day);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/delete/day", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/day", httpRequest, signParams));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 7)));
    }

    public final void deleteEventsByIndex(String deviceID, ArrayList indexList, CompleteCallback callback) {
        JSONArray jSONArray = new SafeJsonArray();
        // An empty indexList sends "[]" rather than skipping the request.
        for (int i = 0; i < indexList.size(); i++) {
            jSONArray.put(indexList.get(i));
        }
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("indexList", jSONArray.toString());
        newRequest.put("deviceID", deviceID);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/delete/index", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/index", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 1)));
    }

    public final void deleteEventsByPart(String deviceID, String startTime, String endTime, CompleteCallback callback) {
        RequestParams signParams = SettingsHelper.createWithPairs("deviceID", deviceID, 5, "startTime", startTime);
        signParams.put("endTime", endTime);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/delete/part", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/part", httpRequest, signParams));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 10)));
    }

    /**
     * A device with devTypeID 1 returns after the legacy call, so none of the steps below apply to
     * it.
     */
    public final void deleteDevice(CameraInfo cameraInfo, int type, CompleteCallback callback) {
        if (cameraInfo.getDevTypeID() == 1) {
            // NVR devices go through the legacy action endpoint
            HashMap<String, String> baseParams = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                baseParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, baseParams, "userToken", "userID", "countryCode"));
            }
            // The legacy endpoint gets a hand-built map rather than RequestParams. User fields are
            // added only when checkFlag() is true.
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(baseParams, "phoneType", "a", "appVer", "appVerCode").application, baseParams, "lngType", "t");
            baseParams.put("sourceApp", AppConfig2.deviceType);
            baseParams.put("nvrID", String.valueOf(cameraInfo.getDeviceID()));
            HttpRequestBase httpRequestBase = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/deleteNVR.action", new StringBuilder()));
            httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/deleteNVR.action"));
            FileLogger.logWarn("请求参数:", GsonUtil.toJson(baseParams));
            httpRequestBase.setParams(baseParams);
            httpRequestBase.method = 1;
            httpRequestBase.preExecuteListener = this;
            httpRequestBase.execute(new StringResponseHandler(new app.callback11.ResultCallback(callback, 0)));
            return;
        }
        // Power-managed devices with sfi above 0 are woken before the delete is sent. The wake
        // call is only started here and is not awaited.
        if (cameraInfo.getSfi() > 0) {
            if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
                IotCloudManager.getInstance().awakeDevice(cameraInfo, cameraInfo.getSnNum());
            }
        }
        RequestParams rpt = new RequestParams(5);
        // This is captured before any relay lookup. The result listener always receives the
        // device's own ID, even when the request carries the relay's ID.
        String deviceID = cameraInfo.getDeviceID();
        // With type 1 on a relay-licensed device, the request targets the device in the user's
        // list whose serial number equals this relayLicenseID.
        if (!TextUtils.isEmpty(cameraInfo.getRelayLicenseID()) && type == 1) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            String relayLicenseID2 = cameraInfo.getRelayLicenseID();
            FenrofenDevice fenrofenDevice = deviceManager.fenrofenDevice;
            BaseDeviceInfo cameraInfo3 = null;
            if (fenrofenDevice != null) {
                List<CameraInfo> list = fenrofenDevice.getAllList();
                for (int i = 0; i < list.size(); i++) {
                    cameraInfo3 = (CameraInfo) list.get(i);
                    if (relayLicenseID2.equals(cameraInfo3.getSnNum())) {
                        break;
                    }
                    // Resetting the candidate on every miss means it is non-null after the loop
                    // only if a match was found. For example, with no matching serial in a
                    // three-device list, it ends as null.
                    cameraInfo3 = null;
                }
            }
            // If no match is found, or there is no device list, this falls back to the device's
            // own ID.
            rpt.put("deviceID", String.valueOf(cameraInfo3 != null ? cameraInfo3.getDeviceID() : cameraInfo.getDeviceID()));
        } else {
            rpt.put("deviceID", String.valueOf(cameraInfo.getDeviceID()));
        }
        // type is sent only for type-23 devices or devices with a relay licence. Other devices
        // omit it entirely.
        if (CameraInfoUtils.isDeviceType23(cameraInfo) || !TextUtils.isEmpty(cameraInfo.getRelayLicenseID())) {
            rpt.put("type", String.valueOf(type));
        }
        FileLogger.logWarn("tag", "--->deleteDevice:" + cameraInfo.getDeviceID());
        FileLogger.logWarn("tag", "--->deleteDevice params:" + rpt.encode().toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/delete", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/device/delete", httpRequest2, rpt));
        httpRequest2.method = 1;
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new MultiResultListener(deviceID, callback)));
    }

    public final void removeCloudVideoDay(String deviceID, String day, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
        newRequest.put("day", day);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/cloud/manage/remove-video/day", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/cloud/manage/remove-video/day", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 8)));
    }

    /**
     * Every device ID is put under deviceMsgMoreDel, and systemMsgFlag is always false in this
     * request.
     */
    public final void deleteAllMessages(ArrayList deviceIDs, CompleteCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < deviceIDs.size(); i++) {
            jSONArray.put(deviceIDs.get(i));
        }
        try {
            jSONObject.put("deviceMsgMoreDel", jSONArray);
            jSONObject.put("systemMsgFlag", false);
        } catch (JSONException e) {
            // On a JSONException, the request is still sent with whatever the object held at that
            // point.
            FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
        }
        newRequest.put("msgAllDel", jSONObject.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/all/msg/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/all/msg/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(callback, 11)));
    }

    /**
     * Every element must be a String that parses as a long. Any other type throws
     * ClassCastException, and non-numeric text throws NumberFormatException before any request is
     * made.
     */
    public final void deleteAlertMessages(List deviceMsgIDList, CompleteCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < deviceMsgIDList.size(); i++) {
            jSONArray.put(Long.valueOf((String) deviceMsgIDList.get(i)));
        }
        newRequest.put("alertMsgAndDeviceMsgID", jSONArray.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/system/msg/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/system/msg/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ResponseHandler(callback, 0)));
    }

    public final void deleteShareAcceptMessages(List msgIDList, CompleteCallback callback) {
        JSONArray jSONArray = new SafeJsonArray();
        for (int i = 0; i < msgIDList.size(); i++) {
            jSONArray.put(msgIDList.get(i));
        }
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("msgIDArray", jSONArray.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/accept/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/share/accept/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(9, this, callback)));
    }

    /**
     * Sends only the base request parameters, with no signed path or headers, to the caller's URL.
     * The response is handed to FileDownloadTask with the given directory and file name.
     */
    /** Downloads the file at url into directory/filename. */
    public final void downloadFile(String url, String directory, String filename, FileCallback callback) {
        sendWithCallback(url, directory, filename, callback);
    }

    public final void sendWithCallback(String url, String directory, String filename, FileCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        HttpRequestBase httpRequestBase = new HttpRequest(url);
        httpRequestBase.preExecuteListener = this;
        httpRequestBase.setParams(newRequest.build());
        httpRequestBase.execute(new FileDownloadTask(directory, filename, callback));
    }

    /** 云视频 */
    public final void dispatchByCloudType(String sn, int start, int end, int page, int size, app.callback.device.TripleStringCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        int ty = this.cameraInfo.getAwsCloudCompat();
        if (ty == 1) {
            UserRequestManager.requestCloudVideoAli(sn, start, end, page, size, this, callback);
            return;
        }
        if (ty == 2) {
            dueQueryManager.getCloudVideoAws(2, sn, start, end, page, size, this, callback);
        } else if (ty == 3) {
            dueQueryManager.getCloudVideoAws(3, sn, start, end, page, size, this, callback);
        }
    }

    /**
     * With cloud service available, this only registers the listener. It is stored in the
     * registry, and for IoT type 3 it is also stored per serial. No request is sent from this
     * method on that path. Otherwise the P2P controller reads parameter group 5, or queues the
     * read if the controller is not ready yet.
     */
    public final void formatSdCard(ProgressForwarder listener) {
        if (isServiceAvailable(this.cameraInfo)) {
            // Only one SD-format listener is held, so a new one replaces the previous one.
            if (((MqttMessageHandler) AppManager.getInstance().source).sdFormatListener != listener) {
                ((MqttMessageHandler) AppManager.getInstance().source).sdFormatListener = listener;
            }
            if (this.cameraInfo.getIotType() == 3) {
                String snNun = this.cameraInfo.getSnNum();
                // The map is keyed by the normalized serial, so any lookup must normalize the
                // serial the same way.
                FenrofenIotManager.formatProgressListeners.put(SdkUtils.normalizeSerial(snNun), listener);
                return;
            }
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            // A missing controller is reported through the listener with code 101 instead of
            // throwing.
            listener.dispatchFailure(101, "FenrofenDeviceController is null");
            return;
        }
        ProgressForwarder forwarder = new ProgressForwarder(listener, 1);
        if (deviceController.isConnected()) {
            FileLogger.logWarn(deviceController.tag, "--->SDCardFormatPercent-P2P-start");
            deviceController.getCameraPlayer().getdeviceparams(5, new DisconnectCallback(9, deviceController, forwarder));
        } else {
            deviceController.runWhenReady(new MultiResultCallbackAdapter(10, deviceController, forwarder));
        }
    }

    /**
     * Sets the SD-format progress listener that formatSdCard registers (for IoT type 3 also the
     * per-serial one); null clears it.
     */
    public final void setProgressListener(ProgressForwarder listener) {
        ((MqttMessageHandler) AppManager.getInstance().source).sdFormatListener = listener;
        if (this.cameraInfo != null && this.cameraInfo.getIotType() == 3) {
            String serial = SdkUtils.normalizeSerial(this.cameraInfo.getSnNum());
            if (listener == null) {
                FenrofenIotManager.formatProgressListeners.remove(serial);
            } else {
                FenrofenIotManager.formatProgressListeners.put(serial, listener);
            }
        }
    }

    /**
     * Whether the P2P controller in use is already the one of this camera (same device id).
     */
    public final boolean isSameDevice(CameraInfo info) {
        FenrofenDeviceController controller = this.deviceController2;
        return controller != null && controller.cameraInfo != null && info != null
                && TextUtils.equals(controller.cameraInfo.getDeviceID(), info.getDeviceID());
    }

    public final void subscribeStatus(app.callback.device.LockControlCallback listener) {
        CameraInfo cameraInfo = this.cameraInfo;
        String snNum = cameraInfo.getSnNum();
        // Reads the single key 5049 for the current camera, with no value object.
        IotCloudManager.getInstance().getDormancyConfig(cameraInfo, snNum, Collections.singletonList("5049"), null, new ResultCallbackDispatcher(listener, 2));
    }

    /** 删除相册 */
    public final void deleteAlbumIndex(String uuid, String i, app.callback.device.TextCallback onItemSelectedListener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        requestParams.put("batchDeleteIndex", i);
        FileLogger.logWarn("UserRequestManager", "--->getHuntAlbDelete: batchDeleteIndex--" + i);
        // The path given to OooO0o_2.OooOo00 is the same one used in the URL. Keep both strings in
        // step when changing either.
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/alb/del", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/alb/del", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(deviceShareManager, onItemSelectedListener, 22)));
    }

    /** 人面 */
    public final void getFaceStsToken(app.callback.device.TextCallback listener) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/face/sts/token/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/face/sts/token/get", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(11, listener)));
    }

    /** Marks an explore item as seen (the search tab's new-explore icon); the answer is only logged. */
    public final void mark(String exploreId, TextCallback callback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        requestParams.put("exploreID", exploreId);
        HttpRequest2 httpRequest = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/explore/mark", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/explore/mark", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new CallbackHandler(callback, 20)));
    }

    /** Logs a tap on the shop tab, and whether its remind dot showed; the answer is only logged. */
    public final void logStoreClick(boolean remind, TextCallback callback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        requestParams.put("remind", String.valueOf(remind));
        HttpRequest2 httpRequest = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/shop/mall/click/logs", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/shop/mall/click/logs", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new CallbackHandler(callback, 18)));
    }

    /** 家庭 */
    public final void getFamilyList(app.callback.device.DeviceSuccessListCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(dueQueryManager, 5);
        StringBuilder sb = SettingsHelper.logFormatted(4, "tag", "--->getFamilyList--start:", MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/list", new StringBuilder()));
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/list", sb);
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/list", httpRequest, requestParams));
        // This request is tagged with the manager, whereas the other requests in this class tag
        // with this object.
        httpRequest.tag = dueQueryManager;
        httpRequest.execute(new StringResponseHandler(new ModeStateUpdater(dueQueryManager, callback, this, 25)));
    }

    public final void fetchStateAndNotify(app.callback.device.NameCodeCallback listener) {
        // Login type 1 checks flag 1, and every other type checks flag 3. When the check fails,
        // the method returns without calling the listener.
        if (!isServiceAvailable(AppConfig2.loginType == 1 ? 1 : 3)) {
            return;
        }
        if (isServiceAvailable(this.cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).flightLightListener = listener;
            ArrayList list = CommonHelper.wrapInList("1010");
            sendDeviceShare(this.cameraInfo, list, this, new DeviceTokenCallback(listener, 17));
        } else {
            FenrofenDeviceController deviceController = this.deviceController2;
            if (deviceController == null) {
                listener.onName("FenrofenDeviceController is null");
                return;
            }
            app.device.control.CallbackDispatcher callbackDispatcher = new app.device.control.CallbackDispatcher(listener, 19);
            // If the controller is not ready, the request is queued on it instead of being
            // dropped, with the same callback wrapper.
            if (deviceController.isConnected()) {
                deviceController.refresh(callbackDispatcher);
            } else {
                deviceController.runWhenReady(new MultiResultListener(6, deviceController, callbackDispatcher));
            }
        }
    }

    /** 狩猎 */
    public final void getHuntList(String uuid, app.callback.device.TextCallback listener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        FileLogger.logWarn("UserRequestManager", "--->getHuntList:--" + uuid);
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/hunting/point/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/hunting/point/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(deviceShareManager, listener, 2)));
    }

    /** 相册 */
    public final void getAlbList(String uuid, String str, String command, app.callback.device.TextCallback listener) {
        UserRequestManager deviceShareManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(deviceShareManager, 5, "deviceID", uuid);
        requestParams.put("index", str);
        requestParams.put("directCommand", command);
        String str2 = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/alb/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str2);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/alb/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(deviceShareManager, listener, 1)));
    }

    /** 批量IOT */
    public final void getIotInfoBatch(ArrayList ids, ArrayList list, app.callback.device.ItemListCallback listener) {
        // Joins the identifier list with commas and maps every serial to the same joined string.
        // Example: ids ["S1","S2"] and list ["101","102"] give {"S1":"101,102","S2":"101,102"}. A
        // null or empty list maps each serial to "", and null or empty ids send "{}".
        String str = "";
        RequestParams requestParams = CommonHelper.newRequest(5);
        SafeJsonObject jSONObject = new SafeJsonObject();
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append((String) list.get(i));
                } else {
                    sb.append((String) list.get(i));
                    sb.append(",");
                }
            }
            str = sb.toString();
        }
        if (ids != null && ids.size() > 0) {
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                jSONObject.put((String) it.next(), str);
            }
        }
        requestParams.put("snIdentifier", jSONObject.toString());
        FileLogger.logWarn("tag", "--->getIotInfoBatch--start:" + AppConfig2.userId + "/v2/app/iot/model/get/batch; snIdentifier-" + jSONObject.toString());
        String str3 = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/iot/model/get/batch", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str3);
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/iot/model/get/batch", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new IotInfoCallback(listener, 0)));
    }

    /** 是否离开客户 */
    public final void getCustomerLeaveJudge(String licenseId, String str1, app.callback.device.ObjectCallback callback) {
        UserRequestManager desDecoder = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(desDecoder, 5);
        // The user ID is sent as its decimal string.
        requestParams.put("userID", String.valueOf(getUserInfo().getUserID()));
        requestParams.put("licenseId", licenseId);
        requestParams.put("tp", str1);
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/customer/leave/judge", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/customer/leave/judge", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(desDecoder, callback, 0)));
    }

    /**
     * The serial comes from this object's camera, but the laa and unr flags are read from the
     * singleton instance's camera; both must describe the same device. The six base keys are
     * always sent, and 5012 and 5011 are added only when their flag equals exactly 1.
     */
    public final void subscribeFeatures(app.callback.device.LockConfigCallback listener) {
        String snNum = this.cameraInfo.getSnNum();
        BaseDeviceInfo nacosRebindChecker = getInstance().cameraInfo;
        ArrayList keys = new ArrayList();
        keys.add("5007");
        keys.add("5002");
        keys.add("5004");
        keys.add("5005");
        keys.add("5006");
        keys.add("5008");
        if (nacosRebindChecker.getLaa() == 1) {
            keys.add("5012");
        }
        if (nacosRebindChecker.getUnr() == 1) {
            keys.add("5011");
        }
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, keys, null, new ResultCallbackDispatcher(listener, 5));
    }

    /** 添加设备种类 */
    public final void getMainAddProductList(app.callback.device.ProductKindCallback onItemSelectedListener) {
        RequestParams jSONObject = new RequestParams(5);
        FileLogger.logWarn("tag", "--->getMainAddProductList: start");
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/product/list/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/product/list/get", httpRequest, jSONObject));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler2(9, this, onItemSelectedListener)));
    }

    /** 门锁事件日历 */
    public final void getDoorLockCalendar(String uuid, String str, app.callback.device.ObjectCallback listener) {
        RequestParams requestParams = SettingsHelper.createWithPairs("deviceID", uuid, 5, "month", str);
        String headerStr = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/doorlock/event/calendar", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(headerStr);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/doorlock/event/calendar", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(listener, 9)));
    }

    /** 音乐列表 */
    public final void getMusicList(app.callback.device.CameraListCallback listener) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(dueQueryManager, 5, "checkFlag", "1");
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/music/list/get", new StringBuilder());
        // Unlike the other requests here, this one uses HttpRequest2. It sets the built params and
        // the signed headers for the path directly, and uses request mode 0.
        HttpRequestBase httpRequest = new HttpRequest2(str);
        httpRequest.setParams(requestParams.build());
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/music/list/get"));
        httpRequest.requestMode = 0;
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new MusicListCallback(dueQueryManager, listener, 0)));
    }

    /** 查询IOT信息 */
    public final void queryIotInfo(app.callback.device.CodeTextCallback callback) {
        // The cloud request passes the singleton's camera, while iotType, thing name and serial
        // come from this object's camera.
        if (isServiceAvailable(this.cameraInfo)) {
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            String awsThingName = this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            MultiResultCallbackAdapter handler = new MultiResultCallbackAdapter(12, this, callback);
            dueQueryManager.getDeviceIot(getInstance().cameraInfo, iotType, awsThingName, snNum, this, handler);
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onMessage("FenrofenDeviceController is null");
        } else if (deviceController.isConnected()) {
            deviceController.getMusicVolume(callback);
        } else {
            deviceController.runWhenReady(new MusicVolumeCallback(deviceController, callback));
        }
    }

    /** 工单 */
    public final void getWorkOrderList(app.callback.device.ObjectCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams jSONObject = OooO0o_2.OooOo0(dueQueryManager, 5);
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/customer/work/order/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/customer/work/order/list", httpRequest, jSONObject));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(dueQueryManager, callback, 1)));
    }

    /** 绑定信息 */
    public final void getBindDeviceInfo(String uuid, app.callback.device.ObjectCallback callback) {
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(dueQueryManager, 5, "deviceID", uuid);
        String headerStr = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/bind/device/info/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(headerStr);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/bind/device/info/get", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(dueQueryManager, callback, 5)));
    }

    /** 订单待处理状态 */
    public final void getOrderDealStatus(List deviceList, app.callback.device.ItemsCallback callback) {
        // deviceList must be non-null and hold only CameraInfo elements. Device IDs are sent as a
        // JSON array of longs, so IDs 12 and 34 give "[12,34]", and an empty list sends "[]".
        UserRequestManager dueQueryManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(dueQueryManager, 5);
        JSONArray jSONArray = new SafeJsonArray();
        if (!deviceList.isEmpty()) {
            Iterator it = deviceList.iterator();
            while (it.hasNext()) {
                jSONArray.put(Long.valueOf(((CameraInfo) it.next()).getDeviceID()));
            }
        }
        requestParams.put("deviceIdList", jSONArray.toString());
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->getOrderDealStatus--deviceIdList: ", jSONArray.toString());
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/order/wait/deal/status", sb);
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/wait/deal/status", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new SessionTimer(9, dueQueryManager, callback)));
    }

    /**
     * The cloud or P2P choice is made from the current camera, but the cloud request targets the
     * camera passed in. The callback is kept as the shared music listener only when both cameras
     * share a serial. The serial of the passed camera must be non-null whenever a current camera
     * is set.
     */
    public final void getDeviceSetting(CameraInfo cameraInfo, app.callback.device.StringBoolListCallback callback) {
        if (isServiceAvailable(this.cameraInfo)) {
            if (this.cameraInfo != null && cameraInfo.getSnNum().equals(this.cameraInfo.getSnNum())) {
                ((MqttMessageHandler) AppManager.getInstance().source).musicListener = callback;
            }
            ArrayList list = CommonHelper.wrapInList("1012");
            MusicCallback musicCallback = new MusicCallback(callback, 0);
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            dueQueryManager.sendIotListUpdate(cameraInfo, iotType, cameraInfo.getSnNum(), list, this, musicCallback, false);
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onMessage("FenrofenDeviceController is null");
            return;
        }
        if (deviceController.isConnected()) {
            deviceController.getMusicStatus(callback);
        } else {
            deviceController.runWhenReady(new MusicVolumeCallback(7, deviceController, callback));
        }
    }

    /**
     * Sends up to two separate requests over one reused list. The first batch collects a key for
     * each feature whose count is above zero and is sent only if at least one was added. The
     * second batch holds only 338, is sent when uvd > 0, and uses callback variant 1 and a true
     * final flag. Example: food=0, fprm=1, uvd=2, mmn=0 sends ["343","344"], then ["338"].
     */
    public final void subscribeFeatureSwitches(app.callback.device.ResultCallback listener) {
        ArrayList list = new ArrayList();
        // z records whether any key has been added, so an empty first batch is never sent.
        boolean z = this.cameraInfo.getFood() > 0;
        if (z) {
            list.add("331");
        }
        if (this.cameraInfo.getFprm() > 0) {
            list.add("343");
            z = true;
        }
        if (this.cameraInfo.getUvd() > 0) {
            list.add("344");
            z = true;
        }
        if (this.cameraInfo.getMmn() > 0) {
            list.add("353");
            list.add("354");
            list.add("355");
            z = true;
        }
        if (z) {
            UserRequestManager dueQueryManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            FoodPlanCallback foodPlanCallback = new FoodPlanCallback(this, listener, 0);
            dueQueryManager.sendIotListUpdate(getInstance().cameraInfo, iotType, snNum, list, this, foodPlanCallback, false);
        }
        list.clear();
        boolean z2 = this.cameraInfo.getUvd() > 0;
        if (z2) {
            list.add("338");
        }
        if (z2) {
            UserRequestManager dueQueryManager2 = UserRequestManager.getInstance();
            int iotType2 = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum2 = this.cameraInfo.getSnNum();
            FoodPlanCallback foodPlanCallback2 = new FoodPlanCallback(this, listener, 1);
            dueQueryManager2.sendIotListUpdate(getInstance().cameraInfo, iotType2, snNum2, list, this, foodPlanCallback2, true);
        }
    }

    /** 宠物列表 */
    public final void getPetInfoList(app.callback.device.TextCallback listener) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/info/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(5, listener)));
    }

    /** The breeds of one pet kind (1/2), asked like getPetInfoList; the reply's result.breeds is read by PetBreedLoadCallback. */
    public final void getPetBreedList(int petType, app.callback.device.TextCallback listener) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        requestParams.put("petType", String.valueOf(petType));
        String str = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/breed/info/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(str);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/breed/info/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.execute(new StringResponseHandler(new ResultDispatcher2(5, listener)));
    }

    /** 发送设备参数 */
    public final void sendDeviceParams(JsonObjectWrapper params, app.callback.device.ResultListCallback callback) {
        // The caller's params are nested under key 5050, and the key list is null. The subscribe
        // calls do the opposite: they pass keys and a null object.
        String snNum = this.cameraInfo.getSnNum();
        SafeJsonObject jSONObject3 = new SafeJsonObject();
        jSONObject3.put("5050", params);
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, null, jSONObject3, new ResultCallbackDispatcher(callback, 4));
    }

    public final void getPresetPoints(String str, int i, ShareListCallback callback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", str);
        // The channel is sent only when positive, so 0 or a negative value requests points without
        // a channel.
        if (i > 0) {
            requestParams.put("channel", "" + i);
        }
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/preset/point/list/get", sb);
        HttpRequestBase request = new HttpRequest2(url);
        HashMap<String, Object> map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // The user fields are added only when checkFlag holds. The timestamp, app and source
        // fields are always added.
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "请求参数:");
        // Headers are encrypted with the current user token, and the request values travel
        // separately as params.
        request.setHeaders(SdkUtils.buildEncryptedParams(map, requestManager.getUserInfo().getUserToken()));
        request.setParams(requestParams.toMap());
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseDispatcher2(callback, 19)));
    }

    public final void getOssUploadToken(String str, TextCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        // deviceID is left out when null or empty, so the token request is not tied to a device.
        if (!TextUtils.isEmpty(str)) {
            requestParams.put("deviceID", str);
        }
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/oss/upload/token/get", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/oss/upload/token/get", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler3(0, neeCallback)));
    }

    public final void getPromotionList(ArrayList arrayList, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0(userRequestManager, 5);
        // The list is serialized to one JSON string under "tpList".
        list.put("tpList", GsonUtil.toJson(arrayList));
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/promotion/list", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/promotion/list", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, neeCallback, 29)));
    }

    public final void sendDeviceCommand(SafeJsonObject safeJsonObject, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // Reads the current cameraInfo field, which must be set before this call.
        String snNum = cameraInfo.getSnNum();
        SafeJsonObject jSONObjectSafe = new SafeJsonObject();
        // The caller's payload is nested under key "5051" rather than sent as is.
        jSONObjectSafe.put("5051", safeJsonObject);
        IotCloudManager.getInstance().getDormancyConfigOfCurrent(snNum, null, jSONObjectSafe, neeCallback);
    }

    public final void queryDeviceAbilities(RefreshCallback neeCallback) {
        // If the gate passes, abilities are queried over MQTT with a list of codes. Otherwise they
        // come from the player controller.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).refreshInfoListener = neeCallback;
            // "1007" is always requested. The other codes are added from this device's fields and
            // firmware version.
            ArrayList arrayList = CommonHelper.wrapInList("1007");
            // Type 8 gets "1010" unconditionally. Otherwise ver 56 and up decides by Lgl/Lgh and
            // older versions by Flt, both only when control is allowed.
            if (cameraInfo.getDevTypeID() == 8) {
                arrayList.add("1010");
            } else if (cameraInfo.getVer() >= 56) {
                if (cameraInfo.isAllowControl() && (cameraInfo.getLgl() > 0 || cameraInfo.getLgh() > 0)) {
                    arrayList.add("1010");
                }
            } else if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                arrayList.add("1010");
            }
            // Same split at ver 56 for "1013": Sir on newer firmware, Flt on older.
            if (cameraInfo.getVer() >= 56) {
                if (cameraInfo.isAllowControl() && cameraInfo.getSir() > 0) {
                    arrayList.add("1013");
                }
            } else if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                arrayList.add("1013");
            }
            if (cameraInfo.isAllowControl() && cameraInfo.getRgb() > 0) {
                arrayList.add("1014");
            }
            // "269" depends only on Ssc, not on isAllowControl.
            if (cameraInfo.getSsc() > 0) {
                arrayList.add("269");
            }
            getInstance().sendDeviceShare(cameraInfo, arrayList, this, new DeviceTokenCallback(neeCallback, 26));
            return;
        }
        FenrofenDeviceController holder = this.deviceController2;
        if (holder == null) {
            neeCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        app.bridge.AlarmModeCallback callbackAdapter = new app.bridge.AlarmModeCallback(neeCallback, 20);
        // A ready controller is asked now. Otherwise the request is queued until it becomes ready.
        if (holder.isConnected()) {
            holder.refresh(callbackAdapter);
        } else {
            holder.runWhenReady(new MultiResultListener(6, holder, callbackAdapter));
        }
    }

    public final void getS3StsToken(TextCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/s3/sts/token/get", sb);
        HttpRequestBase request = new HttpRequest(url);
        // Headers are signed with the request path here, not built from the user-token header map.
        request.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/s3/sts/token/get"));
        request.tag = this;
        request.setParams(requestParams.toMap());
        request.send(new StringResponseHandler(new ApiResponseHandler(26, neeCallback)));
    }

    public final void getSystemMessages(ListResponseCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/system/msg/list", sb);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.sendAndGetMap("/v1/app/system/msg/list", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ClickListener6(neeCallback, 9)));
    }

    public final void connectIotDevice(CameraInfo cameraInfo2, SdCardCallback sdCardCallback) {
        // The check uses the cameraInfo field, while the request is built from the cameraInfo2
        // argument. When the check fails, sdCardCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).sdCardListener = sdCardCallback;
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo2.getIotType();
            cameraInfo2.getAwsThingName();
            instance.refreshIotStatus(cameraInfo2, iotType, cameraInfo2.getSnNum(), this, new ResponseHandler2(cameraInfo2, sdCardCallback));
        }
    }

    public final void setIotModel(StringResultCallback stringResultCallback) {
        // The controller is checked before the IoT gate. So a missing controller fails with 101
        // even though the IoT branches never use it.
        if (deviceController2 == null) {
            stringResultCallback.onError(101, "FenrofenDeviceController is null");
        } else if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).stuckFeedRepairListener = stringResultCallback;
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceTokenCallback deviceTokenCallback = new DeviceTokenCallback(stringResultCallback, 28);
            // iotType selects the transport. 2 runs a background task, 3 goes through
            // IotCloudManager, and any other value posts to the model/set endpoint.
            if (iotType == 2) {
                // The state payload built here is not sent; the background task reports the result.
                String valueOf = String.valueOf(System.currentTimeMillis());
                JSONArray jSONArraySafe = new SafeJsonArray();
                jSONArraySafe.put("875");
                jSONArraySafe.put(valueOf);
                SafeJsonObject jSONObjectSafe = new SafeJsonObject();
                jSONObjectSafe.put("809", jSONArraySafe.toString());
                jSONObjectSafe.put("1000", valueOf + "-809-" + userRequestManager.getUserInfo().getUserID());
                SafeJsonObject jSONObjectSafe2 = new SafeJsonObject();
                jSONObjectSafe2.put("desired", jSONObjectSafe);
                new SafeJsonObject().put("state", jSONObjectSafe2);
                new BackgroundJobTask(new CallbackDispatcher6(deviceTokenCallback, 4)).execute(new Void[0]);
            } else if (iotType == 3) {
                ArrayList list = CommonHelper.wrapInList("875");
                IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, list, false, deviceTokenCallback);
            } else {
                JSONArray jSONArraySafe2 = new SafeJsonArray();
                jSONArraySafe2.put("875");
                SafeJsonObject jSONObjectSafe4 = new SafeJsonObject();
                jSONObjectSafe4.put("809", jSONArraySafe2.toString());
                HashMap<String, Object> map = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
                map.put("sourceApp", AppConfig2.deviceType);
                String jSONObjectSafe5 = jSONObjectSafe4.toString();
                if (jSONObjectSafe5 != null) {
                    map.put("", jSONObjectSafe5);
                }
                Object[] objArr = new Object[2];
                objArr[0] = snNum;
                StringBuilder sb = new StringBuilder();
                objArr[1] = OooOo00.OooO(sb, AppConfig2.userId, userRequestManager);
                // %1$s takes the serial number and %2$s takes the value built into the same
                // builder on the previous line. The iotType in the query is fixed at 4, whatever
                // the device's own type.
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", objArr, sb);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, Object> map2 = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    map2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, map2, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map2, "phoneType", "a", "appVer", "appVerCode").application, map2, "lngType", "t");
                OooOo00.OooOOoo(map2, "sourceApp", AppConfig2.deviceType, map2, "请求参数:");
                OooOo00.OooOo0(userRequestManager, map2, request, map, "请求参数:");
                request.setParams(map);
                request.tag = this;
                request.send(new StringResponseHandler(new SessionTimer(deviceTokenCallback, 6)));
            }
        } else {
            stringResultCallback.onError(101, "isIothub is false");
        }
    }

    public final void getShareAcceptList(GroupListCallback neeCallback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/accept/list", sb);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.sendAndGetMap("/v1/app/share/accept/list", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseHandler3(10, this, neeCallback)));
    }

    public final void getTokenRelay(RangeCallback rangeCallback, int i) {
        // Only type 9 goes through the token relay endpoint. Every other value falls back to
        // getApiToken.
        if (i == 9) {
            UserRequestManager instance = UserRequestManager.getInstance();
            TimeZone timeZone = TimeZone.getDefault();
            int rawOffset = timeZone.getRawOffset();
            String id = timeZone.getID();
            // Hours truncate toward zero and minutes keep no sign or padding. For example,
            // +19800000 ms gives "UTC5:30", -12600000 ms gives "UTC-3:30" and +3600000 ms gives
            // "UTC1:0". Locale.CHINA keeps the digits ASCII whatever the default locale is. Raw
            // offset means daylight saving is not included.
            String format = String.format(Locale.CHINA, "UTC%d:%d", Integer.valueOf(rawOffset / 1000 / 3600), Integer.valueOf(Math.abs(rawOffset / 60000 % 60)));
            // This map becomes the request body: common user/app fields plus region, timezone,
            // type and userID. A second map built below feeds only the encrypted headers.
            HashMap<String, Object> map = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
            map.put("sourceApp", AppConfig2.deviceType);
            if (id != null) {
                map.put("region", id);
            }
            map.put("timezone", format);
            String valueOf = String.valueOf(1);
            if (valueOf != null) {
                map.put("type", valueOf);
            }
            String valueOf2 = String.valueOf(instance.getUserInfo().getUserID());
            if (valueOf2 != null) {
                map.put("userID", valueOf2);
            }
            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/app/token-relay/get", sb);
            HttpRequestBase request = new HttpRequest(url);
            // Header map, built apart from the body map so the body keeps its extra fields. It is
            // encrypted with the current user token.
            HashMap<String, Object> map2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, map2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map2, "phoneType", "a", "appVer", "appVerCode").application, map2, "lngType", "t");
            OooOo00.OooOOoo(map2, "sourceApp", AppConfig2.deviceType, map2, "请求参数:");
            request.setHeaders(SdkUtils.buildEncryptedParams(map2, instance.getUserInfo().getUserToken()));
            // type is set before the request is sent.
            request.type = 6;
            FileLogger.logWarn("请求参数:", GsonUtil.toJson(map));
            request.setParams(map);
            request.tag = this;
            request.send(new StringResponseHandler(new TokenRequestCallback(instance, rangeCallback, 1)));
            return;
        }
        getApiToken(rangeCallback);
    }

    public final void getDeviceNetworkInfo(PositionCallback temperatureHumidityCallback) {
        // The gate chooses MQTT codes "1008"/"1009" or the player controller, as in
        // queryDeviceAbilities.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).temperatureListener = temperatureHumidityCallback;
            ArrayList arrayList = new ArrayList();
            arrayList.add("1008");
            arrayList.add("1009");
            getInstance().sendDeviceShare(cameraInfo, arrayList, this, new DeviceTokenCallback(temperatureHumidityCallback, 29));
            return;
        }
        FenrofenDeviceController holder = this.deviceController2;
        // If the gate fails and there is no controller, the callback is never invoked.
        if (holder != null) {
            if (holder.isConnected()) {
                holder.requestTemperatureHumidity(temperatureHumidityCallback);
            } else {
                holder.runWhenReady(new TemperatureHumidityListener(holder, temperatureHumidityCallback));
            }
        }
    }

    public final void getSdRecordDownloadProgress(CodeErrorCallback codeErrorCallback) {
        int i;
        // Missing controller or camera info reports -1. A missing player reports 0.
        if (deviceController2 == null) {
            codeErrorCallback.onError2(-1, "controller=null!");
        } else if (cameraInfo == null) {
            codeErrorCallback.onError2(-1, "CameraInfo is null");
        } else {
            // Channel 0 is used for anything that is not a positive NVR channel id, so negative
            // ids also map to 0.
            if (cameraInfo.getNvrChannelId() > 0) {
                i = cameraInfo.getNvrChannelId();
            } else {
                i = 0;
            }
            FenrofenDeviceController holder = deviceController2;
            if (holder.getCameraPlayer() == null) {
                FileLogger.logWarn(holder.tag, "--->getSdRecordDownloadProgress--CameraPlayer is null");
                codeErrorCallback.onError2(0, "CameraPlayer is null");
                return;
            }
            SafeJsonObject jSONObjectSafe = OooO0o_2.OooOo0o("action", "GET", "deviceurl", "http://127.0.0.1/devices/sdrecord/delete/progress");
            jSONObjectSafe.put("channel", i);
            // The command goes to the device through the camera player as a JSON string, with the
            // channel chosen above.
            holder.getCameraPlayer().commondeviceparams2(jSONObjectSafe.toString(), new MultiResultCallbackAdapter(6, holder, codeErrorCallback));
        }
    }

    public final void getLeaveWorkTopicList(String str, String str2, ObjectCallback neeCallback) {
        // Without user info, nothing is sent and the callback is never called.
        if (getUserInfo() != null) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            RequestParams list = OooO0o_2.OooOo0(userRequestManager, 5);
            list.put("userID", String.valueOf(getInstance().getUserInfo().getUserID()));
            list.put("status", str);
            list.put("currentPage", str2);
            // The page size is fixed at 20. status and currentPage are passed through as given
            // strings.
            list.put("pageSize", "20");
            StringBuilder sb = new StringBuilder();
            String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/customer/leave/work/topic/list", sb);
            HttpRequest request = new HttpRequest(url);
            request.setParams(OooO0o_2.OooOo00("/v1/app/customer/leave/work/topic/list", request, list));
            request.tag = this;
            request.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, neeCallback, 4)));
        }
    }

    public final void getTrafficReminder(String str, TextCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", str);
        StringBuilder logAndAppend = OooO0o_2.OooOOo(new StringBuilder("--->getTrafficReminder: url--"), AppConfig2.userId, "/v1/app/4g/traffic/buy/reminder", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/4g/traffic/buy/reminder", logAndAppend);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/4g/traffic/buy/reminder", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler(userRequestManager, neeCallback, 8)));
    }

    public final void getTrialPackageStatus(String str, TrialCallback neeCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams list = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", str);
        StringBuilder formatted = SettingsHelper.logFormatted(4, "UserRequestManager", "--->getTrialServerPackageStatus--deviceID: ", str);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/trial/status", formatted);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/trial/status", request, list));
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, neeCallback, 6)));
    }

    /**
     * Binds the IoT device bindDeviceId to the device deviceId (GET /v1/app/iot/device/bind); the
     * callback gets the result body on 1001, else the code and message (ResponseDispatcher3 case 0).
     */
    public final void bindIoTDevice(String deviceId, String bindDeviceId, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        params.put("bindDeviceID", bindDeviceId);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/iot/device/bind", new StringBuilder());
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/iot/device/bind", request, params));
        request.tag = this;
        request.send(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, callback, 0)));
    }

    public final void getUserLabels(TextCallback neeCallback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        FileLogger.logWarn("UserRequestManager", "--->getUserLabelAndConfig--: ");
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/label", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/user/label", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new ApiResponseHandler(instance, neeCallback, 27)));
    }

    public final void getApiToken(RangeCallback rangeCallback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String id = timeZone.getID();
        // Same timezone string as getTokenRelay. For example, a raw offset of +19800000 ms gives
        // "UTC5:30", and DST is ignored.
        String format = String.format(Locale.CHINA, "UTC%d:%d", Integer.valueOf(rawOffset / 1000 / 3600), Integer.valueOf(Math.abs(rawOffset / 60000 % 60)));
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("region", id);
        requestParams.put("timezone", format);
        // userID comes from the user info held by UserRequestManager.
        requestParams.put("userID", String.valueOf(instance.getUserInfo().getUserID()));
        FileLogger.logWarn("tag", "getToken apiServer:" + AppConfig2.userId);
        StringBuilder sb = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/token/get", sb);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/token/get", request, requestParams));
        request.tag = this;
        request.send(new StringResponseHandler(new TokenRequestCallback(instance, rangeCallback, 0)));
    }


    /**
     * 获取时光轨迹
     */
    public final void getVlogList(String deviceId, String yearMonth, app.callback.device.TextCallback callback) {
        // Builds the signed request for one device and month. Results come back through the
        // handler passed to RemoteCallback.
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        params.put("yearMonth", yearMonth);
        // The filter flag is sent as the string "true", not a boolean.
        params.put("timeTrajectoryFilter", "true");
        FileLogger.logWarn("UserRequestManager", "--->getVlogList: " + deviceId + "--" + yearMonth);
        HttpRequest2 request = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/timeTrajectory/get", new StringBuilder()));
        String path = "/v1/app/timeTrajectory/get";
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ApiResponseHandler(manager, callback, 19)));
    }


    public final void getFaceList(app.callback.device.RecordListCallback callback) {
        String path = "/v1/app/face/list/get";
        RequestParams params = CommonHelper.createRequest(5);
        HttpRequest request = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/face/list/get", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new CallbackDispatcher3(28, this, callback)));
    }


    public final void getSimInfo(String deviceId, String simId, app.callback.device.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String path = "/v1/app/sim/info/get";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        params.put("simID", simId);
        HttpRequest request = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/sim/info/get", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ApiResponseHandler(manager, callback, 4)));
    }


    public final void getChimeList(app.callback.device.StateCallback wifiStrengthListener) {
        // Three paths: a cloud request when the camera feature is usable, immediate completion
        // when there is no controller, or a deferred call once the controller is ready.
        if (this.canUseCameraFeature(this.cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).wifiStrengthListener = wifiStrengthListener;
            getInstance().sendDeviceShare(this.cameraInfo, CommonHelper.wrapInList("1007"), this, new DeviceTokenCallback(wifiStrengthListener, 25));
        } else if (this.deviceController2 == null) {
            // With no controller there is nothing to query, so the listener completes at once with
            // no result.
            wifiStrengthListener.onComplete();
        } else {
            deviceController2.runWhenReady(new ResultDispatcher(12, this, wifiStrengthListener));
        }
    }


    public final void checkDeviceFeature(app.callback.device.TextCallback callback) {
        UserRequestManager.getInstance();
        // cameraInfo must be non-null here, since its serial number is read without a check.
        String snNum = this.cameraInfo.getSnNum();
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("384"), true, new AiSettingListener(0, callback));
    }


    public final void connectDevice(app.callback.device.SdCardCallback callback) {
        String deviceId;
        // The controller is checked before anything else, so even the cloud path needs a non-null
        // deviceController2.
        if (this.deviceController2 == null) {
            callback.onError2(101, "CameraInfo is null");
        } else {
            if (this.canUseCameraFeature(this.cameraInfo)) {
                ((MqttMessageHandler) AppManager.getInstance().source).sdCardListener = callback;
                // prefer the relay licence id, fall back to the serial number
                if (TextUtils.isEmpty(this.cameraInfo.getRelayLicenseID())) {
                    deviceId = this.cameraInfo.getSnNum();
                } else {
                    deviceId = this.cameraInfo.getRelayLicenseID();
                }

                UserRequestManager manager = UserRequestManager.getInstance();
                int iotType = this.cameraInfo.getIotType();
                this.cameraInfo.getAwsThingName();
                manager.refreshIotStatus(this.cameraInfo, iotType, deviceId, this, new ResultDispatchCallback(this, callback, 5));
            } else if (this.deviceController2 == null) {
                callback.onError2(101, "FenrofenDeviceController is null");
            } else {
                maps.delegate.CallbackDispatcher dispatcher = new maps.delegate.CallbackDispatcher(callback, 21);
                FenrofenDeviceController controller = this.deviceController2;
                // If the controller is connected the dispatcher runs now (getSDCardInfo, which
                // FenrofenDeviceController does not declare yet); otherwise runWhenReady connects
                // first and its listener runs once the controller is connected.
                if (controller.isConnected()) {
                    controller.getSDCardInfo(dispatcher);
                } else {
                    controller.runWhenReady(new MultiResultListener(7, controller, dispatcher));
                }
            }
        }
    }


    public final void getSdRecordDownloadProgress2(app.callback.device.CodeErrorCallback callback) {
        // Missing controller or camera info reports -1, while a missing player reports 0, so
        // callers can tell them apart by code.
        if (this.deviceController2 == null) {
            callback.onError2(-1, "controller=null!");
        } else {
            if (this.cameraInfo == null) {
                callback.onError2(-1, "CameraInfo is null");
            } else {
                String tag;
                int channelId;
                // Channel priority is NVR channel, then base channel, then 0. Only positive ids
                // count, so a 0 or negative NVR id falls through to the base id.
                if (this.cameraInfo.getNvrChannelId() > 0) {
                    channelId = this.cameraInfo.getNvrChannelId();
                } else if (this.cameraInfo.getBaseChannelId() > 0) {
                    channelId = this.cameraInfo.getBaseChannelId();
                } else {
                    channelId = 0;
                }

                FenrofenDeviceController controller = this.deviceController2;
                tag = controller.tag;
                if (controller.getCameraPlayer() == null) {
                    FileLogger.logWarn(tag, "--->getSdRecordDownloadProgress--CameraPlayer is null");
                    callback.onError2(0, "CameraPlayer is null");
                } else {
                    SafeJsonObject params = OooO0o_2.OooOo0o("action", "GET", "deviceurl", "http://127.0.0.1/devices/sdrecord/download/progress");
                    // The same channel id is sent as both channel and videoid.
                    params.put("channel", channelId);
                    params.put("videoid", channelId);
                    FileLogger.logWarn(tag, "--->getSdRecordDownloadProgress--params: " + params.toString());
                    controller.getCameraPlayer().commondeviceparams2(params.toString(), new SetMusicClickListener(controller, callback, 0));
                }

            }
        }
    }


    public final void unbindDevice(String deviceId, app.callback.device.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String path = "/v1/jingle/device/unbind";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "deviceID", deviceId);
        HttpRequest request = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v1/jingle/device/unbind", new StringBuilder()));
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ApiResponseHandler(manager, callback, 22)));
    }


    public final void logout(app.callback.device.IndexCallback callback) {
        AppConfig2.getInstance();
        // A clientId is sent only when both conditions hold; otherwise null is passed and
        // logoutClient leaves the field out.
        if (AppConfig2.isSpecialDevice() && getUserInfo() != null) {
            this.logoutClient(getUserInfo().getClientId(), callback);
        } else {
            this.logoutClient(null, callback);
        }

    }


    public final void logoutClient(String clientId, app.callback.device.IndexCallback callback) {
        RequestParams params = CommonHelper.createRequest(5);
        // An empty or null clientId leaves the field out rather than sending a blank value.
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }

        String path = "/v1/app/user/logout";
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->logout: "), AppConfig2.userId, "/v1/app/user/logout", "tag");
        HttpRequest2 request = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/logout", builder));
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ResponseDispatcher3(callback, 3)));
    }


    public final void openAiSearch(app.callback.device.TextCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(manager, 5);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->openAiSearch: "), AppConfig2.userId, "/v1/app/ai/search/open", "UserRequestManager");
        HttpRequest request = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/search/open", builder));
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/search/open", request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new ApiResponseHandler3(manager, callback, 23)));
    }


    public final void pausePlayback(String deviceId, CameraInfo info, app.callback.device.StringCallback callback) {
        // The check is made on this.cameraInfo, but the request is built from info. When the check
        // fails, the callback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = info.getIotType();
            info.getAwsThingName();
            userRequest.playCrySootheMusic(info, iotType,
                    info.getSnNum(), deviceId, "pause", this,
                    new app.callback11.ResultForwarder(callback, deviceId, 5));
        }
    }


    public final void startPlayback(String deviceId, app.callback.device.StringCallback callback) {
        startPlaybackWithInfo(deviceId, cameraInfo, callback);
    }

    public final void startPlaybackWithInfo(String deviceId, CameraInfo cameraInfo, app.callback.device.StringCallback callback) {
        // The feature check and the first argument use this manager's own cameraInfo, while
        // iotType and serial number come from the cameraInfo parameter. When the check fails,
        // nothing is sent and the callback is never called.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playCrySootheMusic(
                    getInstance().cameraInfo,
                    iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new app.callback11.ResultForwarder(callback, deviceId, 4));
        }
    }


    public final void playMainStream(String deviceId, app.callback.device.StringCallback callback) {
        // Cloud control is used when the camera feature is usable; otherwise the local controller
        // plays, now or once ready.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new app.callback11.ResultForwarder(callback, deviceId, 2));
        } else if (deviceController2 == null) {
            // No cloud path and no controller: the call returns silently and the callback is never
            // invoked.
            return;
        } else {
            if (deviceController2.isConnected()) {
                deviceController2.playMusic(deviceId, "play", callback);
            } else {
                deviceController2.runWhenReady(new SwitchMusicCallback(deviceController2, deviceId, "play", callback));
            }
        }
    }


    public final void playSubStream(String deviceId, app.callback.device.StringCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new app.callback11.ResultForwarder(callback, deviceId, 1));
            return;
        }
        // No cloud path and no controller: the callback is never invoked.
        if (deviceController2 == null) {
            return;
        }
        if (deviceController2.isConnected()) {
            // The same "play" of the music id that the cloud path sends.
            deviceController2.playMusic(deviceId, "play", callback);
        } else {
            deviceController2.runWhenReady(new SwitchMusicCallback(deviceController2, deviceId, "play", callback));
        }
    }


    public final void sendBellCallback(String clientId, String deviceId, String msgId, ResultCallbackDispatcher callback) {
        String path = "/v1/app/bell/callback";
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "msgID", msgId);
        // clientId is optional and is sent only when non-empty.
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }
        HttpRequestBase req = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        // The body comes straight from params.build(), and the signed headers depend only on the
        // path.
        req.setParams(params.build());
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        req.tag = this;
        req.setCallback(new RemoteCallback(new CallbackDispatcher3(callback, 29)));
    }


    public final void playBaseStream(String deviceId, app.callback.device.StringCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequest = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequest.playMusicControl(iotType,
                    cameraInfo.getSnNum(),
                    deviceId,
                    "play",
                    this,
                    new app.callback11.ResultForwarder(callback, deviceId, 0));
            return;
        }
        if (deviceController2 == null) {
            return;
        }
        if (deviceController2.isConnected()) {
            // The same "play" of the music id that the cloud path sends.
            deviceController2.playMusic(deviceId, "play", callback);
        } else {
            deviceController2.runWhenReady(new SwitchMusicCallback(deviceController2, deviceId, "play", callback));
        }
    }


    public final void getImageVerifyCode(String countryCode, String phoneCode, String phone, app.callback.device.TextCallback callback) {
        RequestParams params = CommonHelper.createRequest(6);
        long timestamp = System.currentTimeMillis();
        // userAccount is encrypted with the first timestamp and this endpoint's path, and
        // localTime carries that same timestamp.
        params.put("userAccount", SdkUtils.encryptParam(timestamp, phone, "/v1/app/image/verify/code/get"));
        params.put("localTime", String.valueOf(timestamp));
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        // The clock is read again here, so the signing timestamp can differ from the localTime
        // used to encrypt userAccount; each value stays paired with its own use.
        timestamp = System.currentTimeMillis();
        String nonce = SdkUtils.generateRandomDigits();
        params.put("signatureNonce", nonce);
        params.put("timestamp", String.valueOf(timestamp));
        String path = "/v1/app/image/verify/code/get";
        HttpRequestBase req = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        // The nonce and timestamp passed to sign are the same strings put into signatureNonce and
        // timestamp just above, so the signature covers exactly the values sent.
        req.setParams(params.sign(nonce, String.valueOf(timestamp)));
        req.tag = this;
        req.setCallback(new RemoteCallback(new ApiResponseHandler3(2, callback)));
    }


    public final void postPushToken(String clientId, int type, String pushToken, final RequestTask task) {
        UserRequestManager manager = UserRequestManager.getInstance();
        // The request needs the user's token for its headers, so without user info the task fails
        // at once with -1 and nothing is sent.
        if (manager.getUserInfo() == null) {
            task.onFailure(-1, "user info is null");
            return;
        }

        RequestParams params = new RequestParams(5);
        params.put("type", String.valueOf(type));
        params.put("pushToken", pushToken);
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->postPushToken:"), AppConfig2.userId, "/push/token/put", "tag");
        HttpRequestBase request = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/push/token/put", sb));
        HashMap<String, String> headers = new HashMap<String, String>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // The phoneCode header and user fields are added only when the flag is set. The phone
        // type, language and sourceApp headers are always added.
        if (CommonHelper.checkFlag()) {
            headers.put("phoneCode", CommonHelper.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode"));
        }

        CommonHelper.putLanguageType((FenrofenApplication) CommonHelper.putPhoneType(headers, "phoneType", "a", "appVer", "appVerCode").application,
                headers, "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");

        // Headers are encrypted with the user token. getUserInfo is called again here and relies
        // on the non-null check at the top.
        request.setHeaders(SdkUtils.buildEncryptedParams(headers, manager.getUserInfo().getUserToken()));
        request.setParams(params.build());
        request.tag = this;

        request.setCallback(new RemoteCallback(new CallbackDispatcher3(task, 1)));
    }


    /**
     * 检查当前版本是否是审核版
     */
    public final void checkAuditVersion(String sourceApp, String channel, app.callback.device.NoticeCallback callback) {
        // checkVersion is a fixed string, so the server always sees the same version whatever
        // build is running.
        RequestParams params = SettingsHelper.createWithPairs("sourceApp", sourceApp, 5, "checkVersion", "6.3.2");
        params.put("channel", channel);
        String path = "/v1/app/audit/check";
        HttpRequest req = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        req.setParams(OooO0o_2.OooOo00(path, req, params));
        req.tag = this;
        req.setCallback(new RemoteCallback(new SessionTimer(7, this, callback)));
    }


    /**
     * 门铃保活接口
     */
    public final void keepBellAlive(String deviceId) {
        UserRequestManager userRequest = UserRequestManager.getInstance();
        String path = "/v1/app/bell/keepalive";
        RequestParams params = OooO0o_2.OooOo0O(userRequest, 5, "deviceID", deviceId);
        HttpRequestBase req = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        // Like the bell callback, the params are built plainly and the headers are signed from the
        // path alone.
        req.setParams(params.build());
        req.setHeaders(SdkUtils.buildSignedHeaders(path));
        req.tag = this;
        req.setCallback(new RemoteCallback(new CallbackHandler(userRequest, 19)));
    }


    public final void getDeviceList(String nvrSnNum, app.callback.device.PtzCallback callback) {
        // The single NVR serial number is wrapped in a one-element list because sendDeviceShare
        // takes a list.
        ArrayList<String> snNums = CommonHelper.wrapInList(nvrSnNum);
        sendDeviceShare(this.cameraInfo, snNums, this, new PtzParseCallback(nvrSnNum, callback));
    }


    /** The hunting camera's monitor periods (dp 241, a JSON list), set over the PRTP channel. */
    public final void setMonitorTime(String timeJson, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        com.fenrofen.sdk.FenrofenUser.getInstance().setMonitorTime(timeJson, 0, callback);
    }

    public final void setTimeType(boolean use12Hour, app.callback.device.CompleteCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        String value;
        // true sends "12", false sends "24", stored under the user ability name timeType.
        if (use12Hour) {
            value = "12";
        } else {
            value = "24";
        }

        String path = "/v1/app/user/ability/set";
        RequestParams params = OooO0o_2.OooOo0O(manager, 5, "name", "timeType");
        params.put("value", value);
        HttpRequest2 request = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/ability/set", new StringBuilder()));
        request.setParams(CommonHelper.sendAndGetMap(path, request, params));
        request.tag = this;
        request.setCallback(new RemoteCallback(new CompleteCallbackWrapper(callback, 1)));
    }

    // 设置报警计划列表
    public final void setAlarmPlanList(String value, ResultCallback callback) {
        // When canUseCameraFeature passes, the value goes over IoT or HTTP depending on iotType.
        // Otherwise it goes to the local device controller further down.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter setter = new DeviceParamSetter(this, value, callback, 11);
            // iotType 2 runs the setter callback through a background task and returns, so none of
            // the HTTP code below runs for it.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("125", value));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(6, setter)).execute(new Void[0]);
                return;
            }
            // iotType 3 sends key 125 to the IoT hub. The HTTP body below writes the same key, so
            // a change to the key must be made in both places.
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("125", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, setter, json);
                return;
            }
            // Every other iotType goes over HTTP. params becomes the request body, and
            // commonParams below is filled again with the same user, app and language fields.
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            // The user fields, including phoneCode, are added only for a logged-in user. Otherwise
            // the request carries just the app and language fields.
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            params.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject json = new SafeJsonObject();
            json.put("125", value);
            String jsonText = json.toString();
            // Only a non-null JSON text is stored, so the map never gets a null value from this
            // step.
            if (jsonText != null) {
                params.put("", jsonText);
            }
            // The placeholders bind by position: %1$s takes formatArgs[0] and %2$s takes
            // formatArgs[1]. With serial S1 the path begins
            // /vendor/app/iot/model/set?sn=S1&iotType=4. Swapping the array entries swaps sn and
            // countryCode.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setAlarmPlanList: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            // The query always says iotType=4, whatever getIotType returned for this camera.
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            // The tag ties the request to this manager instance.
            request.tag = this;
            request.enqueue(new StringResponseHandler(new ResponseDispatcher2(setter, 12)));
            return;
        }
        // Without a usable camera feature the value is applied through the local controller. A
        // missing controller fails at once with code 101.
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        TaggedHolder holder = new TaggedHolder(this, value, callback, 22, false);
        // The same holder is passed on both the immediate and the deferred path, so the caller
        // gets its result the same way either way.
        if (controller.isConnected()) {
            controller.setAlarmPlanDetectionSet(value, holder);
            return;
        }
        // 未连接时，连接后再设置
        controller.runWhenReady(new AddTaskNameBinding(controller, value, holder, 20));
    }

    // 设置 412 属性
    public final void setIotFeature412(String value, ResultCallback callback) {
        // Only iotType 3 sends anything. For any other iotType, or when canUseCameraFeature fails,
        // the method returns without calling callback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            IndexedCallback indexedCallback = new IndexedCallback(12, callback);
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("412", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, json);
            }
        }
    }

    // 设置动物检测
    public final void setAnimalDetection(int value, ResultCallback callback) {
        // When canUseCameraFeature fails there is no controller fallback and no failure report, so
        // callback is not called. Only the IoT and HTTP paths reach it.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, value, callback, 11);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "316"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(0, paramCallback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(value, "316");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 316 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "316", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setAnimalDetection: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new StringResponseHandler(new RequestCallback(paramCallback, 24)));
        }
    }

    // 设置宝宝音乐安抚开关
    public final void setBabyMusicSoothesEnable(int value, ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, value, callback, 9);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "361"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackAdapter(settingCallback, 26)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(value, "361");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 361 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "361", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setBabyMusicSoothesEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new StringResponseHandler(new ResponseDispatcher2(settingCallback, 11)));
            return;
        }
        // Unlike setAlarmPlanList and setCloudUploadEnable, this setter has no local controller
        // fallback. A failed canUseCameraFeature check reports code 101 at once.
        callback.onError2(101, "isIothub is false");
    }

    // 设置 851 属性
    public final void setIotProperty851(String value, TextCallback callback) {
        // There is no canUseCameraFeature or iotType check here: the value always goes to the IoT
        // hub. cameraInfo must already be set because getSnNum is called on it directly.
        UserRequestManager requestManager = UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(1, value, this, callback);
        SafeJsonObject json = OooOo00.OooOO0o("851", value);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSettingCallback, json);
    }

    // 设置云存储上传开关
    public final void setCloudUploadEnable(int value, ResultCallback callback) {
        // The routing matches setAlarmPlanList: IoT or HTTP when the feature check passes,
        // otherwise the local controller, with code 101 when there is none.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, value, callback, 19);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "53"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackAdapter(paramCallback, 28)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(value, "53");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 53 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "53", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setCloudUploadEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new StringResponseHandler(new ApiResponseHandler2(20, paramCallback)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback localCallback = new DeviceParamNoArgCallback(this, value, callback, 15);
        // localCallback serves both the immediate call and the deferred one, so the caller
        // receives a single result path.
        if (controller.isConnected()) {
            controller.setCloudUploadEnable(value, localCallback);
            return;
        }
        // 未连接时，连接后再设置
        controller.runWhenReady(new CloudUploadEnableCallback(controller, value, localCallback));
    }

    // 更新用户语言
    public final void updateUserLanguage(String language, TextCallback callback) {
        UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        params.put("lngType", language);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/language/update", builder);
        HttpRequest request = new HttpRequest(url);
        // The path is passed again together with the request and params. Keep it identical to the
        // path used to build url.
        request.setParams(OooO0o_2.OooOo00("/v1/app/user/language/update", request, params));
        request.tag = this;
        request.enqueue(new StringResponseHandler(new TextResponseCallback(4, callback)));
    }

    // 设置设备控制器对象
    public final void setDeviceController(FenrofenDeviceController deviceController) {
        // A null controller is ignored, so the previous controller and camera stay in place.
        // cameraInfo is taken from the new controller so this method keeps both fields pointing at
        // the same camera.
        if (deviceController != null) {
            deviceController2 = deviceController;
            cameraInfo = deviceController.getCameraInfo();
        }
    }

    // 设置遮挡检测开关
    public final void setCoverDetectEnable(int value, ResultCallback callback) {
        // This setter has no canUseCameraFeature gate and no controller fallback. The path is
        // picked by iotType alone, and cameraInfo must already be set because it is read directly.
        UserRequestManager requestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback settingCallback = new SettingCallback(this, value, callback, 7);
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "286"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new DeviceCallbackDispatcher(settingCallback, 1)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject json = StringFormatter.mapOf(value, "286");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, json);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.isLoggedIn()) {
            params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application, params,
                "lngType", "t");
        // Key 286 here must match the key sent on the iotType 2 and 3 paths above.
        SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "286", value);
        String jsonText = json.toString();
        if (jsonText != null) {
            params.put("", jsonText);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->coverDetEnable: "), "tag");
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
        String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        ApiRequest request = new ApiRequest(url);
        HashMap commonParams = new HashMap<>();
        UserInfo commonUserInfo = CommonHelper.getUserInfo();
        if (CommonHelper.isLoggedIn()) {
            commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application, commonParams,
                "lngType", "t");
        OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(params);
        request.tag = this;
        request.enqueue(new StringResponseHandler(new RequestCallback(settingCallback, 1)));
    }
    
    public CameraController deviceHelper2;
    
    /**
     * Reboots the device by setting key "800" to "1" on the cloud routes. The result reaches
     * resultCallback through IndexedCallback on the cloud routes and through CallbackRouter on the
     * direct route.
     */
    public final void reboot(ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            IndexedCallback callback = new IndexedCallback(6, resultCallback);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("800", "1"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackAdapter(callback, 23)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("800", "1");
                // The NVR check and channel id come from getInstance().cameraInfo, while snNum
                // comes from this object's cameraInfo.
                CameraInfo info = getInstance().cameraInfo;
                if (CameraInfoUtils.isNvrDevice(info)) {
                    // A positive NVR channel id addresses that channel only. An id of 0 or below
                    // falls back to the device-wide setParams call, the same as a non-NVR camera.
                    if (info.getNvrChannelId() > 0) {
                        IotCloudManager.getInstance().setDeviceConfigOfCurrentChannel(snNum, params, false, info.getNvrChannelId(), callback);
                        return;
                    }
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
                    return;
                }
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
                return;
            }
            // The body map carries the user fields only when logged in. The app, language and
            // sourceApp fields are added either way.
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            map.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject params = new SafeJsonObject();
            params.put("800", "1");
            String json = params.toString();
            // The JSON payload is stored under the empty key, alongside the named fields.
            if (json != null) {
                map.put("", json);
            }
            // %1$s takes snNum and %2$s takes the value OooOo00.OooO returns for
            // AppConfig2.userId. With "ABC" and "US" the path becomes
            // /fenrofen/app/iot/model/set?sn=ABC&iotType=4&countryCode=US.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setDevicesReboot: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // Headers are built from a fresh getUserInfo() call with the same fields as the body.
            // They are filled before being passed to OooOo00.OooOo0 together with the request and
            // the body map.
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new ResponseHandler3(callback, 3)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        // Without a controller the call fails at once with code 101 instead of being queued.
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        CallbackRouter router = new CallbackRouter(resultCallback, 25);
        if (controller.isConnected()) {
            controller.reboot(router);
            return;
        }
        // not connected yet: run once the connection is up
        controller.runWhenReady(new MultiResultCallbackAdapter(5, controller, router));
    }
    
    /**
     * Sets day/night mode under key "113". The cloud routes report through SettingCallback and the
     * direct route through DeviceParamNoArgCallback; both are given mode.
     */
    public final void setDayNightMode(int mode, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback callback = new SettingCallback(this, mode, resultCallback, 14);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(mode, "113"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(7, callback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("113", mode);
                // Type 3 here goes through the static UserRequestManager.setIotParams with a null
                // first argument rather than through IotManager.
                UserRequestManager.sendDeviceCommand(null, snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "113", mode);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setDayNightMode: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new ApiResponseHandler2(27, callback)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, mode, resultCallback, 27);
        if (controller.isConnected()) {
            controller.setDayNightMode(mode, paramCallback);
            return;
        }
        // Not connected yet: DayNightModeTask holds mode and the callback until the connection is
        // up.
        controller.runWhenReady(new DayNightModeTask(controller, mode, paramCallback, 0));
    }
    
    /**
     * Sets cry detection under key "111", following the same routes as setDayNightMode.
     */
    public final void setCryDetEnable(int n, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 callback = new DeviceParamCallback2(this, n, resultCallback, 5);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(n, "111"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new MultiCallbackAdapter(callback, 14)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(n, "111");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "111", n);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setCryDetEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new SessionTimer(callback, 4)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, n, resultCallback, 4);
        if (controller.isConnected()) {
            controller.setCryDetection(n, paramCallback);
            return;
        }
        controller.runWhenReady(new CryDetectionListener(controller, n, paramCallback));
    }
    
    /**
     * Only iotType 3 is handled; for any other type nothing is sent and resultCallback is never
     * called. There is no canUseCameraFeature check, so cameraInfo must be non-null.
     */
    public final void setJsonParams(int n, String s, ResultCallback resultCallback) {
        UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        String snNum = cameraInfo.getSnNum();
        OnvifSettingCallback callback = new OnvifSettingCallback(this, n, s, resultCallback, 3);
        if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            SafeJsonArray array = new SafeJsonArray();
            try {
                array = new SafeJsonArray(s, 0);
            } catch (JSONException e) {
                // invalid JSON leaves the array empty
            }
            // An n of 0 writes the array under "302", and any other value writes it under "144".
            // An unparsable s still sends the key, with an empty array.
            if (n == 0) {
                params.put("302", array);
            } else {
                params.put("144", array);
            }
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
        }
    }
    
    /**
     * Sets key "5001" to cameraPowerStatusSIU through IotManager whatever the iotType. With an n
     * of 1 the device is prepared first, using getInstance().cameraInfo with this object's snNum.
     */
    public final void setAlarmPolicy(int n, int cameraPowerStatusSIU, TextCallback textCallback) {
        UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        if (n == 1) {
            IotCloudManager iotManager = IotCloudManager.getInstance();
            iotManager.awakeDevice(getInstance().cameraInfo, snNum);
        }
        SafeJsonObject params = StringFormatter.mapOf(cameraPowerStatusSIU, "5001");
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5001", params, textCallback);
    }
    
    /**
     * Sets double PIR status under key "170", following the same routes as setCryDetEnable.
     */
    public final void setDoublePirStatus(int status, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 callback = new DeviceParamCallback2(this, status, resultCallback, 29);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(status, "170"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.upgrade.CallbackDispatcher(callback, 27)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(status, "170");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            String json = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "170", status);
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setDoublePirStatus--IOT: snNum: ", snNum, status,
                    "; status: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new DeviceEventCallback(13, manager, callback)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The direct route sends the current PIR sensitivity along with status, so deviceParams
        // must be non-null here. The sensitivity is read before queuing, so a queued call uses the
        // value from this moment.
        int pirDetSensitivity = deviceParams.getPirDetSensitivity();
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, status, resultCallback, 21);
        if (controller.isConnected()) {
            controller.setDoublePirStatus(status, pirDetSensitivity, paramCallback);
            return;
        }
        controller.runWhenReady(new BitmapPool(controller, status, pirDetSensitivity, paramCallback));
    }
    
    /**
     * There is no canUseCameraFeature check and no direct-controller route. The value under key
     * "287" always goes through the cloud, chosen by iotType.
     */
    public final void setDownDetEnable(int childLockStatus, ResultCallback resultCallback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback callback = new SettingCallback(this, childLockStatus, resultCallback, 8);
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(childLockStatus, "287"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new ErrorRelay(24, callback)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject params = StringFormatter.mapOf(childLockStatus, "287");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params);
            return;
        }
        HashMap map = new HashMap<>();
        UserInfo userInfo = RequestParamsHelper.getUserInfo();
        if (RequestParamsHelper.isLoggedIn()) {
            map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "287", childLockStatus);
        String json = params.toString();
        if (json != null) {
            map.put("", json);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->downDetEnable: "), "tag");
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, manager);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(url);
        HashMap headers = new HashMap<>();
        UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
        if (RequestParamsHelper.isLoggedIn()) {
            headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
        }
        RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers,
                "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(map);
        request.owner = this;
        request.execute(new StringResponseHandler(new DownDetResponseAdapter(callback, 18)));
    }
    
    /**
     * Only an n of 0 is handled; other values return without calling resultCallback. Errors here
     * use code 0, not 101, and the controller is the PRTP cameraController rather than
     * deviceController2.
     */
    public final void setDeviceParam(int n, String s, ResultCallback resultCallback) {
        if (n == 0) {
            CameraController controller = cameraController;
            if (controller == null) {
                resultCallback.onError2(0, "PrtpDeviceController is null");
                return;
            }
            PrtpCameraPlayer player = controller.cameraPlayer;
            if (player == null) {
                FileLogger.logWarn(controller.tag, "--->setDpImpl--CameraPlayer is null");
                resultCallback.onError2(0, "CameraPlayer is null");
                return;
            }
            // s goes to the player unchanged and also to the adapter, which reports to
            // resultCallback.
            player.setDeviceParam(s, new MultiResultCallbackAdapter(14, s, resultCallback, false));
        }
    }

    /**
     * 喂食时间
     */
    public final void setFeedTimes(String feedTimes, final app.callback.device.ResultCallback clickListener) {
        // When canUseCameraFeature is false, this method sends nothing and clickListener is never
        // called, because it has no controller fallback.
        if (canUseCameraFeature(cameraInfo)) {
            String matchText = "--->setFeedTimes: " + feedTimes;
            FileLogger.logInfo(tag, matchText);
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            String param = feedTimes;
            // One callback instance serves all three routes, so clickListener is reached through
            // it whichever iot type applies.
            DeviceParamSetter indexedCallback = new DeviceParamSetter(this, param, clickListener, 5);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("237", param));
                    new SafeJsonObject().put("state", desiredObj);
                    new BackgroundJobTask(new CallbackAdapter(indexedCallback, 24)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = OooOo00.OooOO0o("237", param);
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, indexedCallback, configObj);
                    break;
                default:
                    // The body map here and paramsUrl below are filled by the same sequence. User
                    // fields are added only when RequestParamHelper.checkFlag() is true, then the
                    // common fields, then timestamp and id, then sourceApp. A parameter added to
                    // one map does not appear in the other.
                    HashMap<String, Object> feedParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        // fillUserParams fills the map, and its return value is stored separately
                        // under "phoneCode".
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, feedParams, "userToken", "userID", "countryCode");
                        feedParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(feedParams, "phoneType", "a", "appVer", "appVerCode").application,
                            feedParams, "lngType", "t");
                    feedParams.put("sourceApp", AppConfig2.deviceType);

                    SafeJsonObject feedParameters = new SafeJsonObject();
                    feedParameters.put("237", feedTimes);
                    String configStr = feedParameters.toString();
                    // The config JSON enters the body only when toString returned non-null; the
                    // rest of the body is sent either way.
                    if (configStr != null) {
                        feedParams.put("", configStr);
                    }
                    StringBuilder builder = OooOo00.OooOO0(feedParameters, new StringBuilder("--->setFeedPlanList: "), "tag");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    // The serial number fills %1$s and the value returned by OooOo00.OooO fills
                    // %2$s. With sn "A1B2" and "86" the path becomes
                    // "...?sn=A1B2&iotType=4&countryCode=86". The query always says iotType=4,
                    // since this branch serves every type other than 2 and 3.
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, feedParams, "请求参数:");
                    eReq.setParams(feedParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ResponseDispatcher(indexedCallback, 3)));
                    break;
            }
        }
    }

    /**
     * 立即喂食接口
     */
    public final void startFeedCall(final app.callback.device.ResultCallback clickListener) {
        // When canUseCameraFeature is false, nothing is sent and clickListener is never called;
        // there is no controller fallback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // The value 1 is fixed on every route, so the caller cannot send any other feed value
            // through this method.
            IndexedCallback indexedCallback = new IndexedCallback(11, clickListener);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", StringFormatter.mapOf(1, "844"));
                    new SafeJsonObject().put("state", desiredObj);
                    new BackgroundJobTask(new DeviceCallbackDispatcher(indexedCallback, 3)).execute();
                    break;
                case 3:
                    SafeJsonObject desireObj = StringFormatter.mapOf(1, "844");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, indexedCallback, desireObj);
                    break;
                default:
                    String data;
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "844", 1);
                    if (data != null) {
                        eParams.put("", data);
                    }

                    FileLogger.logWarn("UserRequestManager", "--->startFeedCall--IOT: snNum: " + deviceSN + "; enable: 1");
                    StringBuilder builder = new StringBuilder();
                    // The StringBuilder starts empty here, while the other setters seed it with a
                    // log prefix before OooOo00.OooO and OooO0oo use it.
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    data = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(data);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ApiResponseHandler2(15, manager, indexedCallback)));
                    break;
            }
        }
    }

    /**
     * 宠物喂食: feeds now, writing the servings under 845 (IotConstants.valviVia) on the same three
     * routes as startFeedCall.
     */
    public final void manualFeed(int servings, final app.callback.device.ResultCallback clickListener) {
        // When canUseCameraFeature is false, nothing is sent and clickListener is never called;
        // there is no controller fallback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            IndexedCallback indexedCallback = new IndexedCallback(15, clickListener);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", StringFormatter.mapOf(servings, "845"));
                    new SafeJsonObject().put("state", desiredObj);
                    new BackgroundJobTask(new DeviceCallbackDispatcher(indexedCallback, 3)).execute();
                    break;
                case 3:
                    SafeJsonObject desireObj = StringFormatter.mapOf(servings, "845");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, indexedCallback, desireObj);
                    break;
                default:
                    String data;
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "845", servings);
                    if (data != null) {
                        eParams.put("", data);
                    }

                    FileLogger.logWarn("UserRequestManager", "--->manualFeed--IOT: snNum: " + deviceSN + "; servings: " + servings);
                    StringBuilder builder = new StringBuilder();
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    data = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(data);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ApiResponseHandler2(15, manager, indexedCallback)));
                    break;
            }
        }
    }

    /**
     * setFlightBrightness 设置灯光亮度
     */
    public final void setFlightBrightness(int brightness, final app.callback.device.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();

            // brightness is passed unchanged as the value of "168" on every route. No range check
            // is made here, so any int reaches the device or server as given.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, brightness, clickListener, 21);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", StringFormatter.mapOf(brightness, "168"));
                    new SafeJsonObject().put("state", desiredObj);
                    // This setter and the two feed methods give their callbacks different trailing
                    // ints on each route; copying a branch between methods without adjusting these
                    // ints changes which handler runs.
                    new BackgroundJobTask(new DeviceCallbackDispatcher(callback2, 0)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(brightness, "168");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "168", brightness);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    // appendAndSend takes the serial number and brightness together with the log
                    // tag "UserRequestManager", and its builder then feeds the URL formatting
                    // below.
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightBrightness--IOT: snNum: ", deviceSN, brightness,
                            "; brightness: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new RequestCallback(manager, callback2, 13)));
                    break;
            }
            // Returning here keeps the cloud and HTTP routes from also reaching the controller
            // path below.
            return;
        }
        // The field is copied once so that the null check and the calls below all use the same
        // controller, even if deviceController2 is reassigned in the meantime.
        FenrofenDeviceController controller2 = deviceController2;
        if (controller2 == null) {
            // Without the feature path and without a controller, the only outcome is error 101
            // with this fixed message.
            clickListener.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback clickListener2 = new DeviceParamNoArgCallback(this, brightness, clickListener, 17);
        // A connected controller gets the command at once. Otherwise FlightBrightnessCallback is
        // handed to runWhenConnected with the same brightness and callback, so the value applied
        // later is the one passed now.
        if (controller2.isConnected()) {
            controller2.setFlightBrightness(brightness, clickListener2);
        } else {
            controller2.runWhenReady(new CallbackStub(controller2, brightness, clickListener2));
        }
    }

    /**
     * 通过物联云设置 291 属性
     */
    public final void queryIotState(int iotType, final app.callback.device.TextCallback clickListener) {
        // Unlike the other methods, this one neither checks canUseCameraFeature nor switches on
        // the iot type; it always writes key "291" through IotCloudManager.
        UserRequestManager manager = UserRequestManager.getInstance();
        // cameraInfo is read here without any guard, so calling this method while it is null
        // throws NullPointerException.
        String deviceSN = cameraInfo.getSnNum();
        int param = iotType;
        ParamSetCallback paramSetCallback = new ParamSetCallback(this, param, clickListener, 0);
        // The iotType argument is only the value stored under "291"; it does not choose a route
        // here.
        SafeJsonObject configObj = StringFormatter.mapOf(param, "291");
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, paramSetCallback, configObj);
    }

    /**
     * setFullColorMode 设置全彩模式
     */
    public final void setFullColorMode(int nightMode, final app.callback.device.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, nightMode, clickListener, 15);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(nightMode, "209"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new ErrorRelay(29, settingCallback)).execute();
                    break;
                case 3:
                    SafeJsonObject pamras = StringFormatter.mapOf(nightMode, "209");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, settingCallback, pamras);
                    break;
                default:
                    HashMap<String, Object> setLight = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, setLight, "userToken", "userID", "countryCode");
                        setLight.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(setLight, "phoneType", "a", "appVer", "appVerCode").application,
                            setLight, "lngType", "t");
                    // Unlike the other setters, this builds the body JSON as a SafeJsonObject via
                    // putAndCreate and turns it into text with toString. The same object is then
                    // passed to the log builder.
                    SafeJsonObject alarmParameter2 = StringFormatter.putAndCreate(setLight, "sourceApp", AppConfig2.deviceType, "209", nightMode);
                    String params = alarmParameter2.toString();
                    if (params != null) {
                        setLight.put("", params);
                    }
                    // The builder is seeded with the JSON object and the tag "tag" before it is
                    // used to format the URL.
                    StringBuilder builder = OooOo00.OooOO0(alarmParameter2, new StringBuilder("--->setFullColorMode: "), "tag");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    String res123 = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(res123);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo1 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode1 = RequestParamHelper.fillUserParams(userInfo1, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode1);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, setLight, "请求参数:");
                    eReq.setParams(setLight);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ResponseDispatcher2(settingCallback, 22)));
                    break;
            }
        } else {
            FenrofenDeviceController controller2 = deviceController2;
            if (controller2 == null) {
                // A null controller reports error 101 to clickListener, and nothing is sent.
                clickListener.onError2(101, "FenrofenDeviceController is null");
            } else {
                DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, nightMode, clickListener, 28);
                if (controller2.isConnected()) {
                    controller2.setFullColorMode(nightMode, callback2);
                } else {
                    // setFlightLinkSirenEnable2 uses the same MultiSettingCallback class with 2
                    // instead of 0 as the last argument; that argument is the only difference
                    // between the two deferred calls.
                    controller2.runWhenReady(new MultiSettingCallback(controller2, nightMode, callback2, 0));
                }
            }
        }
    }

    /**
     * setFlightPirEnable 设置 PIR 侦测开关
     */
    public final void setFlightPirEnable(int isCard, final app.callback.device.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // isCard is sent unchanged as the value of "180" on the cloud, HTTP and controller
            // routes. No range check is made here.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, isCard, clickListener, 22);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(isCard, "180"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new app.device.control.CallbackDispatcher(callback2, 22)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(isCard, "180");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "180", isCard);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightPirEnable--IOT: snNum: ", deviceSN, isCard,
                            "; enable: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new CallbackDispatcher3(12, manager, callback2)));
                    break;
            }
            return;
        }
        FenrofenDeviceController controller2 = deviceController2;
        if (controller2 == null) {
            clickListener.onError2(101, "FenrofenDeviceController is null");
        } else {
            // The controller path wraps clickListener in DeviceParamNoArgCallback with its own
            // trailing int, separate from the one given to DeviceParamCallback2 above.
            DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, isCard, clickListener, 18);
            if (controller2.isConnected()) {
                controller2.setFlightPirEnable(isCard, callback2);
            } else {
                // When the controller is not yet connected, FlightPirEnableCallback carries isCard
                // and the wrapped callback until runWhenConnected fires.
                controller2.runWhenReady(new FlightPirEnableCallback(controller2, isCard, callback2));
            }
        }
    }

    /**
     * setFlightLinkSirenEnable 设置联动报警
     */
    public final void setFlightLinkSirenEnable2(int number, final app.callback.device.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // number is sent unchanged as the value of "187" on every route. The controller
            // fallback calls setFlightLinkSirenEnable, which has no "2" suffix.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, number, clickListener, 23);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(number, "187"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new app.callback11.CallbackRouter(callback2, 29)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(number, "187");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "187", number);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", deviceSN, number,
                            "; enable: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    // Each HTTP branch builds its own response dispatcher around the callback.
                    // Here the manager is passed along with it, as it is in startFeedCall,
                    // setFlightBrightness and setFlightPirEnable.
                    eReq.enqueue(new StringResponseHandler(new ManagerResponseDispatcher(19, manager, callback2)));
                    break;
            }
            return;
        }
        FenrofenDeviceController controller2 = deviceController2;
        if (controller2 == null) {
            clickListener.onError2(101, "FenrofenDeviceController is null");
        } else {
            DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, number, clickListener, 19);
            if (controller2.isConnected()) {
                controller2.setFlightLinkSirenEnable(number, callback2);
            } else {
                controller2.runWhenReady(new MultiSettingCallback(controller2, number, callback2, 2));
            }
        }
    }

    /**
     * Sends spec under property key "823". The IoT route is chosen when canUseCameraFeature
     * passes, and the device controller otherwise. Every path hands off one request and returns.
     */
    public final void setFlightSirenEnable(int spec, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // This adapter is built once, and whichever IoT path runs reports through it.
            IndexedCallback indexedCallback = new IndexedCallback(4, resultCallback);
            moduleContext.getClass();
            // iotType 2 and 3 each have their own path and return early. Any other value falls
            // through to the HTTP model-set request below.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "823"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(16, indexedCallback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "823");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, payload);
                return;
            }
            // requestParams becomes the body of the request. It gets common fields, the user
            // fields when checkFlag is true, and the JSON property payload under the empty key.
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            // The user token, ID, country code and phoneCode are added only when checkFlag is
            // true. Otherwise the body carries just the common fields.
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            // Phone type, app version, language, timestamp and id are added on every request,
            // whatever checkFlag returns.
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                    requestParams, "lngType", "t");
            String content = StringFormatter.putPairToJson(requestParams, "sourceApp", AppConfig2.deviceType, "823", spec);
            // The payload is stored only when the formatter returned one. Without it the body
            // still goes out, with the common fields alone.
            if (content != null) {
                requestParams.put("", content);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setFlightSirenEnable--IOT: snNum: ", snNum, spec,
                    "; enable: ", "UserRequestManager");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            // The template takes the serial as %1$s and args[1] as %2$s. For sn "A1" the path
            // becomes "/fenrofen/app/iot/model/set?sn=A1&iotType=4&countryCode=" followed by args[1].
            // iotType=4 is fixed in the URL whatever the camera's own iotType is.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // A second map is built the same way and passed in alongside requestParams. Only
            // requestParams is set as the request's params.
            HashMap cloudParams = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                cloudParams.put("phoneCode", CommonHelper.fillUserParams(userInfo2, cloudParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(cloudParams, "phoneType", "a", "appVer", "appVerCode").application,
                    cloudParams, "lngType", "t");
            OooOo00.OooOOoo(cloudParams, "sourceApp", AppConfig2.deviceType, cloudParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, cloudParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new ResponseDispatcher3(moduleContext, indexedCallback, 12)));
            return;
        }
        // Without the IoT route the command goes through the local device controller.
        FenrofenDeviceController centralController = deviceController2;
        // With no controller the call fails at once with code 101. Nothing is queued.
        if (centralController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        ResultCallback vvCallback5 = resultCallback;
        // A connected controller gets the call directly. Otherwise runWhenReady keeps the same
        // spec and callback and makes the call later.
        if (centralController.isConnected()) {
            centralController.setFlightSirenEnable(spec, vvCallback5);
            return;
        }
        centralController.runWhenReady(new FlightSirenCallback(centralController, spec, vvCallback5));
    }

    //人体检测
    public final void setHumanDetectionEnable(int spec, ResultCallback resultCallback) {
        // Sends spec under property key "108". The IoT callback here is built with this manager
        // and spec, unlike the plain adapter in the flight siren setter.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager context = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, spec, resultCallback, 10);
            context.getClass();
            // Same routing as the other setters: iotType 2 and 3 return early, and every other
            // value uses HTTP.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "108"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ReleaseTask(paramCallback, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "108");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, payload);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Here the payload object is kept, so the same values feed both the body and the log
            // message built below.
            SafeJsonObject iotParams = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "108", spec);
            String content = iotParams.toString();
            if (content != null) {
                params.put("", content);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, context);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap params2 = new HashMap<>();
            UserInfo ui = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params2.put("phoneCode", CommonHelper.fillUserParams(ui, params2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "a", "appVer", "appVerCode").application,
                    params2, "lngType", "t");
            OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(context, params2, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new ResponseDispatcher2(paramCallback, 0)));
            return;
        }
        // Controller route. It fails with 101 when no controller is set.
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The current human-frame flag is read once here and passed along with spec. A deferred
        // call through runWhenReady uses this captured value, not one read later. deviceParams
        // must be non-null on this route.
        int humanFrameEnable = deviceParams.getHumanFrameEnable();
        DeviceParamNoArgCallback noArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 8);
        // The connected and deferred calls both pass spec, the captured human-frame flag and the
        // same callback.
        if (controller.isConnected()) {
            controller.setHumanDetection(spec, humanFrameEnable, noArgCallback);
            return;
        }
        controller.runWhenReady(new OnLayoutReadyListener(controller, spec, humanFrameEnable, noArgCallback, 2));
    }

    /** 家庭套件 */
    public final void setHomekitEnable(int spec, ResultCallback resultCallback) {
        // This setter has no canUseCameraFeature check and no controller route. It always takes
        // one of the IoT paths, so cameraInfo must be non-null whenever it is called.
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback vvCallback4 = new SettingCallback(this, spec, resultCallback, 4);
        moduleContext.getClass();
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "206"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new ErrorRelay(22, vvCallback4)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            // Handed to the device config manager for the current device, keyed by the serial.
            SafeJsonObject payload = StringFormatter.mapOf(spec, "206");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, vvCallback4, payload);
            return;
        }
        HashMap requestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                requestParams, "lngType", "t");
        // Sends spec under property key "206". The payload object also feeds the log message built
        // below.
        SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "206", spec);
        String content = iotParams.toString();
        if (content != null) {
            requestParams.put("", content);
        }
        Object[] args = new Object[2];
        args[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHomekitEnable: "), "tag");
        args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
        HttpRequest2 request = new HttpRequest2(url);
        HashMap mapKey = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            mapKey.put("phoneCode", CommonHelper.fillUserParams(userInfo2, mapKey, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(mapKey, "phoneType", "a", "appVer", "appVerCode").application,
                mapKey, "lngType", "t");
        OooOo00.OooOOoo(mapKey, "sourceApp", AppConfig2.deviceType, mapKey, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(moduleContext, mapKey, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
        // requestParams becomes the request's params, and the second map is passed in alongside
        // it.
        request.setParams(requestParams);
        request.listener = this;
        request.setHandler(new StringResponseHandler(new RequestCallback(vvCallback4, 11)));
    }

    /**
     * Sends spec under property key "174", using the same routing as the human detection setter.
     */
    public final void setHumanDetectionDay(int spec, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, spec, resultCallback, 12);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "174"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new MultiCallback2(deviceParamCallback2, 7)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "174");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, payload);
                return;
            }
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                    requestParams, "lngType", "t");
            SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "174", spec);
            String obj = iotParams.toString();
            if (obj != null) {
                requestParams.put("", obj);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetDay: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String format = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(format);
            HashMap params = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, params, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new ResponseDispatcher2(deviceParamCallback2, 0)));
            return;
        }
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // Only spec goes to the controller here, so this route does not read deviceParams.
        DeviceParamNoArgCallback noArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 9);
        if (controller.isConnected()) {
            controller.setHumanDetectionDay(spec, noArgCallback);
            return;
        }
        // Deferred until the controller is ready, with the same spec and callback as the direct
        // call.
        controller.runWhenReady(new HumanDetectionDayListener(controller, spec, noArgCallback));
    }

    public final void setHumanDetectionSensitivity(int spec, ResultCallback resultCallback) {
        // Only the IoT route exists in this setter. When canUseCameraFeature is false the method
        // returns without sending anything and without calling resultCallback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback = new DeviceParamCallback2(this, spec, resultCallback, 2);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "224"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.upgrade.CallbackDispatcher(deviceParamCallback, 21)).execute(new Void[0]);
                return;
            }
            // Handed to the device config manager for the current device, keyed by the serial.
            if (iotType == 3) {
                SafeJsonObject sensData = StringFormatter.mapOf(spec, "224");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, sensData);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo ui = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(ui, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // The payload is stored under the empty key only when it is non-null.
            String payload = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "224", spec);
            if (payload != null) {
                params.put("", payload);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            // The log text records the serial and the requested sensitivity before the URL is
            // formatted from the same builder.
            StringBuilder builder = StringFormatter.appendAndSend("--->setHumanDetSensitivity: snNum-", snNum, spec,
                    ",sensitivity-", "UserRequestManager");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String reqUrl = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 httpReq = new HttpRequest2(reqUrl);
            HashMap header = new HashMap<>();
            UserInfo user2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                header.put("phoneCode", CommonHelper.fillUserParams(user2, header, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(header, "phoneType", "a", "appVer", "appVerCode").application,
                    header, "lngType", "t");
            OooOo00.OooOOoo(header, "sourceApp", AppConfig2.deviceType, header, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, header, httpReq, params, "\u8bf7\u6c42\u53c2\u6570:");
            httpReq.setParams(params);
            httpReq.listener = this;
            httpReq.setHandler(new StringResponseHandler(new RequestCallback(moduleContext, deviceParamCallback, 5)));
        }
    }

    /**
     * Sends spec under property key "173", using the same routing and controller fallback as the
     * day setting.
     */
    public final void setHumanDetectionNight(int spec, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager moduleContext = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, spec, resultCallback, 13);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "173"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(2, deviceParamCallback2)).execute(new Void[0]);
                return;
            }
            // The device config manager path reports through the same callback as the HTTP path.
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "173");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, payload);
                return;
            }
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                    requestParams, "lngType", "t");
            SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "173", spec);
            String obj = iotParams.toString();
            if (obj != null) {
                requestParams.put("", obj);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetNight: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String format = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(format);
            HashMap params = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, params, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new SessionTimer(deviceParamCallback2, 26)));
            return;
        }
        // Controller route. It fails with 101 when no controller is set.
        FenrofenDeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 10);
        // The connected and deferred calls pass the same spec and callback.
        if (controller.isConnected()) {
            controller.setHumanDetectionNight(spec, deviceParamNoArgCallback);
            return;
        }
        controller.runWhenReady(new HumanDetectionNightListener(controller, spec, deviceParamNoArgCallback));
    }

    public final void setHumanFrameEnable(int i, ResultCallback resultCallback) {
        // Devices that pass canUseCameraFeature take one of three cloud routes, chosen by iotType:
        // 2, 3, or anything else over HTTP. All others are set through the device controller.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 14);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "117"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ErrorRelay(11, deviceParamCallback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(i, "117");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, params);
                return;
            }
            // Other IoT types go through the HTTP model-set request
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            // Login fields are added only for a logged-in user, so an anonymous request carries
            // just the app and language fields.
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "117", i);
            String json = params.toString();
            // The property JSON is added to the request params only when toString returns
            // non-null.
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setHumanFrameEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            // The URL always says iotType=4, whatever this device's own iotType is. Because this
            // path is only reached when iotType is neither 2 nor 3, the server-side model set is a
            // separate route. args[0] fills %1$s with the serial number and args[1] fills %2$s.
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // Headers are built separately from the params map, with the same user, app and
            // language fields, so each of the two maps is complete on its own.
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            // Params are attached after the header step, which also receives the map.
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new RequestCallback(deviceParamCallback, 19)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        // A missing controller is reported through the callback with code 101, and nothing is
        // sent.
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // deviceParams must be set here, since it is read without a check. The current
        // human-detection value is read before the online test so that the direct call and the
        // queued job send the same pair.
        int humanDetEnable = this.deviceParams.getHumanDetEnable();
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 11);
        if (deviceController.isConnected()) {
            // setHumanDetection takes both the current detection flag and the new frame value, so
            // changing the frame setting leaves detection as it was.
            deviceController.setHumanDetection(humanDetEnable, i, deviceParamNoArgCallback);
            return;
        }
        // While the controller is offline the change is queued with the same values instead of
        // being dropped. The callback only runs once the queued job is carried out.
        deviceController.runWhenReady(new OnLayoutReadyListener(deviceController, humanDetEnable, i, deviceParamNoArgCallback, 2));
    }

    public final void setHumanTrackEnable(int i, ResultCallback resultCallback) {
        CameraInfo cameraInfo = this.cameraInfo;
        // This null check comes first, so a missing cameraInfo is reported with code 101 before
        // canUseCameraFeature or any getter runs.
        if (cameraInfo == null) {
            resultCallback.onError2(101, "CameraInfo is null");
            return;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 15);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "112"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new DeviceCallbackRouter(deviceParamCallback, 4)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(i, "112");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "112", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setHumanTrackEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new RequestCallback(deviceParamCallback, 6)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 12);
        if (deviceController.isConnected()) {
            deviceController.setHumanTrack(i, deviceParamNoArgCallback);
            return;
        }
        // The offline track change is queued as a job holding the controller, the value and the
        // callback.
        deviceController.runWhenReady(new HumanTrackListener(deviceController, i, deviceParamNoArgCallback));
    }

    /**
     * A controller passed in takes precedence, and its cameraInfo is used for routing. With null,
     * this manager's cameraInfo and deviceController2 are used, so the routing choice and the
     * fallback controller always come from the same source.
     */
    public final void setMicroPhone(FenrofenDeviceController deviceController, int i, ResultCallback resultCallback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (deviceController != null) {
            cameraInfo = deviceController.getCameraInfo();
        } else {
            // With no controller passed in, the routing below relies on this manager's cameraInfo
            // being non-null.
            deviceController = this.deviceController2;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 8);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "207"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new MultiCallbackAdapter(deviceParamCallback, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(i, "207");
                // This calls setDeviceProperty with the chosen cameraInfo rather than setProperty,
                // so a controller passed in affects which device info goes with the property
                // write.
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, deviceParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "207", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setMicroPhone: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResponseDispatcher2(deviceParamCallback, 4)));
            return;
        }
        // This is reached only for devices that fail canUseCameraFeature. The controller may be
        // the one passed in or the fallback.
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 7);
        if (deviceController.isConnected()) {
            deviceController.setMicroPhone(i, deviceParamNoArgCallback);
            return;
        }
        deviceController.runWhenReady(new MicroPhoneListener(deviceController, i, deviceParamNoArgCallback));
    }

    /**
     * This always goes through IotManager, whatever the iotType or controller state. cameraInfo
     * must be non-null because it is dereferenced without a check.
     */
    public final void sendCommand(String str, TextCallback textCallback, SafeJsonObject safeJsonObject) {
        CameraInfo cameraInfo = this.cameraInfo;
        UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        IotCloudManager.getInstance().setDormancyConfig(cameraInfo, snNum, str, safeJsonObject, textCallback);
    }

    public final void setLightingPlanList(String str, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter stringParamCallback = new DeviceParamSetter(this, str, resultCallback, 2);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("186", str));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new DeviceCallbackRouter(stringParamCallback, 10)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("186", str);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, stringParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            // putSourceAndIntJson is only used for int values, so for this string property
            // sourceApp is added to the params map directly and the JSON is built by hand under
            // key "186".
            map.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject params = new SafeJsonObject();
            params.put("186", str);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setLightingPlanList: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new SessionTimer(stringParamCallback, 15)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        PlaybackCallbacks playbackCallbacks = new PlaybackCallbacks(this, str, resultCallback, 22);
        if (deviceController.isConnected()) {
            deviceController.setLightingPlan(str, playbackCallbacks);
            return;
        }
        // The same callback type serves two roles. The instance built above is the result
        // callback, and this one wraps the controller and that callback as the queued job for when
        // the controller comes back online.
        deviceController.runWhenReady(new PlaybackCallbacks(deviceController, str, playbackCallbacks, 20));
    }

    public final void setSettings(SafeJsonObject safeJsonObject, TextCallback textCallback) {
        UserRequestManager.getInstance();
        String snNum = this.cameraInfo.getSnNum();
        SafeJsonObject params = new SafeJsonObject();
        // The caller's object is nested under "5050", and the same key is also passed on its own
        // to setDormancyConfigOfCurrent.
        params.put("5050", safeJsonObject);
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5050", params, textCallback);
    }

    public final void setDeviceOption(String str, ResultCallback resultCallback) {
        SafeJsonObject params = new SafeJsonObject();
        // Property "241" goes through the generic setDeviceParam with parameter id 0, so routing
        // is left to that method.
        params.put("241", str);
        setDeviceParam(0, params.toString(), resultCallback);
    }

    public final void setRotateEnable(int i, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, i, resultCallback, 11);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "102"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ErrorRelay(5, settingCallback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("102", i);
                // Unlike the other setters, iotType 3 here goes through
                // UserRequestManager.setIotParams with null as the first argument instead of
                // IotManager.
                UserRequestManager.sendDeviceCommand(null, snNum, settingCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "102", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setRotateEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResponseDispatcher(settingCallback, 4)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 24);
        if (deviceController.isConnected()) {
            deviceController.setMirror(i, deviceParamNoArgCallback);
            return;
        }
        // The offline rotate change is queued the same way and is carried out once the controller
        // is online.
        deviceController.runWhenReady(new MirrorSettingListener(deviceController, i, deviceParamNoArgCallback));
    }

    public final void setMotionDetection(int i, int i2, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            PtzTouchListener2 motionParamCallback = new PtzTouchListener2(this, i, i2, resultCallback, 0);
            if (iotType == 2) {
                // Both motion values travel together as "106" and "107" in one desired-state
                // object, so they are never set one without the other.
                SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOfTwo(i, "106", i2, "107"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new MultiCallback2(motionParamCallback, 0)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                UserRequestManager.sendDeviceCommand(null, snNum, motionParamCallback, StringFormatter.mapOfTwo(i, "106", i2, "107"));
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            // Only "106" goes through the helper, so "107" must be added afterwards or the HTTP
            // path would send just one of the two values. With i=1 and i2=3, the JSON carries 106
            // with 1 and 107 with 3, the same two keys the IoT paths use.
            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "106", i);
            params.put("107", i2);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setMotionDetection: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new RequestCallback(motionParamCallback, 14)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The controller path sends both values in one setMotion call. Offline, they are queued
        // together.
        MotionSoundCallback motionSoundCallback = new MotionSoundCallback(this, i, i2, resultCallback, 0);
        if (deviceController.isConnected()) {
            deviceController.setMotion(i, i2, motionSoundCallback);
            return;
        }
        deviceController.runWhenReady(new MotionDetectionListener(deviceController, i, i2, motionSoundCallback));
    }

    /**
     * Sends the flag under key "276". Acts only when canUseCameraFeature passes; otherwise nothing
     * is sent and the callback is never called, as there is no controller fallback.
     */
    public final void setFlightLinkSirenEnable3(int enable, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback boolSettingCallback = new BoolSettingCallback(this, enable, callback, 27);
            // iotType 2 hands the setting callback to a background job and returns without
            // touching the HTTP path.
            if (iotType == 2) {
                SafeJsonObject safeJsonObject1 = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "276"));
                new SafeJsonObject().put("state", safeJsonObject1);
                new BackgroundJobTask(new ErrorRelay(19, boolSettingCallback)).execute(new Void[0]);
                return;
            }
            // iotType 3 sends the single key/value for this serial through IotCloudManager, which
            // reports to the setting callback.
            if (iotType == 3) {
                SafeJsonObject safeJsonObject2 = StringFormatter.mapOf(enable, "276");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, boolSettingCallback, safeJsonObject2);
                return;
            }
            // Any other iotType goes over HTTP. map collects the body parameters; phoneCode is
            // added only when checkFlag is true.
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "276", enable);
            // The JSON payload is stored under the empty-string key and left out when it is null.
            if (params != null) {
                map.put("", params);
            }
            StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, enable,
                    "; enable: ", "UserRequestManager").append(AppConfig2.userId);
            // The HTTP path always puts iotType=4 in the query, whatever the camera's own type.
            // %1$s takes the serial, so "AB12" gives
            // "/fenrofen/app/iot/model/set?sn=AB12&iotType=4&countryCode=..." with %2$s filling
            // countryCode.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            // A second map is filled with the same common fields and passed to OooOo0 together
            // with map; only map becomes the request parameters below.
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(userRequestManager, map1, httpRequest2, map, "请求参数:");
            // Set after every put above, so the payload and common fields are all included.
            httpRequest2.setParams(map);
            // Ties the enqueued request to this manager.
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new SessionTimer(12, userRequestManager, boolSettingCallback)));
            return;
        }
    }

    /**
     * Sends the mode as an int under "162" on the camera path.
     */
    public final void setMusicPlayMode(String playMode, StringCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, before
            // any route is taken, so the callback is never reached. Only the camera path parses;
            // the controller fallback gets the original string.
            int intValue = Integer.valueOf(playMode).intValue();
            DeviceTokenCallback callback3 = new DeviceTokenCallback(callback, 15);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", StringFormatter.mapOf(intValue, "162"));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new ErrorRelay(22, callback3)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = StringFormatter.mapOf(intValue, "162");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "162", intValue);
            if (params != null) {
                map.put("", params);
            }
            // Slot 0 is the serial for %1$s; slot 1, filled after the log builder, supplies %2$s
            // (countryCode).
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setMusicPlayMode--IOT: snNum: ", snNum, intValue,
                    "; mode: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(22, instance, callback3)));
            return;
        }
        // Returns with no callback when there is no controller, unlike setMusicVolume.
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            return;
        }
        // A ready controller is called at once; otherwise the same call is posted to run on the
        // controller later, with the same arguments.
        if (deviceController.isConnected()) {
            deviceController.setMusicPlayMode(playMode, callback);
            return;
        }
        deviceController.runWhenReady(new MusicModeCallback(deviceController, playMode, callback));
    }

    /**
     * Sends the volume as an int under "179"; no range check is made here, so the value goes out
     * as given.
     */
    public final void setMusicVolume(int volume, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // Only the camera path wraps the callback; the controller fallback receives the
            // caller's callback unchanged.
            IndexedCallback indexedCallback = new IndexedCallback(3, callback);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject1 = OooOo00.OooOOO0("desired", StringFormatter.mapOf(volume, "179"));
                new SafeJsonObject().put("state", safeJsonObject1);
                new BackgroundJobTask(new CallbackAdapter(indexedCallback, 23)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject2 = StringFormatter.mapOf(volume, "179");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, safeJsonObject2);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "179", volume);
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setMusicVolume--IOT: snNum: ", snNum, volume,
                    "; volume: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(userRequestManager, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(5, userRequestManager, indexedCallback)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            // 101 with this message is the failure every fallback reports when no controller
            // exists.
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        if (deviceController.isConnected()) {
            deviceController.setMusicVolume(volume, callback);
            return;
        }
        deviceController.runWhenReady(new MultiSettingCallback(deviceController, volume, callback, 4));
    }

    /**
     * The schedule goes out as a string under "338", unparsed, and is logged in full first. There
     * is no controller fallback: if the feature check fails, nothing is sent and the callback is
     * not called.
     */
    public final void setNewFeedPlan(String schedule, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            String message = "--->setNewFeedPlan: " + schedule;
            FileLogger.logInfo(this.tag, message);
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter callback3 = new DeviceParamSetter(this, schedule, callback, 7);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("338", schedule));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new ErrorRelay(28, callback3)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = OooOo00.OooOO0o("338", schedule);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            // sourceApp is put directly here because the payload is a string value, built into its
            // own JSON object below.
            map.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject safeJsonObject4 = new SafeJsonObject();
            safeJsonObject4.put("338", schedule);
            String params = safeJsonObject4.toString();
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(safeJsonObject4, new StringBuilder("--->setNewFeedPlan: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher(callback3, 11)));
        }
    }

    /**
     * enable goes under "121" and userName, Base64-encoded, under "122" on all three camera paths.
     * The controller fallback receives the raw userName.
     */
    public final void setOnvif(int enable, String userName, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            OnvifSettingCallback callback3 = new OnvifSettingCallback(this, enable, userName, callback, 0);
            if (iotType == 2) {
                // iotType 2 builds both keys into one object so they are nested together under
                // "desired".
                SafeJsonObject safeJsonObject = StringFormatter.mapOf(enable, "121");
                safeJsonObject.put("122", Base64Codec.encodeString(userName));
                SafeJsonObject safeJsonObject2 = new SafeJsonObject();
                safeJsonObject2.put("desired", safeJsonObject);
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new DeviceCallbackRouter(callback3, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = StringFormatter.mapOf(enable, "121");
                safeJsonObject3.put("122", Base64Codec.encodeString(userName));
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            SafeJsonObject safeJsonObject4 = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "121", enable);
            safeJsonObject4.put("122", Base64Codec.encodeString(userName));
            String params = safeJsonObject4.toString();
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(safeJsonObject4, new StringBuilder("--->setOnvif: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new SettingResponseHandler(callback3, 29)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The controller path wraps the callback in RequestTask, while the camera
        // path uses OnvifSettingCallback; the two routes report back through different wrappers.
        RequestTask callback2 = new RequestTask(this, enable, userName, callback, 10);
        if (deviceController.isConnected()) {
            deviceController.setOnvif(enable, userName, callback2);
            return;
        }
        // Posted for later when the controller is not ready, carrying the same enable, userName
        // and wrapped callback.
        deviceController.runWhenReady(new OnvifSettingListener(deviceController, enable, userName, callback2));
    }

    /**
     * No canUseCameraFeature check and no iotType branch: this always goes through IotCloudManager
     * with the string under "342". It reads this.cameraInfo directly, so the field must be set
     * before the call.
     */
    public final void queryNewFeedPlan(String i, ResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        DeviceParamSetter callback3 = new DeviceParamSetter(this, i, callback, 9);
        SafeJsonObject safeJsonObject = OooOo00.OooOO0o("342", i);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject);
    }

    /**
     * The SD card screen's capture interval (key "430", deviceParams.fullTimeFrameRate2), written
     * like queryNewFeedPlan; BoolSettingCallback kind 26 stores it on success.
     */
    public final void applyValue(int value, ResultCallback callback) {
        String snNum = cameraInfo.getSnNum();
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, new BoolSettingCallback(this, value, callback, 26), StringFormatter.mapOf(value, "430"));
    }

    /**
     * A non-null controller argument takes over: its cameraInfo replaces the field's for the
     * feature check and every route, and it is also the fallback target. When the argument is
     * null, both the field cameraInfo and the field deviceController2 are used.
     */
    public final void setRelayEnable(FenrofenDeviceController deviceController2, int enable, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (deviceController2 != null) {
            cameraInfo = deviceController2.getCameraInfo();
        } else {
            deviceController2 = this.deviceController2;
        }
        // Checks the camera chosen above, so passing a controller can change which route is taken.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback callback3 = new SettingCallback(this, enable, callback, 0);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "194"));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new ErrorRelay(20, callback3)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = StringFormatter.mapOf(enable, "194");
                // Unlike the other setters, iotType 3 here calls setDeviceConfigChecked and passes
                // cameraInfo, so the camera chosen above (possibly the argument controller's) goes
                // along with the serial.
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            // Same JSON-string payload as the other int setters, here under "194".
            String params = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "194", enable);
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = StringFormatter.appendAndSend("--->setRelayEnable--IOT: snNum: ", snNum, enable,
                    "; enable: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new DeviceEventCallback(15, instance, callback3)));
            return;
        }
        // Checks the resolved controller, which is the argument when one was passed.
        if (deviceController2 == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // Wraps the callback for the controller route; the camera route uses SettingCallback
        // instead.
        DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, enable, callback, 22);
        if (deviceController2.isConnected()) {
            deviceController2.setRelayEnable(enable, callback2);
            return;
        }
        // Posted for later when the controller is not ready, so the call is not dropped.
        deviceController2.runWhenReady(new ChimeClickListener(deviceController2, enable, callback2, 27));
    }

    // iotType 2 updates the device shadow, 3 goes through the IoT cloud, anything else uses the HTTP API
    public final void setPlaybackRecordVideo(int i, int i2, app.callback.device.ResultCallback resultCallback)
    {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        PtzTouchListener2 responseCallback;
        // When canUseCameraFeature accepts the camera, the setting goes through the cloud and this
        // method returns. Otherwise it falls through to the local controller path below, which
        // ignores iotType.
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            // The same callback object serves all three cloud routes, so the caller gets its
            // result the same way whichever route the iotType picks.
            responseCallback = new PtzTouchListener2(this, i, i2, resultCallback, 2);
            if(iotType==2){
                // Property "104" carries i as given. Property "105" carries the index that
                // mapIntervalToIndex derives from i2, not i2 itself. All three routes must encode
                // the pair the same way.
                SafeJsonObject iotParams1= StringFormatter.mapOf(i, "104");
                iotParams1.put("105", app.device.JsonListParser.mapIntervalToIndex(i2));
                SafeJsonObject safeJSONObject13 = new SafeJsonObject();
                // The shadow document wraps the properties as {"state":{"desired":{...}}}.
                safeJSONObject13.put("desired",iotParams1);
                SafeJsonObject safeJSONObject14 = new SafeJsonObject();
                safeJSONObject14.put("state",safeJSONObject13);
                new BackgroundJobTask(new CallbackRouter2(responseCallback,3)).execute(new Void[0]);
            }else if (iotType == 3) {
                SafeJsonObject iotParams2 = StringFormatter.mapOf(i, "104");
                iotParams2.put("105", app.device.JsonListParser.mapIntervalToIndex(i2));

                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams2);
            } else {
                HashMap hashMap17 = new HashMap();
                UserInfo userInfo17 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    // phoneCode and the user fields are added only when LogUtil.checkFlag() is
                    // true. Otherwise the request carries only the common fields.
                    hashMap17.put("phoneCode", LogUtil.fillUserParams(userInfo17,hashMap17,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap17,"phoneType","a","appVer","appVerCode").application,hashMap17,"lngType","t");
                // The property JSON is built on top of the common request map, so "104"/"105"
                // travel with the same sourceApp value as the HTTP parameters.
                SafeJsonObject safeJSONObject25 = StringFormatter.putAndCreate(hashMap17,"sourceApp", AppConfig2.deviceType,"104",i);
                safeJSONObject25.put("105", app.device.JsonListParser.mapIntervalToIndex(i2));
                String string36 = safeJSONObject25.toString();
                // The check keeps a null serialization out of the parameter map.
                if (string36 != null) {
                    hashMap17.put("", string36);
                }
                // The iotType in this URL is fixed at 4 whatever the camera reports. The serial
                // number fills %1$s and the value built from AppConfig2.userId fills countryCode
                // (%2$s).
                String string37 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr17 = new Object[2];
                objArr17[0] = snNum;
                StringBuilder sbsetPlaybackRecordVideo = OooOo00.OooOO0(safeJSONObject25, new StringBuilder("--->setPlaybackRecordVideo: "), "tag");
                objArr17[1] = OooOo00.OooO(sbsetPlaybackRecordVideo, AppConfig2.userId,userRequestManager);
                String formatURLGenerator17 = OooOo00.OooO0oo(string37,objArr17,sbsetPlaybackRecordVideo);
                HttpRequest2 httpRequest17 = new HttpRequest2(formatURLGenerator17);
                // This second map is rebuilt from scratch with the same common fields. hashMap17,
                // not this map, is what setParams attaches to the request.
                HashMap hashMap18 = new HashMap();
                UserInfo userInfo18 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap18.put("phoneCode", LogUtil.fillUserParams(userInfo18,hashMap18,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap18, "phoneType", "a", "appVer", "appVerCode").application, hashMap18, "lngType", "t");
                OooOo00.OooOOoo(hashMap18, "sourceApp", AppConfig2.deviceType, hashMap18,"请求参数:");

                OooOo00.OooOo0(userRequestManager, hashMap18, httpRequest17, hashMap17,"请求参数:");
                httpRequest17.setParams(hashMap17);
                // The response handler goes on last, after the URL, params and listener are all
                // set on the request.
                httpRequest17.listener = this;
                httpRequest17.setResponseHandler(new StringResponseHandler(new ResponseDispatcher3(responseCallback,26)));
            }
            return;
        }
        // The local path needs a controller. Without one the caller gets error 101 right away and
        // no setting is sent.
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The field is read once into a local, so the connected check and the send or post below
        // use the same controller even if the field is reassigned meanwhile.
        FenrofenDeviceController deviceController2=this.deviceController2;
        MotionSoundCallback motionSoundCallback = new MotionSoundCallback(this,i,i2,resultCallback,2);
        // A connected controller sends now. Otherwise the send is handed to the controller as a
        // Runnable with the same arguments and callback.
        if (deviceController2.isConnected()) {
            deviceController2.setPlaybackRecordVideo(i,i2,motionSoundCallback);
        } else {
            app.callback13.StringCallback runnable = new PlaybackRecordCallback(deviceController2,i,i2,motionSoundCallback);
            deviceController2.runWhenReady(runnable);
        }
    }





    /**
     * Only iotType 3 sends property "357". For any other iotType the method returns without
     * sending anything and without calling resultCallback. There is no canUseCameraFeature check
     * and no local controller path.
     */
    public final void setIotProperty357(int i, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        String snNum = cameraInfo.getSnNum();
        SettingCallback responseCallback = new SettingCallback(this, i, resultCallback, 10);
        if (iotType == 3) {
            SafeJsonObject iotParams = StringFormatter.mapOf(i, "357");
            // The callback is wrapped once more before reaching IotCloudManager, unlike the other
            // setters, which pass their callback directly.
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, new ResponseHandler2(responseCallback, 17), iotParams);
            return;
        }
    }




    /**
     * There is no canUseCameraFeature check and no local controller path, so every camera takes
     * one of the three cloud routes. cameraInfo must not be null.
     */
    public final void setRgbLightTiming(int i,String str,String str2, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        ScheduleCallback scheduleCallback = new ScheduleCallback(this,i,str,str2,resultCallback,1);


        if (iotType == 2) {
            SafeJsonObject scheduleJson25 = new SafeJsonObject();
            // The schedule is an object with enable, from and to. from and to are passed through
            // as given, with no format check here.
            scheduleJson25.put("enable",i);
            scheduleJson25.put("from",str);
            scheduleJson25.put( "to",str2);

            SafeJsonObject safeJSONObject26 = new SafeJsonObject();
            // Property "199" holds the schedule serialized as a JSON string, not as a nested
            // object. The iotType 3 and HTTP routes do the same.
            safeJSONObject26.put("199",scheduleJson25.toString());
            SafeJsonObject safeJSONObject27 = new SafeJsonObject();
            safeJSONObject27.put("desired",safeJSONObject26);
            SafeJsonObject safeJSONObject28 = new SafeJsonObject();
            safeJSONObject28.put("state",safeJSONObject27);
            new BackgroundJobTask(new MultiCallbackAdapter(scheduleCallback,4)).execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJsonObject iotParams25 = new SafeJsonObject();
            SafeJsonObject scheduleJson=new SafeJsonObject();
            scheduleJson.put("enable",i);
            scheduleJson.put("from",str);
            scheduleJson.put( "to",str2);
            iotParams25.put("199",scheduleJson.toString());

            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,scheduleCallback,iotParams25);

        } else {
            SafeJsonObject scheduleJson26=new SafeJsonObject();
            scheduleJson26.put("enable",i);
            scheduleJson26.put("from",str);
            scheduleJson26.put( "to",str2);

            HashMap hashMap21 = new HashMap();
            UserInfo userInfo21 = LogUtil.getUserInfo();
            if (LogUtil.checkFlag()) {
                hashMap21.put("phoneCode", LogUtil.fillUserParams(userInfo21,hashMap21,"userToken","userID","countryCode"));
            }
            LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap21,"phoneType","a","appVer","appVerCode").application,hashMap21,"lngType","t");
            SafeJsonObject safeJSONObjectPutAndCreateResult2 = SettingsHelper.putAndCreateResult(hashMap21,"sourceApp", AppConfig2.deviceType);
            // The schedule string is added after the common request fields, matching the "199"
            // encoding used on the other two routes.
            safeJSONObjectPutAndCreateResult2.put("199", scheduleJson26.toString());
            String string66 = safeJSONObjectPutAndCreateResult2.toString(); ;
            if (string66 != null) {
                hashMap21.put("", string66);
            }
            String string67 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            Object[] objArr21 = new Object[2];
            objArr21[0] = snNum;
            StringBuilder sb22 = OooOo00.OooOO0(scheduleJson26, MiscUtils.newBuilderTriple("--->setRgbLightTiming--IOT: snNum: ",snNum,"; scheduleJson: "),"UserRequestManager");
            objArr21[1] = OooOo00.OooO(sb22, AppConfig2.userId, userRequestManager);
            String formatURLGenerator21 = OooOo00.OooO0oo(string67,objArr21,sb22);
            HttpRequest2 httpRequest21 = new HttpRequest2(formatURLGenerator21);
            HashMap hashMap22 = new HashMap();
            UserInfo userInfo22 = LogUtil.getUserInfo();
            if (LogUtil.checkFlag()) {
                hashMap22.put("phoneCode", LogUtil.fillUserParams(userInfo22,hashMap22,"userToken","userID","countryCode"));
            }
            LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap22, "phoneType", "a", "appVer", "appVerCode").application, hashMap22, "lngType", "t");
            OooOo00.OooOOoo(hashMap22, "sourceApp", AppConfig2.deviceType, hashMap22,"请求参数:");
            OooOo00.OooOo0(userRequestManager, hashMap22, httpRequest21, hashMap21,"请求参数:");
            httpRequest21.setParams(hashMap21);
            httpRequest21.listener = this;
            httpRequest21.setResponseHandler(new StringResponseHandler(new ResponseDispatcher(userRequestManager,scheduleCallback,21)));
        }

    }


    /**
     * This follows the same routing as setPlaybackRecordVideo, with the single property "166" set
     * to i.
     */
    public final void setRemoveProtectAlertEnable(int i, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        SettingCallback responseCallback;
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            responseCallback = new SettingCallback(this,i,resultCallback,1);
            if(iotType==2){
                // The shadow document wraps the properties as {"state":{"desired":{"166":i}}}.
                SafeJsonObject safeJSONObject14 = OooOo00.OooOOO0("desired",StringFormatter.mapOf(i,"166"));
                SafeJsonObject safeJSONObject15 = new SafeJsonObject();
                safeJSONObject15.put("state",safeJSONObject14);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(responseCallback,27)).execute(new Void[0]);
            }else if (iotType == 3) {
                SafeJsonObject iotParams3 = StringFormatter.mapOf(i,"166");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams3);
            } else {
                HashMap hashMap19 = new HashMap();
                UserInfo userInfo19 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap19.put("phoneCode", LogUtil.fillUserParams(userInfo19,hashMap19,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap19,"phoneType","a","appVer","appVerCode").application,hashMap19,"lngType","t");

                SafeJsonObject safeJSONObject27 = StringFormatter.putAndCreate(hashMap19,"sourceApp", AppConfig2.deviceType,"166",i);
                String string38 = safeJSONObject27.toString();
                if (string38 != null) {
                    hashMap19.put("", string38);
                }
                String string39 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr19 = new Object[2];
                objArr19[0] = snNum;
                StringBuilder sbsetRemoveProtectAlertEnable = OooOo00.OooOO0(safeJSONObject27, new StringBuilder("--->setRemoveProtectAlertEnable: "), "tag");
                objArr19[1] = OooOo00.OooO(sbsetRemoveProtectAlertEnable, AppConfig2.userId,userRequestManager);
                String formatURLGenerator19 = OooOo00.OooO0oo(string39,objArr19,sbsetRemoveProtectAlertEnable);
                HttpRequest2 httpRequest19 = new HttpRequest2(formatURLGenerator19);
                HashMap hashMap20 = new HashMap();
                UserInfo userInfo20 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap20.put("phoneCode", LogUtil.fillUserParams(userInfo20,hashMap20,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap20,"phoneType","a","appVer","appVerCode").application,hashMap20,"lngType","t");
                OooOo00.OooOOoo(hashMap20,"sourceApp", AppConfig2.deviceType, hashMap20,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap20,httpRequest19,hashMap19,"请求参数:");
                httpRequest19.setParams(hashMap19);
                httpRequest19.listener = this;
                httpRequest19.setResponseHandler(new StringResponseHandler(new ResponseDispatcher2(responseCallback,14)));
            }
            return;
        }
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        FenrofenDeviceController deviceController2=this.deviceController2;
        // The callback for the local path differs from the cloud one, so a caller may get its
        // result from either wrapper depending on canUseCameraFeature.
        DeviceParamNoArgCallback callbackProxy = new DeviceParamNoArgCallback(this, i,resultCallback, 23);
        if (deviceController2.isConnected()) {
            deviceController2.setRemoveProtectAlert(i,callbackProxy);
        } else {
            RemoveProtectAlertListener removeProtectAlertTask = new RemoveProtectAlertListener(deviceController2, i, callbackProxy);
            deviceController2.runWhenReady(removeProtectAlertTask);
        }
    }

    /**
     * Switches the night light (property "197", read back as DeviceParams.rgbLightSwitch) by the
     * same three cloud routes as setRemoveProtectAlertEnable. Like switchRgbLightMode, the other
     * light-strip property, it has no local controller path. SettingCallback branch 2 stores the
     * value in deviceParams on success.
     */
    public final void setNightLightMode(int i, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback responseCallback = new SettingCallback(this, i, resultCallback, 2);
        if (iotType == 2) {
            // The shadow document wraps the properties as {"state":{"desired":{"197":i}}}.
            SafeJsonObject desiredJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "197"));
            SafeJsonObject stateJson = new SafeJsonObject();
            stateJson.put("state", desiredJson);
            new BackgroundJobTask(new app.device.control.CallbackDispatcher(responseCallback, 27)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject iotParams = StringFormatter.mapOf(i, "197");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, responseCallback, iotParams);
            return;
        }
        HashMap hashMap = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap.put("phoneCode", LogUtil.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        SafeJsonObject requestJson = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "197", i);
        String requestString = requestJson.toString();
        if (requestString != null) {
            hashMap.put("", requestString);
        }
        Object[] urlArgs = new Object[2];
        urlArgs[0] = snNum;
        StringBuilder sbSetNightLightMode = OooOo00.OooOO0(requestJson, new StringBuilder("--->setNightLightMode: "), "tag");
        urlArgs[1] = OooOo00.OooO(sbSetNightLightMode, AppConfig2.userId, userRequestManager);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, sbSetNightLightMode);
        HttpRequest2 httpRequest = new HttpRequest2(url);
        HashMap hashMap2 = new HashMap();
        UserInfo userInfo2 = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap2.put("phoneCode", LogUtil.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
        OooOo00.OooOo0(userRequestManager, hashMap2, httpRequest, hashMap, "请求参数:");
        httpRequest.setParams(hashMap);
        httpRequest.listener = this;
        httpRequest.setResponseHandler(new StringResponseHandler(new ResponseDispatcher2(responseCallback, 14)));
    }

    /**
     * Asks the current camera to report its night-light properties ("197" switch, "198" colour,
     * "199" timing, "200" mode, "1014" actual state), the same way subscribeFeatureSwitches asks
     * for the feeder ones. NightLightParamsCallback stores them in deviceParams and then calls
     * onSuccess, or onError2 when the request fails.
     */
    public final void requestNightLightSetting(app.callback.device.ResultCallback listener) {
        ArrayList list = new ArrayList();
        list.add("197");
        list.add("198");
        list.add("199");
        list.add("200");
        list.add("1014");
        UserRequestManager queryManager = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String snNum = this.cameraInfo.getSnNum();
        queryManager.sendIotListUpdate(getInstance().cameraInfo, iotType, snNum, list, this, new NightLightParamsCallback(this, listener), false);
    }

    // Uses the given controller and its camera, or this manager's own when none is given
    public final void setRelayStatus(FenrofenDeviceController deviceController2, app.callback.device.ResultCallback resultCallback) {
        CameraInfo cameraInfo2;
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        IndexedCallback cmdIndexedCallback;
        if (deviceController2!=null){
            cameraInfo2=deviceController2.getCameraInfo();
        }else { deviceController2=this.deviceController2;
            cameraInfo2=this.cameraInfo;
        }
        if (canUseCameraFeature(cameraInfo2)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo2.getIotType();
            cameraInfo2.getAwsThingName();
            snNum = cameraInfo2.getSnNum();

            // The relay value is not a parameter. Every route writes 1 to property "824".
            cmdIndexedCallback = new IndexedCallback(5,resultCallback);

            if(iotType==2){
                SafeJsonObject desiredJson24 = OooOo00.OooOOO0("desired",StringFormatter.mapOf(1,"824"));
                SafeJsonObject safeJSONObject26 = new SafeJsonObject();
                safeJSONObject26.put("state",desiredJson24);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(cmdIndexedCallback,26)).execute(new Void[0]);;

            }else if (iotType == 3) {
                SafeJsonObject safeJSONObject27 = StringFormatter.mapOf(1,"824");
                // This route passes cameraInfo2 through setDeviceConfigChecked, where the other
                // setters use setDeviceConfigOfCurrent, so it can target a camera other than this
                // manager's.
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo2,snNum,cmdIndexedCallback,safeJSONObject27);

            } else {
                HashMap hashMap23 = new HashMap();
                UserInfo userInfo23 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap23.put("phoneCode", LogUtil.fillUserParams(userInfo23,hashMap23,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap23,"phoneType","a","appVer","appVerCode").application,hashMap23,"lngType","t");
                // This route serializes the property map in one step and gets back a string, not a
                // SafeJsonObject.
                String strA28 = StringFormatter.putPairToJson(hashMap23,"sourceApp", AppConfig2.deviceType,"824",1);
                if (strA28 != null) {
                    hashMap23.put("", strA28);
                }
                // The log line states status 1 because the value sent is always 1.
                FileLogger.logWarn("UserRequestManager", "--->setRelayStatus--IOT: snNum: " + snNum + "; status: 1");
                String string72 = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
                Object[] objArr23 = new Object[2];
                objArr23[0] = snNum;
                StringBuilder stringBuilder5=new StringBuilder();
                objArr23[1] = OooOo00.OooO(stringBuilder5,AppConfig2.userId, userRequestManager);
                String formatURLGenerator23 = OooOo00.OooO0oo(string72,objArr23,stringBuilder5);
                HttpRequest2 httpRequest23 = new HttpRequest2(formatURLGenerator23);
                HashMap hashMap24 = new HashMap();
                UserInfo userInfo24 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap24.put("phoneCode", LogUtil.fillUserParams(userInfo24,hashMap24,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap24,"phoneType","a","appVer","appVerCode").application,hashMap24,"lngType","t");
                OooOo00.OooOOoo(hashMap24,"sourceApp", AppConfig2.deviceType, hashMap24,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap24,httpRequest23,hashMap23,"请求参数:");
                httpRequest23.setParams(hashMap23);
                httpRequest23.listener = this;
                httpRequest23.setResponseHandler(new StringResponseHandler(new DeviceEventCallback(22,userRequestManager,cmdIndexedCallback)));
            }
            return;
        }
        // deviceController2 here is the argument, or this manager's field when the argument was
        // null. If both are null the caller gets error 101.
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The local path sends no value. It only dispatches the callback through the controller,
        // directly or posted, depending on the connection.
        MultiListener multiListener = new MultiListener(resultCallback,24);
        if (deviceController2.isConnected()) {
            deviceController2.dispatchCallback(multiListener);
        } else {
            app.callback13.StringCallback runnable = new ResultDispatcher(3,deviceController2,multiListener);
            deviceController2.runWhenReady(runnable);
        }
    }


    /**
     * There is no canUseCameraFeature check and no local controller path. Property "200" carries
     * the mode i. str is kept only by the callback and is not sent on any route.
     */
    public final void switchRgbLightMode(int i, String str, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        OnvifSettingCallback rgbModeCallback = new OnvifSettingCallback(this, i, str, resultCallback, 1);
        if (iotType == 2) {
            // The shadow document wraps the properties as {"state":{"desired":{"200":i}}}.
            SafeJsonObject desiredJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "200"));
            SafeJsonObject stateJson = new SafeJsonObject();
            stateJson.put("state", desiredJson);
            new BackgroundJobTask(new app.bridge.AlarmModeCallback(rgbModeCallback, 29)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject iotParams = StringFormatter.mapOf(i, "200");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, rgbModeCallback, iotParams);
            return;
        }
        HashMap hashMap = new HashMap();
        UserInfo userInfo = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap.put("phoneCode", LogUtil.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        // Property "200" is added after the common request fields, so the JSON body also carries
        // them.
        SafeJsonObject requestJson = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "200", i);
        String requestString = requestJson.toString();
        if (requestString != null) {
            hashMap.put("", requestString);
        }
        Object[] urlArgs = new Object[2];
        urlArgs[0] = snNum;
        StringBuilder sbSwitchRgbLightMode = OooOo00.OooOO0(requestJson, new StringBuilder("--->switchRgbLightMode: "), "tag");
        urlArgs[1] = OooOo00.OooO(sbSwitchRgbLightMode, AppConfig2.userId, userRequestManager);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, sbSwitchRgbLightMode);
        HttpRequest2 httpRequest = new HttpRequest2(url);
        HashMap hashMap2 = new HashMap();
        UserInfo userInfo2 = LogUtil.getUserInfo();
        if (LogUtil.checkFlag()) {
            hashMap2.put("phoneCode", LogUtil.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
        }
        LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
        OooOo00.OooOo0(userRequestManager, hashMap2, httpRequest, hashMap, "请求参数:");
        httpRequest.setParams(hashMap);
        httpRequest.listener = this;
        httpRequest.setResponseHandler(new StringResponseHandler(new SettingResponseHandler(rgbModeCallback, 3)));
    }


    /**
     * Property "118" is set to i by the same three routes as the other gated setters. When the
     * camera is not accepted, the value goes to the controller instead.
     */
    public final void setSleepMode(int i, app.callback.device.ResultCallback resultCallback) {
        UserRequestManager userRequestManager;
        int iotType;
        String snNum;
        SettingCallback responseCallback;
        if (canUseCameraFeature(cameraInfo)) {
            userRequestManager = UserRequestManager.getInstance();
            iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            snNum = cameraInfo.getSnNum();
            responseCallback = new SettingCallback(this,i,resultCallback,16);
            if(iotType==2){
                // The shadow document wraps the properties as {"state":{"desired":{"118":i}}}.
                SafeJsonObject desiredJson = OooOo00.OooOOO0("desired",StringFormatter.mapOf(i, "118"));
                SafeJsonObject safeJSONObject10 = new SafeJsonObject();
                safeJSONObject10.put("state",desiredJson);
                new BackgroundJobTask(new MultiCallbackAdapter(responseCallback,15)).execute(new Void[0]);;
            }else if (iotType == 3) {
                SafeJsonObject iotParams = StringFormatter.mapOf(i, "118");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,responseCallback,iotParams);
            } else {
                HashMap hashMap15 = new HashMap();
                UserInfo userInfo15 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap15.put("phoneCode", LogUtil.fillUserParams(userInfo15,hashMap15,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap15,"phoneType","a","appVer","appVerCode").application,hashMap15,"lngType","t");
                SafeJsonObject jSONObjectPutAndCreate = StringFormatter.putAndCreate(hashMap15,"sourceApp", AppConfig2.deviceType,"118",i);
                String string30 = jSONObjectPutAndCreate.toString();
                if (string30 != null) {
                    hashMap15.put("", string30);
                }
                Object[] objArr15 = new Object[2];
                objArr15[0] = snNum;
                StringBuilder sbSetSleepMode = OooOo00.OooOO0(jSONObjectPutAndCreate, new StringBuilder("--->setSleepMode: "), "tag");
                objArr15[1] = OooOo00.OooO(sbSetSleepMode, AppConfig2.userId, userRequestManager);
                String string31 = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", objArr15, sbSetSleepMode);
                HttpRequest2 httpRequest15 = new HttpRequest2(string31);
                HashMap hashMap16 = new HashMap();
                UserInfo userInfo16 = LogUtil.getUserInfo();
                if (LogUtil.checkFlag()) {
                    hashMap16.put("phoneCode", LogUtil.fillUserParams(userInfo16,hashMap16,"userToken","userID","countryCode"));
                }
                LogUtil.putTimestampAndId((FenrofenApplication) LogUtil.fillCommonParams(hashMap16,"phoneType","a","appVer","appVerCode").application,hashMap16, "lngType", "t");
                OooOo00.OooOOoo(hashMap16,"sourceApp", AppConfig2.deviceType, hashMap16,"请求参数:");
                OooOo00.OooOo0(userRequestManager,hashMap16,httpRequest15,hashMap15,"请求参数:");
                httpRequest15.setParams(hashMap15);
                httpRequest15.listener = this;
                httpRequest15.setResponseHandler(new StringResponseHandler(new RequestResponseHandler(responseCallback,28)));
            }
            return;
        }
        if (deviceController2 == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The field is read once into a local, so the connected check and the send or post use the
        // same controller even if the field changes meanwhile.
        FenrofenDeviceController deviceController2=this.deviceController2;
        DeviceParamNoArgCallback callbackProxy = new DeviceParamNoArgCallback(this,i, resultCallback, 29);
        if (deviceController2.isConnected()) {
            deviceController2.setSleepMode(i,callbackProxy);
        } else {
            // While disconnected, the sleep-mode send is posted to the controller as a Runnable
            // carrying the same value and callback.
            ChimeClickListener cameraSettingItemHost = new ChimeClickListener(deviceController2, i,callbackProxy, 24);
            deviceController2.runWhenReady(cameraSettingItemHost);
        }
    }

   /**
    * Routes by cameraInfo's iotType: 2 goes through BackgroundJobTask, 3 through IotCloudManager,
    * and any other value is sent as an HTTP request. The device is always addressed by the
    * thingName argument, not by the serial number in cameraInfo.
    */
   public final void setSdRecordType(int channel, Object target, String thingName, app.callback.device.TextCallback resultCallback) {
      UserRequestManager userManager = UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      cameraInfo.getAwsThingName();
      if (iotType == 2) {
         SafeJsonObject requestParams = OooOo00.OooOOO0("desired", StringFormatter.mapOf(channel, "104"));
         new SafeJsonObject().put("state", requestParams);
         new BackgroundJobTask(new SimpleErrorRouter(0, resultCallback)).execute(new Void[0]);
         return;
      }
      if (iotType == 3) {
         SafeJsonObject params = StringFormatter.mapOf(channel, "104");
         IotCloudManager.getInstance().setDeviceConfigOfCurrent(thingName, resultCallback, params);
         return;
      }
      // For HTTP, the common user, app and timestamp fields go into requestMap, and the settings
      // JSON text is then stored under the empty key.
      HashMap requestMap = new HashMap();
      UserInfo userInfo = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").application,
            requestMap, "lngType", "t");
      SafeJsonObject requestParams = StringFormatter.putAndCreate(requestMap, "sourceApp", AppConfig2.deviceType, "104", channel);
      String paramsText = requestParams.toString();
      // Only non-null JSON text is added, so the map never holds a null value under the empty key.
      if (paramsText != null) {
         requestMap.put("", paramsText);
      }

      Object[] urlArgs = new Object[2];
      urlArgs[0] = thingName;
      StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSdRecordType: "), "tag");
      urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
      // The path always sends iotType=4, whatever cameraInfo reports. The sn placeholder takes
      // urlArgs[0] and countryCode takes urlArgs[1].
      String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
      HttpRequest2 request = new HttpRequest2(url);
      // logMap gets the same common fields as requestMap but is a separate map. Only requestMap
      // becomes the request params.
      HashMap logMap = new HashMap();
      UserInfo userInfo2 = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").application,
            logMap, "lngType", "t");
      OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
      OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
      request.setParams(requestMap);
      request.target = target;
      request.send(new StringResponseHandler(new ApiResponseHandler3(4, resultCallback)));
   }

   /**
    * When canUseCameraFeature passes, key "119" is set to timeList through IoT or HTTP, as in
    * setSdRecordType, but the device is addressed by its serial number. In every other case the
    * request goes through deviceController2.
    */
   public final void setSleepTimeList(String timeList, app.callback.device.ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager userManager = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String deviceThingName = cameraInfo.getSnNum();
         DeviceParamSetter requester = new DeviceParamSetter(this, timeList, resultCallback, 10);
         if (iotType == 2) {
            SafeJsonObject requestParams = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("119", timeList));
            new SafeJsonObject().put("state", requestParams);
            new BackgroundJobTask(new DeviceCallbackRouter(requester, 10)).execute(new Void[0]);
            return;
         }
         if (iotType == 3) {
            SafeJsonObject params = OooOo00.OooOO0o("119", timeList);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, requester, params);
            return;
         }
         HashMap requestMap = new HashMap();
         UserInfo userInfo = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").application,
               requestMap, "lngType", "t");
         requestMap.put("sourceApp", AppConfig2.deviceType);
         SafeJsonObject requestParams = new SafeJsonObject();
         requestParams.put("119", timeList);
         String paramsText = requestParams.toString();
         if (paramsText != null) {
            requestMap.put("", paramsText);
         }

         Object[] urlArgs = new Object[2];
         urlArgs[0] = deviceThingName;
         StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSleepTimeList: "), "tag");
         urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
         String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
         HttpRequest2 request = new HttpRequest2(url);
         HashMap logMap = new HashMap();
         UserInfo userInfo2 = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").application,
               logMap, "lngType", "t");
         OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
         OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
         request.setParams(requestMap);
         request.target = this;
         request.send(new StringResponseHandler(new ApiResponseHandler2(22, requester)));
         return;
      }
      // Without a controller the call fails at once with code 101, and nothing is sent.
      FenrofenDeviceController controller = deviceController2;
      if (controller == null) {
         resultCallback.onError2(101, "FenrofenDeviceController is null");
         return;
      }
      DeviceParamSetter binding = new DeviceParamSetter(this, timeList, resultCallback, 10);
      // An online controller is queried directly. An offline one is connected first, and the query
      // then runs from DayRecordTask.
      if (controller.isConnected()) {
         controller.setSleepTimeList(timeList, binding);
         return;
      }
      // Connect first, then run the query.
      controller.runWhenReady(new DayRecordTask(controller, timeList, binding, 18));
   }

   /**
    * Sends the "enable" status plus a "type" object holding the flag of each detection class the
    * camera supports. Category 0 reads aid and the Front getters. Any other category reads idt and
    * the plain getters. Classes whose bit is clear are left out of "type".
    */
   public final void setSmartDetectTypes(int category, int status, app.callback.device.ResultCallback resultCallback) {
      SafeJsonObject params1 = StringFormatter.mapOf(status, "enable");
      SafeJsonObject params2 = new SafeJsonObject();
      if (category != 0) {
         int idt = cameraInfo.getIdt();
         // -1 has every bit set, so the explicit -1 check stops an unreported mask from adding all
         // four keys. For example, idt 6 (2|4) sends only person and pet, and idt 18 (2|16) sends
         // person and package.
         if (idt != -1 && 2 == (2 & idt)) {
            params2.put("person", deviceParams.getSmartDetPersonEnable());
         }

         if (idt != -1 && 4 == (4 & idt)) {
            params2.put("pet", deviceParams.getSmartDetPetEnable());
         }

         if (idt != -1 && 8 == (8 & idt)) {
            params2.put("car", deviceParams.getSmartDetCarEnable());
         }

         if (idt != -1 && 16 == (16 & idt)) {
            params2.put("package", deviceParams.getSmartDetPackageEnable());
         }
      } else {
         int aid = cameraInfo.getAid();
         if (aid != -1 && 2 == (2 & aid)) {
            params2.put("person", deviceParams.getSmartDetFrontPersonEnable());
         }

         if (aid != -1 && 4 == (4 & aid)) {
            params2.put("pet", deviceParams.getSmartDetFrontPetEnable());
         }

         if (aid != -1 && 8 == (8 & aid)) {
            params2.put("car", deviceParams.getSmartDetFrontCarEnable());
         }

         if (aid != -1 && 16 == (16 & aid)) {
            params2.put("package", deviceParams.getSmartDetFrontPackageEnable());
         }
      }

      params1.put("type", params2);
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceId = cameraInfo.getSnNum();
      PtzTouchListener2 callback = new PtzTouchListener2(this, category, status, resultCallback, 3);
      UserRequestManager.sendSettingByType(category, iotType, deviceId, params1, callback);
   }

   /**
    * Builds the full "type" object the same way as setSmartDetectTypes. The class whose name
    * equals model.getLocalTag() takes the new status, and every other supported class resends its
    * current value from deviceParams. This method also checks bits 256 (fire), 512 (animal) and
    * 1024 (bicycle). If the tag matches no supported class, status is not sent at all.
    */
   public final void setAiModelEnable(int category, AiModel model, int status, app.callback.device.ResultCallback resultCallback) {
      FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---8");
      SafeJsonObject params1 = new SafeJsonObject();
      // The top-level "enable" always comes from deviceParams, never from status.
      params1.put("enable", deviceParams.getSmartDetEnable());
      SafeJsonObject params2 = new SafeJsonObject();
      if (category != 0) {
         int idt = cameraInfo.getIdt();
         // With idt -1 no key is added, so "type" goes out as an empty object.
         if (idt != -1 && 2 == (2 & idt)) {
            if ("person".equals(model.getLocalTag())) {
               params2.put("person", status);
            } else {
               params2.put("person", deviceParams.getSmartDetPersonEnable());
            }
         }

         if (idt != -1 && 4 == (4 & idt)) {
            if ("pet".equals(model.getLocalTag())) {
               params2.put("pet", status);
            } else {
               params2.put("pet", deviceParams.getSmartDetPetEnable());
            }
         }

         if (idt != -1 && 8 == (8 & idt)) {
            if ("car".equals(model.getLocalTag())) {
               params2.put("car", status);
            } else {
               params2.put("car", deviceParams.getSmartDetCarEnable());
            }
         }

         if (idt != -1 && 16 == (16 & idt)) {
            if ("package".equals(model.getLocalTag())) {
               params2.put("package", status);
            } else {
               params2.put("package", deviceParams.getSmartDetPackageEnable());
            }
         }

         if (idt != -1 && 256 == (256 & idt)) {
            if ("fire".equals(model.getLocalTag())) {
               params2.put("fire", status);
            } else {
               params2.put("fire", deviceParams.getSmartDetFireEnable());
            }
         }

         FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---1" + idt);
         if (idt != -1 && 512 == (512 & idt)) {
            FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---2" + idt);
            if ("animal".equals(model.getLocalTag())) {
               params2.put("animal", status);
            } else {
               params2.put("animal", deviceParams.getSmartDetAnimalEnable());
            }
         }

         if (idt != -1 && 1024 == (1024 & idt)) {
            if ("bicycle".equals(model.getLocalTag())) {
               params2.put("bicycle", status);
            } else {
               // The "bicycle" key is filled from the non-vehicle setting, not from a
               // bicycle-specific getter.
               params2.put("bicycle", deviceParams.getSmartDetNonVehicleEnable());
            }
         }
      } else {
         int aid = cameraInfo.getAid();
         // The Front getters pair with aid here, mirroring the idt branch above key for key.
         if (aid != -1 && 2 == (2 & aid)) {
            if ("person".equals(model.getLocalTag())) {
               params2.put("person", status);
            } else {
               params2.put("person", deviceParams.getSmartDetFrontPersonEnable());
            }
         }

         if (aid != -1 && 4 == (4 & aid)) {
            if ("pet".equals(model.getLocalTag())) {
               params2.put("pet", status);
            } else {
               params2.put("pet", deviceParams.getSmartDetFrontPetEnable());
            }
         }

         if (aid != -1 && 8 == (8 & aid)) {
            if ("car".equals(model.getLocalTag())) {
               params2.put("car", status);
            } else {
               params2.put("car", deviceParams.getSmartDetFrontCarEnable());
            }
         }

         if (aid != -1 && 16 == (16 & aid)) {
            if ("package".equals(model.getLocalTag())) {
               params2.put("package", status);
            } else {
               params2.put("package", deviceParams.getSmartDetFrontPackageEnable());
            }
         }

         if (aid != -1 && 256 == (256 & aid)) {
            if ("fire".equals(model.getLocalTag())) {
               params2.put("fire", status);
            } else {
               params2.put("fire", deviceParams.getSmartDetFrontFireEnable());
            }
         }

         FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---3");
         if (aid != -1 && 512 == (512 & aid)) {
            FileLogger.logInfo("setDeviceConfig---", "setDeviceConfig---4");
            if ("animal".equals(model.getLocalTag())) {
               params2.put("animal", status);
            } else {
               params2.put("animal", deviceParams.getSmartDetFrontAnimalEnable());
            }
         }

         if (aid != -1 && 1024 == (1024 & aid)) {
            if ("bicycle".equals(model.getLocalTag())) {
               params2.put("bicycle", status);
            } else {
               params2.put("bicycle", deviceParams.getSmartDetFrontNonVehicleEnable());
            }
         }
      }

      params1.put("type", params2);
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceId = cameraInfo.getSnNum();
      AiModelEnableCallback callback = new AiModelEnableCallback(this, model, category, status, resultCallback);
      UserRequestManager.sendSettingByType(category, iotType, deviceId, params1, callback);
   }

   /**
    * Only iotType 3 sends anything. For every other type no request is made and resultCallback is
    * never called. Type 0 writes key "300", and any other type writes "142".
    */
   public final void setDeviceOption(int type, int enable, app.callback.device.ResultCallback resultCallback) {
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceThingName = cameraInfo.getSnNum();
      PtzTouchListener2 callback = new PtzTouchListener2(this, type, enable, resultCallback, 4);
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (type == 0) {
            params.put("300", enable);
         } else {
            params.put("142", enable);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, new ResponseHandler2(callback, 14), params);
      }
   }

   /**
    * "5055" is both the config name passed to IotCloudManager and the key wrapping propertyObject,
    * so the two must stay equal.
    */
   public final void setDeviceProperty(SafeJsonObject propertyObject, app.callback.device.TextCallback resultCallback) {
      UserRequestManager.getInstance();
      String deviceThingName = cameraInfo.getSnNum();
      SafeJsonObject params = new SafeJsonObject();
      params.put("5055", propertyObject);
      IotCloudManager.getInstance().setDormancyConfigOfCurrent(deviceThingName, "5055", params, resultCallback);
   }

   /**
    * Same shape as setDeviceOption, using keys "301" for type 0 and "143" otherwise. The same rule
    * holds: nothing is sent unless iotType is 3.
    */
   public final void setDeviceOptionB(int type, int enable, app.callback.device.ResultCallback resultCallback) {
      UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      String deviceThingName = cameraInfo.getSnNum();
      PtzTouchListener2 callback = new PtzTouchListener2(this, type, enable, resultCallback, 5);
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (type == 0) {
            params.put("301", enable);
         } else {
            params.put("143", enable);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, new ResponseHandler2(callback, 24), params);
      }
   }

   /**
    * The signed headers are built from the same path string that forms the URL. A change to the
    * path must be made in both places, or the signature will not match the request.
    */
   public final void getAnnouncement(app.callback.device.ObjectCallback resultCallback) {
      RequestParams params = CommonHelper.newRequest(5);
      StringBuilder builder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/announcement/current", builder);
      HttpRequestBase httpRequest = new HttpRequest(url);
      httpRequest.setSignedHeaders(SdkUtils.buildSignedHeaders("/v1/app/announcement/current"));
      httpRequest.target = this;
      httpRequest.setParams(params.toMap());
      httpRequest.send(new StringResponseHandler(new RequestResponseHandler2(resultCallback, 12)));
   }

   /**
    * When canUseCameraFeature fails, nothing is sent and resultCallback is never called.
    */
   public final void setSootheMusicList(String audio, SafeJsonArray list, app.callback.device.ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager userManager = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String deviceThingName = cameraInfo.getSnNum();
         ResultForwarder callback = new ResultForwarder(this, audio, list, resultCallback, 2);
         // url and list are nested in one object, and its JSON text is sent under "391". The
         // device therefore receives a string value such as "{\"url\":\"a.mp3\",\"list\":[]}"
         // rather than a nested object.
         SafeJsonObject sound = new SafeJsonObject();
         sound.put("url", audio);
         sound.put("list", list);
         if (iotType == 2) {
            SafeJsonObject params = new SafeJsonObject();
            params.put("391", sound.toString());
            SafeJsonObject requestParams = new SafeJsonObject();
            requestParams.put("desired", params);
            new SafeJsonObject().put("state", requestParams);
            new BackgroundJobTask(new ReleaseTask(callback, 4)).execute(new Void[0]);
            return;
         }
         if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            params.put("391", sound.toString());
            // Unlike the other setters, iotType 3 here goes through sendDeviceCommand with a null
            // first argument rather than through IotCloudManager.
            UserRequestManager.sendDeviceCommand(null, deviceThingName, callback, params);
            return;
         }
         HashMap requestMap = new HashMap();
         UserInfo userInfo = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").application,
               requestMap, "lngType", "t");
         SafeJsonObject requestParams = RequestParamHelper.putAndNewJson(requestMap, "sourceApp", AppConfig2.deviceType);
         // The HTTP path uses the same "391" key and the same stringified sound object as the IoT
         // paths, so all three stay in step.
         requestParams.put("391", sound.toString());
         String paramsText = requestParams.toString();
         if (paramsText != null) {
            requestMap.put("", paramsText);
         }

         Object[] urlArgs = new Object[2];
         urlArgs[0] = deviceThingName;
         StringBuilder logBuilder = OooOo00.OooOO0(requestParams, new StringBuilder("--->setSootheMusicList: "), "tag");
         urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
         String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
         HttpRequest2 request = new HttpRequest2(url);
         HashMap logMap = new HashMap();
         UserInfo userInfo2 = CommonHelper.getUserInfo();
         if (CommonHelper.checkFlag()) {
            logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
         }
         CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").application,
               logMap, "lngType", "t");
         OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
         OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
         request.setParams(requestMap);
         request.target = this;
         request.send(new StringResponseHandler(new ResponseDispatcher2(callback, 27)));
      }
   }

   /**
    * Sends the polygon area string. Only the iotType 3 path picks its key by cameraType: "303" for
    * 0 and "247" otherwise. The iotType 2 and HTTP paths always use "247", whatever cameraType is.
    */
   public final void setPolygonRoi(int cameraType, String polygonRoi, app.callback.device.ResultCallback resultCallback) {
      UserRequestManager userManager = UserRequestManager.getInstance();
      int iotType = cameraInfo.getIotType();
      cameraInfo.getAwsThingName();
      String deviceThingName = cameraInfo.getSnNum();
      OnvifSettingCallback callback = new OnvifSettingCallback(this, cameraType, polygonRoi, resultCallback, 2);
      if (iotType == 2) {
         SafeJsonObject requestParams = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("247", polygonRoi));
         new SafeJsonObject().put("state", requestParams);
         new BackgroundJobTask(new ReleaseTask(callback, 0)).execute(new Void[0]);
         return;
      }
      if (iotType == 3) {
         SafeJsonObject params = new SafeJsonObject();
         if (cameraType == 0) {
            params.put("303", polygonRoi);
         } else {
            params.put("247", polygonRoi);
         }

         IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceThingName, callback, params);
         return;
      }
      HashMap requestMap = new HashMap();
      UserInfo userInfo = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         requestMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestMap, "phoneType", "a", "appVer", "appVerCode").application,
            requestMap, "lngType", "t");
      // Unlike the other HTTP setters, the ROI JSON is not added to requestMap. It is only built
      // for the log line and the URL arguments.
      requestMap.put("sourceApp", AppConfig2.deviceType);
      Object[] urlArgs = new Object[2];
      urlArgs[0] = deviceThingName;
      SafeJsonObject params = new SafeJsonObject();
      params.put("247", polygonRoi);
      StringBuilder logBuilder = OooOo00.OooOO0(params, new StringBuilder("--->setPolygonRoi: "), "tag");
      urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userManager);
      String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
      HttpRequest2 request = new HttpRequest2(url);
      HashMap logMap = new HashMap();
      UserInfo userInfo2 = CommonHelper.getUserInfo();
      if (CommonHelper.checkFlag()) {
         logMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, logMap, "userToken", "userID", "countryCode"));
      }
      CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(logMap, "phoneType", "a", "appVer", "appVerCode").application,
            logMap, "lngType", "t");
      OooOo00.OooOOoo(logMap, "sourceApp", AppConfig2.deviceType, logMap, "请求参数:");
      OooOo00.OooOo0(userManager, logMap, request, requestMap, "请求参数:");
      request.setParams(requestMap);
      request.target = this;
      request.send(new StringResponseHandler(new ResponseDispatcher(callback, 19)));
   }

    /**
     * 设置声音侦测
     */
    public void setSoundDetection(int value104, int value105, final ResultCallback resultCallback) {
        // Decides between the cloud routes and the local controller. The same callback shape is
        // used on both sides so callers get one result either way.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            PtzTouchListener2 callback = new PtzTouchListener2(this, value104, value105, resultCallback, 1);
            // Both values must travel in one payload, so key "109" carries value104 and key "110"
            // carries value105.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOfTwo(value104, "109", value105, "110"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new DeviceCallbackDispatcher(callback, 9)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOfTwo(value104, "109", value105, "110");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                // The HTTP route builds two maps. params becomes the request body, and
                // commonParams holds the shared user and app fields used alongside it.
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                // The user token, ID and country code are added only when checkFlag passes.
                // Otherwise the request goes out with only the app-level fields.
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").application, params, "lngType", "t");
                SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "109", value104);
                json.put("110", value105);
                String map = json.toString();
                // The JSON payload is stored under an empty key. It is skipped only if toString
                // gives null.
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSoundDetection: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                // %1$s is the serial number from args[0] and %2$s is the value put in args[1]. The
                // path always says iotType=4, whatever the camera's real type is. For example, sn
                // "ABC" and code "86" give "...set?sn=ABC&iotType=4&countryCode=86".
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                // commonParams is filled the same way as params but kept as its own map, so it
                // does not share entries with the body.
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(callback, 6)));
            }
        } else {
            // This is checked only on the local route. Cloud-capable cameras never touch the
            // controller.
            if (deviceController2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            MotionSoundCallback callback = new MotionSoundCallback(this, value104, value105, resultCallback, 1);
            // If the controller is not ready, the send is queued with runWhenReady instead of
            // being dropped. It then runs with the same values and callback.
            if (deviceController2.isConnected()) {
                deviceController2.setSoundDetection(value104, value105, callback);
            } else {
                deviceController2.runWhenReady(new SoundDetectionListener(deviceController2, value104, value105, callback));
            }
        }
    }

    /**
     * 设置声光告警计划
     */
    public void setSoundLightAlarmPlanList(String str230, final ResultCallback resultCallback) {
        // This method has no local-controller route. When canUseCameraFeature fails, nothing is
        // sent and resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter callback = new DeviceParamSetter(this, str230, resultCallback, 4);
            if (iotType == 2) {
                // The plan string is sent as is under key "230". It is not parsed or checked here.
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("230", str230));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new ErrorRelay(26, callback)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("230", str230);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").application, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                SafeJsonObject json = new SafeJsonObject();
                json.put("230", str230);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSoundLightAlarmPlanList: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(callback, 24)));
            }
        }
    }

    /**
     * The cry soothe setting goes to the device as property "380" ({"enable","from","to"}, as
     * JsonListParser reads it back). On success ChimeSongCallback kind 26 stores it in deviceParams
     * and tells the callback.
     */
    public final void setCrySootheSetting(com.fenrofen.sdk.bean.CrySootheSetting setting, com.dormelin.weeye.view.activity.setting.SootheCryCallback sootheCryCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            String snNum = cameraInfo.getSnNum();
            SafeJsonObject value = new SafeJsonObject();
            value.put("enable", setting.getEnable());
            value.put("from", setting.getFrom());
            value.put("to", setting.getTo());
            ChimeSongCallback callback = new ChimeSongCallback(this, setting, sootheCryCallback, 26);
            SafeJsonObject json = OooOo00.OooOO0o("380", value.toString());
            if (cameraInfo.getIotType() == 3) {
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
            params.put("sourceApp", AppConfig2.deviceType);
            params.put("", json.toString());
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setCrySootheSetting: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap<String, String> commonParams = new HashMap<>();
            if (CommonHelper.checkFlag()) {
                commonParams.put("phoneCode", CommonHelper.fillUserParams(CommonHelper.getUserInfo(), commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application, commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.owner = this;
            request.send(new StringResponseHandler(new ResponseDispatcher3(callback, 25)));
        }
    }

    /**
     * 设置扬声器开关
     */
    public void setSpeaker(FenrofenDeviceController deviceController, int value106, final ResultCallback resultCallback) {
        // A controller passed in takes priority over the fields. Its cameraInfo and the controller
        // itself are used for both the feature check and the local fallback. With null, the
        // manager's own fields apply.
        CameraInfo temp = this.cameraInfo;
        FenrofenDeviceController temp2 = this.deviceController2;
        if (deviceController != null) {
            temp = deviceController.getCameraInfo();
            temp2 = deviceController;
        }
        if (canUseCameraFeature(temp)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = temp.getIotType();
            temp.getAwsThingName();
            String snNum = temp.getSnNum();
            BoolSettingCallback callback = new BoolSettingCallback(this, value106, resultCallback, 9);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value106, "208"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new MultiCallback2(callback, 3)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(value106, "208");
                // Unlike the other setters, this passes the chosen CameraInfo along, so a
                // passed-in controller's camera is the one configured.
                IotCloudManager.getInstance().setDeviceConfigChecked(temp, snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").application, params, "lngType", "t");
                SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "208", value106);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSpeaker: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseAdapter(callback, 16)));
            }
        } else {
            if (temp2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            // On the local route the result goes straight to resultCallback through the adapter.
            // It is not wrapped in the per-setting callback used for the cloud routes.
            app.bridge.AlarmModeCallback callback = new app.bridge.AlarmModeCallback(resultCallback, 19);
            if (temp2.isConnected()) {
                temp2.sendSpeaker(value106, callback);
            } else {
                temp2.runWhenReady(new PositionClickListener(temp2, value106, callback));
            }
        }
    }

    /**
     * 设置扬声器音量
     */
    public void setSpeakVolume(int volume, final ResultCallback resultCallback) {
        // This null check has to come before canUseCameraFeature and getIotType, because both read
        // cameraInfo.
        if (cameraInfo == null) {
            resultCallback.onError2(102, "CameraInfo is null");
            return;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback callback = new BoolSettingCallback(this, volume, resultCallback, 16);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(volume, "152"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(callback, 21)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(volume, "152");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").application, params, "lngType", "t");
                // Builds the JSON with key "152" set to the volume and returns it already as a
                // string. It also adds sourceApp to params.
                String map = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "152", volume);
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = StringFormatter.appendAndSend("--->setSpeakVolume: snNum-", snNum, volume, ",volume-", "UserRequestManager");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(userRequestManager, callback, 29)));
            }
        } else {
            if (deviceController2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            DeviceParamNoArgCallback callback = new DeviceParamNoArgCallback(this, volume, resultCallback, 13);
            if (deviceController2.isConnected()) {
                deviceController2.setSpeakVolume(volume, callback);
            } else {
                // The task is given the controller as it was at queue time. A later change to
                // deviceController2 does not redirect it.
                deviceController2.runWhenReady(new SpeakVolumeCallback(this.deviceController2, volume, callback));
            }
        }
    }

    /**
     * 通过 IoT 设置 292 属性
     */
    public void setDeviceFeature(int value292, final TextCallback textCallback) {
        // Always goes through IotCloudManager, whatever the iotType is, and there is no feature
        // check. cameraInfo must be non-null.
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String str = cameraInfo.getSnNum();
        ParamSetCallback callback = new ParamSetCallback(this, value292, textCallback, 1);
        SafeJsonObject json = StringFormatter.mapOf(value292, "292");
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(str, callback, json);
    }

    /**
     * 逗你玩计划
     */
    public void setTeasePlan(String str294, final ResultCallback resultCallback) {
        // When canUseCameraFeature fails, nothing is sent and resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            // The plan string is logged before routing, so it appears in the log even when the
            // send fails later.
            FileLogger.logInfo(tag, "--->setTeasePlan: " + str294);
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter callback = new DeviceParamSetter(this, str294, resultCallback, 6);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("294", str294));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new ErrorRelay(0, callback)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("294", str294);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").application, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                SafeJsonObject json = new SafeJsonObject();
                json.put("294", str294);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setTeasePlan: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ApiResponseHandler2(13, callback)));
            }
        }
    }

    /**
     * 设置时段（from/to），仅支持 iotType 3
     */
    public void setSchedulePeriod(String from, String to, final ResultCallback resultCallback) {
        // Only iotType 3 sends anything. For every other type, and when the feature check fails,
        // resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            ResultForwarder callback = new ResultForwarder(this, from, to, resultCallback, 3);
            if (iotType == 3) {
                SafeJsonObject json = new SafeJsonObject();
                SafeJsonObject json283 = new SafeJsonObject();
                json283.put("from", from);
                json283.put("to", to);
                // Key "283" holds the period as a JSON string, not a nested object. For example,
                // from "08:00" and to "18:00" give
                // {"283":"{\"from\":\"08:00\",\"to\":\"18:00\"}"}.
                json.put("283", json283.toString());
                // This goes through the static UserRequestManager.sendDeviceCommand with a null
                // first argument instead of IotCloudManager.
                UserRequestManager.sendDeviceCommand(null, snNum, callback, json);
            }
        }
    }

    /**
     * 设置 145 属性，仅支持 iotType 3
     */
    public void setDeviceString(String value, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter callback = new DeviceParamSetter(this, value, resultCallback, 0);
            // Any other iotType returns without calling resultCallback.
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("145", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            }
        }
    }

    /**
     * 写入设备 wifi 配置
     */
    public void setWifiConfig(WifiBean wifiBean, ArrayList<WifiBean> otherWifiList, final ResultCallback callback) {
        // Always goes through IotCloudManager and reads cameraInfo without a null check.
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String str = cameraInfo.getSnNum();
        IndexedCallback checkDeviceSettingCallback = new IndexedCallback(14, callback);
        SafeJsonObject main = new SafeJsonObject();
        SafeJsonObject builder = new SafeJsonObject();
        SafeJsonObject wifiObj = new SafeJsonObject();
        JSONArray jsonArray = new SafeJsonArray();
        // A null wifiBean still sends "w", but as an empty object.
        if (wifiBean != null) {
            wifiObj.put("s", wifiBean.getSsid());
            wifiObj.put("p", wifiBean.getPwd());
            String frequency = wifiBean.getFrequency();
            // "f" is left out when the frequency is null or empty, so the device sees no frequency
            // key at all.
            if (!TextUtils.isEmpty(frequency)) {
                wifiObj.put("f", frequency);
            }
        }
        // otherWifiList must be non-null because size() is called on it. Null entries are skipped,
        // and an empty list sends "c" as [].
        if (otherWifiList.size() > 0) {
            for (WifiBean bean : otherWifiList) {
                if (bean != null) {
                    SafeJsonObject tempObj = new SafeJsonObject();
                    tempObj.put("s", bean.getSsid());
                    tempObj.put("p", bean.getPwd());
                    String freq = bean.getFrequency();
                    if (!TextUtils.isEmpty(freq)) {
                        tempObj.put("f", freq);
                    }
                    jsonArray.put(tempObj);
                }
            }
        }
        builder.put("w", wifiObj);
        builder.put("c", jsonArray);
        // "246" holds the whole config as a JSON string. For example, ssid "home", password "pw"
        // and no other networks give {"246":"{\"w\":{\"s\":\"home\",\"p\":\"pw\"},\"c\":[]}"}.
        main.put("246", builder.toString());
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(str, checkDeviceSettingCallback, main);
    }

    /**
     * 设置守望位列表，仅支持 iotType 3
     */
    public void setWatchPositions(List<WatchPosition> list, final ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            ChimeSongCallback chimeSongCallback = new ChimeSongCallback(this, list, callback, 7);
            // Any type other than 3 returns here, after the callback is created but before
            // anything is sent. The caller's callback is never called.
            if (iotType != 3) return;
            JSONArray jsonArray = new SafeJsonArray();
            // list and each of its entries must be non-null. The array keeps the list order, one
            // object per position.
            for (int index = 0; index < list.size(); index++) {
                WatchPosition position = list.get(index);
                SafeJsonObject json = new SafeJsonObject();
                json.put("v_id", position.getVid());
                json.put("enable", position.getEnable());
                json.put("preset_no", position.getPresetNo());
                json.put("t", position.getTime());
                jsonArray.put(json);
            }
            // Logged at error level under the "dbg" tag, with the full array.
            FileLogger.logError("dbg", "setWatchPosition2 json = " + jsonArray.toString());
            SafeJsonObject main = new SafeJsonObject();
            // Like "246" and "283", key "424" holds the array as a string, not as a nested
            // JSONArray.
            main.put("424", jsonArray.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, chimeSongCallback, main);
        }
    }

    public final String TAG = DeviceManager.class.getSimpleName();


    /**
     * Empty or null fields are left out rather than sent blank. The record time is always sent,
     * even when it is 0.
     */
    public final void saveGrowthRecord(String babyId, String growthRecordId, String height, String weight, long recordTime, TextCallback callback) {
        RequestParams requestParams = CommonHelper.newRequest(5);
        if (!TextUtils.isEmpty(babyId)) {
            requestParams.put("babyId", babyId);
        }
        if (!TextUtils.isEmpty(growthRecordId)) {
            requestParams.put("growthRecordId", growthRecordId);
        }
        if (!TextUtils.isEmpty(height)) {
            requestParams.put("height", height);
        }
        if (!TextUtils.isEmpty(weight)) {
            requestParams.put("weight", weight);
        }
        requestParams.put("time", String.valueOf(recordTime));

        String path = "/v1/app/baby/growthRecord/save";
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00(path, httpRequest, requestParams));

        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(1, callback)));
    }





    /**
     * IoT-capable devices get upgrade progress through the MQTT handler, and IoT type 3 also
     * through the per-serial map. Other devices go through the local controller.
     */
    public final void setCallback(CodeCallback deviceController) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            if (((MqttMessageHandler) AppManager.getInstance().source).upgradeDeviceListener != deviceController) {
                ((MqttMessageHandler) AppManager.getInstance().source).upgradeDeviceListener = deviceController;
            }
            if (this.cameraInfo.getIotType() == 3) {
                FenrofenIotManager instance = FenrofenIotManager.getInstance();
                String snNum = this.cameraInfo.getSnNum();

                // Keyed by normalized serial, so a new listener for the same device replaces the
                // old one.
                instance.upgradeProgressListeners.put(SdkUtils.normalizeSerial(snNum), deviceController);
            }
            return;
        }
        FenrofenDeviceController deviceController2 = this.deviceController2;
        if (deviceController2 == null) {
            deviceController.onError(101, "FenrofenDeviceController is null");
            return;
        }
        HandlerCallback handlerCallback = new HandlerCallback(deviceController, 0);
        // A ready controller runs the request now; otherwise it is queued to run once the
        // controller is ready.
        if (deviceController2.isConnected()) {
            deviceController2.getDeviceUpgradePercent(handlerCallback);
        } else {
            deviceController2.runWhenReady(new MultiResultListener(8, deviceController2, handlerCallback));
        }
    }


    /**
     * Does nothing, and never calls back, when cameraInfo or the user info is null.
     */
    public final void queryDeviceState(app.callback.device.DeviceParamsCallback callback) {
        if (this.cameraInfo != null) {
            if (this.getUserInfo() == null) {
                return;
            }
            // Power-managed devices with no relay license are woken first. The wake-up is not
            // awaited; the query below starts right after it.
            if (CameraInfoUtils.isPowerManaged(this.cameraInfo) && this.cameraInfo.getRelayLicenseID().isEmpty()) {
                getInstance().remoteWakeUp(this.cameraInfo.getDeviceID(), new BatteryTask(20));
            }
            if (this.canUseCameraFeature(this.cameraInfo)) {
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                int iot2 = this.cameraInfo.getIotType();
                String awsThingName = this.cameraInfo.getAwsThingName();
                String snNum = this.cameraInfo.getSnNum();

                CachingDeviceParamsCallback deviceParamsCallback = new CachingDeviceParamsCallback(this, callback, 0);
                userRequestManager.getDeviceIot(getInstance().cameraInfo, iot2, awsThingName, snNum, this, deviceParamsCallback);
            } else {
                FenrofenDeviceController deviceController = this.deviceController2;
                if (deviceController == null) {
                    callback.onError2(101, "FenrofenDeviceController is null");
                    return;
                }
                MultiResultCallbackAdapter resultDispatcher = new MultiResultCallbackAdapter(13, this, callback);
                deviceController.getDeviceParams(resultDispatcher);
            }
        }
    }


    public final void getDeviceStatus(String sn, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams rp = OooO0o_2.OooOo0(userRequestManager, 5);
        // 9 or 10 digits is a serial number, anything else is a device uuid
        if (!TextUtils.isEmpty(sn) && Pattern.compile("^\\d{9,10}$").matcher(sn).matches()) {
            rp.put("sn", sn);
        } else {
            rp.put("uuid", sn);
        }
        String i = "/v1/app/iot/device/status/get";

        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->getDeviceStatus: url--"), AppConfig2.userId, i, "UserRequestManager");
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, i, sb));
        httpRequest.setParams(OooO0o_2.OooOo00(i, httpRequest, rp));


        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(userRequestManager, callback, 15)));
    }

    /**
     * Reads one property of the current device (PlaybackPresenter.startPreview asks an NVR's "1020"):
     * the same one-key read as requestDeviceConfig, its value handed to the preview's onCode3.
     */
    public final void queryProperty(String key, final app.playback.PreviewExceptionListener listener) {
        requestDeviceConfig(key, new app.callback.device.ModeCallback() {
            @Override
            public void onCode(int mode) {
                listener.onCode3(mode);
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    /** The play screens' status refresh of a device: the same request as getDeviceStatus, answered as a StringCallback. */
    public final void refreshDeviceStatus(String deviceId, final app.callback13.StringCallback callback) {
        getDeviceStatus(deviceId, new TextCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onName(message);
            }
        });
    }

    /** A device's status refresh (the jingle's screen): the same request as getDeviceStatus, answered as a ResultCallback. */
    public final void refreshDeviceStatus(CameraInfo cameraInfo, final ResultCallback callback) {
        getDeviceStatus(cameraInfo.getDeviceID(), new TextCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String message) {
                callback.onError2(code, message);
            }
        });
    }



    public final void getValidateCode(String countryCode, String phoneCode, String account, String indexOnPage, CountCallback callback) {
        this.releaseRequests();
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        userRequestManager.getClass();
        // Without a known host the redirect service is asked first
        if (TextUtils.isEmpty((String) AppManager.getInstance().tag)) {
            RequestParams requestParams = new RequestParams(1, false);
            long l = System.currentTimeMillis();
            String access = SdkUtils.generateRandomDigits();

            requestParams.put("t", String.valueOf(l));
            String sDK = "";

            if (AppConfig2.getInstance().mode == 1) {
                sDK = "/camsoft/redirect";
                requestParams.put("partnerId", AppConfig2.deviceType);
                // Signed text is method, path, timestamp and host joined by "|"; with l = 1000 it
                // reads "GET|/camsoft/redirect|1000|api.camvendor.example".
                requestParams.put("sign", Md5.getInstance().md5_32("GET|" + sDK + "|" + l + "|" + "api.camvendor.example"));
            } else {
                sDK = "/camsoft/app/sdk/redirect";
                String partnerKey = "null";
                requestParams.put("partnerKey", partnerKey);
                requestParams.put("partnerSecret", null);
                String signStr = o00O0O_2.OooO0o0("api=/camsoft/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                        String.valueOf(l), "|X-Ca-Nonce=", access);
                String signResult = "";
                try {
                    byte[] result = HmacUtil.computeHmac(signStr, null);
                    signResult = Base64Codec.encode(result);
                } catch (Exception e) {
                    FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                }
                requestParams.put("sign", signResult);
            }

            // This second timestamp is used both to encrypt the account and as localTime, so the
            // two fields always carry the same value. Keep them taken from one variable, apart
            // from the earlier "t".
            long l2 = System.currentTimeMillis();
            requestParams.put("userAccount", SdkUtils.encryptParam(l2, account, sDK));
            requestParams.put("localTime", String.valueOf(l2));
            requestParams.put("nonce", access);
            requestParams.put("countryCode", countryCode);
            requestParams.put("phoneCode", phoneCode);


            // The host must be switched to the country's region before currentHost is read to
            // build the URL below, or the redirect goes to the previous region.
            UserRequestManager.switchHost(countryCode);

            FileLogger.logWarn(DeviceManager.class.getSimpleName(), "--->getValidateCode--redirect:" + requestParams.build().toString());

            String url = MiscUtils.appendTwo(UserRequestManager.currentHost, sDK, new StringBuilder());
            HttpRequestBase httpRequest = new HttpRequest(url);
            httpRequest.setHeaders(SdkUtils.buildSignedHeaders(sDK));
            httpRequest.setParams(requestParams.build());

            httpRequest.owner = this;
            httpRequest.execute(new StringResponseHandler(new HostConfig(userRequestManager, this, account, phoneCode, indexOnPage, callback)));
            return;
        }
        // With a known host the stored values become the active user and device ids before the
        // code is requested, so later requests build their URLs from them.
        AppConfig2.userId = (String) AppManager.getInstance().tag;
        AppConfig2.deviceId = (String) AppManager.getInstance().buffer;
        UserRequestManager.requestVerificationCode(account, countryCode, phoneCode, indexOnPage, callback, this);
    }



    /**
     * cameraInfo must be set. Compat 1 uses the Ali query, 2 and 3 the AWS query with that value;
     * any other value sends nothing and the callback is never called.
     */
    public final void dispatchByCloudCompat(String deviceId, int year, int day, int page, StringListResultCallback stringListResultCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int awsCloudCompat = this.cameraInfo.getAwsCloudCompat();
        if (awsCloudCompat == 1) {
            userRequestManager.getTimeRecordInDayAli((ArrayList) null, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        if (awsCloudCompat == 2) {
            userRequestManager.getTimeRecordInDayAws(2, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        if (awsCloudCompat == 3) {
            userRequestManager.getTimeRecordInDayAws(3, deviceId, year, day, page, this, stringListResultCallback);
            return;
        }
        userRequestManager.getClass();
    }



    /**
     * Chime setting uses model key "161". The IoT path is taken when canUseCameraFeature holds,
     * and the local controller path otherwise.
     */
    public final void setMechanicalChime(int enable, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iot2 = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, enable, callback, 13);
            userRequestManager.getClass();
            // IoT types 2 and 3 use the IoT channel, all others the HTTP model API
            if (iot2 == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "161"));
                new SafeJsonObject().put("state", desired);
                (new BackgroundJobTask(new CallbackAdapter(settingCallback, 16))).execute(new Void[0]);
            } else if (iot2 == 3) {
                SafeJsonObject settings = StringFormatter.mapOf(enable, "161");
                IotCloudManager iotCloudManager = IotCloudManager.getInstance();
                iotCloudManager.setDeviceConfigOfCurrent(snNum, settingCallback, settings);
            } else {
                // HTTP model API path: common user and app params form the body, and the serial
                // and country code fill the URL template.
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    String phoneAreaCode = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
                    params.put("phoneCode", phoneAreaCode);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                String sourceApp = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "161", enable);
                if (sourceApp != null) {
                    params.put("", sourceApp);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder sb = StringFormatter.appendAndSend("--->setMechanicalChimeEnable: snNum-", snNum, enable,
                        ",enable-", "UserRequestManager");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, userRequestManager);
                // %1$s is the serial and %2$s the value built from the user id above; iotType is
                // fixed at 4 in the URL.
                String url = OooOo00.OooO0oo("/camvendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(url);

                HashMap paramsCopy = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    String code = CommonHelper.fillUserParams(userInfo2, paramsCopy, "userToken", "userID", "countryCode");
                    paramsCopy.put("phoneCode", code);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsCopy, "phoneType", "a", "appVer", "appVerCode").application,
                        paramsCopy, "lngType", "t");
                OooOo00.OooOOoo(paramsCopy, "sourceApp", AppConfig2.deviceType, paramsCopy, "请求参数:");
                OooOo00.OooOo0(userRequestManager, paramsCopy, request, params, "请求参数:");
                request.setParams(params);
                request.owner = this;
                request.execute(new StringResponseHandler(new SessionTimer(17, userRequestManager, settingCallback)));
            }
        } else {
            // Without a controller the caller gets error 101 at once instead of a queued request.
            FenrofenDeviceController deviceController = this.deviceController2;
            if (deviceController == null) {
                callback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            DeviceParamNoArgCallback operationCallback = new DeviceParamNoArgCallback(this, enable, callback, 26);
            // Applied at once when the controller is ready, otherwise posted to run later.
            if (deviceController.isConnected()) {
                deviceController.setMechanicalChime(enable, operationCallback);
            } else {
                deviceController.runWhenReady(new MechanicalChimeListener(deviceController, enable, operationCallback));
            }

        }
    }



    /**
     * cameraInfo must be set. Key "848" with the device id is always sent through the IoT cloud
     * config call, whatever the IoT type.
     */
    public final void queryDeviceConfig(String deviceId, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String snNum = this.cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(2, deviceId, this, callback);

        userRequestManager.getClass();
        SafeJsonObject safeJsonObject = OooOo00.OooOO0o("848", deviceId);
        IotCloudManager iotCloudManager = IotCloudManager.getInstance();
        iotCloudManager.setDeviceConfigOfCurrent(snNum, paramSettingCallback, safeJsonObject);

    }

    /**
     * Both async tasks must finish; their results are zipped on the io scheduler, and the combined
     * result is delivered on the main thread.
     */
    public final void fetchDeviceInfo(DeviceCallback deviceCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        MultiResultListener multiResultListener = new MultiResultListener(10, this, deviceCallback);
        userRequestManager.getClass();
        MultiResultListener multiResultListener2 = new MultiResultListener(14, userRequestManager, this);
        Observable asyncTask2 = Observable.create(multiResultListener2);
        ResultCode resultCode = new ResultCode(userRequestManager, this);
        Observable asyncTask3 = Observable.create(resultCode);
        PlayerCallbackHub playerCallbackHub = new PlayerCallbackHub(20);
        Observable.zip(asyncTask2, asyncTask3, playerCallbackHub::apply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisconnectCallback(15, userRequestManager, multiResultListener));
    }


    /**
     * Does nothing, and never calls back, when cameraInfo or the user info is null.
     */
    public final void refreshDeviceByInfo(CameraInfo cameraInfo, app.callback.device.DeviceParamsCallback callback) {
        if (cameraInfo != null) {
            if (this.getUserInfo() == null) {
                return;
            }
            if (CameraInfoUtils.isPowerManaged(cameraInfo) && cameraInfo.getRelayLicenseID().isEmpty()) {
                getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new BatteryTask(20));
            }
            if (this.canUseCameraFeature(this.cameraInfo)) {
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                int iot2 = cameraInfo.getIotType();
                String awsThingName = cameraInfo.getAwsThingName();
                String snNum = cameraInfo.getSnNum();

                MultiResultListener multiResultListener = new MultiResultListener(9, this, callback);
                userRequestManager.getDeviceIot(cameraInfo, iot2, awsThingName, snNum, this, multiResultListener);
            }
        }
    }

    /**
     * A null controller is reported as error 101 before any request is built.
     */
    public final void queryDeviceOnController(FenrofenDeviceController deviceController, app.callback.device.DeviceParamsCallback callback) {
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The feature check and request fields come from the controller's own cameraInfo, not this
        // manager's.
        if (this.canUseCameraFeature(deviceController.getCameraInfo())) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = deviceController.getCameraInfo();
            int iot2 = cameraInfo.getIotType();
            String awsThingName = deviceController.getCameraInfo().getAwsThingName();
            String snNum = deviceController.getCameraInfo().getSnNum();

            MultiResultCallbackAdapter multiResultCallbackAdapter = new MultiResultCallbackAdapter(13, this, callback);
            userRequestManager.getDeviceIot(cameraInfo, iot2, awsThingName, snNum, this, multiResultCallbackAdapter);
        } else {
            CachingDeviceParamsCallback deviceParamsCallback = new CachingDeviceParamsCallback(this, callback, 1);
            deviceController.getDeviceParams(deviceParamsCallback);
        }
    }



    public final void searchContactForJoinHome(String account, ObjectCallback callback) {
        RequestParams rp = CommonHelper.newRequest(5);
        // The same timestamp feeds localTime and the account encryption; changing one without the
        // other desynchronises the pair.
        long currentTime = System.currentTimeMillis();
        rp.put("localTime", String.valueOf(currentTime));
        rp.put("encryStatus", "1");
        String i = "/v1/app/home/member/user/search";
        String encryptedAccount = SdkUtils.encryptParam(currentTime, account, i);
        StringBuilder sb = SettingsHelper.appendThreeLogReturn(OooO0o_2.OooOOoo(rp, "memberAccount", encryptedAccount, "--->searchContactForJoinHome--start:"), AppConfig2.userId, "/v1/app/home/member/user/search; account-", account, "tag");
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.userId, i, sb));
        String url = "/v1/app/home/member/user/search";
        Map<String, String> requestParams = OooO0o_2.OooOo00(url, httpRequest, rp);
        httpRequest.setParams(requestParams);

        httpRequest.owner = this;
        httpRequest.execute(new StringResponseHandler(new RequestResponseHandler2(this, callback, 11)));
    }



    /**
     * Siren setting uses model key "277". When canUseCameraFeature is false it returns without
     * calling back.
     */
    public final void setFlightLinkSiren(int flag, ResultCallback callback) {
        if (!this.canUseCameraFeature(this.cameraInfo)) {
            return;
        }

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String serial = this.cameraInfo.getSnNum();
        DeviceParamCallback2 callbackWrapper = new DeviceParamCallback2(this, flag, callback, 28);

        userRequestManager.getClass();
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(flag, "277"));
            new SafeJsonObject().put("state", desired);
            BackgroundJobTask backgroundJobTask = new BackgroundJobTask(new MultiListener(callbackWrapper, 28));
            backgroundJobTask.execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJsonObject settings = StringFormatter.mapOf(flag, "277");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, callbackWrapper, settings);
        } else {
            // Any other IoT type goes through the HTTP model API, with the serial in the URL.
            HashMap params = new HashMap<>();

            UserInfo user = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String areaCode = CommonHelper.fillUserParams(user, params, "userToken", "userID", "countryCode");
                params.put("phoneCode", areaCode);
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");

            String sourceApp = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "277", flag);
            if (sourceApp != null) {
                params.put("", sourceApp);
            }

            StringBuilder sb = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", serial, flag,
                    "; enable: ", "UserRequestManager").append(AppConfig2.userId);

            String urlTemplate = "/camvendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            String url = OooOo00.OooO0oo(urlTemplate, new Object[]{serial}, sb);
            HttpRequest2 request = new HttpRequest2(url);

            HashMap paramsCopy = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String code = CommonHelper.fillUserParams(userInfo, paramsCopy, "userToken", "userID", "countryCode");
                paramsCopy.put("phoneCode", code);
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsCopy, "phoneType", "a", "appVer", "appVerCode").application,
                    paramsCopy, "lngType", "t");
            OooOo00.OooOOoo(paramsCopy, "sourceApp", AppConfig2.deviceType, paramsCopy, "请求参数:");
            OooOo00.OooOo0(userRequestManager, paramsCopy, request, params, "请求参数:");

            request.setParams(params);
            request.owner = this;
            request.execute(new StringResponseHandler(new ResponseDispatcher(userRequestManager, callbackWrapper, 15)));
        }
    }


    /**
     * A channel is sent only for NVR channels above 0. With a null cameraInfo or channel 0 the
     * request covers the device without a channel.
     */
    public final void getAlarmEvents(String deviceId, String alertDate, u6 callback) {
        int channel = 0;
        if (this.cameraInfo != null && this.cameraInfo.getNvrChannelId() > 0) {
            channel = this.cameraInfo.getNvrChannelId();
        }
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", alertDate);
        if (channel > 0) {
            params.put("channel", String.valueOf(channel));
        }

        FileLogger.logWarn("tag", "--->getAlarmEvent2:" + deviceId + "--" + alertDate);

        String path = "/v3/app/event/point/list";
        String url = MiscUtils.appendTwo(AppConfig2.userId, path, new StringBuilder());

        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00(path, request, params));

        request.owner = this;
        RequestCallback handler = new RequestCallback(callback, 9);
        request.execute(new StringResponseHandler(handler));
    }



    /**
     * Only IoT type 3 sends anything, as key "430". Other types and non-IoT devices return without
     * calling back.
     */
    public final void setIotDeviceOption(int selectionIndex, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback = new DeviceParamCallback2(this, selectionIndex, callback, 26);
            userRequestManager.getClass();
            if (iotType == 3) {
                SafeJsonObject safeJsonObject = StringFormatter.mapOf(selectionIndex, "430");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, safeJsonObject);
            }
        }
    }

    /**
     * Reads config key "333" (the ONVIF interfaces' IP config) the way setIotModel reads "875" for
     * iotType 3, answering the raw config JSON. Other types read nothing.
     */
    public final void getOnvifIpConfig(TextCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            int iotType = this.cameraInfo.getIotType();
            String snNum = this.cameraInfo.getSnNum();
            if (iotType == 3) {
                ArrayList list = CommonHelper.wrapInList("333");
                IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, list, false, callback);
            }
        }
    }

    /**
     * Writes key "333" (one interface's IP config JSON) like setIotDeviceOption: only IoT type 3
     * sends anything. On success the cached onvifIpConfig takes the value.
     */
    public final void setOnvifIpConfig(String configJson, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            int iotType = this.cameraInfo.getIotType();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter setter = new DeviceParamSetter(this, configJson, callback, 12);
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("333", configJson);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, setter, params);
            }
        }
    }

    /**
     * Writes key "387" (the feeder's remaining-grain detection, {"enable","mode"}) like
     * setIotDeviceOption: only IoT type 3 sends anything. On success the cached
     * remainGrainDetect takes the value.
     */
    public final void setRemainGrainDetect(String json, ResultCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            int iotType = this.cameraInfo.getIotType();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter setter = new DeviceParamSetter(this, json, callback, 13);
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("387", json);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, setter, params);
            }
        }
    }

    /**
     * Writes key "220" (the device's time zone, read back as timeZoneTime) like
     * setIotDeviceOption for IoT type 3, and to a P2P camera through its controller
     * (setDeviceParams). The caller stores the value itself.
     */
    public final void postTimeZone(String timeZone, CompleteCallback callback) {
        if (this.canUseCameraFeature(this.cameraInfo)) {
            int iotType = this.cameraInfo.getIotType();
            String snNum = this.cameraInfo.getSnNum();
            // The same branches as setSpeakVolume: type 2 through a background task, type 3 the
            // IoT hub, any other type the IoT model over HTTP.
            if (iotType == 2) {
                new BackgroundJobTask(new ErrorRelay(0, new CompleteTextCallback(callback))).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("220", timeZone);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, new CompleteTextCallback(callback), params);
            } else {
                UserRequestManager userRequestManager = UserRequestManager.getInstance();
                HashMap<String, String> params = new HashMap<>();
                if (CommonHelper.checkFlag()) {
                    params.put("phoneCode", CommonHelper.fillUserParams(CommonHelper.getUserInfo(), params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                params.put("", OooOo00.OooOO0o("220", timeZone).toString());
                StringBuilder builder = OooOo00.OooOO0(timeZone, new StringBuilder("--->postTimeZone: "), "UserRequestManager");
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, OooOo00.OooO(builder, AppConfig2.userId, userRequestManager)}, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                if (CommonHelper.checkFlag()) {
                    commonParams.put("phoneCode", CommonHelper.fillUserParams(CommonHelper.getUserInfo(), commonParams, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(userRequestManager, new CompleteTextCallback(callback), 29)));
            }
        } else {
            setDeviceParams(OooOo00.OooOO0o("220", timeZone).toString(), new CompleteTextCallback(callback));
        }
    }

    /**
     * The IoT cloud is used only for cameras that pass canUseCameraFeature and have IoT type 3.
     * For any other camera this method sends nothing and keeps no local-controller fallback.
     */
    public final void setWatchPosition(WatchPosition watchPosition, app.callback.device.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager ibuyCashManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            ChimeSongCallback delegatingSettingCallback = new ChimeSongCallback(this, watchPosition, resultCallback2, 6);
            ibuyCashManager.getClass();
            if (iotType == 3) {
                JsonObjectWrapper jSONObject = new JsonObjectWrapper();
                jSONObject.put("v_id", watchPosition.getVid());
                jSONObject.put("enable", watchPosition.getEnable());
                jSONObject.put("preset_no", watchPosition.getPresetNo());
                jSONObject.put("time", watchPosition.getTime());
                SafeJsonObject jSONObject2 = new SafeJsonObject();
                // The four watch-position fields are turned into a JSON string first, then stored
                // under model key "278". The device receives a string value there, not a nested
                // object.
                jSONObject2.put("278", jSONObject.toString());
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, delegatingSettingCallback, jSONObject2);
            }
        }
    }

    /**
     * For cameras that pass canUseCameraFeature, the command goes out by IoT type: 2, 3, or the
     * HTTP API for all others. Every other camera goes through the local device controller.
     */
    public final void setLedEnable(final int isEnable, app.callback.device.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager cacheManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            SettingCallback delegatingSettingCallback = new SettingCallback(this, isEnable, resultCallback2, 12);
            cacheManager.getClass();
            if (iotType == 2) {
                JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(isEnable, "103"));
                new JsonObjectWrapper().put("state", jSONObject);
                new BackgroundJobTask(new ReleaseTask(delegatingSettingCallback, 5)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject jSONObject2 = new SafeJsonObject();
                // Type 3 sends the raw int under model key "103" through sendDeviceCommand, while
                // the other settings use setDeviceConfigOfCurrent.
                jSONObject2.put("103", isEnable);
                UserRequestManager.sendDeviceCommand(null, snNum, delegatingSettingCallback, jSONObject2);
            } else {
                // Other IoT types set the model through the HTTP API
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                JsonObjectWrapper jSONObject3 = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "103", isEnable);
                String s = jSONObject3.toString();
                if (s != null) {
                    params.put("", s);
                }
                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                StringBuilder logBuilder = OooOo00.OooOO0(jSONObject3, new StringBuilder("--->setLedEnable: "), "tag");
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, cacheManager);
                // The iotType query value is fixed at 4 whatever the camera's type. For serial
                // "ABC" and country code "US" the path is
                // "/fenrofen/app/iot/model/set?sn=ABC&iotType=4&countryCode=US".
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                HttpRequest2 obj2 = new HttpRequest2(url);
                // Headers carry their own copy of the user, app and language fields. The params
                // map is filled separately, so a change to one does not reach the other.
                HashMap headers = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                        headers, "lngType", "t");
                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(cacheManager, headers, obj2, params, "请求参数:");
                obj2.setParams(params);
                obj2.owner = this;
                obj2.enqueue(new StringResponseHandler(new SessionTimer(delegatingSettingCallback, 21)));
            }
        } else {
            FenrofenDeviceController deviceController = this.deviceController2;
            if (deviceController != null) {
                final DeviceParamNoArgCallback delegatingSettingCallback2 = new DeviceParamNoArgCallback(this, isEnable, resultCallback2, 25);
                // A controller that is not ready gets the LED command queued through
                // executeWhenReady rather than sent at once. The same wrapped callback is used on
                // both paths.
                if (deviceController.isConnected()) {
                    deviceController.setLed(isEnable, delegatingSettingCallback2);
                } else {
                    deviceController.runWhenReady(new LedSettingListener(deviceController, isEnable, delegatingSettingCallback2));
                }
            } else {
                // Without a local controller the caller still hears back, through error code 101,
                // instead of the request being dropped.
                resultCallback2.onError2(101, "FenrofenDeviceController is null");
            }
        }
    }

    /**
     * The sensitivity int goes out unchecked under model key "317" on all three cloud paths. Any
     * range rule is left to the device or server. Cameras that fail canUseCameraFeature get no
     * request and no fallback.
     */
    public final void setAnimalDetectionSensitivity(final int i, app.callback.device.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager obj = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            BoolSettingCallback delegatingSettingCallback = new BoolSettingCallback(this, i, resultCallback2, 3);
            obj.getClass();
            if (iotType == 2) {
                JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "317"));
                new JsonObjectWrapper().put("state", jSONObject);
                new BackgroundJobTask(new ErrorRelay(14, delegatingSettingCallback)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject jSONObject = StringFormatter.mapOf(i, "317");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, delegatingSettingCallback, jSONObject);
            } else {
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                String s = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "317", i);
                if (s != null) {
                    params.put("", s);
                }
                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                // The log message is built from the serial and the sensitivity before the country
                // code is resolved into urlArgs[1].
                StringBuilder logBuilder = StringFormatter.appendAndSend("--->setAnimalDetectionSensitivity: snNum-", snNum, i,
                        ",sensitivity-", "UserRequestManager");
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, obj);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                HttpRequest2 obj3 = new HttpRequest2(url);
                HashMap headers = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                        headers, "lngType", "t");
                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(obj, headers, obj3, params, "请求参数:");
                obj3.setParams(params);
                obj3.owner = this;
                obj3.enqueue(new StringResponseHandler(new SettingResponseHandler(0, obj, delegatingSettingCallback)));
            }
        }
    }

    /**
     * Unlike the setting methods, this does not read cameraInfo or check canUseCameraFeature. The
     * device is named only by the deviceId and snNum arguments.
     */
    public final void getDeviceWeather(String deviceId, String snNum, double lon, double lat, app.callback.device.TextCallback textCallback2) {
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "snNum", snNum);
        // Coordinates are sent as String.valueOf(double), so 12.5 becomes "12.5" and very small
        // values may appear in exponent form, such as "1.0E-4".
        params.put("lon", String.valueOf(lon));
        params.put("lat", String.valueOf(lat));
        // The forecast length is always seven days. Callers cannot ask for a different range.
        params.put("forecastDays", String.valueOf(7));
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.region, "/v1/app/weather/device/more", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/weather/device/more", request, params));
        request.owner = this;
        request.enqueue(new StringResponseHandler(new ResultDispatcher2(10, textCallback2)));
    }

    /**
     * No canUseCameraFeature check is made here, and cameraInfo is read directly. A null
     * cameraInfo throws NullPointerException before any request is built.
     */
    public final void setChimePlanList(String listStr, app.callback.device.ResultCallback resultCallback2) {
        UserRequestManager obj = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String tmpSnNum = this.cameraInfo.getSnNum();
        DeviceParamSetter delegatingSettingCallback = new DeviceParamSetter(this, listStr, resultCallback2, 1);
        obj.getClass();
        if (iotType == 2) {
            JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("137", listStr));
            new JsonObjectWrapper().put("state", jSONObject);
            new BackgroundJobTask(new CallbackDispatcher6(delegatingSettingCallback, 8)).execute(new Void[0]);
        } else if (iotType == 3) {
            // listStr is stored as a plain string under model key "137". It is not parsed or
            // checked as a list before sending.
            SafeJsonObject jSONObject = OooOo00.OooOO0o("137", listStr);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(tmpSnNum, delegatingSettingCallback, jSONObject);
        } else {
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // sourceApp is put into params directly here, where the other HTTP paths set it
            // through helper builders.
            params.put("sourceApp", AppConfig2.deviceType);
            JsonObjectWrapper jSONObject3 = new JsonObjectWrapper();
            jSONObject3.put("137", listStr);
            String s = jSONObject3.toString();
            if (s != null) {
                params.put("", s);
            }
            Object[] urlArgs = new Object[2];
            urlArgs[0] = tmpSnNum;
            StringBuilder logBuilder = OooOo00.OooOO0(jSONObject3, new StringBuilder("--->setChimePlanList: "), "tag");
            urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, obj);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
            HttpRequest2 obj3 = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
            OooOo00.OooOo0(obj, headers, obj3, params, "请求参数:");
            obj3.setParams(params);
            obj3.owner = this;
            obj3.enqueue(new StringResponseHandler(new RequestCallback(delegatingSettingCallback, 10)));
        }
    }

    /**
     * For cloud-capable cameras the IoT type is passed to playMusicControl with the "pause"
     * action, so this method makes no type branch of its own.
     */
    public final void pausePlayback(String str, app.callback.device.StringCallback stringCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager viewHolder = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            app.callback11.ResultForwarder delegatingSettingCallback2 = new app.callback11.ResultForwarder(stringCallback2, str, 3);
            viewHolder.playMusicControl(iotType, snNum, str, "pause", this, delegatingSettingCallback2);
        } else {
            FenrofenDeviceController deviceController = this.deviceController2;
            // With no local controller this returns without calling stringCallback2, so the caller
            // gets neither success nor error.
            if (deviceController == null) {
                return;
            }
            // When the controller is not ready, the pause is handed to executeWhenReady, wrapped
            // together with the controller and the caller's callback.
            if (deviceController.isConnected()) {
                deviceController.playMusic(str, "pause", stringCallback2);
            } else {
                deviceController.runWhenReady(new SwitchMusicCallback(deviceController, str, "pause", stringCallback2));
            }
        }
    }

    /**
     * The app config read without the cache (AppConfigCache.fetchConfig's remote path): the same
     * "/v2/app/cfg" request as AppConfigCache.requestConfig, from cloud version 0 and with the region
     * and phone type the caller gives; the parsed AppConfigInfo goes to callback.onData and a failure
     * to callback.onError2 (SettingResponseHandler kind 29).
     */
    public final void getAppConfig(Object tag, String countryCode, String phoneCode, String phoneType, app.callback.device.ObjectCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(manager, 5);
        requestParams.put("oldCloudVersion", "0");
        requestParams.put("countryCode", countryCode);
        requestParams.put("phoneCode", phoneCode);
        requestParams.put("phoneType", phoneType);
        String url = AppConfig2.userId + "/v2/app/cfg";
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.headers(OooO0o_2.OooOo00("/v2/app/cfg", httpRequest, requestParams));
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new SettingResponseHandler(29, manager, callback)));
    }

    /**
     * Writes the device settings given as json (e.g. the pair preview's {"stop": ..}, {"scale": ..},
     * {"focus": ..}) over the local connection, as the screens write their local settings
     * (HomeTimeSetActivity: "action" POST, "deviceurl" http://127.0.0.1/devices/settings); the reply
     * goes to callback.onSuccess and a failure to onError(-1, message) (101 without a controller, as
     * setCallback answers).
     */
    public final void setDeviceParams(String json, app.callback.device.TextCallback callback) {
        FenrofenDeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError(101, "FenrofenDeviceController is null");
            return;
        }
        SafeJsonObject cmd;
        try {
            cmd = new SafeJsonObject(json, 0);
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        cmd.put("action", "POST");
        cmd.put("deviceurl", "http://127.0.0.1/devices/settings");
        controller.getCameraPlayer().commondeviceparams2(cmd.toString(), new com.dormelin.ppsplayer.CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                callback.onSuccess(successMsg);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                callback.onError(-1, errorMsg);
            }
        });
    }

    /**
     * An IVR device plays the voice mail at url (the SDK's devices/voicemail command over this
     * camera's controller); success to callback.onSuccess, a failure to onError2(-1, message), 101
     * without a controller.
     */
    public final void playIvrVoiceMail(String url, CameraInfo cameraInfo, app.callback.device.ResultCallback callback) {
        FenrofenDeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        controller.sendVoiceMail(url, new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onError2(-1, errorMsg);
            }
        });
    }

    /** The same play as the ResultCallback form, for answers that take the reply text: onSuccess(reply) / onError(-1, message). */
    public final void playIvrVoiceMail(String url, CameraInfo cameraInfo, app.callback.device.TextCallback callback) {
        FenrofenDeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError(101, "FenrofenDeviceController is null");
            return;
        }
        controller.sendVoiceMail(url, new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
            @Override
            public void onSuccess(String successMsg) {
                callback.onSuccess(successMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onError(-1, errorMsg);
            }
        });
    }

    /** One-click 360 tour: the controller turns the camera right, then the caller hears onSuccess; no controller gives error 101. */
    public final void startTour(app.callback.device.ResultCallback callback) {
        FenrofenDeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        controller.startPtz("right");
        callback.onSuccess();
    }

    /**
     * Writes a 4G camera's APN (the ApnInfo screens' body {"idx","apn","usr","pwd","prot",
     * "authtype","cpin"}) as one JSON string under key "1029", the key the device reports its APN
     * info under (JsonListParser: deviceApnInfo), as setWifiConfig writes "246": always through
     * IotCloudManager; success to callback.onSuccess, a failure to onError2.
     */
    public final void setDeviceApn(String json, ResultCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("1029", json);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(this.cameraInfo.getSnNum(), new IndexedCallback(15, callback), params);
    }

    /**
     * The current camera's add token (key "214", qrCodeToken, as JsonListParser reads it into
     * NvrNeutralParams) read from the IoT cloud, for a base station that takes a camera: the raw
     * value goes to callback.onSuccess ("" when the answer lacks it), a failure to onError.
     */
    public final void getDeviceParams(TextCallback callback) {
        String snNum = this.cameraInfo.getSnNum();
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("214"), false, new TextCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new SafeJsonObject(result, 0).optString("214", ""));
                } catch (JSONException e) {
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /**
     * A lock's fingerprint collection command: {"id": id, "mode": mode} under key "5052", as the
     * collect screens send the fingerprint's set (mode 1) and rename (mode 2) commands
     * (FingerprintCollectPrepareActivity, EditClickListener); the lock's reply text goes to callback.
     */
    public final void startFingerprintCollect(int id, int mode, TextCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        params.put("mode", mode);
        SafeJsonObject command = new SafeJsonObject();
        command.put("5052", params);
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(this.cameraInfo.getSnNum(), "5052", command, callback);
    }

    /**
     * The palm vein twin of startFingerprintCollect: {"id": id, "mode": mode} under key "5055", as
     * PalmVeinCollectPrepareActivity and ArrowClickListener send the palm vein's commands.
     */
    public final void requestPalmVeinCollect(int id, int mode, TextCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("id", id);
        params.put("mode", mode);
        SafeJsonObject command = new SafeJsonObject();
        command.put("5055", params);
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(this.cameraInfo.getSnNum(), "5055", command, callback);
    }

    /**
     * The devices whose cloud service has expired and whose cloud messages are kept
     * ("/v3/app/expired/cloud/device/list", HistoryDeviceActivity): the "result" list parsed as
     * CameraInfo goes to callback.onData, a failure to callback.onError2.
     */
    public final void getHistoryMessageDeviceList(ObjectCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(userRequestManager, 5);
        FileLogger.logWarn("UserRequestManager", "--->getHistoryMessageDeviceList");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/expired/cloud/device/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/expired/cloud/device/list", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(responseData -> {
            FileLogger.logWarn("UserRequestManager", "--->getHistoryMessageDeviceList: " + responseData.body);
            if (responseData.resultCode != 1001) {
                callback.onError2(responseData.resultCode, responseData.getMessage());
                return;
            }
            SafeJsonArray devices = responseData.getJson().optSafeJSONArray("result");
            ArrayList<CameraInfo> list = (ArrayList<CameraInfo>) GsonUtil.fromJsonWithType(devices.toString(),
                    new com.google.gson.reflect.TypeToken<ArrayList<CameraInfo>>() {});
            callback.onData(list == null ? new ArrayList<CameraInfo>() : list);
        }));
    }

    /**
     * The days of one month (yyyyMM) that have an AI summary ("/v1/app/ai/video/summary/calendar"):
     * each day of the "result" list as yyyyMMdd (a bare day number is put after the month) goes to
     * callback.onCalendarDates; a failure is only logged and the calendar keeps its marks.
     */
    public final void getAiSummaryCalendar(String deviceId, String month,
                                           com.dormelin.weeye.view.activity.message.AiSummaryLoadCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        requestParams.put("month", month);
        FileLogger.logWarn("UserRequestManager", "--->getAiSummaryCalendar: " + deviceId + " " + month);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/video/summary/calendar", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/video/summary/calendar", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(responseData -> {
            FileLogger.logWarn("UserRequestManager", "--->getAiSummaryCalendar: " + responseData.body);
            if (responseData.resultCode != 1001) {
                FileLogger.logError("UserRequestManager", "--->getAiSummaryCalendar: " + responseData.resultCode + " " + responseData.getMessage());
                return;
            }
            SafeJsonArray days = responseData.getJson().optSafeJSONArray("result");
            java.util.HashSet<String> dates = new java.util.HashSet<>();
            for (int i = 0; i < days.length(); i++) {
                String day = days.optString(i);
                if (day.length() == 1) {
                    day = month + "0" + day;
                } else if (day.length() == 2) {
                    day = month + day;
                }
                dates.add(day);
            }
            callback.onCalendarDates(dates);
        }));
    }

    /**
     * Forgets the device of the last session (the sign-in screen opens): the current camera, its
     * parameters and controllers.
     */
    public final void resetState() {
        cameraInfo = null;
        deviceParams = null;
        deviceController = null;
        deviceController2 = null;
        fenrofenDevice = null;
    }

    /**
     * Whether a sign-up with this account needs the e-mail check ("/v1/app/email/check/status"):
     * the "result" object's text (its checkStatus) goes to callback.onSuccess, a failure to
     * callback.onError.
     */
    public final void checkEmailSignStatus(String account, String countryCode, String phoneCode, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(userRequestManager, 5);
        requestParams.put("userAccount", account);
        requestParams.put("countryCode", countryCode);
        requestParams.put("phoneCode", phoneCode);
        FileLogger.logWarn("UserRequestManager", "--->checkEmailSignStatus: " + countryCode + " " + phoneCode);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/email/check/status", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/email/check/status", httpRequest, requestParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(responseData -> {
            FileLogger.logWarn("UserRequestManager", "--->checkEmailSignStatus: " + responseData.body);
            if (responseData.resultCode != 1001) {
                callback.onError(responseData.resultCode, responseData.getMessage());
                return;
            }
            callback.onSuccess(responseData.getJson().optSafeJSONObject("result").toString());
        }));
    }

    /**
     * The feeder's food status, which comes with its device params (kept as deviceParams): fromCloud 1 reads the
     * cloud's IoT copy (a feeder whose status the cloud keeps, CameraInfoUtils.hasFeedCloud), 0 asks the device
     * itself; these are queryDeviceState's two routes. tag owns the cloud request (HttpRequestBase.cancelTag).
     */
    public static void getFeedStatus(int fromCloud, Object tag, String deviceId, app.callback.device.DeviceParamsCallback callback) {
        DeviceManager manager = getInstance();
        CameraInfo cameraInfo = manager.cameraInfo;
        FileLogger.logWarn("DeviceManager", "--->getFeedStatus: " + deviceId + " fromCloud=" + fromCloud);
        if (fromCloud == 1 && cameraInfo != null) {
            UserRequestManager.getInstance().getDeviceIot(cameraInfo, cameraInfo.getIotType(), cameraInfo.getAwsThingName(),
                    cameraInfo.getSnNum(), tag, new CachingDeviceParamsCallback(manager, callback, 0));
            return;
        }
        FenrofenDeviceController deviceController = manager.deviceController2;
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        deviceController.getDeviceParams(new MultiResultCallbackAdapter(13, manager, callback));
    }

    /**
     * Subscribes the IoT state of one device before it is bound (IoTBindPresenter, Check1023Callback
     * kind 6): its serial and IoT type go to UserRequestManager.subscribeCameraIots, whose answer
     * reaches callback; without a device the callback gets 101.
     */
    public final void subscribe(CameraInfo info, TextCallback callback) {
        if (info == null) {
            callback.onError(101, "cameraInfo is null");
            return;
        }
        ArrayList<com.fenrofen.sdk.bean.CameraIotsInfo> iotsInfoList = new ArrayList<>();
        com.fenrofen.sdk.bean.CameraIotsInfo iotsInfo = new com.fenrofen.sdk.bean.CameraIotsInfo();
        iotsInfo.setSn(info.getSnNum());
        iotsInfo.setIotType(info.getIotType());
        iotsInfoList.add(iotsInfo);
        UserRequestManager.getInstance().subscribeCameraIots(iotsInfoList, this, callback);
    }

    /**
     * Starts a feeder's stuck-food repair: key "875" (the stuck feed repair state {"lack","fix"}
     * that setIotModel polls and JsonListParser reads) set to {"fix":1} through IotCloudManager, as
     * setDeviceApn writes its key; the device's acceptance goes to callback.onSuccess, a refusal to
     * onError2.
     */
    public final void startStuckFeedRepair(ResultCallback callback) {
        SafeJsonObject repair = new SafeJsonObject();
        repair.put("fix", 1);
        SafeJsonObject params = new SafeJsonObject();
        params.put("875", repair.toString());
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(this.cameraInfo.getSnNum(), new IndexedCallback(15, callback), params);
    }

    /**
     * Turns the camera to one of its preset points (PlayVideoControlMode.sendConfig: the preset
     * lists' PtzIndexBean JSON {"idx","v_id"}), written by name through setDeviceParams; no key is
     * stated, so the key follows DeviceParams' field (ptzPreset), where ParamSettingCallback kind 2
     * keeps the value once the device has taken it; the device's reply text goes to callback.
     */
    public final void setDeviceConfig(String config, TextCallback callback) {
        SafeJsonObject params = new SafeJsonObject();
        params.put("ptzPreset", config);
        setDeviceParams(params.toString(), new ParamSettingCallback(2, config, this, callback));
    }

    /**
     * Adds a lock user (LockUserPasswordActivity's new user: type, encrypted password, alias and
     * the userinfo of authority and visit times), nested under the lock's user password command
     * "5051", which also updates a user's password from only id and password (as the fingerprint
     * command "5052" serves add, rename and delete by its fields); the lock's reply goes to callback.
     */
    public final void addLockUser(SafeJsonObject user, TextCallback callback) {
        SafeJsonObject command = new SafeJsonObject();
        command.put("5051", user);
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(this.cameraInfo.getSnNum(), "5051", command, callback);
    }

    /**
     * Deletes a lock user ({"id"}, LockUserDetailActivity's delete), nested under the lock's user
     * info command "5050", which reads a user's detail from the id and renames it from id and alias
     * (as the fingerprint command "5052" deletes from only id and tag); the lock's reply goes to
     * callback.
     */
    public final void deleteLockUser(SafeJsonObject user, TextCallback callback) {
        SafeJsonObject command = new SafeJsonObject();
        command.put("5050", user);
        IotCloudManager.getInstance().setDormancyConfigOfCurrent(this.cameraInfo.getSnNum(), "5050", command, callback);
    }

    /**
     * Sends a 4G camera's APN choice straight to the device (DeviceInfoActivity's APN row when no
     * APN list lookup is needed): {"idx": value} as one JSON string under "1029", the APN key that
     * setDeviceApn writes; success to callback.onSuccess, a failure to onError2.
     */
    public final void setApnValue(int value, ResultCallback callback) {
        SafeJsonObject apn = new SafeJsonObject();
        apn.put("idx", value);
        setDeviceApn(apn.toString(), callback);
    }

    /**
     * Hands token to the app's registered network receiver (DelegateHolder.delegate, the one
     * FenrofenApplication registers) as its listener: that receiver reports network changes only
     * while a listener is set. Before the receiver exists nothing is registered.
     */
    public final void registerToken(app.zaldavo.StopPreviewToken token) {
        app.state.NetworkChangeReceiver receiver = app.core.DelegateHolder.delegate;
        if (receiver != null) {
            receiver.listener = token;
        }
    }
}
