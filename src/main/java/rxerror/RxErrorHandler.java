package rxerror;

import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

/**
 * The app's handler of errors that no Rx subscriber could take (a stream already ended or
 * disposed): they are logged instead of ending the app.
 */
public final class RxErrorHandler implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public RxErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Throwable cause = error instanceof UndeliverableException && error.getCause() != null ? error.getCause() : error;
        Log.e("RxErrorHandler", "undeliverable error", cause);
    }
}
