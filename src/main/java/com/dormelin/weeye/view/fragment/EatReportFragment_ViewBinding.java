/*
 * Binds the five views of EatReportFragment's layout by ID onto its fields, using ButterKnife's
 * required-view lookups.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class EatReportFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup is required, so the layout must contain bar_chart, seek_bar, tv_data, tv_today
     * and tv_yesterday; bar_chart is found and cast in one call, and the others are found and then
     * cast with the same ID and description.
     */
    public EatReportFragment_ViewBinding(EatReportFragment eatReportFragment, View view) {
        eatReportFragment.bar_chart = Utils.findRequiredViewAsType(view, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
        eatReportFragment.seek_bar = Utils.castView(Utils.findRequiredView(view, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
        eatReportFragment.tv_data = Utils.castView(Utils.findRequiredView(view, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'", TextView.class);
        eatReportFragment.tv_today = Utils.castView(Utils.findRequiredView(view, R.id.tv_today, "field 'tv_today'"), R.id.tv_today, "field 'tv_today'", TextView.class);
        eatReportFragment.tv_yesterday = Utils.castView(Utils.findRequiredView(view, R.id.tv_yesterday, "field 'tv_yesterday'"), R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    }

    /**
     * The fields set in the constructor are not cleared here, so the fragment keeps its view
     * references after unbind.
     */
    @Override
    public void unbind() {
        // nothing is held, so nothing to release
    }
}
