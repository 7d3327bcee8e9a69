package app.ui.adapter;

/**
 * Index callback type that BaseListAdapter holds as its click listener.
 */
public interface OnIndexClickListener {
    void onIndexClick(int i);
}
