/*
 * Handles a tap in ImageSettingActivity's resolution list. It shows loading, reads the tapped
 * SettingItemInfo's value and sends it to the current camera as property "332", with an
 * ImageSettingCallback of branch 5 to report the outcome. For IoT cameras the IoT type picks the
 * route: type 2 runs a BackgroundJobTask, type 3 goes through IotCloudManager, and any other type
 * sends an HTTP request to the IoT model set path with user, app and language parameters. Non-IoT
 * cameras send nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ParamSetCallback2;
import app.callback11.DeviceEventCallback;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import android.view.View;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

public final class ImageSettingItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final ImageSettingActivity activity;

    public ImageSettingItemClickListener2(ImageSettingActivity this_) {
        this.activity = this_;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ImageSettingActivity activity = this.activity;
        // Loading is shown before the route is chosen, and only the non-IoT branch hides it again
        // in this method.
        activity.setLoadingVisible(true);
        SettingItemInfo res = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager instance = DeviceManager.getInstance();
        int value = res.getValue();
        // Branch 5 is the default case of ImageSettingCallback: success stores the item as
        // selectedResolution and posts 2021, and failure posts 2022.
        ImageSettingCallback callback = new ImageSettingCallback(activity, res, 5);
        // Non-IoT devices send no request, so loading is hidden again while the dialog is still
        // dismissed.
        if (DeviceManager.isIotDevice(instance.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = instance.cameraInfo.getIotType();
            instance.cameraInfo.getAwsThingName();
            String snNum = instance.cameraInfo.getSnNum();
            // Every IoT route below is given this iotCallback, which holds the
            // ImageSettingCallback together with the value.
            ParamSetCallback2 iotCallback = new ParamSetCallback2(instance, value, callback, 5);
            // Type 2 builds a desired-state object from the value and starts a background job that
            // wraps the iotCallback in a CallbackDispatcher of kind 24.
            if (iotType == 2) {
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(value, "332"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new app.device.control.CallbackDispatcher(iotCallback, 24)).execute(new Void[0]);
            } else if (iotType == 3) {
                // Type 3 passes only the property map, keyed by the serial number, to the cloud
                // manager.
                SafeJsonObject properties = StringFormatter.mapOf(value, "332");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, properties);
            } else {
                // Other IoT types go through the HTTP API.
                HashMap map = new HashMap<>();
                // The token, user ID, country code and phone code are added only when logged in,
                // while phone type, app version and language are added in every case.
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLogin()) {
                    map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguage((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                String param = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "332", value);
                // The encoded property pair is stored under an empty key, and only when
                // putPairToJson returns non-null.
                if (param != null) {
                    map.put("", param);
                }
                StringBuilder builder = StringFormatter.appendAndSend("--->setDeviceResolution--IOT: snNum: ", snNum, value,
                        "; enable: ", "UserRequestManager").append(AppConfig2.userId);
                // Fills the serial number and the logged-in user's country code into the path
                // template. iotType is fixed at 4 in the query.
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, builder);
                HttpRequest2 request = new HttpRequest2(url);
                // A second, separate parameter map is built the same way and passed with the
                // request map to the request manager before the request map is set as the
                // request's params.
                HashMap commonParams = new HashMap<>();
                UserInfo commonUserInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLogin()) {
                    commonParams.put("phoneCode", CommonHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguage((FenrofenApplication) CommonHelper.putAppParams(commonParams, "phoneType", "a", "appVer",
                        "appVerCode").application, commonParams, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType,
                        commonParams, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, commonParams, request, map, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(map);
                request.tag = instance;
                // The response goes to a DeviceEventCallback of kind 17, which holds the request
                // manager and the iotCallback.
                request.execute(new StringResponseHandler(new DeviceEventCallback(17, requestManager, iotCallback)));
            }
        } else {
            activity.dismissLoading();
        }
        // This runs after every route, so the dialog closes even while a request is still pending.
        activity.resolutionSelectDialog.dismiss();
    }
}
