/*
 * Returned by ObjectWrapper.asInterface for binders that have no local IObjectWrapper; all of its
 * behavior comes from its superclass.
 */
package app.binder2;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class ObjectWrapperProxy extends oO0O00 implements IObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

}
