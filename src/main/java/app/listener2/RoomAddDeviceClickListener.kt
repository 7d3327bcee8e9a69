/*
 * Handles the two actions of the room-editing screen: type 0 saves the edits, and any other type
 * opens a dialog for renaming the room. Saving compares the entered name with the room's stored
 * name and checks the activity's selectedDevices and pendingDevices lists. Only when something
 * changed does it launch modifyDeviceFromRoom on the IO dispatcher inside the view model's scope.
 */
package app.listener2

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.device.FileLogger
import app.device.callbacks.DialogDismissListener
import app.util.CommonUtils2
import com.fenrofen.base.util.CommonUtils
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.family.activity.RoomAddDeviceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomAddDeviceClickListener(
    private val activity: RoomAddDeviceActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A null name is treated as empty, so the check below rejects it with a toast
                // instead of passing null on.
                val currentRoomName = activity.currentRoomName ?: ""
                val pendingDevices = activity.pendingDevices
                val selectedDevices = activity.selectedDevices
                if (TextUtils.isEmpty(currentRoomName)) {
                    CommonUtils2.showToastRes(R.string.toast_room_name_cant_empty)
                    return
                }
                // Only send a new name when it differs from the room's current one
                val str =
                    if (TextUtils.isEmpty(currentRoomName) || currentRoomName == activity.operatingRoom.roomName) "" else currentRoomName
                FileLogger.logWarn(activity.className, "roomModify--name: $currentRoomName; add: ${selectedDevices.size};remove: ${pendingDevices.size}")
                // Example: the name is unchanged, 0 devices are added and 0 are removed. There is
                // nothing to send, so the screen reports success and closes without touching the
                // view model.
                if (TextUtils.isEmpty(str) && selectedDevices.size <= 0 && pendingDevices.size <= 0) {
                    CommonUtils2.showToastRes(R.string.toast_operation_success)
                    activity.finish()
                } else {
                    val familyViewModel = activity.viewModel.value
                    // Dispatchers.IO keeps the modification off the main thread. str is passed as
                    // empty when the name matches the room's current one.
                    familyViewModel.viewModelScope.launch(Dispatchers.IO) {
                        familyViewModel.modifyDeviceFromRoom(str, selectedDevices, pendingDevices)
                    }
                }
            }
            else -> {
                val titleBar = CommonUtils.showModifyDlg(
                    activity,
                    activity.getString(R.string.device_family_room_name),
                    activity.operatingRoom.roomName,
                    activity.getString(R.string.com_ok),
                    ChimeDialogClickListener(activity, 14),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(23),
                    true
                )
                // The returned dialog is kept in the activity's titleBar field.
                activity.titleBar = titleBar
            }
        }
    }
}
