/*
 * Passes client settings to the native player library through a single native entry point,
 * setAppInfo, which takes an integer type code and a string value. The static initializer loads
 * the library on first use of the class, before any native call can run. setClientInfo checks all
 * three of its arguments and makes sure the log directory exists before sending anything, so
 * either all three values reach native code or none do. setPlayerDebugCacheDir sends null in place
 * of a path that is empty or does not exist.
 */
package com.fenrofen;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dormelin.ppsplayer.fenrofenLog;
import com.dormelin.soloader.MrSoLoader;

import java.io.File;

@Keep
public class MrNativeApp {
    private static final String TAG = MrNativeApp.class.getSimpleName();
    /**
     * Type codes for the first argument of setAppInfo; each public setter below sends exactly one
     * of them, and setClientInfo sends three.
     */
    public static final int TYPE_GLOBAL_INFO_DEVICE_MODEL = 0;
    public static final int TYPE_GLOBAL_INFO_DEVICE_OS_VERSION = 1;
    public static final int TYPE_GLOBAL_INFO_LOG_DIR = 2;
    public static final int TYPE_GLOBAL_INFO_ENABLE_PLAY_STATUS_REPORT = 3;
    public static final int TYPE_GLOBAL_INFO_CRYPTKEY_OF_PLAY_STATUS_REPORT = 4;
    public static final int TYPE_GLOBAL_INFO_PLAYER_DEBUG_DIR = 5;

    // Loads the native player library.
    static {
        MrSoLoader.load("mrplayer");
    }


    public static void enablePlayStatusReport(boolean isOn){
        // The flag crosses to native code as the string "1" or "0".
        setAppInfo(TYPE_GLOBAL_INFO_ENABLE_PLAY_STATUS_REPORT, isOn ? "1":"0");
    }

    public static void setClientInfo(String model, String version, String playStateLogDir){
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(version) || TextUtils.isEmpty(playStateLogDir)){
            fenrofenLog.getInstance().e(TAG,"setClientInfo params null!");
            return;
        }

        // Stays false if mkdirs fails or File throws, and the early return then keeps all three
        // values from being sent.
        boolean isSuccess = false;
        try {
            File dir = new File(playStateLogDir);
            if (!dir.exists()){
                isSuccess = dir.mkdirs();
            }else {
                isSuccess = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!isSuccess){
            fenrofenLog.getInstance().e(TAG,"setClientInfo playStateLogDir error!");
            return;
        }

        // Reached only after every argument is non-empty and the directory exists.
        setAppInfo(TYPE_GLOBAL_INFO_DEVICE_MODEL, model);
        setAppInfo(TYPE_GLOBAL_INFO_DEVICE_OS_VERSION, version);
        setAppInfo(TYPE_GLOBAL_INFO_LOG_DIR, playStateLogDir);
    }

    public static void setCryptKeyOfPlayStatusReport(String key){
        setAppInfo(TYPE_GLOBAL_INFO_CRYPTKEY_OF_PLAY_STATUS_REPORT, key);
    }

    public static void setPlayerDebugCacheDir(String debugCacheDir){
        // Stays null unless the given path is non-empty and exists, and null is what native code
        // then receives.
        String resultDir = null;
        try {
            if (!TextUtils.isEmpty(debugCacheDir) && new File(debugCacheDir).exists()){
                resultDir = debugCacheDir;
            }
        }catch (Exception e){
        }
        // Logs only when a non-empty path was rejected: "/sdcard/x" that does not exist gives
        // resultDir null and an error line, while null or "" sends null quietly.
        if (!TextUtils.equals(debugCacheDir,resultDir) && !TextUtils.isEmpty(debugCacheDir)){
            fenrofenLog.getInstance().e(TAG,"debugCacheDir error. =[" + debugCacheDir + "]");
        }
        fenrofenLog.getInstance().i(TAG,"setDebugCacheDir " + resultDir);
        setAppInfo(TYPE_GLOBAL_INFO_PLAYER_DEBUG_DIR, resultDir);
    }

    /**
     * Returns an int status, which none of the setters here read.
     */
    private static native int setAppInfo(int type, String info);
}
