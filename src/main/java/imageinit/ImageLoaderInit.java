package imageinit;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/** Whether the image loader has been set up, and the drawee controller supplier it made. */
public final class ImageLoaderInit {

    public static boolean initialized;
    public static PipelineDraweeControllerBuilderSupplier controllerSupplier;

    private ImageLoaderInit() {
    }
}
