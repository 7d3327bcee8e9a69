/*
 * Drag-to-reorder callback for a MultiDeviceAdapter's deviceList. It follows the same flow as
 * CameraDragCallback: movement flags depend on the layout manager, each onMove step swaps adjacent
 * entries and notifies the adapter, and onChildDraw feeds the drag position to the list so it can
 * scroll. Each move also sets the owning activity's hasModified flag. The new order is saved
 * through one of three CommonUtils2 routines, chosen by the adapter's mode flags and keyed by
 * roomFilterType.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.recyclerview.BoundaryAwareRecyclerView;
import com.dormelin.weeye.view.activity.device.DeviceManagerForMultiActivity;

import java.util.Collections;

import app.util.CommonUtils2;

public final class DeviceDragCallback extends ItemTouchHelper.Callback {
    public final MultiDeviceAdapter adapter;
    public final BoundaryAwareRecyclerView recyclerView;
    public boolean dragEnabled = true;

    public DeviceDragCallback(MultiDeviceAdapter adapter, BoundaryAwareRecyclerView recyclerView) {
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
        // A grid layout allows drags in all four directions and other layouts only vertical ones.
        // The swipe flags are 0, so onSwiped is never driven.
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

        MultiDeviceAdapter a = adapter;
        // Adjacent swaps move one item and keep the relative order of the rest. For example, a
        // move from 5 to 2 swaps (5,4), (4,3) and (3,2), so the old item 5 lands at 2.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(a.deviceList, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(a.deviceList, i, i - 1);
            }
        }

        a.notifyItemMoved(fromPos, toPos);
        // The activity can be null, so the modified flag is set only when an activity is attached.
        DeviceManagerForMultiActivity activity = a.activity;
        if (activity != null) {
            activity.hasModified = true;
        }

        // multiMode is checked first, so it wins when relayMode is also true. Only when both flags
        // are false is the plain multi-device order saved.
        if (a.multiMode) {
            CommonUtils2.saveChannelOrder(a.roomFilterType, a.deviceList);
        } else if (a.relayMode) {
            CommonUtils2.saveSubDeviceOrder(a.roomFilterType, a.deviceList);
        } else {
            CommonUtils2.saveMultiDeviceOrder(a.roomFilterType, a.deviceList);
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The dragged cell is lifted to translationZ 20 so it draws above its neighbours. A null
        // holder at drag end skips this branch.
        if (viewHolder instanceof CameraSquareDragAdapter.DragCameraHolder) {
            CameraGridViewHolder holder = (CameraGridViewHolder) viewHolder;
            holder.itemView.setTranslationZ(20f);
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Measured from the row's own top plus the drag offset, so the reported position
            // follows the finger while the item moves. Integer halving of the height drops an odd
            // pixel.
            float touchY = viewHolder.itemView.getTop() + dY + viewHolder.itemView.getHeight() / 2;
            this.recyclerView.checkScrollDuringDrag(touchY);
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Drops the elevation back to 0 once the drag or its settle animation finishes.
        if (viewHolder instanceof CameraSquareDragAdapter.DragCameraHolder) {
            ((CameraSquareDragAdapter.DragCameraHolder) viewHolder).rootView.setTranslationZ(0f);
        }
    }
}
