/*
 * Wraps a FutureTask so it can be returned where a ScheduledFuture is expected. Running,
 * cancelling and fetching results delegate to the inner task, while the Delayed methods getDelay
 * and compareTo throw UnsupportedOperationException. When it runs is left entirely to whoever
 * calls run, such as a handler posting it after a delay.
 */
package executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureTask implements RunnableFuture, ScheduledFuture {
    public final FutureTask futureTask;

    public ScheduledFutureTask(Runnable runnable, Object obj) {
        // For a Runnable, get returns obj once the runnable finishes, and returns null when obj is
        // null.
        this.futureTask = new FutureTask( runnable, obj);
    }

    public ScheduledFutureTask(Callable callable) {
        this.futureTask = new FutureTask( callable);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.futureTask.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        // Every call fails. A non-Delayed argument fails first with ClassCastException.
        Delayed delayed = (Delayed) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.futureTask.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isCancelled() {
        return this.futureTask.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.futureTask.isDone();
    }

    @Override
    public final void run() {
        this.futureTask.run();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.futureTask.get(j, timeUnit);
    }
}
