/*
 * Class initialisation loads the mrplayer library group so the native method can bind; ArrayHolder
 * groups three arrays.
 */
package com.dormelin.utils;

import com.dormelin.soloader.MrSoLoader;

public class Mrmr {
    static {
        MrSoLoader.load("mrplayer");
    }

    public static native String s(int tKey);

    public static class ArrayHolder {
        long[] longArray;
        byte[] byteArray;
        Object[] objectArray;
    }
}
