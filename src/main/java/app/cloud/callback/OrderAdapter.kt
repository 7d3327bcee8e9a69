/*
 * Binds service order records into rows of an order list, where each row shows a title built from
 * the package kind, a duration or subscription label, the bound-device count, the order number,
 * the start time and a price with its currency symbol. onCreateViewHolder inflates item_order_new
 * into a DeviceOrderViewHolder. onBindViewHolder casts the holder back to that type and the list
 * element to ServiceOrderInfo. All text comes from the activity's string resources, and several
 * labels go through StringFormatter.setFormattedText with Locale.CHINA and a single format
 * argument.
 */
package app.cloud.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.apache.commons.lang3.StringUtils
import app.text2.MiscUtils
import app.encoding.StringFormatter
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.view.activity.cloud.OrderNewActivity
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.util.Locale

/**
 * itemList is untyped, and every element is cast to ServiceOrderInfo at bind time, so an element
 * of any other type throws ClassCastException when its row is bound. The activity supplies both
 * the string resources and the inflater context.
 */
class OrderAdapter(private val activity: OrderNewActivity, private val itemList: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as DeviceOrderViewHolder
            val deviceNumLayout = viewHolder.deviceNumLayout
            val orderNameText = viewHolder.orderNameText
            val packageTypeText = viewHolder.packageTypeText
            val serviceOrderInfo = itemList[position] as ServiceOrderInfo

            // belongType only chooses which AI label is appended to titles. Any value other than
            // exactly "ai_vision", including null, gives the basic AI label.
            val isAiVision = "ai_vision" == serviceOrderInfo.belongType
            val aiName = if (isAiVision) activity.getString(R.string.com_ai_vision) else activity.getString(R.string.com_basic_ai)

            // packageType chooses the title. 1 is AI analysis and 2 is a data (traffic) package.
            // Every other value, including 0 or an unexpected code, falls into the cloud storage
            // branch.
            when (serviceOrderInfo.packageType) {
                // AI智能分析
                1 -> orderNameText.text = activity.getString(R.string.ai_intelligent_analysis)

                // 流量套餐
                2-> {
                    // For unlimited packages the extras are joined with '+'. For example,
                    // cloudType 1 with aiType 1 gives the unlimited text, then the cloud event
                    // text, then the AI label. Limited packages use the text that
                    // OooO00o_2.OooO0oo builds from quantity and trafficPackage.
                    val unitText = when {
                        serviceOrderInfo.getUnlimited() == 1 -> {
                            val base = activity.getString(R.string.traffic_lots_of)
                            when {
                                serviceOrderInfo.cloudType == 1 && serviceOrderInfo.aiType == 1 ->
                                    "$base+${activity.getString(R.string.my_service_cloud_event)}+$aiName"
                                serviceOrderInfo.cloudType == 1 -> "$base+${activity.getString(R.string.my_service_cloud_event)}"
                                serviceOrderInfo.aiType == 1 -> "$base+$aiName"
                                else -> base
                            }
                        }
                        else -> OooO00o_2.OooO0oo(serviceOrderInfo.quantity, serviceOrderInfo.trafficPackage)
                    }
                    // The unit text is the only format argument and lands in the （%s） suffix
                    // appended to the 4G traffic label.
                    StringFormatter.setFormattedText(
                        arrayOf<Any?>(unitText),
                        1,
                        Locale.CHINA,
                        activity.getString(R.string.my_service_traffic_4G) + "（%s）",
                        orderNameText
                    )
                }
                // 云存储套餐
                else -> {
                    // storageType 0 means event recording, and any other value is treated as
                    // continuous recording. In both cases the AI label is appended when aiType is
                    // 1.
                    val unitText = when (serviceOrderInfo.storageType) {
                        0 -> { // 事件录像
                            val base = activity.getString(R.string.my_service_cloud_event)
                            if (serviceOrderInfo.aiType == 1) "$base+$aiName" else base
                        }
                        else -> { // 连续录像
                            val base = activity.getString(R.string.my_service_cloud_continuous)
                            if (serviceOrderInfo.aiType == 1) "$base+$aiName" else base
                        }
                    }
                    StringFormatter.setFormattedText(
                        arrayOf(unitText),
                        1,
                        Locale.CHINA,
                        activity.getString(R.string.cloud_storage_service) + "（%s）",
                        orderNameText
                    )
                }
            }
            // Visibility is set in both branches because rows are recycled: a row reused from a
            // data package must show the count again. The count text below is filled even while
            // the row is hidden.
            if (serviceOrderInfo.packageType == 2) {
                deviceNumLayout.visibility = View.GONE
            } else {
                deviceNumLayout.visibility = View.VISIBLE
            }
            viewHolder.deviceNumberText.text = serviceOrderInfo.bindDeviceNum.toString()
            viewHolder.orderNumberText.text = serviceOrderInfo.orderNum

            // The duration label depends on the package kind and on whether the order is a
            // recurring subscription (isSubPackage == 1). Subscriptions map mealType Y/X/S/M/W to
            // yearly, half-year, quarterly, monthly and weekly labels, and any other code shows
            // "Unknown".
            if (serviceOrderInfo.packageType == 2) {
                if (serviceOrderInfo.isSubPackage==1) {
                    if ("Y" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_annually_subscription)
                    } else if ("X" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_half_year_subscription)
                    } else if ("S" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_quarterly_subscription)
                    } else if ("M" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.apple_pay_monthly_subscription)
                    } else if ("W" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            "Weekly"
                    } else {
                        packageTypeText.text =
                            "Unknown"
                    }
                }else{
                    // One-off data packages show a day count that
                    // CommonUtils.calculateDurationDays computes from mealType and from
                    // mealQuantity passed as a string.
                    val days = CommonUtils.calculateDurationDays(
                        serviceOrderInfo.mealType,
                        serviceOrderInfo.mealQuantity.toString()
                    )
                    StringFormatter.setFormattedText(
                        arrayOf<Any>(days),
                        1,
                        Locale.CHINA,
                        activity.getString(R.string.cloud_service_days),
                        packageTypeText
                    )
                }
            } else {
                // For packages other than data, the length in units is serverTime multiplied by
                // mealQuantity. For example, serverTime 2 with mealQuantity 3 gives 6, shown with
                // the plural years or months label; a result of 1 or less shows the single-year or
                // single-month label.
                val multiple = serviceOrderInfo.serverTime
                val time = multiple * serviceOrderInfo.mealQuantity
                if (serviceOrderInfo.isSubPackage==1) {
                    if ("Y" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_annually_subscription)
                    } else if ("X" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_half_year_subscription)
                    } else if ("S" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_pay_quarterly_subscription)
                    } else if ("M" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.apple_pay_monthly_subscription)
                    } else if ("W" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            "Weekly"
                    } else {
                        packageTypeText.text =
                            "Unknown"
                    }
                }else {
                    // For one-off orders, Y and M use the computed time. X and S always show one
                    // half year or one season whatever the quantity, and W always shows 7 days.
                    if ("Y" == serviceOrderInfo.mealType) {
                        if (time > 1) {
                            StringFormatter.setFormattedText(
                                arrayOf<Any>(time),
                                1,
                                Locale.CHINA,
                                activity.getString(R.string.cloud_service_years),
                                packageTypeText
                            )
                        } else {
                            packageTypeText.text =
                                activity.getString(R.string.service_buy_one_year)
                        }
                    } else if ("X" == serviceOrderInfo.mealType) {
                        // substring(1) drops the first character of the half-year unit string
                        // before it is displayed.
                        packageTypeText.text =
                            activity.getString(R.string.device_cloud_half_year_unit).substring(1)
                    } else if ("S" == serviceOrderInfo.mealType) {
                        packageTypeText.text =
                            activity.getString(R.string.service_buy_one_season)
                    } else if ("M" == serviceOrderInfo.mealType) {
                        if (time > 1) {
                            StringFormatter.setFormattedText(
                                arrayOf<Any>(time),
                                1,
                                Locale.CHINA,
                                activity.getString(R.string.cloud_service_months),
                                packageTypeText
                            )
                        } else {
                            packageTypeText.text =
                                activity.getString(R.string.service_buy_one_month)
                        }
                    } else if ("W" == serviceOrderInfo.mealType) {
                        StringFormatter.setFormattedText(
                            arrayOf<Any>(7),
                            1,
                            Locale.CHINA,
                            activity.getString(R.string.cloud_service_days),
                            packageTypeText
                        )
                    } else if ("D" == serviceOrderInfo.mealType) {
                        // D uses serverTime alone, not its product with mealQuantity. It picks the
                        // plural days label above 1 and the singular label otherwise, including
                        // for 0 or negative values.
                        val tempTime = serviceOrderInfo.serverTime
                        if (tempTime > 1) {
                            StringFormatter.setFormattedText(
                                arrayOf<Any>(tempTime),
                                1,
                                Locale.CHINA,
                                activity.getString(R.string.cloud_service_days),
                                packageTypeText
                            )
                        } else {
                            StringFormatter.setFormattedText(
                                arrayOf<Any>(tempTime),
                                1,
                                Locale.CHINA,
                                activity.getString(R.string.cloud_service_day),
                                packageTypeText
                            )
                        }
                    } else {
                        packageTypeText.text = "Unknown"
                    }
                }
            }
            // startTime is read as epoch milliseconds and shown in a fixed year/month/day, 24-hour
            // pattern.
            viewHolder.payTimeText.text = CommonUtils.formatEpochMillisCustom(serviceOrderInfo.startTime, "yyyy/MM/dd HH:mm:ss")
            viewHolder.checkoutText.text = activity.getString(R.string.cloud_order_status_payed) + ":"
            // The price prefix is the order's currencySymbol unless it is null, blank or the
            // literal text "null". Otherwise it falls back to ￥ when the country code is CN and to
            // $ elsewhere. The symbol is joined directly in front of money.
            val compoundPrice = MiscUtils.concat(
                if (null != serviceOrderInfo.currencySymbol && !StringUtils.isBlank(serviceOrderInfo.currencySymbol) && serviceOrderInfo.currencySymbol != "null"
                )
                    serviceOrderInfo.currencySymbol
                else if ("CN" == CommonUtils2.getCountryCode())
                    "￥"
                else
                    "$",
                serviceOrderInfo.money)
            viewHolder.priceText.text = compoundPrice
            // A positive trialDays replaces whatever duration label was set above with the
            // trial-days text. Zero or negative leaves the duration label in place.
            if (serviceOrderInfo.trialDays > 0) {
                StringFormatter.setFormattedText(arrayOf<Any?>(serviceOrderInfo.trialDays),
                    1,
                    Locale.CHINA,
                    activity.getString(R.string.com_trial_days),
                    packageTypeText
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
            // parent still supplies the layout params.
            val view = LayoutInflater.from(activity).inflate(R.layout.item_order_new, parent, false)
            return DeviceOrderViewHolder(view)
        }
    }
