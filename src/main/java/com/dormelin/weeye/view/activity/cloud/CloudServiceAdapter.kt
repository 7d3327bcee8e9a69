/*
 * Lists the user's purchased service orders, and packageType selects the icon, the title and the
 * bound-device line for each row. Type 1 is the AI service, type 2 is 4G traffic, and every other
 * value is treated as cloud storage. The start-to-end date range is filled in for every row but
 * hidden for type 2. A tap passes the row position and its ServiceOrderInfo to itemClickListener.
 * Numbers are formatted with Locale.CHINA whatever the device locale is.
 */
package com.dormelin.weeye.view.activity.cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.R
import java.util.Locale

class CloudServiceAdapter(val context: Context, val itemList: MutableList<ServiceOrderInfo>) :
    RecyclerView.Adapter<CloudServiceAdapter.CloudServiceHolder>() {

    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onClick(position: Int, serviceOrderInfo: ServiceOrderInfo)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudServiceHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_cloud_service, parent, false)
        return CloudServiceHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: CloudServiceHolder, position: Int) {
        val orderInfo = itemList[position]
        // Any packageType other than 1 or 2 falls into the cloud-storage branch, including unknown
        // values.
        when (orderInfo.packageType) {
            1 -> {
                //AI智能
                holder.ivServiceIcon.setImageResource(R.drawable.service_icon_ai)
                holder.tvServiceName.text = context.getString(R.string.ai_intelligent_service)
                // Shows how many devices are bound, appended after a full-width colon to the
                // localized label.
                holder.tvServiceDevice.text = String.format(
                    Locale.CHINA,
                    context.getString(R.string.my_service_device_binded) + "：%s",
                    orderInfo.bindedDeviceList.size
                )
            }
            2 -> {
                //4G流量
                holder.ivServiceIcon.setImageResource(R.drawable.service_icon_4g)
                // An unlimited value of 1 uses a fixed string. Otherwise quantity and
                // trafficPackage are joined with no separator, so quantity 10 and trafficPackage
                // "GB" give "10GB".
                val service = if (orderInfo.unlimited == 1) {
                    context.getString(R.string.traffic_lots_of)
                } else {
                    "${orderInfo.quantity}${orderInfo.trafficPackage}"
                }
                holder.tvServiceName.text = String.format(
                    Locale.CHINA,
                    context.getString(R.string.my_service_traffic_4G) + "（%s）",
                    service
                )
                // Reads element 0 of bindedDeviceList, so a 4G order needs at least one bound
                // device here or the index lookup throws.
                holder.tvServiceDevice.text = String.format(
                    Locale.CHINA,
                    context.getString(R.string.my_service_device_binded) + "：%s",
                    orderInfo.bindedDeviceList[0].deviceName
                )
            }
            else -> {
                //云存储
                holder.ivServiceIcon.setImageResource(R.drawable.service_icon_cloud)
                // A storageType of 0 means event recording. Any other value is shown as continuous
                // recording.
                var service = if (orderInfo.storageType == 0) {
                    context.getString(R.string.my_service_cloud_event)
                } else {
                    context.getString(R.string.my_service_cloud_continuous)
                }
                holder.tvServiceName.text = String.format(
                    Locale.CHINA,
                    context.getString(R.string.cloud_storage_service) + "（%s）",
                    service
                )
                // A size above 1 selects the plural format string. Sizes of 0 and 1 both use the
                // singular one.
                if (orderInfo.bindedDeviceList.size > 1)
                    holder.tvServiceDevice.text = String.format(
                        Locale.CHINA,
                        context.getString(R.string.my_service_device_binded_nums),
                        orderInfo.bindedDeviceList.size
                    )
                else {
                    holder.tvServiceDevice.text = String.format(
                        Locale.CHINA,
                        context.getString(R.string.my_service_device_binded_num),
                        orderInfo.bindedDeviceList.size
                    )
                }
            }
        }
        // Only the visibility depends on type 2, so the date text below is still formatted for
        // hidden rows.
        if (orderInfo.packageType == 2) {
            //4G流量
            holder.tvServiceTime.visibility = View.GONE
        } else {
            holder.tvServiceTime.visibility = View.VISIBLE
        }
        // Both timestamps go through the same yyyy.MM.dd pattern and are joined by a hyphen, for
        // example 2023.01.05-2024.01.05.
        holder.tvServiceTime.text =
            TimeUtil.toNYR(orderInfo.startTime, "yyyy.MM.dd") +
                    "-" + TimeUtil.toNYR(orderInfo.endTime, "yyyy.MM.dd")
        // Passes the position and order captured at bind time, which match the list until the data
        // changes and rows are rebound.
        holder.itemView.setOnClickListener {
            itemClickListener?.onClick(position, orderInfo)
        }

    }

    class CloudServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivServiceIcon: ImageView = itemView.findViewById(R.id.iv_service_icon)!!

        val tvServiceName: TextView = itemView.findViewById(R.id.tv_service_name)!!
        val tvServiceTime: TextView = itemView.findViewById(R.id.tv_service_time)!!
        val tvServiceDevice: TextView = itemView.findViewById(R.id.tv_service_device)!!
    }

}
