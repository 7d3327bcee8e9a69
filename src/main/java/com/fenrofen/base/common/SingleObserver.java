package com.fenrofen.base.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of one result: each item goes to onSuccess, an error to onFailed; the subscription
 * is kept so that it can be disposed.
 */
public abstract class SingleObserver<T> implements Observer<T> {
    public Disposable disposable;

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }
}
