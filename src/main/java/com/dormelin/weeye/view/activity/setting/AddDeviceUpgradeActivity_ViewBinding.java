/*
 * Binds the four view fields of AddDeviceUpgradeActivity by id after the base binding has run,
 * using ButterKnife's required lookups, which throw with the quoted field description when a view
 * is missing or of another type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;

public class AddDeviceUpgradeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AddDeviceUpgradeActivity_ViewBinding(AddDeviceUpgradeActivity addDeviceUpgradeActivity,
                                                View view) {
        super(addDeviceUpgradeActivity, view);
        // tvUpgradeDes is found and cast in one call; the other three fields do the lookup and the
        // cast as two steps through castView, with the same effect.
        addDeviceUpgradeActivity.tvUpgradeDes = Utils.findRequiredViewAsType(view,
                R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
        addDeviceUpgradeActivity.layoutUpgradeDes = Utils.castView(Utils.findRequiredView(view,
                R.id.layoutUpgradeDes, "field 'layoutUpgradeDes'"), R.id.layoutUpgradeDes,
                "field 'layoutUpgradeDes'", LinearLayout.class);
        addDeviceUpgradeActivity.progressBar = Utils.castView(Utils.findRequiredView(view,
                R.id.update_progress, "field 'progressBar'"), R.id.update_progress, "field 'progressBar'",
                RoundProgressBar.class);
        addDeviceUpgradeActivity.tvProgress = Utils.castView(Utils.findRequiredView(view,
                R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }
}
