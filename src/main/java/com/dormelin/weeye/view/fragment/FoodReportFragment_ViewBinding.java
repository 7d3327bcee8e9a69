/*
 * ButterKnife binding for FoodReportFragment. The constructor fills the six view fields from the
 * inflated view and keeps the target, and unbind clears them. Only one unbind is allowed, because
 * the second call finds the target already null and throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class FoodReportFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private FoodReportFragment target;

    public FoodReportFragment_ViewBinding(FoodReportFragment foodReportFragment, View view) {
        this.target = foodReportFragment;
        // The required-view helpers throw if the id is missing from view or the view is of the
        // wrong class, and the message names the field.
        foodReportFragment.bar_chart = (BarChart) Utils.findRequiredViewAsType(view, R.id.bar_chart, "field 'bar_chart'", BarChart.class);
        foodReportFragment.seek_bar = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
        foodReportFragment.tv_data = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'", TextView.class);
        foodReportFragment.tv_week = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_week, "field 'tv_week'"), R.id.tv_week, "field 'tv_week'", TextView.class);
        foodReportFragment.tv_month = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_month, "field 'tv_month'"), R.id.tv_month, "field 'tv_month'", TextView.class);
        foodReportFragment.tv_year = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_year, "field 'tv_year'"), R.id.tv_year, "field 'tv_year'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any repeated unbind hits the check
        // above.
        this.target = null;
        // Nulling the view fields lets the views be garbage-collected even while the fragment
        // object itself stays alive.
        target.bar_chart = null;
        target.seek_bar = null;
        target.tv_data = null;
        target.tv_week = null;
        target.tv_month = null;
        target.tv_year = null;
    }

}
