/*
 * Binds the activity_receptacle_main layout, whose ConstraintLayout root holds cards, image views,
 * linear rows, text views and a divider. inflate creates the tree, and bind resolves each required
 * child by id in a fixed order, stopping at the first absent one and throwing with its resource
 * name. The background field is taken from the root rather than looked up by id, so it has no null
 * check. Once built, every reference is final and getRoot returns the ConstraintLayout.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityReceptacleMainBinding implements ViewBinding {
  /**
   * Same object as vBg; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final LinearLayout day;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountdownTimer;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayout llChargeWarning;

  @NonNull
  public final LinearLayout llCountdownTimer;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout month;

  /**
   * Typed as plain View, so any widget under the toolbar id satisfies the lookup.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvDayPowerConsumption;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvMonthPowerConsumption;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTimer;

  /**
   * Not looked up by id: bind sets it to the root, so vBg and getRoot() return the same
   * ConstraintLayout, and a change made through one shows on the other.
   */
  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final View vDivider;

  @NonNull
  public final CardView vHistory;

  /**
   * Private so that bind, after its checks, is the only way to create a binding; arguments arrive
   * in the same order as the fields.
   */
  private ActivityReceptacleMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottom,
      @NonNull ConstraintLayout cl1, @NonNull LinearLayout day, @NonNull ImageView ivClose,
      @NonNull ImageView ivCountdownTimer, @NonNull ImageView ivState, @NonNull ImageView ivSwitch,
      @NonNull ImageView ivTimer, @NonNull LinearLayout llChargeWarning,
      @NonNull LinearLayout llCountdownTimer, @NonNull LinearLayout llState,
      @NonNull LinearLayout llSwitch, @NonNull LinearLayout llTimer, @NonNull LinearLayout month,
      @NonNull View toolbar, @NonNull TextView tvCountdownTimer,
      @NonNull TextView tvDayPowerConsumption, @NonNull TextView tvHelper,
      @NonNull TextView tvMonthPowerConsumption, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvState, @NonNull TextView tvSwitch, @NonNull TextView tvTimer,
      @NonNull ConstraintLayout vBg, @NonNull View vDivider, @NonNull CardView vHistory) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cl1 = cl1;
    this.day = day;
    this.ivClose = ivClose;
    this.ivCountdownTimer = ivCountdownTimer;
    this.ivState = ivState;
    this.ivSwitch = ivSwitch;
    this.ivTimer = ivTimer;
    this.llChargeWarning = llChargeWarning;
    this.llCountdownTimer = llCountdownTimer;
    this.llState = llState;
    this.llSwitch = llSwitch;
    this.llTimer = llTimer;
    this.month = month;
    this.toolbar = toolbar;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvDayPowerConsumption = tvDayPowerConsumption;
    this.tvHelper = tvHelper;
    this.tvMonthPowerConsumption = tvMonthPowerConsumption;
    this.tvSeeDetail = tvSeeDetail;
    this.tvState = tvState;
    this.tvSwitch = tvSwitch;
    this.tvTimer = tvTimer;
    this.vBg = vBg;
    this.vDivider = vDivider;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only supplies layout params and the returned
    // view is this layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_receptacle_main, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; the root
    // is appended after the existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup jumps out of this block with id still set to the id tried; for example, if
    // tv_helper is absent, bottom through tv_day_power_consumption were found and the exception
    // names tv_helper.
    missingId: {
      id = R.id.bottom;
      // The assignment casts the found view to CardView, so a different widget type under this id
      // throws ClassCastException, not the missing-view exception.
      CardView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.day;
      LinearLayout day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_countdown_timer;
      ImageView ivCountdownTimer = rootView.findViewById(id);
      if (ivCountdownTimer == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = rootView.findViewById(id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ll_charge_warning;
      LinearLayout llChargeWarning = rootView.findViewById(id);
      if (llChargeWarning == null) {
        break missingId;
      }

      id = R.id.ll_countdown_timer;
      LinearLayout llCountdownTimer = rootView.findViewById(id);
      if (llCountdownTimer == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = rootView.findViewById(id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.month;
      LinearLayout month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      TextView tvCountdownTimer = rootView.findViewById(id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_day_power_consumption;
      TextView tvDayPowerConsumption = rootView.findViewById(id);
      if (tvDayPowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_month_power_consumption;
      TextView tvMonthPowerConsumption = rootView.findViewById(id);
      if (tvMonthPowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The background view is the root layout itself.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      // The root cast for vBg runs before this lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if v_divider or v_history is absent.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Last lookup; if it passes, every required child has been found.
      id = R.id.v_history;
      CardView vHistory = rootView.findViewById(id);
      if (vHistory == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it already passed the vBg cast, so this one
      // cannot fail.
      return new ActivityReceptacleMainBinding((ConstraintLayout) rootView, bottom, cl1, day,
          ivClose, ivCountdownTimer, ivState, ivSwitch, ivTimer, llChargeWarning, llCountdownTimer,
          llState, llSwitch, llTimer, month, toolbar, tvCountdownTimer, tvDayPowerConsumption,
          tvHelper, tvMonthPowerConsumption, tvSeeDetail, tvState, tvSwitch, tvTimer, vBg, vDivider,
          vHistory);
    }
    // Reached only by a break; getResourceName turns the numeric id left there into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
