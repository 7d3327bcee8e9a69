/*
 * Handles the data-point task screen's confirm and back buttons. Action 0 turns every item that
 * has a chosen value into a separate device task for HomeDeviceHolder.selectedDevice and appends
 * each one through SceneHelper; any other action closes the screen. The scene editor opens only
 * when at least one task was added, otherwise a toast is shown and the screen stays open.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import app.core.HomeDeviceHolder
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

class SceneDpTaskClickListener(
    val activity: SceneDpTaskActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                var added = false
                val items = activity.dpTaskList
                if (items != null) {
                    for (item in items) {
                        val dp = item.taskListBean
                        // Items without a chosen value are skipped and produce no task.
                        if (item.dpValue != null) {
                            val deviceId = HomeDeviceHolder.selectedDevice!!.deviceID
                            // Each task carries a single data point, for example dpId 3 with value
                            // true gives {"3" to true}, so three set items yield three tasks.
                            val map = hashMapOf(dp.dpId.toString() to item.dpValue!!)
                            val task: DeviceCommand
                            if (HomeDeviceHolder.selectedDevice!!.isTuyaDevice) {
                                task = DeviceCommand.createDpTask(deviceId, map)
                                task.entityName = HomeDeviceHolder.selectedDevice!!.deviceName
                            } else {
                                task = DeviceCommand.createDpTask(deviceId, map)
                                task.entityName = HomeDeviceHolder.selectedDevice!!.deviceName
                            }
                            // The display map pairs the data point's name with the text shown for
                            // the chosen value, under the same id key.
                            task.actionDisplayNew = hashMapOf(dp.dpId.toString() to listOf(dp.name, item.dpValueDisplay))
                            // taskList is created if null before tasks are appended through
                            // getSceneTasks().
                            if (SceneHelper.taskList == null) {
                                SceneHelper.taskList = ArrayList()
                            }
                            SceneHelper.getSceneTasks().add(task)
                            if (!added) {
                                added = true
                            }
                        }
                    }
                }
                // added stays false when the list is null, empty, or has no item with a value.
                if (added) {
                    val intent = Intent(activity, SceneEditActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                } else {
                    // Nothing is appended in this case, and the user stays on the screen.
                    activity.showToast(R.string.scene_add_modify_one)
                }
            }
            else -> {
                activity.finish()
            }
        }
    }
}
