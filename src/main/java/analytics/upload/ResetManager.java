/*
 * Tracker that owns three task objects, each constructed with this manager as its owner, together
 * with an active flag and a main-looper handler that is created lazily on the worker thread.
 */
package analytics.upload;

import android.os.Looper;

import android.os.Handler;

import app.callback11.MultiCallback2;

import app.dispatch4.ActionDispatcher;

public final class ResetManager extends InitializableTracker {
    public final MultiCallback2 refreshTask;
    public final ClockTracker flushTask;
    public final ActionDispatcher uploadTask;

    /**
     * Null until ensureHandler first runs; once built it is bound to the main looper, so work
     * posted through it runs on the main thread.
     */
    public Handler handler;
    public boolean active;

    public ResetManager(MeasurementCore core) {
        super(core);
        // active is set before the tasks are built, so it already reads true when each task
        // constructor receives this manager.
        this.active = true;
        this.refreshTask = new MultiCallback2(this, 7);
        this.flushTask = new ClockTracker(this);
        this.uploadTask = new ActionDispatcher(this);
    }

    /**
     * assertWorkerThread() runs first on every call; the main-looper handler is built only while the
     * field is null.
     */
    public final void ensureHandler() {
        assertWorkerThread();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
