/*
 * Handles clicks on the night light settings screen, with taskId choosing the action: 0 closes the
 * activity, 1 opens the start-time picker and any other value opens the end-time picker. Each
 * picker is anchored to the timing layout and seeded with the text of the opposite time field.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import app.ui.popup.ScenePopups

class NightLightClickListener(
    val activity: NightLightSettingActivity,
    val taskId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (taskId) {
            0 -> {
                activity.finish()
            }

            1 -> with(activity) {
                val title = getString(R.string.device_setting_start_time)
                val endTime: String = binding.timingEndText.text.toString()
                // The callback gets id 1 here and id 0 in the end-time branch.
                ScenePopups.showTimePicker(
                    title,
                    this,
                    binding.timingLayout,
                    endTime,
                    ScheduleTimeCallback(this, 1)
                )
            }

            else -> with(activity) {
                val title: String = getString(R.string.device_setting_end_time)
                val startTime: String = binding.timingStartText.text.toString()
                ScenePopups.showTimePicker(
                    title,
                    this,
                    binding.timingLayout,
                    startTime,
                    ScheduleTimeCallback(this, 0)
                )
            }
        }
    }
}
