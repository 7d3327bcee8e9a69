/*
 * On success, records the chosen automatic-time-zone flag in the DeviceManager's cached
 * DeviceParams and then reports success to the settings screen callback. Errors go straight to
 * onError4 and leave the cache unchanged.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback;

import app.callback.device.TextCallback;

public final class TimeZoneAutoCallback implements TextCallback {
    public final boolean timeZoneAuto;
    public final SettingResultCallback holder;
    public final DeviceManager deviceManager;

    public TimeZoneAutoCallback(DeviceManager deviceManager, boolean z, SettingResultCallback settingResultCallback4) {
        this.deviceManager = deviceManager;
        this.timeZoneAuto = z;
        this.holder = settingResultCallback4;
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int i, String str) {
        this.holder.onError4(i, str);
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String str) {
        DeviceParams deviceParams = this.deviceManager.deviceParams;
        if (deviceParams != null) {
            // The boolean is stored as an int: true becomes 1 and false becomes 0.
            deviceParams.setIsTimeZoneAuto(this.timeZoneAuto ? 1 : 0);
        }
        this.holder.onSuccess();
    }
}
