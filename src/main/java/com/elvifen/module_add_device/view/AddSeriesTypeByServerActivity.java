/*
 * Lets the user pick a device model from server-supplied product categories and prepares the
 * pairing arguments for it, while getting Bluetooth and location ready for a BLE scan. onCreate
 * sets the layout and calls runAfterLoad, which wires both lists, loads product data through
 * onBeforeLoad and asks for the Bluetooth runtime permissions. Product data comes from an MMKV
 * cache if it is less than a day old; otherwise, or if filtering leaves it empty, it is requested
 * from DeviceManager. filterProductKinds prunes that data into productKinds, and
 * saveDistributionType turns a chosen Devices entry into keys in distributionArgs. The permission
 * dialog, its four status views and bluetoothOpenLayout are shared between showPermissionDialog2,
 * refreshPermissionDialog and permissionGranted, which decide whether to prompt the user or start
 * scanning.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.AppUtils;
import app.core.DistributionTypeResolver;
import app.core.GsonUtil;
import app.devicesetup.adapter.DeviceGroupAdapter;
import app.devicesetup.adapter.ProductAdapter;
import app.cache2.EventReporter;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.callback11.DeviceManager;
import app.zaldavo.ActionReceiver;
import app.device.DeviceState;
import app.device.PreferenceStore;
import app.device.FileLogger;
import app.ble.BleSessionManager;
import app.dialog2.DismissableDialog;
import app.text2.MiscUtils;
import app.ui.dialog.BluetoothDeviceSheet;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;

/**
 * Lists product categories and products, tracks the permission-dialog state, and owns the
 * Bluetooth state receiver and the scan sheet, releasing both in onDestroy.
 */
public class AddSeriesTypeByServerActivity extends BaseActivity {
    public RecyclerView productRecyclerView;
    public RecyclerView kindRecyclerView;
    public ProductAdapter productAdapter;
    public DeviceGroupAdapter kindAdapter;
    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Read and cleared by onResume, which then only writes a log marker.
     */
    public boolean needRefreshOnResume;

    /**
     * onBeforeLoad sends message 200 here when usable cached product data has been loaded into
     * productKinds.
     */
    public final Handler handler3 = new Handler(new ActivityMessageHandler(this, 4));
    public BluetoothDeviceSheet scanTask;
    /**
     * Starts empty, is replaced by the launching intent's extras in runAfterLoad, and is filled by
     * saveDistributionType with deviceTypeID and DistributionType.
     */
    public Bundle distributionArgs = new Bundle();
    public ActionReceiver bluetoothReceiver;
    public RelativeLayout bluetoothOpenLayout;
    public DismissableDialog permissionDialog;
    /**
     * Assigned only inside filterProductKinds, so it stays null until non-empty data has been
     * filtered at least once.
     */
    public ProductKinds productKinds;
    public boolean shouldLoad = true;
    public boolean isPendingRefresh;
    public TextView statusHintTwo;
    public TextView allowStatusView;
    public TextView statusHintOne;
    public TextView allowStatusTwo;

