package com.fenrofen.base.view.recyclerview.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps its own reference to the callback so drag and swipe can be toggled after construction.
 */
public class OptionTouchHelper extends ItemTouchHelper {

    private TouchCallback callback;

    /**
     * Creates an ItemTouchHelper that will work with the given Callback.
     * <p>
     * You can attach ItemTouchHelper to a RecyclerView via
     * {@link #attachToRecyclerView(RecyclerView)}. Upon attaching, it will add an item decoration,
     * an onItemTouchListener and a Child attach / detach listener to the RecyclerView.
     *
     * @param callback The Callback which controls the behavior of this touch helper.
     */
    public OptionTouchHelper(TouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * Only affects long-press drag; startDrag still works when this is false.
     */
    public void setEnableDrag(boolean enableDrag) {
        callback.setEnableDrag(enableDrag);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        callback.setEnableSwipe(enableSwipe);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        super.startDrag(viewHolder);

    }
}
