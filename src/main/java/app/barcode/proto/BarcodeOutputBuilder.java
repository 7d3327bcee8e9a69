package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;

/**
 * Thin builder that passes its message to the zzeb constructor and adds no fields or methods.
 */
public final class BarcodeOutputBuilder extends zzeb {
    public BarcodeOutputBuilder(zzeh message) {
        super(message);
    }
}
