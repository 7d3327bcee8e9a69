/*
 * Turns traffic and completion results into CloudViewModel LiveData updates. Mode changes only
 * where a failure goes: traffic4gData for mode 0 and cloudTypeData for any other.
 */
package app.cloud.callback

import app.callback.device.CompleteCallback
import app.callback.device.TrafficCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.Traffic4gInfo
import app.AppSession

class CloudStatusCallback(private val viewModel: CloudViewModel, private val mode: Int) : TrafficCallback, CompleteCallback {
    override fun onTraffic(info: Traffic4gInfo?) {
        viewModel.traffic4gData.postValue(BaseData(info))
    }

    override fun onSuccess() {
        if (viewModel.packageType == 0) {
            if (viewModel.currentCamera != null) {
                val cacheDeviceList = AppSession.getInstance().cacheDeviceList
                // Only when packageType is 0, every cached device with the current camera's ID
                // gets cloudStatus 3.
                for (cameraInfo in cacheDeviceList) {
                    if (cameraInfo.deviceID == viewModel.currentCamera?.deviceID) {
                        cameraInfo.cloudStatus = 3
                    }
                }
            }
        }
        // setValue applies at once and must run on the main thread, unlike the postValue in
        // onTraffic.
        viewModel.cloudTypeData.setValue(BaseData(true))
        if (viewModel.packageType != 1) {
            return
        }
        // Lock state is set only for package type 1, when evt2 is above 0 and cloudStatus is not
        // 3; a null camera skips it.
        if ((viewModel.currentCamera?.evt2 ?: 0) > 0 && viewModel.currentCamera?.cloudStatus != 3) {
            viewModel.setLockState(true)
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        if (mode != 0) {
            viewModel.cloudTypeData.setValue(BaseData(false, errorCode, msg))
        } else {
            viewModel.traffic4gData.postValue(BaseData<Traffic4gInfo>(null, errorCode, msg))
        }
    }
}
