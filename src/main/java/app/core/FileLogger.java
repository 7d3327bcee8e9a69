package app.core;

import com.dormelin.ppsplayer.fenrofenLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.zaldavo.NoOpStringCallback;

public abstract class FileLogger {
    public static File logFile;
    public static String logName;
    public static SimpleDateFormat dateFormat;
    public static long lastWriteTime;
    public static NoOpStringCallback logEncryptor;

    public static void writeLog(String tag, String msg) {
        File myLog = logFile;
        // Writes only to a log file that already exists; otherwise the message is dropped without
        // any error.
        if (myLog != null && myLog.exists()) {
            // Opens in append mode for each call, and try-with-resources closes the stream even
            // when a write fails.
            try (FileOutputStream fileOutputStream = new FileOutputStream(logFile, true)) {
                String myTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
                int pid = android.os.Process.myPid();
                // Each line is built as "time : pid-tid : tag :" followed by msg and the platform
                // line separator.
                String applogName = myTime + " : " + pid + "-" + android.os.Process.myTid() + " : " + tag + " :";
                String logLine = applogName + msg + System.lineSeparator();
                NoOpStringCallback logEncryptor = FileLogger.logEncryptor;

                // When logEncryptor is set, the line is written encrypted by fenrofenLog; the
                // callback itself is only checked for presence, never called.
                if (logEncryptor != null) {
                    byte[] encrypted2 = fenrofenLog.getInstance().encryptedLog(logLine.getBytes( StandardCharsets.UTF_8));
                    fileOutputStream.write(encrypted2);
                } else {
                    fileOutputStream.write(logLine.getBytes( StandardCharsets.UTF_8));
                }

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }
}
