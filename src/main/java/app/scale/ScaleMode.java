/*
 * Names three ways to scale content; the constants carry no fields of their own.
 */
package app.scale;

public enum ScaleMode {
    FILL,
    WRAP,
    CIRCLE;

    private ScaleMode() {
    }
}
