package app.ui.adapter;

/**
 * Index callback type that BaseListAdapter holds as its long-click listener.
 */
public interface OnIndexActionListener {
    void onIndexClick(int i);
}
