package app.callback11;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.CameraSettingItemHost;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

import common.CommonHelper;

import app.adddevice.BackgroundJobTask;

import callbacks.ControllerResultCallback;

import dispatch.CallbackDispatcher;

import taskadapters.TaskResultAdapter;

import callbackadapters.CallbackAdapter;
import app.fenrofen.http.StringResponseHandler;
import request.HttpRequest2;
import app.json.SafeJsonObject;

import app.device.Base64Codec;
import app.device.FileLogger;
import iotparams.IotParamBuilder;
import app.device.ui.DeviceActionHandler;
import iottasks.IotTaskRelay;
import taskrelays.TaskCallbackRelay;
import listeners.ResultCallback;
import listeners.StringCallback;

/*
 * Device setters. Each sends its setting over the IoT channel (iotType 2 or 3)
 * or through the HTTP request path; some fall back to the device controller
 * when the camera is not handled there.
 */
public final class DeviceManager {
    /**
     * Decides the route. When canUseCameraFeature accepts it, each setter sends by its iotType;
     * otherwise most setters fall back to deviceController2.
     */
    public CameraInfo cameraInfo;
    /**
     * Fallback target, may be null. setMusicVolume, setOnvif and setRelayEnable then fail with
     * 101; setMusicPlayMode returns without calling back.
     */
    public DeviceController deviceController2;
    public final String tag = DeviceManager.class.getSimpleName();

