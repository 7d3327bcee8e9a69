package app.encoding;

import android.os.Build;
import android.widget.EdgeEffect;

import androidx.core.widget.OooO0o_2;
import androidx.core.widget.OooO_2;

public abstract class EdgeEffectCompat {

    public static float getDistance(EdgeEffect edgeEffect) {
        // Only API 31 and higher can report a stretch distance. Older versions report none.
        if (Build.VERSION.SDK_INT >= 31) {
            return OooO_2.OooO0O0(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return OooO_2.OooO0OO(edgeEffect, f, f2);
        }
        // Before API 31 there is nothing to report back, so the whole pull f counts as consumed.
        OooO0o_2.OooO00o(edgeEffect, f, f2);
        return f;
    }


}
