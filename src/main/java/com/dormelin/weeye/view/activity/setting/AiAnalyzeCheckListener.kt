/*
 * Handles the four AI-analysis switches on AiAnalyzeActivityNew. The mode given at construction
 * picks which switch this listener serves and which projectSetting field it writes. A change is
 * accepted only when projectSetting8 allows it. In that case the matching field is set to "1" or
 * "0" and submitAiSettings is called. Otherwise a failure toast is shown and the switch is set
 * back to its previous state. Modes 0 and 1 accept projectSetting8 of "1" or "2", while mode 2 and
 * every other mode need exactly "2".
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import com.velrizo.smarteye.R

class AiAnalyzeCheckListener(
    val activity: AiAnalyzeActivityNew,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // A disabled button returns here before any field is written or sent. Every branch
                // repeats this check.
                if (!buttonView.isEnabled) {
                    return
                }
                if ("1" == activity.projectSetting8
                    || "2" == activity.projectSetting8
                ) {
                    activity.projectSetting1 = if (isChecked) "1" else "0"
                    activity.submitAiSettings()
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    // Setting the switch to !isChecked undoes the user's change. For example, a
                    // switch just turned on goes back off.
                    activity.setSwitchStateSilentlyCompat(activity.getPrimarySwitch(), !isChecked)
                }
            }

            1 -> {
                if (!buttonView.isEnabled) {
                    return
                }
                if ("1" == activity.projectSetting8
                    || "2" == activity.projectSetting8
                ) {
                    activity.projectSetting3 = if (isChecked) "1" else "0"
                    activity.submitAiSettings()
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    activity.setSwitchStateSilentlyCompat(activity.getSecondarySwitch(), !isChecked)
                }
            }

            2 -> {
                if (!buttonView.isEnabled) {
                    return
                }
                // Unlike modes 0 and 1, a projectSetting8 of "1" is rejected here.
                if ("2" == activity.projectSetting8) {
                    activity.projectSetting2 = if (isChecked) "1" else "0"
                    activity.submitAiSettings()
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    activity.setSwitchStateSilentlyCompat(activity.getTertiarySwitch(), !isChecked)
                }
            }

            else -> {
                if (!buttonView.isEnabled) {
                    return
                }
                if ("2" == activity.projectSetting8) {
                    activity.projectSetting4 = if (isChecked) "1" else "0"
                    activity.submitAiSettings()
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    activity.setSwitchStateSilentlyCompat(activity.getQuaternarySwitch(), !isChecked)
                }
            }
        }
    }
}
