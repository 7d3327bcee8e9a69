/*
 * Handles LiveData results on the cloud service select screen, with mode choosing the kind of
 * value. Mode 0 refreshes the price and discount texts. Mode 1 takes the order result and starts
 * WeChat pay or a PayPal-style checkout page. Any other mode opens the user agreement URL in a web
 * view. Modes 1 and above return early on null and reset their LiveData to null after handling, so
 * that reset is not processed again.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import app.core.WeChatPayHelper
import app.json.SafeJsonObject
import org.apache.commons.lang3.StringUtils

/**
 * LiveData 结果处理器。
 */
class SelectResultHandler(
    @JvmField val activity: CloudServiceSelectActivity,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val pkg = o as ServicePackageBean?
                activity.priceText?.text = activity.viewModel.payAmount
                // Discount packages always show 0.00 here; others show the view model's priceText.
                activity.discountText?.text =
                    if (activity.viewModel.isDiscountPackage) "0.00" else activity.viewModel.priceText
            }
            1 -> { // the order result (mealTypeData)
                val data = o as BaseData<*>? ?: return
                activity.dismissLoading()
                if (data.isSuccess) {
                    // Pay type 7 expects data.data to be a JSON string holding the WeChat payment
                    // fields.
                    if (activity.viewModel.payType == 7) {
                        // 微信支付
                        WeChatPayHelper.initWxApi(activity)
                        val json = SafeJsonObject(data.data as String, 0)
                        // The third-party order id is stored on the activity before payment
                        // starts.
                        activity.pendingOrderId = json.optString("thirdOrderId")
                        val partnerId = json.optString("partnerId")
                        val prepayId = json.optString("prepayId")
                        val nonceStr = json.optString("noncestr")
                        val timeStamp = json.optLong("timeStamp")
                        val sign = json.optString("sign")
                        WeChatPayHelper.payWithWeChat(timeStamp, partnerId, prepayId, nonceStr, sign)
                    } else if ((activity.viewModel.payType == 2 || activity.viewModel.payType == 6) && !TextUtils.isEmpty(data.data as CharSequence?)) {
                        // Only a value starting with http opens the checkout page, and https also
                        // matches this prefix.
                        if (StringUtils.startsWith(data.data as String, "http")) {
                            val intent = Intent(activity, PaypalCheckoutActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("url", data.data as String)
                            bundle.putInt("payType", activity.viewModel.payType)
                            val pkg = activity.viewModel.selectedPackage
                            // With no selected package, subscribe is passed as false.
                            bundle.putBoolean("subscribe", pkg?.isSubscribe == true)
                            bundle.putInt("servicePackageType", activity.viewModel.packageType)
                            bundle.putString("saleId", activity.viewModel.getSaleId())
                            bundle.putString("mealType", activity.viewModel.mealType2)
                            intent.putExtras(bundle)
                            // Launching through paypalLauncher sends the checkout result back to
                            // the activity.
                            activity.paypalLauncher.launch(intent)
                        }
                    }
                } else {
                    // Error code 1241 gets its own message only for pay type 2; every other
                    // failure shows the generic create-order message.
                    if (activity.viewModel.payType == 2 && data.code == 1241) {
                        activity.showToast(R.string.error_1241)
                    } else {
                        activity.showToast(R.string.apple_pay_create_order_failed)
                    }
                }
                activity.viewModel.mealTypeData.value = null
            }
            else -> { // the user agreement URL (phoneCodeData, as CloudOrderHandler 0)
                val url = o as String? ?: return
                activity.dismissLoading()
                // An empty URL opens nothing, but loading is still dismissed and the value still
                // reset.
                if (!TextUtils.isEmpty(url)) {
                    CommonWebViewActivity.startWebViewWithType(1, activity, url, activity.getString(R.string.com_user_agreement))
                }
                activity.viewModel.phoneCodeData.value = null
            }
        }
    }
}
