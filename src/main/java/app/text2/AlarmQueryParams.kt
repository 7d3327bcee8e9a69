package app.text2

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

/**
 * Holds a [Runnable] that we need to do reportFullyDrawn on and executes it after
 * layout and draw have occurred in the View hierarchy.
 */
class AlarmQueryParams(
    val host: ActivityLauncher
) : TaskExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    var pendingAction: Runnable? = null
    // The time to expire the Runnable with reportFullyDrawn in case we never get onDraw
    val deadline: Long = SystemClock.uptimeMillis() + 10000L
    /**
     * Guards against adding the draw listener twice; it is cleared whenever removal of the
     * listener is posted.
     */
    var attached: Boolean = false

    fun addDrawListener(view: View) {
        if (!attached) {
            attached = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    /**
     * Replaces any runnable not yet run; the stored one runs on the next onDraw.
     */
    override fun execute(runnable: Runnable) {
        pendingAction = runnable

        val decorView = host.window.decorView
        if (attached) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // If we are on the UI thread, we can trigger invalidation
                // and will get an onDraw callback for it.
                decorView.invalidate()
            } else {
                // If we are NOT on the UI thread, we must ensure that a traversal
                // happens on the UI thread to guarantee invalidations on the
                // next frame (otherwise, we have to wait until something dirty
                // happens.
                decorView.postInvalidate()
            }
        } else {
            // If we aren't yet attached, we should post an OnAnimation to
            // ensure that we trigger our callback at the same time (if attached
            // between now and the execution, then onDraw will also handle
            // running the pending runnable). If already attached, we can just
            // trigger an invalidate, which has same thread semantics combined
            // with the need for a traversal to ensure that onDraw is called.
            decorView.postOnAnimation(
                FutureCallback(this, 0)
            )
        }
    }

    /**
     * A pending action runs at most once per execute call; with none pending, this only checks the
     * deadline.
     */
    override fun onDraw() {
        val r = pendingAction
        if (r != null) {
            // Only run the pending action once
            r.run()
            pendingAction = null
            val reporter = host.fullyDrawnReporter
            var isFullyDrawn: Boolean
            // reported is read under the reporter's lock, the same lock that guards its writes.
            synchronized(reporter.lock) {
                isFullyDrawn = reporter.reported
            }
            if (isFullyDrawn) {
                // No more action is needed until ReportFullyDrawn() is called again
                attached = false
                // After the current draw, remove this callback, prepare for another
                // call to reportFullyDrawn(). This must be posted rather than
                // attempting to remove during onDraw to avoid a
                // ConcurrentModificationException in the ViewTreeObserver
                host.window.decorView.post(this)
            }
        } else {
            // The deadline is fixed at construction, 10 000 ms after it, and is checked only while
            // nothing is pending.
            if (SystemClock.uptimeMillis() > deadline) {
                // We have expired, stop waiting with reportFullyDrawn at this point
                attached = false
                host.window.decorView.post(this)
            }
        }
    }

    /**
     * Posted from onDraw, so the listener is removed after the draw pass rather than during it.
     */
    override fun run() {
        host.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
