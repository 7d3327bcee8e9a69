package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils3
import com.dormelin.weeye.bean.DeviceExportInfo
import com.dormelin.weeye.view.activity.user.DeviceExportInfoActivity
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.velrizo.smarteye.R

/**
 * DeviceExportInfoActivity's list: one group row per device (DpGroupViewHolder) whose nested list
 * (DeviceExportInfoAdapter) shows the device's parameter rows; a tap opens or closes them
 * (ChimeClickHandler 15, which flips isShowDpList). `items` is replaced by
 * DeviceExportInfoLoadHandler, which notifies the adapter.
 */
class DeviceExportGroupAdapter(
    val activity: DeviceExportInfoActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<DeviceExportInfo> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DpGroupViewHolder
        val info = items[position]
        CommonUtils3.loadImageWithDefault(viewHolder.icon, info.cameraInfo.deviceIcon)
        viewHolder.name.text = info.cameraInfo.deviceName

        val dpAdapter = viewHolder.dpRecycler.adapter as DeviceExportInfoAdapter
        dpAdapter.items = info.dpList
        dpAdapter.notifyDataSetChanged()

        // A recycled row takes this item's open state; the arrow points down (180) while open, as
        // ChimeClickHandler 15 leaves it.
        val visibility = if (info.isShowDpList) View.VISIBLE else View.GONE
        viewHolder.line.visibility = visibility
        viewHolder.dpRecycler.visibility = visibility
        viewHolder.arrow.rotation = if (info.isShowDpList) 180f else 0f
        holder.itemView.setOnClickListener(ChimeClickHandler(15, info, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_device_export_group, parent, false)
        val viewHolder = DpGroupViewHolder(view)
        // Each row's nested list is set up once; onBindViewHolder only hands it the device's rows.
        viewHolder.dpRecycler.layoutManager = LinearLayoutManager(activity)
        viewHolder.dpRecycler.adapter = DeviceExportInfoAdapter(activity)
        return viewHolder
    }
}
