/*
 * Rebuilds a FastJsonResponse$Field from a Parcel by reading tagged fields until the end offset
 * given by the object header. Each header is routed by its field id to a typed ParcelReader call,
 * and each id from 1 to 9 fills one local. Unknown ids are skipped, and the read is checked to
 * finish exactly at the end offset before the field is built. newArray gives the typed array that
 * Parcelable arrays need.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import app.encoding.ParcelReader;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its default (null, 0 or false) when its id never appears in the parcel.
        String str = null;
        // The returned value is the parcel position where this object's data ends, and it bounds
        // the loop below.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        zaa converter = null;
        String str2 = null;
        boolean z = false;
        boolean z2 = false;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field starts with one int header that ParcelReader also takes to size the
            // value; a header whose id is 6, for example, routes to readString and fills str2.
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    str2 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    i4 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 8:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 9:
                    // The converter is read as a nested parcelable through zaa's own CREATOR.
                    converter = (zaa) ParcelReader.readParcelable(parcel, readHeader, zaa.CREATOR);
                    break;
                default:
                    // A field whose id is outside 1 to 9 is skipped, so its data is not mistaken
                    // for the next header.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms the loop stopped exactly at the end offset.
        ParcelReader.validateFullyRead(parcel, validateObjectHeader);
        // The constructor arguments follow field ids 1 through 9 in order.
        return new FastJsonResponse$Field(i, i2, z, i3, z2, str2, i4, str, converter);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length with every slot null.
        return new FastJsonResponse$Field[i];
    }
}
