package app.encoding;

/**
 * Argument check for sizes and counts.
 */
public final class SizeChecks {

    private SizeChecks() {
    }

    /** Returns value, or fails when it is negative. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
