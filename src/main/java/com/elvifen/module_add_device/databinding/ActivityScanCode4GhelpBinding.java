/*
 * Binds the activity_scan_code4_ghelp layout to public final fields: a ConstraintLayout root with
 * two ImageViews, a LinearLayout, a toolbar binding and four TextViews. inflate creates the tree
 * and calls bind. bind resolves the eight children in a fixed order and either throws naming the
 * first absent id or builds the instance through the private constructor. Callers read the views
 * through the fields and the root through getRoot.
 */
package com.elvifen.module_add_device.databinding;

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

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityScanCode4GhelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  /**
   * Declared and cast as a LinearLayout, so the view under rl_bottom must be that type or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Held as a plain ImageView, so the view under sdv_sketch must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView sdvSketch;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvApn;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOneDetail;

  /**
   * Reached only from bind after all lookups succeed, so no field is ever null.
   */
  private ActivityScanCode4GhelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOne, @NonNull LinearLayout rlBottom, @NonNull ImageView sdvSketch,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvApn, @NonNull TextView tvCheck,
      @NonNull TextView tvOne, @NonNull TextView tvOneDetail) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.rlBottom = rlBottom;
    this.sdvSketch = sdvSketch;
    this.toolBar = toolBar;
    this.tvApn = tvApn;
    this.tvCheck = tvCheck;
    this.tvOne = tvOne;
    this.tvOneDetail = tvOneDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCode4GhelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCode4GhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The explicit addView below does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_code4_ghelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCode4GhelpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order decides the error: with iv_one and tv_apn both absent, the message names
      // iv_one.
      id = R.id.iv_one;
      ImageView ivOne = (ImageView) rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = (LinearLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sdv_sketch;
      ImageView sdvSketch = (ImageView) rootView.findViewById(id);
      if (sdvSketch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by ActivityActionbarBinding.bind, not here.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_apn;
      TextView tvApn = (TextView) rootView.findViewById(id);
      if (tvApn == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = (TextView) rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_detail;
      TextView tvOneDetail = (TextView) rootView.findViewById(id);
      if (tvOneDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityScanCode4GhelpBinding((ConstraintLayout) rootView, ivOne, rlBottom,
          sdvSketch, binding_toolBar, tvApn, tvCheck, tvOne, tvOneDetail);
    }
    // id holds the first absent view; getResourceName turns it into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
