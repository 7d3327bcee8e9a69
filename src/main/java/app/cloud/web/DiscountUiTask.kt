/*
 * Runs UI-thread work for the discount coupon fragment, choosing the work by the type code given
 * at construction. For type 0 the js field holds a package id rather than script. The matching
 * package from fragment.packageInfo is stored on the fragment and selected in the payment view
 * model, and then DiscountsCouponSelectDeviceActivity opens with that package's device count,
 * successUrl and saleId. Any other type evaluates js in the fragment's WebView without a result
 * callback.
 */
package app.cloud.web

import android.content.Intent
import android.os.Bundle
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponSelectDeviceActivity
import app.device.FileLogger

class DiscountUiTask(
    private val fragment: DiscountsCouponPageFragment,
    private val js: String,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val packageList: List<ServicePackageBean>? = fragment.packageInfo?.packageList
                // Ids are compared exactly; if several packages match, the last one wins, and a
                // null package list skips the loop.
                packageList?.forEach { pkg ->
                    if (js == pkg.id) {
                        fragment.servicePackageBean = pkg
                    }
                }
                // With no selected package the task logs and stops before touching the view model
                // or starting an activity.
                if (fragment.servicePackageBean == null) {
                    FileLogger.logWarn("tag", "--->Discounts--halloweenSubmitBuy--servicePackageBean is null")
                    return
                }

                fragment.payment.getViewModel().setSelectedPackage(fragment.servicePackageBean)
                fragment.payment.getViewModel().refreshDevices()
                val intent = Intent(fragment.requireContext(), DiscountsCouponSelectDeviceActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("bindDeviceNum", fragment.servicePackageBean!!.bindDeviceNum)
                    putString("successUrl", fragment.successUrl)
                    putString("saleId", fragment.saleId)
                }
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }

            1 -> {
                fragment.webView.evaluateJavascript(js, null)
            }

            else->{
                fragment.webView.evaluateJavascript(js, null)
            }
        }
    }
}
