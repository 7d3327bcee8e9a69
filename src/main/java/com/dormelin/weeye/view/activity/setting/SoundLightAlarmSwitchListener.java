/*
 * Switch listener for the sound-light alarm screen; the type chosen at construction picks which
 * switch it serves. Types 0 and 1 combine the two siren switches into one alarm type from the
 * controller's itemList. By the code's mapping, index 0 is the type-0 switch alone, 1 is the
 * type-1 switch alone, and 2 is both. Type 2 only toggles the alarm enable, and the default sends
 * the light shine property for IoT devices over a channel chosen by IoT type. Every branch ignores
 * changes on a disabled switch and shows loading before sending.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ParamSetCallback2;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;


import android.widget.CompoundButton;

import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.UserInfo;

import app.callback11.MultiCallbackAdapter;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest;
import app.json.SafeJsonObject;
import app.callback11.CallbackRouter2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.CallbackDispatcher3;
import app.callback11.UserRequestManager;
import app.dispatch6.DeviceSettingPage;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

import java.util.HashMap;

public final class SoundLightAlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SoundLightAlarmActivity activity;
    /**
     * 0 and 1 serve the two siren switches, 2 the alarm enable, and any other value the light
     * shine switch.
     */
    public final int type;

    public SoundLightAlarmSwitchListener(SoundLightAlarmActivity soundLightAlarmActivity, int i) {
        this.type = i;
        this.activity = soundLightAlarmActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                int i = SoundLightAlarmActivity.DEFAULT_ALARM_MODE;
                SoundLightAlarmActivity soundLightAlarmActivity = this.activity;
                // Changes on a disabled switch send no request and show no loading.
                if (compoundButton.isEnabled()) {
                    soundLightAlarmActivity.setLoadingVisible(true);
                    // When switch_siren_light is already on, the alarm stays enabled and only the
                    // type changes: index 2 when this switch turns on, index 1 when it turns off.
                    if (soundLightAlarmActivity.switch_siren_light.checked) {
                        soundLightAlarmActivity.controller.setSoundLightType((SettingItemInfo) (z ? soundLightAlarmActivity.controller.itemList.get(2) : soundLightAlarmActivity.controller.itemList.get(1)));
                        return;
                    }
                    // When switch_siren_light is off, this switch alone sets the enable flag;
                    // turning it on also selects index 0, while turning it off only disables.
                    soundLightAlarmActivity.controller.setSoundLightAlarmEnable(z ? 1 : 0);
                    if (z) {
                        soundLightAlarmActivity.controller.setSoundLightType((SettingItemInfo) soundLightAlarmActivity.controller.itemList.get(0));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = SoundLightAlarmActivity.DEFAULT_ALARM_MODE;
                SoundLightAlarmActivity soundLightAlarmActivity2 = this.activity;
                if (compoundButton.isEnabled()) {
                    soundLightAlarmActivity2.setLoadingVisible(true);
                    // Mirror of type 0: with switch_siren_sound on, on gives index 2 and off falls
                    // back to index 0.
                    if (soundLightAlarmActivity2.switch_siren_sound.checked) {
                        soundLightAlarmActivity2.controller.setSoundLightType((SettingItemInfo) (z ? soundLightAlarmActivity2.controller.itemList.get(2) : soundLightAlarmActivity2.controller.itemList.get(0)));
                        return;
                    }
                    // With switch_siren_sound off, this switch sets the enable flag, and turning
                    // it on selects index 1.
                    soundLightAlarmActivity2.controller.setSoundLightAlarmEnable(z ? 1 : 0);
                    if (z) {
                        soundLightAlarmActivity2.controller.setSoundLightType((SettingItemInfo) soundLightAlarmActivity2.controller.itemList.get(1));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i3 = SoundLightAlarmActivity.DEFAULT_ALARM_MODE;
                SoundLightAlarmActivity soundLightAlarmActivity3 = this.activity;
                if (compoundButton.isEnabled()) {
                    soundLightAlarmActivity3.setLoadingVisible(true);
                    // The enable flag is sent as 1 or 0, and the alarm type is left unchanged.
                    soundLightAlarmActivity3.controller.setSoundLightAlarmEnable(z ? 1 : 0);
                    return;
                }
                return;
            default:
                int i4 = SoundLightAlarmActivity.DEFAULT_ALARM_MODE;
                SoundLightAlarmActivity soundLightAlarmActivity4 = this.activity;
                if (compoundButton.isEnabled()) {
                    soundLightAlarmActivity4.setLoadingVisible(true);
                    // Sets property "330" to 1 or 0; both the success and failure results go
                    // through ParamSetCallback2 to the controller callback.
                    DeviceSettingPage controller = soundLightAlarmActivity4.controller;
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    CallbackRouter2 controllerCallback = new CallbackRouter2(controller, 24);
                    // Only IoT devices send anything; for any other device the branch returns
                    // after showing loading.
                    if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        // One ParamSetCallback2 carries the 1/0 value and is handed to whichever
                        // channel below runs.
                        ParamSetCallback2 iotSetCallback = new ParamSetCallback2(deviceManager, z ? 1 : 0, controllerCallback, 10);
                        // The light shine switch is sent over the channel that matches the device's IoT type
                        if (iotType == 2) {
                            SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(z ? 1 : 0, "330"));
                            new SafeJsonObject().put("state", desired);
                            // The task reports back to iotSetCallback through MultiCallbackAdapter
                            // type 1.
                            new BackgroundJobTask(new MultiCallbackAdapter(iotSetCallback, 1)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            SafeJsonObject properties = StringFormatter.mapOf(z ? 1 : 0, "330");
                            // Type 3 sends the property map for the current serial through
                            // IotCloudManager.
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotSetCallback, properties);
                        } else {
                            // Every other IoT type goes over HTTP: map collects login, app and
                            // language parameters plus the property value, and becomes the
                            // request's params.
                            HashMap map = new HashMap<>();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.isLogin()) {
                                map.put("phoneCode",
                                        CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a",
                                    "appVer", "appVerCode").application, map, "lngType", "t");
                            String sourceParam = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "330",
                                    z ? 1 : 0);
                            if (sourceParam != null) {
                                map.put("", sourceParam);
                            }
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = snNum;
                            StringBuilder logBuilder = StringFormatter.appendAndSend("--->setLightShineEnable--IOT: snNum: ",
                                    snNum, z ? 1 : 0, "; enable: ", "UserRequestManager");
                            formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                            // The path fixes iotType=4 whatever the device's own type; %1$s is the
                            // serial and %2$s is formatArgs[1].
                            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                    formatArgs, logBuilder);
                            HttpRequest request = new HttpRequest(url);
                            // map1 is filled with the same user, app and language fields and is
                            // passed with map to OooOo00.OooOo0, but only map is set as params.
                            HashMap map1 = new HashMap<>();
                            UserInfo userInfo1 = CommonHelper.getUserInfo();
                            if (CommonHelper.isLogin()) {
                                map1.put("phoneCode",
                                        CommonHelper.putUserParams(userInfo1, map1, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map1, "phoneType", "a",
                                    "appVer", "appVerCode").application, map1, "lngType", "t");
                            OooOo00.OooOOoo(map1, "sourceApp", AppConfig2.deviceType, map1, "\u8bf7\u6c42\u53c2\u6570:");
                            OooOo00.OooOo0(requestManager, map1, request, map, "\u8bf7\u6c42\u53c2\u6570:");
                            request.params(map);
                            request.tag = deviceManager;
                            // The string response goes through CallbackDispatcher3 type 15 to
                            // iotSetCallback, which then reaches the controller callback.
                            request.execute(new StringResponseHandler(new CallbackDispatcher3(15, requestManager, iotSetCallback)));
                        }
                    }
                    return;
                }
                return;
        }
    }
}
