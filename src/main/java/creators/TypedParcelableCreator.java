/*
 * Decodes an Android Parcel into one of many result objects, chosen by the int passed to the
 * constructor, and makes arrays of the matching class. createFromParcel and newArray switch on
 * that same value, so each number must pick the same class in both: 0 to 28 each pick one class,
 * and every other number picks zzh. Most branches read an object header that gives an end
 * position, then read one header int per field until that position, dispatch on its id, keep the
 * value in a local, check the final position against the end, and pass the locals to the class
 * constructor. Branches 16, 25 and 26 instead read one plain string and convert it, and a
 * conversion failure is rethrown as a RuntimeException. The only state is the final type field, so
 * every call on one instance decodes the same class.
 */
package creators;

import app.text2.MiscUtils;
import app.encoding.ParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse.Field;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.zzr;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;

import java.util.ArrayList;
import java.util.HashSet;

import app.parcel.ParcelException;

import com.google.android.gms.fido.fido2.api.common.zzax;

import app.encoding.ParcelReader;

/**
 * Parcelable creator that builds one of several parcelable types, selected by {@link #type}.
 */
public final class TypedParcelableCreator implements Parcelable.Creator {

    /**
     * Selects which parcelable type this creator builds.
     */
    public final int type;

    /**
     * Instantiates a new Typed parcelable creator.
     *
     * @param type the type
     */
    public TypedParcelableCreator(int type) {
        // The value is stored without a range check. A number outside 0 to 28, negative ones
        // included, is not rejected here: both createFromParcel and newArray send it to their
        // default branch, which builds zzh.
        this.type = type;
    }

