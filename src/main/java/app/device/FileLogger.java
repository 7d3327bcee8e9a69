/*
 * Sends log calls to logcat and to rotating text files under the app's external files directory.
 * Every public entry point funnels into logWithLevel, which does nothing unless the
 * OPEN_LOG_COLLECT flag in PreferenceStore is true, splits long text into pieces and hands each
 * piece to writeLogEntry. File state (directory path, current file, its creation time, date
 * format) lives in static fields of app.core.FileLogger, shared by all callers, and the static
 * block installs a NoOpStringCallback as that class's logEncryptor before any entry is written.
 */
package app.device;

import app.text2.MiscUtils;

import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.dormelin.ppsplayer.fenrofenLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.zaldavo.NoOpStringCallback;

import app.callback11.AppManager;

public abstract class FileLogger {
    static {
        app.core.FileLogger.logEncryptor = new NoOpStringCallback();
    }

    /**
     * Passes priority 3, which android.util.Log defines as DEBUG.
     */
    public static void logInfo(String tag, String message) {
        logWithLevel(3, tag, null, message);
    }

    public static void logError(String tag, String message) {
        logWithLevel(6, tag, null, message);
    }

    public static void logWarn(String tag, String message) {
        logWithLevel(4, tag, null, message);
    }

    /**
     * With collection off the message is dropped entirely, logcat included. Example: a
     * 7000-character message with prefix "P" becomes three entries of 3000, 3000 and 1000
     * characters, each preceded by "P"; exactly 3000 characters stay one entry.
     */
    public static void logWithLevel(int priority, String tag, String prefix, String message) {
        if (message == null) {
            message = "null";
        }
        boolean collectEnabled = PreferenceStore.getBoolean("OPEN_LOG_COLLECT");
        AppManager.getInstance();
        if (collectEnabled) {
            // long messages are written in chunks of 3000 characters
            while (message.length() > 3000) {
                String chunk = message.substring(0, 3000);
                if (prefix != null) {
                    chunk = MiscUtils.concat(prefix, chunk);
                }
                writeLogEntry(priority, tag, chunk);
                message = message.substring(3000);
            }
            if (prefix != null) {
                message = prefix.concat(message);
            }
            writeLogEntry(priority, tag, message);
        }
    }

    /**
     * Passes priority 5, which android.util.Log defines as WARN.
     */
    public static void logDebug(String tag, String message) {
        logWithLevel(5, tag, null, message);
    }

    public static void log(int priority, String tag, String prefix, String message) {
        logWithLevel(priority, tag, prefix, message);
    }

    /** Writes at the info level (4), as logWarn does. */
    public static void log(String tag, String message) {
        logWithLevel(4, tag, null, message);
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }

    public static void trackError(String tag, String message) {
        logError(tag, message);
    }

    public static void trackWarn(String tag, String message) {
        logWarn(tag, message);
    }

    public static void trackDebug(String tag, String message) {
        logDebug(tag, message);
    }

    /**
     * While fenrofenLog reports encryption on, logcat is skipped but the file write below still
     * happens; without an external files directory only logcat is used.
     */
    public static void writeLogEntry(int priority, String tag, String message) {
        AppManager.getInstance();
        if (!fenrofenLog.getInstance().isEnableEnc()) {
            Log.println(priority, tag, message);
        }
        File externalFilesDir = ((FenrofenApplication) AppManager.getInstance().application).getExternalFilesDir("");
        if (externalFilesDir == null) {
            return;
        }
        app.core.FileLogger.logName = MiscUtils.appendTwo(File.separator, "AndroidLog/", new StringBuilder(externalFilesDir.getAbsolutePath()));
        // keep writing to the current file for up to two hours after it was created
        if (app.core.FileLogger.lastWriteTime != 0 && app.core.FileLogger.logFile != null && app.core.FileLogger.logFile.exists() && System.currentTimeMillis() - app.core.FileLogger.lastWriteTime <= 7200000) {
            app.core.FileLogger.writeLog(tag, message);
            return;
        }
        // A new file is started when none exists yet, the current one is gone, or more than
        // 7,200,000 ms have passed; its name is "log-" plus the time in yyyyMMddHHmmss plus
        // ".txt".
        File logDir = new File(app.core.FileLogger.logName);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        if (app.core.FileLogger.dateFormat == null) {
            Locale locale = Locale.CHINA;
            app.core.FileLogger.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", locale);
        }
        File newLogFile = new File(logDir, "log-" + app.core.FileLogger.dateFormat.format(new Date()) + ".txt");
        app.core.FileLogger.logFile = newLogFile;
        // lastWriteTime is set only when this call creates the file, so if this second's file
        // already exists the window is not restarted; a failed createNewFile is printed and the
        // write still attempted.
        if (!newLogFile.exists()) {
            try {
                app.core.FileLogger.lastWriteTime = System.currentTimeMillis();
                app.core.FileLogger.logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        app.core.FileLogger.writeLog(tag, message);
    }
}
