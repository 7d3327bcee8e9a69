/*
 * Reports the outcome of a BLE operation back to one of several activities, with kind choosing the
 * target's type; for kind 4 the target is a TaggedHolder wrapping the activity and the device. On
 * success most branches hide loading and either change state or start SmartWiFiActivity. On
 * failure most branches hide loading and show a failure toast. The APN kind and the Wi-Fi list
 * kind retry instead: the APN branch counts attempts and drives a Handler with messages 1001 and
 * 1002, and the list branch rescans while scanMode stays above zero.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import app.ble.BleSuccessCallback
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.device.wrapper.TaggedHolder
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.ble.FenrofenBleDevice

/**
 * 通用BLE操作回调，由 [kind] 区分不同 Activity 上下文
 */
class ResultCallback(private val target: Any, private val kind: Int) : BleSuccessCallback {

    /**
     * Each branch casts target to the class tied to that kind; a mismatched target throws
     * ClassCastException.
     */
    override fun onSuccess() {
        when (kind) {
            0 -> {
                // Ends both the loading dialog and the swipe refresh, so the list can be pulled
                // again.
                val activity = target as BleScanWifiActivity
                activity.dismissLoading()
                activity.swipeRefreshLayout.isRefreshing = false
            }
            1 -> {
                // Kind 1 success only logs; the target is not touched.
                FileLogger.logWarn("ttttt---", "success" + "-----")
            }
            2 -> {
                val activity = target as ApnMatchActivity
                // Resets the retry counter so failure counting restarts from zero for the next
                // send.
                activity.attemptCount = 0
                FileLogger.logWarn(activity.className, "APN info sent successfully for index: ${activity.currentIndex}. Starting 60s timeout.")
                // Clearing any pending 1002 first keeps a single timeout queued; the delay is 2 *
                // 60 * 1000 = 120000 ms.
                activity.countdownHandler.removeMessages(1002)
                activity.countdownHandler.sendEmptyMessageDelayed(1002, 2 * 60 * 1000L)
            }
            3 -> {
                val activity = target as BleDeviceAndWifiScanActivity
                // After switching to state 6, both the scan timeout (if set) and the Wi-Fi setting
                // timeout are removed so neither fires after success.
                activity.switchState(6)
                activity.scanTimeoutTask?.let { activity.handler.removeCallbacks(it) }
                activity.handler.removeCallbacks(activity.wifiSettingTimeoutTask)
            }
            4 -> {
                // The holder carries both the activity (payloadB) and the BLE device (payloadA). Both casts must
                // hold.
                val holder = target as TaggedHolder; val activity = holder.payloadB as BleSearchDeviceActivity
                val device = holder.payloadA as FenrofenBleDevice
                FileLogger.logWarn(activity.className, "blue----setWifiInfo-onSuccess" + CommonUtils.toJsonOrNull(device))
                activity.dismissLoading()
                // The device is stored under "data" in the activity's intentExtras, which are then
                // passed to SmartWiFiActivity.
                activity.intentExtras.putParcelable("data", device)
                activity.startActivityWithBundle(SmartWiFiActivity::class.java, activity.intentExtras)
            }
            5 -> {
                val activity = target as SelectAddToBaseActivity
                FileLogger.logWarn(activity.className, "blue----setWifiInfo-onSuccess")
                activity.dismissLoading()
                val intent = Intent(activity, SmartWiFiActivity::class.java)
                // bundle must be non-null: the puts are skipped on null, and bundle!! then throws.
                val bundle = activity.bundle
                bundle?.putInt("channel_num", activity.channelNum)
                bundle?.putSerializable("cameraInfo", activity.cameraInfo)
                // can_add_to_base is true unless isDeviceType23 returns true for the camera;
                // add_To_Base_Type is always 1.
                bundle?.putBoolean("can_add_to_base", !CameraInfoUtils.isDeviceType23(activity.cameraInfo))
                bundle?.putInt("add_To_Base_Type", 1)
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
            }
            else -> {
                // Same steps as kind 5, applied to SelectBaseActivity.
                val activity = target as SelectBaseActivity
                FileLogger.logWarn(activity.className, "blue----setWifiInfo-onSuccess")
                activity.dismissLoading()
                val intent = Intent(activity, SmartWiFiActivity::class.java)
                val bundle = activity.bundle
                bundle?.putInt("channel_num", activity.channelNum)
                bundle?.putSerializable("cameraInfo", activity.cameraInfo)
                bundle?.putBoolean("can_add_to_base", !CameraInfoUtils.isDeviceType23(activity.cameraInfo))
                bundle?.putInt("add_To_Base_Type", 1)
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
            }
        }
    }

    override fun onFail(code: Int, message: String) {
        when (kind) {
            0 -> {
                val activity = target as BleScanWifiActivity
                activity.dismissLoading()
                activity.swipeRefreshLayout.isRefreshing = false
            }
            1 -> {
                val activity = target as AddDeviceGetWifiListActivity
                // scanMode counts the rescans left. Starting at 2, the first two failures rescan
                // (2 to 1, 1 to 0) and the third shows the results.
                if (activity.scanMode > 0) {
                    activity.scanMode--
                    activity.getWifiList()
                } else {
                    activity.showWifiScanResult()
                }
                FileLogger.logWarn("ttttt---", code.toString() + "-----" + message)
            }
            2 -> {
                val activity = target as ApnMatchActivity
                // Failures seen at counts 0, 1 and 2 increment and post 1001; a failure seen at
                // count 3 resets the counter and moves to the next APN, so each APN takes four
                // failures before moving on.
                if (activity.attemptCount >= 3) {
                    activity.attemptCount = 0
                    activity.currentIndex++
                    activity.tryNextApn()
                } else {
                    activity.attemptCount++
                    activity.countdownHandler.sendEmptyMessage(1001)
                }
            }
            3 -> {
                val activity = target as BleDeviceAndWifiScanActivity
                // The code is saved before the timeout task runs 100 ms later on the activity's
                // handler.
                activity.errorCode = code
                activity.handler.postDelayed(activity.wifiSettingTimeoutTask, 100L)
            }
            4 -> {
                val holder = target as TaggedHolder
                // The casts read holder.payloadB (a BleSearchDeviceActivity) and holder.payloadA (a
                // FenrofenBleDevice).
                FileLogger.logWarn((holder.payloadB as BleSearchDeviceActivity).className, "blue----setWifiInfo-onFail" + CommonUtils.toJsonOrNull(holder.payloadA as FenrofenBleDevice))
                (holder.payloadB as BleSearchDeviceActivity).dismissLoading()
                (holder.payloadB as BleSearchDeviceActivity).showToastMessage((holder.payloadB as BleSearchDeviceActivity).getString(R.string.toast_setting_fail))
            }
            5 -> {
                val activity = target as SelectAddToBaseActivity
                // Unlike kind 4, this log records the message and code rather than the device.
                FileLogger.logWarn(activity.className, "blue----setWifiInfo-onFail" + "--" + message + "--" + code)
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
            else -> {
                // Same failure handling as kind 5, applied to SelectBaseActivity.
                val activity = target as SelectBaseActivity
                FileLogger.logWarn(activity.className, "blue----setWifiInfo-onFail" + "--" + message + "--" + code)
                activity.dismissLoading()
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
            }
        }
    }
}
