/*
 * Supplies memory cache limits sized from the JVM heap ceiling, with a five-minute expiry and no
 * entry-count limit.
 */
package app.cache4;

import java.util.concurrent.TimeUnit;

import com.facebook.common.internal.Supplier;

public final class DefaultMemoryCacheParamsSupplier implements Supplier {
    public static final long DEFAULT_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);

    @Override
    public final Object get() {
        int maxEntries = Integer.MAX_VALUE;
        int maxCacheSize = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // A heap under 16 MiB gives 1 MiB, under 32 MiB gives 2 MiB, otherwise 4 MiB; at 4 MiB the
        // evictable-entry cap is 524288.
        int cacheSize = maxCacheSize < 16777216 ? 1048576 : maxCacheSize < 33554432 ? 2097152 : 4194304;
        return new MemoryCacheParams(
                DEFAULT_EXPIRY_MS,
                cacheSize,
                maxEntries,
                cacheSize,
                (cacheSize / 8));
    }
}
