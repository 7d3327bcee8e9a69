package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

/**
 * Every setter in this class sends one or more numeric-named keys to a device along one of three
 * paths chosen by type. Type 2 wraps them as {"state":{"desired":{...}}} for UpdateShadowTask,
 * addressed by deviceId. Type 3 hands the flat key map to FenrofenIotManager, addressed by snNum. Any
 * other type posts the flat map to the iot model endpoint, also addressed by snNum. deviceId is
 * read only on the type 2 path; snNum is read only on the other two.
 */
public class UserRequestManager {

    String TAG = "UserRequestManager";

    /**
     * Adapts UpdateShadowTask results to IStringResultCallback. The shadow path only reports a
     * message string, so every shadow error reaches the caller with code -1.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String result);
    }

    // type 2 updates the device shadow, type 3 goes through FenrofenIotManager, any other type posts to the server
    void startPatrol(int type, String deviceId, String snNum, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            BaseJSONObject request = new BaseJSONObject();
            // Sent as the JSON text of {"t":<current millis>}, so the value under 822 is a string
            // rather than a nested object.
            request.put("t", System.currentTimeMillis());
            reportedJsonObject.put("822", request.toString());
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", reportedJsonObject);
            stateJsonObject.put("state", desiredJsonObject);

            // callback is invoked without a null check on every path, so it must be non-null or
            // the completion step throws.
            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    // The shadow task gives no numeric code, so -1 is the only code a caller sees
                    // from type 2 failures.
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            // Type 3 sends 822 as the string "{}" and carries no timestamp, unlike type 2.
            data.put("822", new BaseJSONObject().toString());

            // The caller's callback is passed straight through, so success and error codes on this
            // path come from FenrofenIotManager, not from the 1001 check below.
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            // Body parameters are kept in their own RequestParams. The headers are built from a
            // separate new RequestParams(2), so anything put here does not feed into the header
            // computation.
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("822", reportedJsonObject.toString());

            // The whole key map goes out as one JSON string under a parameter with an empty name,
            // e.g. "{\"825\":1}". The server reads the keys from that string.
            params.put("", reportedJsonObject.toString());

            // snNum is inserted into the query unencoded. A null snNum becomes the text "sn=null"
            // through String.format.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data1, requestId) -> {
                Logger.i("tag", "--->startPatrol:" + data1.getResult());
                // Only result code 1001 counts as success. Every other code is passed to onError
                // with the server's own code and message.
                if (data1.getResultCode() == 1001) {
                    callback.onSuccess(data1.getResult());
                } else {
                    callback.onError(data1.getResultCode(), data1.getErrorMessage());
                }
            }));
        }
    }

    /**
     * timing is stored under key 196 exactly as given, with no parsing or validation, on all three
     * paths.
     */
    void setTimedPatrol(int type, String deviceId, String snNum, String timing, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            BaseJSONObject request = new BaseJSONObject();
            request.put("t", System.currentTimeMillis());
            // Only 196 goes into desired. The request object built above is not part of the
            // payload.
            reportedJsonObject.put("196", timing);
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", reportedJsonObject);
            stateJsonObject.put("state", desiredJsonObject);

            // Resulting payload: {"state":{"desired":{"196":timing}}}.
            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("196", timing);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("196", timing);

            params.put("", reportedJsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setTimedPatrol:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * enable is written under 825 as given, with no range check; the device or server decides
     * which values are valid.
     */
    void setAllAlarms(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            // Shadow payload example: enable = 1 gives {"state":{"desired":{"825":1}}}.
            data.put("825", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("825", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("825", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setAllAlarms: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * isFeed is written under 845 as given, with no range check, on all three paths.
     */
    void setValviVia(int type, String deviceId, String snNum, int isFeed, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("845", isFeed);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("845", isFeed);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("845", isFeed);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setAllAlarms: snNum-" + snNum + ",enable-" + isFeed);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Sends 150 and 151 in one update, so enable and sensitivity change together. setPirDetEnable
     * and setPirDetSensitivity write the same keys one at a time.
     */
    void setPirDetection(int type, String deviceId, String snNum, int enable, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            // Both keys sit in the same desired object, e.g. enable 1 and sensitivity 3 give
            // {"150":1,"151":3}.
            data.put("151", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            data.put("151", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("150", enable);
            // Key order in the body follows insertion only as far as BaseJSONObject keeps it; the
            // server reads both keys by name.
            reportedJsonObject.put("151", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetection: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * roiInfo must be non-null. Its first getter is called before any request is built, so a null
     * throws before anything is sent.
     */
    void setAlarmArea(int type, String deviceId, String snNum, RoiInfo roiInfo, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            // The region is serialized to a JSON string before being stored under 177. The device
            // receives text such as "{\"enable\":1,\"width\":W,\"height\":H,\"bitmap\":B}", not a
            // nested object.
            BaseJSONObject data16 = new BaseJSONObject();
            data16.put("enable", roiInfo.getEnable());
            data16.put("width", roiInfo.getWidth());
            data16.put("height", roiInfo.getHeight());
            // bitmap is passed through exactly as getBitmap returns it. Its format has to match
            // width and height on the device side; nothing here checks that.
            data16.put("bitmap", roiInfo.getBitmap());
            BaseJSONObject data = new BaseJSONObject();
            data.put("177", data16.toString());

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            BaseJSONObject alarmArea = new BaseJSONObject();
            alarmArea.put("enable", roiInfo.getEnable());
            alarmArea.put("width", roiInfo.getWidth());
            alarmArea.put("height", roiInfo.getHeight());
            alarmArea.put("bitmap", roiInfo.getBitmap());
            // Same string-encoded shape as the shadow path, so all three paths send 177
            // identically.
            data.put("177", alarmArea.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();
            BaseJSONObject roi = new BaseJSONObject();

            roi.put("enable", roiInfo.getEnable());
            roi.put("width", roiInfo.getWidth());
            roi.put("height", roiInfo.getHeight());
            roi.put("bitmap", roiInfo.getBitmap());
            // Kept as a string here as well. Changing it to a nested object on one path only would
            // make the paths disagree.
            reportedJsonObject.put("177", roi.toString());

            params.put("", reportedJsonObject.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setAlarmArea:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * freq is written under 178 as given, with no range check.
     */
    void setAlarmFrequency(int type, String deviceId, String snNum, int freq, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("178", freq);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("178", freq);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);

            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("178", freq);

            params.put("", reportedJsonObject.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setAlarmFrequency:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes only 150 and leaves 151 untouched, unlike setPirDetection, which writes both.
     */
    void setPirDetEnable(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("150", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetEnable: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes only 151 and leaves 150 untouched.
     */
    void setPirDetSensitivity(int type, String deviceId, String snNum, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("151", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("151", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("151", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetSensitivity: snNum-" + snNum + ",sensitivity-" + sensitivity);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetSensitivity: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Sensitivity goes under its own key 224, separate from the 151 used by the PIR sensitivity
     * setter.
     */
    void setHumanDetectionSensitivity(int type, String deviceId, String snNum, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("224", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("224", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("224", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setHumanDetSensitivity: snNum-" + snNum + ",sensitivity-" + sensitivity);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setHumanDetSensitivity: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * volume is written under 152 as given, with no clamping, so out-of-range values reach the
     * device unchanged.
     */
    void setSpeakVolume(int type, String deviceId, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("152", volume);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("152", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("152", volume);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setSpeakVolume: snNum-" + snNum + ",volume-" + volume);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setSpeakVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * enable is written under 161 as given, on all three paths.
     */
    void setMechanicalChimeEnable(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("161", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("161", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("161", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setMechanicalChimeEnable: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setMechanicalChimeEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

}
