package app.error2;

/**
 * Hands out a throwable.
 */
public abstract class ThrowableProvider {

    /**
     * Subclasses decide which throwable is returned; this class states no null rule.
     */
    public abstract Throwable getError();
}
