package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.text.TextUtils;
import android.util.Base64;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.utils.Mrmr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.text2.MiscUtils;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;

import callbacks.CallbackRouter;
import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.mqtt.ListCallback;
import app.mqtt.MqttConnectionManager;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;
import sign.RequestSigner;

import app.callback.device.AlarmListCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;

import org.json.JSONArray;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import java.util.Collections;
import java.util.Locale;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;
import app.device.VideoPlaylistUtils;
import android.content.Context;
import androidx.camera.camera2.internal.o000O00O_2;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.RedirectInfo;
import com.fenrofen.sdk.http.RequestParams;
import app.adddevice.BackgroundJobTask;
import holder.CountFunc;
import bitmappool.ReleaseCallback;
import app.core.HmacUtil;
import app.bridge.AlarmModeCallback;
import http.HttpRequestBase;
import http.HttpRequest;
import http.HttpRequest2;
import app.device.Base64Codec;
import app.device.PreferenceStore;
import com.fenrofen.sdk.utils.Md5;
import app.account.AccountCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ShareUserCallback;
import app.core.TripleDesCipher;
import sign.RequestSigner;
import http.HttpRequest;
import http.HttpRequest2;
import http.HttpRequestBase;
import app.callback11.RequestHelper;
import api.ParamsBuilder;
import app.params.RequestParamHelper;
import com.fenrofen.sdk.bean.DeviceParams;
import app.camera.dispatch.CallbackDispatcher;
import http.HttpRequest2;
import app.mqtt.MqttMessageHandler;
import app.device.CameraInfoUtils;
import com.fenrofen.sdk.http.RequestParams;
import app.callback.device.CustomAiCallback;
import app.callback.device.EmptySuccessCallback;
import app.encoding.StringFormatter;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.dormelin.weeye.view.activity.user.PhotoResultCallback;
import app.json.SafeJsonObject;
import app.device.SdkUtils;
import app.device.FileLogger;

public class DeviceManager2 {

    /**
     * Requests the bell voice-message list for one device through HttpRequest2. The channel
     * parameter is added only for values above zero, so passing 0 or a negative number leaves it
     * out of the request. Unlike the two reply-list methods below, the common user and app fields
     * here go into signed headers, while the request params are sent on their own through
     * params.build().
     */
    public static void getLeaveMessageList(String deviceId, int channel, Object tag, AlarmListCallback listCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        if (channel > 0) {
            params.put("channel", String.valueOf(channel));
        }
        // The StringBuilder returned here already holds the log prefix and is handed to
        // MiscUtils.appendTwo, whose result becomes the URL built from the host prefix
        // AppConfig2.userId and the same path.
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList: "), AppConfig2.userId,
                "/v1/app/bell/voice/list/get", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/bell/voice/list/get", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        // User fields and phoneCode go into the map only when CommonHelper.checkFlag() is true;
        // the phone type, app version and language entries are filled in either case.
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        // module.getUserInfo() must be non-null here, because its token is read to sign the header
        // map; calling this without a logged-in user throws a NullPointerException before any
        // request is sent.
        httpRequestBase.setHeaders(SdkUtils.signHeaders(map, module.getUserInfo().getUserToken()));
        httpRequestBase.setParams(params.build());
        httpRequestBase.tag = tag;
        httpRequestBase.execute(new StringResponseHandler(new VoiceMailListHandler(module, listCallback, 0)));
    }

