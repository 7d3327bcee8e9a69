package com.dormelin.weeye.view.activity.setting;

import app.callback11.SettingResponseHandler;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.callback11.AppConfig2;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.HashMap;

import controllercallback.UnlockCallbackAdapter;
import app.callback11.CallbackRouter2;
import devicecontrol.ConnectedAction;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.DisconnectCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback11.CallbackDispatcher6;
import logging.AppLogger;
import http.HttpRequest;
import httpcallback.ResponseCallback;
import app.callback11.ErrorRelay;
import app.json.JsonObjectWrapper;
import app.dispatch6.DeviceSettingActions;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.DeviceUpgradePresenter2;
import app.dispatch6.CallbackAdapter2;
import app.params.RequestParamHelper;
import sdcardcallback.FormatCallbackAdapter;
import app.adddevice.BackgroundJobTask;

/**
 * Dialog click listener that picks its action by type; target is cast to a different class for
 * each type, so type and target must be passed as a matching pair or the cast throws
 * ClassCastException.
 */
public final class SettingDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public SettingDialogClickListener2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                dialogInterface.dismiss();
                BatteryLockActivity activity = (BatteryLockActivity) this.target;
                // Spins the lock icon by squashing scaleX from 1 to 0 and back, 500 ms per cycle,
                // repeating forever (repeat count -1) until something else stops bellAnimator.
                activity.bellAnimator = ObjectAnimator.ofFloat(activity.iv_bellLock, "scaleX",
                        new float[]{1.0F, 0.0F, 1.0F});
                activity.bellAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.bellAnimator.setDuration(500L);
                activity.bellAnimator.setRepeatCount(-1);
                activity.bellAnimator.start();
                activity.tv_bellLock.setText(R.string.device_setting_bell_locking);
                // Blocks further taps on the lock icon while the unlock request is pending, so a
                // second request cannot be started.
                activity.iv_bellLock.setClickable(false);
                DeviceSettingActions presenter = activity.presenter;
                DeviceManager deviceManager = DeviceManager.getInstance();
                CallbackRouter2 callback = new CallbackRouter2(presenter, 15);
                // IoT devices are unlocked through the IoT channel, others through the device controller
                if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                    UserRequestManager iotManager = UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    deviceManager.cameraInfo.getAwsThingName();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    DeviceTokenCallback resultAdapter = new DeviceTokenCallback(callback, 10);
                    // IoT type 2 builds a state/desired document for property 813 and runs a
                    // background job; type 3 publishes property 813 directly; any other IoT type
                    // goes through the HTTP model/set request.
                    if (iotType == 2) {
                        JsonObjectWrapper desired = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired",
                                StringFormatter.mapOf(1, "813"));
                        new JsonObjectWrapper().put("state", desired);
                        new BackgroundJobTask(new ErrorRelay(28, resultAdapter)).execute(new Void[0]);
                    } else if (iotType == 3) {
                        JsonObjectWrapper params = StringFormatter.mapOf(1, "813");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, resultAdapter, (SafeJsonObject) params);
                    } else {
                        HashMap map = new HashMap<>();
                        UserInfo info = RequestParamHelper.getUserInfo();
                        // User token, ID and country code are only added when logged in; the app
                        // and language parameters below are added either way.
                        if (RequestParamHelper.isLoggedIn()) {
                            map.put("phoneCode",
                                    RequestParamHelper.putUserParams(info, map, "userToken", "userID", "countryCode"));
                        }
                        RequestParamHelper.putLanguageParams((FenrofenApplication) RequestParamHelper.putAppParams(map,
                                "phoneType", "a", "appVer", "appVerCode").application, map, "lngType", "t");
                        String value = StringFormatter.putPairToJson(map, "sourceApp", AppConfig2.deviceType, "813", 1);
                        // The built parameter value is only stored when putPairToJson returns
                        // non-null.
                        if (value != null) {
                            map.put("", value);
                        }
                        AppLogger.log("UserRequestManager", "--->unlockBattery: snNum-" + snNum);
                        Object[] args = new Object[2];
                        args[0] = snNum;
                        StringBuilder builder = new StringBuilder();
                        args[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder,
                                AppConfig2.userId, iotManager);
                        String url = com.google.android.gms.common.internal.OooOo00.OooO0oo(
                                "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", args, builder);
                        HttpRequest request = new HttpRequest(url);
                        // Headers are built separately from the body map, with the same login, app
                        // and language fields.
                        HashMap headers = new HashMap<>();
                        UserInfo headerInfo = RequestParamHelper.getUserInfo();
                        if (RequestParamHelper.isLoggedIn()) {
                            headers.put("phoneCode",
                                    RequestParamHelper.putUserParams(headerInfo, headers, "userToken", "userID", "countryCode"));
                        }
                        RequestParamHelper.putLanguageParams((FenrofenApplication) RequestParamHelper.putAppParams(headers,
                                "phoneType", "a", "appVer", "appVerCode").application, headers, "lngType", "t");
                        com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp",
                                AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
                        com.google.android.gms.common.internal.OooOo00.OooOo0(iotManager, headers, request, map,
                                "\u8bf7\u6c42\u53c2\u6570:");
                        request.setParams(map);
                        // Tagging the request with the device manager lets requests be grouped by
                        // that object.
                        request.tag = deviceManager;
                        request.enqueue(new ResponseCallback(new SettingResponseHandler(21, iotManager, resultAdapter)));
                    }
                } else {
                    FenrofenDeviceController controller = deviceManager.deviceController;
                    if (controller == null) {
                        // Without a controller the callback fails at once with code 101 instead of
                        // throwing, so the UI leaves its locking state.
                        callback.onError2(101, "FenrofenDeviceController is null");
                    } else {
                        UnlockCallbackAdapter unlockAdapter = new UnlockCallbackAdapter(callback, 20);
                        if (controller.isConnected()) {
                            controller.unlockBattery(unlockAdapter);
                        } else {
                            // When not connected, the unlock runs inside the connect action, so
                            // unlockBattery is only called after a connection exists.
                            controller.runWhenReady(new ConnectedAction(0, controller, unlockAdapter));
                        }
                    }
                }
                break;
            }
            case 2: {
                CameraSettingActivity activity = (CameraSettingActivity) this.target;
                activity.setLoadingVisible(true);
                CameraSettingPresenter presenter = activity.cameraSettingModel;
                // The PTZ calibration goes out by the camera's serial number; the presenter reports
                // its result on its handler (2017/2018).
                presenter.setPtzCalibration();
                // Dismissing after the reset call keeps the loading indicator shown while the
                // request is sent.
                dialogInterface.dismiss();
                break;
            }
            case 3: {
                CameraSettingNewActivity activity = (CameraSettingNewActivity) this.target;
                activity.setLoadingVisible(true);
                CameraSettingPresenter presenter = activity.presenter;
                // The PTZ calibration goes out by the camera's serial number; the presenter reports
                // its result on its handler (2017/2018).
                presenter.setPtzCalibration();
                dialogInterface.dismiss();
                break;
            }
            case 5: {
                dialogInterface.dismiss();
                SdCardActivity activity = (SdCardActivity) this.target;
                activity.setLoadingVisible(true);
                SdCardSettingFragment presenter = activity.presenter;
                // The progress retry counter (recordMode, counted by ProgressForwarder mode 2) is
                // reset to 0 before formatting, so each format starts with a full set of retries.
                presenter.recordMode = 0;
                DeviceManager deviceManager = DeviceManager.getInstance();
                CallbackDispatcher6 callback = new CallbackDispatcher6(presenter, 24);
                if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                    UserRequestManager iotManager = UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    deviceManager.cameraInfo.getAwsThingName();
                    iotManager.syncTime(iotType, deviceManager, deviceManager.cameraInfo.getSnNum(),
                            new DeviceTokenCallback(callback, 14));
                } else {
                    FenrofenDeviceController controller = deviceManager.deviceController;
                    if (controller == null) {
                        callback.onError2(101, "FenrofenDeviceController is null");
                    } else {
                        app.camera.dispatch.CallbackDispatcher formatAdapter = new app.camera.dispatch.CallbackDispatcher(new FormatCallbackAdapter(callback), 18);
                        if (controller.isConnected()) {
                            // Device parameter 3 with an empty value starts the SD card format on
                            // a connected controller; otherwise the same step runs after
                            // connecting.
                            controller.getCameraPlayer().setdeviceparams(3, "", new app.callback11.ResultDispatcher(8, controller, formatAdapter));
                        } else {
                            controller.runWhenReady(new DisconnectCallback(8, controller, formatAdapter));
                        }
                    }
                }
                break;
            }
            case 6: {
                dialogInterface.dismiss();
                DeviceUpgradePresenter2 presenter = ((UpdateDeviceActivity) this.target).presenter;
                DeviceManager.getInstance()
                        .upgradeFirmware(presenter.upgradeInfo.getUpgradeUrl(), presenter.upgradeInfo.getNewVersion(),
                                presenter.upgradeInfo.getFourGModeUrl(), presenter.upgradeInfo.getFourGModeVersion(),
                                new CallbackAdapter2(presenter, 0));
                break;
            }
            case 7: {
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                // isReset tells SetPasswordActivity to run in reset mode rather than first-time
                // setup.
                bundle.putBoolean("isReset", true);
                ((VideoEncryptActivity) ((SettingClickHandler) this.target).activity)
                        .startActivityWithBundle(SetPasswordActivity.class, bundle);
                break;
            }
        }
    }
}
