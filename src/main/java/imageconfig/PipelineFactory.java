package imageconfig;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The image pipeline of the process: making one sets Fresco up with the configuration (pipeline
 * factory and drawee controllers), so the library's Fresco.* calls work everywhere.
 */
public final class PipelineFactory {

    public static PipelineFactory instance;

    public final ImageConfig config;

    public PipelineFactory(ImageConfig config) {
        this.config = config;
        Fresco.initialize(config.context, config.config);
    }
}
