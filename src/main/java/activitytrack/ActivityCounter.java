/*
 * Counts started activities so that process-wide lifecycle events fire only when the number of
 * visible activities changes between none and some. Each start raises the shared count and each
 * stop lowers it, and only these transitions reach the AppProcessLifecycleOwner registry. The
 * remaining callbacks do nothing.
 */
package activitytrack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.AppProcessLifecycleOwner;

/**
 * Counts the started activities of the process: the first start moves the process lifecycle
 * (AppProcessLifecycleOwner) to STARTED, the last stop to CREATED, and inBackground follows.
 */
public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
    public int count;
    public boolean inBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        count++;
        // Only the start that raises the count from 0 to 1 sends ON_START. For example, two
        // started activities give a count of 2 but only one event.
        if (count == 1) {
            inBackground = false;
            AppProcessLifecycleOwner.INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (count > 0) {
            count--;
        }
        // A count of zero means no activity is started, so the process is marked as in the
        // background and ON_STOP is sent.
        if (count == 0) {
            inBackground = true;
            AppProcessLifecycleOwner.INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
