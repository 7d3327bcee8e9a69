// Stand-in for collie's LauncherTracker: measures the app's launch, from the tracker's start to the
// first activity shown, through an activity life-cycle listener.
package com.snail.collie.startup;

import android.app.Application;
import android.os.SystemClock;

public final class LauncherTracker {
    static long launchStart;
    static long launchCost = -1;
    private static boolean started;

    private LauncherTracker() {
    }

    /** Starts tracking the launch of app (once). */
    public static void OooO0O0(Application app) {
        if (started || app == null) {
            return;
        }
        started = true;
        launchStart = SystemClock.uptimeMillis();
        app.registerActivityLifecycleCallbacks(new LauncherTracker$activityLifecycleCallbacks$1());
    }
}
