package app.device;

/**
 * The app's file logger under the name its callers use: logInfo/logWarn/logError/logDebug/
 * logWithLevel are FileLogger's; log and i write at the info level (4).
 */
public abstract class Logger2 extends FileLogger {
    public static void log(int priority, String tag, String prefix, String message) {
        logWithLevel(priority, tag, prefix, message);
    }

    public static void log(String tag, String message) {
        logWithLevel(4, tag, null, message);
    }

    public static void i(String tag, String message) {
        logWithLevel(4, tag, null, message);
    }
}
