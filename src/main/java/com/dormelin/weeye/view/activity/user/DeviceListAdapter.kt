/*
 * Receives device results from the SDK and passes them to LiveData fields of UserViewModel for
 * observers to read. Device parameters and non-empty lists go through unchanged, while every error
 * callback is ignored. onDevice expands a device into its cameras, keeps only the master ones and
 * stamps each with a status taken from host.cache before posting them.
 */
package com.dormelin.weeye.view.activity.user

import app.callback.device.ClickListener3
import app.callback.device.DeviceCallback
import app.callback.device.DeviceParamsCallback
import app.device.CameraInfoUtils as DeviceFeatures
import app.device.SdkUtils
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenDevice

class DeviceListAdapter(
    val host: UserViewModel,
    val kind: Int
) : DeviceParamsCallback, ClickListener3, DeviceCallback {

    override fun onError(code: Int, message: String?) {
    }

    override fun onError2(code: Int, message: String?) {
    }

    override fun onFailure(code: Int, message: String?) {
    }

    private fun reportError(code: Int, msg: String?) {
    }

    private fun reportWarning(code: Int, msg: String?) {
    }

    override fun onDeviceParams(deviceParams: DeviceParams) {
        // Device parameters are posted to errorLiveData.
        host.errorLiveData.postValue(deviceParams)
    }

    override fun onDevice(device: FenrofenDevice) {
        val cameraInfos = ArrayList<CameraInfo>()
        DeviceFeatures.addAllDevicesTo(cameraInfos, device)
        // Only master cameras reach the list.
        val masterCameras = cameraInfos.filter { it.isMaster }
        val deviceInfoList = ArrayList<BaseDeviceInfo>(masterCameras)

        deviceInfoList.forEach { info: BaseDeviceInfo ->
            val snNum = info.snNum
            val byteStr = SdkUtils.getStatusKey(snNum)
            // devices missing from the status cache are shown with status 2
            val value = (host.cache[byteStr] as Int?) ?: 2
            info.status = value
        }

        host.loadingLiveData.postValue(deviceInfoList)
    }

    override fun onSuccess(data: List<*>) {
        // Empty lists are dropped, so observers of successLiveData never receive one.
        if (data.isEmpty()) return
        host.successLiveData.postValue(data)
    }

}
