package util;

import android.content.Context;
import android.util.DisplayMetrics;

import app.core.ScreenSize;

/**
 * The screen's two sides that the play screens read from ScreenSize, taken again from the display
 * (HuntingPlayActivity after a configuration change), as FenrofenApplication sets them at start:
 * width the short side, height the long side, whatever the orientation.
 */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    public static void update(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int height = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        ScreenSize.intSettingA = width;
        ScreenSize.intSettingB = height;
        ScreenSize.screenWidth = width;
        ScreenSize.screenHeight = height;
    }
}
