/*
 * Sends UI events (list and index clicks, activity and picker results, scan successes and Rx
 * values) to the screen passed in as host. host is cast to the type that each interface method
 * expects, or that callbackType selects in accept and onItemClick, so a mismatched host throws at
 * the cast. Besides updating views, it builds the email verification-status request and the uCrop
 * intent used for avatar cropping.
 */
package com.dormelin.weeye.view.activity.user

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.config.ApiConfig
import app.callback11.DeviceManager2
import app.callback11.UserRequestManager as RequestHelper
import app.EventBus
import app.PagedList
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.RegionGroup
import com.fenrofen.base.entity.app_bean.StringKeyValue
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.UserInfo
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import com.google.android.gms.tasks.OnSuccessListener
import app.util.function.ValueConsumer
import callbacks.CallbackRouter as ResultHandler
import logging.LogUtil as LogUtils
import app.device.SdkUtils
import http.HttpRequest
import app.ui.adapter.OnIndexClickListener
import app.text2.MiscUtils as UrlBuilder
import app.guide.GuideCallback as GuideCallback3
import app.core.PictureSelectorHelper
import app.fenrofen.http.StringResponseHandler
import app.result.ActivityResultListener
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import java.io.File
import java.io.IOException

/**
 * Dispatches UI events to the host activity selected by [callbackType].
 */
