/*
 * Handles button clicks in two dialogs on JingleMainActivity, picking the action by listenerType.
 * For BIND_DIALOG it packs the current device's ID, serial number, type ID and the whole device
 * object into a Bundle and posts a Destination for JingleBindActivity to the view model's
 * dialogLiveData. Any other listenerType dismisses the dialog and opens the sleep time add route
 * with a blank plan, awaiting a result under request code 123.
 */
package app.device.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.fenrofen.device.jingle.JingleMainActivity
import com.fenrofen.device.jingle.ui.JingleBindActivity
import com.fenrofen.sdk.bean.SleepTimeInfo
import app.ui.Destination
import app.util.CommonUtils3

/**
 * JingleDialogClickListener - dialog click listener for JingleMainActivity.
 *
 * [listenerType] selects which dialog action runs.
 */
class JingleDialogClickListener(
    val activity: JingleMainActivity,
    val listenerType: Int
) : DialogInterface.OnClickListener {

    companion object {
        // Dialog click type identifiers
        const val BIND_DIALOG = 0
        const val ADD_PLAN = 1
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (listenerType) {
            BIND_DIALOG -> {
                // Opens JingleBindActivity with the current device's details
                val viewModel = activity.getViewModel() as JingleDeviceViewModel
                val destinationLiveData = viewModel.dialogLiveData
                val bundle = Bundle().apply {
                    putString("deviceID", viewModel.jingleDevice.deviceID)
                    putString("snNum", viewModel.jingleDevice.snNum)
                    putInt("deviceTypeID", viewModel.jingleDevice.devTypeID)
                    putSerializable("cameraInfo", viewModel.jingleDevice)
                }
                // This branch starts no activity itself; it only sets the LiveData value, which is
                // a direct assignment and so has to run on the main thread, as click callbacks do.
                destinationLiveData.value = Destination(JingleBindActivity::class.java, bundle)
                dialog.dismiss()
            }
            else -> {
                // Opens the sleep time add page with an empty, disabled plan
                dialog.dismiss()
                // The blank plan runs from 00:00 to 00:00 and is disabled, so the add screen
                // starts from an empty schedule instead of an existing one.
                val sleepTimeInfo = SleepTimeInfo().apply {
                    setStartTime("00:00")
                    setEndTime("00:00")
                    setEnable(false)
                }
                val intent = Intent()
                val bundle = Bundle().apply {
                    putSerializable("SleepTimeInfo", sleepTimeInfo)
                    putBoolean("isAddMode", true)
                    putBoolean("isJinglePlan", true)
                }
                intent.putExtras(bundle)
                // Only bundle is passed on; the result returns to activity under request code 123.
                CommonUtils3.navigateForResult("/app/device/sleep_time_add", bundle, activity, 123)
            }
        }
    }
}
