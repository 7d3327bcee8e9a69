/*
 * Two orientation values, vertical and landscape left; there is no constant for the other
 * landscape side.
 */
package app.zoom;

public enum Orientation {
    VERTICAL,
    LANDSCAPE_LEFT;

    Orientation() {
    }
}
