/*
 * Looks up a selectable device row's icon, name and check views once per holder. The !! throws
 * NullPointerException if the inflated layout lacks any of these ids.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceSelectViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.iv_icon)!!
    val name: TextView = itemView.findViewById(R.id.tv_device_name)!!
    val check: ImageView = itemView.findViewById(R.id.iv_check)!!
}
