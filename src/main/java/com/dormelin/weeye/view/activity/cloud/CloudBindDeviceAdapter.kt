/*
 * Lists ServiceDevice rows with an icon, a name and a check mark so the user can pick devices.
 * Selection is kept in each device's isCheck flag. Devices whose bindStatus is 1 count toward the
 * limit but cannot be toggled. maxSelect caps the total; a value of 1 switches to single selection
 * while no device is bound. A packageType other than 0 hides the check mark and sets no tap
 * handler. getCheckDeviceId gives the caller only the newly checked devices.
 */
package com.dormelin.weeye.view.activity.cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.ImageUtil
import com.fenrofen.sdk.bean.ServiceDevice
import com.dormelin.weeye.R

class CloudBindDeviceAdapter(
    val context: Context,
    val itemList: MutableList<ServiceDevice>,
) :
    RecyclerView.Adapter<CloudBindDeviceAdapter.CloudDeviceHolder>() {

    var itemClickListener: ItemClickListener? = null
    /**
     * 0 shows check marks and allows selection. Any other value hides them.
     */
    var packageType = 0
    /**
     * Limit on bound plus checked devices, applied in the click handler.
     */
    var maxSelect = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudDeviceHolder {
        return CloudDeviceHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_cloud_bind_device, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // Counts checked devices together with already bound ones
    fun getCheckCount(): Int {
        // For example, two bound devices and one checked one give 3, so with maxSelect 5 two more
        // can be checked.
        var checkCount = 0
        itemList.forEach {
            if (it.isCheck || it.bindStatus == 1)
                checkCount++
        }
        return checkCount
    }

    fun getCheckDeviceId(): List<String> {
        val checkDeviceIdList = mutableListOf<String>()
        itemList.forEach {
            // Bound devices are left out even when isCheck is set, so the list holds only new
            // selections.
            if (it.isCheck && it.bindStatus != 1) {
                checkDeviceIdList.add(it.deviceId.toString())
            }
        }
        return checkDeviceIdList
    }

    override fun onBindViewHolder(holder: CloudDeviceHolder, position: Int) {
        val serviceDevice = itemList[position]
        ImageUtil.showImg(holder.ivIcon, serviceDevice.deviceIcon, R.drawable.ic_default_ipc)
        holder.tvDeviceName.text = serviceDevice.deviceName
        if (packageType == 0) {
            holder.ivCheck.visibility = View.VISIBLE
            if (serviceDevice.isCheck)
                holder.ivCheck.setImageResource(R.drawable.cloud_bind_device_check_p)
            else
                holder.ivCheck.setImageResource(R.drawable.cloud_bind_device_check_n)
            // The bound image replaces the checked or unchecked one set just above.
            if (serviceDevice.bindStatus == 1) {
                holder.ivCheck.setImageResource(R.drawable.cloud_bind_device_check_d)
            }
            holder.itemView.setOnClickListener {
                // Taps on bound devices are ignored, so their share of getCheckCount never changes
                // here.
                if (serviceDevice.bindStatus == 1) {
                    return@setOnClickListener
                }
                // Unchecking is allowed even when the count is above the limit.
                if (serviceDevice.isCheck) {
                    serviceDevice.isCheck = false
                } else if (maxSelect == 1 && itemList.none { it.bindStatus == 1 }) {
                    // Single selection: clear all others first
                    itemList.forEach {
                        // Clearing every row first keeps at most one device checked in
                        // single-selection mode.
                        it.isCheck = false
                    }
                    serviceDevice.isCheck = true
                } else {
                    // With maxSelect 5 and 5 already counted, the tap is dropped and the listener
                    // is not called.
                    if (getCheckCount() >= maxSelect)
                        return@setOnClickListener
                    serviceDevice.isCheck = true
                }
                // Refreshes every row, because single selection may have cleared checks on other
                // rows.
                notifyDataSetChanged()
                // Called only when a tap changed the selection, since rejected taps return
                // earlier.
                itemClickListener?.onClick(position, itemList[position])
            }
        } else {
            holder.ivCheck.visibility = View.GONE
        }
    }

    class CloudDeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)!!
    }

    /**
     * Tells the host which row changed after a successful toggle.
     */
    public interface ItemClickListener {
        fun onClick(position: Int, serviceDevice: ServiceDevice)
    }

}
