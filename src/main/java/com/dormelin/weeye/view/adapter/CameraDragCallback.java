/*
 * Drag-to-reorder callback for the device list of a DeviceManagerAdapter. ItemTouchHelper calls
 * getMovementFlags to choose the allowed directions and onMove for each step across a neighbour.
 * onMove reorders the adapter's devices list in place, tells the adapter, and saves the new order
 * under the adapter's filterMode. While a drag is active, onChildDraw reports the item's vertical
 * centre to the BoundaryAwareRecyclerView given at construction. onSelectedChanged and clearView
 * raise the dragged item's elevation and then reset it.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.recyclerview.BoundaryAwareRecyclerView;

import java.util.Collections;

import app.util.CommonUtils2;

public final class CameraDragCallback extends ItemTouchHelper.Callback {
    public final DeviceManagerAdapter adapter;
    public final BoundaryAwareRecyclerView recyclerView;
    public boolean dragEnabled = true;

    public CameraDragCallback(DeviceManagerAdapter adapter, BoundaryAwareRecyclerView recyclerView) {
        super();
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A grid places neighbours on both axes, so it allows all four drag directions; a plain
        // list allows only up and down. The swipe flags are 0 in both cases, so swiping is never
        // enabled.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder viewHolder) {
        int fromPos = source.getAdapterPosition();
        int toPos = viewHolder.getAdapterPosition();

        DeviceManagerAdapter a = adapter;
        // Swapping one adjacent pair at a time carries the item to its target and shifts
        // everything between it by one slot. For example, a move from 1 to 4 swaps (1,2), (2,3)
        // and (3,4): the old item 1 ends at 4, and the old items 2 to 4 end at 1 to 3.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(a.devices, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(a.devices, i, i - 1);
            }
        }

        a.notifyItemMoved(fromPos, toPos);

        // The order is saved on every single step, so the stored order matches the list even if
        // the drag stops midway. Returning true tells ItemTouchHelper that the move was accepted.
        CommonUtils2.saveDeviceOrder(a.filterMode, a.devices);
        return true;
    }

    /**
     * Left empty because getMovementFlags never grants swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * When a drag ends, ItemTouchHelper passes a null holder, which fails the instanceof test; the
     * elevation is put back in clearView.
     */
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder instanceof CameraSquareDragAdapter.DragCameraHolder) {
            CameraItemViewHolder holder = (CameraItemViewHolder) viewHolder;
            holder.itemView.setTranslationZ(20f);
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Uses the field recyclerView, not the parameter. The value is the dragged row's
            // vertical centre: with top 300, dY 40 and height 200 it is 300 + 40 + 100 = 440. The
            // height / 2 step is integer division.
            float touchY = viewHolder.itemView.getTop() + dY + viewHolder.itemView.getHeight() / 2;
            this.recyclerView.checkScrollDuringDrag(touchY);
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the translationZ of 20 set in onSelectedChanged, so the dropped item sits flat
        // again.
        if (viewHolder instanceof CameraSquareDragAdapter.DragCameraHolder) {
            ((CameraSquareDragAdapter.DragCameraHolder) viewHolder).rootView.setTranslationZ(0f);
        }
    }
}
