package com.fenrofen.sdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;

/**
 * Each setter here dispatches on type. 2 writes the device shadow through UpdateShadowTask, 3 goes
 * through FenrofenIotManager, and every other value, including 0 and negatives, posts to
 * /fenrofen/app/iot/model/set. All three paths carry the same numeric property keys, so a key change
 * has to be made in every branch and in every other setter that writes that key. callback must not
 * be null on the type 2 and HTTP paths, since both call it without a check.
 */
public class UserRequestManager {

    /**
     * Writes key 191 with the value of switchOn.
     */
    void setWatermarkSwitch(final int type, String deviceId, final String sn,
                            final int switchOn,
                            Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("191", switchOn);

            final BaseJSONObject stateJson = new BaseJSONObject();
            // Shadow updates nest the values under state.desired. The type 3 and HTTP paths send
            // the flat object instead. For switchOn = 1 the shadow body is
            // {"state":{"desired":{"191":1}}}, while the other paths send {"191":1}.
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // The shadow callback has no code, so every shadow failure reaches the caller
                    // as -1.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("191", switchOn);
            // Goes through setFenrofenIotParams, so the NVR channel rules there apply, based on the
            // current camera.
            setFenrofenIotParams(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("191", switchOn);
            // The whole JSON object is sent as one string parameter, not as separate fields. The
            // headers are built from a fresh RequestParams(2) that holds no payload, together with
            // the user token.
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setWatermarkSwitch: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setWatermarkSwitch: " + responseBase.getResult());
                        // 1001 is the only code treated as success. Any other code is passed to
                        // the caller along with the server's error message.
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Result channel for UpdateShadowTask. It carries only a message and no error code.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String msg);

        void onError(String msg);
    }

    /**
     * Writes key 830 with the fixed value 1, so this method can send no other value. The type 3
     * path uses setFenrofenIotParams.
     */
    void removeIpcFromNvr(final int type, String deviceId, String sn, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("830", 1);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // As with the other shadow writes, a failure here reaches the caller with code
                    // -1.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("830", 1);
            setFenrofenIotParams(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("830", 1);
            // Same single-string body and 1001 success rule as the other HTTP paths.
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->removeIpcFromNvr: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->removeIpcFromNvr: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * No type dispatch: this always uses the channel overload of setDeviceConfig, with channelId
     * passed as given. That includes zero or negative ids, which setFenrofenIotParams would route to
     * the (false, 0) overload instead.
     */
    void setNvrChannelLED(String sn, int switchOn, int channelId, final IStringResultCallback callback) {
        BaseJSONObject object = new BaseJSONObject();
        object.put("103", switchOn);
        FenrofenIotManager.getInstance().setDeviceConfig(sn, object, channelId, callback);
    }

    /**
     * Writes key 203 with the value of enabel.
     */
    void setUpdate(final int type, String deviceId, final String sn, final int enabel, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("203", enabel);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("203", enabel);

            // Calls the plain setDeviceConfig directly, so the NVR channel routing in
            // setFenrofenIotParams does not apply on this path.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("203", enabel);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setUpdate: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setUpdate: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Passes a null CameraInfo, so routing is always decided by FenrofenUser's current camera.
     */
    void setFenrofenIotParams(String deviceSn, BaseJSONObject obj, IStringResultCallback callback) {
        setFenrofenIotParams(null, deviceSn, obj, callback);
    }

    /**
     * Chooses which setDeviceConfig overload a payload goes to. A null cameraInfo falls back to
     * FenrofenUser's current camera, so a caller acting on some other device has to pass that
     * device's CameraInfo here.
     */
    void setFenrofenIotParams(CameraInfo cameraInfo, String deviceSn, BaseJSONObject obj, IStringResultCallback callback) {
        if (cameraInfo == null) {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        // cameraInfo is dereferenced below only when this is true.
        boolean isNvr = FenrofenDeviceUtil.isNvrOrBase(cameraInfo);
        if (isNvr) {
            // Only a positive channel id selects a channel. Zero or a negative id takes the
            // (false, 0) overload instead, and devices that are neither NVR nor base always take
            // the plain overload.
            if (cameraInfo.getNvrChannelId() > 0) {
                FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, cameraInfo.getNvrChannelId(), callback);
            } else {
                FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, false, 0, callback);
            }
        } else {
            FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, callback);
        }
    }

    /**
     * Writes key 102 with the value of enabel. The type 3 path uses setFenrofenIotParams and so
     * follows its NVR channel rules.
     */
    void setRotateEnable(final int type, String deviceId, String sn, final int enabel,
                         Object tag,
                         final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("102", enabel);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject obj = new BaseJSONObject();
            obj.put("102", enabel);
            setFenrofenIotParams(sn, obj, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("102", enabel);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setRotateEnable: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setRotateEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Writes keys 106 and 107 in one request, so both change together. setMotionDetEnable and
     * setMotionDetSensitivity write the same keys one at a time, and all three must stay in step
     * if a key changes. For enable = 1 and sensitivity = 2 the HTTP body is {"106":1,"107":2}.
     */
    void setMotionDetection(final int type, String deviceId, final String sn, final int enable, final int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);

            // Uses setFenrofenIotParams, unlike the single-key motion setters, which call
            // setDeviceConfig directly.
            setFenrofenIotParams(sn, fenrofenReported, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setMotionDetection: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetection: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 106. The type 3 path calls the plain setDeviceConfig with no NVR channel
     * routing.
     */
    void setMotionDetEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("106", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 107. The type 3 path calls the plain setDeviceConfig with no NVR channel
     * routing.
     */
    void setMotionDetSensitivity(final int type, String deviceId, String sn, int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("107", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("107", sensitivity);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("107", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetSensitivity: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Writes keys 109 and 110 in one request. setSoundDetEnable and setSoundDetSensitivity write
     * the same keys one at a time. For enable = 0 and sensitivity = 3 the HTTP body is
     * {"109":0,"110":3}.
     */
    void setSoundDetection(final int type, String deviceId, final String sn, final int enable, final int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenReported.put("110", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject obj = new BaseJSONObject();
            obj.put("109", enable);
            obj.put("110", sensitivity);

            // Calls the plain setDeviceConfig directly, so the current camera's NVR channel is not
            // consulted.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, obj, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenReported.put("110", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSoundDetection: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetection: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 109. The type 3 path calls the plain setDeviceConfig.
     */
    void setSoundDetEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("109", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 110. The type 3 path calls the plain setDeviceConfig.
     */
    void setSoundDetSensitivity(final int type, String deviceId, String sn, int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("110", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("110", sensitivity);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("110", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSoundDetSensitivity: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetSensitivity: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Writes key 140 with the value of enable. The type 3 path calls the plain setDeviceConfig
     * with no NVR channel routing.
     */
    void setSdRecordVideoEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("140", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // The shadow failure has no code of its own, so the caller sees -1 here as
                    // well.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("140", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("140", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSdRecordVideoEnable: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSdRecordVideoEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            // Only 1001 counts as success. Every other code is forwarded with the
                            // server's message.
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

}
