/*
 * Immutable pointer position: an integer pointer id with double-precision x and y coordinates.
 */
package app.restore;

public final class RegionPoint {
    public final int pointerId;
    public final double posX;
    public final double posY;

    public RegionPoint(int pointerId, double posX, double posY) {
        this.pointerId = pointerId;
        this.posX = posX;
        this.posY = posY;
    }
}
