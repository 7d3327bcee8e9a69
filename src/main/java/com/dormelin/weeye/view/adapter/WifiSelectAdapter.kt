/*
 * Binds a list of WifiBean entries to RecyclerView rows inflated from item_device_wifi. Each row
 * shows the SSID, a lock icon when wpa is positive, and one of four signal drawables picked by
 * level. The row and its delete icon each get a WifiItemClickListener holding this adapter, the
 * bound position and the bean, with 0 for the row and 1 for the icon. showSignal decides whether
 * the delete icon is visible.
 */
package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.WifiBean
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity
import com.dormelin.weeye.view.activity.setting.WifiListHolder as WifiSelectCallback2

class WifiSelectAdapter(
    val activity: WifiSelectActivity,
    itemList: ArrayList<WifiBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself rather than a copy, so later edits to it show up once
     * RecyclerView is notified.
     */
    val items: List<WifiBean> = itemList

    var showSignal = false

    var callback: WifiSelectCallback2? = null


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder here only returns
        // WifiItemViewHolder.
        holder as WifiItemViewHolder
        val securityIcon = holder.securityIcon
        val deleteIcon = holder.deleteIcon
        val signalIcon = holder.signalIcon
        val model = items[position]
        holder.ssidText.text = model.ssid

        if (model.wpa > 0) {
            securityIcon.visibility = View.VISIBLE
        } else {
            securityIcon.visibility = View.GONE
        }

        // Checked from the top down, so level 65 fails 80, passes 60 and gets wifi1; anything
        // below 20 gets wifi3.
        if (model.level >= 80) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi)
        } else if (model.level >= 60) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi1)
        } else if (model.level >= 20) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi2)
        } else {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi3)
        }
        holder.itemView.setOnClickListener(WifiItemClickListener(this, position, model, 0));

        if (showSignal) {
            deleteIcon.visibility = View.VISIBLE
        } else {
            deleteIcon.visibility = View.GONE
        }
        deleteIcon.setOnClickListener(
            WifiItemClickListener(this, position, model, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.item_device_wifi, parent, false)
        return WifiItemViewHolder(view)

    }

}
