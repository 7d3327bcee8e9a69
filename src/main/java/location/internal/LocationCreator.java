/*
 * Rebuilds location parcelables from a Parcel, with one creator serving six record types chosen by
 * the constructor argument: 0 gives zzdb, 1 zzdd, 2 zzdf, 3 zzdh, 4 zzd and any other value zzg.
 * Each branch reads an object header giving the end position and loops over tagged fields until
 * that position. Recognised fields go into locals that start at defaults, and unknown ids are
 * skipped. It then calls validateFullyRead against end and builds the object. newArray uses the
 * same mapping, so arrays match the objects created.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import app.encoding.ParcelReader;

public final class LocationCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; it selects both the record decoded by createFromParcel and the array
     * type from newArray.
     */
    public final int type;

    public LocationCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        // Used only by the fallback branch; it stays null if that parcel carries no field 1.
        Status status = null;
        if (i == 0) {
            int end = ParcelReader.readObjectHeader(parcel);
            int operation = 0;
            IBinder binder = null;
            IBinder secondBinder = null;
            PendingIntent pendingIntent = null;
            String text = null;
            String listenerId = null;
            // Fields may come in any order or be missing; a missing field keeps its starting
            // value, 0 for operation and null for the rest.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting the header to char keeps only its low 16 bits, so the switch ignores the
                // upper half; e.g. a header of 0x00080002 selects case 2.
                switch ((char) header) {
                    case 1:
                        operation = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        binder = ParcelReader.readStrongBinder(parcel, header);
                        break;
                    case 3:
                        secondBinder = ParcelReader.readStrongBinder(parcel, header);
                        break;
                    case 4:
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 5:
                        text = ParcelReader.readString(parcel, header);
                        break;
                    case 6:
                        listenerId = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        // Unrecognised ids go to skipUnknownField instead of ending the loop, so a
                        // parcel with extra fields still decodes.
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Runs once, after the loop, so the final position is compared with end before the
            // object is built.
            ParcelReader.validateFullyRead(parcel, end);
            return new zzdb(operation, binder, secondBinder, pendingIntent, text, listenerId);
        }
        if (i == 1) {
            int end = ParcelReader.readObjectHeader(parcel);
            LocationRequest locationRequest = null;
            ArrayList clientIdentities = null;
            String text = null;
            String secondText = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            boolean thirdFlag = false;
            boolean fourthFlag = false;
            // Unlike the other numbers, this defaults to Long.MAX_VALUE when field 14 is absent,
            // the same value LocationManagerClient passes when it builds a zzdd itself.
            long longValue = Long.MAX_VALUE;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Ids 2 to 4 and 6 to 7 have no case in this branch and fall to default.
                switch ((char) header) {
                    case 1:
                        locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                        break;
                    case 5:
                        clientIdentities = ParcelReader.readTypedArrayList(parcel, header, ClientIdentity.CREATOR);
                        break;
                    case 8:
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 9:
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 10:
                        text = ParcelReader.readString(parcel, header);
                        break;
                    case 11:
                        thirdFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 12:
                        fourthFlag = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 13:
                        secondText = ParcelReader.readString(parcel, header);
                        break;
                    case 14:
                        longValue = ParcelReader.readLong(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.validateFullyRead(parcel, end);
            // Argument order differs from id order: the flags from ids 8 and 9 come before text
            // from id 10, and secondText from id 13 follows all four flags.
            return new zzdd(locationRequest, clientIdentities, firstFlag, secondFlag, text, thirdFlag, fourthFlag, secondText, longValue);
        }
        if (i == 2) {
            int end = ParcelReader.readObjectHeader(parcel);
            String listenerId = null;
            zzdd request = null;
            IBinder binder = null;
            IBinder listenerBinder = null;
            PendingIntent pendingIntent = null;
            IBinder callbackBinder = null;
            // operation starts at 1 here, not 0 as in the type 0 branch, so a parcel without field
            // 1 yields operation 1.
            int operation = 1;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        operation = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        request = (zzdd) ParcelReader.readParcelable(parcel, header, zzdd.CREATOR);
                        break;
                    case 3:
                        binder = ParcelReader.readStrongBinder(parcel, header);
                        break;
                    case 4:
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    case 5:
                        listenerBinder = ParcelReader.readStrongBinder(parcel, header);
                        break;
                    case 6:
                        callbackBinder = ParcelReader.readStrongBinder(parcel, header);
                        break;
                    case 8:
                        listenerId = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.validateFullyRead(parcel, end);
            // The listener binder from id 5 is the fourth argument and the callback binder from id
            // 6 the sixth, the positions LocationManagerClient fills with the holder and the
            // callback stub.
            return new zzdf(operation, request, binder, listenerBinder, pendingIntent, callbackBinder, listenerId);
        }
        if (i == 3) {
            int end = ParcelReader.readObjectHeader(parcel);
            // thirdInt starts at -1, so a missing field 9 yields -1 while the other missing
            // numbers yield 0 and text yields null.
            int thirdInt = -1;
            String text = null;
            double firstDouble = 0.0d;
            double secondDouble = 0.0d;
            float floatValue = 0.0f;
            long longValue = 0;
            int firstInt = 0;
            int secondInt = 0;
            short shortValue = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        text = ParcelReader.readString(parcel, header);
                        break;
                    case 2:
                        longValue = ParcelReader.readLong(parcel, header);
                        break;
                    case 3:
                        // Field 3 is checked against a size of 4 and read as an int, then narrowed
                        // to short, which keeps the low 16 bits; e.g. 70000 becomes 4464.
                        ParcelReader.checkSizeFromHeader(parcel, header, 4);
                        shortValue = (short) parcel.readInt();
                        break;
                    case 4:
                        firstDouble = ParcelReader.readDouble(parcel, header);
                        break;
                    case 5:
                        secondDouble = ParcelReader.readDouble(parcel, header);
                        break;
                    case 6:
                        floatValue = ParcelReader.readFloat(parcel, header);
                        break;
                    case 7:
                        firstInt = ParcelReader.readInt(parcel, header);
                        break;
                    // '\b' and '\t' are the char values 8 and 9, so these cases handle ids 8 and
                    // 9.
                    case '\b':
                        secondInt = ParcelReader.readInt(parcel, header);
                        break;
                    case '\t':
                        thirdInt = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.validateFullyRead(parcel, end);
            // The constructor takes firstInt from id 7 and shortValue from id 3 straight after
            // text, and longValue from id 2 after floatValue, so argument order follows neither id
            // order nor read order.
            return new zzdh(text, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
        }
        if (i == 4) {
            int end = ParcelReader.readObjectHeader(parcel);
            DefaultValue defaultValue = DefaultValues.DEFAULT;
            // A parcel without field 8 leaves features as the shared
            // DelayedCheckRunnable.EMPTY_LIST instead of null.
            List features = DelayedCheckRunnable.EMPTY_LIST;
            String firstText = null;
            String secondText = null;
            String thirdText = null;
            zzd nested = null;
            int firstInt = 0;
            int secondInt = 0;
            int thirdInt = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        firstInt = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        secondInt = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        firstText = ParcelReader.readString(parcel, header);
                        break;
                    case 4:
                        secondText = ParcelReader.readString(parcel, header);
                        break;
                    case 5:
                        thirdInt = ParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        thirdText = ParcelReader.readString(parcel, header);
                        break;
                    case 7:
                        // Field 7 nests another zzd read through zzd.CREATOR, so one record can
                        // contain another of the same type.
                        nested = (zzd) ParcelReader.readParcelable(parcel, header, zzd.CREATOR);
                        break;
                    case '\b':
                        features = ParcelReader.readTypedArrayList(parcel, header, Feature.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.validateFullyRead(parcel, end);
            // Arguments map to ids 1, 2, 3, 4, 6, 5, 8, 7 in that order, so thirdInt from id 5
            // comes after thirdText from id 6.
            return new zzd(firstInt, secondInt, firstText, secondText, thirdText, thirdInt, features, nested);
        }
        // Any type outside 0 to 4, including negative values, reaches this branch and builds a zzg
        // that holds only a Status.
        int end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Every id except 1 is skipped, so status stays null unless field 1 is present.
            if (((char) header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
            }
        }
        ParcelReader.validateFullyRead(parcel, end);
        return new zzg(status);
    }

    @Override
    public final Object[] newArray(int i) {
        int type = this.type;
        if (type == 0) {
            return new zzdb[i];
        }
        if (type == 1) {
            return new zzdd[i];
        }
        if (type == 2) {
            return new zzdf[i];
        }
        // The chained conditional keeps the mapping used by createFromParcel, including zzg for
        // any unmatched type; i is the requested length.
        return type == 3 ? new zzdh[i] : type == 4 ? new zzd[i] : new zzg[i];
    }
}
