/*
 * Rebuilds Play services objects for FIDO, auth, location and maps from an Android Parcel, and
 * allocates typed arrays of them, with one integer kind fixed at construction. In
 * createFromParcel, most kinds read an object header giving an end position. They then loop over
 * field headers, switching on each header's low 16 bits to a typed ParcelReader call and skipping
 * ids they don't know. Each checks that reading stopped at that end position before building the
 * object through a constructor or by setting its fields. A field missing from the parcel keeps its
 * local's initial value, so the defaults live in those initializers; Transport and ErrorCode
 * instead read one bare value with no header. newArray and createFromParcel must number the kinds
 * the same way, and both send any unlisted kind to Tile.
 */
package app.error;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.auth.zzaq;
import com.google.android.gms.internal.auth.zzax;
import com.google.android.gms.internal.auth.zzbb;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.zzac;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.Tile;

import java.util.ArrayList;

import com.google.android.gms.fido.common.Transport.UnsupportedTransportException;

import app.encoding.ByteBooleanConverter;
import app.encoding.ParcelReader;

// One creator shared by many parcelable types; kind selects which type is read or allocated.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * The type selector read by both newArray and createFromParcel; being final, one instance
     * always serves the same type. Values 0 to 28 each have their own case, and every other value,
     * negatives included, falls to the Tile branch in both methods.
     */
    public final int kind;

    /**
     * Stores the index without checking it; an out-of-range index is not rejected but selects
     * Tile, so a creator meant for a listed type must be given exactly that type's index.
     */
    public MultiTypeParcelCreator(int kindIndex) {
        kind = kindIndex;
    }

    /**
     * Allocates an empty array whose element type matches kind, with every entry null. The
     * numbering must stay in step with createFromParcel: for example, kind 8 gives KeyHandle[]
     * here and reads a KeyHandle there. size goes straight into the array expression, so a
     * negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new AuthenticatorAttestationResponse[size];
            case 1:
                return new AuthenticatorSelectionCriteria[size];
            case 2:
                return new BrowserPublicKeyCredentialRequestOptions[size];
            case 3:
                return new zzq[size];
            case 4:
                return new zzu[size];
            case 5:
                return new FidoAppIdExtension[size];
            case 6:
                return new Transport[size];
            case 7:
                return new ErrorCode[size];
            case 8:
                return new KeyHandle[size];
            case 9:
                return new RegisterRequest[size];
            case 10:
                return new RegisterResponseData[size];
            case 11:
                return new SignRequestParams[size];
            case 12:
                return new zzaq[size];
            case 13:
                return new zzax[size];
            case 14:
                return new zzbb[size];
            case 15:
                return new LocationSettingsResult[size];
            case 16:
                return new zzac[size];
            case 17:
                return new SleepSegmentEvent[size];
            case 18:
                return new zzaj[size];
            case 19:
                return new ActivityRecognitionResult[size];
            case 20:
                return new ActivityTransitionEvent[size];
            case 21:
                return new ActivityTransitionResult[size];
            case 22:
                return new DetectedActivity[size];
            case 23:
                return new LastLocationRequest[size];
            case 24:
                return new LocationRequest[size];
            case 25:
                return new LocationSettingsRequest[size];
            case 26:
                return new StreetViewPanoramaOptions[size];
            case 27:
                return new StreetViewPanoramaOrientation[size];
            case 28:
                return new StrokeStyle[size];
            // Reached for any kind outside 0 to 28, matching the default branch of
            // createFromParcel, which builds a Tile.
            default:
                return new Tile[size];
        }
    }

    /**
     * Reads one object of the selected type starting at the parcel's current position, leaving the
     * cursor just past it. Each call returns a newly built object, and nothing is kept between
     * calls.
     */
    @Override
    public final Object createFromParcel(Parcel p) {
        Status status;
        Transport transport;
        // parcel is only a second name for p: the loops use parcel for the position and raw ints
        // and pass p to ParcelReader, and reads through either advance the same cursor.
        Parcel parcel = p;
        // Every case ends in a return or a throw, so none falls through into the next.
        switch (kind) {
            case 0:
                // Each field starts null, so a parcel that omits one of ids 2 to 5 produces a
                // response built with null there rather than an error at this point.
                byte[] bArr = null;
                byte[] bArr2 = null;
                byte[] bArr3 = null;
                String[] strArr = null;
                // The returned value is used as an absolute end position: the loop below keeps
                // reading only while dataPosition is below it, so all of this object's fields must
                // lie before it.
                int readObjectHeader = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader) {
                    // Each field begins with one header int; the same whole int is passed to the
                    // typed reader so that it can use the parts beyond the id, such as the field's
                    // length.
                    int readInt = parcel.readInt();
                    // The cast to char keeps only the low 16 bits as the field id; for example, a
                    // header of 0x00080003 selects id 3. Ids may arrive in any order, and a
                    // repeated id simply overwrites the earlier value.
                    switch ((char) readInt) {
                        case 2:
                            bArr = ParcelReader.readByteArray(p, readInt);
                            break;
                        case 3:
                            bArr2 = ParcelReader.readByteArray(p, readInt);
                            break;
                        case 4:
                            bArr3 = ParcelReader.readByteArray(p, readInt);
                            break;
                        case 5:
                            strArr = ParcelReader.readStringArray(p, readInt);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a parcel carrying
                            // extra fields still decodes; the skip depends on the header int
                            // holding enough to find where the field ends.
                            ParcelReader.skipUnknownField(p, readInt);
                            break;
                    }
                }
                // Confirms that the loop stopped exactly at the end position, so the cursor is
                // left at the start of whatever follows this object; it must run after the loop
                // and before the object is returned.
                ParcelReader.validateFullyRead(p, readObjectHeader);
                // Constructor arguments follow field ids 2, 3, 4 and then 5.
                return new AuthenticatorAttestationResponse(bArr, bArr2, bArr3, strArr);
            case 1:
                String str = null;
                String str2 = null;
                String str3 = null;
                Boolean bool = null;
                int readObjectHeader2 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 2:
                            str = ParcelReader.readString(p, readInt2);
                            break;
                        case 3:
                            // Field 3 is a nullable Boolean, so its size is read first. A size of
                            // 0 gives null; otherwise checkSize requires 4 bytes before the int is
                            // read, and any nonzero int gives TRUE (for example 1 or 7) while 0
                            // gives FALSE.
                            int readSize = ParcelReader.readSize(p, readInt2);
                            if (readSize != 0) {
                                ParcelReader.checkSize(p, readSize, 4);
                                bool = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            } else {
                                bool = null;
                                break;
                            }
                        case 4:
                            str2 = ParcelReader.readString(p, readInt2);
                            break;
                        case 5:
                            str3 = ParcelReader.readString(p, readInt2);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt2);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader2);
                // The Boolean from field 3 is the second argument, placed ahead of the strings
                // from fields 4 and 5.
                return new AuthenticatorSelectionCriteria(str, bool, str2, str3);
            case 2:
                Uri uri = null;
                byte[] bArr4 = null;
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                int readObjectHeader3 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case 2:
                            // Nested parcelables are decoded by the element type's own CREATOR, so
                            // their layout is defined by that type rather than by this class.
                            publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.readParcelable(p, readInt3, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelable(p, readInt3, Uri.CREATOR);
                            break;
                        case 4:
                            bArr4 = ParcelReader.readByteArray(p, readInt3);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt3);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader3);
                // Arguments follow field order 2, 3, 4: the request options, then the Uri, then
                // the bytes.
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, bArr4);
            case 3:
                byte[] bArr5 = null;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                // Field 1 is a primitive long, so when it is absent the value is 0 rather than
                // null; the three byte arrays stay null when absent.
                long longValue = 0;
                int readObjectHeader4 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 1:
                            longValue = ParcelReader.readLong(p, readInt4);
                            break;
                        case 2:
                            bArr5 = ParcelReader.readByteArray(p, readInt4);
                            break;
                        case 3:
                            bArr6 = ParcelReader.readByteArray(p, readInt4);
                            break;
                        case 4:
                            bArr7 = ParcelReader.readByteArray(p, readInt4);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt4);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader4);
                return new zzq(longValue, bArr5, bArr6, bArr7);
            case 4:
                // Only field 1 is read; when it is absent the flag stays false.
                boolean z = false;
                int readObjectHeader5 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    switch ((char) readInt5) {
                        case 1:
                            z = ParcelReader.readBoolean(p, readInt5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt5);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader5);
                return new zzu(z);
            case 5:
                String str4 = null;
                int readObjectHeader6 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 2:
                            str4 = ParcelReader.readString(p, readInt6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt6);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader6);
                // Field 2 is the only string read; a parcel without it yields an extension built
                // with null.
                return new FidoAppIdExtension(str4);
            case 6:
                // A Transport is written as a bare string with no header, so no framing check
                // follows. The string is compared against each constant's o000oOoO. If nothing
                // matches, the literal "hybrid" is accepted as HYBRID. Any other string raises
                // UnsupportedTransportException, which is rethrown unchecked because createFromParcel declares
                // no checked exceptions.
                String readString = parcel.readString();
                try {
                    transport = null;
                    // Constants are tried in declaration order and the first whose text equals the
                    // input wins, so if two constants printed the same text the earlier one would
                    // be returned.
                    Transport[] values = Transport.values();
                    int length = values.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            // Reached only after no constant matched. The comparisons call equals
                            // on the value read, so a null string from the parcel throws
                            // NullPointerException at the first comparison instead of
                            // UnsupportedTransportException.
                            if (readString.equals("hybrid")) {
                                transport = Transport.HYBRID;
                                break;
                            } else {
                                throw new UnsupportedTransportException("Transport " + readString + " not supported");
                            }
                        } else {
                            transport = values[i];
                            // The match uses each constant's toString, not its name(); an input
                            // matching no constant's text and not equal to "hybrid" leaves the
                            // loop through the throw above.
                            if (!readString.equals(transport.toString())) {
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    // transport has been set either by the loop or by the hybrid branch before
                    // this point, so its null initializer is never returned.
                    return transport;
                } catch (UnsupportedTransportException e) {
                    // The original exception is kept as the cause, so its message naming the
                    // unsupported string stays in the chain.
                    throw new RuntimeException(e);
                }
            case 7:
                // ErrorCode is headerless as well: a single int is read and compared with each
                // constant's getCode in declaration order.
                int readInt7 = parcel.readInt();
                ErrorCode[] values2 = ErrorCode.values();
                int length2 = values2.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        // Any int that matches no constant, whatever its value, becomes
                        // OTHER_ERROR, so this branch never throws on unknown codes.
                        return ErrorCode.OTHER_ERROR;
                    }
                    ErrorCode errorCode = values2[i2];
                    if (readInt7 == errorCode.getCode()) {
                        return errorCode;
                    }
                    i2++;
                }
            // i3 stays 0 when field 1 is absent, and the string, bytes and list stay null when
            // their fields are absent.
            case 8:
                int i3 = 0;
                String str5 = null;
                ArrayList list = null;
                byte[] bArr8 = null;
                int readObjectHeader7 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader7) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            i3 = ParcelReader.readInt(p, readInt8);
                            break;
                        case 2:
                            bArr8 = ParcelReader.readByteArray(p, readInt8);
                            break;
                        case 3:
                            str5 = ParcelReader.readString(p, readInt8);
                            break;
                        case 4:
                            // Field 4 is a list whose elements are each decoded by
                            // Transport.CREATOR.
                            list = ParcelReader.readTypedArrayList(p, readInt8, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt8);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader7);
                // Constructor arguments follow field ids 1 to 4.
                return new KeyHandle(i3, bArr8, str5, list);
            case 9:
                int i4 = 0;
                String str6 = null;
                byte[] bArr9 = null;
                String str7 = null;
                int readObjectHeader8 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader8) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case 1:
                            i4 = ParcelReader.readInt(p, readInt9);
                            break;
                        case 2:
                            str6 = ParcelReader.readString(p, readInt9);
                            break;
                        case 3:
                            bArr9 = ParcelReader.readByteArray(p, readInt9);
                            break;
                        case 4:
                            str7 = ParcelReader.readString(p, readInt9);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt9);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader8);
                // Arguments follow field ids 1 to 4, so the two strings sit on either side of the
                // byte array.
                return new RegisterRequest(i4, str6, bArr9, str7);
            case 10:
                byte[] bArr10 = null;
                String str8 = null;
                String str9 = null;
                int readObjectHeader9 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader9) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 2:
                            bArr10 = ParcelReader.readByteArray(p, readInt10);
                            break;
                        case 3:
                            str8 = ParcelReader.readString(p, readInt10);
                            break;
                        case 4:
                            str9 = ParcelReader.readString(p, readInt10);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt10);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader9);
                // The fields arrive as bytes, string, string, but the constructor takes the two
                // strings first and the bytes last; reordering the arguments to match the ids
                // would change their meaning.
                return new RegisterResponseData(str8, str9, bArr10);
            case 11:
                // All seven fields are references, including the boxed Integer and Double, so any
                // one absent from the parcel reaches the constructor as null rather than 0.
                Double d2 = null;
                Uri uri2 = null;
                byte[] bArr11 = null;
                ArrayList list2 = null;
                ChannelIdValue channelIdValue = null;
                String str10 = null;
                Integer num = null;
                int readObjectHeader10 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader10) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 2:
                            num = ParcelReader.readIntegerObject(p, readInt11);
                            break;
                        case 3:
                            d2 = ParcelReader.readDoubleObject(p, readInt11);
                            break;
                        case 4:
                            uri2 = (Uri) ParcelReader.readParcelable(p, readInt11, Uri.CREATOR);
                            break;
                        case 5:
                            bArr11 = ParcelReader.readByteArray(p, readInt11);
                            break;
                        case 6:
                            // Field 6 is a list of RegisteredKey decoded by that type's CREATOR,
                            // while field 7 is a single ChannelIdValue.
                            list2 = ParcelReader.readTypedArrayList(p, readInt11, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) ParcelReader.readParcelable(p, readInt11, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            str10 = ParcelReader.readString(p, readInt11);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt11);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader10);
                // The Integer from field 2 comes first, followed by fields 3 through 8 in id
                // order.
                return new SignRequestParams(num, d2, uri2, bArr11, list2, channelIdValue, str10);
            case 12:
                String str11 = null;
                int readObjectHeader11 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader11) {
                    int readInt12 = parcel.readInt();
                    switch ((char) readInt12) {
                        case 1:
                            ParcelReader.readInt(p, readInt12);
                            break;
                        case 2:
                            str11 = ParcelReader.readString(p, readInt12);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt12);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader11);
                // Built from the string in field 2, which stays null when that field is absent.
                return new zzaq(str11);
            case 13:
                String str12 = null;
                int readObjectHeader12 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader12) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 1:
                            ParcelReader.readInt(p, readInt13);
                            break;
                        case 2:
                            str12 = ParcelReader.readString(p, readInt13);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt13);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader12);
                return new zzax(str12);
            case 14:
                String str13 = null;
                PendingIntent pendingIntent = null;
                int readObjectHeader13 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader13) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 1:
                            ParcelReader.readInt(p, readInt14);
                            break;
                        case 2:
                            str13 = ParcelReader.readString(p, readInt14);
                            break;
                        case 3:
                            // The PendingIntent in field 3 is decoded by the platform's
                            // PendingIntent.CREATOR.
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(p, readInt14, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt14);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader13);
                return new zzbb(str13, pendingIntent);
            // status is declared at the top of the method but first set here; both nested objects
            // are read by their own CREATORs and stay null when absent.
            case 15:
                LocationSettingsStates locationSettingsStates = null;
                status = null;
                int readObjectHeader14 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader14) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 1:
                            status = (Status) ParcelReader.readParcelable(p, readInt15, Status.CREATOR);
                            break;
                        case 2:
                            locationSettingsStates = (LocationSettingsStates) ParcelReader.readParcelable(p, readInt15, LocationSettingsStates.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt15);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader14);
                // Arguments in id order: the Status from field 1, then the settings states from
                // field 2.
                return new LocationSettingsResult(status, locationSettingsStates);
            case 16:
                // Absent fields keep these defaults: both ints start at 1 and both longs at -1,
                // not 0.
                int i5 = 1;
                long j = -1;
                long j2 = -1;
                int i6 = 1;
                int readObjectHeader15 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader15) {
                    int readInt16 = parcel.readInt();
                    switch ((char) readInt16) {
                        case 1:
                            i6 = ParcelReader.readInt(p, readInt16);
                            break;
                        case 2:
                            i5 = ParcelReader.readInt(p, readInt16);
                            break;
                        case 3:
                            j = ParcelReader.readLong(p, readInt16);
                            break;
                        case 4:
                            j2 = ParcelReader.readLong(p, readInt16);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt16);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader15);
                // The first argument is field 1 (i6) and the second is field 2 (i5), unlike the
                // declaration order above; for example, a parcel with only field 1 set to 5 gives
                // arguments 5, 1, -1, -1.
                return new zzac(i6, i5, j, j2);
            // Five primitives, each left at 0 when its field is absent.
            case 17:
                int i7 = 0;
                int i8 = 0;
                int i10 = 0;
                long j3 = 0;
                long j4 = 0;
                int readObjectHeader16 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader16) {
                    int readInt17 = parcel.readInt();
                    switch ((char) readInt17) {
                        case 1:
                            j3 = ParcelReader.readLong(p, readInt17);
                            break;
                        case 2:
                            j4 = ParcelReader.readLong(p, readInt17);
                            break;
                        case 3:
                            i7 = ParcelReader.readInt(p, readInt17);
                            break;
                        case 4:
                            i8 = ParcelReader.readInt(p, readInt17);
                            break;
                        case 5:
                            i10 = ParcelReader.readInt(p, readInt17);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt17);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader16);
                // The constructor takes the two longs from fields 1 and 2 first, followed by the
                // three ints from fields 3 to 5.
                return new SleepSegmentEvent(j3, j4, i7, i8, i10);
            case 18:
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                int i14 = 0;
                int readObjectHeader17 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader17) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            i11 = ParcelReader.readInt(p, readInt18);
                            break;
                        case 2:
                            i12 = ParcelReader.readInt(p, readInt18);
                            break;
                        case 3:
                            i13 = ParcelReader.readInt(p, readInt18);
                            break;
                        case 4:
                            i14 = ParcelReader.readInt(p, readInt18);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt18);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader17);
                // Arguments follow field ids 1 to 4; an absent field gives 0.
                return new zzaj(i11, i12, i13, i14);
            // This type is built with its no-argument constructor and filled afterwards, so the
            // argument checks that follow the read are made in this branch.
            case 19:
                int i15 = 0;
                long j5 = 0;
                long j6 = 0;
                ArrayList list3 = null;
                Bundle bundle2 = null;
                int readObjectHeader18 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader18) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 1:
                            list3 = ParcelReader.readTypedArrayList(p, readInt19, DetectedActivity.CREATOR);
                            break;
                        case 2:
                            j5 = ParcelReader.readLong(p, readInt19);
                            break;
                        case 3:
                            j6 = ParcelReader.readLong(p, readInt19);
                            break;
                        case 4:
                            i15 = ParcelReader.readInt(p, readInt19);
                            break;
                        case 5:
                            bundle2 = ParcelReader.readBundle(p, readInt19);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt19);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader18);
                // The object exists before the checks run; if a check fails it is dropped and
                // never returned.
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                boolean z2 = true;
                // Preconditions.checkArgument throws IllegalArgumentException carrying the message
                // when its condition is false. A missing field 1 leaves the list null, and an
                // empty list has size 0; both fail here.
                Preconditions.checkArgument(list3 != null && list3.size() > 0, "Must have at least 1 detected activity");
                // Both times must be positive; for example, j5 = 1000 and j6 = 0 sets z2 to false,
                // and the next check throws "Must set times". Because the list is checked first,
                // an empty list is reported before bad times.
                if (j5 <= 0 || j6 <= 0) {
                    z2 = false;
                }
                Preconditions.checkArgument(z2, "Must set times");
                // Values are stored in id order 1 to 5; the Bundle from field 5 may still be null,
                // since neither check covers it.
                activityRecognitionResult.o000oOoO = list3;
                activityRecognitionResult.OoooOOO = j5;
                activityRecognitionResult.OoooOOo = j6;
                activityRecognitionResult.OoooOo0 = i15;
                activityRecognitionResult.OoooOoO = bundle2;
                return activityRecognitionResult;
            case 20:
                int i17 = 0;
                int i18 = 0;
                long j7 = 0;
                int readObjectHeader19 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader19) {
                    int readInt20 = parcel.readInt();
                    switch ((char) readInt20) {
                        case 1:
                            i17 = ParcelReader.readInt(p, readInt20);
                            break;
                        case 2:
                            i18 = ParcelReader.readInt(p, readInt20);
                            break;
                        case 3:
                            j7 = ParcelReader.readLong(p, readInt20);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt20);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader19);
                // Arguments follow field ids 1, 2 and 3; absent values give 0.
                return new ActivityTransitionEvent(i17, i18, j7);
            case 21:
                ArrayList list4 = null;
                Bundle bundle3 = null;
                int readObjectHeader20 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader20) {
                    int readInt21 = parcel.readInt();
                    switch ((char) readInt21) {
                        case 1:
                            list4 = ParcelReader.readTypedArrayList(p, readInt21, ActivityTransitionEvent.CREATOR);
                            break;
                        case 2:
                            bundle3 = ParcelReader.readBundle(p, readInt21);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt21);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader20);
                // The event list and the Bundle are passed as read and stay null when their fields
                // are absent.
                return new ActivityTransitionResult(list4, bundle3);
            case 22:
                int i19 = 0;
                int i20 = 0;
                int readObjectHeader21 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader21) {
                    int readInt22 = parcel.readInt();
                    switch ((char) readInt22) {
                        case 1:
                            i19 = ParcelReader.readInt(p, readInt22);
                            break;
                        case 2:
                            i20 = ParcelReader.readInt(p, readInt22);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt22);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader21);
                // Filled through fields rather than a constructor: field 1 goes to o000oOoO and
                // field 2 to OoooOOO, and an absent field leaves 0.
                DetectedActivity detectedActivity = new DetectedActivity();
                detectedActivity.o000oOoO = i19;
                detectedActivity.OoooOOO = i20;
                return detectedActivity;
            case 23:
                zzd locationExtra = null;
                String str14 = null;
                int i21 = 0;
                boolean z3 = false;
                // j8 starts at Long.MAX_VALUE, so a parcel without field 1 passes that value
                // rather than 0.
                long j8 = Long.MAX_VALUE;
                int readObjectHeader22 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader22) {
                    int readInt23 = parcel.readInt();
                    switch ((char) readInt23) {
                        case 1:
                            j8 = ParcelReader.readLong(p, readInt23);
                            break;
                        case 2:
                            i21 = ParcelReader.readInt(p, readInt23);
                            break;
                        case 3:
                            z3 = ParcelReader.readBoolean(p, readInt23);
                            break;
                        case 4:
                            str14 = ParcelReader.readString(p, readInt23);
                            break;
                        case 5:
                            locationExtra = (zzd) ParcelReader.readParcelable(p, readInt23, zzd.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt23);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader22);
                // Arguments follow field ids 1 to 5; the zzd from field 5 stays null when absent.
                return new LastLocationRequest(j8, i21, z3, str14, locationExtra);
            case 24:
                // These initializers are the values used for any field the parcel omits: 102 for
                // field 1, 3600000 and 600000 for fields 2 and 3, 0 for field 8, Long.MAX_VALUE
                // for fields 5 and 10, Integer.MAX_VALUE for field 6, and -1 for field 11.
                int i22 = 102;
                long j9 = 3600000;
                long j10 = 600000;
                long j11 = 0;
                long j12 = Long.MAX_VALUE;
                long j13 = Long.MAX_VALUE;
                int i23 = Integer.MAX_VALUE;
                float f = 0.0f;
                boolean z4 = false;
                int i24 = 0;
                int i25 = 0;
                boolean z5 = false;
                long j14 = -1;
                String str15 = null;
                zzd locationExtra2 = null;
                // workSource starts as a new empty WorkSource, so a parcel without field 16 still
                // passes a non-null value.
                WorkSource workSource = new WorkSource();
                int readObjectHeader23 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader23) {
                    int readInt24 = parcel.readInt();
                    switch ((char) readInt24) {
                        case 1:
                            i22 = ParcelReader.readInt(p, readInt24);
                            break;
                        case 2:
                            j9 = ParcelReader.readLong(p, readInt24);
                            break;
                        case 3:
                            j10 = ParcelReader.readLong(p, readInt24);
                            break;
                        // Id 4 shares the default branch, so a value under id 4 is skipped like an
                        // unknown field and is not kept.
                        case 4:
                        default:
                            ParcelReader.skipUnknownField(p, readInt24);
                            break;
                        case 5:
                            j12 = ParcelReader.readLong(p, readInt24);
                            break;
                        case 6:
                            i23 = ParcelReader.readInt(p, readInt24);
                            break;
                        case 7:
                            f = ParcelReader.readFloat(p, readInt24);
                            break;
                        case 8:
                            j11 = ParcelReader.readLong(p, readInt24);
                            break;
                        case 9:
                            z4 = ParcelReader.readBoolean(p, readInt24);
                            break;
                        case 10:
                            j13 = ParcelReader.readLong(p, readInt24);
                            break;
                        case 11:
                            j14 = ParcelReader.readLong(p, readInt24);
                            break;
                        case 12:
                            i24 = ParcelReader.readInt(p, readInt24);
                            break;
                        case 13:
                            i25 = ParcelReader.readInt(p, readInt24);
                            break;
                        case 14:
                            str15 = ParcelReader.readString(p, readInt24);
                            break;
                        case 15:
                            z5 = ParcelReader.readBoolean(p, readInt24);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.readParcelable(p, readInt24, WorkSource.CREATOR);
                            break;
                        case 17:
                            locationExtra2 = (zzd) ParcelReader.readParcelable(p, readInt24, zzd.CREATOR);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader23);
                // The argument order differs from the id order: after fields 1 to 3 come 8, 5, 10,
                // 6, 7, 9 and 11, then 12 to 17. For example, j11 from field 8 is the fourth
                // argument, ahead of j12 from field 5; mixing these up would silently swap longs
                // of the same type.
                return new LocationRequest(i22, j9, j10, j11, j12, j13, i23, f, z4, j14, i24, i25, str15, z5, workSource, locationExtra2);
            case 25:
                boolean z6 = false;
                ArrayList list5 = null;
                boolean z7 = false;
                int readObjectHeader24 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader24) {
                    int readInt25 = parcel.readInt();
                    switch ((char) readInt25) {
                        case 1:
                            // Each element of the field 1 list is decoded by
                            // LocationRequest.CREATOR.
                            list5 = ParcelReader.readTypedArrayList(p, readInt25, LocationRequest.CREATOR);
                            break;
                        case 2:
                            z6 = ParcelReader.readBoolean(p, readInt25);
                            break;
                        case 3:
                            z7 = ParcelReader.readBoolean(p, readInt25);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt25);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader24);
                // Arguments follow field ids 1 to 3; an absent list stays null and absent flags
                // stay false.
                return new LocationSettingsRequest(list5, z6, z7);
            // The five byte locals hold flags sent as single bytes, which are turned into Boolean
            // values after the loop; absent fields leave 0.
            case 26:
                StreetViewSource streetViewSource = null;
                byte b2 = 0;
                byte b3 = 0;
                byte b4 = 0;
                byte b5 = 0;
                LatLng latLng = null;
                byte b = 0;
                String str16 = null;
                Integer num2 = null;
                StreetViewPanoramaCamera streetViewPanoramaCamera = null;
                int readObjectHeader25 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader25) {
                    int readInt26 = parcel.readInt();
                    switch ((char) readInt26) {
                        case 2:
                            streetViewPanoramaCamera = (StreetViewPanoramaCamera) ParcelReader.readParcelable(p, readInt26, StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            str16 = ParcelReader.readString(p, readInt26);
                            break;
                        case 4:
                            latLng = (LatLng) ParcelReader.readParcelable(p, readInt26, LatLng.CREATOR);
                            break;
                        case 5:
                            num2 = ParcelReader.readIntegerObject(p, readInt26);
                            break;
                        case 6:
                            b = ParcelReader.readByte(p, readInt26);
                            break;
                        case 7:
                            b2 = ParcelReader.readByte(p, readInt26);
                            break;
                        case 8:
                            b3 = ParcelReader.readByte(p, readInt26);
                            break;
                        case 9:
                            b4 = ParcelReader.readByte(p, readInt26);
                            break;
                        case 10:
                            b5 = ParcelReader.readByte(p, readInt26);
                            break;
                        case 11:
                            streetViewSource = (StreetViewSource) ParcelReader.readParcelable(p, readInt26, StreetViewSource.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt26);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader25);
                StreetViewPanoramaOptions streetViewPanoramaOptions = new StreetViewPanoramaOptions();
                streetViewPanoramaOptions.OoooOoO = Boolean.TRUE;
                streetViewPanoramaOptions.OoooOoo = Boolean.TRUE;
                streetViewPanoramaOptions.Ooooo00 = Boolean.TRUE;
                streetViewPanoramaOptions.Ooooo0o = Boolean.TRUE;
                streetViewPanoramaOptions.OooooOO = StreetViewSource.OoooOOO;
                // The camera from field 2, position from field 4, Integer from field 5 and string
                // from field 3 are stored as read, so any that is absent stays null.
                streetViewPanoramaOptions.o000oOoO = streetViewPanoramaCamera;
                streetViewPanoramaOptions.OoooOOo = latLng;
                streetViewPanoramaOptions.OoooOo0 = num2;
                streetViewPanoramaOptions.OoooOOO = str16;
                // Fields 6 to 10 each pass through ByteBooleanConverter.toBoolean in id order,
                // each into its own field.
                streetViewPanoramaOptions.OoooOoO = ByteBooleanConverter.toBoolean(b);
                streetViewPanoramaOptions.OoooOoo = ByteBooleanConverter.toBoolean(b2);
                streetViewPanoramaOptions.Ooooo00 = ByteBooleanConverter.toBoolean(b3);
                streetViewPanoramaOptions.Ooooo0o = ByteBooleanConverter.toBoolean(b4);
                streetViewPanoramaOptions.OooooO0 = ByteBooleanConverter.toBoolean(b5);
                // Field 11 is assigned last, as read, so a parcel without it leaves the source
                // null.
                streetViewPanoramaOptions.OooooOO = streetViewSource;
                return streetViewPanoramaOptions;
            case 27:
                float f2 = 0.0f;
                float f3 = 0.0f;
                int readObjectHeader26 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader26) {
                    int readInt27 = parcel.readInt();
                    switch ((char) readInt27) {
                        case 2:
                            f2 = ParcelReader.readFloat(p, readInt27);
                            break;
                        case 3:
                            f3 = ParcelReader.readFloat(p, readInt27);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt27);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader26);
                // Arguments follow field ids 2 and 3; absent values give 0.0f.
                return new StreetViewPanoramaOrientation(f2, f3);
            case 28:
                boolean z8 = false;
                int i26 = 0;
                int i27 = 0;
                StampStyle stampStyle = null;
                float f4 = 0.0f;
                int readObjectHeader27 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader27) {
                    int readInt28 = parcel.readInt();
                    switch ((char) readInt28) {
                        case 2:
                            f4 = ParcelReader.readFloat(p, readInt28);
                            break;
                        case 3:
                            i26 = ParcelReader.readInt(p, readInt28);
                            break;
                        case 4:
                            i27 = ParcelReader.readInt(p, readInt28);
                            break;
                        case 5:
                            z8 = ParcelReader.readBoolean(p, readInt28);
                            break;
                        case 6:
                            stampStyle = (StampStyle) ParcelReader.readParcelable(p, readInt28, StampStyle.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt28);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader27);
                // Arguments follow field ids 2 to 6; the StampStyle from field 6 stays null when
                // absent.
                return new StrokeStyle(f4, i26, i27, z8, stampStyle);
            // Any kind not listed above builds a Tile, matching the default of newArray.
            default:
                byte[] bArr12 = null;
                int i28 = 0;
                int i29 = 0;
                int readObjectHeader28 = ParcelReader.readObjectHeader(p);
                while (parcel.dataPosition() < readObjectHeader28) {
                    int readInt29 = parcel.readInt();
                    switch ((char) readInt29) {
                        case 2:
                            i28 = ParcelReader.readInt(p, readInt29);
                            break;
                        case 3:
                            i29 = ParcelReader.readInt(p, readInt29);
                            break;
                        case 4:
                            bArr12 = ParcelReader.readByteArray(p, readInt29);
                            break;
                        default:
                            ParcelReader.skipUnknownField(p, readInt29);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(p, readObjectHeader28);
                // Arguments follow field ids 2, 3 and 4; absent ints give 0 and an absent byte
                // array gives null.
                return new Tile(i28, i29, bArr12);
        }
    }
}
