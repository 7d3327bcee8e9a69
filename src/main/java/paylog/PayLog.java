package paylog;

import android.util.Log;

import app.core.FileLogger;

/**
 * The Google Pay flow's log: each line goes to logcat and to the app's log file.
 */
public final class PayLog {

    private PayLog() {
    }

    public static void print(String tag, String message) {
        log(Log.INFO, tag, null, message);
    }

    // Priority is an android.util.Log level; the prefix goes before the message.
    public static void log(int priority, String tag, String prefix, String message) {
        String line = prefix == null ? String.valueOf(message) : prefix + message;
        Log.println(priority, tag, line);
        FileLogger.writeLog(tag, line);
    }
}
