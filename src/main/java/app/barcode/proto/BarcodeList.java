/*
 * Defines a protocol message type with one field whose schema info names BarcodeOutput.class.
 * Unlike the messages that keep a memoized byte, it stores no initialization state.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class BarcodeList extends o0000O0_2 implements o00O0000_2 {
    private static final BarcodeList DEFAULT_INSTANCE;
    private o000O000_2 items = o00O00O_2.OoooOo0;

    static {
        BarcodeList instance = new BarcodeList();
        DEFAULT_INSTANCE = instance;
        o0000O0_2.OooO0oo(BarcodeList.class, instance);
    }

    /**
     * Code 1 always returns 1 and code 2 discards its argument, so instances are always reported
     * as initialized.
     */
    @Override public final Object OooOOO0(int i, o0000O0_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", BarcodeOutput.class};
                // The schema info pairs the default with a two-entry array naming
                // BarcodeOutput.class.
                return new oOO00O_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BarcodeList();
            case 4:
                return new proto.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
