/*
 * Routes clicks on the warm light settings screen by type. 0 closes the activity, 1 opens a start
 * time picker and any other value opens an end time picker.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import app.ui.popup.ScenePopups

class WarmLightClickListener(
    private val activity: WarmLightSettingActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val tip = activity.getString(R.string.device_setting_start_time)
                // The start picker opens at the time shown in subtitleText, and its
                // WarmLightTimeCallback is created with 0.
                ScenePopups.showTimePicker(
                    tip,
                    activity,
                    activity.binding.root,
                    activity.binding.subtitleText.text.toString(),
                    WarmLightTimeCallback(activity, 0)
                )
            }

            else -> {
                val tip1 = activity.getString(R.string.device_setting_end_time)
                // The end picker opens from the text in titleText instead, and passes 1 to its
                // WarmLightTimeCallback.
                ScenePopups.showTimePicker(
                    tip1,
                    activity,
                    activity.binding.root,
                    activity.binding.titleText.text.toString(),
                    WarmLightTimeCallback(activity, 1)
                )
            }
        }
    }
}
