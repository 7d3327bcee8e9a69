package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;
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
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.List;

public class UserRequestManager {
    String TAG = "UserRequestManager";


    /**
     * Shadow task results carry a message but no result code. Every adapter in this class passes
     * onError on to IStringResultCallback with code -1.
     */
    interface ShadowTaskResultCallback {
        void onError(String msg);

        void onSuccess(String result);
    }

    /**
     * The header is built from the same path literal as the URL, so both must change together. No
     * query parameters are sent.
     */
    public void getCloudSourceOssToken(Object tag,final IStringResultCallback callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/face/sts_token";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/sts_token"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    // Only result code 1001 counts as success. Any other code goes to onError with
                    // the server's code and message unchanged.
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * Writes status under key "166" over the transport picked by transferType. 2 updates the
     * device shadow by cameraId, 3 goes through FenrofenIotManager by snNum, and any other value
     * posts to the HTTP model endpoint by snNum. All paths report through the same callback.
     */
    void setRemoveProtectAlert(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        if (transferType == 2) {
            // Shadow updates need the envelope {"state":{"desired":{...}}}. With status 1 this
            // sends {"state":{"desired":{"166":1}}}. Only this branch uses cameraId.
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("166", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            // Nothing is returned here; the outcome reaches the caller only through callback.
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    // Shadow failures have no server code, so the caller sees -1 with the message.
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("166", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("166",status);
            RequestParams params = new RequestParams(2);
            // The whole JSON text is stored under an empty parameter name. The body carries one
            // unnamed value, not one field per key.
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setRemoveProtectAlertEnable: "+paramJSON.toString());
            // snNum is put into the query string as given, with no URL encoding, so it must
            // already be URL-safe.
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            // The header is built from a fresh RequestParams(2), not from params, so the JSON body
            // held in params never reaches getOKHttpHeaderParams. Only the user token is added to
            // it.
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setRemoveProtectAlertEnable: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Sends the reboot request over the transport picked by transferType: 2 updates the shadow by
     * cameraId, 3 goes through FenrofenIotManager by snNum, and any other value posts over HTTP by
     * snNum.
     */
    void setDevicesReboot(int transferType, String cameraId,String snNum, Object tag,final IStringResultCallback callback){
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            // The value is the string "1", not a number. All three branches use the same string
            // form.
            desiredJsonObject.put("800", "1");
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("800", "1");

            // The NVR and channel check reads the camera held by FenrofenUser, not the device named
            // by snNum. The channel chosen is therefore only right when that camera is the one
            // being rebooted.
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            if(FenrofenDeviceUtil.isNvrOrBase(cameraInfo)) {
                // A channel id above zero targets that channel. Zero or below falls back to the
                // device-wide call, the same call a plain camera gets.
                if (cameraInfo.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, cameraInfo.getNvrChannelId(), callback);
                }else {
                    FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, callback);
                }
            } else {
                FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, callback);
            }
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("800","1");
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setDevicesReboot: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setDevicesReboot: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
        
    }

    

    /**
     * Looks up the customer-service entry for device sn and app id. The "result" object of the
     * reply is mapped to CustomerInfo.
     */
    public void getCustomerServiceInfo(Object tag, String sn, String appId, final IBaseModelCallback<CustomerInfo> callback) {
        // The header path must match the URL path, as in the other GET calls here.
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/choose";
        RequestParams requestParams = new RequestParams();
        requestParams.put("licenseId", sn);
        requestParams.put("tp", appId);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/choose"))
                .params(requestParams.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i("tag","--->getCustomerServiceInfo: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),CustomerInfo.class));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Sends workOrderNo as a GET query parameter. On success the raw server result is passed on.
     */
    public void setCustomerJudge(Object tag, String orderID,final IStringResultCallback callback) {
        
        RequestParams params=new RequestParams();
        params.put("workOrderNo",orderID);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/judge";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/judge"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i("tag","--->setCustomerJudge: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * The "result" array is parsed as List<CustomerMessage>. The TypeToken is needed because Gson
     * cannot see the element type of a generic list at runtime.
     */
    public void getCustomerMsgList(Object tag, final IBaseModelCallback<List<CustomerMessage>> callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getCustomerMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<CustomerMessage>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Parses the reply in the same way as getCustomerMsgList but uses the v2list endpoint. Both
     * must stay in step if CustomerMessage changes.
     */
    public void getNewCustomerMsgList(Object tag, final IBaseModelCallback<List<CustomerMessage>> callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/v2list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/v2list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getNewCustomerMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<CustomerMessage>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Fetches one page of topics with a fixed page size of 20. currentPage is passed through as
     * given, so the caller owns page numbering.
     */
    public void getTopicMsgList(Object tag, String status,String page, final IBaseModelCallback<List<TopicMsgListBean>> callback) {
        RequestParams params=new RequestParams();
        // userID comes from the logged-in user in FenrofenUser rather than from a parameter, and is
        // sent as a string.
        params.put("userID",String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("status",status);
        params.put("currentPage",page);
        params.put("pageSize","20");
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/work-topic-list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/work-topic-list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getTopicMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<TopicMsgListBean>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Queries leave/judge for the logged-in user with sn and tp. The "result" object becomes
     * TopicCanBean.
     */
    public void getJudge(Object tag, String sn,String tp, final IBaseModelCallback<TopicCanBean> callback) {
        RequestParams params=new RequestParams();
        params.put("userID",String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("licenseId",sn);
        params.put("tp",tp);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/judge";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/judge"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getJudge: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),new TypeToken<TopicCanBean>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Fetches one page of a topic's detail, 20 entries per page. Unlike the topic list, "result"
     * is read as a single object (TopicDetailBean), not an array.
     */
    public void getTopicDetailMsgList(Object tag, String topic,String page, final IBaseModelCallback<TopicDetailBean> callback) {
        RequestParams params=new RequestParams();
        params.put("topic",topic);
        params.put("currentPage",page);
        params.put("pageSize","20");
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/detail-topic-list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/detail-topic-list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getTopicDetailMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),new TypeToken<TopicDetailBean>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * On success the caller receives the literal "success", not the server body.
     */
    public void setTopicFinish(Object tag, String topic, final IBaseModelCallback<String> callback) {
        RequestParams params=new RequestParams();
        params.put("topic",topic);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/finish";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/finish"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->setTopicFinish: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess("success");
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * Cancels every request on the shared OkGo instance, including requests started elsewhere
     * under other tags, not only those from this manager.
     */
    public void cancelAllRequest() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * 指示灯开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void switchRgbLight(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        // status goes under "197" in all three branches, so a key change must be made in each one.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("197", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("197", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("197",status);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->switchRgbLight: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLight: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 定时指示灯开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightTiming(int transferType, String cameraId,String snNum, int status, String startTime, String endTime, Object tag,final IStringResultCallback callback){
        // status becomes the schedule's "enable" field. startTime and endTime are sent unchecked,
        // in whatever format the caller supplies.
        if (transferType == 2) {
            // The schedule is turned into a string before it goes under key "199", so the device
            // receives nested JSON text rather than an object. With status 1, "08:00" and "20:00",
            // the entry is "199": "{\"enable\":1,\"from\":\"08:00\",\"to\":\"20:00\"}". All three
            // branches must keep this string form.
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("199", scheduleJson.toString());
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            desiredJsonObject.put("199", scheduleJson.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            RequestParams params = new RequestParams(2);
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("199",scheduleJson.toString());
            params.put("", paramJSON.toString());
            // This log line includes the serial number and the full schedule.
            Logger.i(TAG,"--->setRgbLightTiming--IOT: snNum: "+snNum+"; scheduleJson: "+scheduleJson.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i(TAG,"--->setRgbLightTiming: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 设置指示灯模式
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightMode(int transferType, String cameraId,String snNum, int mode, String status, Object tag,final IStringResultCallback callback){
        // Writes mode under key "200" on every transport.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("200", mode);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("200", mode);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("200",mode);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->switchRgbLightMode: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLightMode: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 设置指示灯颜色
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightColor(int transferType, String cameraId,String snNum, String color, Object tag,final IStringResultCallback callback){
        // The color string is sent under "198" exactly as given, with no format check.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("198", color);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("198", color);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("198",color);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setRgbLightColor: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLightMode: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Homekit开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setHomekitEnable(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        // status goes under "206" on every transport; keep the three branches in step.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("206", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("206", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("206",status);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setHomekitEnable: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setHomekitEnable: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }
}
