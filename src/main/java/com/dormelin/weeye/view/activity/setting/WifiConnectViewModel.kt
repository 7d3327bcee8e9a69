/*
 * Holds the state and device calls for configuring a camera's Wi-Fi, using one of two transports.
 * The device is reached through cloud calls when no BLE device is held and `devTypeID` is not 20;
 * otherwise a BLE `NetConfigImpl` session is created and its `configStore` is used. Saved and
 * scanned network lists live in LiveData fields wrapped in `BaseData`, and callback classes built
 * with `this` and a mode number write results back into those fields. `configWifi` copies the
 * current lists before rearranging them, so `restoreWifiList` can post the old lists back. Two
 * CountDownTimers, for scan retry and BLE heartbeat, are replaced before each restart and
 * cancelled when the ViewModel is cleared.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.clj.fastble.BleManager
import app.device.wrapper.NetConfigImpl
import app.callback11.DeviceManager
import app.callback11.FenrofenIotManager
import app.device.SdkUtils
import app.ble.BleSessionManager
import app.callback11.IotCloudManager
import app.callback11.ResponseHandler2
import app.callback11.UserRequestManager
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.WifiBean
import com.fenrofen.sdk.ble.FenrofenBleDevice
import app.encoding.StringFormatter
import logging.AppLogger
import com.fenrofen.sdk.utils.FenrofenDeviceUtil as DeviceUtil

class WifiConnectViewModel : ViewModel() {
    @JvmField var scanRetryTimer: CountDownTimer? = null
    @JvmField var connecting = false
    var fenrofenBleDevCallBack: CameraConnectCallback? = null
    var netConfig: NetConfigImpl? = null
    @JvmField var bleHeartTimer: CountDownTimer? = null
    var wifiLevel: Int? = null
    var replaceMode = false
    val configWifiBean = MutableLiveData<Any?>()
    val wifiList0 = MutableLiveData<Any?>()
    val wifiList1 = MutableLiveData<Any?>()
    val wifiList2 = MutableLiveData<Any?>()
    @JvmField val wifiListFromBle = MutableLiveData<Any?>()
    val wifiHistoryList = MutableLiveData<Any?>()
    val connectedLastWifi = MutableLiveData<Any?>()
    val switchState = MutableLiveData<Any?>()
    val devCapacity = MutableLiveData<Any?>()
    val bleDevice = MutableLiveData<Any?>()
    @JvmField var connWifiNum = 2
    var ssid: String = ""
    @JvmField val networkFlags = MutableLiveData<Any?>()

    /** BLE link state of the attached device: 0 connected, 1 disconnected, 2 timed out. */
    val connectState = MutableLiveData<Any?>()
    /**
     * These two lists are copied from `wifiList0` and `wifiList2` at the start of `configWifi` and
     * reposted by `restoreWifiList`.
     */
    var originalWifiList: ArrayList<WifiBean> = ArrayList<WifiBean>()
    var originalRemoveSecondList: ArrayList<WifiBean> = ArrayList<WifiBean>()

    /**
     * For a low-power device whose status is 3 on the cloud path, this only calls `awakeDevice`
     * and starts a CameraCountDownTimer, then returns without requesting any list. The
     * cancel-and-null step before the restart stops two timers from running at once.
     */
    fun getDevWifiList() {
        val info: CameraInfo = DeviceManager.getInstance().cameraInfo
        val status = FenrofenIotManager.getInstance().queryDeviceStatuses()[SdkUtils.normalizeSerial(info.snNum)] as Int?
        if (bleDevice.value == null && info.devTypeID != 20) {
            if (DeviceUtil.isLowPowerDevice(info) && status != null && status == 3) {
                val cloudManager = IotCloudManager.getInstance()
                val snNum = info.snNum
                cloudManager.awakeDevice(DeviceManager.getInstance().cameraInfo, snNum)
                scanRetryTimer?.cancel()
                scanRetryTimer = null
                scanRetryTimer = CameraCountDownTimer(info, this).start()
                return
            }
            getDevWifiList1()
            getDevWifiList28()
            return
        }
        // On the BLE path, the known `ssid` and `wifiLevel` (0 if unset) are posted as the
        // configured network before the session is created.
        AppLogger.error("ttttt---", "\u8fde\u63a5\u84dd\u7259\u641c\u7d22wifi\u5217\u8868")
        val bean = WifiBean(ssid)
        bean.level = wifiLevel ?: 0
        configWifiBean.postValue(BaseData(bean))
        AppLogger.logWarn("ttttt---", "start---\u84dd\u7259")
        val config = NetConfigImpl().apply { configStore = BleSessionManager(false) }
        netConfig = config
        val callback = CameraConnectCallback(this, 0)
        fenrofenBleDevCallBack = callback
        if (config != null) {
            config.netStatus = callback
        }
        // With a BLE device already held, the session connects to it directly. Otherwise it starts
        // a scan using the session's `pendingCall`.
        val device = bleDevice.value as FenrofenBleDevice?
        if (device != null) {
            val current = netConfig
            if (current != null) {
                val bleCallback = fenrofenBleDevCallBack
                if (bleCallback != null) {
                    current.netStatus = bleCallback
                }
                current.configStore.connectDevice(device, null)
                return
            }
        }
        netConfig?.configStore?.startScan(netConfig?.pendingCall)
    }

    /**
     * Asks the cloud for config key "804" of the current device; the response is routed through
     * ResponseHandler2 tag 28 to a callback in mode 2.
     */
    fun getDevWifiList28() {
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        val settingCallback: CameraConnectCallback =
            CameraConnectCallback(this, 2)
        UserRequestManager.getInstance()

        val devNo = deviceManager.cameraInfo.snNum
        val h: List<String> = listOf("804")

        IotCloudManager.getInstance().getDeviceConfigOfCurrent(
            devNo,
            h, false, ResponseHandler2(settingCallback, 28)
        )
    }

    /**
     * Same as `getDevWifiList28`, but for key "246" with tag 29 and callback mode 1.
     */
    fun getDevWifiList1() {
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        val settingCallback: CameraConnectCallback =
            CameraConnectCallback(this, 1)
        UserRequestManager.getInstance()

        val devNo = deviceManager.cameraInfo.snNum
        val j: List<String> = listOf("246")
        IotCloudManager.getInstance().getDeviceConfigOfCurrent(
            devNo,
            j, false,
            ResponseHandler2(settingCallback, 29)
        )
    }

    /** Fetches the device's current/saved list and its scanned list again. */
    fun refreshDeviceList() {
        getDevWifiList1()
        getDevWifiList28()
    }

    /**
     * The old timer is cancelled first. The cloud path then starts polling with
     * PollingCountDownTimer mode 0, while the BLE path instead registers a DpDataListener on the
     * session.
     */
    fun resetScanRetryTimer() {
        scanRetryTimer?.cancel()
        val info: BaseDeviceInfo = DeviceManager.getInstance().cameraInfo
        if (bleDevice.value == null && info.devTypeID != 20) {
            scanRetryTimer = PollingCountDownTimer(this, 0).start()
            return
        }
        netConfig?.configStore?.addListener(DpDataListener(this))
    }

    /**
     * The packet is sent only when a BLE session exists, but the heartbeat timer
     * (PollingCountDownTimer mode 1) is restarted either way.
     */
    fun sendBleHeartCheck() {
        AppLogger.logWarn("ttttt---", "start---")

        val config = netConfig
        if (config != null) {
            val resultCallback = IpSettingResultCallback(this, 0)
            val listener = SettingCallbacks(this, 7)
            val configStore = config.configStore
            configStore.deviceListener = listener
            configStore.sendPacket(260, -1, null, 6000, resultCallback, false)
        }
        bleHeartTimer?.cancel()
        bleHeartTimer = null
        bleHeartTimer = PollingCountDownTimer(this, 1).start()
    }

    fun startHeartCheck(enable: Int) {
        val params = StringFormatter.mapOf(enable, "5001")

        AppLogger.error("ttttt---", "startBleHeart params = $params")

        netConfig?.configStore?.sendStringCommand(
            params.toString(),
            BleHeartStartCallback(enable)
        )
    }

    /**
     * Sends the heartbeat command with 0 before detaching from the session. `netStatus` is cleared
     * only if it is still this ViewModel's callback (identity check), so a status listener that
     * replaced it is kept.
     */
    fun stopHeartCheck() {
        startHeartCheck(0)

        bleHeartTimer?.cancel()
        bleHeartTimer = null

        val config = netConfig ?: return
        if (config.netStatus === fenrofenBleDevCallBack) {
            config.netStatus = null
        }
        val configStore = config.configStore
        configStore.pendingDevices.clear()
        configStore.deviceListener = null
    }

    /**
     * Saves the previous configured network and copies of lists 0 and 2 first. It then rebuilds
     * those lists with the new network's SSID removed and applies the change through the cloud or
     * BLE path. `postValue` is asynchronous, so the later `.value` reads in this method still see
     * the lists as they were before this call. The `.value` assignments, by contrast, take effect
     * at once and must run on the main thread.
     */
    fun configWifi(bean: WifiBean, replace: Boolean) {
        connecting = true
        replaceMode = replace
        wifiHistoryList.value = bean
        val configData = configWifiBean.value as BaseData<*>?
        connectedLastWifi.value = copyWifi(configData?.data as WifiBean?)
        val wifiData0 = wifiList0.value as BaseData<*>?
        originalWifiList = copyWifiList(wifiData0?.data as List<*>?)
        val wifiData2 = wifiList2.value as BaseData<*>?
        originalRemoveSecondList = copyWifiList(wifiData2?.data as List<*>?)
        configWifiBean.postValue(BaseData(bean))

        val arrayList = ArrayList<WifiBean>()
        val arrayList1 = ArrayList<WifiBean>()

        // In replace mode, only list 0 changes: the new SSID is removed and the previous network
        // is put in front.
        if (replaceMode) {
            val list = (wifiList0.value as BaseData<*>?)?.data as List<WifiBean>?
            if (list != null) {
                for (wifiBean0 in list) {
                    if (bean.ssid != wifiBean0.ssid) {
                        arrayList.add(wifiBean0)
                    }
                }
            }
            val lastWifi = connectedLastWifi.value as WifiBean?
            if (lastWifi != null) {
                arrayList.add(0, lastWifi)
            }
            wifiList0.postValue(BaseData(arrayList))
        } else {
            val list = (wifiList0.value as BaseData<*>?)?.data as List<WifiBean>?
            if (list != null) {
                for (wifiBean0 in list) {
                    if (bean.ssid != wifiBean0.ssid) {
                        arrayList.add(wifiBean0)
                    }
                }
            }

            val list2 = (wifiList2.value as BaseData<*>?)?.data as List<WifiBean>?
            if (list2 != null) {
                for (wifiBean0 in list2) {
                    if (bean.ssid != wifiBean0.ssid) {
                        arrayList1.add(wifiBean0)
                    }
                }
            }
            // A missing or non-positive capacity sends the previous network to the front of list 2
            // and leaves list 0 unposted.
            if ((devCapacity.value as Int? ?: 0) <= 0) {
                val lastWifi = connectedLastWifi.value as WifiBean?
                if (lastWifi != null) {
                    arrayList1.add(0, lastWifi)
                }
                wifiList2.postValue(BaseData(arrayList1))
            } else {
                val size = arrayList.size
                // When list 0 is full, its first entry moves to list 2. Example: with capacity 2,
                // list 0 [A,B], list 2 [C], new D and previous L, size 2 is not below 2. So A
                // moves, list 2 becomes [A,C] and list 0 becomes [L,B].
                if (size < (devCapacity.value as Int? ?: 1)) {
                    val lastWifi = connectedLastWifi.value as WifiBean?
                    if (lastWifi != null) {
                        arrayList.add(0, lastWifi)
                    }
                    wifiList0.postValue(BaseData(arrayList))
                    wifiList2.postValue(BaseData(arrayList1))
                } else {
                    if (arrayList.size > 0) {
                        arrayList1.add(0, arrayList.removeAt(0))
                    }
                    val lastWifi = connectedLastWifi.value as WifiBean?
                    if (lastWifi != null) {
                        arrayList.add(0, lastWifi)
                    }
                    wifiList0.postValue(BaseData(arrayList))
                    wifiList2.postValue(BaseData(arrayList1))
                }
            }
        }
        val info: BaseDeviceInfo = DeviceManager.getInstance().cameraInfo
        if (bleDevice.value == null && info.devTypeID != 20) {
            // The cloud path sends the rearranged list 0, the same `arrayList` just posted,
            // together with the new network.
            DeviceManager.getInstance().setWifiConfig(bean, arrayList, CameraConnectCallback(this, 4))
            return
        }
        val config = netConfig
        if (config != null) {
            val ssid = bean.ssid
            val pwd = bean.pwd
            val callback = IpSettingResultCallback(this, 1)
            config.configStore.sendKeyValueRequest(ssid, pwd, "", callback)
        }
    }

    /**
     * For a low-power device with status 3 on the cloud path, the call is put off: the device is
     * woken and a DeviceOnlineCountdown holding `bean` and `replace` is started. In every other
     * case `configWifi` runs at once.
     */
    fun prepareConfigWifi(bean: WifiBean, replace: Boolean) {
        val info: CameraInfo = DeviceManager.getInstance().cameraInfo
        val status = FenrofenIotManager.getInstance().queryDeviceStatuses()[SdkUtils.normalizeSerial(info.snNum)] as Int?
        if (DeviceUtil.isLowPowerDevice(info) && status != null && status == 3) {
            val currentInfo: BaseDeviceInfo = DeviceManager.getInstance().cameraInfo
            if (bleDevice.value == null && currentInfo.devTypeID != 20) {
                val cloudManager = IotCloudManager.getInstance()
                val snNum = info.snNum
                cloudManager.awakeDevice(DeviceManager.getInstance().cameraInfo, snNum)
                scanRetryTimer?.cancel()
                scanRetryTimer = null
                scanRetryTimer = DeviceOnlineCountdown(info, this, bean, replace).start()
                return
            }
        }
        configWifi(bean, replace)
    }

    /**
     * Posts fresh copies of the snapshots, so later edits to the posted lists cannot change the
     * saved ones.
     */
    fun restoreWifiList() {
        wifiList0.postValue(BaseData(copyWifiList(originalWifiList)))
        wifiList2.postValue(BaseData(copyWifiList(originalRemoveSecondList)))
        configWifiBean.postValue(BaseData(copyWifi(connectedLastWifi.value as WifiBean?)))
    }

    fun cancelTimers() {
        scanRetryTimer?.cancel()
        bleHeartTimer?.cancel()
    }

    /**
     * Sends list 0 without the given SSID, plus the current configured network, to the device. The
     * LiveData is not changed here; SettingCallback 24 receives the new list for that.
     */
    fun deleteWifi(bean: WifiBean) {
        val list = ArrayList<WifiBean>()
        val items = (wifiList0.value as BaseData<*>?)?.data as List<WifiBean>?
        if (items != null) {
            for (item in items) {
                if (bean.ssid != item.ssid) {
                    list.add(item)
                }
            }
        }
        val deviceManager = DeviceManager.getInstance()
        val configData = configWifiBean.value as BaseData<*>?
        deviceManager.setWifiConfig(configData?.data as WifiBean?, list, SettingCallback(24, this, list))
    }

    /**
     * The timers are cancelled but not set to null.
     */
    public override fun onCleared() {
        cancelTimers()
        connecting = false
    }

    companion object {
        @JvmStatic
        fun copyWifi(bean: WifiBean?): WifiBean? {
            if (bean == null) {
                return null
            }
            val copy = WifiBean(bean.ssid)
            copy.pwd = bean.pwd
            copy.level = bean.level
            copy.wpa = bean.wpa
            copy.frequency = bean.frequency
            return copy
        }

        @JvmStatic
        fun copyWifiList(list: List<*>?): ArrayList<WifiBean> {
            val result = ArrayList<WifiBean>()
            if (list != null) {
                for (bean in list as List<WifiBean?>) {
                    val copy = copyWifi(bean)
                    if (copy != null) {
                        result.add(copy)
                    }
                }
            }
            return result
        }
    }
}
