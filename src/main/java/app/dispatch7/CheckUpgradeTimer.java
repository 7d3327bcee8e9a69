/*
 * Polls a device's version every five seconds for two minutes on behalf of a running service, then
 * stops that service. Each tick asks the device manager for the version of the stored serial,
 * handing the service and device id on to the callback.
 */
package app.dispatch7;

import android.os.CountDownTimer;

import com.elvifen.module_add_device.view.ApiCallback;
import com.dormelin.weeye.service.CheckUpgradeService;

import app.callback11.DeviceManager;

import app.device.FileLogger;

public final class CheckUpgradeTimer extends CountDownTimer {
    public final String deviceId;
    public final String deviceSn;
    public final CheckUpgradeService service;

    /**
     * Callers pass the serial before the id.
     */
    public CheckUpgradeTimer(CheckUpgradeService checkUpgradeService, String str, String str2) {
        super(120000L, 5000L);
        this.service = checkUpgradeService;
        this.deviceSn = str;
        this.deviceId = str2;
    }

    @Override
    public final void onTick(long j) {
        FileLogger.logWarn("CheckService", "CheckService--queryVersion--query: ");
        DeviceManager.getInstance().getDeviceVersion(this.deviceSn, new ApiCallback(19, this.service, this.deviceId));
    }

    @Override
    public final void onFinish() {
        this.service.stopSelf();
    }
}
