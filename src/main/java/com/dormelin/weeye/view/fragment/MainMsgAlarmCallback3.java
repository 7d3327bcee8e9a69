package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import io.reactivex.ObservableEmitter;
import app.encoding.StringFormatter;

/**
 * Adapts device callbacks onto an ObservableEmitter: list data and success are passed on through onNext,
 * and failures through onError.
 */
public final class MainMsgAlarmCallback3 implements ObjectCallback, CompleteCallback {

    public final MainMsgAlarmFragment_1 fragment;
    public final ObservableEmitter callback;

    public MainMsgAlarmCallback3(MainMsgAlarmFragment_1 fragment, ObservableEmitter callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onError2(int i, String str) {
        // With no context the localized message cannot be loaded, so a plain "failed" error is
        // emitted instead.
        if (this.fragment.context == null) {
            StringFormatter.reportError("failed", this.callback);
        } else {
            this.callback.onError(new Throwable(this.fragment.context.getString(R.string.device_get_data_failed)));
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        // Falls back to the device message when the fragment is detached and has no context.
        this.callback.onError(new Throwable(this.fragment.context != null
                ? this.fragment.context.getString(R.string.device_get_data_failed) : str));
    }

    @Override
    public final void onData(Object obj) {
        // The payload is cast to List without a check, so any other type throws ClassCastException
        // here.
        List data = (List) obj;
        this.callback.onNext(data);
    }

    @Override
    public final void onSuccess() {
        this.callback.onNext(Boolean.TRUE);
    }
}
