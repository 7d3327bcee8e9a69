/*
 * Sends log text at five levels through one shared logger to the native Print call, dropping any
 * message below a level held in a static field. setlevel, setLogEncrypt and setLogFileDir each
 * update the native logger and, since BLE_LOG_ENABLE is true, the BLE native logger too.
 * createlibrarylog runs its body only on its first call. It makes an AndroidJNI folder under the
 * app's external files directory, raises the level to errors only and points both loggers at that
 * folder.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import app.text2.MiscUtils;
import com.fenrofen.ble.MrNativeBle;
import com.dormelin.DeviceSdkContext;
import com.dormelin.soloader.MrSoLoader;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class fenrofenLog {
    /**
     * Kept only in source; it has no elements and nothing in this class is annotated with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FenrofenLogLevel{
    }

    public static final int LEVEL_V = 0;
    public static final int LEVEL_D = 1;
    public static final int LEVEL_I = 2;
    public static final int LEVEL_W = 3;
    public static final int LEVEL_E = 4;
    /**
     * Starts at LEVEL_V (0), so every message is printed until setlevel raises it.
     */
    private  static int printlevel = LEVEL_V;

    private static fenrofenLog mFenrofenLog;
    private static final boolean BLE_LOG_ENABLE = true;
    private boolean enableEnc;

    /**
     * Set to 1 on the first call before the directory is checked, so a null external directory is
     * never retried.
     */
    public static int inited = 0;
    private static String Tag = "mrsdk-java";

    public static void createlibrarylog(){
        if (inited ==0){
            inited = 1;
            Context context = DeviceSdkContext.getInstance().getContext();
            File dir = context.getExternalFilesDir("");
            if (dir != null){
                StringBuilder builder = new StringBuilder().append(dir.getAbsolutePath());
                String libfilename = "AndroidJNI/";
                String filepath = MiscUtils.appendTwo(File.separator, libfilename, builder);
                File file = new File(filepath);

                // mkdirs can fail; the second exists check only logs that, and the level and path
                // below are still applied.
                if (!file.exists()){
                    file.mkdirs();
                }
                if (!file.exists()){
                    MiscUtils.logError("create log failed:", filepath, Tag);
                }
                // After this, v, d, i and w calls (levels 0 to 3) are dropped and only e passes.
                fenrofenLog.getInstance().setlevel(LEVEL_E);
                fenrofenLog.getInstance().setLogFileDir( filepath);
            }
        }
    }

    public static fenrofenLog getInstance(){
        if (mFenrofenLog ==null){
            mFenrofenLog =new fenrofenLog();
        }
        return mFenrofenLog;
    }

    private fenrofenLog(){}

    public void d(String Tag, String msg) {
        print(LEVEL_D,Tag, msg);
    }

    public void i(String Tag, String msg) {
        print(LEVEL_I, Tag, msg);
    }

    public void w(String Tag, String msg) {
        print(LEVEL_W, Tag, msg);
    }

    public void e(String Tag, String msg) {
        print(LEVEL_E, Tag, msg);
    }

    public void v(String Tag, String msg) {
        print(LEVEL_V, Tag, msg);
    }

    public void setlevel(int level){
        printlevel = level;
        setLogLevel(level);

        if (BLE_LOG_ENABLE) {
            MrNativeBle.setLogLevel(level);
        }
    }
    /**
     * Example: with printlevel at LEVEL_W (3), w and e reach Print while d (1) returns without
     * calling it.
     */
    public void print(int printLevel, String Tag, String msg){
        if (printLevel >= printlevel)
            Print(printLevel, Tag, msg);
    }


    public native int insertBuriedLog(String log);

    public native String getSupportedBuriedLogCaps();

    public native int setBuriedLogSwitch(int on);

    public native int pushBuriedLogNow();

    public native int Print(int level, String Tag, String msg);

    private native int setLogPath(String logPath);

    private native int setLogLevel(int level);

    private native int enableLogEncrypt(boolean enable);

    private native byte[] encLog(byte[] input);

    public boolean isEnableEnc() {
        return enableEnc;
    }

    /**
     * Stores the flag that isEnableEnc returns and forwards it to the native logger and the BLE
     * logger.
     */
    public void setLogEncrypt(boolean enableEnc) {
        this.enableEnc = enableEnc;
        enableLogEncrypt(enableEnc);
        if (BLE_LOG_ENABLE) {
            MrNativeBle.setLogEnc(enableEnc);
        }
    }

    public byte[] encryptedLog(byte[] input){
        return encLog(input);
    }

    public void setLogFileDir(String logFileDir) {
        setLogPath(logFileDir);
        File logDir = new File(logFileDir);
        // The native path is set before this check, so it is passed on even when the directory is
        // missing; only the BLE subfolder needs it to exist.
        if (!logDir.isDirectory() || !logDir.exists()) {
            return;
        }
        if (BLE_LOG_ENABLE) {
            File bleDir = new File(logDir, "ble");
            if (!bleDir.exists()){
                // The mkdir result is ignored, so the BLE logger gets the path whether or not the
                // folder was made.
                bleDir.mkdir();
            }
            MrNativeBle.setLogFileDir(bleDir.getAbsolutePath());
        }
    }

    static {
        MrSoLoader.load("mrplayer");
    }
}
