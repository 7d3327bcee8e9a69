/*
 * Callback for base-station queries on the base selection screen, and kind chooses the stage. A
 * non-zero kind takes the device list under key 1052 and adds to the activity's channelNum for
 * each uuid that matches a normalized camera serial in DeviceManager2's allList. If the count
 * reaches the limit it shows a dialog; otherwise it asks for device parameters through a kind 0
 * instance of this class. Kind 0 turns that parameter result into a decoded token and starts the
 * add with it. Only kind 0 logs errors.
 */
package com.elvifen.module_add_device.view

import app.callback.device.TextCallback
import app.callback11.DeviceManager2
import app.device.Base64Codec
import app.device.FileLogger
import app.device.SdkUtils
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.util.DialogUtils
import com.velrizo.smarteye.R

/**
 * 基站信息回调
 */
class SelectBaseWifiInfoCallback(private val activity: SelectBaseActivity,private val kind: Int) : TextCallback {
    override fun onSuccess(result: String?) {
        when (kind) {
            0 -> {
                if (result != null) {
                    FileLogger.logWarn(activity.className,"BaseWifiInfo result = $result")
                    FileLogger.logWarn(activity.className,"BaseWifiInfo result DecodeString = " + Base64Codec.decodeOrSelf(result))
                    // The decoded text, the same value logged above, becomes the token for
                    // startAddDeviceWithToken.
                    val token = Base64Codec.decodeOrSelf(result)
                    //发起添加
                    activity.startAddDeviceWithToken(token)
                }
            }
            else -> {
                if (result != null) {
                    val jsonObject = SafeJsonObject(result, 0)
                    // A response without key 1052 ends the flow silently, with no dialog and no
                    // parameter request.
                    if (jsonObject.has("1052")) {
                        val deviceListStr = jsonObject.optString("1052")
                        if (deviceListStr != null && deviceListStr.isNotEmpty()) {
                            val deviceList = SafeJsonArray(deviceListStr, 0)
                            val deviceManager = DeviceManager2.getInstance()
                            val fenrofenDevice = deviceManager.fenrofenDevice
                            val length = deviceList.length()
                            // The count is not reset in this class, so whatever channelNum held
                            // before this callback carries into the limit check. A uuid that
                            // matches two cameras adds 2.
                            for (i in 0 until length) {
                                val itemo = deviceList.getJSONObject(i)
                                val curSn = itemo.optString("uuid")
                                for (cameraInfo in fenrofenDevice.allList) {
                                    if (curSn == SdkUtils.normalizeSerial(cameraInfo.snNum)) {
                                        activity.channelNum++
                                    }
                                }
                            }
                        }
                        FileLogger.logWarn(
                            activity.className,
                            "blue----getDeviceParams-maxChannelNum： " +  activity.maxChannelNum + "  channelNum: " + activity.channelNum
                        )
                        // A maxChannelNum of 0 turns the limit check off; reaching or passing
                        // the limit blocks the add.
                        if (activity.maxChannelNum != 0 && activity.channelNum >= activity.maxChannelNum) {
                            // With maxChannelNum 3, three matches end here, while two go on to
                            // getDeviceParams.
                            activity.dismissLoading()
                            //该基站已达到添加上限,不允许继续添加
                            DialogUtils.showLayoutDialog(activity,
                                "", activity.getString(R.string.device_add_base_upper_limit),
                                "", "", null, null,
                                null, null, R.layout.dialog_util_confirm_3
                            )
                        } else {
                            val deviceManager = DeviceManager2.getInstance()
                            // The kind 0 instance reads the parameter response as the add token.
                            deviceManager.getDeviceParams(SelectBaseWifiInfoCallback(activity, 0))
                        }
                    }

                }
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        when (kind) {
            // Errors from the device-list query (non-zero kind) are ignored, so no message is
            // shown and the loading indicator stays on.
            0 -> {
                if (errorMsg != null) {
                    FileLogger.logWarn(activity.className,
                        "BaseWifiInfo onError = $errorCode  errorMsg = $errorMsg")
                }
            }
        }
    }
}
