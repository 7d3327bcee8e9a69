/*
 * Declares the two completion callbacks, sign-out and revoke-access, each of which receives the
 * service's Status.
 */
package app.callback4;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignOut(Status status);

    void onRevokeAccess(Status status);
}
