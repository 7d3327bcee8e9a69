package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IResultCallback;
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
import org.json.JSONException;

public class UserRequestManager {
        private UserModel mUserModel;
        public static String apiUrl = "https://api.cloud.example";

    static String apiUrlRetry = "https://api.cloud.example";

        private void postLogin2(String strountryCode, String phoneCode, final String userAccount, String userPsd, final ILoginCallback listener, Object tag) {
            RequestParams params = new RequestParams();
            params.put("userAccount", userAccount);
            params.put("phoneCode", phoneCode);
            params.put("countryCode", strountryCode);
            try {
                String pwd = DesUtils.encode(userPsd);
                params.put("password", pwd);
            } catch (Exception exception) {
                return;
            }
            params.put("iotType", "3");
            params.put("equipmentNo", " ");
            Logger.i("tag", "--->login2: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/login");
            PostRequest<String> postRequest = OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/login");
            postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/fenrofen/app/login")).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login2: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject j = data.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(j);
                        userInfo.setLoginTime(data.getJsonResult().optString("t", "0"));
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setLogServer(FenrofenSmartSdk.logServer);
                        userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        if (j.has("pfApi")) {
                            BaseJSONObject pfApi = j.optBaseJSONObject("pfApi");
                            if (pfApi.has("openapi")) {
                                BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                    userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                                }
                            }
                            if (pfApi.has("platform")) {
                                BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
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
                        MqttIotInfo mqttIotInfo = new MqttIotInfo();
                        if (j.has("iot")) {
                            mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                        this.mUserModel.saveUser(userInfo);
                        this.mUserModel.saveUserMqttIot(mqttIotInfo);
                        userInfo.setUserAccount(userAccount);
                        listener.onSuccess(userInfo);
                        return;
                    }
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
            }));
        }

        void login3(final String countryCode, final String phoneCode, final String userAccount, final int sourceApp, final ILoginCallback listener, final Object tag) {
            RequestParams p = new RequestParams(6);
            p.put("sourceApp", String.valueOf(sourceApp));
            p.put("countryCode", countryCode);
            p.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            Logger.i("tag", "--->login3-redirect: " + apiUrl + "/v2/third/sdk/redirect");
            GetRequest<String> request = OkGo.get(apiUrl + "/v2/third/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/v2/third/sdk/redirect"));
            request.params(p.getSignatureParams2()).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login3-redirect: " + data.getResult());
                boolean isSucc = data.getResultCode() == 1001;
                if (isSucc) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String resultCountryCode = result.optString("countryCode");
                        int supportClient = result.optInt("supportClient");
                        int pushPriority = result.optInt("pushPriority");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String pointUrlNew = result.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(pointUrlNew)) {
                            FenrofenSmartSdk.logServerNew = pointUrlNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        FenrofenSmartSdk.supportClient = supportClient;
                        FenrofenSmartSdk.pushPriority = pushPriority;
                        if (result.has("pfApi")) {
                            BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
                            if (pfApi.has("openapi")) {
                                BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                }
                            }
                            if (pfApi.has("platform")) {
                                BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                                if (platform.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                }
                                if (platform.has("signature")) {
                                    FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                }
                            }
                        }
                        FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                        postLogin3(resultCountryCode, phoneCode, userAccount, sourceApp, listener, tag);
                    }
                } else {
                    listener.onError(data.getResultCode(), data.getResult());
                }
            }));
        }

        private void postLogin3(String countryCode, String phoneCode, final String userAccount, int sourceApp, final ILoginCallback listener, Object tag) {
            RequestParams params = new RequestParams(6);
            params.put("userAccount", userAccount);
            params.put("sourceApp", String.valueOf(sourceApp));
            params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            params.put("phoneType", "a");
            params.put("phoneCode", phoneCode);
            params.put("countryCode", countryCode);
            params.put("iotType", "3");
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            Logger.i("tag", "--->login3: " + FenrofenSmartSdk.apiServer + "/v2/third/sdk/login");
            PostRequest<String> postRequest = OkGo.post(FenrofenSmartSdk.apiServer + "/v2/third/sdk/login");
            postRequest.params(params.getSignatureParams2()).headers(SdkUtils.getOKHttpHeader("/v2/third/sdk/login")).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login3: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject j = data.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(j);
                        userInfo.setLoginTime(data.getJsonResult().optString("t", "0"));
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setLogServer(FenrofenSmartSdk.logServer);
                        userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                        userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                        userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                        MqttIotInfo mqttIotInfo = new MqttIotInfo();
                        if (j.has("iot")) {
                            mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                        this.mUserModel.saveUser(userInfo);
                        this.mUserModel.saveUserMqttIot(mqttIotInfo);
                        userInfo.setUserAccount(userAccount);
                        listener.onSuccess(userInfo);
                        FenrofenIotManager.getInstance().init();
                        FenrofenIotController.getInstance().loginFenrofenIot(false);
                        return;
                    }
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
            }));
        }

        void loginWithExternalData(String serverData, String loginData, ILoginCallback listener) {
            try {
                BaseJSONObject jsonObject = new BaseJSONObject(serverData);
                BaseJSONObject result = jsonObject.optBaseJSONObject("result");
                if (result.has("partnerId")) {
                    FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                }
                FenrofenSmartSdk.apiServer = result.optString("apiServer");
                FenrofenSmartSdk.logServer = result.optString("pointUrl");
                FenrofenSmartSdk.logConfig = result.optString("logConfig");
                FenrofenSmartSdk.audioServer = result.optString("audioUrl");
                FenrofenSmartSdk.supportClient = result.optInt("supportClient");
                FenrofenSmartSdk.pushPriority = result.optInt("pushPriority");
                if (result.has("pfApi")) {
                    BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
                    if (pfApi.has("openapi")) {
                        BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                        if (openapi.has("domain")) {
                            FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                        }
                    }
                    if (pfApi.has("platform")) {
                        BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                        if (platform.has("domain")) {
                            FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                        }
                        if (platform.has("signature")) {
                            FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                        }
                    }
                }
                jsonObject = new BaseJSONObject(loginData);
                BaseJSONObject j = jsonObject.optBaseJSONObject("result");
                UserInfo userInfo = JsonUtil.getUserInfoExternal(jsonObject.optBaseJSONObject("result"));
                userInfo.setLoginTime(jsonObject.optString("t", "0"));
                userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                userInfo.setLogServer(FenrofenSmartSdk.logServer);
                userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                MqttIotInfo mqttIotInfo = new MqttIotInfo();
                if (j.has("iot")) {
                    mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                }
                SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                this.mUserModel.saveUser(userInfo);
                this.mUserModel.saveUserMqttIot(mqttIotInfo);
                listener.onSuccess(userInfo);
                getIotInfoV2(new IResultCallback() {
                    public void onError(int code, String message) {
                    }

                    public void onSuccess() {
                    }
                }, 0, this);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError(0, "Parameter error");
            }
        }

    void redirect(final String countryCode, final String phoneCode, final String userAccount, final IRedirectCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long t = System.currentTimeMillis();
        String nonre = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(t));
        String url = "/ppstrongs/redirect";
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", new Object[]{"GET", url, String.valueOf(t), "api.vendor.example"})));
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            url = "/ppstrongs/app/sdk/redirect";
            String strs = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", new Object[]{"/ppstrongs/app/sdk/redirect", FenrofenSmartSdk.mAppKey, String.valueOf(t), nonre});
            String sign = "";
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strs, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", sign);
        }
        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonre);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->redirect: " + apiUrl + url);
        GetRequest<String> request = OkGo.get(apiUrl + url);
        request.headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((data, requestCode)->{
            Logger.i("tag", "--->redirect: " + data.getResult());
            boolean isSucc = data.getResultCode() == 1001;
            if (isSucc) {
                if (data.getJsonResult().has("result")) {
                    BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                    String apiServer = result.optString("apiServer");
                    String logServer = result.optString("pointUrl");
                    String logConfig = result.optString("logConfig");
                    String audioServer = result.optString("audioUrl");
                    String resultCountryCode = result.optString("countryCode");
                    int supportClient = result.optInt("supportClient");
                    int pushPriority = result.optInt("pushPriority");
                    if (result.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                    }
                    String pointUrlNew = result.optString("pointUrlNew");
                    if (!TextUtils.isEmpty(pointUrlNew)) {
                        FenrofenSmartSdk.logServerNew = pointUrlNew;
                    }
                    FenrofenSmartSdk.apiServer = apiServer;
                    FenrofenSmartSdk.logServer = logServer;
                    FenrofenSmartSdk.logConfig = logConfig;
                    FenrofenSmartSdk.audioServer = audioServer;
                    FenrofenSmartSdk.supportClient = supportClient;
                    FenrofenSmartSdk.pushPriority = pushPriority;
                    FenrofenSmartSdk.devVersionCache = result.optInt("devVersionCache", 7200);
                    FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                    Logger.i("tag", "重定向到apiServer:" + FenrofenSmartSdk.apiServer);
                    listener.onSuccess();
                    getIotInfoV2(new IResultCallback() {
                        public void onError(int code, String message) {
                        }

                        public void onSuccess() {
                        }
                    }, 0, this);
                } else {
                    redirectRetry(countryCode, phoneCode, userAccount, listener, tag);
                }
            } else {
                redirectRetry(countryCode, phoneCode, userAccount, listener, tag);
            }
        }));
    }

        private void redirectRetry(String countryCode, String phoneCode, String userAccount, IRedirectCallback listener, Object tag) {
            RequestParams params = new RequestParams();
            long t = System.currentTimeMillis();
            String nonre = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(t));
            String url = "/ppstrongs/redirect";
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", new Object[]{"GET", url, String.valueOf(t), "api.vendor.example"})));
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String strs = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", new Object[]{"/ppstrongs/app/sdk/redirect", FenrofenSmartSdk.mAppKey, String.valueOf(t), nonre});
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strs, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonre);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i("tag", "--->redirect2: " + apiUrl + url);
            GetRequest<String> request = OkGo.get(apiUrlRetry + url);
            request.headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((data, requestCode) -> {
                Logger.i("tag", "--->redirect2: " + data.getResult());
                boolean isSucc = data.getResultCode() == 1001;
                if (isSucc) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String resultCountryCode = result.optString("countryCode");
                        int supportClient = result.optInt("supportClient");
                        int pushPriority = result.optInt("pushPriority");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String pointUrlNew = result.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(pointUrlNew)) {
                            FenrofenSmartSdk.logServerNew = pointUrlNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        FenrofenSmartSdk.supportClient = supportClient;
                        FenrofenSmartSdk.pushPriority = pushPriority;
                        FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                        Logger.i("tag", "尝试第二个域名 重定向到apiServer:" + FenrofenSmartSdk.apiServer);
                        listener.onSuccess();
                        getIotInfoV2(new IResultCallback() {
                            public void onError(int code, String message) {
                            }

                            public void onSuccess() {
                            }
                        }, 0, this);
                        return;
                    }
                    listener.onError(data.getResultCode(), data.getResult());
                    getIotInfoV2(new IResultCallback() {
                        public void onError(int code, String message) {
                        }

                        public void onSuccess() {
                        }
                    }, 0, this);
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
                getIotInfoV2(new IResultCallback() {
                    public void onError(int code, String message) {
                    }

                    public void onSuccess() {
                    }
                }, 0, this);
            }));
        }
    }
