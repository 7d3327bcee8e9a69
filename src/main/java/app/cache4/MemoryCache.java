package app.cache4;

import pendingState.DeviceListTask;

import com.facebook.common.references.CloseableReference;

/**
 * Key-based cache of CloseableReference values: put stores a value for a key, get reads it back.
 */
public interface MemoryCache {
    CloseableReference put(Object key, CloseableReference value);

    CloseableReference get(Object key);

    int size(DeviceListTask task);
}
