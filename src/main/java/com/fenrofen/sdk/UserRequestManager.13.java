package com.fenrofen.sdk;

import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

public class UserRequestManager {

    /**
     * A shadow update reports back only a string. Every setter therefore wraps this in an adapter
     * to IStringResultCallback and supplies its own numeric error code.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String result);
    }

    // type 2 updates the device shadow, type 3 goes through FenrofenIotManager, anything else posts to the server
    void setPlaybackRecordVideo(int type, String dcbeiId, String serialNumber, int value, int value1, Object tag, final IStringResultCallback callback) {
        // One write carries both key "104" and key "105". value goes in raw and value1 goes
        // through JsonUtil.sdRecordDurationToIot, the same way setSdRecordType and
        // setSdRecordDuration write these keys one at a time.
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            // dcbeiId is used only in this branch. serialNumber is used only by the other two.
            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    // The shadow path has no numeric error code, so -1 stands for every shadow
                    // failure. Callers cannot tell shadow failures apart by code.
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            // The whole JSON object goes into the request as one serialized string value, not as
            // one field per key.
            params.put("", json.toString());
            Logger.i("tag", "--->setPlaybackRecordVideo: " + json.toString());
            // tag is attached only to this HTTP request. The shadow and FenrofenIotManager branches
            // ignore it.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setPlaybackRecordVideo: " + response.getResult());
                        // Only result code 1001 counts as success. Any other code goes to onError
                        // with the server's own code and message.
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "104", with value passed unconverted. setSdRecordDuration, by contrast,
     * converts its input.
     */
    void setSdRecordType(int type, String dcbeiId, String serialNumber, int value, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            params.put("", json.toString());
            Logger.i("tag", "--->setSdRecordType: " + json.toString());
            // The headers are built from a fresh RequestParams(2), separate from params, which
            // carries the body.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setSdRecordType: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * val goes through JsonUtil.sdRecordDurationToIot in all three branches, so callers pass the
     * unconverted value. Key "104" is not sent.
     */
    void setSdRecordDuration(int type, String dcbeiId, String serialNumber, int val, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            params.put("", json.toString());
            Logger.i("tag", "--->setSdRecordDuration: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setSdRecordDuration: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    void setDayNightMode(int type, String dcbeiId, String serialNumber, int mode, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            // The shadow body nests the keys under state and then desired. For example, mode 1
            // produces {"state":{"desired":{"113":1}}}.
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            // Unlike the other setters, this type 3 branch goes through setFenrofenIotParams rather
            // than calling FenrofenIotManager.getInstance().setDeviceConfig directly.
            setFenrofenIotParams(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            params.put("", json.toString());
            Logger.i("tag", "--->setDayNightMode: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setDayNightMode: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "209"; mode is passed through unchanged in every branch.
     */
    void setFullColorMode(int type, String dcbeiId, String serialNumber, int mode, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            params.put("", json.toString());
            Logger.i("tag", "--->setFullColorMode: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setFullColorMode: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "124"; enable is passed through unchanged in every branch.
     */
    void setH265Enable(int type, String dcbeiId, String serialNumber, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setH265Enable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setH265Enable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Only type 3 is handled. For any other type nothing is sent and callback is never called, so
     * a caller waiting on it gets no answer. dcbeiId and tag are not used here.
     */
    void setVidePwd(int type, String dcbeiId, String sn, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            // pwd must not be null, because getBytes is called on it directly. The bytes come from
            // the platform default charset before BaseUtils.encode. Key "216" is set to 1 in the
            // same write, so the encoded value and that flag reach the device together.
            json.put("217", BaseUtils.encode(pwd.getBytes()));
            json.put("216", 1);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }


    /**
     * This writes only key "216", as 0, and key "217" is not sent. As in setVidePwd, only type 3
     * does anything; other types return without calling callback.
     */
    void setVidePwdSwitch(int type, String dcbeiId, String sn, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("216", 0);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Only type 3 is handled. Other types send nothing and never call callback.
     */
    void switchWifi(int type, String dcbeiId, String sn, String ssid, String pw, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            BaseJSONObject json1 = new BaseJSONObject();
            json1.put("name", ssid);
            json1.put("passwd", pw);
            // The inner object is turned into text with toString before it goes under "260". The
            // device therefore receives a JSON string holding name and passwd, not a nested
            // object.
            json.put("260", json1.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Only type 3 is handled. Other types send nothing and never call callback.
     */
    void setBaseSound(int type, String dcbeiId, String sn, int sound, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("262", sound);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Keys "121" and "122" travel in one write. pwd passes through BaseUtils.getEncodedString in
     * every branch, so the text given by the caller never goes into the payload as is.
     */
    void setOnvif(int type, String dcbeiId, String serialNumber, int enable, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            params.put("", json.toString());
            // the payload carries the password, so it is not logged
            Logger.i("tag", "--->setOnvif");
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        // Only the outgoing payload is kept out of the log; the server response is
                        // still logged.
                        Logger.i("tag", "--->setOnvif: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "121"; key "122" is not sent. setOnvif changes both in a single write.
     */
    void setOnvifEnable(int type, String dcbeiId, String serialNumber, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setOnvifEnable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setOnvifEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "122", encoded through BaseUtils.getEncodedString in all three branches, and
     * leaves key "121" out.
     */
    void setOnvifPwd(int type, String dcbeiId, String serialNumber, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            params.put("", json.toString());
            // the payload carries the password, so it is not logged
            Logger.i("tag", "--->setOnvifPwd");
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        // Only the outgoing payload is kept out of the log; the server response is
                        // still logged.
                        Logger.i("tag", "--->setOnvifPwd: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * The parameter shadow plays the role dcbeiId has in the other setters: it is used only for
     * the shadow update, while sn serves the other two branches.
     */
    void setHumanTrackEnable(int type, String shadow, String sn, int value, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject payload = new BaseJSONObject();
            payload.put("112", value);
            BaseJSONObject state = new BaseJSONObject();
            state.put("desired", payload);
            BaseJSONObject payload1 = new BaseJSONObject();
            payload1.put("state", state);
            // The payload is nested the same way as in the other setters, under state and then
            // desired, with key "112" inside.
            new UserRequestManager.UpdateShadowTask(shadow, payload1, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject payload = new BaseJSONObject();
            payload.put("112", value);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, payload, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("112", value);
            params.put("", json.toString());
            Logger.i("tag", "--->setHumanTrackEnable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setHumanTrackEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * The parameter shadow is used only for the shadow update, and sn serves the other two
     * branches. Key "108" carries enable unchanged.
     */
    void setHumanDetEnable(int type, String shadow, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("108", enable);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("desired", jsonObject);
            BaseJSONObject payloadJsonObject = new BaseJSONObject();
            payloadJsonObject.put("state", stateJsonObject);
            // Failures here also reach the caller with code -1, because the shadow callback
            // carries only a string.
            new UserRequestManager.UpdateShadowTask(shadow, payloadJsonObject, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("108", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("108", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setHumanDetEnable: " + json.toString());
            // As in every HTTP branch, success needs result code 1001, and the request carries tag
            // for the caller.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setHumanDetEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }


}
