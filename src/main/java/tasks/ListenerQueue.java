package tasks;

import java.util.ArrayDeque;

/**
 * The listeners of one HeartbeatEntry. flush hands the finished task to each queued listener once,
 * in the order they were added; only one thread drains at a time.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public ArrayDeque queue;
    public boolean flushing;

    public final void enqueue(CompletionCallback callback) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(callback);
        }
    }

    // Listeners added while another thread drains are run by that thread.
    public final void flush(Task task) {
        synchronized (this.lock) {
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            CompletionCallback callback;
            synchronized (this.lock) {
                callback = (CompletionCallback) this.queue.poll();
                if (callback == null) {
                    this.flushing = false;
                    return;
                }
            }
            callback.onComplete(task);
        }
    }
}
