/*
 * Handles the two buttons of the delay screen: action 0 only closes it, and any other action reads
 * the hour, minute and second pickers. An all-zero delay is rejected. A new delay is appended to
 * the shared scene task list and the user returns to SceneEditActivity; an existing one is
 * rewritten in place and the screen closes.
 */
package com.fenrofen.scene.view.activity

import com.fenrofen.scene.util.SceneHelper
import android.content.Intent
import android.view.View
import app.core.HomeDeviceHolder
import com.fenrofen.sdk.scene.bean.SceneTask as DeviceCommand

/**
 * Handles button clicks inside [SceneTimeDelayActivity].
 */
class TimeDelayClickListener(
    private val activity: SceneTimeDelayActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()

            else -> {
                val hours = activity.binding.pickerHour.value
                val minutes = activity.binding.pickerMinute.value
                val seconds = activity.binding.pickerSecond.value
                // An all-zero delay shows a toast and stores nothing.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    activity.showToastMessage("")
                    return
                }
                if (activity.isNew) {
                    val time = "xxxtimeDelay:$hours:$minutes:$seconds"
                    println(time)
                    // Hours are folded into minutes, so 1 h 30 min 15 s gives minutes 90 and
                    // seconds 15.
                    val command = DeviceCommand.createDelayTask((hours * 60) + minutes, seconds)
                    SceneHelper.getSceneTasks().add(command)
                    val intent = Intent(activity, SceneEditActivity::class.java)
                    // CLEAR_TOP returns to an existing SceneEditActivity and removes the screens
                    // above it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                } else {
                    // activity.command must be in the list; its minutes and seconds properties are
                    // overwritten as strings using the same hour folding as a new task.
                    val index = SceneHelper.getSceneTasks().indexOf(activity.command)
                    (SceneHelper.getSceneTasks()[index] as DeviceCommand).executorProperty["minutes"] = ((hours * 60) + minutes).toString()
                    (SceneHelper.getSceneTasks()[index] as DeviceCommand).executorProperty["seconds"] = seconds.toString()
                    activity.finish()
                }
            }
        }
    }
}
