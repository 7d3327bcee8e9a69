/*
 * Queues a getUserProperties call on the measurement proxy with two strings, a boolean and the
 * BundleReceiver that gets the answer. If the owner is shut down or the call throws, OooO0O0 sends
 * null to the receiver, so it is answered on either path.
 */
package com.google.android.gms.internal.measurement;

public final class oOO0O0O0 extends oOO0OO {
    public final BundleReceiver Ooooo0o;
    public final boolean Ooooo00;
    public final String OoooOoO;
    public final String OoooOoo;
    public final ooooO0O0 OooooO0;

    public oOO0O0O0(ooooO0O0 taskOwner, String primary, String secondary, boolean includeInternal, BundleReceiver receiver) {
        super(taskOwner, true);
        this.OoooOoO = primary;
        this.OoooOoo = secondary;
        this.Ooooo00 = includeInternal;
        this.Ooooo0o = receiver;
        this.OooooO0 = taskOwner;
    }

    public final void OooO00o() {
        oO0OO0O appMeasurementProxy = this.OooooO0.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        appMeasurementProxy.getUserProperties(this.OoooOoO, this.OoooOoo, this.Ooooo00, this.Ooooo0o);
    }

    @Override
    public final void OooO0O0() {
        this.Ooooo0o.receiveBundle(null);
    }
}
