/*
 * Sends each sleep care switch change to the camera: the mode fixed at construction picks the
 * setting, and the new checked state goes out as 1 or 0. The loading indicator is shown first, and
 * a SleepCareCallback numbered per setting is handed to the request. Modes 0 and 1 build the
 * request here and pick one of three transports by IoT type; modes 2 and 4 and the default each
 * call one DeviceManager setter. Mode 3 sends directly when the camera's mpns count is positive
 * and otherwise goes through connectDevice. Otherwise a change counts only while the switch is
 * enabled.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback8.CallbackAdapter;
import app.callback11.AppConfig2;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.ResponseDispatcher2;
import app.callback11.ResponseDispatcher3;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import ui.overlay.FormatTimeoutRunnable;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;
import app.util.CommonUtils2;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which of the sleep care switches this listener serves
    public final int mode;
    /**
     * Source of the loading indicator, cameraInfo and dismissLoading used below; each
     * SleepCareCallback is built with it.
     */
    public final SleepCareActivity activity;

    public SwitchChangeListener(SleepCareActivity sleepCareActivity, int mode) {
        this.mode = mode;
        this.activity = sleepCareActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int currentMode = this.mode;
        SleepCareActivity sleepCareActivity = this.activity;
        // Values 0 to 4 have their own case; any other value takes the default branch, which calls
        // setDownDetEnable.
        switch (currentMode) {
            case 0:
                int defaultValue = SleepCareActivity.defaultValue;
                // The test is on isEnabled rather than the checked state, so the same code handles
                // turning on and off; z decides whether 1 or 0 is sent.
                if (compoundButton.isEnabled()) {
                    // The loading indicator is shown before the request; the
                    // SleepCareCallback given with it is expected to clear it. If the device
                    // is invalid, nothing is sent and the indicator is hidden again.
                    sleepCareActivity.setLoadingVisible(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    SleepCareCallback switchCallback = new SleepCareCallback(sleepCareActivity, 0);
                    if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                        UserRequestManager userRequestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        // Every transport below reports through this one DeviceParamCallback,
                        // built from the manager, the 0/1 value, the switch callback and selector
                        // 9; mode 1 passes 10 instead.
                        DeviceParamCallback deviceParamCallback = new DeviceParamCallback(deviceManager, z ? 1 : 0, switchCallback, 9);
                        userRequestManager.getClass();
                        // Type 2 runs a BackgroundJobTask wrapping the callback, and type 3 hands
                        // the value to IotCloudManager with the serial number. Every other type,
                        // unknown ones included, falls to the HTTP request in the else branch.
                        if (iotType == 2) {
                            SafeJsonObject jsonObject = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(z ? 1 : 0, "377"));
                            new SafeJsonObject().put("state", jsonObject);
                            new BackgroundJobTask(new CallbackAdapter(deviceParamCallback, 26)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            // StringFormatter.mapOf pairs the value with key "377"; mode 1 uses
                            // "378". The HTTP URL template is the same in both, so the key alone
                            // tells the two settings apart.
                            SafeJsonObject formatValue = StringFormatter.mapOf(z ? 1 : 0, "377");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceParamCallback, formatValue);
                        } else {
                            // Two maps receive the same user and common fields: hashMap becomes
                            // the request's params through setParams, and hashMap2 only goes to
                            // the OooOo00 helpers along with it.
                            HashMap hashMap = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            // phoneCode, taken from fillUserParams with the user info, is added
                            // only when checkFlag is true.
                            if (CommonHelper.checkFlag()) {
                                hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                            SafeJsonObject formatParams = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "377", z ? 1 : 0);
                            String jsonObject2 = formatParams.toString();
                            // The setting's JSON is serialised and added to hashMap; a null string
                            // just skips that put.
                            if (jsonObject2 != null) {
                                hashMap.put("", jsonObject2);
                            }
                            // The URL template takes the serial number as %1$s and the value from
                            // OooOo00.OooO as %2$s, which lands in countryCode. iotType=4 is fixed
                            // in the URL whatever the camera's actual type.
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = snNum;
                            // The log text starts with the setting's name, here setSleepDetEnable,
                            // and the same builder is passed on to the URL helper.
                            StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(formatParams, new StringBuilder("--->setSleepDetEnable: "), "tag");
                            formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, userRequestManager);
                            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, logBuilder);
                            HttpRequest2 httpRequest2 = new HttpRequest2(url);
                            HashMap hashMap2 = new HashMap();
                            UserInfo userInfo2 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, hashMap2, httpRequest2, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                            // Only hashMap is set as params; hashMap2 is not attached to the
                            // request here.
                            httpRequest2.setParams(hashMap);
                            httpRequest2.deviceManager = deviceManager;
                            // The reply goes through StringResponseHandler and ResponseDispatcher2
                            // to deviceParamCallback; mode 1 routes it through ResponseDispatcher3
                            // instead.
                            httpRequest2.execute(new StringResponseHandler(new ResponseDispatcher2(deviceParamCallback, 28)));
                        }
                        return;
                    }
                    sleepCareActivity.dismissLoading();
                    return;
                }
                return;
            case 1:
                // Same flow as mode 0 for key "378", with SleepCareCallback 1 and selector 10. Its
                // IoT type 2 path wraps the callback in CallbackRouter rather than
                // CallbackAdapter.
                int defaultValue2 = SleepCareActivity.defaultValue;
                if (compoundButton.isEnabled()) {
                    sleepCareActivity.setLoadingVisible(true);
                    DeviceManager deviceManager2 = DeviceManager.getInstance();
                    SleepCareCallback switchCallback2 = new SleepCareCallback(sleepCareActivity, 1);
                    if (DeviceManager.canUseCameraFeature(deviceManager2.cameraInfo)) {
                        UserRequestManager userRequestManager2 = UserRequestManager.getInstance();
                        int iotType2 = deviceManager2.cameraInfo.getIotType();
                        deviceManager2.cameraInfo.getAwsThingName();
                        String snNum2 = deviceManager2.cameraInfo.getSnNum();
                        DeviceParamCallback deviceParamCallback2 = new DeviceParamCallback(deviceManager2, z ? 1 : 0, switchCallback2, 10);
                        userRequestManager2.getClass();
                        if (iotType2 == 2) {
                            SafeJsonObject jsonObject3 = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(z ? 1 : 0, "378"));
                            new SafeJsonObject().put("state", jsonObject3);
                            new BackgroundJobTask(new CallbackRouter(deviceParamCallback2, 2)).execute(new Void[0]);
                        } else if (iotType2 == 3) {
                            SafeJsonObject formatValue2 = StringFormatter.mapOf(z ? 1 : 0, "378");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum2, deviceParamCallback2, formatValue2);
                        } else {
                            HashMap hashMap3 = new HashMap();
                            UserInfo userInfo3 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                hashMap3.put("phoneCode", CommonHelper.fillUserParams(userInfo3, hashMap3, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap3, "phoneType", "a", "appVer", "appVerCode").application, hashMap3, "lngType", "t");
                            SafeJsonObject formatParams2 = StringFormatter.putAndCreate(hashMap3, "sourceApp", AppConfig2.deviceType, "378", z ? 1 : 0);
                            String jsonObject4 = formatParams2.toString();
                            if (jsonObject4 != null) {
                                hashMap3.put("", jsonObject4);
                            }
                            Object[] formatArgs2 = new Object[2];
                            formatArgs2[0] = snNum2;
                            StringBuilder logBuilder2 = com.google.android.gms.common.internal.OooOo00.OooOO0(formatParams2, new StringBuilder("--->setWakeDetEnable: "), "tag");
                            formatArgs2[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder2, AppConfig2.userId, userRequestManager2);
                            String url2 = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs2, logBuilder2);
                            HttpRequest2 httpRequest22 = new HttpRequest2(url2);
                            HashMap hashMap4 = new HashMap();
                            UserInfo userInfo4 = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                hashMap4.put("phoneCode", CommonHelper.fillUserParams(userInfo4, hashMap4, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap4, "phoneType", "a", "appVer", "appVerCode").application, hashMap4, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap4, "sourceApp", AppConfig2.deviceType, hashMap4, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager2, hashMap4, httpRequest22, hashMap3, "\u8bf7\u6c42\u53c2\u6570:");
                            httpRequest22.setParams(hashMap3);
                            httpRequest22.deviceManager = deviceManager2;
                            httpRequest22.execute(new StringResponseHandler(new ResponseDispatcher3(deviceParamCallback2, 11)));
                        }
                        return;
                    }
                    // This is the mode 1 counterpart of the early exit in mode 0: with no request
                    // sent, no callback will ever clear the indicator.
                    sleepCareActivity.dismissLoading();
                    return;
                }
                return;
            case 2:
                int defaultValue3 = SleepCareActivity.defaultValue;
                if (compoundButton.isEnabled()) {
                    sleepCareActivity.setLoadingVisible(true);
                    // No availability check or transport choice happens here. The setter gets only
                    // the value and SleepCareCallback 2, and result handling is left to that
                    // callback.
                    DeviceManager.getInstance().setCryDetEnable(z ? 1 : 0, new SleepCareCallback(sleepCareActivity, 2));
                    return;
                }
                return;
            case 3:
                // SleepCareCallback numbers don't follow the mode: mode 3 uses 5, mode 4 uses 3
                // and the default uses 4. A positive mpns count sends the music soothe setting at
                // once; zero or less instead passes the switch and its new state to connectDevice.
                if (sleepCareActivity.cameraInfo.getMpns() > 0) {
                    if (compoundButton.isEnabled()) {
                        sleepCareActivity.setLoadingVisible(true);
                        DeviceManager.getInstance().setBabyMusicSoothesEnable(z ? 1 : 0, new SleepCareCallback(sleepCareActivity, 5));
                        return;
                    }
                    return;
                }
                // This path doesn't check isEnabled or show the loading indicator; both are left
                // to the SD card query's callback (FormatTimeoutRunnable 7).
                DeviceManager.getInstance().connectDevice(new FormatTimeoutRunnable(7, sleepCareActivity, compoundButton, z));
                return;
            case 4:
                int defaultValue4 = SleepCareActivity.defaultValue;
                if (compoundButton.isEnabled()) {
                    sleepCareActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setCoverDetectEnable(z ? 1 : 0, new SleepCareCallback(sleepCareActivity, 3));
                    // The install guide opens only when the switch turns on, right after the
                    // setter call returns rather than after its callback.
                    if (z) {
                        CommonUtils2.showBabyInstallGuide(sleepCareActivity, sleepCareActivity.cameraInfo.getDeviceID());
                        return;
                    }
                    return;
                }
                return;
            default:
                int defaultValue5 = SleepCareActivity.defaultValue;
                if (compoundButton.isEnabled()) {
                    sleepCareActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setDownDetEnable(z ? 1 : 0, new SleepCareCallback(sleepCareActivity, 4));
                    // As in mode 4, enabling also opens the install guide for the camera's device
                    // ID.
                    if (z) {
                        CommonUtils2.showBabyInstallGuide(sleepCareActivity, sleepCareActivity.cameraInfo.getDeviceID());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
