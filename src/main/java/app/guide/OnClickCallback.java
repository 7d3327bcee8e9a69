package app.guide;

/**
 * Callback with no arguments, invoked when a click is reported.
 */
public interface OnClickCallback {
    void onClick();
}
