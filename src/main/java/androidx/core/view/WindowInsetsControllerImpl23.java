package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import device.DeviceCallback;

/**
 * Window insets controller for API levels below 26: the status bar's icons are made dark through
 * the decor view's system UI flags; the navigation bar's icons cannot be changed at these levels.
 */
public class WindowInsetsControllerImpl23 {
    public final Window window;
    public final DeviceCallback keyboard;

    public WindowInsetsControllerImpl23(Window window, DeviceCallback keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true);
        } else {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false);
        }
    }

    /** The navigation bar's icons have no light mode before API 26, so nothing is changed here. */
    public void setAppearanceLightNavigationBars(boolean isLight) {
    }

    protected final void setSystemUiFlag(int flag, boolean on) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }
}
