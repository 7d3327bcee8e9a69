/*
 * Holds per-camera view state: the target device, an untyped device list, and LiveData values for
 * progress, speed and status, each starting at zero.
 */
package app.device.viewmodel2

import androidx.lifecycle.MutableLiveData

import com.fenrofen.sdk.bean.CameraInfo

import app.ui.MessageViewModel

class DeviceViewModel : MessageViewModel() {
   lateinit var device: CameraInfo
   var deviceList: ArrayList<*>? = null
   val progress: MutableLiveData<Float> = MutableLiveData(0.0f)
   val speed: MutableLiveData<Float> = MutableLiveData(0.0f)
   val status: MutableLiveData<Int> = MutableLiveData(0)
}
