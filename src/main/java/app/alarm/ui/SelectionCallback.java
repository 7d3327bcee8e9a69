package app.alarm.ui;

/**
 * Callback interface for selection events.
 */
public interface SelectionCallback {
    default void onNotice(String content) {
    }

    /**
     * Called when a new option is selected.
     *
     * @param tab         index of the selected option
     * @param accessValue the value kept with the selection
     * @param signature   the text kept with the selection
     */
    void onSelected(int tab, Number accessValue, String signature);

}
