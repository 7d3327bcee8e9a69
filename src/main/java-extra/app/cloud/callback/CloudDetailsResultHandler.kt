package app.cloud.callback

import com.fenrofen.base.entity.app_bean.BaseData

/**
 * The modes of CloudDetailsResultHandler that no file constructs: 1 (the cancel result) and 2 (the renew result); kept out of the build.
 */
class CloudDetailsResultHandler(
    @JvmField val activity: CloudServiceDetailsActivity,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            1 -> { // cancelResult
                val data = o as BaseData<*>? ?: return
                activity.dismissLoading()
                if (data.isSuccess) {
                    activity.onOperationSuccess()
                } else {
                    activity.showErrorCode(data.code)
                }
                // Cleared after handling for the same reason as delDeviceOrder: a stale cancel
                // result must not fire twice.
                activity.viewModel.cancelResult.value = null
            }
            2 -> { // renewResult
                val data = o as BaseData<*>? ?: return
                activity.dismissLoading()
                if (data.isSuccess) {
                    activity.onOperationSuccess()
                } else {
                    activity.showErrorCode(data.code)
                }
                activity.viewModel.renewResult.value = null
            }
        }
    }
}
