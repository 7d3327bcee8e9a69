/*
 * Lists cameras for distribution in a RecyclerView. Each row shows the camera's name and icon, a
 * fixed no-location label and a selection mark taken from the item's isCheck flag. Taps on the
 * mark go to an action listener that receives the item, the holder and this adapter, and
 * checkedItems collects the cameras currently marked.
 */
package com.dormelin.weeye.view.adapter

import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity

class DeviceDistributeAdapter(
    val activity: DeviceDistributeActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: DeviceDistributeActivity? = null

    var items: MutableList<CameraInfo> = ArrayList()

    /**
     * Built fresh on each read by filtering items on isCheck; it returns an empty list when items
     * is empty or nothing is marked.
     */
    val checkedItems: List<CameraInfo>
        get() {
            val result = ArrayList<CameraInfo>()
            if (items.isNotEmpty()) {
                for (item in items) {
                    if (item.isCheck) {
                        result.add(item)
                    }
                }
            }
            return result
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
        val viewHolder = holder as DeviceViewHolder
        val check = viewHolder.check
        val item = items[position]

        viewHolder.name.text = item.deviceName
        Glide.with(activity)
            .load(item.deviceIcon)
            .placeholder(R.mipmap.ic_default_ipc)
            .into(viewHolder.icon)

        // Every row gets the same label; the item's room is not read.
        viewHolder.roomName.text = activity.getString(R.string.com_device_no_location)

        if (item.isCheck) check.setImageResource(R.drawable.ic_mode_selected)
        else check.setImageResource(R.drawable.ic_mode_select)

        check.setOnClickListener(
            ActionClickListener(item, viewHolder, this, 6)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_dev_distribute, parent, false)
        return DeviceViewHolder(view)
    }
}
