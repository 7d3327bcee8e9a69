package app.graphics;

/**
 * One command of SVG path data: the command letter and its numeric parameters.
 */
public final class PathSegment {
    public final char type;
    public final float[] params;

    public PathSegment(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
