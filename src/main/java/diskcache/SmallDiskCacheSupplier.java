package diskcache;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

/** The disk cache of small images: "image_small_cache" in the app's cache folder, up to 20 MB. */
public final class SmallDiskCacheSupplier {

    public DiskCacheConfig build(Context context) {
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName("image_small_cache")
                .setMaxCacheSize(20L * 1024 * 1024)
                .build();
    }
}
