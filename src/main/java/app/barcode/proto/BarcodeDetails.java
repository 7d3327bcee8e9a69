/*
 * Holds a barcode details record: a format number, a flag and two strings, read through getters.
 * Registration with the default instance runs at class load. OooOOO0 records 0 or 1 in
 * memoizedIsInitialized on unlisted request numbers, returns that byte for request 1, and for
 * request 3 builds an oOO00O_2 whose array includes EnumVerifiers.DETAILS_FORMAT. getFormat shifts
 * the stored number up by one, so it never returns 0.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class BarcodeDetails extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.BarcodeDetails defaultInstance = new BarcodeDetails();
    private int bitField;
    private int format_;
    private boolean flag_;
    /**
     * Starts at 2, and request 1 returns 2 until some other request number stores 0 (null arg) or
     * 1 (non-null arg).
     */
    private byte memoizedIsInitialized = 2;
    private String text_ = "";
    private String label_ = "";

    static {
        o0000O0_2.OooO0oo(BarcodeDetails.class, defaultInstance);
    }

    public static app.barcode.proto.BarcodeDetails getDefaultInstance() {
        return defaultInstance;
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
                            // For example, OooOOO0(2, null) sets the flag to 0, and a following
                            // OooOOO0(1, null) then returns 0.
                            memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new BarcodeDetails();
            }
            Object[] objects = {"", "", "", EnumVerifiers.DETAILS_FORMAT, "", ""};
            BarcodeDetails instance = defaultInstance;
            return new oOO00O_2(instance,
                    "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final java.lang.String getLabel() {
        return label_;
    }

    public final java.lang.String getText() {
        return text_;
    }

    // Unknown stored numbers map to 1.
    public final int getFormat() {
        // Stored 0 to 4 become 1 to 5, so a stored 3 yields 4. Any other value, such as 9 or -1,
        // takes the 0 branch and comes back as 1. A result of 1 therefore does not tell a stored 0
        // apart from an unlisted value.
        int i = format_;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        if (i != 4) {
                            i2 = 0;
                        } else {
                            i2 = 5;
                        }
                    }
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }
}
