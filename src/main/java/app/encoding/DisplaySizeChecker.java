/*
 * Returns true only when width and height, each multiplied by four thirds and truncated, reach
 * 2048. For example, 1536 passes, while 1535 gives 2046 and fails.
 */
package app.encoding;

public abstract class DisplaySizeChecker {
    public static final boolean isLargeDisplay(int width, int height) {
        return ((int) (((float) width) * 1.3333334f)) >= 2048 && ((int) (((float) height) * 1.3333334f)) >= 2048;
    }
}
