/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.photo;

public interface OnDoubleTapListener {
    }
