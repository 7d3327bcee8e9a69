/*
 * Turns switch toggles on PtzSettingActivity into device setting requests, with the index fixed at
 * construction choosing which setting a toggle drives. Index 0 goes through
 * DeviceManager.setHumanTrackEnable, any other index except 1 goes through setIotProperty357, and
 * index 1 builds its property "368" change here. For that change it uses one of three transports,
 * chosen by the camera's IoT type. Each branch acts only while the button is enabled, switches the
 * activity's loading state on first, and passes along a callback to receive the result.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ResponseDispatcher3;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import android.widget.CompoundButton;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.params.RequestParamsHelper;
import http.HttpRequest;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.UserRequestManager;
import app.adddevice.BackgroundJobTask;

public final class PtzCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged: 0 and 1 have their own code, and every other value
     * shares the default.
     */
    public final int index;
    public final PtzSettingActivity activity;

    public PtzCheckChangeListener(PtzSettingActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        PtzSettingActivity ptzSettingActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultIndex = PtzSettingActivity.DEFAULT_INDEX;
                // A change made while the button is disabled sends nothing and shows no loading,
                // so the activity can set the check state of a disabled switch without a request
                // going out.
                if (compoundButton.isEnabled()) {
                    ptzSettingActivity.setLoading(true);
                    // The checked flag goes to the device as 1 or 0; the same value and the branch
                    // number 0 are also handed to PtzSettingResultCallback.
                    DeviceManager.getInstance().setHumanTrackEnable(z ? 1 : 0,
                            new PtzSettingResultCallback(ptzSettingActivity, false, z ? 1 : 0, 0));
                }
                return;
            }
            case 1: {
                int defaultIndex = PtzSettingActivity.DEFAULT_INDEX;
                if (compoundButton.isEnabled()) {
                    ptzSettingActivity.setLoading(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    // The callback receives error 101 directly when DeviceManager has no camera.
                    // Otherwise it is wrapped in ResultDispatcher together with the 1/0 value, and
                    // each transport below reports to that dispatcher.
                    PtzSettingCallback callback = new PtzSettingCallback(ptzSettingActivity, 3);
                    CameraInfo cameraInfo = deviceManager.cameraInfo;
                    if (cameraInfo == null) {
                        callback.onError2(101, "CameraInfo is null");
                    } else if (DeviceManager.canUseCameraFeature(cameraInfo)) {
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, z ? 1 : 0, callback, 17);
                        // iotType 2 runs a BackgroundJobTask, and iotType 3 pushes the "368" value
                        // through IotCloudManager for the serial number. Any other type falls
                        // through to the HTTP branch.
                        if (iotType == 2) {
                            SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                    StringFormatter.mapOf(z ? 1 : 0, "368"));
                            new SafeJsonObject().put("state", desired);
                            new BackgroundJobTask(new CallbackDispatcher6(dispatcher, 6)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            SafeJsonObject properties = StringFormatter.mapOf(z ? 1 : 0, "368");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, properties);
                        } else {
                            // The body params are built first: user token, user ID and country
                            // code are added only when RequestParamsHelper.checkFlag() is true,
                            // followed by the phone type, app version, language and timestamp
                            // fields.
                            HashMap params = new HashMap<>();
                            UserInfo userInfo = RequestParamsHelper.getUserInfo();
                            if (RequestParamsHelper.checkFlag()) {
                                params.put("phoneCode",
                                        RequestParamsHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                            }
                            RequestParamsHelper.putTimestampAndId((FenrofenApplication) RequestParamsHelper.fillCommonParams(params,
                                    "phoneType", "a", "appVer", "appVerCode").application, params, "lngType", "t");
                            SafeJsonObject payload = StringFormatter.putAndCreate(params, "sourceApp",
                                    AppConfig2.deviceType, "368", z ? 1 : 0);
                            String payloadText = payload.toString();
                            if (payloadText != null) {
                                params.put("", payloadText);
                            }
                            // Fills the two URL placeholders: %1$s takes the serial number and
                            // %2$s takes the value built from AppConfig2.userId and the request
                            // manager.
                            Object[] urlArgs = new Object[2];
                            urlArgs[0] = snNum;
                            StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(payload,
                                    new StringBuilder("--->setHumanTrackAutoEnable: "), "tag");
                            urlArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder,
                                    AppConfig2.userId, requestManager);
                            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo(
                                    "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", urlArgs, builder);
                            HttpRequest request = new HttpRequest(url);
                            // The header params repeat the same user and common fields, but in a
                            // separate map built from a fresh user-info lookup.
                            HashMap headerParams = new HashMap<>();
                            UserInfo headerUserInfo = RequestParamsHelper.getUserInfo();
                            if (RequestParamsHelper.checkFlag()) {
                                headerParams.put("phoneCode",
                                        RequestParamsHelper.fillUserParams(headerUserInfo, headerParams, "userToken", "userID", "countryCode"));
                            }
                            RequestParamsHelper.putTimestampAndId((FenrofenApplication) RequestParamsHelper.fillCommonParams(headerParams,
                                    "phoneType", "a", "appVer", "appVerCode").application, headerParams, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(headerParams, "sourceApp",
                                    AppConfig2.deviceType, headerParams, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headerParams, request, params,
                                    "\u8bf7\u6c42\u53c2\u6570:");
                            // The response passes through StringResponseHandler and
                            // ResponseDispatcher3 into the same dispatcher that the other two
                            // transports use.
                            request.setParams(params);
                            request.tag = deviceManager;
                            request.execute(new StringResponseHandler(new ResponseDispatcher3(dispatcher, 14)));
                        }
                    } else {
                        // A camera that fails canUseCameraFeature gets no request, so loading is
                        // cleared here rather than by a callback.
                        ptzSettingActivity.dismissLoading();
                    }
                }
                return;
            }
            // Every index other than 0 and 1 lands here and calls setIotProperty357, with branch
            // number 1 in its callback.
            default: {
                int defaultIndex = PtzSettingActivity.DEFAULT_INDEX;
                if (compoundButton.isEnabled()) {
                    ptzSettingActivity.setLoading(true);
                    DeviceManager.getInstance().setIotProperty357(z ? 1 : 0,
                            new PtzSettingResultCallback(ptzSettingActivity, false, z ? 1 : 0, 1));
                }
                return;
            }
        }
    }
}
