/*
 * Routes every checked-change event from the device setting screens into one shared handler. The
 * constructor's switchType picks a branch, and each branch casts the host to one concrete activity
 * and then does one of three things. It may update local screen state, such as enabling a button
 * or marking unsaved changes. It may show a confirmation dialog whose listeners carry on the
 * change. Or it may show the loading indicator and send the new 1/0 value to the device through
 * DeviceManager, IotCloudManager or a direct HTTP request. The result then comes back through a
 * callback object built for that screen.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.ErrorRelay
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import app.callback8.CallbackAdapter as AsyncResultAdapter
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResultDispatcher as DeviceSettingCallback
import app.callback.device.DeviceParamsCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.SleepTimeInfo
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.SettingsStore
import app.callback11.AppConfig2
import app.callback11.DeviceCallbackRouter
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.IotCloudManager
import app.callback11.ResponseDispatcher2
import app.callback11.SessionTimer as ResponseRouter
import app.callback11.ResponseDispatcher2 as ResultDispatcher
import app.callback11.UserRequestManager
import app.encoding.StringFormatter
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.dispatch.ApiCallback as SwitchResultCallback
import app.dispatch6.CallbackDispatcher2
import app.dispatch6.LightDurationCallback
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import app.adddevice.BackgroundJobTask

/**
 * Checked-change listener shared by the device setting screens; [switchType] selects
 * the screen [hostActivity] is and the setting the switch changes.
 */
