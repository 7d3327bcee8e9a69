package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback
import app.dispatch2.UiUpdateRunnable

/**
 * Answer of a light setting sent from a settings screen; kind 14 is LightSettingActivity's
 * brightness bar (SeekBarListener type 5). The result is shown on the UI thread by
 * UiUpdateRunnable kind 3 (loading dismissed, success or failure toast).
 */
class SettingCallbackBrightness(val activity: LightSettingActivity, val kind: Int) : ResultCallback {

    override fun onSuccess() {
        when (kind) {
            14 -> activity.runOnUiThread(UiUpdateRunnable(activity, true, 3))
        }
    }

    override fun onError2(code: Int, message: String?) {
        when (kind) {
            14 -> activity.runOnUiThread(UiUpdateRunnable(activity, false, 3))
        }
    }
}
