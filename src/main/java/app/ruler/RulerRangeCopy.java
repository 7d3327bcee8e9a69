/*
 * Copies a RulerRange's scale into a new segment list; level starts at 1.
 */
package app.ruler;

import java.util.ArrayList;

public final class RulerRangeCopy {
    public float scale = 0;
    public int level = 1;
    public final ArrayList segments;

    public RulerRangeCopy(RulerRange range) {
        this.scale = range.scale;
        this.segments = new ArrayList(range.segments);
    }
}
