package com.fenrofen.sdk;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ICheckAppVersionCallback;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.http.request.PutRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.DesUtils;
import com.fenrofen.sdk.utils.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.fenrofen.sdk.utils.SdkUtils;

import java.io.File;
import java.util.List;

public class UserRequestManager {

    public static String apiUrl = "https://apis.vendor-cloud.example";
    String TAG = UserRequestManager.class.getSimpleName();
    private UserModel mUserModel;

    /**
     * 获取语音Oss token
     */
    void getOssToken(String deviceID, final IStringResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/cloud/app/voice/token/get?deviceID=%s", deviceID));
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken()))
                .tag(tag)
                .execute(new StringCallback((data, requestId) -> {
                    if (1001 == data.getResultCode()) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取告警图片Oss下载token
     */
    void getOssImageToken(String deviceID, final IStringResultCallback callback, Object tag) {
        if (getUserInfo()==null){
            callback.onError(104,"UserInfo is null");
            return;
        }
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/cloud/app/alert-img/oss-down-token?deviceID=%s", deviceID));
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken()))
                .tag(tag)
                .execute(new StringCallback((data, requestId) -> {
                    Logger.i("tag", "--->getOssImageToken:" + data.getResultCode());
                    if (1001 == data.getResultCode()) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 获取头像上传oss
     */
    void getAvatarOssImageToken(final IStringResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/sts/user");
        getRequest.headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/sts/user")).params(new RequestParams().getParams()).tag(tag).execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->getAvatarOssImageToken:" + data.getResultCode());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 获取对讲的Token用于上传数据到oss
     */
    void getIntercomOssToken(String deviceID, final IStringResultCallback callback, Object tag) {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        //URL连接格式
        String url = "/pps/oss/token/voice-intercom?deviceID=%s&userID=%s&userToken=%s&phoneType=%s";
        //添加参数
        url = String.format(url, deviceID, userInfo.getUserID(), userInfo.getUserToken(), "a");
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + url);
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->getIntercomOssToken:" + data.getResultCode());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 上传推送Token(老接口）
     */
    void postPushTokenOld(int type, String pushToken, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        PutRequest putRequest = OkGo.put(FenrofenSmartSdk.apiServer + String.format("/push/token/%s/%s/%s", String.valueOf(type), getUserInfo().getUserID(), pushToken));
        RequestParams params = new RequestParams(2);
        putRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    /**
     * 上传推送Token(新接口）
     */
    void postPushToken(int type, String pushToken, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("pushToken", pushToken);
        Logger.i("tag", "--->postPushToken:" + FenrofenSmartSdk.apiServer + "/push/token/put");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/push/token/put")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->postPushToken:" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    void removePushToken(int type, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        Logger.i("tag", "--->removePushToken:" + FenrofenSmartSdk.apiServer + "/push/token/remove");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/push/token/remove")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->removePushToken:" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 意见反馈
     */
    void uploadFeedback(String sn, String contactInfo, String type, String content, String lightStatus, String mark, List<File> files, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("sn", sn);
        params.put("content", content);
        params.put("contactInfo", contactInfo);
        params.put("lightStatus", lightStatus);
        params.put("mark", mark);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/feedBack.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/feedBack.action"))
                .addFileParams("files", files)
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 问题反馈
     */
    void uploadProblemFeedback(String licenseId, String feedbackType, String text, int problemType, String files, String deviceName, String contactDetails, String buildDefault, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("licenseId", licenseId);
        params.put("tp", feedbackType);
        params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
        params.put("text", text);
        params.put("files", files);
        params.put("problemType", problemType + "");
        if (!TextUtils.isEmpty(deviceName))
            params.put("deviceName", deviceName);
        if (!TextUtils.isEmpty(contactDetails))
            params.put("contactDetails", contactDetails);
        params.put("buildDefault", buildDefault);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/build")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/build"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->uploadProblemFeedback: " + data.getResultCode() + "---" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void uploadOtherProblemFeedback(String topic, String text, String files, String contactDetails, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("topic", topic);
        params.put("files", files);
        if (!TextUtils.isEmpty(contactDetails))
            params.put("contactDetails", contactDetails);
        params.put("text", text);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/topic-send")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/topic-send"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->uploadOtherProblemFeedback: " + data.getResultCode() + "---" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 设置推送声音
     */
    void setPushSound(int soundFlag, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("soundFlag", String.valueOf(soundFlag));
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/v1/app/sound/flag/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/sound/flag/update"))
                .params(params.getSignatureParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                String result = data.getJsonResult().optString("soundFlag");
                UserInfo userInfo = getUserInfo();
                userInfo.setSoundFlag(result);
                saveUser(userInfo);
                callback.onSuccess(result);
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAddDeviceVideoUrl(Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + "/fenrofen/distribute/network");
        getRequest.tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void migrateData(String userId, String countryCode, Object tag, final IStringResultCallback callback) {
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/migrate").params("userID", userId).params("countryCode", countryCode))
                .headers(SdkUtils.getOKHttpHeader("/migrate"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getWeChartToken(String urlStr, Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(urlStr);
        getRequest.tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int requestId) {
                Logger.i(TAG, "--->getWeChartToken:" + data.getResultCode());
                callback.onSuccess(data.getResult());
            }
        }));
    }

    void getWeChartUserInfo(String urlStr, Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(urlStr);
        getRequest.tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int requestId) {
                Logger.i(TAG, "--->getWeChartUserInfo:" + data.getResult());
                callback.onSuccess(data.getResult());
            }
        }));
    }

    /**
     * 检查App的最新版本
     */
    void checkAppVersion(String lngType, Object tag, final ICheckAppVersionCallback callback) {
        RequestParams params = new RequestParams();
        params.put("lngType", lngType);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/versionLatest.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/versionLatest.action"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->checkAppVersion: " + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(JsonUtil.getVersionInfo(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 批量删除呼叫记录
     */
    public void deleteAllVisitorMsg(String ids, final IResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/remove/batch/%s",ids));
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 通过iot接口设置设备属性
     * POST /iothub/device/shadow/desired/{productKey}/{deviceName}
     */
    public void setDeviceShadowDesired(String productKey, String deviceName, BaseJSONObject desiredData, final IStringResultCallback callback, Object tag) {
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/iothub/device/shadow/desired/%s/%s", productKey, deviceName))
                .headers(SdkUtils.getIothubHeads(getMqttInfo().getProductKey(), getMqttInfo().getDeviceName(), getMqttInfo().getIotSecret()))
                .upJson(desiredData)
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 消息状态更新
     */
    public void updateMsgStatus(String msgId, IResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/status/update/%s",msgId));
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    public void registerAccountOld(String countryCode, String phoneCode, String userAccount, String password, final String nickName, final String verificationCode, final IRegisterCallback callback, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        // 没有该账号缓存的服务器地址时，先请求重定向获取服务器地址
        if (url == null || url.isEmpty()){
            RequestParams params = new RequestParams();
            long ts = System.currentTimeMillis();
            final String nonce= SdkUtils.createRandom(true, 8);
            String b = String.valueOf(ts);
            params.put("t", b);
            String signStr;
            String api;
            if(FenrofenSmartSdk.getInstance().getInitType()==1){
                api = "/ppstrongs/redirect";
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                signStr = "GET|/ppstrongs/redirect|%s|apis.vendor-cn.example";
                String url_sign = String.format(signStr,b);
                String sign = Md5.getInstance().md5_32(url_sign);
                params.put("sign", sign);
            }else {
                api = "/ppstrongs/app/sdk/redirect";
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                signStr = "api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s";
                String strTemp = String.format(signStr, api, FenrofenSmartSdk.mAppKey, b, nonce);

                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strTemp, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            GetRequest getRequest = (GetRequest) OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api)).params(params.getParams()).tag(tag);
            getRequest.execute(new StringCallback((data, requestId) -> {
                if (1001 == data.getResultCode()) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = jsonObject.optString("apiServer");
                        String countryCodeStr = jsonObject.optString("countryCode");
                        if (jsonObject.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        //保存账号及请求的server
                        FenrofenSmartSdk.addUserServerUrl(countryCodeStr, userAccount, apiServer);
                        register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(data.getResultCode(), data.getResult());
                    }
                } else {
                    callback.onError(data.getResultCode(), data.getResult());
                }
            }));
        }else {
            FenrofenSmartSdk.apiServer = url;
            registerOld(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    void registerOld(String countryCode, String phoneCode, String userAccount, String password, final String nickName, final String verificationCode, final IRegisterCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        try {
            params.put("password", DesUtils.encode(password));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/app/user/register2").params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/user/register2"))
                .tag(tag);
        postRequest
                .execute(new StringCallback((data, requestId) -> {
                    if (1001 == data.getResultCode()) {
                        BaseJSONObject jsonObject = data.getJsonResult();
                        UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        MqttInfo mqtt = new MqttInfo();
                        if (jsonObject.has("mqtt")) {
                            mqtt = JsonUtil.getMqttInfo(jsonObject.optBaseJSONObject("mqtt"));
                        }
                        mUserModel.saveUser(userInfo);
                        mUserModel.saveUserMqtt(mqtt);
                        callback.onSuccess(userInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getResult());
                    }
                }));
    }
    /**
     * 缓存用户信息
     */
    public void saveUser(UserInfo userInfo) {
        mUserModel.saveUser(userInfo);
    }

    /**
     * 保存MqttIotInfo数据
     */
    public void saveMqttIotInfo(MqttIotInfo mqttIotInfo) {
        mUserModel.saveUserMqttIot(mqttIotInfo);
    }

    /**
     * 获取云服务信息
     */
    public void getCloudServiceInfo(String deviceID, final ICloudServiceCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/selectCloudInfoNew.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/selectCloudInfoNew.action"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(JsonUtil.getCloudServiceInfo(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 申请免费试用云存储
     */
    public void freeTrialCloudService(String deviceID, final IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/cloudStorageTrials.action")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/cloudStorageTrials.action"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 主动取消试用
     * /v1/app/cloud/trial/cancel
     */
    public void cancelTrialCloudService(String deviceID, final IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/v1/app/cloud/trial/cancel")
                .params(params.getSignatureParams())
                .headers(SdkUtils.getOKHttpHeader("/v1/app/cloud/trial/cancel"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

}
