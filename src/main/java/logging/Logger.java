package logging;

import app.device.FileLogger;

/**
 * Log lines under a tag, by level.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        FileLogger.logDebug(tag, message);
    }

    public static void debug(String tag, String message) {
        FileLogger.logDebug(tag, message);
    }

    public static void log(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }
}
