package app.callback11;

import app.callback8.CallbackAdapter;
import androidx.core.provider.OooO0o_2;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import common.CommonHelper;
import app.core.helper.AddTaskNameBinding;
import http.ApiRequest;
import http.HttpRequest;
import java.util.HashMap;
import app.json.SafeJsonObject;
import listener.ListenerHub;
import request.RequestParams;
import app.adddevice.BackgroundJobTask;
import app.text2.MiscUtils;
import util.JsonHelper;
import app.device.wrapper.TaggedHolder;

// Setters that push one camera's settings over IoT, HTTP or the device controller.
public final class DeviceManager {
    /**
     * setCoverDetectEnable and setIotProperty851 read this without a null check, so it must be set
     * through setDeviceController or directly before they run.
     */
    public CameraInfo cameraInfo;
    public DeviceController deviceController2;

    // 设置报警计划列表
    public final void setAlarmPlanList(String value, ResultCallback callback) {
        // When canUseCameraFeature passes, the value goes over IoT or HTTP depending on iotType.
        // Otherwise it goes to the local device controller further down.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamSetter setter = new DeviceParamSetter(this, value, callback, 11);
            // iotType 2 runs the setter callback through a background task and returns, so none of
            // the HTTP code below runs for it.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("125", value));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new SuccessNotifier(setter, 6)).execute(new Void[0]);
                return;
            }
            // iotType 3 sends key 125 to the IoT hub. The HTTP body below writes the same key, so
            // a change to the key must be made in both places.
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("125", value);
                IotHubClient.getInstance().setProperties(snNum, setter, json);
                return;
            }
            // Every other iotType goes over HTTP. params becomes the request body, and
            // commonParams below is filled again with the same user, app and language fields.
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            // The user fields, including phoneCode, are added only for a logged-in user. Otherwise
            // the request carries just the app and language fields.
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            params.put("sourceApp", AppConfig.sourceApp);
            SafeJsonObject json = new SafeJsonObject();
            json.put("125", value);
            String jsonText = json.toString();
            // Only a non-null JSON text is stored, so the map never gets a null value from this
            // step.
            if (jsonText != null) {
                params.put("", jsonText);
            }
            // The placeholders bind by position: %1$s takes formatArgs[0] and %2$s takes
            // formatArgs[1]. With serial S1 the path begins
            // /vendor/app/iot/model/set?sn=S1&iotType=4. Swapping the array entries swaps sn and
            // countryCode.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setAlarmPlanList: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.serverUrl, requestManager);
            // The query always says iotType=4, whatever getIotType returned for this camera.
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig.sourceApp, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            // The tag ties the request to this manager instance.
            request.tag = this;
            request.enqueue(new CallbackAdapter(new ResponseCallback(setter, 12)));
            return;
        }
        // Without a usable camera feature the value is applied through the local controller. A
        // missing controller fails at once with code 101.
        DeviceController controller = deviceController2;
        if (controller == null) {
            callback.onFailed(101, "FenrofenDeviceController is null");
            return;
        }
        TaggedHolder holder = new TaggedHolder(this, value, callback, 22, false);
        // The same holder is passed on both the immediate and the deferred path, so the caller
        // gets its result the same way either way.
        if (controller.isConnected()) {
            controller.setAlarmPlanDetectionSet(value, holder);
            return;
        }
        // 未连接时，连接后再设置
        controller.runWhenConnected(new AddTaskNameBinding(controller, value, holder, 20));
    }

    // 设置 412 属性
    public final void setIotFeature412(String value, ResultCallback callback) {
        // Only iotType 3 sends anything. For any other iotType, or when canUseCameraFeature fails,
        // the method returns without calling callback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            IndexedCallback indexedCallback = new IndexedCallback(12, callback);
            if (iotType == 3) {
                SafeJsonObject json = OooOo00.OooOO0o("412", value);
                IotHubClient.getInstance().setProperties(snNum, indexedCallback, json);
            }
        }
    }

    // 设置动物检测
    public final void setAnimalDetection(int value, ResultCallback callback) {
        // When canUseCameraFeature fails there is no controller fallback and no failure report, so
        // callback is not called. Only the IoT and HTTP paths reach it.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, value, callback, 11);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", JsonHelper.intEntry(value, "316"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ResultDispatcher(paramCallback, 0)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = JsonHelper.intEntry(value, "316");
                IotHubClient.getInstance().setProperties(snNum, paramCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 316 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = JsonHelper.putSourceAndBuild(params, "sourceApp", AppConfig.sourceApp, "316", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setAnimalDetection: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.serverUrl, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig.sourceApp, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new CallbackAdapter(new ResponseForwarder(paramCallback, 24)));
        }
    }

    // 设置宝宝音乐安抚开关
    public final void setBabyMusicSoothesEnable(int value, ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, value, callback, 9);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", JsonHelper.intEntry(value, "361"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ListenerHub(settingCallback, 26)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = JsonHelper.intEntry(value, "361");
                IotHubClient.getInstance().setProperties(snNum, settingCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 361 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = JsonHelper.putSourceAndBuild(params, "sourceApp", AppConfig.sourceApp, "361", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setBabyMusicSoothesEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.serverUrl, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig.sourceApp, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new CallbackAdapter(new ResponseCallback(settingCallback, 11)));
            return;
        }
        // Unlike setAlarmPlanList and setCloudUploadEnable, this setter has no local controller
        // fallback. A failed canUseCameraFeature check reports code 101 at once.
        callback.onFailed(101, "isIothub is false");
    }

    // 设置 851 属性
    public final void setIotProperty851(String value, TextCallback callback) {
        // There is no canUseCameraFeature or iotType check here: the value always goes to the IoT
        // hub. cameraInfo must already be set because getSnNum is called on it directly.
        UserRequestManager requestManager = UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        ParamSettingCallback paramSettingCallback = new ParamSettingCallback(1, value, this, callback);
        SafeJsonObject json = OooOo00.OooOO0o("851", value);
        IotHubClient.getInstance().setProperties(snNum, paramSettingCallback, json);
    }

    // 设置云存储上传开关
    public final void setCloudUploadEnable(int value, ResultCallback callback) {
        // The routing matches setAlarmPlanList: IoT or HTTP when the feature check passes,
        // otherwise the local controller, with code 101 when there is none.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, value, callback, 19);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", JsonHelper.intEntry(value, "53"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ListenerHub(paramCallback, 28)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject json = JsonHelper.intEntry(value, "53");
                IotHubClient.getInstance().setProperties(snNum, paramCallback, json);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // Key 53 here must match the key sent on the iotType 2 and 3 paths above.
            SafeJsonObject json = JsonHelper.putSourceAndBuild(params, "sourceApp", AppConfig.sourceApp, "53", value);
            String jsonText = json.toString();
            if (jsonText != null) {
                params.put("", jsonText);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->setCloudUploadEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.serverUrl, requestManager);
            String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            ApiRequest request = new ApiRequest(url);
            HashMap commonParams = new HashMap<>();
            UserInfo commonUserInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application,
                    commonParams, "lngType", "t");
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig.sourceApp, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.tag = this;
            request.enqueue(new CallbackAdapter(new ResponseRelay(20, paramCallback)));
            return;
        }
        DeviceController controller = deviceController2;
        if (controller == null) {
            callback.onFailed(101, "FenrofenDeviceController is null");
            return;
        }
        LocalSettingCallback localCallback = new LocalSettingCallback(this, value, callback, 15);
        // localCallback serves both the immediate call and the deferred one, so the caller
        // receives a single result path.
        if (controller.isConnected()) {
            controller.setCloudUploadEnable(value, localCallback);
            return;
        }
        // 未连接时，连接后再设置
        controller.runWhenConnected(new DeferredSetting(controller, value, localCallback));
    }

    // 更新用户语言
    public final void updateUserLanguage(String language, TextCallback callback) {
        UserRequestManager.getInstance();
        RequestParams params = new RequestParams(5);
        params.put("lngType", language);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.buildUrl(AppConfig.serverUrl, "/v1/app/user/language/update", builder);
        HttpRequest request = new HttpRequest(url);
        // The path is passed again together with the request and params. Keep it identical to the
        // path used to build url.
        request.setParams(OooO0o_2.OooOo00("/v1/app/user/language/update", request, params));
        request.tag = this;
        request.enqueue(new CallbackAdapter(new TextResponseCallback(4, callback)));
    }

    // 设置设备控制器对象
    public final void setDeviceController(DeviceController deviceController) {
        // A null controller is ignored, so the previous controller and camera stay in place.
        // cameraInfo is taken from the new controller so this method keeps both fields pointing at
        // the same camera.
        if (deviceController != null) {
            deviceController2 = deviceController;
            cameraInfo = deviceController.cameraInfo;
        }
    }

    // 设置遮挡检测开关
    public final void setCoverDetectEnable(int value, ResultCallback callback) {
        // This setter has no canUseCameraFeature gate and no controller fallback. The path is
        // picked by iotType alone, and cameraInfo must already be set because it is read directly.
        UserRequestManager requestManager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback settingCallback = new SettingCallback(this, value, callback, 7);
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", JsonHelper.intEntry(value, "286"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new CallbackInvoker(settingCallback, 1)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject json = JsonHelper.intEntry(value, "286");
            IotHubClient.getInstance().setProperties(snNum, settingCallback, json);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.isLoggedIn()) {
            params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application, params,
                "lngType", "t");
        // Key 286 here must match the key sent on the iotType 2 and 3 paths above.
        SafeJsonObject json = JsonHelper.putSourceAndBuild(params, "sourceApp", AppConfig.sourceApp, "286", value);
        String jsonText = json.toString();
        if (jsonText != null) {
            params.put("", jsonText);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(json, new StringBuilder("--->coverDetEnable: "), "tag");
        formatArgs[1] = OooOo00.OooO(builder, AppConfig.serverUrl, requestManager);
        String url = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        ApiRequest request = new ApiRequest(url);
        HashMap commonParams = new HashMap<>();
        UserInfo commonUserInfo = CommonHelper.getUserInfo();
        if (CommonHelper.isLoggedIn()) {
            commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode").application, commonParams,
                "lngType", "t");
        OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig.sourceApp, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(params);
        request.tag = this;
        request.enqueue(new CallbackAdapter(new ResponseListener(settingCallback, 1)));
    }
}
