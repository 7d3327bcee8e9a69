/*
 * Holds process-wide session, account and device settings as mutable static fields that any code
 * can read or overwrite, plus one lazily created instance whose only per-object state is mode.
 * When the class loads, its static block sets two Netty allocator system properties, so they are
 * in place before getInstance or any field is first used. isSpecialDevice reads deviceType only,
 * so it depends on whoever last assigned that field.
 */
package app.callback11;

import com.fenrofen.base.app.FenrofenApplication;

import java.util.HashMap;

public final class AppConfig2 {
    public int mode;

    public static String cloudKey = "";

    public static String account = "";

    public static String password = "";
    public static int loginType = 0;

    public static String deviceType = "-1";

    public static String token = "";
    public static String serverUrl = "";
    public static String region = "";

    public static String appVersion = "";

    public static String language = "";
    public static final boolean logEnabled = true;
    public static boolean debugMode = false;

    public static String userId = "";

    public static String deviceId = "";

    public static String deviceName = "";

    public static String sessionId = "";
    public static int sessionTimeout = 7200;

    public static String regionCode = "";

    public static String pushToken = "";

    public static FenrofenApplication app = null;

    public static AppConfig2 instance = null;

    static {
        new HashMap<>();
        // Netty allocator settings applied when this class is loaded
        System.setProperty("io.netty.allocator.type", "pooled");
        System.setProperty("io.netty.noUnsafe", "true");
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once an instance exists, and
     * the second test inside the lock stops two first callers from each building one. mode is set
     * before the object is published to instance.
     */
    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    AppConfig2 config = new AppConfig2();
                    config.mode = 0;
                    instance = config;
                }
            }
        }
        return instance;
    }

    /**
     * Plain string equality, so only exactly "1" or "137" count; the initial "-1" and any other
     * value, such as " 1", give false.
     */
    public static boolean isSpecialDevice() {
        return deviceType.equals("1") || deviceType.equals("137");
    }
}
