package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.tasks.Task;

import app.listeners.ActivityActionListener;

import app.continuation.Continuation2;

import app.callbacks.DistributionClickListener;
import app.callbacks.ThreadHolder;

public abstract class TaskAwait {
    /**
     * Waits for the task's outcome: returns its result, throws its exception, or throws
     * CancellationException if it was cancelled.
     */
    public static final Object await(Task task, ActivityActionListener imgLongClickListener) {
        Exception exception;
        try {
            // An unfinished task is handled by a listener that resumes the continuation when the
            // task completes.
            if (!task.isCompleted()) {
                Continuation2 continuation2 = new Continuation2(1, IntrinsicsKt.OooO0O0(imgLongClickListener));
                continuation2.initialize();
                task.addOnCompleteListener(DistributionClickListener.INSTANCE, new ThreadHolder(continuation2));
                Object awaitResult = continuation2.awaitResult();
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return awaitResult;
            }
            exception = task.getException();
            // A stored exception takes precedence over the cancelled flag.
            if (exception == null) {
                boolean z = task.cancelled;
                if (z) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            throw exception;
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass without being declared.
        throw (T) thrown;
    }
}
