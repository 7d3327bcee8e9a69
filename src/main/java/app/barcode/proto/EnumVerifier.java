/*
 * Implements zzel's zza check for the integer values an enum-typed field may hold, choosing one of
 * five rules by kind. Kinds 0 and 4 accept only 0 to 2 and kind 1 accepts 0 to 4. Kinds 2 and 3
 * defer to FormatCodes and TypeCodes, where a lookup result of 0 means the value is rejected.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

import app.core.FormatCodes;
import app.core.TypeCodes;

public final class EnumVerifier implements zzel {
    public static final EnumVerifier THREE_VALUES = new EnumVerifier(0);
    public static final EnumVerifier FIVE_VALUES = new EnumVerifier(1);
    public static final EnumVerifier FORMAT_VALUES = new EnumVerifier(2);
    public static final EnumVerifier TYPE_VALUES = new EnumVerifier(3);
    public static final EnumVerifier OTHER_THREE_VALUES = new EnumVerifier(4);
    public final int kind;

    public EnumVerifier(int i) {
        this.kind = i;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel
    public final boolean zza(int i) {
        // Any kind outside 0 to 3 uses the 0 to 2 rule, for example kind 7 accepts 2 and rejects
        // 3.
        switch (this.kind) {
            case 0:
                if (i != 0 && i != 1 && i != 2) {
                    return false;
                }
                return true;
            case 1:
                if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
                    return false;
                }
                return true;
            case 2:
                // A number that FormatCodes.fromNumber maps to 0 is rejected, and any other result
                // passes.
                return FormatCodes.fromNumber(i) != 0;
            case 3:
                return TypeCodes.fromNumber(i) != 0;
            default:
                if (i != 0 && i != 1 && i != 2) {
                    return false;
                }
                return true;
        }
    }
}
