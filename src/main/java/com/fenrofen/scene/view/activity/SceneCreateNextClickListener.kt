/*
 * Routes a click on the scene-creation step screen by the integer action given at construction.
 * Action 0 clears SceneHelper.isDeviceStatus and opens device selection, 1 opens smart selection,
 * 2 appends a push-notification task, and any other value opens the delay screen. All state lives
 * in the shared SceneHelper object, which the screens opened here read later.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import app.core.HomeDeviceHolder
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

class SceneCreateNextClickListener(
    val activity: SceneCreateNextActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SceneHelper.isDeviceStatus = false
                activity.startActivity(Intent(activity, SceneSelectDeviceActivity::class.java))
            }
            1 -> {
                activity.startActivity(Intent(activity, SceneSelectSmartActivity::class.java))
            }
            2 -> {
                // While isTapExecution is set, a push task is refused: the user only sees a toast
                // and nothing is added.
                if (SceneHelper.isTapExecution) {
                    activity.showMessage(activity.getString(R.string.scene_tap_condition_add_push_toast))
                } else {
                    if (SceneHelper.taskList == null) {
                        SceneHelper.taskList = ArrayList()
                    }
                    val task = DeviceCommand()
                    // The task is identified only by its executor name "appPushTrigger", with no
                    // device or values attached.
                    task.actionExecutor = "appPushTrigger"
                    SceneHelper.getSceneTasks().add(task)
                    val intent = Intent(activity, SceneEditActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing SceneEditActivity in the back
                    // stack and closes every screen above it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                }
            }
            else -> {
                activity.startActivity(Intent(activity, SceneTimeDelayActivity::class.java))
            }
        }
    }
}
