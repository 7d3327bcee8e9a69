package logging;

import app.device.FileLogger;

/**
 * Log lines under a tag: a message, a prefix followed by a value, or a builder's line ended with
 * a value.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String tag, String message) {
        FileLogger.logInfo(tag, message);
    }

    public static void logConcat(String prefix, Object value, String tag) {
        FileLogger.logInfo(tag, prefix + value);
    }

    public static void appendAndLog(Object value, String tag, StringBuilder line) {
        line.append(value);
        FileLogger.logWarn(tag, line.toString());
    }
}
