/*
 * Serves IpDevicesFragment as both a permission callback and a BLE scan listener, with behaviour
 * chosen by the mode given at construction. In mode 0, a grant posts a LocationPermissionTask
 * after 200 ms, and a denial shows a bold-titled alert only on first launch. In other modes, a
 * grant calls checkLocationPermission directly, and a denial posts the task after 200 ms. Of the
 * scan events, only onDeviceConnected acts: it posts a view action for devices whose version-1
 * advertisement has one reserved bit set.
 */
package com.dormelin.weeye.view.fragment;

import android.text.Html;

import com.velrizo.smarteye.R;
import com.fenrofen.ble.MrNativeBleAd;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashSet;

import app.ble.ScanListener;
import permission.PermissionCallback;
import app.util.CommonUtils2;

public final class IpDeviceBleListener implements PermissionCallback, ScanListener {
    public final IpDevicesFragment fragment;
    public final int mode;

    public IpDeviceBleListener(IpDevicesFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // permission.PermissionCallback
    public void onPermissionDenied() {
        switch (this.mode) {
            case 0:
                IpDevicesFragment ipDevicesFragment = this.fragment;
                if (ipDevicesFragment.getFirstLaunch()) {
                    CommonUtils2.showSpannedAlert(ipDevicesFragment.getContext(), Html.fromHtml("<b>" + ipDevicesFragment.getString(R.string.com_ble_using_ins_title) + "</b><br>" + ipDevicesFragment.getString(R.string.com_need_ble_permission)), new PermissionDialogClickListener(ipDevicesFragment, 3));
                    return;
                }
                return;
            default:
                // A denial in this mode still posts LocationPermissionTask, with argument 1
                // instead of the 0 used on a mode-0 grant.
                this.fragment.getMainHandler().postDelayed(new LocationPermissionTask(this.fragment, 1), 200L);
                return;
        }
    }

    @Override // permission.PermissionCallback
    public void onPermissionGranted() {
        switch (this.mode) {
            case 0:
                this.fragment.getMainHandler().postDelayed(new LocationPermissionTask(this.fragment, 0), 200L);
                return;
            default:
                this.fragment.checkLocationPermission();
                return;
        }
    }

    @Override // app.ble.ScanListener
    public void onScanStarted(boolean z) {
    }

    @Override // app.ble.ScanListener
    public void onDevicesFound(HashSet devices) {
    }

    @Override // app.ble.ScanListener
    public void onDeviceConnected(FenrofenBleDevice deviceInfo) {
        MrNativeBleAd mrNativeBleAd = deviceInfo.getAd();
        if (mrNativeBleAd != null && mrNativeBleAd.getVersion() == 1) {
            byte[] reserved = mrNativeBleAd.getReserved();
            boolean supportCamRtm = false;
            try {
                // Tests bit 5 of reserved byte 3. For example, 0x20 gives (0x20>>5)&1 = 1. A null
                // or too-short reserved array throws, and the device is ignored.
                if (((reserved[3] >> 5) & 1) == 1) {
                    supportCamRtm = true;
                }
            } catch (Exception e) {
                return;
            }
            if (!supportCamRtm) {
                return;
            }
            IpDevicesFragment ipDevicesFragment = this.fragment;
            // The action is posted to the fragment's main handler, so the view work runs on that
            // handler's thread rather than inside the scan callback.
            ipDevicesFragment.getMainHandler().post(new ViewActionRunnable(2, ipDevicesFragment, deviceInfo));
        }
    }
}
