/*
 * Wraps a sign-in service binder, passing its three constructor arguments unchanged to oO0O00.
 */
package app.callback4;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class SignInServiceProxy extends oO0O00 {

    public SignInServiceProxy(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
