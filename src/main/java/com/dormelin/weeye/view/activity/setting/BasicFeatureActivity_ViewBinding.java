/*
 * Looks up every view that BasicFeatureActivity needs inside the inflated source view and stores
 * it in the activity's fields. ButterKnife's Utils throws if an id is missing or the view has the
 * wrong widget type. Plain switches and rows are only assigned. Twelve rows also get a
 * BasicFeatureClickListener built from the activity and an integer, and this binding keeps each of
 * those rows' View in a public final field. All of this happens in one pass in the constructor, so
 * the activity's fields are filled as soon as the binding object exists.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class BasicFeatureActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Each field holds the same View instance that was cast into the matching activity field and
     * given a click listener. Each is assigned once in the constructor and is this binding's only
     * handle on that clickable row.
     */
    public final View layoutDayNightView;
    public final View layoutSleepView;
    public final View layoutSpeakerVolumeView;
    public final View layoutHostMessageView;
    public final View layoutMessageSettingView;
    public final View layoutMechanicalBellView;
    public final View layoutWirelessBellView;
    public final View layoutPowerManagerView;
    public final View layoutBatteryLockView;
    public final View layoutLightMotionView;
    public final View layoutLightScheduleView;
    public final View layoutLightSettingView;

    /**
     * Expects source to be the activity's inflated content with every listed id present. If an id
     * is missing or holds a view of another class, Utils throws an IllegalStateException whose
     * message includes the quoted description, so a layout mismatch shows up here instead of as a
     * null field later.
     */
    public BasicFeatureActivity_ViewBinding(BasicFeatureActivity target, View source) {
        // The base binding runs first, so whatever it does with target and source happens before
        // any field of this subclass is assigned.
        super(target, source);

        // findRequiredViewAsType does the lookup and the cast in one call. The lines below spell
        // out the same two steps as findRequiredView followed by castView.
        target.switchLed = Utils.findRequiredViewAsType(source, R.id.switch_led, "field 'switchLed'", SwitchButton.class);
        target.layoutLed = Utils.castView(Utils.findRequiredView(source, R.id.layout_led, "field 'layoutLed'"), R.id.layout_led, "field 'layoutLed'", RelativeLayout.class);
        target.switchRotate = Utils.castView(Utils.findRequiredView(source, R.id.switch_rotate, "field 'switchRotate'"), R.id.switch_rotate, "field 'switchRotate'", SwitchButton.class);
        target.layoutTimeSetting = Utils.castView(Utils.findRequiredView(source, R.id.layout_time_setting, "field 'layoutTimeSetting'"), R.id.layout_time_setting, "field 'layoutTimeSetting'", RelativeLayout.class);
        target.switchTimeFormat = Utils.castView(Utils.findRequiredView(source, R.id.switch_time_format, "field 'switchTimeFormat'"), R.id.switch_time_format, "field 'switchTimeFormat'", SwitchButton.class);
        target.switchHumanTrack = Utils.castView(Utils.findRequiredView(source, R.id.switch_human_track, "field 'switchHumanTrack'"), R.id.switch_human_track, "field 'switchHumanTrack'", SwitchButton.class);
        target.switchHumanFrame = Utils.castView(Utils.findRequiredView(source, R.id.switch_human_frame, "field 'switchHumanFrame'"), R.id.switch_human_frame, "field 'switchHumanFrame'", SwitchButton.class);
        target.layoutRotate = Utils.castView(Utils.findRequiredView(source, R.id.layout_rotate, "field 'layoutRotate'"), R.id.layout_rotate, "field 'layoutRotate'", RelativeLayout.class);

        // For rows that are both a field and a click target, the view is fetched once into a
        // local, cast for the activity field, stored in this binding and then given its listener.
        // The description names both the field and onViewClicked, so an error message points at
        // both uses.
        View view = Utils.findRequiredView(source, R.id.layout_day_night, "field 'layoutDayNight' and method 'onViewClicked'");
        target.layoutDayNight = Utils.castView(view, R.id.layout_day_night, "field 'layoutDayNight'", RelativeLayout.class);
        layoutDayNightView = view;
        // Every clickable row passes a different integer to BasicFeatureClickListener: the rows
        // from day/night through battery lock take 3 to 11 in binding order. The listener
        // instances differ only in this value, since they all share the same target.
        layoutDayNightView.setOnClickListener(new BasicFeatureClickListener(target, 3));

        View view2 = Utils.findRequiredView(source, R.id.layout_sleep, "field 'layoutSleep' and method 'onViewClicked'");
        target.layoutSleep = Utils.castView(view2, R.id.layout_sleep, "field 'layoutSleep'", RelativeLayout.class);
        layoutSleepView = view2;
        layoutSleepView.setOnClickListener(new BasicFeatureClickListener(target, 4));

        target.layoutHumanTrack = Utils.castView(Utils.findRequiredView(source, R.id.layout_human_track, "field 'layoutHumanTrack'"), R.id.layout_human_track, "field 'layoutHumanTrack'", RelativeLayout.class);
        target.layoutHumanFrame = Utils.castView(Utils.findRequiredView(source, R.id.layout_human_frame, "field 'layoutHumanFrame'"), R.id.layout_human_frame, "field 'layoutHumanFrame'", RelativeLayout.class);

        View view3 = Utils.findRequiredView(source, R.id.layout_speaker_volume, "field 'layoutSpeakerVolume' and method 'onViewClicked'");
        target.layoutSpeakerVolume = Utils.castView(view3, R.id.layout_speaker_volume, "field 'layoutSpeakerVolume'", RelativeLayout.class);
        layoutSpeakerVolumeView = view3;
        layoutSpeakerVolumeView.setOnClickListener(new BasicFeatureClickListener(target, 5));

        View view4 = Utils.findRequiredView(source, R.id.layout_host_message, "field 'layoutHostMessage' and method 'onViewClicked'");
        target.layoutHostMessage = Utils.castView(view4, R.id.layout_host_message, "field 'layoutHostMessage'", RelativeLayout.class);
        layoutHostMessageView = view4;
        layoutHostMessageView.setOnClickListener(new BasicFeatureClickListener(target, 6));

        View view5 = Utils.findRequiredView(source, R.id.layout_message_setting, "field 'layoutMessageSetting' and method 'onViewClicked'");
        target.layoutMessageSetting = Utils.castView(view5, R.id.layout_message_setting, "field 'layoutMessageSetting'", RelativeLayout.class);
        layoutMessageSettingView = view5;
        layoutMessageSettingView.setOnClickListener(new BasicFeatureClickListener(target, 7));

        // The mechanical bell switch is only assigned; the row around it, bound next, is the one
        // that gets a click listener.
        target.switchMechanicalBell = Utils.castView(Utils.findRequiredView(source, R.id.switch_mechanical_bell, "field 'switchMechanicalBell'"), R.id.switch_mechanical_bell, "field 'switchMechanicalBell'", SwitchButton.class);

        View view6 = Utils.findRequiredView(source, R.id.layout_mechanical_bell, "field 'layoutMechanicalBell' and method 'onViewClicked'");
        target.layoutMechanicalBell = Utils.castView(view6, R.id.layout_mechanical_bell, "field 'layoutMechanicalBell'", RelativeLayout.class);
        layoutMechanicalBellView = view6;
        layoutMechanicalBellView.setOnClickListener(new BasicFeatureClickListener(target, 8));

        View view7 = Utils.findRequiredView(source, R.id.layout_wireless_bell, "field 'layoutWirelessBell' and method 'onViewClicked'");
        target.layoutWirelessBell = Utils.castView(view7, R.id.layout_wireless_bell, "field 'layoutWirelessBell'", RelativeLayout.class);
        layoutWirelessBellView = view7;
        layoutWirelessBellView.setOnClickListener(new BasicFeatureClickListener(target, 9));

        target.layoutRadioSignal = Utils.castView(Utils.findRequiredView(source, R.id.layout_radio_signal, "field 'layoutRadioSignal'"), R.id.layout_radio_signal, "field 'layoutRadioSignal'", RelativeLayout.class);

        View view8 = Utils.findRequiredView(source, R.id.layout_power_manager, "field 'layoutPowerManager' and method 'onViewClicked'");
        target.layoutPowerManager = Utils.castView(view8, R.id.layout_power_manager, "field 'layoutPowerManager'", RelativeLayout.class);
        layoutPowerManagerView = view8;
        layoutPowerManagerView.setOnClickListener(new BasicFeatureClickListener(target, 10));

        View view9 = Utils.findRequiredView(source, R.id.layout_battery_lock, "field 'layoutBatteryLock' and method 'onViewClicked'");
        target.layoutBatteryLock = Utils.castView(view9, R.id.layout_battery_lock, "field 'layoutBatteryLock'", RelativeLayout.class);
        layoutBatteryLockView = view9;
        layoutBatteryLockView.setOnClickListener(new BasicFeatureClickListener(target, 11));

        View view10 = Utils.findRequiredView(source, R.id.layout_light_motion, "field 'layoutLightMotion' and method 'onViewClicked'");
        target.layoutLightMotion = Utils.castView(view10, R.id.layout_light_motion, "field 'layoutLightMotion'", RelativeLayout.class);
        layoutLightMotionView = view10;
        // The three light rows are bound last among the clickable rows but receive the lowest
        // values, 0, 1 and 2, so the numbering does not follow their position in this constructor.
        layoutLightMotionView.setOnClickListener(new BasicFeatureClickListener(target, 0));

        View view11 = Utils.findRequiredView(source, R.id.layout_light_schedule, "field 'layoutLightSchedule' and method 'onViewClicked'");
        target.layoutLightSchedule = Utils.castView(view11, R.id.layout_light_schedule, "field 'layoutLightSchedule'", RelativeLayout.class);
        layoutLightScheduleView = view11;
        layoutLightScheduleView.setOnClickListener(new BasicFeatureClickListener(target, 1));

        View view12 = Utils.findRequiredView(source, R.id.layout_light_setting, "field 'layoutLightSetting' and method 'onViewClicked'");
        target.layoutLightSetting = Utils.castView(view12, R.id.layout_light_setting, "field 'layoutLightSetting'", RelativeLayout.class);
        layoutLightSettingView = view12;
        layoutLightSettingView.setOnClickListener(new BasicFeatureClickListener(target, 2));

        // layout_no_gitter and dayNightValue are plain assignments with no listener. dayNightValue
        // is cast to TextView rather than RelativeLayout, so the view with that id must be a
        // TextView or a subclass of it.
        target.layout_no_gitter = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_gitter, "field 'layout_no_gitter'"), R.id.layout_no_gitter, "field 'layout_no_gitter'", RelativeLayout.class);
        target.dayNightValue = Utils.castView(Utils.findRequiredView(source, R.id.day_night_value, "field 'dayNightValue'"), R.id.day_night_value, "field 'dayNightValue'", TextView.class);
    }

}
