package app.encoding;

/**
 * Reads a tri-state option byte of a parcel: 1 is true, 0 is false, anything else (the -1 of an
 * absent field) is unset.
 */
public final class ByteBooleanConverter {

    private ByteBooleanConverter() {
    }

    public static Boolean toBoolean(byte value) {
        if (value == 0) {
            return Boolean.FALSE;
        }
        if (value == 1) {
            return Boolean.TRUE;
        }
        return null;
    }
}
