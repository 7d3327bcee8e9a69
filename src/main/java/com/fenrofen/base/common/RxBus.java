package com.fenrofen.base.common;

import org.reactivestreams.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: post hands an event to every current subscriber of its class;
 * toObservable gives the events of one class. A sticky event (postSticky) is also kept, one per
 * class, and handed to each later subscriber of toObservableSticky until removeStickyEvent.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object> bus;
    private final Map<Class<?>, Object> stickyEventMap;
    /** The events as a Flowable, for subscribers that take one. */
    public final Object processor;

    public RxBus() {
        bus = PublishSubject.create().toSerialized();
        stickyEventMap = new ConcurrentHashMap<>();
        processor = new BusProcessor(bus);
    }

    public static RxBus getInstance() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void postSticky(Object event) {
        synchronized (stickyEventMap) {
            stickyEventMap.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * The events of eventType, starting with the sticky one of that class if there is one.
     */
    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (stickyEventMap) {
            Observable<T> observable = bus.ofType(eventType);
            final Object event = stickyEventMap.get(eventType);
            if (event != null) {
                return observable.mergeWith(Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) {
                        emitter.onNext(eventType.cast(event));
                    }
                }));
            }
            return observable;
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEventMap) {
            return eventType.cast(stickyEventMap.remove(eventType));
        }
    }

    /** The bus's events as a Flowable (buffered): each subscriber gets the events posted after. */
    public static final class BusProcessor extends Flowable<Object> {
        private final Subject<Object> subject;

        BusProcessor(Subject<Object> subject) {
            this.subject = subject;
        }

        @Override
        protected void subscribeActual(Subscriber<? super Object> subscriber) {
            subject.toFlowable(BackpressureStrategy.BUFFER).subscribe(subscriber);
        }
    }
}
