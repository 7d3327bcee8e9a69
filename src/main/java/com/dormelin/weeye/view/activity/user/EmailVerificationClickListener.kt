/*
 * Handles clicks on EmailVerificationActivity's views, chosen by the index w. Index 0 checks the
 * email and submits the code, 1 opens the help screen, 2 requests a code, and any other index
 * submits the code from the captcha dialog's confirm button. Both submit paths take the code from
 * captchaDialog only while it is showing and holds text; otherwise an empty string is sent to
 * verifyEmailCode.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.util.AppUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R

class EmailVerificationClickListener(activity: EmailVerificationActivity, which: Int) : View.OnClickListener{
    val w :Int = which
    val activity: EmailVerificationActivity = activity

    override fun onClick(view: View?) {
        when (w) {
            0 -> {
                // Only a well-formed email goes on to verification; otherwise a toast is shown and
                // nothing is sent.
                if (!AppUtils.isEmail(activity.email)) {
                    CommonUtils2.showToastRes(R.string.toast_email_not_correct)
                } else {
                    activity.setLoadingVisible(false)
                    var code = ""
                    activity.captchaDialog?.run {
                        if (this.isShowing) {
                            if (!TextUtils.isEmpty(this.code)){
                                code = this.code
                            }
                        }
                    }
                    activity.userViewModel.verifyEmailCode(activity.email, code)
                }
            }
            //人工帮助
            1 -> {
                activity.startActivity(Intent(activity, EmailCodeHelpActivity::class.java))
            }
            //获取验证码
            2 -> {
                activity.userViewModel.requestEmailCode(activity.email)
            }
            //验证码弹窗点击“确定”
            else -> {
                // Unlike index 0, this path submits without checking the email format first.
                var code = ""
                activity.captchaDialog?.run {
                    if (this.isShowing) {
                        if (!TextUtils.isEmpty(this.code)){
                            code = this.code
                        }
                    }
                }
                activity.userViewModel.verifyEmailCode(activity.email, code)
            }
        }
    }
}
