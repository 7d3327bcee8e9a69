package com.fenrofen.sdk.utils;

import android.util.Log;

/**
 * The SDK's log: each call takes a tag and one or more message parts, which are joined in order
 * into one line and written to the Android log at the call's level.
 */
public class Logger {

    private Logger() {
    }

    private static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        return sb.toString();
    }

    public static void v(String tag, Object... msgs) {
        Log.v(tag, join(msgs));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void w(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }
}
