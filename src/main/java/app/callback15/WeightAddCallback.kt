/*
 * Finishes the weight-entry screen once a text request completes, with the type code given at
 * construction choosing the behaviour. On success, loading is dismissed and the activity finishes.
 * Type 0 also reports RESULT_OK to the launching screen. On error, for every type, loading is
 * dismissed, errorMsg is shown as a toast and the screen stays open.
 */
package app.callback15

import android.app.Activity
import app.callback.device.TextCallback
import app.util.ToastLogUploader
import com.dormelin.weeye.view.activity.pet.add.PetAddWeightActivity

class WeightAddCallback(
    @JvmField val activity: PetAddWeightActivity,
    @JvmField val type: Int
) : TextCallback {

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                // The result is set before finish() so that it reaches the caller when the
                // activity closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                activity.dismissLoading()
                activity.finish()
            }
        }
    }

    override fun onError(code: Int, errorMsg: String) {
        when (type) {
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
