/*
 * Collects errors in an AtomicReference without locks. addThrowable merges each new error with
 * what is held, and terminate swaps in the shared TERMINATED sentinel and returns what had been
 * gathered. Once the sentinel is in place, adds are refused.
 */
package app.notification;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;

public final class ThrowableHolder extends AtomicReference {
    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Returns false once terminated. An empty holder stores the new error as is; holding A, adding
     * B stores CompositeException(A, B).
     */
    public final boolean addThrowable(Throwable th) {
        LightweightThrowable lightweightThrowable = TerminationSentinel.TERMINATED;
        while (true) {
            Throwable th2 = (Throwable) ((AtomicReference) this).get();
            if (th2 != TerminationSentinel.TERMINATED) {
                Throwable compositeException = th2 == null ? th : new CompositeException(th2, th);
                // Start over with a fresh value if another thread changed it in between
                do {
                    // compareAndSet compares by identity, so a racing add or terminate makes it
                    // fail; the inner loop ends when the value has changed, and the outer loop
                    // rebuilds from the fresh value.
                    if (compareAndSet(th2, compositeException)) {
                        return true;
                    }
                } while (((AtomicReference) this).get() == th2);
            } else {
                return false;
            }
        }
    }

    public final Throwable terminate() {
        LightweightThrowable lightweightThrowable = TerminationSentinel.TERMINATED;
        Throwable th = (Throwable) ((AtomicReference) this).get();
        LightweightThrowable lightweightThrowable2 = TerminationSentinel.TERMINATED;
        // A later call finds the sentinel and returns it instead of the errors, so only one caller
        // receives them. getAndSet keeps this true when two calls race past the check.
        if (th != lightweightThrowable2) {
            return (Throwable) getAndSet(lightweightThrowable2);
        }
        return th;
    }
}
