package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import app.callback11.DeviceParamCallback as DeviceCallback
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.UserRequestManager as IotSettingManager
import app.encoding.StringFormatter as IotParams
import com.dormelin.weeye.view.activity.setting.AiAnalyzeResultCallback as ResultCallback

/**
 * Dispatches a switch change to the handler for this mode; mode 2 picks a specific handler and
 * any other value goes to onHumanTrackingChanged (modes 0 and 1, the cry switches that no screen
 * builds, are in src/main/java-extra).
 */
class SwitchCheckListener(
    val activity: IntelligentDetectionActivity,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            2 -> onDetectionSensitivityChanged(button, isChecked, activity)
            else -> onHumanTrackingChanged(button, isChecked, activity)
        }
    }

    private fun onDetectionSensitivityChanged(
        button: CompoundButton,
        isChecked: Boolean,
        act: IntelligentDetectionActivity
    ) {
        if (!button.isEnabled) return
        val h = act.getViewModel()
        val manager = DeviceManager.getInstance()
        // The checked state is sent as 1 for on and 0 for off.
        val callback = ResultCallback(h, if (isChecked) 1 else 0, 0)
        // The returned instance is not used.
        IotSettingManager.getInstance()
        val iotType = manager.cameraInfo.iotType
        val snNum = manager.cameraInfo.snNum
        val deviceCallback = DeviceCallback(manager, if (isChecked) 1 else 0, callback, 19)
        // Only devices with IoT type 3 accept this property
        if (iotType == 3) {
            val params = IotParams.mapOf(if (isChecked) 1 else 0, "340")
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceCallback, params)
        }
    }

    private fun onHumanTrackingChanged(
        button: CompoundButton,
        isChecked: Boolean,
        act: IntelligentDetectionActivity
    ) {
        if (!button.isEnabled) return
        val h = act.getViewModel()
        val manager = DeviceManager.getInstance()
        val callback = ResultCallback(h, if (isChecked) 1 else 0, 1)
        IotSettingManager.getInstance()
        val iotType = manager.cameraInfo.iotType
        val snNum = manager.cameraInfo.snNum
        val deviceCallback = DeviceCallback(manager, if (isChecked) 1 else 0, callback, 20)
        // Only devices with IoT type 3 accept this property
        if (iotType == 3) {
            val params = IotParams.mapOf(if (isChecked) 1 else 0, "425")
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, deviceCallback, params)
        }
    }
}
