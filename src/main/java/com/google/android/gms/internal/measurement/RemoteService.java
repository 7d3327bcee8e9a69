/*
 * Marker subtype of IInterface with no methods, implemented by both AbstractStub and
 * RemoteProxyClient.
 */
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
