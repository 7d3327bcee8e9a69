/*
 * Mutable box of edge coordinates, scroll offsets and gravity; width() is right minus left, so
 * left 10 and right 50 give 40.
 */
package app.geometry;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int scrollX;
    public int scrollY;
    public int gravity;

    public final int width() {
        return this.right - this.left;
    }
}
