package device;

import android.view.View;

/**
 * The soft keyboard controller of a window: it works through the view that has (or will take)
 * the input focus.
 */
public final class DeviceCallback {
    public final View view;

    public DeviceCallback(View view) {
        this.view = view;
    }
}
