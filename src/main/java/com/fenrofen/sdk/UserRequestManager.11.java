package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetDeviceStatusCallback;
import com.fenrofen.sdk.callback.IOnlineHelpCallback;
import com.fenrofen.sdk.callback.IOrderInfoCallback;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IPropertyCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import java.io.File;
import java.util.List;
import org.json.JSONException;

public class UserRequestManager {

    String TAG = "UserRequestManager";

    /**
     * 影子任务结果回调
     */
    interface ShadowTaskResultCallback {
        /**
         * Shadow tasks report plain strings. Each caller adapts them to its own callback type, and
         * every onError is mapped to code -1.
         */
        void onError(String error);

        void onSuccess(String result);
    }

    /**
     * 查询最新的套餐信息
     */
    public void getOrderInfo(String devSN, IOrderInfoCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getOrderListInfos.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/getOrderListInfos.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->getOrderInfo: ", response.getResult());
            // 1001 is the only result code this class treats as success. Any other code is passed
            // to onError together with the server's error message.
            if (response.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getOrderInfos(response.getJsonResult()));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 查询最新的AI套餐信息
     */
    public void getAiOrderInfo(String devSN, IOrderInfoCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        // A null or empty devSN leaves deviceID out of the request entirely rather than sending an
        // empty value. This call builds its parameters with getSignatureParams, while the other
        // calls use getParams.
        if (!TextUtils.isEmpty(devSN)){
            params.put("deviceID", devSN);
        }

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/ai/order/list")
                .headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/list"))
                .params(params.getSignatureParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->getAiOrderInfo: ", response.getResult());
            if (response.getResultCode() == 1001) {
                // Parsed with the same JsonUtil.getOrderInfos as getOrderInfo, but fetched by GET
                // from the AI order list path.
                callback.onSuccess(JsonUtil.getOrderInfos(response.getJsonResult()));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 生成订单信息
     */
    public void postPayOrder(String devSN, String payMoney, String serverTime, String mealType, String storageTime,
                             String storageType, String payType, String paymentMethodNonce, IPayCallback payCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);
        params.put("payMoney", payMoney);
        params.put("serverTime", serverTime);
        params.put("mealType", mealType);
        params.put("storageTime", storageTime);
        params.put("storageType", storageType);
        params.put("payType", payType);

        params.put("paymentMethodNonce", paymentMethodNonce);
        params.put("callback", "11");

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/ppstrongs/createPayOrderNew.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/createPayOrderNew.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            // The server result is parsed with JsonUtil.getOrderInfo, singular, unlike the list
            // calls above.
            if (response.getResultCode() == 1001) {
                payCallback.onSuccess(JsonUtil.getOrderInfo(response.getJsonResult()));
            } else {
                payCallback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取paypal的Token
     */
    public void getPayPalToken(IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/ppstrongs/getPaypalClientToken.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/getPaypalClientToken.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            if (response.getResultCode() == 1001) {
                BaseJSONObject data = response.getJsonResult();
                // The token is read from the accessToken field of the JSON result.
                if (data != null) {
                    callback.onSuccess(data.optString("accessToken"));
                }
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取iot的Token
     *
     * @param tag      标记
     * @param callback 回调
     */
    void getIotToken(Object tag, IStringResultCallback callback) {
        // Without user info nothing is sent and the callback is never invoked. check1023 reports
        // code 104 instead.
        if (getUserInfo() == null) {
            return;
        }
        RequestParams params = new RequestParams(2);

        // The header is built from a separate RequestParams(2) plus the user token, not from
        // params, so keys added to params never reach the header. Every token-based call below
        // follows the same pattern.
        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/token")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getIotToken:" + response.getResult());
            if (response.getResultCode() == 1001) {
                // The whole response text is passed on, not a field taken from it.
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取线上帮助地址
     *
     * @param sns      设备sn
     * @param tag      标记
     * @param callback 回调
     */
    void getOnlineHelpUrl(String sns, Object tag, IStringResultCallback callback) {
        RequestParams params = new RequestParams(2);
        params.put("sns", sns);

        Logger.i("tag", "--->getOnlineHelpUrl:" + FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2");
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getOnlineHelpUrl:" + response.getResult());
            if (response.getResultCode() == 1001) {
                // The url is read from the nested result object. A missing url key gives "" rather
                // than null.
                BaseJSONObject result = response.getJsonResult().optBaseJSONObject("result");
                callback.onSuccess(result.optString("url", ""));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    void getOnlineHelpUrl(String sns, Object tag, IOnlineHelpCallback callback) {
        RequestParams params = new RequestParams(2);
        params.put("sns", sns);

        Logger.i("tag", "--->getOnlineHelpUrl:" + FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2");
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getOnlineHelpUrl:" + response.getResult());
            if (response.getResultCode() == 1001) {
                BaseJSONObject result = response.getJsonResult().optBaseJSONObject("result");
                // Same request as the overload above. This one also passes the type field, which
                // defaults to "" when absent.
                callback.onSuccess(result.optString("url", ""), result.optString("type", ""));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 上传统计日志
     */
    void uploadStat(String logServer, List<File> files, Object tag, IStringResultCallback callBack) {
        // A non-empty logServer overrides FenrofenSmartSdk.logServer, and null or empty falls back to
        // it. "/log/putAppLog" is appended either way, so a trailing slash on either value gives a
        // double slash in the URL.
        String url = FenrofenSmartSdk.logServer;
        if (!TextUtils.isEmpty(logServer)) {
            url = logServer;
        }

        RequestParams params = new RequestParams();
        // equipmentNo is always sent, and always as an empty string.
        params.put("equipmentNo", "");
        Logger.i(TAG, "--->uploadStat: " + params.getParams().toString());

        PostRequest<String> request = OkGo.<String>post(url + "/log/putAppLog")
                .addFileParams("logFile", files)
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/log/putAppLog"))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->uploadStat: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 记录围栏对应的WiFi信息
     *
     * @param devSN    设备序列号
     * @param wifiName wifi名字
     * @param tag      标签
     * @param callBack 回调
     */
    void bindGeofenceWifi(String devSN, String wifiName, Object tag, IStringResultCallback callBack) {
        BaseJSONObject wifiDesc = new BaseJSONObject();
        wifiDesc.put("ssid", wifiName);
        wifiDesc.put("bssid", wifiName);

        // ssid and bssid both carry wifiName. The JSON text is turned into bytes with the platform
        // default charset and passed through BaseUtils.encode before being sent as wifidesc.
        String base64Wifi = BaseUtils.encode(wifiDesc.toString().getBytes());

        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);
        params.put("wifidesc", base64Wifi);
        Logger.i(TAG, "--->bindGeofenceWifi: " + params.getParams().toString());

        // Unlike the other calls, this request sets id 0 and tags itself with this rather than
        // with the tag argument.
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/app/wifi/info")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/wifi/info"))
                .params(params.getParams())
                .id(0)
                .tag(this);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->bindGeofenceWifi: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 设置围栏模式
     *
     * @param deviceId 设备id
     * @param mode     模式
     * @param tag      标签
     * @param callBack 回调
     */
    void setGeofence(String deviceId, String mode, Object tag, IStringResultCallback callBack) {
        RequestParams params = new RequestParams();
        // The single deviceId is sent under the key deviceList.
        params.put("deviceList", deviceId);
        params.put("mode", mode);
        Logger.i(TAG, "--->setGeofence: " + params.getParams().toString());

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/sleepMode.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/sleepMode.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->setGeofence: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 登录涂鸦SDK
     *
     * @param tag      标签
     * @param callBack 回调
     */
    void loginTuYa(Object tag, IStringResultCallback callBack) {
        RequestParams params = new RequestParams();

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/tyLogin.action")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/tyLogin.action"))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->loginTuYa: " + response.getResult());
            if (response.getResultCode() == 1001) {
                // Only the sid field of the JSON result is passed on.
                callBack.onSuccess(response.getJsonResult().optString("sid"));
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * app check出错时，需要调用当前接口
     *
     * @param callback 回调
     * @param tag      标签
     */
    void check1023(IStringResultCallback callback, Object tag) {
        // Fails at once with code 104, because the header below needs the user token.
        if (getUserInfo() == null) {
            callback.onError(104, "UserInfo is null");
            return;
        }

        RequestParams params = new RequestParams();

        Logger.i(TAG, "--->check1023--start: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/1023");

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/1023")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->check1023: " + response.getResult());
            if (response.getResultCode() == 1001) {
                // The whole response text is passed on as the success value.
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取云功能相关属性
     *
     * @param source   设备来源
     * @param deviceId 设备id
     * @param sn       设备sn
     * @param tag      标签
     */
    void getIotProperty(int source, String deviceId, String sn, Object tag, IPropertyCallback callback) {
        // Source 2 reads the device shadow by deviceId, while every other source asks the server
        // by sn.
        if (source == 2) {
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    try {
                        // Only the state.reported section of the shadow is parsed. A string that
                        // is not valid JSON throws JSONException, which goes to the callback as
                        // code -1 with the exception message.
                        BaseJSONObject result = new BaseJSONObject(iotRes).optBaseJSONObject("state")
                                .optBaseJSONObject("reported");

                        callback.onSuccess(JsonUtil.getPropertyInfo(result));
                    } catch (JSONException e) {
                        callback.onError(-1, e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //获取设备影子
            new GetShadowTask(deviceId, null, taskResultCallback).execute();
        } else {
            RequestParams params = new RequestParams(2);
            params.put("sn", sn);

            GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get")
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->getIotProperty: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(JsonUtil.getPropertyInfo(response.getJsonResult().optBaseJSONObject("result")));
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 获取设备IOT配置信息
     *
     * @param source   设备来源
     * @param deviceId 设备id
     * @param sn       设备sn
     * @param tag      标签
     * @param callback 回调
     */
    void getIotProperty(int source, String deviceId, String sn, Object tag, IGetDeviceParamsCallback callback) {
        // Source 2 reads the device shadow by deviceId, source 3 goes through FenrofenIotManager by
        // sn, and any other source uses the HTTP model endpoint by sn. Each path needs a different
        // identifier filled in.
        if (source == 2) {
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    try {
                        // Same shadow parsing as the IPropertyCallback overload, but the reported
                        // section is turned into device params, and failures go to onFailed with
                        // code -1.
                        BaseJSONObject result = new BaseJSONObject(iotRes).optBaseJSONObject("state")
                                .optBaseJSONObject("reported");

                        callback.onSuccess(JsonUtil.getDeviceParamsIot(result));
                    } catch (JSONException e) {
                        callback.onFailed(-1, e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onFailed(-1, error);
                }
            };
            //获取设备影子
            new GetShadowTask(deviceId, null, taskResultCallback).execute();
        } else if (source == 3) { //美耐昌设备
            // This branch takes the camera from FenrofenUser rather than from the arguments, so it
            // describes whichever camera is currently set there. getFenrofenIotProperty is the
            // variant that takes the CameraInfo explicitly.
            CameraInfo info = FenrofenUser.getInstance().getCameraInfo();
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                // A channel id above 0 queries that single NVR channel, and 0 or below queries the
                // NVR or base itself. Devices that are neither NVR nor base pass true instead of
                // false.
                if (info.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, info.getNvrChannelId(), callback);
                } else {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, callback);
                }
            } else {
                FenrofenIotManager.getInstance().getDeviceAllConfig(sn, true, callback);
            }
        } else {
            RequestParams params = new RequestParams(2);
            params.put("sn", sn);

            GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get")
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i(TAG, "--->getDeviceParams--IOT: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(JsonUtil.getDeviceParamsIot(response.getJsonResult().optBaseJSONObject("result")));
                } else {
                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 获取 美耐昌设备IOT配置信息
     */
    void getFenrofenIotProperty(CameraInfo info, int source, String deviceId, String sn, Object tag,
                             IGetDeviceParamsCallback callback) {
        // Only source 3 does anything here. For any other source the method returns without
        // calling the callback.
        if (source == 3) { //美耐昌设备
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                if (info.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, info.getNvrChannelId(), callback);
                } else {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, callback);
                }
            } else {
                FenrofenIotManager.getInstance().getDeviceAllConfig(sn, true, callback);
            }
        }
    }

    /**
     * 获取NVR通道信息
     */
    void getNvrChannelIotProperty(int nvrChannelId, String nvrSnNum, IGetDeviceParamsCallback callback) {
        // Always queries one channel of the NVR identified by nvrSnNum, with the flag false as for
        // NVR or base devices.
        FenrofenIotManager.getInstance().getDeviceAllConfig(nvrSnNum, false, nvrChannelId, callback);
    }

    /**
     * 美耐昌设备获取设备状态
     */
    void getDeviceStatusGet(String snNum, IGetDeviceStatusCallback callback) {
        // This is a direct pass-through. Nothing is sent over HTTP from this class.
        FenrofenIotManager.getInstance().getDeviceStatusGet(snNum, callback);
    }

    /**
     * enable 是否开启云图像上传
     * 0: 关闭,
     * 1: 开启
     */
    void setCloudUploadEnable(int source, String devSN, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "53", so they must be
            // kept in step if the key changes.
            param.put("53", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            // The document is built inside out, so the shadow task receives
            // {"state":{"desired":{"53":1}}} when enable is 1. The value only lands in the desired
            // section if the nesting stays state, then desired, then the key.
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    // The shadow task's result string is passed on unchanged as the success value.
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devSN, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("53", enable);

            // Source 3 calls FenrofenIotManager.setDeviceConfig directly here. setLedEnable and
            // setAntiJamming route source 3 through setFenrofenIotParams instead.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("53", enable);

            // The property object is sent as one parameter with an empty name, and the sn goes
            // into the query string through String.format. For sn "A1" the URL ends in
            // "/fenrofen/app/iot/model/set?sn=A1".
            params.put("", param.toString());

            Logger.i("tag", "--->setCloudUploadEnable: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setCloudUploadEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 指示灯
     *
     * @param source   设备来源
     * @param devId    设备id
     * @param sn       设备sn
     * @param enable   是否开启
     * @param tag      标签
     * @param callback 回调
     */
    void setLedEnable(int source, String devId, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "103", so they must be
            // kept in step if the key changes.
            param.put("103", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devId, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("103", enable);

            setFenrofenIotParams(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("103", enable);

            params.put("", param.toString());

            Logger.i("tag", "--->setLedEnable: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setLedEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 抗干扰
     */
    void setAntiJamming(int source, String devId, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "223", so they must be
            // kept in step if the key changes.
            param.put("223", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devId, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("223", enable);

            setFenrofenIotParams(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("223", enable);

            params.put("", param.toString());

            Logger.i("tag", "--->setAntiJamming: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setAntiJamming: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

}
