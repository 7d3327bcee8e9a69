package maps.binder;

/**
 * Holds a shared default value.
 */
public abstract class Defaults {
    /**
     * Zero, so no flag bits are set unless a caller adds them.
     */
    public static final int DEFAULT_FLAGS = 0;
}
