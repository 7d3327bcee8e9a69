/*
 * One listener class serves several callbacks of the series-type screen. The type passed to the
 * constructor picks the branch each callback runs; onIndexClick installs a type 1 instance on the
 * detail adapter. Selecting a device saves it, writes a deviceTypeID and a pairing mode
 * (DistributionType) into the activity's saved extras, and starts the next setup screen with
 * request code 59. Product-kind results are cached in preferences with a timestamp, then filtered
 * by the activity, which is signalled through its handler.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.entity.add_device.DeviceMainType;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.encoding.DeviceOpener;
import app.callback.device.ProductKindCallback;
import app.core.DistributionTypeResolver;
import app.core.GsonUtil;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.DeviceSelectListener;
import app.devicesetup.adapter.TypeSelectListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter.OnIndexClickListener;
import app.util.CommonUtils2;

public final class AddSeriesTypeListener implements DeviceSelectListener, OnIndexClickListener, ResultCallback, ProductKindCallback, OnItemClickListener, TypeSelectListener {

    /**
     * Selects the branch every callback takes. The values tested are 1, 2 and 5; any other value
     * takes the default branches.
     */
    public final int                type;
    public final AddSeriesTypeActivity activity;

    public AddSeriesTypeListener(AddSeriesTypeActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public void onDeviceSelected(Devices device) {
        // The chosen device is stored as JSON before any routing, so later screens can read it
        // back from preferences.
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE", GsonUtil.toJson(device));
        int deviceType = device.getDeviceType();
        FileLogger.logInfo("productType:----", "" + deviceType);
        AddSeriesTypeActivity activity = this.activity;
        // putDeviceFlags returns the bundle that becomes savedExtras. From here on, setupBundle
        // and activity.savedExtras are the same object, so writes through either name land in one
        // bundle.
        Bundle setupBundle = DistributionTypeResolver.putDeviceFlags(device, activity.savedExtras);
        activity.savedExtras = setupBundle;
        // Maps the device type to a deviceTypeID and a default mode. For example, type 3 gives id
        // 8 with mode 1, type 17 gives id 104 with mode 5, and an unlisted type gives id 2 with
        // mode 1.
        switch (deviceType) {
            case 0:
                setupBundle.putInt("deviceTypeID", 2);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
            case 1:
                setupBundle.putInt("deviceTypeID", 4);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
            case 2:
                setupBundle.putInt("deviceTypeID", 5);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
            case 3:
                setupBundle.putInt("deviceTypeID", 8);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
            case 14:
                setupBundle.putInt("deviceTypeID", 11);
                activity.savedExtras.putInt("DistributionType", 5);
                break;
            case 15:
                setupBundle.putInt("deviceTypeID", 7);
                // Type 15 is the only case whose mode depends on Bluetooth support: 6 with it, 3
                // without.
                if (device.isSupportBluetooth()) {
                    activity.savedExtras.putInt("DistributionType", 6);
                } else {
                    activity.savedExtras.putInt("DistributionType", 3);
                }
                break;
            case 17:
                setupBundle.putInt("deviceTypeID", 104);
                activity.savedExtras.putInt("DistributionType", 5);
                break;
            case 19:
                setupBundle.putInt("deviceTypeID", 3);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
            case 22:
                setupBundle.putInt("deviceTypeID", 22);
                activity.savedExtras.putInt("DistributionType", 6);
                break;
            default:
                setupBundle.putInt("deviceTypeID", 2);
                activity.savedExtras.putInt("DistributionType", 1);
                break;
        }
        // Devices without QR code support fall back to Bluetooth or AP pairing
        if (!device.isSupportQrCode() && activity.savedExtras.getInt("DistributionType") == 1) {
            if (device.isSupportBluetooth()) {
                activity.savedExtras.putInt("DistributionType", 6);
            } else {
                if (device.getSupportAp()) {
                    activity.savedExtras.putInt("DistributionType", 2);
                } else {
                    activity.savedExtras.putInt("DistributionType", 1);
                }
            }
        }
        // Every type except 15 opens the power-on screen. Type 15 opens it only in mode 6,
        // otherwise the scan screen. All three paths use request code 59.
        if (device.getDeviceType() != 15) {
            activity.startActivityForResultWithBundle(PowerOnActivity.class, activity.savedExtras, 59);
            return;
        }
        if (activity.savedExtras.getInt("DistributionType") == 6) {
            activity.startActivityForResultWithBundle(PowerOnActivity.class, activity.savedExtras, 59);
            return;
        }
        activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, activity.savedExtras, 59);
    }

    @Override
    public void onTypeSelected(TypeNameValue value) {
        // Stores the chosen type on the group adapter and redraws its list.
        activity.groupAdapter.group = value;
        activity.groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String message) {
        activity.showToastMessage(message);
    }

    @Override
    public void onIndexClick(int index) {
        // With type 1, the index picks an entry of detailTypes and opens the add guide for its
        // series. Other types treat the index as a main-type selection.
        switch (type) {
            case 1:
                AddSeriesTypeActivity.startAddGuide(activity,
                        ((DeviceDetailType) activity.detailTypes.get(index)).getSeriesId());
                break;
            default:
                // Clicking the already selected main type does nothing. A new index updates the
                // selection, rebuilds detailTypes for that main type, and rebinds the detail
                // adapter with a type 1 listener, so detail clicks take the series branch.
                if (index != activity.selectedIndex) {
                    activity.selectedIndex = index;
                    activity.mainAdapter.selectedPosition = index;
                    activity.mainAdapter.notifyDataSetChanged();
                    activity.populateDetailTypes(((DeviceMainType) activity.mainTypes.get(index)).getType());
                    activity.detailAdapter.items = activity.detailTypes;
                    activity.detailAdapter.notifyDataSetChanged();
                    activity.detailAdapter.notifyDataSetChanged();
                    activity.detailAdapter.clickListener = new AddSeriesTypeListener(activity, 1);
                }
                break;
        }
    }

    @Override
    public void onProductKinds(ProductKinds productKinds) {
        // A null result is ignored, leaving the cache and the screen as they were.
        if (productKinds != null) {
            PreferenceStore.putString("ADD_DEVICE_TO_SERVER_ALL_DATA", GsonUtil.toJson(productKinds));
            // putLong takes the value before the key, the reverse of the putString call above.
            PreferenceStore.putLong(System.currentTimeMillis(), "ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
            PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA");
            PreferenceStore.appendToCommaList("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME");
            // The kinds are filtered before message 200 is posted, so the handler's work comes
            // after filtering.
            activity.filterProductKinds(productKinds);
            activity.handler.sendEmptyMessage(200);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 5:
                DeviceOpener.startAddDevice((FenrofenBleDevice) adapter.getItem(position), activity);
                break;
            default:
                // In the default branch, position 5 shows the permission dialog if one exists and
                // opens no device. Type 5 opens the device at any position, 5 included.
                if (position == 5) {
                    Dialog permissionDialog = activity.permissionDialog;
                    if (permissionDialog != null) {
                        permissionDialog.show();
                    }
                } else {
                    DeviceOpener.startAddDevice((FenrofenBleDevice) adapter.getItem(position), activity);
                }
                break;
        }
    }

    @Override
    public void onError() {
        switch (type) {
            case 2:
                // With type 2, the explanatory alert appears only when initialFlag is set, but the
                // BLE guide opens either way.
                if (activity.initialFlag) {
                    CommonUtils2.showSpannedAlert(activity, Html.fromHtml("<b>" + activity.getString(R.string.com_ble_using_ins_title) + "</b><br>" + activity.getString(R.string.com_need_ble_permission)), new PermissionDialogListener(activity, 0));
                }
                activity.goToBleGuide();
                break;
            default:
                // Other types post an ActivityStepRunnable with argument 1 to the activity's
                // handler after 200 ms.
                activity.handler.postDelayed(new ActivityStepRunnable(this, 1), 200L);
                break;
        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 2:
                // Type 2 posts the runnable with argument 0 after the same 200 ms delay; other
                // types call permissionGranted at once.
                activity.handler.postDelayed(new ActivityStepRunnable(this, 0), 200L);
                break;
            default:
                activity.permissionGranted();
                break;
        }
    }
}
