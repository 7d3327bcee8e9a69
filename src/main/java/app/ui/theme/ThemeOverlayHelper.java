package app.ui.theme;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velrizo.smarteye.R;

public abstract class ThemeOverlayHelper {

    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    static {
        // Order matters: android:theme must stay at index 0 and R.attr.theme at 1 for the fallback
        // below.
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }

    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads through the default style attr and res, so the overlay can come from a style as
        // well as from the layout.
        TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = ta.getResourceId(0, 0);
        ta.recycle();

        // If we're already wrapped with this overlay theme then don't wrap again.
        boolean isAlreadyWrapped =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId;
        // A zero id means no overlay is set; skipping the rewrap avoids stacking the same overlay
        // twice.
        if (themeOverlayResourceId == 0 || isAlreadyWrapped) {
            // Return the context as is.
            return context;
        }

        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(context, themeOverlayResourceId);

        // Lookup the actual theme resource id.
        ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResourceId = ta.getResourceId(0, 0);

        if (themeResourceId == 0) {
            // If we couldn't find android:theme, fall back to app:theme.
            themeResourceId = ta.getResourceId(1, 0);
        }
        ta.recycle();

        // Applied after the overlay with force, so the view's own theme wins where both set an
        // attribute.
        if (themeResourceId != 0) {
            // If we found the theme resource, apply it.
            contextThemeWrapper.getTheme().applyStyle(themeResourceId, /* force= */ true);
        }

        return contextThemeWrapper;
    }
}
