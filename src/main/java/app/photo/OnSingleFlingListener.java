/*
 * Empty interface; implementing it adds no required methods to a class.
 */
package app.photo;

public interface OnSingleFlingListener {
    }
