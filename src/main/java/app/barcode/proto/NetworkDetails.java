/*
 * Holds a record of an encryption number and three strings, read through getters. The default
 * instance is registered at class load. OooOOO0 serves that default, new instances, a
 * MessageBuilder, or an oOO00O_2 whose array includes EnumVerifiers.NETWORK_ENCRYPTION. It answers
 * request 1 with a constant 1, since no flag is kept. getEncryption shifts the stored number up by
 * one.
 */
package app.barcode.proto;

import app.builder.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

public final class NetworkDetails extends o0000O0_2 implements o00O0000_2 {
    private static final app.barcode.proto.NetworkDetails defaultInstance = new NetworkDetails();
    private int bitField;
    /**
     * Holds the raw stored number; read it through getEncryption, which never returns 0.
     */
    private int encryption_;
    /**
     * The three strings start as the empty string, not null.
     */
    private String ssid_ = "";
    private String password_ = "";
    private String identity_ = "";

    static {
        o0000O0_2.OooO0oo(NetworkDetails.class, defaultInstance);
    }

    public static app.barcode.proto.NetworkDetails getDefaultInstance() {
        return defaultInstance;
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
                return new NetworkDetails();
            }
            Object[] objects = {"", "", EnumVerifiers.NETWORK_ENCRYPTION, "", "", ""};
            NetworkDetails instance = defaultInstance;
            return new oOO00O_2(instance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final java.lang.String getSsid() {
        return ssid_;
    }

    public final java.lang.String getIdentity() {
        return identity_;
    }

    // Unknown stored numbers map to 1.
    public final int getEncryption() {
        // Stored 0, 1 and 2 become 1, 2 and 3, so a stored 2 yields 3. Any other value, such as 5,
        // takes the 0 branch and comes back as 1, the same result as a stored 0.
        int i = encryption_;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 0;
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    public final java.lang.String getPassword() {
        return password_;
    }
}
