/*
 * Mutable float x and y pair; the no-argument constructor leaves both at zero.
 */
package chart.highlight;

public final class PointF2 {
    public float x;
    public float y;

    public PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PointF2() {
    }
}
