/*
 * A Throwable that carries only a message: fillInStackTrace returns itself without recording a
 * stack, so creating one is cheap and one instance can serve as a shared marker.
 */
package app.notification;

public final class LightweightThrowable extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public LightweightThrowable(String msg) {
        super(msg);
    }
}
