package com.dormelin.weeye.play;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs pan/tilt commands one after another on a thread of their own, so the device calls never
 * block the UI thread and a stop is never sent before the move queued ahead of it.
 */
public class MoveHandler {

    /**
     * A queued command; isMove tells a move apart from a stop.
     */
    public interface MoveRunnable extends Runnable {
        boolean isMove();
    }

    private final HandlerThread thread;
    private final Handler handler;

    private MoveHandler() {
        thread = new HandlerThread("MoveHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static MoveHandler newMoveHandler() {
        return new MoveHandler();
    }

    public void addRunnable(MoveRunnable runnable) {
        handler.post(runnable);
    }

    /**
     * Drops the commands still waiting and ends the thread.
     */
    public void close() {
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
