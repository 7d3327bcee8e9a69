/*
 * Routes taps on the NVR settings screen, with type picking the action. Types 0, 4 and 6 start NVR
 * activities with no extras. Types 1, 2, 3, 5 and 7, and any type past 9, send the activity's
 * current camera info to a route path in a Bundle. Types 8 and 9 open confirm dialogs whose OK
 * button is handled by NvrMainSettingDialogListener. Every branch first reads
 * NvrMainSettingActivity.settingCode.
 */
package app.nvr.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.device.callbacks.DialogDismissListener
import app.util.CommonUtils2 as DialogUtils
import app.util.CommonUtils3 as RouteUtils
import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrDiskManagerActivity
import com.fenrofen.device.nvr.NvrMainSettingActivity
import com.fenrofen.device.nvr.NvrQrcodeActivity
import com.fenrofen.device.nvr.NvrSoundSetActivity
import com.fenrofen.sdk.bean.CameraInfo

class NvrMainSettingClickListener(
    @JvmField
    val activity: NvrMainSettingActivity,
    @JvmField
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                NvrMainSettingActivity.settingCode
                activity.startActivity(Intent(activity, NvrQrcodeActivity::class.java))
            }
            1 -> {
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    putSerializable("cameraInfo", activity.cameraState.cameraInfo)
                }
                // Navigation goes through RouteUtils by path string, and the camera travels under
                // the Bundle key cameraInfo.
                RouteUtils.navigateWithBundle(args, "/app/device/share/activity")
            }
            2 -> {
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    // This route receives the camera inside a one-element ArrayList rather than on
                    // its own. The !! throws NullPointerException when no camera info is loaded,
                    // whereas the other branches put a null value instead.
                    val channelList = ArrayList<CameraInfo>()
                    channelList.add(activity.cameraState.cameraInfo!!)
                    putSerializable("cameraInfo", channelList)
                }
                RouteUtils.navigateWithBundle(args, "/app/location/manager/activity")
            }
            3 -> {
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    putSerializable("cameraInfo", activity.cameraState.cameraInfo)
                    // Sends the same camera payload as type 1, plus isSwitchWifi set to true.
                    putBoolean("isSwitchWifi", true)
                }
                RouteUtils.navigateWithBundle(args, "/app/setting/switch/wifi")
            }
            4 -> {
                NvrMainSettingActivity.settingCode
                activity.startActivity(Intent(activity, NvrSoundSetActivity::class.java))
            }
            5 -> {
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    putSerializable("cameraInfo", activity.cameraState.cameraInfo)
                }
                RouteUtils.navigateWithBundle(args, "/app/device/set/info/activity")
            }
            6 -> {
                NvrMainSettingActivity.settingCode
                activity.startActivity(Intent(activity, NvrDiskManagerActivity::class.java))
            }
            7 -> {
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    putSerializable("cameraInfo", activity.cameraState.cameraInfo)
                }
                RouteUtils.navigateWithBundle(args, "/app/device/update/activity")
            }
            8 -> {
                NvrMainSettingActivity.settingCode
                // Reset confirmation: OK goes to dialog listener type 0 and cancel goes to
                // DialogDismissListener(11).
                DialogUtils.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.com_alert_reset),
                    activity.getString(R.string.com_ok),
                    NvrMainSettingDialogListener(activity, 0),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(11),
                    true
                )
            }
            9 -> {
                NvrMainSettingActivity.settingCode
                // Delete confirmation, built like the reset one but with listener type 1 and
                // dismiss listener 12.
                DialogUtils.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_delete),
                    activity.getString(R.string.com_ok),
                    NvrMainSettingDialogListener(activity, 1),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(12),
                    true
                )
            }
            else -> {
                // Reached by any type other than 0 to 9, so an unknown type opens the video
                // encryption route.
                NvrMainSettingActivity.settingCode
                val args = Bundle().apply {
                    putSerializable("cameraInfo", activity.cameraState.cameraInfo)
                }
                RouteUtils.navigateWithBundle(args, "/app/device/video/encrypt")
            }
        }
    }
}
