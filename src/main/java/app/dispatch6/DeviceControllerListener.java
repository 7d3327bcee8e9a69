/*
 * Handles the outcomes of DeviceController's connection and delete requests. onName logs the given
 * string and retries the connection once; after that it posts 3005. onSuccess(String) resets the
 * retry count and starts device listening. onSuccess() posts 2013 and then clears the device's
 * cached preferences, tracker keys, service-bind state and firmware cache. onFailure posts 2014.
 */
package app.dispatch6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.callback.device.CompleteCallback;
import app.callback13.StringCallback;
import app.device.CloudTracker;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.util.CommonUtils2;

public final class DeviceControllerListener implements CompleteCallback, StringCallback {
    public final DeviceController controller;

    public DeviceControllerListener(DeviceController deviceController) {
        this.controller = deviceController;
    }

    @Override
    public void onName(String str) {
        DeviceController deviceController = this.controller;
        int i = deviceController.retryCount;
        // Example: with retryCount 0, the count becomes 1 and connect runs again. The next onName
        // sees 1 and posts 3005. Only onSuccess(String) sets the count back to 0, so a later
        // failure gets a fresh retry.
        if (i > 0) {
            deviceController.handler.sendEmptyMessage(3005);
            FileLogger.logInfo("show---", "6");
        } else {
            deviceController.retryCount = i + 1;
            DeviceController.connect(deviceController);
        }
        // The log is written in both branches.
        CommonHelper.sendConcat("deviceController-断开连接:2---", str, deviceController.tag);
    }

    @Override
    public void onFailure(int i, String str) {
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(2014);
    }

    @Override
    public void onSuccess(String str) {
        DeviceController deviceController = this.controller;
        FileLogger.logWarn(deviceController.tag, "deviceController-start:2");
        deviceController.retryCount = 0;
        deviceController.startDeviceListening();
    }

    @Override
    public void onSuccess() {
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        // If the screen is gone, neither the message nor any of the cleanup below happens.
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(2013);
        // Drop the device's cached preferences and flags
        SharedPreferences sharedPreferences = deviceController.context.getSharedPreferences(
                "videoType_Preference", Context.MODE_PRIVATE
        );
        // Both keys are the camera key plus a suffix, and each removal is applied in its own edit.
        sharedPreferences.edit().remove(CommonUtils2.getCameraKey(deviceController.cameraInfo) + "extend").apply();

        sharedPreferences.edit().remove(CommonUtils2.getCameraKey(deviceController.cameraInfo) + "extend_playback").apply();

        deviceController.context.getSharedPreferences(
                "SOUNDINFOS", Context.MODE_PRIVATE
        ).edit().remove(deviceController.cameraInfo.getSnNum()).apply();

        CloudTracker.removeKey(CloudTracker.CLOUD_ALERT_VIDEO_TIPS_KEY + deviceController.cameraInfo.getDeviceID());
        CloudTracker.removeKey(CommonUtils2.prefixWithUserId(deviceController.cameraInfo.getDeviceID()) + "showFreeFlowDialog");
        // Resets the user-prefixed deviceValueStatus timestamp to 0.
        CloudTracker.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
        CloudTracker.removeKey("DEVICE_4G_NO_SIGNAL" + deviceController.cameraInfo.getSnNum());
        // These two calls are not keyed by this device, so they reset the stored bind info and the
        // bind flag as a whole.
        CommonUtils2.saveServiceBindInfo("");
        CommonUtils2.setNeedBindToService(0L);
        CommonUtils2.removeFirmwareCache(deviceController.cameraInfo.getSnNum());
    }
}
