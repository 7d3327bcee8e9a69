/*
 * Wraps the platform's open-API HTTP endpoints in a lazily created singleton: device status,
 * device configuration, device wake-up, device history, per-client user configuration, and client
 * message publish, ack, pull and status. Each method signs its request and sends it through OkGo.
 * The signature is either a query trio of accessid, expires and a signature over the endpoint
 * path, action and access key, or an Authorization header. Every response then goes through one
 * shared check: an empty or non-JSON body fails, errid 401 with reason "Timeout" refreshes IoT
 * info through FenrofenUser and reruns the same method with the same arguments, and any other
 * errid fails with the response's code and message. Request URLs start with baseUrl, which stays
 * empty until init copies the configured open-API server, so init must run first, directly or
 * through getFenrofenIotInfo. A successful device-configuration write can chain a wake request for
 * the current low-power camera.
 */
package com.fenrofen.sdk;

import android.text.TextUtils;
import android.util.Base64;

import com.fenrofen.sdk.bean.BatteryManagerInfoBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.CustomerPullMsgDetailResponse;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.CustomerStatusBean;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetDeviceStatusCallback;
import com.fenrofen.sdk.callback.IGetUserConfigCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetUserConfigCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.model.HttpParams;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.SdkUtils;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public class FenrofenIotManager {

    /**
     * Prefix for every request URL. It starts empty and changes only in init, and only when the
     * SDK's open-API server setting is non-empty.
     */
    private String baseUrl = "";
    /**
     * Each endpoint path serves twice: it is appended to baseUrl to form the URL, and it is passed
     * to the signing helpers, so the signed path and the called path stay the same.
     */
    private String deviceStatusPath = "/openapi/device/status";
    private String deviceConfigPath = "/openapi/device/config";
    private String deviceWakePath = "/openapi/device/awaken";
    private String userConfigPath = "/openapi/client/config";
    private String deviceHistoryPath = "/openapi/device/info/history";
    private static volatile FenrofenIotManager instance;
    /**
     * IoT info cached from UserRequestManager. Null means it was never loaded, was cleared, or the
     * last load returned null.
     */
    private MqttIotInfo mqttIotInfo;
    /**
     * Client-message endpoints, public so callers can see them. CUSTOMER_PULL_MSG is shared by
     * pullMsg and pullMsgByIds, which differ only in the payload and in how the response is
     * parsed.
     */
    public static final String CUSTOMER_SEND_MSG = "/openapi/iot/client/pub";
    public static final String CUSTOMER_ACK_CONFIRM = "/openapi/iot/client/ack";
    public static final String CUSTOMER_PULL_MSG = "/openapi/iot/client/pull";
    public static final String CUSTOMER_STATUS_MSG = "/openapi/client/status";

    public static FenrofenIotManager getInstance() {
        // Double-checked lazy singleton. The instance field is volatile.
        if (instance == null) {
            synchronized (FenrofenIotManager.class) {
                if (instance == null) {
                    instance = new FenrofenIotManager();
                }
            }
        }
        return instance;
    }


    private FenrofenIotManager() {
    }

    /**
     * Loads lazily through init when nothing is cached. If UserRequestManager yields null, null is
     * returned and the next call tries the load again.
     */
    public MqttIotInfo getFenrofenIotInfo() {
        if (mqttIotInfo == null) {
            init();
        }
        return mqttIotInfo;
    }

    /**
     * Drops only the cached IoT info, so the next getFenrofenIotInfo reloads it. baseUrl keeps its
     * current value.
     */
    public void clearMqttIotInfo() {
        mqttIotInfo = null;
    }


    /**
     * Reads the SDK's static field on every call, so a credential set after this singleton exists
     * is still used by the next request.
     */
    public String getAccessId() {
        return FenrofenSmartSdk.fenrofenPlatAccessId;
    }

    public String getAccessKey() {
        return FenrofenSmartSdk.fenrofenPlatAccessKey;
    }

    private final String TAG = getClass().getSimpleName();


    public void init() {
        // Cached IoT info is fetched only once. After clearMqttIotInfo, the next getFenrofenIotInfo
        // reloads it.
        if (mqttIotInfo == null) {
            mqttIotInfo = UserRequestManager.getInstance().getMqttIotInfo();
        }
        // An empty server setting leaves baseUrl as it was, so a second init cannot blank out a
        // URL already set.
        if (!TextUtils.isEmpty(FenrofenSmartSdk.fenrofenPlatOpenApiServer)) {
            baseUrl = FenrofenSmartSdk.fenrofenPlatOpenApiServer;
        }
    }

    /**
     * True when there is no response, the body text is empty, or the body did not yield a JSON
     * object. Most callers turn this into onFailed or onError with code 0 and "Return data
     * exception"; wakeDevice just stops.
     */
    private boolean dataIsNull(ResponseData response) {
        if (response == null || TextUtils.isEmpty(response.getResult()) || response.getJsonResult() == null) {
            return true;
        }
        return false;
    }


    /**
     * Queries one device's status with a signed GET. expires comes from SdkUtils.getTimeOut, and
     * the signature from the status path, action "query" and the access key. On success the
     * "status" string is handed to FenrofenIotController.parseStatus, and the result goes to the
     * callback.
     */
    public void getDeviceStatusGet(final String sn, final IGetDeviceStatusCallback callback
    ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessid", getAccessId());
        params.put("expires", SdkUtils.getTimeOut());
        params.put("signature", SdkUtils.getSignature(deviceStatusPath, "query", getAccessKey()));
        params.put("action", "query");
        params.put("deviceid", SdkUtils.formatSn(sn));
        OkGo.get(baseUrl +
                deviceStatusPath)
                .params(params)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceStatusGet--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceStatusGet--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        // Timeout handling shared by every request method here: getIotInfoV2 is
                        // asked to refresh (argument 1), and on success the whole method runs
                        // again, which builds a fresh expires and signature. If the refresh fails,
                        // the callback receives the original response's code and message, not the
                        // refresh error.
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceStatusGet(sn, callback
                                    );
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess(FenrofenIotController.parseStatus(response.getJsonResult().getString("status")));
                    }
                }));
    }


    /**
     * Package-private POST form of the status query. action and deviceid travel as params, and
     * authentication moves into an Authorization header built by SdkUtils.getAuthorization, plus a
     * GMT Date header.
     */
    final void getDeviceStatusPost(final String sn, final IGetDeviceStatusCallback callback
    ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "query");
        params.put("deviceid", SdkUtils.formatSn(sn));
        HashMap<String, String> headers = new HashMap<>();
        // The signed text is the HashMap's toString of action and deviceid, so this header must be
        // built after both puts. A parameter added later would be sent but left out of the signed
        // text.
        headers.put("Authorization", SdkUtils.getAuthorization(params.toString(), getAccessId(), deviceStatusPath, "query", getAccessKey()));
        headers.put("Date", SdkUtils.getGmtTime());
        headers.put("Content-Type", "application/json");
        Logger.i(TAG, "getDeviceStatusPost:" + params.toString());
        OkGo.post(baseUrl +
                deviceStatusPath)
                .params(params)
                .headers(headers)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceStatusPost--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceStatusPost--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceStatusPost(sn, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess(FenrofenIotController.parseStatus(response.getJsonResult().getString("status")));
                    }
                }));
    }


    /**
     * 获取设备所有配置GET
     *
     * @param isFromServer 为true时从服务端获取
     */
    public void getDeviceAllConfig(final String sn, final boolean isFromServer, final IGetDeviceParamsCallback callback
    ) {
        // Non-channel form: channel id 0 is passed to the parameter builder.
        getDeviceAllConfig(sn, isFromServer, 0, callback);
    }

    /**
     * 获取设备所有配置GET
     *
     * @param isFromServer 为true时从服务端获取
     */
    public void getDeviceAllConfig(final String sn, final boolean isFromServer, int nvrChannelId, final IGetDeviceParamsCallback callback
    ) {
        //param
        HashMap<String, String> params = new HashMap<>();
        params.put("accessid", getAccessId());
        params.put("expires", SdkUtils.getTimeOut());
        params.put("signature", SdkUtils.getSignature(deviceConfigPath, "get", getAccessKey()));
        params.put("action", "get");
        params.put("deviceid", SdkUtils.formatSn(sn));
        // The key list stays empty, so SdkUtils.getParamsJson gets no keys. It is the same builder
        // getDeviceConfig fills with the caller's requested keys.
        List<String> list = new ArrayList<>();
        // "target"="server" is present only when isFromServer is true; otherwise the parameter is
        // left out entirely.
        if (isFromServer) {
            params.put("target", "server");
        }
        String paramsJson = SdkUtils.getParamsJson(list, nvrChannelId);
        Logger.i(TAG, "fenrofenIot--getDeviceAllConfig--paramsJson:" + paramsJson);
        // The JSON is turned into bytes with the platform default charset, then passed through
        // BaseUtils.encode into one query value named "params".
        params.put("params", BaseUtils.encode(paramsJson.getBytes()));
        OkGo.get(baseUrl +
                deviceConfigPath)
                .params(params)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceAllConfig--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceAllConfig--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceAllConfig(sn, isFromServer, nvrChannelId, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // Only the "iot" object of the response is read, and
                        // JsonUtil.getDeviceParamsIot converts it into the callback's parameter
                        // type.
                        callback.onSuccess(JsonUtil.getDeviceParamsIot(response.getJsonResult().optBaseJSONObject("iot")));
                    }
                }));
    }

    /**
     * 获取设备所有配置POST
     */
    final void getDeviceAllConfigPost(final String sn, final boolean isFromServer, final IGetDeviceParamsCallback callback) {
        // POST variant: the body carries code 100001, action "get" and name "iot", while action
        // and deviceid also go in the query string built below.
        HttpParams params = new HttpParams();
        params.put("code", 100001);
        params.put("action", "get");
        params.put("name", "iot");
        List<String> list = new ArrayList<>();
        // paramsJson comes from an empty key list with no channel id and is used only as signed
        // text for the Authorization header; the body sent is the HttpParams above.
        String paramsJson = SdkUtils.getParamsJson(list);
        Logger.i(TAG, "fenrofenIot--getDeviceAllConfig--paramsJson:" + paramsJson);
        HashMap<String, String> headers = new HashMap<>();
        // The signature is computed over deviceConfigPath, the path the request is sent to.
        headers.put("Authorization", SdkUtils.getAuthorization(paramsJson, getAccessId(), deviceConfigPath, "get", getAccessKey()));
        headers.put("Date", SdkUtils.getGmtTime());
        headers.put("Content-Type", "application/json");
        Logger.i(TAG, "fenrofenIot--getDeviceAllConfigPost--params:" + params.toString());
        Logger.i(TAG, "fenrofenIot--getDeviceAllConfigPost--Headers:" + headers.toString());
        OkGo.post(baseUrl +
                deviceConfigPath +
                "?action=get" +
                "&deviceid=" + SdkUtils.formatSn(sn))
                .params(params)
                .headers(headers)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceAllConfigPost--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceAllConfigPost--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceAllConfigPost(sn, isFromServer, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess(JsonUtil.getDeviceParamsIot(response.getJsonResult().optBaseJSONObject("iot")));
                    }
                }));
    }

    /**
     * 获取设备配置数据
     *
     * @param isFromServer 为true时从服务端获取
     */
    public void getDeviceConfig(final String sn, final List<String> params, final boolean isFromServer, final IStringResultCallback callback
    ) {
        // Non-channel form: forwards with channel id 0.
        getDeviceConfig(sn, params, isFromServer, 0, callback);
    }

    /**
     * 获取设备配置数据
     *
     * @param isFromServer 为true时从服务端获取
     */
    public void getDeviceConfig(final String sn, final List<String> params, final boolean isFromServer, int nvrChannelId, final IStringResultCallback callback
    ) {
        //param
        HashMap<String, String> head = new HashMap<>();
        head.put("accessid", getAccessId());
        head.put("expires", SdkUtils.getTimeOut());
        head.put("signature", SdkUtils.getSignature(deviceConfigPath, "get", getAccessKey()));
        head.put("action", "get");
        head.put("deviceid", SdkUtils.formatSn(sn));
        if (isFromServer) {
            head.put("target", "server");
        }
        // The caller's key list and the channel id go into the JSON, which is encoded into the
        // "params" query value like the other GET config calls.
        String paramsJson = SdkUtils.getParamsJson(params, nvrChannelId);
        Logger.i(TAG, "fenrofenIot--getDeviceConfig--paramsJson:" + paramsJson);
        head.put("params", BaseUtils.encode(paramsJson.getBytes()));
        OkGo.get(baseUrl +
                deviceConfigPath)
                .params(head)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onError(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceConfig--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceConfig--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceConfig(sn, params, isFromServer, nvrChannelId, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onError(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // Returns the "iot" object as JSON text, leaving parsing to the caller,
                        // unlike getDeviceAllConfig, which converts it.
                        callback.onSuccess(response.getJsonResult().optBaseJSONObject("iot").toString());
                    }
                }));
    }

    /**
     * 设置设备配置数据
     */
    public void setDeviceConfig(final String sn, final BaseJSONObject params, final IStringResultCallback callback
    ) {
        // Starts true, so an empty params object keeps the write going to the server.
        boolean isToServer = true;

        // 参数全部在800-899(825除外)内时不发往服务端
        try {
            Iterator<String> iterator = params.keys();
            while (iterator.hasNext()) {
                // Routing trace: keys {"801","850"} give false, because each key is in 800..899
                // and is not 825. Keys {"801","120"} set false on 801, then 120 sets true and
                // breaks. A non-numeric key throws out of the loop, and the value set by the keys
                // read so far is kept.
                int key = Integer.parseInt(iterator.next());
                if (key < 800 || key >= 900 || key == 825) {
                    isToServer = true;
                    break;
                }
                isToServer = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The routing uses the current camera from FenrofenUser, not a lookup by sn. An NVR or
        // base device forces false whatever the keys say. A channel of one supplies its
        // nvrChannelId, and anything else uses 0.
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        if (FenrofenDeviceUtil.isNvrOrBase(cameraInfo)) {
            isToServer = false;
        }
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
            setDeviceConfig(sn, params, isToServer, cameraInfo.getNvrChannelId(), callback);
        } else {
            setDeviceConfig(sn, params, isToServer, 0, callback);
        }
    }

    /**
     * 设置设备配置数据
     */
    public void setDeviceConfig(final String sn, final BaseJSONObject params, int nvrChannelId, final IStringResultCallback callback) {
        // This overload never adds the server target, because isToServer is fixed to false.
        setDeviceConfig(sn, params, false, nvrChannelId, callback);
    }

    /**
     * Core config write: signed with action "set". "target"="server" is added only when isToServer
     * is true, and params plus channel id are built into JSON by SdkUtils.setParamsJson and
     * encoded into the query.
     */
    public void setDeviceConfig(final String sn, final BaseJSONObject params, boolean isToServer, int nvrChannelId, final IStringResultCallback callback
    ) {
        //param
        HashMap<String, String> head = new HashMap<>();
        head.put("accessid", getAccessId());
        head.put("expires", SdkUtils.getTimeOut());
        head.put("signature", SdkUtils.getSignature(deviceConfigPath, "set", getAccessKey()));
        head.put("action", "set");
        head.put("deviceid", SdkUtils.formatSn(sn));
        if (isToServer) {
            head.put("target", "server");
        }
        String paramsJson = SdkUtils.setParamsJson(params, nvrChannelId);
        Logger.i(TAG, "fenrofenIot--setDeviceConfig--paramsJson:" + paramsJson);
        head.put("params", BaseUtils.encode(paramsJson.getBytes()));
        OkGo.get(baseUrl +
                deviceConfigPath)
                .params(head)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onError(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--setDeviceConfig--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--setDeviceConfig--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    setDeviceConfig(sn, params, isToServer, nvrChannelId, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onError(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // The caller gets the raw body first. Only then, and only on success,
                        // dealWake may send a wake request for the same sn.
                        callback.onSuccess(response.getResult());
                        dealWake(sn);
                    }
                }));
    }


    /**
     * Signed POST with a JSON body built by SdkUtils.setParamsJsonDp. The same text feeds both
     * Content-MD5 (via Md5) and the Authorization header from getPostAuthorization, so both are
     * tied to exactly the bytes sent. action goes in the query string.
     */
    public void getDeviceHistory(final BaseJSONObject params, IBaseModelCallback<BatteryManagerInfoBean> callback) {
        //body
        HttpParams body = new HttpParams();
        body.put("name", "dps");
        body.put("dps", params.toString());
        String paramsJson = SdkUtils.setParamsJsonDp(params);
        Logger.i(TAG, "fenrofenIot--getDeviceHistory--paramsJson:" + paramsJson);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", SdkUtils.getPostAuthorization(paramsJson, getAccessId(), deviceHistoryPath, "query", getAccessKey()));
        headers.put("Date", SdkUtils.getGmtTime());
        headers.put("Content-Type", "application/json");
        headers.put("Content-MD5", Md5.getInstance().encrypt(paramsJson));
        OkGo.post(baseUrl + deviceHistoryPath + "?action=query")
                .upJson(paramsJson)
                .headers(headers)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getDeviceHistory--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getDeviceHistory--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getDeviceHistory(params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // Success needs the response "name" to be "dps". Its "dps" object is then
                        // mapped by Gson onto BatteryManagerInfoBean; any other name is reported
                        // through onFailed with the response's code and message.
                        if (response.getJsonResult().optString("name").equals("dps")) {
                            callback.onSuccess(GsonUtil.fromJson(response.getJsonResult().optBaseJSONObject("dps").toString(), BatteryManagerInfoBean.class));
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    }
                }));

    }


    /**
     * Runs after a successful config write and sends a wake request only when needWake agrees.
     */
    private void dealWake(final String sn) {
        if (needWake(sn)) {
            wakeDevice(sn);
        }
    }

    /**
     * True only when sn equals the current camera's serial and that camera is low power.
     * FenrofenIotController's status map must also hold a non-null entry other than 1 under the
     * formatted sn. For example, {devSn: 0} gives true, while {devSn: 1}, a missing key or a null
     * map give false.
     */
    public boolean needWake(final String sn) {
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        if (cameraInfo == null || !sn.equals(cameraInfo.getSnNum())) {
            return false;
        }
        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            String devSn = SdkUtils.formatSn(sn);
            Map<String, Integer> status = FenrofenIotController.getInstance().queryDeviceStatus();
            // A null map is logged as null rather than read.
            Logger.i(TAG, "fenrofenIot--dealWake--status:" + (status == null ? null : status.get(devSn)));
            // The raw sn is compared with getSnNum above, but the status map is keyed by the
            // formatted sn, so both forms must agree for a wake to happen.
            if (status != null && status.containsKey(devSn) && status.get(devSn) != null
                    && status.get(devSn) != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire-and-forget wake request with no callback. Empty responses and errors are ignored; only
     * the timeout case triggers a refresh, and after a successful refresh the request is resent.
     */
    public void wakeDevice(final String sn) {
        //param
        HashMap<String, String> params = new HashMap<>();
        params.put("accessid", getAccessId());
        params.put("expires", SdkUtils.getTimeOut());
        params.put("signature", SdkUtils.getSignature(deviceWakePath, "set", getAccessKey()));
        params.put("action", "set");
        params.put("deviceid", SdkUtils.formatSn(sn));
        // sid is the formatted sn followed by the current epoch milliseconds, cut to its first 30
        // characters. For example, a 20-character sn plus 13 digits is 33 characters, so the last
        // 3 digits are dropped. A retry builds a new sid.
        String sid = SdkUtils.formatSn(sn) + System.currentTimeMillis();
        if (sid.length() > 30) {
            sid = sid.substring(0, 30);
        }
        params.put("sid", sid);
        OkGo.get(baseUrl + deviceWakePath)
                .params(params)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        return;
                    }

                    Logger.i(TAG, "fenrofenIot--wakeDevice--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--wakeDevice--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    wakeDevice(sn);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {

                                }
                            }, 1);
                        }
                    }
                }));
    }

    //region 用户配置
    public void setUserConfig(final String userId, final Map<String, Object> params, final ISetUserConfigCallback callback) {
        // Copies each map entry into a JSON object as-is. A null or empty map gives an empty
        // object, and that is still sent.
        BaseJSONObject bJsonObject = new BaseJSONObject();
        if (params != null && params.keySet().size() > 0) {
            for (String key : params.keySet()) {
                bJsonObject.put(key, params.get(key));
            }
        }
        setUserConfig(userId, bJsonObject, callback);
    }

    public void setUserConfig(final String userId, final String params, final ISetUserConfigCallback callback) {
        // A string that fails to parse is only printed. bJsonObject stays null, and that null is
        // passed to the core overload.
        BaseJSONObject bJsonObject = null;
        try {
            bJsonObject = new BaseJSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setUserConfig(userId, bJsonObject, callback);
    }

    /**
     * Core user-config write: signed with action "sync", and it sends clientid plus the SDK's
     * partnerId as brand. The guard calls getFenrofenIotInfo, which may run init and so also sets
     * baseUrl before the URL below is built.
     */
    public void setUserConfig(final String userId, final BaseJSONObject params, final ISetUserConfigCallback callback) {
        // Without IoT info or an access key the call fails at once through the callback.
        if (getFenrofenIotInfo() == null || TextUtils.isEmpty(getAccessKey())) {
            callback.onFailed(0, "Iot info unavailable");
            return;
        }
        //param
        HashMap<String, String> head = new HashMap<>();
        head.put("accessid", getAccessId());
        head.put("expires", SdkUtils.getTimeOut());
        head.put("signature", SdkUtils.getSignature(userConfigPath, "sync", getAccessKey()));
        head.put("action", "sync");
        head.put("clientid", userId);
        head.put("brand", FenrofenSmartSdk.partnerId);
        // SdkUtils.setUserParamsJson builds the JSON, which is encoded into the "params" query
        // value.
        String paramsJson = SdkUtils.setUserParamsJson(params);
        Logger.i(TAG, "fenrofenIot--setUserConfig--paramsJson:" + paramsJson);
        head.put("params", BaseUtils.encode(paramsJson.getBytes()));
        OkGo.get(baseUrl +
                userConfigPath)
                .params(head)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--setUserConfig--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--setUserConfig--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    setUserConfig(userId, params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // Success carries no data; the response body is only logged.
                        callback.onSuccess();
                    }
                }));
    }

    public void getUserConfig(final String userId, final IGetUserConfigCallback callback) {
        // An empty JSON object is passed as the query parameters.
        getUserConfig(userId, new BaseJSONObject(), callback);
    }

    /**
     * Same guard and signing as setUserConfig, with action "get". On success the "iot" object goes
     * back as JSON text.
     */
    public void getUserConfig(final String userId, final BaseJSONObject params, final IGetUserConfigCallback callback) {
        if (getFenrofenIotInfo() == null || TextUtils.isEmpty(getAccessKey())) {
            callback.onFailed(0, "Iot info unavailable");
            return;
        }
        //param
        HashMap<String, String> head = new HashMap<>();
        head.put("accessid", getAccessId());
        head.put("expires", SdkUtils.getTimeOut());
        head.put("signature", SdkUtils.getSignature(userConfigPath, "get", getAccessKey()));
        head.put("action", "get");
        head.put("clientid", userId);
        head.put("brand", FenrofenSmartSdk.partnerId);
        String paramsJson = SdkUtils.getUserParamsJson(params);
        Logger.i(TAG, "fenrofenIot--getUserConfig--paramsJson:" + paramsJson);
        head.put("params", BaseUtils.encode(paramsJson.getBytes()));
        OkGo.get(baseUrl +
                userConfigPath)
                .params(head)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getUserConfig--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getUserConfig--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getUserConfig(userId, params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess(response.getJsonResult().optBaseJSONObject("iot").toString());
                    }
                }));
    }
    //endregion


    /**
     * 计算HmacSHA1值并做Base64编码
     *
     * @param encryptText 明文
     * @param encryptKey  密钥
     */
    private static String hmacSha1(String encryptText, String encryptKey) throws NoSuchAlgorithmException,
            InvalidKeyException {
        // Key and text both become bytes in the platform default charset, so a non-ASCII key or
        // text gives a result that depends on the platform default charset. NO_WRAP keeps the
        // Base64 output on one line with no trailing newline.
        byte[] data = encryptKey.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(data, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKey);
        byte[] text = encryptText.getBytes();
        return Base64.encodeToString(mac.doFinal(text), Base64.NO_WRAP);
    }


    /**
     * Publishes a message to a client, with two layers of encoding: first the first entry's
     * content is passed through BaseUtils.encode, then the whole message is serialised by GsonUtil
     * and encoded again into "params".
     */
    public void sendMsgToCustomer(String clientId, String brand,
                                  CustomerPubMsg msg, IBaseModelCallback<String> callback) {
        HttpParams params = new HttpParams();
        // msg is changed in place. Only the retry path restores the original content, so after
        // success or a plain failure the caller's msg still holds the encoded content.
        String oldContent = msg.params.get(0).content;
        String contentBase64 = BaseUtils.encode(oldContent.getBytes());
        msg.params.get(0).content = contentBase64;
        params.put("action", "pub");
        params.put("clientid", clientId);
        params.put("brand", brand);
        String content = GsonUtil.toJson(msg, true);
        params.put("params", BaseUtils.encode(content.getBytes()));
        params.put("accessid", getAccessId());
        params.put("expires", SdkUtils.getTimeOut());
        String signature = SdkUtils.getSignature(CUSTOMER_SEND_MSG,
                "pub", getAccessKey());
        params.put("signature", signature);
        OkGo.get(baseUrl +
                CUSTOMER_SEND_MSG)
                .params(params)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--sendMsgToCustomer--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--sendMsgToCustomer--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    // 重试前还原内容，避免重复编码
                                    msg.params.get(0).content = oldContent;
                                    sendMsgToCustomer(clientId, brand, msg, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        // Success reports an empty string; the response body is only logged.
                        callback.onSuccess("");
                    }
                }));


    }

    /**
     * client对消息进行确认
     */
    public void sendAck(String clientId, String brand,
                        CustomerAckMsg params, IBaseModelCallback<String> callback) {
        // Serialises the ack object with GsonUtil, encodes it into "params", and signs it with
        // action "ack" over CUSTOMER_ACK_CONFIRM.
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "ack");
        httpParams.put("clientid", clientId);
        httpParams.put("brand", brand);
        String content = GsonUtil.toJson(params);
        httpParams.put("params", BaseUtils.encode(content.getBytes()));
        httpParams.put("accessid", getAccessId());
        httpParams.put("expires", SdkUtils.getTimeOut());
        String signature = SdkUtils.getSignature(CUSTOMER_ACK_CONFIRM, "ack", getAccessKey());
        httpParams.put("signature", signature);
        OkGo.get(baseUrl +
                CUSTOMER_ACK_CONFIRM)
                .params(httpParams)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--sendAck--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--sendAck--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    sendAck(clientId, brand, params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess("");
                    }
                }));
    }


    /**
     * client 拉取推送的消息
     */
    public void pullMsg(String clientId, String brand,
                        CustomerPullMsg params, IBaseModelCallback<CustomerPullMsgResponse> callback) {
        // Pulls pending messages: the pull request is serialised and encoded like sendAck but
        // signed with action "pull". The whole response is then mapped onto
        // CustomerPullMsgResponse.
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "pull");
        httpParams.put("clientid", clientId);
        httpParams.put("brand", brand);
        String content = GsonUtil.toJson(params);
        httpParams.put("params", BaseUtils.encode(content.getBytes()));
        httpParams.put("accessid", getAccessId());
        httpParams.put("expires", SdkUtils.getTimeOut());
        String signature = SdkUtils.getSignature(CUSTOMER_PULL_MSG, "pull", getAccessKey());
        httpParams.put("signature", signature);
        OkGo.get(baseUrl +
                CUSTOMER_PULL_MSG)
                .params(httpParams)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--pullMsg--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--pullMsg--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    pullMsg(clientId, brand, params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        CustomerPullMsgResponse json = GsonUtil.fromJson(response.getJsonResult().toString(), CustomerPullMsgResponse.class);
                        // A response without params or data is reported as a failure.
                        if (json == null || json.params == null || json.params.data == null) {
                            callback.onFailed(0, "Return data exception");
                            return;
                        }
                        // Each item's content is passed through BaseUtils.decode and read as UTF-8
                        // text. Null or empty content, or a decode that gives no bytes, leaves the
                        // content as received.
                        for (CustomerPullResponse data : json.params.data) {
                            if (data.content != null && !data.content.isEmpty()) {
                                byte[] bytes = BaseUtils.decode(data.content);
                                if (bytes != null && bytes.length > 0) {
                                    data.content = new String(bytes, Charset.forName("UTF-8"));
                                }
                            }
                        }
                        callback.onSuccess(json);
                    }
                }));
    }

    /**
     * client 拉取客户端状态
     */
    public void getCustomerStatus(String clientId, String brand, IBaseModelCallback<CustomerStatusBean> callback) {
        // Queries a client's status without a "params" value, signing action "query" over
        // CUSTOMER_STATUS_MSG. The whole response JSON is mapped by Gson onto CustomerStatusBean.
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "query");
        httpParams.put("clientid", clientId);
        httpParams.put("brand", brand);
        httpParams.put("accessid", getAccessId());
        httpParams.put("expires", SdkUtils.getTimeOut());
        String signature = SdkUtils.getSignature(CUSTOMER_STATUS_MSG, "query", getAccessKey());
        httpParams.put("signature", signature);
        OkGo.get(baseUrl +
                CUSTOMER_STATUS_MSG)
                .params(httpParams)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--getCustomerStatus--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--getCustomerStatus--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    getCustomerStatus(clientId, brand, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        callback.onSuccess(GsonUtil.fromJson(
                                response.getJsonResult().toString(), CustomerStatusBean.class));
                    }
                }));
    }

    /**
     * iot  拉取指定id消息
     */
    public void pullMsgByIds(String clientId, String brand,
                             CustomerPullMsgDetail params, IBaseModelCallback<CustomerPullMsgDetailResponse> callback) {
        // Same endpoint and "pull" action as pullMsg, but the payload is a CustomerPullMsgDetail,
        // and the response is mapped onto CustomerPullMsgDetailResponse.
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "pull");
        httpParams.put("clientid", clientId);
        httpParams.put("brand", brand);
        String content = GsonUtil.toJson(params);
        httpParams.put("params", BaseUtils.encode(content.getBytes()));
        httpParams.put("accessid", getAccessId());
        httpParams.put("expires", SdkUtils.getTimeOut());
        String signature = SdkUtils.getSignature(CUSTOMER_PULL_MSG, "pull", getAccessKey());
        httpParams.put("signature", signature);
        OkGo.get(baseUrl +
                CUSTOMER_PULL_MSG)
                .params(httpParams)
                .execute(new StringCallback((response, isFromCache) -> {
                    if (dataIsNull(response)) {
                        callback.onFailed(0, "Return data exception");
                        return;
                    }
                    Logger.i(TAG, "fenrofenIot--pullMsgByIds--URL:" + response.getUrl());
                    Logger.i(TAG, "fenrofenIot--pullMsgByIds--data:" + response.getResult());
                    if (response.getJsonResult().has("errid")) {
                        if (response.getJsonResult().optInt("errid") == 401 && response.getJsonResult().optString("reason", "").equals("Timeout")) {
                            FenrofenUser.getInstance().getIotInfoV2(new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    pullMsgByIds(clientId, brand, params, callback);
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                                }
                            }, 1);
                        } else {
                            callback.onFailed(response.getResultCode(), response.getErrorMessage());
                        }
                    } else {
                        CustomerPullMsgDetailResponse json = GsonUtil.fromJson(response.getJsonResult().toString(), CustomerPullMsgDetailResponse.class);
                        // Here params is itself the list of items, so only a null response or a
                        // null params list fails; pullMsg also checks a nested data level.
                        if (json == null || json.params == null) {
                            callback.onFailed(0, "Return data exception");
                            return;
                        }
                        // Item contents are decoded as in pullMsg: only non-empty content that
                        // decodes to at least one byte is replaced with its UTF-8 text.
                        for (CustomerPullResponse data : json.params) {
                            if (data.content != null && !data.content.isEmpty()) {
                                byte[] bytes = BaseUtils.decode(data.content);
                                if (bytes != null && bytes.length > 0) {
                                    data.content = new String(bytes, Charset.forName("UTF-8"));
                                }
                            }
                        }
                        callback.onSuccess(json);
                    }
                }));
    }
}
