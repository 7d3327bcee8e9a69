/*
 * Holds one barcode result record: raw text and bytes, kind and format numbers, a list of
 * Dimensions shapes and several nested record fields. The nested getters substitute a default
 * object when their field is null. The has methods read separate bits of bitField0_ and are
 * independent of those fields. setShape writes into the shapes list after making sure it holds a
 * modifiable copy. OooOOO0 follows the memoized-flag pattern of the other records, but its builder
 * type is BarcodeResultBuilder.
 */
package app.barcode.proto;

import app.core.FormatCodes;
import app.core.KindCodes;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000oOoO_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0OO00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class BarcodeResult extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.BarcodeResult defaultInstance = new BarcodeResult();
    /**
     * Each has method tests one bit here: 0x20 structured, 0x40 network, 0x80 extra, 0x100 email,
     * 0x200 details, 0x400 phone, 0x800 geo, 0x1000 contact, 0x2000 sms.
     */
    private int bitField0_;
    private app.barcode.proto.ContactDetails contact_;
    private app.barcode.proto.BarcodeDetails details_;
    private app.barcode.proto.PlaybackCallback email_;
    private o000oOoO_2 extra_;
    private int format_;
    private app.barcode.proto.GeoPoint geo_;
    private o000O000_2 items_;
    private int kind_;
    private app.barcode.proto.NetworkDetails network_;
    private app.barcode.proto.ConnectFailDialogListener phone_;
    private String rawText_ = "";
    private o000O000_2 shape_;
    private app.barcode.proto.ActivityCallbackHandler sms_;
    private StructuredContent structured_;
    private ResultSummary summary_;
    private Annotation annotation_;
    private double value_;
    private byte memoizedIsInitialized = 2;
    /**
     * The field initializer runs before the constructor body, so the constructor can already copy
     * this value into payload_.
     */
    private o0OO00O_2 rawBytes_ = o0OO00O_2.OoooOOO;
    private o000_2 numbers_;
    private String text_;
    private boolean flag_;
    private o0OO00O_2 payload_;

    static {
        o0000O0_2.OooO0oo(BarcodeResult.class, defaultInstance);
    }

    public BarcodeResult() {
        // The shapes and items lists start as the shared o00O00O_2.OoooOo0 object rather than as
        // lists of their own.
        shape_ = o00O00O_2.OoooOo0;
        numbers_ = o0000O0O_2.OoooOo0;
        text_ = "";
        items_ = o00O00O_2.OoooOo0;
        flag_ = true;
        // payload_ starts as the very object that rawBytes_ holds, not a copy of it.
        payload_ = rawBytes_;
    }

    // Copies the shared list before writing when it cannot be modified in place.
    public static void setShape(app.barcode.proto.BarcodeResult barcodeResult, int i, app.barcode.proto.Dimensions dimensions) {
        o000O000_2 shapes = barcodeResult.shape_;
        // When the list's o000oOoO field is false, zzd is called with a new capacity: 10 for an
        // empty list, otherwise twice the size (a size of 4 gives 8). The result replaces shape_,
        // so a list obtained earlier from getShapes is no longer the one being written. The cast
        // throws ClassCastException if shape_ is not an o00O0O_2.
        if (!((o00O0O_2) shapes).o000oOoO) {
            int size = shapes.size();
            barcodeResult.shape_ = shapes.zzd(size == 0 ? 10 : size << 1);
        }
        // The record to change is passed in explicitly, so the write lands in whichever
        // BarcodeResult is given, including the shared default instance if that is what is passed.
        barcodeResult.shape_.set(i, dimensions);
    }

    public final int getFormat() {
        // Whenever FormatCodes.forNumber yields 0, 1 is returned instead, so callers never see 0
        // from this getter.
        int i = FormatCodes.forNumber(format_);
        return i == 0 ? 1 : i;
    }

    // Answers the runtime's requests by number: the initialized flag, the schema, a new message, a builder or the default instance.
    @Override
    public final Object OooOOO0(int method, o0000O0_2 arg) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return defaultInstance;
                    }
                    // Unlike most records here, the builder is a BarcodeResultBuilder rather than
                    // a MessageBuilder.
                    return new BarcodeResultBuilder(defaultInstance);
                }
                return new BarcodeResult();
            }
            // A new array and a new oOO00O_2 are made on every request 3. The EnumVerifiers
            // entries and the two Dimensions.class entries sit at fixed positions among the
            // strings.
            Object[] objects = {"", "", EnumVerifiers.RESULT_KIND, "", "", "", EnumVerifiers.RESULT_FORMAT, "", "", "",
                    "", "", "", "", Dimensions.class, "", "", Dimensions.class, "", "", "", "",
                    "", "", "", "", ""};
            BarcodeResult instance = defaultInstance;
            return new oOO00O_2(instance,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final int getShapeCount() {
        return shape_.size();
    }

    public final o000oOoO_2 getExtra() {
        o000oOoO_2 extra = this.extra_;
        // A null extra_ yields o000oOoO_2.OooOOO() in its place rather than null.
        return extra == null ? o000oOoO_2.OooOOO() : extra;
    }

    public final StructuredContent getStructured() {
        StructuredContent structured = this.structured_;
        // Like the getters that follow, this substitutes the type's default instance for a null
        // field, whether or not the matching has bit is set.
        return structured == null ? StructuredContent.getDefaultInstance() : structured;
    }

    public final app.barcode.proto.ContactDetails getContact() {
        ContactDetails contact = this.contact_;
        return contact == null ? ContactDetails.getDefaultInstance() : contact;
    }

    public final app.barcode.proto.ActivityCallbackHandler getSms() {
        ActivityCallbackHandler sms = this.sms_;
        return sms == null ? ActivityCallbackHandler.getDefaultInstance() : sms;
    }

    public final app.barcode.proto.BarcodeDetails getDetails() {
        BarcodeDetails details = this.details_;
        return details == null ? BarcodeDetails.getDefaultInstance() : details;
    }

    public final app.barcode.proto.GeoPoint getGeo() {
        GeoPoint geo = this.geo_;
        return geo == null ? GeoPoint.getDefaultInstance() : geo;
    }

    public final app.barcode.proto.NetworkDetails getNetwork() {
        NetworkDetails network = this.network_;
        return network == null ? NetworkDetails.getDefaultInstance() : network;
    }

    public final app.barcode.proto.PlaybackCallback getEmail() {
        PlaybackCallback email = this.email_;
        return email == null ? PlaybackCallback.getDefaultInstance() : email;
    }

    public final app.barcode.proto.ConnectFailDialogListener getPhone() {
        ConnectFailDialogListener phone = this.phone_;
        return phone == null ? ConnectFailDialogListener.getDefaultInstance() : phone;
    }

    public final String getRawText() {
        return rawText_;
    }

    public final o0OO00O_2 getRawBytes() {
        return rawBytes_;
    }

    public final o000O000_2 getShapes() {
        // Hands out the field itself rather than a copy, and setShape may later swap a new list
        // into shape_.
        return shape_;
    }

    public final boolean hasContact() {
        // Presence comes only from the bit, so true does not imply that contact_ is non-null, and
        // false does not imply that it is null.
        return (bitField0_ & 0x1000) != 0;
    }

    public final boolean hasStructured() {
        return (bitField0_ & 0x20) != 0;
    }

    public final boolean hasSms() {
        return (bitField0_ & 0x2000) != 0;
    }

    public final boolean hasEmail() {
        return (bitField0_ & 0x100) != 0;
    }

    public final boolean hasNetwork() {
        return (bitField0_ & 0x40) != 0;
    }

    public final boolean hasGeo() {
        return (bitField0_ & 0x800) != 0;
    }

    public final boolean hasExtra() {
        return (bitField0_ & 0x80) != 0;
    }

    public final boolean hasPhone() {
        return (bitField0_ & 0x400) != 0;
    }

    public final boolean hasDetails() {
        return (bitField0_ & 0x200) != 0;
    }

    public final int getKind() {
        // Uses the same rule as getFormat: a 0 from KindCodes.forNumber comes back as 1.
        int i = KindCodes.forNumber(kind_);
        return i == 0 ? 1 : i;
    }
}
