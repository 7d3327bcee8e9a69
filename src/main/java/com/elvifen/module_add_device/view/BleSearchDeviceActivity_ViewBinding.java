/*
 * Binds the views of BleSearchDeviceActivity. After the base binding runs, each required id in
 * source is looked up, cast to the field's type and stored in a target field, so these fields are
 * set before the activity uses them.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class BleSearchDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BleSearchDeviceActivity_ViewBinding(BleSearchDeviceActivity target, View source) {
        super(target, source);
        // A missing id makes the lookup fail with a message naming the field, for example "field
        // 'tipV'" for tv1.
        target.tipV = (TextView) Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tipV'", TextView.class);
        target.loading = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", SimpleDraweeView.class);
        target.scanningV = Utils.findRequiredView(source, R.id.ui_scanning, "field 'scanningV'");
        target.scanningDeviceParent = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.fl_scanning, "field 'scanningDeviceParent'"), R.id.fl_scanning, "field 'scanningDeviceParent'", ConstraintLayout.class);
    }
}
