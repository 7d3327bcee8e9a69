package app.encoding;

import com.google.android.datatransport.Transformer;

/**
 * Maps each message type to the single encoder instance that writes it; the mode value selects the
 * branch taken in apply.
 */
public final class ProtoConfig implements Transformer {

    /**
     * Shared instance with mode 1; apply treats it the same as every mode other than 2.
     */
    public static final ProtoConfig ONE = new ProtoConfig(1);
    public final int mode;

    /**
     * Lazily created by ensureInstance with mode 0; null until that method has run.
     */
    public static ProtoConfig sInstance;

    public ProtoConfig(int mode) {
        this.mode = mode;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls leave the
     * existing one in place.
     */
    public static synchronized void ensureInstance() {
        if (sInstance == null) {
            sInstance = new ProtoConfig(0);
        }
    }

    /**
     * Both branches perform the same cast, so the mode makes no difference here. Any input that is
     * not a byte array, including a value of the wrong type, throws ClassCastException; null
     * passes through as null.
     */
    @Override
    public Object apply(Object obj) {
        switch (mode) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
