package com.dormelin.weeye.view.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source of DeviceHomeViewModel's zipped home refresh that hands on a string already at hand (the
 * cached alarm-frequency data), in place of a request.
 */
public final class StringSource implements ObservableOnSubscribe {
    public final String text;

    public StringSource(String text) {
        this.text = text;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(text);
    }
}
