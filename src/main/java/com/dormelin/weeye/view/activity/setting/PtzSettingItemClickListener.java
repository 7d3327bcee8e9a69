/*
 * Applies the battery limit picked from the PTZ settings list. The chosen item's value is sent
 * under key "372" by one of three routes, chosen by the camera's iotType: a background job, the
 * IoT cloud manager, or an HTTP request to the iot model set endpoint. Every route reports to a
 * PtzParamCallback that wraps a PtzSettingCallback2. The picker is dismissed afterwards in every
 * case.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;
import app.devicesetup.adapter.CommonHelper;

import android.view.View;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallback2;
import app.callback11.PtzParamCallback;
import app.callback11.RequestCallback;
import app.callback11.UserRequestManager;
import app.encoding.StringFormatter;
import http.IotHttpRequest;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

public final class PtzSettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PtzSettingActivity activity;

    public PtzSettingItemClickListener(PtzSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        PtzSettingActivity activity = this.activity;
        // Loading is shown before the device check; if the device is invalid no request is sent,
        // the loading is hidden again and the picker is dismissed.
        activity.setLoadingVisible(true);
        // The adapter position gives the SettingItemInfo, and its value is the number sent to the
        // device.
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i2);
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = settingItemInfo.getValue();
        PtzSettingCallback2 ptzItemSetCallback = new PtzSettingCallback2(activity, settingItemInfo, 1);
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // Every route below reports to this callback, which holds the device manager, the
            // value and the screen callback.
            PtzParamCallback ptzParamCallback = new PtzParamCallback(deviceManager, value, ptzItemSetCallback, 0);
            requestManager.getClass();
            // iotType 2 runs a BackgroundJobTask, and its result reaches ptzParamCallback through
            // MultiCallback2.
            if (iotType == 2) {
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "372"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new MultiCallback2(ptzParamCallback, 1)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject formatValue = StringFormatter.mapOf(value, "372");
                // iotType 3 sends the value mapped under "372" through IotCloudManager for this
                // serial number.
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, ptzParamCallback, formatValue);
            } else {
                // Any other iotType goes over HTTP. This map collects the request parameters:
                // credentials when allowed, common app fields, a timestamp, and the JSON holding
                // the value under "372".
                HashMap hashMap = new HashMap();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    // User credentials are added only when CommonHelper.checkFlag() allows it.
                    hashMap.put("phoneCode", CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                SafeJsonObject formatValueWithMap = StringFormatter.putAndCreate(hashMap, "sourceApp", AppConfig2.deviceType, "372", value);
                String jsonObjectWrapper = formatValueWithMap.toString();
                if (jsonObjectWrapper != null) {
                    hashMap.put("", jsonObjectWrapper);
                }
                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(formatValueWithMap, new StringBuilder("--->setPtzBatteryLimit: "), "tag");
                formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager);
                // The format string fills %1$s with the serial number and %2$s with the second
                // entry of formatArgs.
                String concat = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, logBuilder);
                IotHttpRequest httpRequest = new IotHttpRequest(concat);
                // A second map is built with the same common fields and passed, together with the
                // request and the first map, to the helpers on the next two lines.
                HashMap hashMap2 = new HashMap();
                UserInfo userInfo2 = CommonHelper.getUserInfo();
                if (CommonHelper.checkFlag()) {
                    hashMap2.put("phoneCode", CommonHelper.fillUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, hashMap2, httpRequest, hashMap, "\u8bf7\u6c42\u53c2\u6570:");
                // hashMap, which holds the "372" value, is the map set as the request's
                // parameters.
                httpRequest.setParams(hashMap);
                httpRequest.deviceManager = deviceManager;
                // The string response goes through RequestCallback with 25 to ptzParamCallback.
                httpRequest.enqueue(new StringResponseHandler(new RequestCallback(ptzParamCallback, 25)));
            }
        } else {
            activity.dismissLoading();
        }
        // The picker is dismissed on every path, including when the camera check fails and no
        // request is sent.
        activity.batteryLimitSelector.dismiss();
    }
}
