/*
 * Wraps a Runnable and runs it with extra behaviour picked by mode: modes 2 and 4 set the Android
 * thread priority first, mode 3 logs and swallows exceptions, and the rest just delegate. A fresh
 * wrapper also gives each submission its own identity, which SerialExecutor uses to remove exactly
 * the entry it queued.
 */
package app.billing;

import android.os.Process;

import android.util.Log;

public final class RunnableWrapper implements Runnable {

    public final Runnable runnable;
    public final int mode;

    public RunnableWrapper(int i, Runnable runnable) {
        this.mode = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                // Priority 10 is background level, and the setting stays on the thread after the
                // task ends.
                Process.setThreadPriority(10);
                runnable.run();
                return;
            case 3:
                try {
                    runnable.run();
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                }
                return;
            case 4:
                // Priority 0 is the Android default level.
                Process.setThreadPriority(0);
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Modes 1 and 5 report the wrapped task's text so logs show the real task; other modes use
        // Object's identity string.
        switch (mode) {
            case 1:
                return runnable.toString();
            case 5:
                return runnable.toString();
            default:
                return super.toString();
        }
    }
}
