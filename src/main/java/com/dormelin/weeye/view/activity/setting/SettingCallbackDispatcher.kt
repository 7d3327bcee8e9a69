/*
 * Routes UI and RxJava events from many settings screens through one listener object. The
 * constructor's kind picks which screen target is, and each callback casts target to that screen's
 * class before acting on it; a kind that doesn't match target's real class fails at the cast with
 * a ClassCastException. Many handlers follow the same path: read the tapped item or switch, update
 * fields on the screen, show a loading indicator, and ask the DeviceController singleton to change
 * a device setting. They pass a callback object built from the screen, so the result goes back to
 * that screen. Several handlers repeat one request pattern for IoT-capable cameras: iotType 2 runs
 * a background task, iotType 3 goes through IotCloudManager, and any other type posts the property
 * key and value to an iot model/set URL.
 */
package com.dormelin.weeye.view.activity.setting

import app.dialog2.StringResultListener
import app.callback11.AppConfig2

import com.dormelin.weeye.view.adapter.AiSettingListener as OnSwitchChangeListener
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import app.device.upgrade.CallbackDispatcher
import app.adddevice.BackgroundJobTask as BackgroundTask
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResultDispatcher as IotSetCallback
import com.dormelin.weeye.view.activity.setting.SettingResultCallback3 as SettingSelectCallback
import com.dormelin.weeye.view.activity.setting.SettingCallback as ItemValueSetCallback
import com.dormelin.weeye.view.activity.setting.H265DialogClickListener as H265DialogListener
import com.dormelin.weeye.view.activity.setting.LoadingCallback as AiAnalyzeSetCallback
import com.dormelin.weeye.view.activity.setting.AiModelCallback as AiDetectionSetCallback
import com.dormelin.weeye.view.activity.setting.ImageSettingCallback as ImageDayNightCallback
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.LockMqttMessageBean
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.widget.SwitchButton
import com.fenrofen.sdk.bean.AiModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.list.OnItemSelectListener
import com.dormelin.weeye.view.adapter.DateChangeListener
import app.dispatch4.ActionDispatcher as DayNightModeCallback
import app.callback11.FlightLightingCallback as ConnectedSetCallback
import app.callback11.DeviceManager as DeviceController
import app.callback11.HttpResponseHolder as DeviceValueCallback
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager as IotRequestManager
import app.callback11.ResponseDispatcher3
import app.callback11.SessionTimer as IotResultCallback
import app.callback11.DeviceParamCallback as IotValueCallback
import app.callback11.ResponseDispatcher
import app.callback11.ErrorRelay
import app.util.ChoiceDialogListener
import app.IntPairHolderB as UpgradeEvent
import io.reactivex.functions.Consumer
import app.encoding.StringFormatter as IotParams
import app.json.SafeJsonObject as JsonObject
import logging.LogUtil
import motion.MotionSettingCallback as MotionSensitivityCallback
import app.dispatch6.TaskDispatcher as PirSensitivityCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.params.RequestParamsHelper
import http.PostRequest
import httpcallback.ResponseCallback as JsonResponseCallback
import app.util.CommonUtils2
import app.util.CommonUtils3 as DoubleClickUtils
import com.fenrofen.base.util.AppUtil as NumberUtils
import com.dormelin.weeye.view.pop.OnPositionChangeListener
import java.util.Calendar
import java.util.HashMap

/**
 * Shared callback object; [kind] selects which settings screen [target] is and how each callback is handled.
 */
