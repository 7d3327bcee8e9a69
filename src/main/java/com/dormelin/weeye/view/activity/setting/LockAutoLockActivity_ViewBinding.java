/*
 * Binds the auto-lock screen's views into LockAutoLockActivity's fields after the base binding
 * runs. Each field is found by id in the source view and cast to its declared type; the first uses
 * findRequiredViewAsType, the rest findRequiredView followed by castView, which amount to the same
 * lookup and type check. A missing id or a view of the wrong type stops binding with an exception
 * whose message names the field.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class LockAutoLockActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockAutoLockActivity_ViewBinding(LockAutoLockActivity target, View source) {
        super(target, source);

        // The auto-lock switch fills the field named switchButton, so error text names
        // switchButton rather than the id switch_open_auto_lock.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_open_auto_lock, "field 'switchButton'", SwitchButton.class);
        // group1, tv_3, ll_time_interval and tv_time_interval_des are the interval controls that
        // updateViews shows or hides together with the auto-lock switch.
        target.group1 = Utils.castView(Utils.findRequiredView(source, R.id.group1, "field 'group1'"), R.id.group1, "field 'group1'", LinearLayout.class);
        target.sb_timer = Utils.castView(Utils.findRequiredView(source, R.id.sb_timer, "field 'sb_timer'"), R.id.sb_timer, "field 'sb_timer'", SeekBar.class);
        target.tv_timer_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_timer_value, "field 'tv_timer_value'"), R.id.tv_timer_value, "field 'tv_timer_value'", TextView.class);
        target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
        target.ll_time_interval = Utils.castView(Utils.findRequiredView(source, R.id.ll_time_interval, "field 'll_time_interval'"), R.id.ll_time_interval, "field 'll_time_interval'", LinearLayout.class);
        target.tv_daily_start_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_daily_start_time, "field 'tv_daily_start_time'"), R.id.tv_daily_start_time, "field 'tv_daily_start_time'", TextView.class);
        target.tv_daily_end_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_daily_end_time, "field 'tv_daily_end_time'"), R.id.tv_daily_end_time, "field 'tv_daily_end_time'", TextView.class);
        target.tv_time_interval_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_interval_des, "field 'tv_time_interval_des'"), R.id.tv_time_interval_des, "field 'tv_time_interval_des'", TextView.class);
        // The start and end rows carry the click listeners that open the two time pickers, and
        // updateViews also toggles their visibility with the plan switch.
        target.rl_daily_start_time = Utils.castView(Utils.findRequiredView(source, R.id.rl_daily_start_time, "field 'rl_daily_start_time'"), R.id.rl_daily_start_time, "field 'rl_daily_start_time'", RelativeLayout.class);
        target.rl_daily_end_time = Utils.castView(Utils.findRequiredView(source, R.id.rl_daily_end_time, "field 'rl_daily_end_time'"), R.id.rl_daily_end_time, "field 'rl_daily_end_time'", RelativeLayout.class);
        target.rl_time_interval = Utils.castView(Utils.findRequiredView(source, R.id.rl_time_interval, "field 'rl_time_interval'"), R.id.rl_time_interval, "field 'rl_time_interval'", RelativeLayout.class);
        // The plan switch and the tip layout are read or toggled by updateViews on every refresh,
        // so both ids must exist in the layout.
        target.switch_open_lock_plan = Utils.castView(Utils.findRequiredView(source, R.id.switch_open_lock_plan, "field 'switch_open_lock_plan'"), R.id.switch_open_lock_plan, "field 'switch_open_lock_plan'", SwitchButton.class);
        target.cl_main_tip = Utils.castView(Utils.findRequiredView(source, R.id.cl_main_tip, "field 'cl_main_tip'"), R.id.cl_main_tip, "field 'cl_main_tip'", ConstraintLayout.class);
    }
}
