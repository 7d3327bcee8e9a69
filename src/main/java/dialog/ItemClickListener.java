package dialog;

/**
 * A list's item click, by the position of the clicked item (DateSeekTask kind 11 opens the
 * camera setting item at that position).
 */
public interface ItemClickListener extends app.ui.adapter.OnIndexClickListener {
    void onItemClick(int position);

    /** A list adapter's row tap (BaseListAdapter.clickListener) is the same click. */
    @Override
    default void onIndexClick(int position) {
        onItemClick(position);
    }
}
