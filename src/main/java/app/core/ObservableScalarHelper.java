package app.core;

import java.util.concurrent.Callable;

import app.rx.disposable.Camera2Control;

import app.rx.core.Observer;
import app.rx.core.DelayedTask;

import app.util.function.Transformer;

import io.reactivex.internal.functions.ObjectHelper;

import app.rx.operators.ScalarEmitter;

/**
 * Shortcut for sources that are Callable: the value is produced and mapped synchronously instead
 * of through a normal subscription.
 */
public abstract class ObservableScalarHelper {

    public static boolean tryScalarSubscribe(
            DelayedTask source,
            Observer observer,
            Transformer mapper) {

        Camera2Control disposable = Camera2Control.INSTANCE;

        // Returning false tells the caller to fall back to a regular subscribe.
        if (!(source instanceof Callable)) {
            return false;
        }

        Object value;
        try {
            value = ((Callable<?>) source).call();
        } catch (Throwable t) {
            ExceptionLogger.report(t);
            // onSubscribe must precede any onError or onComplete, so every exit below calls it
            // first.
            observer.onSubscribe(disposable);
            observer.onError(t);
            return true;
        }

        // A null from the callable means an empty source, so the observer only completes.
        if (value == null) {
            observer.onSubscribe(disposable);
            observer.onComplete();
            return true;
        }

        DelayedTask next;
        try {
            Object mapped = mapper.apply(value);
            // A null mapping result is an error, not an empty completion.
            ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
            next = (DelayedTask) mapped;
        } catch (Throwable t) {
            ExceptionLogger.report(t);
            observer.onSubscribe(disposable);
            observer.onError(t);
            return true;
        }

        // If the mapped source is itself a Callable, its value is emitted directly without
        // subscribing.
        if (next instanceof Callable) {
            Object nextValue;
            try {
                nextValue = ((Callable<?>) next).call();
            } catch (Throwable t) {
                ExceptionLogger.report(t);
                observer.onSubscribe(disposable);
                observer.onError(t);
                return true;
            }

            if (nextValue == null) {
                observer.onSubscribe(disposable);
                observer.onComplete();
                return true;
            }

            ScalarEmitter scalarEmitter =
                    new ScalarEmitter(nextValue, observer);
            observer.onSubscribe(scalarEmitter);
            scalarEmitter.run();
            return true;
        }

        // Once this point is reached the call always returns true, since the observer has been
        // handled.
        next.subscribe(observer);
        return true;
    }
}
