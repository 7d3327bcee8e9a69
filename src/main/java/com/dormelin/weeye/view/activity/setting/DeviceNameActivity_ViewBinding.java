package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import viewbinding._ViewClickHelper_ViewBindingUtils;

public class DeviceNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DeviceNameActivity_ViewBinding(DeviceNameActivity deviceNameActivity, View view) {
        super(deviceNameActivity, view);
        // The edit field uses findRequiredViewAsType, which finds and type-checks in one call; the
        // image uses the two-step find then cast.
        deviceNameActivity.edtDeviceName = (EditText) _ViewClickHelper_ViewBindingUtils.findRequiredViewAsType(view, R.id.edt_device_name, "field 'edtDeviceName'", EditText.class);
        deviceNameActivity.imgDelete = (ImageView) _ViewClickHelper_ViewBindingUtils.castView(_ViewClickHelper_ViewBindingUtils.findRequiredView(view, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }
}
