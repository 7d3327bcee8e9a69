/*
 * Handles clicks on the combined scan-and-Bluetooth add screen, where actionType chooses the
 * no-code next step, closing, serial-number entry, turning Bluetooth on, or picking a photo. Each
 * screen it starts receives the activity's extras bundle. The Bluetooth path checks runtime
 * permissions first, registers a state receiver once, and then asks the system to enable
 * Bluetooth.
 */
package com.elvifen.module_add_device.view

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.view.View
import api.config.ApiConfig
import app.text2.MiscUtils
import tools.ThreadUtil
import app.zaldavo.ActionReceiver as BluetoothStateReceiver
import app.util.CommonUtils3
import app.util.ConfigUtils

class ScanAndBleClickListener(val activity: ScanAndBleAddDeviceActivity, val actionType: Int) : View.OnClickListener {

    public override fun onClick(v: View?) {
        val point = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
        // 0 takes the no-code path, 1 closes, 2 opens InputSnActivity, 3 turns Bluetooth on, and
        // any other value picks a photo.
        when (actionType) {
            0 -> {
                val intent = android.content.Intent()
                // SCAN_CODE 0 goes into extras before branching, so the help screen and the next
                // step both carry it.
                activity.extras.putInt("SCAN_CODE", 0)
                if (activity.extras.getBoolean("isNetWorkBad", false)) {
                    intent.setClass(activity, NoFindCodeHelpActivity::class.java)
                    intent.putExtras(activity.extras)
                    activity.startActivity(intent)
                } else {
                    // getInt returns 0 when deviceTypeID is absent. A special type still wins, but
                    // unlike ScanAddDeviceClickListener, South Asia here always goes to
                    // AddSeriesTypeActivity, with no China-user check.
                    if (ApiConfig.isSpecialDeviceType(activity.extras.getInt("deviceTypeID"))) {
                        intent.setClass(activity, PowerOnActivity::class.java)
                    } else if (ConfigUtils.isSouthAsiaRegion()) {
                        intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    } else if (ConfigUtils.isRegionTest()) {
                        intent.setClass(activity, AddSeriesTypeByServerActivity::class.java)
                    } else {
                        intent.setClass(activity, AddSeriesTypeActivity::class.java)
                    }
                    intent.putExtras(activity.extras)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            1 -> activity.finish()
            2 -> {
                val intent2 = android.content.Intent()
                intent2.setClass(activity, InputSnActivity::class.java)
                intent2.putExtras(activity.extras)
                activity.startActivity(intent2)
            }
            3 -> {
                // When isFastClick reports a quick repeat, the tap does nothing.
                if (!CommonUtils3.isFastClick()) {
                    // On API 31 and later, Bluetooth needs both BLUETOOTH_CONNECT and
                    // BLUETOOTH_SCAN at runtime; earlier versions check only the BLUETOOTH
                    // permission.
                    val hasPermission2 = if (Build.VERSION.SDK_INT >= 31) {
                        activity.tokenReceiver.isGranted(android.Manifest.permission.BLUETOOTH_CONNECT) &&
                            activity.tokenReceiver.isGranted(android.Manifest.permission.BLUETOOTH_SCAN)
                    } else {
                        activity.tokenReceiver.isGranted(android.Manifest.permission.BLUETOOTH)
                    }
                    // Without the permissions, the request is made and the enable prompt is not
                    // shown on this tap.
                    if (!hasPermission2) {
                        activity.requestBluetoothPermissions()
                    } else {
                        // The receiver is created and registered only while the field is null, so
                        // repeated taps don't register a second one; it listens for
                        // ACTION_STATE_CHANGED.
                        if (activity.bluetoothReceiver == null) {
                            activity.bluetoothReceiver = BluetoothStateReceiver(activity, 8)
                            val filter = MiscUtils.intentFilterForAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                            activity.registerReceiver(activity.bluetoothReceiver, filter)
                        }
                        // ACTION_REQUEST_ENABLE shows the system prompt to turn Bluetooth on, and
                        // the registered receiver gets the resulting state change.
                        val enableBtIntent = android.content.Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        enableBtIntent.putExtra(android.content.Intent.EXTRA_PACKAGE_NAME, activity.packageName)
                        activity.startActivity(enableBtIntent)
                    }
                }
            }
            else -> {
                // The photo pick uses settingsLauncher and is skipped when scanController is null;
                // live analysis is turned off after launch.
                if (activity.scanController != null) {
                    activity.settingsLauncher.launch(ThreadUtil.create())
                    activity.scanController?.setAnalyzeImage(false)
                }
            }
        }
    }
}
