/*
 * Binds the views of layout activity_camera_custom to typed fields under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind, which looks up nineteen views by id in
 * a fixed order, from iv_plv_img to tv_seek_level, and throws on the first one absent. The view
 * with id tool_bar is not kept itself: bind hands it to ActivityActionbarBinding.bind and stores
 * that nested binding in toolBar. The private constructor makes bind the only way to get an
 * instance, and each field is set once there.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityCameraCustomBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout as the final step, so a root of another type throws
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlvImg;

  @NonNull
  public final LinearLayout layoutAlarmFrequency;

  @NonNull
  public final LinearLayout layoutHuman;

  @NonNull
  public final RelativeLayout layoutHumanDay;

  @NonNull
  public final RelativeLayout layoutHumanDetection;

  @NonNull
  public final RelativeLayout layoutHumanNight;

  @NonNull
  public final LinearLayout layoutLevelNumber;

  @NonNull
  public final LinearLayout layoutMultiLevelHuman;

  @NonNull
  public final LinearLayout layoutRecordTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAlarmFrequency;

  @NonNull
  public final SeekBar seekBarPirLevel;

  /**
   * bind looks up all three RelativeLayout rows before any of these three switches, so a missing
   * row is reported ahead of a missing switch.
   */
  @NonNull
  public final SwitchButton switchHumanDay;

  @NonNull
  public final SwitchButton switchHumanDetection;

  @NonNull
  public final SwitchButton switchHumanNight;

  /**
   * Holds the nested binding made from the tool_bar view rather than the view, so the toolbar's
   * inner views are read through this object.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvMultiPirDes;

  @NonNull
  public final TextView tvSeekLevel;

  /**
   * Only bind calls this, with views it has already null-checked, so every field is non-null as
   * annotated.
   */
  private ActivityCameraCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlvImg,
      @NonNull LinearLayout layoutAlarmFrequency, @NonNull LinearLayout layoutHuman,
      @NonNull RelativeLayout layoutHumanDay, @NonNull RelativeLayout layoutHumanDetection,
      @NonNull RelativeLayout layoutHumanNight, @NonNull LinearLayout layoutLevelNumber,
      @NonNull LinearLayout layoutMultiLevelHuman, @NonNull LinearLayout layoutRecordTime,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAlarmFrequency,
      @NonNull SeekBar seekBarPirLevel, @NonNull SwitchButton switchHumanDay,
      @NonNull SwitchButton switchHumanDetection, @NonNull SwitchButton switchHumanNight,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAlert,
      @NonNull TextView tvMultiPirDes, @NonNull TextView tvSeekLevel) {
    this.rootView = rootView;
    this.ivPlvImg = ivPlvImg;
    this.layoutAlarmFrequency = layoutAlarmFrequency;
    this.layoutHuman = layoutHuman;
    this.layoutHumanDay = layoutHumanDay;
    this.layoutHumanDetection = layoutHumanDetection;
    this.layoutHumanNight = layoutHumanNight;
    this.layoutLevelNumber = layoutLevelNumber;
    this.layoutMultiLevelHuman = layoutMultiLevelHuman;
    this.layoutRecordTime = layoutRecordTime;
    this.recyclerView = recyclerView;
    this.recyclerViewAlarmFrequency = recyclerViewAlarmFrequency;
    this.seekBarPirLevel = seekBarPirLevel;
    this.switchHumanDay = switchHumanDay;
    this.switchHumanDetection = switchHumanDetection;
    this.switchHumanNight = switchHumanNight;
    this.toolBar = toolBar;
    this.tvAlert = tvAlert;
    this.tvMultiPirDes = tvMultiPirDes;
    this.tvSeekLevel = tvSeekLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach returns a detached root that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and the add,
    // when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.activity_camera_custom, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // If bind throws, a root already added stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCustomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so at a break it names the null view; with nineteen
    // lookups, a missing tv_seek_level is found only after the other eighteen succeed.
    missingId: {
      id = R.id.iv_plv_img;
      // findViewById is generic, so a view of the wrong class at this id throws ClassCastException
      // on assignment instead of breaking out; the same holds for every lookup here.
      ImageView ivPlvImg = rootView.findViewById(id);
      if (ivPlvImg == null) {
        break missingId;
      }

      id = R.id.layout_alarm_frequency;
      LinearLayout layoutAlarmFrequency = rootView.findViewById(id);
      if (layoutAlarmFrequency == null) {
        break missingId;
      }

      id = R.id.layout_human;
      LinearLayout layoutHuman = rootView.findViewById(id);
      if (layoutHuman == null) {
        break missingId;
      }

      id = R.id.layout_human_day;
      RelativeLayout layoutHumanDay = rootView.findViewById(id);
      if (layoutHumanDay == null) {
        break missingId;
      }

      id = R.id.layout_human_detection;
      RelativeLayout layoutHumanDetection = rootView.findViewById(id);
      if (layoutHumanDetection == null) {
        break missingId;
      }

      id = R.id.layout_human_night;
      RelativeLayout layoutHumanNight = rootView.findViewById(id);
      if (layoutHumanNight == null) {
        break missingId;
      }

      id = R.id.layout_level_number;
      LinearLayout layoutLevelNumber = rootView.findViewById(id);
      if (layoutLevelNumber == null) {
        break missingId;
      }

      id = R.id.layout_multi_level_human;
      LinearLayout layoutMultiLevelHuman = rootView.findViewById(id);
      if (layoutMultiLevelHuman == null) {
        break missingId;
      }

      id = R.id.layout_record_time;
      LinearLayout layoutRecordTime = rootView.findViewById(id);
      if (layoutRecordTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_alarm_frequency;
      RecyclerView recyclerViewAlarmFrequency = rootView.findViewById(id);
      if (recyclerViewAlarmFrequency == null) {
        break missingId;
      }

      id = R.id.seek_bar_pir_level;
      SeekBar seekBarPirLevel = rootView.findViewById(id);
      if (seekBarPirLevel == null) {
        break missingId;
      }

      id = R.id.switch_human_day;
      SwitchButton switchHumanDay = rootView.findViewById(id);
      if (switchHumanDay == null) {
        break missingId;
      }

      id = R.id.switch_human_detection;
      SwitchButton switchHumanDetection = rootView.findViewById(id);
      if (switchHumanDetection == null) {
        break missingId;
      }

      id = R.id.switch_human_night;
      SwitchButton switchHumanNight = rootView.findViewById(id);
      if (switchHumanNight == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Only null-checked here; its binding is built right after this check, before tv_alert is
      // looked up.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_multi_pir_des;
      TextView tvMultiPirDes = rootView.findViewById(id);
      if (tvMultiPirDes == null) {
        break missingId;
      }

      id = R.id.tv_seek_level;
      TextView tvSeekLevel = rootView.findViewById(id);
      if (tvSeekLevel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null; binding_toolBar, not the raw
      // tool_bar view, fills the toolBar slot.
      return new ActivityCameraCustomBinding((LinearLayout) rootView, ivPlvImg,
          layoutAlarmFrequency, layoutHuman, layoutHumanDay, layoutHumanDetection, layoutHumanNight,
          layoutLevelNumber, layoutMultiLevelHuman, layoutRecordTime, recyclerView,
          recyclerViewAlarmFrequency, seekBarPirLevel, switchHumanDay, switchHumanDetection,
          switchHumanNight, binding_toolBar, tvAlert, tvMultiPirDes, tvSeekLevel);
    }
    // getResourceName yields package:id/entry; for example a missing switch_human_night gives a
    // message ending in id/switch_human_night.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
