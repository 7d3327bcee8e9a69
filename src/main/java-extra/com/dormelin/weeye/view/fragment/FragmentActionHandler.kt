package com.dormelin.weeye.view.fragment

import android.content.DialogInterface
import com.elvifen.module_add_device.view.SimpleRequestCallback
import com.fenrofen.sdk.bean.CameraInfo
import app.callback11.DeviceManager as RequestManager
import app.device.CloudTracker

/**
 * The choice of FragmentActionHandler (src/main/java) that no file constructs: the default of
 * onChoice, HomeDeviceFragment's frequent-alarm device removal (nothing builds a
 * FragmentActionHandler around a HomeDeviceFragment), with the function only it calls; kept here,
 * outside the build. Same fields as the class in src/main/java.
 */
class FragmentActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) {

    fun onChoice(di: DialogInterface, ss: Array<String>) {
        when (kind) {
            else -> removeHomeDevice(target as HomeDeviceFragment, payload as CameraInfo, di)
        }
    }

    private fun removeHomeDevice(fragment: HomeDeviceFragment, cameraInfo: CameraInfo, dialog: DialogInterface) {
        // Both stored frequent-alarm values are cleared before the device is removed locally and
        // the removal request is sent.
        CloudTracker.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", "")
        CloudTracker.putString("SN_ALARM_FREQUENTLY_DATA", "")
        fragment.removeDeviceLocally(cameraInfo)
        val devices = ArrayList<Any>()
        devices.add(cameraInfo)
        RequestManager.getInstance().removeDevices(devices, SimpleRequestCallback(7))
        dialog.dismiss()
    }
}
