/*
 * Binds a list of cloud-storage service packages to RecyclerView rows on a plan purchase screen.
 * The hosting activity sets the public flags (theme, title style, empty mode, discount and renew
 * options, and which package info to use). Each bind reads those flags to choose the layout, price
 * text, per-month conversion, discount badge, selection styling and plan title. Selection state
 * lives on the beans through isCheck, and ensureFirstChecked makes the first bean the selected one
 * when it is not. Row clicks go to an ActionClickListener holding the bean, this adapter and the
 * row position.
 */
package app.cloud.devices

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.cloud.callback.CloudPackageUtils
import dispatch6.EnableCallback as ActivityTask
import app.encoding.StringFormatter as NoSignalReporter
import app.text2.MiscUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import java.math.BigDecimal
import java.util.Locale

class ServicePackageAdapter(
    val activity: CloudServicePlan3Activity,
    val items: ArrayList<ServicePackageBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, the saving-percent badge is computed from altPackageInfo instead of packageInfo.
     */
    var useAltInfo: Boolean = false
    var packageInfo: ServicePackageInfo? = null
    var altPackageInfo: ServicePackageInfo? = null
    /**
     * Picks one of three colour schemes, 0 to 2; any other value applies no theme colours and no
     * checked icon or background.
     */
    var themeIndex: Int = 0
    var showDetailedTitle: Boolean = false
    /**
     * When true, every row uses the empty layout and binding returns before touching any views,
     * though the item count still follows items.
     */
    var emptyMode: Boolean = false
    var hideMealDiscount: Boolean = false
    /**
     * Together with a non-China user, this forces subscription titles for yearly and half-year
     * plans.
     */
    var allowRenewTag: Boolean = false
    var priceFormatter: ActivityTask? = null
    /**
     * View type 0 is the normal package row; getItemViewType returns only 0 or this value.
     */
    val emptyViewType: Int = 1
    val huntingViewType: Int = 2

    /**
     * Acts only when the list is non-empty and the first bean is unchecked: it clears every check
     * and then checks the first, leaving exactly one selected. If the first bean is already
     * checked, the other beans keep their state.
     */
    fun ensureFirstChecked() {
        if (items.size > 0 && !items[0].isCheck) {
            for (pkg in items) {
                pkg.setCheck(false)
            }
            items[0].setCheck(true)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (emptyMode) emptyViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates the normal row and huntingViewType the 4G layout; any other type,
        // including emptyViewType, gets the empty layout. All three share PackageViewHolder.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_service_package_3, parent, false
                )
                return PackageViewHolder(view)
            }
            huntingViewType -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_service_package_hunting_4g, parent, false
                )
                return PackageViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(activity).inflate(
                    R.layout.item_service_package_empty_3, parent, false
                )
                return PackageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pkgViewHolder = holder as PackageViewHolder
        val priceCompareText = pkgViewHolder.priceCompareText
        val priceDesText = pkgViewHolder.priceDesText
        val layoutPackage = pkgViewHolder.layoutPackage
        val checkIcon = pkgViewHolder.checkIcon
        val payText = pkgViewHolder.pricePayText
        val nameText = pkgViewHolder.nameText
        val discountsText = pkgViewHolder.discountsText

        if (emptyMode) {
            return
        }

        val currentPosition = position

        val packageBean = items[currentPosition]
        CloudPackageUtils.getMealUnitText(activity, packageBean)
        val priceText = MiscUtils.concat(
            packageBean.currencySymbol, CloudPackageUtils.getDisplayOriginalPrice(packageBean)
        )
        val priceSpannable = SpannableStringBuilder(priceText)
        // Only the currency prefix is drawn at 16sp; flag 18 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        priceSpannable.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 16.0f)),
            0, packageBean.currencySymbol.length, 18
        )
        payText.text = priceSpannable

        val isYearly = packageBean.mealType == "Y"
        // Quarterly (S), half-year (X) and yearly (Y) plans show a per-month conversion over 3, 6
        // or 12 months.
        if (isYearly || packageBean.mealType == "X" || packageBean.mealType == "S") {
            val months = when {
                packageBean.mealType == "S" -> 3
                packageBean.mealType == "X" -> 6
                else -> 12
            }
            val currencySymbol = packageBean.currencySymbol
            val discountMoney = packageBean.discountMoney
            var monthlyPrice: BigDecimal?
            val discountStr = discountMoney?.toString() ?: ""
            // The total comes from money when discountMoney reads "0" or "0.00", and from
            // discountMoney otherwise. A null discountMoney becomes an empty string, so it takes
            // the second branch and divides zero.
            if (discountStr == "0.00" || discountStr == "0") {
                monthlyPrice = packageBean.money ?: BigDecimal("0")
            } else {
                monthlyPrice = packageBean.discountMoney ?: BigDecimal("0")
            }
            // Example: an X plan with money 59.94 and discountMoney 0.00 gives 59.94 / 6 = 9.99.
            // Results round half up to two decimals, so a total of 100 over an S plan gives 33.33.
            val perMonth = monthlyPrice.divide(BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP)
            val perMonthPrice = MiscUtils.concat3(currencySymbol, perMonth.toString(), activity.getString(R.string.device_cloud_month_unit))
            NoSignalReporter.setFormattedText(
                arrayOf<Any>(perMonthPrice),
                1, Locale.CHINA,
                activity.getString(R.string.com_convert_into),
                priceDesText
            )
            // 0 is VISIBLE. The else branch uses 4 (INVISIBLE), which still reserves the text's
            // space, unlike the 8 (GONE) used below.
            priceDesText.visibility = 0
        } else {
            priceDesText.visibility = 4
        }

        // The struck-through compare price appears only when a discount price text exists;
        // otherwise it is removed from layout.
        if (CloudPackageUtils.getDiscountPriceText(packageBean) != "") {
            val compareText = MiscUtils.concat(
                packageBean.currencySymbol, CloudPackageUtils.getDiscountPriceText(packageBean)
            )
            val compareSpannable = SpannableStringBuilder(compareText)
            compareSpannable.setSpan(StrikethroughSpan(), 0, compareText.length, 18)
            priceCompareText.text = compareSpannable
            priceCompareText.visibility = 0
        } else {
            priceCompareText.visibility = 8
        }

        // Badge priority runs from a free trial, to a non-zero explicit discount, to a saving
        // percent from package info. The saving percent applies only to multi-month plans when
        // hideMealDiscount is off; every other case hides the badge.
        if (CloudPackageUtils.hasFreeTrial(packageBean)) {
            discountsText.text = activity.getString(R.string.com_free_trial)
            discountsText.visibility = 0
        } else if (!CommonUtils3.isInvalidString(packageBean.discount) && packageBean.discount != "0" && packageBean.discount != "0.00") {
            var discountText = String.format(
                Locale.CHINA,
                activity.getString(R.string.com_discount),
                CommonUtils.formatPercentOff(packageBean.discount)
            )
            // A Chinese UI shows the discount as a ratio in place of the localized percent-off
            // string.
            if ("zh" == CommonUtils2.getAppLanguageCode(activity)) {
                discountText = CommonUtils.formatDiscountRatio(packageBean.discount)
            }
            discountsText.text = discountText
            discountsText.visibility = 0
        } else if (hideMealDiscount || !(packageBean.mealType == "Y" || packageBean.mealType == "X" || packageBean.mealType == "S")) {
            discountsText.visibility = 8
        } else {
            val pkgInfo = when (useAltInfo) {
                true -> altPackageInfo
                false -> packageInfo
            }
            // The saving percent is looked up from the chosen package info by matching the bean's
            // pay, device, storage, meal, cloud and AI fields; a blank result hides the badge.
            val savingPercent = CloudPackageUtils.getSavingPercentByType(
                pkgInfo, packageBean.payType, packageBean.bindDeviceNum,
                packageBean.storageType, packageBean.storageTime,
                packageBean.mealType, packageBean.cloudType, packageBean.aiType,
                packageBean.mealQuantity
            )
            if (!CommonUtils3.isInvalidString(savingPercent)) {
                NoSignalReporter.setFormattedText(
                    arrayOf<Any>(savingPercent),
                    1, Locale.CHINA,
                    activity.getString(R.string.com_discount),
                    discountsText
                )
                discountsText.visibility = 0
            } else {
                discountsText.visibility = 8
            }
        }

        // Checked rows get the themed icon and background. With themeIndex outside 0 to 2, a
        // checked row keeps whatever a recycled holder last showed.
        if (packageBean.isCheck) {
            when (themeIndex) {
                0 -> {
                    checkIcon.setImageResource(R.drawable.ic_service_package_p_0)
                    layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_0)
                }
                1 -> {
                    checkIcon.setImageResource(R.drawable.ic_service_package_p_1)
                    layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_1)
                }
                2 -> {
                    checkIcon.setImageResource(R.drawable.ic_service_package_p_2)
                    layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_2)
                }
            }
        } else {
            checkIcon.setImageResource(R.drawable.ic_service_package_n)
            layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_n)
        }

        when (themeIndex) {
            0 -> {
                nameText.setTextColor(activity.getColor(R.color.font_service_theme_0_0))
                payText.setTextColor(activity.getColor(R.color.font_service_theme_0_0))
                discountsText.setBackgroundResource(R.drawable.shape_service_discount_0)
            }
            1 -> {
                nameText.setTextColor(activity.getColor(R.color.font_service_theme_1_0))
                payText.setTextColor(activity.getColor(R.color.font_service_theme_1_0))
                discountsText.setBackgroundResource(R.drawable.shape_service_discount_1)
            }
            2 -> {
                nameText.setTextColor(activity.getColor(R.color.font_service_theme_2_0))
                payText.setTextColor(activity.getColor(R.color.font_service_theme_2_0))
                discountsText.setBackgroundResource(R.drawable.shape_service_discount_2)
            }
        }

        // A yearly plan with a quantity of 100 or more is shown as a lifetime plan
        if (packageBean.mealQuantity >= 100 && packageBean.mealType == "Y") {
            // This runs after the theme block, so the lifetime background and text replace any
            // themed badge style or discount text set above, and force the badge visible.
            discountsText.setBackgroundResource(R.drawable.shape_service_discount_forever)
            discountsText.visibility = 0
            discountsText.text = activity.getString(R.string.service_enjoy_lifetime)
        }

        val storageTime = String.format(
            Locale.CHINA, activity.getString(R.string.cloud_service_days),
            packageBean.storageTime
        )
        var storageTypeText = activity.getString(R.string.my_service_cloud_event)
        // storageType 1 selects the continuous-recording label; every other value gets the event
        // label.
        if (packageBean.storageType == 1) {
            storageTypeText = activity.getString(R.string.my_service_cloud_continuous)
        }

        // For non-China users with allowRenewTag set, yearly and half-year plans are titled as
        // subscriptions whatever the bean says; all other cases use the bean's isSubscribe.
        val isSubscribe = if (allowRenewTag && !CommonUtils2.isChinaUser() && ("Y" == packageBean.mealType || "X" == packageBean.mealType)) {
            true
        } else {
            packageBean.isSubscribe
        }

        var planUnit: String
        // Detailed and short titles differ only for subscribed M and Y plans. Unknown meal types
        // fall back to fixed English text.
        if (showDetailedTitle) {
            planUnit = if (isSubscribe) {
                when (packageBean.mealType) {
                    "M" -> activity.getString(R.string.com_monthly)
                    "S" -> activity.getString(R.string.service_pay_quarterly_subscription)
                    "W" -> "Weekly"
                    "Y" -> activity.getString(R.string.service_pay_year_subscription)
                    "X" -> activity.getString(R.string.service_pay_half_year_subscription)
                    else -> "Unknown"
                }
            } else {
                // The X label is the half-year unit string from its second character on.
                when (packageBean.mealType) {
                    "M" -> activity.getString(R.string.service_buy_one_month)
                    "S" -> activity.getString(R.string.service_buy_one_season)
                    "W" -> "One Week"
                    "Y" -> activity.getString(R.string.service_buy_one_year)
                    "X" -> activity.getString(R.string.device_cloud_half_year_unit).substring(1)
                    else -> "Unknown"
                }
            }
        } else {
            planUnit = if (isSubscribe) {
                when (packageBean.mealType) {
                    "M" -> activity.getString(R.string.apple_pay_monthly_subscription)
                    "S" -> activity.getString(R.string.service_pay_quarterly_subscription)
                    "W" -> "Weekly"
                    "Y" -> activity.getString(R.string.service_pay_annually_subscription)
                    "X" -> activity.getString(R.string.service_pay_half_year_subscription)
                    else -> "Unknown"
                }
            } else {
                when (packageBean.mealType) {
                    "M" -> activity.getString(R.string.service_buy_one_month)
                    "S" -> activity.getString(R.string.service_buy_one_season)
                    "W" -> "One Week"
                    "Y" -> activity.getString(R.string.service_buy_one_year)
                    "X" -> activity.getString(R.string.device_cloud_half_year_unit).substring(1)
                    else -> "Unknown"
                }
            }
        }

        // This is applied after the choice above, so a lifetime plan is titled lifetime whatever
        // its subscription state.
        if (packageBean.mealQuantity >= 100 && packageBean.mealType == "Y") {
            planUnit = activity.getString(R.string.service_lifetime)
        }

        // Detailed titles combine days, storage type and plan unit. The English form passes a
        // newline and an opening parenthesis before the unit and appends a closing one. Chinese
        // joins the parts with no spaces, and other languages separate them with spaces.
        if (showDetailedTitle) {
            if (CommonUtils2.getAppLanguageCode(activity) == "en") {
                nameText.text = OooO0o_2.OooOOo0(storageTime, " ", storageTypeText, "\n(", planUnit).append(")").toString()
            } else if (CommonUtils2.getAppLanguageCode(activity) == "zh") {
                nameText.text = storageTime + storageTypeText + planUnit
            } else {
                nameText.text = OooO0o_2.OooOOO0(storageTime, " ", storageTypeText, " ", planUnit)
            }
        } else {
            nameText.text = planUnit
        }

        // The listener keeps this bean, this adapter and the position as of this bind.
        val clickListener = ActionClickListener(packageBean, this, currentPosition, 0x11)
        holder.itemView.setOnClickListener(clickListener)
    }
}
