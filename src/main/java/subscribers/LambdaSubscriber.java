/*
 * Each callback and dispose call goes straight to the wrapped RxJava subscriber, which holds the
 * subscription and the terminal state; this class adds no state of its own.
 */
package subscribers;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import app.util.function.Action;

/**
 * A subscriber made of callbacks (next, error, complete) that takes every item at once; disposing
 * it cancels the subscription. RxJava's LambdaSubscriber does the work.
 */
public final class LambdaSubscriber implements FlowableSubscriber<Object>, Disposable {
    private final io.reactivex.internal.subscribers.LambdaSubscriber<Object> delegate;

    public LambdaSubscriber(Consumer<Object> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // RequestMax requests Long.MAX_VALUE on subscribe, which is why items are not rationed;
        // onComplete::run adapts the app's Action to RxJava's.
        delegate = new io.reactivex.internal.subscribers.LambdaSubscriber<>(onNext, onError, onComplete::run,
                FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public void onSubscribe(Subscription s) {
        delegate.onSubscribe(s);
    }

    @Override
    public void onNext(Object value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Throwable t) {
        delegate.onError(t);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void dispose() {
        // Cancels the upstream subscription; the delegate then ignores later signals.
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
