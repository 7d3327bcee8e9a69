/*
 * Holds app-wide mutable device state in static fields and rebuilds HomeDevice wrappers from the
 * DeviceManager's device list. Each getHomeDevices call creates fresh wrappers, and selectDevice
 * stores the first one whose device ID matches.
 */
package app.core

import com.fenrofen.base.entity.app_bean.HomeDevice
import com.fenrofen.sdk.bean.CameraInfo
import app.callback11.DeviceManager
import app.cache2.CacheEntry
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest

object HomeDeviceHolder {
    @JvmField var selectedDevice: HomeDevice? = null
    @JvmField var cameraList: List<*>? = null
    @JvmField var channelList: List<*>? = null
    @JvmField var refreshing: Boolean = false
    @JvmField var cachedDevices: ArrayList<*>? = null
    @JvmField var syncing: Boolean = false
    @JvmField var pendingDevices: ArrayList<*>? = null
    @JvmField var deviceCallback: CommandRequest? = null
    @JvmField var sessionCallback: CacheEntry? = null
    @JvmField var offlineMode: Boolean = false
    @JvmField var deviceListLoaded: Boolean = false

    @JvmStatic
    fun getHomeDevices(): ArrayList<HomeDevice?> {
        // No manager or no device source yields an empty list rather than null.
        val deviceManager = DeviceManager.getInstance()
        if (deviceManager == null || deviceManager.fenrofenDevice == null) {
            return ArrayList()
        }
        val devices = deviceManager.fenrofenDevice.allList
        // The size is only a capacity hint: an exact size for a Collection, otherwise 10.
        val homeDevices = ArrayList<HomeDevice?>(if (devices is Collection<*>) devices.size else 10)
        for (device in devices) {
            homeDevices.add(HomeDevice(device))
        }
        return homeDevices
    }

    @JvmStatic
    fun selectDevice(devId: String) {
        // No match sets selectedDevice to null, clearing any earlier selection.
        selectedDevice = getHomeDevices().firstOrNull { it!!.getDeviceID() == devId }
    }
}
