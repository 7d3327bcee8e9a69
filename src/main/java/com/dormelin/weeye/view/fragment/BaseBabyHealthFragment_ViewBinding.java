/*
 * Binds BaseBabyHealthFragment's views from its layout and wires its two arrow buttons, then
 * undoes both in unbind. ButterKnife.bind(this, view) in the fragment finds this class by its
 * _ViewBinding name suffix. The constructor fills each field through findRequiredView, so a layout
 * lacking any of these ids fails at bind time instead of leaving a null field. The arrow views are
 * also kept in fields of their own so unbind can still remove their listeners after it has nulled
 * the fragment's references.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.LineChart;

public class BaseBabyHealthFragment_ViewBinding implements Unbinder {
  /**
   * Held apart from target.iv_data_left so unbind can detach the listener after the fragment field
   * is cleared.
   */
  public View dataLeftView;
  public View dataRightView;

  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that is already
   * unbound.
   */
  private BaseBabyHealthFragment target;

  public BaseBabyHealthFragment_ViewBinding(final BaseBabyHealthFragment target, View source) {
    this.target = target;
    View view;
    // The description names both the field and the onClick method and appears in the error
    // findRequiredView raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_data_left, "field 'iv_data_left' and method 'onClick'");
    target.iv_data_left = (ImageView) Utils.castView(view, R.id.iv_data_left, "field 'iv_data_left'", ImageView.class);
    dataLeftView = view;
    // The listener gets the fragment and index 0 for the left arrow, and index 1 for the right
    // arrow below.
    view.setOnClickListener(new BabyHealthClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_data_right, "field 'iv_data_right' and method 'onClick'");
    target.iv_data_right = (ImageView) Utils.castView(view, R.id.iv_data_right, "field 'iv_data_right'", ImageView.class);
    dataRightView = view;
    view.setOnClickListener(new BabyHealthClickListener(target, 1));
    // The remaining views carry no handlers; each is only looked up, cast to its field type and
    // stored.
    target.tv_data = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'", TextView.class);
    target.iv_rate = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_rate, "field 'iv_rate'"), R.id.iv_rate, "field 'iv_rate'", ImageView.class);
    target.tv_rate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'"), R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.line_chart = (LineChart) Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'line_chart'"), R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.seek_bar = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.seek_bar, "field 'seek_bar'"), R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.tv_rate_avg = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_avg, "field 'tv_rate_avg'"), R.id.tv_rate_avg, "field 'tv_rate_avg'", TextView.class);
    target.tv_rate_avg_rate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_avg_rate, "field 'tv_rate_avg_rate'"), R.id.tv_rate_avg_rate, "field 'tv_rate_avg_rate'", TextView.class);
    target.tv_rate_range = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_range, "field 'tv_rate_range'"), R.id.tv_rate_range, "field 'tv_rate_range'", TextView.class);
    target.tv_rate_range_rate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_rate_range_rate, "field 'tv_rate_range_rate'"), R.id.tv_rate_range_rate, "field 'tv_rate_range_rate'", TextView.class);
    target.baby_rate_avg = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.baby_rate_avg, "field 'baby_rate_avg'"), R.id.baby_rate_avg, "field 'baby_rate_avg'", TextView.class);
    target.baby_rate_range = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.baby_rate_range, "field 'baby_rate_range'"), R.id.baby_rate_range, "field 'baby_rate_range'", TextView.class);
    target.tv_nodata = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.ll_data = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_data, "field 'll_data'"), R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tv_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tip_heart_rate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_heart_rate, "field 'tv_tip_heart_rate'"), R.id.tv_tip_heart_rate, "field 'tv_tip_heart_rate'", TextView.class);
  }

  /**
   * Detaches the listeners set in the constructor and clears the bound fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind return at the null check.
    BaseBabyHealthFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Every field set in the constructor is nulled, so fragment code touching these views after
    // unbind meets null.
    target.iv_data_left = null;
    target.iv_data_right = null;
    target.tv_data = null;
    target.iv_rate = null;
    target.tv_rate = null;
    target.line_chart = null;
    target.seek_bar = null;
    target.tv_rate_avg = null;
    target.tv_rate_avg_rate = null;
    target.tv_rate_range = null;
    target.tv_rate_range_rate = null;
    target.baby_rate_avg = null;
    target.baby_rate_range = null;
    target.tv_nodata = null;
    target.ll_data = null;
    target.tv_time = null;
    target.tv_tip_heart_rate = null;

    // Listeners are removed last, through the views saved by the constructor, because the fragment
    // fields are already null.
    dataLeftView.setOnClickListener(null);
    dataLeftView = null;
    dataRightView.setOnClickListener(null);
    dataRightView = null;
  }
}
