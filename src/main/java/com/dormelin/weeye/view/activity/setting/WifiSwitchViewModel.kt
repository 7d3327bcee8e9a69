/*
 * Backs a device Wi‑Fi settings screen by calling the FenrofenUser SDK and publishing each result
 * through LiveData wrapped in BaseData, which carries either data or an error code and message.
 * getDeviceSavedWifiList fills the current and saved networks, and filterWifiList reads those
 * values when scan results arrive, so the saved list should be loaded first. switchDeviceWifi
 * records the chosen network in selectWifiData. getWifiConnectState then polls on a timer and
 * reports the state of that same network.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.WifiBean
import com.fenrofen.sdk.callback.IDeviceSavedWifiListCallback
import com.fenrofen.sdk.callback.IDeviceScanWifiListCallback
import com.fenrofen.sdk.callback.IDeviceWifiConnectStateCallback
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback

class WifiSwitchViewModel : ViewModel() {

    /**
     * Set true by switchDeviceWifi; cleared on a failed switch, a state report for the selected
     * SSID, timer finish or onCleared.
     */
    var isSwitching = false

    /**
     * Only one polling timer is kept; getWifiConnectState cancels any previous one before
     * replacing it.
     */
    var countDownTimer: CountDownTimer? = null

    public val currentWifiData: MutableLiveData<BaseData<WifiBean?>> =
        MutableLiveData<BaseData<WifiBean?>>()

    public val deviceSavedWifiListData: MutableLiveData<BaseData<List<WifiBean>?>> =
        MutableLiveData<BaseData<List<WifiBean>?>>()

    public val deleteSavedWifiListData: MutableLiveData<BaseData<List<WifiBean>?>> =
        MutableLiveData<BaseData<List<WifiBean>?>>()

    public val deviceScanWifiListData: MutableLiveData<BaseData<List<WifiBean>?>> =
        MutableLiveData<BaseData<List<WifiBean>?>>()

    public val switchDeviceWifiData: MutableLiveData<BaseData<Boolean>> =
        MutableLiveData<BaseData<Boolean>>()

    public val selectWifiData: MutableLiveData<WifiBean?> =
        MutableLiveData<WifiBean?>()

    public val wifiConnectStateData: MutableLiveData<BaseData<Int>> =
        MutableLiveData<BaseData<Int>>()

    /**
     * 获取设备扫描到的wifi列表
     */
    fun getDeviceScanWifiList() {
        FenrofenUser.getInstance().getDeviceScanWifiList(object: IDeviceScanWifiListCallback {
            override fun onError(errCode: Int, errMsg: String?) {
                deviceScanWifiListData.postValue(BaseData(null, errCode, errMsg))
            }

            override fun onSuccess(deviceWifiList: MutableList<WifiBean>?) {
                // Success posts only scanned networks that are neither current nor saved; errors
                // post null data with the code and message.
                deviceScanWifiListData.postValue(BaseData(filterWifiList(deviceWifiList)))
            }
        })
    }

    /**
     * 获取已保存的wifi列表
     */
    fun getDeviceSavedWifiList() {
        FenrofenUser.getInstance().getDeviceSavedWifiList(object: IDeviceSavedWifiListCallback {
            // Both values are posted together so that filterWifiList can later read the current
            // network and the saved list from them.
            override fun onSuccess(currentWiFi: WifiBean?, savedWiFiList: MutableList<WifiBean>?) {
                currentWifiData.postValue(BaseData(currentWiFi))
                deviceSavedWifiListData.postValue(BaseData(savedWiFiList))
            }

            override fun onError(errCode: Int, errMsg: String?) {
                currentWifiData.postValue(BaseData(null, errCode, errMsg))
                deviceSavedWifiListData.postValue(BaseData(null, errCode, errMsg))
            }
        })
    }

    /**
     * Returns the scan entries to show as new networks. A scanned copy of the current network
     * replaces currentWifiData and keeps the stored password. Saved entries with the same SSID are
     * updated in place and dropped from the result. Example: saved A at level -70, current C, scan
     * A at -50 and B at -60; the result is [B], and saved A now has level -50.
     */
    private fun filterWifiList(deviceWifiList: List<WifiBean>?): MutableList<WifiBean> {
        val tmpWifiList: MutableList<WifiBean> = ArrayList()
        if (deviceWifiList != null && deviceWifiList.size > 0) {
            for (scanWifiBean in deviceWifiList) {

                //当前连接的wifi双协议处理
                if (scanWifiBean.ssid == currentWifiData.value?.data?.ssid) {
                    scanWifiBean.pwd =
                        currentWifiData.value?.data?.pwd
                    currentWifiData.postValue(BaseData(scanWifiBean))
                    continue
                }
                var addToList = true
                if (deviceSavedWifiListData.value?.data != null &&
                    deviceSavedWifiListData.value?.data!!.size > 0
                ) {
                    for (savedWifiBean in deviceSavedWifiListData.value?.data!!) {
                        if (scanWifiBean.ssid == savedWifiBean.ssid) {
                            //合并双协议wifi
                            if (scanWifiBean.level > savedWifiBean.level) {
                                savedWifiBean.level = scanWifiBean.level
                            }
                            savedWifiBean.wpa = scanWifiBean.wpa
                            savedWifiBean.frequency = scanWifiBean.frequency
                            addToList = false
                        }
                    }
                }
                if (addToList) {
                    tmpWifiList.add(scanWifiBean)
                }
            }
            if (deviceSavedWifiListData.value?.data != null &&
                deviceSavedWifiListData.value?.data!!.size > 0
            ) {
                // Re-posts the same list object so observers see the fields changed in place
                // above.
                deviceSavedWifiListData.postValue(deviceSavedWifiListData.value)
            }
        }
        return tmpWifiList
    }

    fun getWifiConnectState() {
        countDownTimer?.cancel()
        // CountDownTimer ticks once at start and then every 5 seconds, about 24 queries in 120
        // seconds. A matching state does not stop it; only cancelTimer, onCleared or a new call
        // ends polling before onFinish.
        countDownTimer = object : CountDownTimer(120 * 1000L, 5 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                getWifiConnectStateImp()
            }

            override fun onFinish() {
                isSwitching = false
                // -1 marks a timeout with no error code.
                wifiConnectStateData.postValue(BaseData(-1))
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        isSwitching = false
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun getWifiConnectStateImp() {
        FenrofenUser.getInstance().getWifiConnectState(object : IDeviceWifiConnectStateCallback {
            override fun onError(errCode: Int, errMsg: String?) {
                // A query error posts state 0 along with the error code and message.
                wifiConnectStateData.postValue(BaseData(0, errCode, errMsg))
            }

            override fun onSuccess(wifiStateList: MutableList<WifiBean>) {
                if (wifiStateList.size > 0) {
                    for (wifiConnectState in wifiStateList) {
                        // Only entries for the SSID chosen in switchDeviceWifi are reported; every
                        // such entry posts its state, and if nothing matches, nothing is posted.
                        if (wifiConnectState.ssid == selectWifiData.value?.ssid) {
                            isSwitching = false
                            wifiConnectStateData.postValue(BaseData(wifiConnectState.state))
                        }
                    }
                }
            }
        })
    }

    /**
     * The fallback list is the given alternatives minus the selected SSID, with the current
     * network appended last. Example: select B, alternatives [B, C], current A gives [C, A].
     */
    fun switchDeviceWifi(selectWifiBean: WifiBean, alternativeWifiList: MutableList<WifiBean>?) {
        isSwitching = true
        // Set synchronously so getWifiConnectStateImp can match the SSID while polling.
        selectWifiData.value = selectWifiBean
        val alternativeList = mutableListOf<WifiBean>()
        alternativeWifiList?.forEach {
            if (selectWifiBean.ssid != it.ssid) {
                alternativeList.add(it)
            }
        }
        currentWifiData.value?.data?.let {
            alternativeList.add(it)
        }
        FenrofenUser.getInstance().switchDeviceWifi(selectWifiBean, alternativeList, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                // isSwitching stays true here; polling clears it when a state for the selected
                // SSID arrives or the timer finishes.
                switchDeviceWifiData.postValue(BaseData(true))
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                isSwitching = false
                switchDeviceWifiData.postValue(BaseData(false, errCode, errMsg))
            }
        })
    }

    /**
     * Deletes a saved network by sending the current network again with a saved list that no
     * longer contains the selected SSID.
     */
    fun deleteSavedWifi(selectWifiBean: WifiBean) {
        selectWifiData.value = selectWifiBean
        val alternativeList = mutableListOf<WifiBean>()
        if (deviceSavedWifiListData.value?.data != null) {
            deviceSavedWifiListData.value?.data?.forEach {
                if (selectWifiBean.ssid != it.ssid) {
                    alternativeList.add(it)
                }
            }
        }
        FenrofenUser.getInstance().switchDeviceWifi(currentWifiData.value?.data, alternativeList, object : ISetDeviceParamsCallback {
            override fun onSuccess() {
                //更新当前局部wifi列表
                deleteSavedWifiListData.postValue(BaseData(alternativeList))
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                deleteSavedWifiListData.postValue(BaseData(null, errCode, errMsg))
            }
        })
    }
}
