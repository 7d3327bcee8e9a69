/*
 * Forwards log level checks and changes to the image library's static FLog; the shared delegate
 * holds no state, so every call reads or sets FLog's global minimum level.
 */
package flog;

import com.facebook.common.logging.FLog;

/** The image library's log level, handed to FLog. */
public final class LogDelegateHolder {

    public static final LogDelegateHolder delegate = new LogDelegateHolder();

    public boolean isLoggable(int level) {
        return FLog.isLoggable(level);
    }

    public int getMinimumLevel() {
        return FLog.getMinimumLoggingLevel();
    }

    public void setMinimumLevel(int level) {
        FLog.setMinimumLoggingLevel(level);
    }
}
