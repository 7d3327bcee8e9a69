/*
 * Looks up the price of a cloud-service package in a ServicePackageInfo and shows it in a
 * TextView, and keeps a registry of open cloud pages that can be finished together. The three
 * pricing functions scan packageList the same way, matching device count, storage type, pay type
 * and, for the two display functions, meal type and subscription status. The scan never stops
 * early, so the last match wins. With two or more devices, storageType 1 and payType 3, the
 * payType 2 package is used instead (showPriceInfo also needs mealType "Y"). Displayed prices come
 * from GooglePayManager.getPayMoney, while the discount uses each package's money field.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.GooglePayManager
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.R
import java.math.BigDecimal

object CloudUtils {

    /**
     * Holds strong references to the activities until removeCloudPage or clearCloudPage drops
     * them; a second add under the same key replaces the first without finishing it.
     */
    private val cloudPages = HashMap<String, Activity>()

    fun addCloudPage(key: String, activity: Activity) {
        cloudPages[key] = activity
    }

    fun removeCloudPage(key: String) {
        // Only forgets the activity; it is not finished.
        cloudPages.remove(key)
    }

    fun clearCloudPage(){
        // Each registered activity is finished before the map is emptied.
        cloudPages.entries.forEach {
            it.value.finish()
        }
        cloudPages.clear()
    }

    fun showPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        subscribe: Boolean,
        num: Int,
        mealType: String,
        storageType: Int,
        payType: Int,
    ) {
        // Subscriptions show a month unit and others a year unit; the leading "/" marks where the
        // bold price ends.
        var unit =
            "/" + if (subscribe) context.getString(R.string.cloud_service_month_unit) else context.getString(
                R.string.cloud_service_year_unit
            )
        // With no matching package the text reads "0" plus the unit.
        var symbol = ""
        var money = "0"
        // With subscribe true, a package passes if it is flagged as a subscription or its mealType
        // is "M"; with subscribe false, it passes if it is unflagged or its mealType is not "M".
        servicePackageInfo.packageList?.forEach {
            if (mealType == "Y" && num >= 2) {
                if (storageType == 1 && payType == 3) {
                    // multi-device yearly continuous storage is priced by the pay type 2 package
                    if (it.isSubscribe == subscribe || (it.mealType == "M") == subscribe) {
                        if (it != null && it.bindDeviceNum == num && it.mealType == mealType && it.storageType == storageType && it.payType == 2) {
                            symbol = it.currencySymbol
                            money = GooglePayManager.getInstance().getPayMoney(it).toString()
                        }
                    }
                } else {
                    if (it.isSubscribe == subscribe || (it.mealType == "M") == subscribe) {
                        if (it != null && it.bindDeviceNum == num && it.mealType == mealType && it.storageType == storageType && it.payType == payType) {
                            symbol = it.currencySymbol
                            money = GooglePayManager.getInstance().getPayMoney(it).toString()
                        }
                    }
                }
            } else {
                if (it.isSubscribe == subscribe || (it.mealType == "M") == subscribe) {
                    if (it != null && it.bindDeviceNum == num && it.mealType == mealType && it.storageType == storageType && it.payType == payType) {
                        symbol = it.currencySymbol
                        money = GooglePayManager.getInstance().getPayMoney(it).toString()
                    }
                }
            }
        }
        // Example: "$", "12.99" and "/yr" give "$12.99/yr", and the spans cover indices 0 to 6,
        // which is the "$12.99" part.
        val total = symbol + money + unit
        val style = SpannableStringBuilder(total)
        style.setSpan(StyleSpan(Typeface.BOLD), 0, total.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, 20F)),
            0,
            total.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = style
    }

    fun showComputeMonthPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        num: Int,
        storageType: Int,
        payType: Int,
    ) {
        var unit = "/" + context.getString(R.string.cloud_service_month_unit)
        var symbol = ""
        var money = "0"
        servicePackageInfo.packageList?.forEach {
            if (num >= 2) {
                if (storageType == 1 && payType == 3) {
                    // Only non-subscription yearly packages count; their price is spread over 12
                    // months below.
                    if (!it.isSubscribe) {
                        if (it != null && it.bindDeviceNum == num && it.mealType == "Y" && it.storageType == storageType && it.payType == 2) {
                            symbol = it.currencySymbol
                            money = GooglePayManager.getInstance().getPayMoney(it).toString()
                        }
                    }
                } else {
                    if (!it.isSubscribe) {
                        if (it != null && it.bindDeviceNum == num && it.mealType == "Y" && it.storageType == storageType && it.payType == payType) {
                            symbol = it.currencySymbol
                            money = GooglePayManager.getInstance().getPayMoney(it).toString()
                        }
                    }
                }
            } else {
                if (!it.isSubscribe) {
                    if (it != null && it.bindDeviceNum == num && it.mealType == "Y" && it.storageType == storageType && it.payType == payType) {
                        symbol = it.currencySymbol
                        money = GooglePayManager.getInstance().getPayMoney(it).toString()
                    }
                }
            }
        }
        // Rounds up at two decimals: 100 gives 8.34 and the unmatched "0" gives "0.00"; money must
        // parse as a decimal or BigDecimal throws NumberFormatException.
        money = BigDecimal(money).divide(BigDecimal(12), 2, BigDecimal.ROUND_CEILING).toString()
        val total = symbol + money + unit
        view.text = total
    }

    /**
     * Returns how much cheaper per month the annual plan is than the monthly one, as a percentage
     * string, or "" when either price is missing.
     */
    fun computeDiscount(servicePackageInfo: ServicePackageInfo, num: Int, storageType: Int, payType: Int): String {
        var annualPrice: BigDecimal? = null
        var monthlyPrice: BigDecimal? = null
        // mealType is not filtered here: a match counts as monthly if it is a subscription or has
        // mealType "M" and as annual otherwise, and later matches overwrite earlier ones.
        servicePackageInfo.packageList?.forEach {
            if (num >= 2) {
                if (storageType == 1 && payType == 3) {
                    if (it != null && it.bindDeviceNum == num && it.storageType == storageType && it.payType == 2) {
                        if (it.isSubscribe || it.mealType == "M")
                            monthlyPrice = it.money
                        else
                            annualPrice = it.money
                    }
                } else {
                    if (it != null && it.bindDeviceNum == num && it.storageType == storageType && it.payType == payType) {
                        if (it.isSubscribe || it.mealType == "M")
                            monthlyPrice = it.money
                        else
                            annualPrice = it.money
                    }
                }
            } else {
                if (it != null && it.bindDeviceNum == num && it.storageType == storageType && it.payType == payType) {
                    if (it.isSubscribe || it.mealType == "M")
                        monthlyPrice = it.money
                    else
                        annualPrice = it.money
                }
            }
        }
        if (annualPrice == null || monthlyPrice == null) return ""
        val m = annualPrice!!.divide(BigDecimal(12), 2, BigDecimal.ROUND_HALF_UP)
        val discount = monthlyPrice!!.subtract(m)
        // The int argument is a rounding mode (2 is ROUND_CEILING), so the quotient keeps the
        // dividend's scale: annual 96.00 and monthly 10.00 give m 8.00 and discount 2.00, then
        // 200.00 / 10.00 gives "20.00%". A zero monthly price makes divide throw
        // ArithmeticException.
        val d = discount.multiply(BigDecimal(100)).divide(monthlyPrice, 2).toString()
        return "$d%"
    }

}
