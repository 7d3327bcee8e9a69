/*
 * Routes BLE scan callbacks to one of several add-device hosts: each callback switches on kind,
 * casts target to the matching activity or fragment, and updates that host's fields and views.
 * onScanStarted marks the host as scanning, onDeviceConnected handles one device at a time and
 * adds it to the host's list, sheet or circular layout, and onDevicesFound receives the final set
 * and restores the host's idle or finished state. The hosts hold all shared state (adapters,
 * sheets, slot maps, timers, flags), so kind and target must agree or the cast throws
 * ClassCastException.
 */
package com.elvifen.module_add_device.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.camera.camera2.internal.o00O0O_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import app.ble.ScanListener
import app.util.CommonUtils3
import app.util.ConfigUtils as RegionUtils
import app.core.BleDeviceParser
import app.core.GsonUtil
import app.ui.dialog.BluetoothDeviceSheet
import com.bumptech.glide.request.RequestOptions
import app.scan.ScanPosition as ScanSlot
import com.elvifen.module_add_device.utils.DeviceBleHelper as BleScanManager
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import com.elvifen.module_add_device.view.ActivityCallbackDispatcher2 as ActivityCallbackHandler
import com.elvifen.module_add_device.view.DeferredActionTask as InfoVersionTask
import app.text2.MiscUtils
import app.devicesetup.adapter.BleDeviceAdapter2
import logging.LogHelper
import app.device.FileLogger
import app.device.PreferenceStore

import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.sdk.ble.FenrofenBleDevice
import com.tencent.mm.opensdk.channel.OooO00o_2

import java.util.Timer

/**
 * BLE scan listener shared by several add-device screens; [kind] selects
 * which host [target] is and how scan events are handled for it.
 */
