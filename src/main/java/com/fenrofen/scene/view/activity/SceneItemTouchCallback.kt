/*
 * Drives drag reordering for four lists picked by mode: 0 is the scene task list in
 * SceneEditActivity, 1 is the feeding presets in PetFoodFragment, and 2 and 3 are device lists
 * whose new order is saved. target holds the owner that each mode casts to, so it must be set to
 * the matching type before a drag starts; the one-argument constructor leaves it null.
 * getMovementFlags decides which rows may move and in which directions, onMove swaps the data and
 * notifies the adapter, and onSelectedChanged with clearView raise and lower the dragged device
 * row. Swiping is never enabled, because every swipe flag passed is 0.
 */
package com.fenrofen.scene.view.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dormelin.weeye.view.fragment.PetFoodFragment
import app.ui.adapter2.AllDeviceAdapter
import app.ui.adapter2.AllDeviceViewHolder
import app.ui.adapter2.RoomDeviceAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand
import app.util.CommonUtils2
import java.util.Collections

/**
 * 列表拖拽排序的回调，按 mode 区分：0 场景编辑列表，1 宠物喂食预设列表，2、3 设备列表
 */
class SceneItemTouchCallback(var target : Any?, val mode : Int) : ItemTouchHelper.Callback() {

    constructor(mode: Int) : this(null, mode)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        when (mode) {
            0 -> {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // The adapter is told about the move before the data changes; tasks must really be
                // an ArrayList or the cast below throws. Only the two entries trade places, so
                // moving 0 to 1 in [A,B,C] gives [B,A,C].
                val activity = this.target as SceneEditActivity
                val adapter = activity.taskAdapter!!
                adapter.notifyItemMoved(fromPosition, toPosition)
                val commands = adapter.tasks
                val fromTask: DeviceCommand = commands[fromPosition]
                val toTask: DeviceCommand = commands[toPosition]
                val list = commands as ArrayList<DeviceCommand>
                list[fromPosition] = toTask
                list[toPosition] = fromTask
            }
            1 -> {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val activity = this.target as PetFoodFragment
                val size = activity.prefabAdapter.points.size
                // 最后一项不参与排序
                if (toPosition == size - 1) {
                    return false
                } else {
                    Collections.swap(activity.prefabAdapter.points, fromPosition, toPosition)
                    activity.prefabAdapter.notifyItemMoved(fromPosition, toPosition)
                }
            }
            2 -> {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val adapter = this.target as AllDeviceAdapter
                val data = adapter.deviceList
                // Adjacent swaps shift every item between the two positions by one, matching
                // notifyItemMoved; moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(data, i, i - 1)
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition)
                // onMove runs for each step of a drag, so the order is saved after every step and
                // not only when the drag ends.
                CommonUtils2.saveDeviceOrder("0", data as List<CameraInfo>)
            }
            else -> {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val adapter = this.target as RoomDeviceAdapter
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.devices, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(adapter.devices, i, i - 1)
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition)
                val data = adapter.devices
                // The first argument is "3" joined with the adapter's keyword, so it differs for
                // each keyword.
                CommonUtils2.saveDeviceOrder("3" + adapter.keyword, data)
            }
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        var dragFlags : Int
        when (mode) {
            0 -> {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }
            1 -> {
                val activity = target as PetFoodFragment
                // Rows move only in prefab mode and only when their view type is 0, and then only
                // sideways; otherwise control falls to the final return 0 and the row cannot be
                // dragged.
                if (activity.inPrefabMode && activity.prefabAdapter.getItemViewType(viewHolder.adapterPosition) == 0) {
                    dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }
            }
            2 -> {
                // A grid allows all four directions, while a linear layout allows only up and
                // down.
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }
            else -> {
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, 0)
                }
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }
        }
        // Reached only in mode 1 when its condition fails, since every other branch returns.
        return 0
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (mode == 2 || mode == 3) {
            if (viewHolder is AllDeviceViewHolder) {
                // Raising translationZ lifts the dragged device row above its neighbours, and
                // clearView sets it back to 0; the is check also skips the null holder passed when
                // a drag ends.
                viewHolder.itemView?.translationZ = 20f
            }
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return if (mode == 2 || mode == 3) {
            true
        } else super.isLongPressDragEnabled()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (mode == 2 || mode == 3) {
            if (viewHolder is AllDeviceViewHolder) {
                viewHolder.itemView.translationZ = 0f
            }
        }
    }

    private fun resetHolder(holder: RecyclerView.ViewHolder, type: Int) {
    }
}
