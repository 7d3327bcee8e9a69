package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.ShareFriendInfo;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDealSystemCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IGetVoiceMailListCallback;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import com.fenrofen.sdk.callback.IQueryFriendListForDeviceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IUploadAudioCallback;
import com.fenrofen.sdk.callback.IUploadVoiceMailCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method here sends one request to a path under FenrofenSmartSdk.apiServer and reports back
 * through its callback: a result code of 1001 goes to onSuccess, and any other code goes to
 * onError with that code and the server message.
 */
public class UserRequestManager {
    String TAG = UserRequestManager.class.getSimpleName();

    /**
     * @param msgID      消息id
     * @param userIds    分享者ID
     * @param deviceId   设备ID
     * @param isAgree
     * @param callback
     */
    void dealShareDevice(final long msgID, final long userIds, final long deviceId, final boolean isAgree, final IDealSystemCallback callback, Object obj) {

        String api = "/ppstrongs/dealShareFriend.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("msgID", String.valueOf(msgID));
        mParams.put("userIDS", String.valueOf(userIds));
        mParams.put("deviceID", String.valueOf(deviceId));
        // The accept or decline choice travels as "Y" or "N".
        if (isAgree) {
            mParams.put("dealShareFriendFlag", "Y");
        } else {
            mParams.put("dealShareFriendFlag", "N");
        }

        // The signing header is computed from the bare api path, not the full url. If the endpoint
        // changes, api has to change, because that one value feeds both the URL and the header.
        PostRequest mPostRequest = (PostRequest) ((PostRequest) OkGo.post(url)
                .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                .tag(obj);

        HttpRequestCallback mCallback = new HttpRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int id) {
                if (responseData.getResultCode() == 1001) {
                    // On success the caller gets the msgID returned by the server, or 0 when the
                    // response has none.
                    callback.onSuccess(responseData.getJsonResult().optLong("msgID", 0));
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        };
        mPostRequest.execute(new StringCallback(mCallback));
    }

    /**
     * 请求告警消息列表
     *
     * @param deviceUUID
     */
    void getAlarmMessagesForDev(final long deviceUUID, final IDeviceAlarmMessagesCallback callback, Object obj) {
        String api = "/ppstrongs/selectMessageByDeviceUUID.action";
        final String url = FenrofenSmartSdk.apiServer + api;

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", String.valueOf(deviceUUID));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        HttpRequestCallback mCallback = new HttpRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int id) {
                Logger.i("tag","--->getAlarmMessagesForDev:"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The device record is built from the same response as the alarm list, so one
                    // call yields both. Defaults fill every field the server leaves out, for
                    // example devTypeID 2, protocolVersion 1 and hostKey "admin".
                    CameraInfo mCameraInfo = new CameraInfo();
                    mCameraInfo.setIotType(responseData.getJsonResult().optInt("iotType", -1));
                    mCameraInfo.setCloudType(responseData.getJsonResult().optInt("cloudType", -1));
                    mCameraInfo.setAwsThingName(responseData.getJsonResult().optString("awsThingName", ""));
                    mCameraInfo.setAwsCloudCompat(responseData.getJsonResult().optInt("awsCloudCompat", -1));

                    // Keys are case-sensitive. "cloudStatus" here is read as a string into the
                    // binding flag, while the lowercase "cloudstatus" further down is read as an
                    // int. These are two separate response fields, so neither key should be
                    // renamed to match the other.
                    mCameraInfo.setBindingTy(responseData.getJsonResult().optString("cloudStatus", "N"));
                    mCameraInfo.setHostKey(responseData.getJsonResult().optString("hostKey", "admin"));
                    mCameraInfo.setNvrPort(responseData.getJsonResult().optInt("nvrPort", -1));
                    mCameraInfo.setDeviceUUID(responseData.getJsonResult().optString("uuid", ""));
                    mCameraInfo.setNvrUUID(responseData.getJsonResult().optString("nvrUUID", ""));
                    mCameraInfo.setNvrKey(responseData.getJsonResult().optString("nvrKey", ""));
                    mCameraInfo.setAsFriend(responseData.getJsonResult().optBoolean("asFriend", false));
                    mCameraInfo.setSnNum(responseData.getJsonResult().optString("snNum", ""));//sn
                    mCameraInfo.setDeviceIcon(responseData.getJsonResult().optString("deviceTypeName", ""));//deviceTypeName
                    mCameraInfo.setDevTypeID(responseData.getJsonResult().optInt("devTypeID", 2));
                    mCameraInfo.setUpdatePersion(responseData.getJsonResult().optString("updatePersion", "N"));
                    mCameraInfo.setRelayLicenseID(responseData.getJsonResult().optString("relayLicenseID", ""));

                    mCameraInfo.setProtocolVersion(responseData.getJsonResult().optInt("protocolVersion", 1));
                    mCameraInfo.setCloudStatus(responseData.getJsonResult().optInt("cloudstatus", 0));
                    mCameraInfo.setHostKey1(responseData.getJsonResult().optString("hostKey1", ""));
                    // The device ID comes from the argument, not the response, so it always
                    // matches the ID that was queried.
                    mCameraInfo.setDeviceID(String.valueOf(deviceUUID)); //设备ID
                    mCameraInfo.setDeviceVersionID(responseData.getJsonResult().optString("deviceVersionID", ""));
                    mCameraInfo.setInitstring(responseData.getJsonResult().optString("p2pInit", "")); //p2pInit
                    mCameraInfo.setDeviceP2P(responseData.getJsonResult().optString("deviceP2P", "")); //deviceP2P
                    // The comparison is exact and case-sensitive. Only "ppcs" selects factory 9.
                    // Every other value, including the empty default when deviceP2P is absent,
                    // selects 3.
                    if(mCameraInfo.getDeviceP2P().equals("ppcs")){
                        mCameraInfo.setFactory(9);
                    }else{
                        mCameraInfo.setFactory(3);
                    }
                    mCameraInfo.setUserID(Long.valueOf(responseData.getJsonResult().optString("userID", "")));
                    mCameraInfo.setUserAccount(responseData.getJsonResult().optString("userAccount", ""));
                    mCameraInfo.setRegion(responseData.getJsonResult().optString("region", ""));
                    mCameraInfo.setTp(responseData.getJsonResult().optString("tp", ""));
                    mCameraInfo.setAlarmImgOSSState(responseData.getJsonResult().optInt("state", 0));
                    // Only an alarmMsgState of exactly 1 marks frequent alarms. A 0, any other
                    // value, or a missing field gives false.
                    mCameraInfo.setFrequentAlarm(responseData.getJsonResult().optInt("alarmMsgState", 0)==1);

                    //设备功能下发
                    JsonUtil.getCameraCapability(mCameraInfo,responseData.getJsonResult());

                    // The alarm entries are parsed together with the response's own uuid (empty if
                    // absent), not with the numeric deviceUUID argument.
                    ArrayList<DeviceAlarmMessage> alarmMessageInfos = JsonUtil.getAlarmMessageInfos(
                            responseData.getJsonResult().optBaseJSONArray("alertMsg"),
                            responseData.getJsonResult().optString("uuid",""));
                    int deviceStatus = responseData.getJsonResult().optInt("deviceStatus", 0);
                    callback.onSuccess(alarmMessageInfos,mCameraInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        };
        mPostRequest.execute(new StringCallback(mCallback));
    }

    /**
     * 标记设备告警消息为已读
     *
     * @param deviceUUID
     * @param callback
     */
    void markDevicesAlarmMessage(long deviceUUID, final IResultCallback callback, Object obj) {

        String api = "/ppstrongs/markAlarmMsg.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", String.valueOf(deviceUUID));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {

                if (responseData.getResultCode() == 1001) {
                    callback.onSuccess();
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 远程唤醒接口
     */
    void remoteWakeUp(String deviceId, final IResultCallback callback, Object obj) {
        String api = "/ppstrongs/remoteWake.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        // String.valueOf on a String argument resolves to valueOf(Object), so a null deviceId is
        // sent as the text "null" rather than left out.
        mParams.put("deviceID", String.valueOf(deviceId));
        Logger.i(TAG, "--->remoteWakeUp--deviceId: " + deviceId + "--" + url);
        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {

                if (responseData.getResultCode() == 1001) {
                    callback.onSuccess();
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 设备固件版本查询接口-新接口
     *
     */
    void checkNewFirmwareForDev(String devVersion,String licenseID,
                                String tp, final ICheckNewFirmwareForDevCallback callback, Object obj) {
        String api = "/v3/app/device/upgrade/version/get";
        String url = FenrofenSmartSdk.apiServer + api;

        RequestParams mParams = new RequestParams(5);
        mParams.put("licenseID", licenseID);//licenseID
        mParams.put("tp", tp);
        mParams.put("versionID", devVersion);
        Logger.i(TAG, "--->getDeviceVersion: " +licenseID+"--"+tp+"---" +devVersion);
        GetRequest mPostRequest =
                (GetRequest) ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getSignatureParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {
                Logger.i(TAG, "--->getDeviceVersion: " +responseData.getResultCode()+"--"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The new endpoint nests every upgrade field inside a "result" object, unlike
                    // the old endpoint, which reads them from the top level.
                    BaseJSONObject json = responseData.getJsonResult().optBaseJSONObject("result");
                    String upgradeMode = json.optString("isForceUpdate", "N");
                    int mUpgradeStatus = json.optInt("isUpgrade", 0);
                    String newVersion = json.optString("versionID", "");
                    String upgradeDescription = json.optString("desc", "");
                    String upgradeUrl = json.optString("url", "");
                    String appProtocolVer = json.optString("appProtocolVer", "");

                    // A missing 4G upgrade address or version is reported as an empty string, not
                    // null.
                    String type4GUrl = json.optString("fourGModeUrl", "");//4G 升级地址
                    String type4GVersion = json.optString("fourGModeVersion", "");//4G 升级版本

                    DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
                    // Only the exact string "Y" forces the upgrade. "N", lowercase "y" or a
                    // missing field all give false.
                    deviceUpgradeInfo.setForceUpgrade("Y".equals(upgradeMode));
                    deviceUpgradeInfo.setUpgradeStatus(mUpgradeStatus);
                    deviceUpgradeInfo.setNewVersion(newVersion);
                    deviceUpgradeInfo.setUpgradeDescription(upgradeDescription);
                    deviceUpgradeInfo.setUpgradeUrl(upgradeUrl);
                    deviceUpgradeInfo.setAppProtocolVer(appProtocolVer);
                    deviceUpgradeInfo.setFourGModeUrl(type4GUrl);
                    deviceUpgradeInfo.setFourGModeVersion(type4GVersion);

                    callback.onSuccess(deviceUpgradeInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 设备固件版本查询接口
     *
     */
    void checkNewFirmwareForDevOld(String devVersion,String licenseID, String tp, final ICheckNewFirmwareForDevCallback callback, Object obj) {
        String api = "/ppstrongs/selectDeviceVersion.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("devVersion", devVersion);
        mParams.put("licenseID", licenseID);
        mParams.put("tp", tp);

        Logger.i("tag","--->checkNewFirmwareForDevOld:"+mParams.getParams().toString());
        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {
                Logger.i("tag","--->checkNewFirmwareForDevOld:"+responseData.getResultCode()+"--"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The legacy response uses different field names: updatePersion for the force
                    // flag, devVersionID, versionDesc and devUrl. They are read from the top
                    // level, and appProtocolVer and the 4G fields are never set on this path.
                    String upgradeMode = responseData.getJsonResult().optString("updatePersion", "N");
                    int mUpgradeStatus = responseData.getJsonResult().optInt("isUpgrade", 0);
                    String newVersion = responseData.getJsonResult().optString("devVersionID", "");
                    String upgradeDescription = responseData.getJsonResult().optString("versionDesc", "");
                    String upgradeUrl = responseData.getJsonResult().optString("devUrl", "");
                    DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
                    deviceUpgradeInfo.setForceUpgrade("Y".equals(upgradeMode));
                    deviceUpgradeInfo.setUpgradeStatus(mUpgradeStatus);
                    deviceUpgradeInfo.setNewVersion(newVersion);
                    deviceUpgradeInfo.setUpgradeDescription(upgradeDescription);
                    deviceUpgradeInfo.setUpgradeUrl(upgradeUrl);

                    callback.onSuccess(deviceUpgradeInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 删除设备或删除NVR
     */
    void deleteDevice(String deviceID, int type, final IResultCallback callback, Object obj) {

        String api = null;
        RequestParams mParams = new RequestParams();
        // Only type 1 takes the NVR path. Every other value, including 0 and negatives, deletes a
        // plain device. api is assigned inside each branch because the header must be computed
        // from the path actually called.
        if (type == 1) { //nvr

            api = "/ppstrongs/deleteNVR.action";
            mParams.put("nvrID", String.valueOf(deviceID));
            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(1).tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));


        } else {  //device
            api = "/ppstrongs/deleteDeviceByUUIDAndUserID.action";
            mParams.put("deviceID", String.valueOf(deviceID));

            Logger.i("tag","--->deleteDevice:"+deviceID);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(1).tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {
                    Logger.i("tag","--->deleteDevice:"+responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        }
    }

    /**
     * 修改设备或修改NVR名称
     *
     * @param devID:设备id
     * @param type:设备类型
     * @param name
     */
    void renameDevice(String devID, int type, String name, final IResultCallback callback, Object obj) {
        String api = null;
        RequestParams mParams = new RequestParams();
        // Only type 1 renames an NVR. On the device path the same type value is forwarded as
        // deviceTypeID, so that branch never sends 1.
        if (type == 1) { //nvr
            api = "/ppstrongs/postNVRName.action";
            mParams.put("nvrName", name);
            mParams.put("nvrID", devID);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .tag(obj);
            mPostRequest.execute(new StringCallback(
                    (responseData, id) -> {
                        if (responseData.getResultCode() == 1001) {
                            callback.onSuccess();
                        } else {
                            callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                        }
                    }));
        } else {//device
            api = "/ppstrongs/updateDeviceNameByDeviceID.action";
            mParams.put("deviceName", name);
            mParams.put("deviceID", String.valueOf(devID));
            // The numeric type goes to the server as text.
            mParams.put("deviceTypeID", String.valueOf(type));

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {

                @Override
                public void callback(final ResponseData responseData, final int id) {
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        }
    }

    /**
     * 关闭设备告警推送
     */
    void closeDeviceAlarmPush(String devId, int closePush, final IPushStatusCallback callback, Object obj) {
        String api = "/ppstrongs/pushCtrl.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", devId);
        // closePush is forwarded as its decimal text, unchanged.
        mParams.put("closePush", String.valueOf(closePush));

        Logger.i("tag","--->closeDeviceAlarmPush--start:"+FenrofenSmartSdk.apiServer+"/v1/app/home/room/remove; deviceId-"+devId+"; status-"+closePush);

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i("tag","--->closeDeviceAlarmPush"+responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        // The status passed to onSuccess is the closePush value echoed by the
                        // server, or 0 if the field is absent. It is not the value that was
                        // requested.
                        callback.onSuccess(responseData.getJsonResult().optInt("closePush", 0));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }



    /**
     * 解绑NVR
     *
     * @param nvrId
     * @param deviceIDs
     */
    void unbindDevice(int nvrId, List<String> deviceIDs, final IResultCallback callback, Object obj) {
        String api = "/ppstrongs/postUnbindingNVR.action";
        RequestParams mParams = new RequestParams();

        // The IDs are joined with "-", so ["12", "34", "56"] is sent as "12-34-56" and ["12"] as
        // "12". A null or empty list sends an empty deviceIDList rather than leaving the field
        // out.
        String deviceIdList = "";
        if (deviceIDs != null && deviceIDs.size() > 0) {
            boolean isFirst = true;
            for (int i = 0; i < deviceIDs.size(); i++) {
                if (isFirst) {
                    deviceIdList += deviceIDs.get(i);
                    isFirst = false;
                } else {
                    deviceIdList = deviceIdList + "-" + deviceIDs.get(i);
                }
            }
        }
        // The NVR ID is sent as its decimal text, next to the joined device list.
        mParams.put("deviceIDList", deviceIdList);
        mParams.put("nvrID", String.valueOf(nvrId));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                        .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .id(1).tag(obj);
        mPostRequest.execute(new StringCallback((responseData, id) -> {
            if (responseData.getResultCode() == 1001) {
                callback.onSuccess();
            } else {
                callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
            }
        }));
    }

    /**
     * 根据设备ID-查询设备分享列表
     *
     * @param type
     * @param id
     */
    void queryFriendListForDevice(int type, String id, final IQueryFriendListForDeviceCallback callback, Object obj) {
        RequestParams mParams = new RequestParams();
        String api = "";
        // Only type 1 queries an NVR's share list. Any other type treats id as a device ID.
        if (type == 1) {
            api = "/ppstrongs/getNvrShareList.action";
            mParams.put("nvrID", id);

            PostRequest mPostRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                    .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                    .tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {

                    if (responseData.getResultCode() == 1001) {
                        // NVR share lists come under "nvrShareList" and are parsed with
                        // getNvrFriendInfos. Device share lists come under "deviceShare" and use
                        // getShareFriendInfos, so the key and the parser must change together.
                        ArrayList<ShareFriendInfo> shareFriendInfos = JsonUtil.getNvrFriendInfos(responseData.getJsonResult().optBaseJSONArray("nvrShareList"));
                        callback.onSuccess(shareFriendInfos);
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        } else {

            api = "/ppstrongs/getDeviceShareInfo.action";
            mParams.put("deviceID", id);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(0).tag(obj)
                            .tag(obj);
            mPostRequest.execute(new StringCallback(
                    (responseData, requestId) -> {
                        if (responseData.getResultCode() == 1001) {
                            ArrayList<ShareFriendInfo> shareFriendInfos = JsonUtil.getShareFriendInfos(responseData.getJsonResult().optBaseJSONArray("deviceShare"));
                            callback.onSuccess(shareFriendInfos);
                        } else {
                            callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                        }
                    }));
        }
    }


    /**
     * 获取留言列表
     */
    void getVoiceMailList(String deviceID, Object obj, final IGetVoiceMailListCallback callback) {

        RequestParams mParams = new RequestParams(2);
        mParams.put("deviceID", deviceID); //设备ID
        String api = "/pps/device/bell/voice/list";
        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->getLeaveMessageList: " + url);
        // These voice-mail calls sign their headers with getOKHttpHeaderParams and the user token
        // rather than with getOKHttpHeader(api), so they do not depend on the path string.
        PostRequest mRequest = (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(mParams.getParams())
                .tag(obj);
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->getLeaveMessageList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getVoiceMailList(responseData.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists the voice mails of one device and returns the raw result as a JSON string through an
     * IStringResultCallback.
     */
    void getVoicePetMailList(String deviceID, Object obj, IStringResultCallback callback) {

        RequestParams mParams = new RequestParams(5);
        mParams.put("deviceID", deviceID); //设备ID
        String api = "/v2/app/voice/mail/list";
        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->getVoicePetMailList: " + url+"---"+deviceID);
        // The signed parameters go in the query string of this GET.
        GetRequest mRequest = (GetRequest) ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(mParams.getSignatureParams())
                .tag(obj);
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->getVoicePetMailList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                       // The "result" object is passed back unparsed, as its JSON text, and the
                       // caller decodes it.
                       callback.onSuccess(responseData.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 上传录制的语音文件
     *
     * @param deviceID
     * @param voiceDate
     * @param files
     * @param callback
     * @param obj
     */
    void uploadAudioWord(String deviceID, String voiceDate, List<File> files, IUploadAudioCallback callback, Object obj) {
        String api = "/ppstrongs/postDoorBellVoice.action";

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", deviceID);
        mParams.put("voiceDate", voiceDate);

        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->uploadAudioWord: " + url);
        // The audio files go in a multipart body under the form field "bellVoice", alongside
        // deviceID and voiceDate. The list is attached as given.
        PostRequest mRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url)
                .id(1)
                .tag(obj))
                .headers(SdkUtils.getOKHttpHeader(api)))
                .addFileParams("bellVoice", files))
                .params(mParams.getParams());
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->uploadAudioWord: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        // Success delivers only the uploaded file's voiceUrl from the response.
                        callback.onSuccess(responseData.getJsonResult().getString("voiceUrl"));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 上传留言的语音文件-新接口
     *
     * @param deviceID
     * @param voiceDate
     * @param files
     * @param callback
     * @param obj
     */
    void uploadVoiceMail(String deviceID, String voiceDate, List<File> files,
                                    IUploadVoiceMailCallback callback, Object obj) {
        String api = "/pps/device/bell/voice/put";

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", deviceID);
        mParams.put("voiceDate", voiceDate);

        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->uploadVoiceMail: " + url);
        // This uses the same "bellVoice" form field as uploadAudioWord, but a different path. The
        // response's "result" object is parsed into a voice mail instead of a URL being returned.
        PostRequest mRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url)
                .id(1)
                .tag(obj))
                .headers(SdkUtils.getOKHttpHeader(api)))
                .addFileParams("bellVoice", files))
                .params(mParams.getParams());
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->uploadVoiceMail: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getVoiceMail(responseData.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

}
