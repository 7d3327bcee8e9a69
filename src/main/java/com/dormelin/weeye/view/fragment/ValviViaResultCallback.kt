package com.dormelin.weeye.view.fragment

import app.callback.device.DeviceParamsCallback
import app.callback11.DeviceManager
import com.fenrofen.sdk.bean.DeviceParams

/**
 * The feeder page's answers that bring fresh device params (DeviceManager keeps them as
 * deviceParams). Kind 0: the params asked on resume; the food and desiccant banners and the light
 * switch follow them. Kind 1: the feed status (loadFeedStatus); the food banner follows it.
 * Answers that arrive after the page is gone are dropped; errors leave the page as it is.
 */
class ValviViaResultCallback(@JvmField val fragment: ValviViaFragment, @JvmField val kind: Int) :
    DeviceParamsCallback {

    override fun onDeviceParams(deviceBean: DeviceParams?) {
        if (fragment.isFragmentGone || deviceBean == null) {
            return
        }
        when (kind) {
            0 -> {
                fragment.updateFoodStatus()
                fragment.updateDesiccantStatus()
                fragment.setLightSwitchState(deviceBean.flightParams.getLightStatus() == 1)
            }
            else -> {
                fragment.updateFoodStatus()
            }
        }
    }

    override fun onError2(code: Int, message: String?) {
        // Ignored, as ValviViaCallback ignores the errors of its loads: the page keeps what it
        // shows.
    }
}
