/*
 * Receives the text answer of a device request and finishes it on the screen that asked, chosen by
 * type: 0 LockGoogleHomeSettingActivity, 1 AiAnalyzeActivity, 2 DeviceInfoActivity, 3
 * HuntNewPhotoActivity, and any other value SoundLightAlarmActivity. The activity is cast to that
 * class, so a different screen throws ClassCastException. extra must have the type its branch
 * casts to: a String for 0, 1 and 3, a GetApnInfoBean for 2 and DeviceParams otherwise. onError
 * handles only types 0 to 3, so for any other type an error does nothing.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.device.TextCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BigImageListBean
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.GetApnInfoBean
import com.fenrofen.sdk.bean.VoicePetMailInfo
import app.core.GsonUtil
import java.io.Serializable
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ToastLogUploader as ToastManager

class SettingTextResultCallback(
    private val activity: BaseActivity,
    private val extra: Serializable?,
    private val type: Int
) : TextCallback {

    override fun onError(code: Int, errorMsg: String?) {
        when (type) {
            0 -> {
                (activity as LockGoogleHomeSettingActivity).dismissLoading()
                ToastManager.getInstance().sendToastMessage(0, errorMsg)
            }
            3 -> {
                (activity as HuntNewPhotoActivity).dismissLoading()
            }
            // An error still opens the APN settings, just as a success does.
            2 -> {
                (activity as DeviceInfoActivity).dismissLoading()
                activity.openApnSettings()
            }
            1 -> {
                (activity as AiAnalyzeActivity).dismissLoading()
                // Flips the AI switch back and shows the message CommonUtils2 maps from the code.
                BaseActivity.toggleSwitch(activity.aiSwitch.value as SwitchButton)
                activity.showToastMessage(CommonUtils2.getErrorMessage(code, activity))
            }
        }
    }

    override fun onSuccess(data: String?) {
        when (type) {
            0 -> {
                val activity = activity as LockGoogleHomeSettingActivity
                activity.dismissLoading()
                // The extra string is shown in the password field; the response data is not read.
                activity.tv_google_secure_password.text = extra as String?
            }
            3 -> {
                val totalNum = extra as String?
                val activity = activity as HuntNewPhotoActivity
                activity.dismissLoading()
                // Empty or null data only dismisses the loading; a null parse result returns
                // before the list is touched.
                if (!TextUtils.isEmpty(data)) {
                    val bean = GsonUtil.fromJson(BigImageListBean::class.java, data) as BigImageListBean?
                    if (bean == null) return
                    activity.cachedText = bean.extra
                    activity.photoAdapter.cacheDir = activity.cachedText
                    // totalNum "1" with an existing list appends the new urls, and "2" with an
                    // existing list merges them. Any other value, or no list yet, replaces the
                    // list: an existing list with totalNum "3" is replaced.
                    if (activity.bigImageList == null || totalNum != "1") {
                        if (activity.bigImageList != null && totalNum == "2") {
                            activity.mergeImgUrls(bean)
                        } else {
                            activity.bigImageList = bean.imgUrls
                        }
                    } else {
                        activity.bigImageList?.addAll(bean.imgUrls)
                    }
                    activity.rebuildPhotoList()
                }
            }
            1 -> {
                val aiStatus = extra as String?
                val activity = activity as AiAnalyzeActivity
                val labelLayout = activity.totalSwitchLabel
                activity.dismissLoading()
                activity.defaultLevel = aiStatus
                // Only "1" shows the label and requests the AI switch; any other value, null
                // included, hides the label.
                if (activity.defaultLevel == "1") {
                    (labelLayout.value as ConstraintLayout).visibility = View.VISIBLE
                    activity.requestAiSwitch(true)
                } else {
                    (labelLayout.value as ConstraintLayout).visibility = View.GONE
                }
            }
            2 -> {
                val jsonData = data
                val extra2 = extra as GetApnInfoBean
                val activity = activity as DeviceInfoActivity
                activity.dismissLoading()
                // Null data leaves the APN settings closed; otherwise the parsed bean takes imsi
                // and iccid from the extra bean and is stored under "apnInfo" before the settings
                // open.
                jsonData?.let {
                    (GsonUtil.fromJson(GetApnInfoBean::class.java, it) as GetApnInfoBean).apply {
                        imsi = extra2.imsi
                        iccid = extra2.iccid
                        isBindSim = false
                        // isPin is forced true only for pinState 1; other states keep the parsed
                        // value.
                        if (activity.pinState == 1) {
                            isPin = true
                        }
                        isSingleApn = false
                        activity.apnBundle.putSerializable("apnInfo", this)
                        activity.openApnSettings()
                    }
                }
            }
            else -> {
                val activity = activity as SoundLightAlarmActivity
                val alarmSetting = data
                // A finishing screen or an empty answer leaves the alarm text as it is.
                if (!activity.isFinishingOrDestroyed() && !TextUtils.isEmpty(alarmSetting)) {
                    val petMailInfo = CommonUtils.fromJsonSafe(VoicePetMailInfo::class.java, alarmSetting)
                    if ((petMailInfo?.voiceMails?.size ?: 0) > 0) {
                        activity.voiceMails = petMailInfo.voiceMails
                        val mails = activity.voiceMails
                        if (!mails.isNullOrEmpty()) {
                            val duration = (extra as DeviceParams).alarmSoundLightSetting
                            // An empty setting selects name 0. Otherwise each mail whose url is a
                            // prefix of the setting overwrites the text, so the last match wins:
                            // if mails 0 and 2 match, name 2 is shown, and with no match the text
                            // is unchanged.
                            if (TextUtils.isEmpty(duration)) {
                                activity.tvAlarmDing.text = activity.getAlarmName(0, activity)
                            } else {
                                for (j in mails.indices) {
                                    if (duration.startsWith(SoundLightAlarmActivity.getVoiceMailUrl(activity, j))) {
                                        activity.tvAlarmDing.text = activity.getAlarmName(j, activity)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun ignoreResult(code: Int, data: String?) {
    }
}