class SettingCallbackDispatcher(
    val target: Any,
    val kind: Int
) : OnSwitchChangeListener,
    ChoiceDialogListener,
    OnItemSelectListener,
    OnItemClickListener,
    OnPositionChangeListener,
    BaseQuickAdapter.OnItemClickListener,
    DateChangeListener,
    Consumer<Any?>,
    OnRefreshListener,
    StringResultListener {

    /**
     * Two screens share this switch callback. Kind 4 treats target as AiAnalyzeActivityNew and
     * sends the whole AI project map on every toggle. Every other kind treats target as
     * IntelligentDetectionActivity and sends only the one model that changed. In both cases, a
     * switch that is disabled when the event arrives sends nothing.
     */
    override fun onItemCheckedChanged(position: Int, button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            4 -> {
                val activity = target as AiAnalyzeActivityNew
                // Returning before aiItemList is touched means a change reported by a disabled
                // button updates nothing and sends no request.
                if (!button.isEnabled) {
                    return
                }
                val aiItemList = activity.aiItemList
                // The list entry is updated first because the loop below builds the request from
                // every entry, so the new state must already be in it.
                aiItemList[position].check = isChecked
                // Every model's cloud tag mapped to "1" (on) or "0" (off)
                val aiConfig = JsonObject()
                // Example: with two models where only the second is now checked, the object maps
                // the first model's cloudTag to "0" and the second's to "1".
                for (bean in aiItemList) {
                    aiConfig.put(bean.aiModel.cloudTag, if (bean.check) "1" else "0")
                }
                val aiConfigText = aiConfig.toString()
                // The loading indicator is shown before the request, and the AiAnalyzeSetCallback
                // built with the activity and 0 receives the result of updateAiProjects.
                activity.setLoadingVisible(true)
                // The full config text goes out together with the deviceID of the activity's
                // cameraInfoList, so each toggle replaces the device's whole project map rather
                // than one entry.
                DeviceController.getInstance().updateAiProjects(
                    aiConfigText, activity.cameraInfoList.deviceID, AiAnalyzeSetCallback(activity, 0))
                // The projectSetting fields below are set right after the request is issued, not
                // in its callback.
                val aiModel = aiItemList[position].aiModel
                val state = if (isChecked) "1" else "0"
                // AiModelSwitchMap turns the model's ordinal into a case number from 1 to 8. A
                // null model gives -1, and like any number with no case, it ends the method
                // through the else branch without changing any field.
                when (if (aiModel == null) -1
                      else AiModelSwitchMap.`$SwitchMap$com$fenrofen$sdk$bean$AiModel`[aiModel.ordinal]) {
                    // The two basic models are tracked when the AI level (projectSetting8, as
                    // AiAnalyzeCheckListener reads it) is "1" or "2"; any other level leaves the
                    // state field unchanged. Each model's state is the projectSetting that
                    // AiAnalyzeCheckListener writes for the same switch.
                    1 -> if (activity.projectSetting8 == "1" || activity.projectSetting8 == "2") {
                        activity.projectSetting1 = state
                    }
                    2 -> if (activity.projectSetting8 == "1" || activity.projectSetting8 == "2") {
                        activity.projectSetting3 = state
                    }
                    // Advanced models (cases 3 to 8) are tracked only when the level is "2".
                    3 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting2 = state
                    }
                    4 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting4 = state
                    }
                    5 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting5 = state
                    }
                    6 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting6 = state
                    }
                    7 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting7 = state
                    }
                    8 -> if (activity.projectSetting8 == "2") {
                        activity.projectSetting82 = state
                    }
                    else -> return
                }
            }
            else -> {
                // Any kind other than 4 lands here, so this branch requires target to be an
                // IntelligentDetectionActivity and the button to be a SwitchButton.
                val activity = target as IntelligentDetectionActivity
                val switchButton = button as SwitchButton
                // The touched switch is stored before the enabled check, so currentSwitchButton
                // points at it even when the change is ignored.
                activity.currentSwitchButton = switchButton
                if (!switchButton.isEnabled) {
                    return
                }
                LogUtil.d("setDeviceConfig---", "setDeviceConfig---5")
                // The presenter supplies detectionType, and the model comes from the same position
                // in the activity's aiItemList that the switch belongs to.
                val presenter = activity.detectionPresenter()
                val aiModel: AiModel = activity.aiItemList[position].aiModel
                LogUtil.d("setDeviceConfig---", "setDeviceConfig---6")
                // detectionType 0 sends mode 0, and any other value sends mode 1. The same number
                // is the last argument of the AiDetectionSetCallback, which also receives the 1/0
                // state and the model.
                if (presenter.detectionType == 0) {
                    DeviceController.getInstance().setAiModelEnable(0, aiModel, if (isChecked) 1 else 0,
                        AiDetectionSetCallback(presenter, if (isChecked) 1 else 0, aiModel, 0))
                } else {
                    LogUtil.d("setDeviceConfig---", "setDeviceConfig---7")
                    DeviceController.getInstance().setAiModelEnable(1, aiModel, if (isChecked) 1 else 0,
                        AiDetectionSetCallback(presenter, if (isChecked) 1 else 0, aiModel, 1))
                }
            }
        }
    }

    /**
     * The new low-battery threshold (key "266") is shown as a percentage before any request; for
     * example, a list entry "60" shows "60%" and sends 60.
     */
    override fun onPositionChanged(position: Int, oldPos: Int) {
        val activity = target as AOVWorkModeActivity
        // Each entry of thresholdOptions must be a String, or the cast throws. The label is set
        // from the raw entry, while the request uses its number form.
        val he = activity.thresholdOptions[position] as String
        activity.batteryThresholdText.text = "$he%"
        val n = NumberUtils.toInt(he)
        // Loading is shown before the camera check. The SettingCallbackDispatcher2 built with kind
        // 4 is the callback that the IoT wrapper below reports to.
        activity.setLoadingVisible(true)
        val controller = DeviceController.getInstance()
        val callback = SettingCallbackDispatcher2(activity, 4)
        // The request is built only when canUseCameraFeature accepts the current camera's info.
        // The property key for this setting is "266" in all three paths.
        if (DeviceController.canUseCameraFeature(controller.cameraInfo)) {
            val requestManager = IotRequestManager.getInstance()
            val iotType = controller.cameraInfo.iotType
            controller.cameraInfo.awsThingName
            val snNum = controller.cameraInfo.snNum
            // This one IotSetCallback, holding the controller, the number and the screen callback,
            // is handed to whichever of the three paths runs.
            val iotCallback = IotSetCallback(controller, n, callback, 23)
            // iotType 2 sends through a background task wrapping the callback and then returns, so
            // none of the HTTP code below runs.
            if (iotType == 2) {
                val desired = OooOo00.OooOOO0("desired", IotParams.mapOf(n, "266"))
                JsonObject().put("state", desired)
                BackgroundTask(CallbackDispatcher(iotCallback, 24)).execute()
                return
            }
            // iotType 3 passes the serial number and a map of "266" to the value to
            // IotCloudManager for the current device, then returns.
            if (iotType == 3) {
                val property = IotParams.mapOf(n, "266")
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, property)
                return
            }
            // Any other iotType posts to the server. params collects the user fields when logged
            // in, the app and language fields, sourceApp with the device type, and the property
            // built from key "266" and the value.
            val params = HashMap<String, String>()
            val userInfo = RequestParamsHelper.getUserInfo()
            if (RequestParamsHelper.isLoggedIn()) {
                params["phoneCode"] = RequestParamsHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
            }
            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(params, "phoneType", "a", "appVer",
                "appVerCode").application as FenrofenApplication, params, "lngType", "t")
            val propertyText = IotParams.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "266", n).toString()
            if (propertyText != null) {
                params[""] = propertyText
            }
            val builder = IotParams.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ", snNum,
                n, "; enable: ", "UserRequestManager").append(AppConfig2.userId)
            // The URL template takes the serial number for %1$s and the user's country code for
            // %2$s, and it sends iotType=4 whatever the camera's own iotType was. For example,
            // serial ABC with country code 1 gives the query sn=ABC&iotType=4&countryCode=1.
            val url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                arrayOf<Any?>(snNum, RequestParamsHelper.getUserInfo().countryCode), builder)
            val request = PostRequest(url)
            // commonParams is filled by the same steps as params. Both maps, the request and the
            // request manager then go to the helper calls below, before params is attached to the
            // request.
            val commonParams = HashMap<String, String>()
            val commonUserInfo = RequestParamsHelper.getUserInfo()
            if (RequestParamsHelper.isLoggedIn()) {
                commonParams["phoneCode"] = RequestParamsHelper.putUserParams(commonUserInfo, commonParams, "userToken", "userID", "countryCode")
            }
            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(commonParams, "phoneType", "a", "appVer",
                "appVerCode").application as FenrofenApplication, commonParams, "lngType", "t")
            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams,
                "\u8bf7\u6c42\u53c2\u6570:")
            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
            request.params(params)
            // The request is tagged with the controller singleton. Its JSON response goes through
            // ResponseDispatcher to the same iotCallback used by the other two paths.
            request.tag = controller
            request.execute(JsonResponseCallback(ResponseDispatcher(requestManager, iotCallback, 29)))
        }
    }

    /**
     * Works for any kind, but target must be a LockAlarmActivity. Picking an interval only changes
     * fields on the screen and sets hasUnsavedChanges; no request is made in this method, and the
     * picker dialog is closed last.
     */
    override fun onItemSelected(baseItemInfo: BaseItemInfo) {
        val activity = target as LockAlarmActivity
        activity.reminderInterval = baseItemInfo.intValue
        activity.tv_interval_value.text = baseItemInfo.name
        activity.hasUnsavedChanges = true
        activity.intervalDialog.dismiss()
    }

    /**
     * selectedDate is assigned before the adapter refresh and the load, so both read the new day.
     * The drop-down view may be null and is hidden only when present, and recording is made
     * clickable again before loading starts.
     */
    override fun onDateChanged(calendar: Calendar) {
        val activity = target as PetVlogActivity
        activity.selectedDate = calendar
        activity.dayAdapter.notifyDataSetChanged()
        val dropDown = activity.pvPetVlogDropDown
        if (dropDown != null) {
            dropDown.visibility = View.GONE
        }
        activity.isRecordClickable = true
        activity.loadVlogForDate()
    }

    /**
     * Choosing any option dismisses the dialog and broadcasts the app-exit action with msgId 1
     * through the activity held by the CloudPlanCallback target. Which option was chosen does not
     * change what is sent.
     */
    override fun onChoice(dialog: DialogInterface, choiceArr: Array<String>) {
        val handler = target as CloudPlanCallback
        dialog.dismiss()
        val intent = Intent()
        intent.putExtra("msgId", 1)
        intent.action = "com.fenrofen.test.exit_app"
        handler.activity.sendBroadcast(intent)
    }

    /**
     * Single-choice list for IntercomDevicesActivity. Example: with nothing selected (-1), tapping
     * row 2 unchecks every visible row, checks row 2, sets selectedIndex to 2 and enables the
     * button at full alpha. Tapping row 2 again skips the clearing, unchecks it, sets
     * selectedIndex to -1 and greys the button to 0.5 alpha.
     */
    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as IntercomDevicesActivity
        // The checkbox is read from the clicked row's view, and its state is read before it is
        // flipped, so isChecked holds the old state.
        val view2: CompoundButton = view.findViewById<CheckBox>(R.id.checkbox)
        val isChecked = view2.isChecked
        if (activity.selectedIndex != position) {
            var i = 0
            // childCount reaches only rows currently attached to the RecyclerView; rows scrolled
            // off screen are not changed by this loop.
            while (i < activity.recyclerView.childCount) {
                activity.recyclerView.getChildAt(i).findViewById<CheckBox>(R.id.checkbox).isChecked = false
                ++i
            }
        }
        view2.isChecked = !isChecked
        // An old checked state means this tap deselects, so -1 marks no selection; otherwise the
        // tapped position becomes the selection.
        activity.selectedIndex = if (isChecked) -1 else position
        val enabled = activity.selectedIndex != -1
        // goSettingButton is enabled exactly when a row is selected, and alpha 0.5 marks the
        // disabled state.
        activity.goSettingButton.isEnabled = enabled
        if (enabled) {
            activity.goSettingButton.alpha = 1.0f
        } else {
            activity.goSettingButton.alpha = 0.5f
        }
    }

    /**
     * RxJava consumer where kind picks both the target class and how the emitted object is used.
     * Kinds 8, 12 and 19 and the default ignore the emitted value and treat it only as a trigger.
     */
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val activity = target as LockLockedActivity
                val type = (o as LockMqttMessageBean).messageType
                // Only messageType 3 or 4 updates the lock switch progress bar and the status
                // text; every other type is dropped without logging.
                if (type == 3 || type == 4) {
                    Log.e(activity.className, "lockMqttDisposable messageType = $type")
                    activity.lockSwitchProgressBar.setSwitchResult(type)
                    // The status text comes from getHoldHintText for the same type that was passed
                    // to the progress bar.
                    activity.tv_lock_switch_status.text = activity.getHoldHintText(type)
                }
            }
            // Kind 3 casts the emitted value to UpgradeEvent and passes it to the activity's
            // static handler.
            3 -> AddDeviceUpgradeActivity.dealUpgradeEvent(target as AddDeviceUpgradeActivity, o as UpgradeEvent)
            8 -> {
                val activity = target as DeviceInfoActivity
                // Any emission rebuilds the device status list.
                activity.initStatusList()
            }
            12 -> {
                val dialog = target as DialogInterface
                // Kind 12 requires target itself to be a dialog and closes it on emission.
                dialog.dismiss()
            }
            19 -> {
                val activity: BaseActivity = target as LockAddUserActivity
                activity.finish()
            }
            else -> {
                // Kind 19 and every unlisted kind close the screen; the default requires target to
                // be a LockUserPasswordActivity.
                val activity: BaseActivity = target as LockUserPasswordActivity
                activity.finish()
            }
        }
    }

    /**
     * Selection handler for list-based settings. Each kind casts target to its screen, and many
     * read the tapped SettingItemInfo's value before asking the device to apply it.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            6 -> {
                val activity = target as DayNightActivity
                // Ignore clicks within 500 ms of the previous one
                if (System.currentTimeMillis() - activity.lastRequestTime >= 500L) {
                    // The timestamp is updated before the request, so a second tap within 500 ms
                    // is ignored even while the first request is still pending.
                    activity.lastRequestTime = System.currentTimeMillis()
                    activity.setLoadingVisible(true)
                    val presenter = activity.viewModel
                    val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                    // Modes 2 to 5 count as full colour, so the new value goes to
                    // setFullColorMode; any other mode uses setDayNightMode. Example: mode 3 with
                    // item value 1 calls setFullColorMode(1, ...), and mode 0 calls
                    // setDayNightMode(1, ...). Both get the same DayNightModeCallback with the
                    // presenter and the item.
                    val mode = presenter.dayNightMode
                    if (mode != 2 && mode != 3 && mode != 4 && mode != 5) {
                        DeviceController.getInstance().setDayNightMode(
                            settingItemInfo.value, DayNightModeCallback(28, presenter, settingItemInfo, false))
                    } else {
                        DeviceController.getInstance().setFullColorMode(
                            settingItemInfo.value, DayNightModeCallback(28, presenter, settingItemInfo, false))
                    }
                }
            }
            7 -> {
                val activity = target as DetectionSettingActivity
                activity.setLoadingVisible(true)
                // Kind 7 leaves the request and its result to the view model; only the item value
                // is passed.
                activity.viewModel.setAlarmFrequency(
                    (baseQuickAdapter.getItem(position) as SettingItemInfo).value)
            }
            10 -> {
                val activity = target as FullTimeVideoFrameRateActivity
                // Taps that isFastClick reports as too quick are ignored. Otherwise the value from
                // the activity's own list at that position is sent, and the callback keeps the
                // position.
                if (!DoubleClickUtils.isFastClick()) {
                    activity.setLoadingVisible(true)
                    DeviceController.getInstance().setFlightLinkSirenEnable(
                        activity.list[position].value, SettingSelectCallback(activity, position, 4))
                }
            }
            11 -> {
                val activity = target as H265Activity
                if (!DoubleClickUtils.isFastClick()) {
                    // Position 1 is not sent directly. A confirmation dialog is shown, and its OK
                    // and Cancel buttons get H265DialogListener with 0 and 1. Any other position
                    // sends setH265Enable(0) right away with loading shown.
                    if (position == 1) {
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                            activity.getString(R.string.alert_speed_mode),
                            activity.getString(R.string.com_ok),
                            H265DialogListener(activity, 0),
                            activity.getString(R.string.com_cancel),
                            H265DialogListener(activity, 1),
                            false)
                    } else {
                        activity.setLoadingVisible(true)
                        DeviceController.getInstance().setH265Enable(0, SettingSelectCallback(activity, 0, 5))
                    }
                }
            }
            13 -> {
                val activity = target as ImageSettingActivity
                // Ignore clicks within 500 ms of the previous one
                if (System.currentTimeMillis() - activity.lastClickTime >= 500L) {
                    activity.lastClickTime = System.currentTimeMillis()
                    activity.setLoadingVisible(true)
                    val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                    // Same split as kind 6, but mode 6 also counts as full colour. The callback's
                    // last argument is 1 for the day/night path and 0 for the full-colour path;
                    // for example, mode 6 goes to setFullColorMode with 0, and mode 1 goes to
                    // setDayNightMode with 1.
                    val dayNightMode = activity.dayNightMode
                    if (dayNightMode != 2 && dayNightMode != 3 && dayNightMode != 4 &&
                        dayNightMode != 5 && dayNightMode != 6) {
                        DeviceController.getInstance().setDayNightMode(
                            settingItemInfo.value, ImageDayNightCallback(activity, settingItemInfo, 1))
                    } else {
                        DeviceController.getInstance().setFullColorMode(
                            settingItemInfo.value, ImageDayNightCallback(activity, settingItemInfo, 0))
                    }
                }
            }
            16 -> {
                val activity = target as LightManualLightingTimeActivity
                activity.setLoadingVisible(true)
                // Items are read from the activity's own list, and each must be a SettingItemInfo.
                // Its value is the duration sent under key "185" or passed to
                // setFlightManualLightingDuration.
                val settingItemInfo = activity.items[position] as SettingItemInfo
                val controller = DeviceController.getInstance()
                val value = settingItemInfo.value
                val callback = ItemValueSetCallback(activity, settingItemInfo, 11)
                // IoT devices use the same three-way split by iotType as the contrast request;
                // non-IoT devices go through the FenrofenDeviceController.
                if (DeviceController.canUseCameraFeature(controller.cameraInfo)) {
                    val requestManager = IotRequestManager.getInstance()
                    val iotType = controller.cameraInfo.iotType
                    controller.cameraInfo.awsThingName
                    val snNum = controller.cameraInfo.snNum
                    // Here IotSetCallback carries 22, and the HTTP path reports through
                    // IotResultCallback with 25 instead of ResponseDispatcher. The iotType 2 and 3
                    // paths match the battery threshold request apart from the key.
                    val iotCallback = IotSetCallback(controller, value, callback, 22)
                    if (iotType == 2) {
                        val desired = OooOo00.OooOOO0("desired", IotParams.mapOf(value, "185"))
                        JsonObject().put("state", desired)
                        BackgroundTask(CallbackDispatcher(iotCallback, 24)).execute()
                    } else if (iotType == 3) {
                        val property = IotParams.mapOf(value, "185")
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, property)
                    } else {
                        val params = HashMap<String, String>()
                        val userInfo = RequestParamsHelper.getUserInfo()
                        if (RequestParamsHelper.isLoggedIn()) {
                            params["phoneCode"] =
                                RequestParamsHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                        }
                        RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(params, "phoneType", "a",
                            "appVer", "appVerCode").application as FenrofenApplication, params, "lngType", "t")
                        val propertyText = IotParams.putAndCreate(params, "sourceApp",
                            AppConfig2.deviceType, "185", value).toString()
                        if (propertyText != null) {
                            params[""] = propertyText
                        }
                        // formatArgs holds the serial number for %1$s. For %2$s it holds the value
                        // OooOo00.OooO returns from the log builder, the user id and the request
                        // manager.
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = snNum
                        val builder = IotParams.appendAndSend("--->setFlightManualLightingDuration--IOT: snNum: ",
                            snNum, value, "; duration: ", "UserRequestManager")
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager)
                        val url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                            formatArgs, builder)
                        val request = PostRequest(url)
                        val commonParams = HashMap<String, String>()
                        val commonUserInfo = RequestParamsHelper.getUserInfo()
                        if (RequestParamsHelper.isLoggedIn()) {
                            commonParams["phoneCode"] = RequestParamsHelper.putUserParams(commonUserInfo, commonParams,
                                "userToken", "userID", "countryCode")
                        }
                        RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(commonParams, "phoneType", "a",
                            "appVer", "appVerCode").application as FenrofenApplication, commonParams, "lngType", "t")
                        OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams,
                            "\u8bf7\u6c42\u53c2\u6570:")
                        OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
                        request.params(params)
                        request.tag = controller
                        request.execute(JsonResponseCallback(IotResultCallback(25, requestManager, iotCallback)))
                    }
                } else {
                    val fenrofenController = controller.deviceController2
                    // Without a device controller, the screen's callback gets error 101 at once
                    // and nothing is sent.
                    if (fenrofenController == null) {
                        callback.onError(101, "FenrofenDeviceController is null")
                    } else {
                        // DeviceValueCallback wraps the value and the screen's callback for both
                        // the direct call and the call made after connecting.
                        val valueCallback = DeviceValueCallback(controller, value, callback, 4)
                        if (fenrofenController.isConnected()) {
                            fenrofenController.setFlightManualLightingDuration(value, valueCallback)
                        } else {
                            // Connect first, then apply the duration
                            fenrofenController.runWhenReady(ConnectedSetCallback(fenrofenController, value, valueCallback))
                        }
                    }
                }
            }
            17 -> {
                val activity = target as LightPirActivity
                activity.setLoadingVisible(true)
                // Kind 17 hands the list position, not an item value, to the presenter.
                activity.presenter.setPirDuration(position)
            }
            22 -> {
                val activity = target as MotionActivity
                activity.setLoadingVisible(true)
                val presenter = activity.viewModel
                val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                // The current enable flag is sent again unchanged with the newly picked
                // sensitivity value, so picking a sensitivity does not toggle motion detection.
                DeviceController.getInstance().setMotionDetection(presenter.motionSensitivityItem.enable,
                    settingItemInfo.value, MotionSensitivityCallback(2, presenter, settingItemInfo))
            }
            24 -> {
                val activity = target as PetTeaseTimeAddActivity
                // Value 4 opens the tease-path dialog, unless modeFlag is true (the preset points
                // came back non-empty). Only one dialog is shown at a time, because a dialog that
                // is still showing is kept.
                if ((baseQuickAdapter.getItem(position) as SettingItemInfo).value == 4 && !activity.modeFlag) {
                    val dialog = activity.dialog
                    if (dialog == null || !dialog.isShowing) {
                        val context = activity
                        // The OK button gets SettingDialogClickListener with 21, and Cancel gets
                        // DismissDialogClickListener with 12. The new dialog is stored in
                        // activity.dialog, which the showing check above reads on the next tap.
                        activity.dialog = CommonUtils2.createMessageDialog(
                            context,
                            context.getString(R.string.alert_tips),
                            activity.getString(R.string.device_setting_add_teast_path),
                            activity.getString(R.string.com_ok),
                            SettingDialogClickListener(activity, 21),
                            activity.getString(R.string.com_cancel),
                            DismissDialogClickListener(12),
                            true)
                    }
                } else {
                    // Any other item, or value 4 when modeFlag is set, is recorded on the screen
                    // and shown in timesText, and the picker is dismissed; no request is made
                    // here.
                    val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                    activity.selectedModeItem = settingItemInfo
                    activity.timesText.text = settingItemInfo.name
                    activity.optionsPicker.dismiss()
                }
            }
            26 -> {
                val activity = target as PirDoubleActivity
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                // PIR sensitivity sends the tapped item's value directly, and the callback gets
                // the presenter and the item.
                DeviceController.getInstance().setPirDetSensitivity(
                    settingItemInfo.value, PirSensitivityCallback(1, presenter, settingItemInfo))
            }
            27 -> {
                val activity = target as PlaybackSettingActivity
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
            }
            28 -> {
                val activity = target as PtzSettingActivity
                activity.setLoadingVisible(true)
                val settingItemInfo = baseQuickAdapter.getItem(position) as SettingItemInfo
                val controller = DeviceController.getInstance()
                val value = settingItemInfo.value
                val callback = PtzSettingCallback2(activity, settingItemInfo, 0)
                // Pan-tilt mode uses key "373" with IotValueCallback instead of IotSetCallback,
                // and its iotType 2 path runs through ErrorRelay with 6.
                if (DeviceController.canUseCameraFeature(controller.cameraInfo)) {
                    val requestManager = IotRequestManager.getInstance()
                    val iotType = controller.cameraInfo.iotType
                    controller.cameraInfo.awsThingName
                    val snNum = controller.cameraInfo.snNum
                    val iotCallback = IotValueCallback(controller, value, callback, 29)
                    if (iotType == 2) {
                        val desired = OooOo00.OooOOO0("desired", IotParams.mapOf(value, "373"))
                        JsonObject().put("state", desired)
                        BackgroundTask(ErrorRelay(6, iotCallback)).execute()
                    } else if (iotType == 3) {
                        val property = IotParams.mapOf(value, "373")
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, property)
                    } else {
                        val params = HashMap<String, String>()
                        val userInfo = RequestParamsHelper.getUserInfo()
                        if (RequestParamsHelper.isLoggedIn()) {
                            params["phoneCode"] =
                                RequestParamsHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                        }
                        RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(params, "phoneType", "a",
                            "appVer", "appVerCode").application as FenrofenApplication, params, "lngType", "t")
                        val property = IotParams.putAndCreate(params, "sourceApp", AppConfig2.deviceType,
                            "373", value)
                        val propertyText = property.toString()
                        if (propertyText != null) {
                            params[""] = propertyText
                        }
                        val formatArgs = arrayOfNulls<Any>(2)
                        formatArgs[0] = snNum
                        // Here the log builder starts from the property object instead of
                        // appendAndSend. Its result feeds formatArgs[1] the same way as in kind
                        // 16.
                        val builder = OooOo00.OooOO0(property, StringBuilder("--->setPtzMode: "), "tag")
                        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager)
                        val url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                            formatArgs, builder)
                        val request = PostRequest(url)
                        val commonParams = HashMap<String, String>()
                        val commonUserInfo = RequestParamsHelper.getUserInfo()
                        if (RequestParamsHelper.isLoggedIn()) {
                            commonParams["phoneCode"] = RequestParamsHelper.putUserParams(commonUserInfo, commonParams,
                                "userToken", "userID", "countryCode")
                        }
                        RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(commonParams, "phoneType", "a",
                            "appVer", "appVerCode").application as FenrofenApplication, commonParams, "lngType", "t")
                        OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams,
                            "\u8bf7\u6c42\u53c2\u6570:")
                        OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
                        request.params(params)
                        request.tag = controller
                        // The HTTP response goes through ResponseDispatcher with iotCallback and
                        // 13, without the request manager argument used in onPositionChanged.
                        request.execute(JsonResponseCallback(ResponseDispatcher(iotCallback, 13)))
                    }
                } else {
                    // A camera that fails canUseCameraFeature gets no request; the loading
                    // indicator is only dismissed.
                    activity.dismissLoading()
                }
            }
            else -> {
                // The default kind is the real-time frame-rate screen. It shares the fast-click
                // guard with kind 10 and sends the picked frame rate under key "228".
                val activity = target as RealTimeVideoFrameRateActivity
                if (!DoubleClickUtils.isFastClick()) {
                    activity.setLoadingVisible(true)
                    val controller = DeviceController.getInstance()
                    val value = (activity.frameRates[position] as SettingItemInfo).value
                    val callback = SettingSelectCallback(activity, position, 10)
                    // For a non-IoT device, no request is sent from this path and the loading
                    // dialog is hidden again.
                    if (DeviceController.canUseCameraFeature(controller.cameraInfo)) {
                        val requestManager = IotRequestManager.getInstance()
                        val iotType = controller.cameraInfo.iotType
                        controller.cameraInfo.awsThingName
                        val snNum = controller.cameraInfo.snNum
                        // IotSetCallback carries 24 here, and the HTTP response goes through
                        // ResponseDispatcher3 with 23.
                        val iotCallback = IotSetCallback(controller, value, callback, 24)
                        if (iotType == 2) {
                            val desired = OooOo00.OooOOO0("desired", IotParams.mapOf(value, "228"))
                            JsonObject().put("state", desired)
                            BackgroundTask(CallbackDispatcher(iotCallback, 24)).execute()
                        } else if (iotType == 3) {
                            val property = IotParams.mapOf(value, "228")
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, property)
                        } else {
                            val params = HashMap<String, String>()
                            val userInfo = RequestParamsHelper.getUserInfo()
                            if (RequestParamsHelper.isLoggedIn()) {
                                params["phoneCode"] =
                                    RequestParamsHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                            }
                            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(params, "phoneType", "a",
                                "appVer", "appVerCode").application as FenrofenApplication, params, "lngType", "t")
                            val propertyText = IotParams.putAndCreate(params, "sourceApp",
                                AppConfig2.deviceType, "228", value).toString()
                            if (propertyText != null) {
                                params[""] = propertyText
                            }
                            val builder = IotParams.appendAndSend("--->setFlightLinkSirenEnable--IOT: snNum: ",
                                snNum, value, "; enable: ", "UserRequestManager")
                                .append(AppConfig2.userId)
                            val url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                arrayOf<Any?>(snNum, RequestParamsHelper.getUserInfo().countryCode), builder)
                            val request = PostRequest(url)
                            val commonParams = HashMap<String, String>()
                            val commonUserInfo = RequestParamsHelper.getUserInfo()
                            if (RequestParamsHelper.isLoggedIn()) {
                                commonParams["phoneCode"] = RequestParamsHelper.putUserParams(commonUserInfo, commonParams,
                                    "userToken", "userID", "countryCode")
                            }
                            RequestParamsHelper.putLanguageParams(RequestParamsHelper.putAppParams(commonParams, "phoneType",
                                "a", "appVer", "appVerCode").application as FenrofenApplication, commonParams, "lngType", "t")
                            OooOo00.OooOOoo(commonParams, "sourceApp", AppConfig2.deviceType, commonParams,
                                "\u8bf7\u6c42\u53c2\u6570:")
                            OooOo00.OooOo0(requestManager, commonParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
                            request.params(params)
                            request.tag = controller
                            request.execute(JsonResponseCallback(ResponseDispatcher3(requestManager, iotCallback, 23)))
                        }
                    } else {
                        activity.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh on the lock user list: loading is shown first, then the presenter queries
     * the users again.
     */
    override fun onRefresh() {
        val activity = target as LockUserManageActivity
        activity.showLoading()
        val presenter = activity.presenter
        val cameraInfo = presenter.cameraInfo
        presenter.queryUsers()
    }

    /** kind 22: the time picked for a tease plan (PetTeaseTimeAddClickListener's time row), as "HH:mm". */
    override fun onResult3(value: String) {
        val activity = (target as PetTeaseTimeAddClickListener).activity
        // The picked time text is shown exactly as received. This requires target to be a
        // PetTeaseTimeAddClickListener whose activity owns timeText.
        activity.timeText.text = value
    }
}
