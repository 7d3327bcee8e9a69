/*
 * Drives every button on the account-binding screen: one listener class is attached several times,
 * and the action number given at construction picks the branch in onClick. Each branch reads the
 * activity's input fields and its mode, where 1 means e-mail and 0 means phone, and all of them
 * share the single etEmail field. A failed check shows a toast and stops. Valid input goes either
 * to activity.userViewModel, to verify or request a code, or, for action 1, straight out as an
 * HTTP request to the third-party bind endpoint. That request's result comes back through a
 * ResultCallback tagged ACTION_BINDING.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.provider.OooO0o_2
import com.velrizo.smarteye.R
import app.devicesetup.adapter.CommonHelper
import com.fenrofen.sdk.utils.DesUtils
import app.core.PasswordValidator
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler
import api.config.ApiConfig
import app.callback11.ApiResponseHandler
import app.callback11.DeviceManager2 as UserClient
import app.callback11.UserRequestManager
import app.device.SdkUtils
import app.device.FileLogger
import app.text2.MiscUtils
import app.util.AppUtils
import app.util.CommonUtils2

/**
 * The action is fixed per instance: 0 verifies the account, 1 binds, 2 opens help, 3 opens the
 * region picker, 4 switches mode, 5 requests a code, and any other value verifies using the
 * captcha.
 */
