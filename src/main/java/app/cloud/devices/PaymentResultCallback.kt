/*
 * Handles the results of payment requests, with kind choosing which one: 0 takes a pay web URL, 1
 * takes the order-creation response, and any other kind takes an activation response. Each path
 * first dismisses the owner's loading indicator. Order creation branches on
 * viewModel.currentPayType: it either launches a checkout page through owner.resultLauncher or
 * calls WeChatPayHelper, then reports the order and clears discountData. Activation success
 * notifies listeners, sets CommonUtils2.isInitialized and finishes the owner with RESULT_OK and
 * Active=true. Every path returns Unit.
 */
package app.cloud.devices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.EventBus
import app.cache2.EventReporter
import app.cloud.devices.CloudPayBaseActivity
import app.core.WeChatPayHelper
import app.device.FileLogger
import app.devicesetup.adapter.CommonHelper
import app.json.JsonObjectWrapper
import org.apache.commons.lang3.StringUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity

class PaymentResultCallback(
    val owner: CloudPayBaseActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                // A null result returns at once, so loading is not dismissed and orderSourceData
                // is not cleared; a non-String value throws.
                val url = p1 as String? ?: return Unit
                val self = owner
                self.dismissLoading()
                val payWebUrl = url
                if (!TextUtils.isEmpty(payWebUrl)) {
                    val uaTitle = self.getString(R.string.com_user_agreement)
                    CommonWebViewActivity.startWebViewWithType(
                        1, self, payWebUrl, uaTitle
                    )
                }
                // Cleared after every non-null URL, even an empty one that opens nothing.
                self.viewModel.orderSourceData.value = null
                return Unit
            }
            1->{
                // As in kind 0, a null result returns before dismissLoading and before
                // discountData is cleared.
                val data = p1 as BaseData<*>? ?: return Unit
                val self = owner
                self.dismissLoading()
                val alarmLauncher = self.resultLauncher
                val isSuccess = data.isSuccess
                if (isSuccess) {
                    if (self.viewModel.currentPayType == 8) {
                        // PayPal创建订单成功，打开CheckOut页面
                        val jsonObject = JsonObjectWrapper(data.data as String, 0)
                        val checkoutUrl = jsonObject.optString("approveUrl")
                        val orderId = jsonObject.optString("thirdOrderId")
                        val intent = Intent(self, PaypalCheckoutActivity::class.java)

                        val checkoutUrlBundle = CommonHelper.createBundle("url", checkoutUrl, "orderId", orderId)
                        checkoutUrlBundle.putInt("payType", self.viewModel.currentPayType)
                        val pkg: ServicePackageBean? = self.viewModel.selectedPackage
                        // With no selected package, the order counts as not subscribed.
                        checkoutUrlBundle.putBoolean("subscribe", pkg != null && pkg.isSubscribe)
                        checkoutUrlBundle.putInt("servicePackageType", self.viewModel.paymentMode)
                        checkoutUrlBundle.putString("activityId", self.viewModel.validActivityId)
                        checkoutUrlBundle.putString("mealType", self.viewModel.mealType4)
                        // Prefers the package's saleCouponId, then the saleCouponId live value,
                        // then an empty string. With no package and a null live value, the extra
                        // is "". The 2/6 branch below sends viewModel.couponId instead.
                        val saleCouponId = self.viewModel.run {
                            selectedPackage?.saleCouponId
                                ?: ((saleCouponId.value as String?)?: "")
                        }
                        checkoutUrlBundle.putString("saleCouponId", saleCouponId)
                        intent.putExtras(checkoutUrlBundle)
                        // The source extra is set on the launching Intent;
                        // PaymentActivityResultHandler matches the same string on the Intent that
                        // comes back.
                        intent.putExtra("source", "PaypalCheckout")
                        alarmLauncher.launch(intent)
                    } else if (self.viewModel.currentPayType == 7) {
                        WeChatPayHelper.initWxApi(self)
                        // 微信支付
                        val jsonObject = JsonObjectWrapper(data.data as String, 0)
                        // 内部订单号
                        val userOrderInfo = jsonObject.optString("thirdOrderId")
                        // Keeps the thirdOrderId on the owner as pendingCurrency before payment
                        // starts.
                        self.pendingCurrency = userOrderInfo
                        val partnerId = jsonObject.optString("partnerId")
                        val prepayId = jsonObject.optString("prepayId")
                        val nonceStr = jsonObject.optString("noncestr")
                        // timeStamp is read as a long, unlike the other fields, which are read as
                        // strings.
                        val timeStamp = jsonObject.optLong("timeStamp")
                        val sign = jsonObject.optString("sign")
                        WeChatPayHelper.payWithWeChat(timeStamp, partnerId, prepayId, nonceStr, sign)
                    } else if (self.viewModel.currentPayType == 2 || self.viewModel.currentPayType == 6) {
                        // Only a non-empty String starting with "http" (case-sensitive) opens the
                        // checkout; any other data does nothing here but still falls through to
                        // the report.
                        val data2 = data.data as CharSequence?

                        val isTrue = !TextUtils.isEmpty(data2)
                        if(isTrue) {
                            val data3 = data.data as String
                            val isStartsWith = StringUtils.startsWith(data3, "http")
                            if(isStartsWith){
                                val intent = Intent(self, PaypalCheckoutActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("url", data.data as String)
                                bundle.putInt("payType", self.viewModel.currentPayType)
                                val pkg: ServicePackageBean? = self.viewModel.selectedPackage
                                bundle.putBoolean("subscribe", pkg?.isSubscribe ?: false)
                                bundle.putInt("servicePackageType", self.viewModel.paymentMode)
                                bundle.putString("activityId", self.viewModel.validActivityId)
                                bundle.putString("mealType", self.viewModel.mealType4)
                                bundle.putString("saleCouponId", self.viewModel.couponId)
                                intent.putExtras(bundle)
                                intent.putExtra("source", "PaypalCheckout")
                                alarmLauncher.launch(intent)
                            }
                        }
                    }
                    // The order is reported after every successful creation, whatever the pay
                    // type, including types that matched none of the branches above.
                    val deviceIdListArray: String = CommonUtils2.toJsonArrayString(self.viewModel.deviceIdList)
                    val pkg: ServicePackageBean? = self.viewModel.selectedPackage
                    EventReporter.reportOrderPay(
                        deviceIdListArray,
                        pkg?.id,
                        self.viewModel.mealType4,
                        self.viewModel.currentPayType,
                        self.viewModel.countryCode2,
                        self.viewModel.couponId,
                        self.viewModel.validActivityId
                    )
                } else {
                    // Code 1241 gets its own message only with pay type 2; every other failure,
                    // including 1241 with other pay types, shows the generic order-failed toast.
                    if (self.viewModel.currentPayType == 2 &&
                        data.code == 1241
                    ) {
                        self.showToast(R.string.error_1241)
                    } else {
                        self.showToast(R.string.apple_pay_create_order_failed)
                    }
                }
                // Cleared on success and on failure alike.
                self.viewModel.discountData.value = null
                return Unit
            }
            else->{
                // Unlike kinds 0 and 1, p1 must be a non-null BaseData here.
                val data = p1 as BaseData<*>
                val self = owner
                self.dismissLoading()
                val isSuccess = data.isSuccess
                if (isSuccess) {
                    FileLogger.logWarn(self.className, "--->refreshDeviceList--RxBus")
                    // Listeners are notified before the result is set and the screen finishes.
                    CommonHelper.notifyResult(
                        true, EventBus.getInstance()
                    )
                    CommonUtils2.isInitialized = true
                    val it = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("Active", true)
                    it.putExtras(bundle)
                    // The caller receives RESULT_OK with Active=true in the extras.
                    self.setResult(Activity.RESULT_OK, it)
                    self.finish()
                } else {
                    // On failure, data.code is mapped to a message and the screen stays open.
                    val msg = CommonUtils2.getErrorMessage(data.code, self)
                    self.showToastMessage(msg)
                }
                return Unit
            }

        }
    }
}
