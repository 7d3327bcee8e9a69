package app.playback;

import app.callback.device.DeviceParamsCallback;
import app.device.FileLogger;
import com.fenrofen.sdk.bean.DeviceParams;

/**
 * The device state a tile's local (SD card) playback asks for once it plays (SettingMessageHandler
 * 4099 of a DeviceFragmentHost, as the single playback queries the device state on its 4099): with
 * the device's params known, the alarm events of the playing day are loaded for the time line
 * (loadDayRecords, the tile's alarm event query). A failure is only logged; the playback goes on.
 */
public final class LocalAlarmCallback implements DeviceParamsCallback {
    public final DeviceFragmentHost host;

    public LocalAlarmCallback(DeviceFragmentHost host) {
        this.host = host;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        DeviceFragmentHost host = this.host;
        host.loadDayRecords(host.year, host.month, host.day);
    }

    @Override
    public void onError2(int code, String message) {
        FileLogger.logWarn(host.tag, "deviceController-device state failed: " + code + " " + message);
    }
}
