/*
 * Turns a switch toggle into a device setting write, with checkId choosing both the settings
 * screen that owns the switch and the setting it changes. In most branches a change is acted on
 * only while the switch is enabled: the owning activity shows its loading state, and the checked
 * state goes to DeviceManager, UserRequestManager or IotCloudManager as 1/0 (a Boolean for time
 * type). Each request gets a callback that reports back to that activity or its presenter. The
 * activity passed in must be the class the chosen branch casts to, or the cast throws
 * ClassCastException. Any checkId outside 0 to 7 falls to the wireless chime branch.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.AppConfig2

import android.widget.CompoundButton
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CrySootheSetting
import app.callback11.TimeZoneAutoCallback as BooleanParamCallback
import app.callback11.DeviceInfoContext as ConnectThenSetCallback
import app.callback11.HttpResponseHolder as ControllerResultCallback
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.IotCloudManager
import app.callback11.DeviceEventCallback as IotHttpCallback
import app.callback11.UserRequestManager
import app.callback11.DeviceParamCallback as IotResultCallback
import app.callback11.ErrorRelay
import http.HttpRequest
import app.encoding.StringFormatter as IotParams
import app.json.SafeJsonObject
import app.dispatch6.CallbackDispatcher as PresenterCallback
import com.dormelin.weeye.view.activity.setting.SettingResultCallback as ParamSetCallback
import app.dispatch6.HandlerMessageCallback
import app.callback11.ParamSetCallback2
import com.fenrofen.sdk.http.RequestParams
import httpcallback.ResponseCallback
import app.adddevice.BackgroundJobTask

/**
 * One instance serves one switch; checkId is fixed at construction, so the same listener always
 * writes the same setting.
 */
