package com.dormelin.weeye.view.activity.user

import app.callback.device.DeviceParamsCallback
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.callback.IBatchIotInfoCallback
import com.velrizo.smarteye.R

/**
 * The answer of DeviceExportInfoActivity's parameter request: the batch list goes to
 * DeviceExportInfoLoadHandler 0, one device's params to DeviceExportInfoLoadHandler 1; a failure
 * shows the fail toast (all on the main thread) and leaves the export text disabled.
 */
class DeviceExportInfoCallback(
    val activity: DeviceExportInfoActivity
) : IBatchIotInfoCallback, DeviceParamsCallback {

    override fun onSuccess(deviceParamsList: List<DeviceParams>) {
        activity.runOnUiThread {
            if (!activity.isFinishing) DeviceExportInfoLoadHandler(activity, 0).invoke(deviceParamsList)
        }
    }

    override fun onDeviceParams(deviceBean: DeviceParams) {
        activity.runOnUiThread {
            if (!activity.isFinishing) DeviceExportInfoLoadHandler(activity, 1).invoke(deviceBean)
        }
    }

    override fun onError(errorCode: Int, error: String?) {
        activity.runOnUiThread {
            if (!activity.isFinishing) activity.showToast(activity.getString(R.string.toast_fail))
        }
    }

    override fun onError2(code: Int, message: String?) {
        onError(code, message)
    }
}
