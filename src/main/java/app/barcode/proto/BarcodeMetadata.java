/*
 * Defines a protocol message type with two string fields, name and description, that start empty
 * and are read through getters. The registered default instance is shared through
 * getDefaultInstance, and OooOOO0 serves the runtime's dispatch codes.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class BarcodeMetadata extends o0000O0_2 implements o00O0000_2 {
    private static final BarcodeMetadata DEFAULT_INSTANCE;
    private int bitField;
    private String description;
    /**
     * Stays at 2 until OooOOO0 writes 0 or 1, which lets 2 mean no stored result.
     */
    private byte memoizedInit = 2;
    private String name = "";

    static {
        BarcodeMetadata instance = new BarcodeMetadata();
        DEFAULT_INSTANCE = instance;
        o0000O0_2.OooO0oo(BarcodeMetadata.class, instance);
    }

    public BarcodeMetadata() {
        // Set here while name uses an initializer, and both end up "", so getters return empty
        // strings rather than null.
        this.description = "";
    }

    public static BarcodeMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Code 2 and any code outside 1 to 6 reach the write branch, for example 8 gives i - 1 of 7
     * and sets the byte.
     */
    @Override public final Object OooOOO0(int i, o0000O0_2 message) {
        switch (i - 1) {
            case 0:
                return this.memoizedInit;
            case 1:
            default:
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                BarcodeMetadata defaultInstance = DEFAULT_INSTANCE;
                return new oOO00O_2(defaultInstance, "", objArr);
            case 3:
                return new BarcodeMetadata();
            case 4:
                return new proto.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }
}
