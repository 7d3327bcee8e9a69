/*
 * Caches the icon, name, room label and check mark of a device row when the holder is built, so
 * binding does no repeated lookups. A missing id fails with NullPointerException.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)!!
    val name: TextView = itemView.findViewById(R.id.tvDeviceName)!!
    val roomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
    val check: ImageView = itemView.findViewById(R.id.ivCheck)!!
}
