package app.core;

import android.content.Context;
import android.util.TypedValue;

public abstract class DisplayUtils {

    public static float cachedDensity;

    public static int dpToPx(Context context, float dp) {
        // Zero means not yet cached; the first context's density is reused for every later call.
        if (cachedDensity < 1e-6) {
            cachedDensity = context.getResources().getDisplayMetrics().density;
        }

        // Adding 0.5 rounds to nearest for positive values, e.g. 10dp at density 2.75 gives 28.
        return (int) (dp * cachedDensity + 0.5f);
    }

    /**
     * Truncates toward zero rather than rounding, so results can differ by one from dpToPx.
     */
    public static int dpToPxTypedValue(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }
}
