package app.callback11;

import app.text2.MiscUtils;
import androidx.core.provider.OooO0o_2;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.WatchPosition;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import java.util.HashMap;

import app.params.RequestParams;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.adddevice.BackgroundJobTask;
import app.fenrofen.http.StringResponseHandler;

import app.encoding.IotParamBuilder;

import app.request.HttpRequest;
import app.request.HttpRequest2;
import app.json.JsonObjectWrapper;

import app.cloud.order.CallbackAdapter;

/*
 * Sends device setting commands (watch position, LED, animal detection sensitivity,
 * chime plans, playback pause) through the IoT cloud, the HTTP API or the local
 * device controller, and requests the device weather forecast.
 */
public final class DeviceManager {

    public CameraInfo cameraInfo;
    public DeviceController deviceController2;

    /**
     * The IoT cloud is used only for cameras that pass canUseCameraFeature and have IoT type 3.
     * For any other camera this method sends nothing and keeps no local-controller fallback.
     */
    public final void setWatchPosition(WatchPosition watchPosition, ListenerHub.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager ibuyCashManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            ChimeSongCallback delegatingSettingCallback = new ChimeSongCallback(this, watchPosition, resultCallback2, 6);
            ibuyCashManager.getClass();
            if (iotType == 3) {
                JsonObjectWrapper jSONObject = new JsonObjectWrapper();
                jSONObject.put("v_id", watchPosition.getVid());
                jSONObject.put("enable", watchPosition.getEnable());
                jSONObject.put("preset_no", watchPosition.getPresetNo());
                jSONObject.put("time", watchPosition.getTime());
                JsonObjectWrapper jSONObject2 = new JsonObjectWrapper();
                // The four watch-position fields are turned into a JSON string first, then stored
                // under model key "278". The device receives a string value there, not a nested
                // object.
                jSONObject2.put("278", jSONObject.toString());
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, delegatingSettingCallback, jSONObject2);
            }
        }
    }

    /**
     * For cameras that pass canUseCameraFeature, the command goes out by IoT type: 2, 3, or the
     * HTTP API for all others. Every other camera goes through the local device controller.
     */
    public final void setLedEnable(final int isEnable, ListenerHub.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager cacheManager = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            DayNightModeCallback delegatingSettingCallback = new DayNightModeCallback(this, isEnable, resultCallback2, 12);
            cacheManager.getClass();
            if (iotType == 2) {
                JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(isEnable, "103"));
                new JsonObjectWrapper().put("state", jSONObject);
                new BackgroundJobTask(new ReleaseTask(delegatingSettingCallback, 5)).execute(new Void[0]);
            } else if (iotType == 3) {
                JsonObjectWrapper jSONObject2 = new JsonObjectWrapper();
                // Type 3 sends the raw int under model key "103" through sendDeviceCommand, while
                // the other settings use setDeviceConfigOfCurrent.
                jSONObject2.put("103", isEnable);
                UserRequestManager.sendDeviceCommand(null, snNum, delegatingSettingCallback, jSONObject2);
            } else {
                // Other IoT types set the model through the HTTP API
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                JsonObjectWrapper jSONObject3 = IotParamBuilder.putAndBuild(params, "sourceApp", AppConfig2.deviceType, "103", isEnable);
                String s = jSONObject3.toString();
                if (s != null) {
                    params.put("", s);
                }
                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                StringBuilder logBuilder = OooOo00.OooOO0(jSONObject3, new StringBuilder("--->setLedEnable: "), "tag");
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, cacheManager);
                // The iotType query value is fixed at 4 whatever the camera's type. For serial
                // "ABC" and country code "US" the path is
                // "/fenrofen/app/iot/model/set?sn=ABC&iotType=4&countryCode=US".
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                HttpRequest2 obj2 = new HttpRequest2(url);
                // Headers carry their own copy of the user, app and language fields. The params
                // map is filled separately, so a change to one does not reach the other.
                HashMap headers = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                        headers, "lngType", "t");
                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(cacheManager, headers, obj2, params, "请求参数:");
                obj2.setParams(params);
                obj2.owner = this;
                obj2.enqueue(new StringResponseHandler(new SessionTimer(delegatingSettingCallback, 21)));
            }
        } else {
            DeviceController deviceController = this.deviceController2;
            if (deviceController != null) {
                final LedEnableCallback delegatingSettingCallback2 = new LedEnableCallback(this, isEnable, resultCallback2, 25);
                // A controller that is not ready gets the LED command queued through
                // executeWhenReady rather than sent at once. The same wrapped callback is used on
                // both paths.
                if (deviceController.isReady()) {
                    deviceController.queryAbility(isEnable, delegatingSettingCallback2);
                } else {
                    deviceController.executeWhenReady(new LedSettingListener(deviceController, isEnable, delegatingSettingCallback2));
                }
            } else {
                // Without a local controller the caller still hears back, through error code 101,
                // instead of the request being dropped.
                resultCallback2.onError(101, "FenrofenDeviceController is null");
            }
        }
    }

    /**
     * The sensitivity int goes out unchecked under model key "317" on all three cloud paths. Any
     * range rule is left to the device or server. Cameras that fail canUseCameraFeature get no
     * request and no fallback.
     */
    public final void setAnimalDetectionSensitivity(final int i, ListenerHub.ResultCallback resultCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager obj = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            BoolSettingCallback delegatingSettingCallback = new BoolSettingCallback(this, i, resultCallback2, 3);
            obj.getClass();
            if (iotType == 2) {
                JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(i, "317"));
                new JsonObjectWrapper().put("state", jSONObject);
                new BackgroundJobTask(new CallbackAdapter(delegatingSettingCallback, 14)).execute(new Void[0]);
            } else if (iotType == 3) {
                JsonObjectWrapper jSONObject = IotParamBuilder.ofInt(i, "317");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, delegatingSettingCallback, jSONObject);
            } else {
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                        params, "lngType", "t");
                String s = IotParamBuilder.putAndBuildString(params, "sourceApp", AppConfig2.deviceType, "317", i);
                if (s != null) {
                    params.put("", s);
                }
                Object[] urlArgs = new Object[2];
                urlArgs[0] = snNum;
                // The log message is built from the serial and the sensitivity before the country
                // code is resolved into urlArgs[1].
                StringBuilder logBuilder = IotParamBuilder.buildLogMessage("--->setAnimalDetectionSensitivity: snNum-", snNum, i,
                        ",sensitivity-", "UserRequestManager");
                urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, obj);
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
                HttpRequest2 obj3 = new HttpRequest2(url);
                HashMap headers = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                        headers, "lngType", "t");
                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(obj, headers, obj3, params, "请求参数:");
                obj3.setParams(params);
                obj3.owner = this;
                obj3.enqueue(new StringResponseHandler(new ApiResponseDispatcher(0, obj, delegatingSettingCallback)));
            }
        }
    }

    /**
     * Unlike the setting methods, this does not read cameraInfo or check canUseCameraFeature. The
     * device is named only by the deviceId and snNum arguments.
     */
    public final void getDeviceWeather(String deviceId, String snNum, double lon, double lat, ListenerHub.TextCallback textCallback2) {
        RequestParams params = SettingsHelper.createWithPairs("deviceID", deviceId, 5, "snNum", snNum);
        // Coordinates are sent as String.valueOf(double), so 12.5 becomes "12.5" and very small
        // values may appear in exponent form, such as "1.0E-4".
        params.put("lon", String.valueOf(lon));
        params.put("lat", String.valueOf(lat));
        // The forecast length is always seven days. Callers cannot ask for a different range.
        params.put("forecastDays", String.valueOf(7));
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.buildUrl(AppConfig2.region, "/v1/app/weather/device/more", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/weather/device/more", request, params));
        request.owner = this;
        request.enqueue(new StringResponseHandler(new ResultDispatcher2(10, textCallback2)));
    }

    /**
     * No canUseCameraFeature check is made here, and cameraInfo is read directly. A null
     * cameraInfo throws NullPointerException before any request is built.
     */
    public final void setChimePlanList(String listStr, ListenerHub.ResultCallback resultCallback2) {
        UserRequestManager obj = UserRequestManager.getInstance();
        int iotType = this.cameraInfo.getIotType();
        this.cameraInfo.getAwsThingName();
        String tmpSnNum = this.cameraInfo.getSnNum();
        AlarmPlanCallback delegatingSettingCallback = new AlarmPlanCallback(this, listStr, resultCallback2, 1);
        obj.getClass();
        if (iotType == 2) {
            JsonObjectWrapper jSONObject = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("137", listStr));
            new JsonObjectWrapper().put("state", jSONObject);
            new BackgroundJobTask(new FamilyJoinCallback(delegatingSettingCallback, 8)).execute(new Void[0]);
        } else if (iotType == 3) {
            // listStr is stored as a plain string under model key "137". It is not parsed or
            // checked as a list before sending.
            JsonObjectWrapper jSONObject = OooOo00.OooOO0o("137", listStr);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(tmpSnNum, delegatingSettingCallback, jSONObject);
        } else {
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                    params, "lngType", "t");
            // sourceApp is put into params directly here, where the other HTTP paths set it
            // through helper builders.
            params.put("sourceApp", AppConfig2.deviceType);
            JsonObjectWrapper jSONObject3 = new JsonObjectWrapper();
            jSONObject3.put("137", listStr);
            String s = jSONObject3.toString();
            if (s != null) {
                params.put("", s);
            }
            Object[] urlArgs = new Object[2];
            urlArgs[0] = tmpSnNum;
            StringBuilder logBuilder = OooOo00.OooOO0(jSONObject3, new StringBuilder("--->setChimePlanList: "), "tag");
            urlArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.region, obj);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, logBuilder);
            HttpRequest2 obj3 = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.isLoggedIn()) {
                headers.put("phoneCode", CommonHelper.putUserParams(userInfo2, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
            OooOo00.OooOo0(obj, headers, obj3, params, "请求参数:");
            obj3.setParams(params);
            obj3.owner = this;
            obj3.enqueue(new StringResponseHandler(new ChimePlanResultHandler(delegatingSettingCallback, 10)));
        }
    }

    /**
     * For cloud-capable cameras the IoT type is passed to playMusicControl with the "pause"
     * action, so this method makes no type branch of its own.
     */
    public final void pausePlayback(String str, ListenerHub.StringCallback stringCallback2) {
        if (canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager viewHolder = UserRequestManager.getInstance();
            int iotType = this.cameraInfo.getIotType();
            this.cameraInfo.getAwsThingName();
            String snNum = this.cameraInfo.getSnNum();
            ResultForwarder delegatingSettingCallback2 = new ResultForwarder(stringCallback2, str, 3);
            viewHolder.playMusicControl(iotType, snNum, str, "pause", this, delegatingSettingCallback2);
        } else {
            DeviceController deviceController = this.deviceController2;
            // With no local controller this returns without calling stringCallback2, so the caller
            // gets neither success nor error.
            if (deviceController == null) {
                return;
            }
            // When the controller is not ready, the pause is handed to executeWhenReady, wrapped
            // together with the controller and the caller's callback.
            if (deviceController.isReady()) {
                deviceController.sendStringCallback(stringCallback2);
            } else {
                deviceController.executeWhenReady(new MultiResultCallbackAdapter(8, deviceController, stringCallback2));
            }
        }
    }

}
