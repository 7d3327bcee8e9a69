/*
 * Handles clicks for DiscountSelectDeviceActivity, with mode picking the action. Mode 0 starts a
 * scan, mode 1 opens an add-device screen, and mode 2 binds the checked devices to the order or
 * confirms the discount. Any other mode dismisses batteryPercentView. Modes 0 and 2 drop rapid
 * repeat taps through isFastClick.
 */
package app.cloud.callback

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import app.callback11.DeviceManager2
import app.util.CommonUtils3
import app.util.ConfigUtils

class DiscountSelectClickListener(private val activity: DiscountSelectDeviceActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (CommonUtils3.isFastClick()) return
                // A subscribed user whose previewLoadingView is present but unchecked goes to
                // handleStep(1) instead. Without a subscription, or with no such view, the scan
                // starts directly.
                if (activity.viewModel.subscribed) {
                    val previewLoadingView = activity.previewLoadingView
                    if (previewLoadingView != null && !previewLoadingView.isChecked) {
                        activity.handleStep(1)
                        return
                    }
                }
                activity.startScan()
            }
            1 -> {
                // AddSeriesTypeByServerActivity opens only outside the South Asia region when
                // isRegionTest is true; every other case opens AddSeriesTypeActivity.
                if (ConfigUtils.isSouthAsiaRegion()) {
                    val intent = Intent()
                    intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent()
                    if (ConfigUtils.isRegionTest()) {
                        intent.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                    } else {
                        intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    }
                    activity.startActivity(intent)
                }
            }
            2 -> {
                if (CommonUtils3.isFastClick()) return
                // With at least one selected device, the checked items are bound to orderId. With
                // none, OoooOo0 must be ticked before confirmDiscount, or handleStep(0) runs
                // instead.
                if (activity.selectedCount > 0) {
                    val orderId = activity.orderId
                    val checkedItems = activity.adapter.getCheckedItems()
                    activity.setLoadingVisible(true)
                    // The SDK user's order binding (as BindDeviceToOrderActivity's save); its answer
                    // carries no text, so PaymentCallback 2 shows the dialog with its defaults.
                    val callback = PaymentCallback(activity, 2)
                    // Device IDs are sent in the adapter's checked order along with packageType.
                    // The cast requires getCheckedItems to return an ArrayList of CameraInfo.
                    com.fenrofen.sdk.FenrofenUser.getInstance().deviceBindOrder(orderId,
                        (checkedItems as ArrayList<CameraInfo>).map { it.deviceID }, activity.viewModel.packageType,
                        object : com.fenrofen.sdk.callback.IResultCallback {
                            override fun onSuccess() = callback.onSuccess("")
                            override fun onError(errorCode: Int, errorMsg: String) = callback.onError(errorCode, errorMsg)
                        })
                } else {
                    val isChecked = (activity.binding.OoooOo0 as CheckBox).isChecked
                    if (!isChecked) {
                        activity.handleStep(0)
                        return
                    }
                    activity.confirmDiscount()
                }
            }
            else -> {
                // Any mode above 2 dismisses batteryPercentView if it is present.
                activity.batteryPercentView?.dismiss()
            }
        }
    }
}
