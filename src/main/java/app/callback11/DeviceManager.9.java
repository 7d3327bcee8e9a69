package app.callback11;

import app.adddevice.BackgroundJobTask;
import app.callback.device.ListenerHub;
import app.callback3.CallbackRouter;
import app.callback8.CallbackAdapter;
import app.device.FileLogger;
import app.device.control.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.fenrofen.request.HttpRequest2;
import app.params.RequestParamHelper;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashMap;

/**
 * Each setter picks its route from cameraInfo.getIotType(). Type 2 runs a BackgroundJobTask, type
 * 3 writes the property through IotCloudManager.setDeviceConfigOfCurrent, and every other type
 * posts to the iot model set path. When canUseCameraFeature is false, the brightness, full-color,
 * PIR and siren setters fall back to deviceController2, but the two feed methods do nothing.
 */
public final class DeviceManager {

    public final String tag = DeviceManager.class.getSimpleName();

    public DeviceController2 deviceController2;  // 设备控制类，用于发送命令
    public CameraInfo cameraInfo;    // 摄像机信息

    /**
     * 喂食时间
     */
    public final void setFeedTimes(String feedTimes, final ListenerHub.ResultCallback clickListener) {
        // When canUseCameraFeature is false, this method sends nothing and clickListener is never
        // called, because it has no controller fallback.
        if (canUseCameraFeature(cameraInfo)) {
            String matchText = "--->setFeedTimes: " + feedTimes;
            FileLogger.logInfo(tag, matchText);
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            String param = feedTimes;
            // One callback instance serves all three routes, so clickListener is reached through
            // it whichever iot type applies.
            DeviceParamSetter indexedCallback = new DeviceParamSetter(this, param, clickListener, 5);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("237", param));
                    new SafeJsonObject().put("state", desiredObj);
                    new BackgroundJobTask(new CallbackAdapter(indexedCallback, 24)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = OooOo00.OooOO0o("237", param);
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, indexedCallback, configObj);
                    break;
                default:
                    // The body map here and paramsUrl below are filled by the same sequence. User
                    // fields are added only when RequestParamHelper.checkFlag() is true, then the
                    // common fields, then timestamp and id, then sourceApp. A parameter added to
                    // one map does not appear in the other.
                    HashMap<String, Object> feedParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        // fillUserParams fills the map, and its return value is stored separately
                        // under "phoneCode".
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, feedParams, "userToken", "userID", "countryCode");
                        feedParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(feedParams, "phoneType", "a", "appVer", "appVerCode").application,
                            feedParams, "lngType", "t");
                    feedParams.put("sourceApp", AppConfig2.deviceType);

                    SafeJsonObject feedParameters = new SafeJsonObject();
                    feedParameters.put("237", feedTimes);
                    String configStr = feedParameters.toString();
                    // The config JSON enters the body only when toString returned non-null; the
                    // rest of the body is sent either way.
                    if (configStr != null) {
                        feedParams.put("", configStr);
                    }
                    StringBuilder builder = OooOo00.OooOO0(feedParameters, new StringBuilder("--->setFeedPlanList: "), "tag");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    // The serial number fills %1$s and the value returned by OooOo00.OooO fills
                    // %2$s. With sn "A1B2" and "86" the path becomes
                    // "...?sn=A1B2&iotType=4&countryCode=86". The query always says iotType=4,
                    // since this branch serves every type other than 2 and 3.
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, feedParams, "请求参数:");
                    eReq.setParams(feedParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ResponseDispatcher(indexedCallback, 3)));
                    break;
            }
        }
    }

    /**
     * 立即喂食接口
     */
    public final void startFeedCall(final ListenerHub.ResultCallback clickListener) {
        // When canUseCameraFeature is false, nothing is sent and clickListener is never called;
        // there is no controller fallback.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // The value 1 is fixed on every route, so the caller cannot send any other feed value
            // through this method.
            IndexedCallback indexedCallback = new IndexedCallback(11, clickListener);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", StringFormatter.mapOf(1, "844"));
                    new SafeJsonObject().put("state", desiredObj);
                    new BackgroundJobTask(new DeviceCallbackDispatcher(indexedCallback, 3)).execute();
                    break;
                case 3:
                    SafeJsonObject desireObj = StringFormatter.mapOf(1, "844");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, indexedCallback, desireObj);
                    break;
                default:
                    String data;
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "844", 1);
                    if (data != null) {
                        eParams.put("", data);
                    }

                    FileLogger.logWarn("UserRequestManager", "--->startFeedCall--IOT: snNum: " + deviceSN + "; enable: 1");
                    StringBuilder builder = new StringBuilder();
                    // The StringBuilder starts empty here, while the other setters seed it with a
                    // log prefix before OooOo00.OooO and OooO0oo use it.
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    data = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(data);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new IndexedResponseDispatcher(15, manager, indexedCallback)));
                    break;
            }
        }
    }

    /**
     * setFlightBrightness 设置灯光亮度
     */
    public final void setFlightBrightness(int brightness, final ListenerHub.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();

            // brightness is passed unchanged as the value of "168" on every route. No range check
            // is made here, so any int reaches the device or server as given.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, brightness, clickListener, 21);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", StringFormatter.mapOf(brightness, "168"));
                    new SafeJsonObject().put("state", desiredObj);
                    // This setter and the two feed methods give their callbacks different trailing
                    // ints on each route; copying a branch between methods without adjusting these
                    // ints changes which handler runs.
                    new BackgroundJobTask(new DeviceCallbackDispatcher(callback2, 0)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(brightness, "168");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "168", brightness);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    // appendAndSend takes the serial number and brightness together with the log
                    // tag "UserRequestManager", and its builder then feeds the URL formatting
                    // below.
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightBrightness--IOT: snNum: ", deviceSN, brightness,
                            "; brightness: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new RequestCallback(manager, callback2, 13)));
                    break;
            }
            // Returning here keeps the cloud and HTTP routes from also reaching the controller
            // path below.
            return;
        }
        // The field is copied once so that the null check and the calls below all use the same
        // controller, even if deviceController2 is reassigned in the meantime.
        DeviceController2 controller2 = deviceController2;
        if (controller2 == null) {
            // Without the feature path and without a controller, the only outcome is error 101
            // with this fixed message.
            clickListener.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        DeviceParamNoArgCallback clickListener2 = new DeviceParamNoArgCallback(this, brightness, clickListener, 17);
        // A connected controller gets the command at once. Otherwise FlightBrightnessCallback is
        // handed to runWhenConnected with the same brightness and callback, so the value applied
        // later is the one passed now.
        if (controller2.isConnected()) {
            controller2.setFlightBrightness(brightness, clickListener2);
        } else {
            controller2.runWhenConnected(new FlightBrightnessCallback(controller2, brightness, clickListener2));
        }
    }

    /**
     * 通过物联云设置 291 属性
     */
    public final void queryIotState(int iotType, final ListenerHub.TextCallback clickListener) {
        // Unlike the other methods, this one neither checks canUseCameraFeature nor switches on
        // the iot type; it always writes key "291" through IotCloudManager.
        UserRequestManager manager = UserRequestManager.getInstance();
        // cameraInfo is read here without any guard, so calling this method while it is null
        // throws NullPointerException.
        String deviceSN = cameraInfo.getSnNum();
        int param = iotType;
        ParamSetCallback paramSetCallback = new ParamSetCallback(this, param, clickListener, 0);
        // The iotType argument is only the value stored under "291"; it does not choose a route
        // here.
        SafeJsonObject configObj = StringFormatter.mapOf(param, "291");
        IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, paramSetCallback, configObj);
    }

    /**
     * setFullColorMode 设置全彩模式
     */
    public final void setFullColorMode(int nightMode, final ListenerHub.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            SettingCallback settingCallback = new SettingCallback(this, nightMode, clickListener, 15);
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(nightMode, "209"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new app.cloud.order.CallbackAdapter(settingCallback, 29)).execute();
                    break;
                case 3:
                    SafeJsonObject pamras = StringFormatter.mapOf(nightMode, "209");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, settingCallback, pamras);
                    break;
                default:
                    HashMap<String, Object> setLight = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, setLight, "userToken", "userID", "countryCode");
                        setLight.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(setLight, "phoneType", "a", "appVer", "appVerCode").application,
                            setLight, "lngType", "t");
                    // Unlike the other setters, this builds the body JSON as a SafeJsonObject via
                    // putAndCreate and turns it into text with toString. The same object is then
                    // passed to the log builder.
                    SafeJsonObject alarmParameter2 = StringFormatter.putAndCreate(setLight, "sourceApp", AppConfig2.deviceType, "209", nightMode);
                    String params = alarmParameter2.toString();
                    if (params != null) {
                        setLight.put("", params);
                    }
                    // The builder is seeded with the JSON object and the tag "tag" before it is
                    // used to format the URL.
                    StringBuilder builder = OooOo00.OooOO0(alarmParameter2, new StringBuilder("--->setFullColorMode: "), "tag");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    String res123 = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(res123);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo1 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode1 = RequestParamHelper.fillUserParams(userInfo1, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode1);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, setLight, "请求参数:");
                    eReq.setParams(setLight);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ResponseDispatcher2(settingCallback, 22)));
                    break;
            }
        } else {
            DeviceController2 controller2 = deviceController2;
            if (controller2 == null) {
                // A null controller reports error 101 to clickListener, and nothing is sent.
                clickListener.onError2(101, "FenrofenDeviceController is null");
            } else {
                DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, nightMode, clickListener, 28);
                if (controller2.isConnected()) {
                    controller2.setFullColorMode(nightMode, callback2);
                } else {
                    // setFlightLinkSirenEnable2 uses the same MultiSettingCallback class with 2
                    // instead of 0 as the last argument; that argument is the only difference
                    // between the two deferred calls.
                    controller2.runWhenConnected(new MultiSettingCallback(controller2, nightMode, callback2, 0));
                }
            }
        }
    }

    /**
     * setFlightPirEnable 设置 PIR 侦测开关
     */
    public final void setFlightPirEnable(int isCard, final ListenerHub.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // isCard is sent unchanged as the value of "180" on the cloud, HTTP and controller
            // routes. No range check is made here.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, isCard, clickListener, 22);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(isCard, "180"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new CallbackDispatcher(callback2, 22)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(isCard, "180");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "180", isCard);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightPirEnable--IOT: snNum: ", deviceSN, isCard,
                            "; enable: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    eReq.enqueue(new StringResponseHandler(new ApiResponseDispatcher(12, manager, callback2)));
                    break;
            }
            return;
        }
        DeviceController2 controller2 = deviceController2;
        if (controller2 == null) {
            clickListener.onError2(101, "FenrofenDeviceController is null");
        } else {
            // The controller path wraps clickListener in DeviceParamNoArgCallback with its own
            // trailing int, separate from the one given to DeviceParamCallback2 above.
            DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, isCard, clickListener, 18);
            if (controller2.isConnected()) {
                controller2.setFlightPirEnable(isCard, callback2);
            } else {
                // When the controller is not yet connected, FlightPirEnableCallback carries isCard
                // and the wrapped callback until runWhenConnected fires.
                controller2.runWhenConnected(new FlightPirEnableCallback(controller2, isCard, callback2));
            }
        }
    }

    /**
     * setFlightLinkSirenEnable 设置联动报警
     */
    public final void setFlightLinkSirenEnable2(int number, final ListenerHub.ResultCallback clickListener) {
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager manager = UserRequestManager.getInstance();
            int ProductCode = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            String deviceSN = cameraInfo.getSnNum();
            // number is sent unchanged as the value of "187" on every route. The controller
            // fallback calls setFlightLinkSirenEnable, which has no "2" suffix.
            DeviceParamCallback2 callback2 = new DeviceParamCallback2(this, number, clickListener, 23);
            String matchText;
            switch (ProductCode) {
                case 2:   //AWS
                    SafeJsonObject ledonoffJson = OooOo00.OooOOO0("desired", StringFormatter.mapOf(number, "187"));
                    new SafeJsonObject().put("state", ledonoffJson);
                    new BackgroundJobTask(new CallbackRouter(callback2, 29)).execute();
                    break;
                case 3:
                    SafeJsonObject configObj = StringFormatter.mapOf(number, "187");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSN, callback2, configObj);
                    break;
                default:
                    HashMap<String, Object> eParams = new HashMap<>();
                    UserInfo userInfo = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode = RequestParamHelper.fillUserParams(userInfo, eParams, "userToken", "userID", "countryCode");
                        eParams.put("phoneCode", phoneCode);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(eParams, "phoneType", "a", "appVer", "appVerCode").application,
                            eParams, "lngType", "t");
                    String data = StringFormatter.putPairToJson(eParams, "sourceApp", AppConfig2.deviceType, "187", number);
                    if (data != null) {
                        eParams.put("", data);
                    }
                    StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", deviceSN, number,
                            "; enable: ", "UserRequestManager");
                    Object[] urlArgs = new Object[]{deviceSN, OooOo00.OooO(builder, AppConfig2.userId, manager)};
                    matchText = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                    HttpRequest2 eReq = new HttpRequest2(matchText);
                    HashMap<String, String> paramsUrl = new HashMap<>();
                    UserInfo userInfo2 = RequestParamHelper.getUserInfo();
                    if (RequestParamHelper.checkFlag()) {
                        String phoneCode2 = RequestParamHelper.fillUserParams(userInfo2, paramsUrl, "userToken", "userID", "countryCode");
                        paramsUrl.put("phoneCode", phoneCode2);
                    }
                    RequestParamHelper.putTimestampAndId((FenrofenApplication) RequestParamHelper.fillCommonParams(paramsUrl, "phoneType", "a", "appVer", "appVerCode").application,
                            paramsUrl, "lngType", "t");
                    OooOo00.OooOOoo(paramsUrl, "sourceApp", AppConfig2.deviceType, paramsUrl, "请求参数:");
                    OooOo00.OooOo0(manager, paramsUrl, eReq, eParams, "请求参数:");
                    eReq.setParams(eParams);
                    eReq.requestTag = this;
                    // Each HTTP branch builds its own response dispatcher around the callback.
                    // Here the manager is passed along with it, as it is in startFeedCall,
                    // setFlightBrightness and setFlightPirEnable.
                    eReq.enqueue(new StringResponseHandler(new ManagerResponseDispatcher(19, manager, callback2)));
                    break;
            }
            return;
        }
        DeviceController2 controller2 = deviceController2;
        if (controller2 == null) {
            clickListener.onError2(101, "FenrofenDeviceController is null");
        } else {
            DeviceParamNoArgCallback callback2 = new DeviceParamNoArgCallback(this, number, clickListener, 19);
            if (controller2.isConnected()) {
                controller2.setFlightLinkSirenEnable(number, callback2);
            } else {
                controller2.runWhenConnected(new MultiSettingCallback(controller2, number, callback2, 2));
            }
        }
    }

}
