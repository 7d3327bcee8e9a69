/*
 * Handles the buttons of the wireless chime dialogs. Both branches dismiss the dialog, show
 * loading and pick a route by the presenter's device type ID. For type 20 the request is built
 * from DeviceManager's current camera: it goes either to a deferred connection step carrying
 * online_mode and without_connect, or straight to the request manager. Other types make a single
 * DeviceManager call. Every route reports through a callback built on the presenter, so results
 * reach the presenter rather than this listener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.sdk.bean.BaseDeviceInfo;

import java.util.HashMap;

import app.devicecontrol.ConnectHelper;
import app.callback11.AppManager;
import app.callback11.CallbackDispatcher6;
import app.callback11.CallbackRouter2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ReleaseTask;
import app.callback11.UserRequestManager;
import dispatch6.EnableCallback;
import app.dispatch6.CameraSettingBase;

/**
 * Dialog click handler for the wireless chime screen. Action 0 (the pairing guide's start button)
 * pairs the chime and every other action (the unbind confirm) unbinds it; both paths follow the
 * same shape.
 */
public final class WirelessChimeDialogListener implements DialogInterface.OnClickListener {
    public final WirelessChimeSettingActivity activity;
    public final int action;

    public WirelessChimeDialogListener(WirelessChimeSettingActivity wirelessChimeSettingActivity, int i) {
        this.action = i;
        this.activity = wirelessChimeSettingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        WirelessChimeSettingActivity wirelessChimeSettingActivity = this.activity;
        switch (action) {
            case 0:
                int unsetType = WirelessChimeSettingActivity.UNSET_TYPE;
                dialogInterface.dismiss();
                // Nothing in this listener hides the loading again; that is left to the callbacks.
                wirelessChimeSettingActivity.setLoadingVisible(true);
                CameraSettingBase cameraSettingBase = wirelessChimeSettingActivity.presenter;
                // Only type 20 devices take the queued request path. All other devices go straight
                // to DeviceManager.fetchDeviceState, the bindWirelessChime wrapper.
                if (cameraSettingBase.cameraInfo.getDevTypeID() == 20) {
                    // The route is chosen from the presenter's cameraInfo, but iotType, thing name
                    // and serial are read from DeviceManager's current cameraInfo.
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    EnableCallback activityTask = new EnableCallback(cameraSettingBase, 1);
                    deviceManager.getClass();
                    UserRequestManager requestManager = UserRequestManager.getInstance();
                    int iotType = deviceManager.cameraInfo.getIotType();
                    String awsThingName = deviceManager.cameraInfo.getAwsThingName();
                    String snNum = deviceManager.cameraInfo.getSnNum();
                    // EnableCallback code 1 on the presenter is the final receiver, and
                    // DeviceTokenCallback code 13 wraps it for the request manager.
                    DeviceTokenCallback deviceTokenCallback = new DeviceTokenCallback(activityTask, 13);
                    requestManager.getClass();
                    BaseDeviceInfo baseDeviceInfo = DeviceManager.getInstance().cameraInfo;
                    // Devices whose wake is blocked and type 20 devices go through the queued request without reconnecting
                    if (IotCloudManager.getInstance().isWakeBlockedOfCurrent(snNum) || baseDeviceInfo.getDevTypeID() == 20) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("online_mode", "1");
                        hashMap.put("without_connect", "1");
                        // ConnectHelper is posted to DeviceManager's taskHandler, so the bind runs
                        // later on that handler rather than inside this click.
                        DeviceManager.getInstance().taskHandler.post(new ConnectHelper(requestManager, hashMap, iotType, awsThingName, snNum, deviceManager, deviceTokenCallback));
                    } else {
                        // When neither condition holds, bindWirelessChime is called at once with
                        // the same token callback.
                        requestManager.bindWirelessChime(iotType, snNum, deviceManager, deviceTokenCallback);
                    }
                } else {
                    // Other device types hand CallbackRouter2 code 25, built on the presenter, to
                    // fetchDeviceState.
                    DeviceManager.getInstance().fetchDeviceState(new CallbackRouter2(cameraSettingBase, 25));
                }
                break;
            // Unbind path. It mirrors the pairing branch but uses unbindWirelessChime (through
            // DeviceManager2.queryDeviceStatus) and its own callback codes (26, 14, 29).
            default:
                int unsetType2 = WirelessChimeSettingActivity.UNSET_TYPE;
                dialogInterface.dismiss();
                wirelessChimeSettingActivity.setLoadingVisible(true);
                CameraSettingBase cameraSettingBase2 = wirelessChimeSettingActivity.presenter;
                if (cameraSettingBase2.cameraInfo.getDevTypeID() == 20) {
                    // As in pairing, iotType, thing name and serial come from DeviceManager's
                    // cameraInfo, not the presenter's.
                    DeviceManager deviceManager2 = DeviceManager.getInstance();
                    CallbackDispatcher6 callbackDispatcher6 = new CallbackDispatcher6(cameraSettingBase2, 26);
                    deviceManager2.getClass();
                    UserRequestManager requestManager2 = UserRequestManager.getInstance();
                    int iotType2 = deviceManager2.cameraInfo.getIotType();
                    String awsThingName2 = deviceManager2.cameraInfo.getAwsThingName();
                    String snNum2 = deviceManager2.cameraInfo.getSnNum();
                    DeviceTokenCallback deviceTokenCallback2 = new DeviceTokenCallback(callbackDispatcher6, 14);
                    requestManager2.getClass();
                    BaseDeviceInfo baseDeviceInfo2 = DeviceManager.getInstance().cameraInfo;
                    // This is the same double test as in pairing: a wake-blocked serial or a type
                    // 20 DeviceManager camera defers the work.
                    if (IotCloudManager.getInstance().isWakeBlockedOfCurrent(snNum2) || baseDeviceInfo2.getDevTypeID() == 20) {
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put("online_mode", "1");
                        hashMap2.put("without_connect", "1");
                        // AppManager kind 3 is the connection step (with the wake options), run once the
                        // controller is ready; it then unbinds.
                        DeviceManager.getInstance().deviceController.runWhenReady(new AppManager(requestManager2, hashMap2, iotType2, awsThingName2, snNum2, deviceManager2, deviceTokenCallback2));
                    } else {
                        // Direct unbind with the same token callback, used when neither condition
                        // holds.
                        requestManager2.unbindWirelessChime(iotType2, snNum2, deviceManager2, deviceTokenCallback2);
                    }
                } else {
                    // For other device types queryDeviceStatus is called, with a ReleaseTask on
                    // the presenter as its callback.
                    DeviceManager.getInstance().queryDeviceStatus(new ReleaseTask(cameraSettingBase2, 29));
                }
                break;
        }
    }
}
