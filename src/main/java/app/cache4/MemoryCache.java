package app.cache4;

import pendingState.DeviceListTask;

import refs.ByteBufferRef;

/**
 * Key-based cache of ByteBufferRef values: put stores a value for a key, get reads it back.
 */
public interface MemoryCache {
    ByteBufferRef put(Object key, ByteBufferRef value);

    ByteBufferRef get(Object key);

    int size(DeviceListTask task);
}
