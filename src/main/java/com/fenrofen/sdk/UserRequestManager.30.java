package com.fenrofen.sdk;

import android.text.TextUtils;
import android.util.Base64;

import com.fenrofen.sdk.bean.NewDeviceBindingInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务器请求api管理类，基于OkGo
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";
    public static String apiUrl = "https://apis.vendor.example";

    /**
     *
     * @param mode  2：通过影子服务设置;3: iot设备;其他：通过服务器接口设置
     * @param cid  设备id
     * @param sn  iot sn
     * @param songID  歌曲id
     * @param callback 设置结果，code，result
     */
    void setSoundLightSelectSong(final int mode, final String cid, final String sn, final int songID, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);
            params.put("", jsonObject.toString());


            Logger.i(TAG, "--->setSoundLightSelectSong: snNum-" + sn + ",songId-" + songID);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i(TAG, "--->setSoundLightSelectSong: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }


    void setSoundLightAlarmPlanList(final int mode, final String cid, final String sn, final String plansArray, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setSoundLightAlarmPlanList: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setSoundLightAlarmPlanList: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }



    void setPolygonRoi(final int mode, final String cid, final String sn, final String jStr, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setPolygonRoi: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setPolygonRoi: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }


    void setPolygonPrivacy(final int mode, final String cid, final String sn, final String jStr, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {

            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setPolygonPrivacy: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setPolygonPrivacy: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }





    public void authorizedLogin(String encryptCode, Object tag, IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("encryptCode", encryptCode);

        Logger.i("tag", "--->authorizedLogin: " + apiUrl + "/v1/app/QRCode/login");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/QRCode/login")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/QRCode/login"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->authorizedLogin: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }




    /**
     * 获取4G流量码
     *
     * @param deviceId     设备id，为空时使用uuid
     * @param actCode       代表操作
     */
    void getTrafficCode(String uuid, String deviceId, String actCode, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("actCode", actCode);
        Logger.i(TAG, "--->getTrafficCode: url--" + FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/order/code/create");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/order/code/create")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/order/code/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getTrafficCode: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }



    void setFeedSoundEnable(final int mode, final String cid, final String sn, final int enable, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);
            setFenrofenIotParams(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setFeedSoundEnable: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setFeedSoundEnable: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    void setFeedPlanList(final int mode, final String cid, final String sn, final String plansArray, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setFeedPlanList: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setFeedPlanList: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    void startFeedCall(final int mode, final String cid, final String sn, final int enable, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);
            params.put("", jsonObject.toString());


            Logger.i(TAG, "--->startFeedCall--IOT: snNum: " + sn + "; enable: " + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i(TAG, "--->startFeedCall: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 获取新版设备绑定信息
     *
     * @param deviceID string 设备ID
     */
    void getNewDeviceBindingInfo(Object tag, String deviceID, final IBaseModelCallback<NewDeviceBindingInfo> callback) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/bind/device/info/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/bind/device/info/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getNewDeviceBindingInfo: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonObj_result = data.getJsonResult();
                        NewDeviceBindingInfo info = null;
                        if (jsonObj_result != null) {
                            info = GsonUtil.fromJson(jsonObj_result.optString("result"), NewDeviceBindingInfo.class);
                        }
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public String decodeDeviceToken(String userToken, String token, boolean decodeBase64) {
        if (TextUtils.isEmpty(userToken) || userToken.length() < 16 || TextUtils.isEmpty(token)) {
            Logger.e("decodeDeviceToken", "data is null");
            return null;
        }
        byte[] data = Base64.decode(token, Base64.NO_PADDING);
        // key and IV are both the first 16 characters of the user token
        String key = userToken.substring(0, 16);
        try {
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decodeResult = cipher.doFinal(data);
            if (decodeBase64) {
                decodeResult = Base64.decode(decodeResult, Base64.NO_PADDING);
            }
            String resultString = new String(decodeResult, StandardCharsets.UTF_8);
            Logger.i("decodeDeviceToken", "decoded, length " + resultString.length());
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("decodeDeviceToken", e.getMessage());
        }
        return null;
    }

    private String checkDeviceToken(String deviceToken, String token, long t) {
        if (TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(token)) {
            return null;
        }
        String[] result = deviceToken.split("\\.");
        if (result.length != 3) {
            return null;
        }
        if (TextUtils.equals(token, result[2]) && TextUtils.equals(String.valueOf(t), result[1])) {
            return result[0];
        }
        return null;
    }

    void getDeviceToken(Object tag, String sn, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("sn", sn);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/bluetooth/token/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/bluetooth/token/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getDeviceToken: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String deviceToken = null;
                        if (data.getJsonResult() != null && data.getJsonResult().has("result")) {
                            BaseJSONObject resultObj = data.getJsonResult().optBaseJSONObject("result");
                            String token = resultObj.optString("token");
                            String t = resultObj.optString("t");
                            String userToken = FenrofenUser.getInstance().getUserInfo().getUserToken();
                            long userId = FenrofenUser.getInstance().getUserInfo().getUserID();
                            deviceToken = decodeDeviceToken(userToken, token, true);
                            deviceToken = checkDeviceToken(deviceToken, t, userId);
                            Logger.i("getDeviceToken", deviceToken == null ? "null" : "token received");
                        }
                        callback.onSuccess(deviceToken);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void setRemoteAwake(String deviceID, int awakeValue, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("238", awakeValue);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceID, jsonObject, callback);
    }


    void setChangeLanguage(Object tag, String language, IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("lngType", language);

        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/user/language/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/user/language/update"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i("tag", "--->setPolygonRoi: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 设置自动进入配网状态
     *
     * @param sn
     * @param callback 为空时使用空回调
     */
    void startJingleAutoAddDeviceMode(String sn, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("846", 1);
        if (callback == null) {
            callback = new IStringResultCallback() {
                @Override
                public void onError(int errorCode, String error) {

                }

                @Override
                public void onSuccess(String result) {

                }
            };
        }

        FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
    }


    /**
     * 获取设备能力集合
     *
     * @param deviceId 设备唯一标识
     * @param keyId    设备能力key
     */
    void getDeviceAbility(String deviceId, String keyId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("key", keyId);
        Logger.i(TAG, "--->getDeviceAbility: " + FenrofenSmartSdk.apiServer + "/v1/app/device/ability/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/device/ability/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/ability/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getDeviceAbility: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("result"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 修改单个设备个性能力
     *
     * @param deviceId 设备唯一标识
     * @param key      类型：string；含义：key： 设备能力key
     * @param value    类型：string；含义：value：设备能力key对应的value值
     */
    void setDeviceAbility(String deviceId, String key, String value, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("key", key);
        params.put("value", value);
        Logger.i(TAG, "--->setDeviceAbility: " + FenrofenSmartSdk.apiServer + "/v1/app/device/ability/set");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/device/ability/set")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/ability/set"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->setDeviceAbility: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("result"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String errorMessage);
    }

}
