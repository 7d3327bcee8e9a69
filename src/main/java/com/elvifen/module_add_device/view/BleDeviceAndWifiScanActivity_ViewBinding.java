/*
 * Assigns each @BindView field of the scan activity from the inflated layout, calling the base
 * binding first and then looking up twelve views by id. The Butter Knife helpers throw an
 * exception naming the field when a required view is missing or has the wrong type, so the layout
 * and these ids must stay in step.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class BleDeviceAndWifiScanActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Works because it sits in the activity's package, which lets it write the package-private
     * fields directly.
     */
    public BleDeviceAndWifiScanActivity_ViewBinding(BleDeviceAndWifiScanActivity activity, View view) {
        super(activity, view);
        activity.statusTv = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'statusTv'", TextView.class);
        // castView checks the found view's type and fails with the field name and id on a
        // mismatch.
        activity.wifiListView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_wifi, "field 'wifiListView'"), R.id.recycler_wifi, "field 'wifiListView'", RecyclerView.class);
        // Fields declared as plain View need no cast, only the required lookup.
        activity.initialV = Utils.findRequiredView(view, R.id.ui_init, "field 'initialV'");
        activity.scanningV = Utils.findRequiredView(view, R.id.ui_scanning, "field 'scanningV'");
        activity.scanningDeviceParent = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.fl_scanning, "field 'scanningDeviceParent'"), R.id.fl_scanning, "field 'scanningDeviceParent'", ConstraintLayout.class);
        activity.scanningWifiV = Utils.findRequiredView(view, R.id.ui_scanning_wifi, "field 'scanningWifiV'");
        activity.nameEdit = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.tv_0, "field 'nameEdit'"), R.id.tv_0, "field 'nameEdit'", EditText.class);
        activity.pwdEdit = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.tv_1, "field 'pwdEdit'"), R.id.tv_1, "field 'pwdEdit'", EditText.class);
        activity.deviceTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_device, "field 'deviceTv'"), R.id.tv_device, "field 'deviceTv'", TextView.class);
        activity.settingWifiV = Utils.findRequiredView(view, R.id.ui_setting_wifi, "field 'settingWifiV'");
        activity.setWifiInfoTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_setting_ap_info, "field 'setWifiInfoTv'"), R.id.tv_setting_ap_info, "field 'setWifiInfoTv'", TextView.class);
        activity.settingWifiError = Utils.findRequiredView(view, R.id.ui_setting_wifi_error, "field 'settingWifiError'");
    }
}
