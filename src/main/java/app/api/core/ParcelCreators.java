package app.api.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import app.encoding.ParcelReader;

public final class ParcelCreators implements Parcelable.Creator {
    // 0: ApiMetadata, 1: ComplianceOptions, 2: Scope, otherwise Status
    public final int kind;
    public static final ParcelCreators apiMetadataCreator = new ParcelCreators(0);

    public ParcelCreators(final int n) {
        this.kind = n;
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.kind) {
            case 1:
                return new ComplianceOptions[n];
            case 0:
                return new ApiMetadata[n];
            case 2:
                return new Scope[n];
            default:
                return new Status[n];
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            default: {
                final int end = ParcelReader.readObjectHeader(parcel);
                String message = null;
                ConnectionResult connectionResult = null;
                PendingIntent pendingIntent = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                        }
                        case 1: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            message = ParcelReader.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, (Parcelable.Creator)PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            connectionResult = (ConnectionResult)ParcelReader.readParcelable(parcel, header, (Parcelable.Creator)ConnectionResult.CREATOR);
                            break;
                        }
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                return new Status(statusCode, message, pendingIntent, connectionResult);
            }
            case 1: {
                final int end = ParcelReader.readObjectHeader(parcel);
                int callerProductId = 0;
                boolean isUserData = true;
                int dataOwnerProductId = 0;
                int processingReason = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                if (c != '\u0004') {
                                    ParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    isUserData = ParcelReader.readBoolean(parcel, header);
                                }
                            }
                            else {
                                processingReason = ParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            dataOwnerProductId = ParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        callerProductId = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                return new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, isUserData);
            }
            case 0: {
                final int dataPosition = parcel.dataPosition();
                // ApiMetadata is only present when prefixed with its magic marker
                if (parcel.readInt() != -204102970) {
                    parcel.setDataPosition(dataPosition - 4);
                    return ApiMetadata.OoooOo0;
                }
                final int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                ComplianceOptions complianceOptions = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        complianceOptions = (ComplianceOptions)ParcelReader.readParcelable(parcel, header, (Parcelable.Creator)ComplianceOptions.CREATOR);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                return new ApiMetadata(complianceOptions, flag);
            }
            case 2: {
                final int end = ParcelReader.readObjectHeader(parcel);
                String scopeUri = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char c = (char)header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            ParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            scopeUri = ParcelReader.readString(parcel, header);
                        }
                    }
                    else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
        }
    }
}
