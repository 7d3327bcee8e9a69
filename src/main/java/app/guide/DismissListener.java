/*
 * Single-method callback that GuidePage keeps for dismissal notifications.
 */
package app.guide;

public interface DismissListener {
    void onDismiss();
}
