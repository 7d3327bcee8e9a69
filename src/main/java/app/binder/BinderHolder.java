/*
 * Exposes whatever IBinder is stored in the public field as this interface's binder.
 */
package app.binder;

import android.os.IBinder;

public final class BinderHolder implements ResultReceiverInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }


}
