// Stand-in for jenly's LogX: formats a message (or a throwable) and writes it to the Android log
// under the caller's class name.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            if (!element.getClassName().equals(LogX.class.getName())) {
                String name = element.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return TAG;
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void d(String msg, Object... args) {
        Log.d(tag(), format(msg, args));
    }

    public static void w(Throwable t) {
        Log.w(tag(), t);
    }

    public static void e(Throwable t) {
        Log.e(tag(), Log.getStackTraceString(t));
    }

    public static void e(Throwable t, String msg, Object... args) {
        Log.e(tag(), format(msg, args), t);
    }
}
