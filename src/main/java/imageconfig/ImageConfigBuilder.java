/*
 * A mutable holder of pipeline settings, read once by ImageConfig's constructor. Fields left at
 * their defaults keep the pipeline builder's own behaviour: null suppliers, listeners and
 * experiments are skipped, and the timeout of -1 is not applied.
 */
package imageconfig;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.listener.RequestListener;

import java.util.Set;

import diskcache.MainDiskCacheSupplier;
import diskcache.SmallDiskCacheSupplier;
import experiments.PipelineExperiments;

/** The settings of the image pipeline, which ImageConfig turns into Fresco's configuration. */
public final class ImageConfigBuilder {
    public final int kind;
    public SampleMode downsampleMode = SampleMode.AUTO;
    /**
     * Starts false, so downsampling stays off whatever the mode until this is set.
     */
    public boolean downsampleEnabled;
    public int httpConnectionTimeout = -1;
    public PipelineExperiments experiments;
    public boolean diskCacheEnabled = true;
    public Supplier<MemoryCacheParams> cacheParamsSupplier;
    public Context context;
    public Set<? extends RequestListener> requestListeners;
    public MainDiskCacheSupplier mainDiskCacheConfig;
    public SmallDiskCacheSupplier smallImageDiskCacheConfig;

    public ImageConfigBuilder(int kind) {
        this.kind = kind;
    }
}
