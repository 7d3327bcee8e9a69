/*
 * Receives the results of device-controller binds and device-parameter queries for
 * `AlarmFrequentlyActivity`, and turns them into activity state and handler messages. A successful
 * bind resets the activity's retry count and params state. It then starts a state query whose
 * callback is a new instance of type 2. That instance's `onDeviceParams` posts message 1001, and
 * errors post 1002. `onName` rebinds the controller. Type 0 rebinds on every call; other types
 * rebind once and then set `paramsState` to 2. Messages are dropped when the handler is null or
 * the activity is finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;
import app.callback11.DeviceManager;
import app.core.GsonUtil;
import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;

public final class AlarmFrequentlyCallbacks implements StringCallback, DeviceParamsCallback {
    /**
     * Chooses the branch in `onName` and `onSuccess`; type 0 retries without limit, while any
     * other value, including the 2 used for state queries, allows one retry.
     */
    public final int type;
    public final AlarmFrequentlyActivity activity;

    public AlarmFrequentlyCallbacks(AlarmFrequentlyActivity alarmFrequentlyActivity, int type) {
        this.type = type;
        this.activity = alarmFrequentlyActivity;
    }

    @Override
    public void onError2(int code, String message) {
        int type = this.type;
        AlarmFrequentlyActivity alarmFrequentlyActivity = this.activity;
        switch (type) {
            case 0:
                if (alarmFrequentlyActivity.handler == null || alarmFrequentlyActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmFrequentlyActivity.handler.sendEmptyMessage(1002);
                return;
            default:
                if (alarmFrequentlyActivity.handler == null || alarmFrequentlyActivity.isFinishingOrDestroyed()) {
                    return;
                }
                alarmFrequentlyActivity.handler.sendEmptyMessage(1002);
                return;
        }
    }

    @Override
    public void onName(String str) {
        int type = this.type;
        AlarmFrequentlyActivity alarmFrequentlyActivity = this.activity;
        switch (type) {
            case 0:
                // The count grows on every call and the controller is rebound each time, with no
                // upper bound in this branch.
                alarmFrequentlyActivity.reconnectCount++;
                AlarmFrequentlyActivity.bindDeviceController(alarmFrequentlyActivity);
                CommonHelper.concatAndLog("deviceController-断开连接:", str, alarmFrequentlyActivity.className);
                return;
            default:
                int count = alarmFrequentlyActivity.reconnectCount;
                // Example: with `reconnectCount` 0 the count becomes 1 and the controller is
                // rebound. A second call sees 1 and sets `paramsState` to 2 without rebinding,
                // until `onSuccess` resets the count.
                if (count > 0) {
                    alarmFrequentlyActivity.paramsState = 2;
                    FileLogger.debug("show---", "6");
                } else {
                    alarmFrequentlyActivity.reconnectCount = count + 1;
                    AlarmFrequentlyActivity.bindDeviceController(alarmFrequentlyActivity);
                }
                CommonHelper.concatAndLog("deviceController-断开连接:2---", str, alarmFrequentlyActivity.className);
                return;
        }
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Logs the parameters as JSON before the liveness check, so the log entry is written even
        // when the message is then dropped.
        FileLogger.debug("deviceParams----", GsonUtil.toJson(deviceParams));
        AlarmFrequentlyActivity alarmFrequentlyActivity = this.activity;
        if (alarmFrequentlyActivity.handler == null || alarmFrequentlyActivity.isFinishingOrDestroyed()) {
            return;
        }
        // Only the message code is posted; the `DeviceParams` object is not forwarded through the
        // handler.
        alarmFrequentlyActivity.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(String str) {
        AlarmFrequentlyActivity alarmFrequentlyActivity = this.activity;
        switch (this.type) {
            case 0:
                logging.AppLogger.info(alarmFrequentlyActivity.className, "deviceController-start:1");
                // Resetting the count lets a later disconnect get its single retry again.
                alarmFrequentlyActivity.reconnectCount = 0;
                alarmFrequentlyActivity.paramsState = 0;
                // A new instance of type 2 handles the query, so its results go through the
                // default branches.
                DeviceManager.getInstance().queryDeviceState(new AlarmFrequentlyCallbacks(alarmFrequentlyActivity, 2));
                return;
            default:
                logging.AppLogger.info(alarmFrequentlyActivity.className, "deviceController-start:2");
                alarmFrequentlyActivity.reconnectCount = 0;
                alarmFrequentlyActivity.paramsState = 0;
                DeviceManager.getInstance().queryDeviceState(new AlarmFrequentlyCallbacks(alarmFrequentlyActivity, 2));
                return;
        }
    }
}
