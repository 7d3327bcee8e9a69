package androidx.camera.camera2.internal;

/**
 * Text building that the app repeats (a label followed by values), and the ordinal of the enums
 * that are kept as numbers from 1 up.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    /** A builder holding the five parts, to be continued. */
    public static StringBuilder concat(String a, Object b, Object c, Object d, Object e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOf(String a, Object b) {
        return new StringBuilder(a).append(b);
    }

    /** label, first, second label, second, third label: a log line to be continued. */
    public static StringBuilder buildProgressMessage(Object first, String label, Object second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    /** The ordinal of an enum value kept as a number from 1 up; 0 stands for null. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int toIndex(int value) {
        return ordinalOf(value);
    }
}
