/*
 * Lists devices found either by a camera search (mode 0) or by a Bluetooth scan (mode 1); the mode
 * comes from the "index" argument read in onCreate. onCreateView builds the view binding by hand.
 * onActivityCreated then picks the adapter and starts either the search or the Bluetooth
 * permission request, and onDestroy tears down whichever of the two was started. On the Bluetooth
 * path, checkLocationPermission can show a location dialog before enableBluetooth either asks the
 * system to turn Bluetooth on or starts the scan. When pendingResume is set, onResume clears it
 * and repeats the start step for the mode. updateSelectionUi reads the checkboxes of attached rows
 * to drive the counter and the go-setting button.
 */
package com.dormelin.weeye.view.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.view.widget.MessageDialog
import com.dormelin.ppsplayer.CameraPlayer

import app.zaldavo.ActionReceiver
import app.ble.BleSessionManager
import app.device.CameraSearcher
import app.device.Logger2
import androidx.core.content.ContextCompat
import databinding.FragmentIpDevicesBinding
import app.encoding.StringFormatter
import app.encoding.ViewBindings
import app.util.CommonUtils2.createMessageDialog
import permission.RxPermissionRequester
import com.elvifen.module_add_device.utils.DeviceBleHelper as AppServices

class IpDevicesFragment : BaseFragment() {

    /**
     * 0 shows camera search results and 1 shows Bluetooth devices; the value is null when the
     * fragment has no arguments, and then no when branch in this class runs.
     */
    var mode: Int? = 0


    /**
     * Built when the fragment is constructed, before onCreate, and given the search callback
     * produced by the factory.
     */
    val searchController = CameraSearcher.getInstance(
        "", "", 0, 35, false,
        IpDeviceAdapterFactory(this,0).invoke() as app.callback13.CameraCallback
    )

    /**
     * Both adapters are lazy, so only the one for the current mode is built when onActivityCreated
     * assigns it.
     */
    val ipAdapter by lazy { IpDeviceAdapterFactory(this, 1).invoke() as com.dormelin.weeye.view.adapter.CameraInfoAdapter }
    val bluetoothAdapter by lazy { IpDeviceAdapterFactory(this, 2).invoke() as com.dormelin.weeye.view.adapter.BleDeviceAdapter2 }

    lateinit var binding: FragmentIpDevicesBinding

    //是否是初次获取焦点
    var firstLaunch = true
    var presenter: RxPermissionRequester? = null
    var locationDialog: MessageDialog? = null
    var pendingResume = false

    val okListener = PermissionDialogClickListener(this, 2)
    val cancelListener = DialogClickListener2(15)
    var bluetoothReceiver: ActionReceiver? = null
    var locationRequested = false

