/*
 * Mode 0 turns DeviceParams into the visibility of two disk rows and the recording options. Other
 * modes handle the result of setting the record type. Recording rows depend on the disk rows'
 * visibility, so both disk checks must run first. The all-day switch is set from sdRecordType even
 * when the disk list is missing, and a failed set flips it back.
 */
package app.nvr.settings

import android.view.View
import app.callback11.DeviceManager
import app.device.CameraInfoUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.device.nvr.NvrDiskManagerActivity
import com.fenrofen.sdk.bean.DeviceParams

class DiskManagerUpdateAction(
    private val activity: NvrDiskManagerActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> invokeDisksUpdate(value as DeviceParams?)
            else -> invokeRecordTypeUpdate(value as BaseData<*>)
        }
    }

    private fun invokeDisksUpdate(params: DeviceParams?) {
        val diskInfoList = params?.nvrNeutralParams?.disks

        if (diskInfoList != null) {
            // Each slot is checked for size and null before its state is read. A one-entry list
            // whose disk has state 1 shows disk 1 and hides disk 2.
            if (diskInfoList.size > 0 && diskInfoList[0] != null && diskInfoList[0].state == 1) {
                activity.layoutDisk1.setVisibility(View.VISIBLE)
            } else {
                activity.layoutDisk1.setVisibility(View.GONE)
            }

            if (diskInfoList.size > 1 && diskInfoList[1] != null && diskInfoList[1].state == 1) {
                activity.layoutDisk2.setVisibility(View.VISIBLE)
            } else {
                activity.layoutDisk2.setVisibility(View.GONE)
            }

            // This reads back the visibility just set above. With no disk in state 1, both
            // recording rows are hidden and the prompt appears both as a toast and in tvEmpty.
            if (activity.layoutDisk1.getVisibility() == View.GONE && activity.layoutDisk2.getVisibility() == View.GONE) {
                activity.layoutAllDayRecord.setVisibility(View.GONE)
                activity.layoutTimingRecord.setVisibility(View.GONE)

                val prompt = if (CameraInfoUtils.isDeviceType11(activity.viewModel.cameraInfo)) {
                    activity.getString(R.string.device_no_disk)
                } else {
                    activity.getString(R.string.toast_detect_no_sd)
                }
                activity.showToastMessage(prompt)
                activity.tvEmpty.setVisibility(View.VISIBLE)
                activity.tvEmpty.setText(prompt)
            } else {
                // Recording rows follow the cameraInfo held by DeviceManager, not the params
                // passed in. A rec of 0 shows all-day recording, and a trp above 0 shows timed
                // recording.
                val deviceParams = DeviceManager.getInstance().cameraInfo
                if (deviceParams.rec == 0) {
                    activity.layoutAllDayRecord.setVisibility(View.VISIBLE)
                } else {
                    activity.layoutAllDayRecord.setVisibility(View.GONE)
                }

                if (deviceParams.trp > 0) {
                    activity.layoutTimingRecord.setVisibility(View.VISIBLE)
                } else {
                    activity.layoutTimingRecord.setVisibility(View.GONE)
                }
            }
        }

        // This runs even when the disk list is null; a null params unchecks the switch.
        activity.setSwitchStateSilently(activity.switchAllDayRecord, params != null && params.sdRecordType == 1)
    }

    private fun invokeRecordTypeUpdate(result: BaseData<*>) {
        val ok = result.data as Boolean
        if (ok) {
            activity.showToastMessage(activity.getString(R.string.toast_set_success))
        } else {
            activity.showToastMessage(activity.getString(R.string.toast_fail))
            // On failure the switch is set to the opposite of its current checked state, undoing
            // the user's toggle.
            activity.setSwitchStateSilently(activity.switchAllDayRecord, !activity.switchAllDayRecord.isChecked)
        }
    }
}
