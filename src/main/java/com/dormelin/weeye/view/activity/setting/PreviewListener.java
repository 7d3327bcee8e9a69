/*
 * Reacts to a tap on an item in a SoundLightAlarmActivity list, with the mode set at construction
 * choosing the list. Mode 0 passes the tapped item to the activity's controller as the sound and
 * light type. Any other mode reads a duration from durationValues at the tapped position and sends
 * it to the current camera along one of three paths chosen by its IoT type, then dismisses the
 * activity's settingsHelper. Each request path hands its result to a DeviceParamCallback that
 * wraps a ReleaseTask.
 */
package com.dormelin.weeye.view.activity.setting;

import app.devicesetup.adapter.CommonHelper;

import app.callback11.SettingResponseHandler;
import app.callback11.ReleaseTask;
import app.callback11.AppConfig2;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;

import android.view.View;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.dispatch6.DeviceSettingPage;

public final class PreviewListener implements BaseQuickAdapter.OnItemClickListener {
    public final int mode;
    public final SoundLightAlarmActivity activity;

    public PreviewListener(SoundLightAlarmActivity soundLightAlarmActivity, int i) {
        mode = i;
        this.activity = soundLightAlarmActivity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (mode) {
            case 0:
                int flag = SoundLightAlarmActivity.DEFAULT_FLAG;
                activity.setLoadingVisible(true);
                // getItem(i) is cast straight to SettingItemInfo, so this mode fits only an
                // adapter whose items are of that type.
                activity.controller.setSoundLightType((SettingItemInfo) baseQuickAdapter.getItem(i));
                return;
            default:
                int defaultFlag = SoundLightAlarmActivity.DEFAULT_FLAG;
                SoundLightAlarmActivity soundLightAlarmActivity = activity;
                soundLightAlarmActivity.setLoadingVisible(true);
                DeviceSettingPage deviceSettingPage = soundLightAlarmActivity.controller;
                // The adapter position indexes durationValues directly, so a list longer than that
                // array throws ArrayIndexOutOfBoundsException.
                int duration = soundLightAlarmActivity.durationValues[i];
                deviceSettingPage.getClass();
                DeviceManager deviceManager = DeviceManager.getInstance();
                ReleaseTask resultCallback = new ReleaseTask(deviceSettingPage, 28);
                // Without camera feature support no request is sent: the ReleaseTask gets error
                // 101 at once, and the helper is still dismissed below.
                if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    deviceManager.cameraInfo.getAwsThingName();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    DeviceParamCallback paramCallback = new DeviceParamCallback(deviceManager, duration, resultCallback, 3);
                    requestManager.getClass();
                    // iotType 2 runs a BackgroundJobTask routed to paramCallback, iotType 3 sends
                    // the duration as a device property through IotCloudManager, and any other
                    // value posts it over HTTP.
                    if (iotType == 2) {
                        app.json.SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", app.encoding.StringFormatter.mapOf(duration, "325"));
                        new app.json.SafeJsonObject().put("state", desired);
                        new app.adddevice.BackgroundJobTask(new DeviceCallbackRouter(paramCallback, 2)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        app.json.SafeJsonObject properties = app.encoding.StringFormatter.mapOf(duration, "325");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, properties);
                    } else {
                        // User token, user ID, country code and phone code are added only for a
                        // phone login; app and language fields are always added.
                        HashMap<String, String> map = new HashMap<>();
                        UserInfo userInfo = CommonHelper.getUserInfo();
                        if (CommonHelper.isPhoneLogin()) {
                            map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");

                        // The parameter object is built from the map, the device type and the
                        // duration; its text is added back into the same map when it is not null.
                        app.json.SafeJsonObject params = app.encoding.StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType, "325", duration);
                        String paramsText = params.toString();
                        if (paramsText != null) {
                            map.put("", paramsText);
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = snNum;
                        StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(params, new StringBuilder("--->setSoundLightDuration: "), "tag");
                        formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder, AppConfig2.userId, requestManager);
                        // The path template takes the serial number as its first argument and the
                        // value returned by OooOo00.OooO as the country code.
                        String path = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
                        http.PostRequest request = new http.PostRequest(path);
                        // A second map is filled with the same common fields and handed, with the
                        // first map and the request, to OooOo00.OooOo0; request.params then
                        // attaches the first map.
                        HashMap<String, String> map2 = new HashMap<>();
                        UserInfo userInfo2 = CommonHelper.getUserInfo();
                        if (CommonHelper.isPhoneLogin()) {
                            map2.put("phoneCode", CommonHelper.putUserParams(userInfo2, map2, "userToken", "userID", "countryCode"));
                        }
                        CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map2, "phoneType", "a", "appVer", "appVerCode").application, map2, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(map2, "sourceApp", AppConfig2.deviceType, map2, "请求参数:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, map2, request, map, "请求参数:");
                        request.params(map);
                        request.tag = deviceManager;
                        // The response reaches paramCallback through SettingResponseHandler, and
                        // from there the ReleaseTask.
                        request.execute(new httpcallback.ResponseCallback(new SettingResponseHandler(paramCallback, 22)));
                    }
                } else {
                    resultCallback.onError2(101, "isIothub is false");
                }
                // Dismissal runs once the request has been started, not after it completes, and
                // also on the unsupported-camera path.
                soundLightAlarmActivity.settingsHelper.dismiss();
                return;
        }
    }
}
