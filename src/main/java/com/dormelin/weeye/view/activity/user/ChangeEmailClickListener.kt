/*
 * Handles clicks on the change-email screen, with the type fixed at construction choosing the
 * action. Type 0 and any unlisted type verify the email with the code held by the activity's
 * loading dialog, and type 3 requests an image code, both through the activity's userViewModel.
 * Type 1 posts the typed code directly to the bind-email check endpoint. Type 2 opens the help
 * screen. Results come back through the view model: type 1 uses a ResultCallback of type 2, which
 * writes checkResult.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.provider.OooO0o_2

import com.velrizo.smarteye.R

import app.device.SdkUtils
import app.devicesetup.adapter.CommonHelper
import http.PostRequest
import httpcallback.ResponseHandler
import app.callback11.ApiResponseHandler as ManagerCallbackAdapter
import app.callback11.UserRequestManager as RequestManager
import sdkcore.ServerConfig
import app.callback11.DeviceManager2 as UserService
import app.text2.MiscUtils
import app.util.AppUtils
import app.util.CommonUtils2

class ChangeEmailClickListener(val activity: ChangeEmailActivity, val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when(type){
            0->{
                var code = ""
                // The dialog's code is used only when the dialog exists, is showing and holds
                // non-empty text. Otherwise an empty string is sent, so verification is still
                // requested.
                if (activity.loadingDialog11!=null && activity.loadingDialog11!!.isShowing && !TextUtils.isEmpty(activity.loadingDialog11!!.code)){
                    code=activity.loadingDialog11!!.code
                }
                activity.userViewModel.verifyEmailCode(activity.email, code)
            }
            1->{
                // Trimming means a code of only spaces counts as empty and shows the toast instead
                // of sending a request.
                val code = activity.etCode.editableText.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    CommonUtils2.showToastRes(R.string.toast_null_code)
                } else {
                    // check the entered verification code for the bound email
                    val viewModel = activity.userViewModel
                    val email = activity.email
                    val user = UserService.getInstance()
                    val callback = ResultCallback(viewModel, 2)
                    val manager = RequestManager.getInstance()
                    val params = OooO0o_2.OooOo0(manager, 5)
                    // This one timestamp is passed to both encryptField calls together with the
                    // endpoint path and is also sent as localTime, so all three values share the
                    // same instant.
                    val currentTimeMillis = System.currentTimeMillis()
                    params.put("emailAccount",
                            SdkUtils.encryptField(currentTimeMillis, email,
                            "/v2/app/third/login/bind/email/verification-code/check"))
                    params.put("localTime", currentTimeMillis.toString())
                    params.put("verificationCode",
                            SdkUtils.encryptField(currentTimeMillis, code,
                            "/v2/app/third/login/bind/email/verification-code/check"))
                    val builder = OooO0o_2.OooOOo(StringBuilder("--->checkThirdLoginEmailCode: emailAccount--")
                            .append(email), "; code--", code, "tag")
                    val url = MiscUtils.appendTwo(ServerConfig.baseUrl,
                            "/v2/app/third/login/bind/email/verification-code/check", builder)
                    val request = PostRequest(url)
                    request.body(OooO0o_2.OooOo00("/v2/app/third/login/bind/email/verification-code/check",
                            request, params))
                    request.tag = user
                    // The adapter gets the manager, the callback and 21. ResultCallback type 2
                    // writes 1001 to checkResult on success and the error code on failure.
                    request.execute(ResponseHandler(ManagerCallbackAdapter(manager, callback, 21)))
                }
            }
            2->{
                val intent = Intent(activity, EmailCodeHelpActivity::class.java)
                val bundle = Bundle()
                // The help screen gets type 0 when the email value passes the phone check for the
                // user's country code, and 1 otherwise. When user info is null, a null country
                // code is passed to the check.
                bundle.putInt("type", if (AppUtils.isValidPhone(activity.email, CommonHelper.getUserInfo()?.countryCode))0 else 1)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            3->{
                activity.userViewModel.requestEmailCode(activity.email)
            }
            else->{
                // Unlisted types repeat type 0 and verify with the dialog's code.
                var code = ""
                if (activity.loadingDialog11!=null && activity.loadingDialog11!!.isShowing && !TextUtils.isEmpty(activity.loadingDialog11!!.code)){
                    code=activity.loadingDialog11!!.code
                }
                activity.userViewModel.verifyEmailCode(activity.email, code)
            }
        }
    }
}
