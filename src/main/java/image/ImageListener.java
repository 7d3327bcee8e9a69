package image;

import app.device.FileLogger;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The request listener of the cloud playback list's background image (ControlPlayBackCloudAdapter):
 * a failed load is logged with its source, the rest of the request's events are left to Fresco.
 */
public final class ImageListener extends BaseRequestListener {
    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        FileLogger.logWarn("ImageListener", "load failed: " + request.getSourceUri() + " " + throwable);
    }
}
