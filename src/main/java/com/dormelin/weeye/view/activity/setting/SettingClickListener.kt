/*
 * Handles clicks for several settings screens with one listener, where kind picks the action and
 * payload and context hold the objects that action casts to, such as an activity, a bean, an
 * adapter, an EditText or a String. onClick casts payload and context for the chosen kind, so they
 * must match it or the cast throws a ClassCastException. The actions open pages, show delete or
 * policy dialogs, or send a scene configuration through the IoT managers. Any kind without its own
 * branch, including 7, falls through to else, which expects a WirelessChimeSettingActivity and a
 * String.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResetDeviceActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.BfcInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.LockControlInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.adapter.SceneItemAdapter
import app.core.ScanCodeUtil
import app.core.DistributionTypeResolver
import app.device.CameraInfoUtils
import app.device.SdkUtils
import app.dialog2.DeleteDeviceDialog
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.MultiCallback
import app.callback11.UserRequestManager
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.callback.device.SuccessCallback
import org.json.JSONException
import app.util.DialogUtils
import app.util.CommonUtils3 as RouterUtils
import app.util.SettingsStore
import app.util.CommonUtils2 as UiUtils

class SettingClickListener(
    val kind: Int, val payload: Any?, val context: Any?
) : View.OnClickListener {
    /**
     * Builds the kind 9 listener, with the activity as payload and the EditText as context.
     */
    constructor(
        text: EditText,
        activity: IntercomSettingActivity,
        callback: SuccessCallback
    ) : this(
        9, activity, text
    )

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val analyzeData = payload as AiAnalyzeProjectBean
                val activity = context as AiAnalyzeCategoryActivity
                val raw = analyzeData.packageAiType
                // The cloud service list opens only when packageAiType is not "0" and categoryType
                // is not 1; for example, type "2" with categoryType 0 goes to the cloud list. The
                // activity's own intent is reused, so its extras go along with it.
                if (raw != "0" && activity.categoryType != 1) {
                    activity.intent.setClass(activity, CloudServiceListActivity::class.java)
                    activity.startActivity(activity.intent)
                } else {
                    // The store's cache instance is fetched and initialised with the activity
                    // before the upgrade-dialog flag is read.
                    SettingsStore.getCacheInstance()
                    SettingsStore.init(activity)
                    // When the flag is off and the device's cai array is non-empty, the AI policy
                    // dialog is shown and the click returns, leaving the next step to
                    // AiAnalyzeCategoryCallback; in every other case analysis starts at once.
                    if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                        // The !! throws if the controller has no device info.
                        val info = activity.getDeviceController().getDeviceInfo()!!
                        val array = info.cai
                        if (SdkUtils.isNonEmptyJsonArray(array)) {
                            val callback = AiAnalyzeCategoryCallback(activity, 3)
                            DialogUtils.showAiPolicyDialog(activity, callback)
                            return
                        }
                    }
                    activity.startAiAnalyze()
                }
            }
            1 -> {
                val analyzeData = payload as AiAnalyzeProjectBean
                val activity = context as AiAnalyzeLocalCloudActivity
                val raw = analyzeData.packageAiType
                // This is the reverse of kind 0: "0" leads to local analysis, and any other type
                // opens the cloud service list.
                if (raw == "0") {
                    SettingsStore.getCacheInstance()
                    SettingsStore.init(activity)
                    if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                        val info = activity.getDeviceController().getDeviceInfo()!!
                        val array = info.cai
                        // As in kind 0, a non-empty cai array with the flag off shows the policy
                        // dialog, which then hands off to AiLocalCloudCheckListener.
                        if (SdkUtils.isNonEmptyJsonArray(array)) {
                            val callback = AiLocalCloudCheckListener(activity, 0)
                            DialogUtils.showAiPolicyDialog(activity, callback)
                            return
                        }
                    }
                    activity.startLocalAnalyze()
                } else {
                    activity.intent.setClass(activity, CloudServiceListActivity::class.java)
                    activity.startActivity(activity.intent)
                }
            }
            2 -> {
                val activity = payload as CameraSettingActivity
                val lockInfo = context as LockControlInfo
                val bundle = Bundle()
                // The password page receives the admin id, the lock key and an update flag, so it
                // opens in password-change mode.
                bundle.putInt("id", lockInfo.adminId)
                bundle.putString("key", lockInfo.key)
                bundle.putBoolean("isUpdatePassword", true)
                // Request code 101 comes back to the activity's result handler when the password
                // page closes.
                RouterUtils.navigateForResult(
                    "/app/activity/setting/LockUserPasswordActivity",
                    bundle,
                    activity,
                    101
                )
            }
            3 -> {
                val activity = payload as CameraSettingActivity
                val camInfo = context as CameraInfo
                val isDoorbell = camInfo.devTypeID == 20
                // The speech volume dialog appears only for devTypeID 20 when the lock info's
                // admin value is 1; every other device or admin value gets the delete-device
                // dialog.
                if (isDoorbell && activity.cameraSettingModel.lockControlInfo.admin.toInt() == 1) {
                    val callback = CameraSettingListener(activity)
                    SpeechVolumeDialog(activity, callback).show()
                } else {
                    val callback = activity.dialogListener5
                    UiUtils.showDeleteDeviceDialog(activity, callback)
                }
            }
            4 -> {
                val activity = payload as CameraSettingNewActivity
                val lockInfo = context as LockControlInfo
                val bundle = Bundle()
                bundle.putInt("id", lockInfo.adminId)
                bundle.putString("key", lockInfo.key)
                bundle.putBoolean("isUpdatePassword", true)
                RouterUtils.navigateForResult(
                    "/app/activity/setting/LockUserPasswordActivity",
                    bundle,
                    activity,
                    101
                )
            }
            5 -> {
                val activity = payload as CameraSettingNewActivity
                val camInfo = context as CameraInfo
                val callback = activity.shortcutListener
                val isDoorbell = camInfo.devTypeID == 20
                // For devTypeID 20, a shared device gets a plain confirm dialog, with OK going to
                // shortcutListener and cancel to dialogListener, and the return stops the speech
                // volume dialog from also showing.
                if (isDoorbell) {
                    val isShare = camInfo.isShare
                    if (isShare) {
                        UiUtils.createMessageDialog(
                            activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.alert_delete),
                            activity.getString(R.string.com_ok),
                            callback,
                            activity.getString(R.string.com_cancel),
                            activity.dialogListener,
                            true
                        )
                        return
                    }
                    val callback2 = CameraSettingCallbacks(activity)
                    SpeechVolumeDialog(activity, callback2).show()
                } else {
                    // For other device types, type 23 gets its own delete confirmation. Otherwise
                    // an empty relayLicenseID leads to the standard delete dialog, and a non-empty
                    // one leads to DeleteDeviceDialog.
                    val isDeviceType23 = CameraInfoUtils.isDeviceType23(camInfo)
                    if (isDeviceType23) {
                        UiUtils.showDeleteDeviceConfirm(activity, callback)
                    } else {
                        val relayLicenseID = camInfo.relayLicenseID
                        val isEmpty = TextUtils.isEmpty(relayLicenseID)
                        if (isEmpty) {
                            UiUtils.showDeleteDeviceDialog(activity, callback)
                        } else {
                            // The DeleteDeviceDialog is created once and kept on the activity, so
                            // later clicks show the same instance.
                            if (activity.deleteDialog == null) activity.deleteDialog =
                                DeleteDeviceDialog(activity, callback)
                            val dlg = activity.deleteDialog
                            dlg?.show()
                        }
                    }
                }
            }
            6 -> {
                val activity = payload as DetectionAlarmActivity
                val camInfo = context as CameraInfo
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.presenter.getCameraInfo())
                val aid = camInfo.aid
                // A non-zero aid sets the detection type to 0, and an aid of 0 sets it to 1; the
                // detection count is always 1.
                if (aid != 0) bundle.putInt("intelligentDetectionType", 0)
                else bundle.putInt("intelligentDetectionType", 1)
                bundle.putInt("intelligentDetectionNum", 1)
                val hasBfc = CameraInfoUtils.hasBfcData(camInfo)
                if (hasBfc) {
                    // The multi-area page is used when bfc or any bfc2 entry carries an "idt" key
                    val raw = camInfo.bfc
                    // A null or blank value, the text "null", "{}" or "{ }" all count as empty, so
                    // no JSON parse is attempted for them.
                    val isNull = raw == null || raw.trim { it <= ' ' }
                        .isEmpty() || "null" == raw || raw == "" || raw == "{}" || raw == "{ }"
                    // shouldParse is true when bfc is empty, has no "idt" key or fails to parse;
                    // in all three cases bfc2 is examined next.
                    val shouldParse = if (isNull) true else try {
                        val obj = SafeJsonObject(camInfo.bfc, 0)
                        val hasIdt = obj.has("idt")
                        !hasIdt
                    } catch (e: org.json.JSONException) {
                        e.printStackTrace()
                        true
                    }
                    var route3 = false
                    if (shouldParse) {
                        val raw2 = camInfo.bfc2
                        // For bfc2, "[]" and "[ ]" count as empty in place of the object forms.
                        val isNull2 = raw2 == null || raw2.trim { it <= ' ' }
                            .isEmpty() || "null" == raw2 || raw2 == "" || raw2 == "[]" || raw2 == "[ ]"
                        // shouldParse2 is true when bfc2 is empty, fails to parse, or has no item
                        // with an "idt" key.
                        val shouldParse2 = if (isNull2) true
                        else {
                            val hasIdt2 = try {
                                val arr = SafeJsonArray(camInfo.bfc2, 0)
                                (0..<arr.length()).any { idx ->
                                    val bfcInfo =
                                        BfcInfo()
                                    val item = arr.getJSONObject(idx)
                                    val hasIdt2Item = item.has("idt")
                                    hasIdt2Item
                                }
                            } catch (e: org.json.JSONException) {
                                // As with bfc, a bfc2 parse error counts as no "idt" entry.
                                e.printStackTrace()
                                false
                            }
                            !hasIdt2
                        }
                        // route3 ends up true only when neither bfc nor any bfc2 item carries
                        // "idt".
                        if (shouldParse2) route3 = true
                    }
                    // For example, bfc "{}" with bfc2 [{"idt":1}] leaves route3 false and opens
                    // the multi-area page, while both empty opens the single page. Request code
                    // 1000 is used on every route.
                    if (route3) activity.startActivityForResultWithBundle(
                        IntelligentDetectionActivity::class.java, bundle, 1000
                    )
                    else activity.startActivityForResultWithBundle(
                        IntelligentDetectionForMultiActivity::class.java, bundle, 1000
                    )
                } else {
                    activity.startActivityForResultWithBundle(
                        IntelligentDetectionActivity::class.java, bundle, 1000
                    )
                }
            }
            8 -> {
                val activity = payload as DeviceSceneActivity
                val adapter1 = context as SceneItemAdapter
                // The loading indicator is dismissed as soon as the array is built, before the
                // request is sent.
                activity.setLoadingVisible(true)
                val sceneArr = SafeJsonArray()
                val list = adapter1.items
                val arr = list as List<BaseItemInfo>
                // Only checked items contribute their intValue, in list order; for example,
                // checked items with values 2 and 5 give "[2,5]", and nothing checked gives "[]".
                for (i in arr) {
                    val checked = i.isCheck
                    if (checked) {
                        val v2 = i.intValue
                        sceneArr.put(v2)
                    }
                }
                val jsonArray = sceneArr.toString()
                activity.dismissLoading()
                val holder2 = DeviceManager.getCurrentDevice()
                val callback = SceneSaveCallback(activity)
                val camera = holder2.cameraInfo
                val isDefaultDevice = DeviceManager.isIotDevice(camera)
                // The configuration is sent only for IoT devices whose iotType is 3; any other
                // device or iot type sends nothing after this point.
                if (isDefaultDevice) {
                    UserRequestManager.getInstance()
                    val iotType = holder2.cameraInfo.iotType
                    holder2.cameraInfo.awsThingName
                    val snNum = holder2.cameraInfo.snNum
                    // MultiCallback keeps the JSON array, the current device and SceneSaveCallback
                    // so the save result can be handled with this scene list.
                    val multiCallback = MultiCallback(1, jsonArray, holder2, callback)
                    if (iotType == 3) {
                        // The request payload is built from the key "423" and the scene array,
                        // then sent for the current device's serial number.
                        val jsonData = com.google.android.gms.common.internal.OooOo00.OooOO0o(
                            "423", jsonArray
                        )
                        val stateCallback = IotCloudManager.getInstance()
                        stateCallback.setDeviceConfigOfCurrent(
                            snNum, multiCallback, jsonData
                        )
                    }
                }
            }
            9 -> {
                val activity = payload as IntercomSettingActivity
                val editText = context as EditText
                UiUtils.hideKeyboardFromView(activity, editText)
                // Clears the wrong-password flag and closes the password dialog after hiding the
                // keyboard.
                activity.wrongPasswordShown = false
                activity.passwordDialog.dismiss()
            }
            else -> {
                val activity = payload as WirelessChimeSettingActivity
                val jsonArray = context as String
                // The context string is handed to Jzvd as the video source and played directly in
                // fullscreen with the JzvdStd player.
                Jzvd.startFullscreenDirectly(activity, JzvdStd::class.java, jsonArray, "")
            }
        }
    }
}
