/*
 * Color helpers that scale a color's alpha, resolve a theme color attribute for a view, or
 * composite an alpha-scaled overlay onto a base color.
 */
package app.core;

import com.google.android.material.resources.MaterialAttributes;

import android.graphics.Color;
import android.view.View;

public abstract class ColorUtils {
    public static int scaleAlpha(int i, int i2) {
        // Integer math: alpha 128 with i2 = 128 gives 128 * 128 / 255 = 64.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(i, (Color.alpha(i) * i2) / 255);
    }

    public static int resolveColorForView(int i, View view) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }

    public static int blendWithScaledAlpha(int i, float f, int i2) {
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(i2, Math.round(((float) Color.alpha(i2)) * f)), i);
    }
}
