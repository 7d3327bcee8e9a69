/*
 * Rebuilds objects from a Parcel for 29 result kinds, with the kind chosen by the type value fixed
 * when the creator is built. Types 0 through 28 each build one class, and any other value builds
 * zzf. Most kinds use the same framed layout. validateObjectHeader yields an end position, then a
 * loop reads one int header per field, dispatches on the field id to a typed ParcelReader read,
 * skips ids it does not handle, and checks the end before the constructor runs. Types 23 and 24
 * instead read a single plain string. newArray switches on the same type, so the two methods must
 * agree on the class for every value.
 */
package parcel;

import app.text2.MiscUtils;

import app.encoding.ParcelReader;


import app.parcel.ParcelException;

import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzp;
import com.google.android.gms.common.zzt;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds no state besides type, so one instance can serve any number of reads. Instances built with
 * different types differ only in which branch createFromParcel and newArray take.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target class in both createFromParcel and newArray. Values 0 to 28 name specific
     * classes, and every other value, including negatives, falls to the default branch that builds
     * zzf.
     */
    public final int type;

    /**
     * Any int is accepted and no range check happens, so an unexpected value quietly selects the
     * default zzf branch instead of failing here.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the current position of in and leaves in positioned after it.
     * This lets callers read several objects back to back, or nest one object inside another
     * object's field.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Each case is wrapped in its own braces, so locals such as end and header can be
        // redeclared per case without clashing.
        switch (type) {
            // Fields may arrive in any order, and any of them may be missing. A missing field
            // keeps its initial null, and a repeated id overwrites the earlier value because the
            // loop simply assigns again.
            case 0: {
            String field1String = null;
                String field2String = null;
                // Returns the position where this object's payload ends, and the loop below must
                // stop there. Every case except 23 and 24 starts with this call.
                int end = ParcelReader.validateObjectHeader(in);
                // Stops once the position reaches end. An object with no fields, where end equals
                // the current position, skips the loop entirely and is built from the initial
                // values.
                while (in.dataPosition() < end) {
                    // The whole header int is kept and passed to each ParcelReader call along with
                    // in. In case 14, readSize takes the payload size from this same header.
                    int header = in.readInt();
                    // The char cast keeps only the low 16 bits, which serve as the field id; for
                    // example, a header of 0x00080001 gives id 1.
                    char c = (char) header;
                    // In this if-chain, id 1 is tested first, any id other than 2 is skipped, and
                    // only id 2 reaches the final else. Later cases use the same shape with their
                    // last id in the else branch.
                    if (c == 1) {
                        field1String = ParcelReader.createString(in, header);
                    } else if (c != 2) {
                        // Unhandled ids are skipped rather than rejected, so a parcel carrying
                        // extra fields still reads. The skip has to consume the whole field, or
                        // the next header read would land inside that field's payload.
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field2String = ParcelReader.createString(in, header);
                    }
                }
                // Called with the same end the loop used. It must come after the loop, so that the
                // position it sees is the final one reached by the field reads.
                ParcelReader.ensureAtEnd(in, end);
                // Ids 1 and 2 become the first and second constructor arguments.
                return new SignInPassword(field1String, field2String);
            }
            // Id 1 is an int and ids 2 through 6 are string lists. Each list stays null when its
            // id is absent, and the int stays 0.
            case 1: {
            ArrayList field6List = null;
                ArrayList field2List = null;
                ArrayList field3List = null;
                ArrayList field4List = null;
                ArrayList field5List = null;
                int end = ParcelReader.validateObjectHeader(in);
                int field1Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1Int = ParcelReader.readInt(in, header);
                            break;
                        case 2:
                            field2List = ParcelReader.createStringList(in, header);
                            break;
                        case 3:
                            field3List = ParcelReader.createStringList(in, header);
                            break;
                        case 4:
                            field4List = ParcelReader.createStringList(in, header);
                            break;
                        case 5:
                            field5List = ParcelReader.createStringList(in, header);
                            break;
                        case 6:
                            field6List = ParcelReader.createStringList(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Arguments follow id order 1 through 6, even though field6List is declared first.
                return new zzs(field1Int, field2List, field3List, field4List, field5List, field6List);
            }
            // Unlike the other cases, this one records which ids appeared. A field sent with the
            // value 0 or null can then be told apart from one never sent, by checking the set
            // passed to zzw.
            case 2: {
            int end = ParcelReader.validateObjectHeader(in);
                // Records which field ids were present in the parcel
                HashSet hashSet = new HashSet();
                String field2String = null;
                byte[] field4Bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                int field1Int = 0;
                int field3Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1Int = ParcelReader.readInt(in, header);
                            // Ids are added as boxed Integers. A repeated id leaves a single entry
                            // in the set, while its value is overwritten.
                            hashSet.add(1);
                            break;
                        case 2:
                            field2String = ParcelReader.createString(in, header);
                            hashSet.add(2);
                            break;
                        case 3:
                            field3Int = ParcelReader.readInt(in, header);
                            hashSet.add(3);
                            break;
                        case 4:
                            field4Bytes = ParcelReader.createByteArray(in, header);
                            hashSet.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                            hashSet.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) ParcelReader.createParcelable(in, header, DeviceMetaData.CREATOR);
                            hashSet.add(6);
                            break;
                        // Skipped ids are never recorded, so hashSet only ever holds values from 1
                        // to 6.
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                // This inline check stands where the other cases call ensureAtEnd. For example,
                // with end=120 and the position at 124 after the last field, it throws a
                // ParcelException built from end and the parcel.
                if (in.dataPosition() != end) {
                    throw new ParcelException(MiscUtils.concatIntToString(end, "Overread allowed size end="), in);
                }
                // hashSet goes first, followed by the six values in id order.
                return new zzw(hashSet, field1Int, field2String, field3Int, field4Bytes, pendingIntent, deviceMetaData);
            }
            // Reads ids 1 to 5 plus id 1000. Id 1000 is handled in the final else branch, but it
            // becomes the first constructor argument, ahead of ids 1 to 5.
            case 3: {
            String field1String = null;
                byte[] field4Bytes = null;
                Bundle field5Bundle = null;
                int field2Int = 0;
                long field3Long = 0;
                int end = ParcelReader.validateObjectHeader(in);
                int field1000Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1String = ParcelReader.createString(in, header);
                    } else if (c == 2) {
                        field2Int = ParcelReader.readInt(in, header);
                    } else if (c == 3) {
                        // Id 3 is read with readLong into a long, so its default when absent is 0,
                        // not null.
                        field3Long = ParcelReader.readLong(in, header);
                    } else if (c == 4) {
                        field4Bytes = ParcelReader.createByteArray(in, header);
                    } else if (c == 5) {
                        // The Bundle for id 5 stays null when absent.
                        field5Bundle = ParcelReader.createBundle(in, header);
                    } else if (c != 1000) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1000Int = ParcelReader.readInt(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ProxyRequest(field1000Int, field1String, field2Int, field3Long, field4Bytes, field5Bundle);
            }
            // Ids run from 2 to 12 with no id 1, so a field with id 1 falls to default and is
            // skipped.
            case 4: {
            int end = ParcelReader.validateObjectHeader(in);
                String field2String = null;
                String field3String = null;
                String field4String = null;
                String field5String = null;
                Uri uri = null;
                String field7String = null;
                String field9String = null;
                ArrayList scopes = null;
                String field11String = null;
                String field12String = null;
                // Id 8 is the only long and defaults to 0. Every other scalar-looking field here
                // is a String, Uri or list that defaults to null.
                long field8Long = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            field2String = ParcelReader.createString(in, header);
                            break;
                        case 3:
                            field3String = ParcelReader.createString(in, header);
                            break;
                        case 4:
                            field4String = ParcelReader.createString(in, header);
                            break;
                        case 5:
                            field5String = ParcelReader.createString(in, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.createParcelable(in, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7String = ParcelReader.createString(in, header);
                            break;
                        case 8:
                            field8Long = ParcelReader.readLong(in, header);
                            break;
                        case 9:
                            field9String = ParcelReader.createString(in, header);
                            break;
                        case 10:
                            // Id 10 becomes a list whose elements are built by Scope.CREATOR. When
                            // id 10 is absent, scopes stays null rather than becoming an empty
                            // list.
                            scopes = ParcelReader.createTypedList(in, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11String = ParcelReader.createString(in, header);
                            break;
                        case 12:
                            field12String = ParcelReader.createString(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Arguments follow ids 2 to 12 in order.
                return new GoogleSignInAccount(field2String, field3String, field4String, field5String, uri, field7String, field8Long, field9String, scopes, field11String, field12String);
            }
            // Ids 4 and 8 start as an empty string, not null. An absent field therefore still
            // hands SignInAccount a non-null string, unlike the string fields of the other cases.
            case 5: {
            int end = ParcelReader.validateObjectHeader(in);
                GoogleSignInAccount googleSignInAccount = null;
                String field4String = "";
                String field8String = "";
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 4) {
                        field4String = ParcelReader.createString(in, header);
                    } else if (c == 7) {
                        // Id 7 nests a GoogleSignInAccount, read through that class's CREATOR
                        // within this object's bounds.
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(in, header, GoogleSignInAccount.CREATOR);
                    } else if (c != 8) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field8String = ParcelReader.createString(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Constructor order is id 4, then id 7, then id 8.
                return new SignInAccount(field4String, googleSignInAccount, field8String);
            }
            // Id 2 is a string and id 5 is a nested GoogleSignInOptions. Any other id, including
            // 1, is skipped.
            case 6: {
            int end = ParcelReader.validateObjectHeader(in);
                GoogleSignInOptions googleSignInOptions = null;
                String field2String = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2String = ParcelReader.createString(in, header);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(in, header, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // The string for id 2 comes first, then the options for id 5.
                return new SignInConfiguration(field2String, googleSignInOptions);
            }
            // Ids 1 and 2 are ints that default to 0. Id 5 uses readIntegerObject, so an absent
            // value stays null instead of becoming 0.
            case 7: {
            int end = ParcelReader.validateObjectHeader(in);
                PendingIntent pendingIntent = null;
                String field4String = null;
                Integer field5Integer = null;
                int field1Int = 0;
                int field2Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c == 2) {
                        field2Int = ParcelReader.readInt(in, header);
                    } else if (c == 3) {
                        // Id 3 is a PendingIntent built through PendingIntent.CREATOR, and stays
                        // null when absent.
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    } else if (c == 4) {
                        field4String = ParcelReader.createString(in, header);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field5Integer = ParcelReader.readIntegerObject(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // All five values are passed in id order.
                return new ConnectionResult(field1Int, field2Int, pendingIntent, field4String, field5Integer);
            }
            // Ids 1 to 6 and 8 are handled, so a field with id 7 reaches default and is skipped.
            // Id 4 is a binder read with readIBinder.
            case 8: {
            int end = ParcelReader.validateObjectHeader(in);
                boolean field2Boolean = false;
                boolean field3Boolean = false;
                boolean field5Boolean = false;
                boolean field6Boolean = false;
                boolean field8Boolean = false;
                String field1String = null;
                IBinder field4Binder = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1String = ParcelReader.createString(in, header);
                            break;
                        case 2:
                            field2Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        case 3:
                            field3Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        case 4:
                            field4Binder = ParcelReader.readIBinder(in, header);
                            break;
                        case 5:
                            field5Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        case 6:
                            field6Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        case 8:
                            field8Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Booleans whose ids are absent stay false, and the string and binder stay null.
                return new zzp(field1String, field2Boolean, field3Boolean, field4Binder, field5Boolean, field6Boolean, field8Boolean);
            }
            // Uses the same framing for a string, a binder and two booleans at ids 1 to 4, passed
            // to the constructor in id order.
            case 9: {
            int end = ParcelReader.validateObjectHeader(in);
                boolean field3Boolean = false;
                String field1String = null;
                IBinder field2Binder = null;
                boolean field4Boolean = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1String = ParcelReader.createString(in, header);
                    } else if (c == 2) {
                        field2Binder = ParcelReader.readIBinder(in, header);
                    } else if (c == 3) {
                        field3Boolean = ParcelReader.readBoolean(in, header);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field4Boolean = ParcelReader.readBoolean(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new zzt(field1String, field2Binder, field3Boolean, field4Boolean);
            }
            // Reads the columns, windows, an int, a Bundle and an id 1000 int, then builds the
            // DataHolder. Afterwards it fills two lookup fields on the holder that the constructor
            // call here does not receive.
            case 10: {
            int end = ParcelReader.validateObjectHeader(in);
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle field4Bundle = null;
                int field3Int = 0;
                int field1000Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        columns = ParcelReader.createStringArray(in, header);
                    } else if (c == 2) {
                        // Id 2 becomes an array of CursorWindow built through
                        // CursorWindow.CREATOR, and stays null when absent.
                        windows = (CursorWindow[]) ParcelReader.createTypedArray(in, header, CursorWindow.CREATOR);
                    } else if (c == 3) {
                        field3Int = ParcelReader.readInt(in, header);
                    } else if (c == 4) {
                        field4Bundle = ParcelReader.createBundle(in, header);
                    } else if (c != 1000) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1000Int = ParcelReader.readInt(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // The constructor takes the id 1000 value first, the same ordering as case 3.
                DataHolder dataHolder = new DataHolder(field1000Int, columns, windows, field3Int, field4Bundle);
                // Map each column name to its index
                dataHolder.OoooOOo = new Bundle();
                // Each index is stored under its column name, so columns {"a","b"} give a→0 and
                // b→1. A duplicated name keeps only the last index, because putInt replaces the
                // earlier value.
                int columnIndex = 0;
                // Re-reads the array from OoooOOO on the holder on every pass and stops once
                // columnIndex reaches its length. An empty array leaves OoooOOo as an empty
                // Bundle.
                while (true) {
                    String[] holderColumns = dataHolder.OoooOOO;
                    if (columnIndex >= holderColumns.length) {
                        break;
                    }
                    dataHolder.OoooOOo.putInt(holderColumns[columnIndex], columnIndex);
                    columnIndex++;
                }
                // Compute the starting row offset of each cursor window
                CursorWindow[] holderWindows = dataHolder.OoooOo0;
                // Allocates one slot per window. With no windows the array has length 0 and the
                // loop below does not run.
                dataHolder.Ooooo00 = new int[holderWindows.length];
                int rowOffset = 0;
                for (int windowIndex = 0; windowIndex < holderWindows.length; windowIndex++) {
                    dataHolder.Ooooo00[windowIndex] = rowOffset;
                    // rowOffset grows by each window's row count minus any rows already counted
                    // before its start. Windows starting at 0 with 10 rows and at 10 with 5 rows
                    // give offsets 0 and 10 and a total of 15. A second window starting at 8 would
                    // instead add 5 - (10 - 8) = 3.
                    rowOffset += holderWindows[windowIndex].getNumRows() - (rowOffset - holderWindows[windowIndex].getStartPosition());
                }
                // Returned only after both lookups are filled, so this method never hands back a
                // holder with OoooOOo or Ooooo00 unset.
                return dataHolder;
            }
            // Only id 1, a PendingIntent, is read. A parcel lacking it yields a response holding
            // null.
            case 11: {
            int end = ParcelReader.validateObjectHeader(in);
                PendingIntent pendingIntent = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            // Ids 3 and 4 use readLongObject, so absent values stay null, while ids 1, 2 and 5
            // default to 0.
            case 12: {
            int end = ParcelReader.validateObjectHeader(in);
                int field1Int = 0;
                int field2Int = 0;
                int field5Int = 0;
                Long field3Long = null;
                Long field4Long = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c == 2) {
                        field2Int = ParcelReader.readInt(in, header);
                    } else if (c == 3) {
                        field3Long = ParcelReader.readLongObject(in, header);
                    } else if (c == 4) {
                        field4Long = ParcelReader.readLongObject(in, header);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field5Int = ParcelReader.readInt(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // All five values go to the constructor in id order.
                return new ModuleInstallStatusUpdate(field1Int, field2Int, field3Long, field4Long, field5Int);
            }
            // Id 1 is an int, id 2 a list whose elements are built by zal.CREATOR, and id 3 a
            // string.
            case 13: {
            int end = ParcelReader.validateObjectHeader(in);
                int field1Int = 0;
                String field3String = null;
                ArrayList field2List = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c == 2) {
                        field2List = ParcelReader.createTypedList(in, header, zal.CREATOR);
                    } else if (c != 3) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field3String = ParcelReader.createString(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // The constructor order is id 1, id 3, then id 2, not the order of the ids.
                return new zan(field1Int, field3String, field2List);
            }
            // Id 2 is kept as raw bytes in a Parcel of its own instead of being decoded here. Id 3
            // is a nested zan read through zan.CREATOR.
            case 14: {
            int end = ParcelReader.validateObjectHeader(in);
                int field1Int = 0;
                zan field3Zan = null;
                Parcel field2Parcel = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c == 2) {
                        // Copy the raw bytes of this field into a separate parcel
                        int size = ParcelReader.readSize(in, header);
                        // Captured after readSize, so it marks the first payload byte. With
                        // dataPosition 200 and size 48, the copy takes bytes 200 to 247 and in
                        // moves on to 248.
                        int dataPosition = in.dataPosition();
                        // A zero size gives null without allocating a Parcel and leaves the
                        // position where it is, since there is no payload to step over.
                        if (size == 0) {
                            field2Parcel = null;
                        } else {
                            // The Parcel comes from Parcel.obtain and ends up inside the returned
                            // SafeParcelResponse; nothing in this method recycles it.
                            Parcel copy = Parcel.obtain();
                            copy.appendFrom(in, dataPosition, size);
                            // Moving in past the payload lets the loop read the next header after
                            // this field. Without this step, the copied bytes would be read again
                            // as headers.
                            in.setDataPosition(dataPosition + size);
                            field2Parcel = copy;
                        }
                    } else if (c != 3) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field3Zan = (zan) ParcelReader.createParcelable(in, header, zan.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new SafeParcelResponse(field1Int, field2Parcel, field3Zan);
            }
            // Id 1 is an int and id 2 is a list whose elements are built by zac.CREATOR; both are
            // passed in that order.
            case 15: {
            int end = ParcelReader.validateObjectHeader(in);
                ArrayList field2List = null;
                int field1Int = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c != 2) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field2List = ParcelReader.createTypedList(in, header, zac.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new StringToIntConverter(field1Int, field2List);
            }
            // Ids 3, 7 and 9 are not handled and are skipped. Id 15 is the only float, stored in
            // f, and every absent number starts at 0.
            case 16: {
            int end = ParcelReader.validateObjectHeader(in);
                float f = 0.0f;
                int field1Int = 0;
                String field4String = null;
                String field12String = null;
                String field13String = null;
                String field10String = null;
                String field17String = null;
                ArrayList<String> field6List = null;
                long field2Long = 0;
                int field11Int = 0;
                int field14Int = 0;
                int field5Int = 0;
                long field8Long = 0;
                long field16Long = 0;
                boolean field18Boolean = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            field1Int = ParcelReader.readInt(in, header);
                            break;
                        case 2:
                            field2Long = ParcelReader.readLong(in, header);
                            break;
                        case 4:
                            field4String = ParcelReader.createString(in, header);
                            break;
                        case 5:
                            field5Int = ParcelReader.readInt(in, header);
                            break;
                        case 6:
                            field6List = ParcelReader.createStringList(in, header);
                            break;
                        case 8:
                            field8Long = ParcelReader.readLong(in, header);
                            break;
                        case 10:
                            field10String = ParcelReader.createString(in, header);
                            break;
                        case 11:
                            field11Int = ParcelReader.readInt(in, header);
                            break;
                        case 12:
                            field12String = ParcelReader.createString(in, header);
                            break;
                        case 13:
                            field13String = ParcelReader.createString(in, header);
                            break;
                        case 14:
                            field14Int = ParcelReader.readInt(in, header);
                            break;
                        case 15:
                            f = ParcelReader.readFloat(in, header);
                            break;
                        case 16:
                            field16Long = ParcelReader.readLong(in, header);
                            break;
                        case 17:
                            field17String = ParcelReader.createString(in, header);
                            break;
                        case 18:
                            field18Boolean = ParcelReader.readBoolean(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Argument order differs from id order: after ids 1 and 2 come 11, 4, 5, 6, 12, 8,
                // 14, 10, 13, 15, 16, 17 and 18. Edits to this call must follow the WakeLockEvent
                // constructor's order, not the ids.
                return new WakeLockEvent(field1Int, field2Long, field11Int, field4String, field5Int, field6List, field12String, field8Long, field14Int, field10String, field13String, f, field16Long, field17String, field18Boolean);
            }
            // Cases 17, 18 and 25 share one shape: a single boolean at id 1 that is false when
            // absent and is passed straight to the constructor.
            case 17: {
            int end = ParcelReader.validateObjectHeader(in);
                boolean field1Boolean = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1Boolean = ParcelReader.readBoolean(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new zzz(field1Boolean);
            }
            // Same single-boolean layout as case 17, building a zzad instead.
            case 18: {
            int end = ParcelReader.validateObjectHeader(in);
                boolean field1Boolean = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1Boolean = ParcelReader.readBoolean(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new zzad(field1Boolean);
            }
            // Reads a single string at id 1, which stays null when absent.
            case 19: {
            int end = ParcelReader.validateObjectHeader(in);
                String field1String = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1String = ParcelReader.createString(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new zzag(field1String);
            }
            // Ids 2 to 12 each map to one constructor argument. Ids 6 and 9 use object reads, so
            // absence stays null, and ids 5 and 7 are typed lists.
            case 20: {
            int end = ParcelReader.validateObjectHeader(in);
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] field4Bytes = null;
                ArrayList parameters = null;
                Double field6Double = null;
                ArrayList descriptors = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer field9Integer = null;
                TokenBinding tokenBinding = null;
                String field11String = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelReader.createParcelable(in, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelReader.createParcelable(in, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            field4Bytes = ParcelReader.createByteArray(in, header);
                            break;
                        case 5:
                            parameters = ParcelReader.createTypedList(in, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            field6Double = ParcelReader.readDoubleObject(in, header);
                            break;
                        case 7:
                            descriptors = ParcelReader.createTypedList(in, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelReader.createParcelable(in, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            field9Integer = ParcelReader.readIntegerObject(in, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) ParcelReader.createParcelable(in, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            field11String = ParcelReader.createString(in, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.createParcelable(in, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Arguments follow ids 2 through 12 without gaps.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, field4Bytes, parameters, field6Double, descriptors, authenticatorSelectionCriteria, field9Integer, tokenBinding, field11String, authenticationExtensions);
            }
            // Id 2 is a string, id 3 a byte array and id 4 a list whose elements are built by
            // Transport.CREATOR.
            case 21: {
            int end = ParcelReader.validateObjectHeader(in);
                String field2String = null;
                byte[] field3Bytes = null;
                ArrayList transports = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        field2String = ParcelReader.createString(in, header);
                    } else if (c == 3) {
                        field3Bytes = ParcelReader.createByteArray(in, header);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        transports = ParcelReader.createTypedList(in, header, Transport.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new PublicKeyCredentialDescriptor(field2String, field3Bytes, transports);
            }
            // Ids 2 to 10 map to the constructor in order. Ids 3, 6 and 10 use object reads, so an
            // absent value is null, not 0.
            case 22: {
            int end = ParcelReader.validateObjectHeader(in);
                byte[] field2Bytes = null;
                Double field3Double = null;
                String field4String = null;
                ArrayList descriptors = null;
                Integer field6Integer = null;
                TokenBinding tokenBinding = null;
                String field8String = null;
                AuthenticationExtensions authenticationExtensions = null;
                Long field10Long = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            field2Bytes = ParcelReader.createByteArray(in, header);
                            break;
                        case 3:
                            field3Double = ParcelReader.readDoubleObject(in, header);
                            break;
                        case 4:
                            field4String = ParcelReader.createString(in, header);
                            break;
                        case 5:
                            // Id 5 is a list whose elements are built through
                            // PublicKeyCredentialDescriptor.CREATOR.
                            descriptors = ParcelReader.createTypedList(in, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            field6Integer = ParcelReader.readIntegerObject(in, header);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelReader.createParcelable(in, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            field8String = ParcelReader.createString(in, header);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.createParcelable(in, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            field10Long = ParcelReader.readLongObject(in, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new PublicKeyCredentialRequestOptions(field2Bytes, field3Double, field4String, descriptors, field6Integer, tokenBinding, field8String, authenticationExtensions, field10Long);
            }
            // Unlike the framed cases, this reads one plain string with Parcel.readString, with no
            // header or end check, and maps it through fromString.
            case 23: {
            String readString = in.readString();
                try {
                    return PublicKeyCredentialType.fromString(readString);
                } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 24: {
                // Reads a single string the same way as case 23, but replaces null with "" before
                // the lookup, so fromString always receives a non-null argument.
                String readString2 = in.readString();
                if (readString2 == null) {
                    readString2 = "";
                }
                try {
                    return ResidentKeyRequirement.fromString(readString2);
                } catch (ResidentKeyRequirement.UnsupportedResidentKeyRequirementException e2) {
                    // A value that fromString rejects surfaces as a RuntimeException wrapping the
                    // library's exception.
                    throw new RuntimeException(e2);
                }
            }
            // Same single-boolean layout as case 17, building a UserVerificationMethodExtension.
            case 25: {
            int end = ParcelReader.validateObjectHeader(in);
                boolean field1Boolean = false;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field1Boolean = ParcelReader.readBoolean(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new UserVerificationMethodExtension(field1Boolean);
            }
            // Id 1 is a list whose elements are each read by UvmEntry.CREATOR. When id 1 is
            // absent, the list stays null.
            case 26: {
            int end = ParcelReader.validateObjectHeader(in);
                ArrayList entries = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        entries = ParcelReader.createTypedList(in, header, UvmEntry.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new UvmEntries(entries);
            }
            // Ids 2 and 3 are stored as shorts but travel in the parcel as full ints.
            case 27: {
            int end = ParcelReader.validateObjectHeader(in);
                int field1Int = 0;
                short field2Short = 0;
                short field3Short = 0;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Int = ParcelReader.readInt(in, header);
                    } else if (c == 2) {
                        // The field is required to span 4 bytes before in.readInt is called
                        // directly, in place of a typed ParcelReader read.
                        ParcelReader.ensureSize(in, header, 4);
                        // The cast keeps the low 16 bits, so 70000 becomes 4464 and 40000 becomes
                        // -25536.
                        field2Short = (short) in.readInt();
                    } else if (c != 3) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        ParcelReader.ensureSize(in, header, 4);
                        field3Short = (short) in.readInt();
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new UvmEntry(field1Int, field2Short, field3Short);
            }
            // Ids 2 to 11 are each one nested extension read through its class's CREATOR, and
            // absent ones stay null. Id 3 is written with the fully qualified fido zzs because the
            // simple name zzs already refers to the accounttransfer class imported above.
            case 28: {
            int end = ParcelReader.validateObjectHeader(in);
                FidoAppIdExtension fidoAppIdExtension = null;
                com.google.android.gms.fido.fido2.api.common.zzs field3Extension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzz field5Extension = null;
                zzab field6Extension = null;
                zzad field7Extension = null;
                zzu field8Extension = null;
                zzag field9Extension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
                zzai field11Extension = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 2:
                            fidoAppIdExtension = (FidoAppIdExtension) ParcelReader.createParcelable(in, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            field3Extension = (com.google.android.gms.fido.fido2.api.common.zzs) ParcelReader.createParcelable(in, header, com.google.android.gms.fido.fido2.api.common.zzs.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension = (UserVerificationMethodExtension) ParcelReader.createParcelable(in, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            field5Extension = (zzz) ParcelReader.createParcelable(in, header, zzz.CREATOR);
                            break;
                        case 6:
                            field6Extension = (zzab) ParcelReader.createParcelable(in, header, zzab.CREATOR);
                            break;
                        case 7:
                            field7Extension = (zzad) ParcelReader.createParcelable(in, header, zzad.CREATOR);
                            break;
                        case 8:
                            field8Extension = (zzu) ParcelReader.createParcelable(in, header, zzu.CREATOR);
                            break;
                        case 9:
                            field9Extension = (zzag) ParcelReader.createParcelable(in, header, zzag.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) ParcelReader.createParcelable(in, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            field11Extension = (zzai) ParcelReader.createParcelable(in, header, zzai.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                // Arguments follow ids 2 through 11 in order.
                return new AuthenticationExtensions(fidoAppIdExtension, field3Extension, userVerificationMethodExtension, field5Extension, field6Extension, field7Extension, field8Extension, field9Extension, googleThirdPartyPaymentExtension, field11Extension);
            }
            // Every type outside 0 to 28 lands here and reads two byte arrays at ids 1 and 2 into
            // a zzf.
            default: {
            int end = ParcelReader.validateObjectHeader(in);
                byte[] field1Bytes = null;
                byte[] field2Bytes = null;
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        field1Bytes = ParcelReader.createByteArray(in, header);
                    } else if (c != 2) {
                        ParcelReader.skipUnknownField(in, header);
                    } else {
                        field2Bytes = ParcelReader.createByteArray(in, header);
                    }
                }
                ParcelReader.ensureAtEnd(in, end);
                return new zzf(field1Bytes, field2Bytes);
            }
        }
    }

    /**
     * Must map each type to the same class as createFromParcel, since arrays made here get filled
     * with createFromParcel results. A mismatch would raise ArrayStoreException on store.
     */
    @Override
    public final Object[] newArray(int size) {
        // A size of 0 gives an empty array, and a negative size throws NegativeArraySizeException
        // from the array creation.
        switch (type) {
            case 0:
                return new SignInPassword[size];
            case 1:
                return new zzs[size];
            case 2:
                return new zzw[size];
            case 3:
                return new ProxyRequest[size];
            case 4:
                return new GoogleSignInAccount[size];
            case 5:
                return new SignInAccount[size];
            case 6:
                return new SignInConfiguration[size];
            case 7:
                return new ConnectionResult[size];
            case 8:
                return new zzp[size];
            case 9:
                return new zzt[size];
            case 10:
                return new DataHolder[size];
            case 11:
                return new ModuleInstallIntentResponse[size];
            case 12:
                return new ModuleInstallStatusUpdate[size];
            case 13:
                return new zan[size];
            case 14:
                return new SafeParcelResponse[size];
            case 15:
                return new StringToIntConverter[size];
            case 16:
                return new WakeLockEvent[size];
            case 17:
                return new zzz[size];
            case 18:
                return new zzad[size];
            case 19:
                return new zzag[size];
            case 20:
                return new PublicKeyCredentialCreationOptions[size];
            case 21:
                return new PublicKeyCredentialDescriptor[size];
            case 22:
                return new PublicKeyCredentialRequestOptions[size];
            case 23:
                return new PublicKeyCredentialType[size];
            case 24:
                return new ResidentKeyRequirement[size];
            case 25:
                return new UserVerificationMethodExtension[size];
            case 26:
                return new UvmEntries[size];
            case 27:
                return new UvmEntry[size];
            case 28:
                return new AuthenticationExtensions[size];
            // Matches the default of createFromParcel, so unknown types produce zzf in both
            // methods.
            default:
                return new zzf[size];
        }
    }
}
