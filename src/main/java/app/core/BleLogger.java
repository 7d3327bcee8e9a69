package app.core;

import app.device.FileLogger;

public abstract class BleLogger {

    /**
     * Every message goes out at warning level under the fixed "ble-log" tag.
     */
    public static void log(String tagOrMessage) {
        FileLogger.logWarn("ble-log", tagOrMessage);
    }
}
