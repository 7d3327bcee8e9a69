package com.fenrofen.sdk;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

/**
 * Each setter writes one numbered property to a device by one of three routes, chosen by type.
 * Type 2 goes through UpdateShadowTask, type 3 through FenrofenIotManager.setDeviceConfig, and every
 * other value, including 0, 1 and negatives, through an HTTP POST. Values are forwarded without
 * range checks, and results reach the caller only through callback, since the methods return
 * nothing.
 */
public class UserRequestManager {

    /**
     * The error side carries only a message and no code, so every type 2 branch below reports
     * shadow failures to IStringResultCallback with code -1.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String errorMsg);
    }

    /**
     * Writes key "174" with enable. productId is read only when type is 2, deviceId only on the
     * other two routes, and tag only on the HTTP route. callback is invoked without a null check
     * on every route, so it must be non-null.
     */
    void setHumanDetDay(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);

            // The shadow route nests the setting twice, so enable 1 is sent as
            // {"state":{"desired":{"174":1}}}. The other two routes send the flat {"174":1}, so
            // this wrapping belongs to the type 2 branch only.
            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            // The anonymous callback only adapts the shadow result to the caller's interface; the
            // success string is passed through unchanged.
            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    // -1 takes the place of a code because ShadowTaskResultCallback.onError has
                    // none, so callers cannot tell shadow failures apart by code.
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }  else if(type==3){

            // Type 3 sends the flat map with no state/desired wrapper, keyed by deviceId rather
            // than productId.
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);

            // The caller's callback is handed over directly, so success and error codes on this
            // route come from setDeviceConfig, not from the 1001 check on the HTTP route.
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);

        }else {
            // params holds a single entry under the empty key whose value is the serialized
            // settings, for example {"174":1} when enable is 1.
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);
            params.put("", settings.toString());

            // Headers are built from a fresh RequestParams(2), not from params, so the settings
            // entry is not passed to the header builder. The user token is read at the moment the
            // request is built. deviceId goes into the sn query parameter through String.format,
            // so a null deviceId becomes the text null.
            Logger.i("tag", "--->setHumanDetDay: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanDetDay: "+data.getResult());
                // Only result code 1001 counts as success; any other code is passed to onError
                // together with the server's message.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "173" with enable.
     */
    void setHumanDetNight(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            params.put("", settings.toString());
            Logger.i("tag", "--->setHumanDetNight: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanDetNight: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "117" with enable.
     */
    void setHumanFrameEnable(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);

        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);
            params.put("", settings.toString());
            Logger.i("tag", "--->setHumanFrameEnable: "+settings.toString());

            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanFrameEnable: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "111" with enable.
     */
    void setCryDetEnable(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setCryDetEnable: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setCryDetEnable: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "195" with enable.
     */
    void setAbnormalNoiseInspection(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setAbnormalNoiseInspection: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setAbnormalNoiseInspection: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "201" with workMode. The mode
     * value is sent as given, with no check against any set of allowed modes.
     */
    void setWorkMode(int type, String productId, String deviceId, int workMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    // As on the other shadow branches, the code is always -1 here, whatever the
                    // cause of the failure.
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setWorkMode: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setWorkMode: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "202" with antiFlickerMode, sent
     * as given.
     */
    void setAntiflicker(int type, String productId, String deviceId, int antiFlickerMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }

        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setAntiflicker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setAntiflicker: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "207" with microphoneState.
     */
    void setMicroPhone(int type, String productId, String deviceId, int microphoneState, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("207", microphoneState);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("207", microphoneState);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("207", microphoneState);
            params.put("", settings.toString());

            Logger.i("tag", "--->setMicroPhone: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "208" with speakerState.
     */
    void setSpeaker(int type, String productId, String deviceId, int speakerState, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("208", speakerState);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("208", speakerState);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("208", speakerState);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSpeaker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "211" with enable.
     */
    void setRae(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("211", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("211", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("211", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSpeaker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "118" with sleepMode.
     */
    void setSleepMode(int type, String productId, String deviceId, int sleepMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("118", sleepMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("118", sleepMode);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }

        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("118", sleepMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSleepMode: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setSleepMode: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes as setHumanDetDay, but key "119" takes a String rather than an int. json
     * is stored as given and is not parsed or checked here, so malformed text is sent unchanged on
     * every route.
     */
    void setSleepTimeList(int type, String productId, String deviceId, String json, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            // On the shadow route the string sits inside the desired map as
            // {"state":{"desired":{"119":json}}}, the same nesting the int setters use.
            settings.put("119", json);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();

        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            // As on the other type 3 branches, callback goes straight to setDeviceConfig, and no
            // state/desired wrapper is added.
            settings.put("119", json);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("119", json);
            // The serialized settings, with json held as a string value, become the single
            // empty-key entry of the POST body.
            params.put("", settings.toString());
            Logger.i("tag", "--->setSleepTimeList: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setSleepTimeList: "+data.getResult());
                // Only result code 1001 counts as success, as on the other HTTP routes; id from
                // the response is not used.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

}
