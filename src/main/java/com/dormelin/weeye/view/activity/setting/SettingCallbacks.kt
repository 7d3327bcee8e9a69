/*
 * Gathers unrelated setting-screen callbacks into one class that implements several listener
 * interfaces. Each interface method casts target to the one screen or view model it serves, so an
 * instance only works for the callback it was created for; a wrong target throws
 * ClassCastException. Kind is read only by onItemClick. The other methods cover Wi-Fi scan
 * results, time zone choice, the cloud package dialog, a mic toast and reloading voice mail after
 * a result.
 */
package com.dormelin.weeye.view.activity.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.guide.OnClickCallback
import app.cloud.callback.CloudPackageUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.WifiBean
import app.result.ActivityResultListener
import app.callback11.DeviceManager
import app.util.ChoiceDialogListener
import app.dispatch6.TaskDispatcher
import app.ui.adapter.OnIndexClickListener
import app.device.FileLogger as AppLogger
import api.config.ApiConfig
import app.ble.LinkedSetConsumer
import app.ble.WifiDevice
import java.util.ArrayList
import java.util.LinkedHashSet

class SettingCallbacks(
    private val target: Any?,
    private val kind: Int
) : BaseQuickAdapter.OnItemClickListener,
    ChoiceDialogListener, ActivityResultListener, OnClickCallback,
    OnIndexClickListener, LinkedSetConsumer {

    /**
     * Turns a Wi-Fi scan set into WifiBean entries with their signal level. The entry matching the
     * currently selected SSID is not listed; instead it is posted as the new selection, keeping
     * the saved password. Example: scan {A, B} with B selected posts the list [A] and posts B with
     * B's rssi and the old pwd.
     */
    override fun accept(devices: LinkedHashSet<*>) {
        val scanResultSet = devices as LinkedHashSet<WifiDevice>
        val _this = target as WifiConnectViewModel
        scanResultSet?.let { set ->
            // 更新设备SSID列表
            val _ssidList = _this.wifiList2
            val _selectedWifi = _this.configWifiBean
            val arrayList = ArrayList<WifiBean>()

            set.forEach { wifiDevice ->

                AppLogger.logError("ttttt---", "device wifi = ${wifiDevice}")

                val _innerWifiBean = WifiBean(wifiDevice.ssid)
                _innerWifiBean.level = wifiDevice.rssi

                // Check if the Wi-Fi matches the selected one
                val _ssid = _innerWifiBean.ssid
                // The selection is read again on each pass; postValue delivers later, so in a
                // single scan every device is still compared against the old selection.
                val _selectedSsid = (_selectedWifi.getValue() as BaseData<WifiBean>?)?.data?.ssid
                if (_ssid == _selectedSsid) {
                    val _pwd = (_selectedWifi.getValue() as BaseData<WifiBean>?)?.data?.pwd
                    _innerWifiBean.pwd = _pwd
                    _selectedWifi.postValue(BaseData(_innerWifiBean))
                } else {
                    arrayList.add(_innerWifiBean)
                }
            }
            // The list is posted even when empty, which clears a previous list.
            _ssidList.postValue(BaseData(arrayList))
        }
    }

    /**
     * Returns the clicked zone's value under "timeZone" as RESULT_OK and closes. A null
     * selectedZone gives a null model, so a null string is put.
     */
    override fun onIndexClick(index: Int) {
        val activity = target as TimeZoneSelectActivity
        val intent = Intent()
        val bundle = Bundle()
        val model =
            activity.selectedZone?.get(index)
        bundle.putString("timeZone", model?.value)
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Kind 0 sets recording duration and kind 1 recording interval through setIotEnable; any
        // other kind serves the SD card screen. Each branch shows loading before sending.
        when (kind) {
            0 -> {
                val activity = target as RecordingDurationActivity
                activity.setLoadingVisible(true)
                val bean = adapter.getItem(position) as SettingItemInfo
                val params = DeviceManager.getCurrentDevice().deviceParams
                if (params != null) {
                    // Keeps the device's current sdRecordType and changes only the value picked in
                    // the list; with no deviceParams nothing is sent.
                    DeviceManager.getCurrentDevice().setPlaybackRecordVideo(params.sdRecordType,
                        bean.value, SettingCallback(activity, bean, 18))
                }
            }
            1 -> {
                val activity = target as RecordingIntervalActivity
                activity.setLoadingVisible(true)
                val bean = adapter.getItem(position) as SettingItemInfo
                DeviceManager.getCurrentDevice()
                    .setIotEnable(bean.value, SettingCallback(activity, bean, 19))
            }
            else -> {
                val activity = target as SdCardActivity
                activity.setLoadingVisible(true)
                val presenter = activity.presenter
                val bean = adapter.getItem(position) as SettingItemInfo
                val params = DeviceManager.getCurrentDevice().deviceParams
                if (params != null) {
                    DeviceManager.getCurrentDevice().setPlaybackRecordVideo(params.sdRecordType,
                        bean.value, TaskDispatcher(2, presenter, bean))
                }
            }
        }
    }

    /**
     * Builds the discount-coupon intent carrying a package bundle for the current camera, launches
     * it for a result and then closes the dialog.
     */
    override fun onChoice(dialog: DialogInterface?, vararg name: String?) {
        val activity = target as SmartAiDetectionActivity
        val intent = CloudPackageUtils.getDiscountCouponIntent(activity)
        val bundle = CloudPackageUtils.buildPackageBundle(
            activity.getPresenter().getCameraInfo(),
            DeviceManager.getCurrentDevice().deviceParams,
            1,
            true,
            2
        )
        // 4G devices (the special device types, whose plans are service type 2) override the
        // package type and purchase type in the bundle built above.
        if (ApiConfig.isSpecialDeviceType(activity.getPresenter().getCameraInfo()?.devTypeID ?: 0)) {
            bundle.putInt("servicePackageType", 2)
            bundle.putInt("BuyServiceType", 2)
        }
        intent.putExtras(bundle)
        activity.resultLauncher.launch(intent)
        dialog?.dismiss()
    }

    override fun onClick() {
        val activity = target as SoundSettingActivity
        activity.showToastMessage(activity.getString(R.string.alert_device_open_mic))
    }

    /**
     * Any returned result, whatever its code, reloads the voice mail list.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as SootheCryActivity
        activity.loadVoiceMailList()
    }
}
