/*
 * Holds typed references to the views of the activity_hunt_sleep_time_add layout: nine
 * RelativeLayouts, seven CheckBoxes, eleven TextViews and an included action bar wrapped in its
 * own binding. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind is the only place that looks up children by id, and it builds the instance
 * through the private constructor. A caller therefore gets either an object whose fields are all
 * non-null or an exception naming the first id that could not be found. getRoot returns the top
 * LinearLayout that bind received.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityHuntSleepTimeAddBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final RelativeLayout layoutFri;

  @NonNull
  public final RelativeLayout layoutMon;

  @NonNull
  public final RelativeLayout layoutSta;

  @NonNull
  public final RelativeLayout layoutSun;

  @NonNull
  public final RelativeLayout layoutThu;

  @NonNull
  public final RelativeLayout layoutTue;

  @NonNull
  public final RelativeLayout layoutWen;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final CheckBox textFriCheck;

  @NonNull
  public final TextView textFriTime;

  @NonNull
  public final CheckBox textMonCheck;

  @NonNull
  public final TextView textMonTime;

  @NonNull
  public final CheckBox textSatCheck;

  @NonNull
  public final TextView textSatTime;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final CheckBox textSunCheck;

  @NonNull
  public final TextView textSunTime;

  @NonNull
  public final CheckBox textThuCheck;

  @NonNull
  public final TextView textThuTime;

  @NonNull
  public final CheckBox textTueCheck;

  @NonNull
  public final TextView textTueTime;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final CheckBox textWenCheck;

  @NonNull
  public final TextView textWenTime;

  /**
   * Not a raw view: bind wraps the included tool_bar view in ActivityActionbarBinding, so the
   * action bar's children are reached through this nested binding's fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and does no lookups of its own.
   */
  private ActivityHuntSleepTimeAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout endLayout, @NonNull RelativeLayout layoutFri,
      @NonNull RelativeLayout layoutMon, @NonNull RelativeLayout layoutSta,
      @NonNull RelativeLayout layoutSun, @NonNull RelativeLayout layoutThu,
      @NonNull RelativeLayout layoutTue, @NonNull RelativeLayout layoutWen,
      @NonNull RelativeLayout startLayout, @NonNull TextView textEndTime,
      @NonNull CheckBox textFriCheck, @NonNull TextView textFriTime, @NonNull CheckBox textMonCheck,
      @NonNull TextView textMonTime, @NonNull CheckBox textSatCheck, @NonNull TextView textSatTime,
      @NonNull TextView textStartTime, @NonNull CheckBox textSunCheck, @NonNull TextView textSunTime,
      @NonNull CheckBox textThuCheck, @NonNull TextView textThuTime, @NonNull CheckBox textTueCheck,
      @NonNull TextView textTueTime, @NonNull TextView textWeek, @NonNull CheckBox textWenCheck,
      @NonNull TextView textWenTime, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.layoutFri = layoutFri;
    this.layoutMon = layoutMon;
    this.layoutSta = layoutSta;
    this.layoutSun = layoutSun;
    this.layoutThu = layoutThu;
    this.layoutTue = layoutTue;
    this.layoutWen = layoutWen;
    this.startLayout = startLayout;
    this.textEndTime = textEndTime;
    this.textFriCheck = textFriCheck;
    this.textFriTime = textFriTime;
    this.textMonCheck = textMonCheck;
    this.textMonTime = textMonTime;
    this.textSatCheck = textSatCheck;
    this.textSatTime = textSatTime;
    this.textStartTime = textStartTime;
    this.textSunCheck = textSunCheck;
    this.textSunTime = textSunTime;
    this.textThuCheck = textThuCheck;
    this.textThuTime = textThuTime;
    this.textTueCheck = textTueCheck;
    this.textTueTime = textTueTime;
    this.textWeek = textWeek;
    this.textWenCheck = textWenCheck;
    this.textWenTime = textWenTime;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
  }

  /**
   * Returns the field set at construction, so repeated calls give the same LinearLayout that bind
   * was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityHuntSleepTimeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntSleepTimeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent still
    // shapes the root's layout params, and the adding is done by hand below, so root is the
    // inflated layout itself rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_hunt_sleep_time_add, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a lookup in bind fails, the inflated view has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHuntSleepTimeAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one checked is reported. findViewById also searches descendants, so a
      // view may sit at any depth below rootView. A null rootView fails on this first call.
      id = R.id.end_layout;
      RelativeLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.layout_fri;
      RelativeLayout layoutFri = rootView.findViewById(id);
      if (layoutFri == null) {
        break missingId;
      }

      id = R.id.layout_mon;
      RelativeLayout layoutMon = rootView.findViewById(id);
      if (layoutMon == null) {
        break missingId;
      }

      id = R.id.layout_sta;
      RelativeLayout layoutSta = rootView.findViewById(id);
      if (layoutSta == null) {
        break missingId;
      }

      id = R.id.layout_sun;
      RelativeLayout layoutSun = rootView.findViewById(id);
      if (layoutSun == null) {
        break missingId;
      }

      id = R.id.layout_thu;
      RelativeLayout layoutThu = rootView.findViewById(id);
      if (layoutThu == null) {
        break missingId;
      }

      id = R.id.layout_tue;
      RelativeLayout layoutTue = rootView.findViewById(id);
      if (layoutTue == null) {
        break missingId;
      }

      id = R.id.layout_wen;
      RelativeLayout layoutWen = rootView.findViewById(id);
      if (layoutWen == null) {
        break missingId;
      }

      id = R.id.start_layout;
      RelativeLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = rootView.findViewById(id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_fri_check;
      CheckBox textFriCheck = rootView.findViewById(id);
      if (textFriCheck == null) {
        break missingId;
      }

      id = R.id.text_fri_time;
      TextView textFriTime = rootView.findViewById(id);
      if (textFriTime == null) {
        break missingId;
      }

      id = R.id.text_mon_check;
      CheckBox textMonCheck = rootView.findViewById(id);
      if (textMonCheck == null) {
        break missingId;
      }

      id = R.id.text_mon_time;
      TextView textMonTime = rootView.findViewById(id);
      if (textMonTime == null) {
        break missingId;
      }

      id = R.id.text_sat_check;
      CheckBox textSatCheck = rootView.findViewById(id);
      if (textSatCheck == null) {
        break missingId;
      }

      id = R.id.text_sat_time;
      TextView textSatTime = rootView.findViewById(id);
      if (textSatTime == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = rootView.findViewById(id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_sun_check;
      CheckBox textSunCheck = rootView.findViewById(id);
      if (textSunCheck == null) {
        break missingId;
      }

      id = R.id.text_sun_time;
      TextView textSunTime = rootView.findViewById(id);
      if (textSunTime == null) {
        break missingId;
      }

      id = R.id.text_thu_check;
      CheckBox textThuCheck = rootView.findViewById(id);
      if (textThuCheck == null) {
        break missingId;
      }

      id = R.id.text_thu_time;
      TextView textThuTime = rootView.findViewById(id);
      if (textThuTime == null) {
        break missingId;
      }

      id = R.id.text_tue_check;
      CheckBox textTueCheck = rootView.findViewById(id);
      if (textTueCheck == null) {
        break missingId;
      }

      id = R.id.text_tue_time;
      TextView textTueTime = rootView.findViewById(id);
      if (textTueTime == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = rootView.findViewById(id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.text_wen_check;
      CheckBox textWenCheck = rootView.findViewById(id);
      if (textWenCheck == null) {
        break missingId;
      }

      id = R.id.text_wen_time;
      TextView textWenTime = rootView.findViewById(id);
      if (textWenTime == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View with only its presence checked here; the nested bind below
      // resolves the children of the included layout.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested binding propagates unchanged, and tv_des is then never
      // checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The cast assumes the root is a LinearLayout; any
      // other root type throws ClassCastException here even though every child was found.
      return new ActivityHuntSleepTimeAddBinding((LinearLayout) rootView, endLayout, layoutFri,
          layoutMon, layoutSta, layoutSun, layoutThu, layoutTue, layoutWen, startLayout,
          textEndTime, textFriCheck, textFriTime, textMonCheck, textMonTime, textSatCheck,
          textSatTime, textStartTime, textSunCheck, textSunTime, textThuCheck, textThuTime,
          textTueCheck, textTueTime, textWeek, textWenCheck, textWenTime, binding_toolBar, tvDes);
    }
    // Reached only through a break, with id holding the first missing id. For example, if only
    // tv_des is absent, the 27 earlier checks pass, id is R.id.tv_des when the break runs, and
    // getResourceName turns it into that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout lacking any required
    // id fails here at binding time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
