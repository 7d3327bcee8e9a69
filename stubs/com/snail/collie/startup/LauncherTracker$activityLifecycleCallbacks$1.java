// Stand-in for collie's launch-tracking life-cycle listener: ends the launch measure when the
// first activity is resumed (or when told directly) and logs it.
package com.snail.collie.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

public final class LauncherTracker$activityLifecycleCallbacks$1 implements Application.ActivityLifecycleCallbacks {

    /** Ends the launch measure now, if it is still running. */
    public static void OooO0O0() {
        if (LauncherTracker.launchCost < 0 && LauncherTracker.launchStart > 0) {
            LauncherTracker.launchCost = SystemClock.uptimeMillis() - LauncherTracker.launchStart;
            Log.i("Collie", "launch cost " + LauncherTracker.launchCost + " ms");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        OooO0O0();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
