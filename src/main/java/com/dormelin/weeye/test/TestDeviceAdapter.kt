/*
 * Shows a selectable camera list and keeps the selection in each CameraInfo's isCheck flag. In
 * single mode a tap clears every flag, sets the tapped one and stores it in checkedItem. In multi
 * mode a tap toggles the flag and keeps checkList in step. Every change redraws the whole list so
 * each check icon matches its flag.
 */
package com.dormelin.weeye.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.R

class TestDeviceAdapter(val context: Context, val itemList: List<CameraInfo>) : RecyclerView.Adapter<TestDeviceAdapter.DeviceHolder>() {

    /**
     * When nothing is assigned, the getter scans itemList and keeps the last flagged item. Once
     * the field is non-null, it returns that item without scanning again.
     */
    var checkedItem: CameraInfo? = null
        get() {
            if (field == null) {
                for (info in itemList) {
                    if (info.isCheck) {
                        field = info
                    }
                }
            }
            return field
        }

    var multiCheck = false
    val checkList = mutableListOf<CameraInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_test, parent, false)
        return DeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val item = itemList[position]
        Glide.with(context)
            .load(item.deviceIcon)
            .into(holder.ivDeviceIcon)
        holder.tvDeviceName.text = item.deviceName
        holder.itemView.setOnClickListener {
            CommonUtils.showToast(item.deviceName)
        }

        // The icon is set in both branches because recycled holders keep the image from their
        // previous row.
        if (item.isCheck) {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p)
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n)
        }

        holder.itemView.setOnClickListener {
            if (multiCheck) {
                if (item.isCheck) {
                    item.isCheck = false
                    checkList.remove(item)
                } else {
                    item.isCheck = true
                    // The contains guard keeps duplicates out of checkList.
                    if (!checkList.contains(item)) checkList.add(item)
                }
                // A full refresh is used because rows share state through the checked flags.
                notifyDataSetChanged()
            } else {
                checkedItem = item
                // Tapping the item that is already checked only reassigns checkedItem.
                if (!item.isCheck) {
                    unCheck()
                    item.isCheck = true
                    // Clearing the other flags can change any row's icon, so the whole list is
                    // redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun unCheck() {
        if (itemList.isNotEmpty()) {
            for (info in itemList) {
                info.isCheck = false
            }
        }
    }

    class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDeviceIcon = itemView.findViewById<ImageView>(R.id.ivDeviceIcon)!!
        val tvDeviceName = itemView.findViewById<TextView>(R.id.tvDeviceName)!!
        val ivCheck = itemView.findViewById<ImageView>(R.id.ivCheck)!!
    }
}
