/*
 * Turns the two outcomes of a TextCallback into onNext calls on an RxJava emitter, so a text
 * request can be consumed as an Observable that gets no onError from this class. kind picks how
 * success is handled: kind 1 also caches a non-null result and the time it arrived in
 * CloudTracker, and every other kind passes the message through unchanged.
 */
package com.dormelin.weeye.view.fragment;

import app.callback.device.TextCallback;
import app.device.CloudTracker;
import io.reactivex.ObservableEmitter;

/**
 * Adapts a TextCallback to an ObservableEmitter; kind selects the behaviour and the target always
 * receives exactly one string per callback.
 */
public final class CallbackDispatcher2 implements TextCallback {
    public final int kind;
    public final ObservableEmitter target;

    public CallbackDispatcher2(ObservableEmitter callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onSuccess(String message) {
        switch (kind) {
            case 0:
                target.onNext(message);
                return;
            case 1:
                // A null result is replaced by an empty string and nothing is cached, so the
                // stored data and time only ever describe a real response.
                if (message != null) {
                    target.onNext(message);
                    CloudTracker.putString("SN_ALARM_FREQUENTLY_DATA", message);
                    // putLong takes the value first and the key second, which is the reverse of
                    // putString just above.
                    CloudTracker.putLong(System.currentTimeMillis(), "SN_ALARM_FREQUENTLY_TIME");
                    // Both keys go on the list of keys that logout clears.
                    CloudTracker.appendToCommaList("SN_ALARM_FREQUENTLY_TIME");
                    CloudTracker.appendToCommaList("SN_ALARM_FREQUENTLY_DATA");
                    return;
                }
                target.onNext("");
                return;
            case 2:
                target.onNext(message);
                return;
            default:
                target.onNext(message);
                return;
        }
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Every kind reports a failure as an empty string and drops errorCode and errorMessage, so
        // a subscriber cannot tell a failure from an empty success.
        switch (kind) {
            case 0:
                target.onNext("");
                return;
            case 1:
                target.onNext("");
                return;
            case 2:
                target.onNext("");
                return;
            default:
                target.onNext("");
                return;
        }
    }
}
