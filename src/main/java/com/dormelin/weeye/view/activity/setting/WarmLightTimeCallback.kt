/*
 * Handles a time picked for the warm light schedule: type 0 edits the time shown in titleText,
 * other types the one in subtitleText. A pick equal to the shown time only toasts, and a missing
 * deviceParams does nothing. Otherwise loading is shown and DeviceManager.setRgbLightTiming is
 * sent with rgbLightSwitch and two times.
 */
package com.dormelin.weeye.view.activity.setting

import com.velrizo.smarteye.R
import app.callback11.DeviceManager

class WarmLightTimeCallback(private val activity: WarmLightSettingActivity, private val callbackType: Int) : (String) -> Unit {

    override fun invoke(time: String) {
        when (callbackType) {
            0 -> if (time == activity.binding.titleText.text.toString()) {
                activity.showToast(R.string.device_setting_schedule_same)
                return
            }
            else -> if (time == activity.binding.subtitleText.text.toString()) {
                activity.showToast(R.string.device_setting_schedule_same)
                return
            }
        }

        // Returns before loading is shown, so nothing is left pending when params are absent.
        val params = activity.deviceParams ?: run {
            return
        }

        activity.setLoadingVisible(true)

        val originalTime = if (callbackType == 0) {
            params.rgbLightSwitch
        } else {
            params.rgbLightSwitch
        }

        val originalDate = if (callbackType == 0) {
            activity.binding.titleText.text.toString()
        } else {
            activity.binding.subtitleText.text.toString()
        }

        // Type 0 passes the new time first and the title text second; other types pass the
        // subtitle text first and the new time second, both with WarmLightCallback kind 1.
        if (callbackType == 0) {
            DeviceManager.getInstance().setRgbLightTiming(originalTime, time, originalDate, WarmLightCallback(activity, 1))
        } else {
            DeviceManager.getInstance().setRgbLightTiming(originalTime, originalDate, time, WarmLightCallback(activity, 1))
        }
    }
}
