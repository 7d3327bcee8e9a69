/*
 * Returns the part after the last '-' in a version string, the whole string when it has none, and
 * an empty string for null.
 */
package com.fenrofen.base.util;

public class VersionUtils {
    public static String getSerVersionName(String serVersion) {
        if (serVersion != null) {
            String[] split = serVersion.split("-");
            if (split.length == 0) {
                return "";
            }
            return split[split.length-1];
        }
        return "";
    }
}
