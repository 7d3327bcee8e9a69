/*
 * Handles an order result delivered as BaseData, with kind choosing what it means. Kind 0 treats
 * it as an activation result: on success it posts a device-list refresh, sets
 * CommonUtils2.isInitialized, returns a result carrying "Active" true and finishes; on failure it
 * shows the message for the returned code. Other kinds treat it as a created order: pay type 7
 * starts in-app payment from JSON fields, pay types 2 and 6 open PaypalCheckoutActivity through
 * the activity's launcher when the data is an http URL, and failures show a toast. After a
 * non-null result, mealTypeData is cleared by posting null.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity

import app.EventBus
import app.core.WeChatPayHelper
import app.device.Logger2
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import org.apache.commons.lang3.StringUtils
import app.util.CommonUtils2

class PayOrderCallback(val activity: BasePaymentActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // FunctionObserver hands over the BaseData that cloudTypeData or mealTypeData holds.
        val goodsList = result as BaseData<*>?
        when (this.kind) {
            0 -> {
                this.activity.dismissLoading()
                // Kind 0 needs a non-null result; the !! throws otherwise.
                if (goodsList!!.isSuccess) {
                    Logger2.logWarn(
                        this.activity.TAG, "--->refreshDeviceList--RxBus"
                    )
                    CommonHelper.notifyResult(true, EventBus.getDefault())
                    CommonUtils2.isInitialized = true
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("Active", true)
                    intent.putExtras(bundle)
                    // -1 is Activity.RESULT_OK, so the caller sees success plus the "Active"
                    // extra.
                    this.activity.setResult(-1, intent)
                    this.activity.finish()
                } else {
                    this.activity.showToastMessage(CommonUtils2.getErrorMessage(goodsList.code, this.activity))
                }
            }
            else -> {
                // A null result is ignored entirely on this path, leaving the loading indicator as
                // it was.
                if (goodsList != null) {
                    this.activity.dismissLoading()
                    if (goodsList.isSuccess) {
                        val intent2: Intent
                        if (this.activity.viewModel.currentPayType == 7) {
                            WeChatPayHelper.initWxApi(this.activity)
                            // For pay type 7 the data must be a JSON string holding the signed
                            // order fields read below.
                            val jsonPay = SafeJsonObject(goodsList.getData() as String, 0)
                            // The third-party order id is stored on the activity before payment
                            // starts.
                            this.activity.paymentNote = jsonPay.optString("thirdOrderId")
                            WeChatPayHelper.payWithWeChat(
                                jsonPay.optLong("timeStamp"),
                                jsonPay.optString("partnerId"),
                                jsonPay.optString("prepayId"),
                                jsonPay.optString("noncestr"),
                                jsonPay.optString("sign")
                            )
                        } else if ((this.activity.viewModel.currentPayType == 2 || this.activity.viewModel.currentPayType == 6) && !TextUtils.isEmpty(goodsList.getData() as CharSequence?) && StringUtils.startsWith(goodsList.getData() as String, "http")) {
                            // Reached only for pay type 2 or 6 when the data is a non-empty string
                            // starting with "http"; any other successful data does nothing apart
                            // from the final clear.
                            intent2 = Intent(this.activity, PaypalCheckoutActivity::class.java)
                            val bundle2 = Bundle()
                            bundle2.putString("url", goodsList.getData() as String)
                            bundle2.putInt("payType", this.activity.viewModel.currentPayType)
                            val bean: ServicePackageBean? = this.activity.viewModel.selectedPackage
                            // With no package selected, subscribe is sent as false.
                            bundle2.putBoolean("subscribe", bean != null && bean.isSubscribe())
                            bundle2.putInt("servicePackageType", this.activity.viewModel.packageType)
                            bundle2.putString("saleId", this.activity.viewModel.getSaleId())
                            bundle2.putString("mealType", this.activity.viewModel.mealType2)
                            var string = this.activity.viewModel.couponData.value?.coupon
                            // A missing coupon is sent as an empty string rather than left out of
                            // the bundle.
                            if (string == null) {
                                string = ""
                            }
                            bundle2.putString("saleCouponId", string)
                            intent2.putExtras(bundle2)
                            intent2.putExtra("tag", 0)
                            this.activity.activityResultLauncher.launch(intent2)
                        }
                    } else if (this.activity.viewModel.currentPayType == 2 && goodsList.getCode() == 1241) {
                        this.activity.showToast(R.string.error_1241)
                    } else {
                        this.activity.showToast(R.string.apple_pay_create_order_failed)
                    }
                    // The null posted here reaches this callback again as a null result, which the
                    // check above skips, so clearing does not trigger another round.
                    this.activity.viewModel.mealTypeData.postValue(null)
                }
            }
        }
    }
}
