/*
 * Searches for devices over Bluetooth LE using a BleSessionManager and lists the results in a
 * RecyclerView, with an animated loading view and a counter starting at 130. onCreate reads the
 * isFromScan and SN extras, registers a Bluetooth state receiver, creates the scanner with its
 * session listener and builds the list. It then requests the Bluetooth permissions that fit the
 * Android version, and a callback continues from there. skipNextResume stops the first onResume
 * from asking again. After onRestart clears that flag, each later resume asks again, with the
 * counter and found list reset. timeoutHandler drops message 300 on pause and all its messages on
 * destroy.
 */
package com.elvifen.module_add_device.view.hunt;

import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.text2.MiscUtils;

import app.pay.wechat.ActionCallback;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.HuntSearchDevAdapter;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;

import com.facebook.drawee.controller.AbstractDraweeController;

import app.callback4.MultiCallback;

import item.DeviceCallback;

import app.ble.BleSessionManager;

import app.zaldavo.ActionReceiver;

/**
 * @ClassName: HuntBleSearchActivity
 */
public class HuntBleSearchActivity extends BaseActivity {
    /**
     * Serial number from the SN extra; empty when the key is missing.
     */
    public String deviceSn;

    public BleSessionManager bleScanner;
    public SimpleDraweeView loadingView;

    public TextView timeText;
    public HuntSearchDevAdapter devAdapter;
    public LinearLayout chooseLayout;
    public RecyclerView devRecyclerView;
    /**
     * Set back to 130 on each restart, together with clearing the found devices.
     */
    public int scanTimeoutSeconds = 130;
    public boolean fromScan;
    public ActionReceiver bluetoothStateReceiver;

    public final String logTag = "HuntBleSearchActivity-log";
    /**
     * Raw list of devices found in the current scan, cleared in onRestart.
     */
    public final ArrayList foundDevices = new ArrayList();
    /**
     * True only until the first onRestart, so the onResume that follows onCreate does not repeat
     * the permission request.
     */
    public boolean skipNextResume = true;

    public FenrofenBleDevice selectedDevice;
    public Handler timeoutHandler;
    public String token;

    public HuntBleSearchActivity() {
        // The handler is built in the constructor, so it exists before onCreate and is only nulled
        // in onDestroy.
        timeoutHandler = new Handler(new ChimeMessageHandler(this,8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_ble_search);
        setWhiteToolbar();

        initData();
        initView();
        requestBlePermissions();
    }

    public final void requestBlePermissions() {
        // Android 12 and above use BLUETOOTH_CONNECT and BLUETOOTH_SCAN; earlier versions request
        // BLUETOOTH and fine location instead.
        String permissionArray[] =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN} : new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION};
        subscribeAfterPermission(new MultiCallback(this,26),permissionArray);
    }


    @Override
    public final void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromScan = bundle.getBoolean("isFromScan", false);
            deviceSn = bundle.getString("SN", "");
        }
        // Arriving from a scan, the shared BLE scanner stops auto-connecting (as SmartWiFiActivity does).
        if(fromScan) {
            DeviceBleHelper.getInstance().getScanner().setAutoConnect(false);
        }
        bluetoothStateReceiver = new ActionReceiver(this,26);
        IntentFilter filter_bluetooth = MiscUtils.intentFilterForAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter_bluetooth);
        // initBle is given the application before the scanner is created, and the listener is set
        // only after that.
        BleSessionManager.initBle(getApplication());
        bleScanner = new BleSessionManager(true);
        bleScanner.sessionListener = new ActionCallback(this,22);
    }


    @Override
    public final void initView() {
        setTitle2(getString(R.string.device_add_hunting_bluetooth));
        timeText = findViewById(R.id.tv_time);
        chooseLayout = findViewById(R.id.ll_choose_add_dev);
        devRecyclerView = findViewById(R.id.recyclerViewDev);
        loadingView = findViewById(R.id.loading);
        // The adapter starts with no data; devices are added to it later.
        devAdapter = new HuntSearchDevAdapter(R.layout.item_single_hunt_device, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        devRecyclerView.setLayoutManager(layoutManager);
        devRecyclerView.setAdapter(devAdapter);
        devAdapter.clickCallback = new DeviceCallback(this,27);

    }

    /**
     * Starts or stops the loading view's animation; it does nothing while the view has no
     * controller or the controller has no Animatable yet.
     */
    public final void setLoadingAnimation(boolean begin) {
        AbstractDraweeController controller = (AbstractDraweeController) loadingView.getController();
        if (controller != null) {
            Object drawable = controller.getAnimatable();
            Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
            if (animatable != null) {
                if (begin) {
                    animatable.start();
                } else {
                    animatable.stop();
                }
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        setLoadingAnimation(true);
        // From now on every resume asks for permissions again, which restarts the search.
        skipNextResume = false;
        scanTimeoutSeconds = 130;
        foundDevices.clear();
    }


    @Override
    public final void onResume() {
        super.onResume();
        if(skipNextResume){
            return;
        }
        requestBlePermissions();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only message 300 is removed on pause; any other queued messages stay until onDestroy.
        timeoutHandler.removeMessages(300);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
        bleScanner.sessionListener = null;
        if (bleScanner != null) {
            bleScanner.reset();
            bleScanner = null;
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
