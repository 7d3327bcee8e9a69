/*
 * Binds a PirActivity's fields to views in its inflated layout and attaches click listeners, in
 * the Butter Knife style. The constructor first chains to BaseActivity_ViewBinding. It then finds
 * each view by resource id with Utils.findRequiredView, narrows it with Utils.castView where the
 * activity field has a specific widget type, and assigns it straight into the activity's fields,
 * so those fields cannot be private. Five views get a PirViewClickListener built with the activity
 * and an integer from 0 to 4, and are also kept in this object's final fields. All lookups run
 * once, in source order, inside the constructor.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

/**
 * Extends the base binding so the superclass binds its own views before this class binds the
 * PIR-specific ones.
 */
public class PirActivity_ViewBinding extends BaseActivity_ViewBinding {
    // Views that received a click listener for onViewClicked
    public final View imgPirLeftClickView;
    public final View imgPirRightClickView;
    public final View alarmPlanClickView;
    public final View roiClickView;
    public final View soundLightClickView;

    /**
     * Call only after the activity's content is inflated under view, because every lookup here is
     * required. A missing id makes findRequiredView throw IllegalStateException instead of leaving
     * the field null, and a failure partway leaves earlier fields assigned and later ones
     * untouched.
     */
    public PirActivity_ViewBinding(PirActivity pirActivity, View view) {
        // Runs first with the same root view, so the base bindings are in place before any lookup
        // below can throw.
        super(pirActivity, view);
        // layoutPir is a plain View field, so the found view is assigned without castView; the
        // same holds for every layout_ and ll_ field bound the same way below.
        pirActivity.layoutPir = Utils.findRequiredView(view, R.id.layout_pir, "field 'layoutPir'");
        // castView checks that the view is a SwitchButton. The description string names the field,
        // so a layout that declares switch_pir as another widget throws an IllegalStateException
        // naming 'switchPir'.
        pirActivity.switchPir = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_pir, "field 'switchPir'"), R.id.switch_pir, "field 'switchPir'", SwitchButton.class);
        pirActivity.layoutDoublePir = Utils.findRequiredView(view, R.id.layout_double_pir, "field 'layoutDoublePir'");
        // The description names both the field and the click method because this one view serves
        // both. It is held in a local so the same instance is cast into imgPirLeft, stored here
        // and given a listener, with no second lookup.
        View imgPirLeftView = Utils.findRequiredView(view, R.id.img_pir_left, "field 'imgPirLeft' and method 'onViewClicked'");
        pirActivity.imgPirLeft = (ImageView) Utils.castView(imgPirLeftView, R.id.img_pir_left, "field 'imgPirLeft'", ImageView.class);
        this.imgPirLeftClickView = imgPirLeftView;
        // Each of the five listeners gets the same activity and a different integer: 0 here, 1 for
        // the right image, 2 for the alarm-plan layout, 3 for the region layout and 4 for the
        // sound-light row. Changing a number changes which value that view's listener carries.
        imgPirLeftView.setOnClickListener(new PirViewClickListener(pirActivity, 0));
        View imgPirRightView = Utils.findRequiredView(view, R.id.img_pir_right, "field 'imgPirRight' and method 'onViewClicked'");
        pirActivity.imgPirRight = (ImageView) Utils.castView(imgPirRightView, R.id.img_pir_right, "field 'imgPirRight'", ImageView.class);
        this.imgPirRightClickView = imgPirRightView;
        imgPirRightView.setOnClickListener(new PirViewClickListener(pirActivity, 1));
        // The RecyclerView is only found and cast here. No adapter or layout manager is set in
        // this class.
        pirActivity.recyclerViewAlarmFrequency = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'"), R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'", RecyclerView.class);
        pirActivity.switchHumanDetection = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_detection, "field 'switchHumanDetection'"), R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
        pirActivity.switchHumanDay = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_day, "field 'switchHumanDay'"), R.id.switch_human_day, "field 'switchHumanDay'", SwitchButton.class);
        pirActivity.switchHumanNight = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_human_night, "field 'switchHumanNight'"), R.id.switch_human_night, "field 'switchHumanNight'", SwitchButton.class);
        // Field names mix camelCase and underscore forms. The assignment targets must match
        // PirActivity's declarations exactly, while the quoted string only feeds the error
        // message.
        pirActivity.switch_pet_alarm = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_pet_alarm, "field 'switch_pet_alarm'"), R.id.switch_pet_alarm, "field 'switch_pet_alarm'", SwitchButton.class);
        pirActivity.layoutSensitivity = Utils.findRequiredView(view, R.id.layout_sensitivity, "field 'layoutSensitivity'");
        pirActivity.ll_sensitivity = Utils.findRequiredView(view, R.id.ll_sensitivity, "field 'll_sensitivity'");
        pirActivity.layoutHuman = Utils.findRequiredView(view, R.id.layout_human, "field 'layoutHuman'");
        pirActivity.layoutHumanDetection = Utils.findRequiredView(view, R.id.layout_human_detection, "field 'layoutHumanDetection'");
        pirActivity.layoutHumanDay = Utils.findRequiredView(view, R.id.layout_human_day, "field 'layoutHumanDay'");
        pirActivity.layoutHumanNight = Utils.findRequiredView(view, R.id.layout_human_night, "field 'layoutHumanNight'");
        // layoutAlarmPlan is typed as View, so the clickable view goes into the field unchanged
        // and needs no cast before it gets its listener.
        View alarmPlanView = Utils.findRequiredView(view, R.id.layout_alarm_plan, "field 'layoutAlarmPlan' and method 'onViewClicked'");
        pirActivity.layoutAlarmPlan = alarmPlanView;
        this.alarmPlanClickView = alarmPlanView;
        alarmPlanView.setOnClickListener(new PirViewClickListener(pirActivity, 2));
        // Same pattern as the alarm-plan row: one lookup, stored in the activity field and in
        // roiClickView, then given its listener.
        View roiView = Utils.findRequiredView(view, R.id.layout_roi, "field 'layoutRoi' and method 'onViewClicked'");
        pirActivity.layoutRoi = roiView;
        this.roiClickView = roiView;
        roiView.setOnClickListener(new PirViewClickListener(pirActivity, 3));
        // The two record-time rows and the two alarm-frequency rows are bound as layout and
        // TextView pairs, each pair under its own ids.
        pirActivity.layout_record_time = Utils.findRequiredView(view, R.id.layout_record_time, "field 'layout_record_time'");
        pirActivity.tv_record_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_time, "field 'tv_record_time'"), R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
        pirActivity.layout_record_time2 = Utils.findRequiredView(view, R.id.layout_record_time2, "field 'layout_record_time2'");
        pirActivity.tv_record_time2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_time2, "field 'tv_record_time2'"), R.id.tv_record_time2, "field 'tv_record_time2'", TextView.class);
        pirActivity.layout_alarm_frequency1 = Utils.findRequiredView(view, R.id.layout_alarm_frequency1, "field 'layout_alarm_frequency1'");
        pirActivity.tv_alarm_frequency = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'"), R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'", TextView.class);
        pirActivity.layout_alarm_frequency2 = Utils.findRequiredView(view, R.id.layout_alarm_frequency2, "field 'layout_alarm_frequency2'");
        pirActivity.tv_alarm_frequency2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'"), R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'", TextView.class);
        pirActivity.tv_roi_name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_roi_name, "field 'tv_roi_name'"), R.id.tv_roi_name, "field 'tv_roi_name'", TextView.class);
        pirActivity.tv_roi_2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_roi_2, "field 'tv_roi_2'"), R.id.tv_roi_2, "field 'tv_roi_2'", TextView.class);
        // layoutSoundLight is bound from layout_sound_light and is not clickable here. The
        // clickable sound-light view is a different id, rl_sound_light, bound at the end.
        pirActivity.layoutSoundLight = Utils.findRequiredView(view, R.id.layout_sound_light, "field 'layoutSoundLight'");
        pirActivity.ll_level = Utils.findRequiredView(view, R.id.ll_level, "field 'll_level'");
        // The id, not the field name, decides which view is found. For example, layout_flight_3t
        // lands in layoutFlight3t.
        pirActivity.layoutFlight3t = Utils.findRequiredView(view, R.id.layout_flight_3t, "field 'layoutFlight3t'");
        pirActivity.layoutLinkedLighting = Utils.findRequiredView(view, R.id.layout_linked_lighting, "field 'layoutLinkedLighting'");
        pirActivity.switchLinkLight = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_link_light, "field 'switchLinkLight'"), R.id.switch_link_light, "field 'switchLinkLight'", SwitchButton.class);
        pirActivity.switchLinkSiren = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_link_siren, "field 'switchLinkSiren'"), R.id.switch_link_siren, "field 'switchLinkSiren'", SwitchButton.class);
        pirActivity.layoutMultiLevelPir = Utils.findRequiredView(view, R.id.layout_multi_level_pir, "field 'layoutMultiLevelPir'");
        pirActivity.layout_pet_alarm = Utils.findRequiredView(view, R.id.layout_pet_alarm, "field 'layout_pet_alarm'");
        pirActivity.ll_pet_alarm = Utils.findRequiredView(view, R.id.ll_pet_alarm, "field 'll_pet_alarm'");
        pirActivity.layout_people_detection = Utils.findRequiredView(view, R.id.layout_people_detection, "field 'layout_people_detection'");
        // Two separate SeekBars are bound, one for level and one for sensitivity. castView throws
        // if the layout declares either id as another widget.
        pirActivity.seekBarPirLevel = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_pir_level, "field 'seekBarPirLevel'"), R.id.seek_bar_pir_level, "field 'seekBarPirLevel'", SeekBar.class);
        pirActivity.seek_bar_pir_sensitivity = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'"), R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'", SeekBar.class);
        // These containers are cast to LinearLayout rather than left as View. A layout that
        // changes them to another ViewGroup type therefore fails at bind time.
        pirActivity.layout_level_number = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_level_number, "field 'layout_level_number'"), R.id.layout_level_number, "field 'layout_level_number'", LinearLayout.class);
        pirActivity.layout_level_number_sensitivity = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'"), R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'", LinearLayout.class);
        pirActivity.ivPlvImg = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_plv_img, "field 'ivPlvImg'"), R.id.iv_plv_img, "field 'ivPlvImg'", ImageView.class);
        pirActivity.tvMultiPirDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_multi_pir_des, "field 'tvMultiPirDes'"), R.id.tv_multi_pir_des, "field 'tvMultiPirDes'", TextView.class);
        pirActivity.tvSeekLevel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_seek_level, "field 'tvSeekLevel'"), R.id.tv_seek_level, "field 'tvSeekLevel'", TextView.class);
        // The id ll_remove_protect_alert feeds a field named layoutRemoveProtectAlert. Renaming
        // either side needs the other kept in step.
        pirActivity.layoutRemoveProtectAlert = Utils.findRequiredView(view, R.id.ll_remove_protect_alert, "field 'layoutRemoveProtectAlert'");
        pirActivity.switchRemoveProtectAlert = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'"), R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
        // ll_camera_mode, group_custom and ll_pir_auto are also narrowed to LinearLayout, unlike
        // most other rows, which stay plain View.
        pirActivity.switch_pir_auto = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_pir_auto, "field 'switch_pir_auto'"), R.id.switch_pir_auto, "field 'switch_pir_auto'", SwitchButton.class);
        pirActivity.ll_camera_mode = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_camera_mode, "field 'll_camera_mode'"), R.id.ll_camera_mode, "field 'll_camera_mode'", LinearLayout.class);
        pirActivity.group_custom = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.group_custom, "field 'group_custom'"), R.id.group_custom, "field 'group_custom'", LinearLayout.class);
        pirActivity.ll_pir_auto = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_pir_auto, "field 'll_pir_auto'"), R.id.ll_pir_auto, "field 'll_pir_auto'", LinearLayout.class);
        pirActivity.tv_custom_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_custom_tip, "field 'tv_custom_tip'"), R.id.tv_custom_tip, "field 'tv_custom_tip'", TextView.class);
        // The title TextViews are bound individually. Each is a required lookup like the rest, so
        // removing one from the layout breaks binding of every field after it.
        pirActivity.tv_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_detection_title, "field 'tv_detection_title'"), R.id.tv_detection_title, "field 'tv_detection_title'", TextView.class);
        pirActivity.tv_day_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_day_detection_title, "field 'tv_day_detection_title'"), R.id.tv_day_detection_title, "field 'tv_day_detection_title'", TextView.class);
        pirActivity.tv_night_detection_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_night_detection_title, "field 'tv_night_detection_title'"), R.id.tv_night_detection_title, "field 'tv_night_detection_title'", TextView.class);
        pirActivity.tv_detection_sensitivity_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'"), R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'", TextView.class);
        pirActivity.tv_setting_alarm_plan_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'"), R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'", TextView.class);
        pirActivity.tv_alarm_feq_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'"), R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'", TextView.class);
        // The description names only the method because no activity field receives this view. The
        // reference is kept solely in soundLightClickView.
        View soundLightView = Utils.findRequiredView(view, R.id.rl_sound_light, "method 'onViewClicked'");
        this.soundLightClickView = soundLightView;
        // This is the last listener, with index 4. Binding it last means a missing rl_sound_light
        // still leaves every activity field above already assigned.
        soundLightView.setOnClickListener(new PirViewClickListener(pirActivity, 4));
    }
}
