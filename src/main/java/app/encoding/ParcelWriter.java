/*
 * Writes fields into a Parcel in a tagged layout where each field starts with an int header
 * holding its id in the low 16 bits and its size in the high 16. Fixed-size boxed values put their
 * byte count straight into the header. Variable-size values write a marker header and a
 * placeholder length, then the payload, then back-patch the length; writeObjectHeader and
 * finishObjectHeader must be called as a pair around each payload. Null values are skipped unless
 * a boolean flag asks for an empty field header.
 */
package app.encoding;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    public static void writeLongObject(Parcel parcel, int i, Long l) {
        if (l == null) {
            return;
        }
        // Header size 8 matches the width of a long; for example, field 3 gives (8 << 16) | 3 =
        // 524291.
        writeHeader(parcel, i, 8);
        parcel.writeLong(l);
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, x);
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                // With the flag set, a null array still appears as field i with size 0, so the
                // parcel shows the field as present but empty rather than absent.
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeByteArray(bArr);
        finishObjectHeader(parcel, x);
    }

    public static void writeByteArrayArray(Parcel parcel, int i, byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        int length = bArr.length;
        // The outer count goes first. Each inner array then uses Parcel's own length-prefixed
        // form, which writes -1 for a null element.
        parcel.writeInt(length);
        for (int i2 = 0; i2 < length; i2++) {
            parcel.writeByteArray(bArr[i2]);
        }
        finishObjectHeader(parcel, x);
    }

    public static void writeDoubleObject(Parcel parcel, int i, Double d) {
        if (d == null) {
            return;
        }
        writeHeader(parcel, i, 8);
        parcel.writeDouble(d);
    }

    public static void writeBinder(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(parcel, x);
    }

    public static void writeFloatObject(Parcel parcel, int i, Float f) {
        if (f == null) {
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeFloat(f);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeIntArray(iArr);
        finishObjectHeader(parcel, x);
    }

    public static void writeIntegerObject(Parcel parcel, int i, Integer num) {
        if (num == null) {
            return;
        }
        writeHeader(parcel, i, 4);
        parcel.writeInt(num);
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean z) {
        if (parcelable == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int x = writeObjectHeader(parcel, i);
        // The caller's flags pass unchanged to the element's own writeToParcel.
        parcelable.writeToParcel(parcel, i2);
        finishObjectHeader(parcel, x);
    }

    public static void writeString(Parcel parcel, int i, String str, boolean z) {
        if (str == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeString(str);
        finishObjectHeader(parcel, x);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeStringArray(strArr);
        finishObjectHeader(parcel, x);
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                // A 0 marks a null slot, and nothing more is written for it. A non-null slot
                // instead starts with an int that is later replaced by its size.
                parcel.writeInt(0);
            } else {
                // The placeholder int is overwritten with the element's size
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition1 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int dataPosition2 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                // Back-patches the element's byte count. For example, with the marker at 40 and
                // the payload spanning 44 to 60, this stores 16 at 40 and then returns the cursor
                // to 60.
                parcel.writeInt(dataPosition2 - dataPosition1);
                parcel.setDataPosition(dataPosition2);
            }
        }
        finishObjectHeader(parcel, x);
    }

    public static void writeStringList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int x = writeObjectHeader(parcel, i);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, x);
    }

    public static void writeParcelableList(Parcel parcel, int i, List list, boolean z) {
        if (list == null) {
            if (z) {
                writeHeader(parcel, i, 0);
                return;
            }
            return;
        }
        int x = writeObjectHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The placeholder int is overwritten with the element's size
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition1 = parcel.dataPosition();
                // Unlike writeParcelableArray, list elements always get flags 0 rather than a
                // value from the caller.
                parcelable.writeToParcel(parcel, 0);
                int dataPosition2 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition2 - dataPosition1);
                parcel.setDataPosition(dataPosition2);
            }
        }
        finishObjectHeader(parcel, x);
    }

    public static void writeHeader(Parcel parcel, int i, int i2) {
        // The id occupies the low 16 bits and the size the high 16, so an id above 0xffff would
        // spill into the size bits.
        parcel.writeInt((i2 << 16) | i);
    }

    public static void finishObjectHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        // The placeholder sits 4 bytes before the position that writeObjectHeader returned. For
        // example, start 100 and end 124 writes 24 at 96, then restores the cursor to 124 so later
        // writes append.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    public static int writeObjectHeader(Parcel parcel, int i) {
        // All-ones size bits select the variable-length form, where the real length is the
        // following int. It is written as 0 here until finishObjectHeader patches it.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        // Returns the payload start, which finishObjectHeader needs in order to compute the
        // length.
        return parcel.dataPosition();
    }
}
