/*
 * Lists cameras the user can pick for export, drawing each row's icon, name and a selected or
 * unselected mark from isCheck. A tap anywhere on the row goes to an ItemClickListener built with
 * the item, the holder, this adapter and the bound position. callback is a nullable handler field
 * that this code does not set.
 */
package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.ItemClickListener
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.user.ActivityCallbackHandler
import com.dormelin.weeye.view.activity.user.DeviceExportSelectActivity
import app.util.CommonUtils3

class DeviceExportSelectAdapter(
    val activity: DeviceExportSelectActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<CameraInfo> = ArrayList()
    var callback: ActivityCallbackHandler? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeviceSelectViewHolder
        val check = viewHolder.check
        val item = items[position]

        CommonUtils3.loadImageWithDefault(viewHolder.icon, item.deviceIcon)
        viewHolder.name.text = item.deviceName

        if (item.isCheck) check.setImageResource(R.drawable.ic_mode_selected)
        else check.setImageResource(R.drawable.ic_mode_select)

        // The position is captured at bind time, so if items change without a rebind the listener
        // keeps the old index.
        holder.itemView.setOnClickListener(
            ItemClickListener(item, viewHolder, this, position, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_device_export_select, parent, false)
        return DeviceSelectViewHolder(view)
    }
}
