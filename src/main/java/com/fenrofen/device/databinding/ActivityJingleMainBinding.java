/*
 * Gives the activity_jingle_main layout, rooted in a ConstraintLayout, typed access to
 * twenty-three public view fields. inflate builds the view tree and passes its root to bind. bind
 * looks up twenty-two children by id in a fixed order and constructs the object only once all are
 * present. The twenty-third field, vBg, is the root itself, so vBg and getRoot return the same
 * ConstraintLayout, and a change through either affects both. A missing child stops binding with a
 * NullPointerException naming that child's resource id.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityJingleMainBinding implements ViewBinding {
  /**
   * This object is also stored in vBg; both fields refer to the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ImageView ivBatteryPercent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final ImageView ivSleepScheduleNew;

  @NonNull
  public final LinearLayout llChargeWarning;

  @NonNull
  public final LinearLayout llSleelpSchedule;

  @NonNull
  public final LinearLayout llStateOffline;

  @NonNull
  public final LinearLayout llStateOn;

  /**
   * Despite its prefix, this field is declared a LinearLayout. The view at rl_network must be a
   * LinearLayout or its subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlNewest;

  @NonNull
  public final SwitchButton switchBtnSchedules;

  /**
   * Typed as a plain View, so widget-specific calls need a cast. bind only checks that some view
   * with the toolbar id exists.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvChargeWarning;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvOfflineTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Not found by id. bind assigns the root view here, so no layout id is required for it and it
   * can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final CardView vHistory;

  @NonNull
  public final CardView vSleepSchedule;

  /**
   * Private, so instances come only from bind. bind passes every argument non-null because each
   * null lookup leaves the block before this call.
   */
  private ActivityJingleMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottom,
      @NonNull ImageView ivBatteryPercent, @NonNull ImageView ivClose,
      @NonNull ImageView ivHistory, @NonNull ImageView ivNetState,
      @NonNull ImageView ivSleepScheduleNew, @NonNull LinearLayout llChargeWarning,
      @NonNull LinearLayout llSleelpSchedule, @NonNull LinearLayout llStateOffline,
      @NonNull LinearLayout llStateOn, @NonNull LinearLayout rlNetwork,
      @NonNull RelativeLayout rlNewest, @NonNull SwitchButton switchBtnSchedules,
      @NonNull View toolbar, @NonNull TextView tvBatteryPercent, @NonNull TextView tvChargeWarning,
      @NonNull TextView tvDot, @NonNull TextView tvNightMode, @NonNull TextView tvOfflineTip,
      @NonNull TextView tvTip, @NonNull ConstraintLayout vBg, @NonNull CardView vHistory,
      @NonNull CardView vSleepSchedule) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBatteryPercent = ivBatteryPercent;
    this.ivClose = ivClose;
    this.ivHistory = ivHistory;
    this.ivNetState = ivNetState;
    this.ivSleepScheduleNew = ivSleepScheduleNew;
    this.llChargeWarning = llChargeWarning;
    this.llSleelpSchedule = llSleelpSchedule;
    this.llStateOffline = llStateOffline;
    this.llStateOn = llStateOn;
    this.rlNetwork = rlNetwork;
    this.rlNewest = rlNewest;
    this.switchBtnSchedules = switchBtnSchedules;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvChargeWarning = tvChargeWarning;
    this.tvDot = tvDot;
    this.tvNightMode = tvNightMode;
    this.tvOfflineTip = tvOfflineTip;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vHistory = vHistory;
    this.vSleepSchedule = vSleepSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by hand below, so the root is added exactly
    // once. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_jingle_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingleMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the view that was not
    // found. For example, with both bottom and tv_tip absent, bottom is checked first and is the
    // one named.
    missingId: {
      id = R.id.bottom;
      CardView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_battery_percent;
      ImageView ivBatteryPercent = rootView.findViewById(id);
      if (ivBatteryPercent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_net_state;
      ImageView ivNetState = rootView.findViewById(id);
      if (ivNetState == null) {
        break missingId;
      }

      id = R.id.iv_sleep_schedule_new;
      ImageView ivSleepScheduleNew = rootView.findViewById(id);
      if (ivSleepScheduleNew == null) {
        break missingId;
      }

      id = R.id.ll_charge_warning;
      LinearLayout llChargeWarning = rootView.findViewById(id);
      if (llChargeWarning == null) {
        break missingId;
      }

      // The id is spelled ll_sleelp_schedule, matching the field name. The layout must use that
      // exact id for the lookup to succeed.
      id = R.id.ll_sleelp_schedule;
      LinearLayout llSleelpSchedule = rootView.findViewById(id);
      if (llSleelpSchedule == null) {
        break missingId;
      }

      id = R.id.ll_state_offline;
      LinearLayout llStateOffline = rootView.findViewById(id);
      if (llStateOffline == null) {
        break missingId;
      }

      id = R.id.ll_state_on;
      LinearLayout llStateOn = rootView.findViewById(id);
      if (llStateOn == null) {
        break missingId;
      }

      id = R.id.rl_network;
      LinearLayout rlNetwork = rootView.findViewById(id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_newest;
      RelativeLayout rlNewest = rootView.findViewById(id);
      if (rlNewest == null) {
        break missingId;
      }

      id = R.id.switch_btn_schedules;
      // SwitchButton here comes from com.fenrofen.base.view, not the widget package used by the
      // monitor-time binding; the layout must declare the same class or the assignment fails.
      SwitchButton switchBtnSchedules = rootView.findViewById(id);
      if (switchBtnSchedules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Any view type satisfies this lookup, since the local is a plain View.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_charge_warning;
      TextView tvChargeWarning = rootView.findViewById(id);
      if (tvChargeWarning == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = rootView.findViewById(id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_offline_tip;
      TextView tvOfflineTip = rootView.findViewById(id);
      if (tvOfflineTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast stands in for a lookup, so id keeps the value from tv_tip. Nothing can be missing
      // here, but the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      id = R.id.v_history;
      CardView vHistory = rootView.findViewById(id);
      if (vHistory == null) {
        break missingId;
      }

      id = R.id.v_sleep_schedule;
      CardView vSleepSchedule = rootView.findViewById(id);
      if (vSleepSchedule == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vBg. Every other argument is a child found
      // above.
      return new ActivityJingleMainBinding((ConstraintLayout) rootView, bottom, ivBatteryPercent,
          ivClose, ivHistory, ivNetState, ivSleepScheduleNew, llChargeWarning, llSleelpSchedule,
          llStateOffline, llStateOn, rlNetwork, rlNewest, switchBtnSchedules, toolbar,
          tvBatteryPercent, tvChargeWarning, tvDot, tvNightMode, tvOfflineTip, tvTip, vBg, vHistory,
          vSleepSchedule);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry. For example,
    // when v_history is absent the message ends in id/v_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
