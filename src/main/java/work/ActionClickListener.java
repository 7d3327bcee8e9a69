package work;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancellation listener of a future whose work waits on an executor: it marks the shared flag, so
 * the queued work sees the cancellation and does not run. Both kinds (0: setForegroundAsync,
 * 1: executeAsync) do the same.
 */
public final class ActionClickListener implements Runnable {
    private final AtomicBoolean cancelled;

    public ActionClickListener(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
