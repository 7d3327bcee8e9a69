package com.fenrofen.sdk;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import org.json.JSONException;

/**
 * Sends the account's HTTP requests for sharing, chime relays and IoT properties. The batch IoT
 * reads and writes are split across AWS shadows, an HTTP batch endpoint and FenrofenIotManager.
 * Results only ever reach the caller's callback.
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";
    /**
     * Holds the subscription of the latest getCamerasIots batch so that a newer call can drop the
     * older one.
     */
    private Disposable getCamerasDisposable;
    /**
     * Holds the subscription of the latest setCamerasIots batch, for the same reason.
     */
    private Disposable setCamerasDisposable;

    /**
     * Shadow task results carry only a message, so callers that adapt them to
     * IStringResultCallback report error code -1.
     */
    interface ShadowTaskResultCallback {
        void onError(String errorMessage);

        void onSuccess(String result);
    }


    void dealSharePassive(final Object tag, BaseDeviceInfo info, final IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", info.getDeviceID());
        params.put("shareAccount", info.getUserAccount());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/share/passive").headers(SdkUtils.getOKHttpHeader("/pps/share/passive")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    // tag.getClass() throws on a null tag, so every request here that logs this
                    // way needs a non-null tag or no callback is ever reached.
                    Logger.i(tag.getClass().getSimpleName(), "--->dealSharePassive:" + data.getResult());
                    // 1001 is the only result code treated as success in these requests. Any other
                    // code goes to the error callback with the server's message.
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getMessageHas(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/message/has").headers(SdkUtils.getOKHttpHeader("/pps/message/has")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getMessageHas:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getChimeAdditableSubDevices(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/pps/relay/device/list/can").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/list/can")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeAdditableSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getChimeAddedSubDevices(final Object tag, String chime, final IBaseModelCallback<List<CameraInfo>> callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", chime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/pps/relay/device/list").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/list")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeAddedSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // The "result" array is turned into CameraInfo objects before the callback
                        // sees it.
                        callback.onSuccess(JsonUtil.getCameraInfos(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void bindChimeSubDevices(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/device/binding/app").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/binding/app")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->bindChimeSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void unbindChimeSubDevices(final Object tag, String chime, String deviceID, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", chime);
        params.put("deviceID", deviceID);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/device/unbinding").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/unbinding")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->unbindChimeSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getChimeRings(final Object tag, String sn, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", sn);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/ring/list").headers(SdkUtils.getOKHttpHeader("/pps/relay/ring/list")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeRings:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getChimeStatus(Object tag, String deviceChime, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", deviceChime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/device/online").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/iot/device/online")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->API_CHIME_STATUS:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void removeChime(final Object tag, String deviceChime, final IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", deviceChime);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/remove").headers(SdkUtils.getOKHttpHeader("/pps/relay/remove")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeRings:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void addChimePro(final Object tag, String token, String deviceVersion, String protocolVersion, String deviceType, String licenseID, String sn, String mac, String capability, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        BaseJSONObject request = new BaseJSONObject();
        request.put("token", token);
        request.put("deviceVersion", deviceVersion);
        request.put("protocolVersion", protocolVersion);
        request.put("deviceType", deviceType);
        request.put("licenseID", licenseID);
        request.put("sn", sn);
        request.put("mac", mac);
        request.put("capability", capability);
        // All fields go in as one serialized JSON string rather than as separate form parameters.
        params.put("", request.toString());

        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v12/devices/relay/binding").headers(SdkUtils.getOKHttpHeader("/v12/devices/relay/binding")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->addChime:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * type picks the transport. 2 writes the AWS shadow of iotThingName, 3 goes through
     * FenrofenIotManager by sn, and any other value posts to the HTTP model endpoint by sn.
     * iotThingName is read only for type 2.
     */
    void setIotProperty(int type, String iotThingName,String sn, String key, Object value, final Object tag, IStringResultCallback callback) {
        if (type == 2) { // AWS
            // Builds the shadow update document {"state":{"desired":{key:value}}}.
            BaseJSONObject dps = new BaseJSONObject();
            dps.put(key, value);
            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", dps);
            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            new UpdateShadowTask(iotThingName, state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            }).execute();
        } else if (type == 3) { // Fenrofen
            // The Fenrofen path takes the bare {key:value} map, with no state or desired wrapping.
            BaseJSONObject state2 = new BaseJSONObject();
            state2.put(key, value);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, state2, callback);
        }else{
            RequestParams paramsUserInfo = new RequestParams(2);
            RequestParams params = new RequestParams(2);
            BaseJSONObject baseJSONObject1 = new BaseJSONObject();
            baseJSONObject1.put(key, value);
            params.put("", baseJSONObject1.toString());
            // sn goes into the query string, while the {key:value} JSON is the body.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn)).headers(SdkUtils.getOKHttpHeaderParams(paramsUserInfo.getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                    .execute(new StringCallback((data, exception) -> {
                        Logger.i("tag", "--->setIotProperty:" + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            Logger.i("tag", "--->errormessage:" + data.getErrorMessage());
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Deletion here is only a shadow update that writes 0 to the "1" key of the desired state. No
     * HTTP call is made.
     */
    void deleteDeviceAWS(String awsIdentifier, IStringResultCallback callback) {
        BaseJSONObject dps = new BaseJSONObject();
        dps.put("1", 0);
        BaseJSONObject desired = new BaseJSONObject();
        desired.put("desired", dps);
        BaseJSONObject state = new BaseJSONObject();
        state.put("state", desired);
        new UpdateShadowTask(awsIdentifier, state, new ShadowTaskResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(-1, errorMessage);
            }
        }).execute();
    }


    /**
     * 获取Chime token
     *
     * @param type  true 为类型2，false 为类型1
     * @param tag   请求对象
     */
    void getChimeToken(final IGetTokenCallback callback, boolean type, final Object tag) {
        // The raw offset ignores daylight saving, so the standard offset is sent even while
        // daylight time is in force.
        final TimeZone default_ = TimeZone.getDefault();
        final int rawOffset = default_.getRawOffset();
        final String tz = default_.getID();
        // This value is in seconds despite its name, since rawOffset is in milliseconds.
        final int totalMins = rawOffset / 1000;
        final int hour = totalMins / 3600;
        // Example: a +5:30 zone gives 19800 s, hour 5 and minute 30, so "UTC5:30". For -3:30, hour
        // is -3 and abs keeps minute at 30, so "UTC-3:30". Whole-hour zones print a single 0, as
        // in "UTC8:0".
        final int minute = Math.abs(totalMins / 60 % 60);
        // A fixed locale keeps the digits ASCII whatever the device locale is.
        final String timezone = String.format(Locale.CHINA, "UTC%d:%d", hour, minute);
        RequestParams paramsUserInfo = new RequestParams(2);
        RequestParams params = new RequestParams(2);
        params.put("region", tz);
        params.put("timezone", timezone);
        // true asks for token type "2", false for type "1".
        params.put("type", type ? "2" : "1");
        params.put("userID", String.valueOf(getUserInfo().getUserID()));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/app/token-relay/get").headers(SdkUtils.getOKHttpHeaderParams(paramsUserInfo.getParams(), getUserInfo().getUserToken())).id(6).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(TAG, "--->getToken2: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // A missing token arrives as "" and a missing smart_switch as 0, so
                        // onSuccess still runs on a sparse response.
                        callback.onSuccess(data.getJsonResult().optString("token", ""),
                                JsonUtil.getTimeExpire(data.getJsonResult()),
                                data.getJsonResult().optInt("smart_switch", 0));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * Writes properties for many cameras at once. Iot type 3 goes to Fenrofen, 2 to AWS shadows, and
     * every other value, 1 included, to the HTTP batch endpoint. getCamerasIots splits differently
     * and sends unknown types to Fenrofen.
     */
    void setCamerasIots(List<CameraIotsInfo> cameraIotsInfoList, final Object tag, final IStringResultCallback callback) {
        List<CameraIotsInfo> cameraIotsInfoListAWS = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListAli = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListFenrofen = new ArrayList<>();
        for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoList) {
            if (cameraIotsInfo.getIotType() == 3) {
                cameraIotsInfoListFenrofen.add(cameraIotsInfo);
            } else if (cameraIotsInfo.getIotType() == 2) {
                cameraIotsInfoListAWS.add(cameraIotsInfo);
            } else {
                cameraIotsInfoListAli.add(cameraIotsInfo);
            }
        }
        // A new call disposes the previous batch, so the earlier caller's callback never fires if
        // that batch was still pending.
        if (setCamerasDisposable != null && !setCamerasDisposable.isDisposed()) {
            setCamerasDisposable.dispose();
        }
        // zip pairs the first value of each source. Each source emits one value when its group is
        // done, or right away when the group is empty. The callback fires once all three have
        // answered, and reports success only if all three are true. The sources are subscribed on
        // an io thread, and the callback always runs on the main thread.
        setCamerasDisposable = Observable.zip(setAWSIotCameraObservable(cameraIotsInfoListAWS), setAliIotCameraObservable(cameraIotsInfoListAli, tag), setFenrofenIotCameraObservable(cameraIotsInfoListFenrofen),
                (s1, s2, s3) -> s1 && s2 && s3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        callback.onSuccess("");
                    } else {
                        // No per-device detail is kept: any failure reports -1 with an empty
                        // message.
                        callback.onError(-1, "");
                    }
                });
    }

    /**
     * All cameras of this group go in one request: a JSON map of sn to the properties to set. A
     * later camera with the same sn replaces an earlier one.
     */
    private Observable<Boolean> setAliIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAli, final Object tag) {
        return Observable.create(observableEmitter -> {
            // An empty group emits true at once so zip is not left waiting.
            if (cameraIotsInfoListAli.size() > 0) {
                RequestParams params = new RequestParams(0);
                Map<String, Map<String, Object>> cameraIotsMapAli = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAli) {
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.getDpSetParas());
                }
                params.put("", GsonUtil.toJson(cameraIotsMapAli));
                Logger.i(TAG, "--->setCamerasIots--Ali: " + GsonUtil.toJson(cameraIotsMapAli));
                OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/set/batch").headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                        .execute(new StringCallback((data, exception) -> {
                            Logger.i(TAG, "--->setCamerasIots--Ali: " + data.getResult());
                            if (data.getResultCode() == 1001) {
                                observableEmitter.onNext(true);
                            } else {
                                observableEmitter.onNext(false);
                            }
                        }));
            } else {
                observableEmitter.onNext(true);
            }
        });
    }

    private Observable<Boolean> setFenrofenIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListFenrofen) {
        // These counters are created when the Observable is built, not per subscription. It is
        // subscribed once, through zip.
        final int[] countDown = {cameraIotsInfoListFenrofen.size()};
        final boolean[] resultStatus = {true};
        return Observable.create(observableEmitter -> {
            if (cameraIotsInfoListFenrofen.size() > 0) {
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListFenrofen) {
                    Object temperType = null;
                    // Only the value of the last key iterated survives, and it is sent under
                    // "120". With an empty map, temperType stays null.
                    for (String key : cameraIotsInfo.getDpSetParas().keySet()) {
                        temperType = cameraIotsInfo.getDpSetParas().get(key);
                    }
                    BaseJSONObject state = new BaseJSONObject();
                    state.put("120", temperType);
                    Logger.i(TAG, "--->setCamerasIots--Fenrofen: " + state.toString());
                    FenrofenIotManager.getInstance().setDeviceConfig(cameraIotsInfo.getSn(), state, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            resultStatus[0] = true;
                            // The group emits only when the last device callback has arrived, so
                            // one slow device holds back the whole batch.
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            resultStatus[0] = false;
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }
                    });
                }
            } else {
                observableEmitter.onNext(true);
            }
        });
    }

    private Observable<Boolean> setAWSIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAWS) {
        return Observable.create(observableEmitter -> {
            // Here the counters live inside create(), so each subscription starts fresh.
            final int[] countDown = {cameraIotsInfoListAWS.size()};
            final boolean[] resultStatus = {true};
            if (cameraIotsInfoListAWS.size() > 0) {
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAWS) {
                    // Each camera gets its own shadow update, with all its properties in one
                    // desired block.
                    BaseJSONObject paras = new BaseJSONObject();
                    for (String key : cameraIotsInfo.getDpSetParas().keySet()) {
                        paras.put(key, cameraIotsInfo.getDpSetParas().get(key));
                    }
                    BaseJSONObject desired = new BaseJSONObject();
                    desired.put("desired", paras);
                    BaseJSONObject state = new BaseJSONObject();
                    state.put("state", desired);
                    Logger.i(TAG, "--->setCamerasIots--AWS: " + desired.toString());
                    new UpdateShadowTask(cameraIotsInfo.getThingName(), state, new ShadowTaskResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            countDown[0]--;
                            resultStatus[0] = true;
                            // The group's value is emitted once, when the countdown reaches zero.
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            countDown[0]--;
                            resultStatus[0] = false;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }
                    }).execute();
                }
            } else {
                observableEmitter.onNext(true);
            }
        });
    }


    /**
     * Reads properties for many cameras and merges them into one JSON answer. Iot type 2 goes to
     * AWS shadows, 1 to the HTTP batch endpoint, and every other value to Fenrofen.
     */
    void getCamerasIots(List<CameraIotsInfo> cameraIotsInfoList, final Object tag, final IStringResultCallback callback) {
        List<CameraIotsInfo> cameraIotsInfoListAWS = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListAli = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListFenrofen = new ArrayList<>();
        for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoList) {
            if (cameraIotsInfo.getIotType() == 2) {
                cameraIotsInfoListAWS.add(cameraIotsInfo);
            } else if (cameraIotsInfo.getIotType() == 1) {
                cameraIotsInfoListAli.add(cameraIotsInfo);
            } else {
                cameraIotsInfoListFenrofen.add(cameraIotsInfo);
            }
        }
        if (getCamerasDisposable != null && !getCamerasDisposable.isDisposed()) {
            getCamerasDisposable.dispose();
        }
        getCamerasDisposable = Observable.zip(getAWSIotCameraObservable(cameraIotsInfoListAWS), getAliIotCameraObservable(cameraIotsInfoListAli, tag),getFenrofenIotCameraObservable(cameraIotsInfoListFenrofen),
                (requestResult1, requestResult2,requestResult3) -> {
                    RequestResult requestResult = new RequestResult();
                    // The combined call succeeds if any one group succeeds, and an empty group
                    // reports success. The three groups' error messages are joined with commas.
                    requestResult.setSuccess(requestResult1.isSuccess() || requestResult2.isSuccess() || requestResult3.isSuccess());
                    requestResult.setErrorMsg(requestResult1.getErrorMsg() + "," + requestResult2.getErrorMsg() + "," + requestResult3.getErrorMsg());
                    String resultJSON1 = requestResult1.getResult();
                    String resultJSON2 = requestResult2.getResult();
                    String resultJSON3 = requestResult3.getResult();
                    // The merged map is keyed by thing name for AWS and by sn for the other
                    // groups. Groups are merged in the order AWS, HTTP, Fenrofen, so a later group
                    // overwrites an equal key.
                    Map<String, Map<String, Object>> result1127 = new HashMap<>();
                    if (!resultJSON1.equals("")) {
                        result1127.putAll(GsonUtil.fromJson(resultJSON1, Map.class));
                    }
                    if (!resultJSON2.equals("")) {
                        BaseJSONObject baseJSONObject = null;
                        try {
                            // The HTTP group's result is the raw response body, and its "result"
                            // field holds the per-device map.
                            baseJSONObject = new BaseJSONObject(resultJSON2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Map<String, Map<String, Object>> result11273 = GsonUtil.fromJson(baseJSONObject.getString("result"), Map.class);
                        result1127.putAll(result11273);
                    }
                    if (!resultJSON3.equals("")) {
                        Map<String, Map<String, Object>> result11273 = GsonUtil.fromJson(resultJSON3, Map.class);
                        result1127.putAll(result11273);
                    }
                    BaseJSONObject baseJSONObject = new BaseJSONObject();
                    // The merged map is stored as a JSON string under "result", not as a nested
                    // object, so callers must parse it a second time.
                    baseJSONObject.put("result", GsonUtil.toJson(result1127));
                    requestResult.setResult(baseJSONObject.toString());
                    return requestResult;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        callback.onSuccess(result.getResult());
                    } else {
                        callback.onError(-1, result.getErrorMsg());
                    }
                });
    }

    private Observable<RequestResult> getAliIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAli, final Object tag) {
        return Observable.create(observableEmitter -> {
            final RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListAli.size() > 0) {
                RequestParams params = new RequestParams();
                Map<String, Object> cameraIotsMapAli = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAli) {
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.getDpSetParas());
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.toGetParasString());
                }
                String result = GsonUtil.toJson(cameraIotsMapAli);
                Logger.i(TAG, "--->getCamerasIots-Ali: " + result);
                // The map of sn to requested properties is sent as JSON in the snIdentifier query
                // parameter.
                OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get/batch?snIdentifier=" + result).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                        .execute(new StringCallback((data, exception) -> {
                            Logger.i(TAG, "--->getCamerasIots-Ali: " + data.getResult());
                            // The result code is kept for both outcomes.
                            requestResult.setResultCode(data.getResultCode());
                            if (data.getResultCode() == 1001) {
                                requestResult.setSuccess(true);
                                requestResult.setResult(data.getResult());
                            } else {
                                requestResult.setSuccess(false);
                                requestResult.setErrorMsg(data.getErrorMessage());
                            }
                            observableEmitter.onNext(requestResult);
                        }));
            } else {
                requestResult.setSuccess(true);
                // An empty group counts as success with code 1001 and no result set.
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

    private Observable<RequestResult> getAWSIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAWS) {
        return Observable.create(observableEmitter -> {
            final int[] countDown = {cameraIotsInfoListAWS.size()};
            // Starts false, so the group succeeds if at least one shadow read succeeds. Devices
            // that fail are simply missing from the map.
            final boolean[] resultStatus = {false};
            RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListAWS.size() > 0) {
                HashMap<String, Map<String, Object>> result = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAWS) {
                    // Each device callback adds its metadata keyed by thing name and counts down.
                    // The last callback to arrive emits the group's result.
                    new GetShadowTask(cameraIotsInfo.getThingName(), null, new ShadowTaskResultCallback() {
                        @Override
                        public void onSuccess(String shadow) {
                            Map<String, Object> metadata = JsonUtil.getAWSMetadata(shadow);
                            result.put(cameraIotsInfo.getThingName(), metadata);
                            countDown[0]--;
                            resultStatus[0] = true;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }
                    }).execute();
                }
            } else {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

    private Observable<RequestResult> getFenrofenIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListFenrofen) {
        return Observable.create(observableEmitter -> {
            final int[] countDown = {cameraIotsInfoListFenrofen.size()};
            final boolean[] resultStatus = {false};
            RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListFenrofen.size() > 0) {
                HashMap<String, Map<String, Object>> result = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListFenrofen) {
                    List<String> strings = new ArrayList<>();
                    // Only property "118" is requested for every device in this group.
                    strings.add("118");
                    Logger.i(TAG, "--->getCamerasIots--Fenrofen: " + strings.toString());
                    FenrofenIotManager.getInstance().getDeviceConfig(cameraIotsInfo.getSn(), strings, true, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String ret) {
                            try {
                                BaseJSONObject state = new BaseJSONObject(ret);
                                // A missing "state" throws and is caught below. The device is then
                                // left out and does not mark the group successful.
                                BaseJSONObject reported = state.getBaseJSONObject("state").optBaseJSONObject("reported");
                                Map<String, Object> metadata = JsonUtil.getAWSMetadataFenrofen(reported);
                                result.put(cameraIotsInfo.getSn(), metadata);
                                resultStatus[0] = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The countdown runs outside the try, so a device whose reply cannot
                            // be parsed still counts and the group still emits.
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }
                    });
                }
            } else {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

}
