package app.guide;

/**
 * Mutable coordinates and a free payload kept together for a guide step.
 */
public final class GuideParams {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int offsetX;
    public int offsetY;
    public Object payload;
}
