/*
 * Holds an annotation record made of a text string and a list field, and this class gives it no
 * accessors. The static block registers the class with its default instance when the class loads.
 * OooOOO0 then hands out that default, blank copies, a MessageBuilder, or an oOO00O_2 built from
 * an array that names AnnotationEntry.class.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class Annotation extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.Annotation defaultInstance = new Annotation();
    private int bitField;
    private String text_ = "";
    /**
     * Starts as the shared o00O00O_2.OoooOo0 object, the same one that BarcodeResult and
     * StructuredContent use for their empty list fields.
     */
    private o000O000_2 values_ = o00O00O_2.OoooOo0;

    static {
        o0000O0_2.OooO0oo(Annotation.class, defaultInstance);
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
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new Annotation();
            }
            Object[] objects = {"", "", "", AnnotationEntry.class};
            Annotation instance = defaultInstance;
            return new oOO00O_2(instance, "", objects);
        }
        // Request 1 always answers 1, because no memoized flag is kept here. Request 2 and any
        // number outside 1 and 3 to 6 return null and change nothing.
        return (byte) 1;
    }
}
