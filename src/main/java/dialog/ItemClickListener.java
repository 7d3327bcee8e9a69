package dialog;

/**
 * A list's item click, by the position of the clicked item (DateSeekTask kind 11 opens the
 * camera setting item at that position).
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
