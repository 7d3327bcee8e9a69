/*
 * Static guards that throw NullPointerException for a null reference, with a fixed or a
 * caller-supplied message, or IllegalArgumentException when a condition is false.
 */
package app.encoding;

public abstract class Preconditions {

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static void checkNotNullWithMessage(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
