/*
 * Handles input on the wireless chime settings screen and sends each change to the device. As an
 * IntCallback, type 0 turns a picker index into a value for property 829, and any other type turns
 * it into a chime volume. As an item click listener it sends the name of the chosen song. Every
 * path first shows loading. IoT devices are then reached, by iotType, through a background job,
 * the IoT cloud property call or an HTTP POST; other devices go through the local
 * FenrofenDeviceController, either at once or once it is ready.
 */
package com.dormelin.weeye.view.activity.setting;

import com.elvifen.module_add_device.view.ResultDispatcher;
import app.callback11.ResponseHandler3;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import logging.AppLogger;

import android.view.View;

import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.lock.LockResultCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.UserInfo;

import controller.SongControllerCallback;
import app.callback11.HttpResponseHolder;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.WirelessChimeVolumeListener;
import app.callback11.DeviceEventCallback;
import app.callback11.UserRequestManager;
import app.guide.IntCallback;
import http.PostRequest;
import httpcallback.JsonCallback;
import app.adddevice.BackgroundJobTask;
import app.callback11.ErrorRelay;
import app.json.SafeJsonObject;
import pending.PendingSongTask;
import app.dispatch6.CallbackAdapter;
import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.DeviceSettingPage;
import com.fenrofen.sdk.http.RequestParams;

import java.util.HashMap;

public final class WirelessChimeSettingListener implements IntCallback, BaseQuickAdapter.OnItemClickListener {
    /**
     * Chooses what onIndexChanged sets; onItemClick never reads it.
     */
    public final int type;
    public final WirelessChimeSettingActivity activity;

    public WirelessChimeSettingListener(WirelessChimeSettingActivity wirelessChimeSettingActivity, int i) {
        this.type = i;
        this.activity = wirelessChimeSettingActivity;
    }

