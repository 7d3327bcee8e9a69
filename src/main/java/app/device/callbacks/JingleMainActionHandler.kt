/*
 * Drives the jingle main screen from observed values, choosing one behaviour by the branch number
 * fixed at construction. Incoming values update the battery icon and low-charge warning, prompt
 * after a new bind, mirror the schedule switch, and switch the whole screen between online and
 * offline looks. Other branches ask for a schedule or open the sleep-time screen. Both dialog
 * branches pass a listener code to JingleDialogClickListener and DialogDismissListener, which
 * tells the two prompts apart. Clicks leave only when the view model's deviceStatus is 1.
 */
package app.device.callbacks

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.fenrofen.device.databinding.ActivityJingleMainBinding
import app.util.CommonUtils2
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.device.jingle.JingleMainActivity

/**
 * Branches cast their argument as Int, Boolean, Boolean, Int? and Int? for 0 through 4, and as
 * View for any other value; a wrong type, or null where a non-null cast is used, throws.
 */
class JingleMainActionHandler(val activity: JingleMainActivity, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {

                val battery = it as Int
                (activity.binding as ActivityJingleMainBinding).also { binding ->
                    // The thousands digit flags charging, the remainder is the battery percentage
                    val charging = battery / 1000 == 1
                    val percent = battery % 1000
                    // The bands are under 10, 10 to 19, 20 to 44, 45 to 69, 70 to 89 and 90 or
                    // more. For example, 1055 is charging at 55 and shows the charging 60 icon,
                    // and 85 shows the plain 80 icon. A thousands digit other than 1, as in 2050,
                    // counts as not charging.
                    if (percent < 10) {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_10 else R.drawable.battery_ico_10
                        )
                    } else if (percent < 20) {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_20 else R.drawable.battery_ico_20
                        )
                    } else if (percent < 45) {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_40 else R.drawable.battery_ico_40
                        )
                    } else if (percent < 70) {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_60 else R.drawable.battery_ico_60
                        )
                    } else if (percent < 90) {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_80 else R.drawable.battery_ico_80
                        )
                    } else {
                        binding.ivBatteryPercent.setImageResource(
                            if (charging) R.drawable.battery_ico_charging_100 else R.drawable.battery_ico_100
                        )
                    }
                    // The warning needs both a low level and no charging: 15 shows it, 1015 hides
                    // it, and 20 hides it.
                    if (percent < 20 && !charging) {
                        binding.llChargeWarning.visibility = View.VISIBLE
                    } else {
                        binding.llChargeWarning.visibility = View.INVISIBLE
                    }
                }
            }
            1 -> {

                val isNewBind = it as Boolean
                // False does nothing. True opens a cancelable prompt whose view button goes to
                // JingleDialogClickListener with code 0.
                if (isNewBind) {
                    CommonUtils2.createMessageDialog(
                        activity,
                        activity.getString(R.string.alert_tips),
                        activity.getString(R.string.tip_jingle_new_bind),
                        activity.getString(R.string.com_view),
                        JingleDialogClickListener(activity, 0),
                        activity.getString(R.string.com_cancel),
                        DialogDismissListener(0),
                        true
                    )
                }
            }
            2 -> {

                // Sets the switch from the observed value alone; nothing here checks whether the
                // switch is enabled.
                val b = it as Boolean
                (activity.binding as ActivityJingleMainBinding).switchBtnSchedules.isChecked = b
            }
            3 -> {

                val status = it as Int?
                if (status == 0 || status == 2) {
                    (activity.binding as ActivityJingleMainBinding).also { binding ->
                        binding.llStateOn.visibility = View.GONE
                        binding.llStateOffline.visibility = View.VISIBLE
                        // Offline disables the schedule switch and both sleep-schedule views, so
                        // the user can't edit schedules; the online branch turns them back on.
                        binding.switchBtnSchedules.isEnabled = false
                        binding.vSleepSchedule.isEnabled = false
                        binding.llSleelpSchedule.isEnabled = false
                        // Only the history icon's tint and the wifi icon tell offline from online;
                        // the background colour is the same in both branches.
                        binding.ivHistory.imageTintList = ColorStateList.valueOf(
                            activity.getColor(R.color.bg_iot_dev_0)
                        )
                        binding.ivNetState.setImageResource(R.drawable.ic_jingle_offline_wifi)
                        (activity.binding as ActivityJingleMainBinding).vBg.setBackgroundColor(activity.getColor(R.color.bg_color_main_new))
                    }
                } else {
                    (activity.binding as ActivityJingleMainBinding).also { binding ->
                        binding.llStateOffline.visibility = View.GONE
                        binding.llStateOn.visibility = View.VISIBLE
                        binding.switchBtnSchedules.isEnabled = true
                        binding.vSleepSchedule.isEnabled = true
                        binding.llSleelpSchedule.isEnabled = true
                        binding.ivHistory.imageTintList = ColorStateList.valueOf(
                            activity.getColor(R.color.color_main)
                        )
                        binding.ivNetState.setImageResource(R.drawable.ic_jingle_online_wifi)
                        (activity.binding as ActivityJingleMainBinding).vBg.setBackgroundColor(activity.getColor(R.color.bg_color_main_new))
                    }
                }
            }
            4 -> {

                val enabled = it as Int?
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.resources.getString(R.string.alert_tips),
                    activity.resources.getString(R.string.tip_please_set_schedule_first),
                    activity.getString(R.string.com_ok),
                    JingleDialogClickListener(activity, 1),
                    activity.getString(R.string.com_cancel),
                    DialogDismissListener(1),
                    false
                )
            }
            else -> {

                val view = it as View
                // Only deviceStatus 1 navigates; any other value, including null, shows the
                // offline toast.
                if ((activity.getViewModel() as JingleDeviceViewModel).deviceStatus.value == 1) {
                    val bundle = Bundle()
                    bundle.putBoolean("isJinglePlan", true)
                    bundle.putSerializable("cameraInfo", (activity.getViewModel() as JingleDeviceViewModel).jingleDevice)
                    // Unlike the base jingle handler's click branch, this adds the view model's sn
                    // under SleepTimeInfoList and flags the request with isJinglePlan instead of
                    // chimeplan.
                    bundle.putString("SleepTimeInfoList", (activity.getViewModel() as JingleDeviceViewModel).sn)
                    CommonUtils3.navigateForResult(
                        "/app/device/sleep_time",
                        bundle,
                        activity,
                        123456
                    )
                } else {
                    activity.showToast(R.string.toast_device_offline)
                }
            }
        }
    }
}
