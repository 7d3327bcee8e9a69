/*
 * The observer keeps its upstream Disposable in itself, as the AtomicReference value; termination
 * or dispose puts the DISPOSED marker there, and each callback checks that marker first so nothing
 * is delivered after the end. onSubscribe has to come before onNext, because an onNext failure
 * disposes the stored upstream.
 */
package subscribers;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * An observer built from three callbacks (each value, the error, completion); it is also the
 * handle that disposes its subscription. A callback that throws ends the subscription: an
 * onNext failure is passed to onError, an onError or onComplete failure to the plugin handler.
 */
public final class EventSubscriber extends AtomicReference<Disposable> implements Observer<Object>, Disposable {

    public final Consumer onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    public EventSubscriber(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable; a later one is disposed and reported to
        // RxJavaPlugins.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            get().dispose();
            // The upstream is disposed so no more values come, yet the reference still holds it
            // rather than DISPOSED, so onError below passes its check and calls the error
            // callback.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (isDisposed()) {
            RxJavaPlugins.onError(t);
            return;
        }
        // Marked ended before the callback runs, so a call back into this observer from inside
        // that callback finds it disposed.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(new CompositeException(t, e));
        }
    }

    @Override
    public void onComplete() {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
