/*
 * Looks up the detection settings screen's views by ID inside a source view and stores them on a
 * DetectionSettingActivity, after first passing the target and source to the base binding
 * constructor. Most views are only found, or found and then cast to SwitchButton, TextView,
 * ImageView, SeekBar, LinearLayout or RecyclerView. Seven views also get a ResultCallback3
 * listener built from the same target and an index from 0 to 6. Those seven views are also kept in
 * this binding's final fields. All the work is done once, in the constructor, in a fixed order.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

/**
 * All binding happens in the constructor. The seven final fields are filled there and never
 * changed, so each instance belongs to exactly one target and source pair.
 */
public class DetectionSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
	// Views that received a click listener while binding
	public final View viewLayoutPirTest;
	/**
	 * Holds the same object as target.imgPirLeft, stored as a plain View. The next four fields
	 * follow the same pattern for their views.
	 */
	public final View viewImgPirLeft;
	public final View viewImgPirRight;
	public final View viewLayoutAlarmPlan;
	public final View viewLayoutRoi;
	public final View viewLayoutSmartDetection;
	/**
	 * This is the only one of the seven clickable views that is not also stored on the target. Its
	 * reference exists only here.
	 */
	public final View viewRlSoundLight;

	/**
	 * The source must contain every ID used below. If one is missing, the ButterKnife lookup
	 * throws IllegalStateException and names the view using its description string. A view of the
	 * wrong class fails the cast the same way. Either failure stops construction partway, so some
	 * target fields are already set and later ones are not.
	 */
	public DetectionSettingActivity_ViewBinding(final DetectionSettingActivity target, View source) {
		// Java requires the superclass constructor to run first. The target and source are passed
		// to it unchanged.
		super(target, source);
		// This lookup has no castView step, so the target field takes the found View as it is.
		// Plain lookups like this are used for the layout rows that are only shown, hidden or
		// toggled as containers.
		target.layoutPir = Utils.findRequiredView(source, R.id.layout_pir, "field 'layoutPir'");
		// First find the view, then have castView check that it really is a SwitchButton. The same
		// description is given to both calls, so the error message names 'switchPir' whichever
		// step fails.
		target.switchPir = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_pir, "field 'switchPir'"), R.id.switch_pir, "field 'switchPir'", SwitchButton.class);
		target.layoutDoublePir = Utils.findRequiredView(source, R.id.layout_double_pir, "field 'layoutDoublePir'");
		// Clickable views follow this pattern: look up once into a local, store it on the target,
		// keep it in a binding field, then attach a listener. The description names both the field
		// and the click method, so a missing view reports both.
		View layout_pir_test = Utils.findRequiredView(source, R.id.layout_pir_test, "field 'layout_pir_test' and method 'onViewClicked'");
		target.layout_pir_test = layout_pir_test;
		this.viewLayoutPirTest = layout_pir_test;
		// Index 0. Each of the seven listeners gets the same target, and the index is the only
		// thing that sets them apart. Changing a number changes which index a tap on that view
		// passes along.
		layout_pir_test.setOnClickListener(new ResultCallback3(target, 0));
		View img_pir_left = Utils.findRequiredView(source, R.id.img_pir_left, "field 'imgPirLeft' and method 'onViewClicked'");
		// The cast runs on the local View after the lookup. The binding field below keeps the
		// uncast reference, while the target gets the ImageView.
		target.imgPirLeft = (ImageView) Utils.castView(img_pir_left, R.id.img_pir_left, "field 'imgPirLeft'", ImageView.class);
		this.viewImgPirLeft = img_pir_left;
		img_pir_left.setOnClickListener(new ResultCallback3(target, 1));
		View img_pir_right = Utils.findRequiredView(source, R.id.img_pir_right, "field 'imgPirRight' and method 'onViewClicked'");
		target.imgPirRight = (ImageView) Utils.castView(img_pir_right, R.id.img_pir_right, "field 'imgPirRight'", ImageView.class);
		this.viewImgPirRight = img_pir_right;
		// Index 2 follows index 1 on the left image, so the two PIR images pass neighbouring
		// indices.
		img_pir_right.setOnClickListener(new ResultCallback3(target, 2));
		// The cast needs the AndroidX RecyclerView class. A layout that used a different
		// RecyclerView class would fail here with IllegalStateException.
		target.recyclerViewAlarmFrequency = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'"), R.id.recycler_view_alarm_frequency, "field 'recyclerViewAlarmFrequency'", RecyclerView.class);
		target.switchHumanDetection = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_human_detection, "field 'switchHumanDetection'"), R.id.switch_human_detection, "field 'switchHumanDetection'", SwitchButton.class);
		target.switchHumanDay = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_human_day, "field 'switchHumanDay'"), R.id.switch_human_day, "field 'switchHumanDay'", SwitchButton.class);
		target.switchHumanNight = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_human_night, "field 'switchHumanNight'"), R.id.switch_human_night, "field 'switchHumanNight'", SwitchButton.class);
		target.switch_pet_alarm = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_pet_alarm, "field 'switch_pet_alarm'"), R.id.switch_pet_alarm, "field 'switch_pet_alarm'", SwitchButton.class);
		target.layoutSensitivity = Utils.findRequiredView(source, R.id.layout_sensitivity, "field 'layoutSensitivity'");
		target.ll_sensitivity = Utils.findRequiredView(source, R.id.ll_sensitivity, "field 'll_sensitivity'");
		target.layoutHuman = Utils.findRequiredView(source, R.id.layout_human, "field 'layoutHuman'");
		target.layoutHumanDetection = Utils.findRequiredView(source, R.id.layout_human_detection, "field 'layoutHumanDetection'");
		target.layoutHumanDay = Utils.findRequiredView(source, R.id.layout_human_day, "field 'layoutHumanDay'");
		target.layoutHumanNight = Utils.findRequiredView(source, R.id.layout_human_night, "field 'layoutHumanNight'");
		View layout_alarm_plan = Utils.findRequiredView(source, R.id.layout_alarm_plan, "field 'layoutAlarmPlan' and method 'onViewClicked'");
		target.layoutAlarmPlan = layout_alarm_plan;
		this.viewLayoutAlarmPlan = layout_alarm_plan;
		// Index 3, for the alarm plan row.
		layout_alarm_plan.setOnClickListener(new ResultCallback3(target, 3));
		View layout_roi = Utils.findRequiredView(source, R.id.layout_roi, "field 'layoutRoi' and method 'onViewClicked'");
		target.layoutRoi = layout_roi;
		this.viewLayoutRoi = layout_roi;
		// Index 4, for the region row, stored on the target as layoutRoi.
		layout_roi.setOnClickListener(new ResultCallback3(target, 4));
		target.layout_record_time = Utils.findRequiredView(source, R.id.layout_record_time, "field 'layout_record_time'");
		target.tv_record_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_record_time, "field 'tv_record_time'"), R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
		target.layout_record_time2 = Utils.findRequiredView(source, R.id.layout_record_time2, "field 'layout_record_time2'");
		target.layout_packet_ignore = Utils.findRequiredView(source, R.id.layout_packet_ignore, "field 'layout_packet_ignore'");
		target.tv_record_time2 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_record_time2, "field 'tv_record_time2'"), R.id.tv_record_time2, "field 'tv_record_time2'", TextView.class);
		target.layout_alarm_frequency1 = Utils.findRequiredView(source, R.id.layout_alarm_frequency1, "field 'layout_alarm_frequency1'");
		target.tv_alarm_frequency = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'"), R.id.tv_alarm_frequency, "field 'tv_alarm_frequency'", TextView.class);
		target.layout_alarm_frequency2 = Utils.findRequiredView(source, R.id.layout_alarm_frequency2, "field 'layout_alarm_frequency2'");
		target.tv_alarm_frequency2 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'"), R.id.tv_alarm_frequency2, "field 'tv_alarm_frequency2'", TextView.class);
		target.tv_roi_name = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_roi_name, "field 'tv_roi_name'"), R.id.tv_roi_name, "field 'tv_roi_name'", TextView.class);
		target.tv_roi_2 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_roi_2, "field 'tv_roi_2'"), R.id.tv_roi_2, "field 'tv_roi_2'", TextView.class);
		target.layoutSoundLight = Utils.findRequiredView(source, R.id.layout_sound_light, "field 'layoutSoundLight'");
		target.ll_level = Utils.findRequiredView(source, R.id.ll_level, "field 'll_level'");
		target.layoutFlight3t = Utils.findRequiredView(source, R.id.layout_flight_3t, "field 'layoutFlight3t'");
		target.layoutLinkedLighting = Utils.findRequiredView(source, R.id.layout_linked_lighting, "field 'layoutLinkedLighting'");
		target.switchLinkLight = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_link_light, "field 'switchLinkLight'"), R.id.switch_link_light, "field 'switchLinkLight'", SwitchButton.class);
		target.switchLinkSiren = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_link_siren, "field 'switchLinkSiren'"), R.id.switch_link_siren, "field 'switchLinkSiren'", SwitchButton.class);
		target.layoutMultiLevelPir = Utils.findRequiredView(source, R.id.layout_multi_level_pir, "field 'layoutMultiLevelPir'");
		target.layout_pet_alarm = Utils.findRequiredView(source, R.id.layout_pet_alarm, "field 'layout_pet_alarm'");
		target.ll_pet_alarm = Utils.findRequiredView(source, R.id.ll_pet_alarm, "field 'll_pet_alarm'");
		target.layout_people_detection = Utils.findRequiredView(source, R.id.layout_people_detection, "field 'layout_people_detection'");
		// Two SeekBars are bound here, one for level and one for sensitivity. Each has a
		// LinearLayout bound two lines below it under a matching name.
		target.seekBarPirLevel = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_pir_level, "field 'seekBarPirLevel'"), R.id.seek_bar_pir_level, "field 'seekBarPirLevel'", SeekBar.class);
		target.seek_bar_pir_sensitivity = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'"), R.id.seek_bar_pir_sensitivity, "field 'seek_bar_pir_sensitivity'", SeekBar.class);
		// Unlike most layout rows, this container is cast to LinearLayout. The target can
		// therefore use LinearLayout methods on it without casting again.
		target.layout_level_number = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_level_number, "field 'layout_level_number'"), R.id.layout_level_number, "field 'layout_level_number'", LinearLayout.class);
		target.layout_level_number_sensitivity = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'"), R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'", LinearLayout.class);
		target.ivPlvImg = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_plv_img, "field 'ivPlvImg'"), R.id.iv_plv_img, "field 'ivPlvImg'", ImageView.class);
		target.tvMultiPirDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_multi_pir_des, "field 'tvMultiPirDes'"), R.id.tv_multi_pir_des, "field 'tvMultiPirDes'", TextView.class);
		target.tvSeekLevel = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_seek_level, "field 'tvSeekLevel'"), R.id.tv_seek_level, "field 'tvSeekLevel'", TextView.class);
		// The layout ID is ll_remove_protect_alert, but the description names
		// 'layoutRemoveProtectAlert'. A missing-view error therefore shows the field name, not the
		// ID.
		target.layoutRemoveProtectAlert = Utils.findRequiredView(source, R.id.ll_remove_protect_alert, "field 'layoutRemoveProtectAlert'");
		View layout_smart_detection = Utils.findRequiredView(source, R.id.layout_smart_detection, "field 'layout_smart_detection' and method 'onViewClicked'");
		target.layout_smart_detection = layout_smart_detection;
		this.viewLayoutSmartDetection = layout_smart_detection;
		// Index 5, for the smart detection row. It is bound later than the other clickable rows,
		// so indices follow binding order, not position in the layout.
		layout_smart_detection.setOnClickListener(new ResultCallback3(target, 5));
		target.switchRemoveProtectAlert = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'"), R.id.switch_remove_protect_alert, "field 'switchRemoveProtectAlert'", SwitchButton.class);
		target.switch_pir_auto = (SwitchButton) Utils.castView(Utils.findRequiredView(source, R.id.switch_pir_auto, "field 'switch_pir_auto'"), R.id.switch_pir_auto, "field 'switch_pir_auto'", SwitchButton.class);
		// Three LinearLayout containers for camera mode, custom group and automatic PIR are cast
		// in a row. A layout change of any of these to another view type would fail at bind time.
		target.ll_camera_mode = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_camera_mode, "field 'll_camera_mode'"), R.id.ll_camera_mode, "field 'll_camera_mode'", LinearLayout.class);
		target.group_custom = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.group_custom, "field 'group_custom'"), R.id.group_custom, "field 'group_custom'", LinearLayout.class);
		target.ll_pir_auto = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_pir_auto, "field 'll_pir_auto'"), R.id.ll_pir_auto, "field 'll_pir_auto'", LinearLayout.class);
		target.tv_custom_tip = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_custom_tip, "field 'tv_custom_tip'"), R.id.tv_custom_tip, "field 'tv_custom_tip'", TextView.class);
		// From here to the last lookup, section title TextViews are bound one after another. A
		// missing one stops binding before the sound and light listener is attached.
		target.tv_detection_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_detection_title, "field 'tv_detection_title'"), R.id.tv_detection_title, "field 'tv_detection_title'", TextView.class);
		target.tv_day_detection_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_day_detection_title, "field 'tv_day_detection_title'"), R.id.tv_day_detection_title, "field 'tv_day_detection_title'", TextView.class);
		target.tv_night_detection_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_night_detection_title, "field 'tv_night_detection_title'"), R.id.tv_night_detection_title, "field 'tv_night_detection_title'", TextView.class);
		target.tv_detection_sensitivity_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'"), R.id.tv_detection_sensitivity_title, "field 'tv_detection_sensitivity_title'", TextView.class);
		target.tv_setting_alarm_plan_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'"), R.id.tv_setting_alarm_plan_title, "field 'tv_setting_alarm_plan_title'", TextView.class);
		target.tv_alarm_feq_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'"), R.id.tv_alarm_feq_title, "field 'tv_alarm_feq_title'", TextView.class);
		// Nothing on the target receives this view. Its description mentions only the click
		// method, so a missing-view error names the method and no field.
		View rl_sound_light = Utils.findRequiredView(source, R.id.rl_sound_light, "method 'onViewClicked'");
		this.viewRlSoundLight = rl_sound_light;
		// Index 6, the last one. The full order is PIR test 0, left image 1, right image 2, alarm
		// plan 3, region 4, smart detection 5, sound and light 6.
		rl_sound_light.setOnClickListener(new ResultCallback3(target, 6));
	}
}
