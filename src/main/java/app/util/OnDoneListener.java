/*
 * Declares one no-argument method, so a lambda can implement it.
 */
package app.util;

public interface OnDoneListener {
    void refresh();
}
