package androidx.core.provider;

/**
 * Joins a message: prefix, then value, then the closing character.
 */
public final class ParamsBuilder {
    private ParamsBuilder() {
    }

    public static String concat(char end, String prefix, String value) {
        return prefix + value + end;
    }
}
