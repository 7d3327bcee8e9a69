/*
 * Converts dp and sp values to pixels and reads screen sizes and display cutout insets from the
 * platform's display metrics. The conversions and the getScreen methods read the DisplayMetrics of
 * the Context's resources. The getDisplay methods use the default display's getMetrics, the area
 * available to the app, while the getReal methods use getRealMetrics, the full panel including
 * system bars. getUsableWidth subtracts the cutout width from the real width. Nothing is cached,
 * so every call reflects the current configuration.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Centralized screen metrics helpers.
 *
 * <p>Provides dp/sp/px conversions, screen size queries using
 * {@link android.util.DisplayMetrics} and display cutout insets.</p>
 *
 * <p>Main APIs:</p>
 * <ul>
 *   <li>{@link #dpToPxInt(int, Context)} / {@link #dipToPx(Context, float)} /
 *       {@link #dpToPx(Context, float)} – convert dp to pixels.</li>
 *   <li>{@link #spToPx(Context, float)} – convert sp to pixels.</li>
 *   <li>{@link #getRealScreenWidth(Context)} / {@link #getRealScreenHeight(Context)} /
 *       {@link #getDisplayWidth(Context)} / {@link #getDisplayHeight(Context)} /
 *       {@link #getScreenWidth(Context)} / {@link #getScreenHeight(Context)} –
 *       screen size queries.</li>
 *   <li>{@link #getCutoutRect(Activity)} / {@link #getUsableWidth(Activity)} –
 *       cutout insets and the real width without them.</li>
 *   <li>{@link #isPortraitOrientation(Activity)} – helper for orientation checks.</li>
 * </ul>
 */
public abstract class DisplayUtils {

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates rather than rounds: 3dp at
     * density 1.33 gives 3.99, which becomes 3, while dipToPx gives 4.
     */
    public static final int dpToPxInt(int i, Context context) {
        return (int) TypedValue.applyDimension(1, (float) i, context.getResources().getDisplayMetrics());
    }

    /**
     * Adding 0.5 before the cast rounds non-negative results to the nearest pixel; for example
     * 10dp at density 2.625 is 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dipToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Uses the same rounding formula as dipToPx, so both always return the same value.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((density * dp) + 0.5f);
    }

    public static final int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Real metrics include the status and navigation bars, so this can exceed getDisplayHeight.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The returned Rect holds the inset sizes in its left, top, right and bottom fields rather
     * than screen coordinates, and stays all zero when no cutout is found.
     */
    public static Rect getCutoutRect(Activity activity) {
        Rect rect = new Rect();
        // DisplayCutout exists only from API 28, so older devices get the empty rect.
        if (Build.VERSION.SDK_INT < 28) {
            return rect;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            DisplayCutout cutout = activity.getWindowManager().getDefaultDisplay().getCutout();
            if (cutout != null && cutout.getBoundingRects().size() > 0) {
                rect.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            }
        } else {
            // On API 28 the insets come from the decor view, which returns null before the view is
            // attached to a window, so early calls yield an empty rect.
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (rootWindowInsets == null) {
                return rect;
            }
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null && displayCutout.getBoundingRects().size() > 0) {
                rect.set(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
            }
        }
        return rect;
    }

    /**
     * Unlike getRealScreenHeight, this may exclude the navigation bar.
     */
    public static int getDisplayHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getRealScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getUsableWidth(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // Because the rect holds insets, a left inset of 90 and a right inset of 0 give a width of
        // 0 - 90 = -90. The absolute value is 90, so a real width of 1080 becomes 990.
        return metrics.widthPixels - Math.abs(getCutoutRect(activity).width());
    }

    public static boolean isPortraitOrientation(Activity activity) {
        int requestedOrientation = activity.getRequestedOrientation();
        // Requested orientations 0 (landscape), 6 (sensor landscape), 8 (reverse landscape) and
        // 11 (user landscape) count as not portrait; every other value, including unspecified,
        // counts as portrait.
        return (requestedOrientation == 0 || requestedOrientation == 6
                || requestedOrientation == 8 || requestedOrientation == 11) ? false : true;
    }

    /**
     * scaledDensity includes the user's font scale, so 14sp at a scaledDensity of 3.0 gives 42.5,
     * which becomes 42.
     */
    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) ((scaledDensity * sp) + 0.5f);
    }
}
