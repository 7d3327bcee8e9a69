/*
 * Wraps one MMKV key and its stored string for CacheManager, with a needRemove flag that
 * acknowledgeEntries checks before deleting the key. Equality and hash use the key alone, while
 * ordering uses the timestamp parsed from the key.
 */
package app.cache2;

import java.util.Objects;

public final class CacheEntry implements Comparable {

    public final String key;
    public final Object value;

    /**
     * Starts false; acknowledgeEntries deletes the key from the store only for entries where this
     * has been set true.
     */
    public boolean needRemove;


    public CacheEntry(String key, String value) {
        this.key = key;
        this.value = value;

        this.needRemove = false;
    }

    // Newest entries first, by the timestamp at the start of the key
    @Override
    public final int compareTo(Object another) {
        CacheEntry anotherEntry = (CacheEntry) another;

        if (anotherEntry == null) {
            return 1;
        }

        // A key of the wrong length or with a non-numeric prefix parses as 0, so it sorts after
        // every key with a positive timestamp.
        long current = CacheManager.parseTimestamp(key, false);
        long other = CacheManager.parseTimestamp(anotherEntry.key, false);

        return Long.compare(other, current);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheEntry another = (CacheEntry) o;

        return Objects.equals(key, another.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(false, key);
    }

    @Override
    public final String toString() {
        return "Data{" +
                "isKeyMMKVId=" + false +
                ", key='" + key + '\'' +
                ", needRemove=" + needRemove +
                '}';
    }
}
