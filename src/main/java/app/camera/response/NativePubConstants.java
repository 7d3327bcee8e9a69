package app.camera.response;

public abstract class NativePubConstants {

    public static boolean debugEnabled = true;
    public static String logTag = "";

    /**
     * Shared CameraPreviewHolder, also passed to concatKey when error logs are built.
     */
    public static final CameraPreviewHolder Companion = new CameraPreviewHolder();

}
