package logging;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.common.logging.LoggingDelegate;

import android.util.Log;

import java.util.Locale;

/**
 * Formatted logging through the image library's logging delegate: each call checks the level
 * first, so arguments are formatted only when the message is written. The tag is the simple name
 * of the class given.
 */
public final class Log2 {
    public static LoggingDelegate log = FLogDefaultLoggingDelegate.getInstance();

    private Log2() {
    }

    public static void debug(Class<?> cls, String format, Object... args) {
        if (log.isLoggable(Log.DEBUG)) {
            log.d(tag(cls), format(format, args));
        }
    }

    public static void info(Class<?> cls, String format, Object... args) {
        if (log.isLoggable(Log.INFO)) {
            log.i(tag(cls), format(format, args));
        }
    }

    public static void warn(Class<?> cls, String format, Object... args) {
        if (log.isLoggable(Log.WARN)) {
            log.w(tag(cls), format(format, args));
        }
    }

    public static void logDebug(Class<?> cls, String format, Object... args) {
        debug(cls, format, args);
    }

    public static void logWarning(Class<?> cls, String format, Object... args) {
        warn(cls, format, args);
    }

    // The tag is a class or a plain string.
    public static void logFormatted(Object tag, String format, Object... args) {
        if (log.isLoggable(Log.WARN)) {
            log.w(tag instanceof Class ? tag((Class<?>) tag) : String.valueOf(tag), format(format, args));
        }
    }

    private static String tag(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
