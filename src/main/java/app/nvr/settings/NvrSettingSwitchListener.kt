/*
 * Turns a settings switch change into a device action; the switchType fixed at construction picks
 * the action. Type 0 turning off asks for confirmation in a dialog, and turning on calls
 * updateDevicePosition(0). Type 1 sets LED enable through DeviceManager. Type 2 forwards to the
 * activity's onReceiveAlarmChanged. Type 3 writes parameter "223", and any other type writes
 * "825", each with value 1 or 0, sent by a route picked from the current camera's iotType. Results
 * come back through callback objects that wrap the activity's view model.
 */
package app.nvr.settings

import android.widget.CompoundButton
import app.adddevice.BackgroundJobTask
import app.callback8.CallbackAdapter
import app.callback11.ApiResponseHandler2
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.IotCloudManager
import app.callback11.MultiCallbackAdapter
import app.callback11.ParamSetCallback2
import app.callback11.ResponseDispatcher3
import app.callback11.UserRequestManager
import app.encoding.StringFormatter
import app.json.SafeJsonObject
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest2
import app.params.RequestParamsHelper
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.device.nvr.NvrMainSettingActivity
import com.fenrofen.sdk.bean.UserInfo

/**
 * switchType values 0 to 3 each have their own branch; every other value, negative ones included,
 * falls into the "825" branch.
 */
