/*
 * Acts as the one listener object for AddSeriesTypeByServerActivity. Picking a device entry or a
 * scanned BLE device fills the activity's shared distributionArgs bundle and starts the next setup
 * screen. Product-kind data from the server is cached in PreferenceStore before being handed to
 * the activity. Permission results either continue setup or raise a permission alert. All state
 * lives on the activity; this object keeps only the activity and a mode. Only the permission and
 * failure callbacks branch on mode, and PermissionDialogClickListener builds it with mode 0.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.List;

import app.AppSession;
import app.ResultCallback;
import app.callback.device.ProductKindCallback;
import app.callback.device.RangeCallback;
import app.core.BleDeviceParser;
import app.core.DistributionTypeResolver;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.DeviceGroupAdapter;
import app.devicesetup.adapter.DeviceSelectListener;
import app.devicesetup.adapter.TypeSelectListener;
import api.config.ApiConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.CommonUtils2;

public final class AddSeriesTypeCallback implements ResultCallback, RangeCallback, TypeSelectListener,
        DeviceSelectListener, ProductKindCallback, OnItemClickListener {

    /**
     * Read only by onFailure, onError and onSuccess. In onFailure, mode 1 drops the failure
     * silently and any other mode shows its message as a toast.
     */
    public final int mode;
    public final AddSeriesTypeByServerActivity activity;

    public AddSeriesTypeCallback(AddSeriesTypeByServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void resetState(int index, String key1) {
    }

    @Override
    public void onDeviceSelected(Devices group1) {
        AddSeriesTypeByServerActivity activity = this.activity;
        activity.saveDistributionType(group1);
        // Only device type 15 looks at the DistributionType that saveDistributionType has just
        // stored. A value of 6 sends it to PowerOnActivity, as every other type goes, and any
        // other value opens the scan screen. All three starts use request code 59, so results come
        // back to the activity under that code.
        if (group1.getDeviceType() != 15) {
            activity.startActivityForResultWithBundle(PowerOnActivity.class, activity.distributionArgs, 59);
        } else if (activity.distributionArgs.getInt("DistributionType") == 6) {
            activity.startActivityForResultWithBundle(PowerOnActivity.class, activity.distributionArgs, 59);
        } else {
            activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, activity.distributionArgs, 59);
        }
    }

    @Override
    public void onTypeSelected(TypeNameValue typeNameValue) {
        AddSeriesTypeByServerActivity activity = this.activity;
        DeviceGroupAdapter adapter = activity.kindAdapter;
        // The adapter's group field is set directly with no setter, so notifyDataSetChanged is
        // needed to redraw the list with the new kind.
        adapter.group = typeNameValue;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int i, String s) {
        switch (mode) {
            case 1: {
                return;

            }
            default:{
                activity.showToastMessage(s);
                return;
            }
        }
    }

    @Override
    public void onProductKinds(ProductKinds response) {
        if (response != null) {
            // The whole response is cached as JSON together with the time it was stored, under a
            // paired key. appendToCommaList is then called with each of the two key names.
            PreferenceStore.putString("ADD_DEVICE_TO_SERVER_ALL_DATA", GsonUtil.toJson(response));
            PreferenceStore.putLong(System.currentTimeMillis(), "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
            PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA");
            PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
            AddSeriesTypeByServerActivity activity = this.activity;
            activity.filterProductKinds(response);
            // Message 200 is sent only after filterProductKinds has run, so the handler sees the
            // filtered kinds.
            activity.handler3.sendEmptyMessage(200);
        }
    }

    @Override
    public void onRange(int i, int model, String interval) {
        // A range result that arrives while the activity is finishing or destroyed is dropped, so
        // sessionKey is written only while the screen is alive.
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        AppSession.getInstance().sessionKey = interval;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds FenrofenBleDevice items; any other item type fails this cast.
        FenrofenBleDevice data = (FenrofenBleDevice) adapter.getItem(position);
        AddSeriesTypeByServerActivity activity = this.activity;
        ProductKinds productKinds = activity.productKinds;
        // The lookup needs the kind list, the first kind's detail list and that detail's device
        // list all to be non-null and non-empty. If any one is missing, no distribution type is
        // saved, and only the flags below are set.
        if (productKinds != null) {
            List<TypeNameValue> productKindList = productKinds.getProductKind();
            TypeNameValue typeNameValue;
            List<DeviceData> deviceDataList;
            DeviceData deviceData;
            List<Devices> devicesList;
            if (productKindList != null && productKindList.size() > 0) {
                typeNameValue = productKindList.get(0);
                deviceDataList = typeNameValue.getDetail();
                if (deviceDataList != null && deviceDataList.size() > 0) {
                    deviceData = deviceDataList.get(0);
                    devicesList = deviceData.getDevices();
                    if (devicesList != null && devicesList.size() > 0) {
                        // default to the first device, replaced by one matching the BLE device's type
                        Devices first = devicesList.get(0);
                        // Every kind, detail and device list is searched for a device whose type
                        // equals the parsed BLE type. break leaves only the innermost loop, so a
                        // match in a later detail list replaces an earlier one. With no match, the
                        // first device of the first detail is kept.
                        for (TypeNameValue typeNameValue2 : productKindList) {
                            if (typeNameValue2 != null) {
                                deviceDataList = typeNameValue2.getDetail();
                                if (deviceDataList != null) {
                                    for (DeviceData deviceData2 : deviceDataList) {
                                        if (deviceData2 != null) {
                                            devicesList = deviceData2.getDevices();
                                            if (devicesList != null) {
                                                for (Devices devices : devicesList) {
                                                    if (devices != null && BleDeviceParser.parseDeviceType(data) == devices.getDeviceType()) {
                                                        first = devices;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        activity.saveDistributionType(first);
                    }
                }
            }
        }
        // From here DistributionType is 6 and FROM_BT marks the BLE path. The branches then pick
        // the screen in order: base station, type 16, special types, and finally BT-Wi-Fi mode.
        activity.distributionArgs.putInt("DistributionType", 6);
        activity.distributionArgs.putBoolean("FROM_BT", true);
        // A device with the extended flag goes to base selection only when a base station exists.
        // Otherwise it falls through to the type checks.
        if (BleDeviceParser.hasExtendedFlag(data) && CommonUtils2.hasBaseStation()) {
            activity.distributionArgs.putParcelable("data", data);
            activity.distributionArgs.putInt("baseType", 1);
            activity.startActivityWithBundle(SelectAddToBaseActivity.class, activity.distributionArgs);
        } else if (BleDeviceParser.parseDeviceType(data) == 16) {
            // Type 16 gets a scan status holding only the MAC and type 16, with -1 and empty
            // strings for the rest, and opens the BLE search screen.
            GetScanCodeDeviceStatus status = new GetScanCodeDeviceStatus(data.getMac(), "", "", "", "", "", -1, 16, "");
            activity.distributionArgs.putInt("deviceTypeID", 16);
            activity.distributionArgs.putInt("SCAN_CODE", 1);
            activity.distributionArgs.putInt("DistributionType", 6);
            activity.distributionArgs.putSerializable("SCAN_DEVICE_STATUS", status);
            activity.startActivityWithBundle(BleSearchDeviceActivity.class, activity.distributionArgs);
        } else if (ApiConfig.isSpecialDeviceType(BleDeviceParser.parseDeviceType(data))) {
            activity.distributionArgs.putInt("DistributionType", 6);
            GetScanCodeDeviceStatus status = new GetScanCodeDeviceStatus(data.getMac(), "", "", "", "", "", -1, 7, "");
            activity.distributionArgs.putInt("deviceTypeID", 7);
            activity.distributionArgs.putInt("SCAN_CODE", 1);
            activity.distributionArgs.putInt("DistributionType", 6);
            activity.distributionArgs.putBoolean("isapnInfo",false);
            activity.distributionArgs.putParcelable("data", data);
            activity.distributionArgs.putSerializable("SCAN_DEVICE_STATUS", status);
            activity.startActivityWithBundle(SmartWiFiActivity.class, activity.distributionArgs);
        } else if (data.getBtWifiMode() != 1) {
            int rawTypeID = BleDeviceParser.parseRawType(data);
            Bundle args = activity.distributionArgs;
            // The resolver fills the shared bundle from the raw type, and deviceTypeID is read
            // back from it for the log line.
            DistributionTypeResolver.putDeviceTypeExtras(rawTypeID, args);
            activity.distributionArgs = args;
            args.putParcelable("data", data);
            FileLogger.logWarn("aaaa---type", activity.distributionArgs.getInt("deviceTypeID") + "");
            activity.distributionArgs.putInt("DistributionType", 6);
            activity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, activity.distributionArgs);
        } else {
            activity.distributionArgs.putInt("DistributionType", 6);
            activity.distributionArgs.putParcelable("data", data);
            activity.startActivityWithBundle(RouterWiFiActivity.class, activity.distributionArgs);
        }
    }

    @Override
    public void onError() {
        AddSeriesTypeByServerActivity activity = this.activity;
        // Mode 0 retries step 2 after 200 ms. Other modes show the BLE permission alert only while
        // shouldLoad is set, and its button runs the settings action of
        // PermissionDialogClickListener mode 1.
        switch (mode) {
            case 0: {
                activity.handler.postDelayed(new ActivityStepRunnable(this, 2), 200L);
                return;

            }
            default: {
                if (activity.shouldLoad) {
                    CommonUtils2.showSpannedAlert(activity,
                            Html.fromHtml(
                                    "<b>" +
                                            activity.getString(R.string.com_ble_using_ins_title)
                                            + "</b><br>" +
                                            activity.getString(R.string.com_need_ble_permission)),
                            new PermissionDialogClickListener(activity, 1));
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        AddSeriesTypeByServerActivity activity = this.activity;
        // Mode 0 tells the activity at once that the permission was granted. Other modes post step
        // 3 after 200 ms.
        switch (mode) {
            case 0: {
                activity.permissionGranted();
                return;

            }
            default:{
                activity.handler.postDelayed(new ActivityStepRunnable(this, 3), 200L);
                return;
            }
        }
    }
}
