/*
 * Holds direct references to the views of the activity_timing_weekday layout, so callers read
 * fields instead of repeating lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every required id in a fixed order and builds the object only when all of them are found.
 * Every field is final and set once by the private constructor. The toolbar is kept as a nested
 * ActivityActionbarBinding built from the included view rather than as a plain view.
 */
package com.fenrofen.scene.databinding;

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
import com.fenrofen.scene.R;

/**
 * The rows share one pattern: seven RelativeLayout fields, seven CheckBox fields and seven
 * TextView time fields. The textWeek and textMargin fields and the toolbar stand on their own.
 */
public final class ActivityTimingWeekdayBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed LinearLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final CheckBox textFriCheck;

  @NonNull
  public final TextView textFriTime;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final CheckBox textMonCheck;

  @NonNull
  public final TextView textMonTime;

  @NonNull
  public final CheckBox textSatCheck;

  @NonNull
  public final TextView textSatTime;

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
   * Holds a binding rather than a view, so the toolbar's own children are reached through this
   * object. bind creates it from the view with id toolbar.
   */
  @NonNull
  public final ActivityActionbarBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed a null
   * check for each view. The argument order must match the call in bind, since the constructor has
   * 25 parameters, many of them of the same type.
   */
  private ActivityTimingWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutFri, @NonNull RelativeLayout layoutMon,
      @NonNull RelativeLayout layoutSta, @NonNull RelativeLayout layoutSun,
      @NonNull RelativeLayout layoutThu, @NonNull RelativeLayout layoutTue,
      @NonNull RelativeLayout layoutWen, @NonNull CheckBox textFriCheck,
      @NonNull TextView textFriTime, @NonNull TextView textMargin, @NonNull CheckBox textMonCheck,
      @NonNull TextView textMonTime, @NonNull CheckBox textSatCheck, @NonNull TextView textSatTime,
      @NonNull CheckBox textSunCheck, @NonNull TextView textSunTime, @NonNull CheckBox textThuCheck,
      @NonNull TextView textThuTime, @NonNull CheckBox textTueCheck, @NonNull TextView textTueTime,
      @NonNull TextView textWeek, @NonNull CheckBox textWenCheck, @NonNull TextView textWenTime,
      @NonNull ActivityActionbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutFri = layoutFri;
    this.layoutMon = layoutMon;
    this.layoutSta = layoutSta;
    this.layoutSun = layoutSun;
    this.layoutThu = layoutThu;
    this.layoutTue = layoutTue;
    this.layoutWen = layoutWen;
    this.textFriCheck = textFriCheck;
    this.textFriTime = textFriTime;
    this.textMargin = textMargin;
    this.textMonCheck = textMonCheck;
    this.textMonTime = textMonTime;
    this.textSatCheck = textSatCheck;
    this.textSatTime = textSatTime;
    this.textSunCheck = textSunCheck;
    this.textSunTime = textSunTime;
    this.textThuCheck = textThuCheck;
    this.textThuTime = textThuTime;
    this.textTueCheck = textTueCheck;
    this.textTueTime = textTueTime;
    this.textWeek = textWeek;
    this.textWenCheck = textWenCheck;
    this.textWenTime = textWenTime;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is attached to nothing.
   */
  @NonNull
  public static ActivityTimingWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. The parent then only supplies
    // layout params for the root, and root stays the inflated layout; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_timing_weekday, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the view
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id is present, otherwise throws a
   * NullPointerException naming the first missing one. rootView must be a LinearLayout, or the
   * cast at the end throws a ClassCastException.
   */
  @NonNull
  public static ActivityTimingWeekdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // For example, if layout_fri and layout_mon are found but layout_sta is not, id ends up as
    // R.id.layout_sta and the message names that resource.
    missingId: {
      id = R.id.layout_fri;
      // findViewById searches rootView and all its descendants, so a view with this id at any
      // depth passes the check.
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

      id = R.id.text_margin;
      TextView textMargin = rootView.findViewById(id);
      if (textMargin == null) {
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

      // Fetched as a plain View because only its sub-binding is stored.
      // ActivityActionbarBinding.bind is called after the null check, so it never receives null.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolbar = ActivityActionbarBinding.bind(toolbar);

      // Reached only when all 24 lookups succeeded. The root is cast here, after the child checks.
      return new ActivityTimingWeekdayBinding((LinearLayout) rootView, layoutFri, layoutMon,
          layoutSta, layoutSun, layoutThu, layoutTue, layoutWen, textFriCheck, textFriTime,
          textMargin, textMonCheck, textMonTime, textSatCheck, textSatTime, textSunCheck,
          textSunTime, textThuCheck, textThuTime, textTueCheck, textTueTime, textWeek, textWenCheck,
          textWenTime, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
