package app.playback;

import app.callback13.StringCallback;
import app.device.FileLogger;

/**
 * The answer of a multi-screen tile's talk stop (DeviceFragmentHost.onPlayerError, type the talk
 * mode): the tile's views were reset before the stop was sent, so the result is only logged.
 */
public final class DeviceFragmentHost7 implements StringCallback {
    public final DeviceFragmentHost host;
    public final int type;

    public DeviceFragmentHost7(DeviceFragmentHost host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onSuccess(String data) {
        FileLogger.logWarn(host.tag, "deviceController-stopVoiceTalk " + type + " success");
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn(host.tag, "deviceController-stopVoiceTalk " + type + " failed: " + message);
    }
}
