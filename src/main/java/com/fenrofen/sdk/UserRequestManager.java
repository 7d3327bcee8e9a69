package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.preferences.UserPreferences;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.DesUtils;
import com.fenrofen.sdk.utils.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.fenrofen.sdk.utils.SdkUtils;
import io.reactivex.disposables.Disposable;

public class UserRequestManager {
    private static UserRequestManager mUserRequestManager;
    String TAG = "UserRequestManager";
    public static boolean useArentiServer;
    public static String apiUrl = "https://apis.velrizo360.com";
    static String apiUrlRetry = "https://apis.velrizo360.com";

    private static final String DB_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String JINGLE_DEVICE_TIME_FORMAT = "yyyyMMddHHmmss";
    private UserModel mUserModel;
    private Disposable getNvrChannelListDisposable, getNvrChannelListDisposable_1, getFamilyDeviceListDisposable;
    private Disposable getCamerasDisposable;
    private Disposable setCamerasDisposable;
    public UserRequestManager() {
        if (FenrofenSmartSdk.getContext() != null){
            mUserModel = new UserModel(FenrofenSmartSdk.getContext(), new UserPreferences(FenrofenSmartSdk.getContext()));
            mUserModel.getUser();
        }
    }

    public static UserRequestManager getInstance() {
        if (mUserRequestManager == null) {
            synchronized (UserRequestManager.class) {
                if (mUserRequestManager == null) {
                    mUserRequestManager = new UserRequestManager();
                }
            }
        }
        return mUserRequestManager;
    }

    /**
     * 获取保存的用户信息
     *
     * @return 用户信息
     */
    public UserInfo getUserInfo() {
        if (mUserModel!=null){
            return mUserModel.getUser();
        }
        return new UserInfo();
    }

    public MqttInfo getMqttInfo() {
        if (mUserModel!=null){
            return mUserModel.getMqtt();
        }
        return null;
    }

    public MqttIotInfo getMqttIotInfo() {
        if (mUserModel!=null){
            return mUserModel.getMqttIot();
        }
        return null;
    }

    /**
     * 删除用户信息
     */
    boolean removeUser() {
        if (mUserModel!=null){
            return mUserModel.removeUser();
        }
        return false;
    }

    /**
     * 是否登录
     *
     * @return 是否登录
     */
    public boolean isLogin() {
        if (mUserModel!=null){
            return mUserModel.isLogin();
        }
        return true;
    }

    /**
     * 判断请求国内还是海外服务器
     */
    void adaptServerType(String countryCode) {
        if (!TextUtils.isEmpty(FenrofenSmartSdk.partnerId) && (FenrofenSmartSdk.partnerId.equals("39") || FenrofenSmartSdk.partnerId.equals("69"))) {
            return;
        }
        if (!"http://develop.fenrofen.com.cn".equals(apiUrl) && !"https://pre-apis.fenrofen.com.cn".equals(apiUrl)) {
            if ("CN".equals(countryCode)) {
                apiUrl = "https://apis.fenrofen.com.cn";
                apiUrlRetry = "https://apis.fenrofen.com.cn";
            } else {
                apiUrl = "https://apis.velrizo360.com";
                apiUrlRetry = "https://apis.velrizo360.com";
            }
        }
    }

