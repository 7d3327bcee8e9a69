/*
 * Callback for three selected option indices, called by TimePickerPopup on submit.
 */
package app.popup;

public interface OnThreeWheelChangedListener {
    void onOptionsSelected(int options1, int options2, int options3);
}