class BindingEmailClickListener(val activity: BindingEmailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The loading indicator goes up before validation, so each invalid path below has
                // to call dismissLoading itself.
                activity.showLoading(false)
                // Despite its name, this holds a phone number when mode is 0.
                val email: String = activity.etEmail.editableText.toString().trim()
                when (activity.mode) {
                    // e-mail
                    1 -> {
                        // The toast and the dismiss are split across two checks of the same flag.
                        // In e-mail mode, verifyEmailCode gets an empty captcha.
                        var isCorrect: Boolean = AppUtils.isEmail(email)
                        if (!isCorrect) {
                            CommonUtils2.showToastRes(R.string.toast_email_not_correct)
                        }
                        if (isCorrect) {
                            activity.userViewModel.verifyEmailCode(email, "")
                        } else {
                            activity.dismissLoading()
                        }
                    }
                    // phone number
                    0 -> {
                        // countryCode is null when CommonHelper has no user info, and it is passed
                        // on as is.
                        var isCorrect: Boolean = AppUtils.isValidPhone(email, CommonHelper.getUserInfo()?.countryCode)
                        if (!isCorrect) {
                            CommonUtils2.showToastRes(R.string.toast_phone_not_correct)
                        }
                        if (isCorrect) {
                            var captcha = ""
                            // The captcha is taken only while loadingDialog10 is showing and holds
                            // a non-empty code. Otherwise an empty string is sent.
                            if (this.activity.loadingDialog10 != null && this.activity.loadingDialog10!!.isShowing) {
                                if (!TextUtils.isEmpty(activity.loadingDialog10!!.code)) {
                                    captcha = activity.loadingDialog10!!.code
                                }
                            }
                            activity.userViewModel.verifyEmailCode(email, captcha)
                        } else {
                            activity.dismissLoading()
                        }
                    }
                }
            }

            // Unlike action 0, no loading indicator is shown here. The account and code checks
            // return at once, while the password check only toasts and is enforced by the combined
            // test further down.
            1 -> {
                val email: String = activity.etEmail.editableText.toString().trim()
                val password: String = activity.etPassword.editableText.toString().trim()
                val code: String = activity.etCode.editableText.toString().trim()
                // This starts false, so a mode other than 0 or 1 skips both checks and the bind
                // request is never sent.
                var isCorrect = false
                when (activity.mode) {
                    // e-mail
                    1 -> {
                        isCorrect = AppUtils.isEmail(email)
                        if (!isCorrect) {
                            CommonUtils2.showToastRes(R.string.toast_email_not_correct)
                            return
                        }
                    }

                    // phone number
                    0 -> {
                        isCorrect = AppUtils.isValidPhone(email, CommonHelper.getUserInfo()?.countryCode)
                        if (!isCorrect) {
                            CommonUtils2.showToastRes(R.string.toast_phone_not_correct)
                            return
                        }
                    }
                }

                // The checks run account, then code, then password, so one tap shows at most one
                // of the three earlier toasts.
                if (TextUtils.isEmpty(code)) {
                    CommonUtils2.showToastRes(R.string.toast_null_code)
                    return
                }

                // The password was trimmed above, so the value validated and sent has no leading
                // or trailing spaces.
                val validPwdFlag = PasswordValidator.isValid(password)
                if (!validPwdFlag) {
                    CommonUtils2.showToastRes(R.string.toast_password_not_correct)
                }

                if (isCorrect && validPwdFlag) {
                    // Bind the account to the third-party login
                    val userViewModel = activity.userViewModel
                    val userClient = UserClient.getInstance()
                    // ResultCallback with ACTION_BINDING (1) hands the server's answer back to
                    // userViewModel.
                    val callback = ResultCallback(userViewModel, ACTION_BINDING)
                    val requestManager = UserRequestManager.getInstance()
                    val params = OooO0o_2.OooOo0(requestManager, 5)
                    // One timestamp feeds both encryptField calls and localTime, so all three
                    // carry the same value. Separate clock readings could differ.
                    val currentTimeMillis = System.currentTimeMillis()
                    params.put(
                        "emailAccount",
                        SdkUtils.encryptField(currentTimeMillis, email, "/v2/app/third/login/bind/email")
                    )
                    params.put("localTime", currentTimeMillis.toString())
                    params.put(
                        "verificationCode",
                        SdkUtils.encryptField(currentTimeMillis, code, "/v2/app/third/login/bind/email")
                    )
                    // If DesUtils.encode throws, the trace is printed and the request still goes
                    // out without a password parameter.
                    try {
                        params.put("password", DesUtils.encode(password))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    FileLogger.logWarn("tag", "--->bindThirdLoginEmail: emailAccount--$email")
                    val builder = StringBuilder()
                    // The path literal here matches the one given to both encryptField calls and
                    // to OooO0o_2.OooOo00, so all four must change together.
                    val url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v2/app/third/login/bind/email", builder)
                    val request = HttpRequest(url)
                    request.setParams(OooO0o_2.OooOo00("/v2/app/third/login/bind/email", request, params))
                    request.tag = userClient
                    // The raw string response passes through StringResponseHandler into
                    // ApiResponseHandler, together with requestManager, the callback and 26.
                    request.execute(StringResponseHandler(ApiResponseHandler(requestManager, callback, 26)))
                }
            }

            2 -> {
                val intent = Intent(activity, EmailCodeHelpActivity::class.java)
                val b = Bundle()
                // The help screen gets the current mode under the "type" extra.
                b.putInt("type", activity.mode)
                intent.putExtras(b)
                activity.startActivity(intent)
            }

            3 -> {
                val bundle = Bundle()
                bundle.putSerializable("region_map", activity.countryCodes)
                bundle.putSerializable("region", activity.regionInfo)
                // Request code 52 identifies this result when the region screen returns to the
                // activity.
                activity.startActivityForResultWithBundle(RegionActivity::class.java, bundle, 52)
            }
            4 -> {
                // Flips 0 to 1 and 1 to 0; any other value becomes 1. resetForm then clears the
                // form for the new mode.
                activity.mode = if (activity.mode == 0) 1 else 0
                activity.resetForm()
            }
            5 -> {
                val email: String = activity.etEmail.editableText.toString().trim()
                // The trimmed input is sent without any e-mail or phone check.
                activity.userViewModel.requestEmailCode(email)
            }
            else -> {
                // This is the same captcha lookup as in the phone branch of action 0, but without
                // validation or a loading indicator.
                val email: String = activity.etEmail.editableText.toString().trim()
                var captcha = ""
                if (activity.loadingDialog10 != null && activity.loadingDialog10!!.isShowing) {
                    if (!TextUtils.isEmpty(activity.loadingDialog10!!.code)) {
                        captcha = activity.loadingDialog10!!.code
                    }
                }
                activity.userViewModel.verifyEmailCode(email, captcha)
            }
        }
    }

    companion object {
        /**
         * The tag passed to ResultCallback for the bind request.
         */
        private const val ACTION_BINDING = 1
    }

}
