/*
 * Hands each activity lifecycle callback to the owner as a task through OooO00o. Created and
 * save-instance-state callbacks use oOO0, and the other five use oOO0Oo00 with kinds 0 to 4. Only
 * the save-instance-state callback waits for a result. It merges whatever Bundle comes back into
 * the outgoing state.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class oOO0OoO0
implements Application.ActivityLifecycleCallbacks {
    public final ooooO0O0 o000oOoO;

    public oOO0OoO0(ooooO0O0 taskOwner) {
        this.o000oOoO = taskOwner;
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        oOO0 task = new oOO0(this, bundle, activity);
        this.o000oOoO.OooO00o(task);
    }

    public final void onActivityDestroyed(Activity activity) {
        oOO0Oo00 lifecycleTask = new oOO0Oo00(this, activity, 4);
        this.o000oOoO.OooO00o(lifecycleTask);
    }

    public final void onActivityPaused(Activity activity) {
        oOO0Oo00 lifecycleTask = new oOO0Oo00(this, activity, 2);
        this.o000oOoO.OooO00o(lifecycleTask);
    }

    public final void onActivityResumed(Activity activity) {
        oOO0Oo00 lifecycleTask = new oOO0Oo00(this, activity, 1);
        this.o000oOoO.OooO00o(lifecycleTask);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BundleReceiver receiver = new BundleReceiver();
        oOO0 task = new oOO0(this, activity, receiver);
        this.o000oOoO.OooO00o(task);
        // Blocks for at most the 50L timeout passed to awaitBundle; a null result leaves outState
        // untouched.
        Bundle savedState = receiver.awaitBundle(50L);
        if (savedState != null) {
            outState.putAll(savedState);
        }
    }

    public final void onActivityStarted(Activity activity) {
        oOO0Oo00 lifecycleTask = new oOO0Oo00(this, activity, 0);
        this.o000oOoO.OooO00o(lifecycleTask);
    }

    public final void onActivityStopped(Activity activity) {
        oOO0Oo00 lifecycleTask = new oOO0Oo00(this, activity, 3);
        this.o000oOoO.OooO00o(lifecycleTask);
    }
}
