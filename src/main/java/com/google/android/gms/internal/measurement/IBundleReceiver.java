package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The bundle receiver (IBundleReceiver): the one call by which the service hands a result bundle
 * back; BundleReceiver is its stub.
 */
public interface IBundleReceiver extends IInterface {
    void receiveBundle(Bundle result);
}
