/*
 * Handles a tap in the distance switch option list by writing the chosen item's value to device
 * property "273". The item's WorkModeSelectCallback, tagged 3, travels inside a ResultDispatcher
 * through the transport the camera's IoT type picks: a background job for type 2, the IoT cloud
 * manager for type 3, and an HTTP request otherwise. A camera that fails canUseCameraFeature gets
 * no request, and the loader is hidden straight away.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceEventCallback;
import app.callback11.AppConfig2;

import app.devicesetup.adapter.CommonHelper;

import android.view.View;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback8.CallbackAdapter;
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

public final class IotSirenToggleClickListenerAlt implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public IotSirenToggleClickListenerAlt(AOVWorkModeActivity aOVWorkModeActivity) {
        this.activity = aOVWorkModeActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AOVWorkModeActivity activity = this.activity;
        // Shown before the device check; only the failing branch hides it in this method.
        activity.setLoadingVisible(true);
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = item.getValue();
        // Tag 3 goes with property "273", while the record switch listener uses 4 with "274".
        WorkModeSelectCallback itemCallback = new WorkModeSelectCallback(activity, item, 3);
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // The same dispatcher serves all three transports, so each one reports through a
            // single object holding the value and the item callback.
            ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, value, itemCallback, 26);
            requestManager.getClass();
            // The property change is sent differently depending on the device's IoT type.
            if (iotType == 2) {
                // Type 2 path: "273" and the value are wrapped under "desired", and a
                // BackgroundJobTask runs a CallbackAdapter around the dispatcher.
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(value, "273"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new CallbackAdapter(dispatcher, 17)).execute(new Void[0]);
            } else if (iotType == 3) {
                // Type 3 path: the property map and serial number go to the cloud manager, which
                // is given the dispatcher as its callback.
                SafeJsonObject properties = StringFormatter.mapOf(value, "273");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, properties);
            } else {
                // map is the request's parameter set; user fields are added only when logged in,
                // and the app and language fields always.
                HashMap map = new HashMap<>();
                UserInfo info = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    map.put("phoneCode", CommonHelper.putUserParams(info, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                String sign = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "273", value);
                // A null result from the helper adds nothing.
                if (sign != null) {
                    map.put("", sign);
                }
                StringBuilder builder = StringFormatter.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum,
                        value, "; enable: ", "UserRequestManager").append(AppConfig2.userId);
                // The serial number fills %1$s and the user's country code fills %2$s; the query's
                // iotType=4 does not depend on the camera's own type.
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, builder);
                ApiRequest request = new ApiRequest(url);
                // baseParams repeats the user, app and language entries and is passed, with map
                // and the request, to the helper before map is set on the request.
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
                // Unlike the record switch listener, the response goes to a DeviceEventCallback
                // built with 1, the manager and the dispatcher.
                request.enqueue(new StringResponseHandler(new DeviceEventCallback(1, requestManager, dispatcher)));
            }
        } else {
            // The device cannot use the feature, so no request is made and the loader is cleared
            // at once.
            activity.dismissLoading();
        }
        // This runs whether or not the device was valid, so the option dialog always closes.
        activity.distanceSwitch.dismiss();
    }
}
