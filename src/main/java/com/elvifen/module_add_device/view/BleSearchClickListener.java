/*
 * Handles clicks on the BLE search screen's permission dialog and buttons, choosing the action by
 * the type fixed at construction. Types 0 and 1 only dismiss permissionDialog, and 2 opens the
 * system location settings with request code 32. Types 3 and 4 request BLE permissions again, 5
 * opens the power-on step, and any other type restarts the search.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.core.ScanCodeUtil;
import app.util.CommonUtils3;

public final class BleSearchClickListener implements View.OnClickListener {
    public final int type;
    public final BleSearchDeviceActivity activity;

    public BleSearchClickListener(BleSearchDeviceActivity bleSearchDeviceActivity, int i) {
        this.type = i;
        this.activity = bleSearchDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.permissionDialog.dismiss();
                return;
            case 1:
                this.activity.permissionDialog.dismiss();
                return;
            case 2:
                // When CommonUtils3.isFastClick() returns true, the click does nothing.
                if (!CommonUtils3.isFastClick()) {
                    int i3 = BleSearchDeviceActivity.DEFAULT_FLAG;
                    BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
                    bleSearchDeviceActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                    return;
                }
                return;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    this.activity.permissionDialog.dismiss();
                    this.activity.requestBlePermissions();
                }
                return;
            case 4:
                int i6 = BleSearchDeviceActivity.DEFAULT_FLAG;
                this.activity.requestBlePermissions();
                return;
            case 5:
                // A scanned code (SCAN_CODE 1) sets DistributionType from the resolved
                // SCAN_CODE_UUID. Otherwise DistributionType becomes 1, unless can_add_to_base is
                // true or deviceTypeId is 16, 12 or 102; in those cases any existing value is
                // kept.
                if (this.activity.intentExtras.getInt("SCAN_CODE", 0) == 1) {
                    int resolveDeviceStatus = ScanCodeUtil.resolveDeviceStatus(6, this.activity.intentExtras.getString("SCAN_CODE_UUID", ""));
                    OooO00o_2.OooOOOo(resolveDeviceStatus, "--->scan--", "tag");
                    this.activity.intentExtras.putInt("DistributionType", resolveDeviceStatus);
                } else if (!this.activity.intentExtras.getBoolean("can_add_to_base", false) && (this.activity.deviceTypeId != 16 && this.activity.deviceTypeId != 12 && this.activity.deviceTypeId != 102)) {
                    this.activity.intentExtras.putInt("DistributionType", 1);
                }
                this.activity.startActivityWithBundle(PowerOnActivity.class, this.activity.intentExtras);
                return;
            default:
                // Nothing happens while scanState is 1, the state onScanStarted(true) sets;
                // loadApnInfo runs before the permission request.
                if (this.activity.scanState != 1) {
                    this.activity.loadApnInfo();
                    this.activity.requestBlePermissions();
                    return;
                }
                return;
        }
    }
}
