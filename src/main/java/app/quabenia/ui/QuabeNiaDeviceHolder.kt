/*
 * Turns each DeviceParams update into LiveData for the screen: the battery level and charging
 * state packed into one Int, and whether remote awake is available.
 */
package app.quabenia.ui

import androidx.lifecycle.MutableLiveData
import app.ui.MessageViewModel
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams

class QuabeNiaDeviceHolder() : MessageViewModel() {
    lateinit var device: CameraInfo
    val batteryLive: MutableLiveData<Int> = MutableLiveData<Int>()
    val remoteAwakeLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun updateDeviceParams(info: DeviceParams) {
        var base = info.batteryPercent
        val charging = info.chargeStatus == 1
        // Charging state is encoded by adding 1000 to the battery percentage
        if (charging) base += 1000
        // For example, 75 percent while charging posts 1075, and 75 percent not charging posts 75.
        batteryLive.value = base
        remoteAwakeLive.value = info.remoteAwakeAvailable == 1
    }
}
