package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import device.DeviceCallback;

/**
 * Window insets controller for API 26 to 29: adds dark navigation bar icons through the decor
 * view's system UI flags.
 */
public class WindowInsetsControllerImpl26 extends WindowInsetsControllerImpl23 {

    public WindowInsetsControllerImpl26(Window window, DeviceCallback keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean isLight) {
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, true);
        } else {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, false);
        }
    }
}