    /**
     * Sends the flag under key "276". Acts only when canUseCameraFeature passes; otherwise nothing
     * is sent and the callback is never called, as there is no controller fallback.
     */
    public final void setFlightLinkSirenEnable3(int enable, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BoolSettingCallback boolSettingCallback = new BoolSettingCallback(this, enable, callback, 27);
            // iotType 2 hands the setting callback to a background job and returns without
            // touching the HTTP path.
            if (iotType == 2) {
                SafeJsonObject safeJsonObject1 = OooOo00.OooOOO0("desired", IotParamBuilder.intParam(enable, "276"));
                new SafeJsonObject().put("state", safeJsonObject1);
                new BackgroundJobTask(new CallbackAdapter(boolSettingCallback, 19)).execute(new Void[0]);
                return;
            }
            // iotType 3 sends the single key/value for this serial through IotCloudManager, which
            // reports to the setting callback.
            if (iotType == 3) {
                SafeJsonObject safeJsonObject2 = IotParamBuilder.intParam(enable, "276");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, boolSettingCallback, safeJsonObject2);
                return;
            }
            // Any other iotType goes over HTTP. map collects the body parameters; phoneCode is
            // added only when checkFlag is true.
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = IotParamBuilder.putSourceAndIntParam(map, "sourceApp", AppConfig2.deviceType, "276", enable);
            // The JSON payload is stored under the empty-string key and left out when it is null.
            if (params != null) {
                map.put("", params);
            }
            StringBuilder builder = IotParamBuilder.logBuilder("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, enable,
                    "; enable: ", "UserRequestManager").append(AppConfig2.userId);
            // The HTTP path always puts iotType=4 in the query, whatever the camera's own type.
            // %1$s takes the serial, so "AB12" gives
            // "/fenrofen/app/iot/model/set?sn=AB12&iotType=4&countryCode=..." with %2$s filling
            // countryCode.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    new Object[]{snNum}, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            // A second map is filled with the same common fields and passed to OooOo0 together
            // with map; only map becomes the request parameters below.
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(userRequestManager, map1, httpRequest2, map, "请求参数:");
            // Set after every put above, so the payload and common fields are all included.
            httpRequest2.setParams(map);
            // Ties the enqueued request to this manager.
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new ErrorCallbackWrapper(12, userRequestManager, boolSettingCallback)));
            return;
        }
    }

    /**
     * Sends the mode as an int under "162" on the camera path.
     */
    public final void setMusicPlayMode(String playMode, StringCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, before
            // any route is taken, so the callback is never reached. Only the camera path parses;
            // the controller fallback gets the original string.
            int intValue = Integer.valueOf(playMode).intValue();
            DeviceTokenCallback callback3 = new DeviceTokenCallback(callback, 15);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", IotParamBuilder.intParam(intValue, "162"));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new CallbackDispatcher(callback3, 22)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = IotParamBuilder.intParam(intValue, "162");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = IotParamBuilder.putSourceAndIntParam(map, "sourceApp", AppConfig2.deviceType, "162", intValue);
            if (params != null) {
                map.put("", params);
            }
            // Slot 0 is the serial for %1$s; slot 1, filled after the log builder, supplies %2$s
            // (countryCode).
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = IotParamBuilder.logBuilder("--->setMusicPlayMode--IOT: snNum: ", snNum, intValue,
                    "; mode: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(22, instance, callback3)));
            return;
        }
        // Returns with no callback when there is no controller, unlike setMusicVolume.
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            return;
        }
        // A ready controller is called at once; otherwise the same call is posted to run on the
        // controller later, with the same arguments.
        if (deviceController.isReady()) {
            deviceController.setMusicPlayMode(playMode, callback);
            return;
        }
        deviceController.post(new DeviceActionHandler(deviceController, playMode, callback, 21));
    }

    /**
     * Sends the volume as an int under "179"; no range check is made here, so the value goes out
     * as given.
     */
    public final void setMusicVolume(int volume, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // Only the camera path wraps the callback; the controller fallback receives the
            // caller's callback unchanged.
            IndexedCallback indexedCallback = new IndexedCallback(3, callback);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject1 = OooOo00.OooOOO0("desired", IotParamBuilder.intParam(volume, "179"));
                new SafeJsonObject().put("state", safeJsonObject1);
                new BackgroundJobTask(new TaskResultAdapter(indexedCallback, 23)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject2 = IotParamBuilder.intParam(volume, "179");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, safeJsonObject2);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            String params = IotParamBuilder.putSourceAndIntParam(map, "sourceApp", AppConfig2.deviceType, "179", volume);
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = IotParamBuilder.logBuilder("--->setMusicVolume--IOT: snNum: ", snNum, volume,
                    "; volume: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(userRequestManager, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new RequestResponseHandler(5, userRequestManager, indexedCallback)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            // 101 with this message is the failure every fallback reports when no controller
            // exists.
            callback.onFailure(101, "FenrofenDeviceController is null");
            return;
        }
        if (deviceController.isReady()) {
            deviceController.setMusicVolume(volume, callback);
            return;
        }
        deviceController.post(new MultiSettingCallback(deviceController, volume, callback, 4));
    }

    /**
     * The schedule goes out as a string under "338", unparsed, and is logged in full first. There
     * is no controller fallback: if the feature check fails, nothing is sent and the callback is
     * not called.
     */
    public final void setNewFeedPlan(String schedule, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            String message = "--->setNewFeedPlan: " + schedule;
            FileLogger.logInfo(this.tag, message);
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter callback3 = new DeviceParamSetter(this, schedule, callback, 7);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("338", schedule));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new IotTaskRelay(callback3, 28)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = OooOo00.OooOO0o("338", schedule);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            // sourceApp is put directly here because the payload is a string value, built into its
            // own JSON object below.
            map.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject safeJsonObject4 = new SafeJsonObject();
            safeJsonObject4.put("338", schedule);
            String params = safeJsonObject4.toString();
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(safeJsonObject4, new StringBuilder("--->setNewFeedPlan: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new ResponseDispatcher(callback3, 11)));
        }
    }

    /**
     * enable goes under "121" and userName, Base64-encoded, under "122" on all three camera paths.
     * The controller fallback receives the raw userName.
     */
    public final void setOnvif(int enable, String userName, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            OnvifSettingCallback callback3 = new OnvifSettingCallback(this, enable, userName, callback, 0);
            if (iotType == 2) {
                // iotType 2 builds both keys into one object so they are nested together under
                // "desired".
                SafeJsonObject safeJsonObject = IotParamBuilder.intParam(enable, "121");
                safeJsonObject.put("122", Base64Codec.encodeString(userName));
                SafeJsonObject safeJsonObject2 = new SafeJsonObject();
                safeJsonObject2.put("desired", safeJsonObject);
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new DeviceCallbackRouter(callback3, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = IotParamBuilder.intParam(enable, "121");
                safeJsonObject3.put("122", Base64Codec.encodeString(userName));
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            SafeJsonObject safeJsonObject4 = IotParamBuilder.putSourceAndIntJson(map, "sourceApp", AppConfig2.deviceType, "121", enable);
            safeJsonObject4.put("122", Base64Codec.encodeString(userName));
            String params = safeJsonObject4.toString();
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(safeJsonObject4, new StringBuilder("--->setOnvif: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new ResponseRelay(callback3, 29)));
            return;
        }
        DeviceController deviceController = this.deviceController2;
        if (deviceController == null) {
            callback.onFailure(101, "FenrofenDeviceController is null");
            return;
        }
        // The controller path wraps the callback in ControllerResultCallback, while the camera
        // path uses OnvifSettingCallback; the two routes report back through different wrappers.
        ControllerResultCallback callback2 = new ControllerResultCallback(this, enable, userName, callback, 10);
        if (deviceController.isReady()) {
            deviceController.setOnvif(enable, userName, callback2);
            return;
        }
        // Posted for later when the controller is not ready, carrying the same enable, userName
        // and wrapped callback.
        deviceController.post(new OnvifSettingListener(deviceController, enable, userName, callback2));
    }

    /**
     * No canUseCameraFeature check and no iotType branch: this always goes through IotCloudManager
     * with the string under "342". It reads this.cameraInfo directly, so the field must be set
     * before the call.
     */
    public final void queryNewFeedPlan(String i, ResultCallback callback) {
        UserRequestManager instance = UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        DeviceParamSetter callback3 = new DeviceParamSetter(this, i, callback, 9);
        SafeJsonObject safeJsonObject = OooOo00.OooOO0o("342", i);
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback3, safeJsonObject);
    }

    /**
     * A non-null controller argument takes over: its cameraInfo replaces the field's for the
     * feature check and every route, and it is also the fallback target. When the argument is
     * null, both the field cameraInfo and the field deviceController2 are used.
     */
    public final void setRelayEnable(DeviceController deviceController2, int enable, ResultCallback callback) {
        CameraInfo cameraInfo = this.cameraInfo;
        if (deviceController2 != null) {
            cameraInfo = deviceController2.cameraInfo;
        } else {
            deviceController2 = this.deviceController2;
        }
        // Checks the camera chosen above, so passing a controller can change which route is taken.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback callback3 = new SettingCallback(this, enable, callback, 0);
            if (iotType == 2) {
                SafeJsonObject safeJsonObject2 = OooOo00.OooOOO0("desired", IotParamBuilder.intParam(enable, "194"));
                new SafeJsonObject().put("state", safeJsonObject2);
                new BackgroundJobTask(new TaskCallbackRelay(callback3, 20)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject safeJsonObject3 = IotParamBuilder.intParam(enable, "194");
                // Unlike the other setters, iotType 3 here calls setDeviceConfigChecked and passes
                // cameraInfo, so the camera chosen above (possibly the argument controller's) goes
                // along with the serial.
                IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, callback3, safeJsonObject3);
                return;
            }
            HashMap map = new HashMap();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication, map, "lngType", "t");
            // Same JSON-string payload as the other int setters, here under "194".
            String params = IotParamBuilder.putSourceAndIntParam(map, "sourceApp", AppConfig2.deviceType, "194", enable);
            if (params != null) {
                map.put("", params);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = IotParamBuilder.logBuilder("--->setRelayEnable--IOT: snNum: ", snNum, enable,
                    "; enable: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, instance);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);
            HashMap map1 = new HashMap();
            UserInfo userInfo1 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                map1.put("phoneCode", CommonHelper.fillUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
            }
            FenrofenApplication fenrofenApplication1 = (FenrofenApplication) CommonHelper.fillCommonParams(map1, "phoneType", "a", "appVer", "appVerCode").application;
            CommonHelper.putTimestampAndId(fenrofenApplication1, map1, "lngType", "t");
            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "请求参数:");
            OooOo00.OooOo0(instance, map1, httpRequest2, map, "请求参数:");
            httpRequest2.setParams(map);
            httpRequest2.owner = this;
            httpRequest2.enqueue(new StringResponseHandler(new DeviceEventCallback(15, instance, callback3)));
            return;
        }
        // Checks the resolved controller, which is the argument when one was passed.
        if (deviceController2 == null) {
            callback.onFailure(101, "FenrofenDeviceController is null");
            return;
        }
        // Wraps the callback for the controller route; the camera route uses SettingCallback
        // instead.
        DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, enable, callback, 22);
        if (deviceController2.isReady()) {
            deviceController2.setRelayEnable(enable, callback2);
            return;
        }
        // Posted for later when the controller is not ready, so the call is not dropped.
        deviceController2.post(new CameraSettingItemHost(deviceController2, enable, callback2, 27));
    }
}
