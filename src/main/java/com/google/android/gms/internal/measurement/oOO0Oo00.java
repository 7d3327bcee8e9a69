/*
 * Queues one activity lifecycle notification for the measurement proxy, chosen by kind as oOO0OoO0
 * assigns it. Kind 0 is started, 1 resumed, 2 paused and 3 stopped, while 4 or any other value is
 * destroyed. Each run converts the activity with zzdd.oo0o0Oo and sends the elapsed-realtime
 * reading from the task's creation, so the reported time is when the callback fired, not the later
 * run. The proxy is reached through the listener's owner, which is also the owner given to the
 * base class.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public final class oOO0Oo00 extends oOO0OO {
    public final Activity OoooOoo;
    public final int OoooOoO;
    public final oOO0OoO0 Ooooo00;

    public oOO0Oo00(oOO0OoO0 lifecycleListener, Activity activity, int kind) {
        // The listener's owner becomes the task owner, so the shutdown check and error reporting
        // in run both go to that owner.
        super(lifecycleListener.o000oOoO, true);
        this.OoooOoO = kind;
        // All branches store the same two fields, so kind only steers OooO00o.
        switch (kind) {
            default: {
                this.OoooOoo = activity;
                this.Ooooo00 = lifecycleListener;
                return;
            }
            case 4: {
                this.OoooOoo = activity;
                this.Ooooo00 = lifecycleListener;
                return;
            }
            case 3: {
                this.OoooOoo = activity;
                this.Ooooo00 = lifecycleListener;
                return;
            }
            case 2: {
                this.OoooOoo = activity;
                this.Ooooo00 = lifecycleListener;
                return;
            }
            case 1: {
                this.OoooOoo = activity;
                this.Ooooo00 = lifecycleListener;
                return;
            }
            case 0: 
        }
        this.OoooOoo = activity;
        this.Ooooo00 = lifecycleListener;
    }

    public final void OooO00o() {
        // There is no case 4 here, so kind 4, which onActivityDestroyed passes, falls to the
        // default branch and reports a destroyed activity.
        switch (this.OoooOoO) {
            default: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.o000oOoO.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                zzdd activityInfo = zzdd.oo0o0Oo(this.OoooOoo);
                // Taken at construction, so a delayed run still reports when the lifecycle
                // callback fired.
                long elapsed = this.OoooOOO;
                appMeasurementProxy.onActivityDestroyedByScionActivityInfo(activityInfo, elapsed);
                return;
            }
            case 3: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.o000oOoO.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                zzdd activityInfo = zzdd.oo0o0Oo(this.OoooOoo);
                long elapsed = this.OoooOOO;
                appMeasurementProxy.onActivityStoppedByScionActivityInfo(activityInfo, elapsed);
                return;
            }
            case 2: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.o000oOoO.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                zzdd activityInfo = zzdd.oo0o0Oo(this.OoooOoo);
                long elapsed = this.OoooOOO;
                appMeasurementProxy.onActivityPausedByScionActivityInfo(activityInfo, elapsed);
                return;
            }
            case 1: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.o000oOoO.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                zzdd activityInfo = zzdd.oo0o0Oo(this.OoooOoo);
                long elapsed = this.OoooOOO;
                appMeasurementProxy.onActivityResumedByScionActivityInfo(activityInfo, elapsed);
                return;
            }
            case 0: 
        }
        oO0OO0O appMeasurementProxy = this.Ooooo00.o000oOoO.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        zzdd activityInfo = zzdd.oo0o0Oo(this.OoooOoo);
        long elapsed = this.OoooOOO;
        appMeasurementProxy.onActivityStartedByScionActivityInfo(activityInfo, elapsed);
    }
}
