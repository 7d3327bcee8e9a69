/*
 * Builder type that only forwards the wrapped message to the zzeb superclass constructor and adds
 * no behavior.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;

public final class BarcodeDetailsBuilder extends zzeb {
    public BarcodeDetailsBuilder(zzeh message) {
        super(message);
    }
}
