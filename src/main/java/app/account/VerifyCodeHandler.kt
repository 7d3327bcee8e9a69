/*
 * Handles account-verification results for AccountVerificationActivity, with type choosing the
 * role. Type 0 handles the code check: 1001 opens TransferAccountActivity carrying the activity's
 * cameraInfo, and any other value reveals child6 and toasts an error message. Other types handle
 * the send-code flow. There, verifyType 0 toasts an error for the code, and verifyType 1 treats
 * the value as a countdown tick for the child7 button. Each branch dismisses loading before acting
 * on the code.
 */
package app.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferAccountActivity

class VerifyCodeHandler(val activity: AccountVerificationActivity, val type: Int) : Function1<Int?, Unit> {

    override fun invoke(code: Int?) {
        when (type) {
            0 -> {
                AccountVerificationActivity.TAG
                activity.dismissLoading()
                // Only 1001 counts as success; null or any other value takes the error branch.
                if (code != null && code == 1001) {
                    CommonUtils2.showToastRes(R.string.toast_verification_success)
                    var intent:Intent =  Intent()
                    var bundle: Bundle =  Bundle()

                    intent.setClass(activity, TransferAccountActivity::class.java)
                    // The camera info travels as a Serializable extra under the key cameraInfo.
                    bundle.putSerializable("cameraInfo", activity.cameraInfo)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else {
                    activity.binding.child6.visibility = View.VISIBLE
                    CommonUtils2.showToast(CommonUtils2.getErrorMessage(code!!, activity), true)
                }
            }
            else -> {
                AccountVerificationActivity.TAG
                activity.dismissLoading()

                // A verifyType other than 0 or 1 does nothing beyond the dismissed loading.
                when (activity.verifyType) {
                    0 -> activity.showToastMessage(CommonUtils2.getErrorMessage(code!!, activity))
                    1 -> {
                        // -2: failure, -1: countdown finished, otherwise seconds left
                        when (code) {
                            -2 -> activity.showToastMessage(activity.getString(R.string.toast_fail))
                            -1 -> {
                                activity.binding.child7.isEnabled = true
                                activity.binding.child7.text = activity.getString(R.string.user_get_code)
                            }
                            else -> {
                                // A tick of 45 disables the button and sets its text to the
                                // get-code string followed by " (45s)".
                                activity.binding.child7.isEnabled = false
                                activity.binding.child7.text = "${activity.getString(R.string.user_get_code)} (${code}s)"
                            }
                        }
                    }
                }
            }
        }
    }
}
