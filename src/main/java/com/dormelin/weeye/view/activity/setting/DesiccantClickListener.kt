/*
 * Handles two buttons on DesiccantActivity, and both ignore taps that CommonUtils3.isFastClick
 * reports. Mode 0 builds a one-entry JSON array string and sends it to the current device under
 * key "339". The entry is made by StringFormatter.mapOf from 1 and "type", plus a "t" field
 * holding the formatted current time. Any other mode opens DesiccantGuideActivity. The transport
 * depends on the camera's IoT type. Type 2 runs a BackgroundJobTask around a ReleaseTask, type 3
 * calls IotCloudManager's setDeviceConfigOfCurrent, and any other value sends an HTTP request. All
 * three transports report to the same ChimeSongCallback, which wraps a DesiccantActivityCallback
 * with action 1.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.SessionTimer as ErrorCallbackWrapper
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.ReleaseTask
import app.callback11.UserRequestManager
import app.json.SafeJsonArray
import app.json.SafeJsonObject

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adddevice.BackgroundJobTask
import app.core.AppContext
import app.util.AppUtils
import app.device.FileLogger
import app.encoding.StringFormatter
import app.json.SafeJsonObject as JsonHelper
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest
import app.devicesetup.adapter.CommonHelper as LogUtils
import app.util.CommonUtils
import app.util.CommonUtils3
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.sdk.bean.UserInfo

class DesiccantClickListener(
    val activity: DesiccantActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (!CommonUtils3.isFastClick()) {
                    // The tap time in milliseconds is formatted into "t", so each send carries the
                    // moment of the tap.
                    val currentTime = System.currentTimeMillis()
                    val setParam: SafeJsonObject =
                        StringFormatter.mapOf(1, "type")
                    setParam.put("t", CommonUtils.formatDateTimeFull(currentTime))
                    val setArray: SafeJsonArray = SafeJsonArray()
                    setArray.put(setParam)
                    // This one string is used everywhere below: it is logged, passed to
                    // ChimeSongCallback, and placed under "339" on every transport.
                    val set = setArray.toString()
                    // The loading indicator is switched on before the device check, and is hidden
                    // again when the current device is not valid and nothing is sent.
                    activity.setLoadingVisible(true)
                    val device: DeviceManager = DeviceManager.getCurrentDevice()
                    val action = 1
                    val callback: DesiccantActivityCallback = DesiccantActivityCallback(activity, action)
                    if (DeviceManager.canUseCameraFeature(device.cameraInfo)) {
                        FileLogger.logInfo(
                            device.tag,
                            "--->setDesiccantInfo: $set"
                        )
                        val requestManager: UserRequestManager =
                            UserRequestManager.getInstance()
                        // Only the values 2 and 3 get their own transports. Every other value,
                        // including 0, falls through to the HTTP request.
                        val iotType: Int = device.cameraInfo.getIotType()
                        device.cameraInfo.getAwsThingName()
                        val snNum: String? = device.cameraInfo.getSnNum()
                        // One callback object serves all three transports, so the result reaches
                        // DesiccantActivity through the same DesiccantActivityCallback whichever
                        // path runs.
                        val wrappedCallback = ChimeSongCallback(device, set, callback, 25)
                        if (iotType == 2) {
                            val thingShadowParam: SafeJsonObject =
                                OooOo00.OooOOO0(
                                    "desired",
                                    OooOo00.OooOO0o("339", set)
                                )
                            val param: SafeJsonObject = SafeJsonObject()
                            param.put("state", thingShadowParam)
                            val publishMqttMessage: BackgroundJobTask = BackgroundJobTask(
                                ReleaseTask(
                                    wrappedCallback,
                                    2
                                )
                            )
                            // execute is called with an empty vararg array, so the task starts
                            // with no arguments. Its outcome is routed through the ReleaseTask
                            // built with the wrapped callback and code 2.
                            publishMqttMessage.execute(*arrayOfNulls<Void>(0))
                        } else if (iotType == 3) {
                            val jsonObject: SafeJsonObject = OooOo00.OooOO0o("339", set)
                            // For type 3 the device is addressed by its serial number, taken from
                            // cameraInfo above.
                            IotCloudManager.getInstance()
                                .setDeviceConfigOfCurrent(snNum, wrappedCallback, jsonObject)
                        } else {
                            // The HTTP request parameters are built in a fixed order. User token,
                            // ID and country code are added only when LogUtils.checkFlag() is
                            // true. Then come the common app fields, timestamp and id, sourceApp,
                            // and the payload.
                            val params: HashMap<String, String?> =
                                HashMap<String, String?>()
                            val userInfo: UserInfo? = LogUtils.getUserInfo()
                            if (LogUtils.checkFlag()) {
                                val phoneCode: String? = LogUtils.fillUserParams(
                                    userInfo,
                                    params,
                                    "userToken",
                                    "userID",
                                    "countryCode"
                                )
                                params.put("phoneCode", phoneCode)
                            }
                            val application: FenrofenApplication? = LogUtils.fillCommonParams(
                                params,
                                "phoneType",
                                "a",
                                "appVer",
                                "appVerCode"
                            ).application as FenrofenApplication?
                            LogUtils.putTimestampAndId(application, params, "lngType", "t")
                            params.put("sourceApp", AppConfig2.deviceType)
                            val item: SafeJsonObject = SafeJsonObject()
                            item.put("339", set)
                            val send: String? = item.toString()
                            if (send != null) {
                                params.put("", send)
                            }
                            val logBuilder: StringBuilder = OooOo00.OooOO0(
                                item,
                                StringBuilder("--->setDesiccantInfo: "),
                                "tag"
                            )
                            val countryCode = OooOo00.OooO(
                                logBuilder,
                                AppConfig2.userId,
                                requestManager
                            )
                            // The URL template fixes iotType to 4 in the query whatever the
                            // camera's own iotType. Its two positional placeholders receive snNum
                            // and countryCode in that order.
                            val url: String = OooOo00.OooO0oo(
                                "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                                arrayOf<Any?>(
                                    snNum,
                                    countryCode
                                ),
                                logBuilder
                            )
                            val request: HttpRequest = HttpRequest(url)
                            // A second map is filled the same way as params and is passed only to
                            // the calls that also receive the "请求参数:" text. Only params is
                            // attached to the request through setParams.
                            val loggingParams: HashMap<String, String?> =
                                HashMap<String, String?>()
                            val loggingUserInfo: UserInfo? = LogUtils.getUserInfo()
                            if (LogUtils.checkFlag()) {
                                val phoneCode: String? = LogUtils.fillUserParams(
                                    loggingUserInfo,
                                    loggingParams,
                                    "userToken",
                                    "userID",
                                    "countryCode"
                                )
                                loggingParams.put("phoneCode", phoneCode)
                            }
                            val loggingApplication: FenrofenApplication? = LogUtils.fillCommonParams(
                                loggingParams,
                                "phoneType",
                                "a",
                                "appVer",
                                "appVerCode"
                            ).application as FenrofenApplication?
                            LogUtils.putTimestampAndId(loggingApplication, loggingParams, "lngType", "t")
                            val sourceApp: String? = AppConfig2.deviceType
                            val sourceAppKey: String = "sourceApp"
                            OooOo00.OooOOoo(
                                loggingParams,
                                sourceAppKey,
                                sourceApp,
                                loggingParams,
                                "请求参数:"
                            )
                            OooOo00.OooOo0(requestManager, loggingParams, request, params, "请求参数:")
                            request.setParams(params)
                            // The target device is set before send. The string response is handled
                            // by a StringResponseHandler that holds an ErrorCallbackWrapper around
                            // the same callback with code 2.
                            request.target = device
                            request.send(StringResponseHandler(ErrorCallbackWrapper(wrappedCallback, 2)))
                        }
                    } else {
                        activity.dismissLoading()
                    }
                }
            }

            else -> if (!CommonUtils3.isFastClick()) {
                // Opens the guide with an empty Bundle as its extras.
                val intent = Intent(activity, DesiccantGuideActivity::class.java)
                val intBundle = Bundle()
                intent.putExtras(intBundle);
                activity.startActivity(intent)
            }
        }
    }
}
