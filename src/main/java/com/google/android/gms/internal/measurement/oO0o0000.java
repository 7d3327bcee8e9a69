package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The bundle receiver (IBundleReceiver): the one call by which the service hands a result bundle
 * back; ooOOO00O is its stub.
 */
public interface oO0o0000 extends IInterface {
    void OooOooO(Bundle result);
}
