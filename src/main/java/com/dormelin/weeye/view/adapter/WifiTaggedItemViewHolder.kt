/*
 * Holds the views of one Wi-Fi list row that also carries a tag label, found once by id; each
 * lookup uses !!, so the layout must contain tvSsid, tvTag, ivWpa, ivLevel and ivDeleteWifi.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.velrizo.smarteye.R

class WifiTaggedItemViewHolder(itemView: View) : ViewHolder(itemView) {
    /**
     * 存储无线网项目视图持有者
     *
     * @constructor 创建 [WifiTaggedItemViewHolder] 实例
     *
     */
    val ssidText: TextView = itemView.findViewById(R.id.tvSsid)!!
    val tagText: TextView = itemView.findViewById(R.id.tvTag)!!
    val securityIcon: ImageView = itemView.findViewById(R.id.ivWpa)!!
    val signalIcon: ImageView = itemView.findViewById(R.id.ivLevel)!!
    val deleteIcon: ImageView = itemView.findViewById(R.id.ivDeleteWifi)!!
}
