package com.elvifen.module_add_device.view

import android.view.View
import app.util.CommonUtils3
import app.core.BleDeviceParser
import app.core.GsonUtil
import app.ui.dialog.BluetoothDeviceSheet
import com.elvifen.module_add_device.utils.DeviceBleHelper as BleScanManager
import app.device.FileLogger
import com.velrizo.smarteye.R
import app.ble.ScanListener
import com.fenrofen.sdk.ble.FenrofenBleDevice

/**
 * Second copy of DeviceScanDispatcher, outside the build: kind 4 (the router Wi-Fi page's Bluetooth
 * search), which nothing constructs since ActivityStepRunnable's type 8 stands in its second copy.
 */
class DeviceScanDispatcher(
    val target: Any,
    val kind: Int
) : ScanListener {

    override fun onDeviceConnected(device: FenrofenBleDevice) {
        when (kind) {
            4 -> {
                val activity = target as RouterWiFiActivity
                FileLogger.logWarn(activity.className, "blue----" + GsonUtil.toJson(device))
                if (BleDeviceParser.parseDeviceType(device) != -1) {
                    if (activity.bluetoothSheet == null) {
                        val sheet = BluetoothDeviceSheet(
                            activity
                        )
                        activity.bluetoothSheet = sheet
                        sheet.helper = AlarmViewHolder(activity, 2)
                        sheet.addDevice(device)
                        activity.bluetoothSheet!!.show()
                    } else if (activity.bluetoothSheet!!.isShowing()) {
                        activity.bluetoothSheet!!.addDevice(device)
                    }
                    // This runs even after the add above, so one event can add the same device to
                    // the sheet twice.
                    activity.bluetoothSheet!!.addDevice(device)
                    val addDeviceList: List<Any?>? = activity.bluetoothSheet!!.adapter.data
                    // The counter shows the number of items in the sheet's adapter and appears
                    // only once it holds at least one.
                    if (addDeviceList != null && addDeviceList.size > 0) {
                        activity.tv_submit_litter.setVisibility(View.VISIBLE)
                        activity.tv_submit_litter.setText("" + activity.bluetoothSheet!!.adapter.data.size)
                    }
                }
            }
        }
    }

    override fun onDevicesFound(devices: HashSet<*>) {
        when (kind) {
            4 -> {
                BleScanManager.getInstance().getScanner().clearScan()
                val activity = target as RouterWiFiActivity
                CommonUtils3.loadResourceNoOptions(activity.iv_submit_litter, R.drawable.ic_add_bt_router)
            }
        }
    }
}
