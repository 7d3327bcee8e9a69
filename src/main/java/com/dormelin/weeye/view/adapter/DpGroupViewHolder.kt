/*
 * Holds a grouped data-point row: a device icon and name, an arrow, a divider text and a nested
 * RecyclerView for the group's entries. All of them are found once and asserted non-null with !!.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DpGroupViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.iv_icon)!!
    val name: TextView = itemView.findViewById(R.id.tv_device_name)!!
    val arrow: ImageView = itemView.findViewById(R.id.iv_arrow)!!
    val line: TextView = itemView.findViewById(R.id.tv_line)!!
    val dpRecycler: RecyclerView = itemView.findViewById(R.id.recycler_dp)!!
}
