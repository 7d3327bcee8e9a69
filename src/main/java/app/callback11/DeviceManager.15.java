package app.callback11;

import android.text.TextUtils;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.WatchPosition;
import com.fenrofen.sdk.bean.WifiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.bridge.CallbackAdapter;

import app.wifi.ResultForwarder;
import app.fenrofen.http.StringResponseHandler;

import app.request.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;

import com.elvifen.module_add_device.view.ChimeSongCallback;

import org.json.JSONArray;

import app.encoding.StringFormatter;

/**
 * 云平台设备相关信息
 *
 */
public final class DeviceManager {
    /**
     * Each setter picks a route from the camera's state. If canUseCameraFeature holds, iotType 2
     * runs a BackgroundJobTask, iotType 3 sends the value through IotCloudManager, and any other
     * type posts it over HTTP to the iot/model/set endpoint. Otherwise the value goes to the local
     * DeviceController.
     */
    public final String tag = DeviceManager.class.getSimpleName();
    /**
     * May be null. Setters that fall back to the controller then report error 101 instead of
     * sending.
     */
    public DeviceController deviceController2;
    /**
     * Most setters call methods on this without a null check. Only setSpeakVolume reports a null
     * value, as error 102.
     */
    public CameraInfo cameraInfo;

    /**
     * 设置声音侦测
     */
    public void setSoundDetection(int value104, int value105, final ResultCallback resultCallback) {
        // Decides between the cloud routes and the local controller. The same callback shape is
        // used on both sides so callers get one result either way.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            PtzTouchListener2 callback = new PtzTouchListener2(this, value104, value105, resultCallback, 1);
            // Both values must travel in one payload, so key "109" carries value104 and key "110"
            // carries value105.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOfTwo(value104, "109", value105, "110"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new DeviceCallbackDispatcher(callback, 9)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOfTwo(value104, "109", value105, "110");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                // The HTTP route builds two maps. params becomes the request body, and
                // commonParams holds the shared user and app fields used alongside it.
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                // The user token, ID and country code are added only when checkFlag passes.
                // Otherwise the request goes out with only the app-level fields.
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
                SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "109", value104);
                json.put("110", value105);
                String map = json.toString();
                // The JSON payload is stored under an empty key. It is skipped only if toString
                // gives null.
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSoundDetection: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                // %1$s is the serial number from args[0] and %2$s is the value put in args[1]. The
                // path always says iotType=4, whatever the camera's real type is. For example, sn
                // "ABC" and code "86" give "...set?sn=ABC&iotType=4&countryCode=86".
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                // commonParams is filled the same way as params but kept as its own map, so it
                // does not share entries with the body.
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").startedActivityCount, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseAdapter(callback, 6)));
            }
        } else {
            // This is checked only on the local route. Cloud-capable cameras never touch the
            // controller.
            if (deviceController2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            HolderClickListener callback = new HolderClickListener(this, value104, value105, resultCallback, 1);
            // If the controller is not ready, the send is queued with runWhenReady instead of
            // being dropped. It then runs with the same values and callback.
            if (deviceController2.isReady()) {
                deviceController2.sendSoundDetection(value104, value105, callback);
            } else {
                deviceController2.runWhenReady(new CustomerTaskHolder(deviceController2, value104, value105, callback));
            }
        }
    }

    /**
     * 设置声光告警计划
     */
    public void setSoundLightAlarmPlanList(String str230, final ResultCallback resultCallback) {
        // This method has no local-controller route. When canUseCameraFeature fails, nothing is
        // sent and resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            AlarmPlanCallback callback = new AlarmPlanCallback(this, str230, resultCallback, 4);
            if (iotType == 2) {
                // The plan string is sent as is under key "230". It is not parsed or checked here.
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("230", str230));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new app.dispatch.CallbackDispatcher(callback, 26)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("230", str230);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                SafeJsonObject json = new SafeJsonObject();
                json.put("230", str230);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSoundLightAlarmPlanList: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").startedActivityCount, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(callback, 24)));
            }
        }
    }

    /**
     * 设置扬声器开关
     */
    public void setSpeaker(DeviceController deviceController, int value106, final ResultCallback resultCallback) {
        // A controller passed in takes priority over the fields. Its cameraInfo and the controller
        // itself are used for both the feature check and the local fallback. With null, the
        // manager's own fields apply.
        CameraInfo temp = this.cameraInfo;
        DeviceController temp2 = this.deviceController2;
        if (deviceController != null) {
            temp = deviceController.cameraInfo;
            temp2 = deviceController;
        }
        if (canUseCameraFeature(temp)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = temp.getIotType();
            temp.getAwsThingName();
            String snNum = temp.getSnNum();
            BoolSettingCallback callback = new BoolSettingCallback(this, value106, resultCallback, 9);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value106, "208"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new MultiCallback2(callback, 3)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(value106, "208");
                // Unlike the other setters, this passes the chosen CameraInfo along, so a
                // passed-in controller's camera is the one configured.
                IotCloudManager.getInstance().setDeviceConfigChecked(temp, snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
                SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "208", value106);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setSpeaker: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").startedActivityCount, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseAdapter(callback, 16)));
            }
        } else {
            if (temp2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            // On the local route the result goes straight to resultCallback through the adapter.
            // It is not wrapped in the per-setting callback used for the cloud routes.
            CallbackAdapter callback = new CallbackAdapter(resultCallback, 19);
            if (temp2.isReady()) {
                temp2.sendSpeaker(value106, callback);
            } else {
                temp2.runWhenReady(new PositionClickListener(temp2, value106, callback));
            }
        }
    }

    /**
     * 设置扬声器音量
     */
    public void setSpeakVolume(int volume, final ResultCallback resultCallback) {
        // This null check has to come before canUseCameraFeature and getIotType, because both read
        // cameraInfo.
        if (cameraInfo == null) {
            resultCallback.onError2(102, "CameraInfo is null");
            return;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback callback = new BoolSettingCallback(this, volume, resultCallback, 16);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(volume, "152"));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(callback, 21)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = StringFormatter.mapOf(volume, "152");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
                // Builds the JSON with key "152" set to the volume and returns it already as a
                // string. It also adds sourceApp to params.
                String map = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "152", volume);
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = StringFormatter.appendAndSend("--->setSpeakVolume: snNum-", snNum, volume, ",volume-", "UserRequestManager");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").startedActivityCount, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseDispatcher(5, userRequestManager, callback)));
            }
        } else {
            if (deviceController2 == null) {
                resultCallback.onError2(101, "FenrofenDeviceController is null");
                return;
            }
            VolumeResultCallback callback = new VolumeResultCallback(this, volume, resultCallback, 13);
            if (deviceController2.isReady()) {
                deviceController2.sendSpeakVolume(volume, callback);
            } else {
                // The task is given the controller as it was at queue time. A later change to
                // deviceController2 does not redirect it.
                deviceController2.runWhenReady(new SpeakVolumeTask(this.deviceController2, volume, callback));
            }
        }
    }

    /**
     * 通过 IoT 设置 292 属性
     */
    public void setDeviceFeature(int value292, final TextCallback textCallback) {
        // Always goes through IotCloudManager, whatever the iotType is, and there is no feature
        // check. cameraInfo must be non-null.
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String str = cameraInfo.getSnNum();
        FeatureSwitchCallback callback = new FeatureSwitchCallback(this, value292, textCallback, 1);
        SafeJsonObject json = StringFormatter.mapOf(value292, "292");
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(str, callback, json);
    }

    /**
     * 逗你玩计划
     */
    public void setTeasePlan(String str294, final ResultCallback resultCallback) {
        // When canUseCameraFeature fails, nothing is sent and resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            // The plan string is logged before routing, so it appears in the log even when the
            // send fails later.
            FileLogger.logInfo(tag, "--->setTeasePlan: " + str294);
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            AlarmPlanCallback callback = new AlarmPlanCallback(this, str294, resultCallback, 6);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("294", str294));
                SafeJsonObject reported = new SafeJsonObject();
                reported.put("state", desired);
                new BackgroundJobTask(new MultiCallback(callback, 0)).execute();
            } else if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("294", str294);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            } else {
                HashMap<String, String> params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID","countryCode");
                    params.put("phoneCode", id);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params,"phoneType", "a","appVer", "appVerCode").startedActivityCount, params, "lngType", "t");
                params.put("sourceApp", AppConfig2.deviceType);
                SafeJsonObject json = new SafeJsonObject();
                json.put("294", str294);
                String map = json.toString();
                if (map != null) params.put("", map);
                Object[] args = new Object[2];
                args[0] = snNum;
                StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setTeasePlan: "), "tag");
                args[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                HttpRequest2 request = new HttpRequest2(url);
                HashMap<String, String> commonParams = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    var id2 = CommonHelper.fillUserParams(userInfo2, commonParams, "userToken", "userID","countryCode");
                    commonParams.put("phoneCode", id2);
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(commonParams,"phoneType", "a","appVer", "appVerCode").startedActivityCount, commonParams, "lngType", "t");
                OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                OooOo00.OooOo0(userRequestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(params);
                request.owner = this;
                request.send(new StringResponseHandler(new ResponseForwarder(13, callback)));
            }
        }
    }

    /**
     * 设置时段（from/to），仅支持 iotType 3
     */
    public void setSchedulePeriod(String from, String to, final ResultCallback resultCallback) {
        // Only iotType 3 sends anything. For every other type, and when the feature check fails,
        // resultCallback is never called.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            ResultForwarder callback = new ResultForwarder(this, from, to, resultCallback, 3);
            if (iotType == 3) {
                SafeJsonObject json = new SafeJsonObject();
                SafeJsonObject json283 = new SafeJsonObject();
                json283.put("from", from);
                json283.put("to", to);
                // Key "283" holds the period as a JSON string, not a nested object. For example,
                // from "08:00" and to "18:00" give
                // {"283":"{\"from\":\"08:00\",\"to\":\"18:00\"}"}.
                json.put("283", json283.toString());
                // This goes through the static UserRequestManager.sendDeviceCommand with a null
                // first argument instead of IotCloudManager.
                UserRequestManager.sendDeviceCommand(null, snNum, callback, json);
            }
        }
    }

    /**
     * 设置 145 属性，仅支持 iotType 3
     */
    public void setDeviceString(String value, final ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            AlarmPlanCallback callback = new AlarmPlanCallback(this, value, resultCallback, 0);
            // Any other iotType returns without calling resultCallback.
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("145", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, json);
            }
        }
    }

    /**
     * 写入设备 wifi 配置
     */
    public void setWifiConfig(WifiBean wifiBean, ArrayList<WifiBean> otherWifiList, final ResultCallback callback) {
        // Always goes through IotCloudManager and reads cameraInfo without a null check.
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        String str = cameraInfo.getSnNum();
        MotionSoundCallback checkDeviceSettingCallback = new MotionSoundCallback(14, callback);
        SafeJsonObject main = new SafeJsonObject();
        SafeJsonObject builder = new SafeJsonObject();
        SafeJsonObject wifiObj = new SafeJsonObject();
        JSONArray jsonArray = new SafeJsonArray();
        // A null wifiBean still sends "w", but as an empty object.
        if (wifiBean != null) {
            wifiObj.put("s", wifiBean.getSsid());
            wifiObj.put("p", wifiBean.getPwd());
            String frequency = wifiBean.getFrequency();
            // "f" is left out when the frequency is null or empty, so the device sees no frequency
            // key at all.
            if (!TextUtils.isEmpty(frequency)) {
                wifiObj.put("f", frequency);
            }
        }
        // otherWifiList must be non-null because size() is called on it. Null entries are skipped,
        // and an empty list sends "c" as [].
        if (otherWifiList.size() > 0) {
            for (WifiBean bean : otherWifiList) {
                if (bean != null) {
                    SafeJsonObject tempObj = new SafeJsonObject();
                    tempObj.put("s", bean.getSsid());
                    tempObj.put("p", bean.getPwd());
                    String freq = bean.getFrequency();
                    if (!TextUtils.isEmpty(freq)) {
                        tempObj.put("f", freq);
                    }
                    jsonArray.put(tempObj);
                }
            }
        }
        builder.put("w", wifiObj);
        builder.put("c", jsonArray);
        // "246" holds the whole config as a JSON string. For example, ssid "home", password "pw"
        // and no other networks give {"246":"{\"w\":{\"s\":\"home\",\"p\":\"pw\"},\"c\":[]}"}.
        main.put("246", builder.toString());
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(str, checkDeviceSettingCallback, main);
    }

    /**
     * 设置守望位列表，仅支持 iotType 3
     */
    public void setWatchPositions(List<WatchPosition> list, final ResultCallback callback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            ChimeSongCallback chimeSongCallback = new ChimeSongCallback(this, list, callback, 7);
            // Any type other than 3 returns here, after the callback is created but before
            // anything is sent. The caller's callback is never called.
            if (iotType != 3) return;
            JSONArray jsonArray = new SafeJsonArray();
            // list and each of its entries must be non-null. The array keeps the list order, one
            // object per position.
            for (int index = 0; index < list.size(); index++) {
                WatchPosition position = list.get(index);
                SafeJsonObject json = new SafeJsonObject();
                json.put("v_id", position.getVid());
                json.put("enable", position.getEnable());
                json.put("preset_no", position.getPresetNo());
                json.put("t", position.getTime());
                jsonArray.put(json);
            }
            // Logged at error level under the "dbg" tag, with the full array.
            FileLogger.logError("dbg", "setWatchPosition2 json = " + jsonArray.toString());
            SafeJsonObject main = new SafeJsonObject();
            // Like "246" and "283", key "424" holds the array as a string, not as a nested
            // JSONArray.
            main.put("424", jsonArray.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, chimeSongCallback, main);
        }
    }
}