class NvrSettingSwitchListener(
    val activity: NvrMainSettingActivity,
    val switchType: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Throughout, isChecked becomes the device value 1 for true and 0 for false.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (switchType) {
            0 -> {
                // Turning push off sends nothing directly; it opens a two-button dialog whose
                // confirm listener gets the button and id 0 and whose cancel listener gets id 2.
                // This path runs even when the button is disabled.
                if (!isChecked) {
                    val act = activity
                    CommonUtils2.showTwoButtonDialog(
                        act,
                        act.resources.getString(R.string.alert_close_push_title),
                        act.resources.getString(R.string.alert_close_push_des),
                        act.getString(R.string.com_ok),
                        NvrMainSettingConfirmListener(button, act, 0),
                        act.getString(R.string.com_cancel),
                        NvrMainSettingDialogListener(act, 2),
                        true
                    )
                } else if (button.isEnabled) {
                    // Turning push on skips the dialog, but only when the button is enabled.
                    activity.getViewModel().updateDevicePosition(0)
                }
            }

            1 -> {
                // Changes on a disabled button are ignored, so setting the checked state while the
                // switch is disabled sends nothing.
                if (button.isEnabled) {
                    val viewModel = activity.getViewModel()
                    val deviceManager = DeviceManager.getInstance()
                    // Example: checking the switch calls setLedEnable(1, FlagCallback(viewModel,
                    // 1)), and unchecking it passes 0.
                    deviceManager.setLedEnable(if (isChecked) 1 else 0, FlagCallback(viewModel, 1))
                }
            }

            2 -> {
                if (button.isEnabled) {
                    // Same guard as the other branches, then the activity handles the change
                    // itself.
                    activity.onReceiveAlarmChanged(button, isChecked)
                }
            }

            3 -> {
                if (button.isEnabled) {
                    val viewModel = activity.getViewModel()
                    val deviceManager = DeviceManager.getInstance()
                    // DualToggleCallback is wrapped in DeviceParamCallback together with the
                    // requested value and 27, and that one callback serves whichever transport is
                    // chosen below.
                    val callback = DualToggleCallback(viewModel, 1)
                    // If canUseCameraFeature returns false for the current camera, nothing is sent
                    // and no callback fires.
                    if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                        val userRequestManager = UserRequestManager.getInstance()
                        val iotModelType = deviceManager.cameraInfo.iotType
                        deviceManager.cameraInfo.awsThingName
                        val deviceSn = deviceManager.cameraInfo.snNum
                        val deviceParamCallback = DeviceParamCallback(deviceManager, if (isChecked) 1 else 0, callback, 27)
                        // iotType picks the transport: 2 runs a background task, 3 goes through
                        // IotCloudManager device config, and any other value uses the HTTP model
                        // endpoint.
                        when (iotModelType) {
                            2 -> {
                                val desiredJson = StringFormatter.mapOf(if (isChecked) 1 else 0, "223")
                                val stateJson = OooOo00.OooOOO0("desired", desiredJson)
                                SafeJsonObject().put("state", stateJson)
                                // For iotType 2, BackgroundJobTask runs
                                // CallbackAdapter(deviceParamCallback, 29), which hands the
                                // outcome to deviceParamCallback.
                                BackgroundJobTask(CallbackAdapter(deviceParamCallback, 29)).execute()
                            }

                            3 -> {
                                val paramsJson = SafeJsonObject()
                                paramsJson.put("223", if (isChecked) 1 else 0)
                                // For iotType 3, the JSON {"223": 1 or 0} is sent for the camera's
                                // serial number through setDeviceConfigChecked, with null as the
                                // first argument.
                                IotCloudManager.getInstance().setDeviceConfigChecked(null, deviceSn, deviceParamCallback, paramsJson)
                            }

                            else -> {
                                // Other IoT types go through the HTTP model API
                                val requestParams = HashMap<String, Any?>()
                                // Body parameters: user token, ID and country code are added only
                                // when logged in, then app and language parameters are added every
                                // time.
                                val userInfo: UserInfo? = RequestParamsHelper.getUserInfo()
                                if (RequestParamsHelper.isLoggedIn()) {
                                    requestParams.put(
                                        "phoneCode",
                                        RequestParamsHelper.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode")
                                    )
                                }
                                RequestParamsHelper.putLanguageParams(
                                    RequestParamsHelper.putAppParams(requestParams, "phoneType", "a", "appVer", "appVerCode")
                                        .application as FenrofenApplication,
                                    requestParams, "lngType", "t"
                                )
                                // The parameter JSON carries sourceApp from AppConfig2.deviceType
                                // plus key "223" with 1 or 0.
                                val paramsJson = StringFormatter.putAndCreate(
                                    requestParams,
                                    "sourceApp", AppConfig2.deviceType,
                                    "223", if (isChecked) 1 else 0
                                )
                                // The serialized JSON is stored in requestParams as a string, so
                                // it travels with the other body parameters.
                                requestParams.put("", paramsJson.toString())
                                // formatArgs fills the URL template: %1$s takes the serial number
                                // and %2$s takes the value returned by OooOo00.OooO.
                                val formatArgs = arrayOfNulls<Any>(2)
                                formatArgs[0] = deviceSn
                                val logBuilder = OooOo00.OooOO0(paramsJson, StringBuilder("--->setAntiJamming: "), "tag")
                                formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.userId, userRequestManager)
                                // Example: serial "A1" gives
                                // "/fenrofen/app/iot/model/set?sn=A1&iotType=4&countryCode=…". The
                                // query always says iotType=4, whatever the camera's own iotType
                                // is.
                                val url = OooOo00.OooO0oo(
                                    "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                    formatArgs,
                                    logBuilder
                                )
                                val request = HttpRequest2(url)
                                // headerParams is a second map, filled the same way as
                                // requestParams: user parameters only when logged in, then app and
                                // language parameters.
                                val headerParams = HashMap<String, Any?>()
                                val headerUserInfo: UserInfo? = RequestParamsHelper.getUserInfo()
                                if (RequestParamsHelper.isLoggedIn()) {
                                    headerParams.put(
                                        "phoneCode",
                                        RequestParamsHelper.putUserParams(headerUserInfo, headerParams, "userToken", "userID", "countryCode")
                                    )
                                }
                                RequestParamsHelper.putLanguageParams(
                                    RequestParamsHelper.putAppParams(headerParams, "phoneType", "a", "appVer", "appVerCode")
                                        .application as FenrofenApplication,
                                    headerParams, "lngType", "t"
                                )
                                OooOo00.OooOOoo(headerParams, "sourceApp", AppConfig2.deviceType, headerParams, "\u8bf7\u6c42\u53c2\u6570:")
                                OooOo00.OooOo0(userRequestManager, headerParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:")
                                // Body parameters are attached after both maps have been passed to
                                // OooOo00.OooOo0.
                                request.addParams(requestParams)
                                // The request is tagged with the DeviceManager instance.
                                request.tag = deviceManager
                                // The response arrives as a string and goes to ApiResponseHandler2
                                // with code 21, which passes it on to deviceParamCallback.
                                request.enqueue(StringResponseHandler(ApiResponseHandler2(21, userRequestManager, deviceParamCallback)))
                            }
                        }
                    }
                }
            }

            else -> {
                // This branch covers every switchType other than 0 to 3. Unlike type 3, it has no
                // canUseCameraFeature check, so it sends once the button is enabled.
                if (button.isEnabled) {
                    val viewModel = activity.getViewModel()
                    val deviceManager = DeviceManager.getInstance()
                    val callback = DeviceInfoCallback(viewModel, 1)
                    val userRequestManager = UserRequestManager.getInstance()
                    val iotModelType = deviceManager.cameraInfo.iotType
                    deviceManager.cameraInfo.awsThingName
                    val deviceSn = deviceManager.cameraInfo.snNum
                    // ParamSetCallback2 holds the requested value, DeviceInfoCallback and 21, and
                    // every transport below reports to it.
                    val paramSetCallback = ParamSetCallback2(deviceManager, if (isChecked) 1 else 0, callback, 21)
                    when (iotModelType) {
                        2 -> {
                            val desiredJson = StringFormatter.mapOf(if (isChecked) 1 else 0, "825")
                            val stateJson = OooOo00.OooOOO0("desired", desiredJson)
                            SafeJsonObject().put("state", stateJson)
                            // For iotType 2, BackgroundJobTask runs
                            // MultiCallbackAdapter(paramSetCallback, 17).
                            BackgroundJobTask(MultiCallbackAdapter(paramSetCallback, 17)).execute()
                        }

                        3 -> {
                            val paramsJson = StringFormatter.mapOf(if (isChecked) 1 else 0, "825")
                            // For iotType 3, this branch uses setDeviceConfigOfCurrent instead of
                            // the setDeviceConfigChecked call used by type 3, passing the serial
                            // number and the "825" map.
                            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceSn, paramSetCallback, paramsJson)
                        }

                        else -> {
                            // Body parameters are built the same way as in the "223" path.
                            val requestParams = HashMap<String, Any?>()
                            val userInfo: UserInfo? = RequestParamsHelper.getUserInfo()
                            if (RequestParamsHelper.isLoggedIn()) {
                                requestParams.put(
                                    "phoneCode",
                                    RequestParamsHelper.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode")
                                )
                            }
                            RequestParamsHelper.putLanguageParams(
                                RequestParamsHelper.putAppParams(requestParams, "phoneType", "a", "appVer", "appVerCode")
                                    .application as FenrofenApplication,
                                requestParams, "lngType", "t"
                            )
                            // putPairToJson combines sourceApp and "825" with 1 or 0, and it can
                            // return null.
                            val paramsJson = StringFormatter.putPairToJson(
                                requestParams,
                                "sourceApp", AppConfig2.deviceType,
                                "825", if (isChecked) 1 else 0
                            )
                            // When the JSON is null it is left out, but the request below is still
                            // built and sent.
                            if (paramsJson != null) {
                                requestParams.put("", paramsJson)
                            }
                            val formatArgs = arrayOfNulls<Any>(2)
                            formatArgs[0] = deviceSn
                            // The log text combines the serial number and the enable value, and it
                            // goes into both the country-code lookup and the URL builder.
                            val logMessage = StringFormatter.appendAndSend(
                                "--->setAllAlarms: snNum-", deviceSn, if (isChecked) 1 else 0, ",enable-", "UserRequestManager"
                            )
                            formatArgs[1] = OooOo00.OooO(logMessage, AppConfig2.userId, userRequestManager)
                            val url = OooOo00.OooO0oo(
                                "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                formatArgs,
                                logMessage
                            )
                            val request = HttpRequest2(url)
                            // The header map is filled the same way as the body map before
                            // OooOo00.OooOo0 receives both.
                            val headerParams = HashMap<String, Any?>()
                            val headerUserInfo: UserInfo? = RequestParamsHelper.getUserInfo()
                            if (RequestParamsHelper.isLoggedIn()) {
                                headerParams.put(
                                    "phoneCode",
                                    RequestParamsHelper.putUserParams(headerUserInfo, headerParams, "userToken", "userID", "countryCode")
                                )
                            }
                            RequestParamsHelper.putLanguageParams(
                                RequestParamsHelper.putAppParams(headerParams, "phoneType", "a", "appVer", "appVerCode")
                                    .application as FenrofenApplication,
                                headerParams, "lngType", "t"
                            )
                            OooOo00.OooOOoo(headerParams, "sourceApp", AppConfig2.deviceType, headerParams, "\u8bf7\u6c42\u53c2\u6570:")
                            OooOo00.OooOo0(userRequestManager, headerParams, request, requestParams, "\u8bf7\u6c42\u53c2\u6570:")
                            request.addParams(requestParams)
                            request.tag = deviceManager
                            // The string response goes to ResponseDispatcher3 with code 10, which
                            // passes it on to paramSetCallback.
                            request.enqueue(StringResponseHandler(ResponseDispatcher3(userRequestManager, paramSetCallback, 10)))
                        }
                    }
                }
            }
        }
    }
}
