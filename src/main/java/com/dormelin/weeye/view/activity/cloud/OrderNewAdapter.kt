/*
 * Binds a list of ServiceOrderInfo records to RecyclerView rows inflated from item_order_new, one
 * row per order. onCreateViewHolder inflates a row and OrderHolder looks up its views once.
 * onBindViewHolder then fills every view from the order at that position. Because holders are
 * reused, each field is assigned on every bind, including the hidden and cleared cases. The
 * adapter never changes itemList.
 */
package com.dormelin.weeye.view.activity.cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.R
import java.util.Locale

class OrderNewAdapter(val context: Context, val itemList: List<ServiceOrderInfo>) :
    RecyclerView.Adapter<OrderNewAdapter.OrderHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        val view = inflater.inflate(R.layout.item_order_new, parent, false)
        return OrderHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val itemData = itemList[position]
        // packageType picks the title: 1 uses the ai_intelligent_service string, 2 a traffic
        // title, and any other value a cloud-storage title.
        when (itemData.packageType) {
            1 -> {
                holder.tvOrderName.text = context.getString(R.string.ai_intelligent_service)
            }
            2 -> {
                // If unlimited is 1, the traffic_lots_of text is shown; otherwise quantity and
                // trafficPackage are joined with no separator, so 10 and "GB" give "10GB".
                val trafficType = if (itemData.unlimited==1) {
                    context.getString(R.string.traffic_lots_of)
                } else {
                    itemData.quantity.toString() + itemData.trafficPackage.toString()
                }
                holder.tvOrderName.text =
                    String.format(Locale.CHINA, context.getString(R.string.my_service_traffic_4G) + "（%s）", trafficType)
            }
            else -> {
                // storageType 0 is shown as event storage and any other value as continuous.
                val storageType = if (itemData.storageType == 0) {
                    context.getString(R.string.my_service_cloud_event)
                } else {
                    context.getString(R.string.my_service_cloud_continuous)
                }
                holder.tvOrderName.text =
                    String.format(Locale.CHINA, context.getString(R.string.cloud_storage_service) + "（%s）", storageType)
            }
        }
        // Traffic orders hide the device-count row, and every other type shows it again so that a
        // recycled holder does not stay hidden.
        if (itemData.packageType == 2) {
            holder.layoutDeviceNum.visibility = View.GONE
        } else {
            holder.layoutDeviceNum.visibility = View.VISIBLE
        }
        holder.tvDeviceNumber.text = itemData.bindDeviceNum.toString()
        holder.tvOrderNumber.text = itemData.orderNum
        // isSubPackage == 1 takes precedence over mealType.
        if (itemData.isSubPackage == 1) {
            holder.tvPackageType.text = context.getString(R.string.apple_pay_monthly_subscription)
        } else {
            // If the meal type matches none of these, tvPackageType is cleared so a recycled
            // holder does not keep the previous row's text.
            if ("Y" == itemData.mealType) {
                holder.tvPackageType.text = context.getString(R.string.service_buy_one_year)
            } else if ("S" == itemData.mealType) {
                holder.tvPackageType.text = context.getString(R.string.service_buy_one_season)
            } else if ("M" == itemData.mealType) {
                holder.tvPackageType.text = context.getString(R.string.service_buy_one_month)
            } else if ("W" == itemData.mealType) {
                holder.tvPackageType.text =
                    String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), 7)
            } else if ("D" == itemData.mealType) {
                // For "D" the count comes from serverTime: a value above 1 uses the plural
                // cloud_service_days format, so 3 gives the three-day text, while 1 or less uses
                // the singular format.
                val duration = itemData.serverTime
                if (duration > 1) {
                    holder.tvPackageType.text =
                        String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), duration)
                } else {
                    holder.tvPackageType.text =
                        String.format(Locale.CHINA, context.getString(R.string.cloud_service_day), duration)
                }
            } else {
                holder.tvPackageType.text = ""
            }
        }
        holder.tvPayTime.text = TimeUtil.toFormat(itemData.startTime, "yyyy/MM/dd HH:mm:ss")
        holder.tvCheckout.text = context.getString(R.string.cloud_order_status_payed) + ":"
        // A null, blank or literal "null" currency symbol falls back to
        // CommonUtils.getDefaultSymbol(); money is then appended as is.
        val symbol = if (itemData.currencySymbol.isNullOrBlank() || itemData.currencySymbol == "null") {
            CommonUtils.getDefaultSymbol()
        } else {
            itemData.currencySymbol
        }
        holder.tvPrice.text = symbol + itemData.money
    }

    class OrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each id must exist in item_order_new, or the !! throws NullPointerException while the
         * holder is being built.
         */
        val layoutDeviceNum: View = itemView.findViewById(R.id.layout_device_num)!!
        val tvOrderName: TextView = itemView.findViewById(R.id.tv_order_name)!!
        val tvOrderNumber: TextView = itemView.findViewById(R.id.tv_order_number)!!
        val tvDeviceNumber: TextView = itemView.findViewById(R.id.tv_device_number)!!
        val tvPackageType: TextView = itemView.findViewById(R.id.tv_package_type)!!
        val tvPayTime: TextView = itemView.findViewById(R.id.tv_pay_time)!!
        val tvCheckout: TextView = itemView.findViewById(R.id.tv_checkout)!!
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)!!
    }

}
