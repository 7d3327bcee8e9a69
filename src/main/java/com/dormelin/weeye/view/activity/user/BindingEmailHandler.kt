/*
 * Handles results for `BindingEmailActivity`, with the branch chosen by `kind`. Kind 0 reacts to
 * the bind request's result code. Kind 1 loads a captcha string into a dialog, which is built once
 * and kept in `activity.loadingDialog10`. Any other kind reacts to the get-code state: negative
 * values are status codes, and other values are a countdown shown on `tvGetCode`. The countdown
 * branch closes the captcha dialog that kind 1 opened, so the two branches share that field.
 */
package com.dormelin.weeye.view.activity.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AiClickListener
import app.dialog2.CaptchaDialog
import org.apache.commons.lang3.StringUtils
import app.util.CommonUtils2

class BindingEmailHandler(val activity: BindingEmailActivity, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                val activity0 = activity
                // This cast is non-null, so a null response throws instead of reaching the
                // error-message branch.
                val code = response as Int

                when (code) {
                    1001 -> {
                        CommonUtils2.showToastRes(R.string.toast_bind_success)
                        val intent = Intent()
                        // When the screen was opened from My Information, it starts that screen
                        // with the trimmed email. Otherwise it returns `RESULT_OK` with
                        // `bindSuccess`. Both paths then finish this activity.
                        if (activity0.fromMyInformation) {
                            intent.setClass(activity0, MyInformationActivity::class.java)
                            intent.putExtra(
                                "email",
                                StringUtils.trim(activity0.etEmail.editableText.toString()).toString()
                            )
                            activity0.startActivity(intent)
                        } else {
                            intent.putExtra("bindSuccess", true)
                            activity0.setResult(Activity.RESULT_OK, intent)
                        }
                        activity0.finish()
                    }

                    // Code 1191 picks its message from `mode`: 0 gives the phone-already-bound
                    // toast, and any other mode gives the email one.
                    1191 -> CommonUtils2.showToastRes(
                        if (activity0.mode == 0) R.string.toast_phone_has_bound else R.string.toast_email_has_bound
                    )

                    else -> CommonUtils2.showToast(CommonUtils2.getErrorMessage(code, activity0), true)
                }
            }

            1 -> {
                val activity0 = activity
                val bitmap = response as String

                activity0.dismissLoading()
                // The dialog is created only on first use, wired to `BindingEmailClickListener`
                // kinds 5 and 6 and to `AiClickListener(5)`. Later captcha responses reuse the
                // same instance.
                if (activity0.loadingDialog10 == null) {
                    activity0.loadingDialog10 = CaptchaDialog(
                        activity0,
                        BindingEmailClickListener(activity0, 5),
                        BindingEmailClickListener(activity0, 6),
                        AiClickListener(5)
                    )
                }
                activity0.loadingDialog10!!.loadCaptcha(bitmap)
                val dialog = activity0.loadingDialog10 as Dialog?
                if (dialog != null && !dialog.isShowing) {
                    activity0.loadingDialog10!!.show()
                }
            }

            else -> {
                val activity0 = activity
                val value = response as Int?

                activity0.dismissLoading()
                // For example, `-3` hides the loading state, requests the email code again for the
                // trimmed input and re-enables the button, while `45` shows "45s" and disables it.
                when (value) {
                    -2 -> {
                        activity0.showToastMessage(activity0.getString(R.string.toast_fail))
                        activity0.tvGetCode.isEnabled = true
                    }

                    -3 -> {
                        activity0.setLoadingVisible(false)
                        val input = StringUtils.trim(activity0.etEmail.editableText.toString()).toString()
                        activity0.userViewModel.requestEmailCode(input)
                        activity0.tvGetCode.isEnabled = true
                    }

                    -4 -> {
                        activity0.showToastMessage(activity0.getString(R.string.toast_code_error))
                        activity0.tvGetCode.isEnabled = true
                    }

                    -1 -> {
                        // `-1` ends the countdown: the prompt text and main colour return, and the
                        // button can be pressed again.
                        activity0.tvGetCode.text = activity0.getString(R.string.user_info_make_sure_get_code)
                        activity0.tvGetCode.setTextColor(activity0.tvGetCode.resources.getColor(R.color.color_main))
                        activity0.tvGetCode.isEnabled = true
                    }

                    // countdown seconds remaining
                    else -> {
                        activity0.tvGetCode.text = "${value}s"
                        activity0.tvGetCode.setTextColor(activity0.tvGetCode.resources.getColor(R.color.font_dark))
                        activity0.tvGetCode.isEnabled = false
                        // When a countdown value arrives, the captcha dialog is closed if it is
                        // still showing.
                        if (activity0.loadingDialog10 != null && activity0.loadingDialog10!!.isShowing) {
                            activity0.loadingDialog10!!.dismiss()
                        }
                    }
                }
            }
        }
    }

}
