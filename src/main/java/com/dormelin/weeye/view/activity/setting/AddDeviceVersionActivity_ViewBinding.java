/*
 * Connects the upgrade screen's activity to its inflated layout by looking up each view by id and
 * storing it in the matching field of the target. Every lookup is a required one, so a missing id
 * fails at once with the quoted field description in the error. The upgrade button is the only
 * view given a click handler: clicks pass through a debouncing listener into the target's
 * onViewClicked.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class AddDeviceVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The same View instance that target.btnUpgrade receives, and the one that carries the click
   * listener set in the constructor.
   */
  public final View btnUpgradeView;

  public AddDeviceVersionActivity_ViewBinding(final AddDeviceVersionActivity target, View source) {
    super(target, source);

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvCurrentVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_version, "field 'tvCurrentVersion'"), R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvLatestVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_latest_version, "field 'tvLatestVersion'"), R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
    target.layoutUpgradeDes = Utils.findRequiredView(source, R.id.layoutUpgradeDes, "field 'layoutUpgradeDes'");
    target.tvUpgradeDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgrade_des, "field 'tvUpgradeDes'"), R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
    target.tvTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTips2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips2, "field 'tvTips2'"), R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    // The description names both the field and the method because this one view backs the
    // btnUpgrade field and also the click handler.
    View view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
    btnUpgradeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell which view fired.
        target.onViewClicked(p0);
      }
    });
    target.btnNoUpgrade = Utils.castView(Utils.findRequiredView(source, R.id.btn_no_upgrade, "field 'btnNoUpgrade'"), R.id.btn_no_upgrade, "field 'btnNoUpgrade'", TextView.class);
  }
}
