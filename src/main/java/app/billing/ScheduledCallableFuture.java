/*
 * Adapts a Callable into a one-shot RunnableScheduledFuture due at an absolute wall-clock time.
 * Cancellation, completion state and get all go to a ListenableFuture built by
 * CallbackToFutureAdapter, while run() completes that future with the callable's result or
 * exception through the completer held in result. Because triggerTimeMillis is compared with
 * System.currentTimeMillis, a change to the device clock moves the remaining delay.
 */
package app.billing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import app.callback11.PlaybackCallbacks;

public final class ScheduledCallableFuture implements RunnableScheduledFuture {

    /**
     * Starts null; run() calls the callable only while a completer is present here.
     */
    public final AtomicReference result = new AtomicReference(null);
    public final Callable callable;
    public final ListenableFuture future;
    public final long triggerTimeMillis;

    public ScheduledCallableFuture(Handler handler, long j, Callable callable) {
        this.triggerTimeMillis = j;
        this.callable = callable;
        this.future = CallbackToFutureAdapter.getFuture(new PlaybackCallbacks(this, handler, callable, 1));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay, so the task due soonest sorts first.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Recomputed on every call and negative once due; for example 1500 ms remaining converted
        // to SECONDS truncates to 1.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) hands a stored completer to a single caller, so repeated or concurrent
        // runs use it only once.
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.result.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                // A failing callable fails the future instead of throwing out of run().
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}
