package renrera;

/**
 * Data holder for a single boolean value.
 */
public final class BooleanWrapper {
    /**
     * Immutable once constructed.
     */
    public final boolean enabled;

    public BooleanWrapper(boolean enabled) {
        this.enabled = enabled;
    }
}
