/*
 * Handles results for DiscountSelectDeviceActivity, with mode fixing how the incoming value is
 * cast and used. Mode 0 opens the HTML in a web view titled with the user agreement string. Mode 1
 * fills the device pager and price text from the purchasable-device answer, and mode 2 refreshes
 * the currency and price labels. Any other mode acts on an order answer by starting a pay flow or
 * showing a toast. Every branch works directly on the activity's views and view model.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import app.json.SafeJsonObject
import app.core.WeChatPayHelper
import java.util.Locale

class CloudOrderHandler(private val activity: DiscountSelectDeviceActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // A null value returns early, so clearing phoneCodeData to null below does
                // not run this branch again.
                val html = it as String? ?: return
                // Loading is dismissed for any non-null value, even an empty page that opens
                // nothing.
                activity.dismissLoading()
                if (!TextUtils.isEmpty(html)) {
                    CommonWebViewActivity.startWebViewWithType(
                        1,
                        activity,
                        html,
                        activity.getString(R.string.com_user_agreement)
                    )
                }
                activity.viewModel.phoneCodeData.value = null
            }
            1 -> {
                val baseData = it as BaseData<ServiceDeviceCanBePurchased>
                // The purchasable devices carry their own unsupported pay types: the payment
                // methods are built again with them.
                activity.viewModel.buildPaymentMethods(activity)
                if (baseData.isSuccess) {
                    val serviceDeviceCanBePurchased = baseData.data
                    if (serviceDeviceCanBePurchased?.deviceList?.size!! > 0) {
                        // The pager is rebuilt from scratch so repeated answers do not stack
                        // devices, and its first device starts checked.
                        activity.playPager.clear()
                        val servicePackageDevices = (baseData.data as ServiceDeviceCanBePurchased?)?.deviceList
                        activity.playPager.addAll(servicePackageDevices!!)
                        activity.playPager[0].setCheck(true)
                        (activity.binding.OoooOOo as TextView).isEnabled = true
                        // The largest bindDeviceNum over the sub packages caps the selection. A
                        // null entry or number counts as 1, a missing list gives 1, and 0 or less
                        // is lifted to 1. Example: 2, null, 4 gives 4; 0 and -2 give 1.
                        val maxCount = (activity.viewModel.purchasableDeviceData.value?.data?.subPackageList?.maxOfOrNull { s ->
                            s?.bindDeviceNum ?: 1
                        } ?: 1).coerceAtLeast(1)
                        activity.adapter.maxCount = maxCount
                        activity.adapter.notifyDataSetChanged()

                        // Read after the first pager entry is checked and the adapter notified,
                        // then handed on to setDeviceList.
                        activity.selectedDevices = activity.adapter.getCheckedItems() as ArrayList<CameraInfo>
                        activity.viewModel.setDeviceList(activity.selectedDevices)

                    } else {
                        (activity.binding.OoooOoO as View).visibility = View.VISIBLE
                    }

                    // Runs on each successful answer, with or without devices. The free-month text
                    // uses Locale.CHINA, so its formatting ignores the device locale.
                    activity.viewModel.payTypeData.value = 1
                    activity.viewModel.selectSubPackage()

                    (activity.binding.Ooooo00 as TextView).text = String.format(
                        Locale.CHINA,
                        activity.getString(R.string.com_free_first_month_des2),
                        activity.viewModel.priceText
                    )
                } else {
                    activity.showErrorCode(baseData.code)
                }
            }
            2 -> {
                val packages = it as ServicePackageBean?
                activity.isPlaying?.text = activity.viewModel.currencySymbol
                // A discount package always shows 0.00 instead of priceText.
                activity.toolBackView?.text = if (activity.viewModel.isDiscountPackage) "0.00" else activity.viewModel.priceText
            }
            else -> {
                // Modes other than 0, 1 and 2 expect a nullable BaseData<String> order answer;
                // null stops here, before loading is dismissed.
                val data = it as BaseData<String>?
                if (data == null) return
                activity.dismissLoading()
                if (data.isSuccess) {
                    if (activity.viewModel.payType == 7) {
                        WeChatPayHelper.initWxApi(activity)
                        // data.data is read as JSON. thirdOrderId is kept in pendingOrderId, and
                        // the keys, including the lowercase noncestr, are matched exactly.
                        val payResponse = SafeJsonObject(data.data, 0)
                        activity.pendingOrderId = payResponse.optString("thirdOrderId")
                        val partnerId = payResponse.optString("partnerId")
                        val prepayId = payResponse.optString("prepayId")
                        val nonceStr = payResponse.optString("noncestr")
                        val timeStamp = payResponse.optLong("timeStamp")
                        val sign = payResponse.optString("sign")
                        WeChatPayHelper.payWithWeChat(timeStamp, partnerId, prepayId, nonceStr, sign)
                    } else if ((activity.viewModel.payType == 2 || activity.viewModel.payType == 6) && !TextUtils.isEmpty(data.data) && data.data.startsWith("http")) {
                        // Checkout opens only for pay types 2 and 6 with data starting with http;
                        // any other successful answer only dismisses loading.
                        val intent = Intent(activity, PaypalCheckoutActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", data.data)
                        bundle.putInt(
                            "payType",
                            activity.viewModel.payType
                        )
                        // subscribe falls back to false when there is no current package.
                        bundle.putBoolean(
                            "subscribe",
                            activity.viewModel.currentPackage?.isSubscribe ?: false
                        )
                        bundle.putInt(
                            "servicePackageType",
                            activity.viewModel.packageType
                        )
                        bundle.putString("saleId", activity.viewModel.discountSaleId)
                        bundle.putString("mealType", activity.viewModel.mealType2)
                        intent.putExtras(bundle)
                        activity.resultLauncher.launch(intent)
                    }
                } else {
                    // Only pay type 2 maps code 1241 to its own message; every other failure shows
                    // the generic order-failed toast.
                    if (activity.viewModel.payType == 2 && data.code == 1241) {
                        activity.showToast(R.string.error_1241)
                    } else {
                        activity.showToast(R.string.apple_pay_create_order_failed)
                    }
                }
                // Cleared after success and failure alike; postValue applies it later on the main
                // thread.
                activity.viewModel.mealTypeData.postValue(null)
            }
        }
    }
}
