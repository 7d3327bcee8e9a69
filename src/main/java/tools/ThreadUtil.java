package tools;

import activityresult.PickVisualMediaRequest;
import resultcontract.ImageOnlyType;

/**
 * Builds the request that the scan screen's image picker is launched with.
 */
public final class ThreadUtil {

    /** A request for images only. */
    public static PickVisualMediaRequest create() {
        PickVisualMediaRequest request = new PickVisualMediaRequest();
        request.mediaType = ImageOnlyType.INSTANCE;
        return request;
    }
}
