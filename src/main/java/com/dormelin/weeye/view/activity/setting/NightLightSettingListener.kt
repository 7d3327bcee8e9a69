package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback
import app.callback11.DeviceManager
import com.fenrofen.base.view.widget.LightHsvView
import com.velrizo.smarteye.R

/**
 * Replies and colour picks of the night light screen. kind 0: the light mode (with colour) was
 * sent; 1: the timing schedule was sent; 2: the night light settings were requested; 3: a colour
 * was picked on the wheel, which is sent with the mode checked now; 4: the light switch was sent.
 * Each reply hides the loading, tells the outcome and redraws from the device params.
 */
class NightLightSettingListener(
    val activity: NightLightSettingActivity,
    val kind: Int
) : ResultCallback, LightHsvView.ColorListener {

    override fun onSuccess() {
        activity.dismissLoading()
        when (kind) {
            2 -> {
                activity.deviceParams = DeviceManager.getInstance().deviceParams
                activity.updateTimingViews()
                activity.updateLightMode()
                activity.deviceParams?.rgbLightColor?.let {
                    activity.binding.hsvView.post(SettingTask(5, activity, it))
                }
            }
            else -> {
                activity.showToast(R.string.toast_set_success)
                redraw()
            }
        }
    }

    override fun onError2(code: Int, message: String?) {
        activity.dismissLoading()
        if (kind == 2) {
            // The settings could not be read; the views keep the stored params.
            activity.showToast(R.string.toast_load_failed)
            return
        }
        activity.showToast(R.string.toast_setting_fail)
        // The views go back to what the device holds.
        redraw()
    }

    override fun onColorChanged(colorRGB: String) {
        val binding = activity.binding
        val checkedId = binding.lightingModeGroup.checkedRadioButtonId
        // The same mode numbers as RadioModeListener sends: always 0, breath 1, flow 2.
        val mode = when (checkedId) {
            binding.breathRadio.id -> 1
            binding.flowRadio.id -> 2
            else -> 0
        }
        activity.setLoadingVisible(true)
        DeviceManager.getInstance().switchRgbLightMode(mode, colorRGB, NightLightSettingListener(activity, 0))
    }

    private fun redraw() {
        when (kind) {
            0 -> activity.updateLightMode()
            else -> activity.updateTimingViews()
        }
    }
}
