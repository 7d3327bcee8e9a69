/*
 * Handles clicks on the scan-to-add-device screen, with actionType choosing one of four actions:
 * close, enter a serial number, pick a photo, or take the no-code path. The activity's bundle is
 * copied into each screen it starts, so keys such as deviceTypeID and isNetWorkBad travel onward.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.view.View
import api.config.ApiConfig
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import tools.ThreadUtil
import app.util.ConfigUtils

class ScanAddDeviceClickListener(val activity: ScanAddDeviceActivity, val actionType: Int) : View.OnClickListener {

    public override fun onClick(v: View?) {
        val point = ScanAddDeviceActivity.defaultFlag2
        // 0 closes, 1 opens InputSnActivity, 2 picks a photo, and any other value takes the
        // no-code path.
        when (actionType) {
            0 -> activity.finish()
            1 -> {
                val intent = Intent()
                intent.setClass(activity, InputSnActivity::class.java)
                intent.putExtras(activity.bundle)
                activity.startActivity(intent)
            }
            2 -> {
                // The picker launch is skipped when scanController is null; after launch, live
                // image analysis is turned off.
                if (activity.scanController != null) {
                    activity.pickImageLauncher.launch(ThreadUtil.create())
                    activity.scanController?.setAnalyzeImage(false)
                }
            }
            else -> {
                val intent2 = Intent()
                // SCAN_CODE 0 is written into the shared bundle before branching, so whichever
                // screen starts receives it.
                activity.bundle.putInt("SCAN_CODE", 0)
                val isOn = activity.bundle.getBoolean("isNetWorkBad", false)
                // With isNetWorkBad set, the help screen opens and this screen stays; otherwise
                // the next step opens and this screen finishes.
                if (isOn) {
                    intent2.setClass(activity, NoFindCodeHelpActivity::class.java)
                    intent2.putExtras(activity.bundle)
                    activity.startActivity(intent2)
                } else {
                    val type = activity.bundle.getInt("deviceTypeID", 0)
                    // The checks run in order: a special device type wins, then the South Asia
                    // region splits on isChinaUser, then the test region. AddSeriesTypeActivity is
                    // the fallback. Example: a non-special type outside South Asia in the test
                    // region goes to AddSeriesTypeByServerActivity.
                    if (ApiConfig.isSpecialDeviceType(type)) {
                        intent2.setClass(activity, PowerOnActivity::class.java)
                    } else if (ConfigUtils.isSouthAsiaRegion()) {
                        DeviceManager.getInstance()
                        if (DeviceManager2.isChinaUser()) {
                            intent2.setClass(activity, AddSeriesTypeActivity::class.java)
                        } else {
                            intent2.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                        }
                    } else if (ConfigUtils.isRegionTest()) {
                        intent2.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                    } else {
                        intent2.setClass(activity, AddSeriesTypeActivity::class.java)
                    }
                    intent2.putExtras(activity.bundle)
                    activity.startActivity(intent2)
                    activity.finish()
                }
            }
        }
    }
}
