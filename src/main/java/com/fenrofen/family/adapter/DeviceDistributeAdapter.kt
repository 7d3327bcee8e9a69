/*
 * Lists devices so they can be assigned to a room. type 0 uses the distributed layout, and its
 * button sends the device to removeDevice. Any other type uses the undistributed layout, and its
 * button sends the device to addDevice. Dragging works as in AllDeviceAdapter:
 * ItemDragHelperCallback passes positions to onMove, which moves the item in itemList, tells the
 * RecyclerView and saves the order under "3" followed by roomId. The caller fills itemList, roomId
 * and distributeListener.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.os.Build
import android.text.TextUtils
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

class DeviceDistributeAdapter(val context: Context, val type: Int) :
    RecyclerView.Adapter<DeviceDistributeAdapter.DeviceDistributeHolder>() {
    /**
     * Assigning a new list does not refresh the view by itself; the caller must notify the
     * adapter.
     */
    var itemList: MutableList<CameraInfo> = mutableListOf()
    var roomName = ""
    var roomId = ""
    /**
     * While this is null, tapping a button does nothing.
     */
    var distributeListener: DistributeListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceDistributeHolder {
        // The holder calls findViewById with !! for four ids, so both layouts must contain all
        // four or creating a holder throws.
        return if (type == 0) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_distributed, parent, false)
            DeviceDistributeHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_undistribute, parent, false)
            DeviceDistributeHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: DeviceDistributeHolder, position: Int) {
        val cameraInfo = itemList[position]
        holder.tvDeviceName.text = cameraInfo?.deviceName
        Glide.with(context).load(cameraInfo?.deviceIcon)
            .error(R.mipmap.ic_default_ipc)
            .into(holder.ivDeviceIcon)
        if (type == 0) {
            // The lambda reads distributeListener when the button is tapped, so a listener set
            // after binding still receives the tap.
            holder.ivDistribute.setOnClickListener { distributeListener?.removeDevice(cameraInfo) }
        } else {
            holder.ivDistribute.setOnClickListener { distributeListener?.addDevice(cameraInfo) }
        }
        // A null or empty room name shows the com_device_no_location string instead.
        if (!TextUtils.isEmpty(cameraInfo?.roomName)
        ) {
            holder.tvRoomName.text = cameraInfo?.roomName
        } else {
            holder.tvRoomName.text = context.getString(R.string.com_device_no_location)
        }
    }

    class DeviceDistributeHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val ivDistribute: ImageView = itemView.findViewById(R.id.ivDistribute)!!
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)!!
        val tvRoomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface DistributeListener {
        //添加到当前房间
        fun addDevice(cameraInfo: CameraInfo)

        //从当前房间移除
        fun removeDevice(cameraInfo: CameraInfo)
    }

    //移动时更新列表
    fun onMove(fromPosition: Int, toPosition: Int) {
        // Same stepwise swap as AllDeviceAdapter.onMove: going from 2 to 0 swaps (2,1) and then
        // (1,0).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(itemList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(itemList, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // The tag is built on each move from the current roomId. For roomId "12" it is "312", so
        // roomId must be set before any drag.
        CommonUtils.saveDeviceTypeListOrder(itemList, "3${roomId}")
    }

    /**
     * 拖拽滑动功能的回调类，继承于ItemTouchHelper.Callback类
     */
    class ItemDragHelperCallback(var myAdapter: DeviceDistributeAdapter) : ItemTouchHelper.Callback() {
        /**
         * When false, a long press no longer starts a drag.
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
            // A grid allows dragging in four directions and a list only vertically. Swiping is off
            // (the swipe flags are 0), which is why onSwiped is empty.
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
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val oldPositon = viewHolder.adapterPosition
            val newPosition = target.adapterPosition
            myAdapter.onMove(oldPositon, newPosition)
            // Returning true tells ItemTouchHelper that the move has been applied.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Lifts the held cell with translationZ 20 on Lollipop and later, or with a shadow
            // background on older versions. A null holder fails the type check.
            if (viewHolder is DeviceDistributeHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.itemView?.translationZ = 20f
                } else {
                    viewHolder.itemView?.setBackground(ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.img_shadow_bg))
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
            // Puts the cell back to flat once the drag or its settle animation ends.
            super.clearView(recyclerView, viewHolder)
            if (viewHolder is DeviceDistributeHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.itemView.translationZ = 0f
                } else {
                    viewHolder.itemView.background = null
                }
            }
        }
    }
}
