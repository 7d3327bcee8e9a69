/*
 * Has no methods, so implementers take on no obligations at all.
 */
package app.photo;

public interface OnScaleChangeListener {
    }
