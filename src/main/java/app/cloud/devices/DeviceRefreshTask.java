/*
 * Timer job that announces a device-list refresh on the app EventBus; action 0 uses
 * CommonHelper.notifyResult, while any other value posts a BooleanHolderA(true) and also asks the
 * view model to refresh devices.
 */
package app.cloud.devices;

import java.util.TimerTask;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;
import app.BooleanHolderA;

import app.device.FileLogger;

public final class DeviceRefreshTask extends TimerTask {
    public final CloudPayBaseActivity owner;
    public final int action;

    public DeviceRefreshTask(CloudPayBaseActivity cloudPayBaseActivity, int i) {
        this.action = i;
        this.owner = cloudPayBaseActivity;
    }

    /**
     * When scheduled on a java.util.Timer, this runs on the timer's background thread, not the UI
     * thread.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0:
                FileLogger.logWarn(this.owner.className, "--->refreshDeviceList--RxBus");
                CommonHelper.notifyResult(true, EventBus.getInstance());
                return;
            default:
                CloudPayBaseActivity cloudPayBaseActivity = this.owner;
                FileLogger.logWarn(cloudPayBaseActivity.className, "--->refreshDeviceList--RxBus");
                EventBus.getInstance().post(new BooleanHolderA(true));
                cloudPayBaseActivity.getViewModel().refreshDevices();
                return;
        }
    }
}
