/*
 * Holds typed references to the views of the motion-alarm settings screen: three LinearLayout
 * rows, two text views and the included action bar. inflate builds the tree and calls bind. bind
 * looks each id up in order and stops at the first one missing, throwing a NullPointerException
 * with that resource's name. The toolbar view is wrapped in its own ActivityActionbarBinding.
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
import com.fenrofen.device.R;

public final class ActivityHuntAlarmMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonitorTime;

  @NonNull
  public final LinearLayout llPir;

  @NonNull
  public final LinearLayout llTimeLapse;

  /**
   * This is a nested binding for the included layout rather than a view, so its views are reached
   * through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  private ActivityHuntAlarmMoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMonitorTime, @NonNull LinearLayout llPir,
      @NonNull LinearLayout llTimeLapse, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLinePrivacyPolicy) {
    this.rootView = rootView;
    this.llMonitorTime = llMonitorTime;
    this.llPir = llPir;
    this.llTimeLapse = llTimeLapse;
    this.toolBar = toolBar;
    this.tvIntroduce = tvIntroduce;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntAlarmMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntAlarmMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_hunt_alarm_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntAlarmMoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The views are checked in this order, so when several are missing the exception names the
    // first: ll_monitor_time before ll_pir, and so on.
    missingId: {
      id = R.id.ll_monitor_time;
      LinearLayout llMonitorTime = rootView.findViewById(id);
      if (llMonitorTime == null) {
        break missingId;
      }

      id = R.id.ll_pir;
      LinearLayout llPir = rootView.findViewById(id);
      if (llPir == null) {
        break missingId;
      }

      id = R.id.ll_time_lapse;
      LinearLayout llTimeLapse = rootView.findViewById(id);
      if (llTimeLapse == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound only after the null check above, so a missing tool_bar is reported by
      // name instead of failing inside the nested bind.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_line_privacy_policy;
      TextView tvLinePrivacyPolicy = rootView.findViewById(id);
      if (tvLinePrivacyPolicy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityHuntAlarmMoveBinding((LinearLayout) rootView, llMonitorTime, llPir,
          llTimeLapse, binding_toolBar, tvIntroduce, tvLinePrivacyPolicy);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
