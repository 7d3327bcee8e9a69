/*
 * Enum of two label style constants: wrappedText and fitDrawablePadding.
 */
package app.ui.attr;

public enum LabelStyle {

    wrappedText,
    fitDrawablePadding,
    }
