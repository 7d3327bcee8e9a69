/*
 * Drives a step-by-step BLE setup screen: start, scanning for devices, device list, scanning
 * Wi-Fi, sending Wi-Fi credentials, then failure or success. switchState hides the view of the
 * current state, shows the new one and clears the device and Wi-Fi lists when going back to the
 * start or scanning states; handleBack steps back one state for the toolbar and system back.
 * startWifiConfig sends the chosen SSID, password and device address over NetConfigManager, but
 * only while in the credential-sending state. onCreate initialises BLE, creates the scanner,
 * registers a Bluetooth state receiver, wires buttons and asks for permissions; onDestroy releases
 * the scanner and unregisters the receiver.
 */
package com.elvifen.module_add_device.view;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.ble.BleSessionManager;
import app.ble.NetConfigManager;
import app.ble.WifiDevice;
import app.zaldavo.ActionReceiver;
import app.callback11.DeviceManager;
import app.scan.ScanPosition;
import app.text2.MiscUtils;

/**
 * BLE 设备扫描和 WiFi 扫描页面 (ble_device_and_wifi_scan)
 */
public class BleDeviceAndWifiScanActivity extends BaseActivity {

    /**
     * State codes used by switchState and handleBack; handleBack walks back by them, and only the
     * start state lets default back handling run.
     */
    public static final int INITIAL_STATE = 0;
    private static final int SCANNING_STATE = 1;
    private static final int DEVICE_LIST_STATE = 2;
    private static final int SCANNING_WIFI_STATE = 3;
    private static final int WIFI_SETTING_STATE = 4;
    private static final int WIFI_SETTING_ERROR_STATE = 5;
    private static final int WIFI_SETTING_SUCCESS_STATE = 6;

    public int state = INITIAL_STATE;

    // View 成员字段
    @BindView(R.id.tv_status)
    TextView statusTv;
    @BindView(R.id.recycler_wifi)
    RecyclerView wifiListView;
    @BindView(R.id.ui_init)
    View initialV;
    @BindView(R.id.ui_scanning)
    View scanningV;
    @BindView(R.id.fl_scanning)
    ConstraintLayout scanningDeviceParent;
    @BindView(R.id.ui_scanning_wifi)
    View scanningWifiV;
    @BindView(R.id.tv_0)
    EditText nameEdit;
    @BindView(R.id.tv_1)
    EditText pwdEdit;
    @BindView(R.id.tv_device)
    TextView deviceTv;
    @BindView(R.id.ui_setting_wifi)
    View settingWifiV;
    @BindView(R.id.tv_setting_ap_info)
    TextView setWifiInfoTv;
    @BindView(R.id.ui_setting_wifi_error)
    View settingWifiError;

    /**
     * Found BLE devices; cleared together with deviceMap whenever the screen returns to the start
     * or scanning state.
     */
    public final ArrayList scannedDevices = new ArrayList();
    public final ArrayList wifiList = new ArrayList();
    public final HashMap deviceMap = new HashMap(16);
    /**
     * Filled in onBeforeLoad with eight ScanPosition values.
     */
    public final HashSet positions = new HashSet();

    public MyWifiAdapter wifiAdapter;
    public BleScanRunnable scanTimeoutTask;
    public BleScanRunnable wifiSettingTimeoutTask;
    public NetConfigManager bleScanner;
    public View deviceListView;
    public String wifiSsid;
    public String wifiPassword;
    public FenrofenBleDevice bleDevice;
    /**
     * While set, startScan does nothing.
     */
    public String bleAddress;
    public int errorCode;
    public ActionReceiver bluetoothStateReceiver;

    /**
     * Does nothing unless in WIFI_SETTING_STATE; the timeout task is created lazily and any
     * pending run of it is removed before the credentials go out, with the reply handled by
     * ResultCallback in mode 3.
     */
    public static void startWifiConfig(BleDeviceAndWifiScanActivity activity) {
        if (activity.state != WIFI_SETTING_STATE) {
            return;
        }
        if (activity.wifiSettingTimeoutTask == null) {
            activity.wifiSettingTimeoutTask = new BleScanRunnable(activity, 1);
        }
        activity.handler.removeCallbacks(activity.wifiSettingTimeoutTask);
        NetConfigManager bleScanner = activity.bleScanner;
        String ssid = activity.wifiSsid;
        String pwd = activity.wifiPassword;
        String address = activity.bleAddress;
        bleScanner.connectManager.sendKeyValueRequest(ssid, pwd, address, new ResultCallback(activity, 3));
    }

