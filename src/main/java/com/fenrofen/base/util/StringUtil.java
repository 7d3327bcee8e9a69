/*
 * Null-safe emptiness checks for strings, where isNull and isNotNull always return opposite
 * results.
 */
package com.fenrofen.base.util;

public class StringUtil {
    public static boolean isNotNull(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isNull(String str) {
        return str == null || str.isEmpty();
    }
}
