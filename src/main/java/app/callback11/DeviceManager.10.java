package app.callback11;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

import app.devicesetup.adapter.Logging.CommonHelper;

import app.adddevice.BackgroundJobTask;
import app.fenrofen.http.StringResponseHandler;
import app.network.HttpRequest2;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.cloud.order.CallbackAdapter;
import app.device.upgrade.CallbackDispatcher;
import app.device.callback.Void2;

/**
 * Applies single camera settings. Each setter reads cameraInfo, deviceController2 and deviceParams
 * at call time, so they must be assigned before a setter runs. cameraInfo is dereferenced with no
 * null check.
 */
public final class DeviceManager {
    public CameraInfo cameraInfo;
    public DeviceController deviceController2;
    public DeviceParams deviceParams;

    /**
     * Sends spec under property key "823". The IoT route is chosen when canUseCameraFeature
     * passes, and the device controller otherwise. Every path hands off one request and returns.
     */
    public final void setFlightSirenEnable(int spec, Void2 resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            // This adapter is built once, and whichever IoT path runs reports through it.
            IndexedCallback indexedCallback = new IndexedCallback(4, resultCallback);
            moduleContext.getClass();
            // iotType 2 and 3 each have their own path and return early. Any other value falls
            // through to the HTTP model-set request below.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "823"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackAdapter(indexedCallback, 16)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "823");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, indexedCallback, payload);
                return;
            }
            // requestParams becomes the body of the request. It gets common fields, the user
            // fields when checkFlag is true, and the JSON property payload under the empty key.
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            // The user token, ID, country code and phoneCode are added only when checkFlag is
            // true. Otherwise the body carries just the common fields.
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            // Phone type, app version, language, timestamp and id are added on every request,
            // whatever checkFlag returns.
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    requestParams, "lngType", "t");
            String content = StringFormatter.putPairToJson(requestParams, "sourceApp", AppConfig2.deviceType, "823", spec);
            // The payload is stored only when the formatter returned one. Without it the body
            // still goes out, with the common fields alone.
            if (content != null) {
                requestParams.put("", content);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = StringFormatter.buildLogMessage("--->setFlightSirenEnable--IOT: snNum: ", snNum, spec,
                    "; enable: ", "UserRequestManager");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            // The template takes the serial as %1$s and args[1] as %2$s. For sn "A1" the path
            // becomes "/fenrofen/app/iot/model/set?sn=A1&iotType=4&countryCode=" followed by args[1].
            // iotType=4 is fixed in the URL whatever the camera's own iotType is.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // A second map is built the same way and passed in alongside requestParams. Only
            // requestParams is set as the request's params.
            HashMap cloudParams = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                cloudParams.put("phoneCode", CommonHelper.fillUserParams(userInfo2, cloudParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(cloudParams, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    cloudParams, "lngType", "t");
            OooOo00.OooOOoo(cloudParams, "sourceApp", AppConfig2.deviceType, cloudParams, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, cloudParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new ResponseDispatcher3(moduleContext, indexedCallback, 12)));
            return;
        }
        // Without the IoT route the command goes through the local device controller.
        DeviceController centralController = deviceController2;
        // With no controller the call fails at once with code 101. Nothing is queued.
        if (centralController == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        CallbackAdapter vvCallback5 = new CallbackAdapter(resultCallback, 13);
        // A connected controller gets the call directly. Otherwise runWhenReady keeps the same
        // spec and callback and makes the call later.
        if (centralController.isConnected()) {
            centralController.setFlightSirenEnable(spec, vvCallback5);
            return;
        }
        centralController.runWhenReady(new FlightSirenCallback(centralController, spec, vvCallback5));
    }

    //人体检测
    public final void setHumanDetectionEnable(int spec, Void2 resultCallback) {
        // Sends spec under property key "108". The IoT callback here is built with this manager
        // and spec, unlike the plain adapter in the flight siren setter.
        if (canUseCameraFeature(cameraInfo)) {
            ModuleContext context = ModuleContext.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 paramCallback = new DeviceParamCallback2(this, spec, resultCallback, 10);
            context.getClass();
            // Same routing as the other setters: iotType 2 and 3 return early, and every other
            // value uses HTTP.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "108"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ReleaseTask(paramCallback, 8)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "108");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, payload);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    params, "lngType", "t");
            // Here the payload object is kept, so the same values feed both the body and the log
            // message built below.
            SafeJsonObject iotParams = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "108", spec);
            String content = iotParams.toString();
            if (content != null) {
                params.put("", content);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetEnable: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, context);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap params2 = new HashMap<>();
            UserInfo ui = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params2.put("phoneCode", CommonHelper.fillUserParams(ui, params2, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    params2, "lngType", "t");
            OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(context, params2, request, params, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(params);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new ResponseForwarder(paramCallback, 12)));
            return;
        }
        // Controller route. It fails with 101 when no controller is set.
        DeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The current human-frame flag is read once here and passed along with spec. A deferred
        // call through runWhenReady uses this captured value, not one read later. deviceParams
        // must be non-null on this route.
        int humanFrameEnable = deviceParams.getHumanFrameEnable();
        DeviceParamNoArgCallback noArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 8);
        // The connected and deferred calls both pass spec, the captured human-frame flag and the
        // same callback.
        if (controller.isConnected()) {
            controller.setHumanDetectionEnable(spec, humanFrameEnable, noArgCallback);
            return;
        }
        controller.runWhenReady(new PlayerSettingCallback(controller, spec, humanFrameEnable, noArgCallback, 2));
    }

    /** 家庭套件 */
    public final void setHomekitEnable(int spec, Void2 resultCallback) {
        // This setter has no canUseCameraFeature check and no controller route. It always takes
        // one of the IoT paths, so cameraInfo must be non-null whenever it is called.
        ModuleContext moduleContext = ModuleContext.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        DeviceResultCallback vvCallback4 = new DeviceResultCallback(this, spec, resultCallback, 4);
        moduleContext.getClass();
        if (iotType == 2) {
            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "206"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new CallbackAdapter(vvCallback4, 22)).execute(new Void[0]);
            return;
        }
        if (iotType == 3) {
            // Handed to the device config manager for the current device, keyed by the serial.
            SafeJsonObject payload = StringFormatter.mapOf(spec, "206");
            DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, vvCallback4, payload);
            return;
        }
        HashMap requestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                requestParams, "lngType", "t");
        // Sends spec under property key "206". The payload object also feeds the log message built
        // below.
        SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "206", spec);
        String content = iotParams.toString();
        if (content != null) {
            requestParams.put("", content);
        }
        Object[] args = new Object[2];
        args[0] = snNum;
        StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHomekitEnable: "), "tag");
        args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
        HttpRequest2 request = new HttpRequest2(url);
        HashMap mapKey = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            mapKey.put("phoneCode", CommonHelper.fillUserParams(userInfo2, mapKey, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(mapKey, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                mapKey, "lngType", "t");
        OooOo00.OooOOoo(mapKey, "sourceApp", AppConfig2.deviceType, mapKey, "\u8bf7\u6c42\u53c2\u6570:");
        OooOo00.OooOo0(moduleContext, mapKey, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
        // requestParams becomes the request's params, and the second map is passed in alongside
        // it.
        request.setParams(requestParams);
        request.listener = this;
        request.setHandler(new StringResponseHandler(new VoidHandler4(vvCallback4, 11)));
    }

    /**
     * Sends spec under property key "174", using the same routing as the human detection setter.
     */
    public final void setHumanDetectionDay(int spec, Void2 resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, spec, resultCallback, 12);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "174"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new MultiCallback2(deviceParamCallback2, 7)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "174");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, payload);
                return;
            }
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    requestParams, "lngType", "t");
            SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "174", spec);
            String obj = iotParams.toString();
            if (obj != null) {
                requestParams.put("", obj);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetDay: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String format = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(format);
            HashMap params = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    params, "lngType", "t");
            OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, params, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new VoidHandler3(deviceParamCallback2, 0)));
            return;
        }
        DeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // Only spec goes to the controller here, so this route does not read deviceParams.
        DeviceParamNoArgCallback noArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 9);
        if (controller.isConnected()) {
            controller.setHumanDetectionDay(spec, noArgCallback);
            return;
        }
        // Deferred until the controller is ready, with the same spec and callback as the direct
        // call.
        controller.runWhenReady(new HumanDetectionDayListener(controller, spec, noArgCallback));
    }

    public final void setHumanDetectionSensitivity(int spec, Void2 resultCallback) {
        // Only the IoT route exists in this setter. When canUseCameraFeature is false the method
        // returns without sending anything and without calling resultCallback.
        if (canUseCameraFeature(cameraInfo)) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback = new DeviceParamCallback2(this, spec, resultCallback, 2);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "224"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackDispatcher(deviceParamCallback, 21)).execute(new Void[0]);
                return;
            }
            // Handed to the device config manager for the current device, keyed by the serial.
            if (iotType == 3) {
                SafeJsonObject sensData = StringFormatter.mapOf(spec, "224");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, sensData);
                return;
            }
            HashMap params = new HashMap<>();
            UserInfo ui = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(ui, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    params, "lngType", "t");
            // The payload is stored under the empty key only when it is non-null.
            String payload = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "224", spec);
            if (payload != null) {
                params.put("", payload);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            // The log text records the serial and the requested sensitivity before the URL is
            // formatted from the same builder.
            StringBuilder builder = StringFormatter.buildLogMessage("--->setHumanDetSensitivity: snNum-", snNum, spec,
                    ",sensitivity-", "UserRequestManager");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String reqUrl = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 httpReq = new HttpRequest2(reqUrl);
            HashMap header = new HashMap<>();
            UserInfo user2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                header.put("phoneCode", CommonHelper.fillUserParams(user2, header, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(header, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    header, "lngType", "t");
            OooOo00.OooOOoo(header, "sourceApp", AppConfig2.deviceType, header, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, header, httpReq, params, "\u8bf7\u6c42\u53c2\u6570:");
            httpReq.setParams(params);
            httpReq.listener = this;
            httpReq.setHandler(new StringResponseHandler(new VoidHandler4(moduleContext, deviceParamCallback, 5)));
        }
    }

    /**
     * Sends spec under property key "173", using the same routing and controller fallback as the
     * day setting.
     */
    public final void setHumanDetectionNight(int spec, Void2 resultCallback) {
        if (canUseCameraFeature(cameraInfo)) {
            ModuleContext moduleContext = ModuleContext.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            DeviceParamCallback2 deviceParamCallback2 = new DeviceParamCallback2(this, spec, resultCallback, 13);
            moduleContext.getClass();
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(spec, "173"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackRunner(deviceParamCallback2, 2)).execute(new Void[0]);
                return;
            }
            // The device config manager path reports through the same callback as the HTTP path.
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(spec, "173");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback2, payload);
                return;
            }
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                requestParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    requestParams, "lngType", "t");
            SafeJsonObject iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "173", spec);
            String obj = iotParams.toString();
            if (obj != null) {
                requestParams.put("", obj);
            }
            Object[] args = new Object[2];
            args[0] = snNum;
            StringBuilder builder = OooOo00.OooOO0(iotParams, new StringBuilder("--->setHumanDetNight: "), "tag");
            args[1] = OooOo00.OooO(builder, AppConfig2.userId, moduleContext);
            String format = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
            HttpRequest2 request = new HttpRequest2(format);
            HashMap params = new HashMap<>();
            UserInfo userInfo2 = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                params.put("phoneCode", CommonHelper.fillUserParams(userInfo2, params, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a", "appVer", "appVerCode").startedActivityCount,
                    params, "lngType", "t");
            OooOo00.OooOOoo(params, "sourceApp", AppConfig2.deviceType, params, "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(moduleContext, params, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(requestParams);
            request.listener = this;
            request.setHandler(new StringResponseHandler(new RequestCallback(deviceParamCallback2, 26)));
            return;
        }
        // Controller route. It fails with 101 when no controller is set.
        DeviceController controller = deviceController2;
        if (controller == null) {
            resultCallback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback deviceParamNoArgCallback = new DeviceParamNoArgCallback(this, spec, resultCallback, 10);
        // The connected and deferred calls pass the same spec and callback.
        if (controller.isConnected()) {
            controller.setHumanDetectionNight(spec, deviceParamNoArgCallback);
            return;
        }
        controller.runWhenReady(new HumanDetectionNightListener(controller, spec, deviceParamNoArgCallback));
    }
}
