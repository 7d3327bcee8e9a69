package com.dormelin.weeye.view.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source of DeviceHomeViewModel's zipped home refresh that hands on a value already at hand (the
 * cached non-core info, kind 11) in place of a request.
 */
public final class ValueSource implements ObservableOnSubscribe {
    public final Object value;
    public final int kind;

    public ValueSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(value);
    }
}
