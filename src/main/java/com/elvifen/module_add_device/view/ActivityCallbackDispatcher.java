/*
 * Routes callbacks from several add-device screens through one object that stores a target and an
 * integer type. onSuccess and accept switch on type, and each branch casts target to the screen or
 * function it expects. onChoice, onItemClick and onRefresh ignore type and assume one fixed target
 * class each. Nothing is checked in the constructor, so a wrong pairing of target and type only
 * fails with a ClassCastException when the callback fires.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import java.util.HashMap;

import app.util.CommonUtils2;
import app.util.ChoiceDialogListener;
import app.devicesetup.adapter.CommonHelper;
import app.DistributionHolder;
import app.EmptyStateR;
import app.EmptyStateJ;
import app.util.function.ValueConsumer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared callback; the type selects which target and behaviour apply.
 */
public final class ActivityCallbackDispatcher implements ValueConsumer, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Selects the branch in onSuccess and accept, and is not read by the other callbacks.
     * ScanCodeResultClickListener builds an instance with type 10 for its password dialog, which
     * only reaches onChoice.
     */
    public final int type;
    /**
     * Receiver of the callback, held as Object and cast separately in each method to the class
     * that callback needs.
     */
    public final Object target;

    public ActivityCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.type;
        // The cast happens before the switch, so every type used with onSuccess must carry a
        // Function1 target. Every branch ends by passing obj to it unchanged.
        kotlin.jvm.functions.Function1 bVar = (kotlin.jvm.functions.Function1) this.target;

        switch (i) {
            case 8:
                int i2 = ScanAddDeviceActivity.defaultFlag2;
                bVar.invoke(obj);
                break;
            case 9:
                int i3 = ScanAndBleAddDeviceActivity.DEFAULT_ZERO;
                bVar.invoke(obj);
                break;
            default:
                int i4 = ScanExchangeActivity.defaultValue;
                bVar.invoke(obj);
                break;
        }
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        // Acts as the password dialog's choice callback, with strArr[0] holding the entered text,
        // so at least one string must be supplied. An empty or null entry keeps the dialog open
        // and shows a toast asking for the device password. Otherwise the dialog is dismissed and
        // the text goes to handleScanResult.
        ScanCodeResultClickListener practiceActivity = (ScanCodeResultClickListener) this.target;
        String paramString = strArr[0];

        if (TextUtils.isEmpty(paramString)) {
            ScanCodeResultShowActivity scanCodeResultShowActivity = practiceActivity.activity;
            scanCodeResultShowActivity.showToastMessage(scanCodeResultShowActivity.getString(R.string.com_input_device_pwd));
        } else {
            dialogInterface.dismiss();
            ScanCodeResultShowActivity.handleScanResult(practiceActivity.activity, paramString);
        }
    }

    @Override
    public void accept(Object obj) {
        int value = this.type;
        Object target = this.target;

        // Types 0 and 4 to 7 finish their screen as soon as any event arrives: the event is cast
        // but its contents are not read. Type 3 has no case and falls into default, so it needs a
        // SmartWiFiActivity target and an EmptyStateJ event.
        switch (value) {
            case 0:
                AddSeriesTypeActivity addSeriesTypeActivity = (AddSeriesTypeActivity) target;
                EmptyStateR car = (EmptyStateR) obj;

                HashMap i7 = AddSeriesTypeActivity.typeRank;

                addSeriesTypeActivity.finish();
                break;
            case 1:
                AddWiredActivity addWiredActivity = (AddWiredActivity) target;
                DistributionHolder car2 = (DistributionHolder) obj;

                int i6 = AddWiredActivity.DEFAULT_FLAG;

                // Only a successful event for this same device triggers the network check. The
                // flag must be set and the event's serial must equal snNum, so events for other
                // devices are ignored. equals is called on snNum, so snNum must not be null.
                if (car2.flag && addWiredActivity.snNum.equals(car2.distributionInfo.getData().getSnNum())) {
                    addWiredActivity.requestNetworkCheck();
                }
                break;
            case 2:
                ApConnectActivity apConnectActivity = (ApConnectActivity) target;
                DistributionHolder car3 = (DistributionHolder) obj;

                int i5 = ApConnectActivity.DEFAULT_FLAG;

                // On a successful event the reported serial replaces the presenter's sn and is
                // logged after the fixed prefix. A failed event leaves sn as it was.
                if (car3.flag) {
                    apConnectActivity.presenter.sn = car3.distributionInfo.getData().getSnNum();
                    StringBuilder builder = new StringBuilder("--->addDevice---this: apConnectActivity. ");
                    CommonHelper.appendAndLog(apConnectActivity.presenter.sn, "tag", builder);
                }
                break;
            case 4:
                DeviceOperationActivity deviceOperationActivity = (DeviceOperationActivity) target;
                EmptyStateR car5 = (EmptyStateR) obj;

                int i4 = DeviceOperationActivity.DEFAULT_INT;

                deviceOperationActivity.finish();
                break;
            case 5:
                PowerOnActivity powerOnActivity = (PowerOnActivity) target;
                EmptyStateR car6 = (EmptyStateR) obj;

                int i3 = PowerOnActivity.ZERO_FLAG;

                powerOnActivity.finish();
                break;
            case 6:
                ResetDeviceActivity resetDeviceActivity = (ResetDeviceActivity) target;
                EmptyStateR car7 = (EmptyStateR) obj;

                int i2 = ResetDeviceActivity.DEFAULT_REQUEST_CODE;

                resetDeviceActivity.finish();
                break;
            case 7:
                RouterWiFiActivity routerWiFiActivity = (RouterWiFiActivity) target;
                EmptyStateR car8 = (EmptyStateR) obj;

                int i = RouterWiFiActivity.MODE_NONE;

                routerWiFiActivity.finish();
                break;
            default:
                // The default case expects a EmptyStateJ: it shows the error, reopens the
                // scan result page with the same extras and closes this page.
                SmartWiFiActivity smartWiFiActivity = (SmartWiFiActivity) target;
                EmptyStateJ car9 = (EmptyStateJ) obj;

                int i8 = SmartWiFiActivity.DEFAULT_STATE;

                CommonUtils2.showToast(smartWiFiActivity.getString(R.string.device_setting_video_encryption_wrong_pwd), true);
                smartWiFiActivity.startActivityWithBundle(ScanCodeResultShowActivity.class, smartWiFiActivity.bundle);
                smartWiFiActivity.finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        SelectBellTypeActivity selectBellTypeActivity = (SelectBellTypeActivity) this.target;

        // The clicked position picks the bell type. Positions 0 and 2 store bellTypeID 1 or 3 and
        // open PowerOnActivity with request code 59. Position 1 stores 2 and opens
        // SelectVisualBellTypeActivity with code 62. Any other position starts nothing. The
        // screen's shared extras and intent are reused, so each click overwrites bellTypeID before
        // putExtras copies it into the intent.
        switch (i) {
            case 0:
                selectBellTypeActivity.extras.putInt("bellTypeID", 1);
                selectBellTypeActivity.intent.setClass(selectBellTypeActivity, PowerOnActivity.class);
                selectBellTypeActivity.intent.putExtras(selectBellTypeActivity.extras);
                selectBellTypeActivity.startActivityForResult(selectBellTypeActivity.intent, 59);
                break;
            case 1:
                selectBellTypeActivity.extras.putInt("bellTypeID", 2);
                selectBellTypeActivity.intent.setClass(selectBellTypeActivity, SelectVisualBellTypeActivity.class);
                selectBellTypeActivity.intent.putExtras(selectBellTypeActivity.extras);
                selectBellTypeActivity.startActivityForResult(selectBellTypeActivity.intent, 62);
                break;
            case 2:
                selectBellTypeActivity.extras.putInt("bellTypeID", 3);
                selectBellTypeActivity.intent.setClass(selectBellTypeActivity, PowerOnActivity.class);
                selectBellTypeActivity.intent.putExtras(selectBellTypeActivity.extras);
                selectBellTypeActivity.startActivityForResult(selectBellTypeActivity.intent, 59);
                break;
            default:
                int i2 = SelectBellTypeActivity.DEFAULT_FLAG;
                selectBellTypeActivity.getClass();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the BLE Wi-Fi scan on the target screen.
        BleScanWifiActivity bleScanWifiActivity = (BleScanWifiActivity) this.target;
        int i = BleScanWifiActivity.DEFAULT_STATE;
        bleScanWifiActivity.startScan();
    }
}
