package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceManager

/**
 * The kind of {@code HumanDetectionSwitchListener} (src/main/java) that no file of the program
 * constructs: 1, the detection alarm switch (DeviceManager has no setDetectionAlarm); kept here,
 * outside the build. Same fields and kind switch as the class in src/main/java.
 */
class HumanDetectionSwitchListener(
  val activity: HumanDetectionActivity,
  val kind: Int
) {
  fun onCheckedChanged(
    button: CompoundButton,
    checked: Boolean
  ) {
    when (kind) {
      1 -> if (button.isEnabled) {
        activity.setLoadingVisible(true)
        activity.setLoadingVisible(true)
        DeviceManager.getInstance()
            .setDetectionAlarm(if (checked) 1 else 0, HumanDetectionCallback(activity, 1))
      }
    }
  }
}
