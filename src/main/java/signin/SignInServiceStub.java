/*
 * Receives incoming binder calls carrying sign-in results and decodes each one by transaction
 * code. Each handled code reads its typed arguments in the order the sender wrote them, checks
 * that the parcel is fully consumed, then writes an empty success reply. Only code 8 hands its
 * payload on, posting it to the handler of the subclass, which must also be a SignInCallbacks.
 */
package signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import api.signin.SignInCallbacks;

import app.util.DispatchTask;

import binder.RemoteStub;

import ipc.ParcelUtilKt;

public abstract class SignInServiceStub extends RemoteStub
{
    public SignInServiceStub(String s, int i)
    {
        super(s, i);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply)
    {
        // Unknown codes return false without writing anything to reply.
        switch (code)
        {
            case 3:
                // The ConnectionResult must be read before the zaa value, matching the order in
                // which the two were written.
                ConnectionResult connectionResult = (ConnectionResult) ParcelUtilKt.createTypedObject(parcel, ConnectionResult.CREATOR);
                zaa zaaValue = (zaa) ParcelUtilKt.createTypedObject(parcel, zaa.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                break;
            case 4:
                Status status = (Status) ParcelUtilKt.createTypedObject(parcel, Status.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                break;
            case 6:
                Status status2 = (Status) ParcelUtilKt.createTypedObject(parcel, Status.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                break;
            case 7:
                Status status3 = (Status) ParcelUtilKt.createTypedObject(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtilKt.createTypedObject(parcel, GoogleSignInAccount.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                break;
            case 8:
                zak zakValue = (zak) ParcelUtilKt.createTypedObject(parcel, zak.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                // This cast ties every concrete subclass to SignInCallbacks; any other subclass
                // throws ClassCastException here.
                SignInCallbacks signInCallbacks = (SignInCallbacks) this;
                DispatchTask dispatchTask = new DispatchTask(18, signInCallbacks, zakValue);
                // Posting moves the handling onto the handler's thread, so onTransact returns
                // without waiting for it.
                signInCallbacks.handler.post(dispatchTask);
                break;
            case 9:
                zag zagValue = (zag) ParcelUtilKt.createTypedObject(parcel, zag.CREATOR);
                ParcelUtilKt.enforceNoDataAvail(parcel);
                break;
            default:
                return false;
        }
        // Every handled code reaches this point, so a caller whose arguments decoded gets a reply
        // with no exception.
        reply.writeNoException();
        return true;
    }
}
