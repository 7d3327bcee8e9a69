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
    // Display and surface sizes in pixels, 0 until the app records them.
    public static int screenWidth;
    public static int screenHeight;
    public static int surfaceWidth;
    public static int surfaceHeight;
    public static int itemWidth;
    public static int itemHeight;
}
