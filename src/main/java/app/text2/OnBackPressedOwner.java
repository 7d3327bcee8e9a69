/*
 * A lifecycle owner that also provides a dispatcher for back presses.
 */
package app.text2;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {

    public androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
