package com.fenrofen.sdk.utils;

import java.util.List;

/**
 * Array helpers: joining byte and double arrays, reversing, and prefix tests.
 */
public class ArraysUtil {

    private ArraysUtil() {
    }

    /**
     * The arrays one after another; null arrays are skipped.
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                length += array.length;
            }
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    /**
     * The arrays of the list one after another, in list order.
     */
    public static byte[] concat(List<byte[]> arrays) {
        return concat(arrays.toArray(new byte[0][]));
    }

    /**
     * first then second; when one is null the other is returned, and null when both are.
     */
    public static double[] concat(double[] first, double[] second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        double[] result = new double[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Reverses the array in place.
     */
    public static void reverse(double[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            double tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
    }

    /**
     * Whether data begins with prefix (false when either is null or data is shorter).
     */
    public static boolean startWith(byte[] data, byte[] prefix) {
        if (data == null || prefix == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
