/*
 * Holds structured content: summary, description and note strings, a nullable Oooo0_2 location and
 * four list fields, with getters for each except the note. Class loading registers the default
 * instance that getDefaultInstance hands out. OooOOO0 uses the memoized-flag pattern, and for
 * request 3 builds an oOO00O_2 naming the o000oOoO_2, NetworkDetails and Oooo000_2 classes. The
 * list getters return the fields themselves, not copies.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Oooo000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Oooo0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000oOoO_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class StructuredContent extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.StructuredContent defaultInstance = new StructuredContent();
    private int bitField;
    private Oooo0_2 location_;
    private byte memoizedIsInitialized = 2;
    private String summary_ = "";
    private String description_ = "";
    private o000O000_2 emails_ = o00O00O_2.OoooOo0;
    /**
     * The four list fields are chained so that each starts as the one o00O00O_2.OoooOo0 object.
     * Replacing one later leaves the others pointing at it, but any change made to that object in
     * place would show in all four.
     */
    private o000O000_2 phones_ = emails_;
    private o000O000_2 urls_ = phones_;
    private o000O000_2 addresses_ = urls_;
    private String note_ = "";

    static {
        o0000O0_2.OooO0oo(StructuredContent.class, defaultInstance);
    }

    public static app.barcode.proto.StructuredContent getDefaultInstance() {
        return defaultInstance;
    }

    public final Oooo0_2 getLocation() {
        Oooo0_2 location = location_;
        // Substitutes Oooo0_2.OooOOO() for a null location_, matching the fallback that
        // BarcodeResult.getExtra uses with its own type.
        return location == null ? Oooo0_2.OooOOO() : location;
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
                    return new MessageBuilder(defaultInstance);
                }
                return new StructuredContent();
            }
            // This array mixes class entries from the bundled library package (o000oOoO_2 and
            // Oooo000_2) with NetworkDetails.class, and it is rebuilt on every request 3.
            Object[] objects = {"", "", "", "", "",
                    o000oOoO_2.class, "",
                    NetworkDetails.class, "", "",
                    Oooo000_2.class, ""};
            StructuredContent instance = defaultInstance;
            return new oOO00O_2(instance,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final java.lang.String getSummary() {
        return summary_;
    }

    public final o000O000_2 getAddresses() {
        // Until a list field is replaced, this getter and the other three list getters all return
        // the same shared object.
        return addresses_;
    }

    public final java.lang.String getDescription() {
        return description_;
    }

    public final o000O000_2 getPhones() {
        return phones_;
    }

    public final o000O000_2 getUrls() {
        return urls_;
    }

    public final o000O000_2 getEmails() {
        return emails_;
    }
}
