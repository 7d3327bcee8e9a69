package app.callback11;

public abstract class LogTag {
    /**
     * This tag is taken from CameraPlayerHolder, not from LogTag itself.
     */
    public static final String TAG = CameraPlayerHolder.class.getSimpleName();
}
