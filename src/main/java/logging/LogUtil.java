package logging;

import app.device.FileLogger;

/**
 * Log lines under a tag: a message, or a prefix (text or a builder) followed by a value.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        FileLogger.logDebug(tag, message);
    }

    public static void log(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void logInfo(Object prefix, Object value, String tag) {
        FileLogger.logInfo(tag, String.valueOf(prefix) + value);
    }

    public static void logError(Object prefix, Object value, String tag) {
        FileLogger.logError(tag, String.valueOf(prefix) + value);
    }

    public static void logConcat(String prefix, Object value, String tag) {
        FileLogger.logInfo(tag, prefix + value);
    }

    /** Ends the builder's line with value and writes it under tag. */
    public static void appendAndLog(Object value, String tag, StringBuilder line) {
        line.append(value);
        FileLogger.logWarn(tag, line.toString());
    }
}
