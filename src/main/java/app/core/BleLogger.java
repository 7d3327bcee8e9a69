package app.core;

import app.device.Logger2;

public abstract class BleLogger {

    /**
     * Every message goes out at warning level under the fixed "ble-log" tag.
     */
    public static void log(String tagOrMessage) {
        Logger2.logWarn("ble-log", tagOrMessage);
    }
}
