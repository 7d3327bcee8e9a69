// Stand-in for MPAndroidChart's ComponentBase: what every chart part shares -- shown or not, and
// its text size and colour.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    /** Whether the part is drawn. */
    public boolean OooO00o = true;
    /** The text colour. */
    public int OooO0o0 = Color.BLACK;
    private float textSize = 10f * Resources.getSystem().getDisplayMetrics().scaledDensity;

    public boolean isEnabled() {
        return OooO00o;
    }

    public void setEnabled(boolean enabled) {
        this.OooO00o = enabled;
    }

    public int getTextColor() {
        return OooO0o0;
    }

    public void setTextColor(int color) {
        this.OooO0o0 = color;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The text size, in dp (6 to 24). */
    public void setTextSize(float size) {
        size = Math.max(6f, Math.min(24f, size));
        this.textSize = size * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /** The same as setTextSize. */
    public void OooO00o(float size) {
        setTextSize(size);
    }
}
