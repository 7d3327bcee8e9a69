package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Text building that the app repeats in many places (a label followed by values), and the
 * ordinal and value list of the enums that are kept as numbers from 1 up.
 */
public abstract class o00O0O_2 {

    /** A builder holding the five parts, to be continued. */
    public static StringBuilder OooO(String a, Object b, Object c, Object d, Object e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** before, number, after; e.g. 7, "0" and ":" give "07:". */
    public static String OooO0OO(int number, String before, String after) {
        return before + number + after;
    }

    /** label followed by value. */
    public static String OooO0Oo(String label, Object value) {
        return label + value;
    }

    /** The five parts joined. */
    public static String OooO0o(String a, Object b, Object c, Object d, Object e) {
        return OooO(a, b, c, d, e).toString();
    }

    /** The four parts joined. */
    public static String OooO0o0(String a, Object b, Object c, Object d) {
        return a + b + c + d;
    }

    /** Appends the three parts to the builder and returns its whole text. */
    public static String OooO0oO(StringBuilder builder, Object a, Object b, Object c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /** label, first, second label, second, third label: a log line to be continued. */
    public static StringBuilder OooO0oo(Object first, String label, Object second, String label2, String label3) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(label2);
        builder.append(second);
        builder.append(label3);
        return builder;
    }

    /** Logs message followed by the number under tag. */
    public static void OooOO0O(int number, String message, String tag) {
        Log.d(tag, message + number);
    }

    /** The ordinal of an enum value kept as a number from 1 up; 0 stands for null. */
    public static int OooOOO0(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The values of an enum of count values kept as numbers from 1 up: 1 to count. */
    public static int[] OooOOOo(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
