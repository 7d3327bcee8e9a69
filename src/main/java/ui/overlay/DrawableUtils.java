/*
 * Three static helpers, each resolving a drawable resource id through ContextCompat.getDrawable
 * with the context passed first; they are identical apart from their names.
 */
package ui.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A drawable resource as the given context's theme draws it.
 */
public final class DrawableUtils {

    /**
     * Not instantiable; only the static methods are used.
     */
    private DrawableUtils() {
    }

    public static Drawable getDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable createDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }
}
