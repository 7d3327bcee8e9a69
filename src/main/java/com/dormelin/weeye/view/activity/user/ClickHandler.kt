/*
 * Routes a click to one of nine actions chosen by kind, each of which casts the stored activity to
 * one screen type and works on that screen's state. The actions share a file from a pager, toggle
 * a screen's edit mode, open a permission or log-upload dialog, or start a feedback or
 * email-verification screen. Others change the app language, save a custom server address, or log
 * out. Results of the asynchronous requests go to callback objects built here with the host and a
 * numeric code.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.devicesetup.adapter.CommonHelper
import app.device.FileLogger
import app.device.SdkUtils
import app.IntBoolPair
import com.fenrofen.base.common.RxBus
import sdkcore.SdkClient
import sdkcore.ServerConfig
import app.callback11.DeviceManager
import app.util.AppUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ActivityHolder as LocaleHelper
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.FileInfo
import com.fenrofen.sdk.bean.UserInfo
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction
import java.io.File

/**
 * kind must match the concrete type of activity, because every branch casts it and a mismatch
 * throws ClassCastException; any kind outside 0 to 7 falls to the logout branch.
 */
class ClickHandler(
    val activity: BaseActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Shares the file on the currently shown pager page, as an image or a video depending
            // on its isVideo flag.
            0 -> {
                val host = activity as ScreenPreviewActivity
                val pagerAdapter = host.pagerAdapter
                // Nothing happens when the adapter or its list is null; viewPager.currentItem is
                // used directly as the index into fileInfoList.
                if (pagerAdapter != null && pagerAdapter.fileInfoList != null) {
                    val any = host.pagerAdapter.fileInfoList[host.viewPager.currentItem] as FileInfo
                    val file = File(any.path)
                    if (!any.isVideo) CommonUtils.shareImage(host, file)
                    else if (any.isVideo) CommonUtils.shareVideo(host, file)
                    return
                }
            }
            1 -> {
                val host = activity as ScreenShotsHuntActivity
                FileLogger.log("hunting", "ivSubmit.setOnClickListener")
                // Flips edit mode and sets each radio button's clickability to the old mode:
                // entering edit (wasEditing false) locks them, and leaving it unlocks them.
                val wasEditing = host.initialized
                host.initialized = !wasEditing
                // radio buttons are locked while editing
                val radioGroup: ViewGroup = host.radioGroup
                for (i in 0 until radioGroup.childCount) {
                    radioGroup.getChildAt(i).isClickable = wasEditing
                }
                val ivSubmit: ImageView = host.ivSubmit
                val isEditing = host.initialized
                ivSubmit.visibility = View.VISIBLE
                // The menu icon shows outside edit mode and the cancel icon inside it.
                if (!isEditing) ivSubmit.setImageResource(R.mipmap.ic_album_menu)
                else ivSubmit.setImageResource(R.drawable.btn_cancel)
                // Publishes the new edit state together with the current tab on RxBus, so
                // subscribers elsewhere can follow the mode change.
                RxBus.getInstance().post(IntBoolPair(host.initialized, host.currentTab))
            }
            2 -> {
                val host = activity as AccountMoreActivity
                // The OK button is handled by AccountMoreDialogClickListener with code 2, and
                // cancel by DialogClickAction(4).
                CommonUtils2.createMessageDialog(
                    host, host.getString(R.string.alert_tips), host.getString(R.string.request_float_permission),
                    host.getString(R.string.com_ok), AccountMoreDialogClickListener(host, 2), host.getString(R.string.com_cancel),
                    DialogClickAction(4), false
                )
            }
            3 -> {
                val context: Context = activity as DeviceOfflineHelpActivity
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }
            4 -> {
                val host = activity as InputVeriAccountActivity
                // An address that fails the email check only shows a toast, and no screen opens.
                if (!AppUtils.isEmail(host.etAccount!!.text.toString())) {
                    CommonUtils2.showToastRes(R.string.toast_email_not_correct)
                    return
                }
                val bundle = Bundle()
                // The verification screen receives the typed address under the key "email".
                bundle.putString("email", host.etAccount!!.text.toString())
                val intent = Intent(host, EmailVerificationActivity::class.java)
                intent.putExtras(bundle)
                host.startActivity(intent)
            }
            5 -> {
                val host = activity as LanguageChangeActivity
                val selectedItem = host.selectedItem
                val language = selectedItem!!.key
                host.setLoadingVisible(true)
                // Maps the selected key to the locale sent to the server: "zh-" becomes "zh-tw",
                // "in" becomes "id", "default" becomes the system language (for example "en" on an
                // English device), and any other key passes unchanged.
                var locale = if ("zh-" == language) "zh-tw" else if ("in" == language) "id" else if ("default" == language) {
                    val systemCurrentLanguage = LocaleHelper.getSystemLocale().language
                    CommonHelper.sendConcat("getSystemCurrentLanguage:", systemCurrentLanguage, "LanguageUtil")
                    systemCurrentLanguage
                } else language
                // The callback gets the original key rather than the mapped locale.
                DeviceManager.getInstance().updateUserLanguage(locale, ApiCallback(3, host, language))
            }
            6 -> {
                val host = activity as LogCollectActivity
                val appVersionName = SdkUtils.getAppVersionName(host)
                val sdkVersion = SdkUtils.getAppVersionName(host)
                val userInfo: UserInfo? = CommonHelper.getUserInfo()
                val str = userInfo?.userAccount
                // The dialog body is the upload tip followed by version and account lines; with no
                // user info the account line reads "null".
                val builder = StringBuilder(host.getString(R.string.user_setting_log_upload_tips))
                    .append("\nApp Version: ").append(appVersionName)
                    .append("\nSDK Version: ").append(sdkVersion)
                    .append("\nUser Account: ").append(str)
                CommonUtils2.createMessageDialog(
                    host, host.getString(R.string.user_setting_app_log_upload), builder.toString(), host.getString(R.string.com_ok),
                    DialogClickListener(host, 3), host.getString(R.string.com_cancel), DialogClickAction(11), false
                )
            }
            7 -> {
                val host = activity as SetServerActivity
                val url = androidx.core.provider.OooO0o_2.OooO(host.customUrlEdit)
                if (TextUtils.isEmpty(url)) {
                    host.showToast("\u670d\u52a1\u5668\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a")
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    host.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u670d\u52a1\u5668\u5730\u5740")
                } else {
                    // Saves the address under "base_url" and sets both baseUrl and apiUrl to it.
                    host.prefs.edit().putString("base_url", url).apply()
                    SdkClient.getInstance()
                    ServerConfig.baseUrl = url
                    ServerConfig.apiUrl = url
                    // The preset choice in urlGroup is cleared while the group is briefly
                    // disabled, and the group is then enabled again.
                    host.urlGroup.isEnabled = false
                    host.urlGroup.clearCheck()
                    host.urlGroup.isEnabled = true
                    host.showToast("\u81ea\u5b9a\u4e49\u670d\u52a1\u5668\u8bbe\u7f6e\u6210\u529f")
                }
            }
            else -> {
                val host = activity as WithdrawalAgreeActivity
                // Repeated fast clicks and clicks on a finishing activity are ignored, so logout
                // is not requested twice.
                if (CommonUtils3.isFastClick() || host.isFinishing) return
                host.setLoadingVisible(true)
                // The logout result is handled by ActivityCallbackHandler with code 13.
                DeviceManager.getInstance().logout(ActivityCallbackHandler(host, 13))
            }
        }
    }
}
