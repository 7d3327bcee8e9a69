/*
 * Bars' light appearance is set on the window's WindowInsetsController rather than through
 * decor-view flags; both setters pass their one bit to setAppearance, which changes only that bit.
 */
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

import device.DeviceCallback;

/**
 * Window insets controller for API 30 and up: the bars' appearance is set on the window's
 * WindowInsetsController.
 */
public class WindowInsetsControllerImpl30 extends WindowInsetsControllerImpl23 {

    public WindowInsetsControllerImpl30(Window window, DeviceCallback keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean isLight) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, isLight);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean isLight) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, isLight);
    }

    private void setAppearance(int appearance, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // The bit is both mask and value: true sets it, false sends 0 and clears it, and the
            // other appearance bits stay as they are.
            controller.setSystemBarsAppearance(on ? appearance : 0, appearance);
        }
    }
}
