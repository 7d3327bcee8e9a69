/*
 * Inflates R.layout.activity_jingle4_main and checks that each view the screen needs is there.
 * bind looks the views up by id one at a time, in a fixed order, and builds the binding only when
 * all of them are found. The first id that is not found ends the lookup, and that id's resource
 * name goes into a NullPointerException. The root is cast to ConstraintLayout and held twice, as
 * rootView and as vBg.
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

/**
 * Binds R.layout.activity_jingle4_main, the main screen of a Jingle4 chime: its online and offline
 * state, the sleep schedule switch, the newest record and the history entry.
 */
public final class ActivityJingle4MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivNetState;

  @NonNull
  public final LinearLayout llSleelpSchedule;

  @NonNull
  public final LinearLayout llStateOffline;

  @NonNull
  public final LinearLayout llStateOn;

  @NonNull
  public final RelativeLayout rlNewest;

  @NonNull
  public final SwitchButton switchBtnSchedules;

  @NonNull
  public final TextView tvNightMode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout vBg;

  @NonNull
  public final CardView vHistory;

  private ActivityJingle4MainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHistory, @NonNull ImageView ivNetState, @NonNull LinearLayout llSleelpSchedule, @NonNull LinearLayout llStateOffline, @NonNull LinearLayout llStateOn, @NonNull RelativeLayout rlNewest, @NonNull SwitchButton switchBtnSchedules, @NonNull TextView tvNightMode, @NonNull TextView tvTip, @NonNull ConstraintLayout vBg, @NonNull CardView vHistory) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.ivNetState = ivNetState;
    this.llSleelpSchedule = llSleelpSchedule;
    this.llStateOffline = llStateOffline;
    this.llStateOn = llStateOn;
    this.rlNewest = rlNewest;
    this.switchBtnSchedules = switchBtnSchedules;
    this.tvNightMode = tvNightMode;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingle4MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingle4MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the root is added by hand
    // afterwards, so bind always receives the inflated root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_jingle4_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingle4MainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below. At that point id still holds the id that just failed, and the lookups after it
    // are never tried.
    missingId: {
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

      id = R.id.rl_newest;
      RelativeLayout rlNewest = rootView.findViewById(id);
      if (rlNewest == null) {
        break missingId;
      }

      id = R.id.switch_btn_schedules;
      SwitchButton switchBtnSchedules = rootView.findViewById(id);
      if (switchBtnSchedules == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      TextView tvNightMode = rootView.findViewById(id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // vBg is the root itself, not a child found by id, so it can never be missing. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      id = R.id.v_history;
      CardView vHistory = rootView.findViewById(id);
      if (vHistory == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as vBg, so both fields refer to the
      // same object.
      return new ActivityJingle4MainBinding((ConstraintLayout) rootView, ivHistory, ivNetState, llSleelpSchedule, llStateOffline, llStateOn, rlNewest, switchBtnSchedules, tvNightMode, tvTip, vBg, vHistory);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing tv_tip, for example,
    // shows up as "...:id/tv_tip" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
