package app.device.callbacks

import android.content.DialogInterface

/**
 * Dialog click listener that dismisses the dialog.
 * [dismissCode] tells which screen the dialog belongs to.
 */
class DialogDismissListener(
    val dismissCode: Int
) : DialogInterface.OnClickListener {

    /**
     * Every branch only dismisses the dialog, so any dismissCode, known or not, acts the same; the
     * codes only label the screen the dialog belongs to.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (dismissCode) {
            // JingleMainActivity dismiss callbacks
            JINGLE_CANCEL_1 -> {
                dialog.dismiss()
            }
            JINGLE_CANCEL_2 -> {
                dialog.dismiss()
            }

            // HuntCameraSettingActivity dismiss callback
            HUNT_CAMERA_SETTING_CANCEL -> {
                dialog.dismiss()
            }

            // HuntCameraSettingNewActivity dismiss callback
            HUNT_CAMERA_NEW_CANCEL -> {
                dialog.dismiss()
            }

            // HuntSdCardActivity dismiss callback
            HUNT_SD_CARD_CANCEL -> {
                dialog.dismiss()
            }

            // HuntSystemSetActivity dismiss callback
            HUNT_SYSTEM_CANCEL_1 -> {
                dialog.dismiss()
            }

            // HuntUpgradeActivity dismiss callbacks
            HUNT_UPGRADE_CANCEL_1 -> {
                dialog.dismiss()
            }
            HUNT_UPGRADE_CANCEL_2 -> {
                dialog.dismiss()
            }

            // MonitoringPeriodActivity dismiss callback
            MONITORING_PERIOD_CANCEL -> {
                dialog.dismiss()
            }

            // JingleBindActivity dismiss callback
            JINGLE_BIND_CANCEL -> {
                dialog.dismiss()
            }

            // NvrDiskInfoActivity dismiss callback
            NVR_DISK_INFO_CANCEL -> {
                dialog.dismiss()
            }

            // NvrMainSettingActivity dismiss callbacks
            NVR_MAIN_SETTING_CANCEL_1 -> {
                dialog.dismiss()
            }
            NVR_MAIN_SETTING_CANCEL_2 -> {
                dialog.dismiss()
            }

            // QuabeNiaPreviewActivity dismiss callbacks
            PIC_DOORBELL_PREVIEW_CANCEL_1 -> {
                dialog.dismiss()
            }
            PIC_DOORBELL_PREVIEW_CANCEL_2 -> {
                dialog.dismiss()
            }

            // Codes 15 and 16 have no named constant and are matched by literal value.
            15, 16 -> {
                dialog.dismiss()
            }

            // AddCustomRoomActivity dismiss callback
            ADD_CUSTOM_ROOM_CANCEL -> {
                dialog.dismiss()
            }

            // AddRoomActivity dismiss callback
            ADD_ROOM_CANCEL -> {
                dialog.dismiss()
            }

            // FamilySettingsActivity dismiss callbacks
            FAMILY_SETTINGS_CANCEL_1 -> {
                dialog.dismiss()
            }
            FAMILY_SETTINGS_CANCEL_2 -> {
                dialog.dismiss()
            }

            // MemberInfoActivity dismiss callbacks
            MEMBER_INFO_CANCEL_1 -> {
                dialog.dismiss()
            }
            MEMBER_INFO_CANCEL_2 -> {
                dialog.dismiss()
            }

            // RoomAddDeviceActivity dismiss callback
            ROOM_ADD_DEVICE_CANCEL -> {
                dialog.dismiss()
            }

            // RoomManagerActivity dismiss callback
            ROOM_MANAGER_CANCEL -> {
                dialog.dismiss()
            }

            // Codes 25 to 28 are also matched only as literals, with no named constant.
            25 -> {
                dialog.dismiss()
            }
            26 -> {
                dialog.dismiss()
            }
            27 -> {
                dialog.dismiss()
            }
            28 -> {
                dialog.dismiss()
            }

            // Generic fallback
            else -> {
                // Codes outside every listed case still close the dialog.
                dialog.dismiss()
            }
        }
    }

    /**
     * The named codes run 0 to 14 and 17 to 24, with no repeats; 15, 16 and 25 to 28 are left to
     * the literal branches above.
     */
    companion object {
        // Dismiss code constants for different dialog callbacks
        const val JINGLE_CANCEL_1 = 0       // JingleMainActivity
        /**
         * Both JingleMainActivity codes lead to the same dismiss.
         */
        const val JINGLE_CANCEL_2 = 1       // JingleMainActivity

        // HuntCameraSettingActivity dismiss
        const val HUNT_CAMERA_SETTING_CANCEL = 2

        // HuntCameraSettingNewActivity dismiss
        const val HUNT_CAMERA_NEW_CANCEL = 3

        // HuntSdCardActivity dismiss
        const val HUNT_SD_CARD_CANCEL = 4

        // HuntSystemSetActivity dismiss
        const val HUNT_SYSTEM_CANCEL_1 = 5

        // HuntUpgradeActivity dismiss
        const val HUNT_UPGRADE_CANCEL_1 = 6
        const val HUNT_UPGRADE_CANCEL_2 = 7

        // MonitoringPeriodActivity dismiss
        const val MONITORING_PERIOD_CANCEL = 8

        // JingleBindActivity dismiss
        const val JINGLE_BIND_CANCEL = 9

        // NvrDiskInfoActivity dismiss
        const val NVR_DISK_INFO_CANCEL = 10

        // NvrMainSettingActivity dismiss
        const val NVR_MAIN_SETTING_CANCEL_1 = 11
        const val NVR_MAIN_SETTING_CANCEL_2 = 12

        // QuabeNiaPreviewActivity dismiss
        const val PIC_DOORBELL_PREVIEW_CANCEL_1 = 13
        const val PIC_DOORBELL_PREVIEW_CANCEL_2 = 14

        // AddCustomRoomActivity dismiss
        const val ADD_CUSTOM_ROOM_CANCEL = 17

        // AddRoomActivity dismiss
        const val ADD_ROOM_CANCEL = 18

        // FamilySettingsActivity dismiss
        const val FAMILY_SETTINGS_CANCEL_1 = 19
        const val FAMILY_SETTINGS_CANCEL_2 = 20

        // MemberInfoActivity dismiss
        const val MEMBER_INFO_CANCEL_1 = 21
        const val MEMBER_INFO_CANCEL_2 = 22

        // RoomAddDeviceActivity dismiss
        const val ROOM_ADD_DEVICE_CANCEL = 23

        // RoomManagerActivity dismiss
        const val ROOM_MANAGER_CANCEL = 24
    }
}
