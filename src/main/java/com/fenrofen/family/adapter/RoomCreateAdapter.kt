/*
 * Lists rooms with a circle checkbox each, where tapping a row flips that room's isCheck flag and
 * swaps the icon in place. The filled "p" drawable matches isCheck true and the "n" drawable
 * matches false. The choice is stored on the FenrofenRoom objects in itemList, so the caller finds
 * the selected rooms by reading isCheck from that list.
 */
package com.fenrofen.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R
import com.fenrofen.sdk.bean.FenrofenRoom

class RoomCreateAdapter : RecyclerView.Adapter<RoomCreateAdapter.RoomHolder>() {

    /**
     * This must be assigned before RecyclerView asks for getItemCount, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemList: List<FenrofenRoom>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
        val itemView: View =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_room_create, parent, false)

        return RoomHolder(itemView)
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        holder.roomName.text = itemList[position].roomName
        if (itemList[position].isCheck){
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p)
        }else{
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n)
        }
        // The icon is updated directly without notifyDataSetChanged, so only this row changes. The
        // flag and the icon are kept in step by setting both in each branch.
        holder.itemView.setOnClickListener {
            if (itemList[position].isCheck){
                holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n)
                itemList[position].isCheck = false
            }else{
                holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p)
                itemList[position].isCheck = true
            }

        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class RoomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val roomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)!!
    }
}
