/*
 * Handles the result of a text request from the growth record edit screen: on failure it hides the
 * loading indicator and shows the error message as a toast, and on success it hides the indicator
 * and closes the screen.
 */
package app.baby

import app.callback.device.TextCallback
import app.util.ToastLogUploader
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity

/**
 * 成长记录编辑页的请求回调：失败时关闭加载并提示错误信息，成功后关闭页面。
 */
internal class EditActivityCallback(
    val activity: BabyGrowthRecordEditActivity,
    val kind: Int
) : TextCallback {
    override fun onError(code: Int, errorMsg: String) {
        // Both branches are identical, so every kind value gets this handling.
        when (kind) {
            0 -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }

            else -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
        }
    }

    override fun onSuccess(result: String) {
        // Every kind also takes the same path here.
        when (kind) {
            0 -> {
                activity.dismissLoading()
                activity.finish()
            }

            else -> {
                activity.dismissLoading()
                activity.finish()
            }
        }
    }
}
