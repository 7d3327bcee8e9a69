/*
 * Lets the user pick the Wi-Fi network that a BLE-connected device should join, from a list that
 * the device itself scans. onCreate sets up the shared scanner and the list, then starts a scan
 * 500 ms later; each scan installs a fresh result listener on the scanner's session channel and
 * sends a request packet. setState drives the screen through states 0, 2, 3 and 4, and state 4
 * hands off to SmartWiFiActivity with the chosen name and password. Auto connect is on only
 * between onStart and onStop, and onDestroy removes the listeners this screen left on the shared
 * channel.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ble.NetConfigManager;
import app.ble.BleSessionManager;
import app.ble.WifiDevice;
import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;

import app.util.AppUtils;

public class BleScanWifiActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Passed to the adapter at creation; setState clears it and then notifies the adapter, so the
     * list shows its empty view.
     */
    public final ArrayList<WifiDevice> wifiItems = new ArrayList<>();
    public MyWifiAdapter wifiAdapter;
    @BindView(R.id.ui_scanning_wifi)
    View scanningWifiV;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_wifi)
    RecyclerView wifiListView;
    public View noWantedWifiView;
    public PopupWindow popupWindow;
    /**
     * Starts at 0, the same value as DEFAULT_STATE, so a first setState(0) returns at once without
     * changing any view.
     */
    public int currentState = 0;
    public FenrofenBleDevice bleDevice;
    public NetConfigManager bleScanner;
    public BleConnectCallback deviceSelectAdapter;
    public WifiScanResultCallback wifiDeviceCallback;
    public boolean enabled;
    // Cleared when the password popup opens (WifiItemClickListener2), set by the open-network dialog
    // (DialogActionClickListener 3), read by Join (ActionClickListener 0).
    public boolean cancelled;
    public String wifiName;
    public String wifiPassword;
    public final wifi.WifiPasswordStore modeView = new wifi.WifiPasswordStore(this);

    /**
     * The flag is stored as the icon's tag so it can be read back from the view later. Both
     * branches put the cursor back at the end of the text after the input type changes.
     */
    public static void togglePasswordVisibility(boolean visible, ImageView ivVisibility, EditText editText) {
        ivVisibility.setTag(visible);

        if (!visible) {
            ivVisibility.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_sercert);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable text = editText.getText();
            Selection.setSelection(text, text.length());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // Set it to visible
            Editable text = editText.getText();
            Selection.setSelection(text, text.length());
            ivVisibility.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_see);
        }

    }

    @Override
    public final void onBeforeLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            // bleDevice stays null when the intent has no "data" extra.
            bleDevice = intent.getParcelableExtra("data");
        }
        // The scanner is taken from a shared singleton. Its device holder is pointed at this
        // screen's BleConnectCallback until onDestroy clears it.
        bleScanner = DeviceBleHelper.getInstance().getScanner();
        deviceSelectAdapter = new BleConnectCallback(this, 2);
        bleScanner.deviceHolder = deviceSelectAdapter;
        wifiDeviceCallback = new WifiScanResultCallback(this);
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_wifi_select));
        setToolbarBackground(R.color.bg_color_white);
        // The toolbar's submit icon becomes a refresh button that resets the state and scans
        // again, the same as the restart button below.
        ivSubmit.setImageResource(R.drawable.ic_right_refresh);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(v -> {
            setState(DEFAULT_STATE);
            startScan();
        });
        findViewById(R.id.btn_restart_scan_wifi).setOnClickListener(v -> {
            setState(DEFAULT_STATE);
            startScan();
        });
        noWantedWifiView = findViewById(R.id.tv_no_wanted_wifi);
        noWantedWifiView.setOnClickListener(v -> {
            // Auto connect is switched off before leaving for manual hotspot entry.
            bleScanner.setAutoConnect(false);
            // State 4 is handled in setState, which starts SmartWiFiActivity and finishes this
            // screen.
            setState(4);
        });
        // 列表
        wifiListView.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new MyWifiAdapter(wifiItems);
        wifiAdapter.bindToRecyclerView(wifiListView);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_nodata);
        wifiAdapter.setEmptyView(emptyView);
        // Screen starts in state 2, which clears the list and shows the scanning view.
        wifiAdapter.setOnItemClickListener(new WifiItemClickListener2(this));
        // 刷新
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        swipeRefreshLayout.setOnRefreshListener(this::startScan);
        setState(2);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Releases the shared scanner every time it is called and always returns false.
        bleScanner.release();
        return false;
    }

    @Override
    public final void requestPermissions() {
        // Only sets the content background here; it asks for no permissions.
        AppUtils.setContentBackground(this, R.color.color_white);
    }

    public final void startScan() {
        // Turns on the pull-to-refresh spinner, the same one the swipe gesture starts, so the list
        // shows that a scan is running.
        swipeRefreshLayout.setRefreshing(true);
        ResultCallback callback = new ResultCallback(this, 0);
        WifiScanResultCallback listener = new WifiScanResultCallback(this);
        BleSessionManager channel = bleScanner.connectManager;
        channel.deviceListener = listener;
        // Command 260 asks the device for its Wi-Fi list with a 6000 ms timeout. Results arrive
        // through the WifiScanResultCallback installed on the shared channel just above, so a newer scan
        // replaces the older listener.
        channel.sendPacket(260, -1, null, 6000, callback, false);
    }

    public final void setState(int state) {
        // Equal states return early, so callers that want the state's views rebuilt must first
        // switch to another state, as the refresh buttons do with DEFAULT_STATE.
        if (state == currentState) {
            return;
        }
        //之前的状态
        if (currentState != 2) {
            // Only leaving state 3 hides the scanning view; leaving any other state leaves it as
            // it was.
            if (currentState == 3) {
                scanningWifiV.setVisibility(View.GONE);
            }
        }
        currentState = state;
        if (currentState == 2) {
            ((TextView) wifiAdapter.getEmptyView().findViewById(R.id.tv_empty_view_tip)).setText(R.string.device_bt_error_retry_connect);
            wifiItems.clear();
            wifiAdapter.notifyDataSetChanged();
            scanningWifiV.setVisibility(View.VISIBLE);
        } else if (currentState == 3) {
            ((TextView) wifiAdapter.getEmptyView().findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_list_no_data);
            wifiItems.clear();
            wifiAdapter.notifyDataSetChanged();
            scanningWifiV.setVisibility(View.VISIBLE);
        } else if (currentState == 4) {
            //跳转热点名称及热点密码界面
            currentState = 3;
            scanningWifiV.setVisibility(View.VISIBLE);
            ((TextView) wifiAdapter.getEmptyView().findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_list_no_data);
            Bundle bundle = new Bundle();
            // The outgoing bundle holds every extra this screen received, plus the Wi-Fi name, the
            // password and DistributionType 6.
            Intent intent = this.getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    bundle.putAll(extras);
                }
            }
            bundle.putString("wifi_name", wifiName);
            bundle.putString("wifi_pwd", wifiPassword);
            bundle.putInt("DistributionType", 6);
            startActivityWithBundle(SmartWiFiActivity.class, bundle);
            finish();
        }
        if (currentState == 3) {
            noWantedWifiView.setVisibility(View.VISIBLE);
        } else {
            noWantedWifiView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBackClick(View view) {
        super.onBackClick(view);
        bleScanner.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onBeforeLoad and runAfterLoad, as they look up views in
        // it.
        setContentView(R.layout.activity_ble_scan_wifi);
        useDefaultToolbar = false;
        onBeforeLoad();
        runAfterLoad();
        setLoadingVisible(true);
        // Loading indicator is shown first and the scan runs half a second later on the base
        // class's handler.
        handler.postDelayed(this::startScan, 500);
    }

    @Override
    public final void onDestroy() {
        if (bleScanner != null) {
            // The holder is cleared only while it still points at this screen's callback, so a
            // holder that something else set later is kept.
            if (bleScanner.deviceHolder == deviceSelectAdapter) {
                bleScanner.deviceHolder = null;
            }
            BleSessionManager channel = bleScanner.connectManager;
            // Clears every listener on the shared channel, not only the ones added here.
            channel.listeners.clear();
            channel.deviceListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Auto connect is on only while the screen is visible, as onStop turns it off again.
        super.onStart();
        bleScanner.setAutoConnect(true);
    }

    @Override
    public final void onStop() {
        // Auto connect is turned off before the base class stops.
        bleScanner.setAutoConnect(false);
        super.onStop();
    }

    /**
     * Shows the scanned networks in three row kinds (network, title and divider), and
     * WifiItemTypeDelegate decides each row's kind.
     */
    public static class MyWifiAdapter extends BaseQuickAdapter<WifiDevice, BaseViewHolder> {

        private static final int TYPE_DATA = 0;
        private static final int TYPE_TITLE = 1;
        private static final int TYPE_DIVIDER = 2;

        public MyWifiAdapter(ArrayList<WifiDevice> wifis) {
            super(wifis);
            setMultiTypeDelegate(new WifiItemTypeDelegate());
            getMultiTypeDelegate().registerItemType(TYPE_DATA, R.layout.item_bt_wifi);
            getMultiTypeDelegate().registerItemType(TYPE_TITLE, R.layout.item_bt_wifi_title);
            getMultiTypeDelegate().registerItemType(TYPE_DIVIDER, R.layout.item_bt_wifi_divider);
        }

        @Override
        public void convert(BaseViewHolder holder, WifiDevice item) {
            int itemType = getDefItemViewType(holder.getLayoutPosition());
            if (itemType == TYPE_DATA) {
                // The lock icon shows for any security value other than 0; with 0 the network is
                // treated as open.
                holder.setVisible(R.id.iv_pwd, !(item.security == 0));
                holder.setText(R.id.tv_name, item.ssid);
            } else if (itemType == TYPE_TITLE) {
                // A title row uses the item's ssid as the heading text; divider rows bind nothing.
                holder.setText(R.id.tv_title, item.ssid);
            }
        }
    }
}
