/*
 * Turns a switch toggle on the human detection screen into a device command, showing the loading
 * indicator first and routing the reply to a callback on the same activity.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceManager

/**
 * Kind 0 sets the human frame switch, any other value the detection switch; each sends 1 for
 * checked and 0 otherwise.
 */
class HumanDetectionSwitchListener(
  val activity: HumanDetectionActivity,
  val kind: Int
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(
    button: CompoundButton,
    checked: Boolean
  ) {
    when (kind) {
      // Toggles on a disabled switch send nothing and leave the loading indicator untouched.
      0 -> if (button.isEnabled) {
        activity.setLoadingVisible(true)
        activity.setLoadingVisible(true)
        DeviceManager.getInstance()
            .setHumanFrameEnable(if (checked) 1 else 0, HumanDetectionCallback(activity, 3))
      }
      else -> if (button.isEnabled) {
        activity.setLoadingVisible(true)
        activity.setLoadingVisible(true)
        DeviceManager.getInstance()
            .setHumanDetectionEnable(if (checked) 1 else 0, HumanDetectionCallback(activity, 2))
      }
    }
  }
}
