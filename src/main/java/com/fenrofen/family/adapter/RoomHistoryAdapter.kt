/*
 * Shows a list of plain strings in a RecyclerView, one item_history_room row per entry, with each
 * string written into the row's tvLabel. The adapter reads itemList directly for both the row
 * count and the binding.
 */
package com.fenrofen.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.family.R

class RoomHistoryAdapter : RecyclerView.Adapter<RoomHistoryAdapter.RoomHistoryHolder>() {

    /**
     * itemList is lateinit and has no default, so it must be assigned before the RecyclerView asks
     * for getItemCount; otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var itemList: List<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHistoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_room, parent, false)
        return RoomHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: RoomHistoryHolder, position: Int) {
        holder.tvLabel.text = itemList[position]
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class RoomHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById(R.id.tvLabel)!!
        val ivExpand: ImageView = itemView.findViewById(R.id.ivExpand)!!
    }
}
