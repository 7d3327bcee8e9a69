/*
 * Represents one pending sign-out or revoke-access request and sends it to the sign-in service.
 * executeWithClient gets the service proxy from a SignInClient and writes a parcel holding the
 * interface token, a callback stub bound to this result, and the client's options. It sends
 * transaction 102 for type 0 and 103 for any other type. The reply arrives through
 * SignInCallbackStub, which calls setResult on this object, and a failure uses the Status itself
 * as the result.
 */
package app.callback4;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.oO0O00;

import auth.CaseRepository;

import client.ApiClient;
import client.ServiceClient;

import common.AlarmPage;

public final class SignInPendingResult extends BasePendingResult {
    /**
     * 0 sends a sign-out request with a mode-0 stub; every other value sends a revoke request with
     * a mode-1 stub.
     */
    public final int requestType;

    public SignInPendingResult(ApiClient googleApiClient, int type) {
        super(googleApiClient);
        requestType = type;
        Preconditions.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(CaseRepository.API, "Api must not be null");
    }

    @Override
    public final Result createFailedResult(Status status) {
        int mode = requestType;
        return status;
    }

    public final void executeWithClient(ServiceClient client) throws RemoteException {
        switch (requestType) {
            case 0:
                // The client must be a SignInClient; any other ServiceClient causes a
                // ClassCastException here.
                oO0O00 service = (SignInServiceProxy) ((SignInClient) client).OooOOO0();
                SignInCallbackStub callback = new SignInCallbackStub(this, 0);
                Parcelable signInOptions = ((SignInClient) client).options;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                int nullFlag = AlarmPage.nullFlag;
                parcel.writeStrongBinder(callback);
                // Writes a 0 marker when options are absent, or 1 followed by the options' own
                // parcel form, so the receiver knows whether an object follows.
                if(signInOptions == null) {
                    parcel.writeInt(0);
                }else {
                    parcel.writeInt(1);
                    signInOptions.writeToParcel(parcel, 0);
                }
                // Code 102 is the same code that SignInCallbackStub treats as sign-out.
                service.transactVoid(parcel, 102);
                return;
            default:
                oO0O00 service2 = (SignInServiceProxy) ((SignInClient) client).OooOOO0();
                SignInCallbackStub callback2 = new SignInCallbackStub(this, 1);
                Parcelable signInOptions2 = ((SignInClient) client).options;
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(service2.descriptor);
                int nullFlag2 = AlarmPage.nullFlag;
                parcel2.writeStrongBinder(callback2);
                if(signInOptions2 == null) {
                    parcel2.writeInt(0);
                }else {
                    parcel2.writeInt(1);
                    signInOptions2.writeToParcel(parcel2, 0);
                }
                // Code 103 matches the revoke-access code handled by SignInCallbackStub.
                service2.transactVoid(parcel2, 103);
        }
    }

    public final void setFailedResult(Status status) {
        // Rejects a successful Status, so only failures reach setResult through this path.
        Preconditions.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(this.createFailedResult(status));
    }
}
