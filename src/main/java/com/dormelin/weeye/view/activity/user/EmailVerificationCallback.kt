/*
 * Receives untyped results for EmailVerificationActivity and handles them according to the index
 * w. Branch 0 takes an Int result from checking the code. Branch 1 takes the captcha text as a
 * String. Every other index takes an Int status or a countdown value from requesting a code. Each
 * branch first dismisses the loading view. The value must have the type its branch expects, and a
 * null Int reaching a `!!` throws.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.view.View
import app.dialog2.CaptchaDialog
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener

class EmailVerificationCallback(activity: EmailVerificationActivity, which :Int) : Function1<Any?, Unit>{

    val w = which
    val activity: EmailVerificationActivity = activity
    override fun invoke(value: Any?) {
        when (w) {
            //验证码校验结果
            0 -> {
                activity.dismissLoading()
                val time = value as Int?
                when (time) {
                    //验证码验证成功
                    1001 -> {
                        // 1001 means success; the activity is finished after MyInformationActivity
                        // starts, so going back does not return to verification.
                        CommonUtils2.showToastRes(R.string.toast_verification_success)
                        val intent = Intent()
                        intent.setClass(activity, MyInformationActivity::class.java)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    else -> {
                        // Any other result shows tvError and a toast with the message
                        // CommonUtils2.getErrorMessage gives for that code; a null value throws
                        // here because of the `!!`.
                        activity.tvError.visibility = View.VISIBLE
                        CommonUtils2.showToast(CommonUtils2.getErrorMessage(time!!, activity), true)
                    }
                }
            }
            1 -> {
                activity.dismissLoading()
                val text = value as String
                //显示图形验证码弹窗
                if (activity.captchaDialog == null) {
                    // The dialog is built once and reused, with EmailVerificationClickListener
                    // indexes 2 (request a new code) and 3 (submit the typed code).
                    activity.captchaDialog = CaptchaDialog(activity, EmailVerificationClickListener(activity, 2),
                        EmailVerificationClickListener(activity, 3),
                        AiClickListener(7)
                    )
                }
                activity.captchaDialog?.run {
                    // Every call loads the new captcha, but show() runs only if the dialog is not
                    // already showing.
                    loadCaptcha(text)
                    if (!this.isShowing) {
                        show()
                    }
                }
            }
            else -> {
                activity.dismissLoading()
                // Negative values are statuses and any other value is the seconds left in the
                // countdown; for example, 45 disables tvGetCode and shows the label followed by "
                // (45s)".
                val time = value as Int?
                when (time) {
                    -4 -> {
                        activity.showToastMessage(activity.getString(R.string.toast_code_error))

                        activity.tvGetCode.isEnabled = true
                    }
                    -3 -> {
                        // On -3 the code is requested again with the same email.
                        activity.setLoadingVisible(false)
                        //获取验证码
                        activity.userViewModel.requestEmailCode(activity.email)
                        activity.tvGetCode.isEnabled = true
                    }
                    -2 -> {
                        activity.showToastMessage(activity.getString(R.string.toast_fail))
                    }
                    -1 -> {
                        // -1 ends the countdown: the button is enabled again and the plain label
                        // is restored.
                        activity.tvGetCode.isEnabled = true
                        activity.tvGetCode.text = activity.getString(R.string.user_get_code)
                    }
                    else -> {
                        //设置获取验证码按钮不能点击
                        activity.tvGetCode.isEnabled = false
                        activity.tvGetCode.text = activity.getString(R.string.user_get_code) + " (" + time + "s)"
                        // Once a countdown is running, an open captcha dialog is closed.
                        activity.captchaDialog?.run {
                            if (this.isShowing) {
                                this.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
