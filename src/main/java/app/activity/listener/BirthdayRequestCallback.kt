/*
 * Reports the result of a text request back to the birthday screen: on success it hides the
 * loading state and closes the screen, and on error it keeps the screen open and shows the error
 * message as a toast.
 */
package app.activity.listener

import app.callback.device.TextCallback
import app.util.ToastLogUploader
import com.dormelin.weeye.view.activity.baby.add.BabyAddBirthdayActivity

class BirthdayRequestCallback(
    val activity: BabyAddBirthdayActivity,
    val mode: Int
): TextCallback {

    override fun onSuccess(result: String) {
        when(mode) {
            0 -> {
                activity.dismissLoading()
                // -1 equals Activity.RESULT_OK, so only mode 0 returns a success result to the
                // launcher.
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
                activity.dismissLoading()
                activity.finish()
            }
        }
    }

    override fun onError(code: Int, errorMsg: String) {
        when(mode) {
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
}
