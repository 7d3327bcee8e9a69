/*
 * Supplies a string by calling a stored Callable whenever resolveString runs, giving the base
 * class fixed constructor arguments.
 */
package app.dialog;

import java.util.concurrent.Callable;

public final class CallableStringHolder extends LazyValue {
    public final Callable callable;

    public CallableStringHolder(Callable valueCallable) {
        super(false, null, null);
        this.callable = valueCallable;
    }

    @Override
    public final String resolveString() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
