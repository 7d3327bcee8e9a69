/*
 * Wraps EdgeEffect calls that changed at API 31, using the distance-aware methods there and
 * falling back on older systems.
 */
package app.encoding;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        // The older onPull returns nothing, so the whole requested delta is reported as consumed.
        return f;
    }


}
