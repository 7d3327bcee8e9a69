/*
 * Handles clicks for several different dialogs, chosen by the index w given at construction. The
 * target's type must match the index: 0 FeedbackActivity, 1 AccountMoveHandlerCallback, 2
 * FreeGetActivity, 3 LogCollectActivity, 4 ScanMainActivity, 5 FloatPermissionTouchListener, and
 * anything else SettingOptionClickListener. A wrong pairing throws ClassCastException. The
 * dialog's own which argument is ignored, so the same action runs for whichever button this
 * listener is attached to. Most branches dismiss the dialog first. Branch 2 dismisses only after
 * it has a non-empty activation code, so the dialog stays open for another try.
 */
package com.dormelin.weeye.view.activity.user

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.provider.OooO0o_2
import app.callback11.SettingResponseHandler as ApiResponseDispatcher
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.device.FileLogger
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.util.StorageManager
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.IStringResultCallback

class DialogClickListener(target: Any, which: Int) : DialogInterface.OnClickListener{
    val w:Int = which
    val target: Any = target

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(w){
            0->{
                val feedbackActivity = target as FeedbackActivity
                dialog.dismiss()
                // Resets the SN preview and its state so the feedback screen no longer counts an
                // SN image as chosen.
                feedbackActivity.sdvSn.setImageURI(Uri.parse("res://abc/2131624549"))
                feedbackActivity.snImagePath = ""
                feedbackActivity.hasSnImage = false
                feedbackActivity.ivSelectSn.setImageResource(R.mipmap.img_feedback_photo)
            }
            1->{
                val accountHandlerCallback = target as AccountMoveHandlerCallback
                dialog.dismiss()
                AccountMoveActivity.migrateAccount(accountHandlerCallback.activity)
            }
            2->{
                val freeGetActivity = target as FreeGetActivity
                // messageDialog is read with !!, so it must already be set; FreeGetClickListener's
                // second button assigns it when it opens this dialog.
                FileLogger.logWarn("====>激活码",freeGetActivity.messageDialog!!.inputText)
                // An empty code only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(freeGetActivity.messageDialog!!.inputText)) {
                    CommonUtils2.showToast(freeGetActivity.getString(R.string.device_cloud_activation_empty), true)
                } else {
                    dialog.dismiss()
                    freeGetActivity.setLoadingVisible(true)
                    val code: String = freeGetActivity.messageDialog!!.inputText
                    val deviceManager = DeviceManager.getInstance()
                    // When nonCoreBean is null this gives an empty text, so the uuid branch is
                    // taken.
                    val deviceID = freeGetActivity.nonCoreBean?.deviceID?.toString() ?: ""
                    val callback = ActivityApiCallback(freeGetActivity, 3)
                    //提交激活码激活云服务
                    val requestManager = UserRequestManager.getInstance()
                    // The request body carries deviceID when one is known, otherwise an empty
                    // uuid, plus actCode, type "2" and originType "1".
                    val params = OooO0o_2.OooOo0(requestManager, 5)
                    if (!TextUtils.isEmpty(deviceID)) {
                        params.put("deviceID", deviceID)
                    } else {
                        params.put("uuid", "")
                    }
                    params.put("actCode", code)
                    params.put("type", "2")
                    params.put("originType", 1.toString())
                    val logBuilder = OooO0o_2.OooOOo(StringBuilder("--->requestActiveService: url--"),
                        AppConfig2.serverUrl, "/v1/app/act/code/active", "UserRequestManager")
                    // The URL is serverUrl followed by "/v1/app/act/code/active", and logBuilder
                    // is passed along with them.
                    val url = MiscUtils.appendTwo(AppConfig2.serverUrl, "/v1/app/act/code/active", logBuilder)
                    val request = HttpRequest(url)
                    // The request's final parameters come from OooO0o_2.OooOo00, applied to the
                    // path, the request and the collected params.
                    request.setParams(OooO0o_2.OooOo00("/v1/app/act/code/active", request, params))
                    request.tag = deviceManager
                    // The string reply goes to a SettingResponseHandler built with 17, the request
                    // manager, and an ActivityApiCallback of kind 3 on the FreeGetActivity.
                    request.execute(StringResponseHandler(ApiResponseDispatcher(17, requestManager, callback)))
                }
            }
            3->{
                val logCollectActivity = target as LogCollectActivity
                dialog.dismiss()
                val storageManager = StorageManager.getInstance()
                logCollectActivity.setLoadingVisible(true)
                // The upload first asks for the cloud resource OSS token: ApiCallback kind 7 takes
                // that reply (its logs name getCloudResourceOssToken and uploadZipEncryptedLog).
                val uploadCallback = ApiCallback(7,storageManager,logCollectActivity)
                FenrofenUser.getInstance().getCloudResourceOssToken(object : IStringResultCallback {
                    // Both results are forwarded unchanged to uploadCallback, so ApiCallback sees
                    // the OSS token reply directly.
                    override fun onSuccess(result: String?) = uploadCallback.onSuccess(result)
                    override fun onError(errorCode: Int, errorMsg: String?) = uploadCallback.onError(errorCode, errorMsg)
                })
            }
            4->{
                val scanMainActivity = target as ScanMainActivity
                dialog.dismiss()
                // Turns off image analysis on the scan controller after the dialog closes.
                scanMainActivity.scanController.setAnalyzeImage(false)
            }
            5->{
                val floatPermissionTouchListener = target as FloatPermissionTouchListener
                dialog.dismiss()
                val settingActivity = floatPermissionTouchListener.activity
                // Opens the system overlay-permission screen for this app's package; request code
                // 88 lets the activity recognise the result when the user returns.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + settingActivity.packageName)
                )
                settingActivity.startActivityForResult(intent, 88)
            }
            else->{
                val optionClickListener = target as SettingOptionClickListener
                dialog.dismiss()
                // Same as branch 5, except the activity comes from SettingOptionClickListener and
                // is cast to SettingActivity.
                val settingActivity = optionClickListener.activity as SettingActivity
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + settingActivity.packageName)
                )
                settingActivity.startActivityForResult(intent, 88)
            }
        }
    }
}
