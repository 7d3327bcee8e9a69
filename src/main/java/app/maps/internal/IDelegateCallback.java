/*
 * Declares one callback, onResult, which receives a ResultDelegateProxy; implementers also supply
 * IInterface's asBinder.
 */
package app.maps.internal;

import android.os.IInterface;

public interface IDelegateCallback extends IInterface {
    void onResult(final ResultDelegateProxy p0);
}
