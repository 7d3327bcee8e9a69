package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

public abstract class LogTag {
    /**
     * This tag is taken from FenrofenDeviceController, not from LogTag itself.
     */
    public static final String TAG = FenrofenDeviceController.class.getSimpleName();
}
