package app.encoding;

/**
 * Static helper; the exception message is the property name as given.
 */
public abstract class NullCheck {
    /**
     * Returns normally for any non-null object, otherwise throws NullPointerException.
     */
    public static void requireNonNull(Object obj, String property) {
        if (obj == null) {
            throw new NullPointerException(property);
        }
    }
}
