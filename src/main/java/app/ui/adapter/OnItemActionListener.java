/*
 * Single-method callback that reports an item action as one int.
 */
package app.ui.adapter;

public interface OnItemActionListener {
    void onItemAction(int i);
}
