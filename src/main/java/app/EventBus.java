package app;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

/**
 * The app's event bus: a view of the one RxBus, so an event posted here reaches RxBus subscribers
 * and the other way round. bus and subject are the stream of every event, for ofType filtering.
 */
public class EventBus {
    private static volatile EventBus instance;

    public final Observable<Object> bus = RxBus.getInstance().toObservable(Object.class);
    public final Observable<Object> subject = bus;
    /** The RxBus this bus is a view of. */
    public final Object delegate = RxBus.getInstance();

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    public static EventBus getBus() {
        return getInstance();
    }

    /** Posts sticky: a later subscriber of observe gets the latest event of its class. */
    public void post(Object event) {
        RxBus.getInstance().postSticky(event);
    }

    public void postSticky(Object event) {
        post(event);
    }

    public void publish(Object event) {
        post(event);
    }

    public void emit(Object event) {
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return RxBus.getInstance().toObservable(eventType);
    }

    public <T> Observable<T> ofClass(Class<T> eventType) {
        return toObservable(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return RxBus.getInstance().toObservableSticky(eventType);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return RxBus.getInstance().removeStickyEvent(eventType);
    }

    /**
     * Kind 17: the item click of a customer-service chat's auto-reply list
     * (CustomerServiceAdapter2.listener): the chat adapter and the parsed replies that CountFunc
     * type 1 reads. Not the shared bus; its streams are the same bus all the same.
     */
    public int kind;
    public Object adapter;
    public Object items;
    public boolean flag;

    public EventBus(int kind, Object adapter, Object items, boolean flag) {
        this.kind = kind;
        this.adapter = adapter;
        this.items = items;
        this.flag = flag;
    }
}
