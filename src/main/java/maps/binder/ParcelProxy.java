package maps.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

/**
 * Binder proxy for {@link StreetViewDelegate}.
 */
public final class ParcelProxy extends oO0O00 implements StreetViewDelegate {

    /**
     * @param iBinder             the remote binder.
     * @param interfaceDescriptor descriptor of the remote interface.
     * @param type                value passed on to the base proxy.
     */
    public ParcelProxy(IBinder iBinder, String interfaceDescriptor, int type) {
        // All transaction work happens in the base proxy; this class only tags it with the street
        // view interface.
        super(iBinder, interfaceDescriptor, type);
    }
}
