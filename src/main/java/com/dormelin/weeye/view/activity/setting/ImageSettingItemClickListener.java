/*
 * Applies an image setting chosen from a list by sending the item's value under setting key 227 to
 * the current device. For IoT devices the request route depends on the IoT type. All three routes
 * report through the same ParamSetCallback2, which wraps an ImageSettingCallback of type 4 holding
 * the chosen item. Non-IoT devices get no request, and only the loading state is cleared. The
 * selection dialog is dismissed in every case.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.devicesetup.adapter.CommonHelper;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.ParamSetCallback2;
import app.callback11.RequestCallback;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import http.HttpRequest2;
import app.fenrofen.http.StringResponseHandler;
import app.json.SafeJsonObject;
import app.adddevice.BackgroundJobTask;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

public final class ImageSettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ImageSettingActivity imageSettingActivity;

    public ImageSettingItemClickListener(ImageSettingActivity imageSettingActivity) {
        this.imageSettingActivity = imageSettingActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ImageSettingActivity imageSettingActivity = this.imageSettingActivity;
        // The loading dialog is shown before the device check and is hidden again when no IoT
        // device is current; the selection dialog is dismissed at the end.
        imageSettingActivity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager companion = DeviceManager.getInstance();
        // The item's integer value is the setting sent; for example, choosing an item whose value
        // is 1 sends 1 under key 227.
        int value = settingItemInfo.getValue();
        ImageSettingCallback imagePreferencesCallback = new ImageSettingCallback(imageSettingActivity, settingItemInfo, 4);
        // Only IoT devices take the request paths below
        if (DeviceManager.isIotDevice(companion.cameraInfo)) {
            // Get user request manager
            UserRequestManager userRequestManager = UserRequestManager.getInstance();

            int iotType = companion.cameraInfo.getIotType();
            companion.cameraInfo.getAwsThingName();
            String snNum = companion.cameraInfo.getSnNum();

            // ParamSetCallback2 receives the DeviceManager and the value along with the
            // ImageSettingCallback, so every route reports to one handler.
            ParamSetCallback2 paramCallback = new ParamSetCallback2(companion, value, imagePreferencesCallback, 4);
            userRequestManager.getClass();


            // Based on IoT type, use different setting methods
            if (iotType == 2) {
                // Type 2 nests the key-227 value under desired and then under state. It then runs
                // a BackgroundJobTask that reports through MultiCallbackAdapter to paramCallback.
                SafeJsonObject stateValue = StringFormatter.mapOf(value, "227");
                SafeJsonObject desiredState = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", stateValue);
                SafeJsonObject baseJson = new SafeJsonObject();
                baseJson.put("state", desiredState);
                MultiCallbackAdapter multiCallback = new MultiCallbackAdapter(paramCallback, 1);
                BackgroundJobTask backgroundJobTask = new BackgroundJobTask(multiCallback);
                Void[] emptyParams = new Void[0];
                backgroundJobTask.execute(emptyParams);
            } else if (iotType == 3) {
                SafeJsonObject stateValue = StringFormatter.mapOf(value, "227");
                // Type 3 hands the serial number and the key-227 value to IotCloudManager for the
                // current device.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, stateValue);
            } else {
                // Otherwise send the setting over HTTP
                HashMap params = new HashMap<>();

                // The body map gets the user token, user ID and country code only for a logged-in
                // user. App and language fields follow, then the source app and the key-227 value.
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }

                FenrofenApplication fenrofenApplication = (FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putLanguageParams(fenrofenApplication, params, "lngType", "t");

                String deviceType = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "227", value);

                if (deviceType != null) {
                    params.put("", deviceType);
                }

                StringBuilder requestParams1 = StringFormatter.appendAndSend("--->setImageRate--IOT: snNum: ", snNum, value, "; enable: ", "UserRequestManager");
                requestParams1.append(AppConfig2.userId);

                // The serial number and the user's country code fill the URL path's placeholders; the
                // builder also carries the logged text.
                String urlPattern = com.google.android.gms.common.internal.OooOo00.OooO0oo(
                        "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()},
                        requestParams1);

                HttpRequest2 httpRequest2 = new HttpRequest2(urlPattern);
                // A second map is filled the same way and passed, together with the body map and
                // the request, to a helper before the body map is set on the request.
                HashMap hashMap3 = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();

                if (CommonHelper.isLoggedIn()) {
                    hashMap3.put("phoneCode", CommonHelper.putUserParams(userInfo2, hashMap3, "userToken", "userID", "countryCode"));
                }

                FenrofenApplication fenrofenApplication2 = (FenrofenApplication) CommonHelper.putAppParams(hashMap3, "phoneType", "a", "appVer", "appVerCode").application;
                CommonHelper.putLanguageParams(fenrofenApplication2, hashMap3, "lngType", "t");

                com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap3, "sourceApp", AppConfig2.deviceType,
                        hashMap3, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, hashMap3, httpRequest2, params, "\u8bf7\u6c42\u53c2\u6570:");

                httpRequest2.setParams(params);
                httpRequest2.tag = companion;

                // The string response is routed through RequestCallback code 28 to paramCallback,
                // the same handler the other routes use.
                StringResponseHandler callback = new StringResponseHandler(new RequestCallback(userRequestManager, paramCallback, 28));
                httpRequest2.execute(callback);
            }
        } else {
            imageSettingActivity.dismissLoading();
        }
        // Dismissed right after the request call returns on every path, including for non-IoT
        // devices.
        imageSettingActivity.resolutionSelectDialog.dismiss();
    }
}
