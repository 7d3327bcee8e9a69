package app.notification;

public final class TerminationSentinel {
    /**
     * The one marker that a ThrowableHolder has terminated; it is compared by identity.
     */
    public static final LightweightThrowable TERMINATED = new LightweightThrowable("No further exceptions");

    private TerminationSentinel() {
    }
}
