/*
 * Holds a width and height pair. Its static setters store a value and set a presence bit: bit 1
 * for width and bit 2 for height. newBuilder casts whatever the default instance's OooO0Oo returns
 * to ApnSaveCallback, so it throws ClassCastException if that is another type. OooOOO0 creates
 * ApnSaveCallback for request 5 and otherwise follows the memoized-flag pattern of the other
 * records.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class Dimensions extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.Dimensions defaultInstance = new Dimensions();
    private int bitField;
    private int width_;
    private int height_;
    /**
     * Starts at 2, and request 1 returns that value until another request number records 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        o0000O0_2.OooO0oo(Dimensions.class, defaultInstance);
    }

    public static ApnSaveCallback newBuilder() {
        return (ApnSaveCallback) defaultInstance.OooO0Oo();
    }

    public static void setHeight(app.barcode.proto.Dimensions dimensions, int i) {
        // Setting height leaves bit 1 and width_ untouched, so the two setters can run in either
        // order. The object passed in is changed in place, including the shared default if that is
        // what is passed.
        dimensions.bitField |= 2;
        dimensions.height_ = i;
    }

    public static void setWidth(app.barcode.proto.Dimensions dimensions, int i) {
        dimensions.bitField |= 1;
        dimensions.width_ = i;
    }

    public final int getWidth() {
        return width_;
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
                    return new ApnSaveCallback(defaultInstance);
                }
                return new Dimensions();
            }
            Object[] objects = {"", "", ""};
            Dimensions instance = defaultInstance;
            return new oOO00O_2(instance, "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final int getHeight() {
        return height_;
    }
}