    /**
     * Fetches the door-bell reply list for one device. It shares the endpoint and parameters with
     * getDoorBellReplyListForActivity; the two differ only in what is stored as the request tag
     * and in the last argument given to VoiceMailListHandler. Both send through HttpRequest with
     * the params passed to OooO0o_2.OooOo00 together with the path and the request, instead of the
     * header-based signing used by getLeaveMessageList.
     */
    public static void getDoorBellReplyList(String deviceId, Object tag, AlarmListCallback alarmListCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList2: "), AppConfig2.userId,
                "/v1/app/door/bell/reply/list", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/door/bell/reply/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/door/bell/reply/list", httpRequest, params));
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new VoiceMailListHandler(module, alarmListCallback, 1)));
    }

    /**
     * Variant of getDoorBellReplyList that takes a BaseActivity and stores it as the request tag;
     * the path, params and response handling otherwise match.
     */
    public static void getDoorBellReplyListForActivity(String deviceId, BaseActivity baseActivity, AlarmListCallback alarmListCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList3: "), AppConfig2.userId,
                "/v1/app/door/bell/reply/list", "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/door/bell/reply/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/door/bell/reply/list", httpRequest, params));
        httpRequest.tag = baseActivity;
        httpRequest.execute(new StringResponseHandler(new VoiceMailListHandler(module, alarmListCallback, 2)));
    }

    /**
     * True only when a user is held and its country code is exactly "CN". The constant is the
     * receiver of equals, so a null country code gives false instead of an exception, and a
     * missing user also gives false.
     */
    public static boolean isChinaUser() {
        UserInfo sdkUserInfo = getUserInfo();
        if (sdkUserInfo != null) {
            return "CN".equals(sdkUserInfo.getCountryCode());
        }
        return false;
    }

    /**
     * Lists voice mail for a device of the given type from the v2 path. The common parameter map
     * is filled the same way as in getLeaveMessageList, but here it is passed to
     * RequestSigner.sign together with the module, request and params, and the result of that call
     * is what setParams receives.
     */
    public static void getVoicePetMailList(int deviceType, Object tag, String deviceId, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        params.put("deviceType", String.valueOf(deviceType));
        StringBuilder builder = LogHelper.appendRequestLog(new StringBuilder("--->getVoicePetMailList: "), AppConfig2.userId,
                "/v2/app/voice/mail/list---", deviceId, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/voice/mail/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", AppConfig2.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequest.setParams(RequestSigner.sign(module, map, httpRequest, params));
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 2)));
    }

    /**
     * Decides whether a camera goes through the cloud routes used by the setters; setters that
     * have a local route fall back to deviceController2 when this is false. A null camera and
     * devTypeID 6 both give true. Otherwise protocolVersion must be at least 4, and below that the
     * result is false. With protocolVersion 4 or more, a firmware ver under 15 gives true only for
     * a non-doorbell (see isDoorbellType), and ver 15 or more needs spp to be -1 or to have the
     * bit with value 2 set.
     */
    public static boolean canUseCameraFeature(CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            boolean doorbell = isDoorbellType(cameraInfo);
            if (cameraInfo.getDevTypeID() != 6) {
                if (cameraInfo.getProtocolVersion() >= 4) {
                    if (cameraInfo.getVer() < 15) {
                        return !doorbell;
                    }
                    int spp = cameraInfo.getSpp();
                    // Worked values: spp 6 is binary 110, so spp & 2 equals 2 and the result is
                    // true; spp 5 is binary 101, spp & 2 is 0 and control falls through to false;
                    // spp -1 is accepted by the first test before any bit check.
                    if (spp == -1 || 2 == (spp & 2)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public static boolean isLoggedIn() {
        return UserRequestManager.getInstance().isLoggedIn();
    }

    /**
     * Classifies a camera as a doorbell. For ver 6 or more the camera is a doorbell when pwm is
     * above zero or devTypeID is 6; below ver 6 only devTypeID 4 or 5 counts. For example ver 7,
     * pwm 0, devTypeID 4 gives false, while ver 5, devTypeID 4 gives true. The camera must not be
     * null; canUseCameraFeature calls this only after its own null check.
     */
    public static boolean isDoorbellType(CameraInfo cameraInfo) {
        int devTypeID = cameraInfo.getDevTypeID();
        if (cameraInfo.getVer() >= 6 ? cameraInfo.getPwm() <= 0 && devTypeID != 6 : devTypeID != 4 && devTypeID != 5) {
            return false;
        }
        return true;
    }

    /**
     * Reports whether the MQTT client for the requested service is usable: a user must be held,
     * the chosen client must exist and be connected, and MqttConnectionManager must not have
     * loggedInElsewhere set. Type 1 checks mqttIotClient; any other type value checks
     * mqttFenrofenClient.
     */
    public static boolean isServiceAvailable(int type) {
        MqttConnectionManager manager = MqttConnectionManager.getInstance();
        manager.getClass();
        getInstance().getClass();
        if (getUserInfo() != null) {
            if (type == 1) {
                ListCallback client = manager.mqttIotClient;
                if (client == null || !client.isConnected()) {
                    return false;
                }
            } else {
                ListCallback client = manager.mqttFenrofenClient;
                if (client == null || !client.isConnected()) {
                    return false;
                }
            }
            // A connected client still yields false once the session is flagged as logged in
            // elsewhere.
            if (!MqttConnectionManager.getInstance().loggedInElsewhere) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns, in list order, the cameras whose relay license ID equals the given camera's serial
     * number; an empty input list gives an empty result. Each element is cast to CameraInfo, so
     * any other element type throws ClassCastException.
     */
    public static ArrayList filterRelayCameras(CameraInfo cameraInfo, List list) {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CameraInfo cameraInfo2 = (CameraInfo) list.get(i);
            // Cameras with an empty or null relay license are skipped before the comparison. The
            // given camera's serial number is the receiver of equals, so it must be non-null.
            if (!TextUtils.isEmpty(cameraInfo2.getRelayLicenseID()) && cameraInfo.getSnNum().equals(cameraInfo2.getRelayLicenseID())) {
                arrayList.add(cameraInfo2);
            }
        }
        return arrayList;
    }

    /**
     * Hands a list of config keys for one camera to UserRequestManager.sendIotListUpdate with the
     * camera's iotType and serial number and a final false flag. Both requestDeviceConfig
     * overloads route through here with a one-element key list, and the DeviceManager2 passed in
     * is forwarded unchanged.
     */
    public static void sendDeviceShare(CameraInfo cameraInfo, ArrayList arrayList, DeviceManager2 deviceManager, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        module.sendIotListUpdate(cameraInfo, iotType, cameraInfo.getSnNum(), arrayList, deviceManager, textCallback, false);
    }

    /**
     * Asks the server to play one bell voice on a device. No common user map is built here: params
     * come only from ParamsBuilder.of and headers from SdkUtils.addUrlByReflect for the same path.
     * The tag is both stored on the request and given to CallbackRouter along with the completion
     * callback.
     */
    public static void playBellVoice(Object tag, String deviceId, String voiceId, CompleteCallback completeCallback) {
        RequestParams params = ParamsBuilder.of("deviceID", deviceId, 5, "voiceId", voiceId);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/bell/voice/play", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        httpRequestBase.setParams(params.build());
        httpRequestBase.setHeaders(SdkUtils.addUrlByReflect("/v1/app/bell/voice/play"));
        httpRequestBase.tag = tag;
        httpRequestBase.execute(new StringResponseHandler(new CallbackRouter(17, tag, completeCallback)));
    }

    /**
     * Writes config key 847 with the fixed value 1 for the device named by aigoId through
     * IotCloudManager.setDeviceConfigOfCurrent, so this method can only set the flag, never clear
     * it; the result comes back on textCallback.
     */
    public static void requestFeatureFlag(String aigoId, TextCallback textCallback) {
        UserRequestManager.getInstance().getClass();
        SafeJsonObject jSONObject = new SafeJsonObject();
        jSONObject.put("847", 1);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(aigoId, textCallback, jSONObject);
    }

    /**
     * Writes config key 235 as 1 when enable is true and 0 otherwise through
     * IotCloudManager.setDeviceConfigChecked. voiceId is passed in the argument position where
     * setIotUrl and setPreviewUserAccount pass the camera's serial number.
     */
    public static void setFeatureFlag(CameraInfo cameraInfo, String voiceId, boolean enable, TextCallback textCallback) {
        UserRequestManager.getInstance().getClass();
        SafeJsonObject jSONObject = new SafeJsonObject();
        jSONObject.put("235", enable ? 1 : 0);
        IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, voiceId, textCallback, jSONObject);
    }

    /**
     * Requests a promotion trial. deviceIds must not be null; when it is non-empty only its first
     * element is sent as deviceID, so with ["A", "B"] the server sees deviceID A and B is dropped.
     * objId is added only when non-empty, and fromSource is always sent as its decimal string.
     */
    public static void requestTrialPromotion(int fromSource, String promotionId, String objId, ArrayList deviceIds, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "promotionId", promotionId);
        String deviceId = "";
        params.put("fromSource", "" + fromSource);
        if (!deviceIds.isEmpty()) {
            deviceId = (String) deviceIds.get(0);
            params.put("deviceID", deviceId);
        }
        if (!TextUtils.isEmpty(objId)) {
            params.put("objId", objId);
        }
        StringBuilder builder = LogHelper.appendRequestLog(OooO0o_2.OooOOOo("--->trialDiscounts:  promotionId: ", promotionId, fromSource,
                "; fromSource: ", "; objId: "), objId, "; deviceID: ", deviceId, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/order/promotion/trial", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/promotion/trial", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 28)));
    }

    /**
     * Requests a sale trial for a list of cameras. Each camera's device ID is converted with
     * Long.valueOf and put into a JSON array whose text is sent as deviceIdList, so an empty list
     * sends "[]". Elements are cast to CameraInfo while iterating.
     */
    public static void requestSaleTrial(String saleId, ArrayList cameras, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "saleId", saleId);
        JSONArray jSONArray = new SafeJsonArray();
        if (cameras.size() > 0) {
            for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) cameras) {
                jSONArray.put(Long.valueOf(cameraInfo.getDeviceID()));
            }
        }
        params.put("deviceIdList", jSONArray.toString());
        FileLogger.logWarn("UserRequestManager", "--->trialDiscounts:  saleId: " + saleId + "; deviceIdList: " + jSONArray.toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/order/sale/trial", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/sale/trial", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 9)));
    }

    /**
     * Sends an encrypted AI password for one device. The plain text joins deviceId, the key
     * returned by CameraPlayer.translateDeviceKey for sn and password, and the current time in
     * milliseconds, combined by MiscUtils.concat3; the same time string is also sent as localTime.
     * A logged-in user is required because the key derivation reads getUserInfo().getUserID().
     */
    public static void updateAiPassword(String deviceId, String sn, String password, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        long currentTimeMillis = System.currentTimeMillis();
        String pwd = "";
        String localTime = "" + currentTimeMillis;
        params.put("deviceID", deviceId);
        params.put("localTime", localTime);
        String cp = CameraPlayer.translateDeviceKey(sn, password);
        String plain = MiscUtils.concat3(deviceId, cp, localTime);
        getInstance().getClass();
        // Key and IV come from the request path, the user ID and the device ID.
        String key = Base64.encodeToString(("/v1/app/ai/password/update" + getUserInfo().getUserID() + "a" + deviceId).getBytes(), 2)
                .substring(0, 16);
        int keyMode = MediaKeys.mediaKeyType;
        try {
            // The Base64 input holds at least the 26-character path plus "a", so its flag-2
            // (NO_WRAP) encoding is at least 36 characters long and substring(0, 16) cannot run
            // short. Cipher mode 1 is ENCRYPT_MODE, and the same 16 characters supply both the key
            // bytes and the IV bytes.
            Cipher cipher = Cipher.getInstance(Mrmr.s(4));
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), Mrmr.s(3)),
                    new IvParameterSpec(key.getBytes("UTF-8")));
            byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
            pwd = new String(Base64.encode(encrypted, 2), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("password", pwd);
        // The log line records deviceId and sn, but not the password or its ciphertext.
        StringBuilder builder = new StringBuilder("--->updateAiPassword--deviceID: ");
        builder.append(deviceId);
        builder.append("; sn: ").append(sn);
        FileLogger.logWarn("UserRequestManager", builder.toString());
        StringBuilder builder2 = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/password/update", builder2);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/password/update", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(module, textCallback, 20)));
    }

    /**
     * Uploads client click logs. When the host prefix AppConfig2.userId is empty the method logs
     * and returns without sending and without calling textCallback, so callers get no callback in
     * that case. logParams is sent verbatim as the single params field.
     */
    public static void uploadAppLog(String logParams, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        module.getClass();
        if (TextUtils.isEmpty(AppConfig2.userId)) {
            FileLogger.logWarn("UserRequestManager", "--->uploadAppLog: url--isNull");
            return;
        }
        RequestParams params = new RequestParams(5);
        params.put("params", logParams);
        FileLogger.logWarn("UserRequestManager", "--->uploadAppLog: url--" + AppConfig2.userId + "/v3/app/clicks/logs");
        StringBuilder builder = RequestHelper.logAndNewBuilder(4, "UserRequestManager", "--->uploadAppLog--params: ", logParams);
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/clicks/logs", builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(url);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v3/app/clicks/logs", httpRequest2, params));
        httpRequest2.tag = module;
        httpRequest2.execute(new StringResponseHandler(new ResultDispatcher2(module, textCallback, 3)));
    }

    /**
     * Sends a request to a caller-chosen path with caller-supplied string values. The path
     * "/pps/cloud/code/deal" takes a separate branch that builds a plain HashMap of user, app and
     * language fields and merges the values into it; every other path puts the values into
     * RequestParams and passes them with the path to OooO0o_2.OooOo00. Values must be Strings,
     * because each one is cast on the way in.
     */
    public static void sendWebRequest(String requestPath, HashMap values, TextCallback textCallback) {
        if ("/pps/cloud/code/deal".equals(requestPath)) {
            UserRequestManager module = UserRequestManager.getInstance();
            module.getClass();
            HashMap headers = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                headers.put("phoneCode", CommonHelper.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            headers.put("sourceApp", AppConfig2.deviceType);
            // Caller values are put after the default fields, so a value under a default key such
            // as sourceApp replaces the default. Entries with a null key or null value are skipped
            // in this branch, though they are still logged.
            if (!values.isEmpty()) {
                for (String key : (Set<String>) values.keySet()) {
                    String value = (String) values.get(key);
                    if (key != null && value != null) {
                        headers.put(key, value);
                    }
                    StringBuilder builder = MiscUtils.newBuilderTriple("--->webRequestOld: ", key, ": ");
                    CommonHelper.appendAndLog((String) values.get(key), "UserRequestManager", builder);
                }
            }
            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->webRequestOld--start:"), AppConfig2.userId,
                    requestPath, "UserRequestManager");
            String url = MiscUtils.appendTwo(AppConfig2.userId, requestPath, builder);
            HttpRequestBase httpRequestBase = new HttpRequest(url);
            // Headers come from SdkUtils.addUrlByReflect for the same path, and the merged map
            // becomes the request params as it is.
            httpRequestBase.setHeaders(SdkUtils.addUrlByReflect(requestPath));
            FileLogger.logWarn("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(headers));
            httpRequestBase.setParams(headers);
            httpRequestBase.tag = module;
            httpRequestBase.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 6)));
            return;
        }
        // General branch: each value is added to RequestParams as it stands, and the path passed
        // in is used both for the URL and for the OooO0o_2.OooOo00 call.
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        if (!values.isEmpty()) {
            for (String key : (Set<String>) values.keySet()) {
                params.put(key, (String) values.get(key));
                StringBuilder builder = new StringBuilder("--->webRequest: ").append(key).append(": ");
                CommonHelper.appendAndLog((String) values.get(key), "UserRequestManager", builder);
            }
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->webRequest--start:"), AppConfig2.userId, requestPath,
                "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, requestPath, builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00(requestPath, httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 14)));
    }

    /**
     * Fetches sale and discount info, optionally filtered by a comma-separated list of types; an
     * empty set sends no tpList at all. HashSet iteration order is not defined, so the order of
     * the joined types can differ between calls with the same set.
     */
    public static void getDiscountsInfo(HashSet types, TextCallback textCallback) {
        UserRequestManager module = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        boolean empty = types.isEmpty();
        String tpList = "";
        if (!empty) {
            for (String type : (HashSet<String>) types) {
                tpList = MiscUtils.concat3(tpList, type, ",");
            }
            // Each type is appended followed by a comma, so the last character is cut off: {"a",
            // "b"} builds "a,b," and sends "a,b" or "b,a".
            tpList = tpList.substring(0, tpList.length() - 1);
            params.put("tpList", tpList);
        }
        StringBuilder builder = LogHelper.appendRequestLog(new StringBuilder("--->getDiscountsInfo: "), AppConfig2.userId,
                "/v1/app/sale/list/get; tpList: ", tpList, "UserRequestManager");
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/sale/list/get", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        httpRequestBase.setHeaders(SdkUtils.addUrlByReflect("/v1/app/sale/list/get"));
        HashMap hashMap = new HashMap<>();
        UserInfo sdkUserInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(sdkUserInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap,
                "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequestBase.setHeaders(SdkUtils.signHeaders(hashMap, module.getUserInfo().getUserToken()));
        httpRequestBase.setParams(params.build());
        httpRequestBase.tag = module;
        httpRequestBase.execute(new StringResponseHandler(new ApiResponseHandler3(module, textCallback, 26)));
    }

    /**
     * Reads one config key for a camera through IotCloudManager.getDeviceConfig. value takes the
     * argument slot that requestDeviceConfig fills with the camera serial number, and the single
     * key is wrapped in a new list. Results reach textCallback through FailRelay.
     */
    public static void sendDeviceRequest(CameraInfo cameraInfo, String key, String value, boolean enable, TextCallback textCallback) {
        UserRequestManager.getInstance().getClass();
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(key);
        IotCloudManager.getInstance().getDeviceConfig(cameraInfo, value, arrayList, enable, new FailRelay(2, textCallback), 0);
    }

    /**
     * Camera that the instance methods act on. The setters read its iotType and serial number, so
     * it has to be assigned before they run; clearDevices sets it back to null.
     */
    public CameraInfo cameraInfo;

    /**
     * Loads a page of events for one device and day. day, index and direction are sent as given; z
     * chooses the door-lock event path and, when z is false, z2 chooses the history path over the
     * current event list. The optional filters below are added only when present.
     */
    public final void getEventList(boolean z, boolean z2, long deviceId, String day, String str, int direction, int eventType, int[] aiTypes, String[] tagNameList, int[] eventTypes, int eventTypeTotalSwitch, app.callback.device.CameraAndListCallback alertCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        newRequest.put("deviceID", String.valueOf(deviceId));
        newRequest.put("day", day);
        newRequest.put("index", String.valueOf(str));
        newRequest.put("direction", String.valueOf(direction));
        // eventTypes wins over eventType: with eventTypes {3, 5} the JSON array [3,5] is sent as
        // eventTypeList and eventType is ignored; only when the array is null or empty is a
        // positive eventType sent on its own.
        if (eventTypes != null && eventTypes.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", GsonUtil.toJson(eventTypes));
            newRequest.put("eventTypeList", GsonUtil.toJson(eventTypes));
        } else if (eventType > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", String.valueOf(eventType));
            newRequest.put("eventType", String.valueOf(eventType));
        }
        if (aiTypes != null && aiTypes.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--aiType:", GsonUtil.toJson(aiTypes));
            newRequest.put("aiType", GsonUtil.toJson(aiTypes));
        }
        if (tagNameList != null && tagNameList.length > 0) {
            FileLogger.logWarn("--->getAlertMsgWithVideo--tagName:", GsonUtil.toJson(tagNameList));
            newRequest.put("tagNameList", GsonUtil.toJson(tagNameList));
        }
        // eventTypeTotalSwitch is sent only when positive, so 0 and negative values leave the
        // field out of the request.
        if (eventTypeTotalSwitch > 0) {
            newRequest.put("eventTypeTotalSwitch", String.valueOf(eventTypeTotalSwitch));
        }
        String concat;
        // Path choice: z true gives /v1/app/doorlock/event/list whatever z2 is; z false with z2
        // true gives /v3/app/event/list/history; both false give /v3/app/event/list.
        if (z) {
            concat = "/v1/app/doorlock/event/list";
        } else {
            concat = z2 ? "/v3/app/event/list/history" : "/v3/app/event/list";
        }
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, concat, new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00(concat, httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new AlertMsgHandler(deviceId, alertCallback, 0)));
    }

    /**
     * Fetches AI capability tags. deviceID is added only for a non-empty deviceId; an empty or
     * null id sends the request without it, though the log line still records the id.
     */
    public final void getAiCapability(String deviceId, app.callback.device.AiCapabilityCallback aiCapabilityCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        if (!TextUtils.isEmpty(deviceId)) {
            createParams.put("deviceID", deviceId);
        }
        FileLogger.logWarn("UserRequestManager", "--->getAiCapabilityStatus--deviceId: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/capability/getTag", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/capability/getTag", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ResponseDispatcher3(userRequestManager, aiCapabilityCallback, 18)));
    }

    /**
     * Requests a cloud-storage trial for one device through HttpRequest2, with params prepared by
     * CommonHelper.sendAndGetMap for the same path; the completion callback is wrapped in
     * ShareRequestCallback.
     */
    public final void getCloudTrial(String deviceId,app.callback.device.CompleteCallback aiCapabilityCallback) {
        UserRequestManager.getInstance();
        RequestParams registerCallback = new RequestParams(5);
        registerCallback.put("deviceID", deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/cloud/trial", new StringBuilder());
        HttpRequest2 httpRequest = new HttpRequest2(appendTwo);
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/cloud/trial", httpRequest, registerCallback));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ShareRequestCallback(aiCapabilityCallback, 2)));
    }

    /**
     * Fetches data-package info for a device identified by uuid, with fixed flags: packageType 2,
     * versionFlag v3, and supportOffers and supportMoreCurrency set to 1.
     */
    public final void getPackageInfo(String deviceId, app.callback.device.TextCallback packageInfoCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        if (!TextUtils.isEmpty("")) {
            createParams.put("deviceID", "");
        } else {
            createParams.put("uuid", deviceId);
        }
        createParams.put("packageType", "2");
        createParams.put("versionFlag", "v3");
        createParams.put("supportOffers", "1");
        createParams.put("supportMoreCurrency", "1");
        FileLogger.logWarn("UserRequestManager", "--->get4GDeviceFlowV3: url--".concat(AppConfig2.userId + "/v1/app/package/info/get"));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/package/info/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/package/info/get", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, packageInfoCallback, 10)));
    }

    /**
     * Queries 4G traffic-card info. A non-empty str is sent as uuid, and deviceId then appears
     * only in the log; with str empty or null the device is identified by deviceID instead.
     */
    public final void getTrafficInfo(String deviceId, String str, app.callback.device.TrafficCallback trafficCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0(userRequestManager, 5);
        if (TextUtils.isEmpty(str)) {
            createParams.put("deviceID", deviceId);
        } else {
            createParams.put("uuid", str);
        }
        FileLogger.logWarn("UserRequestManager", "--->get4gTrafficInfo--deviceID: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/4g/traffic/card/query", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/4g/traffic/card/query", httpRequest, createParams));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new SessionTimer(20, userRequestManager, trafficCallback)));
    }

    /**
     * Fetches the AI alarm projects configured for one device; updateAiProjects writes them back
     * through the matching update path.
     */
    public final void getAiProjects(String deviceId, app.callback.device.TextCallback aiProjectsCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        FileLogger.logWarn("UserRequestManager", "--->getAiProjects: " + deviceId);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/alarm/projects/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/projects/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ResultDispatcher2(userRequestManager, aiProjectsCallback, 8)));
    }

    /**
     * Fetches the AI video summary for one device and day; day is sent as the caller passes it and
     * is also written to the log.
     */
    public final void getAiSummaryDesc(String deviceId, String day, app.callback.device.AiSummaryCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        createParamsWith.put("day", day);
        FileLogger.logWarn("UserRequestManager", "--->getAiSummaryDesc: " + day);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/video/summary/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/video/summary/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler2(3, userRequestManager, aiSummaryCallback)));
    }

    /**
     * Lists warning events of one device for a month. The params come from
     * SettingsHelper.createWithPairs with both pairs, and month is sent exactly as given.
     */
    public final void getWarnEventList(String deviceId, String month, app.callback.device.ObjectCallback aiSummaryCallback) {
        RequestParams createWithPairs = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "month", month);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/list/warn", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/list/warn", httpRequest, createWithPairs));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler2(aiSummaryCallback, 8)));
    }

    /**
     * Delegates to the static UserRequestManager.requestAlertMessages with the device ID, 0, the
     * callback and this object.
     */
    public final void getCloudStatus(long deviceId, app.callback.device.ObjectCallback aiSummaryCallback) {
        UserRequestManager.getInstance();
        UserRequestManager.requestAlertMessages(deviceId, 0, aiSummaryCallback, this);
    }

    /**
     * Fetches the newest events. listAllDevice=1 is added unless AppConfig2.deviceType equals
     * "39"; deviceType is the receiver of equals, so it must be non-null. Headers come from
     * buildSignedHeaders for the path, and the params are built from RequestParams.
     */
    public final void getNewEventList(app.callback.device.ObjectCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams =  OooO0o_2.OooOo0(userRequestManager, 5);

        if (!AppConfig2.deviceType.equals("39")) {
            createParams.put("listAllDevice", "1");
        }
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/event/new/get", new StringBuilder());
        HttpRequestBase httpRequestBase = new HttpRequest(appendTwo);
        httpRequestBase.setHeaders( SdkUtils.buildSignedHeaders("/v3/app/event/new/get"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(createParams.build());
        httpRequestBase.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, aiSummaryCallback, 2)));
    }

    /**
     * Fetches the latest alert messages with no parameters beyond the defaults, signing headers
     * the same way as getNewEventList.
     */
    public final void getLatestAlertList(app.callback.device.ObjectCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParams =  OooO0o_2.OooOo0(userRequestManager, 5);
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/latest/list", new StringBuilder());
        HttpRequestBase httpRequestBase = new HttpRequest(appendTwo);
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/msg/alert/latest/list"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(createParams.build());
        httpRequestBase.send(new StringResponseHandler(new RequestResponseHandler2(userRequestManager, aiSummaryCallback, 3)));


    }

    /**
     * Fetches the user's service info, asking for service times and refund orders by sending both
     * flags as the string "true".
     */
    public final void getServiceInfo(app.callback.device.AllDeviceServiceCallback aiSummaryCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith =  OooO0o_2.OooOo0O(userRequestManager, 5, "showServiceTime", "true");
        createParamsWith.put("showRefundOrder", "true");
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/service/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/user/service/get", httpRequest, createParamsWith));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new SessionTimer(8, userRequestManager, aiSummaryCallback)));
    }

    /**
     * Lists the user's baby profiles; saveBabyInfo writes through the matching save path.
     */
    public final void getBabyInfoList(app.callback.device.TextCallback babyInfoCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/info/list", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/baby/info/list", httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(16, babyInfoCallback)));
    }


    /**
     * Reads config key 214 of the current camera by its serial number, so cameraInfo must be set;
     * the result reaches the callback through FailRelay.
     */
    public final void getMessageStatus(app.callback.device.TextCallback babyInfoCallback) {
        UserRequestManager.getInstance();
        String snNum = this.getCameraInfo().getSnNum();
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("214"), true, new FailRelay(3, babyInfoCallback));
    }







    public final CameraInfo getCameraInfo() {
        return cameraInfo;
    }


    /**
     * Fetches the alert date points for one device on the given date. sid is put with a null
     * value, and priority 4 is set on the request. getAlarmEvents uses the same path but adds a
     * channel and sets no priority.
     */
    public final void getCloudAlarmDatePoints(String deviceId, String alertDate,app.callback.device.ServiceListCallback babyInfoCallback) {
        RequestParams createWithPairs = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", alertDate);
        createWithPairs.put("sid", null);
        FileLogger.logWarn("tag", "--->getCloudAlarmMessageTimeForDate--deviceID: " + deviceId + "; dayTime: " + alertDate);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/date/point", new StringBuilder());
        HttpRequest2 httpRequest2 = new HttpRequest2(appendTwo);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/msg/alert/date/point", httpRequest2, createWithPairs));
        httpRequest2.priority = 4;
        httpRequest2.tag = this;
        httpRequest2.send(new StringResponseHandler( new RequestResponseHandler(babyInfoCallback, 7)));
    }


    /**
     * Asks which days of a month have short cloud video; DaysInMonthCallback receives year and
     * month along with the caller's callback.
     */
    public final void getShortVideoDaysInMonth(String deviceId, int year, int month, app.callback.device.StringListCallback shortVideoDaysCallback) {
        UserRequestManager.getInstance();
        RequestParams newRequestParams = new RequestParams(5);
        newRequestParams.put("deviceID", deviceId);
        // month is the year followed by a two-digit month: month 3 appends "03" to the year
        // digits, while the log shows the two joined by a slash. Locale.CHINA fixes the formatting
        // locale instead of taking the device default.
        newRequestParams.put("month", String.format(Locale.CHINA, "%d%02d", Integer.valueOf(year), Integer.valueOf(month)));
        FileLogger.logWarn("tag", "--->getCloudHaveShortVideoDaysInMonth--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", Integer.valueOf(year), Integer.valueOf(month)));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/day", new StringBuilder());
        HttpRequestBase httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(newRequestParams.build());
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/v3/app/cloud/video/oss/day"));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new DaysInMonthCallback(shortVideoDaysCallback, year, month, 0)));


    }


    /**
     * Chooses the cloud-video provider from the current camera's awsCloudCompat, so cameraInfo
     * must be set. Value 1 goes to the static Ali request, and 2 and 3 go to
     * getCloudHaveVideoDaysAws with that same value.
     */
    public final void getCloudVideoByProvider(String deviceId, int year, int month, app.callback.device.StringListCallback requestCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        int awsCloudCompat = this.getCameraInfo().getAwsCloudCompat();
        // Any other awsCloudCompat value sends no request
        if (awsCloudCompat == 1) {
            UserRequestManager.requestCloudVideoDaysAli(null, deviceId, year, month, this, requestCallback);
        } else if (awsCloudCompat == 2) {
            userRequestManager.getCloudHaveVideoDaysAws(2, deviceId, year, month, this, requestCallback);
        } else if (awsCloudCompat == 3) {
            userRequestManager.getCloudHaveVideoDaysAws(3, deviceId, year, month, this, requestCallback);
        }
    }

    /**
     * Fetches an STS token for face features; only the default params are sent.
     */
    public final void getStsToken(app.callback.device.TextCallback requestCallback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        String appendTwo =  MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/face/sts/token/get", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/face/sts/token/get", httpRequest, newRequest));
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(9, requestCallback)));
    }

    /**
     * Looks up the short cloud video for one 20-minute slot of a day. It first rebuilds the
     * 72-slot table, then uses shortVideoType as the slot index, so the value must lie between 0
     * and 71 or the get below throws IndexOutOfBoundsException.
     */
    public final void getShortVideoInfo(String deviceId, int shortVideoType, int year, int month, int day, app.callback.device.ListWithStringsCallback shortVideoInfoCallback) {
        UserRequestManager.getInstance();
        // This shared list is cleared and rebuilt on every call, so anything else holding
        // VideoPlaylistUtils.halfHourRecords sees the new 72 entries.
        ArrayList<VideoTimeRecord> timeRecords = VideoPlaylistUtils.halfHourRecords;
        timeRecords.clear();
        // The day is split into 72 slots of 20 minutes; the last slot ends at 23:59:59
        for (int slot = 0; slot < 72; slot++) {
            VideoTimeRecord record = new VideoTimeRecord();
            // Worked slots: slot 0 runs from 0:00 to 0:20; slot 4 covers minutes 80 to 100, so
            // 1:20 to 1:40; slot 71 ends at minute 1440, hour 24, which is turned into 23:59:59 so
            // the end stays inside the day.
            int endMinutes = (slot + 1) * 20;
            int endHour = endMinutes / 60;
            record.EndHour = endHour;
            if (endHour == 24) {
                record.EndHour = 23;
                record.EndMinute = 59;
                record.EndSecond = 59;
            } else {
                record.EndHour = endHour;
                record.EndMinute = endMinutes % 60;
            }
            int startMinutes = slot * 20;
            record.StartHour = startMinutes / 60;
            record.StartMinute = startMinutes % 60;
            FileLogger.logWarn("--->getCloudShortVideo--getShortVideoTimeRecord:", slot + "  " + record.StartHour + ":" + record.StartMinute);
            timeRecords.add(record);
        }
        VideoTimeRecord videoTimeRecord = timeRecords.get(shortVideoType);
        RequestParams newRequestParams = new RequestParams(5);
        newRequestParams.put("deviceID", deviceId);
        // index is year, month, day, start hour and start minute, each zero-padded; for slot 4 it
        // ends in "0120". Only the slot's start time is sent, the end time stays in the record
        // handed to CloudShortVideoCallback.
        newRequestParams.put("index", String.format(Locale.CHINA, "%04d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute));
        FileLogger.logWarn("tag", "--->getCloudShortVideo--deviceID: " + deviceId + "; index: " + shortVideoType + "; time: " + year + month + day + " " + videoTimeRecord.StartHour + ":" + videoTimeRecord.StartMinute);
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/info", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/cloud/video/oss/info", httpRequest, newRequestParams));
        // Priority 3 here, 2 in getShortVideoTimeRecordInDay and 4 in getCloudAlarmDatePoints.
        httpRequest.priority = 3;
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new CloudShortVideoCallback(shortVideoInfoCallback, year, month, day, videoTimeRecord)));
    }

    /**
     * Fetches cloud service info through an .action path. Parameters are a plain HashMap of user,
     * app and time fields plus sourceApp, with deviceID added only when non-null; headers come
     * from buildSignedHeaders for the same path.
     */
    public final void getCloudInfoNew(String deviceId, app.callback.device.CloudServiceCallback shortVideoInfoCallback) {
        UserRequestManager.getInstance();
        HashMap hashMap = new HashMap();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        hashMap.put("sourceApp", AppConfig2.deviceType);
        if (deviceId != null) {
            hashMap.put("deviceID", deviceId);
        }
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/selectCloudInfoNew.action", new StringBuilder());
        HttpRequestBase httpRequest = new HttpRequest2(appendTwo);
        httpRequest.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/selectCloudInfoNew.action"));
        // The user token is kept out of the log
        HashMap loggedParams = new HashMap(hashMap);
        loggedParams.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(loggedParams));
        httpRequest.setParams(hashMap);
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new ClickListener6(shortVideoInfoCallback, 12)));

    }

    /**
     * Fetches the minute-level cloud recording records for one day. day is formatted from the
     * three ints as four-digit year, two-digit month and two-digit day, so month 3 and day 7 give
     * the last four digits 0307; showAlarmType is always sent as true.
     */
    public final void getShortVideoTimeRecordInDay(String deviceId, int year, int month, int day, app.callback.device.DetailCallback shortVideoTimeRecordCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams createParamsWith = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);

        createParamsWith.put("day", String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
        createParamsWith.put("showAlarmType", "true");
        FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        String appendTwo = MiscUtils.appendTwo(AppConfig2.userId, "/v3/app/cloud/video/oss/min", new StringBuilder());
        HttpRequest httpRequest = new HttpRequest(appendTwo);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/cloud/video/oss/min", httpRequest, createParamsWith));
        httpRequest.priority = 2;
        httpRequest.tag = this;
        httpRequest.send(new StringResponseHandler(new CloudTimeRecordCallback2(userRequestManager, year, month, day, shortVideoTimeRecordCallback)));


    }

  /**
   * Local device controller. The setters that have a local route use it when canUseCameraFeature
   * is false; when it is null they report error 101 to the callback instead of sending anything.
   */
  public FenrofenDeviceController deviceController2;
  /**
   * Simple class name, used as the log tag by removeUserInfo.
   */
  public final String tag = DeviceManager2.class.getSimpleName();
  /**
   * Cleared at the start of requestRedirect; nothing else shown here sets it.
   */
  public boolean pending = false;

  /**
   * Resolves which servers to use for an account. A cached RedirectInfo whose cache end time is
   * still in the future is applied at once; otherwise a signed redirect request is sent to the
   * host chosen by switchHost for the country code, and RedirectCallback handles the reply with
   * the lowercased account, both codes and the tag. account must be non-null, since it is
   * lowercased first.
   */
  public void requestRedirect(Object requestTag, String countryCode, String phoneCode, String account, CompleteCallback callback) {
        this.pending = false;
        UserRequestManager instance = UserRequestManager.getInstance();
        String lowerAccount = account.toLowerCase();
        RedirectInfo redirectInfo = instance.getRedirectInfo();
        // A still valid cached redirect is applied without asking the server
        if (redirectInfo != null && redirectInfo.getCacheEndTime() > System.currentTimeMillis()) {
            FileLogger.logWarn("redirect",
                    "handle cache--apply redirect cache:" + redirectInfo.getCacheEndTime() + " " + System.currentTimeMillis()
                    + " " + redirectInfo.getApiServer());
            // The cached servers are copied into the AppConfig2 statics, and every later request
            // built from UserRequestManager.currentHost goes to this host.
            UserRequestManager.currentHost = redirectInfo.getApiServer();
            // The cached log server, audio server, new log server and device version cache are
            // written into AppConfig2 statics; setAddResult later uses AppConfig2.deviceName as
            // its host.
            AppConfig2.deviceId = redirectInfo.getLogServer();
            redirectInfo.getLogConfig();
            AppConfig2.token = redirectInfo.getAudioServer();
            redirectInfo.getSupportClient();
            AppConfig2.deviceName = redirectInfo.getLogServerNew();
            AppConfig2.sessionTimeout = redirectInfo.getDevVersionCache();
            // Success is reported before the IoT info request is started, so the callback does not
            // wait for requestIotInfo.
            callback.onSuccess();
            instance.requestIotInfo(0, instance, new ReleaseCallback(20));
            return;
        }
        // This request uses RequestParams(1, false) rather than the (5) form used elsewhere in
        // this class.
        RequestParams params = new RequestParams(1, false);
        long currentTimeMillis = System.currentTimeMillis();
        String nonce = SdkUtils.getNonce();
        params.put("t", String.valueOf(currentTimeMillis));
        String api;
        // Mode 1 signs with a 32-character MD5 of a GET line built from the path, the timestamp t
        // and a fixed host string, joined by | ; with t = 1000 the hashed text starts
        // GET|/ppstrongs/redirect|1000|. Other modes sign with an HMAC and use the SDK redirect
        // path.
        if (AppConfig2.getInstance().mode == 1) {
            params.put("partnerId", AppConfig2.deviceType);
            params.put("sign",
                    Md5.getInstance()
                    .md5_32("GET|/ppstrongs/redirect|" + String.valueOf(currentTimeMillis) + "|api.cloud.example"));
            api = "/ppstrongs/redirect";
        } else {
            params.put("partnerKey", "null");
            params.put("partnerSecret", null);
            // signSource joins the API path, key, timestamp and nonce in that order with |
            // separators; the same nonce is sent as a parameter further down.
            String signSource = androidx.camera.camera2.internal.o00O0O_2.OooO0o0("api=/ppstrongs/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                    String.valueOf(currentTimeMillis), "|X-Ca-Nonce=", nonce);
            String sign;
            try {
                sign = Base64Codec.encode(HmacUtil.computeHmac(signSource, null));
            } catch (Exception e) {
                FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
            api = "/ppstrongs/app/sdk/redirect";
        }
        // requestTime is a second clock read shared by the encrypted userAccount and localTime,
        // while t holds the earlier reading used in the signature.
        long requestTime = System.currentTimeMillis();
        params.put("userAccount", SdkUtils.encryptAccount(requestTime, lowerAccount, api));
        params.put("localTime", String.valueOf(requestTime));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        // switchHost runs before the URL is built, because the URL reads
        // UserRequestManager.currentHost right after it.
        UserRequestManager.switchHost(countryCode);
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->redirect: "), UserRequestManager.currentHost, api, "tag");
        String url = MiscUtils.appendTwo(UserRequestManager.currentHost, api, sb);
        HttpRequestBase httpRequest = new HttpRequest(url);
        httpRequest.setHeaders(SdkUtils.buildApiHeaders(api));
        httpRequest.setParams(params.build());
        httpRequest.listener = requestTag;
        httpRequest.execute(new StringResponseHandler(new RedirectCallback(instance, lowerAccount, callback, countryCode, phoneCode, requestTag)));
    }

  /**
   * Clears the cached user held in UserRequestManager.userCache: three in-memory fields are nulled
   * and the user_info, user_redirect_info, user_fenrofen_iot and user_mqtt preference keys are
   * removed. The logged flag is true only when the cache existed; with no cache nothing is
   * cleared.
   */
  public void removeUserInfo() {
        boolean flag = false;
        o000O00O_2 holder = UserRequestManager.getInstance().userCache;
        if (holder != null) {
            holder.OoooOOO = null;
            holder.OoooOoO = null;
            holder.OoooOoo = null;
            Context context = ((CountFunc) holder.Ooooo00).context;
            PreferenceStore.removeKeyAfterInit(context, "user_info");
            PreferenceStore.removeKeyAfterInit(context, "user_redirect_info");
            PreferenceStore.removeKeyAfterInit(context, "user_fenrofen_iot");
            PreferenceStore.removeKeyAfterInit(context, "user_mqtt");
            flag = true;
        }
        FileLogger.logWarn(this.tag, "--->removeUserInfo: " + flag);
    }

  /**
   * Reads one config key for the current camera. For a camera with nhc 1 asking for key "128", the
   * read goes straight to IotCloudManager.getDeviceConfig, passing the shared DeviceManager's
   * cameraInfo together with this camera's serial number; every other case goes through
   * sendDeviceShare. IntFieldCallback gets 0 on the first route and 1 on the second.
   */
  public void requestDeviceConfig(String str, app.callback.device.ModeCallback callback) {
        String str2 = str;
        CameraInfo cameraInfo2 = this.cameraInfo;
        ArrayList arrayList = CommonHelper.wrapInList(str2);
        if (cameraInfo2.getNhc() == 1 && "128".equals(str2)) {
            String snNum = cameraInfo2.getSnNum();
            IntFieldCallback intFieldCallback = new IntFieldCallback(callback, str2, 0);
            IotCloudManager iotCloudManager = IotCloudManager.getInstance();
            iotCloudManager.getDeviceConfig(getInstance().cameraInfo, snNum, arrayList, true, intFieldCallback, 2);
            return;
        }
        sendDeviceShare(cameraInfo2, arrayList, this, new IntFieldCallback(callback, str2, 1));
    }


  /**
   * The same key read for an explicit camera, always through sendDeviceShare, with the result
   * relayed by ResultDispatchCallback together with the key.
   */
  public void requestDeviceConfig(CameraInfo cameraInfo, String str, app.callback.device.TokenCallback callback) {
        sendDeviceShare(cameraInfo, CommonHelper.wrapInList(str), this, new ResultDispatchCallback(6, str, callback));
    }

  /**
   * Wakes a device remotely through the host in UserRequestManager.currentHost. Nothing is sent,
   * and the callback is not called, when cameraInfo is null or its iotType is 3.
   */
  public void remoteWakeUp(String str2, app.callback.device.CompleteCallback callback) {
        BaseDeviceInfo deviceInfo = this.cameraInfo;
        if (deviceInfo != null && deviceInfo.getIotType() != 3) {
            RequestParams params = CommonHelper.newRequest(5);
            params.put("deviceID", String.valueOf(str2));
            StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->remoteWakeUp--deviceId: ").append(str2)
                    .append("--"), UserRequestManager.currentHost, "/v1/app/bell/remote/wake", "UserRequestManager");
            String appendTwo = MiscUtils.appendTwo(UserRequestManager.currentHost, "/v1/app/bell/remote/wake", sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(appendTwo);
            httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/bell/remote/wake", httpRequest2, params));
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new AlarmModeCallback(callback, 26)));
        }
    }

  /**
   * Removes a pet; caseIds is added only when non-empty. The URL uses
   * UserRequestManager.currentHost as its host prefix.
   */
  public void removePetInfo(String str, String str2, app.callback.device.TextCallback callback) {
        UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("petId", str);
        if (!TextUtils.isEmpty(str2)) {
            requestParams.put("caseIds", str2);
        }
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(UserRequestManager.currentHost, "/v1/app/pet/info/remove", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/remove", httpRequest, requestParams));
        httpRequest.listener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(19, callback)));
    }

  /**
   * Writes key 830 as 1 for the current camera. The cloud route depends on iotType as in the other
   * setters, and when canUseCameraFeature is false the method does nothing and the callback is not
   * called.
   */
  public void removeIpcFromNvr(app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            IndexedCallback indexedCallback = new IndexedCallback(13, callback);
            // iotType 2: the result is reported through ErrorRelay run on a BackgroundJobTask.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(1, "830"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(6, indexedCallback)).execute(new Void[0]);
                return;
            }
            // iotType 3: the key is written with UserRequestManager.sendDeviceCommand using the
            // serial number.
            if (iotType == 3) {
                SafeJsonObject config = new SafeJsonObject();
                config.put("830", 1);
                UserRequestManager.sendDeviceCommand(null, snNum, indexedCallback, config);
                return;
            }
            // Any other iotType: a model-set request over HTTP. The URL always says iotType=4 and
            // carries the serial number and the value OooOo00.OooO returns as countryCode; a
            // second common map is built for the OooOo00.OooOo0 step before the first map becomes
            // the params.
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            SafeJsonObject body = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "830", 1);
            String bodyString = body.toString();
            if (bodyString != null) {
                hashMap.put("", bodyString);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder sb = OooOo00.OooOO0(body, new StringBuilder("--->removeIpcFromNvr: "), "tag");
            args[1] = OooOo00.OooO(sb, UserRequestManager.currentHost, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap hashMap2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new ResponseHandler3(indexedCallback, 8)));
        }
    }

  /**
   * Renames a device. i == 1 posts nvrName and nvrID, each only when non-null, to the NVR .action
   * path with API headers; any other i is sent as deviceTypeID together with deviceName and
   * deviceID to the v1 update path.
   */
  public void updateDeviceName(String str, int i, String str2, app.callback.device.CompleteCallback callback) {
          UserRequestManager.getInstance();
          if (i == 1) {
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                  hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
              }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            hashMap.put("sourceApp", AppConfig2.deviceType);
            if (str2 != null) {
              hashMap.put("nvrName", str2);
            }
            if (str != null) {
              hashMap.put("nvrID", str);
            }
            HttpRequestBase httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(UserRequestManager.currentHost, "/ppstrongs/postNVRName.action", new StringBuilder()));
            httpRequest2.setHeaders(SdkUtils.buildApiHeaders("/ppstrongs/postNVRName.action"));
            FileLogger.logWarn("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(hashMap));
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(callback, 0)));
            return;
          } else {
            RequestParams params = new RequestParams(5);
            params.put("deviceName", str2);
            params.put("deviceID", String.valueOf(str));
            params.put("deviceTypeID", String.valueOf(i));
            HttpRequest2 httpRequest22 = new HttpRequest2(MiscUtils.appendTwo(UserRequestManager.currentHost, "/v1/app/device/name/update", new StringBuilder()));
            httpRequest22.setParams(CommonHelper.sendAndGetMap("/v1/app/device/name/update", httpRequest22, params));
            httpRequest22.listener = this;
            httpRequest22.execute(new StringResponseHandler( new ResponseHandler(callback, 1)));
            return;
          }
    }
 
  /**
   * Sets the flight-light status under key 167. When canUseCameraFeature passes, the cloud route
   * follows iotType; otherwise deviceController2 is used. The value i is also carried by the
   * callback wrappers.
   */
  public void setFlightLightStatus(int i, app.callback.device.ResultCallback callback) {
          if (canUseCameraFeature(this.cameraInfo)) {
              UserRequestManager instance = UserRequestManager.getInstance();
              int iotType = this.cameraInfo.getIotType();
              this.cameraInfo.getAwsThingName();
              String snNum = this.cameraInfo.getSnNum();
              DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, callback, 20);
              if (iotType == 2) {
                  SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "167"));
                  new SafeJsonObject().put("state", desired);
                  new BackgroundJobTask(new app.device.upgrade.CallbackDispatcher(deviceParamCallback2, 23)).execute(new Void[0]);
                  return;
              }
              if (iotType == 3) {
                  SafeJsonObject config = StringFormatter.mapOf(i, "167");
                  IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, config);
                  return;
              }
              HashMap hashMap = new HashMap<>();
              UserInfo userInfo = CommonHelper.getUserInfo();
              if (CommonHelper.checkFlag()) {
                  hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
              }
              CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                      hashMap, "lngType", "t");
              String body = StringFormatter.putPairToJson(hashMap, "sourceApp", AppConfig2.deviceType, "167", i);
              if (body != null) {
                  hashMap.put("", body);
              }
              Object[] args = new Object[2];
              args[0] = snNum;
              StringBuilder sb = StringFormatter.appendAndSend("--->setFlightLightStatus--IOT: snNum: ", snNum, i,
                      "; status: ", "UserRequestManager");
              args[1] = OooOo00.OooO(sb, UserRequestManager.currentHost, instance);
              String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
              HttpRequest2 httpRequest2 = new HttpRequest2(url);
              HashMap hashMap2 = new HashMap<>();
              UserInfo userInfo2 = CommonHelper.getUserInfo();
              if (CommonHelper.checkFlag()) {
                  hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
              }
              CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                      hashMap2, "lngType", "t");
              OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
              OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
              httpRequest2.setParams(hashMap);
              httpRequest2.listener = this;
              httpRequest2.execute(new StringResponseHandler(new ResponseDispatcher(instance, deviceParamCallback2, 20)));
              return;
          }
          // Local route: a null controller reports error 101; a connected one gets setFlightEnable
          // now, and an unconnected one gets a FlightEnableCallback through runWhenReady that
          // carries the same value and wrapper.
          FenrofenDeviceController controller = this.deviceController2;
          if (controller == null) {
              callback.onError2(101, "FenrofenDeviceController is null");
              return;
          }
          DeviceParamNoArgCallback deviceOperationResultCallback2 = new DeviceParamNoArgCallback(this, i, callback, 16);
          if (controller.isConnected()) {
              controller.setFlightEnable(i, deviceOperationResultCallback2);
              return;
          }
          controller.runWhenReady(new FlightEnableCallback(controller, i, deviceOperationResultCallback2));
    }

  /**
   * Sets abnormal-noise inspection under key 195 with the same cloud and local routing as
   * setFlightLightStatus; the local route calls setAbnormalNoiseInspection on the controller.
   */
  public void setAbnormalNoiseInspection(int i, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, callback, 6);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "195"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(9, deviceParamCallback2)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = StringFormatter.mapOf(i, "195");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, config);
                return;
            }
            HashMap hashMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap, "lngType", "t");
            SafeJsonObject body = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "195", i);
            String bodyString = body.toString();
            if (bodyString != null) {
                hashMap.put("", bodyString);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder sb = OooOo00.OooOO0(body, new StringBuilder("--->setAbnormalNoiseInspection: "), "tag");
            args[1] = OooOo00.OooO(sb, UserRequestManager.currentHost, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, sb);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap hashMap2 = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application,
                    hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
            httpRequest2.setParams(hashMap);
            httpRequest2.listener = this;
            httpRequest2.execute(new StringResponseHandler(new DeviceEventCallback(deviceParamCallback2, 11)));
            return;
        }
        FenrofenDeviceController controller = this.deviceController2;
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceOperationResultCallback22 = new DeviceParamNoArgCallback(this, i, callback, 5);
        if (controller.isConnected()) {
            controller.setAbnormalNoiseInspection(i, deviceOperationResultCallback22);
            return;
        }
        controller.runWhenReady(new AbnormalNoiseListener(controller, i, deviceOperationResultCallback22));
    }

  /**
   * Saves preset points for a device; channel is sent only when above 0, and presetPointList is
   * sent as the caller's string. The common map goes to SdkUtils.buildEncryptedParams with the
   * user token to form the headers, so a logged-in user is required, while the request params come
   * from createParams.toMap().
   */
  public void savePresetPoints(String str, int i, String str2, app.callback.device.CompleteCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams createParams = OooO0o_2.OooOo0O(instance, 5, "deviceID", str);
        if (i > 0) {
            createParams.put("channel", "" + i);
        }
        createParams.put("presetPointList", str2);
        HttpRequestBase httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(UserRequestManager.currentHost, "/v1/app/preset/point/save", new StringBuilder()));
        HashMap hashMap = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.fillLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap,
                "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequest2.setHeaders(SdkUtils.buildEncryptedParams(hashMap, instance.getUserInfo().getUserToken()));
        httpRequest2.setParams(createParams.toMap());
        httpRequest2.listener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(13, instance, callback)));
    }

   public FenrofenDeviceController deviceController;

   /**
    * Saves a pet case record. caseId, caseContent and caseFileName are optional and skipped when
    * empty; caseDateTime is always sent, as the decimal string of j.
    */
   public final void savePetCase(String str, String str2, String str3, String str4, long j, TextCallback textCallback) {
      UserRequestManager.getInstance();
      RequestParams requestParams = new RequestParams(5);
      requestParams.put("petId", str);
      if (!TextUtils.isEmpty(str2)) {
         requestParams.put("caseId", str2);
      }
      if (!TextUtils.isEmpty(str3)) {
         requestParams.put("caseContent", str3);
      }
      if (!TextUtils.isEmpty(str4)) {
         requestParams.put("caseFileName", str4);
      }
      requestParams.put("caseDateTime", String.valueOf(j));
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/case/save", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/case/save", apiRequest, requestParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new ApiResponseHandler(12, textCallback)));
   }

   /**
    * Resets an account password. The lowercased account and the verification code are each
    * encrypted with the same timestamp and path, and that timestamp is also sent as localTime;
    * encryStatus 1 is sent with the encrypted fields.
    */
   public final void resetAccountPassword(String clientId, String countryCode, String phoneCode, String account, String verificationCode, String password, AccountCallback accountCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      String lowerAccount = account.toLowerCase();
      RequestParams requestParams = OooO0o_2.OooOo0(instance, 5);
      long currentTimeMillis = System.currentTimeMillis();
      requestParams.put("userAccount", RequestSigner.encryptData(currentTimeMillis, lowerAccount, "/v1/app/passwd/update"));
      requestParams.put("localTime", String.valueOf(currentTimeMillis));
      requestParams.put("phoneCode", phoneCode);
      requestParams.put("countryCode", countryCode);
      if (!TextUtils.isEmpty(clientId)) {
         requestParams.put("clientId", clientId);
      }
      requestParams.put("encryStatus", "1");
      // adds the encrypted verification code to the params and starts the log line
      StringBuilder logBuilder = OooO0o_2.OooOOoo(requestParams, "verificationCode", RequestSigner.encryptData(currentTimeMillis, verificationCode, "/v1/app/passwd/update"), "--->resetAccountPassword2:");
      FileLogger.logWarn("UserRequestManager", logBuilder.toString());
      // TripleDesCipher may throw; then the error is logged, accountCallback.onError receives -1
      // with the message, and no request is sent.
      try {
         requestParams.put("password", TripleDesCipher.encryptWithFixedIv(password));
         // Here the URL is joined by plain concatenation of the host prefix and path instead of
         // MiscUtils.appendTwo.
         String url = AppConfig2.userId + "/v1/app/passwd/update";
         HttpRequestBase request = new HttpRequest2(url);
         request.setParams(requestParams.buildParams());
         request.setHeaders(RequestSigner.signHeaders("/v1/app/passwd/update"));
         request.requestTag = this;
         request.send(new StringResponseHandler(new CallbackRouter(24, instance, accountCallback)));
      } catch (Exception e) {
         FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
         accountCallback.onError(-1, e.getMessage());
      }
   }

   /**
    * Saves a pet profile. Every field is optional and skipped when empty. age is sent only when
    * year, month and day are all present, as a JSON object such as
    * {"year":"2","month":"3","day":"4"}; petId is taken from the last string argument.
    */
   public final void savePetInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, TextCallback textCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      if (!TextUtils.isEmpty(str)) {
         createParams.put("breedId", str);
      }
      if (!TextUtils.isEmpty(str2)) {
         createParams.put("gender", str2);
      }
      if (!TextUtils.isEmpty(str3)) {
         createParams.put("nickName", str3);
      }
      if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str5) && !TextUtils.isEmpty(str6)) {
         SafeJsonObject ageJson = OooO0o_2.OooOo0o("year", str4, "month", str5);
         ageJson.put("day", str6);
         createParams.put("age", ageJson.toString());
      }
      if (!TextUtils.isEmpty(str7)) {
         createParams.put("weight", str7);
      }
      if (!TextUtils.isEmpty(str8)) {
         createParams.put("isNeutered", str8);
      }
      if (!TextUtils.isEmpty(str9)) {
         createParams.put("avatar", str9);
      }
      if (!TextUtils.isEmpty(str10)) {
         createParams.put("petId", str10);
      }
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/pet/info/save", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/pet/info/save", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new ApiResponseHandler(3, textCallback)));
   }

   /**
    * Searches for a user to add as a home member. The account is encrypted with the current time
    * and path and sent with localTime and encryStatus 1; unlike searchShareContactInfo it is not
    * lowercased first.
    */
   public final void searchHomeMember(String str, String str2, ObjectCallback objectCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      long currentTimeMillis = System.currentTimeMillis();
      createParams.put("localTime", String.valueOf(currentTimeMillis));
      createParams.put("encryStatus", "1");
      createParams.put("memberAccount", RequestSigner.encryptData(currentTimeMillis, str, "/v1/app/home/member/user/search"));
      createParams.put("homeID", str2);
      StringBuilder logBuilder = new StringBuilder("--->searchContactForAddHomeMember--start:");
      OooO0o_2.OooOoo(logBuilder, AppConfig2.userId, "/v1/app/home/member/user/search; account-", str, "; FamilyId-");
      // The log line reads memberAccount back from the params map, so it records the encrypted
      // value, not the plain account.
      FileLogger.logWarn("tag", logBuilder.append(str2).append("params").append(createParams.toMap().get("memberAccount")).toString());
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/home/member/user/search", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/member/user/search", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new RequestResponseHandler2(this, objectCallback, 10)));
   }

   /**
    * Looks up a contact to share a device with. The account is lowercased, encrypted with the
    * current time and path, and sent as shareAccount with localTime and deviceID; the log records
    * the plain lowercased account.
    */
   public final void searchShareContactInfo(String str, String str2, ShareUserCallback shareUserCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      String account = str.toLowerCase();
      RequestParams createParams = OooO0o_2.OooOo0(instance, 5);
      long currentTimeMillis = System.currentTimeMillis();
      createParams.put("localTime", String.valueOf(currentTimeMillis));
      createParams.put("shareAccount", RequestSigner.encryptData(currentTimeMillis, account, "/v1/app/share/user"));
      createParams.put("deviceID", str2);
      FileLogger.logWarn(DeviceManager2.class.getSimpleName(), "--->searchShareContactInfo: deviceID: " + str2 + "; account: " + account);
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/share/user", stringBuilder);
      HttpRequest2 googleDeviceRequest = new HttpRequest2(url);
      googleDeviceRequest.setParams(RequestHelper.signParams("/v1/app/share/user", googleDeviceRequest, createParams));
      googleDeviceRequest.requestTag = this;
      googleDeviceRequest.send(new StringResponseHandler(new ClickListener6(10, this, shareUserCallback)));
   }

   /**
    * Writes key 818 as the JSON text {"url": str} for the given camera, and only when its iotType
    * is 3. The feature check reads this.cameraInfo, while iotType and serial number come from the
    * camera passed in.
    */
   public final void setIotUrl(String str, CameraInfo cameraInfo, ResultCallback resultCallback) {
      if (canUseCameraFeature(this.cameraInfo)) {
         UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         IndexedCallback callback = new IndexedCallback(0, resultCallback);
         if (iotType == 3) {
            SafeJsonObject iotData = new SafeJsonObject();
            SafeJsonObject urlData = new SafeJsonObject();
            urlData.put("url", str);
            iotData.put("818", urlData.toString());
            IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, cameraInfo.getSnNum(), callback, iotData);
         }
      }
   }

   /**
    * Writes key 861 with i for the current camera, only for iotType 3; other types and a failed
    * feature check send nothing.
    */
   public final void setIotStatus(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 controller = new DeviceParamCallback2(this, i, resultCallback, 17);
         if (iotType == 3) {
            SafeJsonObject iotValue = StringFormatter.mapOf(i, "861");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, controller, iotValue);
         }
      }
   }

   /**
    * Sets the flight-link siren under key 267. There is no local route: when canUseCameraFeature
    * is false nothing happens. Compare setFlightLinkSirenEnable4, which writes key 264 and falls
    * back to deviceController2.
    */
   public final void setFlightLinkSirenEnable(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager instance = UserRequestManager.getInstance();
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 controller = new DeviceParamCallback2(this, i, resultCallback, 25);
         if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "267"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new MultiCallbackAdapter(controller, 0)).execute(new Void[0]);
            return;
         } else if (iotType == 3) {
            SafeJsonObject iotValue = StringFormatter.mapOf(i, "267");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, controller, iotValue);
            return;
         } else {
            HashMap<String, String> createOrLogParams = new HashMap<>();
            UserInfo userInfo = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams.put("phoneCode", RequestHelper.putUserParams(userInfo, createOrLogParams, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams, "lngType", "t");
            String createTriMapAndGetValue = StringFormatter.putPairToJson(createOrLogParams, "sourceApp", AppConfig2.deviceType, "267", i);
            if (createTriMapAndGetValue != null) {
               createOrLogParams.put("", createTriMapAndGetValue);
            }
            StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, i, "; enable: ", "UserRequestManager").append(AppConfig2.userId);
            // countryCode comes straight from RequestHelper.getUserInfo(), so a user must be held.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, RequestHelper.getUserInfo().getCountryCode()}, builder);
            HttpRequest2 googleDeviceRequest = new HttpRequest2(url);
            HashMap<String, String> createOrLogParams2 = new HashMap<>();
            UserInfo userInfo2 = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams2.put("phoneCode", RequestHelper.putUserParams(userInfo2, createOrLogParams2, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams2, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams2, "lngType", "t");
            OooOo00.OooOOoo(createOrLogParams2, "sourceApp", AppConfig2.deviceType, createOrLogParams2, "请求参数:");
            OooOo00.OooOo0(instance, createOrLogParams2, googleDeviceRequest, createOrLogParams, "请求参数:");
            googleDeviceRequest.setParams(createOrLogParams);
            googleDeviceRequest.requestTag = this;
            googleDeviceRequest.send(new StringResponseHandler(new ResponseDispatcher3(instance, controller, 17)));
            return;
         }
      }
   }

   /**
    * Fetches the user's abilities for one appCloudCode; headers come from
    * RequestSigner.signHeaders for the path and the params from buildParams.
    */
   public final void getUserAbility(int i, TextCallback textCallback) {
      RequestParams createParams = RequestHelper.createParams(5);
      createParams.put("appCloudCode", String.valueOf(i));
      StringBuilder stringBuilder = new StringBuilder();
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/user/ability/get", stringBuilder);
      HttpRequestBase apiRequest = new HttpRequest(url);
      apiRequest.setHeaders(RequestSigner.signHeaders("/v1/app/user/ability/get"));
      apiRequest.requestTag = this;
      apiRequest.setParams(createParams.buildParams());
      apiRequest.send(new StringResponseHandler(new ApiResponseHandler3(21, textCallback)));
   }

   /**
    * Writes key 178 with i through the cloud routes; in the local route the value is passed to the
    * controller's setAlarmFrequency.
    */
   public final void setIotEnable(int i, ResultCallback resultCallback) {
      if (canUseCameraFeature(cameraInfo)) {
         UserRequestManager instance = UserRequestManager.getInstance();
         CameraInfo cameraInfo = this.cameraInfo;
         int iotType = cameraInfo.getIotType();
         cameraInfo.getAwsThingName();
         String snNum = cameraInfo.getSnNum();
         DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, i, resultCallback, 4);
         // Type 2 reports through ErrorRelay on a background task, type 3 through
         // setDeviceConfigChecked, and any other type through HTTP.
         if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "178"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new ErrorRelay(9, deviceParamCallback2)).execute(new Void[0]);
            return;
         } else if (iotType == 3) {
            SafeJsonObject iotValue = StringFormatter.mapOf(i, "178");
            IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, deviceParamCallback2, iotValue);
            return;
         } else {
            HashMap<String, String> createOrLogParams = new HashMap<>();
            UserInfo userInfo = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams.put("phoneCode", RequestHelper.putUserParams(userInfo, createOrLogParams, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams, "lngType", "t");
            String createTriMapAndGetValue = StringFormatter.putPairToJson(createOrLogParams, "sourceApp", AppConfig2.deviceType, "178", i);
            if (createTriMapAndGetValue != null) {
               createOrLogParams.put("", createTriMapAndGetValue);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = new StringBuilder();
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 googleDeviceRequest2 = new HttpRequest2(url);
            HashMap<String, String> createOrLogParams2 = new HashMap<>();
            UserInfo userInfo2 = RequestHelper.getUserInfo();
            if (RequestHelper.isLoggedIn()) {
               createOrLogParams2.put("phoneCode", RequestHelper.putUserParams(userInfo2, createOrLogParams2, "userToken", "userID", "countryCode"));
            }
            RequestHelper.putLanguage((FenrofenApplication) RequestHelper.putDeviceInfo(createOrLogParams2, "phoneType", "a", "appVer", "appVerCode").application, createOrLogParams2, "lngType", "t");
            OooOo00.OooOOoo(createOrLogParams2, "sourceApp", AppConfig2.deviceType, createOrLogParams2, "请求参数:");
            OooOo00.OooOo0(instance, createOrLogParams2, googleDeviceRequest2, createOrLogParams, "请求参数:");
            googleDeviceRequest2.setParams(createOrLogParams);
            googleDeviceRequest2.requestTag = this;
            googleDeviceRequest2.send(new StringResponseHandler(new ResponseDispatcher2(deviceParamCallback2, 17)));
            return;
         }
      }
      // Reached only when canUseCameraFeature is false; a null controller reports error 101 and
      // sends nothing.
      FenrofenDeviceController controller = deviceController2;
      if (controller == null) {
         resultCallback.onError2(101, "FenrofenDeviceController is null");
         return;
      }
      DeviceParamNoArgCallback controller2 = new DeviceParamNoArgCallback(this, i, resultCallback, 3);
      if (controller.isConnected()) {
         controller.setAlarmFrequency(i, controller2);
         return;
      }
      // The controller is not ready yet, so the setting is handed to runWhenReady instead of being
      // sent now.
      controller.runWhenReady(new AlarmFrequencySetListener(controller, i, controller2));
   }

   /**
    * Uploads add-device logs to the host in AppConfig2.deviceName, which the cached-redirect
    * branch of requestRedirect fills from getLogServerNew. With that host empty the method only
    * logs and textCallback is not called.
    */
   public final void setAddResult(String str, TextCallback textCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      if (TextUtils.isEmpty(AppConfig2.deviceName)) {
         FileLogger.logWarn("UserRequestManager", "--->setAddResult: url--isNull");
      } else {
         RequestParams createParams = new RequestParams(5);
         createParams.put("params", str);
         StringBuilder stringBuilder = OooO0o_2.OooOOo(new StringBuilder("--->setAddResult: url--"), AppConfig2.deviceName, "/v3/app/add/logs", "UserRequestManager");
         String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v3/app/add/logs", stringBuilder);
         HttpRequest networkRequest = new HttpRequest(url);
         networkRequest.setParams(OooO0o_2.OooOo00("/v3/app/add/logs", networkRequest, createParams));
         networkRequest.requestTag = this;
         networkRequest.send(new StringResponseHandler(new ResultDispatcher2(instance, textCallback, 11)));
      }
   }

   /**
    * Sends the IDs of the given cameras as one comma-separated deviceIdList; for IDs 11, 22 and 33
    * that is "11,22,33". The comma is added after every element except the last, so no trailing
    * comma appears, and a null or empty list sends an empty string.
    */
   public final void setAlarmStatus(List<CameraInfo> list, TextCallback textCallback) {
      UserRequestManager instance = UserRequestManager.getInstance();
      RequestParams createParams = OooO0o_2.OooOo0(instance, 5);
      StringBuffer stringBuffer = new StringBuffer();
      if (list != null && !list.isEmpty()) {
         for (int i = 0; i < list.size(); i++) {
            BaseDeviceInfo deviceInfo = list.get(i);
            if (i == list.size() - 1) {
               stringBuffer.append(deviceInfo.getDeviceID());
            } else {
               stringBuffer.append(deviceInfo.getDeviceID() + ",");
            }
         }
      }
      createParams.put("deviceIdList", stringBuffer.toString());
      StringBuilder stringBuilder = LogHelper.logAndCreate(4, "UserRequestManager", "--->setAlarmStatus--deviceIdList: ", stringBuffer.toString());
      String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/notify/update", stringBuilder);
      HttpRequest apiRequest = new HttpRequest(url);
      apiRequest.setParams(OooO0o_2.OooOo00("/v1/app/device/notify/update", apiRequest, createParams));
      apiRequest.requestTag = this;
      apiRequest.send(new StringResponseHandler(new ApiResponseHandler(instance, textCallback, 7)));
   }

    public static DeviceManager2 instance;

    /**
     * The app-wide manager, created on first use.
     */
    public static UserInfo getUserInfo() {
        // Returns the UserRequestManager singleton's user, which can be null; isChinaUser,
        // isServiceAvailable and setPreviewUserAccount check for that.
        UserRequestManager moduleContext = UserRequestManager.getInstance();
        return moduleContext.getUserInfo();
    }

    /**
     * Alias of getUserInfo.
     */
    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static DeviceManager getInstance() {
        // DeviceManager is this manager's other half: one shared instance serves both names.
        return DeviceManager.getInstance();
    }
    /**
     * Device parameters read by the local route of setPirDetSensitivity for the current PIR
     * status; it must be set before that route runs.
     */
    public DeviceParams deviceParams;

    /**
     * Reads key 1050 for the given device through sendIotListUpdate. When the device has the same
     * serial number as the current camera, callback is also stored as musicUrlListener on
     * AppManager's source, which must then be a MqttMessageHandler for the cast to succeed. When
     * canUseCameraFeature fails for the current camera nothing is sent.
     */
    public final void sendDeviceInfoRequest(CameraInfo device, app.callback.device.StringBoolListCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            if (cameraInfo != null && device.getSnNum().equals(cameraInfo.getSnNum())) {
                ((MqttMessageHandler) AppManager.getInstance().source).musicUrlListener = callback;
            }
            ArrayList<String> dps = CommonHelper.wrapInList("1050");
            getInstance();
            MusicCallback resultCallback = new MusicCallback(callback, 1);
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = device.getIotType();
            device.getAwsThingName();
            manager.sendIotListUpdate(device, iotType, device.getSnNum(), dps, this, resultCallback, false);
        }
    }

    /**
     * Writes key 320 with enable. There is no local route here, so a failed feature check does
     * nothing and the callback is not called.
     */
    public final void setPetCatAlarmEnable(int enable, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // The cast to DeviceManager requires this object to be a DeviceManager at runtime;
            // otherwise it throws ClassCastException before anything is sent.
            SettingCallback listener = new SettingCallback((DeviceManager) this, enable, callback, 6);
            // %1$s takes the serial number and %2$s takes formatArgs[1]. For example, sn "AB12"
            // with "US" gives "/fenrofen/app/iot/model/set?sn=AB12&iotType=4&countryCode=US".
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "320")); // pet cat alarm
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new maps.delegate.CallbackDispatcher(listener, 27)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("320", enable); // pet cat alarm
                UserRequestManager.sendDeviceCommand(null, snNum, listener, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode", CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap,
                        "lngType", "t");
                SafeJsonObject json = StringFormatter.putAndCreate(paramsMap, "sourceApp", AppConfig2.deviceType, "320", enable);

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder sb = OooOo00.OooOO0(json, new StringBuilder("--->setPetCatAlarmEnable: "),
                        "tag");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new CallbackDispatcher3(listener, 6))); // pet cat alarm
            }
        }
    }

    /**
     * Writes the flight-link siren under key 264, with a local fallback to deviceController2
     * through setFlightLinkSirenEnable or, when not connected, a MultiSettingCallback given to
     * runWhenReady.
     */
    public final void setFlightLinkSirenEnable4(int enable, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 listener = new DeviceParamCallback2(this, enable, callback, 24);
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject params = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "264")); // flight link siren
                new SafeJsonObject().put("state", params);
                new BackgroundJobTask(new AlarmModeCallback(listener, 24)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(enable, "264");
                // Type 3 devices go through IotCloudManager for the current device rather than
                // sendDeviceCommand, unlike the pet alarm setters.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, listener, params); // flight link siren
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode", CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                                "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");

                String params = StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType,
                        "264", enable);
                if (params != null) {
                    paramsMap.put("", params);
                }

                StringBuilder sb = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, enable,
                        "; enable: ", "UserRequestManager");
                String urlStr = OooOo00.OooO0oo(modelUrl, new Object[]{snNum, OooOo00.OooO(sb, AppConfig2.userId, manager)}, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new SessionTimer(23, manager, listener))); // flight link siren
            }
        } else if (deviceController2 == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
        } else {
            // Local route for a failed feature check; the null controller case was already
            // reported above with error 101.
            AddDeviceClickListener addDeviceClickListener = new AddDeviceClickListener(this, enable, callback, 20);
            if (deviceController2.isConnected()) {
                deviceController2.setFlightLinkSirenEnable(enable, addDeviceClickListener);
            } else {
                deviceController2.runWhenReady(new MultiSettingCallback(deviceController2, enable, addDeviceClickListener, 2));
            }
        }
    }

    /**
     * Writes key 263 with enable; iotType 3 goes through sendDeviceCommand as in
     * setPetCatAlarmEnable, and there is no local route.
     */
    public final void setPetDogAlarmEnable(int enable, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback listener = new SettingCallback((DeviceManager) this, enable, callback, 5);
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(enable, "263")); // pet dog alarm
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new DeviceCallbackRouter(listener, 1)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("263", enable); // pet dog alarm
                UserRequestManager.sendDeviceCommand(null, snNum, listener, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put(
                            "phoneCode",
                            CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode")
                    );
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                SafeJsonObject json = StringFormatter.putAndCreate(paramsMap, "sourceApp", AppConfig2.deviceType,
                        "263", enable);

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = OooOo00.OooOO0(json, new StringBuilder("--->setPetDogAlarmEnable: "), "tag");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new ResponseDispatcher3(listener, 27))); // pet dog alarm
            }
        }
    }

    /**
     * Writes the alarm parts setting under key 850, and only for iotType 3; other types send
     * nothing and the callback is not called. This method does not call canUseCameraFeature.
     */
    public final void setAlarmParts(int parts, app.callback.device.ResultCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        IndexedCallback callbackWrapper = new IndexedCallback(9, callback); // alarm parts

        if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            SafeJsonObject partsJson = new SafeJsonObject();
            // parts 3 gives key 850 the string value {"parts":3}; the inner object is sent as
            // text, not as nested JSON.
            partsJson.put("parts", parts); // alarm parts
            params.put("850", partsJson.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callbackWrapper, params);
        }
    }

    /**
     * Writes key 845 as 1 for the current camera with no feature check and no local route, so
     * every iotType leads to a cloud request.
     */
    public final void setAllAlarms(app.callback.device.ResultCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        IndexedCallback callback2 = new IndexedCallback(8, callback); // all alarms

        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(1, "845"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new DeviceCallbackRouter(callback2, 12)).execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJsonObject params = StringFormatter.mapOf(1, "845");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback2, params);
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            UserInfo user = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                paramsMap.put("phoneCode",
                        CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                    "appVer", "appVerCode").application, paramsMap, "lngType",
                    "t");
            String params = StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "845", 1);
            if (params != null) {
                paramsMap.put("", params);
            }

            FileLogger.logWarn("UserRequestManager", "--->setAllAlarms: snNum-" + snNum + ",enable-1");
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder sb = new StringBuilder();
            formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            String formattedUrl = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
            HttpRequest2 request = new HttpRequest2(formattedUrl);
            HashMap<String, String> headers = new HashMap<>();
            UserInfo headerUser = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                    "appVer", "appVerCode").application, headers, "lngType",
                    "t");

            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
            OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");

            request.setParams(paramsMap);
            request.owner = this;
            request.enqueue(new StringResponseHandler(new DeviceEventCallback(14, manager, callback2))); // all alarms
        }
    }

    /**
     * Sets PIR detection sensitivity under key 151. The local route has two forms: cameras for
     * which CameraInfoUtils.hasPlv holds get setPirSensitivity with the value alone; others get
     * setDoublePirStatus with a status read from deviceParams plus the sensitivity.
     */
    public final void setPirDetSensitivity(int sensitivity, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 callbackWrapper = new DeviceParamCallback2(this, sensitivity, callback, 1);

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(sensitivity, "151"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackDispatcher(callbackWrapper, 20)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = StringFormatter.mapOf(sensitivity, "151");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callbackWrapper, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode",
                            CommonHelper.fillUserParams(userInfo, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                String params = StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "151", sensitivity);
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = StringFormatter.appendAndSend("--->setPirDetSensitivity: snNum-", snNum, sensitivity,
                        ",sensitivity-", "UserRequestManager");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new SettingResponseHandler(16, manager, callbackWrapper))); // PIR motion detection
            }

        } else if (deviceController2 == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
        } else {
            int doublePirStatus;
            // hasPlv cameras take only the sensitivity, through PirSensitivityCallback when the
            // controller is not yet connected.
            if (CameraInfoUtils.hasPlv(cameraInfo)) {
                FenrofenDeviceController controller = deviceController2;
                DeviceParamNoArgCallback listener = new DeviceParamNoArgCallback(this, sensitivity, callback, 1);
                if (controller.isConnected()) {
                    controller.setPirSensitivity(sensitivity, listener);
                } else {
                    controller.runWhenReady(new PirSensitivityCallback(controller, sensitivity, listener));
                }
                return;
            }

            // When CameraInfoUtils.isPir5or6 holds, the double-PIR status is read; otherwise the
            // plain PIR enable flag is used, so the stored state is sent again alongside the new
            // sensitivity.
            if (CameraInfoUtils.isPir5or6(cameraInfo)) {
                doublePirStatus = deviceParams.getDoublePirStatus();
            } else {
                doublePirStatus = deviceParams.getPirDetEnable();
            }

            FenrofenDeviceController controller = deviceController2;
            AddDeviceClickListener listener = new AddDeviceClickListener(this, sensitivity, callback, 2);
            if (controller.isConnected()) {
                controller.setDoublePirStatus(doublePirStatus, sensitivity, listener);
            } else {
                controller.runWhenReady(new OnLayoutReadyListener(controller, doublePirStatus, sensitivity, listener, 0));
            }
        }
    }

    /**
     * Writes the logged-in user's account, encoded by Base64Codec.encodeString, under key 193. It
     * runs only when the camera is non-null, its uif is above 0, a user is held and
     * canUseCameraFeature passes for the current camera; otherwise nothing is sent and the
     * callback is not called. The feature check uses this.cameraInfo while the rest uses the
     * camera passed in.
     */
    public final void setPreviewUserAccount(CameraInfo cameraInfo, app.callback.device.ResultCallback callback) {
        if (cameraInfo != null && cameraInfo.getUif() > 0 && getUserInfo() != null && canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            String userAccount = getUserInfo().getUserAccount();
            IndexedCallback callback2 = new IndexedCallback(10, callback); // preview user account

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject accountJson = new SafeJsonObject();
                accountJson.put("193", Base64Codec.encodeString(userAccount)); // preview user account

                SafeJsonObject desired = new SafeJsonObject();
                desired.put("desired", accountJson);
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(callback2, 28)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject accountJson = new SafeJsonObject();
                accountJson.put("193", Base64Codec.encodeString(userAccount)); // preview user account
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, callback2, accountJson);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode",
                            CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                SafeJsonObject json = RequestParamHelper.putAndNewJson(paramsMap, "sourceApp", AppConfig2.deviceType);

                json.put("193", Base64Codec.encodeString(userAccount)); // preview user account

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                FileLogger.logWarn("UserRequestManager",
                        "--->setPreviewUserAccount--IOT: snNum: " + snNum + "; account: " + userAccount);

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = new StringBuilder();
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new ApiResponseHandler2(25, manager, callback2))); // preview user account
            }

        }
    }

    /**
     * Sets H.265 encoding under key 124 through the cloud routes; the local route calls
     * setVideoEncoding on the controller.
     */
    public final void setH265Enable(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback settingCallback = new BoolSettingCallback(this, i, resultCallback, 0);
            if (iotType == 2) {
                SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "124"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", $);
                MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(settingCallback, 13);
                new BackgroundJobTask(multiCallbackAdapter).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject $3 = StringFormatter.mapOf(i , "124");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, $3);
                return;
            }
            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
            SafeJsonObject $$ = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "124", i);
            String sb = $$.toString();
            if (sb != null) {
                params.put("", sb);
            }
            StringBuilder $$$ = OooOo00.OooOO0($$, new StringBuilder("--->setH265Enable: "), "tag");
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, userRequestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").application, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(userRequestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResponseDispatcher(settingCallback, 14)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback localCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 0);
        // A connected controller takes the value directly. Otherwise a wrapper callback that
        // carries i and localCallback sends it once the controller is ready.
        if (deviceController.isConnected()) {
            deviceController.setVideoEncoding(i, localCallback);
        } else {
            deviceController.runWhenReady(new VideoEncodingCallback(deviceController, i, localCallback));
        }
    }

    /**
     * Writes key 843 as the JSON text {"url": s} for the current camera, only for iotType 3; it
     * does not call canUseCameraFeature.
     */
    public final void setH265EnableText(String s, TextCallback textCallback) {
        UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        String snNum = this.cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(0, s, (DeviceManager) this, textCallback);
        if (iotType == 3) {
            SafeJsonObject payload = new SafeJsonObject();

            SafeJsonObject $ = new SafeJsonObject();
            $.put("url", s);
            payload.put("843", $.toString());

            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramSettingCallback, payload);
        }
    }

    /**
     * Writes warm-light brightness under key 289. There is no feature check and no local route, so
     * each call sends a cloud request according to iotType.
     */
    public final void setWarmLightBrightness(int i, final ResultCallback resultCallback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback settingCallback = new SettingCallback((DeviceManager) this, i, resultCallback, 3);
        if (iotType == 2) {
            SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "289"));
            SafeJsonObject payload_state = new SafeJsonObject();
            payload_state.put("state", $);
            CallbackDispatcher dispatcher = new CallbackDispatcher(settingCallback, 28);
            new BackgroundJobTask(dispatcher).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject config = StringFormatter.mapOf(i , "289");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
            return;
        }
        HashMap hash = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hash.put("phoneCode", CommonHelper.fillUserParams(userInfo, hash, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hash, "phoneType", "a", "appVer", "appVerCode").application, hash, "lngType", "t");
        SafeJsonObject $u = StringFormatter.putAndCreate(hash, "sourceApp", AppConfig2.deviceType, "289", i);
        String restIdOther = $u.toString();
        if (restIdOther != null) {
            hash.put("", restIdOther);
        }
        StringBuilder sb2 = OooOo00.OooOO0($u, new StringBuilder("--->setWarmLightBri: "), "tag");
        Object[] adsoihiudsfao = new Object[]{snNum, OooOo00.OooO(sb2, AppConfig2.userId, requestManager)};
        String resolvedInfo = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", adsoihiudsfao, sb2);
        HttpRequest2 resolvedInfo2 = new HttpRequest2(resolvedInfo);
        HashMap hashMap = new HashMap();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType, hashMap, "请求参数:");
        OooOo00.OooOo0(requestManager, hashMap, resolvedInfo2, hash, "请求参数:");
        resolvedInfo2.setParams(hash);
        resolvedInfo2.owner = this;
        resolvedInfo2.send(new StringResponseHandler(new ResponseDispatcher2(settingCallback, 5)));
    }

    /**
     * Enables or disables the wireless chime under key 157, with the controller's
     * setWirelessChimeEnable as the local route.
     */
    public final void setWirelessChimeEnable(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback settingCallback = new BoolSettingCallback(this, i, resultCallback, 18);
            if (iotType == 2) {
                SafeJsonObject $ = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "157"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", $);
                ErrorRelay callbackTask = new ErrorRelay(26, settingCallback);
                new BackgroundJobTask(callbackTask).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = StringFormatter.mapOf(i , "157");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
                return;
            }

            HashMap paramsMap = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String phoneCode = CommonHelper.fillUserParams(userInfo, paramsMap, "userToken", "userID", "countryCode");
                String phoneCodeLiteral = "phoneCode";
                paramsMap.put(phoneCodeLiteral, phoneCode);
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a", "appVer", "appVerCode").application, paramsMap, "lngType", "t");
            String sb = StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "157", i);
            if (sb != null) {
                paramsMap.put("", sb);
            }
            StringBuilder $ = StringFormatter.appendAndSend("--->setWirelessChimeEnable: snNum-", snNum, i , ",enable-", "UserRequestManager");
            Object[] $2 = new Object[]{snNum, OooOo00.OooO($, AppConfig2.userId, requestManager)};

            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", $2, $);

            HttpRequest2 req2 = new HttpRequest2(url);
            HashMap params2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                String phoneCode = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
                String phoneCodeLiteral = "phoneCode";
                params2.put(phoneCodeLiteral, phoneCode);
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "a", "appVer", "appVerCode").application, params2, "lngType", "t");
            OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "请求参数:");

            OooOo00.OooOo0(requestManager, params2, req2, paramsMap, "请求参数:");
            req2.setParams(paramsMap);
            req2.owner = this;

            StringResponseHandler stringResponseHandler = new StringResponseHandler(new ResponseHandler3(23, requestManager, settingCallback));
            req2.send(stringResponseHandler);
            return;
        }
        FenrofenDeviceController deviceController = deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback localCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 14);
        if (deviceController.isConnected()) {
            deviceController.setWirelessChimeEnable(i , localCallback);
        } else {
            deviceController.runWhenReady(new WirelessChimeEnableCallback(deviceController, i , localCallback));
        }
    }

    /**
     * Sets the work mode under key 201, with the controller's setWorkMode as the local route.
     */
    public final void setWorkMode(int i, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback settingCallback = new BoolSettingCallback(this, i, resultCallback, 7);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i , "201"));
                SafeJsonObject payload_state = new SafeJsonObject();
                payload_state.put("state", desired);
                CallbackRouter2 callbackRunnable = new CallbackRouter2(settingCallback, 5);
                new BackgroundJobTask(callbackRunnable).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject config = StringFormatter.mapOf(i , "201");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, settingCallback, config);
                return;
            }

            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
            SafeJsonObject payload = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "201", i);
            String sb = payload.toString();
            if (sb != null) {
                params.put("", sb);
            }
            StringBuilder $$$ = OooOo00.OooOO0(payload, new StringBuilder("--->setWorkMode: "), "tag");
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, requestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").application, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(requestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResponseHandler3(settingCallback, 14)));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }

        DeviceParamNoArgCallback localCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 6);
        if (deviceController.isConnected()) {
            deviceController.setWorkMode(i , localCallback);
        } else {
            deviceController.runWhenReady(new WorkModeSetListener(deviceController, i , localCallback));
        }
    }

    /**
     * Starts a firmware upgrade. On the cloud route a JSON command with url and version, plus
     * url_4g and version_4g when both are non-blank, goes to
     * UserRequestManager.setDeviceSettingCommand. The local route passes only str and str2 to the
     * controller, so the 4G pair is not used there.
     */
    public final void upgradeFirmware(String str, String str2, String str3, String str4, final EmptySuccessCallback emptySuccessCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            SafeJsonObject $ = OooOo00.OooOO0o("url", str);
            // The version gets a fixed suffix: str2 "1.2.3" becomes "1.2.3-upgrade.bin".
            $.put("version", str2 + "-upgrade.bin");
            // If either 4G field is blank, neither is added.
            if (!Base64Codec.isBlank(str3) && !Base64Codec.isBlank(str4)) {
                $.put("url_4g", str3);
                $.put("version_4g", str4);
            }
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            String jSONObject = $.toString();
            ResponseHandler2 upgradeCallback = new ResponseHandler2(emptySuccessCallback, 4);
            // setDeviceSettingCommand receives the iotType, serial number, JSON text and this
            // object, so this method builds no HTTP request itself.
            userRequestManager.setDeviceSettingCommand(iotType, snNum, jSONObject, this, upgradeCallback);
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            emptySuccessCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        app.device.upgrade.CallbackDispatcher upgradeDispatcher = new app.device.upgrade.CallbackDispatcher(emptySuccessCallback, 20);
        if (deviceController.isConnected()) {
            deviceController.upgradeFirmware(str, str2, upgradeDispatcher);
        } else {
            deviceController.runWhenReady(new UpgradeFirmwareStep(deviceController, str, str2, upgradeDispatcher));
        }
    }

    /**
     * Starts a PTZ move in one of four directions. On the cloud route each direction becomes a
     * step of 10: up gives vertical +10, down -10, left horizontal -10, right +10, and any other
     * string sends 0 and 0. On the local route the string goes to the controller unchanged, and a
     * null controller makes the call a no-op.
     */
    public final void movePtz(String str) {
        int i;
        int i2;
        if (canUseCameraFeature(cameraInfo)) {
            // i2 is the horizontal step, i the vertical step
            switch (str) {
                case "up":
                    i2 = 0;
                    i = 10;
                    break;
                case "down":
                    i2 = 0;
                    i = -10;
                    break;
                case "left":
                    i2 = -10;
                    i = 0;
                    break;
                case "right":
                    i2 = 10;
                    i = 0;
                    break;
                default:
                    i2 = 0;
                    i = 0;
                    break;
            }
            UserRequestManager requestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = this.cameraInfo;
            int iotType = cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            DeviceSettingCallback weiXian = new DeviceSettingCallback(16);
            // The horizontal step i2 is passed before the vertical step i.
            requestManager.startPtz(cameraInfo, iotType, this.cameraInfo.getSnNum(), i2, i, this, weiXian);
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            return;
        }
        deviceController.movePtz(str);
    }

    /**
     * Synchronises device time through key 822 for the current camera, with the callback wrapped
     * in IndexedCallback. There is no local route, so a failed feature check sends nothing.
     */
    public final void syncDeviceTime(final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            final IndexedCallback indexedCallback = new IndexedCallback(7, resultCallback);
            if (iotType == 2) {
                SafeJsonObject payload_delta = new SafeJsonObject();
                SafeJsonObject t5c = new SafeJsonObject();
                t5c.put("t", System.currentTimeMillis());

                payload_delta.put("822", t5c.toString());

                SafeJsonObject payload_desired = new SafeJsonObject();
                payload_desired.put("desired", payload_delta);

                SafeJsonObject $$ = new SafeJsonObject();
                $$.put("state", payload_desired);

                MultiCallback2 indexedCallback2 = new MultiCallback2(indexedCallback, 5);

                new BackgroundJobTask(indexedCallback2).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {

                SafeJsonObject payload = new SafeJsonObject();
                SafeJsonObject t5c = new SafeJsonObject();

                payload.put("822", t5c.toString());

                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, payload);
                return;
            }
            HashMap params = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");

            SafeJsonObject payload_desired = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
            payload_desired.put("822", payload_desired.toString());

            String sb = payload_desired.toString();
            if (sb != null) {
                params.put("", sb);
            }
            StringBuilder $$$ = new StringBuilder();
            Object[] sadfadsf = new Object[]{snNum, OooOo00.OooO($$$, AppConfig2.userId, requestManager)};
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", sadfadsf, $$$);

            HttpRequest2 req = new HttpRequest2(url);
            HashMap sdKBSC = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                sdKBSC.put("phoneCode", CommonHelper.fillUserParams(userInfo2, sdKBSC, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(sdKBSC, "phoneType", "a", "appVer", "appVerCode").application, sdKBSC, "lngType", "t");
            OooOo00.OooOOoo(sdKBSC, "sourceApp", AppConfig2.deviceType, sdKBSC, "请求参数:");
            OooOo00.OooOo0(requestManager, sdKBSC, req, params, "请求参数:");
            req.setParams(params);
            req.owner = this;
            req.send(new StringResponseHandler(new ResponseDispatcher3(indexedCallback, 24)));
        }
    }

    /**
     * Stops PTZ motion: through UserRequestManager.stopPtz with the camera's iotType and serial
     * number on the cloud route, or deviceController2.stopPtz locally; a null controller makes the
     * call a no-op.
     */
    public final void stopPtz() {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceSettingCallback weiXian = new DeviceSettingCallback(18);

            requestManager.stopPtz(cameraInfo, iotType, snNum, this, weiXian);
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            return;
        }
        deviceController.stopPtz();
    }

    /**
     * Fetches the custom AI tags defined for one device.
     */
    public final void getCustomAiList(String str, final CustomAiCallback customAiCallback) {
        UserRequestManager requestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", str);
        FileLogger.logWarn("UserRequestManager", "--->getCustomAiList--deviceID: " + str);
        StringBuilder $$$ = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/custom/tags/get", $$$);
        HttpRequest request = new HttpRequest(url);
        Map<String, String> request2 = OooO0o_2.OooOo00("/v1/app/ai/custom/tags/get", request, requestParams);
        request.setParams(request2);
        request.owner = this;

        StringResponseHandler stringResponseHandler = new StringResponseHandler(new ApiResponseHandler2(19, requestManager, customAiCallback));
        request.send(stringResponseHandler);
    }

    /**
     * Fetches cloud package details for a package and pay type from the v4 path; supportDiscounts
     * 1 and versionFlag v3 are always sent, and countryCode only when non-empty.
     */
    public final void requestPackageInfo(String str, int i, String str2, app.callback.device.ServicePackageCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "packageId", str);
        params.put("payType", String.valueOf(i));
        params.put("supportDiscounts", "1");
        if (!TextUtils.isEmpty(str2)) {
            params.put("countryCode", str2);
        }
        params.put("versionFlag", "v3");
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->switchingPackage--serverType: ", "0; packageId: " + str + "; payType: " + i + "; countryCode: " + str2);
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v4/app/cloud/package/info/get", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v4/app/cloud/package/info/get", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new DeviceEventCallback(18, instance, callback)));
    }

    /**
     * Switches the RGB light under key 197 for the current camera, with no feature check and no
     * local route.
     */
    public final void switchRgbLight(int i, app.callback.device.ResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String snNum = this.cameraInfo.getSnNum();
        SettingCallback result = new SettingCallback((DeviceManager) this, i, callback, 2);
        instance.getClass();
        // iotType 2 and 3 are sent without the HTTP model-set request
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(i, "197"));
            SafeJsonObject jsonObject = new SafeJsonObject();
            jsonObject.put("state", desired);
            new BackgroundJobTask(new DeviceCallbackDispatcher(result, 1)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject param = StringFormatter.mapOf(i, "197");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, result, param);
            return;
        }
        HashMap hashMap = new HashMap();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
        SafeJsonObject putAndCreate = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "197", i);
        String jsonObject2 = putAndCreate.toString();
        if (jsonObject2 != null) {
            hashMap.put("", jsonObject2);
        }
        StringBuilder sb2 = OooOo00.OooOO0(putAndCreate, new StringBuilder("--->switchRgbLight: "), "tag");
        String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
        HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
        HashMap hashMap2 = new HashMap();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
        OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
        OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
        httpRequest2.setParams(hashMap);
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new SessionTimer(result, 28)));
    }

    /**
     * Starts a trial of a service package for one device. i is sent as serverTime, and i2 is sent
     * as freeFromSource only when above 0.
     */
    public final void trialPackage(int packageType, String packageId, String str, int i, int i2, app.callback.device.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(instance, 5);
        params.put("packageType", String.valueOf(packageType));
        params.put("packageId", packageId);
        params.put("deviceID", str);
        params.put("serverTime", "" + i);
        if (i2 > 0) {
            params.put("freeFromSource", "" + i2);
        }
        StringBuilder sb = SettingsHelper.logFormatted(4, "UserRequestManager", "--->trialServerPackage--packageType: ", packageType + "; packageId: " + packageId + "; deviceID: " + str);
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/order/trial", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/trial", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(instance, callback, 24)));
    }

    /**
     * Starts a promotion package trial. devices is serialised with GsonUtil into deviceIdList, and
     * bindDeviceNum is fixed at 1 whatever the list length.
     */
    public final void trialPromotionPackage(int packageType, String packageId, String saleId, ArrayList devices, app.callback.device.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(instance, 5);
        params.put("packageType", String.valueOf(packageType));
        params.put("packageId", packageId);
        String json = GsonUtil.toJson(devices);
        params.put("deviceIdList", json);
        params.put("bindDeviceNum", "1");
        params.put("saleId", saleId);
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(packageType);
        logMessage.append("; packageId: ");
        OooO0o_2.OooOoo(logMessage, packageId, "; bindDeviceNum: 1; saleId: ", saleId, "; deviceIdList: ");
        FileLogger.logWithLevel(4, "UserRequestManager", "--->trialServerPackage--packageType: ", logMessage.append(json).toString());
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/order/promotion/trial", sb2);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/order/promotion/trial", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler3(instance, callback, 27)));
    }

    /**
     * Both routes call unbindWirelessChime: UserRequestManager.unbindWirelessChime on the cloud
     * route, and the controller's unbindWirelessChime locally, directly when connected or after
     * runWhenReady.
     */
    public final void queryDeviceStatus(app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            instance.unbindWirelessChime(iotType, this.cameraInfo.getSnNum(), this, new IndexedCallback(2, callback));
            return;
        }
        FenrofenDeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        app.device.upgrade.CallbackDispatcher callbackDispatcher = new app.device.upgrade.CallbackDispatcher(callback, 19);
        if (deviceController.isConnected()) {
            deviceController.unbindWirelessChime(callbackDispatcher);
        } else {
            // connect first; the router runs the query afterwards
            deviceController.runWhenReady(new DisconnectCallback(1, deviceController, callbackDispatcher));
        }
    }

    /**
     * Writes the AI alarm projects string for one device; the log line includes both projects and
     * deviceID.
     */
    public final void updateAiProjects(String projects, String deviceID, app.callback.device.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "deviceID", deviceID);
        params.put("projects", projects);
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->updateAiProjects: ").append(projects), "--", deviceID, "UserRequestManager");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/alarm/projects/update", sb);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/projects/update", httpRequest, params));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(instance, callback, 29)));
    }

    /**
     * Uploads voice mail as a multipart request: the files go under voiceMailFile, voiceMailData
     * and the device type go in as params, and requestType is set to 1 on the HttpRequest2.
     */
    public final void uploadVoiceMail(int i, String deviceId, String voiceMailData, ArrayList files, app.callback.device.TextCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(instance, 5, "deviceID", deviceId);
        params.put("voiceMailData", voiceMailData);
        params.put("deviceType", String.valueOf(i));
        StringBuilder sb = OooO0o_2.OooOOo(new StringBuilder("--->uploadPetVoiceMail: "), AppConfig2.userId, "/v2/app/voice/mail/put", "UserRequestManager");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v2/app/voice/mail/put", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.requestType = 1;
        httpRequest2.tag = this;
        httpRequest2.setHeaders(SdkUtils.buildSignedHeaders("/v2/app/voice/mail/put"));
        httpRequest2.addFiles("voiceMailFile", files);
        httpRequest2.setParams(params.getParams());
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler3(instance, callback, 6)));
    }

    /**
     * Uploads images under the field image with only default params; signed headers come from
     * buildSignedHeaders for the path.
     */
    public final void updateImageUrl(ArrayList files, PhotoResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        instance.getClass();
        StringBuilder sb = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/img/url/update", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.tag = this;
        httpRequest2.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/img/url/update"));
        httpRequest2.addFiles("image", files);
        httpRequest2.setParams(new RequestParams(5).getParams());
        httpRequest2.enqueue(new StringResponseHandler(new ChooseOneListener(2, instance, callback)));
    }

    /**
     * Fetches the device version; the sn argument is sent under the deviceID key.
     */
    public final void getDeviceVersion(String sn, app.callback.device.TextCallback callback) {
        UserRequestManager.getInstance().getClass();
        RequestParams params = new RequestParams(5);
        params.put("deviceID", sn);
        StringBuilder sb = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/device/version", sb);
        HttpRequestBase httpRequestBase = new HttpRequest(concat);
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/device/version"));
        httpRequestBase.tag = this;
        httpRequestBase.setParams(params.getParams());
        httpRequestBase.enqueue(new StringResponseHandler(new ApiResponseHandler(18, callback)));
    }

    /**
     * Fetches a device's custom push settings through HttpRequest2, with params prepared by
     * CommonHelper.sendAndGetMap.
     */
    public final void getAlarmPushSettings(String deviceID, app.callback.device.TextCallback callback) {
        UserRequestManager.getInstance().getClass();
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        StringBuilder sb = SettingsHelper.appendThreeLogReturn(new StringBuilder("--->getDeviceAlarmPush--start:"), AppConfig2.userId, "/v1/app/home/room/remove; deviceId-", deviceID, "tag");
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/push/custome-push/get", sb);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/push/custome-push/get", httpRequest2, params));
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler(10, callback)));
    }

    /**
     * Sets soothe music for the current camera under key 385, whose value is the JSON text {"url":
     * url}. iotType 3 goes through sendDeviceCommand; there is no local route.
     */
    public final void setSootheMusic(String url, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter deviceParamSetter = new DeviceParamSetter((DeviceManager) this, url, callback, 8);
            instance.getClass();
            SafeJsonObject urlJson = OooOo00.OooOO0o("url", url);
            if (iotType == 2) {
                SafeJsonObject jsonObject = new SafeJsonObject();
                jsonObject.put("385", urlJson.toString());
                SafeJsonObject jsonObject2 = new SafeJsonObject();
                jsonObject2.put("desired", jsonObject);
                SafeJsonObject jsonObject3 = new SafeJsonObject();
                jsonObject3.put("state", jsonObject2);
                new BackgroundJobTask(new CallbackDispatcher6(deviceParamSetter, 3)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject jsonObject4 = new SafeJsonObject();
                jsonObject4.put("385", urlJson.toString());
                UserRequestManager.sendDeviceCommand(null, snNum, deviceParamSetter, jsonObject4);
                return;
            }
            HashMap hashMap = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
            SafeJsonObject putAndCreateResult = SettingsHelper.putAndCreateResult(hashMap, "sourceApp", AppConfig2.deviceType);
            putAndCreateResult.put("385", urlJson.toString());
            String jsonObject5 = putAndCreateResult.toString();
            if (jsonObject5 != null) {
                hashMap.put("", jsonObject5);
            }
            StringBuilder sb2 = OooOo00.OooOO0(putAndCreateResult, new StringBuilder("--->setCurrentSootheMusic: "), "tag");
            String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
            HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
            HashMap hashMap2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
            httpRequest2.setParams(hashMap);
            httpRequest2.tag = this;
            httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher3(deviceParamSetter, 22)));
        }
    }

    /**
     * Saves a baby profile; each field is skipped when empty, and birthday is sent as a JSON
     * object only when year, month and day are all present.
     */
    public final void saveBabyInfo(String babyId, String nickName, String avatar, String gender, String babyYear, String babyMonth, String babyDay, app.callback.device.TextCallback callback) {
        RequestParams sdkParams = CommonHelper.newRequest(5);
        if (!TextUtils.isEmpty(babyId)) {
            sdkParams.put("babyId", babyId);
        }
        if (!TextUtils.isEmpty(nickName)) {
            sdkParams.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            sdkParams.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(gender)) {
            sdkParams.put("gender", gender);
        }
        if (!TextUtils.isEmpty(babyYear) && !TextUtils.isEmpty(babyMonth) && !TextUtils.isEmpty(babyDay)) {
            SafeJsonObject birthday = OooO0o_2.OooOo0o("year", babyYear, "month", babyMonth);
            birthday.put("day", babyDay);
            sdkParams.put("birthday", birthday.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/baby/info/save", sb2);
        HttpRequest httpRequest = new HttpRequest(concat);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/baby/info/save", httpRequest, sdkParams));
        httpRequest.tag = this;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler(21, callback)));
    }

    public final void getAlarmEvents(String deviceId, String year, app.callback.device.TimelineListCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        // A missing camera or a channel of 0 or less gives 0, and then no channel is sent; a
        // channel of 3 is sent as "3".
        int nvrChannelId = (cameraInfo == null || cameraInfo.getNvrChannelId() <= 0) ? 0 : this.cameraInfo.getNvrChannelId();
        RequestParams sdkParams = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "alertDate", year);
        if (nvrChannelId > 0) {
            sdkParams.put("channel", String.valueOf(nvrChannelId));
        }
        FileLogger.logWarn("tag", "--->getAlarmEvent:" + deviceId + "--" + year);
        StringBuilder sb2 = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/msg/alert/date/point", sb2);
        HttpRequest2 httpRequest2 = new HttpRequest2(concat);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/msg/alert/date/point", httpRequest2, sdkParams));
        httpRequest2.tag = this;
        httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher3(callback, 20)));
    }

    /**
     * Writes key 196 as the raw string value for the current camera. On the HTTP route the body
     * JSON holds only key 196, with sourceApp put into the map directly rather than into the JSON.
     */
    public final void setDeviceAttribute(String value, app.callback.device.ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamSetter deviceParamSetter = new DeviceParamSetter((DeviceManager) this, value, callback, 3);
            instance.getClass();
            if (iotType == 2) {
                SafeJsonObject jsonObject = new SafeJsonObject();
                SafeJsonObject jsonObject2 = new SafeJsonObject();
                jsonObject2.put("t", System.currentTimeMillis());
                jsonObject.put("196", value);
                SafeJsonObject jsonObject3 = new SafeJsonObject();
                jsonObject3.put("desired", jsonObject);
                SafeJsonObject jsonObject4 = new SafeJsonObject();
                jsonObject4.put("state", jsonObject3);
                new BackgroundJobTask(new DeviceCallbackDispatcher(deviceParamSetter, 14)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject param = OooOo00.OooOO0o("196", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamSetter, param);
                return;
            }
            HashMap hashMap = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
            hashMap.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject jsonObject5 = new SafeJsonObject();
            jsonObject5.put("196", value);
            String jsonObject6 = jsonObject5.toString();
            if (jsonObject6 != null) {
                hashMap.put("", jsonObject6);
            }
            StringBuilder sb2 = new StringBuilder();
            String countryCode = OooOo00.OooO(sb2, AppConfig2.userId, instance);
            HttpRequest2 httpRequest2 = new HttpRequest2(OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, countryCode}, sb2));
            HashMap hashMap2 = new HashMap();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
            OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
            OooOo00.OooOo0(instance, hashMap2, httpRequest2, hashMap, "请求参数:");
            httpRequest2.setParams(hashMap);
            httpRequest2.tag = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(deviceParamSetter, 13)));
        }
    }

    /**
     * Forgets the signed-out user's devices (the withdrawal of consent logs out): the session's
     * device, room and item lists and the current camera.
     */
    public final void clearDevices() {
        // The five session collections are cleared in place, so any code holding the same list or
        // map objects sees them empty.
        app.AppSession session = app.AppSession.getInstance();
        session.deviceList.clear();
        session.deviceMap.clear();
        session.allRoomDevices.clear();
        session.roomList.clear();
        session.itemList.clear();
        // Setters that read cameraInfo need a camera assigned again after this call.
        cameraInfo = null;
    }
}
