/*
 * Routes clicks from many setting screens through one View.OnClickListener. The integer clickId
 * picks the branch, and target is cast to the type that branch expects, so a mismatched pair
 * throws a ClassCastException on the first click. Most branches read state from the activity and
 * then do one of four things: open a dialog or popup, start another activity with a Bundle, or
 * send a device or cloud request. Those requests go through DeviceManager, IotCloudManager or an
 * HttpRequest, and each carries a callback object built with the activity or its presenter. Any
 * clickId outside 0..28 falls into the RoiActivity branch.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.text2.MiscUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.InputEditext
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener as DeviceDialogClickListener
import com.dormelin.weeye.view.pop.TimePickerPop
import app.util.DialogUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.SettingsStore
import app.util.ToastLogUploader
import app.callback11.CallbackDispatcher
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager as RequestManager
import app.callback11.ResponseDispatcher
import sdkcore.ServerConfig
import app.core.TripleDesCipher
import app.dialog2.BottomDialog
import http.HttpRequest
import app.json.SafeJsonObject as ParamsJson
import app.fenrofen.http.StringResponseHandler
import app.AppSession
import app.device.Base64Codec
import app.device.FileLogger
import app.device.SdkUtils
import java.util.ArrayList
import java.util.regex.Pattern

class ClickDispatcher(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val clickId: Int,
) : View.OnClickListener {

    /**
     * Each branch returns early by leaving onClick, so validation failures skip the rest of that
     * branch only.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val activity = target as LightPirActivity
                // The popup is built once and then reused, so the duration options are only read
                // on the first click; later changes to presenter.durationNames are not picked
                // up.
                if (activity.popup == null) {
                    activity.popup = TimePickerPop(activity).apply {
                        setOptions(activity.presenter.durationNames)
                    }
                }
                // The popup is shown before the device params are checked, so with no params it
                // opens without a selected item or a listener.
                if (!activity.popup.isShowing) {
                    activity.popup.showAtLocation(activity.tv_time, Gravity.BOTTOM, 0, 0)
                }
                val param = DeviceManager.getInstance().deviceParams
                if(param != null){
                    val lightDurationValue = param.flightParams.pirDuration

                    // Without the off option, the value maps to an index: 20 to 0, 40 to 1, 60 to
                    // 2, and any other value (for example 30) to 0. With the off option the level
                    // is mapped by SdkUtils.mapLevelToIndex instead.
                    val currentIndex = if (activity.presenter.hasOffOption) {
                        SdkUtils.mapLevelToIndex(lightDurationValue)
                    } else {
                        when (lightDurationValue) {
                            20 -> 0
                            40 -> 1
                            60 -> 2
                            else -> 0
                        }
                    }
                    activity.popup.setCurrentItem(currentIndex)

                    // The listener receives the index that was selected when the popup opened, so
                    // it can compare that index with the new choice.
                    activity.popup.listener = SoundSettingCallback2(activity, currentIndex, 0)
                }
            }

            1 -> {
                val activity = target as OnvifSettingActivity
                val oldPwd = OooO0o_2.OooO(activity.edtPwd)
                // Passwords longer than 16 characters are rejected before the loading state is
                // shown, so no spinner is left on screen for this case.
                if (oldPwd.length > 16) {
                    CommonUtils2.showToastRes(R.string.toast_onvif_pwd_length)
                    return
                }
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                val params = DeviceManager.getInstance().deviceParams
                // The current onvifEnable flag is sent back unchanged with the new password. The
                // request, and the presenter callback it carries, only happen when device params
                // are loaded.
                if (params != null) {
                    DeviceManager.getInstance().setOnvif(
                        params.onvifEnable,
                        oldPwd,
                        CallbackDispatcher(presenter, 16)
                    )
                }
            }

            2 -> {
                val activity = target as AddDeviceUpgradeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            3 -> {
                val activity = target as AddDeviceVersionActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            4 -> {
                val activity = target as AdvancedSettingsActivity
                // Request code 67 identifies the Onvif screen's result when it returns to this
                // activity.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        OnvifSettingActivity::class.java
                    ), 67
                )
            }

            5 -> {
                val activity = target as AiAnalyzeActivity
                // The trial request is only sent while projectIndex is -1. Any other value makes
                // the click do nothing.
                if (activity.projectIndex == -1) {
                    activity.setLoadingVisible(true)
                    val manager = DeviceManager.getInstance()
                    val deviceId = activity.cameraInfoList.deviceID
                    val callback = AiAnalyzeCallback3(activity, 0)
                    val requestManager = RequestManager.getInstance()
                    val requestParams = OooO0o_2.OooOo0O(requestManager, 5, "deviceID", deviceId)
                    val builder = StringBuilder()
                    // The endpoint URL is built from ServerConfig.baseUrl and the trial path. The
                    // same path is passed again below when the request body is built from the
                    // device ID params.
                    val url = MiscUtils.appendTwo(ServerConfig.baseUrl, "/v1/app/ai/trial", builder)
                    val request = HttpRequest(url)
                    request.setBody(OooO0o_2.OooOo00("/v1/app/ai/trial", request, requestParams))
                    request.tag = manager
                    // The response text reaches AiAnalyzeCallback3 through ResponseDispatcher, and
                    // the request is tagged with the DeviceManager instance.
                    request.execute(StringResponseHandler(ResponseDispatcher(requestManager, callback, 19)))
                }
            }

            6 -> {
                val editText = target as EditText
                editText.setText("")
            }

            7 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            8 -> {
                val activity = target as AiAnalyzeCustomActivity
                val cameraInfoResource =
                    activity.getViewModel().customAiData.value as BaseData<*>?
                val cameraInfo = cameraInfoResource?.data as CustomAiInfo?
                if ((cameraInfoResource == null || cameraInfo == null || !cameraInfo.isNeedBuyService) && activity.openType != 1) {
                    // The activity's own intent is retargeted, so its existing extras are carried
                    // to CloudServiceListActivity.
                    activity.intent.setClass(
                        activity,
                        CloudServiceListActivity::class.java
                    )
                    activity.startActivity(activity.intent)
                } else {
                    // SettingsStore is prepared with this context before shouldShowUpgradeAiDialog
                    // is read.
                    SettingsStore.getCacheInstance()
                    SettingsStore.init(activity)
                    if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                        // getDeviceInfo() must be non-null here, or the !! throws.
                        val info = activity.getViewModel().getDeviceInfo()!!
                        // When the cai array is non-empty, the policy dialog is shown and analysis
                        // is not started from this click.
                        if (SdkUtils.isNonEmptyJsonArray(info.cai)) {
                            DialogUtils.showAiPolicyDialog(
                                activity, AiCustomActivityListener(
                                    activity, 1
                                )
                            )
                            return
                        }
                    }
                    activity.startAnalyze()
                }
            }

            9 -> {
                val activity = target as AiAnalyzeLocalCloudActivity
                SettingsStore.getCacheInstance()
                SettingsStore.init(activity)
                // Same policy-dialog gate as the custom AI branch, but with no cloud-service
                // redirect first.
                if (!SettingsStore.shouldShowUpgradeAiDialog()) {
                    val info = activity.getViewModel().getDeviceInfo()!!
                    if (SdkUtils.isNonEmptyJsonArray(info.cai)) {
                        DialogUtils.showAiPolicyDialog(
                            activity,
                            AiLocalCloudCheckListener(activity, 0)
                        )
                        return
                    }
                }
                activity.startAnalyze()
            }

            10 -> {
                val activity = target as AiExActivity
                // Repeated taps within the fast-click window are ignored, so the analysis screen
                // is not launched twice.
                if (CommonUtils3.isFastClick()) return
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.cameraInfo)
                val cameraInfo = activity.cameraInfo
                // Only evt == 1 opens the new analysis screen. A null cameraInfo or any other evt
                // opens the older one with the same bundle.
                if (cameraInfo != null && cameraInfo.evt == 1) {
                    activity.startActivityWithBundle(
                        AiAnalyzeActivityNew::class.java,
                        bundle
                    )
                } else {
                    activity.startActivityWithBundle(
                        AiAnalyzeActivity::class.java,
                        bundle
                    )
                }
            }

            11 -> {
                val activity = target as BatteryLockActivity
                // OK is handled by activity.callback and cancel by activity.deviceHolder.
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.device_setting_battery_lock),
                    activity.getString(R.string.alert_battery_lock),
                    activity.getString(R.string.com_ok),
                    activity.callback,
                    activity.getString(R.string.com_cancel),
                    activity.deviceHolder,
                    true
                )
            }

            12 -> {
                val activity = target as CameraSettingActivity
                // States 0, 2 and -1 only show the wait toast. The reset confirmation opens for
                // every other state.
                when (activity.deviceState) {
                    0 -> activity.showToastMessage(activity.getString(R.string.toast_wait))
                    2, -1 -> activity.showToastMessage(activity.getString(R.string.toast_wait))
                    else -> {
                        CommonUtils2.createMessageDialog(
                            activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.com_alert_reset),
                            activity.getString(R.string.com_ok),
                            activity.dialogListener6,
                            activity.getString(R.string.com_cancel),
                            activity.dismissListener,
                            true
                        )
                    }
                }
            }

            13 -> {
                val activity: CloudPaySuccessActivity = target as CloudPaySuccessActivity
                val TAG: String = activity.TAG
                FileLogger.log(TAG, "cloudStatus-payOk")
                // The session room list is only updated for service package type 0 with a known
                // camera. The broadcast below is sent in every case.
                if (activity.servicePackageType == 0 &&
                    activity.cameraInfo != null
                ) {
                    val list = AppSession.getInstance().roomList as ArrayList<CameraInfo>
                    var i = 0
                    // Only the first room entry with a matching deviceID gets cloudStatus 3. The
                    // loop stops at that entry.
                    while (i < list.size) {
                        val deviceItem = list.get(i)
                        if (activity.cameraInfo!!.deviceID == deviceItem.deviceID) {
                            deviceItem.cloudStatus = 3
                            FileLogger.log(TAG, "cloudStatus-update: " + activity.cameraInfo!!.deviceName +
                                "; " + activity.cameraInfo!!.deviceID)
                            break
                        }
                        i++
                    }
                    // Copy first: the cached list is the same instance, so clearing it would lose the entries
                    val updated = ArrayList(list)
                    val cached = AppSession.getInstance().roomList
                    cached!!.clear()
                    cached.addAll(updated)
                }
                // The broadcast carries msgId 1 on the exit_app action, and is sent after any list
                // update.
                val broadcast = Intent()
                broadcast.putExtra("msgId", 1)
                broadcast.setAction("com.fenrofen.test.exit_app")
                (activity as Context).sendBroadcast(broadcast)
            }

            14 -> {
                val activity = target as DevicePwdActivity
                val pass = (activity.binding.etPassword as InputEditext).text.toString().trim()
                val rePass = (activity.binding.etConfirmPassword as InputEditext).text.toString().trim()
                // matches() requires the whole trimmed text to be 8 to 16 ASCII letters or digits.
                // For example, "abc12345" passes, while "abc 1234" and a 17-character value fail.
                val pattern = Pattern.compile("[A-Za-z0-9]{8,16}+$")
                val matcher = pattern.matcher(pass)
                if (!matcher.matches()) {
                    activity.showToast(R.string.toast_psw_not_correct)
                } else if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(rePass)) {
                    activity.showToast(R.string.toast_null_password)
                } else if (pass != rePass) {
                    activity.showToast(R.string.tip_two_pwd_not_same)
                } else {
                    activity.showLoading(true)
                    val viewModel: AiSettingViewModel = activity.viewModel
                    val manager = DeviceManager.getInstance()
                    val callback = AiAnalyzeCallback4(viewModel, 3)
                    RequestManager.getInstance()
                    val snNum = manager.cameraInfo.snNum
                    val params = ParamsJson()
                    // The password is sent to the current device's config under key "21", and the
                    // result goes to the view model through AiAnalyzeCallback4.
                    params.put("21", pass)
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, params)
                }
            }

            15 -> {
                val activity = target as DeviceUpgradeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            16 -> {
                val activity = target as DeviceVersionActivity
                // An upgrade starts only if none was checked yet, versionState is 0 and the camera
                // is the master. Every other case just navigates back.
                if (!activity.upgradeChecked && activity.versionState == 0 && activity.presenter.cameraInfo.isMaster) {
                    activity.startUpgrade()
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }

            17 -> {
                val activity = target as GuidePetManualRepairActivity
                // Pages advance until the last guide image. Example: with 4 images, a click at
                // index 2 moves the pager to 3, and the next click shows the confirm dialog.
                if (activity.currentIndex == activity.guideImages.size - 1) {
                    // The confirm dialog is built once and kept on the activity. Later clicks
                    // reuse it and only show it when it is not already showing.
                    if (activity.confirmDialog == null) {
                        activity.confirmDialog = CommonUtils2.createMessageDialog(activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.device_stuck_food_manual_verify_alert_message),
                            activity.getString(R.string.com_ok),
                            SettingDialogClickListener(activity, 12),
                            activity.getString(R.string.com_cancel),
                            DeviceDialogClickListener(26),
                            false)
                    }
                    val dialog = activity.confirmDialog
                    if (dialog == null || !dialog.isShowing) {
                        activity.confirmDialog?.show()
                    }
                } else {
                    val index = ++activity.currentIndex
                    activity.viewPager.currentItem = index
                }
                // updateViews runs after both paths, so the page indicator and buttons match the
                // new index or the open dialog.
                activity.updateViews()
            }

            18 -> {
                val activity = target as ImageSettingActivity
                if (CommonUtils3.isFastClick()) return
                // The first click inflates the bottom list and builds the adapter with the current
                // view mode and viewModeList. Later clicks only resync the selected item and
                // refresh the list before showing the same dialog.
                if (activity.rateSelectDialog == null) {
                    val rateView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false)
                    activity.rateSelectDialog = BottomDialog(activity, rateView, true)
                    val rvList = rateView.findViewById<RecyclerView>(R.id.rv_list)
                    activity.rateAdapter = ItemSelectSecondAdapter(
                        activity as Context,
                        activity.selectedViewMode
                    )
                    OooO0o_2.OooOoO0(rvList)
                    rvList.setAdapter(activity.rateAdapter)
                    activity.rateAdapter.setNewData(activity.viewModeList)
                    activity.rateAdapter.setOnItemClickListener(ImageSettingItemClickListener3(activity))
                } else {
                    val adapter = activity.rateAdapter
                    if (adapter != null) {
                        adapter.selectedItem = activity.selectedViewMode
                        adapter.notifyDataSetChanged()
                    }
                }
                // This assumes rateSelectDialog exists by now, which the first-click path
                // guarantees.
                activity.rateSelectDialog.show()
            }

            19 -> {
                val activity = target as JingleUnbindChannelActivity
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_delete),
                    activity.getString(R.string.com_ok),
                    SettingDialogClickListener(activity, 14),
                    activity.getString(R.string.com_cancel),
                    DismissDialogClickListener(1),
                    true
                )
            }

            20 -> {
                val activity = target as LocationManagerActivity
                // The target screen receives the selected devices plus the current camera as one
                // list under "cameraInfo".
                val cart = Intent(activity, DeviceAssignmentActivity::class.java)
                val bundle = Bundle()
                val infos = ArrayList(activity.selectedDevices)
                // The current camera is added to a copy of selectedDevices, not to the list
                // itself, so repeated clicks do not add it again.
                infos.add(activity.cameraInfo!!)
                bundle.putSerializable("cameraInfo", infos)
                // A missing family or room is sent as an empty ID string rather than being left
                // out of the bundle.
                val family = activity.currentFamily
                if (family != null) {
                    bundle.putString("currentFamilyId", family.familyId)
                } else {
                    bundle.putString("currentFamilyId", "")
                }
                val room = activity.currentRoom
                if (room != null) {
                    bundle.putString("currentRoomId", room.roomId)
                } else {
                    bundle.putString("currentRoomId", "")
                }
                cart.putExtras(bundle)
                activity.startActivity(cart)
            }

            21 -> {
                val activity = target as LockAutoCorrectActivity
                // Loading is shown before the request, and LockCorrectCallback receives the result
                // for key "5010" set to 1.
                activity.setLoadingVisible(true)
                val params = ParamsJson()
                params.put("5010", 1)
                IotCloudManager.getInstance().setDormancyConfigOfCurrent(
                    DeviceManager.getInstance().cameraInfo.snNum, "5010", params, LockCorrectCallback(activity, 0))
            }

            22 -> {
                val activity = target as LockAutoCorrectTipActivity
                activity.startActivityForResultTo(LockAutoCorrectActivity::class.java, 103)
            }

            23 -> {
                val activity = target as LockUnrecordedActivity
                activity.saveConfig(false)
            }

            24 -> {
                val activity = target as LockUserManageActivity
                // The shared extras bundle is changed in place, so type stays 2 in it after
                // navigation.
                activity.extras.putInt("type", 2)
                CommonUtils3.navigateWithBundle(
                    activity.extras,
                    "/app/activity/setting/LockAddUserActivity"
                )
            }

            25 -> {
                val activity = target as LockUserPasswordActivity

                val password = activity.password
                // matches() rejects a password made of one digit repeated six or more times, such
                // as "111111" or "0000000". It also rejects exactly "123456", "1234567" or
                // "12345678". A value like "1234560" is let through.
                if (  Pattern.compile("^(\\d)\\1{5,}|123456|12345678|1234567").matcher(password).matches()){
                    ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.com_password_too_simple))
                    return
                }

                val type = activity.passwordType
                activity.setLoadingVisible(false)
                val jsonObject = ParamsJson()
                // The update path sends only the user id and the encrypted password under command
                // "5051". The add path builds a full user record for addLockUser.
                if (activity.updatePassword) {
                    jsonObject.put("id", activity.userId)
                    try {
                        jsonObject.put(
                            "password",
                            TripleDesCipher.encryptWithKey(
                                activity.key,
                                activity.password
                            )
                        )
                    } catch (e: Exception) {
                        // An encryption failure is rethrown unchecked, so it escapes onClick
                        // instead of being reported to the user.
                        throw java.lang.RuntimeException(e)
                    }
                    val manager = DeviceManager.getInstance()
                    val callback = LockPasswordCallback(activity, 1)
                    RequestManager.getInstance()
                    val snNum = manager.cameraInfo.snNum
                    val command = ParamsJson()
                    command.put("5051", jsonObject)
                    IotCloudManager.getInstance().setDormancyConfigOfCurrent(snNum, "5051", command, callback)
                } else {
                    jsonObject.put("type", type)
                    try {
                        jsonObject.put(
                            "password",
                            TripleDesCipher.encryptWithKey(
                                activity.key,
                                activity.password
                            )
                        )
                    } catch (e: Exception) {
                        throw java.lang.RuntimeException(e)
                    }
                    // The nickname is Base64-encoded before being stored as the alias.
                    jsonObject.put("alias", Base64Codec.encodeString(activity.nickname))
                    val infoObj = ParamsJson()
                    infoObj.put("authority", activity.authority)
                    // Authority 1 adds nothing extra. Authority 2 adds weekly, and authority 3
                    // adds times, each unless it is -1. Any other authority sends only the
                    // authority field.
                    when (activity.authority) {
                        1 -> {}
                        2 -> {
                            if (activity.weekly != -1) {
                                infoObj.put("weekly", activity.weekly)
                            }
                        }

                        3 -> {
                            if (activity.times != -1) {
                                infoObj.put("times", activity.times)
                            }
                        }
                    }
                    // Each date and daily-time bound is only included when non-empty, so unset
                    // bounds are left out of userinfo.
                    if (!TextUtils.isEmpty(activity.startDate)) {
                        infoObj.put("start_date", activity.startDate)
                    }
                    if (!TextUtils.isEmpty(activity.endDate)) {
                        infoObj.put("end_date", activity.endDate)
                    }
                    if (!TextUtils.isEmpty(activity.startDaily)) {
                        infoObj.put("start_daily", activity.startDaily)
                    }
                    if (!TextUtils.isEmpty(activity.endDaily)) {
                        infoObj.put("end_daily", activity.endDaily)
                    }
                    jsonObject.put("userinfo", infoObj)
                    DeviceManager.getInstance()
                        .addLockUser(jsonObject, SettingResultCallback2(activity, type, 6))
                }
            }

            26 -> {
                val activity = target as PetAlbumTipActivity
                // The album tip video plays fullscreen in JzvdStd with an empty title.
                Jzvd.startFullscreenDirectly(activity, JzvdStd::class.java, activity.videoUrl, "")
            }

            27 -> {
                val activity = target as PrivacyAreaActivity
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.cameraInfo)
                bundle.putSerializable(
                    "deviceParams",
                    activity.cameraInfo
                )
                // The privacyAreaType flag opens the polygon editor for a privacy area, and
                // request code 1 identifies its result.
                bundle.putBoolean("privacyAreaType", true)
                activity.startActivityForResultWithBundle(PolygonRoiActivity::class.java, bundle, 1)
            }

            28 -> {
                val activity = target as RealTimeDisplayActivity
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", activity.cameraInfo)
                // The region editor opens with the activity's polygonType and the same request
                // code 1 as the privacy area branch.
                bundle.putInt("polygonType", activity.polygonType)
                activity.startActivityForResultWithBundle(PolygonRoiActivity::class.java, bundle, 1)
            }

            else -> {
                val activity = target as RoiActivity
                // This branch handles every clickId not matched above, not only one value.
                activity.hideCloudControl()
            }
        }
    }
}
