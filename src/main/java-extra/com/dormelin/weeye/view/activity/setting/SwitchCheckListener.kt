package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceManager
import com.dormelin.weeye.view.activity.setting.AiAnalyzeResultCallback as ResultCallback

/**
 * The modes of {@code SwitchCheckListener} (src/main/java) that no file of the program constructs:
 * 0 (cry detection) and 1 (crying notification), whose DeviceManager setters with a lens target
 * (setCryDetectionEnable / setCryNotificationEnable) exist nowhere; kept here, outside the build.
 * Same fields and mode switch as the class in src/main/java.
 */
class SwitchCheckListener(
    val activity: IntelligentDetectionActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> onCryDetectionChanged(button, isChecked, activity)
            1 -> onCryingNotificationChanged(button, isChecked, activity)
        }
    }

    private fun onCryDetectionChanged(
        button: CompoundButton,
        isChecked: Boolean,
        act: IntelligentDetectionActivity
    ) {
        // Programmatic changes made while the button is disabled are ignored here, so restoring a
        // switch after a failure does not send another command.
        if (!button.isEnabled) return
        val h = act.getViewModel()
        // detectionType 0 sends target 0 with callback kind 2; any other type sends target 1 with
        // kind 3.
        if (h.detectionType == 0) {
            DeviceManager.getInstance()
                .setCryDetectionEnable(0, if (isChecked) 1 else 0, ResultCallback(h, if (isChecked) 1 else 0, 2))
        } else {
            DeviceManager.getInstance()
                .setCryDetectionEnable(1, if (isChecked) 1 else 0, ResultCallback(h, if (isChecked) 1 else 0, 3))
        }
    }

    private fun onCryingNotificationChanged(
        button: CompoundButton,
        isChecked: Boolean,
        act: IntelligentDetectionActivity
    ) {
        if (!button.isEnabled) return
        val h = act.getViewModel()
        if (h.detectionType == 0) {
            DeviceManager.getInstance()
                .setCryNotificationEnable(0, if (isChecked) 1 else 0, ResultCallback(h, if (isChecked) 1 else 0, 4))
        } else {
            DeviceManager.getInstance()
                .setCryNotificationEnable(1, if (isChecked) 1 else 0, ResultCallback(h, if (isChecked) 1 else 0, 5))
        }
    }
}
