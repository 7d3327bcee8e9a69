package support;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import java.util.concurrent.TimeUnit;

/**
 * The bitmap memory cache's limits: a quarter of the heap (at most 32 MB), 256 entries, an eighth
 * of it for eviction.
 */
public final class ConfigSupplier implements Supplier<MemoryCacheParams> {
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public MemoryCacheParams get() {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int cacheSize = Math.min(maxMemory / 4, 32 * 1024 * 1024);
        return new MemoryCacheParams(cacheSize, 256, cacheSize / 8, Integer.MAX_VALUE, Integer.MAX_VALUE,
                TimeUnit.MINUTES.toMillis(5));
    }
}
