/*
 * Shows one row per device data point, with a description beside its value, taken from the mutable
 * items list. Callers that replace or change items must notify the adapter themselves.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.dormelin.weeye.bean.DeviceDpInfo
import com.dormelin.weeye.view.activity.user.DeviceExportInfoActivity

class DeviceExportInfoAdapter(
    context: DeviceExportInfoActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a plain Context and used here to get the LayoutInflater for new rows.
     */
    val context: Context = context

    var items: MutableList<DeviceDpInfo> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder below, so the cast to DpInfoViewHolder
        // holds.
        val viewHolder = holder as DpInfoViewHolder
        val info = items[position]
        viewHolder.describe.text = info.infoDescribe
        viewHolder.value.text = info.infoValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_device_export_dp, parent, false)
        return DpInfoViewHolder(view)
    }
}
