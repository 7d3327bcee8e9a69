/*
 * Static helpers that pass a tag and message to FileLogger at debug, info or warning level. The
 * class is never instantiated.
 */
package logging;

import app.device.FileLogger;

/**
 * Log lines under a tag, by level.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void d(String tag, String message) {
        FileLogger.logDebug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void logWarn(String tag, String message) {
        FileLogger.logWarn(tag, message);
    }
}
