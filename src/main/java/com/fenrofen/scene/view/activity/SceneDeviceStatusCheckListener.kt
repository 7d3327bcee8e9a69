/*
 * Handles checked changes on the device status screen, with the behaviour picked by action. Action
 * 0 maps the less, equal or over button to a comparison operator stored on the activity, for later
 * use by the save click. Any other action builds a boolean device condition for the selected data
 * point, puts it in SceneHelper.conditionList and opens the scene editor. When editing, the old
 * condition is removed and its id moves to the new one, so the list holds one entry per edited
 * condition.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.widget.RadioGroup
import app.core.HomeDeviceHolder
import condition.TriggerCondition as ConditionExpr
import com.fenrofen.sdk.scene.bean.SceneCondition

class SceneDeviceStatusCheckListener(
    val activity: SceneDeviceStatusActivity,
    val action: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        when (action) {
            0 -> {
                // An id that matches none of the three buttons leaves operator unchanged.
                if (i == activity.binding.rbLess.id) {
                    activity.operator = "<"
                } else if (i == activity.binding.rbEqual.id) {
                    activity.operator = "=="
                } else if (i == activity.binding.rbOver.id) {
                    activity.operator = ">"
                }
            }
            else -> {
                // Replace the condition being edited instead of adding a duplicate
                if (activity.editCondition != null) {
                    if (SceneHelper.conditionList == null) {
                        SceneHelper.conditionList = ArrayList()
                    }
                    SceneHelper.conditionList!!.remove(activity.editCondition!!)
                }
                val dpKey = "dp" + activity.selectedDp!!.dpId
                // The value is true only when cbOpen is checked; for example, dpId 5 with cbOpen
                // gives a true condition on key "dp5".
                val expr = ConditionExpr.createBoolCondition(dpKey, i == activity.binding.cbOpen.id)
                // Here the device comes from SceneHelper.homeDevice, which must be set before this
                // runs.
                val device = SceneHelper.homeDevice!!
                val dpId = activity.selectedDp!!.dpId.toString()
                val condition = if (device.isTuyaDevice) {
                    SceneCondition.createDevCondition(device.cameraInfo, dpId, expr)
                } else {
                    SceneCondition.createDevCondition(device.cameraInfo, dpId, expr)
                }
                println("xxxScene sceneCondition:" + condition.entityId + " " + condition.entityName + " " + condition.entityType + " " + condition.expr + " " + condition.exprDisplay)
                val oldCondition = activity.editCondition
                if (oldCondition != null) {
                    // Copying the id lets the rebuilt condition take the place of the one removed
                    // above.
                    condition.id = oldCondition.id
                }
                // The first range value stands for the checked "true" option, the last for "false"
                val value = if (i == activity.binding.cbOpen.id) {
                    activity.selectedDp!!.range.values.first()
                } else {
                    activity.selectedDp!!.range.values.last()
                } as String
                condition.exprDisplay = activity.selectedDp!!.name + ":" + value
                if (SceneHelper.conditionList == null) {
                    SceneHelper.conditionList = ArrayList()
                }
                SceneHelper.conditionList!!.add(condition)
                // The editor opens only after the list has been updated.
                activity.goToSceneEdit()
            }
        }
    }
}
