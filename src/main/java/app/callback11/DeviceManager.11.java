package app.callback11;

import app.callback.device.ListenerHub.ResultCallback;
import app.callback.device.ListenerHub.TextCallback;
import app.common.RequestParams;
import app.http.HttpRequest2;
import app.iot.IotParamBuilder;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

// This file shows one section of the class, covering the setters that send device settings through IoT or HTTP.
// Members used here but declared elsewhere:
//   public static boolean canUseCameraFeature(CameraInfo info)
//   public final void setDeviceParam(int paramId, String json, ResultCallback callback)
public final class DeviceManager {
    /**
     * cameraInfo decides the route for every setter here. deviceController2 is the fallback for
     * devices that do not pass canUseCameraFeature. deviceParams supplies current values that the
     * controller path resends.
     */
    public CameraInfo cameraInfo;
    public DeviceController deviceController2;
    public DeviceParams deviceParams;

    public final void setHumanFrameEnable(int i, ResultCallback resultCallback) {
        // Devices that pass canUseCameraFeature take one of three cloud routes, chosen by iotType:
        // 2, 3, or anything else over HTTP. All others are set through the device controller.
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 14);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", IotParamBuilder.intJson(i, "117"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new CallbackJob(deviceParamCallback, 11)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.intJson(i, "117");
                IotManager.getInstance().setProperty(snNum, deviceParamCallback, params);
                return;
            }
            // Other IoT types go through the HTTP model-set request
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            // Login fields are added only for a logged-in user, so an anonymous request carries
            // just the app and language fields.
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig.sourceApp, "117", i);
            String json = params.toString();
            // The property JSON is added to the request params only when toString returns
            // non-null.
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setHumanFrameEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            // The URL always says iotType=4, whatever this device's own iotType is. Because this
            // path is only reached when iotType is neither 2 nor 3, the server-side model set is a
            // separate route. args[0] fills %1$s with the serial number and args[1] fills %2$s.
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // Headers are built separately from the params map, with the same user, app and
            // language fields, so each of the two maps is complete on its own.
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            // Params are attached after the header step, which also receives the map.
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResponseListener(deviceParamCallback, 19)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        // A missing controller is reported through the callback with code 101, and nothing is
        // sent.
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        // deviceParams must be set here, since it is read without a check. The current
        // human-detection value is read before the online test so that the direct call and the
        // queued job send the same pair.
        int humanDetEnable = this.deviceParams.getHumanDetEnable();
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 11);
        if (deviceController.isOnline()) {
            // setHumanDetection takes both the current detection flag and the new frame value, so
            // changing the frame setting leaves detection as it was.
            deviceController.setHumanDetection(humanDetEnable, i, deviceParamNoArgCallback);
            return;
        }
        // While the controller is offline the change is queued with the same values instead of
        // being dropped. The callback only runs once the queued job is carried out.
        deviceController.enqueue(new PlayerSettingCallback(deviceController, humanDetEnable, i, deviceParamNoArgCallback, 2));
    }

    public final void setHumanTrackEnable(int i, ResultCallback resultCallback) {
        CameraInfo cameraInfo = this.cameraInfo;
        // This null check comes first, so a missing cameraInfo is reported with code 101 before
        // canUseCameraFeature or any getter runs.
        if (cameraInfo == null) {
            resultCallback.onResponse(101, "CameraInfo is null");
            return;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 15);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", IotParamBuilder.intJson(i, "112"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ResultJob(deviceParamCallback, 4)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.intJson(i, "112");
                IotManager.getInstance().setProperty(snNum, deviceParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig.sourceApp, "112", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setHumanTrackEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResponseListener(deviceParamCallback, 6)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 12);
        if (deviceController.isOnline()) {
            deviceController.setHumanTrack(i, deviceParamNoArgCallback);
            return;
        }
        // The offline track change is queued as a job holding the controller, the value and the
        // callback.
        deviceController.enqueue(new HumanTrackListener(deviceController, i, deviceParamNoArgCallback));
    }

    /**
     * A controller passed in takes precedence, and its cameraInfo is used for routing. With null,
     * this manager's cameraInfo and deviceController2 are used, so the routing choice and the
     * fallback controller always come from the same source.
     */
    public final void setMicroPhone(DeviceController deviceController, int i, ResultCallback resultCallback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (deviceController != null) {
            cameraInfo = deviceController.cameraInfo;
        } else {
            // With no controller passed in, the routing below relies on this manager's cameraInfo
            // being non-null.
            deviceController = this.deviceController2;
        }
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(this, i, resultCallback, 8);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", IotParamBuilder.intJson(i, "207"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ReplyJob(deviceParamCallback, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.intJson(i, "207");
                // This calls setDeviceProperty with the chosen cameraInfo rather than setProperty,
                // so a controller passed in affects which device info goes with the property
                // write.
                IotManager.getInstance().setDeviceProperty(cameraInfo, snNum, deviceParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig.sourceApp, "207", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setMicroPhone: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResultListener(deviceParamCallback, 4)));
            return;
        }
        // This is reached only for devices that fail canUseCameraFeature. The controller may be
        // the one passed in or the fallback.
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 7);
        if (deviceController.isOnline()) {
            deviceController.setMicroPhone(i, deviceParamNoArgCallback);
            return;
        }
        deviceController.enqueue(new MicroPhoneListener(deviceController, i, deviceParamNoArgCallback));
    }

    /**
     * This always goes through IotManager, whatever the iotType or controller state. cameraInfo
     * must be non-null because it is dereferenced without a check.
     */
    public final void sendCommand(String str, TextCallback textCallback, SafeJsonObject safeJsonObject) {
        CameraInfo cameraInfo = this.cameraInfo;
        UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        IotManager.getInstance().setDormancyConfig(cameraInfo, snNum, str, safeJsonObject, textCallback);
    }

    public final void setLightingPlanList(String str, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            StringParamCallback stringParamCallback = new StringParamCallback(this, str, resultCallback, 2);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("186", str));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new NotifyJob(stringParamCallback, 10)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("186", str);
                IotManager.getInstance().setProperty(snNum, stringParamCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            // putSourceAndIntJson is only used for int values, so for this string property
            // sourceApp is added to the params map directly and the JSON is built by hand under
            // key "186".
            map.put("sourceApp", AppConfig.sourceApp);
            SafeJsonObject params = new SafeJsonObject();
            params.put("186", str);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setLightingPlanList: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ReplyListener(stringParamCallback, 15)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        PlaybackCallbacks playbackCallbacks = new PlaybackCallbacks(this, str, resultCallback, 22);
        if (deviceController.isOnline()) {
            deviceController.setLightingPlan(str, playbackCallbacks);
            return;
        }
        // The same callback type serves two roles. The instance built above is the result
        // callback, and this one wraps the controller and that callback as the queued job for when
        // the controller comes back online.
        deviceController.enqueue(new PlaybackCallbacks(deviceController, str, playbackCallbacks, 20));
    }

    public final void setSettings(SafeJsonObject safeJsonObject, TextCallback textCallback) {
        UserRequestManager.getInstance();
        String snNum = this.cameraInfo.getSnNum();
        SafeJsonObject params = new SafeJsonObject();
        // The caller's object is nested under "5050", and the same key is also passed on its own
        // to setDormancyConfigOfCurrent.
        params.put("5050", safeJsonObject);
        IotManager.getInstance().setDormancyConfigOfCurrent(snNum, "5050", params, textCallback);
    }

    public final void setDeviceOption(String str, ResultCallback resultCallback) {
        SafeJsonObject params = new SafeJsonObject();
        // Property "241" goes through the generic setDeviceParam with parameter id 0, so routing
        // is left to that method.
        params.put("241", str);
        setDeviceParam(0, params.toString(), resultCallback);
    }

    public final void setRotateEnable(int i, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, i, resultCallback, 11);
            if (iotType == 2) {
                SafeJsonObject state = OooOo00.OooOOO0("desired", IotParamBuilder.intJson(i, "102"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ReplyJob(settingCallback, 5)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("102", i);
                // Unlike the other setters, iotType 3 here goes through
                // UserRequestManager.setIotParams with null as the first argument instead of
                // IotManager.
                UserRequestManager.setIotParams(null, snNum, settingCallback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig.sourceApp, "102", i);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setRotateEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new CompletionListener(settingCallback, 4)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, i, resultCallback, 24);
        if (deviceController.isOnline()) {
            deviceController.setRotate(i, deviceParamNoArgCallback);
            return;
        }
        // The offline rotate change is queued the same way and is carried out once the controller
        // is online.
        deviceController.enqueue(new MirrorSettingListener(deviceController, i, deviceParamNoArgCallback));
    }

    public final void setMotionDetection(int i, int i2, ResultCallback resultCallback) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            MotionParamCallback motionParamCallback = new MotionParamCallback(this, i, i2, resultCallback, 0);
            if (iotType == 2) {
                // Both motion values travel together as "106" and "107" in one desired-state
                // object, so they are never set one without the other.
                SafeJsonObject state = OooOo00.OooOOO0("desired", IotParamBuilder.twoIntJson(i, "106", i2, "107"));
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new ResponseJob(motionParamCallback, 0)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                UserRequestManager.setIotParams(null, snNum, motionParamCallback, IotParamBuilder.twoIntJson(i, "106", i2, "107"));
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            // Only "106" goes through the helper, so "107" must be added afterwards or the HTTP
            // path would send just one of the two values. With i=1 and i2=3, the JSON carries 106
            // with 1 and 107 with 3, the same two keys the IoT paths use.
            SafeJsonObject params = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig.sourceApp, "106", i);
            params.put("107", i2);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setMotionDetection: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig.tag, userRequestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headers.put("phoneCode", RequestParams.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(userRequestManager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.tag = this;
            request.execute(new StringResponseHandler(new ResponseListener(motionParamCallback, 14)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            resultCallback.onResponse(101, "FenrofenDeviceController is null");
            return;
        }
        // The controller path sends both values in one setMotion call. Offline, they are queued
        // together.
        MotionSoundCallback motionSoundCallback = new MotionSoundCallback(this, i, i2, resultCallback, 0);
        if (deviceController.isOnline()) {
            deviceController.setMotion(i, i2, motionSoundCallback);
            return;
        }
        deviceController.enqueue(new MotionDetectionListener(deviceController, i, i2, motionSoundCallback));
    }
}
