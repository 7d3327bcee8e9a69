/*
 * Handles the device's reply when the AI analysis settings are loaded, and copies that reply into
 * an AiAnalyzeActivity. A failure clears the loading state and shows a message chosen by the error
 * code. A success unwraps the "result" string into an AiAnalyzeProjectBean and sets the total
 * switch from its enable flag. It then copies each non-empty project value into the activity and
 * applies each value to its switch through AiAnalyzeActivity.applySwitchState. When
 * autoEnablePerson is set, it can turn the first project on and save the settings through
 * saveAiProjects.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.device.TextCallback
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import app.json.JsonObjectWrapper
import app.util.CommonUtils
import app.util.CommonUtils2 as ErrorCodeUtil
import com.fenrofen.base.view.SwitchButton

/**
 * autoEnablePerson is only read after a successful parse whose projects field is non-null.
 */
class AiAnalyzeCallback(
    val activity: AiAnalyzeActivity,
    val autoEnablePerson: Boolean,
) : TextCallback {
    override fun onError(i: Int, errorMsg: String) {
        activity.dismissLoading()
        // The message comes from the numeric code alone, so the errorMsg text from the device is
        // not shown.
        activity.showToastMessage(ErrorCodeUtil.getErrorMessage(i, activity))
    }

    override fun onSuccess(result: String) {
        // This reads the label holder before dismissLoading runs, and the same holder is used
        // later for the visibility change.
        val totalSwitchLabelStatus = activity.totalSwitchLabel
        activity.dismissLoading()
        // The reply is an outer JSON object whose "result" field holds the project bean as a
        // string, so it is parsed twice.
        val json = JsonObjectWrapper(result, 0)
        val resultString = json.optString("result")
        // If parsing gives null, only the loading state has been cleared, and the activity's
        // fields and switches stay as they were.
        val bean =
            CommonUtils.fromJsonTyped(
                resultString,
                AiAnalyzeProjectResponse(),
            ) as AiAnalyzeProjectBean?
        if (bean != null) {
            val defaultLevel = bean.enable
            activity.defaultLevel = defaultLevel
            (activity.humanSwitchLabel.value as RelativeLayout).setVisibility(View.VISIBLE)
            val switchTotal = (activity.aiSwitch.value as SwitchButton)
            // The detail options are only shown while the total switch is on
            if (activity.defaultLevel == "1") {
                activity.setSwitchStateSilently(switchTotal, true)
                (totalSwitchLabelStatus.value as ConstraintLayout).setVisibility(View.VISIBLE)
            } else {
                activity.setSwitchStateSilently(switchTotal, false)
                (totalSwitchLabelStatus.value as ConstraintLayout).setVisibility(View.GONE)
            }
            // When projects is missing, the project fields and the project switches are left
            // unchanged, and the auto-enable step is skipped.
            if (bean.projects != null) {
                val projectsBean = bean.projects
                // An empty or null project value keeps the activity's previous value, so the
                // switch applied below shows that older state.
                if (!CommonUtils.isEmptyOrNullString(projectsBean.person)) {
                    val personState = projectsBean.person
                    // The fields are filled in this order: person goes to projectId, pet to
                    // vehicleState, car to humanState and packageX to faceState.
                    activity.projectId = personState
                }
                if (!CommonUtils.isEmptyOrNullString(projectsBean.pet)) {
                    val vehicleState = projectsBean.pet
                    activity.vehicleState = vehicleState
                }
                if (!CommonUtils.isEmptyOrNullString(projectsBean.car)) {
                    val humanState = projectsBean.car
                    activity.humanState = humanState
                }
                if (!CommonUtils.isEmptyOrNullString(projectsBean.packageX)) {
                    val faceState = projectsBean.packageX
                    activity.faceState = faceState
                }
                val personSwitch = (activity.totalSwitch.value as SwitchButton)
                // The switches are applied from the activity fields rather than the bean, so
                // fields skipped above still drive their switch.
                AiAnalyzeActivity.applySwitchState(activity, personSwitch, activity.projectId)
                AiAnalyzeActivity.applySwitchState(activity, (activity.humanSwitch.value as SwitchButton), activity.vehicleState)
                AiAnalyzeActivity.applySwitchState(activity, (activity.vehicleSwitch.value as SwitchButton), activity.humanState)
                AiAnalyzeActivity.applySwitchState(activity, (activity.faceSwitch.value as SwitchButton), activity.faceState)
                // Turn person detection on when requested and save the change
                if (autoEnablePerson) {
                    val projectId = activity.projectId
                    // If the value is already "1" nothing is saved, which avoids a needless write.
                    // For example, a stored "0" becomes "1", the switch is reapplied, and
                    // saveAiProjects is called once.
                    if (projectId != "1") {
                        activity.projectId = "1"
                        AiAnalyzeActivity.applySwitchState(activity, (activity.totalSwitch.value as SwitchButton), activity.projectId)
                        activity.saveAiProjects()
                    }
                }
            }
        }
    }
}
