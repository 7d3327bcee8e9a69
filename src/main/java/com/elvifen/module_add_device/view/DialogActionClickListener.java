/*
 * Routes a dialog button click to one of several add-device screens, chosen by the integer type
 * fixed at construction, and casts target to the class that type expects. Every branch dismisses
 * the dialog. Most branches then do one more thing: set a flag on the screen, finish a screen,
 * open the reset screen, or call subscribeAfterPermission with a callback and two permission
 * names.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Must be an instance of the class the chosen branch casts to; any other object makes the
     * click throw ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 to 7 select a named branch; any other value falls to the default, which expects a
     * ScanCodeResultShowActivity.
     */
    public final int type;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                AddCameraSuccessActivity successActivity = (AddCameraSuccessActivity) obj;
                int defaultFlag = AddCameraSuccessActivity.defaultFlag;
                dialogInterface.dismiss();
                successActivity.subscribeAfterPermission(new AddDeviceCallback(successActivity, 0), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                return;
            case 1:
                dialogInterface.dismiss();
                ((AddDeviceGetWifiListActivity) obj).isScanning = true;
                return;
            case 2:
                dialogInterface.dismiss();
                Class<ResetDeviceActivity> resetClass = ResetDeviceActivity.class;
                // For types 2 and 6 the target is an ActivityMessageHandler, and the real activity
                // is taken from its pageKind. The reset screen reuses that activity's own bundle,
                // so its extras carry over.
                AddDeviceGetWifiListActivity addDeviceGetWifiListActivity = (AddDeviceGetWifiListActivity) ((ActivityMessageHandler) obj).pageKind;
                addDeviceGetWifiListActivity.startActivityWithBundle(resetClass, addDeviceGetWifiListActivity.bundle);
                return;
            case 3:
                dialogInterface.dismiss();
                ((BleScanWifiActivity) obj).cancelled = true;
                return;
            case 4:
                ((BleSearchFragmentCallbacks) obj).fragment.finish();
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                ((NewApWifiListActivity) obj).pendingFlag = true;
                return;
            case 6:
                dialogInterface.dismiss();
                ((NewApWifiListActivity) ((ActivityMessageHandler) obj).pageKind).finish();
                return;
            case 7:
                NoSenseApConnectActivity apConnectActivity = (NoSenseApConnectActivity) obj;
                int defaultValue = NoSenseApConnectActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Types 7 and default ask for the two location permissions, while type 0 asks for
                // the two storage permissions.
                apConnectActivity.subscribeAfterPermission(new ApConnectCallback(apConnectActivity), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
            default:
                ScanCodeResultShowActivity scanResultActivity = (ScanCodeResultShowActivity) obj;
                dialogInterface.dismiss();
                scanResultActivity.subscribeAfterPermission(new ScanResultCallback(scanResultActivity, 2), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
        }
    }
}
