/*
 * Binds activity_discount_select_device. The inflate overloads inflate the layout, add it to a
 * parent only on request, and pass the root to bind. bind looks up eight views and the included
 * action bar one at a time, wraps the action bar in ActivityActionbarBinding, and passes
 * everything to the private constructor. The first missing id aborts bind with a
 * NullPointerException that names it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * Holds the discount device selection layout; the fields its callers read keep their called names:
 * OoooOo0 the agreement box, OoooOOo the confirm button, OoooOoO the empty view, Ooooo00 the
 * free-month description and Ooooo0o the selected-device count.
 */
public final class ActivityDiscountSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox OoooOo0;

  @NonNull
  public final TextView OoooOOo;

  @NonNull
  public final View OoooOoO;

  @NonNull
  public final TextView Ooooo00;

  @NonNull
  public final TextView Ooooo0o;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvUserPolicy;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Parameters carry the layout's id names and are stored by position: cbxUserPolicy to OoooOo0,
   * tvConfirm to OoooOOo, layoutEmpty to OoooOoO, tvFreeFirstMonthDes to Ooooo00 and
   * tvSelectDeviceNum to Ooooo0o; the rest keep their names.
   */
  private ActivityDiscountSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbxUserPolicy, @NonNull TextView tvConfirm, @NonNull View layoutEmpty,
      @NonNull TextView tvFreeFirstMonthDes, @NonNull TextView tvSelectDeviceNum,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddDevice,
      @NonNull TextView tvUserPolicy, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.OoooOo0 = cbxUserPolicy;
    this.OoooOOo = tvConfirm;
    this.OoooOoO = layoutEmpty;
    this.Ooooo00 = tvFreeFirstMonthDes;
    this.Ooooo0o = tvSelectDeviceNum;
    this.recyclerView = recyclerView;
    this.tvAddDevice = tvAddDevice;
    this.tvUserPolicy = tvUserPolicy;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it. Otherwise parent
   * may be null, and when given it only affects the root's layout params.
   */
  @NonNull
  public static ActivityDiscountSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discount_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountSelectDeviceBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run from cbx_user_policy to tool_bar, with id updated before each search. A layout
    // missing both tv_confirm and tv_add_device therefore reports tv_confirm, the earlier one.
    missingId: {
      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = rootView.findViewById(id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // layoutEmpty is taken as a plain View, so any widget type under layout_empty is accepted.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tv_free_first_month_des;
      TextView tvFreeFirstMonthDes = rootView.findViewById(id);
      if (tvFreeFirstMonthDes == null) {
        break missingId;
      }

      id = R.id.tv_select_device_num;
      TextView tvSelectDeviceNum = rootView.findViewById(id);
      if (tvSelectDeviceNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = rootView.findViewById(id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Bound only once tool_bar is found; the field holds this wrapper, not the raw container.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than the missing-view message.
      return new ActivityDiscountSelectDeviceBinding((RelativeLayout) rootView, cbxUserPolicy,
          tvConfirm, layoutEmpty, tvFreeFirstMonthDes, tvSelectDeviceNum, recyclerView,
          tvAddDevice, tvUserPolicy, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