class SettingToggleListener(@JvmField val hostActivity: BaseActivity, @JvmField val switchType: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * A switchType of 0 to 28 selects its own branch, and any other value falls through to the
     * ring-setting branch. Nearly every branch turns isChecked into an int state, 1 for on and 0
     * for off, before sending it. Many branches act only while the switch itself is enabled, so a
     * disabled switch changes nothing there.
     */
    override fun onCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
        val host = this.hostActivity
        // The host is cast without a check in every branch, so pairing a switchType with the wrong
        // activity throws ClassCastException the first time the switch changes.
        when (this.switchType) {
            // Camera linkage is stored locally only. The switch is mirrored without firing
            // listeners again, and the value is written to preferences under "camera_linkage".
            0 -> {
                val linkageActivity = host as CameraLinkageActivity
                linkageActivity.setSwitchStateSilently(linkageActivity.switchButton, isChecked)
                SettingsStore.getCacheInstance()
                // SettingsStore is initialised with the activity before SettingsStore.preferences
                // is read on the next line.
                SettingsStore.init(linkageActivity)
                androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "camera_linkage", isChecked)
            }
            // Nothing is sent here. The pay button simply follows the switch, enabled when on and
            // disabled when off.
            1 -> {
                val packetActivity = host as CloudPacketActivity
                if (isChecked) {
                    packetActivity.pay_btn.isEnabled = true
                } else {
                    packetActivity.pay_btn.isEnabled = false
                }
            }
            // Runs only while the activity's sb_upload_cloud switch is enabled, whichever button
            // fired the event.
            2 -> {
                val cloudActivity = host as CloudStatus2Activity
                if (cloudActivity.sb_upload_cloud.isEnabled) {
                    cloudActivity.setLoadingVisible(true)
                    // The device controller is created lazily from the screen's cameraInfo the
                    // first time this branch runs, and it is kept on the activity for later use.
                    if (cloudActivity.deviceController == null) {
                        cloudActivity.deviceController = DeviceController(cloudActivity.cameraInfo)
                    }
                    // The upload request is sent only when DeviceManager holds a camera; for
                    // example, checking the switch sends state 1 with a callback tagged 2.
                    if (DeviceManager.getInstance().cameraInfo != null) {
                        val state = if (isChecked) 1 else 0
                        DeviceManager.getInstance().setCloudUploadEnable(state, SettingResultCallback3(cloudActivity, state, 2))
                    }
                }
            }
            // Same cloud-upload request as branch 2 but for the other status screen. It has no
            // controller setup and no cameraInfo null check, and its callback is tagged 3.
            3 -> {
                val statusActivity = host as CloudStatusActivity
                if (statusActivity.sb_upload_cloud.isEnabled) {
                    statusActivity.setLoadingVisible(true)
                    val state = if (isChecked) 1 else 0
                    DeviceManager.getInstance().setCloudUploadEnable(state, SettingResultCallback3(statusActivity, state, 3))
                }
            }
            // Only enables the save button while the switch is enabled. The schedule itself is
            // sent elsewhere, and unchecking does not disable the save button again.
            4 -> {
                val lightActivity = host as LightScheduleActivity
                val defaultState = LightScheduleActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    lightActivity.tv_save.isEnabled = true
                }
            }
            // The next button is enabled exactly while the switch is checked.
            5 -> (host as LockAutoCorrectActivity).tv_next.isEnabled = isChecked
            // Local edit only. The new 1/0 flag and the unsaved-changes marker are stored on the
            // activity for a later save.
            6 -> {
                val unrecordedActivity = host as LockUnrecordedActivity
                val unrecorded_time = LockUnrecordedActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    unrecordedActivity.unrecordedEnabled = if (isChecked) 1 else 0
                    unrecordedActivity.hasUnsavedChanges = true
                    // The start and end time rows are shown only while the feature is on, so
                    // unchecking hides both.
                    unrecordedActivity.rl_start_time.visibility = if (isChecked) View.VISIBLE else View.GONE
                    unrecordedActivity.rl_end_time.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            }
            // The switch toggles password visibility: unchecked masks the text, and checked shows
            // it as typed.
            7 -> {
                val userPasswordActivity = host as LockUserPasswordActivity
                if (!isChecked) {
                    userPasswordActivity.edit_layout.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    userPasswordActivity.edit_layout.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Swapping the transformation method on an EditText can move the cursor, so it is
                // put back at the end of the text. The !! throws if the field's text is null.
                userPasswordActivity.edit_layout.setSelection(userPasswordActivity.edit_layout.text!!.length)
            }
            // Turning speed mode on needs the user's confirmation first. The OK listener gets
            // variant 1 and the cancel listener gets variant 0, and these carry on or undo the
            // change.
            8 -> {
                val advancedActivity = host as AdvancedSettingsActivity
                val defaultSize = AdvancedSettingsActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    if (isChecked) {
                        CommonUtils2.createMessageDialog(
                            advancedActivity,
                            advancedActivity.getString(R.string.alert_tips),
                            advancedActivity.getString(R.string.alert_speed_mode),
                            advancedActivity.getString(R.string.com_ok),
                            AdvancedDialogClickListener(advancedActivity, 1),
                            advancedActivity.getString(R.string.com_cancel),
                            AdvancedDialogClickListener(advancedActivity, 0),
                            false
                        )
                    } else {
                        // Turning it off needs no confirmation. H265 is disabled at once with
                        // value 0, and the result goes to a callback built from the activity's
                        // deviceActions with 0 and 15.
                        advancedActivity.setLoadingVisible(true)
                        val presenter = advancedActivity.deviceActions
                        DeviceManager.getInstance().setH265Enable(0, androidx.constraintlayout.widget.o00oO0o_2(presenter, 0, 15))
                    }
                }
            }
            // Alarm tone switch. The value goes out as property "397", but only when the camera's
            // iotType is 3.
            9 -> {
                val alarmToneActivity = host as AlarmToneSettingActivity
                val selectedToneIndex = AlarmToneSettingActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    alarmToneActivity.setLoadingVisible(true)
                    val manager = DeviceManager.getInstance()
                    val callback = AlarmToneCallbacks(alarmToneActivity, 0)
                    UserRequestManager.getInstance()
                    val state = if (isChecked) 1 else 0
                    val iotType = manager.cameraInfo.iotType
                    manager.cameraInfo.awsThingName
                    val serial = manager.cameraInfo.snNum
                    // The setting callback wraps the manager, the new state and the tone callback,
                    // and it is tagged 12 so the shared callback class can tell this request
                    // apart.
                    val settingCallback = DeviceSettingCallback(manager, state, callback, 12)
                    if (iotType == 3) {
                        val payload = StringFormatter.mapOf(state, "397")
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, settingCallback, payload)
                    }
                }
            }
            // Enabling discovery asks for confirmation with listener variants 0 and 1. Disabling
            // calls setAiEnabled(0) on the view model directly, with no dialog.
            10 -> {
                val discoverActivity = host as AllowDiscoverActivity
                val defaultEnabled = AllowDiscoverActivity.INITIAL_VALUE
                if (cb.isEnabled) {
                    if (isChecked) {
                        DialogUtils.showCommonDialog(
                            discoverActivity,
                            null,
                            discoverActivity.getString(R.string.alert_allow_discover),
                            null,
                            AllowDiscoverDialogListener(discoverActivity, 0),
                            null,
                            AllowDiscoverDialogListener(discoverActivity, 1),
                            true
                        )
                    } else {
                        discoverActivity.viewModel.setAiEnabled(0)
                    }
                }
            }
            // All the work is handed to the activity's onAlarmPushToggled, which gets both the
            // button and the new state.
            11 -> {
                val newSettingActivity = host as CameraSettingNewActivity
                val initialFlagValue = CameraSettingNewActivity.DEFAULT_FLAG
                if (cb.isEnabled) {
                    newSettingActivity.onAlarmPushToggled(cb, isChecked)
                }
            }
            // Auto-update switch, sent as property "203". The iotType picks the transport: 2 runs
            // a background job, 3 uses IotCloudManager, and any other value sends an HTTP request.
            // Nothing is sent unless canUseCameraFeature accepts the current camera.
            12 -> {
                val versionActivity = host as DeviceVersionActivity
                val defaultAutoUpdate = DeviceVersionActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    versionActivity.setLoadingVisible(true)
                    val presenter = versionActivity.presenter
                    val manager = DeviceManager.getInstance()
                    val callback = CallbackDispatcher2(presenter, 3)
                    if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                        val requestManager = UserRequestManager.getInstance()
                        val pushState = if (isChecked) 1 else 0
                        val iotType = manager.cameraInfo.iotType
                        manager.cameraInfo.awsThingName
                        val serial = manager.cameraInfo.snNum
                        // Every transport reports through this one callback, which carries the
                        // manager, the 1/0 state and the presenter's dispatcher, and it is tagged
                        // 28.
                        val paramsCallback = DeviceParamCallback(manager, pushState, callback, 28)
                        if (iotType == 2) {
                            val stateObj = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(pushState, "203"))
                            // The JSON object built here is not passed on; the background job
                            // below receives only the error relay.
                            SafeJsonObject().put("state", stateObj)
                            // The background job gets only the error relay around the params
                            // callback, tagged 28, and it runs with an empty argument array.
                            BackgroundJobTask(ErrorRelay(28, paramsCallback)).execute(*arrayOfNulls<Void>(0))
                        } else if (iotType == 3) {
                            // Cloud path: the payload maps property "203" to the new state and
                            // goes to the current device by serial number.
                            val payload = StringFormatter.mapOf(pushState, "203")
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, paramsCallback, payload)
                        } else {
                            // HTTP path: the body map is filled with user credentials when
                            // CommonHelper.checkFlag() is true, then with the common phone and app
                            // fields, then with a timestamp and id.
                            val requests = HashMap<String, String>()
                            val userInfo = CommonHelper.getUserInfo()
                            if (CommonHelper.checkFlag()) {
                                val code = CommonHelper.fillUserParams(userInfo, requests, "userToken", "userID", "countryCode")
                                requests.put("phoneCode", code)
                            }
                            CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(requests, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, requests, "lngType", "t")
                            // putAndCreate adds sourceApp with the device type and builds the
                            // "203" to state value. Its string form is stored in the body under an
                            // empty key.
                            val networkString = StringFormatter.putAndCreate(requests, "sourceApp", AppConfig2.deviceType, "203", pushState)
                            val jsonParams = networkString.toString()
                            if (jsonParams != null) requests.put("", jsonParams)
                            // The URL has two slots: %1$s receives the serial number and %2$s
                            // receives formatArgs[1], which is filled in on the next lines.
                            val formatArgs = arrayOfNulls<Any>(2)
                            formatArgs[0] = serial
                            val logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(networkString, StringBuilder("--->setUpdate: "), "tag")
                            formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager)
                            val finalUrl = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s", formatArgs, logBuilder)
                            val httpClient = HttpRequest2(finalUrl)
                            // The header map is built the same way as the body map, with user
                            // fields only when checkFlag() is true, then the common fields, the
                            // timestamp and sourceApp.
                            val headerMap = HashMap<String, String>()
                            val headerInfo = CommonHelper.getUserInfo()
                            if (CommonHelper.checkFlag()) {
                                CommonHelper.fillUserParams(headerInfo, headerMap, "userToken", "userID", "countryCode").also { headerMap["phoneCode"] = it }
                            }
                            CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(headerMap, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, headerMap, "lngType", "t")
                            com.google.android.gms.common.internal.OooOo00.OooOOoo(headerMap, "sourceApp", AppConfig2.deviceType, headerMap, "请求参数:")
                            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headerMap, httpClient, requests, "请求参数:")
                            // The body is set and the manager attached before send, because send
                            // starts the request.
                            httpClient.setParams(requests)
                            httpClient.manager = manager
                            // The HTTP reply is a string, and it reaches the params callback
                            // through a dispatcher tagged 27.
                            httpClient.send(StringResponseHandler(ResponseDispatcher2(paramsCallback, 27)))
                        }
                    }
                }
            }
            13 -> {
                val faceChooseActivity = host as FaceRecognitionChooseActivity
                val singleScanMode = FaceRecognitionChooseActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    faceChooseActivity.setLoadingVisible(true)
                    // The face mode is 1 when the switch is on and 0 when it is off, and it is
                    // sent as property "181" through setIotProperty. The callback receives the raw
                    // isChecked value.
                    val faceMode = if (isChecked) 1 else 0
                    val presenter = faceChooseActivity.presenter
                    val manager = DeviceManager.getInstance()
                    val serial = presenter.cameraInfo.snNum
                    // The callback holds the presenter and the original Boolean, and it is tagged
                    // 5.
                    val responseCallback = FaceModeCallback(presenter, isChecked, 5)
                    val type = "181"
                    val requestManager = UserRequestManager.getInstance()
                    val iotType = manager.cameraInfo.iotType
                    manager.cameraInfo.awsThingName
                    // setIotProperty receives the camera's iotType, so the transport is chosen
                    // inside UserRequestManager and not in this branch.
                    requestManager.setIotProperty(iotType, serial, type, faceMode, manager, responseCallback)
                }
            }
            // Turning push off needs confirmation. The OK listener gets the button and the new
            // state, and the cancel listener gets the button so it can restore the switch; both
            // are tagged 3.
            14 -> {
                val intelligenceActivity = host as IntelligenceCareActivity
                val defaultEnabled = IntelligenceCareActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    if (!isChecked) {
                        CommonUtils2.showTwoButtonDialog(
                            intelligenceActivity,
                            intelligenceActivity.resources.getString(R.string.alert_close_push_title),
                            intelligenceActivity.resources.getString(R.string.alert_close_push_des),
                            intelligenceActivity.getString(R.string.com_ok),
                            SwitchConfirmListener(intelligenceActivity, cb, isChecked, 3),
                            intelligenceActivity.getString(R.string.com_cancel),
                            SwitchEnableListener(3, intelligenceActivity, cb),
                            true
                        )
                    } else if (cb.isEnabled) {
                        // Turning push on sends setAlarmPush for the screen camera's deviceID
                        // straight away, with a null third argument and a callback tagged 12.
                        intelligenceActivity.setLoadingVisible(true)
                        val newState = if (!isChecked) 1 else 0
                        DeviceManager.getInstance().setAlarmPush(
                            intelligenceActivity.cameraInfo.deviceID,
                            newState,
                            null,
                            SettingCallbackDispatcher2(intelligenceActivity, 12)
                        )
                    }
                }
            }
            // PIR light switch: the 1/0 state goes to setFlightPirEnable, and the callback is
            // built from the presenter, the same state and variant 0.
            15 -> {
                val lightPirActivity = host as LightPirActivity
                val defaultValue = LightPirActivity.DEFAULT_STATE
                if (cb.isEnabled) {
                    lightPirActivity.setLoadingVisible(true)
                    val state = if (isChecked) 1 else 0
                    val presenter = lightPirActivity.presenter
                    val manager = DeviceManager.getInstance()
                    val callback = LightDurationCallback(presenter, state, 0)
                    manager.setFlightPirEnable(state, callback)
                }
            }
            // Local edit only: the reminder flag and the unsaved-changes marker wait for a later
            // save.
            16 -> {
                val alarmActivity = host as LockAlarmActivity
                val defaultEnabled = LockAlarmActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    alarmActivity.reminderEnabled = if (isChecked) 1 else 0
                    alarmActivity.hasUnsavedChanges = true
                }
            }
            // Fast unlock is sent as command "5006" with a payload of the same key, so checking
            // the switch sends {"5006":1}. The callback gets the state and variant 1.
            17 -> {
                val fastUnlockActivity = host as LockFastUnlockActivity
                val fastUnlockState = LockFastUnlockActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    fastUnlockActivity.setLoadingVisible(true)
                    val newState = if (isChecked) 1 else 0
                    val payload = SafeJsonObject()
                    payload.put("5006", newState)
                    DeviceManager.getInstance().sendCommand("5006", SettingResultCallback2(fastUnlockActivity, newState, 1), payload)
                }
            }
            // The protect flag is written to the activity before saveLockProtect runs. The save
            // uses that new flag along with the attempts and duration already chosen on the
            // screen.
            18 -> {
                val protectActivity = host as LockProtectActivity
                val currentAttempts = LockProtectActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    protectActivity.setLoadingVisible(true)
                    protectActivity.protectEnabled = if (isChecked) 1 else 0
                    protectActivity.saveLockProtect(
                        protectActivity.protectEnabled,
                        protectActivity.selectedAttempts,
                        protectActivity.selectedDuration
                    )
                }
            }
            // Transit password uses the same command pattern as branch 17, with key "5002" for
            // both the command and the payload, and its callback variant is 3.
            19 -> {
                val transitActivity = host as LockTransitPasswordActivity
                val selectedMode = LockTransitPasswordActivity.DEFAULT_CODE
                if (cb.isEnabled) {
                    transitActivity.setLoadingVisible(true)
                    val state = if (isChecked) 1 else 0
                    val payload = SafeJsonObject()
                    payload.put("5002", state)
                    DeviceManager.getInstance().sendCommand("5002", SettingResultCallback2(transitActivity, state, 3), payload)
                }
            }
            // Pet detection is sent through setFlightLinkSirenEnable4, and the result goes to a
            // callback tagged 20.
            20 -> {
                val petActivity = host as PetDetectionActivity
                val defaultValue = PetDetectionActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    petActivity.setLoadingVisible(true)
                    val enabled = if (isChecked) 1 else 0
                    val manager = DeviceManager.getInstance()
                    val callback = SettingCallbackDispatcher2(petActivity, 20)
                    manager.setFlightLinkSirenEnable4(enabled, callback)
                }
            }
            21 -> {
                val petLightActivity = host as PetLightSettingActivity
                val petPeriod = PetLightSettingActivity.DEFAULT_VALUE
                val plan = petLightActivity.sleepTimes
                if (plan != null && plan.isNotEmpty()) {
                    // Only the first entry of the sleep plan is toggled, and the whole plan is
                    // then re-serialized and sent. A null or empty plan or a null first entry
                    // sends nothing.
                    val sleepTime = plan[0] as SleepTimeInfo?
                    if (sleepTime != null && cb.isEnabled) {
                        petLightActivity.setLoadingVisible(true)
                        // The first entry is changed in place before it is serialized, so the JSON
                        // built next already holds the new flag; changing the order would send the
                        // old value.
                        sleepTime.setEnable(isChecked)
                        val jsonPlan = PetLightSettingActivity.toJsonString(petLightActivity.sleepTimes)
                        // The whole plan list is sent as one JSON string, and the result goes to a
                        // callback with variant 1.
                        DeviceManager.getInstance().setSleepTimeList(jsonPlan, PetLightCallback(petLightActivity, 1))
                    }
                }
            }
            // This branch only shows the loading indicator while the switch is enabled; no request
            // is made here.
            22 -> {
                val playbackActivity = host as PlaybackSettingActivity
                val defaultPeriod = PlaybackSettingActivity.INITIAL_VALUE
                if (cb.isEnabled) {
                    playbackActivity.setLoadingVisible(true)
                }
            }
            // Privacy area is sent as property "396" through IotCloudManager for the current
            // serial, whatever the camera's iotType. The params callback is tagged 15 and wraps a
            // dispatcher tagged 29.
            23 -> {
                val privacyAreaActivity = host as PrivacyAreaActivity
                val currentMode = PrivacyAreaActivity.DEFAULT_MODE
                if (cb.isEnabled) {
                    privacyAreaActivity.setLoadingVisible(true)
                    val manager = DeviceManager.getInstance()
                    val callback = SettingCallbackDispatcher2(privacyAreaActivity, 29)
                    UserRequestManager.getInstance()
                    val state = if (isChecked) 1 else 0
                    val serial = manager.cameraInfo.snNum
                    val paramsCallback = DeviceParamCallback(manager, state, callback, 15)
                    val payload = StringFormatter.mapOf(state, "396")
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, paramsCallback, payload)
                }
            }
            // Prompt tone follows the alarm-tone pattern with property "392", and it sends only
            // when iotType is 3. The setting callback is tagged 13 and wraps the prompt callback
            // with variant 0.
            24 -> {
                val promptActivity = host as PromptToneSettingActivity
                val defaultState = PromptToneSettingActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    promptActivity.setLoadingVisible(true)
                    val manager = DeviceManager.getInstance()
                    val promptCallback = PromptToneSettingCallback(promptActivity, 0)
                    UserRequestManager.getInstance()
                    val newState = if (isChecked) 1 else 0
                    val iotType = manager.cameraInfo.iotType
                    manager.cameraInfo.awsThingName
                    val serial = manager.cameraInfo.snNum
                    val settingCallback = DeviceSettingCallback(manager, newState, promptCallback, 13)
                    if (iotType == 3) {
                        val payload = StringFormatter.mapOf(newState, "392")
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, settingCallback, payload)
                    }
                }
            }
            // Wireless chime is switched with setWirelessChimeEnable, and the callback is built
            // from the presenter, the new state and 19.
            25 -> {
                val radioActivity = host as RadioSignalActivity
                val currentState = RadioSignalActivity.DEFAULT_CODE
                if (cb.isEnabled) {
                    radioActivity.setLoadingVisible(true)
                    val state = if (isChecked) 1 else 0
                    val presenter = radioActivity.presenter
                    val callback = androidx.constraintlayout.widget.o00oO0o_2(presenter, state, 19)
                    val manager = DeviceManager.getInstance()
                    manager.setWirelessChimeEnable(state, callback)
                }
            }
            // The activity's polygonType picks the property: 1 sends the danger-area switch "382",
            // and 2 sends the safe-fence switch "379". Any other type shows the loading indicator
            // and sends nothing.
            26 -> {
                val realTimeActivity = host as RealTimeDisplayActivity
                val currentState = RealTimeDisplayActivity.DEFAULT_CODE
                if (cb.isEnabled) {
                    realTimeActivity.setLoadingVisible(true)

                    // Both property branches repeat the three-transport layout of branch 12, so a
                    // change to the request format has to be made in all three places.
                    when (realTimeActivity.polygonType) {
                        1 -> {
                            val manager = DeviceManager.getInstance()
                            val callback = RealTimeDisplayCallback(realTimeActivity, 1)
                            if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                                val requestManager = UserRequestManager.getInstance()
                                val state = if (isChecked) 1 else 0
                                val iotTypeValue = manager.cameraInfo.iotType
                                val thingName = manager.cameraInfo.awsThingName
                                val serial = manager.cameraInfo.snNum
                                // For "382" the callback is RealTimeDisplayCallback variant 1,
                                // wrapped in a params callback tagged 12. The background job gets
                                // a router tagged 4, and the HTTP reply goes through a dispatcher
                                // tagged 26.
                                val paramsCallback = DeviceParamCallback(manager, state, callback, 12)
                                if (iotTypeValue == 2) {
                                    val stateObj = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(state, "382"))
                                    SafeJsonObject().put("state", stateObj)
                                    BackgroundJobTask(DeviceCallbackRouter(paramsCallback, 4)).execute(*arrayOfNulls<Void>(0))
                                } else if (iotTypeValue == 3) {
                                    val payload = StringFormatter.mapOf(state, "382")
                                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, paramsCallback, payload)
                                } else {
                                    val requests = HashMap<String, String>()
                                    val userInfo = CommonHelper.getUserInfo()
                                    if (CommonHelper.checkFlag()) {
                                        val code = CommonHelper.fillUserParams(userInfo, requests, "userToken", "userID", "countryCode")
                                        requests.put("phoneCode", code)
                                    }
                                    CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(requests, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, requests, "lngType", "t")
                                    val networkString = StringFormatter.putAndCreate(requests, "sourceApp", AppConfig2.deviceType, "382", state)
                                    val jsonParams = networkString.toString()
                                    if (jsonParams != null) requests.put("", jsonParams)
                                    val formatArgs = arrayOfNulls<Any>(2)
                                    formatArgs[0] = serial
                                    val logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(networkString, StringBuilder("--->setDangerAreaSwitch: "), "tag")
                                    formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager)
                                    val finalUrl = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s", formatArgs, logBuilder)
                                    val httpClient = HttpRequest2(finalUrl)
                                    val headerMap = HashMap<String, String>()
                                    val headerInfo = CommonHelper.getUserInfo()
                                    if (CommonHelper.checkFlag()) {
                                        CommonHelper.fillUserParams(headerInfo, headerMap, "userToken", "userID", "countryCode").also { headerMap["phoneCode"] = it }
                                    }
                                    CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(headerMap, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, headerMap, "lngType", "t")
                                    com.google.android.gms.common.internal.OooOo00.OooOOoo(headerMap, "sourceApp", AppConfig2.deviceType, headerMap, "请求参数:")
                                    com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headerMap, httpClient, requests, "请求参数:")
                                    httpClient.setParams(requests)
                                    httpClient.manager = manager
                                    httpClient.send(StringResponseHandler(ResultDispatcher(paramsCallback, 26)))
                                }
                            }
                        }
                        2 -> {
                            val manager = DeviceManager.getInstance()
                            val callback = RealTimeDisplayCallback(realTimeActivity, 0)
                            if (DeviceManager.canUseCameraFeature(manager.cameraInfo)) {
                                val requestManager = UserRequestManager.getInstance()
                                val state = if (isChecked) 1 else 0
                                val iotTypeValue = manager.cameraInfo.iotType
                                val thingName = manager.cameraInfo.awsThingName
                                val serial = manager.cameraInfo.snNum
                                // For "379" the callback is RealTimeDisplayCallback variant 0,
                                // wrapped in a params callback tagged 11. The background job gets
                                // an adapter tagged 27, and the HTTP reply goes through a router
                                // tagged 3.
                                val paramsCallback = DeviceParamCallback(manager, state, callback, 11)
                                if (iotTypeValue == 2) {
                                    val stateObj = com.google.android.gms.common.internal.OooOo00.OooOOO0("desired", StringFormatter.mapOf(state, "379"))
                                    SafeJsonObject().put("state", stateObj)
                                    BackgroundJobTask(AsyncResultAdapter(paramsCallback, 27)).execute(*arrayOfNulls<Void>(0))
                                } else if (iotTypeValue == 3) {
                                    val payload = StringFormatter.mapOf(state, "379")
                                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(serial, paramsCallback, payload)
                                } else {
                                    val requests = HashMap<String, String>()
                                    val userInfo = CommonHelper.getUserInfo()
                                    if (CommonHelper.checkFlag()) {
                                        val code = CommonHelper.fillUserParams(userInfo, requests, "userToken", "userID", "countryCode")
                                        requests.put("phoneCode", code)
                                    }
                                    CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(requests, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, requests, "lngType", "t")
                                    val networkString = StringFormatter.putAndCreate(requests, "sourceApp", AppConfig2.deviceType, "379", state)
                                    val jsonParams = networkString.toString()
                                    if (jsonParams != null) requests.put("", jsonParams)
                                    val formatArgs = arrayOfNulls<Any>(2)
                                    formatArgs[0] = serial
                                    val logBuilder = com.google.android.gms.common.internal.OooOo00.OooOO0(networkString, StringBuilder("--->setSafeFenceSwitch: "), "tag")
                                    formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(logBuilder, AppConfig2.userId, requestManager)
                                    val finalUrl = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s", formatArgs, logBuilder)
                                    val httpClient = HttpRequest2(finalUrl)
                                    val headerMap = HashMap<String, String>()
                                    val headerInfo = CommonHelper.getUserInfo()
                                    if (CommonHelper.checkFlag()) {
                                        CommonHelper.fillUserParams(headerInfo, headerMap, "userToken", "userID", "countryCode").also { headerMap["phoneCode"] = it }
                                    }
                                    CommonHelper.putTimestampAndId(CommonHelper.fillCommonParams(headerMap, "phoneType", "a", "appVer", "appVerCode").application as FenrofenApplication, headerMap, "lngType", "t")
                                    com.google.android.gms.common.internal.OooOo00.OooOOoo(headerMap, "sourceApp", AppConfig2.deviceType, headerMap, "请求参数:")
                                    com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headerMap, httpClient, requests, "请求参数:")
                                    httpClient.setParams(requests)
                                    httpClient.manager = manager
                                    httpClient.send(StringResponseHandler(ResponseRouter(paramsCallback, 3)))
                                }
                            }
                        }
                    }
                }
            }
            // This branch has no isEnabled check, so the relay request goes out on every checked
            // change, including ones set from code.
            27 -> {
                val relayActivity = host as RelayManageActivity
                val selectedMode = RelayManageActivity.DEFAULT_FLAG
                relayActivity.setLoadingVisible(true)
                val state = if (isChecked) 1 else 0
                val presenter = relayActivity.presenter
                // setRelayEnable gets null as its first argument. The callback keeps the raw
                // Boolean with tag 26 so the presenter can act on the result.
                DeviceManager.getInstance().setRelayEnable(null, state, SwitchResultCallback(presenter, isChecked, 26))
            }
            // Nothing happens when DeviceManager has no device params yet. Otherwise the new mode
            // is passed along with the mode currently stored in the remainGrainDetect JSON.
            28 -> {
                val remainGrainActivity = host as RemainGrainDetectActivity
                val defaultMode = RemainGrainDetectActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    val currentParams = DeviceManager.getInstance().deviceParams
                    if (currentParams != null) {
                        val newMode = if (isChecked) 1 else 0
                        val paramsJson = SafeJsonObject(currentParams.remainGrainDetect, 0)
                        // The current mode is read from the "mode" field of the parsed JSON and
                        // passed as setDetectMode's second argument.
                        val currentConfigValue = paramsJson.optInt("mode")
                        remainGrainActivity.setDetectMode(newMode, currentConfigValue)
                    }
                }
            }
            else -> {
                // Reached for every switchType outside 0 to 28, so the host must be a
                // RingSettingActivity.
                val ringActivity = host as RingSettingActivity
                val defaultRingState = RingSettingActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    // Turning the mechanical chime on first shows an installation notice with
                    // listener variants 0 and 1.
                    if (isChecked) {
                        val title = ringActivity.getString(R.string.device_setting_mechanical_install_title)
                        val message = ringActivity.getString(R.string.device_setting_mechanical_install_desc)
                        val okText = ringActivity.getString(R.string.alert_know)
                        CommonUtils2.showCharmAlert(
                            ringActivity,
                            title,
                            message,
                            RingSettingClickListener(ringActivity, 0),
                            okText,
                            RingSettingClickListener(ringActivity, 1)
                        )
                    } else {
                        // Turning it off calls setMechanicalChime with 1 straight away, and the
                        // callback uses variant 1.
                        ringActivity.setLoadingVisible(true)
                        DeviceManager.getInstance().setMechanicalChime(1, SettingResultCallback(ringActivity, 1))
                    }
                }
            }
        }
    }
}
