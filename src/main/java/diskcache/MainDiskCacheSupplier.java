package diskcache;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

/** The main image disk cache: "image_cache" in the app's cache folder, up to 100 MB. */
public final class MainDiskCacheSupplier {
    public final int kind;

    public MainDiskCacheSupplier(int kind) {
        this.kind = kind;
    }

    public DiskCacheConfig build(Context context) {
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize(100L * 1024 * 1024)
                .build();
    }
}
