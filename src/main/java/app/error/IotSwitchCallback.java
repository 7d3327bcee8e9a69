/*
 * Rebuilds value objects from Android Parcels for one FIDO, auth, location or maps type per
 * instance, chosen by the int passed to the constructor. createFromParcel and newArray switch on
 * the same kind field, so each kind value names one type in both places. Most kinds read a header
 * that bounds the object, then loop over tagged fields, keep the ones they know and skip the rest,
 * then pass the collected values to the type's constructor or factory. Kinds 3, 5 and 9 instead
 * read one bare int or string and map it through the type's own lookup. Apart from kind, an
 * instance holds no state, so one instance can read any number of parcels in turn.
 */
package app.error;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbw;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.location.zzb;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.fido.u2f.api.common.ProtocolVersion.UnsupportedProtocolException;

import app.encoding.ByteBooleanConverter;
import app.encoding.ParcelReader;

/**
 * Parcelable creator shared by several types; {@link #kind} selects which type is read.
 */
public final class IotSwitchCallback implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray. Values 0 to 28 each map to a named
     * type. Any other value, negatives included, falls to the default branch in both methods,
     * which reads and allocates StyleSpan. Because it is final and set once, an instance never
     * changes the type it produces.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind is not rejected but quietly produces
     * StyleSpan objects, so the caller must pass the number that matches the type it registers
     * this creator for.
     */
    public IotSwitchCallback(int i) {
        this.kind = i;
    }

    /**
     * Reads one object starting at the parcel's current position. In the header-based branches,
     * fields may arrive in any order. An id that appears twice overwrites the earlier value, so
     * the last one wins. An id that never appears leaves its local at the initial value set just
     * before the loop, and that initial value reaches the constructor unchanged. Types with no
     * known field ids still advance the position, because skipField consumes them.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 3, 5 and 9 read no object header and do no end check. They consume only the single
        // int or string that the lookup needs, so the writer must have written exactly that.
        switch (this.kind) {
            case 0:
                // The returned value serves as the exclusive end position of the field loop. Every
                // read inside the loop has to move dataPosition forward, or the loop would never
                // reach this bound.
                int assertionEnd = ParcelReader.readObjectHeader(parcel);
                byte[] assertionBytes2 = null;
                byte[] assertionBytes3 = null;
                byte[] assertionBytes4 = null;
                byte[] assertionBytes5 = null;
                byte[] assertionBytes6 = null;
                // Each pass consumes one field: first its header int, then the field body through
                // the matching reader. Stopping at assertionEnd keeps the loop from reading into
                // whatever the parcel holds after this object.
                while (parcel.dataPosition() < assertionEnd) {
                    int assertionHeader = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id. For
                    // example, a header of 0x00100003 casts to 3 and is read as the third byte
                    // array. The full header, upper bits included, is still passed to the reader.
                    switch ((char) assertionHeader) {
                        case 2:
                            assertionBytes2 = ParcelReader.readByteArray(parcel, assertionHeader);
                            break;
                        case 3:
                            assertionBytes3 = ParcelReader.readByteArray(parcel, assertionHeader);
                            break;
                        case 4:
                            assertionBytes4 = ParcelReader.readByteArray(parcel, assertionHeader);
                            break;
                        case 5:
                            assertionBytes5 = ParcelReader.readByteArray(parcel, assertionHeader);
                            break;
                        case 6:
                            assertionBytes6 = ParcelReader.readByteArray(parcel, assertionHeader);
                            break;
                        // Ids 1 and 7 or more, like any id not listed, go to skipField. A parcel
                        // written with extra fields can therefore still be read here; those fields
                        // are simply dropped.
                        default:
                            ParcelReader.skipField(parcel, assertionHeader);
                            break;
                    }
                }
                // Runs after the loop and before the constructor. If it throws, no
                // AuthenticatorAssertionResponse is built. The same order of loop, end check, then
                // construction repeats in every header-based branch below.
                ParcelReader.ensureAtEnd(parcel, assertionEnd);
                // Arguments follow field ids 2 through 6 in order. Any id that was missing arrives
                // as a null array.
                return new AuthenticatorAssertionResponse(assertionBytes2, assertionBytes3, assertionBytes4, assertionBytes5, assertionBytes6);
            case 1:
                // Ints default to 0 and the string defaults to null when their ids are missing.
                // The constructor takes them in id order: int 2, string 3, then int 4.
                int authErrorEnd = ParcelReader.readObjectHeader(parcel);
                int authErrorInt4 = 0;
                String authErrorString3 = null;
                int authErrorInt2 = 0;
                while (parcel.dataPosition() < authErrorEnd) {
                    int authErrorHeader = parcel.readInt();
                    char authErrorId = (char) authErrorHeader;
                    // This if-chain behaves like a switch on the id. Ids 2 and 3 are tested first.
                    // The != 4 test then sends every other id to skipField, and the final else
                    // handles id 4 only. Later branches use the same shape.
                    if (authErrorId == 2) {
                        authErrorInt2 = ParcelReader.readInt(parcel, authErrorHeader);
                    } else if (authErrorId == 3) {
                        authErrorString3 = ParcelReader.readString(parcel, authErrorHeader);
                    } else if (authErrorId != 4) {
                        ParcelReader.skipField(parcel, authErrorHeader);
                    } else {
                        authErrorInt4 = ParcelReader.readInt(parcel, authErrorHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, authErrorEnd);
                return new AuthenticatorErrorResponse(authErrorInt2, authErrorString3, authErrorInt4);
            case 2:
                int browserOptionsEnd = ParcelReader.readObjectHeader(parcel);
                PublicKeyCredentialCreationOptions creationOptions = null;
                Uri browserOptionsUri = null;
                byte[] browserOptionsBytes4 = null;
                while (parcel.dataPosition() < browserOptionsEnd) {
                    int browserOptionsHeader = parcel.readInt();
                    char browserOptionsId = (char) browserOptionsHeader;
                    if (browserOptionsId == 2) {
                        // The nested object is read through the CREATOR passed in, so the nested
                        // type's own reader consumes its bytes within this field. If id 2 is
                        // missing, creationOptions stays null.
                        creationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.readParcelable(parcel, browserOptionsHeader, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (browserOptionsId == 3) {
                        browserOptionsUri = (Uri) ParcelReader.readParcelable(parcel, browserOptionsHeader, Uri.CREATOR);
                    } else if (browserOptionsId != 4) {
                        ParcelReader.skipField(parcel, browserOptionsHeader);
                    } else {
                        browserOptionsBytes4 = ParcelReader.readByteArray(parcel, browserOptionsHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, browserOptionsEnd);
                // The three values are passed in id order 2, 3, 4. Any of them can be null if its
                // id was not present.
                return new BrowserPublicKeyCredentialCreationOptions(creationOptions, browserOptionsUri, browserOptionsBytes4);
            case 3:
                // No header, loop or end check. The int read here is the whole payload of this
                // kind.
                int algorithmValue = parcel.readInt();
                try {
                    // fromCoseValue maps the int to an identifier. Its checked
                    // UnsupportedAlgorithmIdentifierException is rethrown unchecked, so an unknown
                    // value ends the unparcel with a RuntimeException and no partial object.
                    return COSEAlgorithmIdentifier.fromCoseValue(algorithmValue);
                } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            case 4:
                // Only field id 1 is recognised for this type. If it is absent, wrappedList stays
                // null rather than becoming an empty list, unlike kind 25.
                int wrappedEnd = ParcelReader.readObjectHeader(parcel);
                ArrayList wrappedList = null;
                while (parcel.dataPosition() < wrappedEnd) {
                    int wrappedHeader = parcel.readInt();
                    if (((char) wrappedHeader) != 1) {
                        ParcelReader.skipField(parcel, wrappedHeader);
                    } else {
                        // The list elements are built through zzq.CREATOR, so the element count
                        // and the bytes of each element come from this field's body.
                        wrappedList = ParcelReader.readTypedList(parcel, wrappedHeader, zzq.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, wrappedEnd);
                return new zzs(wrappedList);
            case 5:
                // Like kind 3, a single bare int with no surrounding object header.
                int errorCodeValue = parcel.readInt();
                try {
                    // An unknown code surfaces as IllegalArgumentException wrapping the
                    // UnsupportedErrorCodeException. Kinds 3 and 9 use RuntimeException instead, so callers
                    // catching one type will not catch the others.
                    return ErrorCode.toErrorCode(errorCodeValue);
                } catch (ErrorCode.UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            case 6:
                // Both booleans default to false and the strings and arrays to null. This type's
                // ids start at 1, while kinds 0 and 1 start at 2.
                int fidoEnd = ParcelReader.readObjectHeader(parcel);
                String fidoString1 = null;
                String fidoString2 = null;
                byte[] fidoBytes3 = null;
                byte[] fidoBytes4 = null;
                boolean fidoFlag5 = false;
                boolean fidoFlag6 = false;
                while (parcel.dataPosition() < fidoEnd) {
                    int fidoHeader = parcel.readInt();
                    switch ((char) fidoHeader) {
                        case 1:
                            fidoString1 = ParcelReader.readString(parcel, fidoHeader);
                            break;
                        case 2:
                            fidoString2 = ParcelReader.readString(parcel, fidoHeader);
                            break;
                        case 3:
                            fidoBytes3 = ParcelReader.readByteArray(parcel, fidoHeader);
                            break;
                        case 4:
                            fidoBytes4 = ParcelReader.readByteArray(parcel, fidoHeader);
                            break;
                        case 5:
                            fidoFlag5 = ParcelReader.readBoolean(parcel, fidoHeader);
                            break;
                        case 6:
                            fidoFlag6 = ParcelReader.readBoolean(parcel, fidoHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, fidoHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, fidoEnd);
                // Arguments follow ids 1 through 6 in order. Whether the object ends up with null
                // strings or false flags depends only on which ids were present.
                return new FidoCredentialDetails(fidoString1, fidoString2, fidoBytes3, fidoBytes4, fidoFlag5, fidoFlag6);
            case 7:
                // Although channelString3 is declared first, the constructor takes int id 2, then
                // string 3, then string 4. The declaration order of the locals does not affect
                // what is read.
                int channelEnd = ParcelReader.readObjectHeader(parcel);
                String channelString3 = null;
                int channelInt2 = 0;
                String channelString4 = null;
                while (parcel.dataPosition() < channelEnd) {
                    int channelHeader = parcel.readInt();
                    char channelId = (char) channelHeader;
                    if (channelId == 2) {
                        channelInt2 = ParcelReader.readInt(parcel, channelHeader);
                    } else if (channelId == 3) {
                        channelString3 = ParcelReader.readString(parcel, channelHeader);
                    } else if (channelId != 4) {
                        ParcelReader.skipField(parcel, channelHeader);
                    } else {
                        channelString4 = ParcelReader.readString(parcel, channelHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, channelEnd);
                return new ChannelIdValue(channelInt2, channelString3, channelString4);
            case 8:
                // Two fields only: an int at id 2 defaulting to 0, and a string at id 3 defaulting
                // to null. Every other id is skipped.
                int errorDataEnd = ParcelReader.readObjectHeader(parcel);
                int errorDataInt2 = 0;
                String errorDataString3 = null;
                while (parcel.dataPosition() < errorDataEnd) {
                    int errorDataHeader = parcel.readInt();
                    char errorDataId = (char) errorDataHeader;
                    if (errorDataId == 2) {
                        errorDataInt2 = ParcelReader.readInt(parcel, errorDataHeader);
                    } else if (errorDataId != 3) {
                        ParcelReader.skipField(parcel, errorDataHeader);
                    } else {
                        errorDataString3 = ParcelReader.readString(parcel, errorDataHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, errorDataEnd);
                return new ErrorResponseData(errorDataInt2, errorDataString3);
            case 9:
                // Unlike kinds 3 and 5, this reads a string rather than an int. No header or end
                // check applies; the whole payload is that one string.
                String versionString = parcel.readString();
                try {
                    // fromString's checked UnsupportedProtocolException is wrapped in RuntimeException, so an
                    // unrecognised version aborts the read.
                    return ProtocolVersion.fromString(versionString);
                } catch (UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            case 10:
                // Boxed Integer and Double locals start as null, so a missing id 2 or 3 reaches
                // RegisterRequestParams as null, not as zero. A missing field can therefore be
                // told apart from one written as 0.
                int registerEnd = ParcelReader.readObjectHeader(parcel);
                Double registerDouble3 = null;
                Uri registerUri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue registerChannelIdValue = null;
                String registerString8 = null;
                Integer registerInteger2 = null;
                while (parcel.dataPosition() < registerEnd) {
                    int registerHeader = parcel.readInt();
                    switch ((char) registerHeader) {
                        case 2:
                            registerInteger2 = ParcelReader.readIntegerObject(parcel, registerHeader);
                            break;
                        case 3:
                            registerDouble3 = ParcelReader.readDoubleObject(parcel, registerHeader);
                            break;
                        case 4:
                            registerUri = (Uri) ParcelReader.readParcelable(parcel, registerHeader, Uri.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 are lists whose elements are built by the
                            // RegisterRequest and RegisteredKey creators. A missing id leaves the
                            // list null.
                            registerRequests = ParcelReader.readTypedList(parcel, registerHeader, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.readTypedList(parcel, registerHeader, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            // The nested ChannelIdValue is decoded through ChannelIdValue.CREATOR,
                            // and its bytes lie inside this field's body. The field itself has the
                            // same layout that kind 7 of this class reads.
                            registerChannelIdValue = (ChannelIdValue) ParcelReader.readParcelable(parcel, registerHeader, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            registerString8 = ParcelReader.readString(parcel, registerHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, registerHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, registerEnd);
                // The arguments run in id order 2 to 8: Integer, Double, Uri, two lists,
                // ChannelIdValue, String.
                return new RegisterRequestParams(registerInteger2, registerDouble3, registerUri, registerRequests, registeredKeys, registerChannelIdValue, registerString8);
            case 11:
                // A nested KeyHandle at id 2 and strings at ids 3 and 4, each null if missing. The
                // constructor takes them in id order.
                int keyEnd = ParcelReader.readObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String keyString3 = null;
                String keyString4 = null;
                while (parcel.dataPosition() < keyEnd) {
                    int keyHeader = parcel.readInt();
                    char keyId = (char) keyHeader;
                    if (keyId == 2) {
                        keyHandle = (KeyHandle) ParcelReader.readParcelable(parcel, keyHeader, KeyHandle.CREATOR);
                    } else if (keyId == 3) {
                        keyString3 = ParcelReader.readString(parcel, keyHeader);
                    } else if (keyId != 4) {
                        ParcelReader.skipField(parcel, keyHeader);
                    } else {
                        keyString4 = ParcelReader.readString(parcel, keyHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, keyEnd);
                return new RegisteredKey(keyHandle, keyString3, keyString4);
            case 12:
                // Byte arrays at ids 2, 4 and 5 and a string at id 3, all defaulting to null. The
                // chain handles 2, 3 and 4 first, then sends everything except 5 to skipField.
                int signEnd = ParcelReader.readObjectHeader(parcel);
                byte[] signBytes2 = null;
                String signString3 = null;
                byte[] signBytes4 = null;
                byte[] signBytes5 = null;
                while (parcel.dataPosition() < signEnd) {
                    int signHeader = parcel.readInt();
                    char signId = (char) signHeader;
                    if (signId == 2) {
                        signBytes2 = ParcelReader.readByteArray(parcel, signHeader);
                    } else if (signId == 3) {
                        signString3 = ParcelReader.readString(parcel, signHeader);
                    } else if (signId == 4) {
                        signBytes4 = ParcelReader.readByteArray(parcel, signHeader);
                    } else if (signId != 5) {
                        ParcelReader.skipField(parcel, signHeader);
                    } else {
                        signBytes5 = ParcelReader.readByteArray(parcel, signHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, signEnd);
                return new SignResponseData(signBytes2, signString3, signBytes4, signBytes5);
            case 13:
                // The int at id 1 is consumed but never stored. Only string 2 and int 3 go to
                // zzav, with defaults of null and 0.
                int pairEnd = ParcelReader.readObjectHeader(parcel);
                String pairString2 = null;
                int pairInt3 = 0;
                while (parcel.dataPosition() < pairEnd) {
                    int pairHeader = parcel.readInt();
                    char pairId = (char) pairHeader;
                    // The outer test sets id 1 aside for the else branch at the bottom. The ids
                    // that are kept are decided in the nested chain.
                    if (pairId != 1) {
                        if (pairId == 2) {
                            pairString2 = ParcelReader.readString(parcel, pairHeader);
                        } else if (pairId != 3) {
                            ParcelReader.skipField(parcel, pairHeader);
                        } else {
                            pairInt3 = ParcelReader.readInt(parcel, pairHeader);
                        }
                    } else {
                        // field 1 is read and discarded
                        ParcelReader.readInt(parcel, pairHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, pairEnd);
                return new zzav(pairString2, pairInt3);
            case 14:
                // The constructor takes string id 2 before byte array id 3, the reverse of the
                // order the locals are declared in. As in kind 13, id 1 is read and dropped.
                int blobEnd = ParcelReader.readObjectHeader(parcel);
                byte[] blobBytes3 = null;
                String blobString2 = null;
                while (parcel.dataPosition() < blobEnd) {
                    int blobHeader = parcel.readInt();
                    char blobId = (char) blobHeader;
                    if (blobId == 1) {
                        // field 1 is read and discarded
                        ParcelReader.readInt(parcel, blobHeader);
                    } else if (blobId == 2) {
                        blobString2 = ParcelReader.readString(parcel, blobHeader);
                    } else if (blobId != 3) {
                        ParcelReader.skipField(parcel, blobHeader);
                    } else {
                        blobBytes3 = ParcelReader.readByteArray(parcel, blobHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, blobEnd);
                return new zzaz(blobString2, blobBytes3);
            case 15:
                // Int id 1 and string id 2 map straight to the constructor in that order,
                // defaulting to 0 and null.
                int entryEnd = ParcelReader.readObjectHeader(parcel);
                int entryInt1 = 0;
                String entryString2 = null;
                while (parcel.dataPosition() < entryEnd) {
                    int entryHeader = parcel.readInt();
                    char entryId = (char) entryHeader;
                    if (entryId == 1) {
                        entryInt1 = ParcelReader.readInt(parcel, entryHeader);
                    } else if (entryId != 2) {
                        ParcelReader.skipField(parcel, entryHeader);
                    } else {
                        entryString2 = ParcelReader.readString(parcel, entryHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, entryEnd);
                return new zzbw(entryInt1, entryString2);
            case 16:
                // Six booleans, each defaulting to false, at ids 1 to 6. A parcel carrying none of
                // them yields an object with every flag false.
                int settingsEnd = ParcelReader.readObjectHeader(parcel);
                boolean settingsFlag1 = false;
                boolean settingsFlag2 = false;
                boolean settingsFlag3 = false;
                boolean settingsFlag4 = false;
                boolean settingsFlag5 = false;
                boolean settingsFlag6 = false;
                while (parcel.dataPosition() < settingsEnd) {
                    int settingsHeader = parcel.readInt();
                    char settingsId = (char) settingsHeader;
                    if (settingsId == 1) {
                        settingsFlag1 = ParcelReader.readBoolean(parcel, settingsHeader);
                    } else if (settingsId == 2) {
                        settingsFlag2 = ParcelReader.readBoolean(parcel, settingsHeader);
                    } else if (settingsId == 3) {
                        settingsFlag3 = ParcelReader.readBoolean(parcel, settingsHeader);
                    } else if (settingsId == 4) {
                        settingsFlag4 = ParcelReader.readBoolean(parcel, settingsHeader);
                    } else if (settingsId == 5) {
                        settingsFlag5 = ParcelReader.readBoolean(parcel, settingsHeader);
                    } else if (settingsId != 6) {
                        ParcelReader.skipField(parcel, settingsHeader);
                    } else {
                        settingsFlag6 = ParcelReader.readBoolean(parcel, settingsHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, settingsEnd);
                // Argument order matches ids 1 to 6, so swapping any two arguments here would swap
                // the flags they set.
                return new LocationSettingsStates(settingsFlag1, settingsFlag2, settingsFlag3, settingsFlag4, settingsFlag5, settingsFlag6);
            case 17:
                // Nine fields at ids 1 to 9. Only id 8 is a boolean; the other eight are ints
                // defaulting to 0.
                int sleepEnd = ParcelReader.readObjectHeader(parcel);
                int sleepInt1 = 0;
                int sleepInt2 = 0;
                int sleepInt3 = 0;
                int sleepInt4 = 0;
                int sleepInt5 = 0;
                int sleepInt6 = 0;
                int sleepInt7 = 0;
                boolean sleepFlag8 = false;
                int sleepInt9 = 0;
                while (parcel.dataPosition() < sleepEnd) {
                    int sleepHeader = parcel.readInt();
                    switch ((char) sleepHeader) {
                        case 1:
                            sleepInt1 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 2:
                            sleepInt2 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 3:
                            sleepInt3 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 4:
                            sleepInt4 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 5:
                            sleepInt5 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 6:
                            sleepInt6 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 7:
                            sleepInt7 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        case 8:
                            sleepFlag8 = ParcelReader.readBoolean(parcel, sleepHeader);
                            break;
                        case 9:
                            sleepInt9 = ParcelReader.readInt(parcel, sleepHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, sleepHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, sleepEnd);
                // The constructor receives the values in id order, with the boolean at position 8.
                return new SleepClassifyEvent(sleepInt1, sleepInt2, sleepInt3, sleepInt4, sleepInt5, sleepInt6, sleepInt7, sleepFlag8, sleepInt9);
            case 18:
                int segmentEnd = ParcelReader.readObjectHeader(parcel);
                // The list at id 1 is passed to the constructor before the int at id 2.
                ArrayList segmentList = null;
                int segmentInt2 = 0;
                while (parcel.dataPosition() < segmentEnd) {
                    int segmentHeader = parcel.readInt();
                    char segmentId = (char) segmentHeader;
                    if (segmentId == 1) {
                        segmentList = ParcelReader.readTypedList(parcel, segmentHeader, zzaj.CREATOR);
                    } else if (segmentId != 2) {
                        ParcelReader.skipField(parcel, segmentHeader);
                    } else {
                        segmentInt2 = ParcelReader.readInt(parcel, segmentHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, segmentEnd);
                // Argument order follows the field ids: segmentList, then segmentInt2.
                return new SleepSegmentRequest(segmentList, segmentInt2);
            case 19:
                // Longs default to 0 and references to null. Unlike kind 22, the WorkSource here
                // stays null when id 3 is missing.
                int workEnd = ParcelReader.readObjectHeader(parcel);
                long workLong1 = 0;
                long workLong8 = 0;
                boolean workFlag2 = false;
                boolean workFlag6 = false;
                WorkSource workSource = null;
                String workString4 = null;
                int[] workInts5 = null;
                String workString7 = null;
                String workString9 = null;
                while (parcel.dataPosition() < workEnd) {
                    int workHeader = parcel.readInt();
                    switch ((char) workHeader) {
                        case 1:
                            workLong1 = ParcelReader.readLong(parcel, workHeader);
                            break;
                        case 2:
                            workFlag2 = ParcelReader.readBoolean(parcel, workHeader);
                            break;
                        case 3:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, workHeader, WorkSource.CREATOR);
                            break;
                        case 4:
                            workString4 = ParcelReader.readString(parcel, workHeader);
                            break;
                        case 5:
                            // Id 5 is read as an int array and may stay null if the id is missing.
                            workInts5 = ParcelReader.readIntArray(parcel, workHeader);
                            break;
                        case 6:
                            workFlag6 = ParcelReader.readBoolean(parcel, workHeader);
                            break;
                        case 7:
                            workString7 = ParcelReader.readString(parcel, workHeader);
                            break;
                        case 8:
                            workLong8 = ParcelReader.readLong(parcel, workHeader);
                            break;
                        case 9:
                            workString9 = ParcelReader.readString(parcel, workHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, workHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, workEnd);
                // All nine values are passed in id order 1 to 9.
                return new zzb(workLong1, workFlag2, workSource, workString4, workInts5, workFlag6, workString7, workLong8, workString9);
            case 20:
                // Two ints at ids 1 and 2, both defaulting to 0, passed to ActivityTransition in
                // that order.
                int transitionEnd = ParcelReader.readObjectHeader(parcel);
                int transitionInt1 = 0;
                int transitionInt2 = 0;
                while (parcel.dataPosition() < transitionEnd) {
                    int transitionHeader = parcel.readInt();
                    char transitionId = (char) transitionHeader;
                    if (transitionId == 1) {
                        transitionInt1 = ParcelReader.readInt(parcel, transitionHeader);
                    } else if (transitionId != 2) {
                        ParcelReader.skipField(parcel, transitionHeader);
                    } else {
                        transitionInt2 = ParcelReader.readInt(parcel, transitionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, transitionEnd);
                return new ActivityTransition(transitionInt1, transitionInt2);
            case 21:
                // Ids 1 and 3 are typed lists, of ActivityTransition and ClientIdentity elements,
                // and ids 2 and 4 are strings. Any id left out stays null.
                int transitionRequestEnd = ParcelReader.readObjectHeader(parcel);
                ArrayList transitions = null;
                String transitionRequestString2 = null;
                ArrayList clientIdentities = null;
                String transitionRequestString4 = null;
                while (parcel.dataPosition() < transitionRequestEnd) {
                    int transitionRequestHeader = parcel.readInt();
                    char transitionRequestId = (char) transitionRequestHeader;
                    if (transitionRequestId == 1) {
                        transitions = ParcelReader.readTypedList(parcel, transitionRequestHeader, ActivityTransition.CREATOR);
                    } else if (transitionRequestId == 2) {
                        transitionRequestString2 = ParcelReader.readString(parcel, transitionRequestHeader);
                    } else if (transitionRequestId == 3) {
                        clientIdentities = ParcelReader.readTypedList(parcel, transitionRequestHeader, ClientIdentity.CREATOR);
                    } else if (transitionRequestId != 4) {
                        ParcelReader.skipField(parcel, transitionRequestHeader);
                    } else {
                        transitionRequestString4 = ParcelReader.readString(parcel, transitionRequestHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, transitionRequestEnd);
                return new ActivityTransitionRequest(transitions, transitionRequestString2, clientIdentities, transitionRequestString4);
            case 22:
                // This branch starts from non-zero defaults. A parcel missing every id yields both
                // longs equal to Long.MAX_VALUE, int 3 equal to 102, the other ints 0, the flag
                // false, and a new empty WorkSource rather than null.
                int currentEnd = ParcelReader.readObjectHeader(parcel);
                WorkSource currentWorkSource = new WorkSource();
                // Long.MAX_VALUE is kept for id 1 and id 4 whenever the parcel leaves them out, so
                // a missing long is not read as zero here.
                long currentLong1 = Long.MAX_VALUE;
                long currentLong4 = Long.MAX_VALUE;
                String currentString8 = null;
                zzd currentValue9 = null;
                boolean currentFlag5 = false;
                int currentInt2 = 0;
                // The default 102 survives into the built object whenever id 3 is absent.
                int currentInt3 = 102;
                int currentInt7 = 0;
                while (parcel.dataPosition() < currentEnd) {
                    int currentHeader = parcel.readInt();
                    switch ((char) currentHeader) {
                        case 1:
                            currentLong1 = ParcelReader.readLong(parcel, currentHeader);
                            break;
                        case 2:
                            currentInt2 = ParcelReader.readInt(parcel, currentHeader);
                            break;
                        case 3:
                            currentInt3 = ParcelReader.readInt(parcel, currentHeader);
                            break;
                        case 4:
                            currentLong4 = ParcelReader.readLong(parcel, currentHeader);
                            break;
                        case 5:
                            currentFlag5 = ParcelReader.readBoolean(parcel, currentHeader);
                            break;
                        case 6:
                            // A present id 6 replaces the empty WorkSource created above with the
                            // decoded one.
                            currentWorkSource = (WorkSource) ParcelReader.readParcelable(parcel, currentHeader, WorkSource.CREATOR);
                            break;
                        case 7:
                            currentInt7 = ParcelReader.readInt(parcel, currentHeader);
                            break;
                        case 8:
                            currentString8 = ParcelReader.readString(parcel, currentHeader);
                            break;
                        case 9:
                            currentValue9 = (zzd) ParcelReader.readParcelable(parcel, currentHeader, zzd.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, currentHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, currentEnd);
                // The argument order is not plain id order. The WorkSource from id 6 comes after
                // string id 8, and ids 7 and 8 come before it, so the order is 1, 2, 3, 4, 5, 7,
                // 8, 6, 9.
                return new CurrentLocationRequest(currentLong1, currentInt2, currentInt3, currentLong4, currentFlag5, currentInt7, currentString8, currentWorkSource, currentValue9);
            case 23:
                int geofencingEnd = ParcelReader.readObjectHeader(parcel);
                String geofencingString4 = null;
                ArrayList geofences = null;
                // Id 3 defaults to an empty string, not null, so GeofencingRequest gets a non-null
                // value there even when the parcel omits it. Id 4 still defaults to null.
                String geofencingString3 = "";
                int geofencingInt2 = 0;
                while (parcel.dataPosition() < geofencingEnd) {
                    int geofencingHeader = parcel.readInt();
                    char geofencingId = (char) geofencingHeader;
                    if (geofencingId == 1) {
                        // The geofence list elements are built through zzdh.CREATOR. A missing id
                        // 1 leaves the list null.
                        geofences = ParcelReader.readTypedList(parcel, geofencingHeader, zzdh.CREATOR);
                    } else if (geofencingId == 2) {
                        geofencingInt2 = ParcelReader.readInt(parcel, geofencingHeader);
                    } else if (geofencingId == 3) {
                        geofencingString3 = ParcelReader.readString(parcel, geofencingHeader);
                    } else if (geofencingId != 4) {
                        ParcelReader.skipField(parcel, geofencingHeader);
                    } else {
                        geofencingString4 = ParcelReader.readString(parcel, geofencingHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, geofencingEnd);
                return new GeofencingRequest(geofences, geofencingInt2, geofencingString3, geofencingString4);
            case 24:
                // Defaults are 1 for ids 1 and 2 and 1000 for id 4. The constructor takes id 4
                // first. For example, a parcel holding only id 3 with value 7 yields
                // LocationAvailability(1000, 1, 1, 7, null).
                int availabilityEnd = ParcelReader.readObjectHeader(parcel);
                int availabilityInt1 = 1;
                int availabilityInt2 = 1;
                int availabilityInt4 = 1000;
                long availabilityLong3 = 0;
                zzac[] availabilityArray5 = null;
                while (parcel.dataPosition() < availabilityEnd) {
                    int availabilityHeader = parcel.readInt();
                    switch ((char) availabilityHeader) {
                        case 1:
                            availabilityInt1 = ParcelReader.readInt(parcel, availabilityHeader);
                            break;
                        case 2:
                            availabilityInt2 = ParcelReader.readInt(parcel, availabilityHeader);
                            break;
                        case 3:
                            availabilityLong3 = ParcelReader.readLong(parcel, availabilityHeader);
                            break;
                        case 4:
                            availabilityInt4 = ParcelReader.readInt(parcel, availabilityHeader);
                            break;
                        case 5:
                            // The array is built through zzac.CREATOR and cast to zzac[]. A
                            // missing id 5 leaves it null.
                            availabilityArray5 = (zzac[]) ParcelReader.readTypedArray(parcel, availabilityHeader, zzac.CREATOR);
                            break;
                        case 6:
                            // field 6 is read and discarded
                            ParcelReader.readBoolean(parcel, availabilityHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, availabilityHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, availabilityEnd);
                // The order 4, 1, 2, 3, 5 differs from the id order, so moving any argument
                // changes which field a value ends up in.
                return new LocationAvailability(availabilityInt4, availabilityInt1, availabilityInt2, availabilityLong3, availabilityArray5);
            case 25:
                // Only id 1 is used, as a list of android.location.Location values built by
                // Location.CREATOR. Every other id is skipped.
                int resultEnd = ParcelReader.readObjectHeader(parcel);
                // If id 1 is absent, the list defaults to the empty list (LocationResult's own default) rather than null.
                List locations = Collections.emptyList();
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    if (((char) resultHeader) != 1) {
                        ParcelReader.skipField(parcel, resultHeader);
                    } else {
                        locations = ParcelReader.readTypedList(parcel, resultHeader, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, resultEnd);
                // The static factory, not a constructor, builds the result from the list.
                return LocationResult.create(locations);
            case 26:
                // Most fields are bytes that start at -1, so an absent id hands -1 to
                // ByteBooleanConverter below. Ids 1, 13 and 22 have no case and go to skipField.
                int mapEnd = ParcelReader.readObjectHeader(parcel);
                byte mapByte2 = -1;
                byte mapByte3 = -1;
                int mapInt4 = 0;
                CameraPosition cameraPosition = null;
                byte mapByte6 = -1;
                byte mapByte7 = -1;
                byte mapByte8 = -1;
                byte mapByte9 = -1;
                byte mapByte10 = -1;
                byte mapByte11 = -1;
                byte mapByte12 = -1;
                byte mapByte14 = -1;
                byte mapByte15 = -1;
                // Float and Integer locals start as null, so an absent id 16, 17 or 20 stays null
                // on the built options.
                Float mapFloat16 = null;
                Float mapFloat17 = null;
                LatLngBounds mapBounds = null;
                byte mapByte19 = -1;
                Integer mapInteger20 = null;
                String mapString21 = null;
                int mapInt23 = 0;
                while (parcel.dataPosition() < mapEnd) {
                    int mapHeader = parcel.readInt();
                    switch ((char) mapHeader) {
                        case 2:
                            mapByte2 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 3:
                            mapByte3 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 4:
                            mapInt4 = ParcelReader.readInt(parcel, mapHeader);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, mapHeader, CameraPosition.CREATOR);
                            break;
                        case 6:
                            mapByte6 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 7:
                            mapByte7 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 8:
                            mapByte8 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 9:
                            mapByte9 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 10:
                            mapByte10 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 11:
                            mapByte11 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 12:
                            mapByte12 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 14:
                            mapByte14 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 15:
                            mapByte15 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 16:
                            mapFloat16 = ParcelReader.readFloatObject(parcel, mapHeader);
                            break;
                        case 17:
                            mapFloat17 = ParcelReader.readFloatObject(parcel, mapHeader);
                            break;
                        case 18:
                            mapBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, mapHeader, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            mapByte19 = ParcelReader.readByte(parcel, mapHeader);
                            break;
                        case 20:
                            mapInteger20 = ParcelReader.readIntegerObject(parcel, mapHeader);
                            break;
                        case 21:
                            mapString21 = ParcelReader.readString(parcel, mapHeader);
                            break;
                        case 23:
                            mapInt23 = ParcelReader.readInt(parcel, mapHeader);
                            break;
                        default:
                            ParcelReader.skipField(parcel, mapHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, mapEnd);
                // The options are built through the int constructor and then filled by direct
                // field writes, so every parsed value below has to be copied across by hand.
                GoogleMapOptions mapOptions = new GoogleMapOptions(0);
                // Each of these six fields is assigned again below from the parsed locals, so its
                // final value comes from the parcel or from the local default.
                mapOptions.OoooOOo = -1;
                mapOptions.OoooooO = null;
                mapOptions.Ooooooo = null;
                mapOptions.o0OoOo0 = null;
                mapOptions.o00O0O = null;
                mapOptions.o00Oo0 = null;
                // Each parsed byte goes through ByteBooleanConverter.toBoolean before it is
                // stored. A missing id passes the -1 initial value to that conversion.
                mapOptions.o000oOoO = ByteBooleanConverter.toBoolean(mapByte2);
                mapOptions.OoooOOO = ByteBooleanConverter.toBoolean(mapByte3);
                mapOptions.OoooOOo = mapInt4;
                mapOptions.OoooOo0 = cameraPosition;
                mapOptions.OoooOoO = ByteBooleanConverter.toBoolean(mapByte6);
                mapOptions.OoooOoo = ByteBooleanConverter.toBoolean(mapByte7);
                mapOptions.Ooooo00 = ByteBooleanConverter.toBoolean(mapByte8);
                mapOptions.Ooooo0o = ByteBooleanConverter.toBoolean(mapByte9);
                mapOptions.OooooO0 = ByteBooleanConverter.toBoolean(mapByte10);
                mapOptions.OooooOO = ByteBooleanConverter.toBoolean(mapByte11);
                mapOptions.OooooOo = ByteBooleanConverter.toBoolean(mapByte12);
                mapOptions.Oooooo0 = ByteBooleanConverter.toBoolean(mapByte14);
                mapOptions.Oooooo = ByteBooleanConverter.toBoolean(mapByte15);
                mapOptions.OoooooO = mapFloat16;
                mapOptions.Ooooooo = mapFloat17;
                mapOptions.o0OoOo0 = mapBounds;
                mapOptions.ooOO = ByteBooleanConverter.toBoolean(mapByte19);
                mapOptions.o00O0O = mapInteger20;
                mapOptions.o00Oo0 = mapString21;
                // The int at id 23 defaults to 0. The method returns the filled options object
                // directly.
                mapOptions.o00Ooo = mapInt23;
                return mapOptions;
            case 27:
                // A LatLng at id 2 and three floats at ids 3 to 5. The floats default to 0.0f and
                // the LatLng to null.
                int cameraEnd = ParcelReader.readObjectHeader(parcel);
                float cameraFloat3 = 0.0f;
                float cameraFloat4 = 0.0f;
                LatLng cameraLatLng = null;
                float cameraFloat5 = 0.0f;
                while (parcel.dataPosition() < cameraEnd) {
                    int cameraHeader = parcel.readInt();
                    char cameraId = (char) cameraHeader;
                    if (cameraId == 2) {
                        cameraLatLng = (LatLng) ParcelReader.readParcelable(parcel, cameraHeader, LatLng.CREATOR);
                    } else if (cameraId == 3) {
                        cameraFloat3 = ParcelReader.readFloat(parcel, cameraHeader);
                    } else if (cameraId == 4) {
                        cameraFloat4 = ParcelReader.readFloat(parcel, cameraHeader);
                    } else if (cameraId != 5) {
                        ParcelReader.skipField(parcel, cameraHeader);
                    } else {
                        cameraFloat5 = ParcelReader.readFloat(parcel, cameraHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, cameraEnd);
                // The constructor takes the LatLng first, then the floats in id order.
                return new CameraPosition(cameraLatLng, cameraFloat3, cameraFloat4, cameraFloat5);
            case 28:
                // Only id 2 is read; all other ids are skipped. Its int defaults to 0 when
                // missing.
                int sourceEnd = ParcelReader.readObjectHeader(parcel);
                int sourceInt2 = 0;
                while (parcel.dataPosition() < sourceEnd) {
                    int sourceHeader = parcel.readInt();
                    if (((char) sourceHeader) != 2) {
                        ParcelReader.skipField(parcel, sourceHeader);
                    } else {
                        sourceInt2 = ParcelReader.readInt(parcel, sourceHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, sourceEnd);
                return new StreetViewSource(sourceInt2);
            // Reached for any kind outside 0 to 28. A StrokeStyle at id 2 and a double at id 3 are
            // read, defaulting to null and 0.0.
            default:
                int spanEnd = ParcelReader.readObjectHeader(parcel);
                StrokeStyle strokeStyle = null;
                double spanDouble3 = 0.0d;
                while (parcel.dataPosition() < spanEnd) {
                    int spanHeader = parcel.readInt();
                    char spanId = (char) spanHeader;
                    if (spanId == 2) {
                        strokeStyle = (StrokeStyle) ParcelReader.readParcelable(parcel, spanHeader, StrokeStyle.CREATOR);
                    } else if (spanId != 3) {
                        ParcelReader.skipField(parcel, spanHeader);
                    } else {
                        spanDouble3 = ParcelReader.readDouble(parcel, spanHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, spanEnd);
                // StrokeStyle first, then the double, matching id order.
                return new StyleSpan(strokeStyle, spanDouble3);
        }
    }

    /**
     * Allocates an array of the same type that createFromParcel builds for this kind. Its elements
     * start as null, and a negative length makes Java throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case numbers here must stay aligned with createFromParcel. If a kind gained a
        // different type in one switch but not the other, typed arrays would no longer hold that
        // kind's objects.
        switch (this.kind) {
            case 0:
                return new AuthenticatorAssertionResponse[i];
            case 1:
                return new AuthenticatorErrorResponse[i];
            case 2:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 3:
                return new COSEAlgorithmIdentifier[i];
            case 4:
                return new zzs[i];
            case 5:
                return new ErrorCode[i];
            case 6:
                return new FidoCredentialDetails[i];
            case 7:
                return new ChannelIdValue[i];
            case 8:
                return new ErrorResponseData[i];
            case 9:
                return new ProtocolVersion[i];
            case 10:
                return new RegisterRequestParams[i];
            case 11:
                return new RegisteredKey[i];
            case 12:
                return new SignResponseData[i];
            case 13:
                return new zzav[i];
            case 14:
                return new zzaz[i];
            case 15:
                return new zzbw[i];
            case 16:
                return new LocationSettingsStates[i];
            case 17:
                return new SleepClassifyEvent[i];
            case 18:
                return new SleepSegmentRequest[i];
            case 19:
                return new zzb[i];
            case 20:
                return new ActivityTransition[i];
            case 21:
                return new ActivityTransitionRequest[i];
            case 22:
                return new CurrentLocationRequest[i];
            case 23:
                return new GeofencingRequest[i];
            case 24:
                return new LocationAvailability[i];
            case 25:
                return new LocationResult[i];
            case 26:
                return new GoogleMapOptions[i];
            case 27:
                return new CameraPosition[i];
            case 28:
                return new StreetViewSource[i];
            // Like the default branch of createFromParcel, this covers every kind outside 0 to 28.
            default:
                return new StyleSpan[i];
        }
    }
}
