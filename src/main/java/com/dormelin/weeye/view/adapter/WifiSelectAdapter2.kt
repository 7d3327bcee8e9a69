/*
 * Binds WifiBean entries into rows inflated from item_device_wifi2, like WifiSelectAdapter but
 * with a frequency tag reading 5G or 2.4G. Here showSignal, true by default, toggles the signal
 * icon. The delete icon is hidden on every bind but still gets a listener with flag 1, and the row
 * gets a WifiItemClickListener2 with flag 0.
 */
package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.WifiBean
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2
import com.dormelin.weeye.view.activity.setting.WifiItemHandler


class WifiSelectAdapter2(
    val activity: WifiSelectActivity2,
    itemList: ArrayList<WifiBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the passed list reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    val items: List<WifiBean> = itemList

    var showSignal = true

    var callback: WifiItemHandler? = null
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here only creates WifiTaggedItemViewHolder.
        holder as WifiTaggedItemViewHolder
        val securityIcon = holder.securityIcon
        val deleteIcon = holder.deleteIcon
        val tagText = holder.tagText
        val signalIcon = holder.signalIcon
        val model = items[position]
        holder.ssidText.text = model.ssid
        // A null or empty frequency hides the tag. Otherwise any "5" in the string selects 5G, so
        // "5180" shows 5G and "2412" shows 2.4G.
        if (model.frequency?.isNotEmpty() == true) {
            tagText.visibility = View.VISIBLE
            tagText.text = if (model.frequency?.contains("5") == true) "5G" else "2.4G"
        } else {
            tagText.visibility = View.GONE
        }
        if (model.wpa > 0) {
            securityIcon.visibility = View.VISIBLE
        } else {
            securityIcon.visibility = View.GONE
        }
        // Same top-down thresholds as the tag-less adapter: level 20 lands in wifi2, and 19 drops
        // to wifi3.
        if (model.level >= 80) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi)
        } else if (model.level >= 60) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi1)
        } else if (model.level >= 20) {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi2)
        } else {
            signalIcon.setImageResource(R.drawable.ic_add_device_set_wifi_wifi3)
        }
        holder.itemView.setOnClickListener(
            WifiItemClickListener2(
                this,
                position,
                model,
                0
            )
        );
        if (showSignal) {
            signalIcon.visibility = View.VISIBLE
        } else {
            signalIcon.visibility = View.GONE
        }
        // Set on every bind, so recycled rows never bring back a visible delete icon.
        deleteIcon.visibility = View.GONE
        deleteIcon.setOnClickListener(
            WifiItemClickListener2(
                this, position,
                model, 1
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.item_device_wifi2, parent, false)
        return WifiTaggedItemViewHolder(view)

    }

}
