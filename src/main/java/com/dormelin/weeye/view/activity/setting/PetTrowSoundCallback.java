/*
 * Sends a switch's new state to the current device as 1 or 0. Mode 0 writes property "236", only
 * when DeviceManager.canUseCameraFeature accepts the camera, and picks the transport by the
 * camera's IoT type. Any other mode writes property "415" through IotCloudManager. Each path
 * reports to a HostConfig built with the activity and mode 1 or 2, wrapped in a callback that also
 * holds the sent value. Changes on a disabled switch send nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.ParamSetCallback2;
import app.callback11.ResponseDispatcher2;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import android.widget.CompoundButton;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.callback11.IotCloudManager;
import app.adddevice.BackgroundJobTask;
import app.callback11.DeviceParamCallback;
import http.HttpRequest;
import app.callback11.MultiCallbackAdapter;
import app.json.SafeJsonObject;
import com.fenrofen.sdk.http.RequestParams;
import app.callback13.StringCallback;
import app.fenrofen.http.StringResponseHandler;

public final class PetTrowSoundCallback implements CompoundButton.OnCheckedChangeListener {
    
    public final int mode;
    public final ValviViaSettingActivity activity;
    
    public PetTrowSoundCallback(ValviViaSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            case 0: {
                if (button.isEnabled()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    HostConfig resultCallback = new HostConfig(activity, 1);
                    if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                        UserRequestManager controller = UserRequestManager.getInstance();
                        int iotType = manager.cameraInfo.getIotType();
                        manager.cameraInfo.getAwsThingName();
                        String snNum = manager.cameraInfo.getSnNum();
                        // This callback is built with the sent value, the HostConfig and tag 24,
                        // and the three transports below all report through it.
                        ParamSetCallback2 setCallback = new ParamSetCallback2(manager, isChecked ? 1 : 0, resultCallback, 24);
                        // IoT type 2 runs a BackgroundJobTask whose completion goes through a
                        // MultiCallbackAdapter wrapping the same callback.
                        if (iotType == 2) {
                            SafeJsonObject desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                    StringFormatter.mapOf(isChecked ? 1 : 0, "236"));
                            new SafeJsonObject().put("state", desired);
                            new BackgroundJobTask(new MultiCallbackAdapter(setCallback, 1)).execute(new Void[0]);
                        } else if (iotType == 3) {
                            SafeJsonObject params = new SafeJsonObject();
                            params.put("236", isChecked ? 1 : 0);
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, setCallback, params);
                        } else {
                            // 通过 HTTP 接口设置物模型属性
                            HashMap map = new HashMap<>();
                            // Any other IoT type goes over HTTP. Token, user id and country code
                            // are added only when RequestParams reports a logged-in user, while
                            // app info and language are always added.
                            UserInfo info = RequestParams.getUserInfo();
                            if (RequestParams.isLoggedIn()) {
                                map.put("phoneCode",
                                        RequestParams.putUserInfo(info, map, "userToken", "userID", "countryCode"));
                            }
                            RequestParams.putLanguage((FenrofenApplication) RequestParams.putAppInfo(map, "phoneType", "a",
                                    "appVer", "appVerCode").application, map, "lngType", "t");
                            // The property value and sourceApp go into a JSON object whose text,
                            // when not null, is stored in the parameter map.
                            SafeJsonObject params = StringFormatter.putAndCreate(map, "sourceApp", AppConfig2.deviceType,
                                    "236", isChecked ? 1 : 0);
                            String paramsJson = params.toString();
                            if (paramsJson != null) {
                                map.put("", paramsJson);
                            }
                            // The path template takes the serial number as %1$s, and the second
                            // argument, built by a helper from the user id and controller, fills
                            // the countryCode slot %2$s.
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = snNum;
                            StringBuilder builder = com.google.android.gms.common.internal.OooOo00.OooOO0(params,
                                    new StringBuilder("--->setFeedSoundEnable: "), "tag");
                            formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder,
                                    AppConfig2.userId, controller);
                            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                    formatArgs, builder);
                            HttpRequest request = new HttpRequest(url);
                            // A second, separate map gets the same login, app and language fields
                            // and is handed, with the request and the first map, to a helper
                            // before the first map becomes the request parameters.
                            HashMap commonMap = new HashMap<>();
                            UserInfo commonInfo = RequestParams.getUserInfo();
                            if (RequestParams.isLoggedIn()) {
                                commonMap.put("phoneCode",
                                        RequestParams.putUserInfo(commonInfo, commonMap, "userToken", "userID", "countryCode"));
                            }
                            RequestParams.putLanguage((FenrofenApplication) RequestParams.putAppInfo(commonMap, "phoneType", "a",
                                    "appVer", "appVerCode").application, commonMap, "lngType", "t");
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(commonMap, "sourceApp",
                                    AppConfig2.deviceType, commonMap, "\u8bf7\u6c42\u53c2\u6570:");
                            com.google.android.gms.common.internal.OooOo00.OooOo0(controller, commonMap, request, map,
                                    "\u8bf7\u6c42\u53c2\u6570:");
                            request.setParams(map);
                            // The request is tagged with the DeviceManager, and the string
                            // response reaches the set callback through a ResponseDispatcher2 with
                            // tag 7.
                            request.tag = manager;
                            request.execute(new StringResponseHandler(new ResponseDispatcher2(setCallback, 7)));
                        }
                    }
                }
                return;
            }
            default: {
                if (button.isEnabled()) {
                    DeviceManager manager = DeviceManager.getInstance();
                    // This mode has no feature or IoT-type check: the value always goes to
                    // IotCloudManager as property "415", and the result reaches HostConfig mode 2
                    // through a DeviceParamCallback tagged 16.
                    HostConfig resultCallback = new HostConfig(activity, 2);
                    UserRequestManager.getInstance();
                    String snNum = manager.cameraInfo.getSnNum();
                    DeviceParamCallback valueCallback = new DeviceParamCallback(manager, isChecked ? 1 : 0, resultCallback, 16);
                    SafeJsonObject params = StringFormatter.mapOf(isChecked ? 1 : 0, "415");
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, valueCallback, params);
                }
                return;
            }
        }
    }
}
