/*
 * Shows a fixed list of room types as labels with an icon, and the checked one is drawn with the
 * bg_room_type background. Tapping an unchecked room first calls clearListener with the adapter's
 * type and the room name. It then marks that room checked and redraws every row. Selection state
 * lives in the RoomType objects themselves, so the caller reads the choice back from the same list
 * it passed in.
 */
package com.fenrofen.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R
import com.fenrofen.family.bean.RoomType

class RoomAddAdapter(val itemList: List<RoomType>) :
    RecyclerView.Adapter<RoomAddAdapter.RoomTypeHolder>() {

    /**
     * This value is passed back unchanged in every clear callback, and it defaults to 1.
     */
    var type = 1
    var clearListener: ClearListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomTypeHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_room_add, parent, false)

        return RoomTypeHolder(itemView)
    }

    override fun onBindViewHolder(holder: RoomTypeHolder, position: Int) {
        holder.tvRoomName.text = itemList[position].getRoomName()
        holder.tvRoomName.setCompoundDrawablesRelativeWithIntrinsicBounds(itemList[position].getRoomIcon(), 0, 0, 0)
        // Both backgrounds are set on each bind, so recycled rows do not keep a stale highlight.
        if (itemList[position].isCheck()) {
            holder.tvRoomName.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_room_type, null)
        } else {
            holder.tvRoomName.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_room_type_null, null)
        }
        holder.tvRoomName.setOnClickListener {
            // Tapping a room that is already checked does nothing, so a selection cannot be
            // removed here.
            if (!itemList[position].isCheck()) {
                // The listener runs before this room is marked. Whatever it changes on the list is
                // followed by setCheck(true) on this item and a full redraw.
                clearListener?.clear(type, itemList[position].getRoomName())
                itemList[position].setCheck(true)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class RoomTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRoomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
    }

    interface ClearListener {
        fun clear(type: Int, roomName: String)
    }
}
