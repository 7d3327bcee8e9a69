/*
 * The subscriber sits between a source and downstream. It hands itself down as the Subscription
 * and passes requests and cancellation straight up. onNext applies the filter or the map, and the
 * done flag makes sure the stream ends only once.
 */
package operators;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import app.util.function.ValuePredicate;

/**
 * Stands between a Flowable and its subscriber: kind 1 passes on only the items that the
 * predicate accepts, kind 2 passes on each item mapped by the function. An error in either ends
 * the stream with that error.
 */
public final class OperatorSubscriber implements FlowableSubscriber<Object>, Subscription {
    private final Subscriber<Object> downstream;
    private final Object operator;
    private final int kind;
    private Subscription upstream;
    private boolean done;

    @SuppressWarnings("unchecked")
    public OperatorSubscriber(Subscriber<?> downstream, Object operator, int kind) {
        this.downstream = (Subscriber<Object>) downstream;
        this.operator = operator;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Subscription s) {
        upstream = s;
        downstream.onSubscribe(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        // After an error or completion, items that still arrive are dropped.
        if (done) {
            return;
        }
        Object out;
        try {
            if (kind == 1) {
                if (!((ValuePredicate) operator).test(value)) {
                    // A rejected item used up one unit of downstream's demand without reaching it,
                    // so one more is asked for; without this, a filtered stream could stall short
                    // of the count that downstream requested.
                    upstream.request(1);
                    return;
                }
                out = value;
            } else {
                out = ((Function<Object, Object>) operator).apply(value);
            }
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other error cancels the source first, so it stops
            // sending, and then ends downstream through onError.
            Exceptions.throwIfFatal(e);
            upstream.cancel();
            onError(e);
            return;
        }
        downstream.onNext(out);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
