/*
 * Queues a query to the measurement proxy whose answer goes to a BundleReceiver. Type 0 asks for
 * the GMP app id, 1 the cached app instance id, 2 a new event id, 3 the current screen name, and
 * any other value the current screen class. If the owner is shut down, OooO0O0 hands the receiver
 * null instead. The same happens if the proxy call throws, so the receiver is answered on the
 * failure paths as well as the success path.
 */
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public final class oOO0O0 extends oOO0OO {
    public final int OoooOoO;
    /**
     * Passed to whichever proxy call OooO00o makes, and given null by OooO0O0 when that call does
     * not go ahead.
     */
    public final BundleReceiver OoooOoo;
    public final ooooO0O0 Ooooo00;

    public oOO0O0(ooooO0O0 taskOwner, BundleReceiver receiver, int type, boolean flag) {
        super(taskOwner, true);
        this.OoooOoO = type;
        this.OoooOoo = receiver;
        this.Ooooo00 = taskOwner;
    }

    /**
     * Every branch stores the same values, so the type only matters later, in OooO00o and OooO0O0.
     */
    public oOO0O0(ooooO0O0 taskOwner, BundleReceiver receiver, int type) {
        super(taskOwner, true);
        this.OoooOoO = type;
        switch (type) {
            default: {
                this.OoooOoo = receiver;
                Objects.requireNonNull(taskOwner);
                this.Ooooo00 = taskOwner;
                return;
            }
            case 1: {
                this.OoooOoo = receiver;
                Objects.requireNonNull(taskOwner);
                this.Ooooo00 = taskOwner;
                return;
            }
            case 0: 
        }
        this.OoooOoo = receiver;
        Objects.requireNonNull(taskOwner);
        this.Ooooo00 = taskOwner;
    }

    /**
     * The switch maps the type to one proxy getter; a missing proxy throws, and the base run then
     * calls OooO0O0.
     */
    public final void OooO00o() {
        switch (this.OoooOoO) {
            default: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.getCurrentScreenClass(this.OoooOoo);
                return;
            }
            case 3: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.getCurrentScreenName(this.OoooOoo);
                return;
            }
            case 2: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.generateEventId(this.OoooOoo);
                return;
            }
            case 1: {
                oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.getCachedAppInstanceId(this.OoooOoo);
                return;
            }
            case 0: 
        }
        oO0OO0O appMeasurementProxy = this.Ooooo00.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        appMeasurementProxy.getGmpAppId(this.OoooOoo);
    }

    @Override
    public final void OooO0O0() {
        // Every branch sends null, so a skipped or failed task answers the same way whatever its
        // type.
        switch (this.OoooOoO) {
            default: {
                this.OoooOoo.receiveBundle(null);
                return;
            }
            case 3: {
                this.OoooOoo.receiveBundle(null);
                return;
            }
            case 2: {
                this.OoooOoo.receiveBundle(null);
                return;
            }
            case 1: {
                this.OoooOoo.receiveBundle(null);
                return;
            }
            case 0: 
        }
        this.OoooOoo.receiveBundle(null);
    }
}
