/*
 * Builds Fresco's ImagePipelineConfig once, in the constructor, from an ImageConfigBuilder's
 * settings. The context and the built config are kept in final fields, which PipelineFactory
 * passes to Fresco.initialize. Optional settings are applied only when they are set: non-null, or
 * a timeout above zero. Otherwise the pipeline builder's own defaults stand.
 */
package imageconfig;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.listener.RequestListener;

import java.util.HashSet;

/** Fresco's image pipeline configuration, built from the app's settings. */
public final class ImageConfig {
    public final Context context;
    public final ImagePipelineConfig config;

    public ImageConfig(ImageConfigBuilder settings) {
        context = settings.context;
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(settings.context);
        // Downsampling needs both the flag and a mode other than NEVER. For example, enabled with
        // NEVER gives false, and disabled with AUTO gives false.
        builder.setDownsampleEnabled(settings.downsampleEnabled && settings.downsampleMode != SampleMode.NEVER);
        builder.setDiskCacheEnabled(settings.diskCacheEnabled);
        // The settings' default of -1 means unset, and zero is skipped as well.
        if (settings.httpConnectionTimeout > 0) {
            builder.setHttpConnectionTimeout(settings.httpConnectionTimeout);
        }
        if (settings.cacheParamsSupplier != null) {
            builder.setBitmapMemoryCacheParamsSupplier(settings.cacheParamsSupplier);
        }
        if (settings.requestListeners != null) {
            // The listeners are copied into a new HashSet, so later changes to the settings' set
            // do not reach the built config.
            builder.setRequestListeners(new HashSet<RequestListener>(settings.requestListeners));
        }
        if (settings.mainDiskCacheConfig != null) {
            // Each disk cache setting is built into a config against the same context the pipeline
            // uses.
            builder.setMainDiskCacheConfig(settings.mainDiskCacheConfig.build(settings.context));
        }
        if (settings.smallImageDiskCacheConfig != null) {
            builder.setSmallImageDiskCacheConfig(settings.smallImageDiskCacheConfig.build(settings.context));
        }
        // Experiments are touched only when the settings carry them, and each supplier inside is
        // applied only when it is non-null.
        if (settings.experiments != null) {
            ImagePipelineExperiments.Builder experiments = builder.experiment();
            if (settings.experiments.enabledSupplier != null) {
                experiments.setLazyDataSource(settings.experiments.enabledSupplier);
            }
            if (settings.experiments.experimentSupplier != null) {
                experiments.setSuppressBitmapPrefetchingSupplier(settings.experiments.experimentSupplier);
            }
        }
        config = builder.build();
    }
}
