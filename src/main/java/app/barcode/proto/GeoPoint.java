/*
 * Holds a latitude and a longitude as doubles, both 0.0 until assigned, exposed by getters. Class
 * loading registers the default instance that getDefaultInstance returns, and request 6 of OooOOO0
 * returns the same object. Other requests create a new GeoPoint, a MessageBuilder or an oOO00O_2,
 * and unlisted numbers store 0 or 1 in memoizedIsInitialized for request 1 to report.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class GeoPoint extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.GeoPoint defaultInstance = new GeoPoint();
    private int bitField;
    private double latitude_;
    private double longitude_;
    /**
     * Begins at 2, so request 1 can answer before any other request has stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        o0000O0_2.OooO0oo(GeoPoint.class, defaultInstance);
    }

    public static app.barcode.proto.GeoPoint getDefaultInstance() {
        return defaultInstance;
    }

    public final double getLatitude() {
        return latitude_;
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
                    return new MessageBuilder(defaultInstance);
                }
                return new GeoPoint();
            }
            Object[] objects = {"", "", ""};
            GeoPoint instance = defaultInstance;
            return new oOO00O_2(instance, "",
                    objects);
        }
        return memoizedIsInitialized;
    }

    public final double getLongitude() {
        return longitude_;
    }
}
