package com.dormelin.weeye.view.fragment

import android.content.DialogInterface
import android.view.View
import chime.ChimeClickListener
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
) : ChimeClickListener {

    // Its ChimeClickListener role, MessageDeviceFragment's AI summary dialog confirmation: no file
    // builds a FragmentActionHandler around a MessageDeviceFragment or hands one over as a
    // ChimeClickListener (and the fragment has no aiSummaryDialog).
    override fun onConfirm() {
        val fragment = target as MessageDeviceFragment
        val key = payload as String
        CloudTracker.putBoolean(key, true)
        fragment.layoutAiSummaryDes!!.visibility = View.VISIBLE
        fragment.aiSummaryDialog.dismiss()
    }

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
