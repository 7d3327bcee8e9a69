/*
 * Shows each CameraInfo as a cell with its icon, device name and room name, and lets the user
 * reorder the cells by long-press dragging. ItemDragHelperCallback is attached to an
 * ItemTouchHelper. Its onMove reads the dragged and target adapter positions and passes them to
 * the adapter's onMove. The adapter's onMove moves the item in itemList, tells the RecyclerView
 * about the move and saves the new order with CommonUtils.saveDeviceTypeListOrder under the tag
 * "0".
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.family.R
import com.fenrofen.sdk.bean.CameraInfo
import java.util.Collections

/**
 * itemList is typed as List, but onMove reorders it in place with Collections.swap, so the caller
 * must pass a mutable list; the caller's list is reordered too.
 */
class AllDeviceAdapter(val context: Context, val itemList: List<CameraInfo>) :
    RecyclerView.Adapter<AllDeviceAdapter.AllDeviceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDeviceHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_all_device, parent, false)
        return AllDeviceHolder(itemView)
    }

    override fun onBindViewHolder(holder: AllDeviceHolder, position: Int) {
        val cameraInfo = itemList[position]
        // Unlike DeviceDistributeAdapter, this load sets no error image.
        Glide.with(context).load(cameraInfo.deviceIcon).into(holder.ivDeviceIcon)
        holder.tvDeviceName.text = cameraInfo.deviceName
        holder.tvRoomName.text = cameraInfo.roomName
    }

    class AllDeviceHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)!!
        val tvRoomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    //移动时更新列表
    fun onMove(fromPosition: Int, toPosition: Int) {
        // Moves one item by swapping neighbours in turn: going from 1 to 4 swaps (1,2), (2,3) and
        // (3,4), so the item ends at 4 and the items that were at 2 to 4 each move up one place.
        // Going from 4 to 1 swaps (4,3), (3,2) and (2,1).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(itemList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(itemList, i, i - 1)
            }
        }
        // Called after the list has changed, so the move animation matches the data.
        notifyItemMoved(fromPosition, toPosition)
        // Saves on each onMove call during a drag, not only once when the drag ends.
        CommonUtils.saveDeviceTypeListOrder(itemList, "0")
    }

    /**
     * Saves the current order of itemList without moving anything.
     */
    fun saveOrder() {
        CommonUtils.saveDeviceTypeListOrder(itemList, "0")
    }

    /**
     * 拖拽滑动功能的回调类，继承于ItemTouchHelper.Callback类
     */
    class ItemDragHelperCallback(var myAdapter: AllDeviceAdapter) : ItemTouchHelper.Callback() {
        /**
         * Read by isLongPressDragEnabled; when false, a long press no longer starts a drag.
         */
        private var longPressDragEnabled = true // 是否能够拖动，默认是true
        fun setLongPressDragEnabled(isLongPressDragEnabled: Boolean) {
            longPressDragEnabled = isLongPressDragEnabled
        }

        override fun isLongPressDragEnabled(): Boolean {
            return longPressDragEnabled
        }

        /**
         * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
         *
         * @param recyclerView
         * @param viewHolder
         * @return
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // A grid allows dragging in all four directions and a list only up and down. The swipe
            // flags are 0, so swiping is off and onSwiped is not reached.
            return if (recyclerView.layoutManager is GridLayoutManager) { //  设置拖拽方向为上下左右
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val swipeFlags = 0
                makeMovementFlags(dragFlags, swipeFlags)
            } else {  // 设置拖拽方向为上下
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlags = 0
                makeMovementFlags(dragFlags, swipeFlags)
            }
        }

        /**
         * 拖拽切换Item的回调
         *
         * @param recyclerView
         * @param viewHolder   拖拽的ViewHolder
         * @param target       目的地的viewHolder
         * @return
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val oldPositon = viewHolder.getAdapterPosition()
            val newPosition = target.getAdapterPosition()
            myAdapter.onMove(oldPositon, newPosition)
            // Returning true tells ItemTouchHelper that the adapter has applied the move.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // 滑动
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Raises the picked cell: on Lollipop and later it sets translationZ to 20, and on
            // older versions it sets a shadow background. The type check also skips the null
            // holder that this callback can receive.
            if (viewHolder is AllDeviceHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.itemView?.translationZ = 20f
                } else {
                    viewHolder.itemView?.setBackground(
                        ContextCompat.getDrawable(
                            viewHolder.itemView.getContext(),
                            R.drawable.img_shadow_bg
                        )
                    )
                }
            }
        }

        /**
         * 拖拽真正结束之后调用的方法，这里可以自定义拖拽结束后动画有关
         *
         * @param recyclerView
         * @param viewHolder
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Undoes what onSelectedChanged set, so a dropped cell goes back to flat.
            super.clearView(recyclerView, viewHolder)
            if (viewHolder is AllDeviceHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.itemView.translationZ = 0f
                } else {
                    viewHolder.itemView.background = null
                }
            }
        }
    }
}
