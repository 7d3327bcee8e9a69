package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000Ooo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;

public final class BarcodeOutputBuilder extends o0000Ooo implements o00O0000_2 {
    public BarcodeOutputBuilder(o0000O0_2 message) {
        super(message);
    }
}
