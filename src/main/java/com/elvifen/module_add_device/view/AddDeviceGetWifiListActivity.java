/*
 * Lets the user choose the Wi-Fi network and password that a device being added should join, then
 * sends them to the device. The intent extra "DistributionType" picks one of two paths. Type 2
 * starts an o00Ooo_2 scanner and runs a timed network scan. Any other type connects over BLE,
 * either to the passed device or by reconnecting, and asks the device for its network list. Both
 * paths fill allScanWifiList, and showWifiScanResult then preselects a network and fills the name
 * and password fields from saved passwords. onDestroy cancels the pending timeout and detaches
 * this screen's BLE callbacks.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.google.firebase.messaging.o00Ooo_2;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.view.ClearEditText;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceWifiListBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.utils.DeviceNetConfigNet;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonUtil;

import app.device.FileLogger;

import wifi.WifiPasswordStore;

import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ble.NetConfigManager;

import app.ble.BleSessionManager;

import app.callback11.PlaybackCallbacks;

import task.DayRecordTask;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public class AddDeviceGetWifiListActivity extends BaseActivity {

    public static final int defaultCode = 0x00;

    public MessageDialog loadingDialog;
    public MessageDialog notFoundDialog;
    /**
     * ActivityMessageHandler handles this screen's delayed messages. getWifiList posts message
     * 4352 with a 30000 ms delay, and onDestroy removes it so it cannot arrive after the screen is
     * gone.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 2));
    public EditText wifiNameEditText;
    public LinearLayout wifiListLayout;

    public RecyclerView wifiRecyclerView;
    public com.dormelin.weeye.view.adapter.MultiTypeAdapter wifiAdapter;
    /**
     * showWifiList replaces this with the allScanWifiList reference, so from then on the adapter
     * shows the very list the scan filled.
     */
    public List adapterWifiList = new ArrayList<>();

    public RelativeLayout searchLayout;
    public TextView alertView;
    public LinearLayout searchingLayout;
    public ImageView searchingImage;
    public LinearLayout noWifiListLayout;
    public TextView failMsgView;
    public TextView addView;
    public LinearLayout wifiNameLayout;
    // The password row around pwdEditText; SetupTextWatcher enables it only while a Wi-Fi name is entered.
    public TextInputLayout pwdLayout;
    public ClearEditText pwdEditText;
    public ImageView pwdCheckView;
    public ImageView changeWifiView;

    /**
     * Read from the "DistributionType" extra. The value 2 selects the Wi-Fi scanning path, and
     * every other value selects the BLE path, both here and in getWifiList and showWifiScanResult.
     */
    public int type;

    /**
     * 扫到的设备信息
     */
    public Bundle bundle;

    /**
     * 识别到的wifi列表
     */
    public List allScanWifiList = new ArrayList<>();

    /**
     * 存储输入密码的->wifi列表
     */
    public final ArrayList wifiListHasPwd = new ArrayList<>();

    /**
     * Set to true by showResetFailed and to false when a scan finds no networks, so it records
     * which of the two failure panels is showing.
     */
    public boolean gotDeviceStartedAction = false;

    /**
     * Tracks whether the network list is open, kept in step with wifiListLayout's visibility by
     * showWifiList.
     */
    public boolean isWifiListExpanded = false;

    public DeviceWifiListBean selectedWifi;
    public final wifi.WifiPasswordStore wifiPasswordStore = new wifi.WifiPasswordStore(this);

    /**
     * 选中wifi的ssid
     */
    public String selectedSsid;

    public FenrofenBleDevice bleDevice;
    public NetConfigManager bleManager;
    public BleConnectCallback bleConnectCallback;
    public boolean isScanDeviceSuccess = false;
    public boolean isScanning;

    /**
     * True only when the "DEVICE_SUPPORT_2_5HZ" extra is exactly "5G"; the default "2.4G", or any
     * other value, leaves it false. initView reads it to choose the alert text.
     */
    public boolean isDeviceSupport5Hz;
    public TextView nextView;
    /**
     * wifi扫描对象
     */
    public o00Ooo_2 deviceNetConfigNet;

    /**
     * The store that showWifiScanResult and selectWifi query for saved passwords by SSID. It is
     * created in initData before any scan starts, so it exists when results arrive.
     */
    public WifiPasswordStore deviceCallback;

    /**
     * initData sets this to 3. When a scan comes back empty, the retry button reads "manual input"
     * once the count is 0 or below, and "rescan" otherwise.
     */
    public int retryCount = 3;
    public int currentPage = 2;
    /**
     * Reset to 30 before each Wi-Fi scan, which matches the 30000 ms timeout message posted in
     * getWifiList.
     */
    public int scanTimeoutSeconds = 30;
    public int scanMode = 2;
    public int connectMode = 2;
    public boolean addForeign = false;
    // The location-off warning's buttons: OK opens the location settings (request code 32), cancel closes it.
    public final DialogSettingsClickListener bleCallback = new DialogSettingsClickListener(this, 0);
    public final DialogDismissClickListener bleCallbackHolder = new DialogDismissClickListener(0);

    /**
     * Shows the no-list panel with the reset-failure message and an "add again" label, and hides
     * the name and password rows.
     */
    public static void showResetFailed(AddDeviceGetWifiListActivity activity) {
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchingLayout.setVisibility(View.GONE);
        activity.noWifiListLayout.setVisibility(View.VISIBLE);
        activity.wifiNameLayout.setVisibility(View.GONE);
        activity.failMsgView.setText(activity.getString(R.string.com_add_fail_to_reset));
        activity.addView.setText(activity.getString(R.string.ty_add_device_again));
        activity.gotDeviceStartedAction = true;
    }

    @Override
    public final void initData() {
        this.bundle = getIntent().getExtras();
        String mSupport5Hz = bundle.getString("DEVICE_SUPPORT_2_5HZ", "2.4G");
        if (mSupport5Hz.equals("5G")) {
            this.isDeviceSupport5Hz = true;
        }

        GetScanCodeDeviceStatus dvs = (GetScanCodeDeviceStatus) this.bundle.getSerializable("SCAN_DEVICE_STATUS");

        type = bundle.getInt("DistributionType");

        deviceCallback = new WifiPasswordStore(this);

        this.retryCount = 3;

        FileLogger.logWarn("aaaa---wifi", String.valueOf(bundle.getInt("deviceTypeID")));

        // Called here and not directly from onCreate so that isDeviceSupport5Hz is already set
        // when initView picks the alert text. It must also run before the scan below touches the
        // views.
        initView();

        if (type == 2) {//wifi模式
            deviceNetConfigNet = new o00Ooo_2(this);
            ((DeviceNetConfigNet) this.deviceNetConfigNet.OoooOoO).start();
            this.getWifiList();
        } else {
            FileLogger.logWarn("ttttt---", "start---蓝牙");
            // The BLE device comes from the "data" parcelable extra. When it is absent, the
            // manager's reconnect is used instead of connecting to a specific device.
            this.bleDevice = (FenrofenBleDevice) this.getIntent().getParcelableExtra("data");
            //蓝牙
            this.bleManager = DeviceBleHelper.getInstance().getScanner();
            this.bleManager.setAutoConnect(true);
            this.bleConnectCallback = new BleConnectCallback(this, 1);
            // Stored in deviceHolder so that onDestroy can check whether the holder still points
            // at this screen's callback before clearing it.
            this.bleManager.deviceHolder = bleConnectCallback;
            BleSessionManager.initBle(getApplication());
            // The searching panel is shown before the connection starts, so the spinner is visible
            // while the link comes up.
            showSearching();
            if (this.bleDevice == null) {
                this.bleManager.connectManager.reconnect();
            } else {
                this.bleManager.connect(bleDevice, bleConnectCallback);
            }
        }
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.add_wifi_setup));
        TextView topTitle = (TextView) this.findViewById(R.id.tv_top_title);
        this.alertView = (TextView) this.findViewById(R.id.tv_alert);
        this.searchLayout = (RelativeLayout) this.findViewById(R.id.rl_search);
        LinearLayout wifiNameRow = (LinearLayout) findViewById(R.id.ll_wifi_name);
        this.searchingLayout = (LinearLayout) this.findViewById(R.id.ll_searching);
        this.searchingImage = (ImageView) this.findViewById(R.id.iv_searching);
        this.noWifiListLayout = (LinearLayout) this.findViewById(R.id.ll_no_wifi_list);
        this.failMsgView = (TextView) this.findViewById(R.id.tv_fail_msg);
        this.addView = (TextView) this.findViewById(R.id.tv_add);
        this.wifiNameLayout = (LinearLayout) this.findViewById(R.id.rl_wifi_name);
        this.wifiNameEditText = (EditText) this.findViewById(R.id.wifi_name_et);
        this.changeWifiView = (ImageView) this.findViewById(R.id.tv_change_wifi);
        this.wifiListLayout = (LinearLayout) this.findViewById(R.id.ll_wifi_list);
        this.wifiRecyclerView = (RecyclerView) this.findViewById(R.id.rv_wifi_list);
        this.pwdLayout = (TextInputLayout) this.findViewById(R.id.layout_pwd);
        this.pwdEditText = (ClearEditText) this.findViewById(R.id.pwd_et);
        this.pwdCheckView = (ImageView) this.findViewById(R.id.tv_pwd_chk);
        LinearLayout layout_next = (LinearLayout) this.findViewById(R.id.layout_next);
        this.nextView = (TextView) this.findViewById(R.id.tv_next);
        TextView tip = (TextView) findViewById(R.id.tv_tip);
        tip.setText("*" + getString(R.string.com_add_pwd_tip));
        // Next starts disabled; initView itself never enables it.
        this.nextView.setEnabled(false);
        CommonUtils3.loadCircleResource(this.searchingImage, R.drawable.ic_searching_wifi);
        if (isDeviceSupport5Hz) {
            alertView.setText(getString(R.string.com_add_device_select_wifi_5g));
        }
        this.wifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new com.dormelin.weeye.view.adapter.MultiTypeAdapter(R.layout.get_device_wifi_list_item, 7, this.adapterWifiList);
        this.wifiRecyclerView.setAdapter(this.wifiAdapter);
        this.wifiAdapter.clickListener = new WifiListCallback(this);
        this.addView.setOnClickListener(new WifiListClickListener(this, 1));
        this.nextView.setOnClickListener(new WifiListClickListener(this, 2));
        this.changeWifiView.setOnClickListener(new WifiListClickListener(this, 3));
        this.wifiNameEditText.addTextChangedListener(new SetupTextWatcher(this, 0));
        EditText editText = this.pwdEditText;
        // The password field's initial enabled state is computed from the current name text,
        // because SetupTextWatcher reacts only to later changes.
        boolean empty = this.wifiNameEditText.getText().toString().isEmpty();
        editText.setEnabled(!empty);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        if (bleManager != null) {
            bleManager.release();
        }
        return false;
    }

    public final void showWifiScanResult() {
        // Shows the toolbar reset button, wired to the listener with mode 4, then either
        // preselects a scanned network or shows the no-network panel.
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.ic_black_reset);
        ivSubmit.setOnClickListener(new WifiListClickListener(this, 4));

        String str;
        if (this.allScanWifiList != null && this.allScanWifiList.size() > 0) {
            List list;
            if (type == 2) {
                list = this.allScanWifiList;
                // Only Wi-Fi mode passes the list through o00Ooo_2.OooOo00 before selection. BLE
                // results are used in the order they were received.
                o00Ooo_2.OooOo00(list);
                this.allScanWifiList = list;
            }

            this.wifiListHasPwd.clear();
            // only the first wifi with a saved password is kept
            for (int i = 0; i < this.allScanWifiList.size(); i++) {
                str = this.deviceCallback.getPassword(((DeviceWifiListBean) this.allScanWifiList.get(i)).getS());
                if (str != null && !str.isEmpty()) {
                    this.wifiListHasPwd.add((DeviceWifiListBean) this.allScanWifiList.get(i));
                    break;
                }
            }

            FileLogger.logWarn("ttttt---1", GsonUtil.toJson(allScanWifiList));

            // If a network with a saved password exists, the list is collapsed and that network is
            // preselected; otherwise the list is expanded and the first entry is preselected. For
            // example, with [A, B with a saved password, C], wifiListHasPwd becomes [B], the list
            // collapses and B fills the fields.
            if (this.wifiListHasPwd != null && this.wifiListHasPwd.size() > 0) {
                showWifiList(2);
                if (!TextUtils.isEmpty(((DeviceWifiListBean) this.wifiListHasPwd.get(0)).getS())) {
                    this.selectedWifi = (DeviceWifiListBean) this.wifiListHasPwd.get(0);
                    this.selectWifi(((DeviceWifiListBean) this.wifiListHasPwd.get(0)).getS());
                }
            } else {
                this.showWifiList(1);
                if (this.allScanWifiList != null && this.allScanWifiList.size() > 0) {
                    if (!TextUtils.isEmpty(((DeviceWifiListBean) this.allScanWifiList.get(0)).getS())) {
                        this.selectedWifi = (DeviceWifiListBean) this.allScanWifiList.get(0);
                        this.selectWifi(((DeviceWifiListBean) this.allScanWifiList.get(0)).getS());
                    }
                }
            }
        } else {
            // Reached when the scan list is null or empty. It shows the failure panel with a label
            // that depends on retryCount.
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchingLayout.setVisibility(View.GONE);
            this.noWifiListLayout.setVisibility(View.VISIBLE);
            this.wifiNameLayout.setVisibility(View.GONE);
            this.failMsgView.setText(this.getString(R.string.toast_scan_wifi_failed));
            if (this.retryCount <= 0) {
                this.addView.setText(this.getString(R.string.com_wifi_input));
            } else {
                this.addView.setText(this.getString(R.string.alert_search_bluetooth_rescan));
            }

            this.gotDeviceStartedAction = false;
        }
    }

    /**
     * In Wi-Fi mode it returns early when no scanner exists. Otherwise it either starts a scan or
     * shows the current results at once.
     */
    public final void getWifiList() {
        FileLogger.logWarn("ttttt---", "start---1");
        if (type == 2) {
            if (this.deviceNetConfigNet == null) {
                return;
            }
            scanTimeoutSeconds = 30;
            // When OoooOOo returns false, no scan is started and whatever allScanWifiList already
            // holds is shown immediately.
            if (this.deviceNetConfigNet.OoooOOo()) {
                showSearching();
                // A fresh list keeps earlier results out of the new scan. The 30-second timeout
                // message is posted before the scan starts, so it is pending even if no callback
                // arrives.
                allScanWifiList = new ArrayList<>();
                handler.sendEmptyMessageDelayed(4352, 30000L);
                this.deviceNetConfigNet.OooOoo(new WifiListCallback(this));
                return;
            }
            showWifiScanResult();
            return;
        }
        FileLogger.logWarn("ttttt---", "start---");
        // BLE mode asks the device for its wifi list with command 260 and a 6000 ms timeout;
        // results arrive through deviceListener, which must be set before sending.
        ResultCallback cb = new ResultCallback(this, 1);
        WifiListCallback wifiListCallback = new WifiListCallback(this);
        BleSessionManager session = this.bleManager.connectManager;
        session.deviceListener = wifiListCallback;
        session.sendPacket(260, -1, null, 6000, cb, false);
    }

    public final void submitWifiConfig() {
        // Creates the scanner if needed. It sends the typed name and password, not selectedSsid,
        // so manual edits take effect; PlaybackCallbacks with mode 4 receives the outcome of
        // OoooOoo.
        if (this.deviceNetConfigNet == null) {
            this.deviceNetConfigNet = new o00Ooo_2(this);
        }

        String sssid = this.wifiNameEditText.getText().toString();
        String spwd = this.pwdEditText.getText().toString();
        this.deviceNetConfigNet.OoooOoo(sssid, spwd, new PlaybackCallbacks(this, sssid, spwd, 4));
    }

    public final void showSearching() {
        // Clears the password field along with switching panels, so a rescan never leaves an
        // earlier network's password in place.
        AddDeviceGetWifiListActivity activity = this;
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchingLayout.setVisibility(View.VISIBLE);
        activity.noWifiListLayout.setVisibility(View.GONE);
        activity.wifiNameLayout.setVisibility(View.GONE);
        activity.pwdEditText.setText("");
        activity.wifiListLayout.setVisibility(View.GONE);
    }

    public final void sendWifiConfig() {
        // Works like submitWifiConfig but goes through Ooooo00, with a DayRecordTask in mode 3
        // carrying the same name and password.
        if (this.deviceNetConfigNet == null) {
            this.deviceNetConfigNet = new o00Ooo_2(this);
        }

        String wfname = this.wifiNameEditText.getText().toString();
        String pwd = this.pwdEditText.getText().toString();
        this.deviceNetConfigNet.Ooooo00(wfname, pwd, new DayRecordTask(this, wfname, pwd, 3));
    }

    public final void showDeviceNotFound() {
        // The dialog is built once and reused on later calls, and is skipped while the activity is
        // finishing so it is never shown on a window that is going away. Its positive button is
        // labelled cancel and its negative button try again, both handled by DismissDialogListener
        // with codes 3 and 4.
        if (this.isFinishing()) {
            return;
        }

        if (this.notFoundDialog == null) {
            String msg = this.getString(R.string.alert_device_not_found);
            String title = this.getString(R.string.alert_null_search);
            String positive = this.getString(R.string.com_cancel);
            String negtive = this.getString(R.string.add_try_again);
            this.notFoundDialog = CommonUtils2.createMessageDialog(this, msg, title, positive, new DismissDialogListener(3), negtive, new DismissDialogListener(4), false);
        }

        this.notFoundDialog.show();
    }

    @Override
    public void onBackClick(View view) {
        super.onBackClick(view);
        if (this.bleManager != null) {
            this.bleManager.release();
        }
    }

    /**
     * The tag stores the current visibility state for the toggle listener. Input type 129 is a
     * hidden text password and 145 is visible text; the cursor is moved to the end after each
     * change.
     */
    public final void setPwdVisible(boolean isVisible) {
        AddDeviceGetWifiListActivity activity = this;
        activity.pwdCheckView.setTag(Boolean.valueOf(isVisible));
        if (!isVisible) {
            activity.pwdCheckView.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_sercert);
            activity.pwdEditText.setInputType(129);
            Editable editText = activity.pwdEditText.getText();
            Selection.setSelection(editText, editText.length());
        } else {
            activity.pwdEditText.setInputType(145);
            Editable pin = activity.pwdEditText.getText();
            Selection.setSelection(pin, pin.length());
            activity.pwdCheckView.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_see);
        }
    }

    public final void selectWifi(String ssid) {
        // Forces the password to be visible, then fills the name and the saved password, or an
        // empty string when none is stored. The name is set first, so SetupTextWatcher enables the
        // password field before the password is written.
        this.selectedSsid = ssid;
        setPwdVisible(true);
        String savedPwd = this.deviceCallback.getPassword(ssid);
        this.wifiNameEditText.setText(this.selectedSsid);
        if (savedPwd != null && !savedPwd.isEmpty()) {
            this.pwdEditText.setText(savedPwd);
        } else {
            this.pwdEditText.setText("");
        }
        // A new toggle listener (mode 0) is attached on each selection; it reads the tag that
        // setPwdVisible stores.
        this.pwdCheckView.setOnClickListener(new WifiListClickListener(this, 0));
    }

    /**
     * mode 1 expands the wifi list, any other value collapses it
     */
    public final void showWifiList(int mode) {
        this.searchLayout.setVisibility(View.GONE);
        this.searchingLayout.setVisibility(View.GONE);
        this.noWifiListLayout.setVisibility(View.GONE);
        this.wifiNameLayout.setVisibility(View.VISIBLE);
        if (mode == 1) {
            this.wifiListLayout.setVisibility(View.VISIBLE);
            this.changeWifiView.setImageResource(R.drawable.ic_arrow_up_black);
            this.isWifiListExpanded = true;
        } else {
            this.isWifiListExpanded = false;
            this.wifiListLayout.setVisibility(View.GONE);
            this.changeWifiView.setImageResource(R.drawable.ic_arrow_down_black);
        }
        // The adapter receives the scan list itself, so it shows the full scan result whether the
        // list is expanded or collapsed.
        this.adapterWifiList = this.allScanWifiList;
        this.wifiAdapter.items = this.adapterWifiList;
        this.wifiAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AddDeviceGetWifiListActivity activity = this;
        if (requestCode == 35 && resultCode != 0) {
            if (resultCode == -1) {
                activity.setResult(-1, data);
                activity.finish();
            }
        }

        if (resultCode == -1) {
            activity.setResult(-1, data);
            activity.finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.bleManager != null) {
            this.bleManager.setAutoConnect(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeMessages(4352);
        if (this.deviceNetConfigNet != null) {
            ((DeviceNetConfigNet) this.deviceNetConfigNet.OoooOoO).stop();
        }
        if (bleManager != null) {
            // The holder is cleared only while it still holds this screen's callback, so a
            // callback installed elsewhere is left in place.
            if (bleManager.deviceHolder == bleConnectCallback) {
                bleManager.deviceHolder = null;
            }
            BleSessionManager session = bleManager.connectManager;
            session.listeners.clear();
            session.deviceListener = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_device_get_wifi_list);
        this.setWhiteToolbar();
        this.initData();
    }
}
