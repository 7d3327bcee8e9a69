/*
 * Routes result callbacks for ChangeEmailActivity, picking one of three branches by the caseIndex
 * fixed at construction. Case 0 reads an Int result: 1001 opens BindingEmailActivity, and any
 * other code shows an error toast. Case 1 loads a String into a CaptchaDialog kept on the activity
 * in loadingDialog11, creating the dialog the first time. Every other index reads Int codes that
 * drive the get-code button's text, colour and enabled state. The shared dialog links the
 * branches: case 1 creates and shows it, and the last branch dismisses it when a plain number
 * arrives.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog2.CaptchaDialog
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener

/**
 * Any caseIndex other than 0 or 1 falls through to the last branch of invoke.
 */
class ChangeEmailResultHandler(
    val activity: ChangeEmailActivity,
    val caseIndex: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
        0 -> {
            val value = p1 as Int?
            if (value == 1001) {
                activity.tvError.visibility = View.GONE
                val intent = Intent(activity, BindingEmailActivity::class.java)
                val bundle = Bundle()
                // The started activity receives a true boolean under the key from_my_information
                // in its extras.
                bundle.putBoolean("from_my_information", true)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                // Every code other than 1001 is turned into text by CommonUtils2.getErrorMessage.
                activity.showToastMessage(
                    CommonUtils2.getErrorMessage(
                        value!!,
                        activity
                    )
                )
            }
        }
        1 -> {
            val value = p1 as String?
            activity.dismissLoading()
            value!!
            // The dialog is built once and then reused, so a later captcha string reloads the same
            // dialog instead of opening a second one.
            if (activity.loadingDialog11 == null) {
                activity.loadingDialog11 = CaptchaDialog(
                    activity, ChangeEmailClickListener(activity, 3), ChangeEmailClickListener(
                        activity, 4
                    ), AiClickListener(6)
                )
            }
            activity.loadingDialog11!!.loadCaptcha(value)
            // The dialog is shown only when hidden, so a result that arrives while it is open just
            // refreshes its content.
            if (activity.loadingDialog11 != null && !activity.loadingDialog11!!.isShowing) {
                activity.loadingDialog11!!.show()
            }
        }
        else -> {
            val value = p1 as Int?
            if (value == -4) {
                activity.showToastMessage( activity.getString(R.string.toast_code_error))
                activity.tvGetCode.isEnabled = true
            }else if(value == -3) {
                // -3 hides loading, requests a new email code for activity.email and re-enables
                // the button.
                activity.setLoadingVisible(false)
                activity.userViewModel.requestEmailCode(activity.email)
                activity.tvGetCode.isEnabled = true
            } else if(value == -2){
                activity.showToastMessage(activity.getString(R.string.toast_fail))
            }else if(value == -1){
                // -1 puts back the send label in the main colour.
                activity.tvGetCode.text = activity.getString(R.string.com_customer_send)
                activity.tvGetCode.setTextColor(
                    activity.tvGetCode.resources.getColor(
                        R.color.color_main))
            }else {
                // Any other number becomes a seconds label, for example 42 shows "42s" in
                // font_dark, and an open captcha dialog is closed.
                activity.tvGetCode.text = "${value}s"
                activity.tvGetCode.setTextColor(
                    activity.tvGetCode.resources.getColor(
                    R.color.font_dark))
                if(activity.loadingDialog11 != null && activity.loadingDialog11!!.isShowing){
                    activity.loadingDialog11!!.dismiss()
                }
            }

        }
        }
    }
}
