/*
 * Lists CameraInfo devices in a RecyclerView with an icon, a name, a fixed no-location room label
 * and a check mark that toggles selection. Selection is stored in each CameraInfo's isCheck flag
 * rather than in the adapter, so it survives rebinding and is read back by getCheckDevice. After
 * each toggle, the optional checkListener is told whether at least one device is now selected.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.R

class DevDistributeAdapter(val context: Context) :
    RecyclerView.Adapter<DevDistributeAdapter.DevDistributeHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so a refresh call is needed afterwards.
     */
    var itemList: MutableList<CameraInfo> = mutableListOf()
    var checkListener: CheckListener? = null

    class DevDistributeHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvDeviceName)!!
        val tvRoomName: TextView = itemView.findViewById(R.id.tvRoomName)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)!!
    }

    override fun onBindViewHolder(holder: DevDistributeHolder, position: Int) {
        val cameraInfo = itemList[position]
        holder.tvDeviceName.text = cameraInfo.deviceName
        // Glide loads the icon asynchronously and shows the default camera image when loading
        // fails.
        Glide.with(context).load(cameraInfo.deviceIcon)
            .error(R.mipmap.ic_default_ipc).into(holder.ivDeviceIcon)
        //TODO 房间名字
        holder.tvRoomName.text = context.getString(R.string.com_device_no_location)

        if (cameraInfo.isCheck) {
            holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p)
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n)
        }

        // The listener captures this bind's cameraInfo and is replaced on every bind, so a
        // recycled holder toggles the item it currently shows.
        holder.ivCheck.setOnClickListener {
            if (cameraInfo.isCheck) {
                holder.ivCheck.setImageResource(R.drawable.ic_check_mid_n)
                cameraInfo.isCheck = false
            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_check_mid_p)
                cameraInfo.isCheck = true
            }
            // Rescans the whole list after each tap, and hasCheck is false only when the tap
            // cleared the last selected device.
            checkListener?.onCheck(getCheckDevice().isNotEmpty())
        }
    }

    /**
     * Builds a new list of the selected items in list order, and an empty itemList or no selection
     * gives an empty list.
     */
    fun getCheckDevice(): MutableList<CameraInfo> {
        val tempList = mutableListOf<CameraInfo>()
        if (itemList.isNotEmpty()) {
            for (item in itemList) {
                if (item.isCheck) {
                    tempList.add(item)
                }
            }
        }
        return tempList
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevDistributeHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_dev_distribute, parent, false)
        return DevDistributeHolder(view)
    }

    interface CheckListener {
        fun onCheck(hasCheck: Boolean)
    }
}
