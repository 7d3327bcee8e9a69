/*
 * Mode picks how each incoming value for the NVR disk info screen is handled. Mode 0 fills
 * capacity, free and used text from the disk at the activity's position. Mode 1 reacts to a format
 * result: on success it swaps the button for a progress bar, schedules an NvrRefreshTimerTask
 * after one second and posts UiActionRunnable code 14 after 60 seconds. Other modes take a
 * progress value; each value below 100 schedules another task a second later, and 100 closes the
 * screen.
 */
package app.nvr.settings

import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrDiskInfoActivity
import com.fenrofen.sdk.bean.DeviceParams
import app.device.callbacks.UiActionRunnable
import app.hunting.listener.scheduleOnce
import java.util.Timer

class DiskInfoUpdateAction(
    private val activity: NvrDiskInfoActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Mode is fixed per instance and decides the cast, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> invokeGetInfo(value as DeviceParams?)
            1 -> invokeFormat(value as Boolean)
            else -> invokeFormatProgress(value as Int)
        }
    }

    private fun invokeGetInfo(params: DeviceParams?) {
        // The size check guards the index: with two disks and position 2, nothing is shown.
        if (params?.nvrNeutralParams?.disks != null && params.nvrNeutralParams.disks.size > activity.position) {
            val diskInfo = params.nvrNeutralParams.disks[activity.position]
            if (diskInfo != null) {
                activity.tvDiskCapacity.setText(diskInfo.total)
                activity.tvDiskCapacityRemain.setText(diskInfo.free)
                activity.tvDiskUsed.setText(diskInfo.used)
            }
        }
    }

    private fun invokeFormat(state: Boolean) {
        if (state) {
            activity.btnFormat.setVisibility(View.GONE)
            activity.updateProgress.setVisibility(View.VISIBLE)
            Timer().schedule(NvrRefreshTimerTask(activity.viewModel, 0), 1000)
            activity.handler30.postDelayed(UiActionRunnable(activity, 14), 60000L)
        } else {
            activity.showToast(R.string.toast_format_sd_fail)
        }
    }

    private fun invokeFormatProgress(progress: Int) {
        val value = progress
        // Values 0 to 99 redraw the bar and schedule the next refresh. 100 ends the screen. Any
        // other value, such as -1 or 150, is ignored and no further refresh is scheduled.
        if (value in 0..99) {
            activity.updateProgress.setProgress(value)
            scheduleOnce(NvrRefreshTimerTask(activity.viewModel, 0), 1000)
        } else if (value == 100) {
            activity.showToast(R.string.toast_operation_success)
            activity.finish()
        }
    }
}
