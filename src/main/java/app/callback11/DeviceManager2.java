package app.callback11;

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
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.text2.MiscUtils;

import app.params.RequestParams;

import app.devicesetup.adapter.Logging.CommonHelper;
import app.core.GsonUtil;

import app.callback6.CallbackRouter;
import app.fenrofen.http.StringResponseHandler;

import app.network.HttpRequest;
import app.network.HttpRequestBase;
import app.network.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.mqtt.MqttClient;
import app.mqtt.MqttConnectionManager;
import app.device.SdkUtils;
import app.device.MediaKeys;
import app.device.FileLogger;
import app.signing.RequestSigner;

import app.callback.device.AlarmListCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;

import org.json.JSONArray;

public final class DeviceManager2 {

    public static void getLeaveMessageList(String deviceId, int channel, Object tag, AlarmListCallback listCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        if (channel > 0) {
            params.put("channel", String.valueOf(channel));
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList: "), BuildConfig.domain_all,
                "/v1/app/bell/voice/list/get", "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/bell/voice/list/get", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", BuildConfig.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequestBase.setHeaders(SdkUtils.signHeaders(map, module.getUserInfo().getUserToken()));
        httpRequestBase.setParams(params.build());
        httpRequestBase.tag = tag;
        httpRequestBase.execute(new StringResponseHandler(new VoiceMailListHandler(module, listCallback, 0)));
    }

    public static void getDoorBellReplyList(String deviceId, Object tag, AlarmListCallback alarmListCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList2: "), BuildConfig.domain_all,
                "/v1/app/door/bell/reply/list", "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/door/bell/reply/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/door/bell/reply/list", httpRequest, params));
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new VoiceMailListHandler(module, alarmListCallback, 1)));
    }

    public static void getDoorBellReplyListForActivity(String deviceId, BaseActivity baseActivity, AlarmListCallback alarmListCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getLeaveMessageList3: "), BuildConfig.domain_all,
                "/v1/app/door/bell/reply/list", "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/door/bell/reply/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/door/bell/reply/list", httpRequest, params));
        httpRequest.tag = baseActivity;
        httpRequest.execute(new StringResponseHandler(new VoiceMailListHandler(module, alarmListCallback, 2)));
    }

    public static boolean isChinaUser() {
        UserInfo sdkUserInfo = getUserInfo();
        if (sdkUserInfo != null) {
            return "CN".equals(sdkUserInfo.getCountryCode());
        }
        return false;
    }

    public static void getVoicePetMailList(int deviceType, Object tag, String deviceId, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(module, 5, "deviceID", deviceId);
        params.put("deviceType", String.valueOf(deviceType));
        StringBuilder builder = RequestHelper.logConcat(new StringBuilder("--->getVoicePetMailList: "), BuildConfig.domain_all,
                "/v2/app/voice/mail/list---", deviceId, "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v2/app/voice/mail/list", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        HashMap map = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        OooOo00.OooOOoo(map, "sourceApp", BuildConfig.deviceType, map, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequest.setParams(RequestSigner.sign(module, map, httpRequest, params));
        httpRequest.tag = tag;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 2)));
    }

    public static boolean canUseCameraFeature(CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            boolean doorbell = isDoorbellType(cameraInfo);
            if (cameraInfo.getDevTypeID() != 6) {
                if (cameraInfo.getProtocolVersion() >= 4) {
                    if (cameraInfo.getVer() < 15) {
                        return !doorbell;
                    }
                    int spp = cameraInfo.getSpp();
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
        return BaseModule.getInstance().isLoggedIn();
    }

    public static boolean isDoorbellType(CameraInfo cameraInfo) {
        int devTypeID = cameraInfo.getDevTypeID();
        if (cameraInfo.getVer() >= 6 ? cameraInfo.getPwm() <= 0 && devTypeID != 6 : devTypeID != 4 && devTypeID != 5) {
            return false;
        }
        return true;
    }

    public static boolean isServiceAvailable(int type) {
        MqttConnectionManager manager = MqttConnectionManager.getInstance();
        manager.getClass();
        getInstance().getClass();
        if (getUserInfo() != null) {
            if (type == 1) {
                MqttClient client = manager.primaryClient;
                if (client == null || !client.isConnected()) {
                    return false;
                }
            } else {
                MqttClient client = manager.secondaryClient;
                if (client == null || !client.isConnected()) {
                    return false;
                }
            }
            if (!MqttConnectionManager.getInstance().suspended) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList filterRelayCameras(CameraInfo cameraInfo, List list) {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CameraInfo cameraInfo2 = (CameraInfo) list.get(i);
            if (!TextUtils.isEmpty(cameraInfo2.getRelayLicenseID()) && cameraInfo.getSnNum().equals(cameraInfo2.getRelayLicenseID())) {
                arrayList.add(cameraInfo2);
            }
        }
        return arrayList;
    }

    public static void sendDeviceShare(CameraInfo cameraInfo, ArrayList arrayList, DeviceManager2 deviceManager, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        module.shareDevice(cameraInfo, iotType, cameraInfo.getSnNum(), arrayList, deviceManager, textCallback, false);
    }

    public static void playBellVoice(Object tag, String deviceId, String voiceId, CompleteCallback completeCallback) {
        RequestParams params = RequestHelper.newParams("deviceID", deviceId, 5, "voiceId", voiceId);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/bell/voice/play", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        httpRequestBase.setParams(params.build());
        httpRequestBase.setHeaders(SdkUtils.addUrlByReflect("/v1/app/bell/voice/play"));
        httpRequestBase.tag = tag;
        httpRequestBase.execute(new StringResponseHandler(new CallbackRouter(17, tag, completeCallback)));
    }

    public static void requestFeatureFlag(String aigoId, TextCallback textCallback) {
        BaseModule.getInstance().getClass();
        SafeJsonObject jSONObject = new SafeJsonObject();
        jSONObject.put("847", 1);
        DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(aigoId, textCallback, jSONObject);
    }

    public static void setFeatureFlag(CameraInfo cameraInfo, String voiceId, boolean enable, TextCallback textCallback) {
        BaseModule.getInstance().getClass();
        SafeJsonObject jSONObject = new SafeJsonObject();
        jSONObject.put("235", enable ? 1 : 0);
        DeviceConfigManager.getInstance().setDeviceConfigChecked(cameraInfo, voiceId, textCallback, jSONObject);
    }

    public static void requestTrialPromotion(int fromSource, String promotionId, String objId, ArrayList deviceIds, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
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
        StringBuilder builder = RequestHelper.logConcat(OooO0o_2.OooOOOo("--->trialDiscounts:  promotionId: ", promotionId, fromSource,
                "; fromSource: ", "; objId: "), objId, "; deviceID: ", deviceId, "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/order/promotion/trial", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/promotion/trial", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 28)));
    }

    public static void requestSaleTrial(String saleId, ArrayList cameras, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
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
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/order/sale/trial", builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/order/sale/trial", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 9)));
    }

    public static void updateAiPassword(String deviceId, String sn, String password, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        long currentTimeMillis = System.currentTimeMillis();
        String pwd = "";
        String localTime = "" + currentTimeMillis;
        params.put("deviceID", deviceId);
        params.put("localTime", localTime);
        String cp = CameraPlayer.translateDeviceKey(sn, password);
        String plain = MiscUtils.concat(deviceId, cp, localTime);
        getInstance().getClass();
        // Key and IV come from the request path, the user ID and the device ID.
        String key = Base64.encodeToString(("/v1/app/ai/password/update" + getUserInfo().getUserID() + "a" + deviceId).getBytes(), 2)
                .substring(0, 16);
        int keyMode = MediaKeys.keyMode;
        try {
            Cipher cipher = Cipher.getInstance(Mrmr.s(4));
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), Mrmr.s(3)),
                    new IvParameterSpec(key.getBytes("UTF-8")));
            byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
            pwd = new String(Base64.encode(encrypted, 2), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("password", pwd);
        StringBuilder builder = new StringBuilder("--->updateAiPassword--deviceID: ");
        builder.append(deviceId);
        builder.append("; sn: ").append(sn);
        FileLogger.logWarn("UserRequestManager", builder.toString());
        StringBuilder builder2 = new StringBuilder();
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/ai/password/update", builder2);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/ai/password/update", httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(module, textCallback, 20)));
    }

    public static void uploadAppLog(String logParams, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
        module.getClass();
        if (TextUtils.isEmpty(BuildConfig.domain_api)) {
            FileLogger.logWarn("UserRequestManager", "--->uploadAppLog: url--isNull");
            return;
        }
        RequestParams params = new RequestParams(5);
        params.put("params", logParams);
        FileLogger.logWarn("UserRequestManager", "--->uploadAppLog: url--" + BuildConfig.domain_api + "/v3/app/clicks/logs");
        StringBuilder builder = RequestHelper.logAndNewBuilder(4, "UserRequestManager", "--->uploadAppLog--params: ", logParams);
        String url = MiscUtils.buildUrl(BuildConfig.domain_api, "/v3/app/clicks/logs", builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(url);
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v3/app/clicks/logs", httpRequest2, params));
        httpRequest2.tag = module;
        httpRequest2.execute(new StringResponseHandler(new ResultDispatcher2(module, textCallback, 3)));
    }

    public static void sendWebRequest(String requestPath, HashMap values, TextCallback textCallback) {
        if ("/pps/cloud/code/deal".equals(requestPath)) {
            BaseModule module = BaseModule.getInstance();
            module.getClass();
            HashMap headers = new HashMap<>();
            UserInfo userInfo = BaseModule.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                headers.put("phoneCode", CommonHelper.fillUserParams(userInfo, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            headers.put("sourceApp", BuildConfig.deviceType);
            if (!values.isEmpty()) {
                for (String key : (Set<String>) values.keySet()) {
                    String value = (String) values.get(key);
                    if (key != null && value != null) {
                        headers.put(key, value);
                    }
                    StringBuilder builder = MiscUtils.builderOf("--->webRequestOld: ", key, ": ");
                    CommonHelper.logValue((String) values.get(key), "UserRequestManager", builder);
                }
            }
            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->webRequestOld--start:"), BuildConfig.domain_all,
                    requestPath, "UserRequestManager");
            String url = MiscUtils.buildUrl(BuildConfig.domain_all, requestPath, builder);
            HttpRequestBase httpRequestBase = new HttpRequest(url);
            httpRequestBase.setHeaders(SdkUtils.addUrlByReflect(requestPath));
            FileLogger.logWarn("\u8bf7\u6c42\u53c2\u6570:", GsonUtil.toJson(headers));
            httpRequestBase.setParams(headers);
            httpRequestBase.tag = module;
            httpRequestBase.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 6)));
            return;
        }
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        if (!values.isEmpty()) {
            for (String key : (Set<String>) values.keySet()) {
                params.put(key, (String) values.get(key));
                StringBuilder builder = new StringBuilder("--->webRequest: ").append(key).append(": ");
                CommonHelper.logValue((String) values.get(key), "UserRequestManager", builder);
            }
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->webRequest--start:"), BuildConfig.domain_all, requestPath,
                "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, requestPath, builder);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.setParams(OooO0o_2.OooOo00(requestPath, httpRequest, params));
        httpRequest.tag = module;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler(module, textCallback, 14)));
    }

    public static void getDiscountsInfo(HashSet types, TextCallback textCallback) {
        BaseModule module = BaseModule.getInstance();
        RequestParams params = OooO0o_2.OooOo0(module, 5);
        boolean empty = types.isEmpty();
        String tpList = "";
        if (!empty) {
            for (String type : (HashSet<String>) types) {
                tpList = MiscUtils.concat(tpList, type, ",");
            }
            tpList = tpList.substring(0, tpList.length() - 1);
            params.put("tpList", tpList);
        }
        StringBuilder builder = RequestHelper.logConcat(new StringBuilder("--->getDiscountsInfo: "), BuildConfig.domain_all,
                "/v1/app/sale/list/get; tpList: ", tpList, "UserRequestManager");
        String url = MiscUtils.buildUrl(BuildConfig.domain_all, "/v1/app/sale/list/get", builder);
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        httpRequestBase.setHeaders(SdkUtils.addUrlByReflect("/v1/app/sale/list/get"));
        HashMap hashMap = new HashMap<>();
        UserInfo sdkUserInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            hashMap.put("phoneCode", CommonHelper.fillUserParams(sdkUserInfo, hashMap, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguage((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap,
                "lngType", "t");
        OooOo00.OooOOoo(hashMap, "sourceApp", BuildConfig.deviceType, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
        httpRequestBase.setHeaders(SdkUtils.signHeaders(hashMap, module.getUserInfo().getUserToken()));
        httpRequestBase.setParams(params.build());
        httpRequestBase.tag = module;
        httpRequestBase.execute(new StringResponseHandler(new ApiResponseHandler3(module, textCallback, 26)));
    }

    public static void sendDeviceRequest(CameraInfo cameraInfo, String key, String value, boolean enable, TextCallback textCallback) {
        BaseModule.getInstance().getClass();
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(key);
        DeviceConfigManager.getInstance().getDeviceConfig(cameraInfo, value, arrayList, enable, new FailRelay(2, textCallback), 0);
    }
}
