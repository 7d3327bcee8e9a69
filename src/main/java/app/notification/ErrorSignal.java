/*
 * A Serializable wrapper that marks a Throwable as the error notice in a stream of notification
 * objects; Signal.accept unwraps it for onError.
 */
package app.notification;

import java.io.Serializable;

public final class ErrorSignal implements Serializable {
    private static final long serialVersionUID = -8759979445933046293L;
    public final Throwable error;

    public ErrorSignal(Throwable th) {
        this.error = th;
    }

    /**
     * Two wrappers are equal when they hold the same or an equal Throwable, including when both
     * hold null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorSignal)) {
            return false;
        }
        Throwable th = ((ErrorSignal) obj).error;
        Throwable th2 = this.error;
        if (th2 != th && (th2 == null || !th2.equals(th))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null error; equal wrappers get equal hashes from the Throwable's own
        // hashCode.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
