/*
 * Declares one callback, onCallback, which receives a CallbackDelegateProxy; as an IInterface it
 * also requires asBinder.
 */
package app.maps.internal;

import android.os.IInterface;

public interface IMapCallback extends IInterface {
    void onCallback(final CallbackDelegateProxy p0);
}
