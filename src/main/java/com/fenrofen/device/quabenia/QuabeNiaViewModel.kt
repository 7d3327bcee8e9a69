/*
 * Supplies battery and preview state for one device, which must be assigned to device before any
 * call. getData uses the device's cached params, or fetches them if there are none. showView then
 * packs the charge state and battery percent into batteryLevel and records whether remote wake
 * allows preview. getDeviceOnlineState looks up the device's formatted SN in the controller's
 * status map.
 */
package com.fenrofen.device.quabenia

import androidx.lifecycle.MutableLiveData

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.sdk.FenrofenIotController
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback
import app.device.SdkUtils

class QuabeNiaViewModel : BaseViewModel() {
    lateinit var device: CameraInfo
    val batteryLevel = MutableLiveData<Int>()
    private val isSupportPreview = MutableLiveData<Boolean>()
    fun isSupportPreview(): MutableLiveData<Boolean> {
        return isSupportPreview
    }


    fun getData() {
        device.deviceParams.apply {
            if (this != null) {
                showView(this)
            } else {
                // Fetched params go through the same showView path. A null result or a failure
                // leaves both LiveData values unchanged.
                FenrofenUser.getInstance().getDeviceParams(device,
                    object : IGetDeviceParamsCallback {
                        override fun onSuccess(t: DeviceParams?) {
                            t?.let { showView(it) }
                        }

                        override fun onFailed(errorCode: Int, errorMsg: String?) {
                        }
                    })
            }
        }
    }

    private fun showView(t: DeviceParams) {
        val chargeState = if (t.chargeStatus == 1) {
            1
        } else {
            0
        }
        val batteryValue = t.batteryPercent
        // Charging adds 1000 to the percent so that both fit in one value. For example, charging
        // at 80% gives 1080 and not charging gives 80.
        batteryLevel.value = chargeState * 1000 + batteryValue
        isSupportPreview.value = (t.remoteAwakeAvailable == 1)
    }

    fun getDeviceOnlineState(): Int {
        val onlineState = FenrofenIotController.getInstance().queryDeviceStatus()
        if (onlineState.isNotEmpty()) {
            // An empty map or an SN that is not in it returns 0.
            onlineState[SdkUtils.formatSn(device.snNum)]?.let {
                return it
            }
        }
        return 0
    }

}
