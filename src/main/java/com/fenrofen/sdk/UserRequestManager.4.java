package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IResetPasswordCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.DesUtils;
import com.fenrofen.sdk.utils.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.fenrofen.sdk.utils.SdkUtils;

public class UserRequestManager{
    public static String apiUrl = "https://apis.vendor-cloud.example";
    String TAG = "UserRequestManager";
    private UserModel mUserModel;

    /**
     * 注册
     *
     * @param userAccount      用户名：手机直接输入不用加区号；邮箱要输入完整的
     * @param password         用户密码：发送前进行DES加密
     * @param nickName         昵称
     * @param verificationCode 验证码：当前面获取验证码接口成功后手机号或者邮箱会收到验证码
     * @param callback         注册回调
     */
    void registerAccount(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        //先重定向获取应用IP地址，登录成功后获得的用户服务端IP地址
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long time = System.currentTimeMillis();
            String rand = SdkUtils.createRandom(true, 8);
            String url = "/ppstrongs/redirect";
            params.put("t", String.valueOf(time));
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                Md5 md = Md5.getInstance();
                String content = String.format("%s|%s|%s|%s", "GET", url, String.valueOf(time), "apis.vendor.example");
                String sign = md.md5_32(content);
                params.put("sign", sign);
            } else {
                params.put("partnerKey", FenrofenSmartSdk.mAppKey + "");
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String content = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", url, FenrofenSmartSdk.mAppKey, String.valueOf(time), rand);
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(content, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", rand);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);

            adaptServerType(countryCode);
            OkGo.<String>get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        String mApiServer = jo.optString("apiServer");
                        String mLogServer = jo.optString("pointUrl");
                        String mAudioServer = jo.optString("audioUrl");
                        String cc = jo.optString("countryCode");
                        if (jo.has("partnerId"))
                            FenrofenSmartSdk.partnerId = jo.optString("partnerId", "1");
                        String newUrl = jo.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(newUrl))
                            FenrofenSmartSdk.logServerNew = newUrl;
                        FenrofenSmartSdk.apiServer = mApiServer;
                        FenrofenSmartSdk.logServer = mLogServer;
                        FenrofenSmartSdk.audioServer = mAudioServer;
                        FenrofenSmartSdk.addUserServerUrl(cc, userAccount, mApiServer);
                        register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(response.getResultCode(), response.getResult());
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    private void register(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        String url = "/ppstrongs/app/user/register2";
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
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
            if (response.getResultCode() == 1001) {
                if (response.getJsonResult().has("result")) {
                    BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (jo.has("mqtt")) {
                        mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                    }
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqtt(mqttInfo);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(response.getResultCode(), response.getResult());
            }
        }));
    }


    void registerAccount2(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long time = System.currentTimeMillis();
            String rand = SdkUtils.createRandom(true, 8);
            String url = "/ppstrongs/redirect";
            params.put("t", String.valueOf(time));
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                Md5 md = Md5.getInstance();
                String content = String.format("%s|%s|%s|%s", "GET", url, String.valueOf(time), "apis.vendor.example");
                String sign = md.md5_32(content);
                params.put("sign", sign);
            } else {
                params.put("partnerKey", FenrofenSmartSdk.mAppKey + "");
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String content = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", url, FenrofenSmartSdk.mAppKey, String.valueOf(time), rand);
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(content, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", rand);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);

            adaptServerType(countryCode);
            Logger.i("tag", "--->register2-redirect: " + apiUrl + url);
            OkGo.<String>get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
                Logger.i("tag", "--->register2-redirect: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        String srvUrl = jo.optString("apiServer");
                        String ptUrl = jo.optString("pointUrl");
                        String audioUrl = jo.optString("audioUrl");
                        String cc = jo.optString("countryCode");
                        if (jo.has("partnerId"))
                            FenrofenSmartSdk.partnerId = jo.optString("partnerId", "1");
                        String newUrl = jo.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(newUrl))
                            FenrofenSmartSdk.logServerNew = newUrl;
                        FenrofenSmartSdk.apiServer = srvUrl;
                        FenrofenSmartSdk.logServer = ptUrl;
                        FenrofenSmartSdk.audioServer = audioUrl;
                        FenrofenSmartSdk.addUserServerUrl(cc, userAccount, srvUrl);
                        register2(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(response.getResultCode(), response.getResult());
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            register2(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    private void register2(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        String url = "/fenrofen/app/register";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("iotType", "3");
        try {
            params.put("password", DesUtils.encode(password));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        Logger.i("tag", "--->register2: " + FenrofenSmartSdk.apiServer + url);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
            Logger.i("tag", "--->register2: " + response.getResult());
            if (response.getResultCode() == 1001) {
                if (response.getJsonResult().has("result")) {
                    BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setLoginTime(response.getJsonResult().optString("t", "0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    if (jo.has("pfApi")) {
                        BaseJSONObject pfapi = jo.optBaseJSONObject("pfApi");
                        if (pfapi.has("openapi")) {
                            BaseJSONObject openapi = pfapi.optBaseJSONObject("openapi");
                            if (openapi.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                            }
                        }
                        if (pfapi.has("platform")) {
                            BaseJSONObject platform = pfapi.optBaseJSONObject("platform");
                            if (platform.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                            }
                            if (platform.has("signature")) {
                                FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                            }
                        }
                    }
                    MqttIotInfo mqttInfo = new MqttIotInfo();
                    if (jo.has("iot")) {
                        mqttInfo = JsonUtil.getMqttIotInfo(jo.optBaseJSONObject("iot"));
                    }
                    SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttInfo.getCrtUrls());
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqttIot(mqttInfo);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(response.getResultCode(), response.getResult());
            }
        }));
    }

    /**
     * 重置用户密码
     *
     * @param userAccount      用户名：同登录接口
     * @param password         用户新密码：发送前使用DES加密
     * @param verificationCode 验证码：获取验证码时发送到用户
     * @param callback         重置回调
     */
    void resetAccountPassword(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/ppstrongs/updatePassword2";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(jo);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        MqttInfo mqttInfo = new MqttInfo();
                        if (jo.has("mqtt")) {
                            mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                        }
                        if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqtt(mqttInfo);
                            callback.onSuccess(userInfo);
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }

    void resetAccountPassword2(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/v1/app/passwd/update";
        RequestParams params = new RequestParams(5);
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        Logger.i(TAG, "--->resetAccountPassword2:" + params.getParams().toString());
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getSignatureParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                Logger.i(TAG, "--->resetAccountPassword2:" + response.getResult());
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(jo);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        if (jo.has("pfApi")) {
                            BaseJSONObject pfapi = jo.optBaseJSONObject("pfApi");
                            if (pfapi.has("openapi")) {
                                BaseJSONObject openapi = pfapi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                    userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                                }
                            }
                            if (pfapi.has("platform")) {
                                BaseJSONObject platform = pfapi.optBaseJSONObject("platform");
                                if (platform.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                    userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                                }
                                if (platform.has("signature")) {
                                    FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                    userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                                }
                            }
                        }
                        MqttIotInfo mqttInfo = new MqttIotInfo();
                        if (jo.has("iot")) {
                            mqttInfo = JsonUtil.getMqttIotInfo(jo.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttInfo.getCrtUrls());
                        if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqttIot(mqttInfo);
                            callback.onSuccess(userInfo);
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }

    @Deprecated
    void resetAccountPasswordOld(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/ppstrongs/updatePassword";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() != 1001) {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                } else if (response.getJsonResult() != null) {
                    BaseJSONObject jo = response.getJsonResult();
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (jo.has("mqtt")) {
                        mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                    }
                    if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                        mUserModel.saveUser(userInfo);
                        mUserModel.saveUserMqtt(mqttInfo);
                        callback.onSuccess(userInfo);
                    } else {
                        callback.onSuccess(null);
                    }
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }


    void deleteAccount(Object tag, IStringResultCallback callback) {
        String url = "/pps/user/recycle/mark";
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getMessageHas:" + response.getResult());
            if (response.getResultCode() == 1001) {
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }
}
