package androidx.core.view;

import android.view.Window;

import device.DeviceCallback;

/**
 * Window insets controller for API 35 and up; the bars' appearance is set as from API 30.
 */
public class WindowInsetsControllerImpl35 extends WindowInsetsControllerImpl30 {

    public WindowInsetsControllerImpl35(Window window, DeviceCallback keyboard) {
        super(window, keyboard);
    }
}
