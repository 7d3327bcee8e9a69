/*
 * Binder proxy for the sign-in service; passes its arguments unchanged to oO0O00.
 */
package signin;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class SignInServiceProxy extends oO0O00
{
    public SignInServiceProxy(IBinder iBinder, String s, int i)
    {
        super(iBinder, s, i);
    }
}