class ActivityEventHandler(
    val host: Any,
    val callbackType: Int
) : OnIndexClickListener, ValueConsumer, ActivityResultListener, GuideCallback3, BaseQuickAdapter.OnItemClickListener, OnSuccessListener<Any?> {

    /**
     * Scrolls the region list to the first group whose firstLetter equals letter. Each group takes
     * its header row plus its regions, so groups of 3 and 5 regions put the third header at
     * (3+1)+(5+1) = 10. An unknown letter, a null or empty group list, or a layout manager that is
     * not linear leaves the list where it is.
     */
    fun scrollToGroupLetter(letter: String?) {
        val activity = host as RegionActivity
        val regionGroups = activity.adapter.groups as List<RegionGroup>?
        if (regionGroups != null && regionGroups.size > 0) {
            var position = 0
            for (regionGroup in regionGroups) {
                if (regionGroup.firstLetter == letter) {
                    val layoutManager = activity.recyclerRegion.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                        return
                    }
                }
                // Each group takes one header row plus its regions
                position = regionGroup.regions.size + position + 1
            }
        }
    }

    /**
     * Sends the email verification code to the flag-update endpoint. The code is encrypted
     * together with the current time and the endpoint path, and localTime carries that same
     * millisecond value, so both params must share one timestamp. The response goes through
     * ResultHandler kind 21 to a kind-2 ResultCallback on the user view model, and a null code
     * throws at the !! below.
     */
    override fun onResult(code: String?) {
        val activity = host as EmailVerificationActivity
        activity.setLoadingVisible(false)
        val userViewModel = activity.userViewModel
        val verificationCode = code!!
        val deviceManager = DeviceManager2.getInstance()
        val callback = ResultCallback(userViewModel, 2)
        val requestHelper = RequestHelper.getInstance()
        val params = androidx.core.provider.OooO0o_2.OooOo0(requestHelper, 5)
        val currentTimeMillis = System.currentTimeMillis()
        params.put("localTime", currentTimeMillis.toString())
        params.put(
            "verificationCode",
            SdkUtils.encryptField(currentTimeMillis, verificationCode, "/v1/app/email/auth/flag/update")
        )
        LogUtils.d("tag", "--->changeEmailVerificationStatus: verificationCode--")
        val builder = StringBuilder()
        val url = UrlBuilder.appendTwo(ApiConfig.baseUrl, "/v1/app/email/auth/flag/update", builder)
        val request = HttpRequest(url)
        request.params(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/email/auth/flag/update", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(ResultHandler(21, requestHelper, callback)))
    }

    /** A photo's barcode scan (ScanMainActivity's Task) succeeded: the result goes to its handler. */
    override fun onSuccess(value: Any?) {
        val scanCallback = host as ScanCallback
        scanCallback.onScanResult(value)
    }

    /**
     * requestCode is ignored: every click opens this app's system details page through a package:
     * URI, where the user can grant permissions.
     */
    override fun onIndexClick(requestCode: Int) {
        val activity = host as SystemPermissionActivity
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
    }

    /**
     * A null Uri does nothing. With no network only a toast is shown and no crop starts.
     */
    override fun onActivityResult(value: Any?) {
        val activity = host as BaseUpIconActivity
        val uri = value as Uri?
        if (uri != null) {
            if (!CommonUtils.isNetworkConnected(FenrofenApplication.instance)) {
                CommonUtils2.showToastRes(R.string.toast_network_error)
                return
            }

            try {
                val destinationFile = File.createTempFile(
                    "avatar_crop",  // 文件名前缀，可自定义（如 "avatar_crop"）
                    ".jpg",         // 文件后缀，根据裁剪图片格式设置（如 ".jpg" 或 ".png"）
                )
                destinationFile.deleteOnExit() // 可选：应用退出时自动删除

                // 使用 Uri.fromFile() 获取 Uri
                val destinationUri = Uri.fromFile(destinationFile)
                val options = PictureSelectorHelper.createCropOptions()

                val intent = Intent()
                val optionsBundle = Bundle()
                optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
                optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                // The crop options are merged after the input and output URIs, so any of the same
                // keys in them replace those two.
                optionsBundle.putAll(options.optionBundle as Bundle)
                val urls = optionsBundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                // More than one entry in the crop data source list opens the multi-image crop
                // screen; no list or a single entry opens the single-image screen.
                if (!(urls == null || urls.size <= 1)) {
                    intent.setClass(activity, UCropMultipleActivity::class.java)
                } else {
                    intent.setClass(activity, UCropActivity::class.java)
                }
                intent.putExtras(optionsBundle)
                // 69 equals uCrop's REQUEST_CROP, the code the crop result comes back with.
                activity.startActivityForResult(intent, 69)
            } catch (e: IOException) {
                // createTempFile throws IOException when the temp file cannot be made; only a
                // failure toast follows.
                CommonUtils2.showToastRes(R.string.toast_failed)
            }
        }
    }

    /**
     * Kind 1 writes the cache-size string into the settings screen. Kind 7 handles a sticky
     * PagedList, and any other kind treats host as a dialog and dismisses it.
     */
    override fun accept(value: Any?) {
        val instance: Any? = host
        when (callbackType) {
            1 -> (instance as SettingActivity).tvCacheSize.text = (value as String?)

            7 -> {
                val activity = instance as ScreenPreviewActivity
                val arg = value as PagedList
                // The sticky event is removed before the tag check, so a page for another
                // recordTag is cleared and not shown.
                EventBus.getDefault().removeStickyEvent(PagedList::class.java)
                if (arg.timestamp == activity.recordTag) {
                    activity.showFiles(arg.pageIndex, arg.items)
                }
            }

            else -> {
                val dialog = instance as DialogInterface
                val arg = value as Throwable?
                dialog.dismiss()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (callbackType) {
            4 -> {
                val activity = host as LanguageChangeActivity
                val languageList = activity.languageList
                // Rapid repeat taps return before the selection changes.
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // Every entry is unchecked first, so exactly one, the tapped one, is checked
                // afterwards.
                for (stringKeyValue in languageList!!) {
                    (stringKeyValue as StringKeyValue).setCheck(false)
                }
                (languageList[position] as StringKeyValue).setCheck(true)
                activity.selectedItem = languageList[position] as StringKeyValue
                activity.adapter.setNewData(languageList as MutableList<StringKeyValue?>?)
                activity.adapter.notifyDataSetChanged()
                // The confirm text is disabled and grey while the tapped language equals
                // selectedLanguage, so only a real change can be confirmed.
                if (languageList[position]!!.key == activity.selectedLanguage) {
                    activity.rightText.isEnabled = false
                    activity.rightText.setTextColor(activity.getColor(R.color.color_language_gray))
                } else {
                    activity.rightText.isEnabled = true
                    activity.rightText.setTextColor(activity.getColor(R.color.color_main))
                }
            }

            else -> {
                val loginActivity = host as LoginActivity
                // Choosing a saved account fills the account field with its userAccount and closes
                // the account popup.
                loginActivity.etAccount.setText((loginActivity.accountAdapter.getItem(position) as UserInfo).userAccount)
                loginActivity.showAccountPopup(false)
                loginActivity.accountPopup.dismiss()
            }
        }
    }
}
