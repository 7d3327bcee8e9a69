/*
 * Supplies memory cache limits sized from the device memory class, allowing 256 entries, with
 * unlimited evictable size and count.
 */
package app.cache4;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

import com.facebook.common.internal.Supplier;

public final class MemoryCacheParamsFactory implements Supplier {
    public static final long EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);
    public final ActivityManager activityManager;

    public MemoryCacheParamsFactory(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public final Object get() {
        // getMemoryClass is in megabytes: 32 gives 33554432 bytes and so a 6 MiB cache, while 256
        // gives a quarter, 64 MiB.
        int maxMemory = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        return new MemoryCacheParams(
                EXPIRY_MS,
                maxMemory < 33554432 ? 4194304 : maxMemory < 67108864 ? 6291456 : maxMemory / 4,
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);
    }
}
