/*
 * Connects to the chosen BLE device for network setup while showing a connecting dialog and a
 * countdown starting at 130. initData reads the device from the camearInfo extra and creates the
 * NetConfigManager only when extras exist. initView then posts message 300 to the handler after
 * one second and, if a device was read, starts the connection with a callback. onDestroy clears
 * every handler message.
 */
package com.elvifen.module_add_device.view.hunt;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.adddevice.ConnectCallbackAdapter;

import app.ble.NetConfigManager;
import app.ble.BleSessionManager;

public class HuntDevLinkActivity extends BaseActivity {

    public NetConfigManager netConfigManager;
    public FenrofenBleDevice bleDevice;
    public TextView tvTime;

    public final Handler handler = new Handler(new ChimeMessageHandler(this,9));
    public int countdownSeconds = 130;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_dev_link);
        BleSessionManager.initBle(getApplication());
        initData();
        initView();
    }

    @Override
    public final void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The key is read exactly as camearInfo, so the sender must put the device under that
            // same spelling.
            bleDevice = (FenrofenBleDevice) getIntent().getExtras().getSerializable("camearInfo");
            netConfigManager = new NetConfigManager();
        }

    }

    @Override
    public final void initView() {

        setTitle2(getString(R.string.device_add_hunting_bluetooth));
        tvTime = findViewById(R.id.tv_time);
        ImageView iv_scan = findViewById(R.id.iv_scan);
        ImageView iv_little_search = findViewById(R.id.iv_little_search);
        ImageView iv_little_cloud = findViewById(R.id.iv_little_cloud);
        ImageView iv_little_init = findViewById(R.id.iv_little_init);
        TextView tv_connect_wifi = findViewById(R.id.tv_connect_wifi);
        TextView tv_connect_init = findViewById(R.id.tv_connect_init);

        // The first tick is posted whether or not a device was read.
        handler.sendEmptyMessageDelayed(300, 1000);

        FenrofenBleDevice fenrofenBleDevice = bleDevice;
        if (fenrofenBleDevice != null) {
            showLoadingDialog(getString(R.string.device_connecting), true);
            // netConfigManager is non-null here because initData creates it in the same branch
            // that sets bleDevice.
            netConfigManager.connect(fenrofenBleDevice, new ConnectCallbackAdapter(this,1));
        }
    }

    @Override
    public void onDestroy() {
        // Messages are removed before super.onDestroy so delayed ticks do not reach a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
