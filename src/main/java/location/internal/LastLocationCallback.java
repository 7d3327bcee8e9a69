/*
 * Turns a zzg reply into a call on the supplied ResultCallback, through ResultDispatcher with its
 * Status and true as the value; onFinished does nothing.
 */
package location.internal;

import com.google.android.gms.internal.location.zzg;

import app.encoding.ResultDispatcher;

import tasks.ResultCallback;

public final class LastLocationCallback extends CallbackStub {
    public final ResultCallback callback;

    public LastLocationCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(zzg result) {
        ResultDispatcher.dispatch(result.getStatus(), true, this.callback);
    }

    @Override
    public final void onFinished() {
    }
}
