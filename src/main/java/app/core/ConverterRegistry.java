package app.core;

import com.google.android.datatransport.Transformer;

/**
 * One class serves both as byte[] converter by kind and as the registry of encoders per type.
 */
public final class ConverterRegistry implements Transformer {
    /**
     * Built lazily by initInstance with kind 0; the CAST constants are separate objects.
     */
    public static ConverterRegistry instance;
    public static final ConverterRegistry CAST_ONE = new ConverterRegistry(1);
    public static final ConverterRegistry CAST_TWO = new ConverterRegistry(2);
    public static final ConverterRegistry CAST_THREE = new ConverterRegistry(3);
    public final int kind;

    public ConverterRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Every kind casts to byte[]; a value of another type throws ClassCastException.
        switch (this.kind) {
            default:
                return (byte[]) value;
            case 2:
                return (byte[]) value;
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new ConverterRegistry(0);
        }
    }
}
