/*
 * Executor that runs each task synchronously on the calling thread. DIRECT and INLINE differ only
 * in mode, and every mode runs the task in place.
 */
package app.messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INLINE;
    public static final DirectExecutor DIRECT;
    public final int mode;

    static {
        DIRECT = new DirectExecutor(0);
        INLINE = new DirectExecutor(1);
    }

    public DirectExecutor(int indicator) {
        this.mode = indicator;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 and any other value share one branch, so the task runs before execute returns and
        // any exception it throws reaches the caller.
        switch (mode) {
            case 0:
            default:
                runnable.run();
                return;
        }
    }
}
