/*
 * Queues one edge of an ad unit exposure for the given ad unit id. Type 0 begins the exposure, and
 * any other type ends it. Both edges pass the elapsed-realtime reading taken when the task was
 * created, so each carries the monotonic time at which it was queued rather than when it ran.
 */
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public final class oOO0O000 extends oOO0OO {
    public final int OoooOoO;
    public final String OoooOoo;
    public final ooooO0O0 Ooooo00;

    public oOO0O000(ooooO0O0 taskOwner, String adUnitId, int type) {
        super(taskOwner, true);
        this.OoooOoO = type;
        switch (type) {
            default: {
                this.OoooOoo = adUnitId;
                Objects.requireNonNull(taskOwner);
                this.Ooooo00 = taskOwner;
                return;
            }
            case 0: 
        }
        this.OoooOoo = adUnitId;
        Objects.requireNonNull(taskOwner);
        this.Ooooo00 = taskOwner;
    }

    /**
     * The proxy is read at run time; if it is unset, checkNotNull throws and the base run reports
     * it.
     */
    public final void OooO00o() {
        switch (this.OoooOoO) {
            default: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.endAdUnitExposure(this.OoooOoo, this.OoooOOO);
                return;
            }
            case 0: 
        }
        oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        appMeasurementProxy.beginAdUnitExposure(this.OoooOoo, this.OoooOOO);
    }
}
