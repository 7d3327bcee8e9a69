/*
 * Each method forwards its tag and message to FileLogger at the level its name gives: d and debug
 * at debug, log and info at info, warn at warn, and verbose at VERBOSE through the same call that
 * the four-argument log uses.
 */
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

    // Priority is an android.util.Log level; the prefix goes before the message.
    public static void log(int priority, String tag, String prefix, String message) {
        FileLogger.logWithLevel(priority, tag, prefix, message);
    }

    public static void info(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        FileLogger.logWarn(tag, message);
    }

    /**
     * Passes null as the prefix, so only the message goes out, at VERBOSE.
     */
    public static void verbose(String tag, String message) {
        FileLogger.logWithLevel(android.util.Log.VERBOSE, tag, null, message);
    }
}
