/*
 * Connects the inflated layout of LightSettingActivity to that activity: views and typed widgets
 * are looked up by id and written into the activity's fields. Five clickable rows each get their
 * own LightSettingClickListener, built with a distinct index from 0 to 4, and those five views are
 * also kept in this binding's final fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LightSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These hold the five views that received click listeners, for the life of the binding.
     */
    public final View layoutLightScheduleView;
    public final View nightLightView;
    public final View motionView;
    public final View scheduleView;
    public final View lightDurationView;

    public LightSettingActivity_ViewBinding(final LightSettingActivity activity, View view) {
        super(activity, view);
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // goes into that error message, so a missing id fails here rather than leaving a null
        // field.
        activity.layoutFlight = Utils.findRequiredView(view, R.id.layout_flight, "field 'layoutFlight'");
        activity.layoutFlight3T = Utils.findRequiredView(view, R.id.layout_flight_3t, "field 'layoutFlight3T'");
        // This row is stored both on the activity and in this binding, and its listener uses index
        // 0; the rows after it use 1 through 4 in binding order.
        View view2 = Utils.findRequiredView(view, R.id.layout_light_schedule, "field 'layout_light_schedule' and method 'onViewClicked'");
        activity.layout_light_schedule = view2;
        this.layoutLightScheduleView = view2;
        view2.setOnClickListener(new LightSettingClickListener(activity, 0));
        activity.layoutLightAdjust = Utils.findRequiredView(view, R.id.layout_light_adjust, "field 'layoutLightAdjust'");
        View view3 = Utils.findRequiredView(view, R.id.layout_night_light, "field 'layout_night_light' and method 'onViewClicked'");
        activity.layout_night_light = view3;
        this.nightLightView = view3;
        view3.setOnClickListener(new LightSettingClickListener(activity, 1));
        // castView also checks that the found view really is a SeekBar, failing with the same
        // description if the layout uses another widget type.
        activity.seekBarBrightness = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_brightness, "field 'seekBarBrightness'"), R.id.seek_bar_brightness, "field 'seekBarBrightness'", SeekBar.class);
        activity.tvBrightness = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_brightness, "field 'tvBrightness'"), R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
        activity.tv_light_duration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_light_duration, "field 'tv_light_duration'"), R.id.tv_light_duration, "field 'tv_light_duration'", TextView.class);
        // The motion, schedule and duration rows have no activity field, so this binding and their
        // listener are the only references to them.
        View view4 = Utils.findRequiredView(view, R.id.rl_motion, "method 'onViewClicked'");
        this.motionView = view4;
        view4.setOnClickListener(new LightSettingClickListener(activity, 2));
        View view5 = Utils.findRequiredView(view, R.id.rl_schedule, "method 'onViewClicked'");
        this.scheduleView = view5;
        view5.setOnClickListener(new LightSettingClickListener(activity, 3));
        View view6 = Utils.findRequiredView(view, R.id.layout_light_duration, "method 'onViewClicked'");
        this.lightDurationView = view6;
        view6.setOnClickListener(new LightSettingClickListener(activity, 4));
    }
}
