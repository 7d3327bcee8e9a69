/*
 * Routes results for the WiFi selection activity into its view model. With type 0, a returned
 * activity result carrying a BLE device, WiFi name and signal strength updates the view model and
 * refreshes the lists. Any other type reads an ssid and password pair and starts WiFi
 * configuration when it differs from the current selection. onChoice is the dialog path and
 * ignores type; WifiSelectResultHandler passes an instance with type 2 to its success dialog.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.WifiBean
import com.fenrofen.sdk.ble.FenrofenBleDevice
import app.util.ChoiceDialogListener
import app.util.CommonUtils3
import app.device.FileLogger

class WifiSelectResultCallback(
    val activity: WifiSelectActivity2,
    val type: Int
) : ActivityResultListener, ChoiceDialogListener {
    /**
     * Dismisses the dialog if there is one, queues a task on the activity handler 500 ms ahead,
     * then navigates to the main route and finishes the activity.
     */
    override fun onChoice(dialog: DialogInterface?, items: Array<String>?) {
        dialog?.dismiss()
        activity.handler.postDelayed(androidx.camera.camera2.internal.OooOOO0_2(8), 500L)
        CommonUtils3.navigate("/app/main/activity")
        activity.finish()
    }

    override fun onActivityResult(r: Any) {
        when (type) {
            0 -> {
                // The cast requires the caller to deliver an ActivityResult; any other object
                // throws a ClassCastException.
                val result = r as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val bundle = data.extras
                        if (bundle != null) {
                            val deviceObj = bundle.getParcelable<FenrofenBleDevice>("data")
                            if (deviceObj != null) {
                                activity.viewModel().bleDevice.postValue(deviceObj)
                            }
                        }
                        // These lines run whenever the intent is non-null, even without extras, so
                        // a missing bundle or key leaves the ssid empty and the level 0.
                        val wifiName = bundle?.getString("WIFINAME") ?: ""
                        val wifiStrength = bundle?.getInt("wifiStrength") ?: 0
                        activity.viewModel().ssid = wifiName
                        activity.viewModel().wifiLevel = wifiStrength
                        val wifiBean = WifiBean(wifiName)
                        wifiBean.level = wifiStrength
                        // configWifiBean is set at once with setValue, while bleDevice above goes
                        // through postValue and may be delivered later.
                        activity.viewModel().configWifiBean.setValue(BaseData(wifiBean))
                        activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_n)
                        activity.refreshList()
                        activity.viewModel().getDevWifiList()
                    }
                }
            }
            else -> {
                val className = activity.className
                val result = r as ActivityResult
                val data = result.data
                // A cancelled result or a missing intent changes nothing.
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.extras
                    val wifiName = bundle?.getString("ssid")
                    val password = data.extras?.getString("pwd")
                    val wifiBean = WifiBean()
                    wifiBean.ssid = wifiName
                    wifiBean.pwd = password
                    FileLogger.logWarn(className, "WifiSelect-result-ssid: $wifiName")
                    // Picking the network already held in configWifiBean skips configuration
                    // entirely, so no loading indicator appears.
                    val selectWifi = activity.viewModel().configWifiBean.value as BaseData<*>?
                    if (wifiName != (selectWifi?.data as WifiBean?)?.ssid) {
                        var isWifiFromSaved = false
                        val savedWifiData = activity.viewModel().wifiList0.value as BaseData<*>?
                        if (savedWifiData != null) {
                            val list = savedWifiData.data as List<WifiBean>?
                            if (list != null) {
                                // The loop does not stop at the first match: any saved entry with
                                // the same ssid sets the flag, and a null ssid matches a saved
                                // entry whose ssid is also null.
                                for (wifi in list) {
                                    if (wifiName == wifi.ssid) {
                                        isWifiFromSaved = true
                                    }
                                }
                            }
                        }
                        FileLogger.logWarn(className, "WifiSelect-result-fromSave: $isWifiFromSaved")
                        activity.setLoadingVisible(true)
                        // The loading indicator is shown before the call, and this class never
                        // hides it.
                        activity.viewModel().prepareConfigWifi(wifiBean, isWifiFromSaved)
                    }
                }
            }
        }
    }
}