    @Override
    public final void onBeforeLoad() {
        // Saves the serial numbers of DeviceState's pending items under DEVICE_LIST_FIRST_KEY
        // before any product data is loaded; an empty pending list stores an empty list.
        List<CameraInfo> devices = DeviceState.INSTANCE.pendingItems;
        ArrayList<String> snNumbers = new ArrayList<>();
        for (CameraInfo device : devices) {
            snNumbers.add(device.getSnNum());
        }
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, snNumbers);
        MMKV mmkv = PreferenceStore.defaultStore;
        // 缓存24小时内有效且不为空时，使用缓存的产品列表
        if (System.currentTimeMillis() - PreferenceStore.getLong("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME") < 1000 * 60 * 60 * 24 && !TextUtils.isEmpty(mmkv.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA", ""))) {
            ProductKinds productKinds = (ProductKinds) GsonUtil.fromJson(ProductKinds.class,
                    mmkv.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA",
                            ""));
            // If the parsed object is null or has no kinds, filterProductKinds leaves
            // this.productKinds untouched, so the check below sees the earlier value, which is
            // null on first load.
            filterProductKinds(productKinds);
            // Also catches the case where filtering removed every kind and left this.productKinds
            // empty.
            if (this.productKinds == null || this.productKinds.getProductKind().size() <= 0) {
                // 如果当前保存的是空的，则获取接口的产品大类列表
                DeviceManager.getInstance().getMainAddProductList(new AddSeriesTypeCallback(this, 4));
            } else {
                handler3.sendEmptyMessage(200);
            }
        } else {
            //缓存过期或为空时，从接口获取
            DeviceManager.getInstance().getMainAddProductList(new AddSeriesTypeCallback(this, 4));
        }
        // The API token is requested on every path, whether or not the cache was used.
        DeviceManager.getInstance().getApiToken(new AddSeriesTypeCallback(this, 1));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_select_device));
        // When extras exist they replace the whole bundle rather than merging into it.
        if (getIntent().getExtras() != null) {
            distributionArgs = getIntent().getExtras();
        }
        productRecyclerView = findViewById(R.id.recyclerView_product);
        kindRecyclerView = findViewById(R.id.recyclerView_kind);
        bluetoothOpenLayout = findViewById(R.id.rl_open_bt);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        productRecyclerView.setLayoutManager(manager);

        productAdapter = new ProductAdapter(this, new AddSeriesTypeCallback(this, 2));
        productRecyclerView.setAdapter(productAdapter);

        kindAdapter = new DeviceGroupAdapter(this);
        kindAdapter.listener = new AddSeriesTypeCallback(this, 3);
        LinearLayoutManager kindManager = new LinearLayoutManager(this);
        kindRecyclerView.setLayoutManager(kindManager);
        kindRecyclerView.setAdapter(kindAdapter);
        // Runs only after both adapters are attached to their RecyclerViews.
        onBeforeLoad();
        BleSessionManager.initBle(getApplication());
        FileLogger.logWarn("get----", "1");
        // At this point permissionDialog is still null, so the refresh inside
        // requestBluetoothPermissions changes nothing on screen.
        requestBluetoothPermissions();

        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setImageResource(R.drawable.ic_btn_sn);
        ivSubmit.setOnClickListener(new AddDeviceClickListener(this, 1));
    }

    /**
     * Stores the chosen device as JSON, then maps its device type to a deviceTypeID and a
     * DistributionType; unlisted types fall to the default of ID 2 and type 1.
     */
    public final void saveDistributionType(Devices device) {
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE", GsonUtil.toJson(device));
        int type = device.getDeviceType();
        // The returned bundle replaces distributionArgs, so the keys written below go into
        // whatever putDeviceFlags returns.
        distributionArgs = DistributionTypeResolver.putDeviceFlags(device, distributionArgs);
        switch (type) {
            case 3:
                distributionArgs.putInt("deviceTypeID", 8);
                distributionArgs.putInt("DistributionType", 1);
                break;
            case 1:
                distributionArgs.putInt("deviceTypeID", 4);
                distributionArgs.putInt("DistributionType", 1);
                break;
            case 2:
                distributionArgs.putInt("deviceTypeID", 5);
                distributionArgs.putInt("DistributionType", 1);
                break;
            case 14:
                distributionArgs.putInt("deviceTypeID", 11);
                distributionArgs.putInt("DistributionType", 5);
                break;
            // Type 15 is the only case that picks its distribution type from Bluetooth support:
            // with Bluetooth it gets 6, without it 3.
            case 15:
                distributionArgs.putInt("deviceTypeID", 7);
                if (device.isSupportBluetooth()) {
                    distributionArgs.putInt("DistributionType", 6);
                } else {
                    distributionArgs.putInt("DistributionType", 3);
                }
                break;
            case 17:
                distributionArgs.putInt("deviceTypeID", 104);
                distributionArgs.putInt("DistributionType", 5);
                break;
            case 19:
                distributionArgs.putInt("deviceTypeID", 3);
                distributionArgs.putInt("DistributionType", 1);
                break;
            case 22:
                distributionArgs.putInt("deviceTypeID", 22);
                distributionArgs.putInt("DistributionType", 6);
                break;
            default:
                distributionArgs.putInt("deviceTypeID", 2);
                distributionArgs.putInt("DistributionType", 1);
                break;
        }
        // Only entries that ended with DistributionType 1 are reconsidered. Example: a type 1
        // device without QR code or Bluetooth but with AP support gets deviceTypeID 4 and
        // DistributionType 2, and with none of the three it keeps 1.
        if (!device.isSupportQrCode() && distributionArgs.getInt("DistributionType") == 1) {
            if (device.isSupportBluetooth()) {
                distributionArgs.putInt("DistributionType", 6);
            } else {
                if (device.getSupportAp()) {
                    distributionArgs.putInt("DistributionType", 2);
                } else {
                    distributionArgs.putInt("DistributionType", 1);
                }
            }
        }
    }

    public final void requestBluetoothPermissions() {
        refreshPermissionDialog();
        String[] permissions;
        // From API 31 Bluetooth access is split into the runtime permissions BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN; older releases request only BLUETOOTH.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN};
        } else {
            permissions = new String[]{Manifest.permission.BLUETOOTH};
        }
        subscribeAfterPermission(new AddSeriesTypeCallback(this, 6), permissions);
    }

    /**
     * 移除空的大类、空的分组以及协议版本高于17的产品
     */
    public final void filterProductKinds(ProductKinds productKinds) {
        // Null or empty input returns at once without touching this.productKinds.
        if (productKinds != null && productKinds.getProductKind().size() > 0) {
            boolean refresh = false;
            // 移除没有内容的大类
            for (Iterator<TypeNameValue> it = productKinds.getProductKind().iterator(); it.hasNext();
            ) {
                TypeNameValue productKind = it.next();
                if (productKind.getDetail().size() == 0) {
                    it.remove();
                    refresh = true;
                }
            }
            // Empty groups are removed before the protocol check, so a group emptied by that check
            // stays until the recursive pass removes it.
            for (int i = 0; i < productKinds.getProductKind().size(); i++) {
                TypeNameValue productKind = productKinds.getProductKind().get(i);
                for (Iterator<DeviceData> it = productKind.getDetail().iterator();
                     it.hasNext(); ) {
                    DeviceData deviceData = it.next();
                    if (deviceData.getDevices().size() == 0) {
                        it.remove();
                        refresh = true;
                    }
                }
                for (int k = 0; k < productKind.getDetail().size(); k++) {
                    for (Iterator<Devices> it = productKind.getDetail().get(k).getDevices().iterator(); it.hasNext(); ) {
                        Devices product = it.next();
                        // Keeps only devices whose parsed protocol version is 17 or lower.
                        if (CommonUtils.parseIntOrMinusOne(product.getAppProtocolVersion()) > 17) {
                            it.remove();
                            refresh = true;
                        }
                    }
                }
            }
            this.productKinds = productKinds;
            // Each removal can empty a parent, so the method repeats until a pass removes nothing.
            // Example: a kind whose one group holds one device with version 18 loses the device,
            // then the group, then the kind, and a final pass stops. If the last kind goes, the
            // recursive call returns early, leaving this.productKinds as the already-emptied
            // object.
            if (refresh) {
                filterProductKinds(productKinds);
            }
        }
    }

    /**
     * Reads the system location mode; a missing setting is logged and treated as location being
     * off.
     */
    public final boolean isLocationEnabled() {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode =
                    Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(this.getClass().getName(), e.getMessage());
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public final void showPermissionDialog2() {
        // The dialog and its status views are built only once, and later calls reuse them. The
        // click listener on bluetoothOpenLayout is also attached here, so it has none until the
        // dialog is first shown.
        if (null == permissionDialog) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons, null);
            permissionDialog = new DismissableDialog(this, view, true);
            ImageView ivClose = view.findViewById(R.id.iv_x);
            statusHintOne = view.findViewById(R.id.tv_permisssons_status_1);
            statusHintTwo = view.findViewById(R.id.tv_permisssons_status_2);
            allowStatusView = view.findViewById(R.id.tv_permisssons_status_allow);
            allowStatusTwo = view.findViewById(R.id.tv_permisssons_status_allow2);
            allowStatusView.setText(getString(R.string.com_permissons_allow) + "\u221A");
            allowStatusTwo.setText(getString(R.string.com_permissons_allow) + "\u221A");
            view.findViewById(R.id.v_tran).setOnClickListener(new CountdownViewState(this, 0));
            ivClose.setOnClickListener(new CountdownViewState(this, 1));
            statusHintOne.setOnClickListener(new CountdownViewState(this, 2));
            statusHintTwo.setOnClickListener(new CountdownViewState(this, 3));
            permissionDialog.setOnDismissListener(new EmptyDismissListener());
            bluetoothOpenLayout.setOnClickListener(new CountdownViewState(this, 4));
        }
        // Updates the rows to the current Bluetooth and location state before the dialog is shown.
        refreshPermissionDialog();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog.show();
    }

    public final void refreshPermissionDialog() {
        // Does nothing until showPermissionDialog2 has built the dialog, because the status views
        // are assigned only there.
        if (permissionDialog != null) {
            boolean type = false;
            //系统蓝牙状态
            if (BleSessionManager.isBluetoothEnabled()) {
                allowStatusTwo.setVisibility(View.VISIBLE);
                statusHintTwo.setVisibility(View.GONE);
                bluetoothOpenLayout.setVisibility(View.GONE);
                // type becomes true only when Bluetooth is on, and stays true unless the location
                // branch below clears it.
                type = true;
            } else {
                allowStatusTwo.setVisibility(View.GONE);
                statusHintTwo.setVisibility(View.VISIBLE);
                bluetoothOpenLayout.setVisibility(View.VISIBLE);
            }
            // 位置授权
            if (AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!isLocationEnabled()) {
                    allowStatusView.setVisibility(View.GONE);
                    statusHintOne.setVisibility(View.VISIBLE);
                    type = false;
                } else {
                    allowStatusView.setVisibility(View.VISIBLE);
                    statusHintOne.setVisibility(View.GONE);
                }
            } else {
                allowStatusView.setVisibility(View.VISIBLE);
                statusHintOne.setVisibility(View.GONE);
            }
            // 蓝牙与位置都已满足时关闭弹窗
            if (type) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result whose extras carry back_home == 1 is passed on unchanged to this
        // activity's caller, which then finishes; other results leave the screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null
                    && data.getExtras().getInt("back_home") == 1) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before runAfterLoad looks up its views.
        setContentView(R.layout.activity_add_series_type_by_server);
        if (ConfigUtils.isRegionTest()) {
            setWhiteToolbar();
        }
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Cancels any open scan sheet and unregisters the state receiver that permissionGranted
        // may have registered.
        if (scanTask != null) {
            scanTask.cancel();
            scanTask = null;
        }
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any running BLE scan when the screen leaves the foreground; the scanner may be
        // null.
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            FileLogger.logWarn("get----", "2");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The event is sent on every start, including a return from another screen.
        EventReporter.submitEvent(EventReporter.EVENT_020101);
    }

    public final void permissionGranted() {
        // Proceeds when coarse location permission is absent or location services are on. With the
        // permission held and location off, the else branch shows the dialog instead.
        if (!AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || isLocationEnabled()) {
            // 开启蓝牙
            if (!BleSessionManager.isBluetoothEnabled()) {
                // The receiver for ACTION_STATE_CHANGED is registered at most once, however often
                // this runs, and onDestroy unregisters it.
                if (bluetoothReceiver == null) {
                    bluetoothReceiver = new ActionReceiver(this, 3);
                    IntentFilter intentFilter = MiscUtils.intentFilterForAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    registerReceiver(bluetoothReceiver, intentFilter);
                }
                showPermissionDialog2();
            } else {
                // With Bluetooth already on, the scan starts right away with a 100000 timeout, and
                // results go to DeviceScanDispatcher.
                DeviceBleHelper.getInstance().getScanner().setScanTimeout(100000);
                DeviceBleHelper.getInstance().getScanner().startScan(new DeviceScanDispatcher(this, 2));
            }
        } else {
            if (!isLocationEnabled()) {
                showPermissionDialog2();
            }
        }
    }
}