    @Override
    public void onIndexChanged(int position) {
        int type = this.type;
        WirelessChimeSettingActivity wirelessChimeSettingActivity = this.activity;
        switch (type) {
            case 0: {
                int defaultCode = WirelessChimeSettingActivity.DEFAULT_CODE;
                wirelessChimeSettingActivity.setLoadingVisible(true);
                CameraSettingBase cameraSettingBase = wirelessChimeSettingActivity.presenter;
                // The value sent is one above the index, so index 0 sends 1 and index 3 sends 4.
                int value = position + 1;
                cameraSettingBase.getClass();
                DeviceManager manager = DeviceManager.getInstance();
                String snNum = cameraSettingBase.cameraInfo.getSnNum();
                // The presenter and value go into LockResultCallback, which receives the cloud
                // reply.
                LockResultCallback callback = new LockResultCallback(cameraSettingBase, value, 4);
                manager.getClass();
                UserRequestManager.getInstance().getClass();
                SafeJsonObject properties = new SafeJsonObject();
                // Only property 829 is sent, keyed by the current camera's serial number.
                properties.put("829", value);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, properties);
                return;
            }
            default: {
                int defaultCode = WirelessChimeSettingActivity.DEFAULT_CODE;
                wirelessChimeSettingActivity.setLoadingVisible(true);
                DeviceSettingPage chimePresenter = wirelessChimeSettingActivity.presenter;
                int volume;
                // Index 2 maps to 75, index 1 to 50, and every other index, such as 0 or an
                // out-of-range 3, to 25.
                if (position == 2) {
                    volume = 75;
                } else if (position == 1) {
                    volume = 50;
                } else {
                    volume = 25;
                }
                chimePresenter.getClass();
                DeviceManager manager = DeviceManager.getInstance();
                // CallbackDispatcher2 wraps the presenter and is the final receiver on every route
                // below, either directly or through resultCallback or controllerCallback.
                CallbackDispatcher2 callback = new CallbackDispatcher2(chimePresenter, 8);
                if (DeviceManager.isIotDevice(manager.cameraInfo)) {
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    int iotType = manager.cameraInfo.getIotType();
                    manager.cameraInfo.getAwsThingName();
                    String snNum = manager.cameraInfo.getSnNum();
                    // ResultDispatcher stands between the IoT replies and callback, and it also
                    // holds the manager and volume.
                    ResultDispatcher resultCallback = new ResultDispatcher(manager, volume, callback, 20);
                    requestManager.getClass();
                    // iotType 2 goes through the shadow task, 3 through the property client, others over HTTP
                    if (iotType == 2) {
                        // The volume is put under property 158 in a desired object, which is put
                        // under state in a new object; the task started next holds resultCallback
                        // through ErrorRelay.
                        SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(volume, "158"));
                        new SafeJsonObject().put("state", desired);
                        new BackgroundJobTask(new ErrorRelay(27, resultCallback)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        SafeJsonObject properties = StringFormatter.mapOf(volume, "158");
                        // The property-client route sends property 158 with the volume for the
                        // current device's serial.
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, properties);
                    } else {
                        // Body parameters: user identity fields only when logged in, then app and
                        // language fields, then the property JSON stored under an empty key when
                        // it is non-null.
                        HashMap map = new HashMap<>();
                        UserInfo info = RequestParams.getUserInfo();
                        if (RequestParams.isLoggedIn()) {
                            map.put("phoneCode",
                                    RequestParams.putUserParams(info, map, "userToken", "userID", "countryCode"));
                        }
                        RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a",
                                "appVer", "appVerCode").application, map, "lngType", "t");
                        String s = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "158", volume);
                        if (s != null) {
                            map.put("", s);
                        }
                        // os holds the serial in slot 0 and the value returned by OooOo00.OooO in
                        // slot 1; both go with the URL template into OooOo00.OooO0oo to build the
                        // request path.
                        Object[] os = new Object[2];
                        os[0] = snNum;
                        StringBuilder builder = StringFormatter.appendAndSend("--->setWirelessChimeVolume: snNum-",
                                snNum, volume, ",volume-", "UserRequestManager");
                        os[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
                        String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                                os, builder);
                        PostRequest request = new PostRequest(url);
                        // The header map repeats the body's user, app and language fields in a
                        // separate map; both maps go with the request to OooOo00.OooOo0 before
                        // setParams attaches the body map.
                        HashMap headerParams = new HashMap<>();
                        UserInfo headerInfo = RequestParams.getUserInfo();
                        if (RequestParams.isLoggedIn()) {
                            headerParams.put("phoneCode",
                                    RequestParams.putUserParams(headerInfo, headerParams, "userToken", "userID", "countryCode"));
                        }
                        RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headerParams, "phoneType", "a",
                                "appVer", "appVerCode").application, headerParams, "lngType", "t");
                        OooOo00.OooOOoo(headerParams, "sourceApp", AppConfig2.deviceType, headerParams,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        OooOo00.OooOo0(requestManager, headerParams, request, map, "\u8bf7\u6c42\u53c2\u6570:");
                        request.setParams(map);
                        request.tag = manager;
                        // The manager is the request tag; the response goes to resultCallback
                        // through ResponseHandler3.
                        request.execute(new JsonCallback(new ResponseHandler3(13, requestManager, resultCallback)));
                    }
                } else {
                    // Non-IoT devices use the local controller; if it is missing the request fails
                    // at once with code 101 through callback.onError2.
                    FenrofenDeviceController controller = manager.deviceController;
                    if (controller == null) {
                        callback.onError2(101, "FenrofenDeviceController is null");
                    } else {
                        HttpResponseHolder controllerCallback = new HttpResponseHolder(manager, volume, callback, 2);
                        // If the controller is not connected, the volume and controllerCallback
                        // are handed to runWhenReady inside a WirelessChimeVolumeListener instead
                        // of being sent now.
                        if (controller.isConnected()) {
                            controller.setWirelessChimeVolume(volume, controllerCallback);
                        } else {
                            controller.runWhenReady(new WirelessChimeVolumeListener(controller, volume, controllerCallback));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        int defaultCode = WirelessChimeSettingActivity.DEFAULT_CODE;
        WirelessChimeSettingActivity wirelessChimeSettingActivity = this.activity;
        wirelessChimeSettingActivity.setLoadingVisible(true);
        DeviceSettingPage chimePresenter = wirelessChimeSettingActivity.presenter;
        SettingItemInfo settingItemInfo = (SettingItemInfo) quickAdapter.getItem(i);
        chimePresenter.getClass();
        DeviceManager manager = DeviceManager.getInstance();
        String name = settingItemInfo.getName();
        // CallbackAdapter gets the presenter and the tapped item; it is called directly when the
        // controller is missing, and otherwise through ChimeSongCallback or
        // SongControllerCallback.
        CallbackAdapter callback = new CallbackAdapter(4, chimePresenter, settingItemInfo);
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            ChimeSongCallback resultCallback = new ChimeSongCallback(manager, name, callback, 12);
            requestManager.getClass();
            // iotType 2 goes through the shadow task, 3 through the property client, others over HTTP
            if (iotType == 2) {
                // The song name is put under property 160 in a desired object, which is put under
                // state in a new object; the task started next holds resultCallback through
                // ErrorRelay.
                SafeJsonObject desired = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("160", name));
                new SafeJsonObject().put("state", desired);
                new BackgroundJobTask(new ErrorRelay(22, resultCallback)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject properties = OooOo00.OooOO0o("160", name);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultCallback, properties);
                return;
            }
            // This is the same HTTP route as the volume path: user fields only when logged in,
            // then app and language fields, sourceApp, and the property JSON under an empty key.
            HashMap map = new HashMap<>();
            UserInfo info = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                map.put("phoneCode", RequestParams.putUserParams(info, map, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(map, "phoneType", "a", "appVer",
                    "appVerCode").application, map, "lngType", "t");
            map.put("sourceApp", AppConfig2.deviceType);
            SafeJsonObject properties = new SafeJsonObject();
            properties.put("160", name);
            String s = properties.toString();
            if (s != null) {
                map.put("", s);
            }
            AppLogger.d("UserRequestManager",
                    "--->setWirelessChimeSelectSong: snNum-" + snNum + ",song-" + name);
            Object[] os = new Object[2];
            os[0] = snNum;
            StringBuilder builder = new StringBuilder();
            os[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    os, builder);
            PostRequest request = new PostRequest(url);
            HashMap headerParams = new HashMap<>();
            UserInfo headerInfo = RequestParams.getUserInfo();
            if (RequestParams.isLoggedIn()) {
                headerParams.put("phoneCode", RequestParams.putUserParams(headerInfo, headerParams, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headerParams, "phoneType", "a", "appVer",
                    "appVerCode").application, headerParams, "lngType", "t");
            OooOo00.OooOOoo(headerParams, "sourceApp", AppConfig2.deviceType, headerParams,
                    "\u8bf7\u6c42\u53c2\u6570:");
            OooOo00.OooOo0(requestManager, headerParams, request, map, "\u8bf7\u6c42\u53c2\u6570:");
            request.setParams(map);
            // The manager is the request tag; DeviceEventCallback passes the result to
            // resultCallback.
            request.tag = manager;
            request.execute(new JsonCallback(new DeviceEventCallback(25, requestManager, resultCallback)));
            return;
        }
        FenrofenDeviceController controller = manager.deviceController;
        // Unlike the volume path, a missing controller is reported through onFailure instead of
        // onError2, still with code 101.
        if (controller == null) {
            callback.onFailure(101, "FenrofenDeviceController is null");
            return;
        }
        SongControllerCallback controllerCallback = new SongControllerCallback(manager, name, callback, 22);
        // A controller that is not connected gets a PendingSongTask, holding the name and
        // controllerCallback, through runWhenReady.
        if (controller.isConnected()) {
            controller.setWirelessChimeSong(name, controllerCallback);
            return;
        }
        controller.runWhenReady(new PendingSongTask(controller, name, controllerCallback, 21, false));
    }
}
