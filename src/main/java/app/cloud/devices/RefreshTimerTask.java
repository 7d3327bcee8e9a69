/*
 * Timer job that logs, then signals a device-list refresh via CommonHelper.notifyResult on the app
 * EventBus, using a fixed log tag.
 */
package app.cloud.devices;

import java.util.TimerTask;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;

import app.device.FileLogger;

public final class RefreshTimerTask extends TimerTask {
    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        FileLogger.logWarn("TAG", "--->refreshDeviceList--RxBus");
        CommonHelper.notifyResult(true, EventBus.getInstance());
    }
}
