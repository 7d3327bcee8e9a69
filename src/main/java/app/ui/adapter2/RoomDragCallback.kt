/*
 * Drives drag-to-reorder of RoomManageAdapter's rooms through ItemTouchHelper, with swiping turned
 * off. Each move step swaps the dragged room along the list and tells the adapter. It then saves
 * the new order under the adapter's keyword and posts a result to the event bus. The adapter must
 * be set before any drag, and the selected row is raised while it is dragged.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.EventBus
import app.devicesetup.adapter.CommonHelper
import app.util.CommonUtils2
import java.util.Collections

class RoomDragCallback : ItemTouchHelper.Callback() {

    /**
     * While false, a drag starts only through an explicit ItemTouchHelper.startDrag call.
     */
    var longPressDragEnabled = false
    var adapter: RoomManageAdapter? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutManager = recyclerView.layoutManager
        //设置是控制GridLayoutManager的4个方向的拖动。
        if (layoutManager is GridLayoutManager) {
            val dragFlags = ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            // Swipe flags are 0, so no swipe gesture begins and onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0)
        } else {//设置是控制LinearLayoutManager的上下方向的拖动。
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //不需要实现
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val startPosition:Int = source.adapterPosition  // 得到拖动ViewHolder的position
        val targetPosition:Int = target.adapterPosition // 得到目标ViewHolder的position
        val roomAdapter = adapter!!
        // Adjacent swaps shift the rows in between. Moving from 1 to 3 swaps (1,2) then (2,3), so
        // the item lands at 3 and the old items 2 and 3 each move up one.
        if (startPosition < targetPosition) {
            for (i in startPosition until targetPosition) {
                Collections.swap(roomAdapter.rooms, i, i + 1)
            }
        } else {
            for (i in startPosition downTo targetPosition + 1) {
                Collections.swap(roomAdapter.rooms, i, i - 1)
            }
        }
        // onMove runs for each step of a single drag, so the order is saved on every step, not
        // only at the drop.
        roomAdapter.notifyItemMoved(startPosition, targetPosition)
        CommonUtils2.saveRoomOrder(roomAdapter.keyword,roomAdapter.rooms)
        CommonHelper.notifyResult(false, EventBus.getInstance())
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null){
            viewHolder.itemView?.translationZ = 20f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.translationZ = 0f
    }
}
