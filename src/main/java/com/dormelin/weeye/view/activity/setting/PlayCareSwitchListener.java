/*
 * Switch listener for PlayCareActivity's care toggles, where type picks the feature. Type 0 is
 * human tracking, 1 is property "376" (logged as setFollowBabyEnable), 2 is cry detection, 3 is
 * music soothing, and the default is sound detection. Most paths ignore changes while the switch
 * is disabled, show loading, and send the new state as 1 or 0 with a PlayCareCallback. That
 * callback reports the outcome back to the activity. Type 1 builds its own request and picks one
 * of three transports from the camera's IoT type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import app.adddevice.BackgroundJobTask;
import app.callback11.AppConfig2;
import app.callback11.CallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import http.HttpRequest2;
import ui.overlay.FormatTimeoutRunnable;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

public final class PlayCareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final PlayCareActivity activity;

    public PlayCareSwitchListener(PlayCareActivity playCareActivity, int i) {
        type = i;
        activity = playCareActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = type;
        PlayCareActivity playCareActivity = activity;
        switch (i) {
            case 0:
                int i2 = PlayCareActivity.INITIAL_PROGRESS;
                // A disabled switch sends nothing, so state changes made while it is disabled
                // never reach the device.
                if (compoundButton.isEnabled()) {
                    playCareActivity.setLoadingVisible(true);
                    // The checked flag becomes 1 or 0, and PlayCareCallback type 0 reports the
                    // reply.
                    DeviceManager.getInstance().setHumanTrackEnable(z ? 1 : 0, new PlayCareCallback(playCareActivity, 0));
                    return;
                }
                return;
            case 1:
                int i3 = PlayCareActivity.INITIAL_PROGRESS;
                if (compoundButton.isEnabled()) {
                    playCareActivity.setLoadingVisible(true);
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    PlayCareCallback callback = new PlayCareCallback(playCareActivity, 1);
                    // When canUseCameraFeature returns false, no request is sent on this path.
                    if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                        IotCloudManager cloudManager = IotCloudManager.getInstance();
                        int iotType = deviceManager.cameraInfo.getIotType();
                        deviceManager.cameraInfo.getAwsThingName();
                        String snNum = deviceManager.cameraInfo.getSnNum();
                        // DeviceParamCallback type 8 holds the new value and the PlayCareCallback,
                        // and all three transports below reply through it.
                        DeviceParamCallback paramCallback = new DeviceParamCallback(deviceManager, z ? 1 : 0, callback, 8);
                        // For iotType 2, a BackgroundJobTask is run whose CallbackRouter type 3
                        // delivers to paramCallback.
                        if (iotType == 2) {
                            SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                    StringFormatter.mapOf(z ? 1 : 0, "376"));
                            new SafeJsonObject().put("state", desired);
                            new BackgroundJobTask(new CallbackRouter(paramCallback, 3)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            // For iotType 3, the same "376" property is set for this serial number
                            // through IotCloudManager.
                            SafeJsonObject property = StringFormatter.mapOf(z ? 1 : 0, "376");
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, property);
                        } else {
                            // Cloud request for devices without a direct IoT channel
                            HashMap params = new HashMap<>();
                            // User token, id and country code are added only for a logged-in user;
                            // app and language fields are added in every case.
                            UserInfo userInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.isLoggedIn()) {
                                params.put("phoneCode",
                                        CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a",
                                    "appVer", "appVerCode").application, params, "lngType", "t");
                            // The property value and sourceApp go into a JSON object, and its
                            // string is stored in params under an empty key.
                            SafeJsonObject json = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType,
                                    "376", z ? 1 : 0);
                            String jsonString = json.toString();
                            if (jsonString != null) {
                                params.put("", jsonString);
                            }
                            // The serial number fills %1$s (sn) of the URL, and the value from
                            // OooOo00.OooO fills %2$s (countryCode).
                            Object[] args = new Object[2];
                            args[0] = snNum;
                            StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(json,
                                    new StringBuilder("--->setFollowBabyEnable: "), "tag");
                            args[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder,
                                    AppConfig2.userId, cloudManager);
                            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                    args, builder);
                            HttpRequest2 request = new HttpRequest2(url);
                            // A second map with the same common fields is built and handed, with
                            // the request and params, to OooOo0 together with a label string.
                            HashMap logParams = new HashMap<>();
                            UserInfo logUserInfo = CommonHelper.getUserInfo();
                            if (CommonHelper.isLoggedIn()) {
                                logParams.put("phoneCode",
                                        CommonHelper.putUserParams(logUserInfo, logParams, "userToken", "userID", "countryCode"));
                            }
                            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(logParams, "phoneType", "a",
                                    "appVer", "appVerCode").application, logParams, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(logParams, "sourceApp",
                                    AppConfig2.deviceType, logParams, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(cloudManager, logParams, request, params,
                                    "\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(params);
                            // The request is tagged with the DeviceManager, and its string
                            // response reaches paramCallback through ResponseDispatcher type 22.
                            request.tag = deviceManager;
                            request.execute(new StringResponseHandler(new ResponseDispatcher(paramCallback, 22)));
                        }
                    }
                    return;
                }
                return;
            case 2:
                int i4 = PlayCareActivity.INITIAL_PROGRESS;
                if (compoundButton.isEnabled()) {
                    playCareActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setCryDetEnable(z ? 1 : 0, new PlayCareCallback(playCareActivity, 2));
                    return;
                }
                return;
            case 3:
                // A positive mpns value sends the care mode at once; otherwise the SD card is
                // queried first, and FormatTimeoutRunnable 6 gets the button and desired state to
                // show the SD card dialog or finish the toggle.
                if (playCareActivity.cameraInfo.getMpns() > 0) {
                    if (compoundButton.isEnabled()) {
                        playCareActivity.setLoadingVisible(true);
                        // PlayCareCallback type 4 reports the reply for the music-soothing
                        // setting.
                        DeviceManager.getInstance().setBabyMusicSoothesEnable(z ? 1 : 0, new PlayCareCallback(playCareActivity, 4));
                        return;
                    }
                    return;
                }
                // This path neither checks isEnabled nor shows loading here.
                DeviceManager.getInstance().connectDevice(new FormatTimeoutRunnable(6, playCareActivity, compoundButton, z));
                return;
            default:
                int i5 = PlayCareActivity.INITIAL_PROGRESS;
                if (compoundButton.isEnabled()) {
                    playCareActivity.setLoadingVisible(true);
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                    // Sound detection is sent with the device's current sensitivity so that only
                    // the enable flag changes; without cached params nothing is sent.
                    if (deviceParams != null) {
                        DeviceManager.getInstance().setSoundDetection(z ? 1 : 0, deviceParams.getSoundDetSensitivity(), new PlayCareCallback(playCareActivity, 3));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
