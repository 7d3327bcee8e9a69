package com.elvifen.module_add_device.view

import android.text.TextUtils
import app.callback.device.TextCallback
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus
import app.callback11.DeviceManager
import app.core.GsonUtil
import app.util.DialogUtils

/**
 * Handles the status lookup for one scanned code before the 4G package lookup (getPackageInfo).
 */
class ScanCodeResultCallback(val activity: ScanAddDeviceActivity, val scanCode: String) : TextCallback {

    public override fun onSuccess(response: String) {
        activity.dismissLoading()
        if (!TextUtils.isEmpty(response)) {
            val mClass = GetScanCodeDeviceStatus::class.java
            // The parsed status is stored on the activity so later dialogs can read fields such as
            // sn.
            activity.deviceStatus = GsonUtil.fromJson(mClass, response) as GetScanCodeDeviceStatus?
            val deviceStatus = activity.deviceStatus
            if (deviceStatus != null) {
                val deviceCapability = deviceStatus.capability
                if (deviceCapability != null) {
                    val capabilityBit = deviceCapability.caps
                    // Only when caps.fme equals 1 does the tip dialog stop the flow; otherwise, or
                    // when any level is null, the 4G package lookup runs.
                    if (capabilityBit != null && capabilityBit.fme == 1) {
                        DialogUtils.showSimpleDialog(activity, null, activity.getString(R.string.free_4g_traffic_scan_tip), SetMusicClickListener(activity))
                        return
                    }
                }
            }
            DeviceManager.getInstance().getPackageInfo(scanCode, ScanCodeCallback(activity, scanCode, 0))
        } else {
            // An empty response does not query; it only makes the scanner ready again.
            activity.scanController.setAnalyzeImage(true)
        }
    }

    public override fun onError(errorCode: Int, errorMsg: String) {
        activity.dismissLoading()
        // A failed status request still goes on to the 4G package lookup, so errors don't block adding.
        DeviceManager.getInstance().getPackageInfo(scanCode, ScanCodeCallback(activity, scanCode, 0))
    }
}
