/*
 * Binds the alarm screen's layout views to the activity's fields and connects its clickable rows
 * to click listeners. The constructor first lets the base binding do its work, then looks up each
 * required view by id, casts it where a specific widget type is needed and assigns it to the
 * activity. The four threshold rows and the alarm row each get their own listener tagged 0 to 4,
 * and those row views are also kept in this binding's final fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class TempHumidityAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * References to the views that received click listeners, held by the binding for its own
     * lifetime.
     */
    public final View temperatureMinimumView;
    public final View temperatureMaximumView;
    public final View humidityMinimumView;
    public final View humidityMaximumView;
    public final View alarmView;

    public TempHumidityAlarmActivity_ViewBinding(final TempHumidityAlarmActivity tempHumidityAlarmActivity, View view) {
        super(tempHumidityAlarmActivity, view);
        // A required view must exist in the layout with the stated type, otherwise the lookup
        // fails; the quoted text names the field in that failure message.
        tempHumidityAlarmActivity.switchAlarm = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.switch_temp_humidity_alarm, "field 'switchAlarm'", SwitchButton.class);
        // The looked-up view is cast to TextView, and the field name and id are passed along for
        // the error message if the cast fails.
        tempHumidityAlarmActivity.temperatureUnit = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature_unit, "field 'temperatureUnit'"), R.id.tv_temperature_unit, "field 'temperatureUnit'", TextView.class);
        tempHumidityAlarmActivity.temperatureMinimum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature_minimum, "field 'temperatureMinimum'"), R.id.tv_temperature_minimum, "field 'temperatureMinimum'", TextView.class);
        tempHumidityAlarmActivity.temperatureMaximum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.temperature_maximum, "field 'temperatureMaximum'"), R.id.temperature_maximum, "field 'temperatureMaximum'", TextView.class);
        tempHumidityAlarmActivity.humidityMinimum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_humidity_minimum, "field 'humidityMinimum'"), R.id.tv_humidity_minimum, "field 'humidityMinimum'", TextView.class);
        tempHumidityAlarmActivity.humidityMaximum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_humidity_maximum, "field 'humidityMaximum'"), R.id.tv_humidity_maximum, "field 'humidityMaximum'", TextView.class);
        tempHumidityAlarmActivity.layoutTemp = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.group1, "field 'layoutTemp'"), R.id.group1, "field 'layoutTemp'", LinearLayout.class);
        tempHumidityAlarmActivity.layoutHumidity = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.group2, "field 'layoutHumidity'"), R.id.group2, "field 'layoutHumidity'", LinearLayout.class);
        tempHumidityAlarmActivity.tvSwitch = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_motion_title, "field 'tvSwitch'"), R.id.tv_motion_title, "field 'tvSwitch'", TextView.class);
        tempHumidityAlarmActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description names both the field and onViewClicked because this view fills a field
        // and also receives a click listener.
        View temperatureMinimumLayout = Utils.findRequiredView(view, R.id.layout_temperature_minimum, "field 'layoutTemperatureMinimum' and method 'onViewClicked'");
        tempHumidityAlarmActivity.layoutTemperatureMinimum = temperatureMinimumLayout;
        this.temperatureMinimumView = temperatureMinimumLayout;
        // Each threshold row gets a listener carrying the activity and its own tag: 0 here, then
        // 1, 2 and 3 for the next rows.
        temperatureMinimumLayout.setOnClickListener(new TempHumidityAlarmClickListener(tempHumidityAlarmActivity, 0));
        View temperatureMaximumLayout = Utils.findRequiredView(view, R.id.layout_temperature_maximum, "field 'layoutTemperatureMaximum' and method 'onViewClicked'");
        tempHumidityAlarmActivity.layoutTemperatureMaximum = temperatureMaximumLayout;
        this.temperatureMaximumView = temperatureMaximumLayout;
        temperatureMaximumLayout.setOnClickListener(new TempHumidityAlarmClickListener(tempHumidityAlarmActivity, 1));
        View humidityMinimumLayout = Utils.findRequiredView(view, R.id.layout_humidity_minimum, "field 'layoutHumidityMinimum' and method 'onViewClicked'");
        tempHumidityAlarmActivity.layoutHumidityMinimum = humidityMinimumLayout;
        this.humidityMinimumView = humidityMinimumLayout;
        humidityMinimumLayout.setOnClickListener(new TempHumidityAlarmClickListener(tempHumidityAlarmActivity, 2));
        View humidityMaximumLayout = Utils.findRequiredView(view, R.id.layout_humidity_maximum, "field 'layoutHumidityMaximum' and method 'onViewClicked'");
        tempHumidityAlarmActivity.layoutHumidityMaximum = humidityMaximumLayout;
        this.humidityMaximumView = humidityMaximumLayout;
        humidityMaximumLayout.setOnClickListener(new TempHumidityAlarmClickListener(tempHumidityAlarmActivity, 3));
        // The alarm row is looked up only for its click listener, tag 4; no activity field is
        // assigned for it.
        View alarmLayout = Utils.findRequiredView(view, R.id.rl_temperature_humidity_alarm, "method 'onViewClicked'");
        this.alarmView = alarmLayout;
        alarmLayout.setOnClickListener(new TempHumidityAlarmClickListener(tempHumidityAlarmActivity, 4));
    }
}
