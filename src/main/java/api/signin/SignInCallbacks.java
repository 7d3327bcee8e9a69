/*
 * Binder stub for sign-in callbacks that also listens to a client's connection events. On connect
 * it builds a sign-in request for the default account, adding any saved default
 * GoogleSignInAccount and the client id. It sends the request to the service with this stub as the
 * callback. If that remote call fails, it posts a DispatchTask with a failed response (connection
 * code 8) to the handler, so the failure still arrives on the handler's thread. Suspension and
 * connection failure are routed through connectionListener.
 */
package api.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.internal.measurement.oO0O00;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

import com.google.android.gms.auth.api.signin.internal.Storage;
import app.session.BlePacketHeader;
import app.player.ClientSettings;
import app.util.DispatchTask;

import app.api.core.OnConnectionFailedListener;
import app.api.core.ConnectionCallbacks;

import ipc.ParcelUtilKt;

import signin.SignInServiceStub;
import app.binder.TimeLapseViewModel;
import signin.SignInServiceProxy;

import com.google.android.gms.signin.zad;

public final class SignInCallbacks extends SignInServiceStub implements ConnectionCallbacks, OnConnectionFailedListener {
    /**
     * Shared builder taken from zad.zac, which every instance stores as its clientOptions.
     */
    public static final AbstractClientBuilder defaultOptions = zad.zac;
    public final Set scopes;
    public final Context context;
    public final Handler handler;
    public final AbstractClientBuilder clientOptions;
    public final ClientSettings clientSettings;
    /**
     * Must be assigned before onConnected runs, because a null client throws NullPointerException
     * at its getClass call.
     */
    public TimeLapseViewModel client;
    /**
     * Must be assigned before onConnectionSuspended or onConnectionFailed is called.
     */
    public BlePacketHeader connectionListener;

    public SignInCallbacks(Context context, Handler handler, ClientSettings clientSettings) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 1);
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        // Scopes come from the settings' requiredScopes field, cast to Set.
        this.scopes = (Set) clientSettings.requiredScopes;
        this.clientOptions = defaultOptions;
    }

    @Override
    public final void onConnected() {
        TimeLapseViewModel signInClient = this.client;
        signInClient.getClass();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            signInClient.settings.getClass();
            Account account = new Account("<<default account>>", "com.google");
            GoogleSignInAccount savedAccount = null;
            // The account was just created with this name, so the check always passes and the
            // saved default account is loaded from Storage.
            if ("<<default account>>".equals(account.name)) {
                savedAccount = Storage.getInstance(signInClient.context).getSavedDefaultGoogleSignInAccount();
            }

            Integer clientId = signInClient.clientId;
            // A missing client id throws here rather than as a NullPointerException when it is
            // unboxed on the next line.
            Preconditions.checkNotNull(clientId);
            int clientIdValue = clientId;
            // zaw bundles the account, the client id and the saved account, and zai wraps it as
            // the request written below.
            zaw accountInfo = new zaw(2, account, clientIdValue, savedAccount);
            oO0O00 service = (SignInServiceProxy) signInClient.getService();
            zai request = new zai(1, accountInfo);
            // The parcel obtained from the proxy receives the request and then this stub as a
            // strong binder, and is sent as transaction 12.
            Parcel parcel = service.OoooO0O();
            ParcelUtilKt.writeParcelable(parcel, request);
            ParcelUtilKt.writeStrongInterface(parcel, this);
            service.OoooOO0(parcel, 12);
        } catch (RemoteException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called");

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The fallback response carries ConnectionResult code 8 with no resolution or
                // message. It is posted to the handler instead of being handled inline.
                ConnectionResult result = new ConnectionResult(8, null, null);
                zak response = new zak(1, result, null);
                DispatchTask task = new DispatchTask(18, this, response);
                this.handler.post(task);
            } catch (RemoteException e1) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }

        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        BlePacketHeader listener = this.connectionListener;
        // holder is the BlePacketData manager and flagBytes the ClientKey used to find the session
        // listener. Nothing happens if no listener is registered for that key.
        BleSessionListener sessionListener = (BleSessionListener) ((BlePacketData) listener.holder).clientsByKey.get((ClientKey) listener.flagBytes);
        if (sessionListener != null) {
            // While sign-in is pending, a suspension is reported as a sign-in failure with code 17
            // instead of a suspension.
            if (sessionListener.signInPending) {
                ConnectionResult result = new ConnectionResult(17, null, null);
                sessionListener.onSignInFailed(result);
            } else {
                sessionListener.onConnectionSuspended(cause);
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.connectionListener.notifyConnectionResult(result);
    }
}
