/*
 * Static helpers that pass a tag and message to FileLogger by level. Both log and info write at
 * info level, so either can be used.
 */
package logging;

import app.device.FileLogger;

/**
 * Log lines under a tag, by level.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void d(String tag, String message) {
        FileLogger.logDebug(tag, message);
    }

    /**
     * Writes at the same level as info below.
     */
    public static void log(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void info(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void logWarn(String tag, String message) {
        FileLogger.logWarn(tag, message);
    }

    public static void error(String tag, String message) {
        FileLogger.logError(tag, message);
    }
}
