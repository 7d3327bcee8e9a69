/*
 * Handles button presses in dialogs on the serial-number entry screen. Mode 0 dismisses the dialog
 * and opens the problem feedback route, adding the scanned serial when one is known. Any other
 * mode dismisses the dialog, sets SCAN_CODE to 0 in the screen's extras, starts the next
 * add-device screen chosen by device type and region, and then closes the entry screen.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

import api.config.ApiConfig;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public final class InputSnDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final InputSnActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                InputSnActivity owner = this.activity;
                int defaultCode = InputSnActivity.defaultCode;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                bundle.putString("buildDefault", "Y");
                GetScanCodeDeviceStatus status = owner.scanCodeStatus;
                // The serial is added only when a scan status exists and its serial is non-empty,
                // so the feedback page may receive no snNum key at all.
                if (status != null && !TextUtils.isEmpty(status.getSn())) {
                    bundle.putString("snNum", owner.scanCodeStatus.getSn());
                }
                bundle.putBoolean("isShowRoute", false);
                bundle.putBoolean("isFail", false);
                CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
                break;
            }
            default: {
                InputSnActivity owner = this.activity;
                int defaultCode = InputSnActivity.defaultCode;
                dialog.dismiss();
                Intent intent = new Intent();
                owner.extras.putInt("SCAN_CODE", 0);
                // A missing deviceTypeID reads as 2. The checks run in order, so a special device
                // type goes to PowerOnActivity whatever the region, and the South Asia check wins
                // when the test-region check would also hold.
                if (ApiConfig.isSpecialDeviceType(owner.extras.getInt("deviceTypeID", 2))) {
                    intent.setClass(owner, PowerOnActivity.class);
                } else if (ConfigUtils.isSouthAsiaRegion()) {
                    intent.setClass(owner, AddSeriesTypeActivity.class);
                } else if (ConfigUtils.isRegionTest()) {
                    intent.setClass(owner, AddSeriesTypeByServerActivity.class);
                } else {
                    intent.setClass(owner, AddSeriesTypeActivity.class);
                }
                // The extras are copied after SCAN_CODE is set so the next screen sees it.
                // Finishing the owner keeps the entry screen off the back stack.
                intent.putExtras(owner.extras);
                owner.startActivity(intent);
                owner.finish();
                break;
            }
        }
    }

    public InputSnDialogListener(InputSnActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
