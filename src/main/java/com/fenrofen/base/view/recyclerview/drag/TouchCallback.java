/*
 * Drives ItemTouchHelper drag and swipe for a RecyclerView and hands each result to an
 * OnItemTouchCallbackListener as adapter positions. getMovementFlags picks the allowed directions
 * from the layout manager, and onMove and onSwiped pass positions to the listener. A drag is
 * bracketed by startAnimation in onSelectedChanged and cancelAnimation in clearView. Long-press
 * drag and swipe stay off until setEnableDrag or setEnableSwipe turn them on, and
 * supportSdPlayback pins the item at position 0.
 */
package com.fenrofen.base.view.recyclerview.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.FileLogger;

public class TouchCallback extends ItemTouchHelper.Callback {

    private String TAG = "TouchCallback";

    private OnItemTouchCallbackListener callbackListener;
    private boolean isEnableDrag;
    private boolean isEnableSwipe;
    /**
     * When true, position 0 can be neither dragged nor swiped and nothing can be dropped onto it,
     * so it stays first.
     */
    private boolean supportSdPlayback;

    public TouchCallback(OnItemTouchCallbackListener callbackListener, boolean supportSdPlayback) {
        this.callbackListener = callbackListener;
        this.supportSdPlayback = supportSdPlayback;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean ItemTouchHelper never starts a drag or swipe on this item.
        if (supportSdPlayback && viewHolder.getAbsoluteAdapterPosition() == 0)
            return makeMovementFlags(0, 0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid items may be dragged in all four directions but never swiped.
        if (layoutManager instanceof GridLayoutManager) {// GridLayoutManager
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        } else if (layoutManager instanceof LinearLayoutManager) {// LinearLayoutManager
            final int linearLayoutManagerOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int dragFlags = 0, swipeFlags = 0;
            // Drag runs along the scroll axis and swipe across it; in a vertical list, for
            // example, UP|DOWN drags and LEFT|RIGHT swipes.
            if (linearLayoutManagerOrientation == LinearLayoutManager.HORIZONTAL) {
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (linearLayoutManagerOrientation == LinearLayoutManager.VERTICAL) {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager allows no movement at all.
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Refusing a target at position 0 keeps the pinned item first even when another item is
        // dragged over it.
        if (supportSdPlayback && target.getAbsoluteAdapterPosition() == 0)
            return false;
        if (null != callbackListener) {
            // The listener is expected to move the data and notify the adapter itself; its result
            // tells ItemTouchHelper whether the item moved.
            return callbackListener.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // Without a listener nothing was moved, so ItemTouchHelper does not treat the move as done.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Defaults to false, so a long press does not start a drag until setEnableDrag(true) is
        // called.
        return isEnableDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isEnableSwipe;
    }

    /**
     * The swipe direction argument is ignored; only the position is reported.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (null != callbackListener) {
            callbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    /**
     * Runs when the dragged or swiped item's interaction is over, ending the animation that
     * onSelectedChanged started for a drag.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        FileLogger.logError(TAG,"clearView--------");
        if (null != callbackListener) {
            callbackListener.cancelAnimation();
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        FileLogger.logError(TAG,"onSelectedChanged-------- actionState = " + actionState);
        // Only the drag state starts the animation; swipe and idle changes are just logged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (null != callbackListener) {
                callbackListener.startAnimation();
            }
        }
    }

    public void setEnableDrag(boolean enableDrag) {
        isEnableDrag = enableDrag;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        isEnableSwipe = enableSwipe;
    }
}
