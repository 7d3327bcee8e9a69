/*
 * Handles a settings switch flip by writing the new on/off state through the shared DeviceManager
 * singleton, choosing the setting from the type fixed at construction. Types 0 and 2 build their
 * own request and branch on the current camera's IoT type: type 2 runs a background job, type 3
 * sends a device command carrying a one-key JSON object, and any other IoT type posts an HTTP
 * request with user, app and language parameters. Type 1 and the default hand the value to
 * DeviceManager methods instead. Every path reports back through a FeedCallCallback bound to the
 * activity, and a disabled switch sends nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.SessionTimer;
import android.widget.CompoundButton;

import app.callback11.AppConfig2;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest;
import app.callback11.ErrorRelay;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

/**
 * One instance is created per switch. The type picks the branch in onCheckedChanged: 0 and 2 each
 * write a single string-keyed value, 1 calls setLedEnable, and any other value calls setTimeType.
 */
public final class GeneralSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final GeneralSettingActivity activity;

    public GeneralSettingCheckListener(GeneralSettingActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * Each branch does nothing when the button is disabled, so a checked-state change on a
     * disabled switch sends no request. The types that write a number send 1 when checked and 0
     * when not.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = this.type;
        GeneralSettingActivity generalSettingActivity = this.activity;
        switch (i2) {
            case 0:
                {
                    int i = GeneralSettingActivity.DEFAULT_VALUE;
                    if (compoundButton.isEnabled()) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        // Each branch passes a different second argument to FeedCallCallback: 2
                        // here, 1 for type 1, 3 for type 2 and 0 for the default.
                        FeedCallCallback generalSettingListener = new FeedCallCallback(generalSettingActivity, 2);
                        // Nothing is sent unless the current camera is an IoT device.
                        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                            UserRequestManager requestManager = UserRequestManager.getInstance();
                            int iotType = deviceManager.cameraInfo.getIotType();
                            deviceManager.cameraInfo.getAwsThingName();
                            String snNum = deviceManager.cameraInfo.getSnNum();
                            // DeviceParamCallback holds the DeviceManager, the new value and the
                            // activity callback, and every sub-branch below reports through it.
                            // Its last argument is 25 here and 26 in the type 2 branch.
                            DeviceParamCallback deviceParamCallback = new DeviceParamCallback(deviceManager, z ? 1 : 0, generalSettingListener, 25);
                            requestManager.getClass();
                            // For iotType 2, a state object is built with a desired entry holding
                            // key "335" and the value, then a BackgroundJobTask runs an ErrorRelay
                            // that wraps the callback.
                            if (iotType == 2) {
                                SafeJsonObject desiredJson = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                        StringFormatter.mapOf(z ? 1 : 0, "335"));
                                new SafeJsonObject().put("state", desiredJson);
                                new BackgroundJobTask(new ErrorRelay(27, deviceParamCallback)).execute(new Void[0]);
                            } else if (iotType == 3) {
                                SafeJsonObject safeJsonObject = new SafeJsonObject();
                                safeJsonObject.put("335", z ? 1 : 0);
                                UserRequestManager.sendDeviceCommand(null, snNum, deviceParamCallback, safeJsonObject);
                            } else {
                                HashMap params = new HashMap<>();
                                UserInfo userInfo = CommonHelper.getUserInfo();
                                // The user token, ID and country code fields are added only when
                                // checkFlag returns true; otherwise the request carries only the
                                // common fields.
                                if (CommonHelper.checkFlag()) {
                                    params.put("phoneCode",
                                            CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                                }
                                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a",
                                        "appVer", "appVerCode").application, params, "lngType", "t");
                                SafeJsonObject paramJson = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType,
                                        "335", z ? 1 : 0);
                                // The payload's string form is also put into params when toString
                                // returns non-null, so the map that setParams receives carries the
                                // JSON as well as the individual fields.
                                String jSONObject = paramJson.toString();
                                if (jSONObject != null) {
                                    params.put("", jSONObject);
                                }
                                // The path template takes the serial number as %1$s. %2$s is
                                // filled from a helper that is given the log builder,
                                // AppConfig2.userId and the request manager.
                                Object[] formatArgs = new Object[2];
                                formatArgs[0] = snNum;
                                StringBuilder stringBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(paramJson,
                                        new StringBuilder("--->setBlueLed: "), "tag");
                                formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(stringBuilder,
                                        AppConfig2.userId, requestManager);
                                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                        formatArgs, stringBuilder);
                                // The request is created from the formatted path, then gets its
                                // params, owner and response handler. All of these must be set
                                // before enqueue, which is the last call.
                                HttpRequest request = new HttpRequest(url);
                                // A second map is filled the same way as params and passed,
                                // together with the request and params, to a helper before
                                // setParams. Only params is what setParams attaches.
                                HashMap extraParams = new HashMap<>();
                                UserInfo extraUserInfo = CommonHelper.getUserInfo();
                                if (CommonHelper.checkFlag()) {
                                    extraParams.put("phoneCode",
                                            CommonHelper.fillUserParams(extraUserInfo, extraParams, "userToken", "userID", "countryCode"));
                                }
                                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(extraParams, "phoneType", "a",
                                        "appVer", "appVerCode").application, extraParams, "lngType", "t");
                                com.google.android.gms.common.internal.OooOo00.OooOOoo(extraParams, "sourceApp",
                                        AppConfig2.deviceType, extraParams, "\u8bf7\u6c42\u53c2\u6570:");
                                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, extraParams, request, params,
                                        "\u8bf7\u6c42\u53c2\u6570:");
                                request.setParams(params);
                                // owner is set to the DeviceManager singleton. The response string
                                // goes to a StringResponseHandler, then a SessionTimer, then
                                // deviceParamCallback; the SessionTimer code is 10 here and 16 in
                                // the type 2 branch.
                                request.owner = deviceManager;
                                request.enqueue(new StringResponseHandler(new SessionTimer(deviceParamCallback, 10)));
                            }
                        }
                    }
                    return;
                }
            // Type 1 has no IoT-type check here: setLedEnable receives 1 or 0 and reports to a
            // callback tagged 1.
            case 1:
                {
                    int i = GeneralSettingActivity.DEFAULT_VALUE;
                    if (compoundButton.isEnabled()) {
                        DeviceManager.getInstance().setLedEnable(z ? 1 : 0, new FeedCallCallback(generalSettingActivity, 1));
                    }
                    return;
                }
            // Type 2 repeats the type 0 flow with these differences: key "341",
            // DeviceParamCallback code 26, a DeviceCallbackRouter with code 4 in place of
            // ErrorRelay for iotType 2, and SessionTimer code 16. Keep the two branches in step
            // when changing how the request is built.
            case 2:
                {
                    int i = GeneralSettingActivity.DEFAULT_VALUE;
                    if (compoundButton.isEnabled()) {
                        DeviceManager deviceManager = DeviceManager.getInstance();
                        FeedCallCallback generalSettingListener = new FeedCallCallback(generalSettingActivity, 3);
                        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                            UserRequestManager requestManager = UserRequestManager.getInstance();
                            int iotType2 = deviceManager.cameraInfo.getIotType();
                            deviceManager.cameraInfo.getAwsThingName();
                            String snNum2 = deviceManager.cameraInfo.getSnNum();
                            DeviceParamCallback deviceParamCallback2 = new DeviceParamCallback(deviceManager, z ? 1 : 0, generalSettingListener, 26);
                            requestManager.getClass();
                            if (iotType2 == 2) {
                                SafeJsonObject desiredJson = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                        StringFormatter.mapOf(z ? 1 : 0, "341"));
                                new SafeJsonObject().put("state", desiredJson);
                                new BackgroundJobTask(new DeviceCallbackRouter(deviceParamCallback2, 4)).execute(new Void[0]);
                            } else if (iotType2 == 3) {
                                SafeJsonObject safeJsonObject2 = new SafeJsonObject();
                                safeJsonObject2.put("341", z ? 1 : 0);
                                UserRequestManager.sendDeviceCommand(null, snNum2, deviceParamCallback2, safeJsonObject2);
                            } else {
                                HashMap params = new HashMap<>();
                                UserInfo userInfo = CommonHelper.getUserInfo();
                                if (CommonHelper.checkFlag()) {
                                    params.put("phoneCode",
                                            CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                                }
                                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "a",
                                        "appVer", "appVerCode").application, params, "lngType", "t");
                                SafeJsonObject paramJson = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType,
                                        "341", z ? 1 : 0);
                                String jSONObject2 = paramJson.toString();
                                if (jSONObject2 != null) {
                                    params.put("", jSONObject2);
                                }
                                Object[] formatArgs = new Object[2];
                                formatArgs[0] = snNum2;
                                StringBuilder stringBuilder2 = com.google.android.gms.common.internal.OooOo00.OooOO0(paramJson,
                                        new StringBuilder("--->setLogEnable: "), "tag");
                                formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(stringBuilder2,
                                        AppConfig2.userId, requestManager);
                                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                        formatArgs, stringBuilder2);
                                HttpRequest request = new HttpRequest(url);
                                HashMap extraParams = new HashMap<>();
                                UserInfo extraUserInfo = CommonHelper.getUserInfo();
                                if (CommonHelper.checkFlag()) {
                                    extraParams.put("phoneCode",
                                            CommonHelper.fillUserParams(extraUserInfo, extraParams, "userToken", "userID", "countryCode"));
                                }
                                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.fillCommonParams(extraParams, "phoneType", "a",
                                        "appVer", "appVerCode").application, extraParams, "lngType", "t");
                                com.google.android.gms.common.internal.OooOo00.OooOOoo(extraParams, "sourceApp",
                                        AppConfig2.deviceType, extraParams, "\u8bf7\u6c42\u53c2\u6570:");
                                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, extraParams, request, params,
                                        "\u8bf7\u6c42\u53c2\u6570:");
                                request.setParams(params);
                                request.owner = deviceManager;
                                request.enqueue(new StringResponseHandler(new SessionTimer(deviceParamCallback2, 16)));
                            }
                        }
                    }
                    return;
                }
            // Any type other than 0, 1 or 2 lands here. It shows the loading state first, then
            // passes the raw boolean rather than 1 or 0 to setTimeType, with a callback tagged 0.
            default:
                {
                    int i = GeneralSettingActivity.DEFAULT_VALUE;
                    if (compoundButton.isEnabled()) {
                        generalSettingActivity.setLoadingVisible(true);
                        DeviceManager.getInstance().setTimeType(z, new FeedCallCallback(generalSettingActivity, 0));
                    }
                    return;
                }
        }
    }
}
