/*
 * Shows a list of cameras that the user can check, up to maxSelect at a time, and keeps each row's
 * enabled or greyed-out state in step with the current choice. Each click changes the isCheck and
 * isEnable flags directly on the shared itemList, then rebinds every row and forwards the click to
 * itemClickListener. Devices with evt > 0 can be checked together. A device with evt <= 0 can only
 * be checked on its own. The caller reads the result through getCheckCount or getCheckDevice,
 * which rescan the same list.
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
import com.fenrofen.base.util.ToastUtils
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.R

class CloudSelectDeviceAdapter(val context: Context, val itemList: MutableList<CameraInfo>) :
    RecyclerView.Adapter<CloudSelectDeviceAdapter.CloudDeviceHolder>() {

    var itemClickListener: ItemClickListener? = null

    /**
     * Upper limit on checked devices. Clicking an unchecked row when this many are already checked
     * shows a toast and changes nothing.
     */
    var maxSelect = 5

    interface ItemClickListener {
        fun onClick(position: Int, cameraInfo: CameraInfo)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudDeviceHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_cloud_select_device, parent, false)
        return CloudDeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * 已选中数量
     */
    fun getCheckCount(): Int {
        // Recounts the whole list on every call, so when the click handler calls it right after
        // changing a flag, the count already includes that change.
        var count = 0
        itemList.forEach {
            if (it.isCheck)
                count++
        }
        return count
    }

    /**
     * 已选中设备
     */
    fun getCheckDevice(): MutableList<CameraInfo> {
        val list = mutableListOf<CameraInfo>()
        itemList.forEach {
            if (it.isCheck)
                list.add(it)
        }
        return list
    }

    override fun onBindViewHolder(holder: CloudDeviceHolder, position: Int) {
        val cameraInfo = itemList[position]
        ImageUtil.showImg(holder.ivIcon, cameraInfo.deviceIcon)
        holder.tvDeviceName.text = cameraInfo.deviceName
        //1.0和2.0标识
        if (showTag()) {
            holder.tvType.visibility = View.VISIBLE
            // The label is only shown when showTag finds mixed evt values. Any positive evt reads
            // "2.0", and zero or negative reads "1.0".
            if (cameraInfo.evt > 0)
                holder.tvType.text = "2.0"
            else
                holder.tvType.text = "1.0"
        } else {
            holder.tvType.visibility = View.GONE
        }
        //选中
        if (cameraInfo.isCheck)
            holder.ivCheck.setImageResource(R.drawable.cloud_bind_device_check_p)
        else
            holder.ivCheck.setImageResource(R.drawable.cloud_bind_device_check_n)
        if (cameraInfo.isEnable) {
            holder.bgFog.visibility = View.GONE
        } else {
            holder.bgFog.visibility = View.VISIBLE
        }
        // The captured cameraInfo and position come from the last bind. This holds because
        // notifyDataSetChanged rebinds every row after each click.
        holder.itemView.setOnClickListener {
            if (!cameraInfo.isEnable)
                return@setOnClickListener
            if (!cameraInfo.isCheck && getCheckCount() >= maxSelect) {
                ToastUtils.getInstance().showToast(context.getString(R.string.cloud_service_bind_devices_max))
                return@setOnClickListener
            }
            if (cameraInfo.evt > 0) {
                // Rows with evt > 0 can be checked together. From here on, rows with evt <= 0 stay
                // greyed while any evt > 0 row is checked.
                if (cameraInfo.isCheck) {
                    cameraInfo.isCheck = false
                    //置灰
                    if (getCheckCount() <= 0) {
                        itemList.forEach {
                            it.isEnable = true
                        }
                    } else {
                        itemList.forEach {
                            if (it.evt > 0)
                                it.isEnable = true
                        }
                    }

                } else {
                    cameraInfo.isCheck = true
                    //置灰
                    if (getCheckCount() >= maxSelect) {
                        itemList.forEach {
                            if (!it.isCheck) {
                                it.isEnable = false
                            }
                        }
                    } else {
                        itemList.forEach {
                            if (it.evt <= 0) {
                                it.isEnable = false
                            }
                        }
                    }
                }

            } else {
                // A row with evt <= 0 is exclusive. Checking it greys out every other row, and
                // unchecking it re-enables all rows.
                if (cameraInfo.isCheck) {
                    cameraInfo.isCheck = false
                    itemList.forEach {
                        it.isEnable = true
                    }
                } else {
                    cameraInfo.isCheck = true
                    itemList.forEach {
                        if (!it.isCheck) {
                            it.isEnable = false
                        }
                    }
                }
            }
            // A full refresh is needed because the isEnable flags of other rows may have changed,
            // not just the clicked row.
            notifyDataSetChanged()
            itemClickListener?.onClick(position, itemList[position])
        }
    }

    class CloudDeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)!!
        val tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)!!
        val tvType: TextView = itemView.findViewById(R.id.tv_type)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)!!
        val bgFog: View = itemView.findViewById(R.id.bg_fog)!!
    }

    private fun showTag(): Boolean {
        // Returns true only when there are at least two items and some evt differs from the first
        // item's. For example, evt values [1, 1, 0] give true, while [2, 2] or a single item give
        // false.
        if (itemList.size > 1) {
            val evt = itemList[0].evt
            itemList.forEach {
                if (it.evt != evt)
                    return true
            }
        }
        return false
    }

}
