/*
 * Handles the server reply for a scanned code on the add-device scan screen, picking the next
 * screen from the mode passed as kind. Kind 0 sends a non-empty reply to the service plan screen
 * with the scanned uuid. Any other kind parses the reply into a device status, picks a bind
 * identifier, and branches to the result screen, the Wi-Fi setup screen or a failure message. Each
 * branch writes into the activity's shared bundle before starting the next screen and then
 * finishes the activity, so keys set earlier travel with it. Errors retry, report an empty result
 * or show a toast.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.text.TextUtils
import app.callback.device.TextCallback
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import app.util.CommonUtils3 as RouterUtils
import api.config.ApiConfig
import app.core.DistributionTypeResolver
import app.core.GsonUtil
import app.core.ScanCodeUtil
import app.device.FileLogger
import app.device.SdkUtils
import app.json.SafeJsonObject
import app.cache2.EventReporter

/**
 * uuid is the scanned value and serves as the fallback bind identifier; kind 0 selects the first
 * flow and every other value selects the second.
 */
class ScanCodeCallback(val activity: ScanAddDeviceActivity, val uuid: String, val kind: Int) : TextCallback {
    override fun onSuccess(result: String) {
        when (kind) {
            0 -> {
                FileLogger.logWarn(activity.className, "--->get4GDeviceFlow: TrafficDetailsActivity$result")
                if (!TextUtils.isEmpty(result)) {
                    activity.bundle.putString("SCAN_CODE_UUID", uuid)
                    activity.bundle.putInt("servicePackageType", 2)
                    // Request code 40 is used, but the activity finishes right after, so this
                    // screen does not stay open to receive that result.
                    RouterUtils.navigateForResult("/app/service/plan/activity", activity.bundle, activity, 40)
                    activity.finish()
                } else {
                    // An empty result neither navigates nor finishes; the screen stays open, so
                    // decoding is enabled again for the next code.
                    activity.scanController.setAnalyzeImage(true)
                }
                activity.dismissLoading()
            }

            else -> {
                activity.dismissLoading()
                if (!TextUtils.isEmpty(result)) {
                    // The cast yields null if parsing fails; the supportBase check is then
                    // skipped, and every later status comparison made with ?. evaluates to false.
                    activity.deviceStatus = GsonUtil.fromJson(GetScanCodeDeviceStatus::class.java, result) as GetScanCodeDeviceStatus?
                    if (activity.deviceStatus != null&&activity.deviceStatus!!.supportBase==1) {
                        activity.bundle.putInt("baseType", 2)
                    }
                    // A uuid in the reply wins over the scanned one. For example, a reply of
                    // {"uuid":""} is empty, so deviceBindTypeResult falls back to the
                    // constructor's uuid.
                    var uuid = SafeJsonObject(result, 0).optString("uuid")
                    if (TextUtils.isEmpty(uuid)) {
                        activity.deviceBindTypeResult = this.uuid
                    } else {
                        activity.deviceBindTypeResult = uuid
                    }
                    // An identifier that is not an HTTP URL goes straight to the result screen
                    // with SCAN_CODE 0, skipping all distribution checks, and the return also
                    // skips the event report at the end.
                    if (!SdkUtils.isHttpUrl(activity.deviceBindTypeResult)) {
                        activity.bundle!!.putInt("SCAN_CODE", 0)
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.startActivityWithBundle(
                            ScanCodeResultShowActivity::class.java,
                            activity.bundle
                        )
                        activity.finish()
                        return
                    }
                    activity.bundle!!.putInt("SCAN_CODE", 1)
                    // Resolved once with -1 as the starting value; only the capability branch and
                    // the status-1 branch read it.
                    val distributionType = ScanCodeUtil.resolveDeviceStatus(-1, activity.deviceBindTypeResult)
                    // Branch order matters: deviceMode 2 is tested first, so such a device reaches
                    // the result screen even when its status is 1 and its distribution type is 8.
                    if (activity.deviceStatus?.deviceMode == 2) {
                        activity.bundle?.putInt("SCAN_SET_CODE", 0)
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.bundle)
                        activity.finish()
                    } else if (DistributionTypeResolver.hasCapability(activity.deviceBindTypeResult)) {
                        val deviceType = DistributionTypeResolver.resolveDeviceType(activity.deviceBindTypeResult)
                        DistributionTypeResolver.putDeviceTypeExtras(deviceType, activity.bundle)
                        activity.bundle.putInt("DistributionType", distributionType)
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.bundle)
                        activity.finish()
                    } else if (activity.deviceStatus?.status == 1 && distributionType == 8) {
                        val deviceType = DistributionTypeResolver.resolveDeviceType(activity.deviceBindTypeResult)
                        DistributionTypeResolver.putDeviceTypeExtras(deviceType, activity.bundle)
                        activity.bundle.putInt("DistributionType", distributionType)
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.startActivityWithBundle(SmartWiFiActivity::class.java, activity.bundle)
                        activity.finish()
                    } else if (activity.deviceStatus?.status == 8) {
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.bundle?.putInt("SCAN_SET_CODE", 1)
                        activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.bundle)
                        activity.finish()
                    } else if (activity.deviceStatus?.status == 9) {
                        // Status 9 neither navigates nor finishes; the activity's handler decides
                        // what follows.
                        activity.msgHandler.sendEmptyMessage(activity.MSG_HAND_DEVICE_BIND_TYPE_FAIL)
                    } else {
                        activity.bundle?.putInt("SCAN_SET_CODE", 0)
                        activity.bundle?.putSerializable("SCAN_DEVICE_STATUS", activity.deviceStatus)
                        activity.bundle?.putString("SCAN_CODE_UUID", activity.deviceBindTypeResult)
                        activity.startActivityWithBundle(ScanCodeResultShowActivity::class.java, activity.bundle)
                        activity.finish()
                    }
                } else {
                    // An empty reply leaves deviceBindTypeResult unassigned here, so the report
                    // below sends whatever value the activity already held.
                    activity.msgHandler.sendEmptyMessage(activity.MSG_WHAT_CODE_RESULT_NULL)
                }
                // Reached by every path of this branch except the non-URL return above.
                EventReporter.reportLicenseStatus(activity.deviceBindTypeResult, result)
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        when (kind) {
            0 -> {
                FileLogger.logWarn(activity.className, "--->get4GDeviceFlow: TrafficDetailsActivity error")
                activity.dismissLoading()
                // 1201 asks the activity to retry, 1202 is treated like an empty result, and any
                // other code shows the server's message as a toast.
                when (code) {
                    1201 -> {
                        activity.msgHandler.sendEmptyMessage(activity.msgRetry)
                    }

                    1202 -> {
                        activity.msgHandler.sendEmptyMessage(activity.MSG_WHAT_CODE_RESULT_NULL)
                    }

                    else -> {
                        activity.showToastMessage(msg)
                    }
                }
                // Decoding is enabled again after every error code, as the screen stays open.
                activity.scanController.setAnalyzeImage(true)
            }

            else -> {
                // deviceTypeID defaults to 0 when the key is absent. Special device types continue
                // to the power-on screen with SCAN_CODE 0 despite the error.
                if (ApiConfig.isSpecialDeviceType(activity.bundle.getInt("deviceTypeID", 0))) {
                    var intent = Intent()
                    activity.bundle.putInt("SCAN_CODE", 0)
                    intent.setClass(activity, PowerOnActivity::class.java)
                    intent.putExtras(activity.bundle)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.msgHandler.sendEmptyMessage(activity.MSG_WHAT_CODE_RESULT_NULL)
                }
                activity.dismissLoading()
                // Code and message are joined with "===", so msg "timeout" with code 500 is
                // reported as "timeout===500" against the scanned uuid.
                EventReporter.reportLicenseStatus(uuid, msg + "===" + code)
            }
        }
    }
}
