/*
 * Handles the server reply to a refund request on the service details screen. A type of 0 means an
 * apply request and any other value means a cancel. On success it updates the order's refund
 * status and the binding's texts to match. A null reply is skipped entirely, which also leaves the
 * loading indicator showing.
 */
package app.cloud.callback

import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity

class RefundResultCallback(
    val activity: CloudServiceDetailsActivity,
    val info: ServiceOrderInfo,
    val type: Int
) : Function1<BaseData<*>?, Unit> {

    override fun invoke(data: BaseData<*>?) {
        when(type) {
            0 -> handleApplyRefundResult(data)
            else -> handleCancelRefundResult(data)
        }
    }

    private fun handleApplyRefundResult(data: BaseData<*>?) {
        data?.apply {
            activity.dismissLoading()
            if (isSuccess) {
                activity.refundDialog?.dismiss()
                activity.showToast(activity.getString(R.string.privacy_submitted))
                // Apply sets status 1 and cancel sets it back to 0, keeping the order in step with
                // the refund state shown on screen.
                info.refundInfo.status = 1
                activity.binding.apply {
                    left1Text.visibility = View.VISIBLE
                    right1Text.visibility = View.VISIBLE
                    left2Text.visibility = View.GONE
                    packageSubText.text = activity.getString(R.string.refund_status_review)
                    packageSubText.isEnabled = false
                }
            } else {
                activity.showToast(activity.getString(R.string.apply_failed))
            }
            // This is posted after both success and failure.
            activity.viewModel.payListData.postValue(null)
        }
    }

    private fun handleCancelRefundResult(data: BaseData<*>?) {
        data?.apply {
            activity.dismissLoading()
            // A failed cancel shows no toast and leaves the view as it was.
            if (isSuccess) {
                activity.showToast(activity.getString(R.string.privacy_submitted))
                info.refundInfo.status = 0
                activity.binding.apply {
                    left1Text.visibility = View.GONE
                    right1Text.visibility = View.GONE
                    packageSubText.text = activity.getString(R.string.refund_request)
                    packageSubText.isEnabled = true
                }
            }
            // Cancel posts to priceData, whereas apply posts to payListData.
            activity.viewModel.priceData.postValue(null)
        }
    }
}
