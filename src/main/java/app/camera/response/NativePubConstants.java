package app.camera.response;

public abstract class NativePubConstants {

    public static boolean debugEnabled = true;
    public static String logTag = "";

    /**
     * Shared CameraLookup, also passed to concatKey when error logs are built.
     */
    public static final CameraLookup Companion = CameraLookup.INSTANCE;

}