class DeviceScanDispatcher(
    val target: Any,
    val kind: Int
) : ScanListener {

    /**
     * Kinds 1 and 3 pass state 1 when the scan started and 0 otherwise; onDevicesFound later moves
     * the same hosts to state 2.
     */
    override fun onScanStarted(started: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as AddSeriesTypeActivity
                // Cleared here and set back to true only in onDevicesFound, so the flag stays
                // false for the whole scan.
                activity.allowStatus = false
            }
            1 -> {
                val activity = target as BleDeviceAndWifiScanActivity
                activity.switchState(
                    if (started) 1 else 0
                )
            }
            2 -> {}
            3 -> {
                val fragment = target as BleSearchDeviceFragment
                fragment.setViewState(if (started) 1 else 0)
            }
            4, 5 -> {}
            else -> {
                val activity = target as ScanCodeResultShowActivity
                // Any kind not listed above reaches this branch. The timer runs InfoVersionTask
                // every second after a one-second delay, and lastStatus starts at 2;
                // onDeviceConnected dismisses the loading state only once lastStatus is 0 or
                // below.
                val timer = Timer()
                activity.timer = timer
                activity.lastStatus = 2
                timer.schedule(InfoVersionTask(this, 3), 1000L, 1000L)
            }
        }
    }

    /**
     * Kinds 0, 3 and 5 skip a device their list already holds, compared with equals; kind 1
     * appends every call to scannedDevices.
     */
    override fun onDeviceConnected(device: FenrofenBleDevice) {
        when (kind) {
            0 -> {
                val activity = target as AddSeriesTypeActivity
                FileLogger.logWarn(activity.className, "blue----" + GsonUtil.toJson(device))
                activity.allowStatus = false
                val deviceType = BleDeviceParser.parseDeviceType(device)
                // Devices whose type parses to -1 are logged but otherwise ignored.
                if (deviceType != -1) {
                    val sn = device.sn
                    // The returned value is used as the preference key for this SN's cached model.
                    val snWithModel = o00O0O_2.OooO0Oo("SN_MODEL", sn)
                    // Ask the server for the model only when none is cached for this SN
                    if (TextUtils.isEmpty(PreferenceStore.defaultStore.getString(snWithModel, ""))) {
                        DeviceManager.getInstance()
                        val callback = ActivityCallbackHandler(sn, 1)
                        UserRequestManager.getInstance().getDeviceTypeInfo(
                            activity,
                            sn,
                            callback
                        )
                    }
                    val shouldShowDeviceList: Boolean
                    // The sheet is created once per activity, and shouldShowDeviceList is true
                    // only for the call that creates it, so the view switch below runs for the
                    // first recognised device only.
                    if (activity.bluetoothSheet == null) {
                        val sheet = BluetoothDeviceSheet(activity)
                        activity.bluetoothSheet = sheet
                        sheet.helper = AddSeriesTypeListener(activity, 5)
                        shouldShowDeviceList = true
                    } else {
                        shouldShowDeviceList = false
                    }
                    // The sheet receives every recognised device, while the grid below is capped.
                    activity.bluetoothSheet!!.addDevice(device)
                    if (shouldShowDeviceList) {
                        activity.iv_searching.setVisibility(View.GONE)
                        activity.ll_no_bt.setVisibility(View.GONE)
                        activity.rv_devices.setVisibility(View.VISIBLE)
                        activity.iv_search.setVisibility(View.VISIBLE)
                        CommonUtils3.loadCircleResource(activity.iv_search, R.drawable.ic_add_bt_searching)
                        activity.tv_search.setText(R.string.add_bt_searching2)
                        // Three-column grid backed by a fresh BleDeviceAdapter2 whose item clicks
                        // go to AddSeriesTypeListener kind 6.
                        activity.rv_devices.setLayoutManager(GridLayoutManager(activity, 3))
                        val adapter = BleDeviceAdapter2(R.layout.item_bt_device_4, 2)
                        activity.bleDeviceAdapter = adapter
                        activity.rv_devices.setAdapter(adapter)
                        activity.bleDeviceAdapter!!.setOnItemClickListener(AddSeriesTypeListener(activity, 6))
                    }
                    val adapter = activity.bleDeviceAdapter
                    // The grid holds at most six devices: with six entries a seventh recognised
                    // device still reaches the sheet but not the grid.
                    if (adapter != null && adapter.data.size < 6 && !adapter.data.contains(device)) {
                        adapter.addData(device)
                    }
                }
            }
            1 -> {
                val activity = target as BleDeviceAndWifiScanActivity
                activity.scannedDevices.size
                activity.scannedDevices.add(device)
                val mappedSlots = activity.deviceMap.values
                // Slots around the scan icon that no device occupies yet
                val slotTags: MutableSet<ScanSlot> = HashSet<ScanSlot>(activity.positions as Collection<ScanSlot>)
                val it = mappedSlots.iterator()
                while (it.hasNext()) {
                    slotTags.remove(it.next())
                }
                // Takes the first free slot in HashSet iteration order, which need not follow the
                // order of positions; when every slot is taken the device stays in scannedDevices
                // but gets no view.
                var unoccupiedSlot: ScanSlot? = null
                val slotIt = slotTags.iterator()
                if (slotIt.hasNext()) {
                    unoccupiedSlot = slotIt.next()
                }
                if (unoccupiedSlot != null) {
                    val itemView = activity.layoutInflater.inflate(R.layout.item_bt_device, null)
                    val iv_pic = itemView.findViewById<ImageView>(R.id.iv_pic)
                    val options = RequestOptions()
                        .placeholder(R.drawable.ic_default_ipc)
                        .error(R.drawable.ic_default_ipc)
                        .lock()
                    val glide = Glide.with(iv_pic)
                    DeviceManager.getInstance()
                    val sn = device.sn
                    var iconUrl = ""
                    // Without a userId the icon URL stays empty. userId serves as the base of the
                    // URL; when it ends with '/' the path's leading '/' is dropped, so base 'h/'
                    // plus '/deviceInfo/SN.png' gives 'h/deviceInfo/SN.png' rather than a double
                    // slash.
                    if (AppConfig2.userId != null) {
                        val iconPath = MiscUtils.concat3("/deviceInfo/", sn, ".png")
                        iconUrl = if (AppConfig2.userId.endsWith("/")) {
                            AppConfig2.userId + iconPath.substring(1)
                        } else {
                            MiscUtils.appendTwo(AppConfig2.userId, iconPath, StringBuilder())
                        }
                    }
                    glide.load(iconUrl).apply(options).into(iv_pic)
                    val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
                    tv_name.setText(device.name)
                    itemView.setOnClickListener(ClickDispatcher(1, activity, device))
                    // A 200x200 pixel tile placed on a circle around iv_scan at the slot's radius
                    // and angle.
                    val params = ConstraintLayout.LayoutParams(200, 200)
                    params.circleConstraint = R.id.iv_scan
                    params.circleRadius = unoccupiedSlot.radius
                    params.circleAngle = unoccupiedSlot.angle
                    activity.scanningDeviceParent.addView(itemView, params)
                    // Recording the slot here is what marks it occupied for the next device's
                    // free-slot search.
                    activity.deviceMap.put(device, unoccupiedSlot)
                }
            }
            2 -> {
                val activity = target as AddSeriesTypeByServerActivity
                FileLogger.logWarn(activity.className, "blue----" + GsonUtil.toJson(device))
                val deviceType = BleDeviceParser.parseDeviceType(device)
                OooO00o_2.OooOOOo(deviceType, "deviceType=", "checkBtDevice")
                if (deviceType != -1) {
                    // These device types are skipped in test and staging regions
                    val isCanDevice = 16
                    // For example, deviceType 15 is dropped when isRegionTest() or
                    // isRegionStaging() is true but passes in any other region, while deviceType 3
                    // passes everywhere.
                    if (!(RegionUtils.isRegionTest() || RegionUtils.isRegionStaging()) || !(deviceType == isCanDevice || deviceType == 15 || deviceType == 12 || deviceType == 13)) {
                        // scanTask holds the sheet: the first accepted device creates it, adds
                        // itself and shows it unless the activity is finishing. Later devices are
                        // added only while the sheet is showing, so devices arriving after it is
                        // dismissed are dropped.
                        if (activity.scanTask == null) {
                            val sheet = BluetoothDeviceSheet(
                                activity,
                                R.style.BottomSheetDialogStyle
                            )
                            sheet.layoutType = 0
                            sheet.initLayout(activity)
                            activity.scanTask = sheet
                            sheet.helper = AddSeriesTypeCallback(activity, 5)
                            sheet.addDevice(device)
                            if (!activity.isFinishing) {
                                activity.scanTask!!.show()
                            }
                        } else if (activity.scanTask!!.isShowing()) {
                            activity.scanTask!!.addDevice(device)
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as BleSearchDeviceFragment
                // onDevicesFound applies the same isWantedDevice filter to the final set and
                // replaces this list with the result.
                if (!fragment.deviceList.contains(device) && fragment.isWantedDevice(device)) {
                    fragment.deviceList.add(device)
                }
            }
            5 -> {
                val activity = target as ScanAndBleAddDeviceActivity
                LogHelper.logConcat("blue----", GsonUtil.toJson(device), activity.className)
                if (BleDeviceParser.parseDeviceType(device) != -1) {
                    // 8 and 0 are View.GONE and View.VISIBLE. While the panel is hidden each new
                    // device is added and updateBleViews(2) is requested; once visible, devices
                    // are only appended; with any other visibility the device is ignored.
                    if (activity.llBtAddDevice.visibility == 8) {
                        if (!activity.bleAdapter!!.data.contains(device)) {
                            activity.bleAdapter!!.addData(device)
                        }
                        if (!activity.isFinishing) {
                            activity.updateBleViews(2)
                        }
                    } else if (activity.llBtAddDevice.visibility == 0 && !activity.bleAdapter!!.data.contains(device)) {
                        activity.bleAdapter!!.addData(device)
                    }
                }
            }
            else -> {
                // Kind 4 and any unlisted kind land here; only the device whose SN equals the one
                // in deviceStatus is kept as bleDevice.
                val sn = device.sn
                val activity = target as ScanCodeResultShowActivity
                if (sn.equals(activity.deviceStatus.getSn())) {
                    activity.bleEnabled = true
                    activity.bleDevice = device
                    // Until lastStatus reaches 0 or less the match is only recorded, and the
                    // loading state and polling timer started in onScanStarted keep running.
                    if (activity.lastStatus <= 0) {
                        activity.dismissLoading()
                        activity.timer.cancel()
                    }
                }
            }
        }
    }

    override fun onDevicesFound(devices: HashSet<*>) {
        when (kind) {
            0 -> {
                // Stops the scanner, restores the idle icons and re-enables allowStatus, which
                // onScanStarted and onDeviceConnected cleared.
                BleScanManager.getInstance().getScanner().clearScan()
                val activity = target as AddSeriesTypeActivity
                CommonUtils3.loadResourceNoOptions(activity.ivMulti, R.drawable.ic_black_reset)
                CommonUtils3.loadResourceNoOptions(activity.iv_search, R.drawable.ic_add_bt_search)
                activity.allowStatus = true
            }
            1 -> {
                val activity = target as BleDeviceAndWifiScanActivity
                Toast.makeText(activity, "扫描结束", Toast.LENGTH_SHORT).show()
                // State 2 marks the scan finished, following 1 and 0 from onScanStarted.
                activity.switchState(2)
            }
            2 -> {}
            3 -> {
                val fragment = target as BleSearchDeviceFragment
                // The list is rebuilt from the final set rather than merged, keeping only devices
                // isWantedDevice accepts; an element that is not a FenrofenBleDevice makes the
                // cast throw ClassCastException.
                fragment.deviceList.clear()
                var wantedDevices: HashSet<FenrofenBleDevice>? = null
                if (!devices.isEmpty()) {
                    val resultsIt = devices.iterator()
                    while (resultsIt.hasNext()) {
                        val device = resultsIt.next() as FenrofenBleDevice
                        if (fragment.isWantedDevice(device)) {
                            if (wantedDevices == null) {
                                wantedDevices = HashSet()
                            }
                            wantedDevices.add(device)
                        }
                    }
                }
                if (wantedDevices != null) {
                    fragment.deviceList.addAll(wantedDevices)
                }
                // The adapter is refreshed even when nothing matched, leaving an empty list before
                // the view moves to state 2.
                fragment.deviceAdapter.notifyDataSetChanged()
                fragment.setViewState(2)
            }
            5 -> {
                // updateBleViews(3) runs only when nothing was found, but the pending devices and
                // listener on the scanner's connect manager are cleared in every case.
                if (devices.isEmpty()) {
                    val activity = target as ScanAndBleAddDeviceActivity
                    activity.updateBleViews(3)
                }
                val session = BleScanManager.getInstance().getScanner().connectManager
                session.pendingDevices.clear()
                session.deviceListener = null
            }
            else -> {
                val activity = target as ScanCodeResultShowActivity
                // Kind 4 and any unlisted kind only hide the loading state here; the timer is not
                // cancelled in this branch.
                activity.dismissLoading()
            }
        }
    }

}
