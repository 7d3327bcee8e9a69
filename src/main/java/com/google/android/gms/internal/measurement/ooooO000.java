/*
 * Task bound to a service manager that runs one of two calls on the manager's measurement object,
 * picked by a mode fixed in the constructor. Mode 0 requests conditional user properties and
 * passes a BundleReceiver to get them. Mode 1 sets the current screen from a zzdd. OooO00o
 * performs the call after a null check. OooO0O0 hands the receiver a null bundle in mode 0 and
 * does nothing in mode 1.
 */
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public final class ooooO000
extends oOO0OO {
    public final int OoooOoO;
    /**
     * Holds a BundleReceiver in mode 0 or a zzdd in mode 1, and the casts below rely on that
     * pairing.
     */
    public final Object OooooO0;
    public final String OoooOoo;
    public final String Ooooo00;
    public final ooooO0O0 Ooooo0o;

    public ooooO000(ooooO0O0 serviceManager, String callingAppId, String origin, BundleReceiver bundleReceiver) {
        super(serviceManager, true);
        this.OoooOoO = 0;
        this.OoooOoo = callingAppId;
        this.Ooooo00 = origin;
        this.OooooO0 = bundleReceiver;
        this.Ooooo0o = serviceManager;
    }

    public ooooO000(ooooO0O0 serviceManager, zzdd screenInfo, String callingAppId, String origin) {
        super(serviceManager, true);
        this.OoooOoO = 1;
        this.OooooO0 = screenInfo;
        this.OoooOoo = callingAppId;
        this.Ooooo00 = origin;
        Objects.requireNonNull(serviceManager);
        this.Ooooo0o = serviceManager;
    }

    @Override
    public final void OooO00o() {
        switch (OoooOoO) {
            case 0: {
                oO0OO0O measurement = Ooooo0o.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(measurement);
                measurement.getConditionalUserProperties(OoooOoo, Ooooo00, (BundleReceiver) OooooO0);
                break;
            } default: {
                oO0OO0O measurement = Ooooo0o.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(measurement);
                measurement.setCurrentScreenByScionActivityInfo((zzdd) OooooO0, OoooOoo, Ooooo00, o000oOoO);
                break;
            }
        }
    }

    @Override
    public void OooO0O0() {
        switch (OoooOoO) {
            case 0: {
                ((BundleReceiver) OooooO0).receiveBundle(null);
                return;
            }
        }
    }
}
