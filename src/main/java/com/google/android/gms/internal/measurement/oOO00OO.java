/*
 * Queues one of two calls that take two strings and a Bundle. Type 0 clears a conditional user
 * property, and any other type logs an event with the wall-clock and elapsed times captured when
 * the task was made. The constructor stores the same four fields for every type. Only type 1 adds
 * its own null check, which the base constructor also performs.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Objects;

public final class oOO00OO extends oOO0OO {
    public final int OoooOoO;
    public final String OoooOoo;
    public final String Ooooo00;
    public final Bundle Ooooo0o;
    public final ooooO0O0 OooooO0;

    public oOO00OO(ooooO0O0 taskOwner, String primary, String secondary, Bundle bundle, int type) {
        super(taskOwner, true);
        this.OoooOoO = type;
        switch (type) {
            default: {
                this.OoooOoo = primary;
                this.Ooooo00 = secondary;
                this.Ooooo0o = bundle;
                this.OooooO0 = taskOwner;
                return;
            }
            case 1: {
                this.OoooOoo = primary;
                this.Ooooo00 = secondary;
                this.Ooooo0o = bundle;
                Objects.requireNonNull(taskOwner);
                this.OooooO0 = taskOwner;
                return;
            }
            case 0: 
        }
        this.OoooOoo = primary;
        this.Ooooo00 = secondary;
        this.Ooooo0o = bundle;
        this.OooooO0 = taskOwner;
    }

    /**
     * Both branches read the proxy at run time, so a missing proxy throws and the base run reports
     * it.
     */
    public final void OooO00o() {
        switch (this.OoooOoO) {
            default: {
                long startTime = this.o000oOoO;
                long startElapsed = this.OoooOOO;
                oO0OO0O appMeasurementProxy = this.OooooO0.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                // Passing the creation times rather than the current ones means the event carries
                // the moment it was queued, even if the task runs later.
                appMeasurementProxy.logEventWithElapsedTime(this.OoooOoo, this.Ooooo00, this.Ooooo0o, true, true, startTime, startElapsed);
                return;
            }
            case 0: 
        }
        oO0OO0O appMeasurementProxy = this.OooooO0.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        appMeasurementProxy.clearConditionalUserProperty(this.OoooOoo, this.Ooooo00, this.Ooooo0o);
    }
}
