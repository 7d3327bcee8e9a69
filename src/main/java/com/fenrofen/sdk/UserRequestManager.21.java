package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IGetFaceListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IUploadFaceInfoCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;


/**
 * Issues the user-level HTTP calls for faces, storage tokens, account settings, alert messages and
 * announcements, and hands each response to the caller's callback. In every response handler, only
 * result code 1001 reaches the success path. Any other code goes to the error path with the
 * server's code and message.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";

    /**
     * Adapts UpdateShadowTask results to a string callback. Errors carry only a message, so
     * setIotPropertyFace reports them with code -1.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);
        void onError(String errorMessage);
    }
    /**
     * Saves a face for a device. On success it passes the aliyunFaceId from the result object, or
     * an empty string if that field is absent.
     */
    public void postFaceInfo(Object tag, String deviceID, String faceName, String fileName, IUploadFaceInfoCallback resultCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceName", faceName);
        params.put("fileName", fileName);

        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/save").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/save")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            // tag must be non-null. Its class name is the log tag, so a null tag throws inside the
            // response handler and no callback is reached.
            Logger.i(tag.getClass().getSimpleName(), "--->postFaceInfo:" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject object = data.getJsonResult().optBaseJSONObject("result");
                resultCallback.onSuccess(object.optString("aliyunFaceId",""));
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Unlike the other face calls, this also sends userID, userToken and phoneType as query
     * parameters, alongside the headers built for the path.
     */
    public void getFaceList(Object tag,String deviceID,IGetFaceListCallback resultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("userID", ""+getUserInfo().getUserID());
        params.put("userToken", getUserInfo().getUserToken());
        params.put("phoneType", FenrofenUser.getInstance().getPhoneType());

        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/get").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/get")))
                .params(params.getParams())
                .tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i(tag.getClass().getSimpleName(),"--->getFaceList:"+data.getResult());
            if (data.getResultCode() == 1001) {
                // The face entries sit under result.data, not at the top level of the response.
                BaseJSONArray dataArray = data.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("data");
                resultCallback.onSuccess(JsonUtil.getFaceList(dataArray));
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * deviceID must be non-null because isEmpty() is called on it. An empty deviceID leaves the
     * parameter out rather than sending an empty value.
     */
    public void getFaceOssToken(Object tag, String deviceID, IStringResultCallback stringResultCallback) {
        RequestParams params = new RequestParams();
        if (!deviceID.isEmpty()) {
            params.put("deviceID", deviceID);
        }
        params.put("userID", "" + getUserInfo().getUserID());
        params.put("userToken", getUserInfo().getUserToken());
        params.put("phoneType", FenrofenUser.getInstance().getPhoneType());
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/sts_token").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/sts_token")))
                .params(params.getParams())
                .tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                // The whole raw response string is passed on, not just the result object, so the
                // caller parses the token fields itself.
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    public void faceRecognition(Object tag,String deviceID,String fileName,IStringResultCallback stringResultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("fileName", fileName);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/recognition").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/recognition")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i(tag.getClass().getSimpleName(),"--->faceRecognition:"+data.getResult());
            if(data.getResultCode()==1001){
                stringResultCallback.onSuccess(data.getResult());
            }else {
                stringResultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    /**
     * Deletes several faces in one request. The IDs travel as one JSON array string in the
     * faceList parameter, so an empty list sends "[]".
     */
    public void removeFace(Object tag, String deviceID, List<String> faceIDList,IResultCallback resultCallback){
        BaseJSONArray array = new BaseJSONArray();
        for (int i = 0; i < faceIDList.size(); i++) {
          array.put(faceIDList.get(i));
        }

        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceList", array.toString());

        PostRequest postRequest = (PostRequest) ((PostRequest)OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/remove")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/remove"))).params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data,code)->{
            Logger.i(tag.getClass().getSimpleName(),"--->removeFace:"+data.getResult());
            if(data.getResultCode()==1001){
                resultCallback.onSuccess();
            }else {
                resultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    public void updateFaceName(Object tag,String deviceID,String faceID,String faceName,IResultCallback resultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceID", faceID);
        params.put("faceName", faceName);

        PostRequest postRequest = (PostRequest) ((PostRequest)OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/name/update")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/name/update"))).params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data,code)->{
            Logger.i(tag.getClass().getSimpleName(),"--->updateFaceName:"+data.getResult());
            if(data.getResultCode()==1001){
                resultCallback.onSuccess();
            }else {
                resultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    /**
     * param must be a String[], or the cast throws ClassCastException. The array is turned into a
     * JSON array string and stored under key as a string, not as a nested array. For example, key
     * "k" with {"a","b"} gives {"k":"[\"a\",\"b\"]"}. cloudType picks the route: 2 updates the
     * shadow of thingName, 3 goes through FenrofenIotManager with s, and any other value posts to the
     * model endpoint with s as sn.
     */
    void setIotPropertyFace(int cloudType, String thingName, String s, String key, Object param, Object tag, IStringResultCallback stringResultCallback) {
        String[] param1 = (String[]) param;
        BaseJSONArray array = new BaseJSONArray();
        for (int i = 0; i < param1.length; i++) {
            array.put(param1[i]);
        }
        if (cloudType == 2) {
            BaseJSONObject object = new BaseJSONObject();
            // With cloudType 2 the body wraps that value as {"state":{"desired":{key: value}}}.
            // Only the desired state is written.
            object.put(key, array.toString());
            BaseJSONObject object1 = new BaseJSONObject();
            object1.put("desired", object);
            BaseJSONObject object2 = new BaseJSONObject();
            object2.put("state", object1);

            UpdateShadowTask task = new UpdateShadowTask(thingName,object2,new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    stringResultCallback.onSuccess(result);
                }

                @Override
                public void onError(String errorMessage) {
                    // The shadow task reports no numeric code, so failures on this path always use
                    // -1.
                    stringResultCallback.onError(-1,errorMessage);
                }
            });
            task.execute();
        } else if (cloudType == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put(key, array.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(s, object, stringResultCallback);
        } else {
            BaseJSONObject object = new BaseJSONObject();
            object.put(key, array.toString());
            // The body is one entry under an empty key whose value is the serialized object.
            RequestParams params = new RequestParams(2);
            params.put("", object.toString());

            // s goes into the query string through String.format exactly as given. The signature
            // headers are built from a new RequestParams(2) and the user token, not from the body
            // params.
            PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", s))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            postRequest.execute(new StringCallback((data, code) -> {
                Logger.i("tag", "--->setIotProperty:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    stringResultCallback.onSuccess(data.getResult());
                } else {
                    Logger.i("tag", "--->errormessage:" + data.getErrorMessage());
                    stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Requests a storage token with no parameters of its own, so the headers alone identify the
     * user. The raw response string is passed on.
     */
    void getS3Token(IStringResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/s3/sts_token").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/s3/sts_token")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getS3Token: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Same as getS3Token, but the token is scoped to deviceID.
     */
    void getS3DeviceToken(IStringResultCallback resultCallback, String deviceID, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/s3/sts_token_device").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/s3/sts_token_device")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getS3DeviceToken: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * cloudType is sent as its decimal string in appCloudCode. Parameters go out in signed form
     * via getSignatureParams, as they do for the other /v1 and /v3 calls here.
     */
    void getConfigurations(int cloudType, IStringResultCallback stringResultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("appCloudCode", String.valueOf(cloudType));
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/get").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/get")).tag(tag))
                .params(params.getSignatureParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getConfigurations: " + data.getResult());
            if (data.getResultCode() == 1001) {
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * postTimeFormat, postCallRing and postTimeZone all post to the same endpoint. They differ
     * only in the name field (timeType, pushRingSwitch, timeZone), and each value is sent as a
     * string.
     */
    void postTimeFormat(String value, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "timeType");
        params.put("value", value);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback((HttpRequestCallback) (data, code) -> {
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess();
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void postCallRing(int ring, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "pushRingSwitch");
        // The int is sent as its decimal text, e.g. 1 becomes "1".
        params.put("value", ring + "");
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback((HttpRequestCallback) (data, code) -> {
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess();
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void postTimeZone(String timeZone, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "timeZone");
        params.put("value", timeZone);
        Logger.i("tag", "--->postTimeZone:" + timeZone);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback(new HttpRequestCallback() {

            @Override
            public void callback(ResponseData data, int code) {
                Logger.i("tag", "--->postTimeZone:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    resultCallback.onSuccess();
                } else {
                    resultCallback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }
        }));
    }

    /**
     * This call goes to logServerNew, not apiServer.
     */
    void setAddResult(String params, IStringResultCallback callback, Object tag) {
        // With no log server configured, the method returns before any request is made, and
        // neither callback method is called.
        if (TextUtils.isEmpty(FenrofenSmartSdk.logServerNew)) {
            Logger.i(TAG, "--->setAddResult: url--isNull");
            return;
        }
        RequestParams params1 = new RequestParams(5);
        params1.put("params", params);
        Logger.i(TAG, "--->setAddResult: url--" + FenrofenSmartSdk.logServerNew + "/v3/app/add/logs");
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.logServerNew + "/v3/app/add/logs").headers(SdkUtils.getOKHttpHeader("/v3/app/add/logs")))
                .params(params1.getSignatureParams()).tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i(TAG, "--->setAddResult: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    void getDeviceFirmwareVersion(String devices, IStringResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devices);

        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/ppstrongs/device/version").headers(SdkUtils.getOKHttpHeader("/ppstrongs/device/version")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getDeviceFirmwareVersion:" + data.getResult());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * deviceID is sent as decimal text. A channel of 0 or less leaves the channel parameter out.
     * On success, the device details from the response are mapped into a CameraInfo along with the
     * parsed alert list.
     */
    void getAlertMsg(long deviceID, int channel, String date, IDeviceAlarmMessagesCallback messagesCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        if (channel > 0) {
          params.put("channel", String.valueOf(channel));
        }

        params.put("day", date);
        Logger.i("tag", "--->getAlertMsg--deviceID:" + deviceID + "; channel: " + channel + "; day: " + date);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/pps/msg/alert/list").headers(SdkUtils.getOKHttpHeader("/pps/msg/alert/list")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getAlertMsg:", data.getResult());
            if (data.getResultCode() == 1001) {
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setRegion(data.getJsonResult().optString("region", ""));
                cameraInfo.setTimeZone(data.getJsonResult().optString("timeZone"));
                cameraInfo.setIotType(data.getJsonResult().optInt("iotType", -1));
                cameraInfo.setCloudType(data.getJsonResult().optInt("cloudType", -1));
                cameraInfo.setAwsThingName(data.getJsonResult().optString("awsThingName", ""));
                cameraInfo.setAwsCloudCompat(data.getJsonResult().optInt("awsCloudCompat", -1));
                cameraInfo.setBindingTy(data.getJsonResult().optString("cloudStatus", "N"));
                cameraInfo.setHostKey(data.getJsonResult().optString("hostKey", "admin"));
                cameraInfo.setNvrPort(data.getJsonResult().optInt("nvrPort", -1));
                cameraInfo.setDeviceUUID(data.getJsonResult().optString("uuid", ""));
                cameraInfo.setNvrUUID(data.getJsonResult().optString("nvrUUID", ""));
                cameraInfo.setNvrKey(data.getJsonResult().optString("nvrKey", ""));
                cameraInfo.setAsFriend(data.getJsonResult().optBoolean("asFriend", false));
                cameraInfo.setSnNum(data.getJsonResult().optString("snNum", ""));
                cameraInfo.setDeviceIcon(data.getJsonResult().optString("deviceTypeName", ""));
                // Absent fields fall back to fixed defaults, e.g. devTypeID 2, protocolVersion 1,
                // hostKey "admin", and "N" for cloudStatus and updatePersion.
                cameraInfo.setDevTypeID(data.getJsonResult().optInt("devTypeID", 2));
                cameraInfo.setUpdatePersion(data.getJsonResult().optString("updatePersion", "N"));
                cameraInfo.setRelayLicenseID(data.getJsonResult().optString("relayLicenseID", ""));
                cameraInfo.setProtocolVersion(data.getJsonResult().optInt("protocolVersion", 1));
                // Both cloudStatus and cloudstatus are read. cloudStatus goes to setBindingTy as a
                // string, and lowercase cloudstatus goes to setCloudStatus as an int.
                cameraInfo.setCloudStatus(data.getJsonResult().optInt("cloudstatus", 0));
                cameraInfo.setHostKey1(data.getJsonResult().optString("hostKey1", ""));
                // The device ID is taken from the argument, not from the response.
                cameraInfo.setDeviceID(String.valueOf(deviceID));
                cameraInfo.setDeviceVersionID(data.getJsonResult().optString("deviceVersionID", ""));
                cameraInfo.setInitstring(data.getJsonResult().optString("p2pInit", ""));
                cameraInfo.setDeviceP2P(data.getJsonResult().optString("deviceP2P", ""));
                // Only a deviceP2P of exactly "ppcs" gives 9. Any other value, including the empty
                // default for a missing field, gives 3.
                cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
                // Long.valueOf throws NumberFormatException on the empty default. A success
                // response without a numeric userID therefore throws here and reaches neither
                // callback method.
                cameraInfo.setUserID(Long.valueOf(data.getJsonResult().optString("userID", "")));
                cameraInfo.setUserAccount(data.getJsonResult().optString("userAccount", ""));
                cameraInfo.setRegion(data.getJsonResult().optString("region", ""));
                cameraInfo.setTp(data.getJsonResult().optString("tp", ""));
                cameraInfo.setAlarmImgOSSState(data.getJsonResult().optInt("state", 0));
                // Only an alarmMsgState of exactly 1 counts as frequent alarm. A missing field
                // counts as 0.
                cameraInfo.setFrequentAlarm(data.getJsonResult().optInt("alarmMsgState", 0) == 1);
                cameraInfo.setDeviceName(data.getJsonResult().optString("deviceName", ""));
                JsonUtil.getCameraCapability(cameraInfo, data.getJsonResult());
                // Alert entries come from alertMsg and are parsed together with the device uuid.
                ArrayList<DeviceAlarmMessage> deviceAlarmMessageInfos = JsonUtil.getAlarmMessageInfos(
                        data.getJsonResult().optBaseJSONArray("alertMsg"),
                        data.getJsonResult().optString("uuid", "")
                );
                int deviceStatus = data.getJsonResult().optInt("deviceStatus", 0);

                messagesCallback.onSuccess(deviceAlarmMessageInfos, cameraInfo);
            } else {
                messagesCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Maps the result object of the response into an Announcement with Gson. Failures go to
     * onFailed rather than onError.
     */
    void getCurrentAnnouncement(IBaseModelCallback<Announcement> baseModelCallback, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/fenrofen/app/announcement/current")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/announcement/current"))
                .tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                BaseJSONObject object = data.getJsonResult().optBaseJSONObject("result");
                Announcement announcement = GsonUtil.fromJson(object.toString(), Announcement.class);
                baseModelCallback.onSuccess(announcement);
            } else {
                baseModelCallback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }
    /**
     * Sends tp as a query parameter. The raw response string goes to the caller unparsed.
     */
    void getFileNameFromTp(String tpString, IStringResultCallback stringResultCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("tp", tpString);
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/service/install_guide")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/service/install_guide"))
                .tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Asks only which entries exist for the device, not for the messages themselves. The same
     * channel rule as getAlertMsg applies: 0 or less leaves channel out.
     */
    void getAlertMsgHas(long deviceID, int channel, IBaseModelCallback<List<String>> messagesCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));

        if (channel > 0) {
          params.put("channel", String.valueOf(channel));
        }

        Logger.i("tag", "--->getAlertMsgHas--deviceID:" + deviceID + "; channel: " + channel);

        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/pps/msg/alert/list/has").headers(SdkUtils.getOKHttpHeader("/pps/msg/alert/list/has")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getAlertMsgHas:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The entries are read from result.msgHas as strings, in server order.
                JSONArray msgDate = data.getJsonResult().optBaseJSONObject("result").getJSONArray("msgHas");
                List<String> msgList = new ArrayList<>();
                // If reading any element throws, the exception is only printed. Neither onSuccess
                // nor onFailed is called, so the caller gets no answer.
                try {
                    for (int i = 0; i < msgDate.length(); i++) {
                        msgList.add(msgDate.getString(i));
                    }

                    messagesCallback.onSuccess(msgList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                messagesCallback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));


    }
    void setAppIotJson(String str, IStringResultCallback callback) {
        Logger.i("tag", "--->setAppIotJson:" + str);
        // The body is sent as raw JSON through upJson. No signature headers or tag are set on this
        // request.
        PostRequest postRequest = (PostRequest) OkGo.post("https://pre-apis.cloud-service.example/api/app/cloud/config/set").upJson(str);
        postRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int code) {
                Logger.i("tag", "--->setAppIotJson:" + data.getResult());
            }
        }));

    }

}