class HomekitCheckListener(
    val activity: BaseActivity,
    val checkId: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Runs on every checked-state change of the switch, including changes made from code, so each
     * branch decides for itself whether to send anything.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (checkId) {
            0 -> {
                val sdCardActivity = activity as SdCardActivity
                // While the switch is disabled the new state only changes the UI; no loading is
                // shown and no request is sent.
                if (buttonView.isEnabled) {
                    sdCardActivity.setLoadingVisible(true)
                    // The record icons follow the new state at once, before any result comes back
                    // from the device.
                    sdCardActivity.setRecordIconsEnabled(isChecked)
                    val presenter = sdCardActivity.presenter
                    val manager = DeviceManager.getInstance()
                    // The IoT and direct-controller paths below both report through this one
                    // presenter callback with code 1.
                    val resultCallback = PresenterCallback(presenter, 1)
                    // IoT devices go through cloud or HTTP requests chosen by iotType; other
                    // devices are written through the local device controller.
                    if (DeviceManager.isIotDevice(manager.cameraInfo)) {
                        val iotManager = UserRequestManager.getInstance()
                        val iotType = manager.cameraInfo.iotType
                        manager.cameraInfo.awsThingName
                        val snNum = manager.cameraInfo.snNum
                        // Every iotType branch reports through this callback, which carries the
                        // manager, the 1/0 value, the presenter callback and code 17.
                        val iotCallback = IotResultCallback(manager, if (isChecked) 1 else 0, resultCallback, 17)
                        // For iotType 2 the write runs as a background job whose ErrorRelay
                        // carries code 7 and the IoT callback.
                        if (iotType == 2) {
                            val desired = OooOo00.OooOOO0("desired",
                                IotParams.mapOf(if (isChecked) 1 else 0, "140"))
                            SafeJsonObject().put("state", desired)
                            BackgroundJobTask(ErrorRelay(7, iotCallback)).execute()
                        } else if (iotType == 3) {
                            val param = IotParams.mapOf(if (isChecked) 1 else 0, "140")
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, param)
                        } else {
                            // Other IoT types are set through the HTTP model endpoint
                            val params = HashMap<String, String>()
                            // User fields are added only for a logged-in user, and "phoneCode"
                            // stores what putUserParams returns.
                            val userInfo = RequestParams.getUserInfo()
                            if (RequestParams.isLoggedIn()) {
                                params["phoneCode"] =
                                    RequestParams.putUserParams(userInfo, params, "userToken", "userID", "countryCode")
                            }
                            // The object returned by putAppParams must expose an application that
                            // is a FenrofenApplication, or this cast throws.
                            RequestParams.putLanguageParams(RequestParams.putAppParams(params, "phoneType", "a",
                                "appVer", "appVerCode").application as FenrofenApplication, params, "lngType", "t")
                            // The JSON built here carries property "140" with the 1/0 value
                            // together with the device type under "sourceApp".
                            val paramJson = IotParams.putAndCreate(params, "sourceApp", AppConfig2.deviceType,
                                "140", if (isChecked) 1 else 0)
                            val paramString = paramJson.toString()
                            if (paramString != null) {
                                params[""] = paramString
                            }
                            // The two slots fill %1$s and %2$s in the URL pattern below; for
                            // serial "A1" the query starts "sn=A1&iotType=4".
                            val formatArgs = arrayOfNulls<Any>(2)
                            formatArgs[0] = snNum
                            val logBuilder = OooOo00.OooOO0(paramJson,
                                StringBuilder("--->setSdRecordVideoEnable: "), "tag")
                            formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, iotManager)
                            // The query always sends iotType=4, whatever the camera's own iotType,
                            // and the response wrapper below also gets 4.
                            val url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                formatArgs, logBuilder)
                            val request = HttpRequest(url)
                            // A second parameter map is built the same way as the first; both maps
                            // go to the call below, while only the first is attached to the
                            // request.
                            val requestParams = HashMap<String, String>()
                            val requestUserInfo = RequestParams.getUserInfo()
                            if (RequestParams.isLoggedIn()) {
                                requestParams["phoneCode"] = RequestParams.putUserParams(requestUserInfo, requestParams,
                                    "userToken", "userID", "countryCode")
                            }
                            RequestParams.putLanguageParams(RequestParams.putAppParams(requestParams, "phoneType", "a",
                                "appVer", "appVerCode").application as FenrofenApplication, requestParams, "lngType", "t")
                            OooOo00.OooOOoo(requestParams, "sourceApp", AppConfig2.deviceType, requestParams,
                                "\u8bf7\u6c42\u53c2\u6570:")
                            OooOo00.OooOo0(iotManager, requestParams, request, params, "\u8bf7\u6c42\u53c2\u6570:")
                            request.params(params)
                            // Tagging the request with the manager ties it to that object for the
                            // HTTP layer.
                            request.tag = manager
                            request.execute(ResponseCallback(IotHttpCallback(iotCallback, 4)))
                        }
                    } else {
                        val controller = manager.deviceController
                        // With no controller the presenter callback gets error 101 and no write is
                        // attempted.
                        if (controller == null) {
                            resultCallback.onError2(101, "FenrofenDeviceController is null")
                        } else {
                            val controllerCallback =
                                ControllerResultCallback(manager, if (isChecked) 1 else 0, resultCallback, 7)
                            // A connected controller is written at once; otherwise the write is
                            // wrapped with the controller and the value and handed to
                            // runWhenReady.
                            if (controller.isConnected()) {
                                controller.setSdRecordEnable(if (isChecked) 1 else 0, controllerCallback)
                            } else {
                                controller.runWhenReady(
                                    ConnectThenSetCallback(controller, if (isChecked) 1 else 0, controllerCallback))
                            }
                        }
                    }
                }
            }

            1 -> {
                val seniorActivity = activity as SeniorSettingActivity
                if (buttonView.isEnabled) {
                    seniorActivity.setLoadingVisible(true)
                    // HomeKit is written as 1/0, and the result goes to the senior settings
                    // activity with code 5.
                    DeviceManager.getInstance().setHomekitEnable(if (isChecked) 1 else 0, ParamSetCallback(seniorActivity, 5))
                }
            }

            2 -> {
                val presenter = activity as SmartAiDetectionActivity
                if (buttonView.isEnabled) {
                    // The push value is inverted (closePush): checked sends 0 and unchecked sends 1,
                    // with no custom push. The device ID is null-safe, so the call is made even when
                    // deviceInfo is missing.
                    DeviceManager.getInstance().closeAlarmPush(
                        presenter.presenter.getDeviceInfo()?.deviceID,
                        if (isChecked) 0 else 1,
                        null,
                        SettingCallback(20, presenter, null)
                    )
                }
            }

            3 -> {
                // No enabled check and no loading here: each toggle goes straight to
                // updateCrySoothe.
                val it = activity as SootheCryActivity
                val params = DeviceManager.getInstance().deviceParams
                // If device params or their cry-soothe setting are null, the toggle is dropped
                // without any request or message.
                if (params != null) {
                    val crySootheSettingDefault = params.crySootheSetting
                    if (crySootheSettingDefault != null) {
                        // A new setting object is built, so only enable takes the new state while
                        // from and to keep their current values; for example enable 0 becomes 1
                        // with the same from and to.
                        val crySootheSetting = CrySootheSetting()
                        crySootheSetting.enable = if (isChecked) 1 else 0
                        crySootheSetting.from = crySootheSettingDefault.from
                        crySootheSetting.to = crySootheSettingDefault.to
                        it.updateCrySoothe(crySootheSetting)
                    }
                }
            }

            4 -> {
                val tempHumidityAlarmActivity = activity as TempHumidityAlarmActivity
                if (buttonView.isEnabled) {
                    tempHumidityAlarmActivity.setLoadingVisible(true)
                    val presenter = tempHumidityAlarmActivity.presenter
                    // The property write happens only when device params are loaded; loading was
                    // already shown above in either case.
                    if (DeviceManager.getInstance().deviceParams != null) {
                        val manager = DeviceManager.getInstance()
                        val alarmCallback = HandlerMessageCallback(presenter, 0)
                        UserRequestManager.getInstance()
                        val snNum = manager.cameraInfo.snNum
                        // Result code 26 is passed with the 1/0 value to the callback that reports
                        // to the presenter with code 0.
                        val paramCallback = ParamSetCallback2(manager, if (isChecked) 1 else 0, alarmCallback, 26)
                        // Property "241" is always sent through IotCloudManager, with no check of
                        // whether the camera is an IoT device.
                        val param = IotParams.mapOf(if (isChecked) 1 else 0, "241")
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, param)
                    }
                }
            }

            5 -> {
                val timeSettingActivity = activity as TimeSettingActivity
                if (buttonView.isEnabled) {
                    timeSettingActivity.setLoadingVisible(true)
                    // setTimeType gets the Boolean itself, not 1/0; results return to the time
                    // settings activity with code 8.
                    DeviceManager.getInstance().setTimeType(isChecked, ParamSetCallback(timeSettingActivity, 8))
                }
            }

            6 -> {
                val timeZoneSettingActivity = activity as TimeZoneSettingActivity
                if (buttonView.isEnabled) {
                    timeZoneSettingActivity.setLoadingVisible(true)
                    val manager = DeviceManager.getInstance()
                    val snNum = DeviceManager.getInstance().cameraInfo.snNum
                    val paramSetCallback = ParamSetCallback(timeZoneSettingActivity, 9)
                    val iotManager = UserRequestManager.getInstance()
                    val iotType = manager.cameraInfo.iotType
                    manager.cameraInfo.awsThingName
                    // Property "219" goes through setIotProperty with the camera's iotType, and
                    // the callback keeps the Boolean isChecked for the result.
                    iotManager.setIotProperty(iotType, snNum, "219", if (isChecked) 1 else 0, manager,
                        BooleanParamCallback(manager, isChecked, paramSetCallback))
                }
            }

            7 -> {
                val warmLightSettingActivity = activity as WarmLightSettingActivity
                if (buttonView.isEnabled) {
                    warmLightSettingActivity.setLoadingVisible(true)
                    // The RGB light switch takes 1/0, and its callback reports to the warm light
                    // activity with code 3.
                    DeviceManager.getInstance().switchRgbLight(if (isChecked) 1 else 0, WarmLightCallback(
                        warmLightSettingActivity, 3))
                }
            }

            else -> {
                // Every other checkId, negatives included, lands here, so the activity must be a
                // WirelessChimeSettingActivity.
                val wirelessChimeSettingActivity = activity as WirelessChimeSettingActivity
                if (buttonView.isEnabled) {
                    wirelessChimeSettingActivity.setLoadingVisible(true)
                    val presenter = wirelessChimeSettingActivity.presenter
                    // The chime result reaches the presenter with code 3, unlike code 1 in the SD
                    // card branch.
                    DeviceManager.getInstance().setWirelessChimeEnable(if (isChecked) 1 else 0, PresenterCallback(presenter, 3))
                }
            }
        }
    }
}
