/*
 * Handles a dialog button for several add-device screens, picking the action from a type fixed at
 * construction and casting the stored activity to the class that type needs. Types 0 and 1 open
 * the system location settings for a result. Type 2 recomputes the reset flow's distribution type
 * and calls goNext. Type 3 sends an exit broadcast, and any other type finishes the smart Wi-Fi
 * screen.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrofen.base.base.activity.BaseActivity;

import app.core.ScanCodeUtil;

public final class DialogSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Must match the class the chosen branch casts to, or the click throws ClassCastException.
     */
    public final BaseActivity activity;
    public final int type;

    public DialogSettingsClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                AddDeviceGetWifiListActivity wifiListActivity = (AddDeviceGetWifiListActivity) baseActivity;
                int addDefaultCode = AddDeviceGetWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                // The activity receives 32 as the request code when the settings screen returns;
                // branch 1 uses the same code.
                wifiListActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                return;
            case 1:
                NewApWifiListActivity apWifiListActivity = (NewApWifiListActivity) baseActivity;
                int apDefaultCode = NewApWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                apWifiListActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                return;
            case 2:
                ResetDeviceActivity resetActivity = (ResetDeviceActivity) baseActivity;
                int initialValue = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                dialogInterface.dismiss();
                // A missing UUID becomes an empty string, so resolveDeviceStatus always receives a
                // non-null second argument.
                String scanCodeUuid = resetActivity.presenter.bundle.getString("SCAN_CODE_UUID", "");
                resetActivity.presenter.distributionType = ScanCodeUtil.resolveDeviceStatus(2, scanCodeUuid);
                // The value is stored in the bundle as well as in the presenter field before
                // goNext runs, so both hold the same distribution type.
                resetActivity.presenter.bundle.putInt("DistributionType", resetActivity.presenter.distributionType);
                resetActivity.presenter.goNext();
                return;
            case 3:
                SearchDeviceFailedActivity failedActivity = (SearchDeviceFailedActivity) baseActivity;
                int failedDefaultCode = SearchDeviceFailedActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                Intent intent = new Intent();
                intent.putExtra("msgId", 1);
                // Receivers registered for this action get msgId 1. This branch does not finish
                // the failed-search screen itself.
                intent.setAction("com.fenrofen.test.exit_app");
                failedActivity.sendBroadcast(intent);
                return;
            default:
                // Any type other than 0 to 3 lands here.
                SmartWiFiActivity smartWiFiActivity = (SmartWiFiActivity) baseActivity;
                int smartDefaultCode = SmartWiFiActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                smartWiFiActivity.finish();
                return;
        }
    }
}
