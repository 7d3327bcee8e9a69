/*
 * Holds the views of one Wi-Fi list row, found once by id: the SSID text and the security, signal
 * and delete icons. Each lookup uses !!, so a layout lacking any of these ids throws at
 * construction.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.velrizo.smarteye.R

class WifiItemViewHolder(itemView: View) : ViewHolder(itemView) {
    /**
     * 存储无线网项目视图持有者
     *
     * @constructor 创建 [WifiItemViewHolder] 实例
     *
     */
    val ssidText: TextView = itemView.findViewById(R.id.tvSsid)!!
    val securityIcon: ImageView = itemView.findViewById(R.id.ivWpa)!!
    val signalIcon: ImageView = itemView.findViewById(R.id.ivLevel)!!
    val deleteIcon: ImageView = itemView.findViewById(R.id.ivDeleteWifi)!!
}
