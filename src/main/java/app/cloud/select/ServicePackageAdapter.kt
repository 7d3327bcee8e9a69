/*
 * Renders purchasable service packages as selectable rows, each showing a price, an optional
 * struck-through compare price, a discount badge and a period name. Two flags control the layout:
 * isSingleMode picks an empty row that is never bound, and isHunting4g picks a separate 4G row
 * layout with smaller price styling. Selection lives on each ServicePackageBean's isCheck; clicks
 * go to an ActionClickListener, and selectFirstIfNone resets the choice to the first package. When
 * serviceInfo is set, yearly packages with no other discount can show a saving percentage.
 */
package app.cloud.select

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cloud.callback.CloudPackageUtils
import app.encoding.StringFormatter
import app.text2.MiscUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import java.util.Locale

class ServicePackageAdapter(private val activity: BaseActivity?, itemList: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var serviceInfo: ServicePackageInfo? = null
    /**
     * These are view type codes, with 0 as the default layout; getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    private val typeNormal = 1
    private val typeHunting = 2
    var isSingleMode: Boolean = false
    val items: List<*> = itemList
    var isHunting4g: Boolean = false
    /** Set by the 4G plan screen together with isHunting4g: its packages are 4G data plans. */
    var isFourGMode: Boolean = false
    /**
     * When true, only the checked package may show a discount badge.
     */
    var onlyCheckedDiscount: Boolean = false
    var listener: ItemSelectListener? = null


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row gets the same type. Single mode takes precedence over 4G, so with both flags set
     * the type is 1 and the rows use the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isSingleMode) typeNormal else if (isHunting4g) typeHunting else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PackageViewHolder
        val packageLayout = viewHolder.packageLayout
        val checkView = viewHolder.checkView
        val pricePayView = viewHolder.pricePayView
        val priceCompareView = viewHolder.priceCompareView
        val discountsView = viewHolder.discountsView
        val nameView = viewHolder.nameView
        // Single-mode rows use the empty layout and carry no data, so nothing is bound.
        if (isSingleMode) {
            return
        }

        val servicePackageBean = items[position] as ServicePackageBean
        val mealUnit = CloudPackageUtils.getMealUnitText(activity!!, servicePackageBean)
        // The price text joins the currency, the original price and the meal unit; for parts "$",
        // "9.99" and "/month" it is "$9.99/month". Every span below covers only the part before
        // the first "/", here "$9.99". The text must therefore contain a "/", because otherwise
        // indexOf returns -1 and setSpan throws.
        val pricePayText = MiscUtils.concat3(servicePackageBean.currencySymbol, CloudPackageUtils.getDisplayOriginalPrice(servicePackageBean), mealUnit)
        val spannableStringBuilder = SpannableStringBuilder(pricePayText)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, pricePayText.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 20f)), 0, pricePayText.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF020927")), 0, pricePayText.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The 4G layout uses this variant, which is bold at 18sp without the fixed color; the
        // normal layout gets 20sp plus the color.
        val selectPricePayText = SpannableStringBuilder(pricePayText)
        selectPricePayText.setSpan(StyleSpan(Typeface.BOLD), 0, pricePayText.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        selectPricePayText.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(activity, 18f)), 0, pricePayText.indexOf("/"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        if (isHunting4g) {
            pricePayView.text = selectPricePayText
        } else {
            pricePayView.text = spannableStringBuilder
        }


        val discountPriceText: String = CloudPackageUtils.getDiscountPriceText(servicePackageBean)
        // A non-empty discount price text is shown struck through, with the same currency and meal
        // unit; an empty one hides the compare view.
        if (discountPriceText != "") {
            val priceText = MiscUtils.concat3(servicePackageBean.currencySymbol, CloudPackageUtils.getDiscountPriceText(servicePackageBean), mealUnit)
            val spannableStringBuilder1 = SpannableStringBuilder(priceText)
            spannableStringBuilder1.setSpan(StrikethroughSpan(), 0, priceText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            priceCompareView.text = spannableStringBuilder1
            priceCompareView.visibility = View.VISIBLE
        } else {
            priceCompareView.visibility = View.GONE
        }
        // The badge takes the first match in this order: hidden for an unchecked row when
        // onlyCheckedDiscount is set, then flash offer, then free trial, then a nonzero discount
        // value, and finally a yearly saving.
        discountsView.visibility = View.GONE
        if (onlyCheckedDiscount && !servicePackageBean.isCheck) {
            //仅显示选中包的折扣
        } else if (servicePackageBean.flashOffer == 1) {
            discountsView.text = activity!!.getString(R.string.service_limited_time_discount)
            discountsView.visibility = View.VISIBLE
        } else if (CloudPackageUtils.hasFreeTrial(servicePackageBean)) {
            discountsView.text = activity!!.getString(R.string.com_free_trial)
            discountsView.visibility = View.VISIBLE
        } else if (!CommonUtils3.isInvalidString(servicePackageBean.discount) && servicePackageBean.discount != "0" && servicePackageBean.discount != "0.00") {
            // Invalid, "0" and "0.00" discount values count as no discount and fall through to the
            // yearly saving check.
            var discountBuild = String.format(Locale.CHINA, activity!!.getString(R.string.com_discount), CommonUtils.formatPercentOff(servicePackageBean.discount))
            // For a Chinese app language, the formatted percent-off text is replaced by
            // formatDiscountRatio's wording.
            if ("zh" == CommonUtils2.getAppLanguageCode(activity)) {
                discountBuild = CommonUtils.formatDiscountRatio(servicePackageBean.discount)
            }
            discountsView.text = discountBuild

            discountsView.visibility = View.VISIBLE
        } else {
            // Only yearly ("Y") packages that are not subscriptions can show a saving, and only
            // once serviceInfo is set; an invalid saving value hides the badge.
            if (servicePackageBean.mealType == "Y" && serviceInfo != null && !servicePackageBean.isSubscribe) {
                val savingDiscount = CloudPackageUtils.getSavingPercent(serviceInfo!!, servicePackageBean.payType, servicePackageBean.bindDeviceNum, servicePackageBean.storageType, servicePackageBean.aiType, servicePackageBean.storageTime)
                if (!CommonUtils3.isInvalidString(savingDiscount)) {
                    StringFormatter.setFormattedText(arrayOf(savingDiscount), 1, Locale.CHINA, activity!!.getString(R.string.com_discount), discountsView)
                    discountsView.visibility = View.VISIBLE
                } else {
                    discountsView.visibility = View.GONE
                }
            } else {
                discountsView.visibility = View.GONE
            }
        }

        // A checked package changes both the check icon and the row background.
        if (servicePackageBean.isCheck) {
            checkView.setImageResource(R.drawable.ic_mode_selected)
            packageLayout.setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10)
        } else {
            checkView.setImageResource(R.drawable.ic_mode_select)
            packageLayout.setBackgroundResource(R.drawable.shape_corner10_fill_white)
        }
        // Subscription names are used for any subscribed package, and also for yearly or half-year
        // packages in the 4G layout for users outside China. In every other case the one-time
        // purchase names are used.
        if ((isHunting4g && !CommonUtils2.isChinaUser() && ("Y" == servicePackageBean.mealType || "X" == servicePackageBean.mealType)) || servicePackageBean.isSubscribe) {
            if (servicePackageBean.mealType == "Y") {
                nameView.text = activity!!.getString(R.string.service_pay_annually_subscription)
            } else if (servicePackageBean.mealType == "X") {
                nameView.text = activity!!.getString(R.string.service_pay_half_year_subscription)
            } else if (servicePackageBean.mealType == "S") {
                nameView.text = activity!!.getString(R.string.service_pay_quarterly_subscription)
            } else if (servicePackageBean.mealType == "M") {
                nameView.text = activity!!.getString(R.string.apple_pay_monthly_subscription)
            } else if (servicePackageBean.mealType == "W") {
                nameView.text = "Weekly"
            } else {
                // Meal types other than Y, X, S, M and W show "Unknown".
                nameView.text = "Unknown"
            }
        } else {
            if (servicePackageBean.mealType == "Y") {
                nameView.text = activity!!.getString(R.string.service_buy_one_year)
            } else if (servicePackageBean.mealType == "X") {
                // The half-year unit string drops its first character so it can serve as the name.
                nameView.text = activity!!.getString(R.string.device_cloud_half_year_unit).substring(1)
            } else if (servicePackageBean.mealType == "S") {
                nameView.text = activity!!.getString(R.string.service_buy_one_season)
            } else if (servicePackageBean.mealType == "M") {
                nameView.text = activity!!.getString(R.string.service_buy_one_month)
            } else if (servicePackageBean.mealType == "W") {
                nameView.text = "One Week"
            } else {
                nameView.text = "Unknown"
            }
        }
        // Clicks carry the package, this adapter, the bound position and the fixed action code 15.
        viewHolder.itemView.setOnClickListener(ActionClickListener(servicePackageBean, this, position, 15))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gets the normal layout and typeHunting gets the 4G layout; any other type,
        // including typeNormal, gets the empty layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_service_package, parent, false)
            return PackageViewHolder(view)
        } else if (viewType == typeHunting) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_service_package_hunting_4g, parent, false)
            return PackageViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_service_package_empty, parent, false)
            return PackageViewHolder(view)
        }
    }


    /**
     * Whenever the first package is unchecked, this clears every selection and checks the first
     * package, even if another package was checked. An empty list, or a first package that is
     * already checked, is left alone. The adapter is not notified here.
     */
    fun selectFirstIfNone() {
        if (items.isNotEmpty() && !(items[0] as ServicePackageBean).isCheck) {

            for (servicePackageBean in items as List<ServicePackageBean>) {
                servicePackageBean.isCheck = false

            }
            (items[0] as ServicePackageBean).isCheck = true

        }

    }

}
