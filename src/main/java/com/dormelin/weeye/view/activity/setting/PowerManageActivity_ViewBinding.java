/*
 * Butter Knife binding for PowerManageActivity: after the base binding, it finds the power type
 * text, the battery percent text, the battery percent row and the remaining-day text by id in
 * source and assigns them to the activity's package-private fields. Each lookup is required, so a
 * layout missing one of these ids fails at bind time, with the quoted field name in the error.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PowerManageActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PowerManageActivity_ViewBinding(PowerManageActivity target, View source) {
        super(target, source);
        target.tvPowerType = Utils.findRequiredViewAsType(source, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
        target.tvPowerPercent = Utils.castView(Utils.findRequiredView(source, R.id.tv_battery_percent, "field 'tvPowerPercent'"), R.id.tv_battery_percent, "field 'tvPowerPercent'", TextView.class);
        target.layoutBatteryPercent = Utils.findRequiredView(source, R.id.layout_battery_percent, "field 'layoutBatteryPercent'");
        target.tvRemainingDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_remaining_day, "field 'tvRemainingDay'"), R.id.tv_remaining_day, "field 'tvRemainingDay'", TextView.class);
    }
}
