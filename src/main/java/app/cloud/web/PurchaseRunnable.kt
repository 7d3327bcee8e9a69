/*
 * Resolves the package id chosen on the web page to a package bean held by the activity, then
 * opens device selection for it. servicePackageInfo is scanned first and selectedPackageInfo
 * second, so a match in the second list overwrites a first-list match. The chosen bean and the
 * paidRef flag go to the payment view model. A bundle with the bean's device count, the caller's
 * noFilter and payFromWeb, the handler's successUrl and saleId, and any cameraInfo then launches
 * CloudSelectDevice3Activity. It must run on the UI thread, where DiscountsJsInterface posts it.
 */
package app.cloud.web

import android.content.Intent
import android.os.Bundle

import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity

import kotlin.jvm.internal.Ref

import app.device.Logger2

class PurchaseRunnable(
    private val activity: DiscountsCouponPageActivity,
    private val paidRef: Ref.BooleanRef,
    private val noFilter: Int,
    private val payFromWeb: Boolean,
    private val packageId: String
) : Runnable {

    override fun run() {
        val packageInfo = activity.servicePackageInfo
        if (packageInfo != null) {
            val packageList = packageInfo.packageList
            if (packageList != null) {
                // The loop does not stop at the first hit, so if ids repeat, the last matching
                // bean in the list is the one kept.
                for (bean in packageList) {
                    if (packageId == bean.id) {
                        activity.servicePackageBean = bean
                    }
                }
            }
        }
        // A match in the secondary list is flagged through paidRef
        val secondaryPackageInfo = activity.selectedPackageInfo
        if (secondaryPackageInfo != null) {
            val packageList = secondaryPackageInfo.packageList
            if (packageList != null) {
                for (bean in packageList) {
                    if (packageId == bean.id) {
                        activity.servicePackageBean = bean
                        paidRef.element = true
                    }
                }
            }
        }
        // Nothing is launched without a bean; the run ends after logging a warning.
        if (activity.servicePackageBean == null) {
            Logger2.logWarn("tag", "--->Discounts--halloweenSubmitBuy--servicePackageBean is null")
            return
        }
        // The choice goes to the screen's payment view model, as the fragment twin's
        // initiatePayment applies it (o00000O0_2 kind 2): the package, and whether it came from the
        // second (AI) package list.
        activity.paymentHandler.getViewModel().applyPackageSettings(activity.servicePackageBean!!)
        activity.paymentHandler.getViewModel().setCloudAiEnabled(paidRef.element)
        val intent = Intent(activity, CloudSelectDevice3Activity::class.java)
        val bundle = Bundle()
        // bindDeviceNum comes from the resolved bean, and userPolicyChecked is always true on this
        // path.
        bundle.putInt("bindDeviceNum", activity.servicePackageBean!!.bindDeviceNum)
        bundle.putInt("noFilter", noFilter)
        bundle.putString("successUrl", activity.paymentHandler.successUrl)
        bundle.putString("saleId", activity.paymentHandler.saleId)
        bundle.putBoolean("userPolicyChecked", true)
        bundle.putBoolean("payFromWeb", payFromWeb)
        val cameraInfo = activity.cameraInfo
        // cameraInfo and formSetting are added together, and only when the activity has a camera;
        // without one, the selection screen gets neither key.
        if (cameraInfo != null) {
            bundle.putSerializable("cameraInfo", cameraInfo)
            bundle.putBoolean("formSetting", true)
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
