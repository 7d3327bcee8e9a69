/*
 * Looks up the views of the detection and alarm screen in the inflated layout by resource id and
 * writes them into the activity's fields. After binding, the activity can read and toggle those
 * views directly. The base binding runs first, then each lookup runs in turn. Any id missing from
 * the layout, or a view of the wrong class where a cast is asked for, makes the constructor throw,
 * and the message names the field. Five clickable rows each get a DetectionAlarmClickListener
 * built from the activity and a distinct index from 0 to 4, and those rows are also kept in this
 * binding's own final fields.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

/**
 * 智能侦测与告警
 */
public class DetectionAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Each of these five holds a row that was given a click listener. Being final, each is set
     * once in the constructor and never reassigned.
     */
    public final View viewLayoutMotionDetection;
    public final View viewLayoutPir;
    public final View viewLayoutTimingPatrol;
    public final View viewRlSoundLight;
    public final View viewRlTemperatureHumidityAlarm;

    /**
     * The view passed in must already hold the whole layout, because every lookup here is
     * required. The activity's fields must be reachable from this package, since they are written
     * directly.
     */
    public DetectionAlarmActivity_ViewBinding(DetectionAlarmActivity target, View view) {
        // Binds the base activity's views first, so the fields set below are added on top of
        // whatever the parent binding did.
        super(target, view);

        // The chained assignment stores the same view in the activity field and in this binding's
        // field. The description string names both the field and the click method, so a failed
        // lookup shows which binding broke.
        viewLayoutMotionDetection = target.layoutMotionDetection = Utils.findRequiredView(view, R.id.layout_motion_detection, "field 'layoutMotionDetection' and method 'onViewClicked'");
        // The listener is built from the activity and index 0, and that index is what tells this
        // row apart from the other four listened rows.
        viewLayoutMotionDetection.setOnClickListener(new DetectionAlarmClickListener(target,0));

        viewLayoutPir = target.layoutPir = Utils.findRequiredView(view, R.id.layout_pir, "field 'layoutPir' and method 'onViewClicked'");
        viewLayoutPir.setOnClickListener(new DetectionAlarmClickListener(target,1));
        // Plain View lookups like this one need no cast, because the field only needs a View. They
        // still throw if the id is absent from the layout.
        target.group1 = Utils.findRequiredView(view, R.id.group1, "field 'group1'");
        //宠物
        target.layoutCryDetection = Utils.findRequiredView(view, R.id.layout_cry_detection, "field 'layoutCryDetection'");

        target.layoutPetAlarmAlertDetection = Utils.findRequiredView(view, R.id.layout_pet_alarm_alert, "field 'layoutPetAlarmAlertDetection'");

        target.layoutPetMeowAlertDetection = Utils.findRequiredView(view, R.id.layout_pet_meow_alert, "field 'layoutPetMeowAlertDetection'");
        target.layoutPetFoodAlarm = Utils.findRequiredView(view, R.id.layout_pet_food_alarm, "field 'layoutPetFoodAlarm'");
        target.layoutFoodAlarmStart = Utils.findRequiredView(view, R.id.layout_food_alarm_start, "field 'layoutFoodAlarmStart'");
        target.layoutFoodAlarmEnd = Utils.findRequiredView(view, R.id.layout_food_alarm_end, "field 'layoutFoodAlarmEnd'");
        target.tvFoodAlarmTip = Utils.findRequiredView(view, R.id.tv_pet_food_alarm_tip, "field 'tvFoodAlarmTip'");
        target.layoutPetEatAlarm = Utils.findRequiredView(view, R.id.layout_pet_eat_alarm, "field 'layoutPetEatAlarm'");
        target.layoutEatAlarmTime = Utils.findRequiredView(view, R.id.layout_eat_alarm_time, "field 'layoutEatAlarmTime'");

        // castView checks the found view against the class given, here TextView. If the layout
        // holds another type, it throws a message naming the field instead of leaving a
        // ClassCastException for later.
        target.tvMotionDetection = Utils.castView(Utils.findRequiredView(view, R.id.tv_motion_detection, "field 'tvMotionDetection'"), R.id.tv_motion_detection, "field 'tvMotionDetection'", TextView.class);
        target.tvPir = Utils.castView(Utils.findRequiredView(view, R.id.tv_pir, "field 'tvPir'"), R.id.tv_pir, "field 'tvPir'", TextView.class);
        target.tvPirName = Utils.castView(Utils.findRequiredView(view, R.id.tv_pir_name, "field 'tvPirName'"), R.id.tv_pir_name, "field 'tvPirName'", TextView.class);

        // SwitchButton comes from the base library. The cast fails during binding if the layout id
        // points at any other widget.
        target.switchHumanDetection = Utils.castView(Utils.findRequiredView(view, R.id.switch_human_detection, "field 'switchHumanDetection'"), R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
        target.switchCryDetection = Utils.castView(Utils.findRequiredView(view, R.id.switch_cry_detection, "field 'switchCryDetection'"), R.id.switch_cry_detection, "field 'switchCryDetection'", SwitchButton.class);

        target.switchRemoveProtectAlert = Utils.castView(Utils.findRequiredView(view, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'"), R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
        target.switchPetAlarmAlert = Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_alarm_alert, "field 'switchPetAlarmAlert'"), R.id.switch_pet_alarm_alert, "field 'switchPetAlarmAlert'", SwitchButton.class);
        target.switchPetMeowAlert = Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_meow_alert, "field 'switchPetMeowAlert'"), R.id.switch_pet_meow_alert, "field 'switchPetMeowAlert'", SwitchButton.class);
        target.switchPetFoodAlarm = Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_food_alarm, "field 'switchPetFoodAlarm'"), R.id.switch_pet_food_alarm, "field 'switchPetFoodAlarm'", SwitchButton.class);
        target.switchPetEatAlarm = Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_eat_alarm, "field 'switchPetEatAlarm'"), R.id.switch_pet_eat_alarm, "field 'switchPetEatAlarm'", SwitchButton.class);

        target.tvFoodAlarmStart = Utils.castView(Utils.findRequiredView(view, R.id.tv_food_alarm_start, "field 'tvFoodAlarmStart'"), R.id.tv_food_alarm_start, "field 'tvFoodAlarmStart'", TextView.class);
        target.tvFoodAlarmEnd = Utils.castView(Utils.findRequiredView(view, R.id.tv_food_alarm_end, "field 'tvFoodAlarmEnd'"), R.id.tv_food_alarm_end, "field 'tvFoodAlarmEnd'", TextView.class);
        target.tvEatAlarmTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_eat_alarm_time, "field 'tvEatAlarmTime'"), R.id.tv_eat_alarm_time, "field 'tvEatAlarmTime'", TextView.class);

        target.layoutSoundLight = Utils.findRequiredView(view, R.id.layout_sound_light, "field 'layoutSoundLight'");
        // Unlike the neighbouring layout rows, this one is cast to LinearLayout. The layout must
        // keep this id on a LinearLayout, or binding throws.
        target.layoutTempHumidityAlarm = Utils.castView(Utils.findRequiredView(view, R.id.layout_temperature_humidity_alarm, "field 'layoutTempHumidityAlarm'"), R.id.layout_temperature_humidity_alarm, "field 'layoutTempHumidityAlarm'", LinearLayout.class);
        target.tvTemperatureHumidityAlarm = Utils.castView(Utils.findRequiredView(view, R.id.tv_temperature_humidity_alarm, "field 'tvTemperatureHumidityAlarm'"), R.id.tv_temperature_humidity_alarm, "field 'tvTemperatureHumidityAlarm'", TextView.class);
        target.layoutSleepAlarm = Utils.findRequiredView(view, R.id.layout_sleep_alarm, "field 'layoutSleepAlarm'");
        target.layoutCoverDetection = Utils.findRequiredView(view, R.id.layout_cover_detection, "field 'layoutCoverDetection'");
        target.switchCoverDetection = Utils.castView(Utils.findRequiredView(view, R.id.switch_cover_detection, "field 'switchCoverDetection'"), R.id.switch_cover_detection, "field 'switchCoverDetection'", SwitchButton.class);
        target.layoutDownDetection = Utils.findRequiredView(view, R.id.layout_down_detection, "field 'layoutDownDetection'");
        target.switchDownDetection = Utils.castView(Utils.findRequiredView(view, R.id.switch_down_detection, "field 'switchDownDetection'"), R.id.switch_down_detection, "field 'switchDownDetection'", SwitchButton.class);

        target.layoutDecibel = Utils.findRequiredView(view, R.id.layout_decibel, "field 'layoutDecibel'");
        target.switchSound = Utils.castView(Utils.findRequiredView(view, R.id.switch_sound, "field 'switchSound'"), R.id.switch_sound, "field 'switchSound'", SwitchButton.class);
        target.layoutSensitivity = Utils.findRequiredView(view, R.id.layout_sensitivity, "field 'layoutSensitivity'");

        target.layoutAbnormalNoise = Utils.findRequiredView(view, R.id.layoutAbnormalNoise, "field 'layoutAbnormalNoise'");
        target.switchAbnormalNoise = Utils.castView(Utils.findRequiredView(view, R.id.switchAbnormalNoise, "field 'switchAbnormalNoise'"), R.id.switchAbnormalNoise, "field 'switchAbnormalNoise'", SwitchButton.class);
        // The seek bar and the level row below it are bound with their specific types, SeekBar and
        // LinearLayout, so the activity can call their own methods. A different widget type under
        // either id throws during binding.
        target.seek_bar_noise_sensitivity = Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_noise_sensitivity, "field 'seek_bar_noise_sensitivity'"), R.id.seek_bar_noise_sensitivity, "field 'seek_bar_noise_sensitivity'", SeekBar.class);
        target.layout_level_number_sensitivity = Utils.castView(Utils.findRequiredView(view, R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'"), R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'", LinearLayout.class);


        // These alarm push rows and switches are field-only bindings, and no listener is attached
        // to them here.
        target.layout_receive_alarm = Utils.findRequiredView(view, R.id.layout_receive_alarm, "field 'layout_receive_alarm'");
        target.layout_receive_alarm_pet = Utils.findRequiredView(view, R.id.layout_receive_alarm_pet, "field 'layout_receive_alarm_pet'");
        target.switch_alarm_push = Utils.castView(Utils.findRequiredView(view, R.id.switch_alarm_push, "field 'switch_alarm_push'"), R.id.switch_alarm_push, "field 'switch_alarm_push'", SwitchButton.class);
        target.layout_pet_alarm = Utils.findRequiredView(view, R.id.layout_pet_alarm, "field 'layout_pet_alarm'");
        target.switch_pet_alarm = Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_alarm, "field 'switch_pet_alarm'"), R.id.switch_pet_alarm, "field 'switch_pet_alarm'", SwitchButton.class);

        // From here on, rows are found only to attach listeners. No activity field receives them,
        // so the binding's own field is the only reference kept here, and the description names
        // just the click method.
        viewLayoutTimingPatrol = Utils.findRequiredView(view, R.id.layout_timing_patrol, "method 'onViewClicked'");
        viewLayoutTimingPatrol.setOnClickListener(new DetectionAlarmClickListener(target,2));

        // Indexes 3 and 4 follow the same scheme for the sound and light row and the temperature
        // and humidity row, so each of the five indexes stays unique.
        viewRlSoundLight = Utils.findRequiredView(view, R.id.rl_sound_light, "method 'onViewClicked'");
        viewRlSoundLight.setOnClickListener(new DetectionAlarmClickListener(target,3));
        viewRlTemperatureHumidityAlarm = Utils.findRequiredView(view, R.id.rl_temperature_humidity_alarm, "method 'onViewClicked'");
        viewRlTemperatureHumidityAlarm.setOnClickListener(new DetectionAlarmClickListener(target,4));
    }
}
