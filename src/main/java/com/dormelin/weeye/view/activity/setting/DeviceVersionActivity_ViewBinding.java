/*
 * Binds the device-version screen's views into the fields of DeviceVersionActivity and wires the
 * upgrade button's click listener. Every lookup uses a required-view call, so a layout without one
 * of these ids fails while binding rather than leaving a null field. The superclass binds the
 * shared base views first. Of all the views, only the upgrade button gets a listener, and the
 * binding keeps a reference to it in btnUpgradeClickView.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class DeviceVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the upgrade button view that carries the click listener set in the constructor.
     */
    public final View btnUpgradeClickView;

    public DeviceVersionActivity_ViewBinding(DeviceVersionActivity deviceVersionActivity, View view) {
        // The base binding runs first, so the fields common to every BaseActivity are filled
        // before the screen-specific ones.
        super(deviceVersionActivity, view);
        // findRequiredViewAsType does the lookup and the cast in one call. The later lines make
        // the same two steps separately with findRequiredView and castView.
        deviceVersionActivity.tvDeviceName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        deviceVersionActivity.tvCurrentVersion = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_current_version, "field 'tvCurrentVersion'"), R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        deviceVersionActivity.tvLatestVersion = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_latest_version, "field 'tvLatestVersion'"), R.id.tv_latest_version, "field 'tvLatestVersion'", TextView.class);
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        deviceVersionActivity.layoutUpgradeDes = Utils.findRequiredView(view, R.id.layoutUpgradeDes, "field 'layoutUpgradeDes'");
        deviceVersionActivity.tvUpgradeDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_upgrade_des, "field 'tvUpgradeDes'"), R.id.tv_upgrade_des, "field 'tvUpgradeDes'", TextView.class);
        deviceVersionActivity.tvTips = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The description names both the field and the click method, so a missing-view error for
        // this id mentions both uses.
        View btnUpgradeView = Utils.findRequiredView(view, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
        // The same looked-up view is cast for the field and reused below for the listener, so only
        // one lookup is made.
        deviceVersionActivity.btnUpgrade = (TextView) Utils.castView(btnUpgradeView, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
        this.btnUpgradeClickView = btnUpgradeView;
        // The listener is built with the activity and the selector 10.
        btnUpgradeView.setOnClickListener(new com.elvifen.module_add_device.view.ActivityClickDispatcher(deviceVersionActivity, 10));
        deviceVersionActivity.layout_auto_update = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_auto_update, "field 'layout_auto_update'"), R.id.layout_auto_update, "field 'layout_auto_update'", RelativeLayout.class);
        deviceVersionActivity.ll_update = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_update, "field 'll_update'"), R.id.ll_update, "field 'll_update'", LinearLayout.class);
        deviceVersionActivity.ll_auto_update = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_auto_update, "field 'll_auto_update'"), R.id.ll_auto_update, "field 'll_auto_update'", LinearLayout.class);
        // Two different switch ids are bound here, one to switch_auto_update and one to
        // switch_auto. They must stay distinct in the layout.
        deviceVersionActivity.switch_auto_update = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_auto_update, "field 'switch_auto_update'"), R.id.switch_auto_update, "field 'switch_auto_update'", SwitchButton.class);
        deviceVersionActivity.switch_auto = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_auto, "field 'switch_auto'"), R.id.switch_auto, "field 'switch_auto'", SwitchButton.class);
        deviceVersionActivity.btnNoUpgrade = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.btn_no_upgrade, "field 'btnNoUpgrade'"), R.id.btn_no_upgrade, "field 'btnNoUpgrade'", TextView.class);
        deviceVersionActivity.iv_update_red_dot = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_update_red_dot, "field 'iv_update_red_dot'"), R.id.iv_update_red_dot, "field 'iv_update_red_dot'", ImageView.class);
        deviceVersionActivity.tv_auto_upgrade_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_auto_upgrade_des, "field 'tv_auto_upgrade_des'"), R.id.tv_auto_upgrade_des, "field 'tv_auto_upgrade_des'", TextView.class);
    }
}
