/*
 * Handles dialog buttons shown by ScanAddDeviceActivity, and every branch dismisses the dialog
 * first. Kind 0 opens the problem feedback route with fixed extras and, when known, the device
 * serial. Kind 2 leaves scanning for a device-type selection screen and finishes the activity.
 */
package com.elvifen.module_add_device.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import api.config.ApiConfig
import app.util.CommonUtils3
import app.util.ConfigUtils

/**
 * 扫码相关 Dialog 按钮回调，由 [kind] 区分
 */
class ScanDialogClickListener(private val host: ScanAddDeviceActivity, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * kind picks the button action. Kinds 1 and 3 (cancel), 4 and the default only dismiss and
     * resume decoding.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = host
                dialog.dismiss()
                val extras = Bundle()
                extras.putInt("KEY_CUS_CLOUDTYPE", 1)
                extras.putString("buildDefault", "Y")
                val status = activity.deviceStatus
                // snNum is added only when a status exists and its sn is non-empty.
                if (status != null && !TextUtils.isEmpty(status.sn)) extras.putString("snNum", activity.deviceStatus!!.sn)
                extras.putBoolean("isShowRoute", false)
                extras.putBoolean("isFail", false)
                CommonUtils3.navigateWithBundle(extras, "/app/problem/feedback/activity")
                // The flag is set on the activity after navigation is requested.
                activity.openedBookPage = true
            }
            1 -> { val activity = host; dialog.dismiss(); activity.scanController.setAnalyzeImage(true) }
            2 -> {
                val activity = host
                dialog.dismiss()
                val intent = Intent()
                // SCAN_CODE 0 is written into the activity's own bundle, which is forwarded whole.
                activity.bundle.putInt("SCAN_CODE", 0)
                // The special device type check (deviceTypeID, default 0) wins first, then the
                // region test, else AddSeriesTypeActivity.
                if (ApiConfig.isSpecialDeviceType(activity.bundle.getInt("deviceTypeID", 0))) {
                    intent.setClass(activity, PowerOnActivity::class.java)
                } else if (ConfigUtils.isRegionTest()) {
                    intent.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                } else {
                    intent.setClass(activity, AddSeriesTypeActivity::class.java)
                }
                intent.putExtras(activity.bundle)
                activity.startActivity(intent)
                // Finishing removes the scan screen from the back stack once the next screen
                // starts.
                activity.finish()
            }
            3 -> { val activity = host; dialog.dismiss(); activity.scanController.setAnalyzeImage(true) }
            4 -> { val activity = host; dialog.dismiss(); activity.scanController.setAnalyzeImage(true) }
            else -> { val activity = host; dialog.dismiss(); activity.scanController.setAnalyzeImage(true) }
        }
    }
}
