package app.core;

import java.util.List;

/**
 * Global mutable settings held in unsynchronized statics.
 */
public abstract class ScreenSize {
    public static boolean boolSetting;
    public static float floatSetting;
    public static int intSettingA;
    public static int intSettingB;
    public static List listSetting;
    public static String stringSetting;
}
