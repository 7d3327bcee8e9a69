package app.scan;

/**
 * A slot on the circle around the scan icon where a found device is placed: its distance from
 * the icon's centre (px) and its angle (degrees), as ConstraintLayout's circle constraint takes
 * them.
 */
public final class ScanPosition {
    public final int radius;
    public final float angle;

    public ScanPosition(int radius, float angle) {
        this.radius = radius;
        this.angle = angle;
    }
}
