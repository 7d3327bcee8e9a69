package ui.overlay

import app.device.FileLogger
import app.util.CommonUtils3
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import org.json.JSONArray
import java.util.ArrayList

/**
 * The discount page's own payment (DiscountsJsInterface.initiatePayment) on the activity, as
 * the fragment's page does it (o00000O0_2 kind 2) on its payment presenter: the package with
 * packageId is looked up in the page's package info and then in its second (AI) package info,
 * given to the payment view model with the devices of deviceIdList and the country of display,
 * and the payment goes on by the view model's pay process. operationId and activityId are the
 * page's report values; the payment does not read them.
 */
class PaymentRunnable(
    private val activity: DiscountsCouponPageActivity,
    private val successUrl: String,
    private val deviceIdList: String,
    private val operationId: String,
    private val activityId: String,
    private val display: String,
    private val packageId: String,
) : Runnable {

    override fun run() {
        val payment = activity.paymentHandler
        payment.successUrl = successUrl
        payment.getViewModel().payFromWeb.value = true
        payment.getViewModel().userPolicyChecked.value = true
        payment.getViewModel().setFromDiscountPage(true)

        activity.servicePackageBean = null
        activity.servicePackageInfo?.packageList?.let { list ->
            for (data in list) {
                if (packageId == data.id) {
                    activity.servicePackageBean = data
                }
            }
        }
        var isAi = false
        activity.selectedPackageInfo?.packageList?.let { list ->
            for (data in list) {
                if (packageId == data.id) {
                    activity.servicePackageBean = data
                    isAi = true
                }
            }
        }

        val bean = activity.servicePackageBean
        if (bean == null) {
            FileLogger.logWarn("tag", "--->Discounts--initiatePayment--servicePackageBean is null")
            return
        }
        val viewModel = payment.getViewModel()
        viewModel.applyPackageSettings(bean)
        viewModel.setCloudAiEnabled(isAi)
        val deviceList = ArrayList<CameraInfo>()
        try {
            val jArr = JSONArray(deviceIdList)
            for (i in 0 until jArr.length()) {
                val did = jArr.getString(i)
                if (CommonUtils3.isValidString(did)) {
                    val info = CameraInfo()
                    info.setDeviceID(did)
                    deviceList.add(info)
                }
            }
        } catch (e: Exception) {
            FileLogger.logWarn("tag", "--->Discounts--createDeviceList--parse error: $e")
        }
        viewModel.cameraListData.value = deviceList
        if (!viewModel.selectedCountryTags.contains(display)) {
            viewModel.countryCodeData.value = display
        }
        viewModel.selectDefaultPackage()
        if (viewModel.isPayProcessStepTwo()) {
            viewModel.setPayType(8)
            viewModel.selectDefaultPackage()
            payment.handlePayType()
        } else {
            if (viewModel.payItemList.any { it.type == 3 } && viewModel.getValidActivityId().isNotEmpty()) {
                activity.servicePackageInfo?.let { viewModel.queryProductList(it) }
            }
            payment.showPayDialog()
        }
    }
}
