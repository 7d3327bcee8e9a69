/*
 * Pushes one observed value into the settings-switch binding, with the target chosen by kind:
 * kinds 0, 2, 3 and 4 set the fourth, third, second and first labels, kind 1 sets the first
 * switch, and any other kind sets the second switch. Kind 3 turns a list of weekday values into
 * repeat text before showing it.
 */
package app.receptacle.ui

import app.ui.binding2.SettingsSwitchBinding
import com.velrizo.smarteye.R
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity

class TimerAddUiUpdater(
    val activity: BrideRelAddActivity,
    val kind: Int
) : (Any?) -> Unit {


    /**
     * Kind 4 falls to the else branch of applyLabel, and kinds above 4 fall to the else branch of
     * applySwitch.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> applyLabel(value)
            1 -> applySwitch(value)
            2 -> applyLabel(value)
            3 -> applyLabel(value)
            4 -> applyLabel(value)
            else -> applySwitch(value)
        }
    }

    private fun applySwitch(value: Any?) {
        when (kind) {
            1 -> (activity.binding as SettingsSwitchBinding).firstSwitch.setChecked(value as Boolean)
            else -> (activity.binding as SettingsSwitchBinding).secondSwitch.setChecked(value as Boolean)
        }
    }

    private fun applyLabel(value: Any?) {
        when (kind) {
            0 -> (activity.binding as SettingsSwitchBinding).fourthLabel.setText(value as String?)
            2 -> (activity.binding as SettingsSwitchBinding).thirdLabel.setText(value as String?)
            3 -> {
                activity.getViewModel() as TimerViewModel
                (activity.binding as SettingsSwitchBinding).secondLabel.setText(formatRepeatLabel(value as List<*>?))
            }
            else -> (activity.binding as SettingsSwitchBinding).firstLabel.setText(value as String?)
        }
    }

    /**
     * Null or empty days give the once text; otherwise each entry names a device_week_<value>
     * string resource, and the results are joined by single spaces.
     */
    private fun formatRepeatLabel(days: List<*>?): String {
        val context = activity.context
        if (days == null) return context.getString(R.string.timer_once)
        val label: String? = if (days.isEmpty()) {
            context.getString(R.string.timer_once)
        } else {
            val buffer = StringBuilder()
            // Each entry's value selects the weekday label that is shown.
            for (i in days.indices) {
                val id = context.resources.getIdentifier(
                    "device_week_${days[i]}",
                    "string",
                    context.packageName
                )
                if (id != 0) {
                    buffer.append(context.getString(id))
                } else {
                    // Without such a resource the entry's index is shown, not its value: for [1,
                    // 9] with no device_week_9, the text ends in " 1".
                    buffer.append(i.toString())
                }
                if (i != days.lastIndex) buffer.append(" ")
            }
            buffer.toString()
        }
        return label ?: context.getString(R.string.timer_once)
    }
}