    void loginOld(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String callServerUrl = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        if (callServerUrl != null && !callServerUrl.isEmpty()) {
            FenrofenSmartSdk.apiServer = callServerUrl;
            postLoginOld(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
            return;
        }
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String currentCountryCode = resultJson.optString("countryCode");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLoginOld(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    private void postLoginOld(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        String api = "/ppstrongs/app/user/login.action";
        try {
            params.put("password", DesUtils.encode(accountPassword));
        } catch (Exception e) {
            return;
        }
        params.put("equipmentNo", " ");
        PostRequest postRequest = OkGo.post(FenrofenSmartSdk.apiServer + api);
        postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader(api)).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                BaseJSONObject resultJson = result.getJsonResult();
                UserInfo userInfo = JsonUtil.getUserInfo(resultJson);
                userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                MqttInfo mqttInfo = new MqttInfo();
                if (resultJson.has("mqtt")) {
                    BaseJSONObject mqttJson = resultJson.optBaseJSONObject("mqtt");
                    mqttInfo = JsonUtil.getMqttInfo(mqttJson);
                }
                mUserModel.saveUser(userInfo);
                mUserModel.saveUserMqtt(mqttInfo);
                userInfo.setUserAccount(userAccount);
                loginCallback.onSuccess(userInfo);
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    /**
     * 登录
     */
    void login(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String callServerUrl = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        if (callServerUrl != null && !callServerUrl.isEmpty()) {
            FenrofenSmartSdk.apiServer = callServerUrl;
            postLogin(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
            return;
        }
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->login-redirect: "+apiUrl + api);
        GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            Logger.i("tag", "--->login-redirect: "+result.getResult());
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String getLogServer = resultJson.optString("pointUrl");
                    String getLogServerNew = resultJson.optString("pointUrlNew");
                    String getAudioServer = resultJson.optString("audioUrl");
                    String currentCountryCode = resultJson.optString("countryCode");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.logServer = getLogServer;
                    if (!TextUtils.isEmpty(getLogServerNew)) {
                        FenrofenSmartSdk.logServerNew = getLogServerNew;
                    }
                    FenrofenSmartSdk.audioServer = getAudioServer;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLogin(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    private void postLogin(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        String api = "/ppstrongs/app/user/login2";
        try {
            params.put("password", DesUtils.encode(accountPassword));
        } catch (Exception e) {
            return;
        }
        params.put("equipmentNo", " ");
        Logger.i("tag", "--->login: "+FenrofenSmartSdk.apiServer + api);
        PostRequest postRequest = OkGo.post(FenrofenSmartSdk.apiServer + api);
        postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader(api)).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    Logger.i("tag", "--->login: "+result.getResult());
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(resultJson);
                    userInfo.setLoginTime(result.getJsonResult().optString("t","0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (resultJson.has("mqtt")) {
                        BaseJSONObject mqttJson = resultJson.optBaseJSONObject("mqtt");
                        mqttInfo = JsonUtil.getMqttInfo(mqttJson);
                    }
                    Logger.i("tag", "--->store:"+mUserModel.saveUser(userInfo));
                    mUserModel.saveUserMqtt(mqttInfo);
                    userInfo.setUserAccount(userAccount);
                    loginCallback.onSuccess(userInfo);
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    /**
     * 登录
     */
    void login2(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String configApiServer = FenrofenSdk.getInstance().getConfigApiServer();
        if (TextUtils.isEmpty(configApiServer)) {
            RequestParams params = new RequestParams();
            long currTimestamp = System.currentTimeMillis();
            String nonce = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(currTimestamp));
            String sign;
            String api;
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                api = "/ppstrongs/redirect";
                String server = "apis.fenrofen.com.cn";
                sign = "GET|" + api + "|" + currTimestamp + "|" + server;
                String signEncode = Md5.getInstance().md5_32(sign);
                params.put("sign", signEncode);
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                api = "/ppstrongs/app/sdk/redirect";
                sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                    sign = "";
                }
                params.put("sign", sign);
            }

            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i("tag", "--->login2-redirect: "+apiUrl + api);
            GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
            getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
                Logger.i("tag", "--->login2-redirect: "+result.getResult());
                int checkCode = result.getResultCode();
                if (checkCode == 1001) {
                    if (result.getJsonResult().has("result")) {
                        BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                        String getApiServer = resultJson.optString("apiServer");
                        String getLogServer = resultJson.optString("pointUrl");
                        String getLogConfig = resultJson.optString("logConfig");
                        String getAudioServer = resultJson.optString("audioUrl");
                        String currentCountryCode = resultJson.optString("countryCode");
                        int getSupportClient = resultJson.optInt("supportClient");
                        int getPushPriority = resultJson.optInt("pushPriority");
                        if (resultJson.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                        }
                        String getLogServerNew = resultJson.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(getLogServerNew)) {
                            FenrofenSmartSdk.logServerNew = getLogServerNew;
                        }
                        FenrofenSmartSdk.apiServer = getApiServer;
                        FenrofenSmartSdk.logServer = getLogServer;
                        FenrofenSmartSdk.logConfig = getLogConfig;
                        FenrofenSmartSdk.audioServer = getAudioServer;
                        FenrofenSmartSdk.supportClient = getSupportClient;
                        FenrofenSmartSdk.pushPriority = getPushPriority;
                        FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                        postLogin2(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                    } else {
                        login2Retry(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                    }
                } else {
                    login2Retry(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postLogin2(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
        }
    }

    private void login2Retry(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->login2-redirect: "+apiUrlRetry + api);
        GetRequest getRequest = OkGo.get(apiUrlRetry + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            Logger.i("tag", "--->login2-redirect: "+result.getResult());
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String getLogServer = resultJson.optString("pointUrl");
                    String getLogConfig = resultJson.optString("logConfig");
                    String getAudioServer = resultJson.optString("audioUrl");
                    String currentCountryCode = resultJson.optString("countryCode");
                    int getSupportClient = resultJson.optInt("supportClient");
                    int getPushPriority = resultJson.optInt("pushPriority");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    String getLogServerNew = resultJson.optString("pointUrlNew");
                    if (!TextUtils.isEmpty(getLogServerNew)) {
                        FenrofenSmartSdk.logServerNew = getLogServerNew;
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.logServer = getLogServer;
                    FenrofenSmartSdk.logConfig = getLogConfig;
                    FenrofenSmartSdk.audioServer = getAudioServer;
                    FenrofenSmartSdk.supportClient = getSupportClient;
                    FenrofenSmartSdk.pushPriority = getPushPriority;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLogin2(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

}
