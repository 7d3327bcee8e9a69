/*
 * Handles two buttons on the scene-picking screen: action 0 turns the screen's scene choices into
 * rule commands in the shared SceneDataHolder.commands list, and any other action closes the
 * activity. Action 0 first gathers the existing rule commands (ruleTrigger, ruleEnable and
 * ruleDisable). It then walks activity.sceneTasks, updating or appending a command for each item
 * whose isCheck is non-null and removing matching commands for items whose isCheck is null. If at
 * least one item had a non-null isCheck, it reopens SceneEditActivity with
 * FLAG_ACTIVITY_CLEAR_TOP; otherwise it shows a toast asking the user to choose a scene.
 */
package com.fenrofen.scene.view.activity

import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand
import state.SceneDataHolder
import com.fenrofen.scene.util.SceneHelper
import java.util.ArrayList

class SceneRulesClickListener : View.OnClickListener {
    // Selects which click handler onClick runs.
    @JvmField
    val action: Int
    @JvmField
    val activity: SceneSceneTaskActivity

    /**
     * The second argument becomes the action code, not a list position.
     */
    constructor(sceneSceneTaskActivity: SceneSceneTaskActivity, index: Int) : super() {
        this.action = index
        this.activity = sceneSceneTaskActivity
    }

    override fun onClick(view: View) {
        var isAutoJump: Boolean
        when (this.action) {
            0 -> {
                // Creates and stores an empty list when none exists. The same null guard is
                // repeated before each later use, because the list is fetched from the holder each
                // time.
                val selectedDeviceCommands = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                // Only commands that target a rule are candidates for update or removal, so other
                // commands in the shared list keep their positions and values.
                val deviceCommands = ArrayList<DeviceCommand>()
                for (t1 in selectedDeviceCommands) {
                    val bean = t1 as DeviceCommand
                    if ("ruleTrigger" == bean.actionExecutor || "ruleEnable" == bean.actionExecutor || "ruleDisable" == bean.actionExecutor) {
                        deviceCommands.add(t1)
                    }
                }
                var flag = false

                val sceneTasks = activity.sceneTasks!!
                for (item in sceneTasks) {
                    val isChecked = item.isCheck
                    val bean1 = item.sceneBean
                    // A null isCheck means the item is not chosen. Both true and false count as
                    // chosen, and the value decides between disable and enable below.
                    if (isChecked != null) {
                        val iter = deviceCommands.iterator()
                        // Takes the first rule command whose entityId equals this scene's id.
                        var existingBean: DeviceCommand? = null
                        while (iter.hasNext()) {
                            val bean2 = iter.next() as DeviceCommand
                            if (bean1.id == bean2.entityId) {
                                existingBean = bean2
                                break
                            }
                        }
                        flag = true
                        if (existingBean != null) {
                            val mutableList = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                            // The index is found in the shared list before the bean is edited, and
                            // the edited bean is written back to that same slot.
                            val index = mutableList.indexOf(existingBean)
                            existingBean.entityName = bean1.name

                            // In run-tap mode the command becomes ruleTrigger with the run label.
                            // Otherwise isCheck true gives ruleDisable and false gives ruleEnable,
                            // each with a matching label keyed by the scene id.
                            isAutoJump = SceneHelper.isRunTapExecution
                            if (isAutoJump) {
                                existingBean.actionExecutor = "ruleTrigger"
                                val map = Pair(bean1.id, listOf(activity.getString(R.string.scene_tap_run_scene_run)))
                                existingBean.actionDisplayNew = mutableMapOf(map)
                            } else {
                                existingBean.actionExecutor = if (item.isCheck == true) "ruleDisable" else "ruleEnable"
                                val identifier = bean1.id
                                val text = activity
                                val textRes = if (item.isCheck == true) R.string.scene_automatic_scene_disable else R.string.scene_automatic_scene_enable
                                val map2 = Pair(identifier, listOf(text.getString(textRes)))
                                existingBean.actionDisplayNew = mutableMapOf(map2)
                            }
                            val list5 = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                            list5.set(index, existingBean)
                        } else {
                            // No rule command exists for this scene yet, so a new one is built
                            // with its id and name and appended to the end of the shared list.
                            val newBean = DeviceCommand()
                            val entries = bean1.conditions
                            if (entries != null && entries.size >= 1) {
                                newBean.actionExecutor = if (bean1.isEnabled) "ruleEnable" else "ruleDisable"
                            } else {
                                newBean.actionExecutor = "ruleTrigger"
                            }
                            newBean.entityId = bean1.id
                            newBean.entityName = bean1.name

                            isAutoJump = SceneHelper.isRunTapExecution
                            if (isAutoJump) {
                                newBean.actionExecutor = "ruleTrigger"
                                val map3 = Pair(bean1.id, listOf(activity.getString(R.string.scene_tap_run_scene_run)))
                                newBean.actionDisplayNew = mutableMapOf(map3)
                            } else {
                                newBean.actionExecutor = if (item.isCheck == true) "ruleDisable" else "ruleEnable"
                                val identifier2 = bean1.id
                                val text2 = activity
                                val textRes = if (item.isCheck == true) R.string.scene_automatic_scene_disable else R.string.scene_automatic_scene_enable
                                val map4 = Pair(identifier2, listOf(text2.getString(textRes)))
                                newBean.actionDisplayNew = mutableMapOf(map4)
                            }
                            val list7 = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                            list7.add(newBean)
                        }
                    } else {
                        // Unchosen item: every rule command for this scene is removed from the
                        // shared list at its current index. The loop walks the filtered copy, so
                        // the removals do not disturb the iteration.
                        for (t2 in deviceCommands) {
                            val bean3 = t2 as DeviceCommand
                            if (bean1.id == bean3.entityId) {
                                val mutableList = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                                val index = mutableList.indexOf(bean3)
                                val list3 = SceneDataHolder.commands ?: ArrayList<DeviceCommand>().also { SceneDataHolder.commands = it }
                                list3.removeAt(index)
                            }
                        }
                    }
                }
                if (flag) {
                    val intent = Intent(activity, SceneEditActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                } else {
                    val sceneTaskActivity = activity
                    // The toast text asks for either a tap scene or an automatic scene, depending
                    // on the same run-tap mode.
                    val text3 = sceneTaskActivity.getString(if (SceneHelper.isRunTapExecution) R.string.scene_please_choose_tap_scene else R.string.scene_please_choose_enable_auto_scene)
                    sceneTaskActivity.showToastMessage(text3)
                }
            }
            else -> activity.finish()
        }
    }
}
