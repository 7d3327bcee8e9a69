/*
 * A Runnable that, for kind 0, shows the activity's cannot-find-QR-code hint unless the activity
 * is finishing; any other kind posts a kind 0 copy through runOnUiThread so the view change runs
 * on the UI thread.
 */
package com.elvifen.module_add_device.view

import android.view.View

/**
 * 显示找不到二维码的提示
 */
class QrcodeHintRunnable(
    private val activity: ScanAddDeviceActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!activity.isFinishing()) {
                    activity.tvCannotFindQrcode.visibility = View.VISIBLE
                }
            }
            else -> {
                val showQrcodeRunnable: QrcodeHintRunnable = QrcodeHintRunnable(activity, 0)
                activity.runOnUiThread(showQrcodeRunnable)
            }
        }
    }
}
