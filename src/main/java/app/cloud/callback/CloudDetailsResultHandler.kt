package app.cloud.callback

import android.view.View
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.velrizo.smarteye.R

/**
 * LiveData 结果处理器。
 */
class CloudDetailsResultHandler(
    @JvmField val activity: CloudServiceDetailsActivity,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Dispatches on mode so one class serves several LiveData observers; the mode fixes which
     * result type o is cast to and which field is cleared.
     */
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> { // delDeviceOrder
                // A null value is ignored, so clearing delDeviceOrder to null below does not
                // re-enter this branch with work to do.
                val success = o as Boolean? ?: return
                activity.dismissLoading()
                if (success) {
                    activity.showToastMessage(activity.getString(R.string.com_cancel_subscription_successfully))
                    activity.binding.freeTrialText.visibility = View.VISIBLE
                    activity.binding.subscribeButton.visibility = View.GONE
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_fail))
                }
                // Resets the LiveData after handling so a re-delivered value, for example after a
                // configuration change, does not show the toast again.
                activity.viewModel.delDeviceOrder.value = null
            }
            3 -> {
                // Unlike the other modes this cast is non-null, so a null value here throws, and
                // nothing is cleared or dismissed afterwards.
                val data = o as BaseData<*>
                if (data.isSuccess) {
                    activity.onOperationSuccess()
                } else {
                    activity.showErrorCode(data.code)
                }
            }
            else -> { // delDeviceOrder (Cancel)
                // Any mode other than 0 to 3 lands here and treats o as the delDeviceOrder Boolean.
                val success = o as Boolean? ?: return
                activity.dismissLoading()
                if (success) {
                    activity.ivSubmit?.visibility = View.GONE
                    activity.showToastMessage(activity.getString(R.string.com_cancel_subscription_successfully))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_fail))
                }
                activity.viewModel.delDeviceOrder.value = null
            }
        }
    }
}
