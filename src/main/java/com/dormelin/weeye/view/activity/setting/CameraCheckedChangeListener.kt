/*
 * Turns a switch toggle on CameraCustomActivity into a device request. The checked state becomes 1
 * or 0, the loading indicator is shown, and DeviceManager gets a CameraHandlerCallback whose code
 * routes the reply to the matching handler message.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceManager

/**
 * Code 0 is human detection by day, 1 human detection at night, others the human-detection
 * switch; each uses its own CameraHandlerCallback code (2, 3, 1).
 */
class CameraCheckedChangeListener(val activity: CameraCustomActivity, val code: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val code = this.code
        val view = this.activity

        when (code) {
            0 -> {
                // Only an enabled button sends a request, so a state change on a disabled button
                // sends nothing to the device.
                if (buttonView.isEnabled) {
                    view.setLoadingVisible(true)
                    view.setLoadingVisible(true)
                    // For example, checking the day switch sends setHumanDetectionDay(1), and its
                    // reply arrives at CameraHandlerCallback with code 2.
                    DeviceManager.getInstance()
                        .setHumanDetectionDay((if (isChecked) 1 else 0), CameraHandlerCallback(
                            view,
                            2
                        ))
                }
                return
            }
            1 -> {
                if (buttonView.isEnabled) {
                    view.setLoadingVisible(true)
                    view.setLoadingVisible(true)
                    DeviceManager.getInstance()
                        .setHumanDetectionNight((if (isChecked) 1 else 0), CameraHandlerCallback(
                            view,
                            3
                        ))
                }
                return
            }
            else -> {
                // Any code other than 0 and 1 lands here, so an unexpected code still drives the
                // overall enable switch.
                if (buttonView.isEnabled) {
                    view.setLoadingVisible(true)
                    view.setLoadingVisible(true)
                    DeviceManager.getInstance()
                        .setHumanDetectionEnable((if (isChecked) 1 else 0), CameraHandlerCallback(
                            view,
                            1
                        ))
                }
                return
            }
        }
    }
}
