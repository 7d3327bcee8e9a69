/*
 * Joins the oO0O00 base with MapDelegateInterface, passing the binder, interface descriptor and
 * type unchanged to the base constructor.
 */
package maps.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

/**
 * Binder proxy for {@link MapDelegateInterface}.
 */
public final class DelegateProxy extends oO0O00 implements MapDelegateInterface {

    public DelegateProxy(IBinder iBinder, String interfaceDescriptor, int type) {
        super(iBinder, interfaceDescriptor, type);
    }
}
