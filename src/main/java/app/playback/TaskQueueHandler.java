/*
 * Runs queued DelayedTask items on a background looper and keeps only those that flip a tracked
 * running state. Each handled message takes at most one task from the synchronized list and runs
 * it when its shouldRun differs from running, then stores its new shouldRun. A KICKOFF message
 * reposts itself every 300 ms to keep draining the queue. While paused is set, every message is
 * dropped, the kickoff included, so the cycle stops until another message arrives.
 */
package app.playback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.zaldavo.DelayedTask;

public final class TaskQueueHandler extends Handler {

    public final List queue;
    public boolean running;
    public volatile boolean paused = false;
    private static final int POLL = 0;
    private static final int KICKOFF = 1;
    private static final String TAG = TaskQueueHandler.class.getSimpleName();
    /**
     * This is set once the first kickoff is posted. After that, only a KICKOFF message reposts
     * itself, so POLL messages do not start extra timers.
     */
    public boolean pollScheduled = false;

    public TaskQueueHandler(Looper looper) {
        super(looper);
        queue = Collections.synchronizedList(new ArrayList());
    }

    /**
     * Creates a handler running on its own background thread.
     */
    public static synchronized TaskQueueHandler create() {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        return new TaskQueueHandler(handlerThread.getLooper());
    }

    @Override
    public final void handleMessage(Message inputMessage) {
        if (paused) {
            return;
        }

        if (queue.size() > 0) {
            DelayedTask task = (DelayedTask) queue.get(0);
            queue.remove(0);
            // a task only runs when it switches the current running state
            if (task != null) {
                // Example: with running false, a task whose shouldRun is true runs and sets
                // running to true. A second such task is then removed without running.
                if (task.shouldRun() && !running) {
                    task.run();
                    running = task.shouldRun();
                } else if (!task.shouldRun() && running) {
                    task.run();
                    running = task.shouldRun();
                }
            }
            // Polls again at once after each task, so a backlog drains faster than the 300 ms
            // timer.
            sendEmptyMessage(POLL);
        }
        if(!pollScheduled) {
            sendEmptyMessageDelayed(KICKOFF, 300);
            pollScheduled = true;
        } else {
            if(inputMessage.what == KICKOFF) {
                sendEmptyMessageDelayed(KICKOFF, 300);
            }
        }
    }
}
