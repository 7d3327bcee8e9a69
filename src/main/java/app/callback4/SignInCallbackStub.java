/*
 * Receives binder calls from the sign-in service and passes the resulting Status to a
 * SignInPendingResult. onTransact reads the parcelled arguments for codes 101 to 103, checks that
 * nothing is left over, and dispatches them. Code 102 goes to onSignOut and code 103 to
 * onRevokeAccess, and each completes the pending result only when the stub was built with the
 * matching mode. Unknown codes return false, so the base binder handles them.
 */
package app.callback4;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import binder.RemoteStub;
import ipc.ParcelUtilKt;

public final class SignInCallbackStub extends RemoteStub implements SignInCallbacks {
    /**
     * Chooses which callback is accepted: 0 allows only onSignOut and 1 only onRevokeAccess, and
     * any mismatched call throws UnsupportedOperationException.
     */
    public final int mode;
    public final SignInPendingResult callbacks;

    public SignInCallbackStub(SignInPendingResult callbacks, int mode) {
        // Registers the stub under the ISignInCallbacks descriptor, so incoming transactions are
        // matched against that interface name.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 0);
        this.mode = mode;
        this.callbacks = callbacks;
    }

    @Override
    public void onSignOut(Status status) {
        switch (this.mode) {
            case 0:
                this.callbacks.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onRevokeAccess(Status status) {
        switch (this.mode) {
            case 1:
                this.callbacks.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }

    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 101:
                ParcelUtilKt.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
                // Fails if the parcel holds bytes beyond the expected arguments, so a differently
                // shaped call is rejected before anything is dispatched.
                ParcelUtilKt.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            case 102:
                Status status1 = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                onSignOut(status1);
                break;
            case 103:
                Status status2 = (Status) ParcelUtilKt.readParcelable(parcel, Status.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                onRevokeAccess(status2);
                break;
            default:
                return false;
        }
        // Reached only after case 102 or 103 returns normally, and tells the caller the call
        // completed without an exception.
        parcel2.writeNoException();
        return true;
    }
}
