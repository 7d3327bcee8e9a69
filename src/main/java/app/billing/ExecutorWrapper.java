package app.billing;

import threading.CountFunc;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.o00Ooo_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dispatches by mode: 0 thread pool, 1 the Handler held by the wrapped object, 2 a Handler, 3 an
 * Executor with task exceptions logged, 4 a looper wrapper. The task scheduler's worker of any
 * other mode (the measurement copy's) stands in the second copy under src/main/java-extra.
 */
public final class ExecutorWrapper implements Executor {

    public final Object delegate;
    public final int mode;

    public static volatile ExecutorWrapper instance = null;

    public ExecutorWrapper(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ((ExecutorService) obj).execute(runnable);
                return;
            case 1:
                ((Handler) ((o00Ooo_2) obj).OoooOo0).post(runnable);
                return;
            case 2:
                ((Handler) obj).post(runnable);
                return;
            case 3:
                ((Executor) obj).execute(new RunnableWrapper(3, runnable));
                return;
            case 4:
                ((Handler) obj).post(runnable);
                return;
        }
    }

    /**
     * Posts go to a wrapper built around the given looper.
     */
    public ExecutorWrapper(Looper looper) {
        this.mode = 4;
        this.delegate = new Handler(looper);
    }

    /**
     * Fixed pool of two threads; tasks beyond two wait in the pool's queue.
     */
    public ExecutorWrapper() {
        this.mode = 0;
        this.delegate = Executors.newFixedThreadPool(2, new CountFunc(2));
    }
}
