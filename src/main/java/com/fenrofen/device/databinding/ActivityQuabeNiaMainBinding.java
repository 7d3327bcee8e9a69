/*
 * Binds the activity_pic_door_bell_main layout, whose root must be a RelativeLayout, to eleven
 * typed fields for its child views. inflate builds the tree detached and optionally adds it to the
 * given parent. bind then resolves every id in field order and either constructs the binding or
 * throws a NullPointerException carrying the name of the first id that was absent.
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
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityQuabeNiaMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMsg;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final ImageView ivBatteryPercent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llChargeWarning;

  /**
   * Held as plain View, so bind accepts any view type under this id, and callers must cast to use
   * a more specific API.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvChargeWarning;

  /**
   * Private and reached only from bind. The parameter order must match the order of the arguments
   * in bind's call, and several share a type, so swapping two ImageViews here would still compile
   * but would bind the wrong views.
   */
  private ActivityQuabeNiaMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMsg, @NonNull CardView cardPreview,
      @NonNull ImageView ivBatteryPercent, @NonNull ImageView ivClose, @NonNull ImageView ivMain,
      @NonNull ImageView ivMsg, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llChargeWarning, @NonNull View toolbar,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvChargeWarning) {
    this.rootView = rootView;
    this.cardMsg = cardMsg;
    this.cardPreview = cardPreview;
    this.ivBatteryPercent = ivBatteryPercent;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.ivMsg = ivMsg;
    this.ivPreview = ivPreview;
    this.llChargeWarning = llChargeWarning;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvChargeWarning = tvChargeWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view given to bind, the same object on every call, with no lookup or copy.
    return rootView;
  }

  @NonNull
  public static ActivityQuabeNiaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuabeNiaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root rather than the parent. The manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pic_door_bell_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuabeNiaMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Lookup order only affects error reporting: if both card_msg and tv_charge_warning are
    // missing, the message names card_msg, because the block is left at the first failure.
    missingId: {
      id = R.id.card_msg;
      CardView cardMsg = rootView.findViewById(id);
      if (cardMsg == null) {
        break missingId;
      }

      id = R.id.card_preview;
      CardView cardPreview = rootView.findViewById(id);
      if (cardPreview == null) {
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

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_charge_warning;
      LinearLayout llChargeWarning = rootView.findViewById(id);
      if (llChargeWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only null is tested here. The typed lookups instead throw ClassCastException at their
      // assignment when the found view has a different class.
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

      // The RelativeLayout cast runs after all eleven lookups, so a wrongly typed root surfaces as
      // ClassCastException only once every child has been found.
      return new ActivityQuabeNiaMainBinding((RelativeLayout) rootView, cardMsg, cardPreview,
          ivBatteryPercent, ivClose, ivMain, ivMsg, ivPreview, llChargeWarning, toolbar,
          tvBatteryPercent, tvChargeWarning);
    }
    // getResourceName yields the package:type/entry form of the id, so a missing
    // tv_battery_percent is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
