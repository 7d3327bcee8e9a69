/*
 * Lists a family's rooms in a RecyclerView in one of two modes, chosen by type. In mode 0, tapping
 * a row stores that room in Preference and opens RoomAddDeviceActivity. In any other mode, each
 * row has a check toggle kept on the FenrofenRoom itself, and ManagerListener is told whether any
 * room is checked. ItemDragHelperCallback, attached through an ItemTouchHelper, passes drag moves
 * to onMove. onMove reorders itemList, saves the order under familyId and posts a RefreshDevices
 * event.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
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
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.family.R
import com.fenrofen.family.activity.RoomAddDeviceActivity
import com.fenrofen.family.activity.RoomManagerActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

/**
 * In mode 0 the click handler casts context to RoomManagerActivity, so that is the context this
 * adapter must be given for mode 0.
 */
class RoomManageAdapter(val context: Context, val type: Int) : RecyclerView.Adapter<RoomManageAdapter.RoomManageHolder>() {

    /**
     * onMove swaps elements in place with Collections.swap, so whatever list is assigned here must
     * support element replacement.
     */
    var itemList: List<FenrofenRoom> = ArrayList()
    var managerListener: ManagerListener? = null
    /**
     * familyId is the key passed to CommonUtils.saveRoomListOrder after each drag; it is empty
     * until the caller sets it.
     */
    var familyId: String = ""
    /**
     * isEdit and isScroll control the horizontal offset applied in onBindViewHolder, and only for
     * the non-zero type.
     */
    var isEdit = false
    var isScroll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomManageHolder {
        var item: RoomManageHolder?
        if (type==0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room_manage, parent, false)
            item = RoomManageHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room_manage_edit, parent, false)
            item = RoomManageHolder(view)
        }
        return item
    }

    override fun onBindViewHolder(holder: RoomManageHolder, position: Int) {
        itemList[position].let { room ->
            holder.tvRoomName.text = room.roomName
            // The string resource must take one integer placeholder; it is filled with the size of
            // the room's device list.
            holder.tvDeviceNumber.text = java.lang.String.format(Locale.CHINA, context.getString(R.string.com_device_how_many), room.roomDeviceList.size)
            if (type==0) {
                holder.itemView.setOnClickListener {
                    // The chosen room is handed over through Preference before the activity
                    // starts. The result for request code 1001 is delivered to
                    // RoomManagerActivity.
                    Preference.getPreference().setOperatingRoom(room)
                    val intent = Intent(context, RoomAddDeviceActivity::class.java)
                    (context as RoomManagerActivity).startActivityForResult(intent, 1001)
                }
            } else {
                if (room.isCheck) {
                    holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p)
                } else {
                    holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n)
                }
                // The check state lives on the FenrofenRoom itself, so it survives rebinding and is
                // what hasCheck reads.
                holder.ivCheck.setOnClickListener {
                    if (room.isCheck) {
                        holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n)
                        room.isCheck = false
                    } else {
                        holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p)
                        room.isCheck = true
                    }
                    // The listener gets the combined state of all rooms, not just the room that
                    // was tapped.
                    managerListener?.onCheck(hasCheck())
                }
                if (isEdit) {
                    //初始状态
                    holder.itemView.scrollBy(DisplayUtil.dip2px(context, 56f), 0) //距离主界面偏移量
                } else {
                    if (isScroll) {
                        holder.itemView.scrollBy(DisplayUtil.dip2px(context, -56f), 0)
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first checked room. An empty list returns false. For example, with three
     * rooms where only the last is checked, the loop returns true on its third step.
     */
    private fun hasCheck(): Boolean {
        itemList.let {
            if(it.size > 0) {
                for (item : FenrofenRoom in it) {
                    if (item.isCheck) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Swipe flags are always 0, so only dragging is enabled; onSwiped is empty because no swipe
     * can start.
     */
    class ItemDragHelperCallback(var myAdapter: RoomManageAdapter) : ItemTouchHelper.Callback() {

        private var isLongPressDragEnabled = true

        fun setLongPressDragEnabled(isLongPressDragEnabled: Boolean) {
            this.isLongPressDragEnabled = isLongPressDragEnabled
        }

        override fun isLongPressDragEnabled(): Boolean {
            return isLongPressDragEnabled
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // A GridLayoutManager allows dragging in all four directions; any other layout manager
            // allows only up and down.
            return if (recyclerView.layoutManager is GridLayoutManager) {
                val dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
                makeMovementFlags(dragFlags, 0)
            } else {
                val dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                makeMovementFlags(dragFlags, 0)
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            myAdapter.onMove(fromPosition, toPosition)
            // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
            // dragged row from its new position.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only AllDeviceAdapter.AllDeviceHolder rows are lifted. On API 21 and above
            // translationZ is raised to 20; older versions get the shadow drawable. clearView
            // undoes either change.
            if (viewHolder is AllDeviceAdapter.AllDeviceHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder?.itemView?.let { it.translationZ = 20f }
                } else {
                    viewHolder?.itemView?.let { it.background = ContextCompat.getDrawable(it.context, R.drawable.img_shadow_bg) }
                }
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (viewHolder is AllDeviceAdapter.AllDeviceHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.itemView.translationZ = 0f
                } else {
                    viewHolder.itemView.background = null
                }
            }
        }
    }

    /**
     * Adjacent swaps shift the items in between by one place and keep their relative order.
     * Example: [A,B,C,D] moving 1 to 3 does swap(1,2) then swap(2,3), giving [A,C,D,B].
     * notifyItemMoved then animates the change, the new order is saved, and RefreshDevices(false)
     * is posted.
     */
    fun onMove(fromPosition: Int, toPosition: Int) {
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
        CommonUtils.saveRoomListOrder(itemList, familyId)
        RxBus.getInstance().post(RxEvent.RefreshDevices(false))
    }

    class RoomManageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvRoomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
        val tvDeviceNumber: TextView = itemView.findViewById(R.id.tvDeviceNumber)!!
        val tvDelete: TextView = itemView.findViewById(R.id.tvDelete)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)!!
    }

    /**
     * onCheck is called after every check toggle, with hasCheck's result.
     */
    interface ManagerListener {
        fun onCheck(hasCheck: Boolean)
    }
}
