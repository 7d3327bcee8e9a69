/*
 * Tracks, for the whole process, whether the app's UI has moved to the background and reports each
 * change to the StateListener objects in listeners. register attaches the single INSTANCE to an
 * Application's activity and component callbacks. onTrimMemory reports going to the background
 * with true. The next created or resumed activity reports coming back with false. pendingCheck
 * pairs these, so each background report is followed by at most one foreground report. Listeners
 * run synchronously on the thread that raised the callback.
 */
package api.signin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final BackgroundDetector INSTANCE = new BackgroundDetector();
    /**
     * True between a background report and the matching foreground report; compareAndSet on it
     * lets only one callback win each transition when several race.
     */
    public final AtomicBoolean pendingCheck = new AtomicBoolean();
    public final AtomicBoolean resumed = new AtomicBoolean();
    /**
     * Read and written only while holding the INSTANCE monitor in register.
     */
    public boolean registered = false;
    public final ArrayList listeners = new ArrayList();

    /**
     * Calling this more than once is harmless: the registered flag, checked under the lock, stops
     * the callbacks from being attached twice to the same Application.
     */
    public static void register(Application application) {
        BackgroundDetector backgroundDetector = INSTANCE;
        synchronized (backgroundDetector) {
            if (!backgroundDetector.registered) {
                application.registerActivityLifecycleCallbacks(backgroundDetector);
                application.registerComponentCallbacks(backgroundDetector);
                backgroundDetector.registered = true;
            }
        }
    }

    /**
     * Holds the INSTANCE monitor while calling every listener, so a slow listener also delays
     * register and any concurrent notification; the loop reads the size once before it starts.
     */
    public final void notifyListeners(boolean z) {
        BackgroundDetector backgroundDetector = INSTANCE;
        synchronized (backgroundDetector) {
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((StateListener) obj).onStateChanged(z);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Succeeds only for the first activity after a background report: if two activities resume
        // in a row, only the first sends notifyListeners(false) and the second finds pendingCheck
        // already false.
        boolean compareAndSet = this.pendingCheck.compareAndSet(true, false);
        this.resumed.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        boolean compareAndSet = this.pendingCheck.compareAndSet(true, false);
        this.resumed.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int i) {
        // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, sent when the app's UI stops
        // being visible; other levels are ignored. The compareAndSet keeps repeated level-20 calls
        // from notifying again until an activity resumes.
        if (i == 20 && this.pendingCheck.compareAndSet(false, true)) {
            this.resumed.set(true);
            notifyListeners(true);
        }
    }
}
