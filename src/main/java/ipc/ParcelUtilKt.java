package ipc;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the values that the map binder proxies and stubs exchange. A parcelable is
 * written after a 1 (or a lone 0 for null); an interface as its binder.
 */
public final class ParcelUtilKt {

    private ParcelUtilKt() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    // A point is written as any other parcelable.
    public static void writeLatLng(Parcel parcel, Parcelable latLng) {
        writeParcelable(parcel, latLng);
    }

    public static <T> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return createTypedObject(parcel, creator);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    // Whatever is left unread means the two sides disagree on the layout of the call.
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void checkEnd(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }
}
