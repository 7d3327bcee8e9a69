package logging;

import android.util.Log;

/**
 * Log lines built from a prefix and a value, e.g. "onReconnect:" and true give
 * "onReconnect:true".
 */
public final class LogConcat {
    private LogConcat() {
    }

    public static void logFlag(StringBuilder prefix, boolean flag, String tag) {
        prefix.append(flag);
        Log.i(tag, prefix.toString());
    }
}
