package app.callback11;

public abstract class LogTag {
    /**
     * This tag is taken from DeviceController, not from LogTag itself.
     */
    public static final String TAG = DeviceController.class.getSimpleName();
}
