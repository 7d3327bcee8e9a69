package app.callback11;
import app.adddevice.BackgroundJobTask;
import app.callback.device.ResultCallback;
import app.callback.device.TextCallback;
import app.callback3.CallbackRouter;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.encoding.IotParamBuilder;
import app.http.RequestParamsHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import aws.RebootShadowTask;
import bitmappool.BitmapPool;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import java.util.HashMap;

import iotshadow.DownDetShadowTask;
import org.json.JSONException;
import request.HttpRequest2;
import shadow.DoublePirShadowTask;

/**
 * Applies device settings over one of two routes. When canUseCameraFeature(cameraInfo) holds, the
 * value goes through the cloud, chosen by cameraInfo.getIotType(): 2 runs a shadow task in the
 * background, 3 goes through IotManager, and any other type is posted over HTTP to iot/model/set
 * with iotType=4 in the query. Otherwise the value goes straight to deviceController2, or is
 * queued on it until it connects.
 */
public final class DeviceManager {
    
    public CameraInfo cameraInfo;
    
    public CameraPlayerHolder deviceController2;
    
    public DeviceParams deviceParams;
    
    public ActivitySettingCallback deviceHelper2;
    
    /**
     * Reboots the device by setting key "800" to "1" on the cloud routes. The result reaches
     * resultCallback through IndexedCallback on the cloud routes and through CallbackRouter on the
     * direct route.
     */
    public final void reboot(ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            IndexedCallback callback = new IndexedCallback(6, resultCallback);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("800", "1"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new RebootShadowTask(callback, 23)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = OooOo00.OooOO0o("800", "1");
                // The NVR check and channel id come from getInstance().cameraInfo, while snNum
                // comes from this object's cameraInfo.
                CameraInfo info = getInstance().cameraInfo;
                if (CameraInfoUtils.isNvrDevice(info)) {
                    // A positive NVR channel id addresses that channel only. An id of 0 or below
                    // falls back to the device-wide setParams call, the same as a non-NVR camera.
                    if (info.getNvrChannelId() > 0) {
                        IotManager.getInstance().setNvrChannelParams(snNum, params, false, info.getNvrChannelId(), callback);
                        return;
                    }
                    IotManager.getInstance().setParams(snNum, callback, params);
                    return;
                }
                IotManager.getInstance().setParams(snNum, callback, params);
                return;
            }
            // The body map carries the user fields only when logged in. The app, language and
            // sourceApp fields are added either way.
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            map.put("sourceApp", AppConfig.sourceApp);
            SafeJsonObject params = new SafeJsonObject();
            params.put("800", "1");
            String json = params.toString();
            // The JSON payload is stored under the empty key, alongside the named fields.
            if (json != null) {
                map.put("", json);
            }
            // %1$s takes snNum and %2$s takes the value OooOo00.OooO returns for
            // AppConfig.countryCode. With "ABC" and "US" the path becomes
            // /fenrofen/app/iot/model/set?sn=ABC&iotType=4&countryCode=US.
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setDevicesReboot: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.countryCode, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // Headers are built from a fresh getUserInfo() call with the same fields as the body.
            // They are filled before being passed to OooOo00.OooOo0 together with the request and
            // the body map.
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new RebootResponseAdapter(callback, 3)));
            return;
        }
        CameraPlayerHolder controller = deviceController2;
        // Without a controller the call fails at once with code 101 instead of being queued.
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        CallbackRouter router = new CallbackRouter(resultCallback, 25);
        if (controller.isConnected()) {
            controller.reboot(router);
            return;
        }
        // not connected yet: run once the connection is up
        controller.enqueue(new MultiResultCallbackAdapter(5, controller, router));
    }
    
    /**
     * Sets day/night mode under key "113". The cloud routes report through SettingCallback and the
     * direct route through DeviceParamNoArgCallback; both are given mode.
     */
    public final void setDayNightMode(int mode, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SettingCallback callback = new SettingCallback(this, mode, resultCallback, 14);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(mode, "113"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new DayNightShadowTask(callback, 7)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("113", mode);
                // Type 3 here goes through the static UserRequestManager.setIotParams with a null
                // first argument rather than through IotManager.
                UserRequestManager.setIotParams(null, snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putAndBuild(map, "sourceApp", AppConfig.sourceApp, "113", mode);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setDayNightMode: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.countryCode, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new DayNightResponseAdapter(27, callback)));
            return;
        }
        CameraPlayerHolder controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, mode, resultCallback, 27);
        if (controller.isConnected()) {
            controller.setDayNightMode(mode, paramCallback);
            return;
        }
        // Not connected yet: DayNightModeTask holds mode and the callback until the connection is
        // up.
        controller.enqueue(new DayNightModeTask(controller, mode, paramCallback, 0));
    }
    
    /**
     * Sets cry detection under key "111", following the same routes as setDayNightMode.
     */
    public final void setCryDetEnable(int n, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 callback = new DeviceParamCallback2(this, n, resultCallback, 5);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(n, "111"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CryDetShadowTask(callback, 14)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.ofInt(n, "111");
                IotManager.getInstance().setParams(snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            SafeJsonObject params = IotParamBuilder.putAndBuild(map, "sourceApp", AppConfig.sourceApp, "111", n);
            String json = params.toString();
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->setCryDetEnable: "), "tag");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.countryCode, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new CryDetResponseAdapter(callback, 4)));
            return;
        }
        CameraPlayerHolder controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, n, resultCallback, 4);
        if (controller.isConnected()) {
            controller.setCryDetEnable(n, paramCallback);
            return;
        }
        controller.enqueue(new CryDetectionListener(controller, n, paramCallback));
    }
    
    /**
     * Only iotType 3 is handled; for any other type nothing is sent and resultCallback is never
     * called. There is no canUseCameraFeature check, so cameraInfo must be non-null.
     */
    public final void setJsonParams(int n, String s, ResultCallback resultCallback) {
        UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        String snNum = cameraInfo.getSnNum();
        IotStateCallback callback = new IotStateCallback(this, n, s, resultCallback, 3);
        if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            SafeJsonArray array = new SafeJsonArray();
            try {
                array = new SafeJsonArray(s, 0);
            } catch (JSONException e) {
                // invalid JSON leaves the array empty
            }
            // An n of 0 writes the array under "302", and any other value writes it under "144".
            // An unparsable s still sends the key, with an empty array.
            if (n == 0) {
                params.put("302", array);
            } else {
                params.put("144", array);
            }
            IotManager.getInstance().setParams(snNum, new IotCallbackWrapper(callback, 25), params);
        }
    }
    
    /**
     * Sets key "5001" to cameraPowerStatusSIU through IotManager whatever the iotType. With an n
     * of 1 the device is prepared first, using getInstance().cameraInfo with this object's snNum.
     */
    public final void setAlarmPolicy(int n, int cameraPowerStatusSIU, TextCallback textCallback) {
        UserRequestManager.getInstance();
        String snNum = cameraInfo.getSnNum();
        if (n == 1) {
            IotManager iotManager = IotManager.getInstance();
            iotManager.prepareDevice(getInstance().cameraInfo, snNum);
        }
        SafeJsonObject params = IotParamBuilder.ofInt(cameraPowerStatusSIU, "5001");
        IotManager.getInstance().setParam(snNum, "5001", params, textCallback);
    }
    
    /**
     * Sets double PIR status under key "170", following the same routes as setCryDetEnable.
     */
    public final void setDoublePirStatus(int status, ResultCallback resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 callback = new DeviceParamCallback2(this, status, resultCallback, 29);
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(status, "170"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new DoublePirShadowTask(callback, 27)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.ofInt(status, "170");
                IotManager.getInstance().setParams(snNum, callback, params);
                return;
            }
            HashMap map = new HashMap<>();
            UserInfo userInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application,
                    map, "lngType", "t");
            String json = IotParamBuilder.putAndBuildString(map, "sourceApp", AppConfig.sourceApp, "170", status);
            if (json != null) {
                map.put("", json);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = IotParamBuilder.logBuilder("--->setDoublePirStatus--IOT: snNum: ", snNum, status,
                    "; status: ", "UserRequestManager");
            formatArgs[1] = OooOo00.OooO(builder, AppConfig.countryCode, manager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
            if (RequestParamsHelper.isLoggedIn()) {
                headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            request.owner = this;
            request.execute(new StringResponseHandler(new DoublePirResponseAdapter(13, manager, callback)));
            return;
        }
        CameraPlayerHolder controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The direct route sends the current PIR sensitivity along with status, so deviceParams
        // must be non-null here. The sensitivity is read before queuing, so a queued call uses the
        // value from this moment.
        int pirDetSensitivity = deviceParams.getPirDetSensitivity();
        DeviceParamNoArgCallback paramCallback = new DeviceParamNoArgCallback(this, status, resultCallback, 21);
        if (controller.isConnected()) {
            controller.setDoublePirStatus(status, pirDetSensitivity, paramCallback);
            return;
        }
        controller.enqueue(new BitmapPool(controller, status, pirDetSensitivity, paramCallback));
    }
    
    /**
     * There is no canUseCameraFeature check and no direct-controller route. The value under key
     * "287" always goes through the cloud, chosen by iotType.
     */
    public final void setDownDetEnable(int childLockStatus, ResultCallback resultCallback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        SettingCallback callback = new SettingCallback(this, childLockStatus, resultCallback, 8);
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.ofInt(childLockStatus, "287"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new DownDetShadowTask(callback, 24)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            SafeJsonObject params = IotParamBuilder.ofInt(childLockStatus, "287");
            IotManager.getInstance().setParams(snNum, callback, params);
            return;
        }
        HashMap map = new HashMap<>();
        UserInfo userInfo = RequestParamsHelper.getUserInfo();
        if (RequestParamsHelper.isLoggedIn()) {
            map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map,
                "lngType", "t");
        SafeJsonObject params = IotParamBuilder.putAndBuild(map, "sourceApp", AppConfig.sourceApp, "287", childLockStatus);
        String json = params.toString();
        if (json != null) {
            map.put("", json);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(params, new StringBuilder("--->downDetEnable: "), "tag");
        formatArgs[1] = OooOo00.OooO(builder, AppConfig.countryCode, manager);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(url);
        HashMap headers = new HashMap<>();
        UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
        if (RequestParamsHelper.isLoggedIn()) {
            headers.put("phoneCode", RequestParamsHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
        }
        RequestParamsHelper.putLanguage((FenrofenApplication) RequestParamsHelper.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers,
                "lngType", "t");
        OooOo00.OooOOoo(headers, "sourceApp", AppConfig.sourceApp, headers, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(manager, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
        request.setParams(map);
        request.owner = this;
        request.execute(new StringResponseHandler(new DownDetResponseAdapter(callback, 18)));
    }
    
    /**
     * Only an n of 0 is handled; other values return without calling resultCallback. Errors here
     * use code 0, not 101, and the controller comes from deviceHelper2 rather than
     * deviceController2.
     */
    public final void setDeviceParam(int n, String s, ResultCallback resultCallback) {
        if (n == 0) {
            ActivitySettingCallback controller = deviceHelper2;
            if (controller == null) {
                resultCallback.onError2(0, "PrtpDeviceController is null");
                return;
            }
            PrtpCameraPlayer player = controller.player;
            if (player == null) {
                FileLogger.logWarn(controller.tag, "--->setDpImpl--CameraPlayer is null");
                resultCallback.onError2(0, "CameraPlayer is null");
                return;
            }
            // s goes to the player unchanged and also to the adapter, which reports to
            // resultCallback.
            player.setDeviceParam(s, new MultiResultCallbackAdapter(14, s, resultCallback, false));
        }
    }
}
