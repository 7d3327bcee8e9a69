/*
 * Base for request callbacks that remove their own pending entry, by id, before passing the
 * outcome to a subclass.
 */
package app.ble;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CallbackBase implements BleSuccessCallback {
    public final long id;
    /**
     * Shared by all instances, so ids run 0, 1, 2 and on in construction order.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);

    public CallbackBase() {
        this.id = idCounter.getAndIncrement();
    }

    public abstract void onError(int i, String str);

    public abstract void removePending(long j);

    public abstract void handleSuccess(String str);

    @Override
    public void onFail(int i, String str) {
        // Removal runs first, so the pending entry is already gone when the error handler runs.
        removePending(this.id);
        onError(i, str);
    }

    @Override
    public void onSuccess() {
        removePending(this.id);
        handleSuccess(null);
    }
}
