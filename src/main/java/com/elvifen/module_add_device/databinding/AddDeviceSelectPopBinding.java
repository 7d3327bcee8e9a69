/*
 * Gives the add-device selection popup typed, final references to its four row containers and
 * their four icons. inflate loads add_device_select_pop and passes the root to bind, which looks
 * up all eight ids in order. It builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id. Unlike the screen bindings, this
 * layout has no action-bar include to wrap.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class AddDeviceSelectPopBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the root that was passed in must be that type.
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAp;

  @NonNull
  public final ImageView ivBt;

  @NonNull
  public final ImageView ivQc;

  @NonNull
  public final ImageView ivWired;

  @NonNull
  public final RelativeLayout llAp;

  @NonNull
  public final RelativeLayout llBt;

  @NonNull
  public final RelativeLayout llQc;

  @NonNull
  public final RelativeLayout llWired;

  /**
   * The constructor is private, so bind is the only caller, and it runs only after all eight
   * lookups have returned non-null views.
   */
  private AddDeviceSelectPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAp,
      @NonNull ImageView ivBt, @NonNull ImageView ivQc, @NonNull ImageView ivWired,
      @NonNull RelativeLayout llAp, @NonNull RelativeLayout llBt, @NonNull RelativeLayout llQc,
      @NonNull RelativeLayout llWired) {
    this.rootView = rootView;
    this.ivAp = ivAp;
    this.ivBt = ivBt;
    this.ivQc = ivQc;
    this.ivWired = ivWired;
    this.llAp = llAp;
    this.llBt = llBt;
    this.llQc = llQc;
    this.llWired = llWired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. If attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.add_device_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceSelectPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Icons are looked up before their rows, so when both iv_qc and ll_qc are missing, the message
    // names iv_qc.
    missingId: {
      id = R.id.iv_ap;
      ImageView ivAp = rootView.findViewById(id);
      if (ivAp == null) {
        break missingId;
      }

      id = R.id.iv_bt;
      ImageView ivBt = rootView.findViewById(id);
      if (ivBt == null) {
        break missingId;
      }

      id = R.id.iv_qc;
      ImageView ivQc = rootView.findViewById(id);
      if (ivQc == null) {
        break missingId;
      }

      id = R.id.iv_wired;
      ImageView ivWired = rootView.findViewById(id);
      if (ivWired == null) {
        break missingId;
      }

      id = R.id.ll_ap;
      RelativeLayout llAp = rootView.findViewById(id);
      if (llAp == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      RelativeLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_qc;
      RelativeLayout llQc = rootView.findViewById(id);
      if (llQc == null) {
        break missingId;
      }

      id = R.id.ll_wired;
      RelativeLayout llWired = rootView.findViewById(id);
      if (llWired == null) {
        break missingId;
      }

      return new AddDeviceSelectPopBinding((LinearLayout) rootView, ivAp, ivBt, ivQc, ivWired,
          llAp, llBt, llQc, llWired);
    }
    // Only a break reaches this line. id holds the failed lookup, which getResourceName expands to
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
