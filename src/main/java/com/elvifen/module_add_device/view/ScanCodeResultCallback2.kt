/*
 * Handles the text result of a scan-code query for the scan-and-BLE add-device screen, and kind
 * chooses the flow. Kind 0 parses the device status and uuid, stores them on the activity, and
 * uses the uuid format and the status fields to pick one of two outcomes: open a follow-up screen
 * with the activity's extras and finish, or post a message to the activity's handler. Any other
 * kind handles a 4G traffic-plan lookup: it opens the plan screen when data came back, or turns
 * image analysis back on for another scan. Each branch calls dismissLoading.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.text.TextUtils
import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.core.ScanCodeUtil
import app.core.DistributionTypeResolver
import app.core.GsonUtil
import app.device.FileLogger
import app.device.SdkUtils
import app.json.SafeJsonObject
import app.util.CommonUtils3
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import api.config.ApiConfig

/**
 * 二维码扫描结果回调
 */
class ScanCodeResultCallback2(
    private val activity: ScanAndBleAddDeviceActivity,
    private val defaultUuid: String,
    private val kind: Int
) : TextCallback {
    override fun onSuccess(result: String) {
        when (kind) {
            0 -> {
                val handler = activity.messageHandler
                activity.dismissLoading()
                if (!TextUtils.isEmpty(result)) {
                    // The whole response is parsed as the status, and the result may be null; the
                    // ?. checks below then all fail, so a null status ends in the final else
                    // branch.
                    activity.scanDeviceStatus = GsonUtil.fromJson(GetScanCodeDeviceStatus::class.java, result) as GetScanCodeDeviceStatus?
                    val scanCodeUuid = SafeJsonObject(result, 0).optString("uuid")
                    // Falls back to the constructor's uuid when the response has no uuid field;
                    // scanResult then drives both the branching and the report below.
                    activity.scanResult = if (TextUtils.isEmpty(scanCodeUuid)) defaultUuid else scanCodeUuid!!
                    //判断是不是http的uuid
                    if (SdkUtils.isHttpUrl(activity.scanResult)) {
                        activity.extras!!.putInt("SCAN_CODE", 1)
                        // Gets -1 and the scanned URL; only a result of 8 together with status 1
                        // leads to the smart Wi-Fi screen.
                        val distributionType = ScanCodeUtil.resolveDeviceStatus(-1, activity.scanResult)
                        // The branches are tested in order, so deviceMode 2 wins over any status:
                        // deviceMode 2 with status 8 still opens the result screen with
                        // SCAN_SET_CODE 0.
                        if (activity.scanDeviceStatus?.deviceMode == 2) {
                            activity.extras?.putInt("SCAN_SET_CODE", 0)
                            activity.extras?.putSerializable("SCAN_DEVICE_STATUS", activity.scanDeviceStatus)
                            activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.extras)
                            activity.finish()
                        } else if (activity.scanDeviceStatus?.status == 1 && distributionType == 8) {
                            val deviceTypes = DistributionTypeResolver.resolveDeviceType(activity.scanResult)
                            val extras = activity.extras
                            // The device types resolved from the URL are written into the extras
                            // before DistributionType, so SmartWiFiActivity receives both.
                            DistributionTypeResolver.putDeviceTypeExtras(deviceTypes, extras)
                            activity.extras = extras
                            extras!!.putInt("DistributionType", distributionType)
                            activity.extras?.putSerializable("SCAN_DEVICE_STATUS", activity.scanDeviceStatus)
                            activity.startActivityWithBundle(SmartWiFiActivity::class.java, activity.extras)
                            activity.finish()
                        } else if (activity.scanDeviceStatus?.status == 8) {
                            activity.extras?.putSerializable("SCAN_DEVICE_STATUS", activity.scanDeviceStatus)
                            activity.extras?.putInt("SCAN_SET_CODE", 1)
                            activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.extras)
                            activity.finish()
                        } else if (activity.scanDeviceStatus?.status == 9) {
                            // Status 9 does not leave the screen; the activity's handler receives
                            // fourthMessageCode and decides what follows.
                            activity.messageHandler.sendEmptyMessage(activity.fourthMessageCode)
                        } else {
                            // Any other status, a null status included, opens the result screen
                            // and passes the resolved uuid under SCAN_CODE_UUID.
                            activity.extras?.putInt("SCAN_SET_CODE", 0)
                            activity.extras?.putSerializable("SCAN_DEVICE_STATUS", activity.scanDeviceStatus)
                            activity.extras?.putString("SCAN_CODE_UUID", activity.scanResult)
                            activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.extras)
                            activity.finish()
                        }
                    } else {//非HTTP，直接显示(uuid格式)
                        activity.extras!!.putInt("SCAN_CODE", 0) //标识是否是ＵＵＩＤ类的二维码
                        activity.extras?.putSerializable("SCAN_DEVICE_STATUS", activity.scanDeviceStatus)
                        activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.extras)
                        activity.finish()
                        // Returning here skips reportLicenseStatus, so codes that are not HTTP
                        // URLs are not reported from this path.
                        return
                    }
                } else {
                    // On an empty response scanResult is not updated, so the report below uses
                    // whatever value it held before.
                    activity.messageHandler.sendEmptyMessage(activity.msgEmptyScan)
                }
                // Runs after the HTTP branches and the empty-result branch, even when finish has
                // already been called.
                EventReporter.reportLicenseStatus(activity.scanResult, result)
            }
            else -> {
                activity.dismissLoading()
                FileLogger.logWarn(activity.className, "--->get4GDeviceFlow: TrafficDetailsActivity$result")
                if (!TextUtils.isEmpty(result)) {//有数据,跳到4G套餐流量页面
                    activity.extras!!.putString("SCAN_CODE_UUID", defaultUuid)
                    activity.extras!!.putInt("servicePackageType", 2)
                    // The plan screen gets the constructor's uuid and servicePackageType 2, with
                    // request code 40.
                    CommonUtils3.navigateForResult("/app/service/plan/activity", activity.extras, activity, 40)
                    activity.finish()
                } else {//未查询到流量套餐,不跳转
                    // Nothing is opened in this case, so the camera goes back to analysing frames
                    // for another code.
                    activity.scanController.setAnalyzeImage(true)
                }
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        when (kind) {
            0 -> {
                val handler = activity.messageHandler
                // extras must hold deviceTypeID as an Int. Special device types go to
                // PowerOnActivity with SCAN_CODE 0 even though the query failed.
                if (ApiConfig.isSpecialDeviceType(activity.extras!!.get("deviceTypeID") as Int)) {
                    val intent = Intent()
                    activity.extras!!.putInt("SCAN_CODE", 0)
                    intent.setClass(activity, PowerOnActivity::class.java)
                    intent.putExtras(activity.extras)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.messageHandler.sendEmptyMessage(activity.msgEmptyScan)
                }
                activity.dismissLoading()
                // The report pairs the constructor's uuid with the message and code joined by
                // "===", e.g. "timeout===500".
                EventReporter.reportLicenseStatus(defaultUuid, "$errorMsg===$errorCode")
            }
            else -> {
                FileLogger.logWarn(activity.className, "--->get4GDeviceFlow: TrafficDetailsActivity error")
                activity.dismissLoading()
                // 1201 asks the handler for a retry, 1202 is handled like an empty scan, and any
                // other code shows errorMsg as a toast.
                when (errorCode) {
                    1201 -> {
                        activity.messageHandler.sendEmptyMessage(activity.msgRetry)
                    }
                    1202 -> {
                        activity.messageHandler.sendEmptyMessage(activity.msgEmptyScan)
                    }
                    else -> {
                        activity.showToastMessage(errorMsg)
                    }
                }
                // No error outcome for this kind leaves the screen, so image analysis is turned
                // back on.
                activity.scanController.setAnalyzeImage(true)
            }
        }
    }
}
