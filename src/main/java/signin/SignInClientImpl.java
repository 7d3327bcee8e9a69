/*
 * Configures a bound-service client for the sign-in service, supplying what the base class
 * OooOO0_2 requests through overrides: the service descriptor and start action, a flag, an int
 * constant, the binder conversion and the connection extras. The constructor stores the settings
 * and extras that those overrides later read.
 */
package signin;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.OooOO0_2;

import app.api.core.ConnectionCallbacks;
import app.api.core.ConnectionInfo;
import app.api.core.OnConnectionFailedListener;

import app.player.ClientSettings;

public final class SignInClientImpl extends OooOO0_2 implements ConnectionInfo
{
    public final boolean signInEnabled;
    public final ClientSettings clientSettings;
    public final Bundle extras;

    public final Integer clientSessionId;

    public SignInClientImpl(Context context, Looper looper, ClientSettings clientSettings, Bundle bundle, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener)
    {
        super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener, 0);
        this.signInEnabled = true;
        this.clientSettings = clientSettings;
        this.extras = bundle;
        // Throws ClassCastException unless fifthHolder holds an Integer or null.
        this.clientSessionId = (Integer) clientSettings.fifthHolder;
    }

    @Override
    public final boolean OooO00o()
    {
        return signInEnabled;
    }

    @Override
    public final int OooO0O0()
    {
        return 12451000;
    }

    @Override
    public final IInterface OooO0Oo(IBinder iBinder)
    {
        if (iBinder == null)
        {
            return null;
        }
        else
        {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            // A same-process binder whose local interface is already a SignInServiceProxy is
            // reused; any other binder is wrapped in a new proxy for the same descriptor.
            return queryLocalInterface instanceof SignInServiceProxy ? (SignInServiceProxy) queryLocalInterface : new SignInServiceProxy(iBinder, "com.google.android.gms.signin.internal.ISignInService", 2);
        }
    }

    @Override
    public final Bundle OooOO0()
    {
        ClientSettings clientSettings = this.clientSettings;
        String str = (String) clientSettings.sixthHolder;
        Bundle bundle = this.extras;
        // Adds the real package name only when sixthHolder differs from the package OooO0OO
        // reports; the key goes into the stored extras bundle itself, so it stays there for later
        // calls.
        if (!OooO0OO.getPackageName().equals(str))
        {
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) clientSettings.sixthHolder);
        }
        return bundle;
    }

    @Override
    public final String OooOOO()
    {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final String OooOOOO()
    {
        return "com.google.android.gms.signin.service.START";
    }
}
