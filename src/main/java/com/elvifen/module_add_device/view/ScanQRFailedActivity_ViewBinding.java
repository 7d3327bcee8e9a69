/*
 * Binds the required tv_other_mode view from the source tree into both the activity's field and
 * this object, and routes its clicks through ActivityClickDispatcher with code 1.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScanQRFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View otherModeView;

    public ScanQRFailedActivity_ViewBinding(ScanQRFailedActivity target, View source) {
        super(target, source);
        // The description string is used in the error raised when the view is missing from the
        // layout.
        otherModeView = target.tv_other_mode = Utils.findRequiredView(source, R.id.tv_other_mode,
                "field 'tv_other_mode' and method 'onOtherModeClick'");
        otherModeView.setOnClickListener(new ActivityClickDispatcher(target, 1));
    }
}
