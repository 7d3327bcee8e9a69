package util;

/**
 * The app's flavour, from the manifest's UI_TYPE: 1 the standard look, 2 and 3 the partner looks
 * (their own servers and cloud configuration).
 */
public final class AppFlavor {

    public static int uiType = 1;

    private AppFlavor() {
    }

    public static boolean isDefaultStyle() {
        return uiType == 1;
    }

    public static boolean isPartnerStyle() {
        return uiType == 2;
    }

    public static boolean isPartnerAltStyle() {
        return uiType == 3;
    }
}
