/*
 * Handles a main-setting dialog click; actionType picks reboot, delete or switch toggling, and
 * every branch dismisses the dialog first. Type 0 calls reboot on the shared DeviceManager with a
 * FlagCallback over the position ViewModel and 0. Type 1 deletes DeviceManager's current camera
 * through a DeviceInfoListener over the same ViewModel. Any other type toggles firstSwitch in the
 * activity's binding.
 */
package app.nvr.settings

import android.content.DialogInterface
import app.callback11.DeviceManager
import app.nvr.settings.FlagCallback as NvrSettingCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.nvr.NvrMainSettingActivity

class NvrMainSettingDialogListener(
    private val activity: NvrMainSettingActivity,
    private val actionType: Int
) : DialogInterface.OnClickListener {
    private companion object {
        private const val REBOOT_DEVICE_ACTION = 0
        private const val REMOVE_DEVICE_ACTION = 1
    }

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (actionType) {
            REBOOT_DEVICE_ACTION -> {
                dialog.dismiss()
                val viewModel = activity.watchPositionViewModel
                DeviceManager.getInstance().reboot(NvrSettingCallback(viewModel, 0))
            }

            REMOVE_DEVICE_ACTION -> {
                dialog.dismiss()
                val viewModel = activity.watchPositionViewModel
                // The camera to delete is whatever cameraInfo DeviceManager holds when the click
                // happens, not a value captured when the dialog was created.
                val cameraInfo = DeviceManager.getInstance().cameraInfo
                DeviceManager.getInstance().deleteDevice(cameraInfo, 0, DeviceInfoListener(viewModel))
            }

            else -> {
                dialog.dismiss()
                BaseActivity.toggleSwitch(activity.binding.firstSwitch)
            }
        }
    }
}