    @Override
    public final void onBeforeLoad() {
        // The scanner must exist before startScan and before handleBack or onDestroy call release
        // on it.
        bleScanner = new NetConfigManager();
        startScan();
        // Example: on a 1080-pixel-wide screen, (1080 - 200) >> 1 gives 440; the eight positions
        // share that value with second values 0, 45, up to 315.
        int width = (getResources().getDisplayMetrics().widthPixels - (150 + 50)) >> 1;
        for (int i = 0; i < 8; i++) {
            ScanPosition position = new ScanPosition(width, i * 45);
            positions.add(position);
        }

        // Listens for Bluetooth adapter state changes until onDestroy unregisters it.
        bluetoothStateReceiver = new ActionReceiver(this, 4);
        IntentFilter filter = MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED");
        registerReceiver(bluetoothStateReceiver, filter);
    }

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_connect_camera));
        findViewById(R.id.btn_start_scan).setOnClickListener(new BleClickListener(this, 1));
        // The device list state reuses the scanning view, so showing or hiding one affects the
        // other.
        deviceListView = scanningV;
        findViewById(R.id.btn_restart_scan).setOnClickListener(new BleClickListener(this, 2));
        findViewById(R.id.btn_restart_scan_wifi).setOnClickListener(new BleClickListener(this, 0));
        wifiListView.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new MyWifiAdapter(R.layout.item_bt_wifi, wifiList);
        wifiAdapter.bindToRecyclerView(wifiListView);
        wifiAdapter.setOnItemClickListener(new WifiItemClickListener(this));
        // state is already INITIAL_STATE here, so this call returns at once without touching the
        // views.
        switchState(INITIAL_STATE);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        return handleBack();
    }

    @Override
    public void onBackClick(View view) {
        if (handleBack()) {
            return;
        }
        super.onBackClick(view);
    }

    public final boolean handleBack() {
        // Returns false only in the start state, so default back handling runs there. Scanning or
        // device list releases the scanner and returns to start; Wi-Fi scanning goes to the device
        // list; sending or error goes to Wi-Fi scanning; success consumes back without changing
        // state.
        if (state <= 0) {
            return false;
        }
        if (state == SCANNING_STATE || state == DEVICE_LIST_STATE) {
            bleScanner.release();
            switchState(INITIAL_STATE);
            return true;
        } else if (state == SCANNING_WIFI_STATE) {
            switchState(DEVICE_LIST_STATE);
            return true;
        } else if (state == WIFI_SETTING_STATE || state == WIFI_SETTING_ERROR_STATE) {
            switchState(SCANNING_WIFI_STATE);
            return true;
        } else if (state == WIFI_SETTING_SUCCESS_STATE) {
            return true;
        }
        return true;
    }

    public final void requestBlePermission() {
        String[] permissions;
        // API 31 and later need the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions;
        // older releases use BLUETOOTH plus fine location for scanning.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
        } else {
            permissions = new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION"};
        }
        subscribeAfterPermission(new BleScanCallback2(this), permissions);
    }

    public final void startScan() {
        // Skipped once a device address is known; otherwise it fetches an API token and
        // BleScanCallback2 receives it.
        if (bleAddress != null) {
            return;
        }
        DeviceManager.getInstance().getApiToken(new BleScanCallback2(this));
    }

    public final void switchState(int newState) {
        // A repeated state is ignored, so no list is cleared twice.
        if (newState == this.state) {
            return;
        }
        // Hides the outgoing state's view first; the success state has no view of its own to hide.
        if (state == 0) {
            initialV.setVisibility(View.GONE);
        } else if (state == SCANNING_STATE) {
            scanningV.setVisibility(View.GONE);
        } else if (state == DEVICE_LIST_STATE) {
            deviceListView.setVisibility(View.GONE);
        } else if (state == SCANNING_WIFI_STATE) {
            scanningWifiV.setVisibility(View.GONE);
        } else if (state == WIFI_SETTING_STATE) {
            settingWifiV.setVisibility(View.GONE);
        } else if (state == WIFI_SETTING_ERROR_STATE) {
            settingWifiError.setVisibility(View.GONE);
        }

        this.state = newState;
        HashMap map = deviceMap;
        ArrayList deviceList = wifiList;
        ArrayList deviceList2 = scannedDevices;
        if (newState == INITIAL_STATE) {
            statusTv.setText("请点击开启式扫描");
            initialV.setVisibility(View.VISIBLE);
            deviceList2.clear();
            map.clear();
            // Keeps the first two children of the scanning layout and removes the rest, for
            // example 5 children leaves 2; the layout must hold at least two children.
            scanningDeviceParent.removeViews(2, scanningDeviceParent.getChildCount() - 2);
            deviceList.clear();
            wifiAdapter.notifyDataSetChanged();
        } else if (newState == SCANNING_STATE) {
            statusTv.setText("扫描中》》》，请等deng");
            scanningV.setVisibility(View.VISIBLE);
            deviceList2.clear();
            map.clear();
            scanningDeviceParent.removeViews(2, scanningDeviceParent.getChildCount() - 2);
            deviceList.clear();
            wifiAdapter.notifyDataSetChanged();
        } else if (newState == DEVICE_LIST_STATE) {
            // An empty device list shows a hint toast instead of the selection prompt.
            if (deviceList2.isEmpty()) {
                showToastMessage("没扫描到设备，请确认设备的操作步骤");
                statusTv.setText("没扫描到设备，请确认设备的操作步骤.enable device ble on.然后点击重新扫描设备");
            } else {
                statusTv.setText("扫描 设备结束，请选择 要添加的设备");
            }
            deviceListView.setVisibility(View.VISIBLE);
        } else if (newState == SCANNING_WIFI_STATE) {
            statusTv.setText("扫描wifi》》》，请等deng");
            deviceList.clear();
            wifiAdapter.notifyDataSetChanged();
            scanningWifiV.setVisibility(View.VISIBLE);
            // bleDevice must be set before entering this state, since its name becomes the title.
            deviceTv.setText(bleDevice.toString());
            setTitle2(bleDevice.getName());
        } else if (newState == WIFI_SETTING_STATE) {
            statusTv.setText("配网中---wifi:" + wifiSsid + "_pwd:" + wifiPassword + "》》》，请等deng");
            settingWifiV.setVisibility(View.VISIBLE);
            setWifiInfoTv.setText(bleDevice.toString() + "\nwifi:" + wifiSsid + "_pwd:" + wifiPassword);
        } else if (newState == WIFI_SETTING_ERROR_STATE) {
            statusTv.setText("配网失败" + errorCode);
            settingWifiError.setVisibility(View.VISIBLE);
        } else if (newState == WIFI_SETTING_SUCCESS_STATE) {
            statusTv.setText("配网成功");
            showToastMessage("成功了");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // BLE is initialised before super.onCreate so the scanner made in onBeforeLoad finds it
        // ready.
        BleSessionManager.initBle(this.getApplication());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_device_and_wifi_scan);
        // Order matters: onBeforeLoad creates the scanner and starts the token fetch, runAfterLoad
        // wires the views, and only then are permissions requested.
        onBeforeLoad();
        this.runAfterLoad();
        requestBlePermission();
    }

    @Override
    public final void onDestroy() {
        // Releases the scanner before unregistering the receiver and finishing base teardown.
        bleScanner.release();
        unregisterReceiver(bluetoothStateReceiver);
        super.onDestroy();
    }


    /**
     * Shows each Wi-Fi entry's SSID, a lock icon when security is non-zero, and the same strength
     * icon for every row.
     */
    public static class MyWifiAdapter extends BaseQuickAdapter<WifiDevice, BaseViewHolder> {
        public MyWifiAdapter(int layoutResId, ArrayList<WifiDevice> mData) {
            super(layoutResId, mData);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, WifiDevice wifiDevice) {
            baseViewHolder.setVisible(R.id.iv_pwd, wifiDevice.security != 0);
            baseViewHolder.setText(R.id.tv_name, wifiDevice.ssid);
            baseViewHolder.setImageResource(R.id.iv_wifi_strength, R.drawable.ic_mode_selected);
        }
    }

}
