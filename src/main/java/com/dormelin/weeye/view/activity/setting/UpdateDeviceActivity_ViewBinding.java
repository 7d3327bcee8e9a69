/*
 * Connects UpdateDeviceActivity's fields to views in the inflated layout. Each field's view is
 * found by id, cast to its type and stored in the activity. The update button also gets an
 * ActivityClickDispatcher tagged 15 as its click listener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import butterknife.internal.Utils;

public class UpdateDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the update button's view after the constructor ends.
     */
    public final View btnUpdateView;

    public UpdateDeviceActivity_ViewBinding(UpdateDeviceActivity activity, View source) {
        // The base class binds its own views before the fields here are set.
        super(activity, source);
        activity.ppsDeviceInfo = Utils.findRequiredViewAsType(source, R.id.pps_device_info, "field 'ppsDeviceInfo'", TextView.class);
        activity.tvCurrentVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_version, "field 'tvCurrentVersion'"), R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        activity.tvNewVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_version, "field 'tvNewVersion'"), R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        activity.tvUpdateDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_des, "field 'tvUpdateDes'"), R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
        // findRequiredView throws when the id is missing from the layout, and its message includes
        // the description string given here.
        View btnUpdateView = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        activity.btnUpdate = Utils.castView(btnUpdateView, R.id.btn_update, "field 'btnUpdate'", TextView.class);
        this.btnUpdateView = btnUpdateView;
        btnUpdateView.setOnClickListener(new ActivityClickDispatcher(activity, 15));
        activity.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.update_progress, "field 'mProgressBar'"), R.id.update_progress, "field 'mProgressBar'", RoundProgressBar.class);
    }
}
