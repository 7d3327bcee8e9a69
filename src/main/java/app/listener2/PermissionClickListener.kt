/*
 * Applies a permission level chosen in a dialog to one camera for the activity's userId. Modes 0
 * to 3 write that number into info.permissionMap and refresh the adapter. They show the save text
 * only when permissionsToJson differs from originalPermissionJson, then dismiss the dialog. Mode 3
 * and the default mode also open a PermissionSelectDialog over activity.pendingPermissions.
 */
package app.listener2

import android.app.Dialog
import android.view.View
import app.callback11.CallbackDispatcher4 as PermissionSelectListener
import com.fenrofen.family.activity.PermissionSettingsActivity
import com.fenrofen.sdk.bean.CameraInfo
import app.dialog2.PermissionSelectDialog

// 定义 MODE 常量
const val MODE_READ_ONLY = 0
const val MODE_AUTHORIZED_OPERATION = 1
const val MODE_ADMIN = 2
const val MODE_PANORAMA_SELECTION = 3
const val MODE_DEFAULT = 4

/**
 * The primary constructor takes the mode directly. The two secondary constructors ignore their
 * String argument and use it only to pick the overload.
 */
class PermissionClickListener(
    private val info: CameraInfo,
    private val activity: PermissionSettingsActivity,
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {



    /**
     * This overload is told apart from the next only by parameter order (activity first), and it
     * yields MODE_DEFAULT.
     */
    constructor(
        activity: PermissionSettingsActivity,
        info: CameraInfo,
        args: String,
        dialog: Dialog
    ) : this(info, activity, dialog, MODE_DEFAULT)

    /**
     * This overload has the same order as the primary constructor but ends with a String, and it
     * yields MODE_PANORAMA_SELECTION.
     */
    constructor(
        info: CameraInfo,
        activity: PermissionSettingsActivity,
        dialog: Dialog,
        args: String
    ) : this(info, activity, dialog, MODE_PANORAMA_SELECTION)

    override fun onClick(view: View) {
        when (mode) {
            MODE_READ_ONLY -> {
                // The stored value equals the mode number, so modes 0 to 3 map directly onto
                // permission values 0 to 3.
                info.permissionMap[activity.userId] = 0
                activity.adapter.notifyDataSetChanged()

                // 只有权限与原始值不同时才显示保存按钮
                if (activity.originalPermissionJson == activity.permissionsToJson()) {
                    activity.rightText?.visibility = View.GONE
                } else {
                    activity.rightText?.visibility = View.VISIBLE
                }
                dialog.dismiss()
            }
            MODE_AUTHORIZED_OPERATION -> {
                info.permissionMap[activity.userId] = 1
                activity.adapter.notifyDataSetChanged()

                val hasChanges = activity.originalPermissionJson != activity.permissionsToJson()
                activity.rightText?.visibility = if (hasChanges) View.VISIBLE else View.GONE

                dialog.dismiss()
            }
            MODE_ADMIN -> {
                info.permissionMap[activity.userId] = 2
                activity.adapter.notifyDataSetChanged()

                val showSaveButton = activity.originalPermissionJson != activity.permissionsToJson()
                activity.rightText?.visibility = if (showSaveButton) View.VISIBLE else View.GONE

                dialog.dismiss()
            }

            MODE_PANORAMA_SELECTION -> {
                info.permissionMap[activity.userId] = 3
                activity.adapter.notifyDataSetChanged()

                val showSaveButton = activity.originalPermissionJson != activity.permissionsToJson()
                activity.rightText?.visibility = if (showSaveButton) View.VISIBLE else View.GONE

                dialog.dismiss()
                // The selection dialog opens only after the current dialog is dismissed. Its
                // listener still receives that dismissed dialog, together with 3.
                val permissionSelectDialog = PermissionSelectDialog(activity, activity.pendingPermissions)
                permissionSelectDialog.permissionListener = PermissionSelectListener(activity, info, dialog, 3)
                permissionSelectDialog.show()
            }

            else -> {
                // The default mode writes nothing to permissionMap and leaves the save text as it
                // is. It only opens the selection dialog.
                val permissionSelectDialog = PermissionSelectDialog(activity, activity.pendingPermissions)
                permissionSelectDialog.permissionListener = PermissionSelectListener(activity, info, dialog, 3)
                permissionSelectDialog.show()
            }
        }
    }
}
