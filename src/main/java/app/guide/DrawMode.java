/*
 * Exactly two drawing modes exist: FILL and ERASE.
 */
package app.guide;

public enum DrawMode {
    FILL,
    ERASE
}
