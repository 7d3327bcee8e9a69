/*
 * Fills DeviceNameActivity's edit box and clear icon from the given root view. The edit box uses
 * ButterKnife's combined find-and-cast, the icon a separate find followed by a cast, and both
 * throw if the id is missing or the view has the wrong type.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DeviceNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DeviceNameActivity_ViewBinding(DeviceNameActivity deviceNameActivity, View view) {
        super(deviceNameActivity, view);
        deviceNameActivity.edtDeviceName = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_device_name, "field 'edtDeviceName'", EditText.class);
        deviceNameActivity.imgDelete = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }
}
