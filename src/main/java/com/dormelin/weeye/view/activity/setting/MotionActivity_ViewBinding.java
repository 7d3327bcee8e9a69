/*
 * Binds every view of the motion-detection settings layout into MotionActivity fields, looking
 * each one up by resource id. Three click targets (alarm plan, ROI and sound/light) get
 * MotionClickListener2 instances told apart by index 0, 1 and 2. Each lookup is "required": a
 * missing id stops construction with an error whose text is the quoted field or method
 * description. Because of that, the activity's fields are either all set or the binding fails.
 * Views that carry a listener are also kept in final fields on the binding itself.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class MotionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Each of these three fields holds a view that has a listener set in the constructor, so the
     * binding keeps a reference to every view it attached a click handler to.
     */
    public final View alarmPlanView;
    public final View roiView;
    public final View soundLightView;

    /**
     * All lookups run against the given root view. The order only matters in that the base binding
     * runs first through super.
     */
    public MotionActivity_ViewBinding(MotionActivity motionActivity, View view) {
        super(motionActivity, view);
        motionActivity.switchMotion = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.switch_motion, "field 'switchMotion'", SwitchButton.class);
        motionActivity.recyclerViewAlarmFrequency = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'"), R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'", RecyclerView.class);
        motionActivity.switchHumanDetection = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_detection, "field 'switchHumanDetection'"), R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
        motionActivity.switchHumanDay = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_day, "field 'switchHumanDay'"), R.id.switch_human_day, "field 'switchHumanDay'", SwitchButton.class);
        motionActivity.switchHumanNight = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_night, "field 'switchHumanNight'"), R.id.switch_human_night, "field 'switchHumanNight'", SwitchButton.class);
        motionActivity.switch_pet_alarm = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_alarm, "field 'switch_pet_alarm'"), R.id.switch_pet_alarm, "field 'switch_pet_alarm'", SwitchButton.class);
        // Plain View fields need no cast, so any widget type at layout_sensitivity is accepted;
        // only a missing id fails.
        motionActivity.layoutSensitivity = Utils.findRequiredView(view, R.id.layout_sensitivity, "field 'layoutSensitivity'");
        motionActivity.seek_bar_pir_sensitivity = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'"), R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'", SeekBar.class);
        motionActivity.layout_level_number_sensitivity = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'"), R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'", LinearLayout.class);
        motionActivity.layoutHuman = Utils.findRequiredView(view, R.id.layout_human, "field 'layoutHuman'");
        motionActivity.layoutHumanDetection = Utils.findRequiredView(view, R.id.layout_human_detection, "field 'layoutHumanDetection'");
        motionActivity.layoutHumanDay = Utils.findRequiredView(view, R.id.layout_human_day, "field 'layoutHumanDay'");
        motionActivity.layoutHumanNight = Utils.findRequiredView(view, R.id.layout_human_night, "field 'layoutHumanNight'");
        // The description names both the field and method onViewClicked; it is used only as error
        // text if the id is missing.
        View layoutAlarmPlan = Utils.findRequiredView(view, R.id.layout_alarm_plan, "field 'layoutAlarmPlan' and method 'onViewClicked'");
        motionActivity.layoutAlarmPlan = layoutAlarmPlan;
        this.alarmPlanView = layoutAlarmPlan;
        // The same view goes to the activity field, the binding field and the listener. Index 0
        // separates this listener from the other two MotionClickListener2 instances.
        layoutAlarmPlan.setOnClickListener(new MotionClickListener2(motionActivity, 0));
        motionActivity.layoutAlarmFrequency = Utils.findRequiredView(view, R.id.layout_alarm_frequency, "field 'layoutAlarmFrequency'");
        // The error description for this lookup names method onRoiClicked.
        View layoutRoi = Utils.findRequiredView(view, R.id.layout_roi, "field 'layoutRoi' and method 'onRoiClicked'");
        motionActivity.layoutRoi = layoutRoi;
        this.roiView = layoutRoi;
        // Index 1 marks the ROI listener. It shares the activity reference with the other two
        // listeners but is a separate instance.
        layoutRoi.setOnClickListener(new MotionClickListener2(motionActivity, 1));
        motionActivity.tv_roi_name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_roi_name, "field 'tv_roi_name'"), R.id.tv_roi_name, "field 'tv_roi_name'", TextView.class);
        motionActivity.tv_roi_2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_roi_2, "field 'tv_roi_2'"), R.id.tv_roi_2, "field 'tv_roi_2'", TextView.class);
        motionActivity.layoutSoundLight = Utils.findRequiredView(view, R.id.layout_sound_light, "field 'layoutSoundLight'");
        motionActivity.ll_level = Utils.findRequiredView(view, R.id.ll_level, "field 'll_level'");
        motionActivity.layoutRemoveProtectAlert = Utils.findRequiredView(view, R.id.ll_remove_protect_alert, "field 'layoutRemoveProtectAlert'");
        motionActivity.switchRemoveProtectAlert = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'"), R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
        motionActivity.ll_camera_mode = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_camera_mode, "field 'll_camera_mode'"), R.id.ll_camera_mode, "field 'll_camera_mode'", LinearLayout.class);
        motionActivity.layout_pet_alarm = Utils.findRequiredView(view, R.id.layout_pet_alarm, "field 'layout_pet_alarm'");
        motionActivity.ll_pet_alarm = Utils.findRequiredView(view, R.id.ll_pet_alarm, "field 'll_pet_alarm'");
        motionActivity.layout_people_detection = Utils.findRequiredView(view, R.id.layout_people_detection, "field 'layout_people_detection'");
        motionActivity.layout_record_time = Utils.findRequiredView(view, R.id.layout_record_time, "field 'layout_record_time'");
        motionActivity.tv_record_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_time, "field 'tv_record_time'"), R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
        motionActivity.layout_record_time2 = Utils.findRequiredView(view, R.id.layout_record_time2, "field 'layout_record_time2'");
        motionActivity.tv_record_time2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_time2, "field 'tv_record_time2'"), R.id.tv_record_time2, "field 'tv_record_time2'", TextView.class);
        motionActivity.layout_alarm_frequency1 = Utils.findRequiredView(view, R.id.layout_alarm_frequency1, "field 'layout_alarm_frequency1'");
        motionActivity.tv_alarm_frequency = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'"), R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'", TextView.class);
        motionActivity.layout_alarm_frequency2 = Utils.findRequiredView(view, R.id.layout_alarm_frequency2, "field 'layout_alarm_frequency2'");
        motionActivity.tv_alarm_frequency2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'"), R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'", TextView.class);
        motionActivity.group_custom = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.group_custom, "field 'group_custom'"), R.id.group_custom, "field 'group_custom'", LinearLayout.class);
        motionActivity.tv_custom_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_custom_tip, "field 'tv_custom_tip'"), R.id.tv_custom_tip, "field 'tv_custom_tip'", TextView.class);
        motionActivity.tv_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_detection_title, "field 'tv_detection_title'"), R.id.tv_detection_title, "field 'tv_detection_title'", TextView.class);
        motionActivity.tv_day_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_day_detection_title, "field 'tv_day_detection_title'"), R.id.tv_day_detection_title, "field 'tv_day_detection_title'", TextView.class);
        motionActivity.tv_night_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_night_detection_title, "field 'tv_night_detection_title'"), R.id.tv_night_detection_title, "field 'tv_night_detection_title'", TextView.class);
        motionActivity.tv_detection_sensitivity_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'"), R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'", TextView.class);
        motionActivity.tv_setting_alarm_plan_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'"), R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'", TextView.class);
        motionActivity.tv_alarm_feq_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'"), R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'", TextView.class);
        // rl_sound_light is bound only as a click target: it is not stored on the activity, and
        // its description names method onSoundLightClicked.
        View soundLight = Utils.findRequiredView(view, R.id.rl_sound_light, "method 'onSoundLightClicked'");
        this.soundLightView = soundLight;
        // Index 2 marks the sound/light listener, the last of the three click targets.
        soundLight.setOnClickListener(new MotionClickListener2(motionActivity, 2));
    }
}
