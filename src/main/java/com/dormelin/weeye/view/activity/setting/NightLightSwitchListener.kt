package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceManager

/**
 * Switch listener: type 0 toggles the night light mode, any other type toggles the timed schedule.
 */
class NightLightSwitchListener(
    val activity: NightLightSettingActivity,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Only a switch that is enabled sends a command, so checked changes made while it
                // is disabled send nothing.
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    // Mode is sent as 1 for on and 0 for off, and the result is handled by
                    // listener type 4.
                    DeviceManager.getInstance().setNightLightMode(if (isChecked) 1 else 0, NightLightSettingListener(activity, 4))
                }
            }
            else -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    // Start time comes from timingEndText (which shows rgbLightTimingFrom) and end
                    // time from timingStartText (rgbLightTimingTo), in that order.
                    val startTime = activity.binding.timingEndText.text.toString()
                    val endTime = activity.binding.timingStartText.text.toString()
                    // The current start and end text go with the new on or off state, and the
                    // result is handled by listener type 1.
                    DeviceManager.getInstance().setRgbLightTiming(if (isChecked) 1 else 0, startTime, endTime, NightLightSettingListener(activity, 1))
                }
            }
        }
    }
}
