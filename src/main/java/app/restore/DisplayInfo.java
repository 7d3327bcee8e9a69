/*
 * Wraps display metrics, tagging each instance with a counter-based id.
 */
package app.restore;

import android.util.DisplayMetrics;

public final class DisplayInfo {
    public static int nextSequenceId = Integer.MIN_VALUE;
    public final DisplayMetrics metrics;
    /**
     * Read before the constructor's increment, so the first instance gets Integer.MIN_VALUE and
     * the next one gets one more.
     */
    public final int sequenceId = nextSequenceId;

    public DisplayInfo(DisplayMetrics metrics) {
        this.metrics = metrics;
        nextSequenceId++;
    }
}
