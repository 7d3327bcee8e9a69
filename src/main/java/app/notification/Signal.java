/*
 * An enum with one value that marks stream completion, plus accept, which routes any stored
 * notification object to the matching Observer callback.
 */
package app.notification;

import app.reactive.Observer;

public enum Signal {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    /**
     * Returns true only for terminal notices (complete or error), so a caller knows to stop
     * delivering. A DisposableSignal goes to onSubscribe, and any other object, null included,
     * goes to onNext.
     */
    public static boolean accept(Object obj, Observer observer) {
        if (obj == COMPLETE) {
            observer.onComplete();
            return true;
        } else if (obj instanceof ErrorSignal) {
            observer.onError(((ErrorSignal) obj).error);
            return true;
        } else if (obj instanceof DisposableSignal) {
            observer.onSubscribe(((DisposableSignal) obj).disposable);
            return false;
        } else {
            observer.onNext(obj);
            return false;
        }
    }
}
