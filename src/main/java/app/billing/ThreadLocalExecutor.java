/*
 * Executes tasks in one of three ways picked by mode: mode 0 on a single high-priority background
 * thread, mode 2 by posting to a Handler on the main looper, and mode 1 directly on the caller's
 * thread while counting nesting depth per thread in the ThreadLocal held in depthCounter. The
 * depth guard runs a task inline only while nesting stays shallow and otherwise hands it to
 * ExecutorRegistry's executor, bounding stack growth from tasks that execute further tasks.
 */
package app.billing;

import android.os.Looper;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import isZoomed.ExecutorRegistry;

public final class ThreadLocalExecutor implements Executor {

    public Object depthCounter;
    public final int mode;

    public static volatile ThreadLocalExecutor instance = null;

    public ThreadLocalExecutor(int i) {
        this.mode = i;
        switch (mode) {
            case 1:
                return;
            case 2:
                // Mode 2 posts every task to the main thread's looper.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Looper.getMainLooper();
                this.depthCounter = mainHandler;
                return;
            default:
                // Modes other than 1 and 2 get a single worker thread from NamedThreadFactory(0),
                // which runs at Java's maximum priority.
                this.depthCounter = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
                return;
        }
    }

    public void decrementDepth() {
        ThreadLocal threadLocal = (ThreadLocal) this.depthCounter;
        Integer num = (Integer) threadLocal.get();
        if (num == null) {
            num = 0;
        }
        // Dropping to zero removes the entry rather than storing 0, so a thread with no active
        // nesting keeps no value.
        int intValue = num.intValue() - 1;
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(Integer.valueOf(intValue));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.depthCounter;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            case 1:
                ThreadLocal threadLocal = (ThreadLocal) this.depthCounter;
                Integer num = (Integer) threadLocal.get();
                if (num == null) {
                    num = 0;
                }
                // Depth counts this call; for example the 15th nested call still runs inline and
                // the 16th is handed off.
                int intValue = num.intValue() + 1;
                threadLocal.set(Integer.valueOf(intValue));
                try {
                    // Run inline unless nested too deeply, then hand off to the shared executor
                    if (intValue <= 15) {
                        runnable.run();
                    } else {
                        ExecutorRegistry.registry.executor.execute(runnable);
                    }
                    return;
                } finally {
                    // finally undoes the increment even when the task throws, keeping the count in
                    // step with the call stack.
                    decrementDepth();
                }
            default:
                ((Handler) obj).post(runnable);
                return;
        }
    }
}