    val mainHandler = Handler(Looper.getMainLooper())


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.run {
            when (mode) {
                0 -> adapter = ipAdapter
                1 -> adapter = bluetoothAdapter
            }
            layoutManager = LinearLayoutManager(context)
        }
        binding.goSetting.setOnClickListener(ToolFragmentClickListener(this, 7))
        when (mode) {
            0 -> {
                //显示已选数量和全选按钮
                binding.selectCount.run {
                    visibility = View.VISIBLE
                    // The counter starts at zero; updateSelectionUi later rewrites the same label
                    // with the real count.
                    StringFormatter.setConcatText(getString(R.string.msg_alarm_detail_selected), " 0", this)
                }
                binding.selectAll.run {
                    visibility = View.VISIBLE
                    setOnClickListener(MultiActionClickListener(4, this@IpDevicesFragment, this))
                }
                // In mode 0 the search starts at once; mode 1 first shows the Bluetooth tip dialog
                // and asks for permissions.
                searchController.startMonitor(-1, true)
            }
            1 -> {
               //显示蓝牙连接提示
                createMessageDialog(getContext(), getString(R.string.alert_tips), getString(R.string.com_bluetooth_connection_tip), getString(R.string.com_i_see), DialogClickListener2(14), null, null, false)
                binding.selectCount.visibility = View.GONE
                binding.selectAll.visibility = View.GONE
                BleSessionManager.initBle(activity?.application)
                requestBluetoothPermissions()
            }
        }
    }


    fun requestBluetoothPermissions() {
        // From API 31 Bluetooth needs the runtime CONNECT and SCAN permissions; older versions
        // only need BLUETOOTH.
        val permissions = if (Build.VERSION.SDK_INT >= 31) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH)
        }

        requestPermission(IpDeviceBleListener(this,0), *permissions)
    }

     fun clearSelection() {
        // childCount covers only the rows currently attached to the RecyclerView, so only those
        // are unchecked before the counters are recomputed.
        for (i in 0 until binding.recyclerView.childCount){
           binding.recyclerView.getChildAt(i).findViewById<CheckBox>(R.id.check_box).isChecked = false
        }
    updateSelectionUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = arguments?.getInt("index")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up in turn, and id tracks the last one tried so the
        // exception can name the view that was not found.
        val view = inflater.inflate(R.layout.fragment_ip_devices, null, false)
        var id = R.id.go_setting
        val goSetting = ViewBindings.findChildViewById(id, view) as TextView?
        if (goSetting != null) {
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById(id, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.select_all
                val selectAll = ViewBindings.findChildViewById(id, view) as TextView?
                if (selectAll != null) {
                    id = R.id.select_count
                    val selectCount = ViewBindings.findChildViewById(id, view) as TextView?
                    if (selectCount != null) {
                        // The cast requires the root of the layout to be a LinearLayout.
                        val layout = view as LinearLayout
                        binding = FragmentIpDevicesBinding(layout, goSetting, recyclerView, selectAll, selectCount)
                        return layout
                    }
                }
            }
        }
        val resId1 = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resId1))
    }


    override fun onDestroy() {
        when (mode) {
            0 -> {
                // The searcher's player is stopped only when it is set, and the shared instance is
                // cleared so a later screen builds a new searcher.
                if (searchController.player != null) {
                    CameraPlayer.setDeviceWifiStop()
                    (searchController.player as CameraPlayer).stopsearchIPC2()
                    (searchController.player as CameraPlayer).stopmonitor()
                }
                CameraSearcher.sharedInstance = null
            }
            1 -> {
                // The receiver exists only if enableBluetooth had to ask for Bluetooth to be
                // switched on, so it is unregistered only in that case.
                if (bluetoothReceiver != null) {
                    context?.unregisterReceiver(bluetoothReceiver)
                }
                // Clears any scan started by enableBluetooth; nothing happens when getScanner
                // returns null.
                AppServices.getInstance().getScanner()?.clearScan()

            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the restart, so each time it is set leads to one restart
        // only.
        if (pendingResume) {
            pendingResume = false
            when (mode) {
                0 -> searchController.startMonitor(-1, true)
               1 -> enableBluetooth()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RxPermissionRequester(this)
    }


    //已授予定位权限但定位功能未开启时弹框提示，否则打开蓝牙
    fun checkLocationPermission() {
        // The dialog appears only when coarse location is granted but the location setting is off;
        // in every other case, a denied permission included, Bluetooth is enabled directly.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && !isLocationEnabled()
        ) {
            if (!isLocationEnabled()) {
                // The dialog is created once and reused on later calls.
                if (locationDialog == null) {
                    locationDialog = createMessageDialog(
                        context,
                        getString(R.string.alert_tips),
                        getString(R.string.device_location_warning),
                        getString(R.string.com_ok),
                        okListener,
                        getString(R.string.com_cancel),
                        cancelListener,
                        false
                    )
                }
                locationDialog?.show()
            }
            return
        }
        enableBluetooth()
    }

    //检测定位功能开启是否打开
    fun isLocationEnabled(): Boolean {
        // A missing LOCATION_MODE setting is logged and treated as off, so the method returns
        // false.
        var locationMode = Settings.Secure.LOCATION_MODE_OFF
        try {
            locationMode = Settings.Secure.getInt(
                context?.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            Logger2.logError(
                javaClass.name,
                e.message
            )
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
    //打开蓝牙
    fun enableBluetooth() {
        if (!BleSessionManager.isBluetoothEnabled()) {
            // The state-change receiver is registered at most once, and the reference stays set so
            // onDestroy can unregister it.
            if (bluetoothReceiver == null) {
                bluetoothReceiver = ActionReceiver(this, 23)
                context?.registerReceiver(
                    bluetoothReceiver,
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                )
            }
            // Asks the system to switch Bluetooth on; the scan is not started on this path.
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context?.packageName)
            startActivity(intent)
        } else {
            // When Bluetooth is already on, the timeout of 100000 is set before the scan starts.
            AppServices.getInstance().getScanner()?.setScanTimeout(100000)
            AppServices.getInstance().getScanner()?.startScan(IpDeviceBleListener(this,2))
        }
    }

   fun updateSelectionUi() {
       when(mode){
           0->{
               // With 2 of 3 attached rows checked, the label reads the selected text plus 2, the
               // button is enabled at full opacity, and the label stays select all; 3 of 3
               // switches it to unselect all. With no rows, 0 equals 0, so the unselect-all text
               // is shown.
               var selectedCount = 0
               for (i in 0 until binding.recyclerView.childCount) {
                   if (binding.recyclerView.getChildAt(i).findViewById<CheckBox>(R.id.check_box).isChecked){
                       selectedCount++
                   }
               }
            binding.selectCount.text = "${getString(R.string.msg_alarm_detail_selected)} ${selectedCount}"

               binding.goSetting.run {
                 isEnabled = selectedCount>0
                 // The disabled state is shown at half opacity.
                 alpha =if (isEnabled)  1f else 0.5f
               }
               binding.selectAll.run {
                   text =if (selectedCount==binding.recyclerView.childCount)  getString(R.string.msg_alarm_detail_unselect_all) else getString(R.string.com_select_all)
               }
           }
           1->{
               // Bluetooth mode only needs to know whether any row is checked, so the loop stops
               // at the first match and neither the count nor the select-all label is updated.
               var hasSelected = false
               for (i in 0 until binding.recyclerView.childCount) {
                   if (binding.recyclerView.getChildAt(i).findViewById<CheckBox>(R.id.check_box).isChecked){
                       hasSelected = true
                       break
                   }
               }
            binding.goSetting.run {
                isEnabled = hasSelected
                alpha = if(hasSelected) 1f else 0.5f
            }
           }
       }

    }

    companion object

}
