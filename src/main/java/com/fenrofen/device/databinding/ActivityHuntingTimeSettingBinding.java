/*
 * Binds the activity_hunting_time_setting layout, rooted in a LinearLayout, to typed fields for
 * the current time, date format and time zone rows, plus a switch and the toolbar. inflate builds
 * the tree and passes its root to bind. bind finds each child by ID in order and stops at the
 * first one missing, throwing a NullPointerException with that ID's resource name. The tool_bar
 * view is wrapped in an ActivityActionbarBinding, so callers reach its children through toolBar
 * instead of through a plain view.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityHuntingTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrentTime;

  @NonNull
  public final LinearLayout llDateFormat;

  @NonNull
  public final LinearLayout llTimeZone;

  /**
   * Uses the SwitchButton from com.fenrofen.base.view, so the layout must declare that class for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchTimeWaterLog;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDateFormat;

  @NonNull
  public final TextView tvTimeZone;

  private ActivityHuntingTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCurrentTime, @NonNull LinearLayout llDateFormat,
      @NonNull LinearLayout llTimeZone, @NonNull SwitchButton switchTimeWaterLog,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDateFormat, @NonNull TextView tvTimeZone) {
    this.rootView = rootView;
    this.llCurrentTime = llCurrentTime;
    this.llDateFormat = llDateFormat;
    this.llTimeZone = llTimeZone;
    this.switchTimeWaterLog = switchTimeWaterLog;
    this.toolBar = toolBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDateFormat = tvDateFormat;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntingTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not resolved into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntingTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's LayoutParams. Attaching is done
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hunting_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntingTimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so any break reports the first absent view. For example, a
    // layout without ll_time_zone fails with that name even if later views are also missing.
    missingId: {
      id = R.id.ll_current_time;
      LinearLayout llCurrentTime = rootView.findViewById(id);
      if (llCurrentTime == null) {
        break missingId;
      }

      id = R.id.ll_date_format;
      LinearLayout llDateFormat = rootView.findViewById(id);
      if (llDateFormat == null) {
        break missingId;
      }

      id = R.id.ll_time_zone;
      LinearLayout llTimeZone = rootView.findViewById(id);
      if (llTimeZone == null) {
        break missingId;
      }

      id = R.id.switch_time_water_log;
      SwitchButton switchTimeWaterLog = rootView.findViewById(id);
      if (switchTimeWaterLog == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Built only after the toolbar view is confirmed non-null, and before the three text views
      // are checked. A later missing ID still throws after this nested binding has been created.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_date_format;
      TextView tvDateFormat = rootView.findViewById(id);
      if (tvDateFormat == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = rootView.findViewById(id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups. A root of another type
      // therefore fails with ClassCastException at this point.
      return new ActivityHuntingTimeSettingBinding((LinearLayout) rootView, llCurrentTime,
          llDateFormat, llTimeZone, switchTimeWaterLog, binding_toolBar, tvCurrentTime,
          tvDateFormat, tvTimeZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
