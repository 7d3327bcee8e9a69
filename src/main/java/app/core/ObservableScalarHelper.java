package app.core;

import java.util.concurrent.Callable;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.util.function.Transformer;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

/**
 * Shortcut for sources that are Callable: the value is produced and mapped synchronously instead
 * of through a normal subscription.
 */
public abstract class ObservableScalarHelper {

    public static boolean tryScalarSubscribe(
            Observable source,
            Observer observer,
            Transformer mapper) {

        EmptyDisposable disposable = EmptyDisposable.INSTANCE;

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

        Observable next;
        try {
            Object mapped = mapper.apply(value);
            // A null mapping result is an error, not an empty completion.
            ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
            next = (Observable) mapped;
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

            ScalarDisposable scalarEmitter =
                    new ScalarDisposable(observer, nextValue);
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
