/*
 * Routes check changes from AI analysis switches to the owning AiAnalyzeActivity, with index
 * choosing which setting a switch controls. Every branch acts only when the button is enabled and
 * the activity's projectIndex equals 2; otherwise it shows a toast asking the user to open AI.
 * Index 0 passes "1" or "0" to updateAiTotalSwitch. Each other index writes "1" or "0" into a
 * state field on the activity and then calls saveAiProjects, unless that field already holds "-1",
 * in which case a failure toast is shown and a switch is set to the opposite of isChecked.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import android.widget.CompoundButton

import com.velrizo.smarteye.R

/**
 * index picks the branch: 0, 1, 2 and 3 have their own cases, and any other value, negatives
 * included, goes to the face-state branch.
 */
class AiAnalyzeSwitchListener(
    private val activity: AiAnalyzeActivity,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> {
                // A change on a disabled button is ignored entirely, without even a toast.
                if (buttonView.isEnabled) {
                    if (activity.projectIndex == 2) {
                        // The total switch is sent as a string flag, so a checked button sends "1"
                        // and an unchecked one sends "0".
                        if (isChecked) activity.updateAiTotalSwitch("1") else activity.updateAiTotalSwitch("0")
                    } else {
                        activity.showToastMessage(activity.getString(R.string.com_please_open_ai))
                    }
                }
            }

            1 -> {
                if (buttonView.isEnabled) {
                    if (activity.projectIndex == 2) {
                        // A state of "-1" cannot be changed, so the switch is put back
                        if (activity.projectId != "-1") {
                            // The field is assigned before saveAiProjects is called, so the call
                            // runs with the new "1" or "0" already in place.
                            activity.projectId = if (isChecked) "1" else "0"
                            activity.saveAiProjects()
                        } else {
                            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                            // setSwitchChecked is a static helper on BaseActivity, given
                            // !isChecked so the switch shows the state before the toggle.
                            BaseActivity.setSwitchChecked(activity.getTotalSwitch(), !isChecked)
                        }
                    } else {
                        activity.showToastMessage(activity.getString(R.string.com_please_open_ai))
                    }
                }
            }

            2 -> {
                if (buttonView.isEnabled) {
                    if (activity.projectIndex == 2) {
                        // Same rule as the previous branch, applied to vehicleState.
                        if (activity.vehicleState != "-1") {
                            activity.vehicleState = if (isChecked) "1" else "0"
                            activity.saveAiProjects()
                        } else {
                            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                            BaseActivity.setSwitchChecked(activity.humanSwitch.value as SwitchButton, !isChecked)
                        }
                    } else {
                        activity.showToastMessage(activity.getString(R.string.com_please_open_ai))
                    }
                }
            }

            3 -> {
                if (buttonView.isEnabled) {
                    if (activity.projectIndex == 2) {
                        // Same rule, applied to humanState.
                        if (activity.humanState != "-1") {
                            activity.humanState = if (isChecked) "1" else "0"
                            activity.saveAiProjects()
                        } else {
                            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                            BaseActivity.setSwitchChecked(activity.vehicleSwitch.value as SwitchButton, !isChecked)
                        }
                    } else {
                        activity.showToastMessage(activity.getString(R.string.com_please_open_ai))
                    }
                }
            }

            else -> {
                // Indexes above 3 or below 0 land here and drive faceState.
                if (buttonView.isEnabled) {
                    if (activity.projectIndex == 2) {
                        if (activity.faceState != "-1") {
                            activity.faceState = if (isChecked) "1" else "0"
                            activity.saveAiProjects()
                        } else {
                            activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                            BaseActivity.setSwitchChecked(activity.faceSwitch.value as SwitchButton, !isChecked)
                        }
                    } else {
                        activity.showToastMessage(activity.getString(R.string.com_please_open_ai))
                    }
                }
            }
        }
    }
}
