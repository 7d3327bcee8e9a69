/*
 * Defines a protocol message type whose schema info names BarcodeItem.class and the THREE_VALUES
 * enum verifier, and which is registered with the runtime under its class. parseFrom starts from
 * the shared default instance. When there are bytes, it gets a fresh instance through OooOOO0,
 * lets the runtime schema merge and then finish it, and finally runs the initialization check.
 * OooOOO0 is the single dispatch point the runtime calls for the memoized byte, schema info, new
 * instances, builders and the default instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0000O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o000O00_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0000_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0OO0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00O0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o00Ooo_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0OO00O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.oOO00O_2;

import java.io.IOException;

public final class BarcodeConfig extends o0000O0_2 implements o00O0000_2 {
    private static final BarcodeConfig DEFAULT_INSTANCE;
    private int bitField;
    private int format;
    /**
     * Starts at 2, a value that OooOOO0 never writes (it stores only 0 or 1), so it marks that no
     * result has been stored yet.
     */
    private byte memoizedInit = 2;
    private o000O000_2 items = o00O00O_2.OoooOo0;
    private String label = "";
    private o0OO00O_2 options = o0OO00O_2.OoooOOO;

    static {
        // Built once per class load and registered, so parseFrom and OooOOO0 cases 2, 4 and 5 can
        // all hand back this one shared object.
        BarcodeConfig instance = new BarcodeConfig();
        DEFAULT_INSTANCE = instance;
        o0000O0_2.OooO0oo(BarcodeConfig.class, instance);
    }

    /**
     * Empty input skips parsing entirely and returns the shared default itself after the
     * initialization check, for example len 0 goes straight to the check and returns
     * DEFAULT_INSTANCE. Every listed failure surfaces as o000O00_2.
     */
    public static BarcodeConfig parseFrom(byte[] in, o000000_2 registry) throws o000O00_2 {
        BarcodeConfig defaultInstance = DEFAULT_INSTANCE;
        o0000O0_2 message = defaultInstance;
        int len = in.length;
        if (len != 0) {
            // Code 4 reaches case 3 (i - 1), which returns a new BarcodeConfig, so parsing never
            // writes into the shared default.
            message = (o0000O0_2) defaultInstance.OooOOO0(4, null);
            try {
                o00O0_2 schema = o00O00.OooO0OO.OooO00o(message.getClass());
                // The schema is looked up by the runtime class and merges bytes 0 to len. The
                // finishing call OooO0O0 must follow the merge, not precede it.
                schema.OooO0o0(message, in, 0, len, new o00Ooo_2(registry));
                schema.OooO0O0(message);
            } catch (o000O00_2 e) {
                throw e;
            } catch (o00O0OO0_2 e2) {
                throw new o000O00_2(e2.getMessage());
            } catch (IOException e3) {
                // An IOException that only wraps an o000O00_2 is unwrapped, so callers never see
                // the same failure nested twice.
                if (e3.getCause() instanceof o000O00_2) {
                    throw (o000O00_2) e3.getCause();
                }
                throw new o000O00_2(e3.getMessage(), e3);
            } catch (IndexOutOfBoundsException e4) {
                throw new o000O00_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
        }
        // A parsed or default message that fails OooOO0 is rejected with an o000O00_2 carrying the
        // message of a fresh o00O0OO0_2.
        if (message != null && !o0000O0_2.OooOO0(message, true)) {
            Throwable e = new o00O0OO0_2();
            throw new o000O00_2(e.getMessage());
        }
        return (BarcodeConfig) message;
    }

    /**
     * Dispatches on i - 1: 1 reads the memoized byte, 3 builds schema info, 4 makes an instance, 5
     * a builder and 6 returns the default. Code 2 and any unlisted code, for example 9, fall into
     * the write branch.
     */
    @Override public final Object OooOOO0(int i, o0000O0_2 message) {
        switch (i - 1) {
            case 0:
                return this.memoizedInit;
            case 1:
            default:
                // A null message stores 0 and a non-null one stores 1, replacing the initial 2.
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", BarcodeItem.class, "", EnumVerifier.THREE_VALUES, "", ""};
                BarcodeConfig defaultInstance = DEFAULT_INSTANCE;
                return new oOO00O_2(defaultInstance, "", objArr);
            case 3:
                return new BarcodeConfig();
            case 4:
                return new proto.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Returns the stored field object itself, so callers see the same instance the parser filled.
     */
    public final o000O000_2 getItems() {
        return this.items;
    }
}
