/*
 * Handles a choice in the PTZ multiple selection list. It shows loading, reads the chosen item's
 * value and writes it as setting "375" by a route picked from the camera's IoT type, then closes
 * the selection dialog. Type 3 goes through IotCloudManager and type 2 through a
 * BackgroundJobTask. Any other type uses an HTTP request to the model set endpoint, built with
 * user, app and language parameters. Each route reports to a PtzParamCallback wrapping a
 * PtzSettingCallback2 bound to the activity and the chosen item.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.CallbackDispatcher3;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import app.camera.response.NativePubConstants;

import android.view.View;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.devicesetup.adapter.CommonHelper;
import http.HttpRequest;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback11.PtzParamCallback;
import app.callback11.DeviceCallbackDispatcher;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.adddevice.BackgroundJobTask;

public final class PtzItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PtzSettingActivity activity;

    public PtzItemClickListener(PtzSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int i) {
        PtzSettingActivity activity = this.activity;
        // Loading is shown before any request. Only the non-IoT branch hides it again here.
        activity.setLoadingVisible(true);
        // The adapter's data must hold SettingItemInfo entries, or this cast throws.
        SettingItemInfo settingItemInfo = (SettingItemInfo) adapter.getItem(i);
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = settingItemInfo.getValue();
        PtzSettingCallback2 callback = new PtzSettingCallback2(activity, settingItemInfo, 2);
        // A camera that is not an IoT device gets no request, so the loading indicator is hidden
        // again and the dialog still closes.
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager requestHelper = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            PtzParamCallback resultCallback = new PtzParamCallback(deviceManager, value, callback, 1);
            // Type 2 gives the result callback to a BackgroundJobTask started with no arguments.
            if (iotType == 2) {
                SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                        StringFormatter.mapOf(value, "375"));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new DeviceCallbackDispatcher(resultCallback, 10)).execute(new Void[0]);
            } else if (iotType == 3) {
                // Type 3 sends a map of setting 375 to the chosen value for the serial of the
                // current camera.
                SafeJsonObject params = StringFormatter.mapOf(value, "375");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, params);
            } else {
                // The body map gets login fields only when a user is logged in, then app and
                // language fields, then the setting as JSON.
                HashMap map = new HashMap<>();
                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "375", value);
                String paramsText = params.toString();
                // The setting JSON joins the body map only when its text is non-null.
                if (paramsText != null) {
                    map.put("", paramsText);
                }
                // Fills the URL template's two placeholders: %1$s is the serial number and %2$s is
                // the result of the call below.
                Object[] formatArgs = new Object[2];
                formatArgs[0] = snNum;
                StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                        new StringBuilder("--->setPtzMultiple: "), "tag");
                formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder, NativePubConstants.logTag, requestHelper);
                String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                        formatArgs, builder);
                HttpRequest request = new HttpRequest(url);
                // Headers repeat the body's login, app and language fields, read from a fresh user
                // info lookup.
                HashMap headers = new HashMap<>();
                UserInfo headerUserInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isLoggedIn()) {
                    headers.put("phoneCode", CommonHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer",
                        "appVerCode").application, headers, "lngType", "t");
                com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType,
                        headers, "\u8bf7\u6c42\u53c2\u6570:");
                com.google.android.gms.common.internal.OooOo00.OooOo0(requestHelper, headers, request, map, "\u8bf7\u6c42\u53c2\u6570:");
                request.setParams(map);
                // The response flows through StringResponseHandler and CallbackDispatcher3, with
                // code 22, into resultCallback.
                request.owner = deviceManager;
                request.enqueue(new StringResponseHandler(new CallbackDispatcher3(resultCallback, 22)));
            }
        } else {
            activity.dismissLoading();
        }
        // The dialog closes on every path, including the non-IoT case. This relies on
        // multipleSelector, which PtzSettingClickListener creates before it attaches this
        // listener.
        activity.multipleSelector.dismiss();
    }
}
