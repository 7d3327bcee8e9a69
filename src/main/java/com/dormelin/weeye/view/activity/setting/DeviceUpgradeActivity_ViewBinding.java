/*
 * The constructor runs the base binding and then assigns ten of DeviceUpgradeActivity's fields
 * from views found under source. ButterKnife's findRequiredViewAsType throws, naming the quoted
 * field, when an id is absent from the layout or its view is not of the given class. A layout
 * change that breaks a binding therefore fails as soon as the binding is created.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.velrizo.smarteye.R;

/**
 * Binds DeviceUpgradeActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class DeviceUpgradeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DeviceUpgradeActivity_ViewBinding(DeviceUpgradeActivity target, View source) {
        super(target, source);
        target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
        // The progress_bar view in the layout has to be the project's RoundProgressBar, or the
        // type check fails.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundProgressBar.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        target.tvUpgradeDes = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvProgressDes = Utils.findRequiredViewAsType(source, R.id.tv_progress_des, "field 'tvProgressDes'", TextView.class);
        // btn_update is bound as a TextView, so any TextView subclass in the layout, such as a
        // Button, passes the type check.
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", TextView.class);
        target.layoutUpgradeDes = Utils.findRequiredViewAsType(source, R.id.layout_upgrade_des, "field 'layoutUpgradeDes'", LinearLayout.class);
        target.ppsDeviceInfo = Utils.findRequiredViewAsType(source, R.id.pps_device_info, "field 'ppsDeviceInfo'", TextView.class);
    }
}
