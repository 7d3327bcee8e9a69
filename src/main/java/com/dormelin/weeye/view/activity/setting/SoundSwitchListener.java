/*
 * Handles four sound switches on the sound settings screen, chosen by kind. Kind 0 sets the
 * microphone and kind 2 calls DeviceManager.setSpeaker. Kind 1 sets key "211", logged as
 * setSpeaker, and any other kind sets key "319", logged as setBellRingSwitch. Each ignores changes
 * on a disabled switch, shows loading and reports through SoundSettingCallback, with callback
 * kinds 0, 1, 2 and 4. Kinds 1 and 3+ pick a route from the camera's iotType: 2 runs a background
 * job, 3 uses IotCloudManager, and anything else posts to the IoT model-set endpoint.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback11.AppConfig2;
import app.callback11.DeviceCallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.ResponseAdapter;
import app.callback11.HttpResponseHolder;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.ResponseDispatcher2;
import app.callback11.UserRequestManager;
import app.callback11.VolumeSetListener;
import app.adddevice.BackgroundJobTask;
import app.encoding.StringFormatter;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import app.json.SafeJsonObject;
import app.devicesetup.adapter.CommonHelper;

public final class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 microphone, 1 and 2 speaker by different routes, any other value the "319" setting.
     */
    private final int kind;
    private final SoundSettingActivity activity;

    public SoundSwitchListener(SoundSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchButton, boolean isOpen) {
        switch (this.kind) {
            case 0: {
                int zero = SoundSettingActivity.DEFAULT_STATE;
                if (switchButton.isEnabled()) {
                    this.activity.setLoadingVisible(true);
                    // The new state is 1 for on and 0 for off, and the reply arrives at callback
                    // kind 0.
                    DeviceManager.getInstance().setMicroPhone(null, isOpen ? 1 : 0, new SoundSettingCallback(this.activity, 0));
                }
                break;
            }
            case 1: {
                int zero = SoundSettingActivity.DEFAULT_STATE;
                if (switchButton.isEnabled()) {
                    this.activity.setLoadingVisible(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    SoundSettingCallback callback = new SoundSettingCallback(this.activity, 1);
                    // When this check fails, the direct FenrofenDeviceController route below is
                    // used instead of the cloud routes.
                    if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String sn = deviceManager.cameraInfo.getSnNum();
                        // Carries the new state and the callback; every cloud route below reports
                        // through it.
                        ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, isOpen ? 1 : 0, callback, 16);
                        // iotType 2: the background job runs with the dispatcher wrapped as
                        // DeviceCallbackDispatcher kind 12.
                        if (iotType == 2) {
                            SafeJsonObject reported = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(isOpen ? 1 : 0, "211"));
                            new SafeJsonObject().put("state", reported);
                            new BackgroundJobTask(new DeviceCallbackDispatcher(dispatcher, 12)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            SafeJsonObject params = StringFormatter.mapOf(isOpen ? 1 : 0, "211");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, dispatcher, params);
                        } else {
                            // Any other iotType: gather the common user and app parameters, add
                            // the "211" value as JSON, and post it.
                            HashMap queryParams = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            // User fields go in only when CommonHelper.checkFlag() is true; the
                            // app, timestamp and language fields are always added.
                            if (CommonHelper.checkFlag()) {
                                queryParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, queryParams, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(queryParams, "phoneType", "a", "appVer", "appVerCode").application, queryParams, "lngType", "t");
                            SafeJsonObject params = StringFormatter.putAndCreate(queryParams, "sourceApp", AppConfig2.deviceType, "211", isOpen ? 1 : 0);
                            String paramsText = params.toString();
                            if (paramsText != null) {
                                queryParams.put("", paramsText);
                            }

                            StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params, new StringBuilder("--->setSpeaker: "), "tag");
                            // The format string is filled with the serial number and country code,
                            // and iotType in the query is fixed at 4.
                            String requestUrl = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{sn, com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager)}, logBuilder);
                            HttpRequest httpPostRequest = new HttpRequest(requestUrl);
                            // The headers are built with the same steps as the query parameters,
                            // using a fresh user info lookup.
                            HashMap headers = new HashMap();
                            UserInfo headerUserInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                headers.put("phoneCode", CommonHelper.fillUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headers, httpPostRequest, queryParams, "\u8bf7\u6c42\u53c2\u6570:");
                            httpPostRequest.setParams(queryParams);
                            // The request is tagged with the DeviceManager instance.
                            httpPostRequest.tag = deviceManager;
                            // ResponseAdapter kind 18 wraps the same dispatcher, so the HTTP reply
                            // ends in the same callback as the other routes.
                            StringResponseHandler handler = new StringResponseHandler(new ResponseAdapter(dispatcher, 18));
                            httpPostRequest.enqueue(handler);
                        }
                    } else {
                        FenrofenDeviceController controller = deviceManager.deviceController2;
                        // With no controller the callback fails at once with code 101 and nothing
                        // is sent.
                        if (controller == null) {
                            callback.onFailure(101, "FenrofenDeviceController is null");
                        } else {
                            // Holds the state and callback for both the immediate send and the
                            // deferred send.
                            HttpResponseHolder holder = new HttpResponseHolder(deviceManager, isOpen ? 1 : 0, callback, 1);
                            if (controller.isConnected()) {
                                controller.sendSpeaker(isOpen ? 1 : 0, holder);
                            } else {
                                // Connect first, then apply the speaker setting
                                VolumeSetListener connectListener = new VolumeSetListener(controller, isOpen ? 1 : 0, holder);
                                controller.runWhenReady(connectListener);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                int zero = SoundSettingActivity.DEFAULT_STATE;
                if (switchButton.isEnabled()) {
                    this.activity.setLoadingVisible(true);
                    // Sets the speaker through DeviceManager.setSpeaker with a null first
                    // argument, and the reply arrives at callback kind 2.
                    DeviceManager.getInstance().setSpeaker(null, isOpen ? 1 : 0, new SoundSettingCallback(this.activity, 2));
                }
                break;
            }
            default: {
                int zero = SoundSettingActivity.DEFAULT_STATE;
                if (switchButton.isEnabled()) {
                    this.activity.setLoadingVisible(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    // This switch's callback is created with kind 4.
                    SoundSettingCallback callback = new SoundSettingCallback(this.activity, 4);
                    if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                        UserRequestManager requestManager = UserRequestManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String sn = deviceManager.cameraInfo.getSnNum();
                        // DeviceParamCallback kind 2 carries the new state and callback for every
                        // cloud route of this switch.
                        DeviceParamCallback paramCallback = new DeviceParamCallback(deviceManager, isOpen ? 1 : 0, callback, 2);
                        if (iotType == 2) {
                            SafeJsonObject reported = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(isOpen ? 1 : 0, "319"));
                            new SafeJsonObject().put("state", reported);
                            // iotType 2 wraps the callback in MultiCallbackAdapter kind 7 for the
                            // background job.
                            new BackgroundJobTask(new MultiCallbackAdapter(paramCallback, 7)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            SafeJsonObject params = StringFormatter.mapOf(isOpen ? 1 : 0, "319");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, paramCallback, params);
                        } else {
                            HashMap queryParams = new HashMap();
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                queryParams.put("phoneCode", CommonHelper.fillUserParams(userInfo, queryParams, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(queryParams, "phoneType", "a", "appVer", "appVerCode").application, queryParams, "lngType", "t");
                            // The same request as the speaker route, but under key "319".
                            SafeJsonObject params = StringFormatter.putAndCreate(queryParams, "sourceApp", AppConfig2.deviceType, "319", isOpen ? 1 : 0);
                            String paramsText = params.toString();
                            if (paramsText != null) {
                                queryParams.put("", paramsText);
                            }

                            StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(params, new StringBuilder("--->setBellRingSwitch: "), "tag");
                            String requestUrl = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{sn, com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager)}, logBuilder);
                            HttpRequest httpPostRequest = new HttpRequest(requestUrl);
                            HashMap headers = new HashMap();
                            UserInfo headerUserInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.checkFlag()) {
                                headers.put("phoneCode", CommonHelper.fillUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(headers, "phoneType", "a", "appVer", "appVerCode").application, headers, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headers, httpPostRequest, queryParams, "\u8bf7\u6c42\u53c2\u6570:");
                            httpPostRequest.setParams(queryParams);
                            httpPostRequest.tag = deviceManager;
                            // Replies pass through ResponseDispatcher2 kind 3, not the
                            // ResponseAdapter used by the speaker route.
                            StringResponseHandler handler = new StringResponseHandler(new ResponseDispatcher2(paramCallback, 3));
                            httpPostRequest.enqueue(handler);
                        }
                    } else {
                        // Unlike kind 1, there is no direct-connection fallback, so without cloud
                        // support this fails at once with code 101.
                        callback.onFailure(101, "isIothub is false");
                    }
                }
                break;
            }
        }
    }
}
