/*
 * Two no-argument callbacks, one for hiding and one for showing.
 */
package app.playcontrol.listener;

public interface VisibilityListener {
    void onHide();

    void onShow();
}