    /**
     * Reads the parcelable selected by {@link #type} from the parcel.
     *
     * @param parcel the parcel
     * @return the object read
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case is a self-contained block with its own locals, so a variable name such as
        // firstInt means something different in each branch. Adding a type means adding a case
        // here and a case with the same number in newArray, or arrays and single objects will
        // disagree on their class.
        switch (type) {
            case 0: {
                // The int returned here is used as the absolute parcel position where this
                // object's fields stop, and every later read in this branch is measured against
                // it.
                int end = ParcelReader.readObjectHeader(parcel);
                // Records the id of each field actually read. The set goes to the constructor as
                // its first argument, so the built object can tell an absent field from one that
                // was sent with a zero or null value. If an id appears twice, the later value
                // overwrites the local and the set still holds the id once.
                HashSet hashSet = new HashSet<>();
                int firstInt = 0;
                ArrayList entries = null;
                zzs nestedInfo = null;
                int secondInt = 0;
                // The loop runs while the position is before end. If a reader moves past end, the
                // loop stops, and the check after the loop sees the position is not equal to end.
                while (parcel.dataPosition() < end) {
                    // This int is the field header. The whole int is handed to the ParcelReader
                    // call for the field, while only part of it chooses the case below.
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so a header whose low 16 bits
                    // are 3 reaches case 3 whatever its high bits hold.
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            hashSet.add(1);
                            break;
                        case 2:
                            // The list is read with zzu.CREATOR, and zzu is also the class that
                            // case 1 of this creator builds.
                            entries = ParcelReader.readTypedArrayList(parcel, readInt, zzu.CREATOR);
                            hashSet.add(2);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            hashSet.add(3);
                            break;
                        case 4:
                            nestedInfo = (zzs) ParcelReader.readParcelable(parcel, readInt, zzs.CREATOR);
                            hashSet.add(4);
                            break;
                        default:
                            // An id with no case goes to skipUnknownField, and its value is not
                            // kept and its id is not added to the set.
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Branches 0 and 1 make this position check inline, while all the other
                // header-based branches call ParcelReader.validateFullyRead. The exception gets a
                // message built from end and also carries the parcel.
                if (parcel.dataPosition() != end) {
                    throw new ParcelException(MiscUtils.concatIntToString(end, "Overread allowed size end="), parcel);
                }
                // Arguments follow field ids 1, 2, 3, 4 in order. A field that never appeared is
                // passed as its starting value: 0 for the ints and null for the list and the
                // nested object.
                return new zzo(hashSet, firstInt, entries, secondInt, nestedInfo);
            }
            // Same layout as case 0, with five field ids, and the set of seen ids is again passed
            // to the constructor.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                HashSet hashSet = new HashSet<>();
                int firstInt = 0;
                zzw nestedInfo = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            hashSet.add(1);
                            break;
                        case 2:
                            // The nested object is read with zzw.CREATOR. It is null if field 2
                            // never appears.
                            nestedInfo = (zzw) ParcelReader.readParcelable(parcel, readInt, zzw.CREATOR);
                            hashSet.add(2);
                            break;
                        case 3:
                            firstString = ParcelReader.readString(parcel, readInt);
                            hashSet.add(3);
                            break;
                        case 4:
                            secondString = ParcelReader.readString(parcel, readInt);
                            hashSet.add(4);
                            break;
                        case 5:
                            thirdString = ParcelReader.readString(parcel, readInt);
                            hashSet.add(5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                if (parcel.dataPosition() != end) {
                    throw new ParcelException(MiscUtils.concatIntToString(end, "Overread allowed size end="), parcel);
                }
                // Arguments follow field ids 1 to 5 in order, after the set of seen ids. Any of
                // the three strings can be null if its field was absent.
                return new zzu(hashSet, firstInt, nestedInfo, firstString, secondString, thirdString);
            }
            case 2: {
                // From this branch on, no set of seen ids is kept. An absent field therefore
                // reaches the constructor looking the same as one sent with the default value,
                // such as 0 or false.
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                long longValue = 0L;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The same rule holds as in case 0: dispatch uses the low 16 bits of the
                    // header, and the full header goes to the reader.
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            longValue = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Checks the final position against end after the loop. Branches 0 and 1 make this
                // check inline instead.
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow field ids 1, 2, 3, 4 in order. With an empty object body, the
                // result is DeviceMetaData(0, false, 0, false).
                return new DeviceMetaData(firstInt, firstFlag, longValue, secondFlag);
            }
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                Bundle bundle = null;
                byte[] bytes = null;
                // Field id 1000 fills this local, and it defaults to 0 when absent.
                int versionField = 0;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case 5:
                            bytes = ParcelReader.readByteArray(parcel, readInt);
                            break;
                        // Id 1000 is compared against the low 16 bits of the header like every
                        // other id, so it fits the char dispatch.
                        case 1000:
                            versionField = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The id 1000 value goes first, followed by ids 1 to 5 in order. Reordering these
                // arguments would silently move values into the wrong constructor parameters,
                // because several of them are ints.
                return new ProxyResponse(versionField, firstInt, pendingIntent, secondInt, bundle, bytes);
            }
            case 4: {
                // This type has the most fields of any branch, with ids 1 to 10, and uses the
                // shared position check after the loop.
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList extensions = null;
                ArrayList scopes = null;
                Account account = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                int firstInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            // Field 2 is a list read with Scope.CREATOR. It stays null when
                            // absent; no empty list is made for it.
                            scopes = ParcelReader.readTypedArrayList(parcel, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            thirdFlag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            firstString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 8:
                            secondString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 9:
                            // Field 9 is read as a typed list of
                            // GoogleSignInOptionsExtensionParcelable. That is the class case 5
                            // builds, read here through its own CREATOR.
                            extensions = ParcelReader.readTypedArrayList(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            thirdString = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1 to 8 in order. The id 9 list is not passed directly: it
                // goes through GoogleSignInOptions.o0O0O00 first, and may be null there if field 9
                // never appeared. The id 10 string comes last.
                return new GoogleSignInOptions(firstInt, scopes, account, firstFlag, secondFlag, thirdFlag, firstString, secondString, GoogleSignInOptions.o0O0O00(extensions), thirdString);
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3. An absent bundle is passed as null.
                return new GoogleSignInOptionsExtensionParcelable(firstInt, secondInt, bundle);
            }
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                String text = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3. Case 15 reads the same int, string, int layout but
                // builds zac instead.
                return new FavaDiagnosticsEntity(firstInt, text, secondInt);
            }
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                int intValue = 0;
                // This long starts at -1 rather than 0, so a parcel without field 3 yields a
                // Feature whose long is -1.
                long longValue = -1L;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            longValue = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Argument order differs from id order: id 3, then id 1, id 4, id 2. For example,
                // a body holding only id 1 with text "a" gives Feature(-1, "a", false, 0).
                return new Feature(longValue, text, flag, intValue);
            }
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                // As in case 7, the long starts at -1, so an absent field 5 is passed as -1.
                long longValue = -1L;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            longValue = ParcelReader.readLong(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Argument order is id 3, id 4, id 5, id 2, id 1, which is the reverse of how the
                // flag and text are numbered. So a body with only id 1 set true gives zzr(0, 0,
                // -1, null, true).
                return new zzr(firstInt, secondInt, longValue, text, flag);
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            // The file descriptor is read through ParcelFileDescriptor.CREATOR and
                            // is null when field 2 is absent.
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3, with the descriptor in the middle.
                return new BitmapTeleporter(firstInt, parcelFileDescriptor, secondInt);
            }
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The boolean comes from id 1 and the int from id 2. Case 11 has the opposite
                // mapping, with the int at id 1 and the boolean at id 2, so the two branches
                // cannot share code as they stand.
                return new ModuleAvailabilityResponse(flag, intValue);
            }
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intValue = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The int comes from id 1 and the boolean from id 2, which is the mirror of case
                // 10's layout.
                return new ModuleInstallResponse(intValue, flag);
            }
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                Field fastJsonResponse$Field = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            // The nested field object is read with its own CREATOR and is null
                            // when id 3 is absent.
                            fastJsonResponse$Field = (Field) ParcelReader.readParcelable(parcel, readInt, Field.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3.
                return new zam(intValue, text, fastJsonResponse$Field);
            }
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            // Elements are read with zam.CREATOR, the class that case 12 builds,
                            // so this branch yields a list of those objects under an int and a
                            // string.
                            entries = ParcelReader.readTypedArrayList(parcel, readInt, zam.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3. The list is null, not empty, when id 3 never
                // appeared.
                return new zal(intValue, text, entries);
            }
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            // The converter is read through StringToIntConverter.CREATOR and stays
                            // null if field 2 is absent.
                            stringToIntConverter = (StringToIntConverter) ParcelReader.readParcelable(parcel, readInt, StringToIntConverter.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1 and 2.
                return new zaa(intValue, stringToIntConverter);
            }
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstInt = 0;
                String text = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            secondInt = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1, 2, 3, which is the same field layout as case 6.
                return new zac(firstInt, text, secondInt);
            }
            // This type has no object header or field ids. It is a single string, and
            // Attachment.fromString turns that string into the value.
            case 16: {
                // No object header is read, so there is no end position and no position check. The
                // string from Parcel.readString, which may be null, is passed unchanged to the
                // converter.
                String readString = parcel.readString();
                try {
                    return Attachment.fromString(readString);
                } catch (Attachment.UnsupportedAttachmentException e) {
                    // The checked exception is wrapped because createFromParcel declares no
                    // checked exceptions. The original stays available as the cause.
                    throw new RuntimeException(e);
                }
            }
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                long longValue = 0L;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // With only one known id, an if replaces the switch. Any header whose low 16
                    // bits are not 1 is skipped.
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        longValue = ParcelReader.readLong(parcel, readInt);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The long defaults to 0 when field 1 never appears.
                return new zzab(longValue);
            }
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Same single-field pattern as case 17, here for a boolean at id 1.
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, readInt);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The flag is false when field 1 is absent.
                return new GoogleThirdPartyPaymentExtension(flag);
            }
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        // Field 1 is read as an array of byte arrays. The variable stays null if
                        // the field is absent.
                        byteArrays = ParcelReader.readByteArrayArray(parcel, readInt);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The constructor receives the byte arrays as read, or null.
                return new zzai(byteArrays);
            }
            // This branch reads eight field ids. Four of them are nested objects, each decoded by
            // the CREATOR of its own class.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            secondString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(parcel, readInt);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ParcelReader.readParcelable(parcel, readInt, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ParcelReader.readParcelable(parcel, readInt, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ParcelReader.readParcelable(parcel, readInt, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            // The extension outputs use
                            // AuthenticationExtensionsClientOutputs.CREATOR; case 27 of this
                            // creator builds that same class.
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ParcelReader.readParcelable(parcel, readInt, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            thirdString = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1 to 8 in order. Each nested response, including the
                // extension outputs, is null when its field did not appear.
                return new PublicKeyCredential(firstString, secondString, bytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, thirdString);
            }
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                Integer num = null;
                // Ids start at 2 here. A field with id 1 has no case and is skipped like any
                // unknown id.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            text = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            // Unlike the int fields elsewhere, this value is a boxed Integer and
                            // stays null when id 3 is absent. That lets the constructor receive
                            // null instead of 0.
                            num = ParcelReader.readIntegerObject(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments are id 2, then id 3.
                return new PublicKeyCredentialParameters(text, num);
            }
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        // Ids 2 to 4 hold the three strings, and id 1 is skipped.
                        case 2:
                            firstString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            secondString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 4:
                            thirdString = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 2, 3, 4.
                return new PublicKeyCredentialRpEntity(firstString, secondString, thirdString);
            }
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        // The byte array is the lowest id here, yet it goes last to the
                        // constructor.
                        case 2:
                            bytes = ParcelReader.readByteArray(parcel, readInt);
                            break;
                        case 3:
                            firstString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 4:
                            secondString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 5:
                            thirdString = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Argument order is id 3, id 4, id 5, then id 2. Keeping this order matters,
                // because the three strings share a type and would swap silently.
                return new PublicKeyCredentialUserEntity(firstString, secondString, thirdString, bytes);
            }
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            firstString = ParcelReader.readString(parcel, readInt);
                            break;
                        case 3:
                            secondString = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 2 and 3, and id 1 is skipped if present.
                return new TokenBinding(firstString, secondString);
            }
            case 25: {
                // Like case 16, this branch has no header or end check and reads one plain string.
                String readString = parcel.readString();
                try {
                    // The string is converted by zzay.zza, and that result is what
                    // createFromParcel returns.
                    return zzay.zza(readString);
                } catch (zzax e) {
                    // A zzax thrown by the conversion is wrapped so it can leave a method with no
                    // checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            case 26: {
                // Same single-string layout as cases 16 and 25.
                String readString = parcel.readString();
                try {
                    // The string is converted by AttestationConveyancePreference.fromString. An
                    // UnsupportedAttestationConveyancePreferenceException from that call becomes an
                    // unchecked RuntimeException.
                    return AttestationConveyancePreference.fromString(readString);
                } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                UvmEntries uvmEntries = null;
                // This local holds the id 2 nested object, read with zzf.CREATOR.
                zzf secondExtension = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzh fourthExtension = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            uvmEntries = (UvmEntries) ParcelReader.readParcelable(parcel, readInt, UvmEntries.CREATOR);
                            break;
                        case 2:
                            secondExtension = (zzf) ParcelReader.readParcelable(parcel, readInt, zzf.CREATOR);
                            break;
                        case 3:
                            authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) ParcelReader.readParcelable(parcel, readInt, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                            break;
                        case 4:
                            // Id 4 is read with zzh.CREATOR, and zzh is also the class the default
                            // branch builds.
                            fourthExtension = (zzh) ParcelReader.readParcelable(parcel, readInt, zzh.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1 to 4 in order. Any of them is null if its field was
                // absent.
                return new AuthenticationExtensionsClientOutputs(uvmEntries, secondExtension, authenticationExtensionsCredPropsOutputs, fourthExtension);
            }
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Same single-boolean pattern as case 18, here building a different class.
                    if ((char) readInt != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, readInt);
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // The flag is false when field 1 never appears.
                return new AuthenticationExtensionsCredPropsOutputs(flag);
            }
            default: {
                // Reached for every type not matched above, including negatives and numbers above
                // 28. It still reads a full header-based object, so a bad type number decodes the
                // parcel as zzh.
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            bytes = ParcelReader.readByteArray(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, end);
                // Arguments follow ids 1 and 2. The byte array is null if id 2 was absent.
                return new zzh(flag, bytes);
            }
        }
    }

    /**
     * New array object [ ].
     *
     * @param i the array size
     * @return the object [ ]
     */
    @Override
    public final Object[] newArray(int i) {
        // This mapping must mirror createFromParcel case for case, so that an array made here can
        // hold the objects made there. A negative size makes the array creation throw
        // NegativeArraySizeException.
        switch (type) {
            case 0:
                return new zzo[i];
            case 1:
                return new zzu[i];
            case 2:
                return new DeviceMetaData[i];
            case 3:
                return new ProxyResponse[i];
            case 4:
                return new GoogleSignInOptions[i];
            case 5:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 6:
                return new FavaDiagnosticsEntity[i];
            case 7:
                return new Feature[i];
            case 8:
                return new zzr[i];
            case 9:
                return new BitmapTeleporter[i];
            case 10:
                return new ModuleAvailabilityResponse[i];
            case 11:
                return new ModuleInstallResponse[i];
            case 12:
                return new zam[i];
            case 13:
                return new zal[i];
            case 14:
                return new zaa[i];
            case 15:
                return new zac[i];
            case 16:
                return new Attachment[i];
            case 17:
                return new zzab[i];
            case 18:
                return new GoogleThirdPartyPaymentExtension[i];
            case 19:
                return new zzai[i];
            case 20:
                return new PublicKeyCredential[i];
            case 21:
                return new PublicKeyCredentialParameters[i];
            case 22:
                return new PublicKeyCredentialRpEntity[i];
            case 23:
                return new PublicKeyCredentialUserEntity[i];
            case 24:
                return new TokenBinding[i];
            case 25:
                return new zzay[i];
            case 26:
                return new AttestationConveyancePreference[i];
            case 27:
                return new AuthenticationExtensionsClientOutputs[i];
            case 28:
                return new AuthenticationExtensionsCredPropsOutputs[i];
            default:
                // Matches the default branch of createFromParcel, so any unlisted type number
                // gives zzh arrays.
                return new zzh[i];
        }
    }
}
