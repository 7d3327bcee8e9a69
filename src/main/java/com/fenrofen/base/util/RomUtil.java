/*
 * Each check hands a maker's names to isMaker, which accepts the phone when any name equals
 * Build.MANUFACTURER or Build.BRAND ignoring case, so a sub-brand phone counts as its parent
 * maker.
 */
package com.fenrofen.base.util;

import android.os.Build;

/**
 * Which maker's system the phone runs, judged by its manufacturer and brand.
 */
public class RomUtil {
    private static boolean isMaker(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmui() {
        return isMaker("huawei", "honor");
    }

    public static boolean isMiui() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isOppo() {
        return isMaker("oppo", "realme");
    }

    public static boolean isVivo() {
        return isMaker("vivo", "iqoo");
    }
}
