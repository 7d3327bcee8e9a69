/*
 * Runs one scan-page UI step chosen by kind. Kind 1 posts a kind 0 copy through runOnUiThread, and
 * kind 0 shows the cannot-find-QR-code hint unless the activity is finishing. Kind 2 turns image
 * analysis on, starts the scan-line animation and begins the Bluetooth setup and permission
 * request. Any other kind marks the scan as both started and finished and then calls
 * onScanComplete.
 */
package com.elvifen.module_add_device.view

import android.view.View
import android.view.animation.LinearInterpolator
import app.ble.BleSessionManager

/**
 * 扫描页面的UI任务
 */
class ScanAnimationRunnable(
    private val activity: ScanAndBleAddDeviceActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val scanCanceledRunnable = ScanAnimationRunnable(activity, 0)
                activity.runOnUiThread(scanCanceledRunnable)
            }
            0 -> {
                if (!activity.isFinishing) {
                    activity.tvCannotFindQrcode.visibility = View.VISIBLE
                }
            }
            2 -> {
                activity.scanController.setAnalyzeImage(true)
                //激活扫描线
                activity.ivScanAnimation.visibility = View.VISIBLE
                activity.objectAnimator.setDuration(3000)
                // A repeat count of -1 is the animator's infinite repeat, so the line sweeps every
                // 3000 ms until it is stopped.
                activity.objectAnimator.setRepeatCount(-1)
                activity.objectAnimator.interpolator = LinearInterpolator()
                activity.objectAnimator.start()
                // BLE is set up before the Bluetooth permissions are requested.
                BleSessionManager.initBle(activity.getApplication())
                activity.requestBluetoothPermissions()
            }
            else -> {
                activity.scanStarted = true
                activity.scanFinished = true
                activity.onScanComplete()
            }
        }
    }
}
