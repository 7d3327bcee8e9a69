/*
 * Handles a click on the discount-coupon device-selection screen, branching on the id given at
 * construction. Id 0 opens the add-device flow and picks the screen by region. Any other id
 * reports the package choice and then opens either a payment dialog or an auto-deduction dialog.
 * The checked devices, the view model's selected package and the policy checkbox all live on the
 * owning activity, so that activity must be set up before the first click.
 */
package app.cloud.web

import android.content.Intent
import android.view.View
import app.cache2.EventReporter
import app.util.CommonUtils3
import app.util.ConfigUtils
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponSelectDeviceActivity

class DeviceSelectClickListener(
    private val activity: DiscountsCouponSelectDeviceActivity,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (id) {
            0 -> {
                // South Asia always uses AddSeriesTypeActivity; elsewhere only the test region
                // switches to AddSeriesTypeByServerActivity.
                if (ConfigUtils.isSouthAsiaRegion()) {
                    val intent = Intent().apply {
                        setClass(activity, AddSeriesTypeActivity::class.java)
                    }
                    activity.startActivity(intent)
                } else {
                    val intent = Intent().apply {
                        if (ConfigUtils.isRegionTest()) {
                            setClass(activity, AddSeriesTypeByServerActivity::class.java)
                        } else {
                            setClass(activity, AddSeriesTypeActivity::class.java)
                        }
                    }
                    activity.startActivity(intent)
                }
            }

            else -> {
                // Rapid repeated taps return here before anything is reported or shown.
                if (CommonUtils3.isFastClick()) return
                //点击前上报埋点
                if (activity.adapterSelectDevice.getCheckedDevices().isNotEmpty()) {
                    val deviceCount = activity.viewModel.bindDeviceNum
                    val packageId = activity.viewModel.selectedPackage?.id
                    //上报套餐点击事件统计埋点
                    EventReporter.reportPackageSelect(
                        packageId,
                        activity.viewModel.selectedPackage?.packageName,
                        deviceCount,
                        activity.viewModel.payType,
                        activity.resolveSaleId()
                    )
                    // Example: a subscribed package with the first policy box unchecked calls
                    // showAutoDeductionDialog(0); a checked box or an unsubscribed package goes
                    // straight to the payment dialog.
                    if (activity.viewModel.isPackageSubscribed() && !activity.firstPolicyCheckBox.isChecked) {
                        activity.showAutoDeductionDialog(0)
                    } else {
                        activity.showPaymentDialog()
                    }
                }
            }
        }
    }
}
