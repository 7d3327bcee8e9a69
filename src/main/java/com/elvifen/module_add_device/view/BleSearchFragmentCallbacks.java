/*
 * One object serves the search fragment as range, result and list-item callback. onSuccess starts
 * a BLE scan when Bluetooth is on and otherwise only asks to enable it. onError offers a
 * permission dialog, onFailure shows a toast, onRange stores the chosen name, and a list tap opens
 * the Wi-Fi list screen for that device.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.BleManager;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.ble.BleSessionManager;
import app.callback.device.RangeCallback;
import app.util.CommonUtils2;

public final class BleSearchFragmentCallbacks implements RangeCallback, app.ResultCallback, OnItemClickListener {
    public final BleSearchDeviceFragment fragment;

    @Override
    public void onFailure(int i, String str) {
        this.fragment.showToast(str);
    }

    @Override
    public void onRange(int i, int i2, String str) {
        // Only the string is kept; both int arguments are ignored.
        this.fragment.selectedName = str;
    }

    public BleSearchFragmentCallbacks(BleSearchDeviceFragment bleSearchDeviceFragment) {
        this.fragment = bleSearchDeviceFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter checkableAdapter, View view, int i) {
        // Assumes the adapter holds FenrofenBleDevice items; any other item type throws
        // ClassCastException here.
        FenrofenBleDevice fenrofenBleDevice = (FenrofenBleDevice) checkableAdapter.getItem(i);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", fenrofenBleDevice);
        // Builds a fresh bundle, so unlike the activity's child-click route no earlier extras are
        // carried over.
        bundle.putInt("DistributionType", 6);
        BaseFragment bleSearchDeviceFragment = this.fragment;
        bleSearchDeviceFragment.startActivity(AddDeviceGetWifiListActivity.class, bundle);
        bleSearchDeviceFragment.finish();
    }

    @Override
    public void onError() {
        BleSearchDeviceFragment bleSearchDeviceFragment = this.fragment;
        CommonUtils2.createMessageDialog(bleSearchDeviceFragment.context, bleSearchDeviceFragment.getString(R.string.alert_tips), bleSearchDeviceFragment.getString(R.string.tip_no_ble_permission), bleSearchDeviceFragment.getString(R.string.com_ok), new DialogActionClickListener(this, 4), bleSearchDeviceFragment.getString(R.string.com_cancel), new DismissDialogListener(10), false);
    }

    @Override
    public void onSuccess() {
        BleSearchDeviceFragment bleSearchDeviceFragment = this.fragment;
        // When Bluetooth is off this call requests enabling and does not scan afterwards.
        if (BleSessionManager.isBluetoothEnabled()) {
            // The handler is created once on the main looper and reused by later calls.
            if (bleSearchDeviceFragment.handler == null) {
                bleSearchDeviceFragment.handler = new Handler(Looper.getMainLooper());
            }
            // Step 7 runs 5000 ms after the scan starts, well inside the 20000 ms scan timeout, so
            // it fires while scanning is still under way.
            bleSearchDeviceFragment.handler.postDelayed(new ActivityStepRunnable(bleSearchDeviceFragment, 7), 5000L);
            bleSearchDeviceFragment.bleManager.setScanTimeout(20000);
            bleSearchDeviceFragment.bleManager.startScan(new DeviceScanDispatcher(bleSearchDeviceFragment, 3));
            return;
        }
        BleManager.getInstance().enableBluetooth();
    }
}
