package operators;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

/** The items of source passed through an OperatorSubscriber of the given kind (1 filter, 2 map). */
public final class OperatorFlowable extends Flowable<Object> {
    private final Publisher<?> source;
    private final Object operator;
    private final int kind;

    public OperatorFlowable(Publisher<?> source, Object operator, int kind) {
        this.source = source;
        this.operator = operator;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        source.subscribe(new OperatorSubscriber(subscriber, operator, kind));
    }
}
