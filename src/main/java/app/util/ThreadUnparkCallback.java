/*
 * Wakes a waiting thread through LockSupport when a download result arrives. Type 0 simply unparks
 * it. Other types treat the result as a Throwable, log its message under download_img, then
 * unpark.
 */
package app.util;

import android.util.Log;

import app.util.function.ValueConsumer;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkCallback implements ValueConsumer {
    public final int type;
    public final Thread waiter;

    public ThreadUnparkCallback(final Thread threadToUnpark, final int type) {
        this.type = type;
        this.waiter = threadToUnpark;
    }

    @Override
    public final void accept(Object result) {
        switch (type) {
            case 0:
                LockSupport.unpark(waiter);
                return;
            default: {
                // The result must be a Throwable. Any other value throws here, and the waiter is
                // not unparked.
                Log.e("download_img", "error: " + ((Throwable)result).getMessage());
                // LockSupport keeps a permit, so this still releases the waiter even if it has not
                // parked yet.
                LockSupport.unpark(waiter);
                return;
            }
        }
    }
}
