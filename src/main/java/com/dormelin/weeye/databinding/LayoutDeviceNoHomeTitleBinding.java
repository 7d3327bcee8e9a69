/*
 * Binds the layout_device_no_home_title layout: a ConstraintLayout root holding three image
 * buttons, a multi-preview icon, a customer row, a family-name label and a red-dot label. Both
 * inflate overloads build the root and pass it to bind. bind looks up each child by ID in a fixed
 * order and returns a binding only when all are found. Otherwise it throws with the resource name
 * of the first ID that is missing. The vNoHomeTitle field is the root itself, not a child.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class LayoutDeviceNoHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivChangeList;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivMultiPreview;

  @NonNull
  public final LinearLayout rlCustomer;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final ConstraintLayout vNoHomeTitle;

  @NonNull
  public final TextView vRedDot;

  private LayoutDeviceNoHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivChangeList, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivMultiPreview, @NonNull LinearLayout rlCustomer,
      @NonNull TextView tvFamilyName, @NonNull ConstraintLayout vNoHomeTitle,
      @NonNull TextView vRedDot) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivChangeList = ivChangeList;
    this.ivCustomer = ivCustomer;
    this.ivMultiPreview = ivMultiPreview;
    this.rlCustomer = rlCustomer;
    this.tvFamilyName = tvFamilyName;
    this.vNoHomeTitle = vNoHomeTitle;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceNoHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceNoHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match the
    // parent. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_device_no_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceNoHomeTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in field order, so when several views are absent, only the earliest one is
    // reported. For example, if both iv_customer and v_red_dot are missing, the message names
    // iv_customer.
    missingId: {
      id = R.id.ivAddDevice;
      ImageView ivAddDevice = rootView.findViewById(id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_change_list;
      ImageView ivChangeList = rootView.findViewById(id);
      if (ivChangeList == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivMultiPreview;
      ImageView ivMultiPreview = rootView.findViewById(id);
      if (ivMultiPreview == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      LinearLayout rlCustomer = rootView.findViewById(id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // There is no ID lookup for this field: the root is the view itself, so it can't be missing.
      // It is the same object as the stored rootView.
      ConstraintLayout vNoHomeTitle = (ConstraintLayout) rootView;

      id = R.id.v_red_dot;
      TextView vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing-view message.
      return new LayoutDeviceNoHomeTitleBinding((ConstraintLayout) rootView, ivAddDevice,
          ivChangeList, ivCustomer, ivMultiPreview, rlCustomer, tvFamilyName, vNoHomeTitle,
          vRedDot);
    }
    // id still holds the value set just before the failed lookup, so the resource name names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
