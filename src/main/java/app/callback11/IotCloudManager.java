/*
 * Builds signed HTTP requests to a cloud open API that read and write device config and dormancy
 * config, wake devices, query a client's status, and pull, publish and acknowledge customer
 * messages. Every request carries accessid (AppConfig2.appVersion), expires and a signature that
 * SdkUtils derives from the endpoint path, the action and AppConfig2.pushToken. Device requests
 * also add the device token, its t value and the user's client id from the CameraInfo. Payload
 * JSON is Base64-encoded into a params field, and each reply goes through a StringResponseHandler
 * to a handler object that receives the call's inputs. The singleton shares baseUrl, mqttIotInfo
 * and the token-refresh throttle, and the OfCurrent wrappers take the camera that DeviceManager
 * currently holds.
 */
package app.callback11;

import app.text2.MiscUtils;

import app.callback17.ModeStateUpdater;

import android.text.TextUtils;

import androidx.camera.camera2.internal.o00_2;

import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.dormelin.weeye.view.fragment.HostConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;
import app.core.HmacUtil;

import app.fenrofen.http.ResponseData;
import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;

import com.fenrofen.sdk.http.RequestParams;

import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.FileLogger;
import com.fenrofen.sdk.utils.Md5;

import app.encoding.StringFormatter;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.MessageCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.TextCallback;

import app.dispatch6.CallbackDispatcher;

public final class IotCloudManager {
    /**
     * Declared volatile because getInstance uses double-checked locking; without it, another
     * thread could see a reference to an object whose constructor has not finished.
     */
    public static volatile IotCloudManager instance;
    /**
     * Stays null until refreshIotInfo copies it from UserRequestManager; getUserConfig refuses to
     * send while it is still null.
     */
    public MqttIotInfo mqttIotInfo;
    public final String TAG = IotCloudManager.class.getSimpleName();
    /**
     * Combined with each endpoint path to form every request URL; refreshIotInfo replaces this
     * empty default with AppConfig2.serverUrl, but only when that value is non-empty.
     */
    public String baseUrl = "";
    /**
     * Wall-clock millis of the last token report; starting at 0 means the first
     * refreshTokenIfStale call always passes the ten-minute check.
     */
    public long lastRefreshTime = 0;

    /**
     * True for a null response, an empty body, or a body whose JSON comes back null; the || chain
     * short-circuits, so getJson is never called on a null response.
     */
    public static boolean isInvalidParam(ResponseData response) {
        return response == null || TextUtils.isEmpty(response.body) || response.getJson() == null;
    }

    /**
     * The unlocked first check skips the lock once the instance exists; the second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static IotCloudManager getInstance() {
        if (instance == null) {
            synchronized (IotCloudManager.class) {
                if (instance == null) {
                    instance = new IotCloudManager();
                }
            }
        }
        return instance;
    }

    /** The signed-in user. */
    public final com.fenrofen.sdk.bean.UserInfo getUserInfo() {
        return CommonHelper.getUserInfo();
    }

    /** The device the user has open (the one whose settings this manager sends). */
    public final CameraInfo getCameraInfo() {
        return DeviceManager.getInstance().cameraInfo;
    }

    /**
     * getDormancyConfig dereferences the camera at once, so a device must be open in DeviceManager
     * before this is called.
     */
    public final void getDormancyConfigOfCurrent(String deviceId, List<String> keys, SafeJsonObject json, TextCallback callback) {
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        getDormancyConfig(info, deviceId, keys, json, callback);
    }

    /**
     * The client id sent is the token argument; the handler also receives token and brand along
     * with the callback.
     */
    public final void queryClientStatus(final String token, String brand, final ObjectCallback callback) {
        RequestParams params = new RequestParams();
        params.put("action", "query");
        params.put("clientid", token);
        params.put("brand", brand);

        String version = AppConfig2.appVersion;
        String timeout = SdkUtils.getTimeoutString();
        // The signature covers the same path and action that the request itself uses, so the path,
        // the action and the signature have to change together.
        String signature = SdkUtils.signWithTimestamp("/openapi/client/status","query",AppConfig2.pushToken);

        params.put("accessid", version);
        params.put("expires", timeout);
        params.put("signature", signature);

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/client/status", new StringBuilder()));
        request.requestParams.putAll(params);

        request.enqueue(new StringResponseHandler(new o00_2(this, callback, token, brand,9)));
    }

