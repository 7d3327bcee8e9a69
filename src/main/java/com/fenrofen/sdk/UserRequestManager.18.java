package com.fenrofen.sdk;
import com.fenrofen.sdk.callback.INVRSearchCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.ArrayList;

/**
 * Each setter writes one numbered property to a device by one of three paths chosen by
 * accountType. Type 2 updates the device shadow, type 3 goes through FenrofenIotManager, and any
 * other value, including 0 and negative ones, posts to the model/set HTTP endpoint. The property
 * number is the same in all three paths of one method, so a change to it must be made in all three
 * places. Every branch calls the callback, so callers must pass a non-null one.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";

    /**
     * Writes property 185 with the given duration. For duration 30: type 2 sends
     * {"state":{"desired":{"185":30}}}, type 3 sends {"185":30} keyed by snNum, and the HTTP path
     * posts "{"185":30}" for sn=snNum. Of the identifiers, only type 2 uses deviceId and only type
     * 3 and HTTP use snNum.
     */
    void setFlightManualLightingDuration(int accountType,String deviceId,String snNum,int duration,Object tag,IStringResultCallback callback){
        // The property goes under "desired" inside "state", so the nesting order built here is
        // state, then desired, then property. Swapping the wrappers changes the document sent.
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("185",duration);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            // The shadow callback reports errors as a bare string, so every shadow failure reaches
            // the caller with code -1. Callers cannot tell shadow errors apart by code.
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("185",duration);

            // Type 3 hands the flat property object and the caller's callback straight to
            // FenrofenIotManager. Success and error codes here come from that manager, not from this
            // class.
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            // The payload travels as one form field whose key is the empty string and whose value
            // is the serialized JSON text, not as separate fields.
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("185",duration);
            params.put("",modelJsonObject.toString());
            Logger.i(TAG,"--->setFlightManualLightingDuration--IOT: snNum: "+snNum+ "; duration: "+duration);
            // snNum is inserted into the query with %s without encoding; a null snNum becomes the
            // text "null". The headers are built from a new, empty RequestParams(2), so the
            // payload fields never take part in the header parameters. The tag is attached so the
            // caller can identify this request by it.
            PostRequest request=OkGo.<String>post(FenrofenSmartSdk.apiServer+String.format("/fenrofen/app/iot/model/set?sn=%s",snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            // The second lambda argument is not looked at; success is decided only by the result
            // code in the response body.
            request.execute(new StringCallback((response , responseCode)->{
                Logger.i(TAG,"--->setFlightManualLightingDuration: "+response.getResult());
                // Only result code 1001 counts as success; any other code is passed on unchanged
                // with the server's error message.
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Writes property 187 with the enable value. It uses the same three paths as
     * setFlightManualLightingDuration.
     */
    void setFlightLinkSirenEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("187",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("187",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("187", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightLinkSirenEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightLinkSirenEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 171 with the duration. It uses the same three paths and the same HTTP
     * success rule of code 1001.
     */
    void setFlightPirDuration(int accountType,String deviceId,String snNum,int duration,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("171",duration);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("171",duration);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("171", duration);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightPirDuration--IOT: snNum: " + snNum + "; duration: " + duration);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightPirDuration: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 169, whose value is a JSON object serialized to a string rather than a
     * nested object. For enable 1, start "08:00" and end "18:00", the property value is the text
     * of {"enable":1,"from":"08:00","to":"18:00"}. Start and end are passed through as given, with
     * no check of format or order.
     */
    void setFlightSchedule(int accountType,String deviceId,String snNum,int enable,String start,String end,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject scheduleJson = new BaseJSONObject();
            scheduleJson.put("enable",enable);
            scheduleJson.put("from",start);
            scheduleJson.put("to",end);
            BaseJSONObject reportedJson = new BaseJSONObject();
            // toString() keeps the schedule as a string inside the desired block. Putting the
            // object itself would change the shape the device receives.
            reportedJson.put("169",scheduleJson.toString());
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);

            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject modelJsonObject = new BaseJSONObject();
            modelJsonObject.put("enable",enable);
            modelJsonObject.put("from",start);
            modelJsonObject.put("to",end);

            // This is a string here too, matching the shadow path, so both paths deliver the same
            // value.
            configJson.put("169", modelJsonObject.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("enable",enable);
            jsonObject.put("from",start);
            jsonObject.put("to",end);

            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            // The schedule is serialized twice: once as the value of 169, and again when the whole
            // object becomes the form field. The receiver gets a string inside a string.
            modelJsonObject.put("169", jsonObject.toString());
            params.put("", modelJsonObject.toString());
            Logger.i(TAG, "--->setFlightSchedule--IOT: snNum: " + snNum + "; scheduleJson: " + jsonObject.toString());
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSchedule: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 168 with the brightness. Nothing here limits its range; it is sent as given.
     */
    void setFlightBrightness(int accountType,String deviceId,String snNum,int brightness,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("168",brightness);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("168",brightness);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("168", brightness);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightBrightness--IOT: snNum: " + snNum + "; brightness: " + brightness);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightBrightness: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 182 with the enable value by the same three paths.
     */
    void setFlightSoundLightAlarmEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("182",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("182",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("182", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightSoundLightAlarmEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSoundLightAlarmEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 183 with the alarm type by the same three paths.
     */
    void setFlightSoundLightAlarmType(int accountType,String deviceId,String snNum,int alarmType,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("183",alarmType);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("183",alarmType);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("183", alarmType);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightSoundLightAlarmType--IOT: snNum: " + snNum + "; alarmType: " + alarmType);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSoundLightAlarmType: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 170 with the status by the same three paths.
     */
    void setDoublePirStatus(int accountType,String deviceId,String snNum,int status,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("170",status);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("170",status);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("170", status);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setDoublePirStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setDoublePirStatus: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 194 with the enable value by the same three paths.
     */
    void setRelayEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("194",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("194",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("194", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setRelayEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setRelayEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 824 with the status by the same three paths.
     */
    void setRelayStatus(int accountType,String deviceId,String snNum,int status,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("824",status);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("824",status);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();
            modelJsonObject.put("824",status);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setRelayStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setRelayStatus: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 163 with the delay. The HTTP branch logs the whole payload rather than the
     * separate fields.
     */
    void setBellSleepDelay(int accountType,String deviceId,String snNum,int delay,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("163",delay);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("163",delay);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            // This object holds only the property, the same flat shape the other HTTP branches
            // send.
            BaseJSONObject stateJsonObject = new BaseJSONObject();

            stateJsonObject.put("163", delay);
            params.put("", stateJsonObject.toString());
            Logger.i(TAG, "--->setBellSleepDelay--IOT: " + stateJsonObject.toString());
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setBellSleepDelay: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 831 as the serialized text of {"enable":enable}. It acts only for type 3;
     * any other account type returns without calling the callback, so callers waiting on it get no
     * answer.
     */
    public void setNvrConnectable(int accountType,String deviceId,int enable, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject nvrJson = new BaseJSONObject();
            nvrJson.put("enable",enable);
            configJson.put("831",nvrJson.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            // deviceId is what goes to setDeviceConfig here, where the setFlight methods pass
            // snNum.
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Writes property 843 as the serialized text of {"url":voiceUrl}. It acts only for type 3, and
     * other types never reach the callback. The URL is passed on without any check.
     */
    public void setVoiceSetting(int accountType,String deviceId,String voiceUrl, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject nvrJson = new BaseJSONObject();
            nvrJson.put("url",voiceUrl);
            configJson.put("843",nvrJson.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Writes property 832 with the fixed value 1. It acts only for type 3; for any other type the
     * callback is never called.
     */
    public void nvrStartSearchDevice(int accountType,String deviceId, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("832",1);
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Reads property 1019 for type 3 and passes the raw reply to JsonUtil.getNvrSearchInfo, which
     * reports to the caller's INVRSearchCallback. For any other type nothing is requested and the
     * callback is never called.
     */
    public void nvrGetSearchResult(int accountType,String deviceId, INVRSearchCallback callback) {
        if (accountType == 3) {
            ArrayList<String> identifyList = new ArrayList<>();
            // Only this one identifier is requested, so the reply holds just this property.
            identifyList.add("1019");
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.getDeviceConfig(deviceId,identifyList,false,new IStringResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // This callback is handed on to the parser, and it, not this method, decides
                    // how the caller is told the result.
                    JsonUtil.getNvrSearchInfo(response,callback);
                }

                @Override
                public void onError(int code, String response) {
                    // Read errors keep the code and message from FenrofenIotManager instead of being
                    // mapped to -1.
                    callback.onError(code,response);
                }
            });
        }
    }

    /**
     * This callback is used only by the type 2 shadow path. Its error carries just a string, which
     * is why the wrappers above supply the code -1.
     */
    interface ShadowTaskResultCallback{
        void onSuccess(String response);
        void onError(String response);
    }
}
