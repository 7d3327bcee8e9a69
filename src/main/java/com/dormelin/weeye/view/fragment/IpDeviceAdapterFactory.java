/*
 * Acts as a Kotlin Function0 that builds one of three objects for IpDevicesFragment, picked by the
 * mode given at construction. Mode 0 yields a camera callback, mode 1 a CameraInfoAdapter, and any
 * other mode a BleDeviceAdapter2. Both adapters start with null data and the item_ip_device row
 * layout.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.BleDeviceAdapter2;
import com.dormelin.weeye.view.adapter.CameraInfoAdapter;

import kotlin.jvm.functions.Function0;

public final class IpDeviceAdapterFactory implements Function0 {
    public final IpDevicesFragment fragment;
    public final int mode;

    public IpDeviceAdapterFactory(IpDevicesFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new IpDeviceCameraListener(this.fragment);
            case 1:
                CameraInfoAdapter cameraInfoAdapter = new CameraInfoAdapter(R.layout.item_ip_device, null);
                // The camera adapter gets check-listener mode 1, a plain toggle. The BLE adapter
                // below gets mode 0, which clears the selection before checking a row.
                cameraInfoAdapter.setOnItemClickListener(new IpDeviceCheckListener(this.fragment, 1));
                return cameraInfoAdapter;
            default:
                BleDeviceAdapter2 bleAdapter = new BleDeviceAdapter2(R.layout.item_ip_device, null);
                bleAdapter.setOnItemClickListener(new IpDeviceCheckListener(this.fragment, 0));
                return bleAdapter;
        }
    }
}
