package app.encoding;

import android.os.IBinder;

/**
 * Passes the binder, string and int straight to the superclass without adding any behavior.
 */
public final class BinderStub extends com.google.android.gms.internal.measurement.oO0O00 {
    public BinderStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
