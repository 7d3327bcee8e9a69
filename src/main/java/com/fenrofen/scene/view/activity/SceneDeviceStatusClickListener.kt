/*
 * Handles the buttons on the numeric device status screen by action. Action 0 saves an integer
 * condition from the seek bar value and the chosen operator, 1 closes the screen, and 2 or any
 * other value steps the seek bar down or up by one. Saving removes the condition being edited,
 * builds a new one for HomeDeviceHolder.selectedDevice, keeps the old id and appends the result to
 * SceneHelper.conditionList before opening the scene editor.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.view.View
import app.core.HomeDeviceHolder
import condition.TriggerCondition as ConditionExpr
import com.fenrofen.sdk.scene.bean.SceneCondition

class SceneDeviceStatusClickListener(
    val activity: SceneDeviceStatusActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Replace the condition being edited instead of adding a duplicate
                if (activity.editCondition != null) {
                    if (SceneHelper.conditionList == null) {
                        SceneHelper.conditionList = ArrayList()
                    }
                    SceneHelper.conditionList!!.remove(activity.editCondition!!)
                }
                val dpKey = "dp" + activity.selectedDp!!.dpId
                val operator = activity.operator
                // The seek bar progress is the threshold, and the operator is whatever the check
                // listener last stored on the activity.
                val expr = ConditionExpr.createIntCondition(activity.binding.sbBrightness.progress, dpKey, operator)
                // This path reads the device from HomeDeviceHolder rather than SceneHelper, and
                // the device must be non-null.
                val device = HomeDeviceHolder.selectedDevice!!
                val dpId = activity.selectedDp!!.dpId.toString()
                val condition = if (device.isTuyaDevice) {
                    SceneCondition.createDevCondition(device.cameraInfo, dpId, expr)
                } else {
                    SceneCondition.createDevCondition(device.cameraInfo, dpId, expr)
                }
                val oldCondition = activity.editCondition
                if (oldCondition != null) {
                    condition.id = oldCondition.id
                }
                // "==" or any other operator shows no symbol; for example, "Brightness" with ">",
                // progress 40 and unit "%" displays "Brightness : >40".
                val symbol = when (activity.operator) {
                    "<" -> "<"
                    ">" -> ">"
                    else -> ""
                }
                val dpName = activity.selectedDp!!.name
                val progress = activity.binding.sbBrightness.progress
                condition.exprDisplay = dpName + " : " + symbol + progress + activity.selectedDp!!.property.unit
                println("xxxScene sceneCondition:" + condition.entityId + " " + condition.entityName + " " + condition.entityType + " " + condition.expr)
                if (SceneHelper.conditionList == null) {
                    SceneHelper.conditionList = ArrayList()
                }
                SceneHelper.conditionList!!.add(condition)
                activity.goToSceneEdit()
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                val bar = activity.binding.sbBrightness
                // SeekBar clamps progress to its range, so stepping below the minimum or above the
                // maximum leaves the value unchanged.
                bar.progress = bar.progress - 1
                bar.progress = bar.progress
            }
            else -> {
                val bar = activity.binding.sbBrightness
                bar.progress = bar.progress + 1
                bar.progress = bar.progress
            }
        }
    }
}
