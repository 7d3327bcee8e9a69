package com.fenrofen.sdk;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

/**
 * Wraps the cloud requests for 4G traffic packages, Alexa linking, customer adverts, explore marks
 * and phone verification. Each method sends one asynchronous request and reports through the given
 * callback. Every request treats result code 1001 as success; any other code goes to the error
 * path with the server's code.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";

    /**
     * Looks up 4G traffic packages on the v2 endpoint. The device is identified by deviceID when
     * deviceId is non-empty (neither null nor ""). Only otherwise is uuid sent, so the request
     * never carries both.
     */
    void get4GDeviceFlowV2(final String uuid, final String deviceId, final String payType,
                           final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("payType", payType);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package";
        Logger.i(TAG, "--->get4GDeviceFlowV2: " + "url--" + url);
        // The header is built from the same path that is appended to apiServer. The two literals
        // must change together here and in every other method.
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->get4GDeviceFlowV2: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Success hands back only the "result" object as a string, not the whole
                        // response.
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Same lookup as get4GDeviceFlowV2, but on the v1 package-info path, keyed by packageType
     * instead of payType. It also adds versionFlag "v3" to select the newer data.
     */
    void get4GDeviceFlowV3(final String uuid, final String deviceId, final String packageType,
                           final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageType", packageType);
        params.put("versionFlag", "v3");
        String url = FenrofenSmartSdk.apiServer + "/v1/app/package/info/get";
        Logger.i(TAG, "--->get4GDeviceFlowV3: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/package/info/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->get4GDeviceFlowV3: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Queries the traffic state of one device. Unlike the package lookups, success passes the
     * whole raw response rather than its "result" object.
     */
    void getTrafficNumber(final String uuid, final String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/query";
        Logger.i(TAG, "--->getTrafficNumber: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/query"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficNumber: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * The only traffic call without the uuid fallback: deviceID is always sent, even when empty.
     */
    void getTrafficReminder(String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/buy/reminder";
        Logger.i(TAG, "--->getTrafficReminder: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/buy/reminder"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficReminder: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends 1 when isShutDown is true and 0 otherwise, through the same device-config path as
     * setUploadVideoEnable.
     */
    void switchReceptacle(String deviceId, boolean isShutDown, IStringResultCallback callback) {
        BaseJSONObject config = new BaseJSONObject();
        // 837: receptacle switch
        config.put("837", isShutDown ? 1 : 0);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, callback);
    }

    /**
     * Requests the trial traffic package. Success returns the raw response, the same as
     * getTrafficNumber.
     */
    void getTrafficTrial(String uuid, String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/trial";
        Logger.i(TAG, "--->getTrafficTrial: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/trial"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficTrial: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists traffic orders. On 1001 the "result" object is passed on only when the response
     * contains that key.
     */
    void getTrafficOrderList(final String uuid, final String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/order/list";
        Logger.i(TAG, "--->getTrafficOrderList: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/order/list"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficOrderList: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Creates a traffic order from a payment nonce with a GET request. Quantity is always "1".
     * Success passes the raw response string.
     */
    public void postTrafficPayOrder(String deviceId, final String uuid, String packageId, String payMoney, String payType, String nonce, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("paymentMethodNonce", nonce);
        params.put("quantity", "1");
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/order/create";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Creates a v2 order that carries a currency symbol but no payment token, sent as GET. Success
     * returns only the "result" object.
     */
    public void postTrafficPayOrderV2(String deviceId, final String uuid, String packageId, String payMoney, String currencySymbol, String payType, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("quantity", "1");
        params.put("currencySymbol", currencySymbol);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package/order/create";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        Logger.i(TAG, "--->postTrafficPayOrderV2: " + data.getResultCode() + "--" + data.getResult());
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        // The server's result code is always passed through unchanged; only the
                        // message can be replaced.
                        String errorMessage = data.getErrorMessage();
                        int code1 = data.getResultCode();
                        // For users whose country code is "CN", codes 1219 and 1217/1218 get fixed
                        // Chinese texts instead of the server message. Any other code or country
                        // keeps the server message.
                        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
                            if (code1 == 1219) {
                                errorMessage = "单次购买过多";
                            } else if (code1 == 1218 || code1 == 1217) {
                                errorMessage = "有未用完的订单";
                            }
                        }
                        callback.onError(data.getResultCode(), errorMessage);
                    }
                }));
    }

    /**
     * Overload for store purchases. It sends currencyCode, purchaseToken and orderId, and unlike
     * the shorter overload it uses POST on the same v2 path. Its error mapping is identical, so
     * change the two together.
     */
    public void postTrafficPayOrderV2(String deviceId, final String uuid, String packageId, String payMoney, String payType, String currencyCode, String purchaseToken, String orderId, String currencySymbol, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("quantity", "1");
        params.put("currencyCode", currencyCode);
        params.put("purchaseToken", purchaseToken);
        params.put("orderId", orderId);
        params.put("currencySymbol", currencySymbol);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package/order/create";
        // POST here, while the other overload hits the same URL with GET.
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        Logger.i(TAG, "--->postTrafficPayOrderV2: " + data.getResultCode() + "--" + data.getResult());
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        String errorMessage = data.getErrorMessage();
                        int code1 = data.getResultCode();
                        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
                            if (code1 == 1219) {
                                errorMessage = "单次购买过多";
                            } else if (code1 == 1218 || code1 == 1217) {
                                errorMessage = "有未用完的订单";
                            }
                        }
                        callback.onError(data.getResultCode(), errorMessage);
                    }
                }));
    }

    /**
     * Fetches the Alexa link info with no extra parameters beyond the signed defaults.
     */
    void getAlexaInfo(Object tag, IBaseModelCallback<AlexaInfo> callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/getAlexaUrl";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/getAlexaUrl"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getAlexaInfo: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonResult = data.getJsonResult();
                        // When the body has no JSON, success is still reported but with null, so
                        // callers must accept a null AlexaInfo.
                        if (jsonResult != null) {
                            // The "result" field is read as a string and parsed by Gson into
                            // AlexaInfo.
                            callback.onSuccess(GsonUtil.fromJson(jsonResult.optString("result"), AlexaInfo.class));
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Links the Alexa skill with the authorization code. A 1001 response alone is not enough: the
     * skill status inside "result" decides success.
     */
    public void linkAlexa(Object tag, String authCode, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("awsAuthorizationCode", authCode);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/enableAlexaSkill";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/enableAlexaSkill"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->linkAlexa: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonResult = data.getJsonResult();
                        if (jsonResult != null) {
                            BaseJSONObject result = jsonResult.optBaseJSONObject("result");
                            String status = result.optString("status");
                            String error = result.optString("error");
                            // TextUtils.equals is null-safe, so a missing status simply counts as
                            // not enabled.
                            if (TextUtils.equals(status, "ENABLED")) {
                                callback.onSuccess();
                            } else {
                                // A 1001 response whose status is not "ENABLED" is reported as
                                // error 1002 with the server's "error" text. Callers therefore see
                                // 1002 even though the request itself succeeded.
                                callback.onError(1002, error);
                            }
                        } else {
                            // A 1001 response without a JSON body is passed on with the original
                            // result code.
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Fetches the customer advert for the signed-in user. userID is read from the current user
     * info at call time, so a user must be logged in.
     */
    void getCustomerAdvert(String type, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("sourceApp", String.valueOf(type));
        params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext())); // 语言标识
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/info";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/info"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvert: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            // Forwarded only when the response contains "result", as in the other
                            // advert calls.
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Disables the Alexa skill. Any 1001 response counts as success without inspecting the body.
     */
    public void unlinkAlexa(Object tag, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/disableAlexaSkill";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/disableAlexaSkill"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->unlinkAlexa: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * Asks for the advert transfer by advertId; only advertId goes into the request.
     */
    void getCustomerAdvertTransfer(String type, String advertId, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("advertId", advertId);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/transfer";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/transfer"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertTransfer: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Requests advert chat data with only the signed default parameters.
     */
    void getCustomerAdvertChat(Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/chat";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/chat"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertChat: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Requests a phone verification code. Success reports the time left that JsonUtil.getTimeLeft
     * reads from the whole response.
     */
    void checkVerificationByToken(String phoneNum, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("phoneNum", phoneNum);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/phone/verification/get";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/phone/verification/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTimeLeft(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends "no interest" feedback for a message and work order on behalf of the current user.
     * Success returns the raw response.
     */
    void getCustomerAdvertNoInterest(String msgId, String workOrderNo, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("msgId", msgId);
        params.put("workOrderNo", workOrderNo);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/message/feedback";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/message/feedback"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertNoInterest: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Checks whether new explore content exists. The "result" object is forwarded only when
     * present.
     */
    void getNewSearchHas(Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/new/explore/has";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/new/explore/has"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getNewSearchHas: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Marks an explore item by exploreID. Only failures reach the callback here.
     */
    void getNewSearchMark(String exploreId, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("exploreID", exploreId);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/explore/mark";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/explore/mark"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getNewSearchMark: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() != 1001) {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends 1 to enable and 0 to disable through the device-config path rather than a direct HTTP
     * call.
     */
    void setUploadVideoEnable(String deviceId, boolean enable, IStringResultCallback callback) {
        BaseJSONObject config = new BaseJSONObject();
        // 235: video upload switch
        config.put("235", enable ? 1 : 0);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, callback);
    }
}
