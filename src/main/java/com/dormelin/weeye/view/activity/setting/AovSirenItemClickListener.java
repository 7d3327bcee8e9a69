/*
 * Handles a pick in the sheet built for action 4 of AovWorkModeClickListener and, for IoT devices
 * only, writes the picked value under key "272". A WorkModeSelectCallback tagged 0 is wrapped in
 * one ResultDispatcher with DeviceManager and the value, and that dispatcher is handed to
 * whichever path runs. cameraInfo.getIotType() picks the path: 2 starts a BackgroundJobTask, 3
 * goes through IotCloudManager, and any other type sends an HttpRequest2 built for
 * UserRequestManager. lowPowerSwitch is closed at the end on every path.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import app.adddevice.BackgroundJobTask;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;
import app.device.upgrade.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;

import java.util.HashMap;

public final class AovSirenItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public AovSirenItemClickListener(AOVWorkModeActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The loading indicator is shown before the request. The callback is expected to hide it.
        // If the isIotDevice check below fails, no request is sent, so it is hidden here instead.
        this.activity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The value is read once here and reused by all three paths.
        int value = settingItemInfo.getValue();
        WorkModeSelectCallback workModeSelectCallback = new WorkModeSelectCallback(this.activity, settingItemInfo, 0);
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, value, workModeSelectCallback, 25);
            // The update is routed by the device's IoT type
            if (iotType == 2) {
                // For type 2 the value goes into a map under "272", which is wrapped under
                // "desired" and then under "state".
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "272"));
                SafeJsonObject safeJsonObject = new SafeJsonObject();
                safeJsonObject.put("state", desired);
                // The task is started with no arguments; the dispatcher reaches it wrapped in a
                // CallbackDispatcher built with 24.
                new BackgroundJobTask(new CallbackDispatcher(dispatcher, 24)).execute(new Void[0]);
            } else if (iotType == 3) {
                // Type 3 passes the serial number, the dispatcher and the same "272" map straight
                // to IotCloudManager.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, StringFormatter.mapOf(value, "272"));
            } else {
                // Any other type builds request parameters in this order: user token, ID and
                // country code, added only when CommonHelper.checkFlag() is true; then phone type,
                // app version and language entries; then a JSON string holding the source app,
                // device type and value, added only when it is not null.
                HashMap params = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer",
                        "appVerCode").application, params, "lngType", "t");
                String formatParam = StringFormatter.putPairToJson(params, "sourceApp", AppConfig2.deviceType, "272", value);
                if (formatParam != null) {
                    params.put("", formatParam);
                }
                // sb begins as a log line naming snNum and the value, with AppConfig2.userId
                // appended. It is passed along with the URL template, whose %1$s and %2$s take
                // snNum and the user's country code.
                StringBuilder sb = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum, value, "; enable: ", "UserRequestManager")
                        .append(AppConfig2.userId);
                HttpRequest2 httpRequest2 = new HttpRequest2(com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, sb));
                // A second map is filled the same way and passed with params to the OooOOoo and
                // OooOo0 calls; only params is set on the request itself.
                HashMap hashMap = new HashMap<>();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap, "phoneType", "a", "appVer",
                        "appVerCode").application, hashMap, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap, "sourceApp", AppConfig2.deviceType,
                        hashMap, "请求参数:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(userRequestManager, hashMap, httpRequest2, params, "请求参数:");
                httpRequest2.setParams(params);
                httpRequest2.deviceManager = deviceManager;
                // The response is wrapped in ResponseHandler3 with code 4, then in
                // StringResponseHandler, and ResponseHandler3 holds the shared dispatcher.
                httpRequest2.send(new StringResponseHandler(new ResponseHandler3(4, userRequestManager, dispatcher)));
            }
        } else {
            this.activity.dismissLoading();
        }
        this.activity.lowPowerSwitch.dismiss();
    }
}
