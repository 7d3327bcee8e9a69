/*
 * Binds IxneLixSettingActivity's name field, name icon and delete button from source, and attaches
 * IxneLixClickListener instances, told apart only by index, to the two rows named in
 * onViewClicked's @OnClick. Each required lookup throws if its id is missing, and the typed
 * lookups also throw on a wrong view type; the two row views are kept in fields.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import app.listener3.IxneLixClickListener;

public class IxneLixSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View localRecordingView;

    public final View wakeUpTimeView;

    public IxneLixSettingActivity_ViewBinding(final IxneLixSettingActivity target, View source) {
        super(target, source);

        target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
        target.ivSetDeviceName = Utils.castView(Utils.findRequiredView(source, R.id.iv_set_device_name, "field 'ivSetDeviceName'"),
                R.id.iv_set_device_name, "field 'ivSetDeviceName'", ImageView.class);
        target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"),
                R.id.btn_delete, "field 'btnDelete'", TextView.class);
        View view;
        // The description names onViewClicked, so a missing view reports which handler it was
        // bound for.
        view = Utils.findRequiredView(source, R.id.layout_local_recording, "method 'onViewClicked'");
        localRecordingView = view;
        // 0 selects local recording and 1 selects wake-up time in IxneLixClickListener.
        view.setOnClickListener(new IxneLixClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.layout_wake_up_time, "method 'onViewClicked'");
        wakeUpTimeView = view;
        view.setOnClickListener(new IxneLixClickListener(target, 1));
    }
}
