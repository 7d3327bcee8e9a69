package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends each device command over one of three transports picked by region. A region of 2 writes
 * the device shadow and 3 goes through FenrofenIotManager or FenrofenIotController. Any other value
 * posts to the HTTP model/set endpoint for the sn. Each method sends the same property key on
 * every path, so a changed key must change in all three branches.
 */
public class UserRequestManager {

    /** Set alarm plan list. Device shadow mode: key=125 */
    void setAlarmPlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                          final IStringResultCallback callback) {
        // 2: device shadow, 3: IoT device config, otherwise HTTP model set
        if (region == 2) {
            // Shadow updates nest the property as state.desired.{key: value}, and the value stays
            // a string rather than parsed JSON. For key 125 and value "[]" the document is
            // {"state":{"desired":{"125":"[]"}}}.
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("125", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            // The shadow is addressed by cameraId, not sn. Shadow errors carry only a message, so
            // they reach the caller with code -1.
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("125", jsonValue);
            // The IoT path hands the caller's callback straight on, so its result codes come from
            // FenrofenIotManager, not from this class.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        // Headers are built from a fresh RequestParams(2) plus the user token. The body held in
        // requestParams does not feed into them.
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("125", jsonValue);
        // The whole property object goes in as one JSON string parameter.
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setAlarmPlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setAlarmPlanList: "+data.getResult());
            // Only result code 1001 counts as success. Any other code goes to onError with the
            // server's code and message.
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set bell phone. Device shadow mode: key=212 */
    void setBellPhone(int region, String cameraId, String sn, String jsonValue, Object tag,
                      final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 212.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("212", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("212", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("212", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setBellPhone: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setBellPhone: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set chime plan list. Device shadow mode: key=137 */
    void setChimePlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                          final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 137.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("137", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("137", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("137", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setChimePlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setChimePlanList: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set lighting plan list. Device shadow mode: key=186 */
    void setLightingPlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                             final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 186.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("186", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("186", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("186", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setLightingPlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setLightingPlanList: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Format SD card. Device shadow mode: key=806, key=1000 */
    void formatSdcard(int region, String cameraId, final String sn, Object tag, final IStringResultCallback callback) {
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            // msgId is the current time in milliseconds, so two calls in the same millisecond
            // share one id.
            String msgId = String.valueOf(System.currentTimeMillis());
            jsonObject.put("806", msgId);
            // Key 1000 tags the command as "<msgId>-806-<userID>". With msgId 1234 and user ID 42
            // it reads "1234-806-42".
            jsonObject.put("1000", msgId+"-806"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            // A device that needs waking is connected first. The format is sent from both
            // onSuccess and onFailed, so it goes out even when the connect fails, and the caller
            // hears back from the controller either way.
            if (FenrofenIotManager.getInstance().needWake(sn)) {
                FenrofenUser.getInstance().getController().startConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String event) {
                        FenrofenIotController.getInstance().formatSdcard(sn, callback);
                    }

                    @Override
                    public void onFailed(String error) {
                        FenrofenIotController.getInstance().formatSdcard(sn, callback);
                    }
                });
            } else {
                FenrofenIotController.getInstance().formatSdcard(sn, callback);
            }
            return;
        }

        // The HTTP body has no key 1000 entry and no user ID.
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("806", baseJSONObject.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->SDCardFormat--IOT: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Goes straight to the IoT controller with a card index. There is no region routing and no
     * wake step first.
     */
    void formatSdcard(String sn, int cardIndex, IStringResultCallback callback) {
        FenrofenIotController.getInstance().formatSdcard(sn, callback, cardIndex);
    }

    /** Upgrade device. Device shadow mode: key=803 */
    void upgradeFirmware(int region, String cameraId, String sn, String otaUpgradeInfo,
                          Object tag, final IStringResultCallback callback) {
        // otaUpgradeInfo is sent as given under key 803 on the shadow and HTTP paths.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("803", otaUpgradeInfo);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            // Device type and channel come from FenrofenUser's current camera, not from sn, so both
            // must describe the same device for the channel to be right.
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            // NVR and base devices skip the wake check and upgrade at once.
            if (FenrofenDeviceUtil.isNvrOrBase(cameraInfo)) {
                // A channel id of 0 or below means no channel, and the sn-only upgrade is used.
                if (cameraInfo.getNvrChannelId() > 0) {
                    FenrofenIotController.getInstance().upgradeFirmware(sn, cameraInfo.getNvrChannelId(), otaUpgradeInfo, callback);
                } else {
                    FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                }
            } else if (FenrofenIotManager.getInstance().needWake(sn)) {
                FenrofenUser.getInstance().getController().startConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String event) {
                        FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                    }

                    @Override
                    public void onFailed(String error) {
                        FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                    }
                });
            } else {
                FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
            }
            return;
        }

        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("803", otaUpgradeInfo);
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->upgradeDevice--IOT:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Refresh property. Device shadow mode: key=809 */
    void refreshProperty(int region, String cameraId, String sn, List<String> cmds,
                          Object tag, final IStringResultCallback callback) {
        // cmds must not be null. An empty list yields an array that holds only msgId.
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        for (int i = 0; i < cmds.size(); i++) {
            baseJSONArray.put(cmds.get(i));
        }
        String msgId = String.valueOf(System.currentTimeMillis());
        // msgId goes last in the array, after the cmds. cmds ["114","115"] with msgId 1234 give
        // ["114","115","1234"]. The HTTP body sends this same array, without a key 1000 entry.
        baseJSONArray.put(msgId);
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("809", baseJSONArray.toString());
            jsonObject.put("1000", msgId+"-809"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
                // The IoT path gets cmds as passed, without msgId.
                FenrofenIotManager.getInstance().getDeviceConfig(sn, cmds, false, cameraInfo.getNvrChannelId(), callback);
            } else {
                FenrofenIotManager.getInstance().getDeviceConfig(sn, cmds, false, callback);
            }
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("809", baseJSONArray.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->refreshProperty:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Get SD card info. Device shadow mode: key=809 with SD card cmds */
    void getSDCardInfo(int region, String cameraId, String sn, Object tag, final IStringResultCallback callback) {
        // Properties 114, 115 and 116 are requested on all three paths.
        if (region == 2) {
            String msgId = String.valueOf(System.currentTimeMillis());
            BaseJSONArray baseJSONArray = new BaseJSONArray();
            baseJSONArray.put("114");
            baseJSONArray.put("115");
            baseJSONArray.put("116");
            // Only the shadow array ends with msgId. The HTTP array below holds just the three
            // property keys.
            baseJSONArray.put(msgId);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("809", baseJSONArray.toString());
            jsonObject.put("1000", msgId+"-809"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("114");
            arrayList.add("115");
            arrayList.add("116");
            FenrofenIotManager.getInstance().getDeviceConfig(sn, arrayList, false, callback);
            return;
        }
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        baseJSONArray.put("114");
        baseJSONArray.put("115");
        baseJSONArray.put("116");
        BaseJSONObject baseJSONObject2 = new BaseJSONObject();
        baseJSONObject2.put("809", baseJSONArray.toString());
        RequestParams requestParams = new RequestParams(2);
        requestParams.put("", baseJSONObject2.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getSDCardInfo--IOT: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Start PTZ. Device shadow mode: key=841 (ptz2) or 807, value holds ps, ts, zs and t */
    void startPTZ(int region, String cameraId, String sn, int x, int y, int z,
                   Object tag, final IStringResultCallback callback) {
        // A null cameraInfo always selects key 807, and setFenrofenIotParams receives that null
        // camera.
        startPTZ(null, region, cameraId, sn, x, y, z, tag, callback);
    }

    /**
     * The speeds go out unchanged as ps, ts and zs, with no range check here.
     */
    void startPTZ(CameraInfo cameraInfo, int region, String cameraId, String sn, int panSpeed, int tiltSpeed, int zoomSpeed,
                   Object tag, final IStringResultCallback callback) {
        String ptzKey="";
        // Only a camera with ptz2 above 0 gets key 841. A null cameraInfo or ptz2 of 0 falls back
        // to 807.
        if (cameraInfo != null && cameraInfo.getPtz2()>0){
            ptzKey = "841";
        }else {
            ptzKey ="807";
        }
        if (region == 2) {
            BaseJSONObject ptz = new BaseJSONObject();
            ptz.put("ps", panSpeed);
            ptz.put("ts", tiltSpeed);
            ptz.put("zs", zoomSpeed);
            // Only the shadow payload carries t. A fresh millisecond stamp makes two writes with
            // the same speeds still differ in value.
            ptz.put("t", System.currentTimeMillis());
            BaseJSONObject jsonObject = new BaseJSONObject();
            // Speeds 1, 0, 0 on a camera without ptz2 put key 807 under state.desired, holding a
            // string object with ps 1, ts 0, zs 0 and t.
            jsonObject.put(ptzKey, ptz.toString());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            BaseJSONObject baseJSONObject2 = new BaseJSONObject();
            baseJSONObject2.put("ps", panSpeed);
            baseJSONObject2.put("ts", tiltSpeed);
            baseJSONObject2.put("zs", zoomSpeed);
            baseJSONObject.put(ptzKey, baseJSONObject2.toString());
            // cameraInfo is passed on as received here, so it may be null.
            setFenrofenIotParams(cameraInfo, sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        BaseJSONObject baseJSONObject2 = new BaseJSONObject();
        baseJSONObject2.put("ps", panSpeed);
        baseJSONObject2.put("ts", tiltSpeed);
        baseJSONObject2.put("zs", zoomSpeed);
        baseJSONObject.put(ptzKey, baseJSONObject2.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->startPTZ:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Stop PTZ. Device shadow mode: key=842 (ptz2) or 808, value holds t */
    void stopPTZ(int region, String cameraId, String sn, Object tag, final IStringResultCallback callback) {
        // A null cameraInfo always selects key 808.
        stopPTZ(null, region, cameraId, sn, tag, callback);
    }

    void stopPTZ(CameraInfo cameraInfo, int region, String cameraId, String sn,
                  Object tag, final IStringResultCallback callback) {
        String ptzKey="";
        // Stop keys pair with the start keys: 842 goes with 841 and 808 goes with 807. The pairing
        // must match the one startPTZ picks for the same camera.
        if (cameraInfo != null && cameraInfo.getPtz2()>0){
            ptzKey = "842";
        }else {
            ptzKey ="808";
        }
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            BaseJSONObject ptz = new BaseJSONObject();
            // The shadow stop carries only a timestamp, no speeds.
            ptz.put("t", System.currentTimeMillis());
            jsonObject.put(ptzKey, ptz.toString());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            // The IoT stop sends the key with an empty object, as a string, for its value.
            baseJSONObject.put(ptzKey, new BaseJSONObject().toString());
            setFenrofenIotParams(cameraInfo, sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put(ptzKey, jsonObject.toString());
        requestParams.put("", jsonObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->stopPTZ:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Result callback for shadow updates. Errors arrive as a string only, which is why every
     * shadow branch reports code -1.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String jsonString);
        void onError(String error);
    }

}
