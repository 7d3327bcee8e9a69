/*
 * Equality that tolerates nulls: the same reference, including two nulls, is true; otherwise a
 * null first argument gives false.
 */
package app.encoding;

public abstract class NullSafeEquals {
    public static boolean equalsNullSafe(Object nullable, Object nullable2) {
        boolean result = true;
        if (nullable != nullable2) {
            Object mask = nullable;
            result = mask != null && mask.equals(nullable2);
        }
        return result;
    }
}