    /**
     * Reads every setting of one device or channel; channel shapes the request body and, when bool
     * is true, power picks the target.
     */
    public final void getDeviceAllConfig(CameraInfo info, final String sn, boolean bool, final int channel,
                                    DeviceParamsCallback callback, TextCallback textCallback, final int power) {

        HashMap<String, String> map = new HashMap<>();
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config","get",AppConfig2.pushToken));
        map.put("action", "get");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));

        // With bool true, power 0 gives dormserv when getNhc() is 1 and server otherwise, power 1
        // gives dormserv, power 2 gives dormancy, and any other power sends no target. With bool
        // false, dormancy is sent only when getNhc() is 1.
        if (bool) {
            if(power == 0) {
                if (info.getNhc() == 1) {
                    map.put("target", "dormserv");
                } else {
                    map.put("target", "server");
                }
            }else if(power == 1){
                map.put("target", "dormserv");
            }else if(power == 2){
                map.put("target", "dormancy");
            }
        } else if (info.getNhc() == 1) {
            map.put("target", "dormancy");
        }

        String deviceToken = info.getDeviceSignature();
        long clientId = CommonHelper.getUserId();
        String timestamp = String.valueOf(info.getT());

        // With no device token the request still goes out without one, and refreshTokenIfStale
        // asks for a new token at most once every ten minutes.
        if(!TextUtils.isEmpty(deviceToken)) {
            map.put("token", deviceToken);
        }else{
            refreshTokenIfStale("002");
        }

        if(!TextUtils.isEmpty(timestamp)) {
            map.put("t", timestamp);
        }

        map.put("clientid", String.valueOf(clientId));
        // An empty key list is passed together with the channel, which is how this request differs
        // from getDeviceConfig's keyed read.
        String params = SdkUtils.buildGetRequest(channel,new ArrayList<String>());
        FileLogger.logWarn(this.TAG,"fenrofenIot--getDeviceAllConfig--paramsJson:" + params);
        // The JSON is encoded with the platform default charset before Base64, so the server sees
        // the same bytes that getBytes produced.
        map.put("params", Base64Codec.encode(params.getBytes()));

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/config", new StringBuilder()));
        request.setParams(map);
        request.enqueue(new StringResponseHandler(new ConfigResponseHandler(this, callback, info, sn, bool, channel, textCallback,power)));
    }

    /**
     * Here the channel argument, not a power level, picks the target: with bool true, channel 2
     * gives dormancy. The request body is always built for channel 0.
     */
    public final void getDeviceConfig(CameraInfo info, final String sn, final List<String> keys, final boolean bool,
                                 TextCallback callback, final int channel) {

        HashMap<String, String> map = new HashMap<>();
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config","get",AppConfig2.pushToken));
        map.put("action", "get");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));

        if (bool) {
            if(channel == 0) {
                if (info.getNhc() == 1) {
                    map.put("target", "dormserv");
                } else {
                    map.put("target", "server");
                }
            }else if(channel == 1){
                map.put("target", "dormserv");
            }else if(channel == 2){
                map.put("target", "dormancy");
            }
        } else if (info.getNhc() == 1) {
            map.put("target", "dormancy");
        }

        String deviceToken = info.getDeviceSignature();
        // With no signed-in user the method returns before sending anything, and the callback is
        // never invoked, so callers get no reply in that case.
        if(CommonHelper.getUserInfo() == null){
            return;
        }
        long clientId = CommonHelper.getUserId();

        // Token, t and clientid are added only when the camera has no relay license ID; otherwise
        // only the signature fields identify the caller.
        if(TextUtils.isEmpty(info.getRelayLicenseID())) {
            String timestamp = String.valueOf(info.getT());

            if (!TextUtils.isEmpty(deviceToken)) {
                map.put("token", deviceToken);
            } else {
                refreshTokenIfStale("002");
            }

            if (!TextUtils.isEmpty(timestamp)) {
                map.put("t", timestamp);
            }

            map.put("clientid", String.valueOf(clientId));
        }

        String params = SdkUtils.buildGetRequest(0, keys);

        FileLogger.logWarn(this.TAG,"fenrofenIot--getDeviceConfig--paramsJson:" + params);
        map.put("params", Base64Codec.encode(params.getBytes()));
        // token and signature are kept out of the log
        HashMap<String, String> loggedMap = new HashMap<>(map);
        loggedMap.remove("token");
        loggedMap.remove("signature");
        FileLogger.logWarn(this.TAG,"fenrofenIot--getDeviceConfig--httpParams:" + loggedMap.toString());

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/config", new StringBuilder()));
        request.setParams(map);
        request.enqueue(new StringResponseHandler(new GetDeviceConfigCallback(this, callback, info, sn, keys, bool)));
    }

    /**
     * Posts a JSON body of the form {"name":"dps","dps":json} and authenticates it with an HMAC
     * Authorization header instead of the signature query fields that the other requests use.
     */
    public final void getDeviceHistory(SafeJsonObject json, ObjectCallback callback){
        RequestParams params = new RequestParams();
        params.put("name","dps");
        params.put("dps",json.toString());
        SafeJsonObject bodyJson = new SafeJsonObject();
        bodyJson.put("name","dps");
        bodyJson.put("dps",json);

        String paramsJson = bodyJson.toString();
        FileLogger.logWarn(TAG,"fenrofenIot--getDeviceHistory--paramsJson:" + paramsJson);

        String url = "/openapi/device/info/history";

        HashMap<String,String> map = new HashMap<>();
        String version = AppConfig2.appVersion;
        String signature;

        // The push token serves as the HMAC key here, just as it keys the signatures built by
        // SdkUtils.
        signature = AppConfig2.pushToken;

        // The MD5 of the exact body string is signed here and also sent as Content-MD5, so the
        // body must not change after this point.
        String content_MD5_Value = Md5.getInstance().encrypt(paramsJson);

        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the day and month names in English whatever the device locale is, and
        // the GMT zone matches the literal GMT suffix in the pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE,d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // The string to sign is six newline-separated lines: the method, the body MD5, the content
        // type, the GMT date, the path and the action.
        String stringToSign = "POST" + "\n" + content_MD5_Value +
                "\n" + "application/json;charset=utf-8" + "\n" +
                dateFormat.format(calendar.getTime())  + "\n"  + url + "\n" + "query";

        String str = "";
        try {
            // If the HMAC throws, str stays empty and the request still goes out with an
            // Authorization value of the access id followed by a colon.
            str = Base64Codec.encode(HmacUtil.computeHmac(stringToSign,signature));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The header value is the access id, a colon, and the Base64 HMAC.
        map.put("Authorization", version+":"+str);

        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEE,d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));

        // The same formatter and the same Calendar instant as the signed string are used, so the
        // Date header matches the date inside the signature.
        map.put("Date", dateFormat.format(calendar.getTime()));

        map.put( "Content-Type", "application/json" );

        map.put( "Content-MD5", Md5.getInstance().encrypt(paramsJson) );

        /* 创建 HTTP Request 对象 */
        HttpRequest2 httprequest = new HttpRequest2(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/info/history?action=query", new StringBuilder()));

        httprequest.bodyContent = paramsJson;

        httprequest.method = RequestParams.POST;

        httprequest.setHeaders(map);

        // The handler receives the original dps JSON, not the wrapped body.
        httprequest.enqueue(new StringResponseHandler(new ModeStateUpdater(this,callback,json,23)));
    }

    public final void getDeviceConfigOfCurrent(String sn, List<String> types, boolean bool, TextCallback callback){
        // Reads from channel 0 of the device that DeviceManager currently holds.
        getDeviceConfig(DeviceManager.getInstance().cameraInfo,sn,types,bool,callback,0);
    }

    /**
     * Always targets dormancy. Token and t are put in without the empty checks that the other
     * device calls make.
     */
    public final void getDormancyConfig(CameraInfo info, final String sn, List<String> keys,
                                   SafeJsonObject json, TextCallback callback){

        String deviceToken = info.getDeviceSignature();
        long clientId = CommonHelper.getUserId();
        String timestamp = String.valueOf(info.getT());
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "get");
        map.put("target", "dormancy");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config","get", AppConfig2.pushToken));
        map.put("token", deviceToken);
        map.put("t", timestamp);
        map.put("clientid", String.valueOf(clientId));

        String params;
        // When both keys and json are given, the json branch runs second and its put overwrites
        // params. When both are null, no params field is sent at all.
        if(keys != null) {
            params = SdkUtils.buildGetRequest(0, keys);
            FileLogger.logWarn(this.TAG, "fenrofenIot--getDeviceConfig--paramsJson:" + params);
            map.put("params", Base64Codec.encode(params.getBytes()));
        }

        if(json != null){
            SafeJsonObject body = new SafeJsonObject();
            body.put("code",100001);
            body.put("action","get");
            body.put("name","iot");
            body.put("iot",json);

            params = body.toString();
            FileLogger.logWarn(this.TAG, "fenrofenIot--getDeviceConfig--paramsJson:" + params);
            map.put("params", Base64Codec.encode(params.getBytes()));
        }

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/config", new StringBuilder()));
        request.setParams(map);
        request.enqueue(new StringResponseHandler(new RedirectCallback(this,callback,info,sn,keys,json)));
    }

    /**
     * Tries refreshIotInfo once if the IoT info is missing, then reports error -1 through the
     * callback when the info is still null or no push token exists.
     */
    public final void getUserConfig(String clientId, MessageCallback callback) {
        if(this.mqttIotInfo == null){
            refreshIotInfo();
        }

        if(this.mqttIotInfo == null || TextUtils.isEmpty(AppConfig2.pushToken)){
            callback.onError(-1,"data is null");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("accessid", AppConfig2.appVersion);
            map.put("expires", SdkUtils.getTimeoutString());
            map.put("signature", SdkUtils.signWithTimestamp("/openapi/client/config","get",AppConfig2.pushToken));
            map.put("action", "get");
            map.put("clientid", clientId);

            // The brand and code are handed to StringFormatter along with the map, and the JSON it
            // returns becomes the request body.
            SafeJsonObject subJson = StringFormatter.putAndCreate(map,"brand",AppConfig2.deviceType,
                    "code",100001);
            subJson.put("action","get");
            subJson.put("iot",null);
            subJson.put("name","iot");

            String params = subJson.toString();
            FileLogger.logWarn(this.TAG,"fenrofenIot--getUserConfig--paramsJson:" + params);
            // The body is Base64-encoded into params like the device config calls, but the
            // signature here covers the client config path.
            map.put("params", Base64Codec.encode(params.getBytes()));

            HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/client/config", new StringBuilder()));
            request.setParams(map);
            request.enqueue(new StringResponseHandler(new ModeStateUpdater(this,callback,clientId,24)));
        }
    }

    /**
     * The IoT info is fetched only while the field is still null, so later calls keep the first
     * value even if UserRequestManager's changes.
     */
    public final void refreshIotInfo(){
        if(this.mqttIotInfo == null){
            this.mqttIotInfo = UserRequestManager.getInstance().getMqttIotInfo();
        }

        if(!TextUtils.isEmpty(AppConfig2.serverUrl))
            this.baseUrl = AppConfig2.serverUrl;
    }

    /**
     * Returns true only when info is the device named by sn, is power-managed, and the status map
     * holds a non-null entry other than 1 for its normalized serial. For example, a status of 0
     * gives true, while 1 or a missing entry gives false. A null sn throws once info is non-null.
     */
    public final boolean isWakeBlocked(CameraInfo info, String sn) {
        boolean result = false;
        if (info != null && sn.equals(info.getSnNum())) {
            if(CameraInfoUtils.isPowerManaged(info)) {
                String normId = SdkUtils.normalizeSerial(sn);
                HashMap<String, Integer> statuses = FenrofenIotManager.getInstance().queryDeviceStatuses();
                FileLogger.logWarn(this.TAG, "fenrofenIot--dealWake--status:" + statuses.get(normId));
                if (statuses.containsKey(normId) && statuses.get(normId) != null && statuses.get(normId) != 1) {
                    result = true;
                }
            }
        }
        return result;
    }

    public final void pullCustomerMsg(final String token, String brand, CustomerPullMsg customerPullMsg, final ObjectCallback callback) {
        RequestParams params = new RequestParams();
        params.put("action", "pull");
        params.put("clientid", token);
        params.put("brand", brand);
        // The pull request body is the Gson JSON of the message, Base64-encoded.
        params.put("params", Base64Codec.encode(GsonUtil.toJson(customerPullMsg).getBytes()));

        String version = AppConfig2.appVersion;
        String timeout = SdkUtils.getTimeoutString();
        String signature = SdkUtils.signWithTimestamp("/openapi/iot/client/pull","pull",AppConfig2.pushToken);
        params.put("accessid", version);
        params.put("expires", timeout);
        params.put("signature", signature);

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/iot/client/pull", new StringBuilder()));
        request.requestParams.putAll(params);
        request.enqueue(new StringResponseHandler(new HostConfig(this, callback, token, brand, customerPullMsg,7)));
    }

    public final boolean isWakeBlockedOfCurrent(String sn) {
        // Checks against whatever camera DeviceManager holds now; a null camera simply yields
        // false.
        return isWakeBlocked(DeviceManager.getInstance().cameraInfo, sn);
    }

    /**
     * Uses the same pull endpoint, action and signature as pullCustomerMsg, and differs only in
     * the body object and the handler arguments.
     */
    public final void pullCustomerMsgDetail(final String token, String brand, CustomerPullMsgDetail customerMsgDetail, CallbackDispatcher callback){
        RequestParams params = new RequestParams();
        params.put("action", "pull");
        params.put("clientid", token);
        params.put("brand", brand);
        params.put("params", Base64Codec.encode(GsonUtil.toJson(customerMsgDetail).getBytes()));

        String version = AppConfig2.appVersion;

        String timeout = SdkUtils.getTimeoutString();
        String signature = SdkUtils.signWithTimestamp("/openapi/iot/client/pull","pull",AppConfig2.pushToken);


        params.put("accessid", version);
        params.put("expires", timeout);
        params.put("signature", signature);

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/iot/client/pull", new StringBuilder()));
        request.requestParams.putAll(params);
        request.enqueue(new StringResponseHandler(new HostConfig(this, callback, token, brand, customerMsgDetail,3)));
    }

    /**
     * Throttles token reports to one per 600000 ms (ten minutes). For example, calls at minute 0,
     * 5 and 11 report at 0 and 11 only.
     */
    public final void refreshTokenIfStale(String reason){
       if(System.currentTimeMillis() - this.lastRefreshTime > 10*60*1000) {
            // The timestamp is stamped before the report is sent, so calls arriving while it is in
            // flight are also skipped.
            this.lastRefreshTime = System.currentTimeMillis();
            UserRequestManager.getInstance().reportError(this,reason,new DeviceSettingCallback(11));
        }
    }

    public final void publishCustomerMsg(final String token, String brand, CustomerPubMsg customerMsg, final ObjectCallback callback) {
        RequestParams params = new RequestParams();
        // The first entry's content is replaced in place by its Base64 form. Passing the same
        // object again encodes the already encoded text a second time, and an empty params list
        // throws here.
        String temp = customerMsg.params.get(0).content;
        customerMsg.params.get(0).content = Base64Codec.encode(temp.getBytes());
        params.put("action", "pub");
        params.put("clientid", token);
        params.put("brand", brand);
        // The content is encoded once by itself and then again as part of the whole Base64 params
        // value.
        params.put("params", Base64Codec.encode(GsonUtil.toJsonWithFormat(true,null,customerMsg).getBytes()));


        String version = AppConfig2.appVersion;

        String timeout = SdkUtils.getTimeoutString();
        String signature = SdkUtils.signWithTimestamp("/openapi/iot/client/pub","pub",AppConfig2.pushToken);


        params.put("accessid", version);
        params.put("expires", timeout);
        params.put("signature", signature);

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/iot/client/pub", new StringBuilder()));
        request.requestParams.putAll(params);

        request.enqueue(new StringResponseHandler(new HostConfig(this, callback, token, brand, customerMsg, 4)));
    }

    public final void ackCustomerMsg(final String token, String brand, CustomerAckMsg customerAckMsg, final ObjectCallback callback) {
        RequestParams params = new RequestParams();
        params.put("action", "ack");
        params.put("clientid", token);
        params.put("brand", brand);
        // The ack body is the Gson JSON of the ack message, Base64-encoded like pull.
        params.put("params", Base64Codec.encode(GsonUtil.toJson(customerAckMsg).getBytes()));

        String version = AppConfig2.appVersion;
        String timeout = SdkUtils.getTimeoutString();
        String signature = SdkUtils.signWithTimestamp("/openapi/iot/client/ack","ack",AppConfig2.pushToken);

        params.put("accessid", version);
        params.put("expires", timeout);
        params.put("signature", signature);

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/iot/client/ack", new StringBuilder()));
       request.requestParams.putAll(params);

        request.enqueue(new StringResponseHandler(new HostConfig(this, callback, token, brand, customerAckMsg,5)));
    }

    /**
     * Decides the remote flag, which becomes setDeviceConfig's bool and so its target, from the
     * numeric dp ids in json. Then it routes by whether info is the device named by sn.
     */
    public final void setDeviceConfigChecked(CameraInfo info, String sn, TextCallback callback, SafeJsonObject json){
        boolean remote = true;
        try {
            Iterator<String> iterator = json.keys(); // 获取属相名称集合
            // Any id below 800, at 900 or above, or equal to 825 sets remote to true and stops the
            // loop. Only keys that all lie in the rest of 800 to 899 leave it false. For example,
            // keys 801 and 802 give false, while 801 and 100 give true. An empty json never enters
            // the loop and stays true.
            while (iterator.hasNext()) {
                int pid = Integer.parseInt(iterator.next()); // 获取属相编号
                if (pid < 800 || pid >= 900 || pid == 825) {
                    remote = true;
                    break;
                }
                remote = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // An NVR device always sends remote false, whatever keys it has.
        if(CameraInfoUtils.isNvrDevice(info))
            remote = false;

        // An NVR channel is written through its own channel id, and any other matching camera
        // through channel 0. A mismatched sn falls back to the current device on channel 0.
        if(info != null && info.getSnNum().equals(sn)){
            if(CameraInfoUtils.isNvrChannel(info))
                setDeviceConfig(info, sn, json, remote, info.getNvrChannelId(), 0, callback);
            else
                setDeviceConfig(info, sn, json, remote, 0, 0, callback);
        }else {
            setDeviceConfigOfCurrentChannel(sn, json, remote, 0, callback);
        }
    }

    public final void setDormancyConfig(CameraInfo info, String sn, String data, SafeJsonObject json, TextCallback callback) {
        String deviceToken = info.getDeviceSignature();
        long clientId = CommonHelper.getUserId();
        String timestamp = String.valueOf(info.getT());
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "set");
        map.put("target", "dormancy");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config","set",AppConfig2.pushToken));
        map.put("token", deviceToken);
        map.put("t", timestamp);
        map.put("clientid", String.valueOf(clientId));
        // The body is built for channel 0, and the params JSON is logged in full before it is
        // encoded.
        String params = SdkUtils.buildSetRequest(0, json);

        FileLogger.logWarn(this.TAG,"fenrofenIot--setDeviceConfig--paramsJson:" + params);
        // token and signature are kept out of the log
        HashMap<String, String> loggedMap = new HashMap<>(map);
        loggedMap.remove("token");
        loggedMap.remove("signature");
        FileLogger.logWarn(this.TAG,"fenrofenIot--setDeviceConfig--httpParams:" + loggedMap.toString());

        map.put("params", Base64Codec.encode(params.getBytes()));

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/config", new StringBuilder()));
        request.setParams(map);
        // The handler receives the caller's data string, which this method does not otherwise
        // send.
        request.enqueue(new StringResponseHandler(new HostConfig(this,callback,data,sn,json,6)));
    }

    public final void setDeviceConfigOfCurrent(String sn, TextCallback callback, SafeJsonObject json){
        setDeviceConfigChecked(DeviceManager.getInstance().cameraInfo, sn, callback, json);
    }

    /**
     * One camera's step of setCamerasIots: its dp values go out like any other config set, and the
     * fan-in callback counts the answer.
     */
    public final void setCameraIots(String sn, MultiCallback callback, SafeJsonObject params) {
        // MultiCallback is passed where a TextCallback is expected, so each camera's answer
        // arrives through the same callback path as a single set.
        setDeviceConfigOfCurrent(sn, callback, params);
    }

    /**
     * Writes dp values to one channel. Target selection follows the same bool, power and getNhc()
     * rules as getDeviceAllConfig, and channel goes into the set body.
     */
    public final void setDeviceConfig(CameraInfo info, String sn, SafeJsonObject json,
                                 boolean bool, final int channel, final int power, TextCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config","set",AppConfig2.pushToken));
        map.put("action", "set");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));

        if (bool) {
            if(power == 0) {
                if (info.getNhc() == 1) {
                    map.put("target", "dormserv");
                } else {
                    map.put("target", "server");
                }
            }else if(power == 1){
                map.put("target", "dormserv");
            }else if(power == 2){
                map.put("target", "dormancy");
            }
        } else if (info.getNhc() == 1) {
            map.put("target", "dormancy");
        }

        String deviceToken = info.getDeviceSignature();
        long clientId = CommonHelper.getUserId();
        String timestamp = String.valueOf(info.getT());

        // A missing device token leaves token out of the request and triggers the throttled
        // refresh, just as in the reads.
        if(!TextUtils.isEmpty(deviceToken)) {
            map.put("token", deviceToken);
        }else{
            refreshTokenIfStale("002");
        }

        if(!TextUtils.isEmpty(timestamp)) {
            map.put("t", timestamp);
        }

        map.put("clientid", String.valueOf(clientId));
        String params = SdkUtils.buildSetRequest(channel,json);
        FileLogger.logWarn(this.TAG,"fenrofenIot--setDeviceConfig--paramsJson:" + params);
        map.put("params", Base64Codec.encode(params.getBytes()));

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/config", new StringBuilder()));
        request.setParams(map);

        // The handler gets bool and channel, but not power.
        request.enqueue(new StringResponseHandler(new SetDeviceConfigCallback(this, callback, info, sn, json, bool, channel)));
    }

    public final void setDeviceConfigWithTarget(final String sn, final SafeJsonObject json, final int power, TextCallback callback){
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        // Forces bool true, so power alone chooses the target. For example, power 2 always sends
        // dormancy and power 0 depends on getNhc().
        setDeviceConfig(info, sn, json, true, 0, power, callback);
    }

    public final void setDeviceConfigOfCurrentChannel(String sn, SafeJsonObject json, boolean bool, int currentIndex, TextCallback callback) {
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        // currentIndex is used as the channel, and power 0 keeps the server-or-dormserv choice
        // when bool is true.
        setDeviceConfig(info, sn, json, bool, currentIndex, 0, callback);
    }

    /**
     * Asks the cloud to wake a device. No user callback is taken, and the reply goes to a handler
     * given only the camera and its serial.
     */
    public final void awakeDevice(CameraInfo info, String sn){
        HashMap<String, String> map = new HashMap<>();
        map.put("accessid", AppConfig2.appVersion);
        map.put("expires", SdkUtils.getTimeoutString());
        map.put("signature", SdkUtils.signWithTimestamp("/openapi/device/awaken","set",AppConfig2.pushToken));
        map.put("action", "set");
        map.put("deviceid", SdkUtils.normalizeSerial(sn));

        // The session id is the normalized serial followed by the current millis, cut to 30
        // characters. For example, a 20-character serial plus 13 millis digits is 33 characters,
        // and the last 3 digits are dropped.
        String id = SdkUtils.normalizeSerial(sn) + System.currentTimeMillis();
        if(id.length() > 30){
            id = id.substring(0,30);
        }
        map.put("sid",id);
        String deviceToken = info.getDeviceSignature();
        long clientId = CommonHelper.getUserId();
        String timestamp = String.valueOf(info.getT());

        if(!TextUtils.isEmpty(deviceToken)) {
            map.put("token", deviceToken);
        }else{
            refreshTokenIfStale("002");
        }

        if(!TextUtils.isEmpty(timestamp)) {
            map.put("t", timestamp);
        }

        map.put("clientid", String.valueOf(clientId));

        HttpRequestBase request = new HttpRequest(MiscUtils.appendTwo(this.baseUrl, "/openapi/device/awaken", new StringBuilder()));
        request.setParams(map);

        request.enqueue(new StringResponseHandler(new ModeStateUpdater(this,info,sn,22)));
    }

    public final void setDormancyConfigOfCurrent(String sn, String data, SafeJsonObject json, TextCallback callback){
        CameraInfo info = DeviceManager.getInstance().cameraInfo;
        // Uses the camera DeviceManager holds now, which setDormancyConfig dereferences
        // immediately.
        setDormancyConfig(info,sn,data,json,callback);
    }
}
