/*
 * Holds a scale and the caller's segment list, keeping that same list object.
 */
package app.ruler;

import java.util.ArrayList;

import app.core.DensityUtils;

public final class RulerRange {
    public final float scale;
    public final ArrayList segments;

    public RulerRange(float scale, ArrayList segments) {
        this.scale = scale;
        this.segments = segments;
        DensityUtils.dpToPx(20.0f);
    }
}
