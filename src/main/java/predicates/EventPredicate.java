package predicates;

import com.fenrofen.base.common.RxEvent;

import io.reactivex.functions.Function;

/** Turns a doorbell call event into the bell's message (its JSON text). */
public final class EventPredicate implements Function<Object, Object> {
    public final int kind;

    public EventPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object event) {
        return ((RxEvent.DoorEvent) event).bellInfo;
    }
}
