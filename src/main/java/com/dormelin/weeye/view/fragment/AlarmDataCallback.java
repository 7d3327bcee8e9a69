package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.ObjectCallback;
import io.reactivex.ObservableEmitter;

/**
 * Adapts device callbacks to an ObservableEmitter: a list is delivered on data, true on success, and a
 * generic failure message on either error path.
 */
public final class AlarmDataCallback implements ObjectCallback, CompleteCallback {
    public final ObservableEmitter callback;
    public final MainMsgAlarmFragment fragment;

    public AlarmDataCallback(MainMsgAlarmFragment mainMsgAlarmFragment, ObservableEmitter resultCallback) {
        this.fragment = mainMsgAlarmFragment;
        this.callback = resultCallback;
    }

    @Override
    public final void onError2(int errorCode, String message) {
        // onError2 checks for a context before building the message; onFailure falls back to the
        // device message when the fragment is detached.
        if (this.fragment.context != null) {
            this.callback.onError(new Throwable(this.fragment.context.getString(R.string.device_get_data_failed)));
        }
    }

    @Override
    public final void onFailure(int errorCode, String message) {
        this.callback.onError(new Throwable(this.fragment.context != null
                ? this.fragment.context.getString(R.string.device_get_data_failed) : message));
    }

    @Override
    public final void onData(Object o) {
        // The data object is cast to List with no check.
        this.callback.onNext((List) o);
    }

    @Override
    public final void onSuccess() {
        this.callback.onNext(Boolean.valueOf(true));
    }
}
