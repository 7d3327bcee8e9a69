/*
 * Watches device data reports during Wi-Fi setup. A JSON report with key 1028 ends the connection
 * attempt, posts that key's integer to networkFlags, and cancels and clears the BLE heartbeat
 * timer.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.BaseData
import app.callback12.FailureListener
import app.json.SafeJsonObject
import app.device.FileLogger

class DpDataListener(val presenter: WifiConnectViewModel) : FailureListener {
    override fun onFailure(jsonData: String) {
        FileLogger.logError("ttttt---", "onDpDataUpload jsonData = $jsonData")
        val object11 = SafeJsonObject(jsonData, 0)
        // Reports without that key are ignored.
        if (!object11.has("1028")) return
        val errorCode = object11.optInt("1028")
        presenter.connecting = false
        presenter.networkFlags.postValue(BaseData(errorCode))
        presenter.bleHeartTimer?.cancel()
        presenter.bleHeartTimer = null
    }
}
