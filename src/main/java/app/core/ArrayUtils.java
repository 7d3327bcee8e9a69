package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ArrayUtils {
    /**
     * Reverses in place; null is ignored and arrays of length 0 or 1 are left as is.
     */
    public static void reverseDoubles(double[] values) {
        if (values != null) {
            int length = values.length;
            int start = Math.max(0, 0);
            int end = Math.min(values.length, length) - 1;
            while (end > start) {
                double d = values[end];
                values[end] = values[start];
                values[start] = d;
                end--;
                start++;
            }
        }
    }

    /**
     * Null entries are skipped, both in the total and in the copy; no arguments give an empty
     * array.
     */
    public static byte[] concatByteArrays(byte[]... arrays) {
        int count = arrays.length;
        int total = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                total += array.length;
            }
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            byte[] array = arrays[index];
            if (array != null) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    /**
     * Unlike the varargs form, a null entry throws NullPointerException, and every entry must be a
     * byte[].
     */
    public static byte[] concatByteArrayList(ArrayList list) {
        int size = list.size();
        int total = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            total += ((byte[]) it.next()).length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        // Copies by index, so the list must not change between the two passes.
        for (int index = 0; index < size; index++) {
            byte[] array = (byte[]) list.get(index);
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
