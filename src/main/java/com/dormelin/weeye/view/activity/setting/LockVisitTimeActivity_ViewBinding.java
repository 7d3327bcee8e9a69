/*
 * Binds the visit-time screen of LockVisitTimeActivity: each view is found in the root view, cast
 * into the activity's field, and clickable views get a LockVisitTimeClickListener carrying a fixed
 * index. That index is how one listener class tells the nine click targets apart. The binding
 * keeps its own reference to every view it attaches a listener to. Because the fields are final
 * and assigned in order, the constructor must reach its end for the binding to exist; a missing
 * required view stops it partway.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class LockVisitTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Each of these nine fields holds a view that received a listener below; the names do not
     * always match the view id (tvStartToEndTime holds rl_start_time, bottomView holds tv_next).
     */
    public final View visitForeverView;
    public final View visitTimeView;
    public final View frequencyView;
    public final View tvStartToEndTime;
    public final View frequencyContentView;
    public final View bottomView;
    public final View tvEndToEndTime;
    public final View tvDailyStartToEndTime;
    public final View tvDailyEndToEndTime;

    public LockVisitTimeActivity_ViewBinding(LockVisitTimeActivity visitTimeActivity, View view) {
        super(visitTimeActivity, view);
        // Clickable views are found once and the same View object is used three ways: cast into
        // the activity field, stored in this binding, and given a listener, so all three refer to
        // one instance.
        View foreverLayout = Utils.findRequiredView(view, R.id.rl_forever, "field 'rl_forever' and method 'onViewClicked'");
        visitTimeActivity.rl_forever = (RelativeLayout) Utils.castView(foreverLayout, R.id.rl_forever, "field 'rl_forever'", RelativeLayout.class);
        this.visitForeverView = foreverLayout;
        // Listener indices run 0 to 8 in constructor order: 0 rl_forever, 1 rl_time_period, 2
        // rl_frequency, 3 rl_start_time, 4 rl_frequency_content, 5 tv_next, 6 rl_end_time, 7
        // rl_daily_start_time, 8 rl_daily_end_time; changing one number redirects that view's
        // clicks.
        foreverLayout.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 0));
        visitTimeActivity.cb_forever_confirm = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cb_forever_confirm, "field 'cb_forever_confirm'"), R.id.cb_forever_confirm, "field 'cb_forever_confirm'", CheckBox.class);
        View timePeriodLayout = Utils.findRequiredView(view, R.id.rl_time_period, "field 'rl_time_period' and method 'onViewClicked'");
        visitTimeActivity.rl_time_period = (RelativeLayout) Utils.castView(timePeriodLayout, R.id.rl_time_period, "field 'rl_time_period'", RelativeLayout.class);
        this.visitTimeView = timePeriodLayout;
        timePeriodLayout.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 1));
        visitTimeActivity.cb_time_period_confirm = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cb_time_period_confirm, "field 'cb_time_period_confirm'"), R.id.cb_time_period_confirm, "field 'cb_time_period_confirm'", CheckBox.class);
        View frequencyLayout = Utils.findRequiredView(view, R.id.rl_frequency, "field 'rl_frequency' and method 'onViewClicked'");
        visitTimeActivity.rl_frequency = (RelativeLayout) Utils.castView(frequencyLayout, R.id.rl_frequency, "field 'rl_frequency'", RelativeLayout.class);
        this.frequencyView = frequencyLayout;
        frequencyLayout.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 2));
        visitTimeActivity.cb_frequency_confirm = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cb_frequency_confirm, "field 'cb_frequency_confirm'"), R.id.cb_frequency_confirm, "field 'cb_frequency_confirm'", CheckBox.class);
        // Plain containers and labels get no listener and are not kept in the binding; only the
        // activity field is set.
        visitTimeActivity.ll_visit_time_select = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_visit_time_select, "field 'll_visit_time_select'"), R.id.ll_visit_time_select, "field 'll_visit_time_select'", LinearLayout.class);
        visitTimeActivity.ll_visit_date = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_visit_date, "field 'll_visit_date'"), R.id.ll_visit_date, "field 'll_visit_date'", LinearLayout.class);
        View startTimeLayout = Utils.findRequiredView(view, R.id.rl_start_time, "field 'rl_start_time' and method 'onViewClicked'");
        visitTimeActivity.rl_start_time = (RelativeLayout) Utils.castView(startTimeLayout, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
        this.tvStartToEndTime = startTimeLayout;
        startTimeLayout.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 3));
        visitTimeActivity.tv_start_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        visitTimeActivity.tv_end_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        visitTimeActivity.tv_daily_start_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_daily_start_time, "field 'tv_daily_start_time'"), R.id.tv_daily_start_time, "field 'tv_daily_start_time'", TextView.class);
        visitTimeActivity.tv_daily_end_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_daily_end_time, "field 'tv_daily_end_time'"), R.id.tv_daily_end_time, "field 'tv_daily_end_time'", TextView.class);
        View frequencyContentLayout = Utils.findRequiredView(view, R.id.rl_frequency_content, "field 'rl_frequency_content' and method 'onViewClicked'");
        visitTimeActivity.rl_frequency_content = (RelativeLayout) Utils.castView(frequencyContentLayout, R.id.rl_frequency_content, "field 'rl_frequency_content'", RelativeLayout.class);
        this.frequencyContentView = frequencyContentLayout;
        frequencyContentLayout.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 4));
        visitTimeActivity.tv_frequency_value = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_frequency_value, "field 'tv_frequency_value'"), R.id.tv_frequency_value, "field 'tv_frequency_value'", TextView.class);
        visitTimeActivity.tv_frequency_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_frequency_title, "field 'tv_frequency_title'"), R.id.tv_frequency_title, "field 'tv_frequency_title'", TextView.class);
        // tv_next is both a field the activity reads and a click target, so its lookup text names
        // the field and the method.
        View nextView = Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        visitTimeActivity.tv_next = (TextView) Utils.castView(nextView, R.id.tv_next, "field 'tv_next'", TextView.class);
        this.bottomView = nextView;
        nextView.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 5));
        // The last three views are click targets only: the activity has no field for them, so they
        // are stored only in this binding after the lookup, with no cast.
        this.tvEndToEndTime = Utils.findRequiredView(view, R.id.rl_end_time, "method 'onViewClicked'");
        this.tvEndToEndTime.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 6));
        this.tvDailyStartToEndTime = Utils.findRequiredView(view, R.id.rl_daily_start_time, "method 'onViewClicked'");
        this.tvDailyStartToEndTime.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 7));
        this.tvDailyEndToEndTime = Utils.findRequiredView(view, R.id.rl_daily_end_time, "method 'onViewClicked'");
        this.tvDailyEndToEndTime.setOnClickListener(new LockVisitTimeClickListener(visitTimeActivity, 8));
    }
}
