/*
 * Handles a time chosen for the night light schedule: kind 0 compares the time with the end
 * field's text and other kinds with the start field's text. An equal value is refused with a
 * toast. Otherwise, once device parameters are loaded, the loading indicator appears and the
 * device manager receives the current enable flag, the time and the other field's text, with a
 * NightLightSettingListener of kind 1 for the outcome.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback11.DeviceManager
import com.velrizo.smarteye.R

class ScheduleTimeCallback(@JvmField val activity: NightLightSettingActivity, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(time: String) {
        when (kind) {
            0 -> {
                val binding = activity.binding
                val checkVal = binding.timingEndText.getText().toString()
                if (time == checkVal) {
                    activity.showToast(R.string.device_setting_schedule_same)
                } else {
                    val params = activity.deviceParams
                    // With no device parameters loaded, nothing is sent and no loading indicator
                    // appears.
                    if (params == null) {
                        return
                    } else {
                        activity.setLoadingVisible(true)
                        val enabled = params.rgbLightTimingEnable
                        val endTag = activity.binding.timingEndText.getText().toString()
                        // In this branch the chosen time goes third, after the end field's text;
                        // the other branch passes it second, before the start field's text.
                        DeviceManager.getInstance().setRgbLightTiming(enabled, endTag, time, NightLightSettingListener(activity, 1))
                    }
                }
            }
            else -> {
                val binding = activity.binding
                val checkVal = binding.timingStartText.getText().toString()
                if (time == checkVal) {
                    activity.showToast(R.string.device_setting_schedule_same)
                } else {
                    val params = activity.deviceParams
                    if (params == null) {
                        return
                    } else {
                        activity.setLoadingVisible(true)
                        val enabled = params.rgbLightTimingEnable
                        val startTag = activity.binding.timingStartText.getText().toString()
                        DeviceManager.getInstance().setRgbLightTiming(enabled, time, startTag, NightLightSettingListener(activity, 1))
                    }
                }
            }
        }
    }
}
