package com.dormelin.weeye.view.fragment;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source of DeviceHomeViewModel's zipped home refresh that hands on the service status list
 * parsed from the cache, in place of a request.
 */
public final class ListSource implements ObservableOnSubscribe {
    public final List list;

    public ListSource(List list) {
        this.list = list;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(list);
    }
}
