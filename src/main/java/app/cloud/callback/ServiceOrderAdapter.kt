/*
 * Binds each ServiceOrderInfo in items to one inflated row, building the service name, icon,
 * badge, dates and device-binding line from the order's fields. onCreateViewHolder inflates rows
 * into ServiceViewHolder, and onBindViewHolder chooses the name text by packageType: 1 for AI
 * service, 2 for 4G traffic, and any other value for cloud storage. Each of those branches calls
 * showBindStatus to fill the device line. Row taps go to a ClickDispatcher built from this
 * adapter, the position and the order.
 */
package app.cloud.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch7.CallbackDispatcher
import app.nvr.settings.ClickDispatcher
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import java.util.Locale

/**
 * Adapter for the cloud-service list inside CloudServiceListActivity.
 */
class ServiceOrderAdapter(
    val activity: CloudServiceListActivity,
    val items: ArrayList<ServiceOrderInfo>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: CallbackDispatcher? = null

    /**
     * The count reads items directly, so after items change the caller must notify the adapter for
     * rows to match.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ServiceViewHolder.
        val viewHolder = holder as ServiceViewHolder
        val disabledText = viewHolder.disabledText
        val timeText = viewHolder.timeText
        val nameText = viewHolder.nameText
        val icon = viewHolder.icon
        val superIcon = viewHolder.superIcon
        val info = items[position]
        var aiStr = ""
        // Only the exact belongType "ai_vision" picks the AI-vision label and icon; any other
        // value, including null, gets the basic AI ones.
        val isAi = info.belongType == "ai_vision"
        aiStr = if (isAi) activity.getString(R.string.com_ai_vision) else activity.getString(R.string.com_basic_ai)
        val aiIcon = if (info.belongType == "ai_vision") R.drawable.service_icon_ai_vision2 else R.drawable.service_icon_ai
        when (info.packageType) {
            1 -> {
                icon.setImageResource(aiIcon)
                nameText.text = aiStr
                showBindStatus(info, viewHolder)
            }
            2 -> {
                icon.setImageResource(R.drawable.service_icon_4g)
                var traffic = ""
                // A limited plan shows quantity and unit joined directly, so quantity 10 with
                // trafficPackage "GB" gives "10GB". An unlimited plan shows the lots-of label,
                // plus the cloud-event label when cloudType is 1 and the AI label when aiType is
                // 1.
                if (info.unlimited != 1) {
                    traffic = "${info.quantity}${info.trafficPackage}"
                } else if (info.cloudType == 1) {
                    traffic = if (info.aiType == 1) {
                        activity.getString(R.string.traffic_lots_of) + "+" + activity.getString(R.string.my_service_cloud_event) + "+" + aiStr
                    } else {
                        activity.getString(R.string.traffic_lots_of) + "+" + activity.getString(R.string.my_service_cloud_event)
                    }
                } else if (info.aiType == 1) {
                    traffic = activity.getString(R.string.traffic_lots_of) + "+" + aiStr
                } else {
                    traffic = activity.getString(R.string.traffic_lots_of)
                }
                // The label is followed by the detail in full-width parentheses, which are part of
                // the format string.
                nameText.text = String.format(Locale.CHINA, activity.getString(R.string.my_service_traffic_4G) + "（%s）", traffic)
                showBindStatus(info, viewHolder)
            }
            else -> {
                icon.setImageResource(R.drawable.service_icon_cloud)
                var cloud = ""
                // storageType 0 selects the event-recording label and any other value selects
                // continuous recording; aiType 1 appends the AI label after a plus sign.
                if (info.storageType == 0) {
                    cloud = if (info.aiType == 1) {
                        activity.getString(R.string.my_service_cloud_event) + "+" + aiStr
                    } else {
                        activity.getString(R.string.my_service_cloud_event)
                    }
                } else if (info.aiType == 1) {
                    cloud = activity.getString(R.string.my_service_cloud_continuous) + "+" + aiStr
                } else {
                    cloud = activity.getString(R.string.my_service_cloud_continuous)
                }
                nameText.text = String.format(Locale.CHINA, activity.getString(R.string.cloud_storage_service) + "（%s）", cloud)
                showBindStatus(info, viewHolder)
            }
        }
        // The 99-year badge wins over the 10-device badge, so mealQuantity 99 with bindDeviceNum
        // 12 shows only the 99-year badge. Every branch sets visibility because recycled rows keep
        // their earlier state.
        if (info.mealQuantity >= 99) {
            superIcon.visibility = View.VISIBLE
            superIcon.setImageResource(R.drawable.service_bg_99_years)
        } else if (info.bindDeviceNum >= 10) {
            superIcon.visibility = View.VISIBLE
            superIcon.setImageResource(R.drawable.service_bg_10_device)
        } else {
            superIcon.visibility = View.GONE
        }
        // 4G orders show only a purchase date. Other orders show start and end dates, both
        // formatted as yyyy.MM.dd.
        if (info.packageType == 2) {
            timeText.text = activity.getString(R.string.com_purchase_date) + ": " + CommonUtils.formatEpochMillisWithPattern(info.startTime, "yyyy.MM.dd")
        } else {
            timeText.text = CommonUtils.formatEpochMillisWithPattern(info.startTime, "yyyy.MM.dd") + "-" + CommonUtils.formatEpochMillisWithPattern(info.endTime, "yyyy.MM.dd")
        }
        // The position is captured when the row is bound, and a new listener replaces the old one
        // on every bind.
        viewHolder.itemView.setOnClickListener(ClickDispatcher(this, position, info))
        // Refund status 2 hides the dates and shows the disabled label. Both branches set both
        // views so a recycled row is fully reset.
        if (info.refundInfo != null && info.refundInfo.status == 2) {
            timeText.visibility = View.GONE
            disabledText.visibility = View.VISIBLE
        } else {
            timeText.visibility = View.VISIBLE
            disabledText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_service, parent, false)
        return ServiceViewHolder(view)
    }

    /**
     * The remaining slots are bindDeviceNum minus bindedNum; for 5 and 3 this gives 2, which uses
     * the plural template. When no slots remain, the size of bindedDeviceList is shown instead,
     * passed as a String, with the singular template for 0 or 1.
     */
    fun showBindStatus(info: ServiceOrderInfo, viewHolder: ServiceViewHolder) {
        if (info.bindDeviceNum - info.bindedNum > 0) {
            val bindCount = info.bindDeviceNum - info.bindedNum
            val locale = Locale.CHINA
            if (bindCount > 1) {
                viewHolder.deviceText.text = String.format(locale, activity.getString(R.string.my_service_device_bind_nums), bindCount)
            } else {
                viewHolder.deviceText.text = String.format(locale, activity.getString(R.string.my_service_device_bind_num), bindCount)
            }
        } else {
            val bindedCount = info.bindedDeviceList.size
            val locale = Locale.CHINA
            if (bindedCount > 1) {
                viewHolder.deviceText.text = String.format(locale, activity.getString(R.string.my_service_device_binded_nums), bindedCount.toString())
            } else {
                viewHolder.deviceText.text = String.format(locale, activity.getString(R.string.my_service_device_binded_num), bindedCount.toString())
            }
        }
    }
}
