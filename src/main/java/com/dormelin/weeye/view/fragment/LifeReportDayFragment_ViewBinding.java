/*
 * Binds a daily report fragment's views to its fields and wires five of them to click handling.
 * The constructor walks the root view once, assigning text labels, progress indicators, seek bars,
 * two line charts, a ColorRingView and a SleepView to fields on LifeReportDayFragment. For each of
 * the five clickable views it also keeps the view in one of its own final fields and attaches a
 * LifeReportDayClickListener built from the target and an index from 0 to 4, so one listener class
 * can receive all five clicks. The fragment's layout must contain every id looked up here when the
 * binding is constructed.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenrofen.base.view.widget.ColorRingView;
import com.dormelin.weeye.view.chart.sleepview.SleepView;

import butterknife.internal.Utils;

/**
 * Keeps references only to the views it puts listeners on; every other bound view lives solely on
 * the target.
 */
public class LifeReportDayFragment_ViewBinding implements Unbinder {
  /**
   * Each of these five fields is set once in the constructor to the same object assigned to the
   * target's matching clickable field.
   */
  public final View viewDataLeft;

  public final View viewDataRight;

  public final View viewData;

  public final View viewHeartrateMore;

  public final View viewBreatheMore;

  public LifeReportDayFragment_ViewBinding(LifeReportDayFragment target, View source) {
    // Reused for each clickable view so that one found object can be cast for the target, kept in
    // a field and given a listener.
    View view;
    // The description names both the field and the onClick method, so if the id is missing the
    // thrown message reports that both bindings failed.
    view = Utils.findRequiredView(source, R.id.iv_data_left, "field 'iv_data_left' and method 'onClick'");
    target.iv_data_left = Utils.castView(view, R.id.iv_data_left, "field 'iv_data_left'", ImageView.class);
    viewDataLeft = view;
    // iv_data_left gets index 0, iv_data_right 1 and tv_data 2; each listener is a separate
    // instance carrying the target and its own index.
    view.setOnClickListener(new LifeReportDayClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_data_right, "field 'iv_data_right' and method 'onClick'");
    target.iv_data_right = Utils.castView(view, R.id.iv_data_right, "field 'iv_data_right'", ImageView.class);
    viewDataRight = view;
    view.setOnClickListener(new LifeReportDayClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onClick'");
    target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
    viewData = view;
    view.setOnClickListener(new LifeReportDayClickListener(target, 2));
    // From here to the heartrate section the lookups only fill fields and attach nothing.
    target.tv_total_sleep = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_sleep, "field 'tv_total_sleep'"), R.id.tv_total_sleep, "field 'tv_total_sleep'", TextView.class);
    target.tv_total_cry = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cry, "field 'tv_total_cry'"), R.id.tv_total_cry, "field 'tv_total_cry'", TextView.class);
    target.tv_total_down = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_down, "field 'tv_total_down'"), R.id.tv_total_down, "field 'tv_total_down'", TextView.class);
    target.tv_total_move = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_move, "field 'tv_total_move'"), R.id.tv_total_move, "field 'tv_total_move'", TextView.class);
    target.tv_sleep_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_sleep_time, "field 'tv_sleep_time'"), R.id.tv_sleep_time, "field 'tv_sleep_time'", TextView.class);
    target.tv_select_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time'"), R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.sleepView = Utils.castView(Utils.findRequiredView(source, R.id.sleep_view, "field 'sleepView'"), R.id.sleep_view, "field 'sleepView'", SleepView.class);
    target.sb_sleep = Utils.castView(Utils.findRequiredView(source, R.id.sb_sleep, "field 'sb_sleep'"), R.id.sb_sleep, "field 'sb_sleep'", SeekBar.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.layout_sleep = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layout_sleep'");
    target.ring_view = Utils.castView(Utils.findRequiredView(source, R.id.ring_view, "field 'ring_view'"), R.id.ring_view, "field 'ring_view'", ColorRingView.class);
    target.tv_time_awake = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_awake, "field 'tv_time_awake'"), R.id.tv_time_awake, "field 'tv_time_awake'", TextView.class);
    target.lpi_awake = Utils.castView(Utils.findRequiredView(source, R.id.lpi_awake, "field 'lpi_awake'"), R.id.lpi_awake, "field 'lpi_awake'", LinearProgressIndicator.class);
    target.tv_time_sleep_light = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_sleep_light, "field 'tv_time_sleep_light'"), R.id.tv_time_sleep_light, "field 'tv_time_sleep_light'", TextView.class);
    target.lpi_sleep_light = Utils.castView(Utils.findRequiredView(source, R.id.lpi_sleep_light, "field 'lpi_sleep_light'"), R.id.lpi_sleep_light, "field 'lpi_sleep_light'", LinearProgressIndicator.class);
    target.tv_time_sleep_deep = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_sleep_deep, "field 'tv_time_sleep_deep'"), R.id.tv_time_sleep_deep, "field 'tv_time_sleep_deep'", TextView.class);
    target.lpi_sleep_deep = Utils.castView(Utils.findRequiredView(source, R.id.lpi_sleep_deep, "field 'lpi_sleep_deep'"), R.id.lpi_sleep_deep, "field 'lpi_sleep_deep'", LinearProgressIndicator.class);
    target.tv_percent_sleep_light = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent_sleep_light, "field 'tv_percent_sleep_light'"), R.id.tv_percent_sleep_light, "field 'tv_percent_sleep_light'", TextView.class);
    target.tv_tag_sleep_light = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_sleep_light, "field 'tv_tag_sleep_light'"), R.id.tv_tag_sleep_light, "field 'tv_tag_sleep_light'", TextView.class);
    target.tv_percent_sleep_deep = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent_sleep_deep, "field 'tv_percent_sleep_deep'"), R.id.tv_percent_sleep_deep, "field 'tv_percent_sleep_deep'", TextView.class);
    target.tv_tag_sleep_deep = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_sleep_deep, "field 'tv_tag_sleep_deep'"), R.id.tv_tag_sleep_deep, "field 'tv_tag_sleep_deep'", TextView.class);
    // Like layout_sleep, the heartrate and breathe containers are untyped Views.
    target.layout_heartrate = Utils.findRequiredView(source, R.id.layout_heartrate, "field 'layout_heartrate'");
    target.tv_heartrate_min = Utils.castView(Utils.findRequiredView(source, R.id.tv_heartrate_min, "field 'tv_heartrate_min'"), R.id.tv_heartrate_min, "field 'tv_heartrate_min'", TextView.class);
    target.tv_heartrate_avg = Utils.castView(Utils.findRequiredView(source, R.id.tv_heartrate_avg, "field 'tv_heartrate_avg'"), R.id.tv_heartrate_avg, "field 'tv_heartrate_avg'", TextView.class);
    target.tv_heartrate_max = Utils.castView(Utils.findRequiredView(source, R.id.tv_heartrate_max, "field 'tv_heartrate_max'"), R.id.tv_heartrate_max, "field 'tv_heartrate_max'", TextView.class);
    // tv_heartrate_more continues the numbering with index 3 and tv_breathe_more takes 4; changing
    // these numbers changes which index each listener passes on.
    view = Utils.findRequiredView(source, R.id.tv_heartrate_more, "field 'tv_heartrate_more' and method 'onClick'");
    target.tv_heartrate_more = Utils.castView(view, R.id.tv_heartrate_more, "field 'tv_heartrate_more'", TextView.class);
    viewHeartrateMore = view;
    view.setOnClickListener(new LifeReportDayClickListener(target, 3));
    target.tv_heartrate_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_heartrate_tip, "field 'tv_heartrate_tip'"), R.id.tv_heartrate_tip, "field 'tv_heartrate_tip'", TextView.class);
    target.layout_breathe = Utils.findRequiredView(source, R.id.layout_breathe, "field 'layout_breathe'");
    target.tv_breathe_min = Utils.castView(Utils.findRequiredView(source, R.id.tv_breathe_min, "field 'tv_breathe_min'"), R.id.tv_breathe_min, "field 'tv_breathe_min'", TextView.class);
    target.tv_breathe_avg = Utils.castView(Utils.findRequiredView(source, R.id.tv_breathe_avg, "field 'tv_breathe_avg'"), R.id.tv_breathe_avg, "field 'tv_breathe_avg'", TextView.class);
    target.tv_breathe_max = Utils.castView(Utils.findRequiredView(source, R.id.tv_breathe_max, "field 'tv_breathe_max'"), R.id.tv_breathe_max, "field 'tv_breathe_max'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_breathe_more, "field 'tv_breathe_more' and method 'onClick'");
    target.tv_breathe_more = Utils.castView(view, R.id.tv_breathe_more, "field 'tv_breathe_more'", TextView.class);
    viewBreatheMore = view;
    view.setOnClickListener(new LifeReportDayClickListener(target, 4));
    target.tv_breathe_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_breathe_tip, "field 'tv_breathe_tip'"), R.id.tv_breathe_tip, "field 'tv_breathe_tip'", TextView.class);
    // The two LineChart fields use the MPAndroidChart class, and each is followed by the SeekBar
    // bound just after it.
    target.lc_heartrate = Utils.castView(Utils.findRequiredView(source, R.id.lc_heartrate, "field 'lc_heartrate'"), R.id.lc_heartrate, "field 'lc_heartrate'", LineChart.class);
    target.sb_heartrate = Utils.castView(Utils.findRequiredView(source, R.id.sb_heartrate, "field 'sb_heartrate'"), R.id.sb_heartrate, "field 'sb_heartrate'", SeekBar.class);
    target.lc_breathe = Utils.castView(Utils.findRequiredView(source, R.id.lc_breathe, "field 'lc_breathe'"), R.id.lc_breathe, "field 'lc_breathe'", LineChart.class);
    target.sb_breathe = Utils.castView(Utils.findRequiredView(source, R.id.sb_breathe, "field 'sb_breathe'"), R.id.sb_breathe, "field 'sb_breathe'", SeekBar.class);
  }

  /**
   * Clears nothing: the target's fields and the five click listeners remain in place after this is
   * called.
   */
  @Override
  public void unbind() {
  }
}
