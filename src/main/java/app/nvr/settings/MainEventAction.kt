/*
 * Handles events for the NVR main screen by mode. Mode 0 closes the screen when an exit event
 * carries this device's serial number. Mode 1 stops the pull-to-refresh spinner and passes the new
 * DeviceParams to the activity. Mode 2 refreshes watch positions after a sub-device setting. Any
 * other mode asks DeviceManager to refresh the device through a DeviceInfoListener bound to the
 * view model.
 */
package app.nvr.settings

import app.callback11.DeviceManager
import app.devicesetup.adapter.CommonHelper as Logging
import app.BooleanHolderA
import app.CameraFlagPair
import app.TextHolderF
import app.nvr.settings.NvrController as NvrViewModel
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.sdk.bean.DeviceParams

class MainEventAction(
    private val activity: NvrMainActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> invokeExitAction(value as TextHolderF)
            1 -> invokeDeviceInfoUpdate(value as DeviceParams?)
            2 -> invokeSubDeviceSetting(value as CameraFlagPair)
            else -> invokeGetDeviceInfo(value as BooleanHolderA)
        }
    }

    private fun invokeExitAction(sn: TextHolderF) {
        // Logging comes before the serial check, so every exit event is logged, even one for
        // another device.
        Logging.sendConcat("exit nvr main", sn.text, activity.className)
        // Close the NVR main screen when the event's serial number matches this device
        val cameraInfo = activity.cameraInfo
        if (cameraInfo != null && cameraInfo.snNum == sn.text) {
            activity.finish()
        }
    }

    private fun invokeDeviceInfoUpdate(params: DeviceParams?) {
        activity.swipeRefreshLayout.isRefreshing = false
        activity.updateDeviceParams(params)
    }

    private fun invokeSubDeviceSetting(cameraFlagPair: CameraFlagPair) {
        val camera = cameraFlagPair.camera
        if (camera != null && cameraFlagPair.flag) {
            // With nvrChannelId above 0, only the live data is set to REFRESH. With 0 or below,
            // DeviceManager's cameraInfo is replaced by the activity's before the watch positions
            // are fetched.
            if (camera.nvrChannelId > 0) {
                activity.viewModel.watchPositionLive.setValue(NvrViewModel.REFRESH)
            } else {
                DeviceManager.getInstance().cameraInfo = activity.cameraInfo
                activity.viewModel.fetchWatchPositions()
            }
        }
    }

    private fun invokeGetDeviceInfo(booleanHolder: BooleanHolderA) {
        if (booleanHolder.flag) {
            val viewModel = activity.viewModel
            // cameraInfo is force-unwrapped, so a true flag while it is null throws
            // NullPointerException.
            DeviceManager.getInstance().refreshDeviceByInfo(
                activity.cameraInfo!!,
                DeviceInfoListener(viewModel)
            )
        }
    }
}
