package com.dormelin.weeye.view.activity.device;

import app.device.FileLogger;

import app.callback11.DeviceManager;
import app.callback11.CameraController;

import app.json.SafeJsonObject;

import app.zaldavo.EmptyActionCallback;

import app.util.CommonUtils2;

/**
 * Runs one of several UI actions chosen by caseId; any value other than 0, 1 or 3 falls through to
 * the orientation-listener branch.
 */
public final class HuntingPlayRunnable implements Runnable {
    public final int caseId;
    public final HuntingPlayActivity activity;

    public HuntingPlayRunnable(HuntingPlayActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                HuntingPlayActivity huntingPlayActivity = HuntingPlayActivity.instance;

                // The params are asked for before the time command is sent, so a params reply
                // that arrives quickly is not missed.
                DeviceManager.getInstance().cameraController.getDeviceParams(new HuntingPlayCallback(activity));

                // 同步设备时间和时区
                SafeJsonObject timeJson = new SafeJsonObject();
                // Seconds since the epoch, truncated to int; this stays positive until the year
                // 2038.
                timeJson.put("time", (int) (System.currentTimeMillis() / 1000));
                timeJson.put("timezone", CommonUtils2.getTimeZoneOffsetHours());
                FileLogger.debug("PrtpDeviceController", "timezone=" + CommonUtils2.getTimeZoneOffsetHours());
                DeviceManager deviceManager = DeviceManager.getInstance();
                String timeText = timeJson.toString();
                EmptyActionCallback responseCallback = new EmptyActionCallback(5);
                SafeJsonObject commandJson = new SafeJsonObject();
                // The time payload is nested as a JSON string, not an object, under key "802".
                commandJson.put("802", timeText);
                deviceManager.setDeviceParam(0, commandJson.toString(), responseCallback);

                // Armed after sending, so dpTimeoutRunnable fires 10000 ms (10 s) later unless it
                // is removed first.
                activity.handler.postDelayed(activity.dpTimeoutRunnable, 10000);
            }
            return;

            case 1: {
                if (activity.videoViewLayout != null) {
                    activity.videoViewLayout.removeAllViews();
                }
                if (activity.surfaceView != null) {
                    activity.surfaceView = null;
                }
            }
            return;

            case 3: {
                // The params did not arrive within 10 s of the play runnable: they are asked for
                // once more.
                CameraController cameraController = DeviceManager.getInstance().cameraController;
                if (cameraController != null) {
                    cameraController.getDeviceParams(new HuntingPlayCallback(activity));
                }
            }
            return;

            default: {
                HuntingPlayActivity huntingPlayActivity = HuntingPlayActivity.instance;
                activity.orientationListener = new OrientationListener(activity, activity, 2);
                activity.orientationListener.enable();
            }
        }
    }
}
