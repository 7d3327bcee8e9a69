/*
 * Follows a BLE camera connection for WifiConnectViewModel and reports each stage through the view
 * model's fields. connect, disconnect and onError post connectState values 0, 1 and 2. On connect,
 * a camera whose dsa is 1 gets an authentication payload sent through a delayed SettingTask, and
 * any other camera starts the BLE heartbeat check at once. onError2 and onSuccess report the Wi-Fi
 * list request over BLE, and onFailure sends data errors to a field chosen by type.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Handler
import android.os.Looper
import androidx.core.provider.OooO0o_2
import app.ble.ConnectionListener
import app.callback.device.ErrorCallback
import app.callback.device.ResultCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.ppsplayer.CameraPlayer
import app.callback11.DeviceManager
import app.device.FileLogger
import app.device.SdkUtils.normalizeSerial

class CameraConnectCallback(val presenter: WifiConnectViewModel, private val type: Int) : ConnectionListener,
    ErrorCallback, ResultCallback {
    override fun connect() {
        FileLogger.logWarn("ttttt---", "start---connect")
        presenter.connectState.postValue(0)
        if (DeviceManager.getInstance().cameraInfo.dsa == 1) {
            FileLogger.logWarn("ttttt---", "开始鉴权---")
            val info = DeviceManager.getInstance().cameraInfo
            val snnum = normalizeSerial(info.snNum)
            val clientid = info.userID.toString()
            val timestamp = info.t.toString()
            var token = ""
            try {
                token = (CameraPlayer.getFenrofenIotBleAuthToken(snnum, clientid, timestamp)).toString()
            } catch (e: Exception) {
                // An exception from the token call is rethrown unchecked, so connect stops here.
                throw RuntimeException(e)
            }
            // With an empty token, neither the authentication task nor the heartbeat check is
            // scheduled.
            if (token.isNotEmpty()) {
                val jsonString =
                    OooO0o_2.OooOo0o("u", snnum, "t", timestamp)
                jsonString.put("c", clientid)
                jsonString.put("a", token)

                FileLogger.logWarn(
                    "ttttt---",
                    "authentication payload prepared"
                )
                // The payload holds keys u, t, c and a, and goes to SettingTask 11 on the main
                // looper after 500 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    SettingTask(11, presenter, jsonString.toString()),
                    500
                )
            }
        } else {
            presenter.sendBleHeartCheck()
        }
    }

    override fun onError2(errcode: Int, errdata: String?) {
        // connecting is cleared and restoreWifiList runs before the failure is posted, so both are
        // done by the time observers react.
        presenter.connecting = false
        presenter.restoreWifiList()
        presenter.wifiListFromBle.postValue(BaseData(false, errcode, errdata))
    }

    override fun onError(s: String?) {
        FileLogger.logWarn("ttttt---", "start---fail")
        presenter.connectState.postValue(2)
    }

    override fun disconnect() {
        FileLogger.logWarn("ttttt---", "start---disconnect")
        presenter.connectState.postValue(1)
    }

    override fun onFailure(code: Int, msg: String?) = onDataError(code, msg)

    fun onDataError(code: Int, msg: String?) {
        // Type 1 posts the error with null data to both wifiList0 and configWifiBean, type 2 posts
        // it only to wifiList2, and any other type posts it to networkFlags with data 0.
        when (type) {
            1 -> {
                presenter.wifiList0.postValue(BaseData(null, code, msg))
                presenter.configWifiBean.postValue(BaseData(null, code, msg))
            }

            2 -> {
                presenter.wifiList2.postValue(BaseData(null, code, msg))
            }

            else -> {
                presenter.networkFlags.postValue(BaseData(0, code, msg))
            }
        }
    }

    override fun onSuccess() {
        presenter.wifiListFromBle.postValue(BaseData(true))
    }
}
