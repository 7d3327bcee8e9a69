/*
 * Runs each submitted Runnable according to the kind fixed at construction: kind 1 posts it to the
 * main thread's looper, kind 3 discards it, and every other kind runs it inline on the caller's
 * thread.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// 按 kind 选择执行方式：1 投递到主线程执行，3 丢弃任务，其余在调用线程直接执行
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int i) {
        this.kind = i;
    }

    public static volatile TaskExecutor instance;
    /**
     * Kind 5 falls to the default branch, so its tasks run synchronously on the calling thread.
     */
    public static final TaskExecutor backgroundExecutor = new TaskExecutor(5);

    private final void dispatch(Runnable r) {
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.kind) {
            case 0: {
                r.run();
                return;
            }

            case 1: {
                // execute returns at once; the runnable runs later on the main thread.
                new Handler(Looper.getMainLooper()).post(r);
                return;
            }

            case 2: {
                r.run();
                return;
            }
            case 3:
                break;
            case 4:
                r.run();
                break;
            default:
                r.run();
                return;
        }
    }
}
