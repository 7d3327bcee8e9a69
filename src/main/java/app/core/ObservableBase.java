/*
 * Base for subscribable sources: subscribe delegates to subscribeActual and rethrows failures as
 * NullPointerException.
 */
package app.core;

import io.reactivex.Observer;

public abstract class ObservableBase {
    public void subscribe(Observer observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures go through throwIfFatal first, then are wrapped with the original as
            // cause.
            ExceptionLogger.throwIfFatal(e);
            throw sneakyThrow0("subscribeActual failed", e);
        }
    }

    // Wraps the failure in a NullPointerException and throws it
    private static NullPointerException sneakyThrow0(String msg, Throwable cause) {
        NullPointerException npe = new NullPointerException(msg);
        npe.initCause(cause);
        // Throws itself; the return type only lets the caller write throw.
        throw npe;
    }

    public abstract void subscribeActual(Observer observer);
}
