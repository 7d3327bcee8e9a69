package colors;

import android.content.Context;
import android.content.res.ColorStateList;

/** Color state lists for tinting views from color resources. */
public final class ColorHelper {

    private ColorHelper() {
    }

    /** The state list of the color resource, resolved against the context's theme. */
    public static ColorStateList getColorStateList(int colorRes, Context context) {
        return context.getColorStateList(colorRes);
    }
}
