/*
 * Turns a change on one of the image-setting switches into a configuration write for the current
 * camera, holding the new state as 1 for on and 0 for off. Each listener is bound to one activity
 * and one settingType. onCheckedChanged branches on that type, and the branch fixes the property
 * key, the SwitchSettingCallback index and the parameter callback that receives the result. Most
 * branches first check that the switch is enabled and that the camera supports the feature, then
 * show the activity's loading indicator. They then send the value by one of three routes chosen
 * from the camera's iot type: a BackgroundJobTask, IotCloudManager.setDeviceConfigOfCurrent, or an
 * HTTP request to the iot model set path. The DeviceManager singleton's cameraInfo supplies the
 * serial number and iot type, and it is read again on every change.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.SessionTimer;
import app.callback11.RequestCallback;
import app.callback11.ResponseDispatcher2;
import app.callback11.ResponseDispatcher;
import app.callback11.IotCloudManager;
import app.callback11.AppConfig2;

import app.camera.response.NativePubConstants;

import android.widget.CompoundButton;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.ResponseDispatcher3;
import app.callback11.ParamSetCallback2;
import app.callback11.CallbackDispatcher6;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.MultiCallbackAdapter;
import app.callback11.UserRequestManager;
import app.adddevice.BackgroundJobTask;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest2;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;

// Listener for the switches of ImageSettingActivity; the setting type picks which switch is handled.
public final class ImageSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the branch in onCheckedChanged and, through it, the property key; it is final, so
     * one listener instance handles one switch for its whole life.
     */
    public final int settingType;
    /**
     * Receives the loading-indicator calls and is passed to every SwitchSettingCallback, so
     * replies and errors for this switch are reported back to this activity.
     */
    public final ImageSettingActivity settingActivity;

    /**
     * The type must match the switch this listener is attached to, because nothing here checks the
     * button against the type; a listener built with type 3 sends key "310" whichever switch fires
     * it.
     */
    public ImageSettingSwitchListener(ImageSettingActivity activity, int type) {
        this.settingType = type;
        this.settingActivity = activity;
    }

    /**
     * Sends the new state of the switch to the device.
     * Depending on the device's iot type the value goes through the AWS shadow (2),
     * the iot hub (3) or the HTTP model set request (others).
     *
     * @param buttonView The compound button whose state has changed.
     * @param isChecked The new state of the button (true for on, false for off).
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Values 0 to 5 have their own cases. Every other value, negatives included, falls to the
        // default branch, which writes key "360".
        switch (this.settingType){
            case 0: {
                // A disabled button ends the call before the loading indicator is shown or any
                // command is built.
                if (!buttonView.isEnabled()) {
                    return;
                }
                // The indicator is shown before the send starts, so it also covers a reply that
                // arrives quickly.
                this.settingActivity.setLoadingVisible(true);
                // Turning the switch on gives setRotateEnable(1, ...) and turning it off gives
                // setRotateEnable(0, ...).
                int switchFlag = isChecked ? 1 : 0;
                // This case has no iot-type routing, no property key and no canUseCameraFeature
                // check; the flag goes straight to DeviceManager with SwitchSettingCallback index
                // 6.
                DeviceManager.getInstance()
                        // 发送命令至设备，使用 SwitchSettingCallback 处理响应。
                        .setRotateEnable(switchFlag, new SwitchSettingCallback(this.settingActivity, 6));
                return;
            }
            case 1: {
                // As in the other branches, a change while the preview switch is disabled sends
                // nothing and does not show the loading indicator.
                boolean previewSwitchState = this.settingActivity.previewSwitch.isEnabled();
                // The test is made on the activity's previewSwitch, not on buttonView, so this
                // case depends on that field being set before any change arrives.
                if (previewSwitchState) {
                    this.settingActivity.setLoadingVisible(true);
                    DeviceManager manager = DeviceManager.getInstance();
                    SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 0);
                    UserRequestManager.getInstance();
                    // The serial number is the only camera detail this case uses to address the
                    // write.
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // The parameter callback is built from the manager, the same 0/1 value, the
                    // switch callback with index 0 and the number 25; the other cases pass their
                    // own numbers here.
                    ParamSetCallback2 deviceCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, callback, 25);
                    // mapOf takes the value first and the key second, so a checked switch gives an
                    // object with "238" set to 1.
                    SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "238");
                    // Case 1 does not check canUseCameraFeature or the iot type, so every enabled
                    // change takes the IotCloudManager route, whatever iot type the camera
                    // reports.
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                }
                return;
            }
            case 2: {
                // watermark switch (key 191)
                if (!buttonView.isEnabled()) {
                    return;
                }
                this.settingActivity.setLoadingVisible(true);

                DeviceManager manager = DeviceManager.getInstance();
                // SwitchSettingCallback index 1 belongs to this switch; it is the target of both
                // the success path and the error 101 path below.
                SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 1);

                // When canUseCameraFeature returns false, nothing is sent and the error goes to
                // the switch callback in this same call, after the loading indicator is already
                // visible.
                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // The iot type picks the route: 2 uses the background job, 3 uses
                    // IotCloudManager, and any other value, such as 0, 1 or 4, uses the HTTP
                    // request.
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // The 0/1 value travels inside this callback as well as in the request, and 13
                    // sets this case apart from the other ParamSetCallback2 users (25, 17, 18 and
                    // 20).
                    ParamSetCallback2 deviceCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, callback, 13);
                    // iotType 2 builds a shadow document of the form
                    // {"state":{"desired":{"191":1}}} for a checked switch. The background job
                    // then runs with a DeviceCallbackDispatcher on deviceCallback.
                    if (iotType == 2) {
                        SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(isChecked ? 1 : 0, "191"));
                        new SafeJsonObject().put("state", desired);
                        // The task is started with no arguments; the work it does and the reply it
                        // gives come from the DeviceCallbackDispatcher built on deviceCallback
                        // with 8.
                        new BackgroundJobTask(new DeviceCallbackDispatcher(deviceCallback, 8)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject params = new SafeJsonObject();
                        params.put("191", isChecked ? 1 : 0);
                        // iotType 3 sends a plain {"191":0|1} object by serial number.
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                    } else {
                        // map becomes the request's parameter set, holding the login, app and
                        // language fields, sourceApp and finally the serialized params.
                        HashMap map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        // phoneCode is put only for a logged-in user, with the value returned by
                        // putUserParams, which gets the same map and the userToken, userID and
                        // countryCode names.
                        if (CommonHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        // putAppParams and putLanguageParams run whatever the login state. The
                        // object that putAppParams returns supplies the application, which is cast
                        // to FenrofenApplication for the language step.
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        // putAndCreate gets map, the sourceApp pair and the "191" pair, and
                        // returns the SafeJsonObject that is serialized next.
                        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                "191", isChecked ? 1 : 0);
                        String paramsJson = params.toString();
                        // The serialized object is added to map only when toString returns a
                        // non-null string.
                        if (paramsJson != null) {
                            map.put("", paramsJson);
                        }
                        // The URL template has two positional placeholders; index 0 holds the
                        // serial number for %1$s, and index 1 is filled by the helper call below
                        // for %2$s.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = serialNumber;
                        // One logBuilder, started with the watermark prefix, is passed to both
                        // following helper calls, so they share the same builder.
                        StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                new StringBuilder("--->setWatermarkSwitch: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder,
                                NativePubConstants.logTag, userRequestManager);
                        // The query string fixes iotType=4 whatever cameraInfo reported; a camera
                        // reporting 0 or 1 still sends iotType=4 here.
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, logBuilder);
                        HttpRequest2 request = new HttpRequest2(url);
                        // commonParams goes through the same login, app and language steps as map,
                        // and is then handed to the helper together with map and the request.
                        HashMap commonParams = new HashMap<>();
                        UserInfo commonUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            commonParams.put("phoneCode",
                                    CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a",
                                "appVer", "appVerCode").application, commonParams, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp",
                                AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, commonParams, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        // The request's parameters are map, which holds the serialized "191"
                        // object, not commonParams.
                        request.params(map);
                        // The request tag is the DeviceManager singleton, the same object the
                        // parameter callback was built with.
                        request.tag = manager;
                        // The reply is parsed as a string and handed to ResponseDispatcher, which
                        // forwards it to deviceCallback. Each branch uses its own handler class
                        // and number.
                        request.execute(new StringResponseHandler(new ResponseDispatcher(deviceCallback, 18)));
                    }
                } else {
                    // Error 101 reaches SwitchSettingCallback index 1 at once; no request of any
                    // route is started.
                    callback.onError2(101, "isIothub is false");
                }
                return;
            }
            case 3: {
                // time background switch (key 310)
                if (!buttonView.isEnabled()) {
                    return;
                }
                // The loading indicator is shown before the feature check, so it is already
                // visible when error 101 is reported below.
                this.settingActivity.setLoadingVisible(true);

                DeviceManager manager = DeviceManager.getInstance();
                // Index 2 ties replies from every route of this case to the time background
                // switch.
                SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 2);

                // Sending happens only when the camera is an iot hub device. Otherwise error 101
                // is reported through the switch callback.
                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    // The same three-way split on the iot type applies here: 2, 3, and every other
                    // value.
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // The number 17 is what sets this callback apart from those of the other keys;
                    // the value is the same 0/1 as the key "310" entry.
                    ParamSetCallback2 deviceCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, callback, 17);
                    // The shadow document carries key "310" under state.desired, and the
                    // background job runs with a MultiCallbackAdapter.
                    if (iotType == 2) {
                        SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(isChecked ? 1 : 0, "310"));
                        new SafeJsonObject().put("state", desired);
                        // MultiCallbackAdapter is built with 11 here, while case 4 and the default
                        // case build it with 1.
                        new BackgroundJobTask(new MultiCallbackAdapter(deviceCallback, 11)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject params = new SafeJsonObject();
                        // For a checked switch the object sent by serial number is {"310":1}.
                        params.put("310", isChecked ? 1 : 0);
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                    } else {
                        HashMap map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        // phoneCode is added only when logged in, with the value returned by
                        // putUserParams.
                        if (CommonHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        // The key "310" and its value are given to putAndCreate together with the
                        // sourceApp pair taken from AppConfig2.deviceType.
                        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                "310", isChecked ? 1 : 0);
                        String paramsJson = params.toString();
                        // The serialized object is added only when toString returns a non-null
                        // string.
                        if (paramsJson != null) {
                            map.put("", paramsJson);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = serialNumber;
                        // The log prefix names the time background write, and the key shows up in
                        // the logged params.
                        StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                new StringBuilder("--->setTimeBgSwitch: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder,
                                NativePubConstants.logTag, userRequestManager);
                        // The same iot model set path is used, with the serial number as the first
                        // argument.
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, logBuilder);
                        HttpRequest2 request = new HttpRequest2(url);
                        // A second parameter map is built with the same steps as map and handed to
                        // the helper below.
                        HashMap commonParams = new HashMap<>();
                        UserInfo commonUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            commonParams.put("phoneCode",
                                    CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a",
                                "appVer", "appVerCode").application, commonParams, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp",
                                AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, commonParams, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        // The request is given map, which carries the "310" object.
                        request.params(map);
                        // The tag is the DeviceManager singleton, as in the other HTTP routes.
                        request.tag = manager;
                        // ResponseDispatcher3 with 29 (its default branch) receives the HTTP reply for key "310".
                        request.execute(new StringResponseHandler(new ResponseDispatcher3(deviceCallback, 29)));
                    }
                } else {
                    // The time background switch gets error 101 through its own callback index 2.
                    callback.onError2(101, "isIothub is false");
                }
                return;
            }
            case 4: {
                // night eye strong switch (key 321)
                if (!buttonView.isEnabled()) {
                    return;
                }
                // The indicator is shown only after the enabled check passes.
                this.settingActivity.setLoadingVisible(true);

                DeviceManager manager = DeviceManager.getInstance();
                // Index 3 ties replies from every route of this case to the night eye strong
                // switch.
                SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 3);

                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // This case passes 18 to ParamSetCallback2; its key "321" then goes by the
                    // route the iot type picks.
                    ParamSetCallback2 deviceCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, callback, 18);
                    // The shadow path for key "321" goes through MultiCallbackAdapter.
                    if (iotType == 2) {
                        SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(isChecked ? 1 : 0, "321"));
                        new SafeJsonObject().put("state", desired);
                        // As in the default case, MultiCallbackAdapter is built with 1.
                        new BackgroundJobTask(new MultiCallbackAdapter(deviceCallback, 1)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject params = new SafeJsonObject();
                        // For a switch turned off, the object sent by serial number is {"321":0}.
                        params.put("321", isChecked ? 1 : 0);
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                    } else {
                        // The request parameters start empty and are filled by the login, app and
                        // language helpers before the key is added.
                        HashMap map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        // The "321" pair is given to putAndCreate, which returns the object
                        // serialized next.
                        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                "321", isChecked ? 1 : 0);
                        String paramsJson = params.toString();
                        if (paramsJson != null) {
                            map.put("", paramsJson);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = serialNumber;
                        // The log prefix names the night eye strong write.
                        StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                new StringBuilder("--->setNightEyeStrongSwitch: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder,
                                NativePubConstants.logTag, userRequestManager);
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, logBuilder);
                        // The request is built from the formatted path that holds the serial
                        // number and iotType=4.
                        HttpRequest2 request = new HttpRequest2(url);
                        HashMap commonParams = new HashMap<>();
                        UserInfo commonUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            commonParams.put("phoneCode",
                                    CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a",
                                "appVer", "appVerCode").application, commonParams, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp",
                                AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, commonParams, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        // map, which holds the serialized "321" object, is set as the request's
                        // parameters.
                        request.params(map);
                        request.tag = manager;
                        // ResponseDispatcher2 with 21 receives the HTTP reply for key "321".
                        request.execute(new StringResponseHandler(new ResponseDispatcher2(deviceCallback, 21)));
                    }
                } else {
                    // The night eye strong switch gets error 101 through callback index 3, and
                    // nothing is sent.
                    callback.onError2(101, "isIothub is false");
                }
                return;
            }
            case 5: {
                // static eye strong switch (key 322)
                if (!buttonView.isEnabled()) {
                    return;
                }
                // The indicator is shown after the enabled check and before the feature check.
                this.settingActivity.setLoadingVisible(true);

                DeviceManager manager = DeviceManager.getInstance();
                // Index 4 ties replies from every route of this case to the static eye strong
                // switch.
                SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 4);

                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // The number 20 sets this callback apart from the others; it is built with the
                    // same 0/1 value as the key "322" entry.
                    ParamSetCallback2 deviceCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, callback, 20);
                    // The shadow path for key "322" uses CallbackDispatcher6 with 5.
                    if (iotType == 2) {
                        SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(isChecked ? 1 : 0, "322"));
                        new SafeJsonObject().put("state", desired);
                        // This is the only route in the listener that starts the background job
                        // with CallbackDispatcher6.
                        new BackgroundJobTask(new CallbackDispatcher6(deviceCallback, 5)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject params = new SafeJsonObject();
                        // For a checked switch the object sent by serial number is {"322":1}.
                        params.put("322", isChecked ? 1 : 0);
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                    } else {
                        HashMap map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        // The "322" pair and the sourceApp pair are given to putAndCreate.
                        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                "322", isChecked ? 1 : 0);
                        String paramsJson = params.toString();
                        if (paramsJson != null) {
                            map.put("", paramsJson);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = serialNumber;
                        // The log prefix names the static eye strong write.
                        StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                new StringBuilder("--->setStaticEyeStrongSwitch: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder,
                                NativePubConstants.logTag, userRequestManager);
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, logBuilder);
                        HttpRequest2 request = new HttpRequest2(url);
                        HashMap commonParams = new HashMap<>();
                        UserInfo commonUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            commonParams.put("phoneCode",
                                    CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a",
                                "appVer", "appVerCode").application, commonParams, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp",
                                AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, commonParams, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        // map, which holds the serialized "322" object, is set as the request's
                        // parameters.
                        request.params(map);
                        request.tag = manager;
                        // RequestCallback with 7 receives the HTTP reply for key "322".
                        request.execute(new StringResponseHandler(new RequestCallback(deviceCallback, 7)));
                    }
                } else {
                    // The static eye strong switch gets error 101 through callback index 4.
                    callback.onError2(101, "isIothub is false");
                }
                return;
            }
            default: {
                // baby head frame switch (key 360)
                if (!buttonView.isEnabled()) {
                    return;
                }
                // The indicator is shown only for an enabled switch.
                this.settingActivity.setLoadingVisible(true);

                DeviceManager manager = DeviceManager.getInstance();
                // Index 5 ties replies from every route of this case to the baby head frame
                // switch.
                SwitchSettingCallback callback = new SwitchSettingCallback(this.settingActivity, 5);

                if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String serialNumber = manager.cameraInfo.getSnNum();
                    // This case alone uses DeviceParamCallback instead of ParamSetCallback2, built
                    // from the same manager, value and switch callback, with 5.
                    DeviceParamCallback deviceCallback = new DeviceParamCallback(
                            manager,
                            isChecked ? 1 : 0,
                            callback,
                            5
                    );
                    // The iot type split is the same as in the numbered cases: 2, 3, and all other
                    // values.
                    if (iotType == 2) {
                        SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(isChecked ? 1 : 0, "360"));
                        new SafeJsonObject().put("state", desired);
                        // The shadow path for key "360" uses MultiCallbackAdapter with 1.
                        new BackgroundJobTask(new MultiCallbackAdapter(deviceCallback, 1)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        // Unlike the keys above, iotType 3 here goes through IotCloudManager, the
                        // same way as key "238".
                        SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "360");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serialNumber, deviceCallback, params);
                    } else {
                        HashMap map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        // The "360" pair is given to putAndCreate together with sourceApp.
                        SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                "360", isChecked ? 1 : 0);
                        String paramsJson = params.toString();
                        if (paramsJson != null) {
                            map.put("", paramsJson);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = serialNumber;
                        // The log prefix names the baby head frame write.
                        StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                new StringBuilder("--->setBabyHeadFrameEnable: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder,
                                NativePubConstants.logTag, userRequestManager);
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                formatArgs, logBuilder);
                        HttpRequest2 request = new HttpRequest2(url);
                        HashMap commonParams = new HashMap<>();
                        UserInfo commonUserInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isLoggedIn()) {
                            commonParams.put("phoneCode",
                                    CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a",
                                "appVer", "appVerCode").application, commonParams, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp",
                                AppConfig2.deviceType, commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, commonParams, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        // map, which holds the serialized "360" object, is set as the request's
                        // parameters.
                        request.params(map);
                        // The tag is the DeviceManager singleton, as in every HTTP route of this
                        // listener.
                        request.tag = manager;
                        // SessionTimer with 11 receives the HTTP reply for key "360".
                        request.execute(new StringResponseHandler(new SessionTimer(deviceCallback, 11)));
                    }
                } else {
                    // As in the other branches, a non-iot-hub camera is reported with error 101
                    // through the switch callback, so the activity receives an error reply for
                    // this switch.
                    callback.onError2(101, "isIothub is false");
                }
                return;
            }
        }
    }
}
