package com.fenrofen.sdk;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.fenrofen.sdk.callback.IBindDeviceCallback;
import com.fenrofen.sdk.callback.ICheckDeviceOnlineCallback;
import com.fenrofen.sdk.callback.IDownloadFileCallback;
import com.fenrofen.sdk.callback.IGetBindDeviceList;
import com.fenrofen.sdk.callback.IGetMusicListCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.IRemoveBindDeviceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IVisitorMessageCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.callback.FileCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserRequestManager {
    String TAG = "UserRequestManager";
    public static String apiUrl = "https://api.vendor-host.example";
    private UserModel mUserModel;

    /**
     * 下载签名文件
     */
    void downloadSignatureFile(String downloadUrl, String targetDir, String targetFileName, final IDownloadFileCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        GetRequest request = OkGo.get(downloadUrl);
        request.tag(tag).params(params.getSignatureParams())
                .execute(new FileCallback(targetDir, targetFileName) {

                    @Override
                    public void onSuccess(File file, Call call, Response response, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        callback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        super.onError(call, response, e, id);
                        if (response == null) {
                            callback.onError(0, "");
                            return;
                        }
                        callback.onError(response.code(), response.message());
                    }
                });
    }

    void getBindDeviceList(String nvrDeviceID, final IGetBindDeviceList listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("nvrID", nvrDeviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getNVRDeviceList.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getNVRDeviceList.action")).params(params.getParams())
                .id(0).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(JsonUtil.getNvrCameraInfos(responseData.getJsonResult().optBaseJSONArray("bindingDevList")),
                                JsonUtil.getNvrCameraInfos(responseData.getJsonResult().optBaseJSONArray("unbindingDevList")));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 绑定设备
     */
    void bindDevice(String nvrDeviceID, String deviceIDList, final IBindDeviceCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("nvrID", nvrDeviceID);
        params.put("deviceID", deviceIDList);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/postUnbindingNVR.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/postUnbindingNVR.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceID", ""));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 解绑设备
     */
    void unBindDevice(String nvrDeviceID, List<String> deviceIDList, final IRemoveBindDeviceCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        String listDevice = "";
        if (deviceIDList != null) {
            boolean isFirst = true;
            for (int i = 0; i < deviceIDList.size(); i++) {
                if (isFirst) {
                    listDevice += deviceIDList.get(i);
                    isFirst = false;
                } else {
                    listDevice += "-" + deviceIDList.get(i);
                }
            }
        }
        params.put("deviceIDList", listDevice);
        params.put("nvrID", nvrDeviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/postUnbindingNVR.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/postUnbindingNVR.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceIDList").split("-"));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取音乐列表
     */
    void getMusicList(final IGetMusicListCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/musicPlayList");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/musicPlayList"))
                .id(0).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i(TAG, "--->getMusicList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(JsonUtil.getSongList(responseData.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 异步接口，检测设备是否在线
     */
    void checkDeviceOnline(String deviceID, final ICheckDeviceOnlineCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDeviceOnLine.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDeviceOnLine.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceID", ""),
                                responseData.getJsonResult().optInt("status", 0) == 0 ? false : true);
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    void loginWithUid(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, uid);
        if (url != null && !url.isEmpty()) {
            FenrofenSmartSdk.apiServer = url;
            postLoginWithUid(countryCode, phoneCode, uid, listener, tag);
        } else {
            RequestParams params = new RequestParams();
            long accessTime = System.currentTimeMillis();
            String randomToken = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(accessTime));
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("userAccount", String.valueOf(uid));
            params.put("nonce", randomToken);
            params.put("countryCode", countryCode);
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            params.put("phoneCode", phoneCode);
            String urlStr = "/ppstrongs/app/sdk/redirect";
            String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                    urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
            String signature = "";
            try {
                signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", signature);
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithUid-redirect: " + apiUrl + "/ppstrongs/app/sdk/redirect");
            GetRequest request = OkGo.get(apiUrl + "/ppstrongs/app/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/sdk/redirect")).params(params.getParams())
                    .id(1).tag(tag).execute(
                    new StringCallback((responseData, id) -> {
                        Logger.i("tag", "--->loginWithUid-redirect: " + responseData.getResult());
                        if (responseData.getResultCode() == 1001) {
                            if (responseData.getJsonResult().has("result")) {
                                BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                                String apiServer = jsonObject.optString("apiServer");
                                String country = jsonObject.optString("countryCode");
                                if (jsonObject.has("partnerId"))
                                    FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                                FenrofenSmartSdk.apiServer = apiServer;
                                FenrofenSmartSdk.addUserServerUrl(country, uid, apiServer);
                                postLoginWithUid(country, phoneCode, uid, listener, tag);

                            } else {
                                listener.onError(responseData.getResultCode(), responseData.getResult());
                            }
                        } else {
                            listener.onError(responseData.getResultCode(), responseData.getResult());
                        }
                    }));
        }
    }

    void postLoginWithUid(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long accessTime = System.currentTimeMillis();
        String randomToken = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(accessTime));
        params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
        params.put("nonce", randomToken);
        String urlStr = "/ppstrongs/login3.action";
        String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
        String signature = "";
        try {
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        params.put("sign", signature);
        params.put("countryCode", countryCode);
        params.put("userAccount", uid);
        params.put("phoneCode", phoneCode);
        Logger.i("tag", "--->loginWithUid: " + FenrofenSmartSdk.apiServer + "/ppstrongs/login3.action");
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/login3.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/login3.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->loginWithUid: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        if (responseData.getJsonResult().has("result")) {
                            BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                            UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                            userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                            userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                            MqttInfo mqttInfo = new MqttInfo();
                            if (jsonObject.has("mqtt"))
                                mqttInfo = JsonUtil.getMqttInfo(jsonObject.optBaseJSONObject("mqtt"));
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqtt(mqttInfo);
                            listener.onSuccess(userInfo);
                        }
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    void loginWithUid2(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, uid);
        if (url != null && !url.isEmpty()) {
            FenrofenSmartSdk.apiServer = url;
            postLoginWithUid2(countryCode, phoneCode, uid, listener, tag);
        } else {
            RequestParams params = new RequestParams();
            long accessTime = System.currentTimeMillis();
            String randomToken = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(accessTime));
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("userAccount", String.valueOf(uid));
            params.put("nonce", randomToken);
            params.put("countryCode", countryCode);
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            params.put("phoneCode", phoneCode);
            String urlStr = "/ppstrongs/app/sdk/redirect";
            String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                    urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
            String signature = "";
            try {
                signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", signature);
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithUid2-redirect: " + apiUrl + "/ppstrongs/app/sdk/redirect");
            GetRequest request = OkGo.get(apiUrl + "/ppstrongs/app/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/sdk/redirect")).params(params.getParams())
                    .id(1).tag(tag).execute(
                    new StringCallback((responseData, id) -> {
                        Logger.i("tag", "--->loginWithUid2-redirect: " + responseData.getResult());
                        if (responseData.getResultCode() == 1001) {
                            if (responseData.getJsonResult().has("result")) {
                                BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                                String apiServer = jsonObject.optString("apiServer");
                                String logServer = jsonObject.optString("pointUrl");
                                String audioServer = jsonObject.optString("audioUrl");
                                String country = jsonObject.optString("countryCode");
                                if (jsonObject.has("partnerId"))
                                    FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                                //add new logServer
                                String logServerNew = jsonObject.optString("pointUrlNew");
                                if (!TextUtils.isEmpty(logServerNew))
                                    FenrofenSmartSdk.logServerNew = logServerNew;
                                FenrofenSmartSdk.apiServer = apiServer;
                                FenrofenSmartSdk.logServer = logServer;
                                FenrofenSmartSdk.audioServer = audioServer;
                                FenrofenSmartSdk.addUserServerUrl(country, uid, apiServer);
                                postLoginWithUid2(country, phoneCode, uid, listener, tag);

                            } else {
                                listener.onError(responseData.getResultCode(), responseData.getResult());
                            }
                        } else {
                            listener.onError(responseData.getResultCode(), responseData.getResult());
                        }
                    }));
        }
    }

    private void postLoginWithUid2(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long accessTime = System.currentTimeMillis();
        String randomToken = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(accessTime));
        params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
        params.put("nonce", randomToken);
        String urlStr = "/ppstrongs/login3.action";
        String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
        String signature = "";
        try {
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }

        params.put("iotType", "3");
        params.put("sign", signature);
        params.put("countryCode", countryCode);
        params.put("userAccount", uid);
        params.put("phoneCode", phoneCode);
        Logger.i("tag", "--->loginWithUid2: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/login/sdk");
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/login/sdk");
        request.headers(SdkUtils.getOKHttpHeader("/fenrofen/app/login/sdk")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->loginWithUid2: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        if (responseData.getJsonResult().has("result")) {
                            BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                            UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                            userInfo.setLoginTime(responseData.getJsonResult().optString("t", "0"));
                            userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                            userInfo.setLogServer(FenrofenSmartSdk.logServer);
                            userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                            userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                            MqttIotInfo mqttIotInfo = new MqttIotInfo();
                            if (jsonObject.has("iot")) {
                                BaseJSONObject mqttJsonObj = jsonObject.optBaseJSONObject("iot");
                                mqttIotInfo = JsonUtil.getMqttIotInfo(mqttJsonObj);
                            }
                            //下载证书
                            SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqttIot(mqttIotInfo);
                            userInfo.setUserAccount(uid);
                            listener.onSuccess(userInfo);
                        }
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 挂断铃声
     */
    void postHangUpBell(String deviceId, final IResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/close");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/close")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 发送门铃心跳
     */
    public void postSendBellHeartBeat(String deviceId, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/keepalive");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/keepalive")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    Logger.i(TAG, "--->sendBellHeartBeat:" + responseData.getResult());
                }));
    }

    /**
     * 接门铃
     */
    void postAnswerBell(String deviceId, String msgId, final IStringResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("msgID", msgId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/callback");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/callback")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->postAnswerBell：" + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getResult());
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取设备影子
     */
    public void getDeviceShadow(String productKey, String deviceName, final IStringResultCallback listener, Object tag) {
        MqttInfo mqttInfo = getMqttInfo();
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/iothub/device/shadow/%s/%s", productKey, deviceName));
        request.headers(SdkUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret()))
                .id(6).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getResult());
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取门铃访客消息
     */
    void requestVisitorMessage(String deviceId, int page, final IVisitorMessageCallback listener, Object tag) {
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/list/%s/%s", deviceId, page));
        request.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .id(0).tag(tag).execute(
                new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData bundle, int id) {
                        Logger.i(TAG, "--->getVisitorMessages: " + bundle.getResult());
                        if (bundle.getResultCode() == 1001) {
                            ArrayList<VisitorMessage> messageList = JsonUtil.getMessages(bundle.getJsonResult());
                            listener.onSuccess(messageList);
                        } else {
                            listener.onError(bundle.getResultCode(), bundle.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * 删除门铃访客消息
     */
    public void deleteVisitorMessage(String msgId, final IResultCallback listener, Object tag) {
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/remove/%s", msgId));
        request.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

}
