/*
 * Binds the weekly life-report fragment's views from an inflated layout into the fragment's
 * fields, and attaches click listeners to five of them. The constructor looks up each view by
 * resource id and casts it to the field's type. For each clickable view it also keeps the raw View
 * in a final field of this binder, so that unbind can later detach its listener. unbind may run
 * only once: it nulls every bound fragment field and clears the five listeners, and a second call
 * throws.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;

public class LifeReportWeekFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LifeReportWeekFragment target;

    /**
     * Raw references to the clickable views, kept so unbind can remove their listeners after the
     * fragment's own fields have been nulled.
     */
    public final View ivDataLeft;
    public final View ivDataRight;
    public final View tvBreatheMore;
    public final View tvHeartrateMore;
    public final View tvSleepMore;

    public LifeReportWeekFragment_ViewBinding(LifeReportWeekFragment fragment, View view) {
        this.target = fragment;
        View dataLeft;
        View dataRight;
        View sleepMore;
        View heartrateMore;
        View breatheMore;
        // findRequiredView throws if the id is not present in view, so a layout missing any of
        // these ids fails here at bind time rather than later with a null field; the description
        // string is what that error message names.
        dataLeft = Utils.findRequiredView(view, R.id.iv_data_left, "field 'iv_data_left' and method 'onClick'");
        fragment.iv_data_left = (ImageView) Utils.castView(dataLeft, R.id.iv_data_left, "field 'iv_data_left'", ImageView.class);
        this.ivDataLeft = dataLeft;
        // The five listeners differ only in this index: 0 here, 1 for iv_data_right, then 2, 3 and
        // 4 for the sleep, heart-rate and breathe "more" views.
        dataLeft.setOnClickListener(new LifeReportWeekClickListener(fragment, 0));
        dataRight = Utils.findRequiredView(view, R.id.iv_data_right, "field 'iv_data_right' and method 'onClick'");
        fragment.iv_data_right = (ImageView) Utils.castView(dataRight, R.id.iv_data_right, "field 'iv_data_right'", ImageView.class);
        this.ivDataRight = dataRight;
        dataRight.setOnClickListener(new LifeReportWeekClickListener(fragment, 1));
        // Views with no click handler are looked up and cast in one expression; castView throws if
        // the found view is not of the requested class, for example if bc_status were not a
        // BarChart in the layout.
        fragment.tv_data = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'", TextView.class);
        fragment.bc_status = (BarChart) Utils.castView(Utils.findRequiredView(view, R.id.bc_status, "field 'bc_status'"), R.id.bc_status, "field 'bc_status'", BarChart.class);
        fragment.bc_sleep = (BarChart) Utils.castView(Utils.findRequiredView(view, R.id.bc_sleep, "field 'bc_sleep'"), R.id.bc_sleep, "field 'bc_sleep'", BarChart.class);
        fragment.bc_heartrate = (BarChart) Utils.castView(Utils.findRequiredView(view, R.id.bc_heartrate, "field 'bc_heartrate'"), R.id.bc_heartrate, "field 'bc_heartrate'", BarChart.class);
        fragment.bc_breathe = (BarChart) Utils.castView(Utils.findRequiredView(view, R.id.bc_breathe, "field 'bc_breathe'"), R.id.bc_breathe, "field 'bc_breathe'", BarChart.class);
        fragment.tv_sleep_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_sleep_tip, "field 'tv_sleep_tip'"), R.id.tv_sleep_tip, "field 'tv_sleep_tip'", TextView.class);
        fragment.tv_heartrate_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_heartrate_tip, "field 'tv_heartrate_tip'"), R.id.tv_heartrate_tip, "field 'tv_heartrate_tip'", TextView.class);
        fragment.tv_breathe_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_breathe_tip, "field 'tv_breathe_tip'"), R.id.tv_breathe_tip, "field 'tv_breathe_tip'", TextView.class);
        // The three layout containers are kept as plain View, so no cast is applied.
        fragment.layout_sleep = Utils.findRequiredView(view, R.id.layout_sleep, "field 'layout_sleep'");
        fragment.layout_heartrate = Utils.findRequiredView(view, R.id.layout_heartrate, "field 'layout_heartrate'");
        fragment.layout_breathe = Utils.findRequiredView(view, R.id.layout_breathe, "field 'layout_breathe'");
        sleepMore = Utils.findRequiredView(view, R.id.tv_sleep_more, "field 'tv_sleep_more' and method 'onClick'");
        fragment.tv_sleep_more = (TextView) Utils.castView(sleepMore, R.id.tv_sleep_more, "field 'tv_sleep_more'", TextView.class);
        this.tvSleepMore = sleepMore;
        sleepMore.setOnClickListener(new LifeReportWeekClickListener(fragment, 2));
        heartrateMore = Utils.findRequiredView(view, R.id.tv_heartrate_more, "field 'tv_heartrate_more' and method 'onClick'");
        fragment.tv_heartrate_more = (TextView) Utils.castView(heartrateMore, R.id.tv_heartrate_more, "field 'tv_heartrate_more'", TextView.class);
        this.tvHeartrateMore = heartrateMore;
        heartrateMore.setOnClickListener(new LifeReportWeekClickListener(fragment, 3));
        breatheMore = Utils.findRequiredView(view, R.id.tv_breathe_more, "field 'tv_breathe_more' and method 'onClick'");
        fragment.tv_breathe_more = (TextView) Utils.castView(breatheMore, R.id.tv_breathe_more, "field 'tv_breathe_more'", TextView.class);
        this.tvBreatheMore = breatheMore;
        breatheMore.setOnClickListener(new LifeReportWeekClickListener(fragment, 4));
    }

    @Override
    public void unbind() {
        LifeReportWeekFragment target = this.target;
        // Checked before anything is cleared, so a second unbind throws without touching the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_data_left = null;
        target.iv_data_right = null;
        target.tv_data = null;
        target.bc_status = null;
        target.bc_sleep = null;
        target.bc_heartrate = null;
        target.bc_breathe = null;
        target.tv_sleep_tip = null;
        target.tv_heartrate_tip = null;
        target.tv_breathe_tip = null;
        target.layout_sleep = null;
        target.layout_heartrate = null;
        target.layout_breathe = null;
        target.tv_sleep_more = null;
        target.tv_heartrate_more = null;
        target.tv_breathe_more = null;
        // Listeners are cleared through the binder's own fields because the fragment's matching
        // fields were already set to null above; each call touches a different view, so the order
        // among these five does not matter.
        this.tvHeartrateMore.setOnClickListener(null);
        this.tvSleepMore.setOnClickListener(null);
        this.ivDataLeft.setOnClickListener(null);
        this.tvBreatheMore.setOnClickListener(null);
        this.ivDataRight.setOnClickListener(null);
    }

}
