/*
 * onResult passes the reply's Status to the ResultCallback with a null value, and onFinished
 * releases the HolderClickListener that LocationManagerClient supplied together with the caller's
 * callback.
 */
package location.internal;

import com.google.android.gms.internal.location.zzg;

import app.encoding.ResultDispatcher;

import tasks.ResultCallback;

public final class LocationUpdateCallback extends CallbackStub {
    public final ResultCallback callback;
    public final HolderClickListener listenerHolder;

    public LocationUpdateCallback(ResultCallback resultCallback, HolderClickListener holder) {
        this.callback = resultCallback;
        this.listenerHolder = holder;
    }

    @Override
    public final void onResult(zzg result) {
        ResultDispatcher.dispatch(result.getStatus(), null, this.callback);
    }

    @Override
    public final void onFinished() {
        this.listenerHolder.release();
    }
}
