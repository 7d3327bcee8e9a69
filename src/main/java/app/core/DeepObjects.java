/*
 * Structural equality and hashing for nested values: deepEquals and deepHashCode walk arrays,
 * Lists and Maps recursively, using the same per-type cases in the same order. Floats and doubles
 * compare by numeric value, so 0.0 equals -0.0, and NaN also equals NaN. The hash path folds -0.0
 * into 0.0 and hashes NaN by its canonical bits to match. Values of any other type use their own
 * equals and hashCode.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DeepObjects {
    /**
     * Checks cases in a fixed order: identity, null, primitive arrays, Object arrays, Lists, Maps,
     * boxed Double and Float, then equals. Both arguments must land in the same case, so a byte[]
     * against an int[], or a Double against a Float, reaches the final equals and is unequal.
     */
    public static boolean deepEquals(Object first, Object second) {
        if (first == second) {
            return true;
        }
        // Only one side can be null here, because two nulls were already caught by the identity
        // check.
        if (first == null || second == null) {
            return false;
        }
        if (first instanceof byte[] && second instanceof byte[]) {
            return Arrays.equals((byte[]) first, (byte[]) second);
        }
        if (first instanceof int[] && second instanceof int[]) {
            return Arrays.equals((int[]) first, (int[]) second);
        }
        if (first instanceof long[] && second instanceof long[]) {
            return Arrays.equals((long[]) first, (long[]) second);
        }
        // Double and float arrays go element by element through doubleEquals and floatEquals
        // instead of Arrays.equals, so 0.0 matches -0.0 in these arrays.
        if (first instanceof double[] && second instanceof double[]) {
            double[] firstArray = (double[]) first;
            double[] secondArray = (double[]) second;
            if (firstArray.length != secondArray.length) {
                return false;
            }
            for (int i = 0; i < firstArray.length; i++) {
                if (!doubleEquals(firstArray[i], secondArray[i])) {
                    return false;
                }
            }
            return true;
        }
        if (first instanceof float[] && second instanceof float[]) {
            float[] firstArray = (float[]) first;
            float[] secondArray = (float[]) second;
            if (firstArray.length != secondArray.length) {
                return false;
            }
            for (int i = 0; i < firstArray.length; i++) {
                if (!floatEquals(firstArray[i], secondArray[i])) {
                    return false;
                }
            }
            return true;
        }
        // Covers every reference-element array, such as String[], and recurses so that nested
        // arrays and collections inside are compared deeply.
        if (first instanceof Object[] && second instanceof Object[]) {
            Object[] firstArray = (Object[]) first;
            Object[] secondArray = (Object[]) second;
            if (firstArray.length != secondArray.length) {
                return false;
            }
            for (int i = 0; i < firstArray.length; i++) {
                if (!deepEquals(firstArray[i], secondArray[i])) {
                    return false;
                }
            }
            return true;
        }
        if (first instanceof List && second instanceof List) {
            List firstList = (List) first;
            List secondList = (List) second;
            if (firstList.size() != secondList.size()) {
                return false;
            }
            Iterator firstIterator = firstList.iterator();
            Iterator secondIterator = secondList.iterator();
            // Sizes already match, so both iterators run out together. Elements are compared in
            // order, so [1, 2] does not equal [2, 1].
            while (firstIterator.hasNext() && secondIterator.hasNext()) {
                if (!deepEquals(firstIterator.next(), secondIterator.next())) {
                    return false;
                }
            }
            return true;
        }
        if (first instanceof Map && second instanceof Map) {
            Map firstMap = (Map) first;
            Map secondMap = (Map) second;
            if (firstMap.size() != secondMap.size()) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) firstMap.entrySet()) {
                Object key = entry.getKey();
                // keys are compared deeply, so the matching entry is searched linearly
                Iterator iterator = secondMap.entrySet().iterator();
                Map.Entry other;
                // A first-map key with no deep match in the second map returns false. If the
                // second map holds several deep-equal keys, only the first one found has its value
                // compared.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    other = (Map.Entry) iterator.next();
                } while (!deepEquals(key, other.getKey()));
                if (!deepEquals(entry.getValue(), other.getValue())) {
                    return false;
                }
            }
            return true;
        }
        // Boxed Double and Float follow the same zero and NaN rules as array elements, unlike
        // Double.equals, which tells 0.0 from -0.0.
        if (first instanceof Double && second instanceof Double) {
            return doubleEquals(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        if (first instanceof Float && second instanceof Float) {
            return floatEquals(((Number) first).floatValue(), ((Number) second).floatValue());
        }
        // Everything else, including Sets, Strings and other boxed numbers, uses the first
        // object's own equals.
        return first.equals(second);
    }

    /**
     * Numeric == already treats 0.0 and -0.0 as equal, and the explicit NaN test adds NaN matching
     * NaN, which == alone rejects. So doubleEquals(-0.0, 0.0) and doubleEquals(NaN, NaN) are both
     * true.
     */
    public static boolean doubleEquals(final double first, final double second) {
        return (first == 0.0 ? 0.0 : first) == (second != 0.0 ? second : 0.0)
                || Double.isNaN(first) && Double.isNaN(second);
    }

    /**
     * Float counterpart of doubleEquals, with the same zero and NaN behavior.
     */
    public static boolean floatEquals(final float first, final float second) {
        return (first == 0.0F ? 0.0F : first) == (second != 0.0F ? second : 0.0F)
                || Float.isNaN(first) && Float.isNaN(second);
    }

    /**
     * Returns 0 for null. Primitive int, long and byte arrays use Arrays.hashCode. Reference
     * arrays and Lists start from 1 and fold each element as result * 31 + hash, and Maps add up
     * per-entry hashes.
     */
    public static int deepHashCode(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof byte[]) {
            return Arrays.hashCode((byte[]) obj);
        }
        if (obj instanceof int[]) {
            return Arrays.hashCode((int[]) obj);
        }
        if (obj instanceof long[]) {
            return Arrays.hashCode((long[]) obj);
        }
        if (obj instanceof double[]) {
            int result = 1;
            for (double value : (double[]) obj) {
                // -0.0 compares equal to 0.0, so both hash the same
                if (value == 0.0) {
                    value = 0.0;
                }
                long bits = Double.doubleToLongBits(value);
                // Folds the 64-bit pattern into 32 bits. doubleToLongBits maps every NaN to one
                // pattern, so all NaNs hash alike, matching doubleEquals.
                result = result * 31 + (int) (bits ^ bits >>> 32);
            }
            return result;
        }
        if (obj instanceof float[]) {
            int result = 1;
            for (float value : (float[]) obj) {
                // -0.0F compares equal to 0.0F, so both hash the same
                if (value == 0.0F) {
                    value = 0.0F;
                }
                result = result * 31 + Float.floatToIntBits(value);
            }
            return result;
        }
        if (obj instanceof Object[]) {
            int result = 1;
            for (Object element : (Object[]) obj) {
                // For example, an Object[] holding Integers 1 and 2 gives (1 * 31 + 1) * 31 + 2 =
                // 994.
                result = result * 31 + deepHashCode(element);
            }
            return result;
        }
        if (obj instanceof List) {
            int result = 1;
            Iterator iterator = ((List) obj).iterator();
            while (iterator.hasNext()) {
                result = result * 31 + deepHashCode(iterator.next());
            }
            return result;
        }
        if (obj instanceof Map) {
            // Entry hashes are added, so the result does not depend on iteration order, just as
            // the map comparison in deepEquals ignores order.
            int sum = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                int keyHash = deepHashCode(entry.getKey()) * 31;
                sum += deepHashCode(entry.getValue()) ^ keyHash;
            }
            return sum;
        }
        if (obj instanceof Double) {
            double value = ((Number) obj).doubleValue();
            // The ternary turns -0.0 into 0.0 before taking the bits, so a boxed -0.0 hashes like
            // 0.0.
            long bits = Double.doubleToLongBits(value != 0.0 ? value : 0.0);
            return (int) (bits ^ bits >>> 32);
        }
        if (obj instanceof Float) {
            float value = ((Number) obj).floatValue();
            return Float.floatToIntBits(value != 0.0F ? value : 0.0F);
        }
        // The fallback matches the final equals case of deepEquals.
        return obj.hashCode();
    }
}
