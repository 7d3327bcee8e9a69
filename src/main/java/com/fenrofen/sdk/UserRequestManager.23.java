package com.fenrofen.sdk;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.ProductData;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.ResetSceneData;
import com.fenrofen.sdk.bean.ScenarioTable;
import com.fenrofen.sdk.bean.SceneData;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.callback.CheckVerification;
import com.fenrofen.sdk.callback.IAdvertGet;
import com.fenrofen.sdk.callback.IAdvertMark;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IBatchIotInfoCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IProduct2Callback;
import com.fenrofen.sdk.callback.IProductCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class UserRequestManager {
    String TAG = "UserRequestManager";


    /**
     * onSuccess needs both a non-null body and code 1001. Any other outcome goes to onError with
     * the response's own code and message.
     */
    void getAuditCheck(String sourceApp, String checkVersion, String channel,
                       final CheckVerification listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("sourceApp", sourceApp);
        params.put("checkVersion", checkVersion);
        params.put("channel", channel);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/audit/check")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/audit/check")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getAuditCheck:" + resultData.getResult());
            if (null != resultData.getResult()) {
                BaseJSONObject jsonObject = resultData.getJsonResult().optBaseJSONObject("result");
                // An absent checkResult becomes "", so onSuccess can receive an empty string.
                String checkResult = jsonObject.optString("checkResult", "");

                if (resultData.getResultCode() == 1001) {
                    listener.onSuccess(checkResult);
                } else {
                    listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
                }
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));

    }


    void getProductList(final IProductCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/arenti/product/list")
                .headers(SdkUtils.getOKHttpHeader("/arenti/product/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getProductList:" + resultData.getResult());
            // The whole body is parsed before the code is checked, so parsing happens even on
            // failure. onSuccess gets the full body, not the "result" object.
            ProductData data = GsonUtil.fromJson(resultData.getResult(), ProductData.class);
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(data);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getProductList2(final IProduct2Callback listener, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/arenti/v2/product/list")
                .headers(SdkUtils.getOKHttpHeader("/arenti/v2/product/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getProductList:" + resultData.getResult());
            // Parses the whole body, like getProductList, even though it fills ProductKinds. The
            // log label also reads getProductList.
            ProductKinds data = GsonUtil.fromJson(resultData.getResult(), ProductKinds.class);
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(data);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    void getMainAddProductList(final IProduct2Callback listener, Object tag) {
        RequestParams params = new RequestParams(5);
        Logger.i("tag", "--->getMainAddProductList: start");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/product/list/get")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/product/list/get")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getMainAddProductList:" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                // Only the "result" object is parsed here, unlike getProductList2, which parses
                // the whole body into the same type.
                listener.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").toString(), ProductKinds.class));
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getAdvertGet(final IAdvertGet listener, Object tag) {
        RequestParams params = new RequestParams(5);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/advert/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/advert/get")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                BaseJSONObject jsonObject = resultData.getJsonResult().optBaseJSONObject("result");
                // The advert is built from the "result" object only.
                listener.onSuccess(JsonUtil.getAdert(jsonObject));
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getAdvertMark(String advertId, String interestLevel, final IAdvertMark listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("advertId", advertId);
        params.put("interestLevel", interestLevel);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/advert/mark")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/advert/mark")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                // onSuccess receives the raw response body, not a parsed value.
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    void checkVerification(String userAccount, String sourceApp, String phoneCode,
                           String verificationCode,
                           final CheckVerification listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("userAccount", userAccount);
        params.put("sourceApp", sourceApp);
        params.put("phoneCode", phoneCode);
        params.put("verificationCode", verificationCode);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/verification/check")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/verification/check")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                // onSuccess receives the raw response body, so the caller has to read the outcome
                // from it.
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * Scene requests use plain params rather than signature params, and failures go to onFailed.
     */
    void getSceneDatas(String deviceID, final IBaseModelCallback<SceneData> listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/list")
                .headers(SdkUtils.getOKHttpHeader("/scenario/list")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                SceneData data = GsonUtil.fromJson(resultData.getResult(), SceneData.class);
                listener.onSuccess(data);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * Same shape as getSceneDatas. The parsed whole body goes to onSuccess only on 1001.
     */
    void resetSceneDatas(String deviceID, String sceneID, final IBaseModelCallback<ResetSceneData> listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("sceneID", sceneID);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/reset")
                .headers(SdkUtils.getOKHttpHeader("/scenario/reset")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                ResetSceneData data = GsonUtil.fromJson(resultData.getResult(), ResetSceneData.class);
                listener.onSuccess(data);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void updateSceneDatas(String deviceID, ScenarioTable scenarioData,
                          final IStringResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        // The single scenario is wrapped in a list, so scenarioData is sent as a JSON array of one
        // element, [{...}].
        List<ScenarioTable> scenarioLists = new ArrayList<>();
        scenarioLists.add(scenarioData);
        params.put("deviceID", deviceID);
        params.put("scenarioData", GsonUtil.toJson(scenarioLists));
        // customizeType "update" selects the update action on the shared customize endpoint.
        params.put("customizeType", "update");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/customize")
                .headers(SdkUtils.getOKHttpHeader("/scenario/customize")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * 设置预览账号
     *
     * @param type     设备类型
     * @param deviceId 设备Id
     * @param snNum    设备序列号
     * @param account  账号
     */
    void setPreviewUserAccount(int type, String deviceId, String snNum, String account,
                               Object tag, IStringResultCallback listener) {
        // Type 2 writes a device shadow, type 3 sets IoT config by serial, and any other type
        // posts to the model/set endpoint. All three paths send the account encoded by
        // BaseUtils.getEncodedString under the same key.
        if (type == 2) {
            BaseJSONObject stateBody = new BaseJSONObject();
            stateBody.put("193", BaseUtils.getEncodedString(account));

            BaseJSONObject desiredBody = new BaseJSONObject();
            desiredBody.put("desired", stateBody);

            // The shadow body nests as {"state":{"desired":{"193": encoded account}}}.
            BaseJSONObject reportBody = new BaseJSONObject();
            reportBody.put("state", desiredBody);

            new UpdateShadowTask(deviceId, reportBody, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(String message) {
                    // The shadow callback carries no code, so -1 is sent as the error code.
                    listener.onError(-1, message);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject stateBody = new BaseJSONObject();
            stateBody.put("193", BaseUtils.getEncodedString(account));
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, stateBody, listener);
        } else {
            // The serial goes into the query string exactly as given.
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum);
            RequestParams params = new RequestParams(2);
            BaseJSONObject object = new BaseJSONObject();
            object.put("193", BaseUtils.getEncodedString(account));
            params.put("", object.toString());
            Logger.i(TAG, "--->setPreviewUserAccount--IOT: snNum: " + snNum + "; account: " + account);
            // Headers are built from a new, empty parameter set plus the user token, not from the
            // params sent in the request.
            PostRequest stringPostRequest = (PostRequest) ((PostRequest) OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag);
            stringPostRequest.execute(new StringCallback((resultData, errorCode) -> {
                Logger.i(TAG, "--->setPreviewUserAccount: " + resultData.getResult());
                if (resultData.getResultCode() == 1001) {
                    listener.onSuccess(resultData.getResult());
                } else {
                    listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
                }
            }));

        }

    }

    /**
     * Times are sent as the strings given, and deviceId is sent under the key "deviceID".
     */
    public void getBatteryWifi(Object tag, String startTime, String endTime,
                               String deviceId, final IBaseModelCallback<TopicCanBean> listener) {
        RequestParams params = new RequestParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("deviceID", deviceId);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/battery/wifi/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/battery/wifi/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, position) -> {
            Logger.i(TAG, "--->getBatteryWifi: " + resultData.getResultCode() + "--" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                // Only the "result" object is parsed into TopicCanBean.
                TopicCanBean topicCanBean = GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").toString(), new TypeToken<TopicCanBean>() {
                });
                listener.onSuccess(topicCanBean);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * @param familyId 家庭id
     * @param listener 返回家庭列表
     * @param tag      设备请求的标签
     */
    public void getFamilyList(String familyId, final IFamilyListCallback listener, Object tag) {
        // The home-list request is tagged with this manager, while the caller's tag goes to the
        // device requests that follow. On success the listener is called only after the whole
        // device chain finishes.
        RequestParams params = new RequestParams(5);
        Logger.i("tag", "--->getFamilyList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/list");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/list")))
                .params(params.getSignatureParams())
                .tag(this);
        get.execute(new StringCallback((resultData, position) -> {
            Logger.i("tag", "--->getFamilyList:" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                List<FenrofenFamily> familyList = JsonUtil.getFamilyList(resultData.getResult());
                // Success does not call the listener here. Results reach it through
                // getFamilyDeviceList.
                getFamilyDeviceList(familyList, familyId, listener, tag);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * One slot per manager instance, so only one family-device load can be in flight at a time.
     */
    private Disposable getFamilyDeviceListDisposable;

    /**
     * @param familyId 家庭id，为空时请求所有有设备的他人家
     * @param families 家庭列表
     * @param listener 返回家的数据，包括设备信息
     *                 同时设置缓存数据
     */
    private void getFamilyDeviceList(List<FenrofenFamily> families, String familyId,
                                     final IFamilyListCallback listener, Object tag) {
        // A new call disposes the previous combined request, so the newest call wins. The older
        // call's listener is never called back.
        if (null != getFamilyDeviceListDisposable && !getFamilyDeviceListDisposable.isDisposed()) {
            getFamilyDeviceListDisposable.dispose();
        }
        // With a familyId, shareIds holds at most that one id, and only if the family is not
        // owned. The first match ends the search, and an owned or unknown id leaves the list
        // empty. Without a familyId, it holds every non-owned family that has at least one room
        // with at least one device.
        List<String> shareIds = new ArrayList<>();
        if (!TextUtils.isEmpty(familyId)) {
            for (FenrofenFamily family : families) {
                if (familyId.equals(family.getFamilyId())) {
                    if (!family.isOwner()) {
                        shareIds.add(familyId);
                    }
                    break;
                }
            }
        } else {
            for (FenrofenFamily family : families) {
                // 不是自己家
                if (!family.isOwner()) {
                    // 是否有设备
                    boolean hasDevice = false;
                    List<FenrofenRoom> roomList = family.getRoomList();
                    if (roomList.size() > 0) {
                        for (FenrofenRoom room : roomList) {
                            if (room.getDevicePartInfoList().size() > 0) {
                                hasDevice = true;
                                break;
                            }
                        }
                    }
                    if (hasDevice) {
                        shareIds.add(family.getFamilyId());
                    }
                }
            }
        }

        // Zip pairs the first emission of each of the three requests and runs the combiner only
        // after all three have emitted. Each source emits once, from its HTTP callback, so a
        // source that never emits holds back the whole result and the listener is never called.
        getFamilyDeviceListDisposable = Observable.zip(requestMyDevice(tag),
                createIoTDeviceListRequest(tag),
                requestFamilyDevice(shareIds, tag),
                (requestResult, requestResult2, requestResult3) -> {

                    // Device lists are read only when all three succeeded, so a failed request's
                    // unset list is never touched.
                    if (requestResult.isSuccess() && requestResult2.isSuccess() && requestResult3.isSuccess()) {
                        List<CameraInfo> deviceList = new ArrayList<>();
                        deviceList.addAll(requestResult.getDeviceList());// 添加我的设备
                        deviceList.addAll(requestResult2.getDeviceList());// 添加IoT我的设备

                        // Only my own devices and IoT devices are cached, because the cache is set
                        // before shared-family devices are appended on the next step. Moving this
                        // below the addAll would put other families' devices into the cache.
                        SdkCacheUtil.getInstance().setMyDevices(deviceList);

                        // The full list, including devices from other families, is what gets
                        // subscribed and matched to families.
                        deviceList.addAll(requestResult3.getDeviceList());

                        subscribeDevice(deviceList);
                        // matchDevice spreads the combined device list into the families, and the
                        // matched list replaces the family list on the carrier result.
                        List<FenrofenFamily> fenrofenFamilies = JsonUtil.matchDevice(families, deviceList);
                        requestResult.setFamilyList(fenrofenFamilies);
                        requestResult.setSuccess(true);
                    } else {
                        // Error precedence: if my-device fails, its own code is kept. Otherwise
                        // the IoT request's failure is reported before the shared-family one.
                        // requestResult is reused as the carrier for the final state.
                        if (requestResult.isSuccess()) {
                            if (!requestResult2.isSuccess()) {
                                requestResult.setResultCode(requestResult2.getResultCode());
                                requestResult.setErrorMsg(requestResult2.getErrorMsg());
                            } else {
                                requestResult.setResultCode(requestResult3.getResultCode());
                                requestResult.setErrorMsg(requestResult3.getErrorMsg());
                            }
                        }
                        requestResult.setSuccess(false);
                    }
                    return requestResult;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestResult -> {
                    // observeOn puts this block on the Android main thread, so listener callbacks
                    // run there and getNvrChannelList starts there.
                    if (requestResult.isSuccess()) {
                        // Channel matching runs only when the NVR cache is non-empty. Otherwise
                        // the families go straight to the listener.
                        if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                            getNvrChannelList(requestResult.getFamilyList(), listener);
                        } else {
                            listener.onSuccess(requestResult.getFamilyList());
                        }
                    } else {
                        listener.onError(requestResult.getResultCode(), requestResult.getErrorMsg());
                    }
                });
    }

    private Disposable getNvrChannelListDisposable;

    private void getNvrChannelList(List<FenrofenFamily> familyList,
                                   final IFamilyListCallback listener) {
        if (null != getNvrChannelListDisposable && !getNvrChannelListDisposable.isDisposed()) {
            getNvrChannelListDisposable.dispose();
        }
        // The listener always receives the same familyList, whether the batch query succeeds or
        // fails. A failure only means NVR channels are left unmatched, and the error code is
        // dropped.
        getNvrChannelListDisposable = Observable.create(new ObservableOnSubscribe<List<FenrofenFamily>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FenrofenFamily>> emitter) throws Exception {
                List<String> snNumList = new ArrayList<>();
                // The serial list comes from the NVR cache at subscribe time, not from familyList.
                if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                    for (CameraInfo nvrInfo : SdkCacheUtil.getInstance().getNvrList()) {
                        snNumList.add(nvrInfo.getSnNum());
                    }
                }
                List<String> modules = new ArrayList<>();
                // Same module ids as getNvrChannelList_1. Keep the two lists identical so both
                // paths match channels the same way.
                modules.add("213");
                modules.add("1015");
                modules.add("67");
                getNvrIotInfoBatch(snNumList, modules, new IBatchIotInfoCallback() {
                    @Override
                    public void onSuccess(List<DeviceParams> deviceParamsList) {
                        JsonUtil.matchNvrChannel(deviceParamsList);
                        emitter.onNext(familyList);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        emitter.onNext(familyList);
                    }
                }, this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fenrofenFamilies -> {
            listener.onSuccess(fenrofenFamilies);
        });
    }

    private Disposable getNvrChannelListDisposable_1;

    /**
     * Same flow as getNvrChannelList for a single device. The device is passed to onSuccess even
     * when the batch query fails.
     */
    private void getNvrChannelList_1(FenrofenDevice fenrofenDevice,
                                     final IDevListCallback listener) {
        // Disposing the previous run means only the latest call reaches its listener.
        if (null != getNvrChannelListDisposable_1 && !getNvrChannelListDisposable_1.isDisposed()) {
            getNvrChannelListDisposable_1.dispose();
        }
        getNvrChannelListDisposable_1 = Observable.create(new ObservableOnSubscribe<FenrofenDevice>() {
            @Override
            public void subscribe(ObservableEmitter<FenrofenDevice> emitter) throws Exception {
                List<String> snNumList = new ArrayList<>();
                if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                    for (CameraInfo nvrInfo : SdkCacheUtil.getInstance().getNvrList()) {
                        snNumList.add(nvrInfo.getSnNum());
                    }
                }
                List<String> modules = new ArrayList<>();
                modules.add("213");
                modules.add("1015");
                modules.add("67");
                getNvrIotInfoBatch(snNumList, modules, new IBatchIotInfoCallback() {
                    @Override
                    public void onSuccess(List<DeviceParams> deviceParamsList) {
                        JsonUtil.matchNvrChannel(deviceParamsList);
                        emitter.onNext(fenrofenDevice);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        emitter.onNext(fenrofenDevice);
                    }
                }, this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fenrofenDevice1 -> {
            listener.onSuccess(fenrofenDevice1);
        });
    }

    /**
     * 订阅 iotType 为 3 的设备
     *
     * @param devices 设备列表
     */
    private void subscribeDevice(List<CameraInfo> devices) {
        // A null or empty list does nothing. Only devices with iotType 3 are subscribed, and no
        // call is made when none match.
        if (null != devices && devices.size() > 0) {
            List<String> iotSnList = new ArrayList<>();
            for (CameraInfo device : devices) {
                if (device.getIotType() == 3) {
                    iotSnList.add(device.getSnNum());
                }
            }
            if (iotSnList.size() > 0) {
                FenrofenIotController.getInstance().subscribeDevice(iotSnList);
            }
        }
    }

    /**
     * Emits one RequestResult per subscription and sets resultCode in every case. The raw body and
     * parsed families are present only on 1001.
     */
    private Observable<RequestResult> requestFamily() {
        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(ObservableEmitter<RequestResult> emitter) throws Exception {
                final RequestResult requestResult = new RequestResult();

                RequestParams params = new RequestParams(5);
                Logger.i("tag", "--->getFamilyList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/list");

                GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/list")
                        .headers(SdkUtils.getOKHttpHeader("/v1/app/home/list")))
                        .params(params.getSignatureParams())
                        .tag(this);
                get.execute(new StringCallback((resultData, position) ->
                {
                    Logger.i("tag", "--->getFamilyList:" + resultData.getResult());
                    requestResult.setResultCode(resultData.getResultCode());
                    if (resultData.getResultCode() == 1001) {
                        requestResult.setSuccess(true);
                        requestResult.setResult(resultData.getResult());
                        List<FenrofenFamily> familyList = JsonUtil.getFamilyList(resultData.getResult());
                        requestResult.setFamilyList(familyList);
                    } else {
                        requestResult.setSuccess(false);
                    }
                    emitter.onNext(requestResult);
                }));
            }
        });
    }


    /**
     * Emits exactly once, from the HTTP callback, and never completes. On failure only the code is
     * set and the device list stays unset.
     */
    private Observable<RequestResult> requestMyDevice(Object tag) {
        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(ObservableEmitter<RequestResult> emitter) throws Exception {
                final RequestResult requestResult = new RequestResult();
                RequestParams params = new RequestParams(5);
                Logger.i("tag", "--->getMyDevices:" + FenrofenSmartSdk.apiServer + "/v1/app/home/device/list");
                GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/device/list")
                        .headers(SdkUtils.getOKHttpHeader("/v1/app/home/device/list")))
                        .params(params.getSignatureParams())
                        .tag(tag);
                get.execute(new StringCallback((resultData, position) -> {
                    Logger.i("tag", "--->getMyDevices:" + resultData.getResult());
                    // The code is copied before the success check, so the error branch in
                    // getFamilyDeviceList can report it.
                    requestResult.setResultCode(resultData.getResultCode());
                    if (resultData.getResultCode() == 1001) {
                        requestResult.setSuccess(true);
                        List<CameraInfo> deviceList = JsonUtil.getCameraInfos(resultData.getResult());
                        requestResult.setDeviceList(deviceList);
                    } else {
                        requestResult.setSuccess(false);
                    }
                    emitter.onNext(requestResult);
                }));

            }
        });
    }

    /**
     * The error carries only a message, so callers must provide their own code.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String message);
    }

}
