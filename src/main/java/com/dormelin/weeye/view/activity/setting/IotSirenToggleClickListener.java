/*
 * Handles a tap in the record switch option list by writing the chosen item's value to device
 * property "274", then closing the list. A WorkModeSelectCallback for the item travels inside a
 * ResultDispatcher through whichever transport the camera's IoT type selects: a background job,
 * the IoT cloud manager, or an HTTP request. If the camera fails canUseCameraFeature, nothing is
 * sent and the loader is hidden at once.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.SettingResponseHandler;
import app.callback11.AppConfig2;

import app.devicesetup.adapter.CommonHelper;

import android.view.View;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.device.control.CallbackDispatcher;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import http.ApiRequest;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

public final class IotSirenToggleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public IotSirenToggleClickListener(AOVWorkModeActivity aOVWorkModeActivity) {
        this.activity = aOVWorkModeActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AOVWorkModeActivity activity = this.activity;
        // The loader shows before any check, and on the sending paths this method leaves it
        // visible.
        activity.setLoadingVisible(true);
        // Position i indexes the adapter's items, and the item's value is the number written to
        // the device.
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = item.getValue();
        // The tag 4 picks which branch of WorkModeSelectCallback reports the result; the Alt listener
        // uses 3 for property "273", so these values must stay paired with their property.
        WorkModeSelectCallback itemCallback = new WorkModeSelectCallback(activity, item, 4);
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // One dispatcher carries the manager, the value and the item callback, so each
            // transport below reports through the same object.
            ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, value, itemCallback, 27);
            requestManager.getClass();
            // The property change is sent differently depending on the device's IoT type.
            if (iotType == 2) {
                // IoT type 2: the value is put in a property map under "desired", and a
                // BackgroundJobTask runs with the dispatcher wrapped in a CallbackDispatcher.
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(value, "274"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackDispatcher(dispatcher, 23)).execute(new Void[0]);
            } else if (iotType == 3) {
                // IoT type 3: the map of "274" to the value goes to the cloud manager for this
                // serial number, with the dispatcher as callback.
                SafeJsonObject properties = StringFormatter.mapOf(value, "274");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, properties);
            } else {
                HashMap map = new HashMap<>();
                UserInfo info = CommonHelper.getUserInfo();
                // Token, user ID and country code are added only for a logged-in user, while the
                // app and language fields are always added.
                if (CommonHelper.isLoggedIn()) {
                    map.put("phoneCode", CommonHelper.putUserParams(info, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                String sign = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "274", value);
                // The helper's result is stored only when it is non-null.
                if (sign != null) {
                    map.put("", sign);
                }
                StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum,
                        value, "; enable: ", "UserRequestManager").append(AppConfig2.userId);
                // %1$s takes the serial number and %2$s the user's country code; iotType=4 stays
                // fixed in the query whatever type the camera reports.
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, builder);
                ApiRequest request = new ApiRequest(url);
                // A second map with the same user, app and language entries goes, together with
                // map and the request, to the helper below before map becomes the request
                // parameters.
                HashMap baseParams = new HashMap<>();
                UserInfo baseInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    baseParams.put("phoneCode", CommonHelper.putUserParams(baseInfo, baseParams, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(baseParams, "phoneType", "a", "appVer",
                        "appVerCode").application, baseParams, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(baseParams, "sourceApp", AppConfig2.deviceType,
                        baseParams, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, baseParams, request, map, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(map);
                request.tag = deviceManager;
                request.enqueue(new StringResponseHandler(new SettingResponseHandler(9, requestManager, dispatcher)));
            }
        } else {
            activity.dismissLoading();
        }
        // The record switch dialog closes on both branches, whether or not a request went out.
        activity.recordSwitch.dismiss();
    }
}
