package resultcontract;

/**
 * The "images only" media type of a picker request (PickVisualMediaRequest.mediaType): the
 * picker offers image files alone.
 */
public final class ImageOnlyType {
    public static final ImageOnlyType INSTANCE = new ImageOnlyType();

    /** The MIME type the picker is asked for. */
    public final String mimeType = "image/*";

    private ImageOnlyType() {
    }
}
