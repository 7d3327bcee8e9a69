package com.fenrofen.sdk;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ICloudPackageCallback;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IServicePackageCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the account's event, package and order requests to FenrofenSmartSdk.apiServer and routes each
 * reply to the caller's callback. 1001 is the only result code any handler treats as success;
 * every other code goes to onFailed or onError with the server's message.
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";

    /**
     * Same path as getAlertMsgNew, but sent as a GET with getSignatureParams, and the device list
     * is read from result.device rather than from the top level. The two response shapes are not
     * interchangeable.
     */
    void getAllDeviceAlarmListWithNewestMsgNew(Object tag, final IBaseModelCallback<List<DevicesWithNewestMsg>> callback) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/new/get";

        // The header is built from the same path string as the URL, so a path change must be made
        // in both places.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/new/get")).tag(tag);
        request.params(p.getSignatureParams());
        request.execute(new StringCallback((data, call) -> {
            Logger.i(TAG, "--->getAllDeviceAlarmListWithNewestMsgNew: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The parsed list is cast to ArrayList, matching the TypeToken passed in.
                callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(
                        data.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("device").toString(),
                        new TypeToken<ArrayList<DevicesWithNewestMsg>>() {
                        }));
            } else {
                callback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAlertListRed(String deviceId, String month, final IBaseModelCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("month", month);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/list/warn";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/list/warn")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    // A null result fails even when the code is 1001, so onSuccess never receives
                    // a response without a result. Success hands back the whole response object,
                    // not a parsed list.
                    if (data.getResult() != null) {
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailed(data.getResultCode(), data.getErrorMessage());
                        }
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }

                }));
    }

    void getAlertRed(final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/warn";

        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/warn")).params(p.getParams()).tag(tag);

        request.execute(new StringCallback((data, call) -> {
            if (data.getResultCode() == 1001) {
                // Passes the raw result text through unparsed.
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAlertMsgNew(final IBaseModelCallback<List<DevicesWithNewestMsg>> callback, Object tag) {
        RequestParams p = new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/new/get";

        // Posts with plain getParams instead of getSignatureParams, and reads "device" straight
        // from the JSON result.
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/new/get")).params(p.getParams()).tag(tag);
        request.execute(new StringCallback((data, call) -> {
            if (data.getResultCode() == 1001) {
                callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(
                        data.getJsonResult().optBaseJSONArray("device").toString(),
                        new TypeToken<ArrayList<DevicesWithNewestMsg>>() {
                        }));
            } else {
                callback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void delAlertEventByIndex(String deviceId, List<String> idxs, final IResultCallback callback, Object tag) {
        // Each index is added as a string, and the whole list travels as one JSON array text in
        // indexList. An empty list sends "[]"; a null list throws before any request is made.
        BaseJSONArray jsonArray = new BaseJSONArray();
        for (int i = 0; i < idxs.size(); i++) {
            jsonArray.put(idxs.get(i));
        }
        RequestParams p = new RequestParams(5);
        p.put("indexList", jsonArray.toString());
        p.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/index";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/index")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void delAlertEventByDevice(String deviceId, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/device";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/device")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * beginTime is sent under the field name startTime.
     */
    void delAlertEventByPart(String deviceId, String beginTime, String endTime, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("startTime", beginTime);
        p.put("endTime", endTime);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/part";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/part")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void delAlertEventByDay(String deviceId, String day, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("day", day);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/day";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/day")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudStoragePackageInfo(String payType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // A null or empty payType is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(payType))
            p.put("payType", payType);
        Logger.i(TAG, "--->getCloudStoragePackageInfo--payType: ", payType);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloud/package/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/package/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getCloudStoragePackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloud1PackageInfo(int serverType, String deviceId, final ICloudPackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // The serverType argument travels under the payType field name.
        p.put("payType", String.valueOf(serverType));
        p.put("deviceID", deviceId);
        Logger.i(TAG, "--->getCloud1SubscribePackageInfo--serverType: ", serverType + "; deviceID: " + deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloudv1/package/select";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloudv1/package/select")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getCloud1SubscribePackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getCloud1ServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getServerPackageInfo(int serverType, int payType, String countryCode, String versionFlag, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("payType", String.valueOf(payType));
        p.put("countryCode", countryCode);
        // versionFlag is sent only when non-empty, while countryCode is always put.
        if (!TextUtils.isEmpty(versionFlag))
            p.put("versionFlag", versionFlag);
        String apiUrl;
        // Only 0 selects the v4 cloud package endpoint; any other serverType asks for AI packages.
        if (serverType == 0) {
            apiUrl = "/v4/app/cloud/package/info";
        } else {
            apiUrl = "/v3/app/ai/order/package/info";
        }
        Logger.i(TAG, "--->getServerPackageInfo--serverType: ", serverType + "; payType: " + payType + "; countryCode: " + countryCode);
        // The header uses apiUrl too, so it always matches whichever endpoint was chosen above.
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getServerPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // This parser overload also receives the requested countryCode, unlike the
                        // other package handlers in this class.
                        ServicePackageInfo servicePackageInfo = JsonUtil.getServicePackageInfo(data.getJsonResult(), countryCode);
                        callback.onSuccess(servicePackageInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllServerPackageInfo(int packageType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("packageType", packageType + "");
        // versionFlag is fixed to "v3" for this query and cannot be set by the caller.
        p.put("versionFlag", "v3");
        Logger.i(TAG, "--->getAllServerPackageInfo--packageType: " + packageType);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/package/info/get";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v1/app/package/info/get")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllServerPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceId, String currencySymbol, final IStringResultCallback callback, Object tag) {
        // Delegates with an empty uuid, which only reaches the request when serverType is 2 and no
        // device is given.
        createPaymentOrder(serverType, payMoney, payType, serverTime, packageId, deviceId, currencySymbol, "", callback, tag);
    }

    /**
     * serverType picks one of three request shapes. 2 sends one device or the uuid with a fixed
     * quantity of 1 and no duration or currency. 0 and every other value send money, duration,
     * package, devices and currency. The same serverType also picks the endpoint below, so the two
     * switches must stay in step.
     */
    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceId, String currencySymbol, String uuid, final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        if (serverType == 2) {
            // Only the first device is sent in this flow. When the list is null or empty, the uuid
            // goes instead, which is "" when called through the shorter overload.
            if (deviceId != null && deviceId.size() > 0)
                p.put("deviceID", deviceId.get(0));
            else
                p.put("uuid", uuid);
            p.put("packageId", packageId);
            p.put("payMoney", payMoney);
            p.put("payType", String.valueOf(payType));
            p.put("quantity", "1");
        } else {
            p.put("payMoney", payMoney);
            p.put("payType", String.valueOf(payType));
            p.put("serverTime", String.valueOf(serverTime));
            p.put("packageId", packageId);
            // A null list sends no device field. A list of exactly one goes as deviceID. Any other
            // size, including an empty list, goes as a JSON array string in deviceIdList, so an
            // empty list sends "[]".
            if (deviceId != null) {
                if (deviceId.size() == 1) {
                    p.put("deviceID", deviceId.get(0));
                } else {
                    BaseJSONArray jsonArray = new BaseJSONArray();
                    for (int i = 0; i < deviceId.size(); i++) {
                        jsonArray.put(deviceId.get(i));
                    }
                    p.put("deviceIdList", jsonArray.toString());
                }
            }
            // "US$" is rewritten to "$" before it is put and before the log line, so both show
            // "$". Other symbols pass through unchanged.
            if ("US$".equals(currencySymbol))
                currencySymbol = "$";
            p.put("currencySymbol", currencySymbol);
        }
        String apiUrl;
        if (serverType == 2) {
            apiUrl = "/v2/app/4g/traffic/package/order/create";
        } else if (serverType == 0) {
            apiUrl = "/v3/app/order/create/paypal";
        } else {
            apiUrl = "/v2/app/paypal/ai/order/buy";
        }
        Logger.i(TAG, "--->createPaymentOrder--serverType: ", serverType + "; payMoney: " + payMoney + "; payType: " + payType + "; serverTime: " + serverTime + "; packageId: " + packageId + "; deviceIdList: " + deviceId + "; currencySymbol: " + currencySymbol);
        String url = FenrofenSmartSdk.apiServer + apiUrl;

        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->createPaymentOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Starts as "" so the callback gets an empty string, not null, when the
                        // JSON result or its approveUrl key is missing.
                        String approveUrl = "";
                        if (data.getJsonResult() != null)
                            approveUrl = data.getJsonResult().optString("approveUrl", "");
                        // onSuccess is called even when approveUrl is empty, so callers must check
                        // for "" themselves.
                        callback.onSuccess(approveUrl);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void capturePaymentOrder(int serverType, String orderId, int payType, final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("orderId", orderId);
        p.put("payType", String.valueOf(payType));
        String apiUrl = "";
        // serverType 0, 1 and 2 map to the cloud, AI and 4G capture endpoints. The order id and
        // payType are sent the same way to all three.
        if (serverType == 0) {
            apiUrl = "/v3/app/order/paypal/capture";
        } else if (serverType == 1) {
            apiUrl = "/v2/app/paypal/ai/order/capture";
        } else if (serverType == 2) {
            apiUrl = "/v2/app/4g/traffic/order/capture";
        }
        Logger.i(TAG, "--->capturePaymentOrder--serverType: ", serverType + "; orderId: " + orderId + "; payType: " + payType);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->capturePaymentOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Only the order number extracted from the JSON result reaches the
                        // callback.
                        callback.onSuccess(JsonUtil.getOrderNum(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void switchingPackage(int serverType, String packageId, int payType, String countryCode, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("packageId", packageId);
        p.put("payType", String.valueOf(payType));
        // countryCode is optional here, unlike getServerPackageInfo where it is always put.
        if (!TextUtils.isEmpty(countryCode))
            p.put("countryCode", countryCode);
        String apiUrl;
        // versionFlag "v3" is added only on the cloud path (serverType 0); the AI path sends none.
        if (serverType == 0) {
            p.put("versionFlag", "v3");
            apiUrl = "/v4/app/cloud/package/info/get";
        } else {
            apiUrl = "/v3/app/ai/order/package/info/get";
        }
        Logger.i(TAG, "--->switchingPackage--serverType: ", serverType + "; packageId: " + packageId + "; payType: " + payType + "; countryCode: " + countryCode);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->switchingPackage: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAiPackageInfo(String payType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // As with the cloud package query, a null or empty payType is omitted.
        if (!TextUtils.isEmpty(payType))
            p.put("payType", payType);
        Logger.i(TAG, "--->getAiPackageInfo--payType: ", payType);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/ai/order/package/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/package/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAiPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void createOrder(int maxBindDeviceNum, List<String> id, int payType, String packageId, String payMoney, int serverTime, String productId, String orderId, String purchaseToken, String paymentMethodNonce, int servicePackageType, String currencySymbol, String currencyCode, final IPayCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String ids = "";
        if (id != null && id.size() > 0) {
            // maxBindDeviceNum decides the field shape, not the list size. A value of 1 sends only
            // the first id as deviceID and drops the rest. Any other value sends every id as a
            // JSON array in deviceIdList, even a single one. With a null or empty list, neither
            // field is sent and ids stays "" for the log.
            if (maxBindDeviceNum == 1) {
                ids = id.get(0);
                p.put("deviceID", ids);
            } else {
                BaseJSONArray jsonIds = new BaseJSONArray();
                for (int i = 0; i < id.size(); i++) {
                    jsonIds.put(id.get(i));
                }
                ids = jsonIds.toString();
                p.put("deviceIdList", ids);
            }
        }
        // Normalised before the emptiness check and the log, so both see the final value. A null
        // or empty symbol is left out of the request.
        if ("US$".equals(currencySymbol))
            currencySymbol = "$";
        if (!TextUtils.isEmpty(currencySymbol))
            p.put("currencySymbol", currencySymbol);
        p.put("payType", String.valueOf(payType));
        p.put("packageId", packageId);
        p.put("payMoney", payMoney);
        p.put("serverTime", String.valueOf(serverTime));
        // Extra fields depend on payType. 2 adds only the nonce, and 3 adds the four
        // store-purchase fields. Every other value adds none of them, even when they are passed
        // in.
        if (payType == 2) {
            p.put("paymentMethodNonce", paymentMethodNonce);
        } else if (payType == 3) {
            p.put("productId", productId);
            p.put("orderId", orderId);
            p.put("purchaseToken", purchaseToken);
            p.put("currencyCode", currencyCode);
        }
        String apiUrl;
        // Only servicePackageType 1 routes to the AI purchase endpoint; every other value uses the
        // general order endpoint.
        if (servicePackageType == 1) {
            apiUrl = "/v2/app/ai/order/buy";
        } else {
            apiUrl = "/v3/app/order/create";
        }
        Logger.i(TAG, "--->createOrder--id: ", ids + "; payType: " + payType + "; packageId: " + packageId + "; payMoney: " + payMoney + "; serverTime: " + serverTime + "; productId: " + productId + "; orderId: " + orderId + "; purchaseToken: " + purchaseToken + "; paymentMethodNonce: " + paymentMethodNonce + "; servicePackageType: " + servicePackageType + "; maxBindDeviceNum: " + maxBindDeviceNum + "; currencySymbol: " + currencySymbol);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->createOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Unlike the other handlers, this one hands the parser the nested "result"
                        // object rather than the whole JSON result.
                        callback.onSuccess(JsonUtil.getOrderInfo(data.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Every argument is put unconditionally, unlike the other order builders. Success hands back
     * the raw result string rather than a parsed model.
     */
    public void createWebOrder(String deviceID, String payMoney, String serverTime, String mealType, String storageTime, String storageType, String payType, String paymentMethodNonce, String bindDeviceNum, String limitStorage, String videoDuration, final IBaseModelCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceID);
        p.put("payMoney", payMoney);
        p.put("serverTime", serverTime);
        p.put("mealType", mealType);
        p.put("storageTime", storageTime);
        p.put("storageType", storageType);
        p.put("payType", payType);
        p.put("paymentMethodNonce", paymentMethodNonce);
        p.put("bindDeviceNum", bindDeviceNum);
        p.put("limitStorage", limitStorage);
        p.put("videoDuration", videoDuration);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/order/web/create";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/order/web/create")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllDeviceCloudStorageInfo(final IAllDeviceServiceCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloud/device/all/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/device/all/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllDeviceCloudStorageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllDeviceAiInfo(final IAllDeviceServiceCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/ai/order/status";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/status")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllDeviceAiInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Uses the same parser as the cloud storage query, so both endpoints are
                        // read into the same service info shape.
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

}
