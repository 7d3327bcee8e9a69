/*
 * Handles button presses in the dialogs of the scan-and-Bluetooth add screen, with actionType
 * choosing the effect. Most actions dismiss the dialog and turn live image analysis back on so
 * scanning continues. The others refresh the scan state, open the feedback page, or move on to the
 * next add-device step.
 */
package com.elvifen.module_add_device.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import api.config.ApiConfig
import app.util.CommonUtils3
import app.util.ConfigUtils

class ScanAndBleDialogClickListener(val activity: ScanAndBleAddDeviceActivity, val actionType: Int) : DialogInterface.OnClickListener {

    public override fun onClick(dialog: DialogInterface?, which: Int) {
        val point = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
        // 0, 1, 4 and 6 behave the same: dismiss and resume analysis. 2 only calls
        // refreshScanState and doesn't dismiss explicitly.
        when (actionType) {
            0 -> {
                dialog!!.dismiss()
                activity.scanController.setAnalyzeImage(true)
            }
            1 -> {
                dialog!!.dismiss()
                activity.scanController.setAnalyzeImage(true)
            }
            2 -> activity.refreshScanState()
            3 -> {
                dialog!!.dismiss()
                // The feedback page gets a fresh bundle: cloud type 1, buildDefault "Y", route and
                // failure flags off, and the serial only when scanDeviceStatus exists with a
                // non-empty sn.
                val bundle = Bundle()
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1)
                bundle.putString("buildDefault", "Y")
                activity.scanDeviceStatus?.let {
                    if (!TextUtils.isEmpty(it.sn)) {
                        bundle.putString("snNum", it.sn)
                    }
                }
                bundle.putBoolean("isShowRoute", false)
                bundle.putBoolean("isFail", false)
                CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity")
                // This marks that scanning is to resume later; analysis is not turned back on
                // here, unlike the plain dismiss actions.
                activity.pendingScanResume = true
            }
            4 -> {
                dialog!!.dismiss()
                activity.scanController.setAnalyzeImage(true)
            }
            5 -> {
                dialog!!.dismiss()
                val intent = Intent()
                // This is the same next-step choice as the no-code button, minus the isNetWorkBad
                // help branch; SCAN_CODE 0 is written into extras first.
                activity.extras.putInt("SCAN_CODE", 0)
                val type = activity.extras["deviceTypeID"] as Int
                if (ApiConfig.isSpecialDeviceType(type)) {
                    intent.setClass(activity, PowerOnActivity::class.java)
                } else if (ConfigUtils.isSouthAsiaRegion()) {
                    intent.setClass(activity, AddSeriesTypeActivity::class.java)
                } else if (ConfigUtils.isRegionTest()) {
                    intent.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                } else {
                    intent.setClass(activity, AddSeriesTypeActivity::class.java)
                }
                intent.putExtras(activity.extras)
                activity.startActivity(intent)
                activity.finish()
            }
            6 -> {
                dialog!!.dismiss()
                activity.scanController.setAnalyzeImage(true)
            }
            else -> {
                dialog!!.dismiss()
                // The user-dismiss mark and the cleared reopen flag are set before refreshScanState so
                // the restart sees them.
                activity.dismissedByUser = true
                if (activity.reopenPending) {
                    activity.reopenPending = false
                }
                activity.refreshScanState()
            }
        }
    }
}
