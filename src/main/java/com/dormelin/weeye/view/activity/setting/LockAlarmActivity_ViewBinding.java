/*
 * Injects LockAlarmActivity's switch, interval label and interval row. It attaches
 * LockAlarmClickListener instances to the interval row with index 0 and to the toolbar's right
 * text with index 1, and keeps those two clicked views in its own fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class LockAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View intervalRowView;
    public final View saveView;

    public LockAlarmActivity_ViewBinding(final LockAlarmActivity activity, View view) {
        super(activity, view);
        activity.switchButton = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.switch_reminder, "field 'switchButton'", SwitchButton.class);
        activity.tv_interval_value = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_interval_value, "field 'tv_interval_value'"), R.id.tv_interval_value, "field 'tv_interval_value'", TextView.class);
        // One lookup serves both the activity field and the click target; castView then checks
        // that the view is a RelativeLayout.
        View view2 = Utils.findRequiredView(view, R.id.rl_reminder_interval, "field 'rl_reminder_interval' and method 'onIntervalClicked'");
        activity.rl_reminder_interval = (RelativeLayout) Utils.castView(view2, R.id.rl_reminder_interval, "field 'rl_reminder_interval'", RelativeLayout.class);
        this.intervalRowView = view2;
        view2.setOnClickListener(new LockAlarmClickListener(activity, 0));
        // This view has no activity field, so only its listener and saveView refer to it.
        View view3 = Utils.findRequiredView(view, R.id.tv_right_text, "method 'onSaveClicked'");
        this.saveView = view3;
        view3.setOnClickListener(new LockAlarmClickListener(activity, 1));
    }
}
