/*
 * Keeps a task's outcome under lock and passes completion on to a ListenerQueue. Each add and
 * continuation method wraps its listener, queues it, and flushes at once if the outcome is already
 * set. The setters mark the task complete under lock and then flush outside it. continueWith and
 * onSuccessTask return a fresh HeartbeatEntry that is handed to the queued forwarder. Readers must
 * wait for completion, because getResult throws before then.
 */
package tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The one Task implementation: it completes once, with a result, an exception or cancellation,
 * and then hands itself to every listener, those added later included.
 */
public final class HeartbeatEntry extends Task {
    /**
     * Guards complete, result, exception and the writes to canceled; listener storage has its own
     * lock inside ListenerQueue.
     */
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Set once by one of the four setters; after that, result, exception and canceled no longer
     * change.
     */
    public boolean complete;
    /**
     * Volatile so that isCanceled can read it without taking lock.
     */
    public volatile boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public final Object getResult(Class cls) {
        synchronized (this.lock) {
            // Throws IllegalStateException before completion, so callers must wait for a listener
            // or check isComplete first.
            checkComplete();
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // An exception of the asked type is thrown as it is.
            if (cls.isInstance(this.exception)) {
                // sneakyThrow throws a checked exception without declaring it, so
                // getResult(IOException.class) rethrows a stored IOException itself instead of
                // wrapping it; a null exception never matches.
                HeartbeatEntry.<RuntimeException>sneakyThrow(this.exception);
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (this.lock) {
            checkComplete();
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A cancelled or failed task is complete but not successful.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public final HeartbeatEntry addOnCompleteListener(OnCompleteListener onCompleteListener) {
        return addOnCompleteListener(TaskConstants.EXECUTOR, onCompleteListener);
    }

    @Override
    public final HeartbeatEntry addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        return addListener(new ListenerForwarder(executor, onCompleteListener));
    }

    @Override
    public final HeartbeatEntry addOnFailureListener(ActivityResultListener activityResultListener) {
        return addOnFailureListener(TaskConstants.EXECUTOR, activityResultListener);
    }

    @Override
    public final HeartbeatEntry addOnFailureListener(Executor executor, ActivityResultListener activityResultListener) {
        return addListener(new ListenerForwarder(executor, activityResultListener));
    }

    public final HeartbeatEntry addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        return addListener(new ListenerForwarder(executor, onCanceledListener));
    }

    @Override
    public final HeartbeatEntry continueWith(Executor executor, Continuation2 continuation2) {
        // The caller gets this new task, not the receiver; the new task is handed to the
        // forwarder.
        HeartbeatEntry next = new HeartbeatEntry();
        addListener(new ContinuationForwarder(executor, continuation2, next, 0));
        return next;
    }

    @Override
    public final HeartbeatEntry addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        return addListener(new ListenerForwarder(executor, onSuccessListener));
    }

    @Override
    public final HeartbeatEntry onSuccessTask(SuccessContinuation successContinuation) {
        return onSuccessTask(TaskConstants.EXECUTOR, successContinuation);
    }

    @Override
    public final HeartbeatEntry onSuccessTask(Executor executor, SuccessContinuation successContinuation) {
        HeartbeatEntry next = new HeartbeatEntry();
        addListener(new ListenerForwarder(executor, successContinuation, next));
        return next;
    }

    public final void setResult(Object obj) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = obj;
        }
        // Flushing outside the lock keeps listener code from running while other threads wait on
        // lock.
        this.listenerQueue.flush(this);
    }

    /**
     * Works like setResult but returns false instead of throwing when the task is already
     * complete; a call after a result, exception or cancel changes nothing.
     */
    public final boolean trySetResult(Object obj) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = obj;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public final void setException(Exception exception) {
        // A null exception is refused because isSuccessful reads a null exception as success.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.flush(this);
    }

    public final boolean trySetCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            // complete is also set, so getResult passes checkComplete and then throws
            // CancellationException.
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    // Queues the listener, and delivers at once if the task has already finished.
    private HeartbeatEntry addListener(CompletionCallback callback) {
        // Enqueueing before checking complete means a setter that finishes in between still
        // flushes this listener; checking first could leave the listener queued and never run.
        this.listenerQueue.enqueue(callback);
        synchronized (this.lock) {
            if (!this.complete) {
                return this;
            }
        }
        // If the task is already complete, this flush delivers the new listener now; each listener
        // is polled off the queue once, so it runs only once even if two flushes overlap.
        this.listenerQueue.flush(this);
        return this;
    }

    private void checkComplete() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    private void checkNotComplete() {
        if (this.complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
