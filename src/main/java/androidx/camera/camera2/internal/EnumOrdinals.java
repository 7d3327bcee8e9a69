package androidx.camera.camera2.internal;

/**
 * Ordinals of enum values that are kept as ints: such an int is the value's ordinal plus one
 * (0 stands for null), so a switch over the enum switches over the ordinal this returns.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
