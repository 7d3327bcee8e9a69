package app.encoding;

import com.google.common.base.Preconditions;

/**
 * Index checks of the list views: hands on to Guava's {@link Preconditions}; the two message
 * builders word a bad position index as Guava does.
 */
public final class IndexChecks {

    private IndexChecks() {
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkFromToIndex(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** The message for a position outside 0..size. */
    public static String positionMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    public static String outOfBoundsMessage(int index, int size, String desc) {
        return positionMessage(index, size, desc);
    }
}
