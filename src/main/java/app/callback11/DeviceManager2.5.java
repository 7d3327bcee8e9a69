package app.callback11;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.camera.dispatch.CallbackDispatcher;

import app.bridge.CallbackAdapter;
import app.fenrofen.http.StringResponseHandler;
import app.http.request.HttpRequest2;
import app.json.SafeJsonObject;

import app.mqtt.MqttMessageHandler;

import app.device.CameraInfoUtils;
import app.device.Base64Codec;
import app.device.FileLogger;

import app.encoding.IotParamBuilder;

import app.callback.device.ListenerHub;

/**
 * Holds the current camera, its controller and its parameters, and sends setting changes either
 * through the cloud or through the device controller. Methods read the cameraInfo field unless a
 * CameraInfo is passed in.
 */
public final class DeviceManager2 {
    public static DeviceManager2 instance;
    public CameraInfo cameraInfo;
    public CameraPlayerHolder deviceController2;
    public DeviceParams deviceParams;

    public final void sendDeviceInfoRequest(CameraInfo device, ListenerHub.StringBoolListCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            // The callback is registered as the MQTT handler's musicUrlListener only when the
            // requested device is the current camera. Replies for other devices are reported only
            // through resultCallback. device must be non-null, because getSnNum is called on it
            // before any check.
            if (cameraInfo != null && device.getSnNum().equals(cameraInfo.getSnNum())) {
                ((MqttMessageHandler) AppManager.getInstance().messageHandler).musicUrlListener = callback;
            }
            // Requests the single data point 1050, wrapped in a list because sendIotListUpdate
            // takes a list of point ids.
            ArrayList<String> dps = CommonHelper.wrapInList("1050");
            getInstance();
            ResultCallback2 resultCallback = new ResultCallback2(callback, 1);
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = device.getIotType();
            device.getAwsThingName();
            manager.sendIotListUpdate(device, iotType, device.getSnNum(), dps, this, resultCallback, false);
        }
    }

    public final void setPetCatAlarmEnable(int enable, ListenerHub.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SetResultListenerImpl listener = new SetResultListenerImpl(this, enable, callback, 6);
            // %1$s takes the serial number and %2$s takes formatArgs[1]. For example, sn "AB12"
            // with "US" gives "/fenrofen/app/iot/model/set?sn=AB12&iotType=4&countryCode=US".
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            // iotType picks the transport. Type 2 builds a "desired" payload and runs a
            // BackgroundJobTask. Type 3 sends the point straight to the device. Every other value
            // goes to the HTTP model/set endpoint.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(enable, "320")); // pet cat alarm
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new maps.delegate.CallbackDispatcher(listener, 27)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("320", enable); // pet cat alarm
                UserRequestManager.sendDeviceCommand(null, snNum, listener, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                // The user fields are only added when checkFlag is true. phoneCode holds whatever
                // fillUserParams returns after it has filled the other three keys.
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode", CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }
                // Adds the common fields (phone type, app version, language, timestamp and id) to
                // the body map. The same set is built again for the headers further down.
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap,
                        "lngType", "t");
                // The point value goes into a JSON object next to sourceApp. That object's text is
                // then added to the body map as one entry.
                SafeJsonObject json = IotParamBuilder.StringFormatter.putAndCreate(paramsMap, "sourceApp", AppConfig2.deviceType, "320", enable);

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder sb = OooOo00.OooOO0(json, new StringBuilder("--->setPetCatAlarmEnable: "),
                        "tag");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                // The headers are built separately from the body, with the same user and common
                // fields, so both carry them.
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                // The params and owner are set before enqueue, so the request goes out with the
                // full body.
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new ModelSetResponseCallback(listener, 6))); // pet cat alarm
            }
        }
    }

    public final void setFlightLinkSirenEnable4(int enable, ListenerHub.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BooleanCallbackWrapper listener = new BooleanCallbackWrapper(this, enable, callback, 24);
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject params = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(enable, "264")); // flight link siren
                new SafeJsonObject().put("state", params);
                new BackgroundJobTask(new CallbackAdapter(listener, 24)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.StringFormatter.mapOf(enable, "264");
                // Type 3 devices go through DeviceConfigManager for the current device rather than
                // sendDeviceCommand, unlike the pet alarm setters.
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, listener, params); // flight link siren
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode", CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                                "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");

                String params = IotParamBuilder.StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType,
                        "264", enable);
                if (params != null) {
                    paramsMap.put("", params);
                }

                // The log text records the serial number and the enable value before the URL is
                // built.
                StringBuilder sb = IotParamBuilder.StringFormatter.newLogBuilder("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, enable,
                        "; enable: ", "UserRequestManager").append(AppConfig2.userId);
                String urlStr = OooOo00.OooO0oo(modelUrl, new Object[]{snNum}, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new SessionTimer(23, manager, listener))); // flight link siren
            }
        } else if (deviceController2 == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
        } else {
            // The listener wraps the caller's callback together with the requested value, so the
            // result can be reported against that value.
            AddDeviceClickListener addDeviceClickListener = new AddDeviceClickListener(this, enable, callback, 20);
            if (deviceController2.isReady()) {
                deviceController2.setFlightLinkSirenEnable(enable, addDeviceClickListener);
            } else {
                deviceController2.postTask(new MultiSettingCallback(deviceController2, enable, addDeviceClickListener, 2));
            }
        }
    }

    public final void setPetDogAlarmEnable(int enable, ListenerHub.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            SetResultListenerImpl listener = new SetResultListenerImpl(this, enable, callback, 5);
            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(enable, "263")); // pet dog alarm
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new DeviceCallbackRouter(listener, 1)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = new SafeJsonObject();
                params.put("263", enable); // pet dog alarm
                UserRequestManager.sendDeviceCommand(null, snNum, listener, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put(
                            "phoneCode",
                            CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode")
                    );
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                SafeJsonObject json = IotParamBuilder.StringFormatter.putAndCreate(paramsMap, "sourceApp", AppConfig2.deviceType,
                        "263", enable);

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = OooOo00.OooOO0(json, new StringBuilder("--->setPetDogAlarmEnable: "), "tag");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new ResponseDispatcher3(listener, 27))); // pet dog alarm
            }
        }
    }

    public final void setAlarmParts(int parts, ListenerHub.ResultCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        // cameraInfo must be non-null. This method and setAllAlarms dereference it with no
        // canUseCameraFeature check, unlike the other setters.
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        ResultCallbackAdapter callbackWrapper = new ResultCallbackAdapter(9, callback); // alarm parts

        // Only type 3 devices get a request. For any other iotType the method returns without
        // sending anything and without calling the callback.
        if (iotType == 3) {
            SafeJsonObject params = new SafeJsonObject();
            SafeJsonObject partsJson = new SafeJsonObject();
            partsJson.put("parts", parts); // alarm parts
            // The value under 850 is a JSON string, not a nested object. For example, parts 3 is
            // sent as "850": "{\"parts\":3}".
            params.put("850", partsJson.toString());
            DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, callbackWrapper, params);
        }
    }

    public final void setAllAlarms(ListenerHub.ResultCallback callback) {
        UserRequestManager manager = UserRequestManager.getInstance();
        int iotType = cameraInfo.getIotType();
        cameraInfo.getAwsThingName();
        String snNum = cameraInfo.getSnNum();
        ResultCallbackAdapter callback2 = new ResultCallbackAdapter(8, callback); // all alarms

        if (iotType == 2) {
            // Always writes 1 to 845. There is no parameter, so this path cannot clear the
            // setting.
            SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(1, "845"));
            new SafeJsonObject().put("state", desired);
            new BackgroundJobTask(new DeviceCallbackRouter(callback2, 12)).execute(new Void[0]);
        } else if (iotType == 3) {
            SafeJsonObject params = IotParamBuilder.StringFormatter.mapOf(1, "845");
            DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, callback2, params);
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            UserInfo user = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                paramsMap.put("phoneCode",
                        CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                    "appVer", "appVerCode").application, paramsMap, "lngType",
                    "t");
            String params = IotParamBuilder.StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "845", 1);
            if (params != null) {
                paramsMap.put("", params);
            }

            FileLogger.logWarn("UserRequestManager", "--->setAllAlarms: snNum-" + snNum + ",enable-1");
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder sb = new StringBuilder();
            formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            String formattedUrl = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
            HttpRequest2 request = new HttpRequest2(formattedUrl);
            HashMap<String, String> headers = new HashMap<>();
            UserInfo headerUser = CommonHelper.getUserInfo();
            if (CommonHelper.checkFlag()) {
                headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
            }

            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                    "appVer", "appVerCode").application, headers, "lngType",
                    "t");

            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
            OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");

            request.setParams(paramsMap);
            request.owner = this;
            request.enqueue(new StringResponseHandler(new IpDevicesCompanion(14, manager, callback2))); // all alarms
        }
    }

    public final void setPirDetSensitivity(int sensitivity, ListenerHub.ResultCallback callback) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            BooleanCallbackWrapper callbackWrapper = new BooleanCallbackWrapper(this, sensitivity, callback, 1);

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", IotParamBuilder.StringFormatter.mapOf(sensitivity, "151"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackDispatcher(callbackWrapper, 20)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject params = IotParamBuilder.StringFormatter.mapOf(sensitivity, "151");
                DeviceConfigManager.getInstance().setDeviceConfigOfCurrent(snNum, callbackWrapper, params);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode",
                            CommonHelper.fillUserParams(userInfo, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                String params = IotParamBuilder.StringFormatter.putPairToJson(paramsMap, "sourceApp", AppConfig2.deviceType, "151", sensitivity);
                if (params != null) {
                    paramsMap.put("", params);
                }

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = IotParamBuilder.StringFormatter.newLogBuilder("--->setPirDetSensitivity: snNum-", snNum, sensitivity,
                        ",sensitivity-", "UserRequestManager");
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new SirenResultListener(16, manager, callbackWrapper))); // PIR motion detection
            }

        } else if (deviceController2 == null) {
            // Same fallback as the siren setter: without a controller the caller gets error 101
            // and nothing is sent.
            callback.onError2(101, "FenrofenDeviceController is null");
        } else {
            // Reached only when the cloud path is not allowed and a controller exists.
            // deviceParams must be non-null in this branch, because it is read without a check.
            int doublePirStatus;
            // Cameras where hasPlv is true take a single-value sensitivity call and return early.
            // All other cameras fall through to the double-PIR call, which also needs a status
            // value.
            if (CameraInfoUtils.hasPlv(cameraInfo)) {
                CameraPlayerHolder controller = deviceController2;
                AddDeviceClickListener listener = new AddDeviceClickListener(this, sensitivity, callback, 1);
                // If the controller is not ready yet, the same call is queued with postTask and
                // runs later with the same value and listener. Calling the setter directly before
                // it is ready is what this check prevents.
                if (controller.isReady()) {
                    controller.setPirSensitivity(sensitivity, listener);
                } else {
                    controller.postTask(new PirSensitivityCallback(controller, sensitivity, listener));
                }
                return;
            }

            // On PIR5/6 cameras the double-PIR status is passed through. On other cameras the
            // plain PIR enable flag is passed in its place, so an enable change made elsewhere
            // also carries into this call.
            if (CameraInfoUtils.isPir5or6(cameraInfo)) {
                doublePirStatus = deviceParams.getDoublePirStatus();
            } else {
                doublePirStatus = deviceParams.getPirDetEnable();
            }

            CameraPlayerHolder controller = deviceController2;
            AddDeviceClickListener listener = new AddDeviceClickListener(this, sensitivity, callback, 2);
            if (controller.isReady()) {
                controller.setDoublePirSensitivity(doublePirStatus, sensitivity, listener);
            } else {
                controller.postTask(new OnLayoutReadyListener(controller, doublePirStatus, sensitivity, listener, 0));
            }
        }
    }

    public final void setPreviewUserAccount(CameraInfo cameraInfo, ListenerHub.ResultCallback callback) {
        // The feature gate checks the cameraInfo field, but the request itself uses the
        // parameter's serial number and iotType. The parameter shadows the field, so the field
        // must be written as this.cameraInfo here. The account is only sent when uif is above zero
        // and a user is logged in; otherwise the callback is never invoked.
        if (cameraInfo != null && cameraInfo.getUif() > 0 && getUserInfo() != null && canUseCameraFeature(this.cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String snNum = cameraInfo.getSnNum();
            String userAccount = getUserInfo().getUserAccount();
            ResultCallbackAdapter callback2 = new ResultCallbackAdapter(10, callback); // preview user account

            String modelUrl = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
            if (iotType == 2) {
                SafeJsonObject accountJson = new SafeJsonObject();
                // The account is Base64-encoded before it is stored under 193. The same encoding
                // is used in all three iotType branches, so it stays the same whichever path the
                // device takes.
                accountJson.put("193", Base64Codec.encodeString(userAccount)); // preview user account

                SafeJsonObject desired = new SafeJsonObject();
                desired.put("desired", accountJson);
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(callback2, 28)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject accountJson = new SafeJsonObject();
                accountJson.put("193", Base64Codec.encodeString(userAccount)); // preview user account
                // Type 3 uses the checked config call, which takes the passed-in cameraInfo as
                // well as the serial number.
                DeviceConfigManager.getInstance().setDeviceConfigChecked(cameraInfo, snNum, callback2, accountJson);
            } else {
                HashMap<String, String> paramsMap = new HashMap<>();
                UserInfo user = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    paramsMap.put("phoneCode",
                            CommonHelper.fillUserParams(user, paramsMap, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(paramsMap, "phoneType", "a",
                        "appVer", "appVerCode").application, paramsMap, "lngType",
                        "t");
                // sourceApp is put in the JSON first, and then the encoded account is added under
                // 193 before the text is stored in the body map.
                SafeJsonObject json = BitUtil.createSourceJson(paramsMap, "sourceApp", AppConfig2.deviceType);

                json.put("193", Base64Codec.encodeString(userAccount)); // preview user account

                String params = json.toString();
                if (params != null) {
                    paramsMap.put("", params);
                }

                // The log line contains the plain account, not the encoded form.
                FileLogger.logWarn("UserRequestManager",
                        "--->setPreviewUserAccount--IOT: snNum: " + snNum + "; account: " + userAccount);

                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;

                StringBuilder sb = new StringBuilder();
                formatArgs[1] = OooOo00.OooO(sb, AppConfig2.userId, manager);
                String urlStr = OooOo00.OooO0oo(modelUrl, formatArgs, sb);
                HttpRequest2 request = new HttpRequest2(urlStr);
                HashMap<String, String> headers = new HashMap<>();
                UserInfo headerUser = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    headers.put("phoneCode", CommonHelper.fillUserParams(headerUser, headers, "userToken", "userID", "countryCode"));
                }

                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a",
                        "appVer", "appVerCode").application, headers, "lngType",
                        "t");

                OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
                OooOo00.OooOo0(manager, headers, request, paramsMap, "请求参数:");
                request.setParams(paramsMap);
                request.owner = this;
                request.enqueue(new StringResponseHandler(new FeedResultListener(25, manager, callback2))); // preview user account
            }

        }
    }
}
