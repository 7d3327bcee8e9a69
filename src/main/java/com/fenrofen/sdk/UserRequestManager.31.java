package com.fenrofen.sdk;

import android.os.AsyncTask;
import android.util.Log;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VideoTimeRecordsWithEvents;
import com.fenrofen.sdk.bean.WifiBean;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.ICloudVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IDeviceSavedWifiListCallback;
import com.fenrofen.sdk.callback.IDeviceScanWifiListCallback;
import com.fenrofen.sdk.callback.IDeviceWifiConnectStateCallback;
import com.fenrofen.sdk.callback.IGetMusicListCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.AWSMqttService;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import com.fenrofen.sdk.utils.StringCompressUtils;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps the app's REST and device-config requests. A REST reply counts as success only when its
 * result code is 1001. Any other code goes to onError with the server's code and message. Device
 * settings are read and written through FenrofenIotManager by numeric key.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";
    private UserModel mUserModel;

    void getDeviceTypeIconByDeviceId(Object tag,String  sn, IStringResultCallback callback){
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("sn", sn);
        Logger.i(TAG,"--->getDeviceTypeInfoBySn: "+FenrofenSmartSdk.apiServer+"/v1/app/device/type/name/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer+"/v1/app/device/type/name/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/type/name/get"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG,"--->getDeviceTypeInfoBySn: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        // has("result") only checks that the key is present. A 1001 reply without
                        // it calls onSuccess(null), not onError.
                        callback.onSuccess(data.getJsonResult() != null && data.getJsonResult().has("result")?data.getJsonResult().optBaseJSONObject("result").optString("deviceTypeName"):null);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Builds a CameraInfo from the reply's "result" object and passes it with the alarm messages
     * from "alertMsg". Missing fields fall back to the defaults given inline, for example
     * devTypeID 2, protocolVersion 1 and hostKey "admin".
     */
    void getAlertMsgByEventTime(Object tag, String deviceId, String eventTime, IDeviceAlarmMessagesCallback callback) {

        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("deviceID", deviceId);
        jsonParams.put("eventTime", eventTime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/event/video/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/event/video/list"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i("tag", "--->getAlertMsgByEventTime:", data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("result");
                        CameraInfo cameraInfo = new CameraInfo();
                        cameraInfo.setRegion(jsonObject.optString("region", ""));
                        cameraInfo.setTimeZone(jsonObject.optString("timeZone"));
                        cameraInfo.setIotType(jsonObject.optInt("iotType", -1));
                        cameraInfo.setCloudType(jsonObject.optInt("cloudType", -1));
                        cameraInfo.setAwsThingName(jsonObject.optString("awsThingName", ""));
                        cameraInfo.setAwsCloudCompat(jsonObject.optInt("awsCloudCompat", -1));
                        // Keys are case-sensitive. "cloudStatus" (a string, default "N") fills
                        // bindingTy, while "cloudstatus" (an int, default 0) fills cloudStatus
                        // further down. The two reads must stay separate.
                        cameraInfo.setBindingTy(jsonObject.optString("cloudStatus", "N"));
                        cameraInfo.setHostKey(jsonObject.optString("hostKey", "admin"));
                        cameraInfo.setNvrPort(jsonObject.optInt("nvrPort", -1));
                        cameraInfo.setDeviceUUID(jsonObject.optString("uuid", ""));
                        cameraInfo.setNvrUUID(jsonObject.optString("nvrUUID", ""));
                        cameraInfo.setNvrKey(jsonObject.optString("nvrKey", ""));
                        cameraInfo.setAsFriend(jsonObject.optBoolean("asFriend", false));
                        cameraInfo.setSnNum(jsonObject.optString("snNum", ""));
                        cameraInfo.setDeviceIcon(jsonObject.optString("deviceTypeName", ""));
                        cameraInfo.setDevTypeID(jsonObject.optInt("devTypeID", 2));
                        cameraInfo.setUpdatePersion(jsonObject.optString("updatePersion", "N"));
                        cameraInfo.setRelayLicenseID(jsonObject.optString("relayLicenseID", ""));
                        cameraInfo.setProtocolVersion(jsonObject.optInt("protocolVersion", 1));
                        cameraInfo.setCloudStatus(jsonObject.optInt("cloudstatus", 0));
                        cameraInfo.setHostKey1(jsonObject.optString("hostKey1", ""));
                        // The device ID comes from the caller's argument, not from the reply.
                        cameraInfo.setDeviceID(deviceId + "");
                        cameraInfo.setDeviceVersionID(jsonObject.optString("deviceVersionID", ""));
                        cameraInfo.setInitstring(jsonObject.optString("p2pInit", ""));
                        cameraInfo.setDeviceP2P(jsonObject.optString("deviceP2P", ""));
                        // P2P factory: 9 for "ppcs", 3 otherwise
                        cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
                        cameraInfo.setUserID(Long.valueOf(jsonObject.optString("userID", "")));//用户ID
                        cameraInfo.setUserAccount(jsonObject.optString("userAccount", ""));
                        cameraInfo.setTp(jsonObject.optString("tp", ""));//登录凭证
                        cameraInfo.setAlarmImgOSSState(jsonObject.optInt("state", 0));//告警信息图片是否存储到OSS的状态
                        // Only alarmMsgState 1 counts as frequent. Any other value, including a
                        // missing key (default 0), gives false.
                        cameraInfo.setFrequentAlarm(jsonObject.optInt("alarmMsgState", 0) == 1);
                        cameraInfo.setDeviceName(jsonObject.optString("deviceName", ""));//ipc  名字
                        cameraInfo.setHistoryEventEnable(jsonObject.optLong("historyEventEnable", 0));  //历史事件开始时间
                        cameraInfo.setCloudEndTime(jsonObject.optLong("cloudEndTime", 0));
                        JsonUtil.getCameraCapability(cameraInfo, jsonObject);
                        // The alarm messages are parsed with the same "uuid" (default "") that was
                        // stored on cameraInfo above.
                        callback.onSuccess(JsonUtil.getAlarmMessageInfos(jsonObject.optBaseJSONArray("alertMsg"), jsonObject.optString("uuid", "")), cameraInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));


    }

    /**
     * The stored user is marked with email auth flag 1 and saved before the callback fires.
     */
    void changeEmailVerificationStatus(String verificationCode, Object tag, IStringResultCallback callback) {
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("verificationCode", verificationCode);
        Logger.i("tag", "--->changeEmailVerificationStatus");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/email/auth/flag/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/email/auth/flag/update"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->changeEmailVerificationStatus: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        UserInfo userInfo = getUserInfo();
                        userInfo.setEmailAuthFlag(1);
                        mUserModel.saveUser(userInfo);
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));

    }


    /**
     * A null callback is replaced by a no-op, so setDeviceConfig always receives a non-null
     * callback and the result is dropped.
     */
    void setPtzCalibration(String deviceSn, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // 847: PTZ calibration
        jsonObject.put("847", 1);
        IStringResultCallback mCallback = callback;
        if (callback == null) {
            mCallback = new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            };
        }
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, mCallback);
    }

    /**
     * checkFlag is always "1", and the request carries id 0.
     */
    void getMusicListNew(IGetMusicListCallback callback, Object tag) {
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("checkFlag", "1");
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/music/list/get")
                .params(jsonParams.getSignatureParams())
                .headers(SdkUtils.getOKHttpHeader("/v1/app/music/list/get"))
                .id(0)
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getMusicListNew: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getSongList(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Reads config key "804". The raw result string is handed whole to JsonUtil for parsing.
     */
    void getDeviceScanWifiList(String deviceSn, IDeviceScanWifiListCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("804"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(JsonUtil.getDeviceScanWifiList(result));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    void getDeviceSavedWifiList(String deviceSn, IDeviceSavedWifiListCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("246"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsing and the success callback both happen inside JsonUtil; this method only
                // forwards errors itself.
                JsonUtil.getDeviceSavedWifiList(result, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    void getWifiConnectState(String deviceSn, IDeviceWifiConnectStateCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("1030"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                JsonUtil.getWifiConnectState(result, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }


    /**
     * A null currentWifi sends "w":{}, and a null or empty savedWifiList sends "c":[]. Null
     * entries in the list are dropped. Key "246" is the same key that getDeviceSavedWifiList
     * reads.
     */
    void switchDeviceWifi(String deviceSn, WifiBean currentWifi, List<WifiBean> savedWifiList, ISetDeviceParamsCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        BaseJSONObject tempObject = new BaseJSONObject();
        BaseJSONObject tempObject2 = new BaseJSONObject();
        BaseJSONArray tempArray = new BaseJSONArray();
        // "s": ssid, "p": password
        if (currentWifi != null) {
            tempObject2.put("s", currentWifi.getSsid());
            tempObject2.put("p", currentWifi.getPwd());
        }

        if (savedWifiList != null && savedWifiList.size() > 0) {
            for (WifiBean objectContent : savedWifiList) {
                if (objectContent != null) {
                    BaseJSONObject jsonObject2 = new BaseJSONObject();
                    jsonObject2.put("s", objectContent.getSsid());
                    jsonObject2.put("p", objectContent.getPwd());
                    tempArray.put(jsonObject2);
                }
            }
        }
        // "w": wifi to switch to, "c": saved wifi list
        tempObject.put("w", tempObject2);
        tempObject.put("c", tempArray);
        // The device expects the value under "246" as a JSON string, not a nested object. For
        // example,
        // {"246":"{\"w\":{\"s\":\"home\",\"p\":\"pw\"},\"c\":[{\"s\":\"home\",\"p\":\"pw\"}]}"}.
        jsonObject.put("246", tempObject.toString());
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The config layer's onError is reported as onFailed, with the same code and
                // message.
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The int is written to key "241" unchanged, with no range check.
     */
    void setTemHumidityAlarm(String deviceSn, int i, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("241", i);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Minimum temperature uses key "243" and maximum uses "242", so the keys do not follow
     * min-before-max order. No range check is done here.
     */
    void setTemperatureMin(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("243", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    void setTemperatureMax(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("242", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Minimum humidity is "245" and maximum is "244", the same reversed pairing as temperature.
     */
    void setHumidityMin(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("245", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    void setHumidityMax(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("244", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Decodes one day of cloud recording minutes on a background thread. AsyncTask then delivers
     * the day and the list to the callback on the main thread. The Integer result is ignored.
     */
    private class GetVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {

        ArrayList<VideoTimeRecord> mList;
        String yearMonthDay;
        private BaseJSONObject jsonObject;
        private ICloudVideoTimeRecordCallback mCallback;

        public GetVideoCloudDataTask(BaseJSONObject object, ICloudVideoTimeRecordCallback callback) {
            this.jsonObject = object;
            this.mCallback = callback;
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 创建");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 开始处理数据");
            TimeInfo cloudEndTime = CloudPlaybackUtil.getFirstTime(jsonObject);
            TimeInfo timeInfo = CloudPlaybackUtil.getCurrentDay(jsonObject);
            yearMonthDay = jsonObject.optString("day");
            BaseJSONObject object = jsonObject.optBaseJSONObject("vedioMins");
            String vedioMin = object.optString("v", "");
            // An empty or missing "v" gives an empty list. Otherwise "v" is base64-decoded and
            // expanded into records using the first time and the current day from the same reply.
            if(vedioMin.isEmpty()){
                mList =new ArrayList<>();
            }else {
                String midString = CloudPlaybackUtil.getFromBASE64(vedioMin);
                mList = CloudPlaybackUtil.getVideoMin(midString, cloudEndTime, timeInfo);
            }
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 数据处理完成");
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            mCallback.onSuccess(yearMonthDay, mList);
        }
    }

    /**
     * Decodes the short-video form: the reply's "result" supplies historyEventEnable and
     * cloudEndTime (default 0), todayStorageType (default "0") and gzip-compressed "minutes".
     */
    private class GetShortVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {
        long historyEventEnable;
        long cloudEndTime;
        String todayStorageType;
        ArrayList<VideoTimeRecord> mList = new ArrayList<>();
        ArrayList<VideoTimeRecord> eventList = new ArrayList<>();
        String yearMonthDay;


        private BaseJSONObject jsonObject;
        private ICloudShortVideoTimeRecordCallback mCallback;

        public GetShortVideoCloudDataTask(String yearMonthDay, BaseJSONObject object, ICloudShortVideoTimeRecordCallback callback) {
            this.yearMonthDay = yearMonthDay;
            this.jsonObject = object;
            this.mCallback = callback;
            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 创建");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 开始处理数据");
            BaseJSONObject jsonObject2 = jsonObject.optBaseJSONObject("result");
            historyEventEnable = jsonObject2.optLong("historyEventEnable", 0);
            cloudEndTime = jsonObject2.optLong("cloudEndTime", 0);
            todayStorageType = jsonObject2.optString("todayStorageType", "0");
            String monityData = jsonObject2.optString("minutes");
            // Empty minutes still produce a success callback, with both lists empty.
            if (monityData.isEmpty()) {
                mList = new ArrayList<>();
                eventList = new ArrayList<>();
            } else {
                try {
                    // "minutes" is gzip-compressed
                    String resultStr = StringCompressUtils.gunzip(monityData);
                    Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask resultStr=" + resultStr);
                    VideoTimeRecordsWithEvents shortVideoMin = CloudPlaybackUtil.getShortVideoMin(resultStr);
                    mList = shortVideoMin.videoTimeRecordList;
                    eventList = shortVideoMin.alarmEventList;
                    Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask eventList size="+eventList.size());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 数据处理完成");
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            mCallback.onSuccess(historyEventEnable, cloudEndTime, todayStorageType, yearMonthDay, mList, eventList);
        }
    }

    /**
     * Both methods receive raw strings: the shadow JSON on success, or either a JSON body with
     * "code" or an error message on failure.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);
        void onError(String result);
    }


    /**
     * Fetches an AWS IoT thing shadow off the main thread and reports the result to an optional
     * callback. Every callback call is null-checked.
     */
    class GetShadowTask extends AsyncTask<Void, Void, String> {
        private String thingName;
        private BaseJSONObject payload;
        private ShadowTaskResultCallback shadowTaskResultCallback;
        private boolean status = false;

        public GetShadowTask(String thing, BaseJSONObject payLoad, ShadowTaskResultCallback shadowTaskResultCallback) {
            this.thingName = thing;
            this.payload = payLoad;
            this.shadowTaskResultCallback = shadowTaskResultCallback;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                AWSMqttService awsMqttService = MqttMangerUtils.getInstance().getAWSConnection();
                // With no AWS connection the task fails at once with a fixed message instead of
                // calling the service.
                if (awsMqttService == null) {
                    status = false;
                    return "AWSMqttService is null";
                }
                GetThingShadowRequest getThingShadowRequest = new GetThingShadowRequest();
                getThingShadowRequest.withThingName(thingName);
                GetThingShadowResult result = awsMqttService.getAwsIotDataClient().getThingShadow(getThingShadowRequest);
                // Copies only the remaining bytes of the payload buffer. new String(bytes) decodes
                // them with the platform default charset.
                byte[] bytes = new byte[result.getPayload().remaining()];
                result.getPayload().get(bytes);
                String resultString = new String(bytes);
                status = true;
                Log.i("tag", "getThingShadow " + thingName + ":" + resultString);
                return resultString;
            } catch (Exception e) {
                Log.e("tag", "getThingShadow " + thingName, e);
                status = false;
                // getMessage() can be null, and onError receives that value as-is.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The status flag separates a JSON body from an exception message or the fixed
            // no-connection text; only a body is parsed, because parsing those messages as JSON
            // would throw here on the main thread.
            if (status) {
                // A "code" field in the response marks an error
                JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(result);
                if (jsonObject1.has("code")) {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onError(result);
                    }
                } else {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onSuccess(result);
                    }
                }
            } else {
                if (shadowTaskResultCallback != null) {
                    shadowTaskResultCallback.onError(result);
                }
            }
        }
    }




    /**
     * Writes the payload to the thing shadow as UTF-8 bytes and reports the reply body the same
     * way GetShadowTask does.
     */
    class UpdateShadowTask extends AsyncTask<Void, Void, String> {
        private String thingName;
        private BaseJSONObject payload;
        private boolean status = false;
        private ShadowTaskResultCallback shadowTaskResultCallback;

        public UpdateShadowTask(String thing, BaseJSONObject payLoad, ShadowTaskResultCallback shadowTaskResultCallback) {
            this.thingName = thing;
            this.payload = payLoad;
            this.shadowTaskResultCallback = shadowTaskResultCallback;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Wait until the AWS connection and its data client are available
                while (true) {
                    if (MqttMangerUtils.getInstance().getAWSConnection() != null && MqttMangerUtils.getInstance().getAWSConnection().getAwsIotDataClient() != null) {
                        break;
                    }
                }
                UpdateThingShadowRequest updateThingShadowRequest = new UpdateThingShadowRequest();
                updateThingShadowRequest.withThingName(thingName);
                try {
                    updateThingShadowRequest.withPayload(ByteBuffer.wrap(payload.toString().getBytes("utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The connection is looked up again here, not kept from the wait loop above.
                UpdateThingShadowResult result = MqttMangerUtils.getInstance().getAWSConnection().getAwsIotDataClient().updateThingShadow(updateThingShadowRequest);
                // The reply bytes are decoded with the platform default charset, while the request
                // was encoded explicitly as UTF-8.
                byte[] bytes = new byte[result.getPayload().remaining()];
                result.getPayload().get(bytes);
                String resultString = new String(bytes);
                status = true;
                Log.i("tag", "updateThingShadow " + thingName + " " + payload.toString() + ", " + resultString);
                return resultString;
            } catch (Exception e) {
                Log.e("tag", "updateShadowTask", e);
                status = false;
                return e.getMessage();
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // As in GetShadowTask, only a body returned by the service is parsed; failure text
            // goes straight to onError.
            if (status) {
                JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(result);
                if (jsonObject1.has("code")) {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onError(result);
                    }
                } else {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onSuccess(result);
                    }
                }
            } else {
                if (shadowTaskResultCallback != null) {
                    shadowTaskResultCallback.onError(result);
                }
            }
        }
    }
}
