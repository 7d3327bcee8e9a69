package com.fenrofen.sdk;

import android.text.TextUtils;
import android.util.Base64;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.fenrofen.sdk.utils.SdkUtils;
import java.nio.charset.StandardCharsets;

/**
 * Wraps the account HTTP calls. When no API server is configured, each flow first asks the
 * redirect service for the regional server. The results are written into static fields on
 * FenrofenSmartSdk, so later requests depend on the order in which these calls complete.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";
    private UserModel mUserModel;
    /**
     * Base of the redirect service. It is a mutable static, and every redirect request reads it at
     * the moment the request is built.
     */
    public static String apiUrl = "https://api.camera-cloud.example";

    /**
     * Third-party login. Either resolves the API server through the redirect service or takes it
     * from config, then posts the login to that server.
     */
    void loginWithThird(String thirdUserId, String thirdToken, String thirdUserName, String thirdImageUrl, String loginType, String countryCode, String phoneCode, Object tag, ILoginCallback callback) {

        // Without a configured API server, ask the redirect service for the regional one first
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long t = System.currentTimeMillis();
            String nonce = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(t));
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            String url;
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                // Type-1 redirect signature: MD5 over "GET|path|t|fixed host", using the same
                // millisecond t that is sent as the "t" parameter. For example, t=1700000000000
                // signs "GET|/ppstrongs/redirect|1700000000000|" followed by that host. The nonce
                // is sent, but it is not part of this signature.
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign;
                try {
                    // The HMAC-SHA1 input must use the same t and nonce that go out as the "t" and
                    // "nonce" parameters. If either is regenerated between signing and sending,
                    // the signature no longer matches the request.
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    e.printStackTrace();
                    sign = "";
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", thirdUserId);
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            // This runs before apiUrl is concatenated below, so any change it makes to apiUrl
            // applies to this redirect request.
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithThird-redirect: " + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i("tag", "--->loginWithThird-redirect: " + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            // partnerId is replaced only when the response carries the key. If the
                            // key exists but holds no usable value, it falls back to "1".
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String logServerNew = result.optString("pointUrlNew");
                        // Only the new log server keeps its previous value when the response omits
                        // it. The other servers are overwritten even with empty strings.
                        if (!TextUtils.isEmpty(logServerNew)) {
                            FenrofenSmartSdk.logServerNew = logServerNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        // The mapping is stored under the country returned by the server, which
                        // may differ from the countryCode the caller passed in.
                        FenrofenSmartSdk.addUserServerUrl(country, thirdUserId, apiServer);
                        postloginWithThird(thirdUserId, thirdToken, thirdUserName,
                                thirdImageUrl, loginType, countryCode, phoneCode, tag, callback);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            // A configured server skips the redirect entirely. audioServer and partnerId keep
            // whatever values they already had.
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postloginWithThird(thirdUserId, thirdToken, thirdUserName,
                    thirdImageUrl, loginType, countryCode, phoneCode, tag, callback);
        }
    }

    /**
     * Posts the third-party login to whichever apiServer is current. The redirect step must have
     * set that server before this runs.
     */
    private void postloginWithThird(String thirdUserId, String thirdToken, String thirdUserName, String thirdImageUrl, String loginType, String countryCode, String phoneCode, Object tag, ILoginCallback callback) {
        RequestParams params = new RequestParams();
        params.put("thirdUserId", thirdUserId);
        params.put("thirdToken", thirdToken);
        params.put("thirdUserName", thirdUserName);
        params.put("thirdImageUrl", thirdImageUrl);
        params.put("loginType", loginType);
        params.put("userAccount", thirdUserId);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("iotType", "3");
        params.put("equipmentNo", " ");
        String url = "/app/user/third/login";

        Logger.i("tag", "--->loginWithThird: " + FenrofenSmartSdk.apiServer + url);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            Logger.i("tag", "--->loginWithThird: " + var.getResult());
            if (var.getResultCode() == 1001) {
                if (var.getJsonResult().has("result")) {

                    BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(result);
                    // Login time comes from the top-level "t" of the response, not from "result",
                    // and defaults to "0".
                    userInfo.setLoginTime(var.getJsonResult().optString("t", "0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);


                    // The same pfApi parsing appears in getIotInfo and getIotInfoV2. This copy
                    // also records the values on the UserInfo.
                    if (result.has("pfApi")) {
                        BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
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
                    // An empty MqttIotInfo stands in when "iot" is absent, so the certificate
                    // download and saveUserMqttIot still run.
                    MqttIotInfo mqttIotInfo = new MqttIotInfo();
                    if (result.has("iot")) {
                        mqttIotInfo = JsonUtil.getMqttIotInfo(result.optBaseJSONObject("iot"));
                    }

                    SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqttIot(mqttIotInfo);

                    // The account id is set only after saveUser has run, just before the object is
                    // handed to the caller.
                    userInfo.setUserAccount(thirdUserId);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(var.getResultCode(), var.getResult());
            }
        }));
    }


    /**
     * Fetches the platform endpoints, then starts the IoT manager and logs in to it. Requires
     * apiServer to be set already.
     */
    void getIotInfo(IResultCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        Logger.i(TAG, "--->getIotInfo: " + FenrofenSmartSdk.apiServer);
        String url = "/v1/app/config/pf/init";
        ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url))).params(requestParams.getSignatureParams()).tag(tag)).execute(new StringCallback(((var, headers) -> {
            Logger.i("tag", "--->getIotInfo: " + var.getResult());
            if (var.getResultCode() == 1001) {
                if (var.getJsonResult().has("result")) {
                    BaseJSONObject base = var.getJsonResult().optBaseJSONObject("result");
                    if (base.has("pfApi")) {
                        BaseJSONObject pfApi = base.optBaseJSONObject("pfApi");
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
                    // The platform statics are all assigned before the caller is told of success
                    // and before IoT init and login run. If the response lacks "result", neither
                    // callback is called.
                    callback.onSuccess();
                    FenrofenIotManager.getInstance().init();
                    FenrofenIotController.getInstance().loginFenrofenIot(true);
                }
            } else {
                // The callback gets the server's code but always the fixed text "error", not the
                // server message.
                callback.onError(var.getResultCode(), "error");
            }
        })));
    }


    /**
     * A masterKey of 1 is sent as the "refresh" parameter.
     */
    void getIotInfoV2(IResultCallback callback, int masterKey, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        if (masterKey == 1) {
            requestParams.put("refresh", String.valueOf(masterKey));
        }
        Logger.i(TAG, "--->getIotInfoV2: " + FenrofenSmartSdk.apiServer);
        String url = "/v2/app/config/pf/init";
        ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url)))
                .params(requestParams.getSignatureParams()).tag(tag))
                .execute(new StringCallback(((var, headers) -> {
                    Logger.i("tag", "--->getIotInfoV2: " + var.getResult());
                    if (var.getResultCode() == 1001) {
                        if (var.getJsonResult().has("result")) {
                            BaseJSONObject base = var.getJsonResult().optBaseJSONObject("result");
                            if (base.has("pfApi")) {
                                BaseJSONObject pfApi = base.optBaseJSONObject("pfApi");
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

                                        // expireTime is read only when a signature is present,
                                        // because it feeds only the key used to decode that
                                        // signature.
                                        String expireTime = platform.optString("expireTime");
                                        Logger.i("getIotInfoV2", "expireTime=" + expireTime);
                                        String keyTemp;
                                        // Without a logged-in user, keyTemp stays empty and the
                                        // token is still decoded with the resulting key.
                                        if (FenrofenUser.getInstance().getUserInfo() != null) {
                                            keyTemp = String.format("%s%s%s%s", FenrofenUser.getInstance().getUserInfo().getUserID(), FenrofenSmartSdk.partnerId, "a", expireTime);
                                        } else {
                                            Logger.i("getIotInfoV2", "UserInfo is null");
                                            keyTemp = "";
                                        }
                                        // Decode the access id and key from the platform signature
                                        try {
                                            // The key is the user id, partnerId, a literal "a" and
                                            // expireTime joined with no separator, then
                                            // Base64-encoded without '=' padding. For example,
                                            // user 42, partner 7 and expireTime 1700 give
                                            // "427a1700": 8 bytes, which become 11 characters.
                                            // NO_WRAP is not set, so Android's encoder also
                                            // appends a line break, and that break is part of the
                                            // key.
                                            String key = Base64.encodeToString(keyTemp.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);

                                            String s = decodeDeviceToken(key, FenrofenSmartSdk.fenrofenPlatSignature, false);

                                            // Only the text before the first '-' is treated as
                                            // Base64 JSON holding accessid and accesskey. If there
                                            // is no '-', the whole decoded token is used.
                                            byte[] decode = Base64.decode(s.split("-")[0].getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
                                            String s1 = new String(decode, StandardCharsets.UTF_8);

                                            BaseJSONObject jsonObject = new BaseJSONObject(s1);
                                            FenrofenSmartSdk.fenrofenPlatAccessId = jsonObject.optString("accessid");
                                            FenrofenSmartSdk.fenrofenPlatAccessKey = jsonObject.optString("accesskey");
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // onSuccess fires whether or not the access id and key were decoded.
                            // Callers cannot tell the two cases apart from this callback.
                            callback.onSuccess();


                            FenrofenIotManager.getInstance().init();
                            FenrofenIotController.getInstance().loginFenrofenIot(true);
                        }
                    } else {
                        callback.onError(var.getResultCode(), "error");
                    }
                })));
    }


    /**
     * Same redirect flow as loginWithThird, but only apiServer and partnerId are taken from the
     * response. tag must be non-null, because its class name is used as the log tag.
     */
    void getValidateCode(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            String nonce = SdkUtils.createRandom(true, 8);
            long t = System.currentTimeMillis();
            params.put("t", String.valueOf(t));
            String url;
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign = "";
                try {
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");

                        String apiServer = result.optString("apiServer");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }

                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.addUserServerUrl(country, userAccount, apiServer);
                        // The server-returned country, not the caller's countryCode, is passed on
                        // to the code request.
                        postValidateCode(country, phoneCode, userAccount, callback, tag);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postValidateCode(countryCode, phoneCode, userAccount, callback, tag);
        }
    }

    /**
     * Same as getValidateCode, except it ends in postValidateCodeNew, whose argument order puts
     * userAccount first.
     */
    void getValidateCodeNew(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            String nonce = SdkUtils.createRandom(true, 8);
            long t = System.currentTimeMillis();
            params.put("t", String.valueOf(t));
            String url;
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign = "";
                try {
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");

                        String apiServer = result.optString("apiServer");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }

                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.addUserServerUrl(country, userAccount, apiServer);
                        postValidateCodeNew(userAccount, country, phoneCode, callback, tag);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postValidateCodeNew(userAccount, countryCode, phoneCode, callback, tag);
        }
    }

    private void postValidateCode(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        Logger.i(TAG, "--->postValidateCode:" + params.getParams().toString());
        String url = "/ppstrongs/getEmailVerifaction.action";
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            Logger.i(TAG, "--->postValidateCode:" + var.getResult());
            if (var.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else if (var.getResultCode() == 1004) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else {
                callback.onError(var.getResultCode(), var.getErrorMessage());
            }
        }));
    }

    /**
     * Skips the redirect and posts to the current apiServer, which must already be set. The 1001
     * and 1004 codes are treated as in postValidateCode.
     */
    void getValidateCode(String userAccount, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        String url = "/ppstrongs/getEmailVerifaction.action";
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            if (var.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else if (var.getResultCode() == 1004) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else {
                callback.onError(var.getResultCode(), var.getErrorMessage());
            }
        }));
    }

}
