/*
 * Keeps string sets keyed by int in a static SparseArray, so values can be recorded and tested per
 * key.
 */
package app.state;

import android.util.SparseArray;

import java.util.HashSet;

public abstract class StringSetStore {
    public static final SparseArray<HashSet<String>> sets = new SparseArray<>(8);

    public static boolean contains(int key, String value) {
        HashSet<String> set = sets.get(key);
        // A key with no set yet answers false.
        return set != null && set.contains(value);
    }

    public static void add(int key, String value) {
        HashSet<String> set = sets.get(key);
        if (set == null) {
            // The set for a key is created on its first add.
            set = new HashSet<>();
            sets.put(key, set);
        }
        set.add(value);
    }
}
