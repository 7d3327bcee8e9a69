/*
 * Maps keys to values in an access-ordered LinkedHashMap and evicts least recently used entries
 * once the summed sizeOf of stored values exceeds maxSize, reporting each eviction and each
 * replaced value through entryRemoved. Built with a HeartbeatEntry instead, the size field serves
 * as the start time for getRetryDelay, with -1 meaning not yet set.
 */
package androidx.camera.camera2.internal;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruSizeCache<K,  V> {
    public final long maxSize;

    public long size;

    // An access-ordered LinkedHashMap, or a HeartbeatEntry when built with one
    public final Object map;

    public LruSizeCache(long maxSize) {
        // Load factor 0.75 and access order true, so each get or put moves that key to the end of
        // iteration.
        this.map = new LinkedHashMap<K, V>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public LruSizeCache(HeartbeatEntry heartbeatEntry, long maxSize) {
        this.map = heartbeatEntry;
        this.size = -1;
        this.maxSize = maxSize;
    }

    @SuppressWarnings("unchecked")
    public synchronized V get( K key) {
        return ((LinkedHashMap<K, V>) map).get(key);
    }

    // Delay grows with the time elapsed since the first call while active
    public int getRetryDelay() {
        if (!((HeartbeatEntry) this.map).isActive()) {
            return 700;
        }
        long serverTimeInMillis = SystemClock.uptimeMillis();
        long initDeviceInfoTime = this.size;
        if (initDeviceInfoTime == -1) {
            this.size = serverTimeInMillis;
            initDeviceInfoTime = serverTimeInMillis;
        }
        serverTimeInMillis -= initDeviceInfoTime;
        // Example: 150000 ms since the first active call is past 120000 but within 300000, giving
        // 2000.
        if (serverTimeInMillis <= 120000) {
            return 1000;
        }
        if (serverTimeInMillis <= 300000) {
            return 2000;
        }
        return 4000;
    }

    public int getCleanupInterval() {
        // A positive maxSize below the cap wins, so maxSize 5000 gives 5000 whether active or not.
        return !((HeartbeatEntry) this.map).isActive() ? this.maxSize > 0 ? Math.min((int) this.maxSize, 10000) : 10000 : this.maxSize > 0 ? Math.min((int) this.maxSize, 1800000) : 1800000;
    }

    public int sizeOf(V value) {
        return 1;
    }

    @SuppressWarnings("unchecked")
    public synchronized V put( K key,  V value) {
        long itemSize = sizeOf(value);
        // A value sized at or above maxSize is never stored; it goes straight to entryRemoved and
        // null is returned.
        if (itemSize >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            // Null values add nothing to the running size.
            this.size += itemSize;
        }
        V previous = ((LinkedHashMap<K, V>) this.map).put( key,  value);
        if (previous != null) {
            this.size -= sizeOf(previous);
            if (!previous.equals(value)) {
                entryRemoved(key, previous);
            }
        }
        trimToSize(this.maxSize);
        return previous;
    }

    public void entryRemoved(K key, V value) {
    }

    // Evicts least recently used entries until the size fits
    @SuppressWarnings("unchecked")
    public synchronized void trimToSize(long maxSize) {
        while (this.size > maxSize) {
            Iterator<Map.Entry<K, V>> iterator = ((LinkedHashMap<K, V>) this.map).entrySet().iterator();
            // With access order the first entry is the least recently used one.
            Map.Entry<K, V> entry = iterator.next();
            V value = entry.getValue();
            long sizeOf = this.size - sizeOf(value);
            this.size = sizeOf;
            K key = entry.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }
}
