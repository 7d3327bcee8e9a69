package androidx.core.view;

import android.view.Window;

import device.DeviceCallback;

/**
 * Window insets controller for API 35 and up; the bars' appearance is set as from API 30.
 */
public class o0o0Oo extends o00OOO0_2 {

    public o0o0Oo(Window window, DeviceCallback keyboard) {
        super(window, keyboard);
    }
}
