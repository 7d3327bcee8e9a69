/*
 * Dispatches taps on the 4G camera help page to one of three actions chosen by actionId. Each
 * action first drops rapid repeat taps through CommonUtils3.isFastClick. Action 1 and the default
 * action pass activity.extras itself, so they read and change the activity's own bundle.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

public final class HelpPageClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddCamera4GHelpActivity activity;


    public HelpPageClickListener(AddCamera4GHelpActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                Bundle argsBundle = new Bundle();
                argsBundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                argsBundle.putString("buildDefault", "Y");
                // The serial number is added only when the page was reached by code scan
                // (SCAN_CODE == 1) and a scanned status object is present. Otherwise feedback
                // opens without snNum.
                if (activity.extras.getInt("SCAN_CODE", 0) == 1) {
                    GetScanCodeDeviceStatus scanCodeDeviceStatus = (GetScanCodeDeviceStatus) activity.extras.getSerializable("SCAN_DEVICE_STATUS");
                    if (scanCodeDeviceStatus != null) {
                        argsBundle.putString("snNum", scanCodeDeviceStatus.getSn());
                    }
                }
                argsBundle.putBoolean("isShowRoute", false);
                argsBundle.putBoolean("isFail", true);
                CommonUtils3.navigateWithBundle(argsBundle, "/app/problem/feedback/activity");
                break;
            case 1: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // 是否是网络不佳
                activity.extras.putBoolean("isNetWorkBad", true);
                // The flag is written into the activity's bundle before it is forwarded, so the
                // scan page sees it and the bundle keeps it afterwards.
                activity.startActivityWithBundle(ScanAddDeviceActivity.class, activity.extras);
                break;
            }
            default: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                activity.startActivityDelayed(ApnInfoActivity.class, activity.extras, 36);
                break;
            }
        }


    }
}
