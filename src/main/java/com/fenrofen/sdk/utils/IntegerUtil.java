package com.fenrofen.sdk.utils;

/**
 * Bit helpers for the integer flags that devices report.
 */
public class IntegerUtil {

    private IntegerUtil() {
    }

    /**
     * The bit at position bit (0 is the lowest) of value: 0 or 1.
     */
    public static int getIntegerBitValue(int value, int bit) {
        return (value >> bit) & 1;
    }
}
