/*
 * Rebuilds one of two parcelable types from a Parcel, chosen by the kind fixed at construction.
 * Kind 0 reads a field-tagged object and wraps its Intent in a CloudMessage; any other kind reads
 * a strong binder into zzd. newArray uses the same kind switch, so arrays match the type that
 * createFromParcel returns.
 */
package app.messaging;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;

import app.encoding.ParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator {
    public final int kind;
    public CloudMessageCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The returned end position bounds the field loop below.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Stays null when field 1 is absent, so CloudMessage then receives null.
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header int as the field id. Only
                    // id 1 is decoded; any other field is skipped using its own header, so the
                    // reader stays aligned.
                    char c = (char) readInt;
                    if (c != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        intent = (Intent) ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                // Checks that reading stopped exactly at the object's end.
                ParcelReader.ensureAtEnd(parcel, end);
                return new CloudMessage(intent);
            default:
                IBinder binder = parcel.readStrongBinder();
                return new zzd(binder);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new CloudMessage[i];
            default:
                return new zzd[i];
        }
    }
}
