package app.callback11;

import app.text2.MiscUtils;

import android.app.Application;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o000O00O_2;
import androidx.core.provider.OooO0o_2;
import com.google.gson.Gson;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.request.RequestParams;

import app.devicesetup.adapter.Logging.CommonHelper;
import app.core.GsonUtil;
import app.fenrofen.http.StringResponseHandler;

import app.http.HttpRequest;
import app.http.HttpRequestBase;
import app.http.HttpRequest2;

import app.json.SafeJsonArray;

import app.mqtt.MqttConnectionManager;
import app.mqtt.MqttIotClient;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;
import app.callback.device.FileCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues account-scoped device, message, event and cloud-video requests, and opens the MQTT
 * connections for the signed-in user. Each request method sets this instance as the pre-execute
 * listener before executing.
 */
public final class DeviceManager {
    public final String tag = DeviceManager.class.getSimpleName();

    public CameraInfo cameraInfo;
    public DeviceController deviceController;
    public DeviceController deviceController2;
    public DeviceParams deviceParams;
    public FenrofenDevice fenrofenDevice;

    /**
     * Runs up to two independent connects: the customer-service connection first, then the one
     * chosen by AppManager's index. A failed or skipped first step does not stop the second.
     */
    public final void connectMqttIot(Application context) {
        MqttInfo mqttInfo = null;
        // customer service mqtt
        if (getUserInfo() != null && getUserInfo().getUserID() > 0) {
            CommonHelper.appendAndSend(AppConfig2.regionCode, tag, new StringBuilder("acme mqttIot客服服务--连接客服mqtt"));
            if (!TextUtils.isEmpty(AppConfig2.regionCode)) {
                MqttConnectionManager connectionManager = MqttConnectionManager.getInstance();
                MqttIotClient customerClient;
                // This is a lock-free early exit when a customer client is already live. It is
                // re-checked under the lock below, because another caller may connect in between.
                if (getUserInfo() != null && (customerClient = connectionManager.customerClient) != null
                        && customerClient.isMqttConnected() && !MqttConnectionManager.getInstance().loggedInElsewhere) {
                    FileLogger.logWarn(tag, "acme mqttIot客服服务--停止登录--自研IOT已连接");
                } else {
                    MqttConnectionManager customerManager = MqttConnectionManager.getInstance();
                    UserInfo userInfo = getUserInfo();
                    // Locking on the singleton manager means the connecting flag and the client
                    // field are read and written by one caller at a time. Two simultaneous calls
                    // therefore cannot both start a customer connection.
                    synchronized (customerManager) {
                        if (getUserInfo() != null) {
                            FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--状态-- "
                                    + customerManager.customerConnecting + "---isAcmeCustomerConnected==" + customerManager.isCustomerConnected);
                            MqttIotClient client;
                            // only connect when not already connecting and no live customer connection exists
                            if (!customerManager.customerConnecting
                                    && (!customerManager.isCustomerConnected || (client = customerManager.customerClient) == null || !client.isMqttConnected())) {
                                // A stale client is disconnected and closed before the field is
                                // cleared, so the replaced connection is shut down rather than
                                // only dropped.
                                if (customerManager.customerClient != null) {
                                    FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--先置空--iotType: ");
                                    customerManager.customerClient.disconnect();
                                    customerManager.customerClient.close();
                                    customerManager.customerClient = null;
                                }
                                FileLogger.logWarn("tag", "acme Customer mqttIot服务--连接入口--iotType: ");
                                // Setting the flag before connectCustomer makes any later caller
                                // skip while this connect is in progress.
                                customerManager.customerConnecting = true;
                                customerManager.connectCustomer(userInfo, context);
                            }
                        }
                    }
                }
            }
        }
        // Index 0 connects with no MqttInfo, index 1 with the cached MqttInfo, and index 2 with
        // MqttIotInfo by connection type. Any other value opens nothing beyond the customer
        // connection.
        int index = AppManager.getInstance().index;
        if (index == 0) {
            // Both the index 0 and index 1 paths connect only when no client exists or the
            // existing one is disconnected. This keeps repeated calls from stacking clients.
            if (getUserInfo() != null && getUserInfo().getUserID() != 0 && (MqttConnectionManager.getInstance().mqttIotClient == null || !MqttConnectionManager.getInstance().mqttIotClient.isMqttConnected())) {
                MqttConnectionManager.getInstance().createMqttClient(getUserInfo(), null, context);
            }
        } else if (index == 1) {
            o000O00O_2 userCache = UserRequestManager.getInstance().userCache;
            if (userCache != null) {
                mqttInfo = userCache.OooOo00();
            }
            // Index 1 needs a cached MqttInfo with a non-empty hostname. Without a cache entry,
            // this path does nothing.
            if (mqttInfo != null && getUserInfo() != null && getUserInfo().getUserID() != 0 && !mqttInfo.getHostname().equals("") && (MqttConnectionManager.getInstance().mqttIotClient == null || !MqttConnectionManager.getInstance().mqttIotClient.isMqttConnected())) {
                MqttConnectionManager.getInstance().createMqttClient(getUserInfo(), mqttInfo, context);
            }
        } else if (index == 2) {
            boolean errorTips = false;
            // Type 1 is wanted only when loginType is 1. Otherwise a connected type 1 client is
            // torn down below.
            if (AppConfig2.loginType == 1) {
                //阿里 mqtt
                if (getUserInfo() == null || getUserInfo().getUserID() <= 0) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--UserInfo为空");
                }
                MqttIotInfo mqttIotInfo = getMqttIotInfo();
                if (!errorTips && mqttIotInfo == null) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--MqttIotInfo为空");
                }
                // mqttIotInfo is non-null here, because a null value would already have set
                // errorTips. The literal text "null" is treated the same as an empty host.
                if (!errorTips && (TextUtils.isEmpty(mqttIotInfo.getHost()) || mqttIotInfo.getHost().equals("null"))) {
                    errorTips = true;
                    FileLogger.logWarn(tag, "mqttIot服务--停止登录--阿里IOT信息为空");
                }
                if (!errorTips) {
                    if (!isIotConnected(1)) {
                        MqttConnectionManager.getInstance().connectByType(1, getUserInfo(), mqttIotInfo, context);
                    } else {
                        FileLogger.logWarn(tag, "mqttIot服务--停止登录--阿里IOT已连接");
                    }
                }
            } else {
                if (isIotConnected(1))
                    MqttConnectionManager.getInstance().disconnectType(1);
            }

            //自研 mqtt
            if (getUserInfo() != null &&
                    getUserInfo().getUserID() > 0) {
                MqttIotInfo mqttIotInfo1 = getMqttIotInfo();
                if (mqttIotInfo1 != null) {
                    // Type 3 needs all four config values. If any one is empty, the user cache is
                    // cleared instead of connecting.
                    if (!TextUtils.isEmpty(AppConfig2.password) && !TextUtils.isEmpty(AppConfig2.sessionId) && !TextUtils.isEmpty(AppConfig2.cloudKey) && !TextUtils.isEmpty(AppConfig2.appVersion)) {
                        if (!isIotConnected(3)) {
                            MqttConnectionManager.getInstance().connectByType(3, getUserInfo(), mqttIotInfo1, context);
                        } else {
                            FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--自研IOT已连接");
                        }
                    } else {
                        UserRequestManager.getInstance().clearUserCache();
                        FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--自研IOT信息为空");
                    }
                } else {
                    FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--MqttIotInfo为空");
                }
            } else {
                FileLogger.logWarn(tag, "acme mqttIot服务--停止登录--UserInfo为空");
            }
        }
    }

    /**
     * msgIDList is sent as a Gson JSON array, so an empty list sends "[]". The signed headers are
     * built from the same path as the URL.
     */
    public final void dealHomeShareMessage(List msgIDList, int dealFlag, CompleteCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0(userRequestManager, 5);
        newRequest.put("msgIDList", new Gson().toJson(msgIDList));
        newRequest.put("dealFlag", dealFlag + "");
        FileLogger.logWarn("tag", "--->dealHomeShareMessage-" +
                "-start:" + AppConfig2.baseUrl + "/v1/app/home/message/deal" + "; " +
                "msgIDList-" + new Gson().toJson(msgIDList) + "; " +
                "dealFlag-" + dealFlag);
        HttpRequestBase httpRequestBase = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/home/message/deal", new StringBuilder()));
        httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/v1/app/home/message/deal"));
        httpRequestBase.preExecuteListener = this;
        httpRequestBase.setParams(newRequest.build());
        httpRequestBase.execute(new StringResponseHandler(new ShareRequestCallback(5, userRequestManager, callback)));
    }

    public final void requestAddDevice(int simNo, String deviceVersion, int userID, String regionCode, ArrayList addedList, String pageSign, String patter, String cameraPwdV2, TextCallback callback) {
        UserRequestManager.getInstance().createPaymentOrder(simNo, deviceVersion, userID, regionCode, addedList, pageSign, patter, "1", "", "", "", cameraPwdV2, callback, this);
    }

    public final void dealShareMessage(long msgID, int dealFlag, int shareAccessSign, CompleteCallback callback) {
        String msgIDText = String.valueOf(msgID);
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("msgID", msgIDText);
        newRequest.put("dealFlag", String.valueOf(dealFlag));
        newRequest.put("shareAccessSign", String.valueOf(shareAccessSign));
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/share/message/deal", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/share/message/deal", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(8, this, callback)));
    }

    public final void removeCloudVideoPart(String deviceID, String startTime, String endTime, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
        newRequest.put("startTime", startTime);
        newRequest.put("endTime", endTime);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v2/app/cloud/manage/remove-video/part", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/cloud/manage/remove-video/part", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 24)));
    }

    public final void deleteEventsByDevice(String deviceID, CompleteCallback callback) {
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("deviceID", deviceID);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v3/app/event/delete/device", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/device", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 12)));
    }

    public final void deleteEventsByDay(String deviceID, String day, CompleteCallback callback) {
        RequestParams signParams = SettingsHelper.createWithPairs("deviceID", deviceID, 5, "day", day);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v3/app/event/delete/day", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/day", httpRequest, signParams));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 7)));
    }

    public final void deleteEventsByIndex(String deviceID, ArrayList indexList, CompleteCallback callback) {
        JSONArray jSONArray = new SafeJsonArray();
        // An empty indexList sends "[]" rather than skipping the request.
        for (int i = 0; i < indexList.size(); i++) {
            jSONArray.put(indexList.get(i));
        }
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("indexList", jSONArray.toString());
        newRequest.put("deviceID", deviceID);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v3/app/event/delete/index", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/index", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 1)));
    }

    public final void deleteEventsByPart(String deviceID, String startTime, String endTime, CompleteCallback callback) {
        RequestParams signParams = SettingsHelper.createWithPairs("deviceID", deviceID, 5, "startTime", startTime);
        signParams.put("endTime", endTime);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v3/app/event/delete/part", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/event/delete/part", httpRequest, signParams));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ShareRequestCallback(callback, 10)));
    }

    /**
     * A device with devTypeID 1 returns after the legacy call, so none of the steps below apply to
     * it.
     */
    public final void deleteDevice(CameraInfo cameraInfo, int type, CompleteCallback callback) {
        if (cameraInfo.getDevTypeID() == 1) {
            // NVR devices go through the legacy action endpoint
            HashMap<String, String> baseParams = new HashMap<>();
            UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
            if (CommonHelper.checkFlag()) {
                baseParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, baseParams, "userToken", "userID", "countryCode"));
            }
            // The legacy endpoint gets a hand-built map rather than RequestParams. User fields are
            // added only when checkFlag() is true.
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(baseParams, "phoneType", "a", "appVer", "appVerCode").application, baseParams, "lngType", "t");
            baseParams.put("sourceApp", AppConfig2.sourceApp);
            baseParams.put("nvrID", String.valueOf(cameraInfo.getDeviceID()));
            HttpRequestBase httpRequestBase = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/ppstrongs/deleteNVR.action", new StringBuilder()));
            httpRequestBase.setHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/deleteNVR.action"));
            FileLogger.logWarn("请求参数:", GsonUtil.toJson(baseParams));
            httpRequestBase.setParams(baseParams);
            httpRequestBase.method = 1;
            httpRequestBase.preExecuteListener = this;
            httpRequestBase.execute(new StringResponseHandler(new ResultCallback(callback, 0)));
            return;
        }
        // Power-managed devices with sfi above 0 are woken before the delete is sent. The wake
        // call is only started here and is not awaited.
        if (cameraInfo.getSfi() > 0) {
            if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
                DeviceConfigManager.getInstance().awakeDevice(cameraInfo, cameraInfo.getSnNum());
            }
        }
        RequestParams rpt = new RequestParams(5);
        // This is captured before any relay lookup. The result listener always receives the
        // device's own ID, even when the request carries the relay's ID.
        String deviceID = cameraInfo.getDeviceID();
        // With type 1 on a relay-licensed device, the request targets the device in the user's
        // list whose serial number equals this relayLicenseID.
        if (!TextUtils.isEmpty(cameraInfo.getRelayLicenseID()) && type == 1) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            String relayLicenseID2 = cameraInfo.getRelayLicenseID();
            FenrofenDevice fenrofenDevice = deviceManager.fenrofenDevice;
            BaseDeviceInfo cameraInfo3 = null;
            if (fenrofenDevice != null) {
                List<CameraInfo> list = fenrofenDevice.getAllList();
                for (int i = 0; i < list.size(); i++) {
                    cameraInfo3 = (CameraInfo) list.get(i);
                    if (relayLicenseID2.equals(cameraInfo3.getSnNum())) {
                        break;
                    }
                    // Resetting the candidate on every miss means it is non-null after the loop
                    // only if a match was found. For example, with no matching serial in a
                    // three-device list, it ends as null.
                    cameraInfo3 = null;
                }
            }
            // If no match is found, or there is no device list, this falls back to the device's
            // own ID.
            rpt.put("deviceID", String.valueOf(cameraInfo3 != null ? cameraInfo3.getDeviceID() : cameraInfo.getDeviceID()));
        } else {
            rpt.put("deviceID", String.valueOf(cameraInfo.getDeviceID()));
        }
        // type is sent only for type-23 devices or devices with a relay licence. Other devices
        // omit it entirely.
        if (CameraInfoUtils.isDeviceType23(cameraInfo) || !TextUtils.isEmpty(cameraInfo.getRelayLicenseID())) {
            rpt.put("type", String.valueOf(type));
        }
        FileLogger.logWarn("tag", "--->deleteDevice:" + cameraInfo.getDeviceID());
        FileLogger.logWarn("tag", "--->deleteDevice params:" + rpt.encode().toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/device/delete", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/device/delete", httpRequest2, rpt));
        httpRequest2.method = 1;
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new MultiResultListener(deviceID, callback)));
    }

    public final void removeCloudVideoDay(String deviceID, String day, TextCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams newRequest = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceID);
        newRequest.put("day", day);
        HttpRequest httpRequest = new HttpRequest(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v2/app/cloud/manage/remove-video/day", new StringBuilder()));
        httpRequest.setParams(OooO0o_2.OooOo00("/v2/app/cloud/manage/remove-video/day", httpRequest, newRequest));
        httpRequest.preExecuteListener = this;
        httpRequest.execute(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 8)));
    }

    /**
     * Every device ID is put under deviceMsgMoreDel, and systemMsgFlag is always false in this
     * request.
     */
    public final void deleteAllMessages(ArrayList deviceIDs, CompleteCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < deviceIDs.size(); i++) {
            jSONArray.put(deviceIDs.get(i));
        }
        try {
            jSONObject.put("deviceMsgMoreDel", jSONArray);
            jSONObject.put("systemMsgFlag", false);
        } catch (JSONException e) {
            // On a JSONException, the request is still sent with whatever the object held at that
            // point.
            FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
        }
        newRequest.put("msgAllDel", jSONObject.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/all/msg/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/all/msg/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(callback, 11)));
    }

    /**
     * Every element must be a String that parses as a long. Any other type throws
     * ClassCastException, and non-numeric text throws NumberFormatException before any request is
     * made.
     */
    public final void deleteAlertMessages(List deviceMsgIDList, CompleteCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < deviceMsgIDList.size(); i++) {
            jSONArray.put(Long.valueOf((String) deviceMsgIDList.get(i)));
        }
        newRequest.put("alertMsgAndDeviceMsgID", jSONArray.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/system/msg/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/system/msg/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ResponseHandler(callback, 0)));
    }

    public final void deleteShareAcceptMessages(List msgIDList, CompleteCallback callback) {
        JSONArray jSONArray = new SafeJsonArray();
        for (int i = 0; i < msgIDList.size(); i++) {
            jSONArray.put(msgIDList.get(i));
        }
        RequestParams newRequest = new RequestParams(5);
        newRequest.put("msgIDArray", jSONArray.toString());
        HttpRequest2 httpRequest2 = new HttpRequest2(MiscUtils.appendTwo(AppConfig2.baseUrl, "/v1/app/share/accept/remove", new StringBuilder()));
        httpRequest2.setParams(CommonHelper.sendAndGetMap("/v1/app/share/accept/remove", httpRequest2, newRequest));
        httpRequest2.preExecuteListener = this;
        httpRequest2.execute(new StringResponseHandler(new ShareRequestCallback(9, this, callback)));
    }

    /**
     * Sends only the base request parameters, with no signed path or headers, to the caller's URL.
     * The response is handed to FileDownloadTask with the given directory and file name.
     */
    public final void sendWithCallback(String url, String directory, String filename, FileCallback callback) {
        RequestParams newRequest = CommonHelper.newRequest(5);
        HttpRequestBase httpRequestBase = new HttpRequest(url);
        httpRequestBase.preExecuteListener = this;
        httpRequestBase.setParams(newRequest.build());
        httpRequestBase.execute(new FileDownloadTask(directory, filename, callback));
    }

}
