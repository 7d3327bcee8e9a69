/*
 * Callback for two selected option indices, called by TimePickerPopup on submit.
 */
package app.popup;

public interface OnTwoWheelChangedListener {
    void onOptionsChanged(int options1, int options2);
}
