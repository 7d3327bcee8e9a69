package com.dormelin.weeye.view.activity.setting

/**
 * The result of a kind-27 device request; DeviceTokenCallback (module_add_device chime) calls
 * onSuccess and onError2 on it.
 */
interface SettingModeCallback {
    fun onSuccess()

    fun onError2(code: Int, msg: String)
}
