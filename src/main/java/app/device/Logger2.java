package app.device;

/**
 * The app's file logger under the name its callers use: logInfo/logWarn/logError/logDebug/
 * logWithLevel and log are FileLogger's; i writes at the info level (4).
 */
public abstract class Logger2 extends FileLogger {
    public static void i(String tag, String message) {
        logWithLevel(4, tag, null, message);
    }
}
