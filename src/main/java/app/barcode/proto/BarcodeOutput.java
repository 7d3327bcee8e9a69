/*
 * Defines a protocol message type with an int count and an options field, plus a registered
 * default instance. Its OooOOO0 reports every instance as initialized because it stores no
 * memoized byte.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0OO00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class BarcodeOutput extends o0000O0_2 implements o00O0000_2 {
    private static final BarcodeOutput DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private o0OO00O_2 options = o0OO00O_2.OoooOOO;

    static {
        BarcodeOutput instance = new BarcodeOutput();
        DEFAULT_INSTANCE = instance;
        o0000O0_2.OooO0oo(BarcodeOutput.class, instance);
    }

    /**
     * Code 1 returns the constant 1 and code 2 returns null without storing anything, while codes
     * 3 to 6 serve schema info, a new instance, a builder or the default.
     */
    @Override public final Object OooOOO0(int i, o0000O0_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new oOO00O_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BarcodeOutput();
            case 4:
                return new proto.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
