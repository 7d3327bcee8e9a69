/*
 * Enumerates three horizontal text alignments: left, center and right.
 */
package app.guide;

public enum TextAlign {
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT;

    private TextAlign() {
    }

}
